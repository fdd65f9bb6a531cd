package app.touch.callback

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 位置监听器工厂接口（扩展点）
 */
interface PositionListenerFactory {
    /**
     * 创建位置监听器
     * @param adapter 适配器
     * @return 位置监听器实例
     */
    fun create(adapter: BaseQuickAdapter<*, *>): PositionListener
}
