package app.ads.listener

/**
 * 开屏广告回调接口
 * 定义开屏广告的生命周期回调
 */
interface SplashCallback {
    /**
     * 开屏广告加载成功
     */
    fun onSplashAdSuccessLoad(preloadKey: String)
    
    /**
     * 开屏广告被点击
     */
    fun onAdClick()
    
    /**
     * 开屏广告曝光
     */
    fun onAdExposed()
    
    /**
     * 开屏广告错误/失败
     * @param type 广告类型
     * @param msg 错误信息
     */
    fun onAdError(type: Int, msg: String)
    
    /**
     * 开屏广告被关闭
     * @param type 广告类型
     * @param msg 关闭信息
     */
    fun onAdDismissed(type: Int, msg: String)
}
