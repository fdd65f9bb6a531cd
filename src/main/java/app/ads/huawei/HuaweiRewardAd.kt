/*
 * Wraps a Huawei rewarded video behind the shared full-screen ad contract, keeping one ad, its
 * activity and its callback as singleton state. prepare must run first: it stores the activity and
 * callback and builds the RewardAd, which load and show then act on. The nested listeners read the
 * same shared callback, so events go to whoever called prepare last, all tagged with provider code
 * 7. destroy clears all three fields, after which late events find no callback and are only
 * logged.
 */
package app.ads.huawei

import android.app.Activity
import app.ads.listener.AdCallback
import ads.manager.FullScreenAd
import app.media.share.Logger
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.reward.Reward
import com.huawei.hms.ads.reward.RewardAd
import com.huawei.hms.ads.reward.RewardAdLoadListener
import com.huawei.hms.ads.reward.RewardAdStatusListener

/**
 * 华为激励视频实现
 */
object HuaweiRewardAd : FullScreenAd {

    private var rewardAd: RewardAd? = null
    private var callback: AdCallback? = null
    private var activity: Activity? = null

    fun prepare(activity: Activity, id: String, callback: AdCallback) {
        this.activity = activity
        this.callback = callback
        rewardAd = RewardAd(activity, id)
    }

    override fun load() {

        rewardAd?.loadAd(AdParam.Builder().build(), RewardLoadListener())
    }

    override fun show() {
        // Needs prepare to have run; before prepare or after destroy, checkNotNull throws
        // IllegalStateException instead of reporting through the callback.
        val ad = checkNotNull(rewardAd)
        if (ad.isLoaded) {
            ad.show(activity, RewardStatusListener())
        } else {
            // A show attempt before loading finishes is reported as an error, not a load failure,
            // with "isLoaded" as the detail.
            callback?.onAdError(7, "HWloadRewardVideoAd-onRewardAdFailedToLoad", "isLoaded")
        }
    }

    override fun destroy() {
        // The SDK ad is destroyed with the stored activity before the reference is dropped.
        rewardAd?.destroy(activity)
        rewardAd = null
        activity = null
        callback = null
    }

    /**
     * Being nested inside the object, the listener reaches the shared callback directly; a
     * successful load only logs, since show checks isLoaded itself.
     */
    class RewardLoadListener : RewardAdLoadListener() {
        override fun onRewardAdFailedToLoad(errorCode: Int) {
            Logger.info(
                "yzmhand", "HWloadRewardVideoAd-onRewardAdFailedToLoad:" + errorCode
            )

            callback?.onAdFailed(7, "HWloadRewardVideoAd-onRewardAdFailedToLoad", "errorCode:${errorCode}")

        }

        override fun onRewardedLoaded() {
            Logger.info("yzmhand", "HWloadRewardVideoAd-onRewardedLoaded")
        }
    }

    class RewardStatusListener : RewardAdStatusListener() {
        override fun onRewardAdClosed() {
            Logger.info("yzmhand", "HWloadRewardVideoAd-onRewardAdClosed")
            callback?.onAdClosed(7, "HWloadRewardVideoAd-onRewardAdClosed")
        }

        override fun onRewardAdFailedToShow(errorCode: Int) {
            Logger.info(
                "yzmhand", "HWloadRewardVideoAd-onRewardAdFailedToShow-" + errorCode
            )

            callback?.onAdError(7, "HWloadRewardVideoAd-onRewardAdFailedToShow", "errorCode:${errorCode}")
        }

        override fun onRewardAdOpened() {
            Logger.info("yzmhand", "HWloadRewardVideoAd-onRewardAdOpened")
        }

        override fun onRewarded(reward: Reward) {
            Logger.info(
                "yzmhand", "HWloadRewardVideoAd-onRewarded-" + reward.name + "-" + reward.amount
            )
            // The reward name and amount are only logged; the callback receives just a verified
            // flag.
            callback?.onRewardVerified(7, true)
        }
    }

}
