// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsVideoPlayConfig.
package com.kwad.sdk.api

class KsVideoPlayConfig {

    class Builder {
        fun videoSoundEnable(enable: Boolean) = this
        fun build() = KsVideoPlayConfig()
    }
}
