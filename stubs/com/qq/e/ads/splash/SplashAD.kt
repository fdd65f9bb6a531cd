// Stand-in for the GDT ad SDK's com.qq.e.ads.splash.SplashAD: a plain view that is shown, then dismissed.
package com.qq.e.ads.splash

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

class SplashAD(
    private val context: Context,
    private val posId: String,
    private val listener: SplashADListener,
    private val timeout: Int
) {
    private val handler = Handler(Looper.getMainLooper())
    private var loaded = false
    val ecpm = 0
    val ecpmLevel = ""
    val extraInfo: Map<String, Any>? = hashMapOf("request_id" to posId)

    val isValid: Boolean
        get() = loaded

    fun setDeveloperLogo(logo: Int) {}

    fun fetchFullScreenAdOnly() {
        handler.post {
            loaded = true
            // Fixed expiry: now plus 30 minutes.
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000)
        }
    }

    fun showFullScreenAd(container: ViewGroup) {
        val view = View(context)
        view.setOnClickListener { listener.onADClicked() }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        handler.post {
            listener.onADPresent()
            listener.onADExposure()
        }
        // Dismisses after a fixed 5000 ms, never calling onADTick as the real countdown does.
        handler.postDelayed({
            loaded = false
            listener.onADDismissed()
        }, 5000)
    }
}
