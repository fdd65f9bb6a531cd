// Stand-in for the GDT ad SDK's com.qq.e.ads.rewardvideo.RewardVideoAD: a load fills one ad on the main thread; showing plays the listener through.
package com.qq.e.ads.rewardvideo

import android.app.Activity
import android.os.Handler
import android.os.Looper

class RewardVideoAD(
    private val activity: Activity,
    private val posId: String,
    private val listener: RewardVideoADListener,
    private val volumeOn: Boolean
) {
    private var loaded = false
    private var shown = false
    val ecpm = 0
    val ecpmLevel = ""
    val rewardAdType = 0
    val extraInfo: Map<String, Any> = HashMap()

    val isValid: Boolean
        get() = loaded

    fun loadAD() {
        Handler(Looper.getMainLooper()).post {
            loaded = true
            shown = false
            listener.onADLoad()
            listener.onVideoCached()
        }
    }

    fun hasShown() = shown

    /**
     * Runs show through close at once; transId is just posId, not a server transaction id.
     */
    fun showAD() {
        shown = true
        listener.onADShow()
        listener.onADExpose()
        listener.onVideoComplete()
        listener.onReward(hashMapOf<String, Any>("transId" to posId))
        listener.onADClose()
    }
}
