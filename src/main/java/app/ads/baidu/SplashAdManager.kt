/*
 * Shows a Baidu splash ad inside a container supplied by the caller and reports its lifecycle to a
 * SplashCallback. showSplash builds a listener and screen-sized request parameters, creates a new
 * SplashAd, stores it in a singleton field and calls loadAndShow. The listener reads that field at
 * dismissal to get the ECPM level and writes exposureTime on exposure; both are shared state of
 * this object. Error and dismissal events carry type 1.
 */
package app.ads.baidu

import android.content.Context
import android.view.ViewGroup
import app.ads.listener.SplashCallback
import ads.manager.SplashAdProvider
import app.media.share.Logger
import app.media.share.ScreenUtils
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener

/**
 * 百度开屏广告管理类
 *
 * 功能：
 * - 加载并展示开屏广告
 * - 处理广告生命周期回调
 * - 获取广告网络 ECPM 等级
 */
object SplashAdManager : SplashAdProvider {

    private var splashAd: SplashAd? = null

    /** 开屏广告最近一次曝光的时间 */
    private var exposureTime: Long = 0

    /**
     * Stays 0 until the first exposure; after that it holds the time in milliseconds of the latest
     * one.
     */
    override fun getExposureTime() = exposureTime

    /**
     * True once the SDK has answered init, whether it succeeded or failed.
     */
    override fun isInitSuccess(): Boolean =
        BaiduAdInitializer.isInitialized()

    override fun showSplash(
        context: Context,
        container: ViewGroup,
        callback: SplashCallback
    ) {
        val splashInteractionListener = createSplashListener(callback)
        val adRequestParam = createRequestParams(context)

        // Each call replaces the stored ad, so a dismissal from an earlier ad reports the ECPM
        // level of the newest one.
        splashAd = SplashAd(
            context,
            "YOUR_SPLASH_AD_ID",
            adRequestParam,
            splashInteractionListener
        )
        splashAd?.loadAndShow(container)
    }

    /**
     * 开屏广告监听器
     */
    private class SplashListener(
        private val callback: SplashCallback
    ) : SplashInteractionListener {
        /**
         * Present, skip, landing-page close and cache success are ignored; the caller hears
         * only load, click, exposure, dismissal and errors.
         */
        override fun onAdPresent() {
        }

        override fun onAdClick() {
            callback.onAdClick()
        }

        override fun onAdDismissed() {
            // If splashAd is null, the text reads "BaiduonAdDismissed-ecpmLevel=null".
            val dismissInfo = "BaiduonAdDismissed-ecpmLevel=" + splashAd?.getECPMLevel()
            Logger.info("AdsLog", "百度广告onADDismissed~~~~$dismissInfo")
            callback.onAdDismissed(1, dismissInfo)
        }

        override fun onAdFailed(reason: String) {
            Logger.info("AdsLog", "百度开屏报错：onAdFailed~~~~$reason")
            callback.onAdError(1, "error:$reason")
        }

        override fun onADLoaded() {
            callback.onSplashAdSuccessLoad("")
        }

        override fun onAdCacheFailed() {
            // A cache failure reaches the same onAdError path as a load failure, with the message
            // "onAdCacheFailed".
            callback.onAdError(1, "onAdCacheFailed")
        }

        override fun onAdExposed() {
            Logger.info("AdsLog", "百度广告onAdExposed~~~~")
            exposureTime = System.currentTimeMillis()
            callback.onAdExposed()
        }

        override fun onAdSkip() {
        }

        override fun onLpClosed() {
        }

        override fun onAdCacheSuccess() {
        }
    }

    /**
     * 创建开屏广告监听器
     */
    private fun createSplashListener(callback: SplashCallback): SplashInteractionListener {
        return SplashListener(callback)
    }

    /**
     * 创建广告请求参数
     *
     * 包含超时时间、下载信息、宽高配置等
     */
    private fun createRequestParams(context: Context): RequestParameters {
        // The screen's width and height in pixels.
        val splashAdSize = ScreenUtils.getWidthPx(context) to
                ScreenUtils.getHeightPx(context)

        // Width and height are the full screen size in pixels, e.g. a 1080 by 2400 screen requests
        // 1080 by 2400; the extras are all passed as strings.
        return RequestParameters.Builder()
            .apply {
                // 设置开屏页面的超时时间
                addExtra("timeout", "4200")
                // 展示下载信息
                addExtra("displayDownloadInfo", "true")
                // 下载弹窗使用对话框样式
                addExtra("use_dialog_frame", "true")
            }
            .setWidth(splashAdSize.first)
            .setHeight(splashAdSize.second)
            .build()
    }
}
