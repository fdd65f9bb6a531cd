/*
 * Starts the TTAdSdk ad SDK for the app: initSdk builds a TTAdConfig with buildConfig, passes it
 * to TTAdSdk.init, then calls TTAdSdk.start, whose callback records whether the SDK came up. Other
 * code asks isSdkReady, which queries the SDK directly rather than the local flag.
 */
package ads.csj

import android.content.Context
import app.media.share.Logger
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.tools.util.AppUtils

object CsjSdkInitializer {
    /**
     * Set only inside the start callback, from TTAdSdk.isSdkReady, so until start reports back, or
     * after a start that leaves the SDK not ready, the next initSdk call runs the whole init and
     * start sequence again.
     */
    private var initialized = false


    fun isSdkReady() = TTAdSdk.isSdkReady()

    fun buildConfig(context: Context): TTAdConfig {
        return TTAdConfig.Builder()
            .appId("")
            .useTextureView(true)
            .appName(AppUtils.getAppName(context))
            .titleBarTheme(1)
            .allowShowNotify(true)
            .debug(false)
            .directDownloadNetworkType(4)
            .supportMultiProcess(false)
            .build()
    }

    fun initSdk(context: Context) {
        if (initialized) return

        TTAdSdk.init(context, buildConfig(context))

        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                initialized = TTAdSdk.isSdkReady()
                Logger.info("", "$initialized")
            }

            // A failure still reads readiness instead of forcing false, so the flag holds whatever
            // state the SDK reports.
            override fun fail(code: Int, msg: String?) {
                initialized = TTAdSdk.isSdkReady()
                Logger.info("", "$initialized")
            }
        })
    }
}
