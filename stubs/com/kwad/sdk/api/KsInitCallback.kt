// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsInitCallback.
package com.kwad.sdk.api

interface KsInitCallback {
    fun onSuccess()
    fun onFail(code: Int, message: String?)
}
