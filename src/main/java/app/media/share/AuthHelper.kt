/*
 * Launches an Alipay OpenAuthTask for account authorization and turns its numeric result code into
 * exactly one callback call. On OK, it calls onAuthCode with the auth_code taken from the result
 * bundle. On not-installed, too-frequent or any other code, it calls onError with a user-facing
 * message.
 */
package app.media.share

import android.app.Activity
import android.os.Bundle
import com.alipay.sdk.app.OpenAuthTask

object AuthHelper {
    
    interface AuthCallback {
        fun onAuthCode(authCode: String)
        fun onError(message: String)
    }
    
    fun authorize(activity: Activity?, callback: AuthCallback) {
        val params = hashMapOf<String, String>()
        params["url"] = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init"
        
        val authTask = OpenAuthTask(activity)
        authTask.execute(
            "com_example_sleephelper",
            OpenAuthTask.BizType.AccountAuth,
            params,
            AuthTaskCallback(callback),
            true
        )
    }
    
    private class AuthTaskCallback(private val callback: AuthCallback) : OpenAuthTask.Callback {
        
        override fun onResult(code: Int, memo: String?, bundle: Bundle?) {
            when (code) {
                OpenAuthTask.NOT_INSTALLED -> {
                    // 未安装支付宝
                    callback.onError("请先安装最新版支付宝APP")
                }
                OpenAuthTask.Duplex -> {
                    // 频繁调用
                    callback.onError("授权调用过于频繁，请稍后重试")
                }
                // The bundle must be non-null here. If the auth_code key is missing, toString
                // turns the null value into the text "null".
                OpenAuthTask.OK -> {
                    // 成功
                    callback.onAuthCode(bundle!!.get("auth_code").toString())
                }
                else -> {
                    // 其他错误
                    callback.onError("支付宝登陆错误，请稍后重试")
                }
            }
        }
    }
}
