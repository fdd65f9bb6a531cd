// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsScene (ad position request).
package com.kwad.sdk.api

import com.kwad.sdk.api.model.SplashAdExtraData

class KsScene {

    class Builder(posId: Long) {
        fun screenOrientation(orientation: Int) = this
        fun setSplashExtraData(data: SplashAdExtraData) = this
        /**
         * Keeps neither posId nor any setting.
         */
        fun build() = KsScene()
    }
}
