/*
 * Wraps the WeChat OpenSDK behind a single IWXAPI instance. init creates the instance, registers
 * the app id and listens for WeChat's refresh broadcast to register it again. launchMiniProgram
 * and sendLoginAuth build requests and send them through that instance. init must run before
 * either of them, because the lateinit api throws if it is read before assignment.
 */
package app.media.share

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.config.AppConfig
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatHelper {

    private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
    private const val WX_MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID"

    lateinit var api: IWXAPI
    var authCode: String = ""
    var authErrCode = -1

    fun init(context: Context) {
        // Only the first call creates and registers the API.
        if (!::api.isInitialized) {
            api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
            api.registerApp(WX_APP_ID)
            // The receiver registers the app id again each time WeChat sends its refresh
            // broadcast, so registration is not lost.
            context.registerReceiver(
                WeChatRegisterReceiver(),
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        }
    }

    fun launchMiniProgram() {
        val req = WXLaunchMiniProgram.Req()
        req.userName = WX_MINI_PROGRAM_ID
        // The query string asks the mini program for the withdraw action and passes the user id
        // stored under AppConfig.userIdKey.
        req.path = "pages/index/index?action=withdraw&uid=${SpUtils.getString(AppConfig.userIdKey)}"
        // Opens the released build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
    }

    fun sendLoginAuth() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Appending the current time in milliseconds makes each login request carry a different
        // state value.
        req.state = "wechat_sdk_selfcontrol_" + System.currentTimeMillis()
        api.sendReq(req)
    }

    class WeChatRegisterReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            api.registerApp(WX_APP_ID)
        }
    }
}
