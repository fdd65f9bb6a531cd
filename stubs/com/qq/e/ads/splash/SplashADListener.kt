// Stand-in for the GDT ad SDK's com.qq.e.ads.splash.SplashADListener.
package com.qq.e.ads.splash

import com.qq.e.comm.util.AdError

interface SplashADListener {
    fun onADDismissed()
    fun onNoAD(error: AdError?)
    fun onADLoaded(expireTimestamp: Long)
    fun onADPresent()
    fun onADTick(time: Long)
    fun onADClicked()
    fun onADExposure()
}
