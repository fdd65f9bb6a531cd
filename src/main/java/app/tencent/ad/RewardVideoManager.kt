/*
 * Wraps one rewarded video ad behind the FullScreenAd interface and forwards its events to an
 * AdCallback. Calls must follow an order: init creates the ad with the activity, id and a
 * RewardAdListener, then load asks it to fetch. The listener's onADLoad sets adLoaded, and show
 * plays the ad only if it is loaded, not yet shown and still valid. The ad, activity, callback and
 * adLoaded are shared object state, so each init replaces them, and destroy clears them all.
 */
package app.tencent.ad

import android.app.Activity
import ads.manager.FullScreenAd
import app.ads.listener.AdCallback
import app.media.share.Logger
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

object RewardVideoManager: FullScreenAd{
    /**
     * Public, and replaced by each init; null before init and after destroy.
     */
    var rewardVideoAd: RewardVideoAD? = null
    private var callback:AdCallback? = null

    private var activity: Activity? = null

    private var adLoaded = false

    override fun destroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd = null
        }
        adLoaded = false
        activity = null
        callback = null
    }

    /**
     * Requires init to have run, because the ad is dereferenced with !!; the outcome arrives
     * through RewardAdListener.onADLoad or onError.
     */
    override fun load() {
        rewardVideoAd!!.loadAD()
    }

    /**
     * The checks run in the order loaded, not yet shown, still valid; the first one that fails is
     * reported with its own message, and adLoaded stays true after a successful show.
     */
    override fun show() {
        if (adLoaded) {
            if (!rewardVideoAd!!.hasShown()) {
                if (rewardVideoAd!!.isValid) {
                    rewardVideoAd!!.showAD()
                } else {
                    reportError("Tx-showError:加载后不可用")
                }
            } else {
                reportError("Tx-showError:已经展示过")
            }
        } else {
            reportError("Tx-showError:还未加载")
        }
    }
    fun init(activity:Activity,id:String,callback: AdCallback){
        this.activity=activity
        this.callback=callback
        rewardVideoAd= RewardVideoAD(activity, id, RewardAdListener(), false)
    }

    /**
     * Clears adLoaded, so show keeps failing until another load triggers onADLoad.
     */
    fun reportError(errorMsg:String){
        adLoaded = false
        callback?.onAdError(3,"Tx-showError","errorMsg:$errorMsg")
    }

    class RewardAdListener: RewardVideoADListener {
        override fun onADClick() {
            Logger.info("yzmhand","Tx-onADClick")
            callback?.onAdClick(3)
        }

        override fun onADClose() {
            Logger.info("yzmhand","Tx-onADClose")
            // Packs ecpm, ecpm level, reward type and extra info into one message string for the
            // close callback.
            callback?.onAdClosed(3,"ecpm:${rewardVideoAd?.ecpm},ecpmlevel:"+
                    "${rewardVideoAd?.ecpmLevel},rewardtype:"+
                    "${rewardVideoAd?.rewardAdType},extra:"+
                    "${rewardVideoAd?.extraInfo}"
            )
        }

        override fun onADExpose() {
            Logger.info("yzmhand","Tx-onADExpose")
        }

        override fun onADLoad() {
            Logger.info("yzmhand","Tx-onADLoad")
            adLoaded = true
        }

        override fun onADShow() {
            Logger.info("yzmhand","Tx-onADShow")
        }

        override fun onError(error: AdError?) {
            Logger.info("yzmhand","Tx-onError")
            callback?.onAdFailed(3,"Tx-onError",error?.errorMsg)
        }

        override fun onReward(map: MutableMap<String, Any>?) {
            Logger.info("yzmhand", "Tx-onReward")
            Logger.info("yzmhand", "Tx-onReward-p-$map")
            // The reward map is only logged; the callback always receives true for verification.
            callback?.onRewardVerified(3,true)
        }

        override fun onVideoCached() {
            Logger.info("yzmhand","Tx-onVideoCached")
        }

        override fun onVideoComplete() {
            Logger.info("yzmhand","Tx-onVideoComplete")
        }
    }
}
