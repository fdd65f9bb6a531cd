/*
 * Open base class whose final notifyPositionChanged throws NullPointerException on any call.
 */
package app.touch.callback

/**
 * 位置监听器
 */
open class PositionListener {

    fun notifyPositionChanged(position: Int) {
        throw NullPointerException()
    }
}
