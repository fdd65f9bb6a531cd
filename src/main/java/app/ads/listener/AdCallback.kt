package app.ads.listener

/**
 * 广告回调接口
 * 定义广告加载和展示的生命周期回调
 */
interface AdCallback {
    /**
     * 广告错误
     */
    fun onAdError(type: Int, errorCode: String, msg: String)
    
    /**
     * 广告加载失败
     */
    fun onAdFailed(type: Int, errorCode: String, msg: String?)
    
    /**
     * 广告被点击
     */
    fun onAdClick(type: Int)
    
    /**
     * 广告被关闭
     */
    fun onAdClosed(type: Int, msg: String)
    
    /**
     * 激励视频奖励验证
     * @param type 广告类型
     * @param verify 是否验证通过
     */
    fun onRewardVerified(type: Int, verify: Boolean)

    /**
     * 广告加载完成，可以展示（不需要的回调可不实现）
     */
    fun onAdLoaded(type: Int) {}
}
