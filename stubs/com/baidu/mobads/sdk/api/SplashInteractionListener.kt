// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.SplashInteractionListener.
package com.baidu.mobads.sdk.api

interface SplashInteractionListener {
    fun onAdPresent()
    fun onAdClick()
    fun onAdDismissed()
    fun onAdFailed(reason: String)
    fun onADLoaded()
    fun onAdCacheFailed()
    fun onAdExposed()
    fun onAdSkip()
    fun onLpClosed()
    fun onAdCacheSuccess()
}
