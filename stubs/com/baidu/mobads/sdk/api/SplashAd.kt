// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.SplashAd: a plain view that is shown, then dismissed.
package com.baidu.mobads.sdk.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

/**
 * Always loads, adds a blank view and dismisses after 5 s; the real SDK fetches an ad and can
 * fail.
 */
class SplashAd(
    private val context: Context,
    private val adPlaceId: String,
    private val params: RequestParameters,
    private val listener: SplashInteractionListener
) {
    private var loaded = false

    fun getECPMLevel() = if (loaded) "1" else ""

    fun loadAndShow(container: ViewGroup) {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            loaded = true
            listener.onADLoaded()
            listener.onAdCacheSuccess()
            val view = View(context)
            view.setOnClickListener { listener.onAdClick() }
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            listener.onAdPresent()
            listener.onAdExposed()
        }
        handler.postDelayed({ listener.onAdDismissed() }, 5000)
    }
}
