// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.BDAdConfig: init always succeeds through its listener.
package com.baidu.mobads.sdk.api

import android.content.Context

/**
 * init() calls success() at once and the setters are ignored; the real SDK initializes and may
 * call fail().
 */
class BDAdConfig(private val listener: BDAdInitListener?) {

    interface BDAdInitListener {
        fun success()
        fun fail()
    }

    fun init() {
        listener?.success()
    }

    class Builder {
        private var listener: BDAdInitListener? = null

        fun setAppName(name: String) = this
        fun setAppsid(appsid: String) = this
        fun setDialogParams(params: BDDialogParams) = this
        fun setDebug(debug: Boolean) = this
        fun setWXAppid(appId: String) = this
        fun setBDAdInitListener(listener: BDAdInitListener) = apply { this.listener = listener }
        fun build(context: Context) = BDAdConfig(listener)
    }
}
