// Stand-in for the GDT (Tencent Youlianghui) ad SDK entry point, com.qq.e.comm.managers.GDTAdSdk: start always succeeds.
package com.qq.e.comm.managers

import android.content.Context

object GDTAdSdk {
    interface OnStartListener {
        fun onStartSuccess()
        fun onStartFailed(e: Exception)
    }

    fun initWithoutStart(context: Context, appId: String) {}

    fun start(listener: OnStartListener) {
        listener.onStartSuccess()
    }
}
