// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.RewardVideoAd: a load fills one ad on the main thread; showing plays the listener through.
package com.baidu.mobads.sdk.api

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * load() always succeeds; show() fires completion, reward true and close at once, where the SDK
 * plays a video.
 */
class RewardVideoAd(
    private val activity: Activity,
    private val adPlaceId: String,
    private val listener: RewardVideoAdListener
) {
    var isReady = false
        private set

    interface RewardVideoAdListener {
        fun onVideoDownloadFailed()
        fun onVideoDownloadSuccess()
        fun playCompletion()
        fun onRewardVerify(rewardVerify: Boolean)
        fun onAdClose(playScale: Float)
        fun onAdFailed(reason: String?)
        fun onAdLoaded()
        fun onAdShow()
        fun onAdSkip(playScale: Float)
        fun onAdClick()
    }

    fun setUserId(userId: String) {}

    fun setShowDialogOnSkip(show: Boolean) {}

    fun load() {
        Handler(Looper.getMainLooper()).post {
            listener.onAdLoaded()
            isReady = true
            listener.onVideoDownloadSuccess()
        }
    }

    fun show() {
        isReady = false
        listener.onAdShow()
        listener.playCompletion()
        listener.onRewardVerify(true)
        listener.onAdClose(1f)
    }
}
