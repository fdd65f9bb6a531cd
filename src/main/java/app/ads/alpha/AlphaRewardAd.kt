package app.ads.alpha

import android.app.Activity
import ads.manager.FullScreenAd
import app.ads.listener.AdCallback

/**
 * 第六类激励视频（type 6）：没有 SDK，加载总是报告无填充
 */
object AlphaRewardAd : FullScreenAd {
    private var callback: AdCallback? = null

    fun init(activity: Activity, id: String, callback: AdCallback) {
        this.callback = callback
    }

    override fun load() {
        callback?.onAdFailed(6, "alpha-noFill", null)
    }

    override fun show() {
        callback?.onAdFailed(6, "alpha-showError", null)
    }

    override fun destroy() {
        callback = null
    }
}
