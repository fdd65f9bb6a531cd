// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsRewardVideoAd: showing plays the listener through to a verified reward and close.
package com.kwad.sdk.api

import android.app.Activity

class KsRewardVideoAd {
    private var listener: RewardAdInteractionListener? = null

    interface RewardAdInteractionListener {
        fun onAdClicked()
        fun onExtraRewardVerify(extraRewardInfo: Int)
        fun onPageDismiss()
        fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int)
        fun onRewardVerify()
        fun onVideoPlayEnd()
        fun onVideoPlayError(errorCode: Int, extra: Int)
        fun onVideoPlayStart()
        fun onVideoSkipToEnd(playDuration: Long)
    }

    /**
     * Always 0 here; the real ad returns its price.
     */
    fun getECPM() = 0

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }

    fun showRewardVideoAd(activity: Activity?, config: KsVideoPlayConfig) {
        val listener = listener ?: return
        listener.onVideoPlayStart()
        listener.onVideoPlayEnd()
        listener.onRewardVerify()
        listener.onPageDismiss()
    }
}
