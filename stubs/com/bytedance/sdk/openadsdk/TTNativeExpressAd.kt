// Stand-in for the CSJ ad SDK's com.bytedance.sdk.openadsdk.TTNativeExpressAd.
package com.bytedance.sdk.openadsdk

class TTNativeExpressAd {
    /**
     * Does nothing, where the real destroy frees the ad.
     */
    fun destroy() {}
}
