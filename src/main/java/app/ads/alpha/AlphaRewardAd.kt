/*
 * Implements FullScreenAd without ever showing an ad. init keeps the callback, and every later
 * load or show calls onAdFailed with the provider's type number and a message built from its name,
 * such as alpha-noFill for type 6.
 */
package app.ads.alpha

import android.app.Activity
import ads.manager.FullScreenAd
import app.ads.listener.AdCallback

/**
 * 第六类激励视频（type 6）：没有 SDK，加载总是报告无填充
 */
object AlphaRewardAd : NoFillRewardAd(6, "alpha")

/**
 * A reward-ad provider that names no SDK: its load and show report no fill for its type.
 */
open class NoFillRewardAd(private val type: Int, private val name: String) : FullScreenAd {
    /**
     * Stays null until init runs, so load or show called before init reports nothing at all.
     */
    private var callback: AdCallback? = null

    fun init(activity: Activity, id: String, callback: AdCallback) {
        this.callback = callback
    }

    override fun load() {
        callback?.onAdFailed(type, "$name-noFill", null)
    }

    override fun show() {
        callback?.onAdFailed(type, "$name-showError", null)
    }

    /**
     * After destroy, load and show become silent, because the callback is gone.
     */
    override fun destroy() {
        callback = null
    }
}
