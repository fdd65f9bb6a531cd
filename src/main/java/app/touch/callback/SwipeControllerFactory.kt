package app.touch.callback

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 滑动控制器工厂接口（扩展点）
 */
interface SwipeControllerFactory {
    /**
     * 创建滑动控制器
     * @param adapter 适配器
     * @return 滑动控制器实例
     */
    fun create(adapter: BaseQuickAdapter<*, *>): SwipeController
}
