// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.SdkConfig: keeps the app id and the init callback.
package com.kwad.sdk.api

class SdkConfig(private val appId: String, val initCallback: KsInitCallback?) {

    class Builder {
        private var appId = ""
        private var initCallback: KsInitCallback? = null

        fun appId(appId: String) = apply { this.appId = appId }
        fun appName(appName: String) = this
        fun showNotification(show: Boolean) = this
        fun debug(debug: Boolean) = this
        fun setInitCallback(callback: KsInitCallback) = apply { initCallback = callback }
        fun build() = SdkConfig(appId, initCallback)
    }
}
