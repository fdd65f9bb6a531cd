/*
 * Loads and shows a Kuaishou splash ad inside a container supplied by the caller, reporting
 * progress to a SplashCallback with provider code 5. showSplash builds a scene for a fixed slot
 * with the shake gesture turned off and starts the load. KsSplashLoadListener then either reports
 * the load error or builds the ad view, whose interaction listener relays clicks, exposure, skips,
 * end of display and show errors. The only shared state is the exposure start time, written when
 * display begins and read through getExposureTime. Readiness comes from KsAdsInitializer rather
 * than being tracked here.
 */
package app.ads.kuaishou

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ads.listener.SplashCallback
import ads.manager.SplashAdProvider
import app.media.share.Logger
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.model.SplashAdExtraData

/**
 * 快手开屏广告
 */
@Suppress("SameParameterValue")
object KsSplashAd : SplashAdProvider {

    private const val TAG = "yzmhand"

    /**
     * Stays 0 until a splash first starts showing and is never reset, so it holds the start of the
     * latest display.
     */
    private var showStartTime: Long = 0L

    override fun getExposureTime(): Long {
        return showStartTime
    }

    /**
     * 检查初始化状态
     */
    override fun isInitSuccess(): Boolean {
        return KsAdsInitializer.isInitialized()
    }

    /**
     * Each call starts a new load with its own listener, so results reach only the callback and
     * container passed to that call.
     */
    override fun showSplash(context: Context, container: ViewGroup, callback: SplashCallback) {
        // 开屏隐藏摇一摇
        val splashExtraData = SplashAdExtraData()
        splashExtraData.setDisableShakeStatus(true)
        val scene =
            KsScene.Builder("14407000003".toLong())
                .setSplashExtraData(splashExtraData)
                .screenOrientation(1)
                .build()
        KsAdSDK.getLoadManager().loadSplashScreenAd(
            scene,
            KsSplashLoadListener(callback, context, container)
        )
    }

    /**
     * Keeps the call's callback, context and container so the load result can build the view and
     * attach it.
     */
    private class KsSplashLoadListener(
        private val callback: SplashCallback,
        private val context: Context,
        private val container: ViewGroup,
    ) : KsLoadManager.SplashScreenAdListener {
        override fun onError(code: Int, msg: String) {
            Logger.info(TAG, "快手开屏load报错：onError~~~~code:${code}--$msg")
            callback.onAdError(5,"loadErrorCode:${code}-msg:${msg}")
        }

        /**
         * Only logged; nothing from this step reaches the callback.
         */
        override fun onRequestResult(code: Int) {
            Logger.info(TAG, "快手开屏onRequestResult--$code")
        }

        override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
            // A null ad also leaves splashView null, so it is reported through the same
            // view-is-null error below.
            val splashView: View? = ad?.getView(
                context,
                object : KsSplashScreenAd.SplashScreenAdInteractionListener {
                    override fun onAdClicked() {
                        callback.onAdClick()
                    }

                    override fun onAdShowEnd() {
                         Logger.info(TAG, "快手开屏onAdShowEnd~~~~")
                        // Natural end and skip both report dismissal; only the message text tells
                        // them apart.
                        callback.onAdDismissed(5, "快手开屏onAdShowEnd")
                    }

                    override fun onAdShowError(code: Int, msg: String?) {
                         Logger.info(TAG, "快手开屏show报错：onAdShowError~~~~code:${code}--$msg")
                         callback.onAdError(5,"onAdShowError:${code}-msg:${msg}")
                    }

                    override fun onAdShowStart() {
                        Logger.info(TAG, "快手开屏：onAdShowStart~~~~")
                        // The time is stored before onAdExposed, so getExposureTime already
                        // returns it inside that callback.
                        setShowStartTime(System.currentTimeMillis())

                        callback.onAdExposed()
                    }

                    // Download tip dialog events are ignored.
                    override fun onDownloadTipsDialogCancel() {
                    }

                    override fun onDownloadTipsDialogDismiss() {
                    }

                    override fun onDownloadTipsDialogShow() {
                    }

                    override fun onSkippedAd() {
                        Logger.info(TAG, "快手开屏跳过onSkippedAd~~~~")
                        callback.onAdDismissed(5, "快手开屏onSkippedAd")
                    }
                }
            )
            if (splashView == null) {
                Logger.info(TAG, "快手开屏报错：onError~~~~view为null")
                callback.onAdError(5,"showErrorCode:-1-msg:view为空")
            } else {
                // Earlier content is cleared so the container holds only the splash view, sized to
                // fill it.
                container.removeAllViews()
                splashView.layoutParams=ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                container.addView(splashView)
                // Success is reported, with an empty string, only after the view is attached.
                callback.onSplashAdSuccessLoad("")
            }
        }
    }

    /**
     * Overwrites the value that getExposureTime returns.
     */
    fun setShowStartTime(startTime: Long) {
        this.showStartTime = startTime
    }
}
