/*
 * Wraps a Mimo reward video ad behind the FullScreenAd contract and keeps the activity, ad id, ad
 * object and callback in shared object state. init must run before load or show, because both
 * dereference the ad with !!. load registers a listener that sets adLoaded or reports the failure.
 * show plays the ad only when it has loaded and attaches an interaction listener that forwards
 * click, close, error and reward events to the callback, each with 4 as the first argument.
 * destroy recycles the ad and drops the activity and callback.
 */
package ads.xiaomi

import android.app.Activity
import app.ads.listener.AdCallback
import ads.manager.FullScreenAd
import app.media.share.Logger
import com.miui.zeus.mimo.sdk.RewardVideoAd

object RewardAds : FullScreenAd {
    private var adId: String = ""
    var callback: AdCallback? = null
        private set
    private var activity: Activity? = null
    private var rewardVideoAd: RewardVideoAd? = null
    /**
     * The load listener sets this to true, and show clears it, so each successful load allows at
     * most one show.
     */
    var adLoaded = false

    fun init(activity: Activity, adId: String, callback: AdCallback) {
        this.rewardVideoAd = RewardVideoAd()
        this.callback = callback
        this.activity = activity
        this.adId = adId
    }

    override fun load() {
        rewardVideoAd!!.loadAd(adId, RewardLoadListener())
    }

    override fun show() {
        if (adLoaded) {
            rewardVideoAd!!.showAd(activity, RewardInteractionListener())
        }
        // This is cleared whether or not the ad was shown, so another load is needed before the
        // next show.
        adLoaded = false
    }

    override fun destroy() {
        rewardVideoAd?.let {
            it.recycle()
            rewardVideoAd = null
        }
        activity = null
        callback = null
    }

    /**
     * The class is nested, not inner, yet it can write adLoaded and read callback directly because
     * they belong to the singleton object.
     */
    class RewardLoadListener : RewardVideoAd.RewardVideoLoadListener {
        override fun onAdLoadFailed(errorCode: Int, errorMsg: String) {
            adLoaded = false
            Logger.info("applog", "xiaomi-onAdLoadFailed")
            // A load failure goes to onAdFailed with the SDK code and message, while a playback
            // failure goes to onAdError.
            callback?.onAdFailed(4, "xiaomi-onAdLoadFailed", "errorCode:${errorCode},errorMsg:${errorMsg}")
        }

        override fun onAdLoadSuccess() {
            adLoaded = true
            Logger.info("applog", "xiaomi-onAdLoadSuccess")
        }

        override fun onAdRequestSuccess() {
            Logger.info("applog", "xiaomi-onAdRequestSuccess")
        }

    }

    class RewardInteractionListener : RewardVideoAd.RewardVideoInteractionListener {

        override fun onAdClick() {
            Logger.info("applog", "xiaomi-onAdClick")
            callback?.onAdClick(4)
        }

        override fun onAdDismissed() {
            Logger.info("applog", "xiaomi-onAdDismissed")
            callback?.onAdClosed(4, "xiaomi-onClose")
        }

        override fun onAdFailed(msg: String?) {
            Logger.info("applog", "xiaomi-onAdFailed")
            callback?.onAdError(4, "onAdFailed", "xiaomi-onAdFailed")
        }

        override fun onAdPresent() {
            Logger.info("applog", "xiaomi-onAdPresent")
        }

        override fun onPicAdEnd() {
            Logger.info("applog", "xiaomi-onPicAdEnd")
        }

        override fun onReward() {
            Logger.info("applog", "xiaomi-onReward")
            callback?.onRewardVerified(4, true)
        }

        override fun onVideoComplete() {
            Logger.info("applog", "xiaomi-onVideoComplete")
        }

        override fun onVideoPause() {
            Logger.info("applog", "xiaomi-onVideoPause")
        }

        override fun onVideoSkip() {
            Logger.info("applog", "xiaomi-onVideoSkip")
            // A skip reports the reward as not verified (false), while onReward reports true.
            callback?.onRewardVerified(4, false)
        }

        override fun onVideoStart() {
            Logger.info("applog", "xiaomi-onVideoStart")
        }

    }
}
