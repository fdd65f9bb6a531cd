/*
 * Initializes the type 8 ad provider; all it does is write one log line.
 */
package app.ads.beta

import android.content.Context
import app.media.share.Logger

/**
 * 第八类广告（type 8）初始化器，没有对应的 SDK
 */
object BetaAdsInitializer {

    fun init(context: Context) {
        Logger.info("AdsLog", "beta-init")
    }
}
