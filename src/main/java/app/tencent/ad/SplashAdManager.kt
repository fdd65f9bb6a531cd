/*
 * Fetches and shows a full-screen GDT splash ad for the SplashAdProvider interface. showSplash
 * builds a new SplashAD with a listener that holds the caller's callback, container and context,
 * stores extra user data globally, then only fetches. When the listener's onADLoaded fires, the ad
 * is shown in the container if the hosting activity is not finishing; otherwise an error goes to
 * the callback. Init success is delegated to GdtSdkInitializer's flag, and the exposure timestamp
 * is kept in object state for getExposureTime.
 */
package app.tencent.ad

import android.content.Context
import android.view.ViewGroup
import ads.manager.SplashAdProvider
import app.ads.listener.SplashCallback
import app.media.share.Logger
import com.melroza.sleephelper.R
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.util.AdError
import android.app.Activity
import java.util.HashMap

object SplashAdManager : SplashAdProvider {

    /**
     * Replaced on each showSplash; the listener reads this field rather than its own copy, so
     * every callback sees the newest ad.
     */
    var splashAd: SplashAD? = null

    /**
     * Overwritten on every exposure, so it holds the latest one.
     */
    private var exposureTime = 0L

    override fun isInitSuccess(): Boolean {
        return GdtSdkInitializer.isInitialized()
    }

    override fun getExposureTime(): Long {
        return exposureTime
    }

    override fun showSplash(
        context: Context,
        container: ViewGroup,
        callback: SplashCallback
    ) {
        splashAd = SplashAD(
            context,
            "YOUR_SPLASH_POS_ID",
            SplashAdListener(callback, container, context),
            3500
        )
        splashAd?.setDeveloperLogo(R.mipmap.ic_launcher)
        val map = HashMap<String, String>()
        map["shakable"] = "0"
        // Stored through GlobalSetting, so the map applies process-wide rather than to this ad
        // alone, and it is set before the fetch below.
        GlobalSetting.setExtraUserData(map)
        // Only fetches; display happens in onADLoaded once the ad arrives.
        splashAd?.fetchFullScreenAdOnly()
    }

    private class SplashAdListener(
        private val callback: SplashCallback,
        private val container: ViewGroup?,
        private val context: Context
    ) : SplashADListener {
        override fun onADDismissed() {
            // request_id comes from the ad's extraInfo map and prints as null when the map or the
            // key is missing.
            val msg = "TXSplashonADDismissed-isValid=" + splashAd?.isValid +
                    ",eCPMLevel=" + splashAd?.ecpmLevel +
                    ",ECPM=" + splashAd?.ecpm +
                    ",request_id=" + splashAd?.extraInfo?.get("request_id")
            Logger.info("yzmhand", "腾讯广告onADDismissed~~~~$msg")
            callback.onAdDismissed(3, msg)
        }

        override fun onNoAD(error: AdError?) {
            Logger.info(
                "yzmhand",
                "腾讯开屏报错：onNoAD~~~~" + error?.errorCode + ":" + error?.errorMsg
            )
            // Error fields are read null-safely, so a null error still yields a message string.
            callback.onAdError(
                3,
                "errorCode:" + error?.errorCode + "-errorMsg:" + error?.errorMsg + "-isValid:" + splashAd?.isValid
            )
        }

        override fun onADLoaded(expireTimestamp: Long) {
            // When splashAd is null, reports an error and stops without showing anything.
            if (splashAd == null) {
                callback.onAdError(3, "TX-SplashAd为空")
                Logger.info("yzmhand", "CSJonSplashAdFailToLoad~~~~TX-SplashAd为空")
                return
            }
            // Show only when there is a container and the hosting activity is still alive
            container?.takeIf {
                !(context as Activity).isFinishing
            }?.apply {
                Logger.info(
                    "yzmhand",
                    "腾讯开屏加载成功---SplashADFetch expireTimestamp: " + expireTimestamp +
                            ", eCPMLevel = " + splashAd?.ecpmLevel +
                            ", ECPM: " + splashAd?.ecpm +
                            ", testExtraInfo:" + splashAd?.extraInfo?.get("mp") +
                            ", request_id:" + splashAd?.extraInfo?.get("request_id")
                )
                // Success is reported, with an empty string, before the ad is put into the
                // container.
                callback.onSplashAdSuccessLoad("")
                splashAd?.showFullScreenAd(container)
            } ?: run {
                Logger.info("yzmhand", "TX-onSplashAdFailToLoad~~~~ViewGroup为空")
                callback.onAdError(3, "ViewGroup为空")
            }
        }

        override fun onADPresent() {
            Logger.info("yzmhand", "腾讯开屏：onADPresent~~~~")
        }

        /**
         * Countdown ticks are ignored.
         */
        override fun onADTick(time: Long) {

        }

        override fun onADClicked() {
            callback.onAdClick()
        }

        override fun onADExposure() {
            Logger.info("yzmhand", "腾讯开屏：onADExposure~~~~")
            // getExposureTime returns this exposure timestamp in epoch milliseconds, and 0 until
            // the first exposure.
            exposureTime = System.currentTimeMillis()
            callback.onAdExposed()
        }

    }
}
