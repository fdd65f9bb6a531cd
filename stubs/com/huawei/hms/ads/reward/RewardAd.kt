// Stand-in for the Huawei ads kit's com.huawei.hms.ads.reward.RewardAd: a load fills one ad on the main thread; showing plays the listener through.
package com.huawei.hms.ads.reward

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.huawei.hms.ads.AdParam

class RewardAd(private val context: Context, private val adId: String) {

    var isLoaded = false
        private set

    fun loadAd(param: AdParam, listener: RewardAdLoadListener) {
        Handler(Looper.getMainLooper()).post {
            isLoaded = true
            listener.onRewardedLoaded()
        }
    }

    /**
     * Fires open, reward and close at once; the real ad shows a full-screen video first.
     */
    fun show(activity: Activity?, listener: RewardAdStatusListener) {
        isLoaded = false
        listener.onRewardAdOpened()
        listener.onRewarded(Reward("reward", 1))
        listener.onRewardAdClosed()
    }

    fun destroy(context: Context?) {
        isLoaded = false
    }
}
