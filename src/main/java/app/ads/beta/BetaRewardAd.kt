package app.ads.beta

import android.app.Activity
import ads.manager.FullScreenAd
import app.ads.listener.AdCallback

/**
 * 第八类激励视频（type 8）：没有 SDK，加载总是报告无填充
 */
object BetaRewardAd : FullScreenAd {
    private var callback: AdCallback? = null

    fun init(activity: Activity, id: String, callback: AdCallback) {
        this.callback = callback
    }

    override fun load() {
        callback?.onAdFailed(8, "beta-noFill", null)
    }

    override fun show() {
        callback?.onAdFailed(8, "beta-showError", null)
    }

    override fun destroy() {
        callback = null
    }
}
