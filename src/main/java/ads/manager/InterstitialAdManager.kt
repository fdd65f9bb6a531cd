/*
 * Keeps a set of full-screen ads that destroyAll tears down together, plus a currentAd chosen
 * elsewhere that loadCurrentAd loads, showing a wait toast when none is set.
 */
package ads.manager

import ads.csj.RewardVideoAdManager
import lib.common.base.toast.ToastUtils

object InterstitialAdManager {
    private val adList = mutableSetOf(
        RewardVideoAdManager
    )
    var currentAd: FullScreenAd? = null

    fun destroyAll() {
        for (ad in adList) {
            ad.destroy()
        }
    }

    fun loadCurrentAd() {
        currentAd?.load() ?: run {
            ToastUtils.show("资源请求中，请稍后")
        }
    }
}
