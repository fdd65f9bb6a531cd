/*
 * Declares overridable callbacks for dragging and swiping RecyclerView items: drawing, drag start,
 * move and end, and swipe start, clear and removal, plus attach and holder setters and two enable
 * flags. Every body here, the getters included, throws NullPointerException, so a subclass must
 * override each open callback it expects to be called.
 */
package app.touch.callback

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 拖拽滑动回调
 * 提供拖拽/滑动事件的可重写回调
 */
open class DragSwipeCallback {

    /** 滑动时的绘制回调 */
    open fun onChildDraw(
        canvas: Canvas?,
        holder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) {
        throw NullPointerException()
    }

    /** 拖拽开始的回调 */
    open fun onDragStarted(holder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }

    /** 拖拽移动的回调 */
    open fun onMove(from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }

    /**
     * attachToRecyclerView, setViewHolder and both enable getters are final, so subclasses cannot
     * replace them and any call to them throws.
     */
    fun attachToRecyclerView(view: RecyclerView?) {
        throw NullPointerException()
    }

    fun setViewHolder(holder: BaseViewHolder?) {
        throw NullPointerException()
    }

    /**
     * 是否启用拖拽
     */
    val isDragEnabled: Boolean
        get() = throw NullPointerException()

    /** 拖拽结束的回调 */
    open fun onDragEnded(holder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }

    /**
     * 是否启用滑动
     */
    val isSwipeEnabled: Boolean
        get() = throw NullPointerException()

    /** 滑动清除的回调 */
    open fun onClearView(holder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }

    /** 滑动开始的回调 */
    open fun onSwipeStarted(holder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }

    /** 滑动删除的回调 */
    open fun onItemSwiped(holder: RecyclerView.ViewHolder?) {
        throw NullPointerException()
    }

    companion object
}
