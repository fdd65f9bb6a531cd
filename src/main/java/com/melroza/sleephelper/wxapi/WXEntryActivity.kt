/*
 * Receives WeChat's callback intent and lets the SDK dispatch it to onResp. An auth reply's code
 * and error code are recorded in WeChatHelper, and the activity always finishes itself, whatever
 * the reply.
 */
package com.melroza.sleephelper.wxapi

import android.app.Activity
import android.os.Bundle
import app.media.share.WeChatHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信回调页：把授权登录的 code 和错误码交给 WeChatHelper，LoginActivity.onResume 读取
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init runs first because handleIntent is then called on WeChatHelper.api.
        WeChatHelper.init(applicationContext)
        WeChatHelper.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // errCode 0 成功，-2 用户取消，-4 用户拒绝
        if (resp is SendAuth.Resp) {
            // A null code, as on cancel or deny, is stored as an empty string.
            WeChatHelper.authCode = resp.code ?: ""
            WeChatHelper.authErrCode = resp.errCode
        }
        finish()
    }
}
