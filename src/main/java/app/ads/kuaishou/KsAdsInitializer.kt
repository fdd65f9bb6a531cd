/*
 * Configures and starts the Kuaishou ads SDK with this app's name and a fixed app id, and lets
 * other code, such as the splash provider, ask whether startup completed.
 */
package app.ads.kuaishou

import android.content.Context
import app.media.share.Logger
import com.tools.util.AppUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInitCallback
import com.kwad.sdk.api.SdkConfig

/**
 * 快手广告初始化器
 */
object KsAdsInitializer {

    private const val TAG = "yzmhand"

    fun init(context: Context) {

        val appId = "YOUR_KS_APP_ID"
        // Download notifications are shown and SDK debug output is turned off.
        val config: SdkConfig = SdkConfig.Builder().appId(appId).appName(AppUtils.getAppName(context)) // 应用名称
            .showNotification(true) // 是否展示下载通知栏
            .debug(false)
            .setInitCallback(KsInitListener()).build()
        // init registers the config and listener, and start is called right after without waiting
        // for KsInitListener to report.
        KsAdSDK.init(context, config)
        KsAdSDK.start()
    }


    fun isInitialized(): Boolean {
        return KsAdSDK.haseInit()
    }

    // The init result is not stored; state is read from KsAdSDK.haseInit()
    private fun setInitialized(initialized: Boolean) {
    }

    class KsInitListener : KsInitCallback {
        override fun onSuccess() {
            Logger.info(TAG, "快手广告初始化成功")
            setInitialized(true)
        }

        override fun onFail(code: Int, message: String?) {
            Logger.info(TAG, "快手广告初始化失败")
            setInitialized(false)
        }
    }

}
