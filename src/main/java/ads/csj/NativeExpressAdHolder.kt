/*
 * Holds one shared native express ad so destroyAd can release it later.
 */
package ads.csj

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

object NativeExpressAdHolder {

    var nativeAd: TTNativeExpressAd? = null

    fun destroyAd() {
        nativeAd?.destroy()
    }
}
