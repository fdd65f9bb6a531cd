/*
 * Starts the GDT ad SDK and tracks whether the start succeeded. init sets the channel, initializes
 * without starting, then starts with a SdkStartListener whose callbacks write the shared
 * initialized flag that isInitialized reads.
 */
package app.tencent.ad

import android.content.Context
import app.media.share.Logger
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting

object GdtSdkInitializer{

    /**
     * Stays false until a start callback reports success; a failed start sets it back to false.
     */
    private var initialized = false

    fun init(context: Context) {
        GlobalSetting.setChannel(3)
        GDTAdSdk.initWithoutStart(context, "YOUR_GDT_APP_ID")
        GDTAdSdk.start(SdkStartListener())
    }

    fun isInitialized(): Boolean{
        return initialized
    }


    class SdkStartListener : GDTAdSdk.OnStartListener {
        override fun onStartSuccess() {
            initialized = true
            Logger.info("yzmhand", "腾讯优量汇广告初始化成功--$initialized")
        }

        override fun onStartFailed(e: Exception) {
            initialized = false
            Logger.info("yzmhand", "腾讯优量汇广告初始化成功--$initialized")
        }
    }
}
