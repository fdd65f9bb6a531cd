// Stand-in for the CSJ ad SDK's com.bytedance.sdk.openadsdk.TTRewardVideoAd: showing plays the listener through to a verified reward and close.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.os.Bundle

class TTRewardVideoAd {
    private var listener: RewardAdInteractionListener? = null

    interface RewardAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onVideoError()
        fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?)
        fun onSkippedVideo()
        fun onRewardArrived(verify: Boolean, rewardType: Int, extraInfo: Bundle?)
    }

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }

    /**
     * Runs all callbacks at once with no screen; the real SDK plays the video in its own activity.
     */
    fun showRewardVideoAd(activity: Activity?) {
        val listener = listener ?: return
        listener.onAdShow()
        listener.onVideoComplete()
        listener.onRewardVerify(true, 1, "", 0, null)
        listener.onRewardArrived(true, 0, Bundle())
        listener.onAdClose()
    }
}
