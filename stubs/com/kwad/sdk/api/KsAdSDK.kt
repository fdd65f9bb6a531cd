// Stand-in for the Kuaishou ad SDK entry point, com.kwad.sdk.api.KsAdSDK: init always succeeds through its callback.
package com.kwad.sdk.api

import android.content.Context

object KsAdSDK {
    private lateinit var config: SdkConfig
    private var initDone = false
    private val loadManager = KsLoadManager()

    fun init(context: Context, config: SdkConfig) {
        this.config = config
    }

    fun start() {
        initDone = true
        config.initCallback?.onSuccess()
    }

    fun haseInit() = initDone

    fun getLoadManager() = loadManager
}
