/*
 * Starts the Xiaomi Mimo ad SDK with a callback that only logs whether init succeeded or failed,
 * then turns SDK debug output off.
 */
package ads.xiaomi

import android.content.Context
import app.media.share.Logger
import com.miui.zeus.mimo.sdk.MimoSdk

object MimoAds {

    fun init(context: Context) {
        MimoSdk.init(context, MimoInitCallback())
        // 关闭调试模式
        MimoSdk.setDebugOn(false)
    }

    class MimoInitCallback : MimoSdk.InitCallback {
        override fun success() {
            Logger.info("applog", "小米广告初始化成功")
        }

        override fun fail(code: Int, msg: String?) {
            Logger.info("applog", "小米广告初始化失败")
        }
    }
}
