/*
 * Loads and shows a full-screen splash ad from the TTAdSdk ad SDK for SplashAdManager. showSplash
 * builds an AdSlot sized to the whole screen and starts the load. The private SplashLoadCallback
 * passes load and render results to the caller's SplashCallback and, once the ad has rendered,
 * places it in the given container. The shared exposureTime field is written when the ad is shown
 * and read back through getExposureTime. Error and dismiss reports pass the value 2, which is the
 * type SplashAdManager.setStrategy maps to this provider.
 */
package ads.csj

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import ads.manager.SplashAdProvider
import app.ads.listener.SplashCallback
import app.media.share.Logger
import app.media.share.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

object CsjSplashAdProvider : SplashAdProvider {
    /**
     * Wall-clock millis of the most recent splash show; 0 until an ad has been shown in this
     * process.
     */
    private var exposureTime = 0L
    override fun showSplash(
        context: Context,
        container: ViewGroup,
        callback: SplashCallback
    ) {
        val adNative = TTAdSdk.getAdManager().createAdNative(context)

        getExposureTime()
        // The express size is given in dp and the image size in px, both covering the full screen;
        // a 1080x2340 px screen at density 3 gives 360x780 dp for the express size.
        val widthDp = ScreenUtils.getWidthDp(context)
        val width = ScreenUtils.getWidthPx(context)
        val height = ScreenUtils.getHeightPx(context)
        val dpHeight = ScreenUtils.pxToDp(context, height)
        val codeId = ""

        val slot = AdSlot.Builder()
            .setCodeId(codeId) //广告位id
            .setExpressViewAcceptedSize(widthDp.toFloat(), dpHeight.toFloat())
            .setImageAcceptedSize(width, height)
            .build()

        adNative.loadSplashAd(
            slot,
            SplashLoadCallback(
                callback, container, context

            ), 3500
        )
    }

    private class SplashLoadCallback(
        private val callback: SplashCallback, private val
        container: ViewGroup?, private val context: Context?
    ) : TTAdNative.CSJSplashAdListener {

        override fun onSplashLoadFail(error: CSJAdError) {
            callback.onAdError(2, error.msg)
            Logger.info("", "CSJonSplashAdFailToLoad~~~~" + error.msg)
        }

        /**
         * Loading alone shows nothing; the ad is only attached to the container in
         * onSplashRenderSuccess.
         */
        override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
            callback.onSplashAdSuccessLoad("")
            Logger.info("", "CSJonSplashLoadSuccess~~~~")
        }

        override fun onSplashRenderFail(ad: CSJSplashAd, csjAdError: CSJAdError) {
            callback.onAdError(2, "onSplashRenderFail")
            Logger.info("", "CSJonSplashRenderFail~~~~")
        }

        override fun onSplashRenderSuccess(ad: CSJSplashAd) {
            // A missing container or a finishing activity ends the flow with onAdError instead of
            // showing the ad.
            if (container == null || (context as Activity).isFinishing) {
                Logger.info("", "")
                callback.onAdError(2, "ViewGroup为空")
                return
            }
            // Clearing the container first leaves the splash view as its only child.
            container.removeAllViews()
            ad.showSplashView(container)
            ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdShow(splashAd: CSJSplashAd?) {
                    Logger.info("", "")
                    exposureTime = System.currentTimeMillis()
                    callback.onAdExposed()
                }

                override fun onSplashAdClick(splashAd: CSJSplashAd?) {
                    Logger.info("", "CSJonSplashAdClick~~~~")
                    callback.onAdClick()
                }

                // closeType is passed on as a string so the caller can tell how the ad was closed.
                override fun onSplashAdClose(splashAd: CSJSplashAd?, closeType: Int) {
                    Logger.info("", "CSJonSplashAdClose~~~~")
                    callback.onAdDismissed(2, closeType.toString())
                }

            })
        }
    }

    override fun getExposureTime() = exposureTime
    override fun isInitSuccess() = CsjSdkInitializer.isSdkReady()
}
