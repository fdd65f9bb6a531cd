/*
 * Initializes the type 6 ad provider; all it does is write one log line.
 */
package app.ads.alpha

import android.content.Context
import app.media.share.Logger

/**
 * 第六类广告（type 6）初始化器，没有对应的 SDK
 */
object AlphaAdsInitializer {

    fun init(context: Context) {
        Logger.info("AdsLog", "alpha-init")
    }
}
