/*
 * Drives a Kuaishou rewarded video through the shared full-screen ad contract, holding the scene,
 * loaded ad, activity, callback and a retry counter as singleton state. prepare must run before
 * load: it builds the scene from the numeric slot id and resets retries. Load results pass through
 * onAdsLoaded, which keeps the first ad and attaches the single interaction listener; show then
 * plays it or reports failure. Load errors are retried after a delay by handleLoadError before the
 * callback hears of them, and every event carries provider code 5.
 */
package app.ads.kuaishou

import android.app.Activity
import app.ads.listener.AdCallback
import ads.manager.FullScreenAd
import app.media.share.Logger
import lib.common.base.CommonUtils
import lib.common.base.callback.DelayAction
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig

/**
 * 快手激励视频实现
 */
@Suppress("UNUSED_PARAMETER")
object KsRewardAd : FullScreenAd {

    private const val TAG = "yzmhand"

    private var scene: KsScene? = null
    private var rewardAd: KsRewardVideoAd? = null
    private var callback: AdCallback? = null
    private var activity: Activity? = null
    private var retryCount = 0
    /**
     * One listener instance serves every loaded ad, since it reads the shared callback and ad
     * rather than holding its own.
     */
    private val interactionListener = KsRewardInteractionListener()

    fun prepare(activity: Activity, id: String, callback: AdCallback) {
        this.activity = activity
        this.callback = callback
        // The slot id must be numeric; toLong throws NumberFormatException otherwise.
        scene = KsScene.Builder(id.toLong()).screenOrientation(1).build()
        // Resetting to 0 re-enables retries after destroy left the counter at -1.
        retryCount = 0
    }


    override fun load() {
        val loadManager = KsAdSDK.getLoadManager()
        // A fresh load listener is created for each request, including each retry.
        loadManager.loadRewardVideoAd(scene, KsRewardLoadListener())
    }

    override fun show() {
        rewardAd?.let {
            val config =
                KsVideoPlayConfig.Builder().videoSoundEnable(true)
                    .build()
            it.showRewardVideoAd(activity, config)
        } ?: run {
            callback?.onAdFailed(5, "KsShowError", "快手广告实例为空")
        }
    }

    override fun destroy() {
        rewardAd = null
        // -1 fails the currentRetry >= 0 check in handleLoadError, so a load error arriving after
        // destroy schedules no retry.
        retryCount = -1
        activity = null
        callback = null
    }

    class KsRewardLoadListener : KsLoadManager.RewardVideoAdListener {
        override fun onError(code: Int, message: String?) {
            Logger.info(TAG, "KSloadRewardVideoAd-onError:${message}-${code}")
            handleLoadError("KSloadRewardVideoAd-onError:${message}-${code}")
        }

        override fun onRewardVideoAdLoad(ads: MutableList<KsRewardVideoAd>?) {
            Logger.info(TAG, "KSloadRewardVideoAd-onRewardVideoAdLoad:${ads}")
            onAdsLoaded(ads)
            // The counter resets even when onAdsLoaded dropped the list, so the next failure
            // starts a full round of retries.
            retryCount = 0
        }

        /**
         * If both load callbacks fire, the second call to onAdsLoaded replaces the ad kept by the
         * first.
         */
        override fun onRewardVideoResult(ads: MutableList<KsRewardVideoAd>?) {
            Logger.info(TAG, "KSloadRewardVideoAd-onRewardVideoResult:${ads}")
            onAdsLoaded(ads)
            retryCount = 0
        }
    }

    private class KsRewardInteractionListener : KsRewardVideoAd.RewardAdInteractionListener {
        override fun onAdClicked() {
            Logger.info(TAG, "KSloadRewardVideoAd-广告点击")
            callback?.onAdClick(5)
        }

        override fun onExtraRewardVerify(extraRewardInfo: Int) {
            Logger.info(TAG, "KSloadRewardVideoAd-额外奖励的回调")
        }

        override fun onPageDismiss() {
            // The eCPM is read from the shared rewardAd, so it is null if destroy ran before the
            // page closed.
            Logger.info(TAG, "KSloadRewardVideoAd-视频\u2eda面关闭-ecpm:${rewardAd?.getECPM()}")
            callback?.onAdClosed(5, "ecpm:${rewardAd?.getECPM()}")
        }

        override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {
            Logger.info(TAG, "KSloadRewardVideoAd-视频激励分阶段回调")
        }

        override fun onRewardVerify() {
            Logger.info(TAG, "KSloadRewardVideoAd-激励视频广告获取激励")
            callback?.onRewardVerified(5, true)
        }

        override fun onVideoPlayEnd() {
            Logger.info(TAG, "KSloadRewardVideoAd-视频播放完成")
        }

        override fun onVideoPlayError(errorCode: Int, extra: Int) {
            Logger.info(TAG, "KSloadRewardVideoAd-视频播放出错")
            callback?.onAdError(5, "KSloadRewardVideoAd-视频播放出错", "message:${extra}")
        }

        override fun onVideoPlayStart() {
            Logger.info(TAG, "KSloadRewardVideoAd-视频播放开始")
        }

        override fun onVideoSkipToEnd(playDuration: Long) {
            Logger.info(TAG, "KSloadRewardVideoAd-激励视频广告跳过播放完成")
        }
    }

    /**
     * Posted by handleLoadError; it calls load again with whatever scene prepare stored.
     */
    private object KsLoadRetryTask : DelayAction {
        override fun run() {
            load()
        }
    }

    // Retries loading up to a few times with a delay, then reports the failure
    private fun handleLoadError(message: String) {
        val currentRetry = retryCount
        // Starting at 0, errors seen at counts 0, 1, 2 and 3 each schedule a retry 500 ms later,
        // so one load makes up to five attempts; the fifth error reaches the callback and resets
        // the count to 0.
        if (currentRetry >= 0 && 3 >= currentRetry) {
            retryCount = currentRetry + 1
            CommonUtils.postDelayed(500L, KsLoadRetryTask)
        } else {
            callback?.onAdFailed(5, "KSloadRewardVideoAd-onError", message)
            retryCount = 0
        }
    }

    private fun onAdsLoaded(ads: List<KsRewardVideoAd>?) {
        // Ads that arrive after destroy or before prepare find no activity and are dropped.
        if (activity?.isFinishing != false) {
            return   // Activity被销毁后，不处理任何回调
        }
        // A null or empty list leaves any earlier rewardAd in place and tells the callback
        // nothing.
        if (ads.isNullOrEmpty()) {
            Logger.info(TAG, "KSloadRewardVideoAd-handleAd-empty")
            return
        }
        // Only the first ad is kept; any others in the list are ignored.
        rewardAd = ads[0]
        rewardAd?.setRewardAdInteractionListener(interactionListener)
    }
}
