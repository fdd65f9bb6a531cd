/*
 * Central registry for rewarded video ads across ad networks. initAll gives each manager the same
 * activity and AdCallback, so every network reports to one listener, unless launchCount is 0, in
 * which case it returns before setting up any of them. Callers then pick currentAd and drive it
 * through loadCurrentAd and showCurrentAd.
 */
package ads.manager

import ads.csj.RewardVideoAdManager
import android.app.Activity
import app.ads.alpha.AlphaRewardAd
import app.ads.baidu.RewardVideoManager
import app.ads.beta.BetaRewardAd
import app.ads.huawei.HuaweiRewardAd
import app.ads.kuaishou.KsRewardAd
import app.ads.listener.AdCallback
import ads.xiaomi.RewardAds
import app.config.AppConfig
import app.media.share.DeviceBrand
import lib.common.base.toast.ToastUtils
import app.tencent.ad.RewardVideoManager as TencentRewardVideoManager

object RewardAdManager {
    /**
     * Because this is a set, repeated initAll calls add each brand-specific manager at most once,
     * and destroyAll reaches every member added.
     */
    val adList: MutableSet<FullScreenAd> = mutableSetOf(
        RewardVideoManager,
        RewardVideoAdManager,
        TencentRewardVideoManager,
        KsRewardAd,
        BetaRewardAd,
        AlphaRewardAd
    )
    var currentAd: FullScreenAd? = null

    fun initAll(activity: Activity, callback: AdCallback) {
        if (AppConfig.launchCount == 0) return

        RewardVideoManager.init(activity, "", callback)
        RewardVideoAdManager.init(activity, "", callback)
        TencentRewardVideoManager.init(activity, "", callback)
        KsRewardAd.prepare(activity, "0", callback)
        BetaRewardAd.init(activity, "", callback)
        AlphaRewardAd.init(activity, "", callback)
        if (DeviceBrand.isXiaomiDevice()) {
            adList.add(RewardAds)
            RewardAds.init(activity, "", callback)
        }
        if (DeviceBrand.isHuaweiFamily()) {
            adList.add(HuaweiRewardAd)
            HuaweiRewardAd.prepare(activity, "", callback)
        }
    }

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

    /**
     * A null currentAd shows a loading toast instead of failing; choosing currentAd is left to the
     * caller.
     */
    fun showCurrentAd() {
        currentAd?.show() ?: run {
            ToastUtils.show("资源加载中，请稍后")
        }
    }
}
