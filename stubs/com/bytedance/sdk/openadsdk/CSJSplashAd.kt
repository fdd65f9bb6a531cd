// Stand-in for the CSJ ad SDK's com.bytedance.sdk.openadsdk.CSJSplashAd and CSJAdError: a plain view that is shown, then closes.
package com.bytedance.sdk.openadsdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

/**
 * Adds a blank view instead of rendering an ad, and always closes itself after 5 s.
 */
class CSJSplashAd(private val context: Context) {
    private var listener: SplashAdListener? = null

    interface SplashAdListener {
        fun onSplashAdShow(splashAd: CSJSplashAd?)
        fun onSplashAdClick(splashAd: CSJSplashAd?)
        fun onSplashAdClose(splashAd: CSJSplashAd?, closeType: Int)
    }

    fun setSplashAdListener(listener: SplashAdListener) {
        this.listener = listener
    }

    fun showSplashView(container: ViewGroup) {
        val view = View(context)
        view.setOnClickListener { listener?.onSplashAdClick(this) }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val handler = Handler(Looper.getMainLooper())
        handler.post { listener?.onSplashAdShow(this) }
        // closeType 1: the countdown ran out
        handler.postDelayed({ listener?.onSplashAdClose(this, 1) }, 5000)
    }
}

class CSJAdError(val msg: String)
