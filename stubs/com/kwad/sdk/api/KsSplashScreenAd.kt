// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsSplashScreenAd: a plain view that starts showing, then ends.
package com.kwad.sdk.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

class KsSplashScreenAd {

    interface SplashScreenAdInteractionListener {
        fun onAdClicked()
        fun onAdShowEnd()
        fun onAdShowError(code: Int, msg: String?)
        fun onAdShowStart()
        fun onDownloadTipsDialogCancel()
        fun onDownloadTipsDialogDismiss()
        fun onDownloadTipsDialogShow()
        fun onSkippedAd()
    }

    fun getView(context: Context, listener: SplashScreenAdInteractionListener): View? {
        val view = View(context)
        view.setOnClickListener { listener.onAdClicked() }
        val handler = Handler(Looper.getMainLooper())
        handler.post { listener.onAdShowStart() }
        // Ends after a fixed 5000 ms; skip, error and download callbacks never fire here.
        handler.postDelayed({ listener.onAdShowEnd() }, 5000)
        return view
    }
}
