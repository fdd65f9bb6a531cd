// Stand-in for the GDT (Tencent Youlianghui) ad SDK entry point, com.qq.e.comm.managers.GDTAdSdk: start always succeeds.
package com.qq.e.comm.managers

import android.content.Context

object GDTAdSdk {
    private var appId: String? = null

    interface OnStartListener {
        fun onStartSuccess()
        fun onStartFailed(e: Exception)
    }

    fun initWithoutStart(context: Context, appId: String) {
        this.appId = appId
    }

    fun start(listener: OnStartListener) {
        if (appId != null) listener.onStartSuccess() else listener.onStartFailed(IllegalStateException("initWithoutStart not called"))
    }
}
