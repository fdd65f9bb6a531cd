// Stand-in for the CSJ ad SDK's com.bytedance.sdk.openadsdk.TTAdConfig (SDK settings).
package com.bytedance.sdk.openadsdk

class TTAdConfig {

    class Builder {
        fun appId(appId: String) = this
        fun appName(appName: String) = this
        fun useTextureView(use: Boolean) = this
        fun titleBarTheme(theme: Int) = this
        fun allowShowNotify(allow: Boolean) = this
        fun debug(debug: Boolean) = this
        fun directDownloadNetworkType(vararg types: Int) = this
        fun supportMultiProcess(support: Boolean) = this
        /**
         * Drops every setting above; a real build keeps them.
         */
        fun build() = TTAdConfig()
    }
}
