// Stand-in for the Xiaomi (Mimo) ad SDK entry point, com.miui.zeus.mimo.sdk.MimoSdk: init always succeeds through its callback.
package com.miui.zeus.mimo.sdk

import android.content.Context

object MimoSdk {
    interface InitCallback {
        fun success()
        fun fail(code: Int, msg: String?)
    }

    /**
     * Always succeeds; the real init can fail.
     */
    fun init(context: Context, callback: InitCallback) {
        callback.success()
    }

    fun setDebugOn(debug: Boolean) {}
}
