/*
 * A fun interface, so callers can pass a Kotlin lambda as the action.
 */
package lib.common.base.callback

/**
 * 延时任务，由 CommonUtils.postDelayed 在主线程执行
 */
fun interface DelayAction {
    fun run()
}
