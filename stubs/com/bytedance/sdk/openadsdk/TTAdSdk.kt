// Stand-in for the CSJ (Pangle) ad SDK entry point, com.bytedance.sdk.openadsdk.TTAdSdk: init always succeeds.
package com.bytedance.sdk.openadsdk

import android.content.Context

object TTAdSdk {
    private var ready = false

    interface Callback {
        fun success()
        fun fail(code: Int, msg: String?)
    }

    /**
     * Ignores its arguments; the real init keeps the config.
     */
    fun init(context: Context, config: TTAdConfig) {}

    fun start(callback: Callback) {
        ready = true
        callback.success()
    }

    fun isSdkReady() = ready

    fun getAdManager() = TTAdManager()
}

class TTAdManager {
    fun createAdNative(context: Context) = TTAdNative(context)
}
