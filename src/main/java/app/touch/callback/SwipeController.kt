/*
 * Open controller for swipe state; all five members are final and throw NullPointerException when
 * called.
 */
package app.touch.callback

import app.item.state.ItemState

/**
 * 滑动控制器
 */
open class SwipeController {

    fun resetState() {
        throw NullPointerException()
    }

    fun setSwipeFlags(flags: Int) {
        throw NullPointerException()
    }

    fun getState(): ItemState? {
        throw NullPointerException()
    }

    val isDragging: Boolean
        get() = throw NullPointerException()

    fun complete() {
        throw NullPointerException()
    }
}
