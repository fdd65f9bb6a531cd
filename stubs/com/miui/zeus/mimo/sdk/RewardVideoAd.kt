// Stand-in for the Xiaomi (Mimo) ad SDK's com.miui.zeus.mimo.sdk.RewardVideoAd: a load fills one ad on the main thread; showing plays the listener through.
package com.miui.zeus.mimo.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper

class RewardVideoAd {

    interface RewardVideoLoadListener {
        fun onAdLoadFailed(errorCode: Int, errorMsg: String)
        fun onAdLoadSuccess()
        fun onAdRequestSuccess()
    }

    interface RewardVideoInteractionListener {
        fun onAdClick()
        fun onAdDismissed()
        fun onAdFailed(msg: String?)
        fun onAdPresent()
        fun onPicAdEnd()
        fun onReward()
        fun onVideoComplete()
        fun onVideoPause()
        fun onVideoSkip()
        fun onVideoStart()
    }

    fun loadAd(adId: String, listener: RewardVideoLoadListener) {
        Handler(Looper.getMainLooper()).post {
            listener.onAdRequestSuccess()
            listener.onAdLoadSuccess()
        }
    }

    /**
     * Runs every callback at once with no screen; the real ad plays its video first.
     */
    fun showAd(activity: Activity?, listener: RewardVideoInteractionListener) {
        listener.onAdPresent()
        listener.onVideoStart()
        listener.onVideoComplete()
        listener.onReward()
        listener.onAdDismissed()
    }

    fun recycle() {}
}
