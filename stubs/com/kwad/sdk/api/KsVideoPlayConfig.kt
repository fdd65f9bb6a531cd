// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsVideoPlayConfig.
package com.kwad.sdk.api

class KsVideoPlayConfig(private val videoSoundEnable: Boolean) {

    class Builder {
        private var videoSoundEnable = false

        fun videoSoundEnable(enable: Boolean) = apply { videoSoundEnable = enable }
        fun build() = KsVideoPlayConfig(videoSoundEnable)
    }
}
