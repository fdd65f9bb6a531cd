package app.touch.callback

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 拖拽回调工厂接口（扩展点）
 */
interface DragCallbackFactory {
    /**
     * 创建拖拽回调
     * @param adapter 适配器
     * @return 拖拽回调实例
     */
    fun create(adapter: BaseQuickAdapter<*, *>): DragSwipeCallback?
}
