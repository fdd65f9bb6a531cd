// Stand-in for the CSJ (Pangle) ad SDK entry point, com.bytedance.sdk.openadsdk.TTAdSdk: init always succeeds.
package com.bytedance.sdk.openadsdk

import android.content.Context

object TTAdSdk {
    private var config: TTAdConfig? = null
    private var ready = false

    interface Callback {
        fun success()
        fun fail(code: Int, msg: String?)
    }

    fun init(context: Context, config: TTAdConfig) {
        this.config = config
    }

    fun start(callback: Callback) {
        ready = config != null
        if (ready) callback.success() else callback.fail(4000, "init not called")
    }

    fun isSdkReady() = ready

    fun getAdManager() = TTAdManager()
}

class TTAdManager {
    fun createAdNative(context: Context) = TTAdNative(context)
}
