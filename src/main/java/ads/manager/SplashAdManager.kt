/*
 * Picks which network's splash provider serves the launch screen and forwards show, readiness and
 * exposure queries to it. The chosen type is saved so that restoreStrategy can reuse the previous
 * choice on a later start.
 */
package ads.manager

import ads.csj.CsjSplashAdProvider
import android.content.Context
import android.view.ViewGroup
import app.ads.baidu.SplashAdManager as BaiduSplashAdManager
import app.ads.kuaishou.KsSplashAd
import app.ads.listener.SplashCallback
import app.media.share.Logger
import app.media.share.SpUtils
import app.tencent.ad.SplashAdManager as TencentSplashAdManager

object SplashAdManager {
    private var splashProvider: SplashAdProvider? = null

    /**
     * Only stores the type; the active provider changes when restoreStrategy or setStrategy runs.
     */
    fun saveNextSplashAdvType(advType: Int) {
        Logger.info("", "Splash saveNextSplashAdvType-----:$advType")
        SpUtils.put("SPLASH_ADV_TYPE_FLAG", advType)
    }

    fun setStrategy(type: Int) {
        Logger.info("", "Splash setStrategy-----:$type")
        // Any other value, such as 4 or the -1 default from restoreStrategy, leaves no provider,
        // so showSplash does nothing, isProviderReady is false and getExposureTime returns -1.
        splashProvider = when (type) {
            1 -> BaiduSplashAdManager
            2 -> CsjSplashAdProvider
            3 -> TencentSplashAdManager
            5 -> KsSplashAd

            else -> null
        }
    }

    fun restoreStrategy() {
        //遵从前一次请求的配置策略
        val advType = SpUtils.get("SPLASH_ADV_TYPE_FLAG", -1)
        setStrategy(advType)
    }

    fun showSplash(context: Context, container: ViewGroup, callback: SplashCallback) {
        splashProvider?.showSplash(
            context,
            container,
            callback
        )
    }

    fun isProviderReady() = splashProvider?.isInitSuccess() ?: false

    fun getExposureTime(): Long = splashProvider?.getExposureTime() ?: -1L
}
