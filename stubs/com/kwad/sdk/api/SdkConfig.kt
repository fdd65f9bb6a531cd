// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.SdkConfig: keeps the init callback.
package com.kwad.sdk.api

class SdkConfig(val initCallback: KsInitCallback?) {

    class Builder {
        private var initCallback: KsInitCallback? = null

        fun appId(appId: String) = this
        fun appName(appName: String) = this
        fun showNotification(show: Boolean) = this
        fun debug(debug: Boolean) = this
        fun setInitCallback(callback: KsInitCallback) = apply { initCallback = callback }
        /**
         * Keeps only the callback; all other settings are dropped.
         */
        fun build() = SdkConfig(initCallback)
    }
}
