// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.model.SplashAdExtraData.
package com.kwad.sdk.api.model

class SplashAdExtraData {
    fun setDisableShakeStatus(disable: Boolean) {}
}
