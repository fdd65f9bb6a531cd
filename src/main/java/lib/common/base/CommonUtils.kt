/*
 * Holds the application context for app-wide helpers and runs delayed work on a Handler bound to
 * the main looper. init must run first, since reading the lateinit context before that throws.
 */
package lib.common.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import lib.common.base.callback.DelayAction

/**
 * 保存应用 Context，并在主线程延时执行任务
 */
object CommonUtils {
    lateinit var context: Context
        private set

    private val mainHandler = Handler(Looper.getMainLooper())

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * 延时 delayMillis 毫秒后在主线程执行 action
     */
    fun postDelayed(delayMillis: Long, action: DelayAction) {
        mainHandler.postDelayed({ action.run() }, delayMillis)
    }
}
