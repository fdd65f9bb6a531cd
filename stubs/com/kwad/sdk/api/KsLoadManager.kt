// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsLoadManager: every load fills one ad, delivered on the main thread.
package com.kwad.sdk.api

import android.os.Handler
import android.os.Looper

class KsLoadManager {
    private val handler = Handler(Looper.getMainLooper())

    interface RewardVideoAdListener {
        fun onError(code: Int, message: String?)
        fun onRewardVideoAdLoad(ads: MutableList<KsRewardVideoAd>?)
        fun onRewardVideoResult(ads: MutableList<KsRewardVideoAd>?)
    }

    interface SplashScreenAdListener {
        fun onError(code: Int, msg: String)
        fun onRequestResult(code: Int)
        fun onSplashScreenAdLoad(ad: KsSplashScreenAd?)
    }

    fun loadRewardVideoAd(scene: KsScene?, listener: RewardVideoAdListener) {
        // Only onRewardVideoResult fires; the real SDK then calls onRewardVideoAdLoad once the
        // video is cached.
        handler.post { listener.onRewardVideoResult(mutableListOf(KsRewardVideoAd())) }
    }

    fun loadSplashScreenAd(scene: KsScene, listener: SplashScreenAdListener) {
        handler.post {
            listener.onRequestResult(1)
            listener.onSplashScreenAdLoad(KsSplashScreenAd())
        }
    }
}
