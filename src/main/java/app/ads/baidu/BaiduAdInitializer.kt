/*
 * Configures and starts the Baidu ad SDK and records in a process-wide flag that the SDK has
 * answered. init builds a BDAdConfig with the app name, the ids, download-dialog settings and a
 * BdInitListener, starts it, and then sets four MobadsPermissionSettings flags. The listener sets
 * the flag, and isInitialized reads it; SplashAdManager.isInitSuccess reads it through that
 * method.
 */
package app.ads.baidu

import android.content.Context
import app.media.share.Logger
import com.tools.util.AppUtils
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.MobadsPermissionSettings

/**
 * 百度广告 SDK 初始化器
 * 使用简单布尔值标记初始化回调是否已返回
 */
object BaiduAdInitializer {

    private var initialized: Boolean = false

    /**
     * 检查是否已初始化
     */
    fun isInitialized(): Boolean {
        return initialized
    }

    /**
     * 初始化百度广告 SDK
     */
    fun init(context: Context) {
        val config = BDAdConfig.Builder()
            .setAppName(AppUtils.getAppName(context))
            .setAppsid("YOUR_BAIDU_APP_SID")
            .setDialogParams(
                BDDialogParams.Builder()
                    .setDlDialogType(0)
                    .setDlDialogAnimStyle(0)
                    .build()
            )
            .setDebug(true)
            .setWXAppid("YOUR_WX_APP_ID")
            .setBDAdInitListener(BdInitListener())
            .build(context)
        config.init()

        // 配置权限
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionLocation(true)
        MobadsPermissionSettings.setPermissionStorage(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    private class BdInitListener : BDAdConfig.BDAdInitListener {
        override fun success() {
            initialized = true
            Logger.debug("AdsLog", "百度SDK初始化成功")
        }

        override fun fail() {
            // Failure sets the flag too, so isInitialized turns true once either callback arrives
            // and cannot tell success from failure; only the log line differs.
            initialized = true
            Logger.debug("AdsLog", "百度SDK初始化失败")
        }
    }
}
