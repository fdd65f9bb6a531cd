// Stand-in for the CSJ ad SDK's com.bytedance.sdk.openadsdk.TTAdConfig: keeps the app id and name.
package com.bytedance.sdk.openadsdk

class TTAdConfig(private val appId: String, private val appName: String) {

    class Builder {
        private var appId = ""
        private var appName = ""

        fun appId(appId: String) = apply { this.appId = appId }
        fun appName(appName: String) = apply { this.appName = appName }
        fun useTextureView(use: Boolean) = this
        fun titleBarTheme(theme: Int) = this
        fun allowShowNotify(allow: Boolean) = this
        fun debug(debug: Boolean) = this
        fun directDownloadNetworkType(vararg types: Int) = this
        fun supportMultiProcess(support: Boolean) = this
        fun build() = TTAdConfig(appId, appName)
    }
}
