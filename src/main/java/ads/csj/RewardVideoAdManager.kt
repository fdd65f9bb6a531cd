/*
 * Manages one rewarded video at a time from the TTAdSdk ad SDK behind the FullScreenAd interface.
 * init must run first: it creates the TTAdNative and stores the activity, code id and callback
 * that load, show and the listeners use. load requests an ad; RewardVideoLoadListener hands the
 * result to cacheAd, which stores it and attaches rewardListener, and only the cached event
 * reports onAdLoaded. show plays the stored ad once and clears it, so each load gives at most one
 * show, and rewardListener then turns playback events into AdCallback calls.
 */
package ads.csj

import android.app.Activity
import android.os.Bundle
import ads.manager.FullScreenAd
import app.ads.listener.AdCallback
import app.media.share.Logger
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

object RewardVideoAdManager : FullScreenAd {
    private var rewardVideoAd: TTRewardVideoAd? = null
    private var adNative: TTAdNative? = null
    /**
     * Readable from outside but only replaced by init or cleared by destroy; every listener event
     * goes through it, and while it is null those events are dropped silently.
     */
    var callback: AdCallback? = null
        private set
    private var codeId = ""
    private var activity: Activity? = null

    /**
     * Without a prior init adNative is null, so this call does nothing and no callback fires.
     */
    override fun load() {
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()

        adNative?.loadRewardVideoAd(adSlot, RewardVideoLoadListener())
    }

    /**
     * Clearing rewardVideoAd after showing means a second show without a new load reports
     * onAdFailed instead of replaying the ad.
     */
    override fun show() {
        rewardVideoAd?.let {
            it.showRewardVideoAd(activity)
            rewardVideoAd = null
        } ?: run {
            callback?.run {
                onAdFailed(2, "CSJshowError", "")
            }
        }
    }

    /**
     * After destroy, load does nothing and events reach no callback until init is called again.
     */
    override fun destroy() {
        adNative = null
        callback = null
        activity = null
    }

    fun init(activity: Activity, codeId: String, callback: AdCallback) {
        this.adNative = TTAdSdk.getAdManager().createAdNative(activity)
        this.callback = callback
        this.activity = activity
        this.codeId = codeId
    }

    /**
     * Attached to each loaded ad through cacheAd; it reads callback when an event fires, so events
     * go to the callback from the latest init.
     */
    private val rewardListener = object : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdShow() {
            Logger.info("", "")
        }

        override fun onAdVideoBarClick() {
            Logger.info("", "CSJonAdVideoBarClick")
            callback?.let {
                it.onAdClick(2)
            }
        }

        override fun onAdClose() {
            Logger.info("", "")
            callback?.let {
                it.onAdClosed(2, "")
            }
        }

        override fun onVideoComplete() {
            Logger.info("", "CSJonVideoComplete")
        }

        override fun onVideoError() {
            Logger.info("", "CSJonVideoError")
            callback?.let {
                it.onAdError(
                    2,
                    "CSJonVideoError",
                    "CSJonVideoError"
                )
            }
        }

        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            errorCode: Int,
            errorMsg: String?
        ) {
        }

        // Skipping is reported as an unverified reward, the same result as a rejected reward in
        // onRewardArrived.
        override fun onSkippedVideo() {
            Logger.info("", "CSJonSkippedVideo")
            callback?.let {
                it.onRewardVerified(2, false)
            }
        }

        // extraInfo may be null, and then every rewardInfo field in the logs prints as null.
        override fun onRewardArrived(verify: Boolean, rewardType: Int, extraInfo: Bundle?) {
            Logger.info(
                "",
                "CSJonRewardArrived--" + verify + "--" + rewardType + "--" + extraInfo
            )
            val rewardInfo: RewardInfo? = if (extraInfo != null) RewardInfo(extraInfo) else null
            Logger.debug(
                "", """
                                 Callback --> rewardVideoAd has onRewardArrived 
                                 奖励是否有效：$verify$rewardType${rewardInfo?.rewardName}${rewardInfo?.rewardAmount}${rewardInfo?.rewardPropose}""".trimIndent()
            )
            // Only verify decides the result; rewardType and the Bundle contents are logged but
            // never change which result is sent.
            if (verify) {
                callback?.let {
                    it.onRewardVerified(2, true)
                }
                //发送奖励
            } else {
                Logger.verbose(
                    "", """发送奖励失败 code：${rewardInfo?.errorCode}
                                |msg：${rewardInfo?.errorMsg}""".trimMargin()
                )

                callback?.let {
                    it.onRewardVerified(2, false)
                }
            }
        }
    }

    private class RewardVideoLoadListener : TTAdNative.RewardVideoAdListener {
        override fun onError(code: Int, message: String?) {
            Logger.info("", "CSJloadRewardVideoAd-onError:$message")
            callback?.let {
                it.onAdFailed(2, code.toString(), message)
            }
        }

        /**
         * Caching here attaches the listener early, but onAdLoaded waits for onRewardVideoCached.
         */
        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
            Logger.info("", "CSJonRewardVideoAdLoad")
            cacheAd(ad)
        }

        override fun onRewardVideoCached() {}

        /**
         * Caches again, replacing the ad stored at load with this one, then tells the caller the
         * ad is ready to show.
         */
        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            Logger.info("", "CSJonRewardVideoCached")
            cacheAd(ad)
            callback?.onAdLoaded(2)
        }
    }

    /**
     * A null ad leaves any ad stored earlier in place.
     */
    private fun cacheAd(ad: TTRewardVideoAd?) {
        ad?.let {
            this.rewardVideoAd = it
            it.setRewardAdInteractionListener(rewardListener)
        }

    }
}
