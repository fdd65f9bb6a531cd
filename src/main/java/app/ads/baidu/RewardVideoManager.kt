/*
 * Wraps one Baidu RewardVideoAd behind the FullScreenAd interface and forwards its events to an
 * AdCallback. The calls must run in the order init, load, show; destroy drops the ad and the
 * callback, so the cycle starts again with init. The ad and the callback live in fields of this
 * singleton, so only one reward video is tracked at a time. The listener reads the current
 * callback each time an event fires, and every forwarded event carries type 1.
 */
package app.ads.baidu

import android.app.Activity
import app.ads.listener.AdCallback
import ads.manager.FullScreenAd
import app.config.AppConfig
import app.media.share.Logger
import app.media.share.SpUtils
import com.baidu.mobads.sdk.api.RewardVideoAd

/**
 * 百度激励视频广告管理类
 *
 * 功能：
 * - 加载激励视频广告
 * - 展示激励视频广告
 * - 处理奖励验证
 * - 广告状态回调
 */
object RewardVideoManager : FullScreenAd {

    /**
     * Holds one ad and one callback at a time; each init replaces both.
     */
    private var rewardVideoAd: RewardVideoAd? = null
    private var callback: AdCallback? = null

    /**
     * 创建激励视频广告
     *
     * @param activity 用于加载广告的 Activity
     * @param codeId 广告代码位 ID
     * @param callback 广告回调
     */
    fun init(activity: Activity, codeId: String, callback: AdCallback) {
        this.callback = callback
        // Joins the stored user id and the current time in milliseconds as text, e.g. "u42" and
        // 12345 give "u4212345", so each init sends a different id.
        val userId = SpUtils.getString(AppConfig.userIdKey) + System.currentTimeMillis()

        // The listener keeps no callback of its own; if a later init replaces callback before this
        // ad's events arrive, those events go to the new callback.
        rewardVideoAd = RewardVideoAd(activity, codeId, RewardVideoListener())
        rewardVideoAd?.setUserId(userId)
    }

    /**
     * 展示激励视频广告，未就绪时回调错误
     */
    override fun show() {
        // Requires init first; after destroy() the !! here and in load() throws.
        if (rewardVideoAd!!.isReady) {
            rewardVideoAd!!.setShowDialogOnSkip(true)
            rewardVideoAd!!.show()
        } else {
            callback?.onAdError(1, "baidu-showError", "errorMsg:加载后不可用")
        }
    }

    /**
     * 释放资源，清除引用
     */
    override fun destroy() {
        // After this, load() and show() need a new init call.
        rewardVideoAd = null
        callback = null
    }

    /**
     * 加载激励视频广告
     */
    override fun load() {
        rewardVideoAd!!.load()
    }

    /**
     * 百度激励视频广告监听器实现
     */
    private class RewardVideoListener : RewardVideoAd.RewardVideoAdListener {

        /**
         * 视频广告素材缓存失败
         */
        override fun onVideoDownloadFailed() {
            Logger.info("AdsLog", "baidu-onVideoDownloadFailed")
            // A cache failure takes the same onAdFailed path as an SDK load failure and is told
            // apart only by its error code.
            callback?.onAdFailed(1, "baidu-onVideoDownloadFailed", "baidu-视频缓存失败")
        }

        /**
         * 视频广告素材缓存成功
         */
        override fun onVideoDownloadSuccess() {
            Logger.info("AdsLog", "baidu-onVideoDownloadSuccess")
        }

        /**
         * 视频广告播放完毕
         */
        override fun playCompletion() {
            Logger.info("AdsLog", "baidu-playCompletion")
        }

        /**
         * 奖励验证回调
         */
        override fun onRewardVerify(rewardVerify: Boolean) {
            Logger.info("AdsLog", "baidu-onRewardVerify-$rewardVerify")
            callback?.onRewardVerified(1, rewardVerify)
        }

        /**
         * 广告关闭
         */
        override fun onAdClose(playScale: Float) {
            Logger.info("AdsLog", "baidu-onAdClose-$playScale")
            // e.g. a playScale of 0.5 reaches the callback as the message "playScale:0.5".
            callback?.onAdClosed(1, "playScale:$playScale")
        }

        override fun onAdFailed(reason: String?) {
            Logger.info("AdsLog", "baidu-onAdFailed-$reason")
            callback?.onAdFailed(1, "baidu-onAdFailed", reason)
        }

        override fun onAdLoaded() {
            // Load success is only logged and callback.onAdLoaded is not called, so show() checks
            // isReady instead.
            Logger.info("AdsLog", "baidu-onAdLoaded")
        }

        override fun onAdShow() {
            Logger.info("AdsLog", "baidu-onAdShow")
        }

        override fun onAdSkip(playScale: Float) {
            Logger.info("AdsLog", "baidu-onAdSkip-$playScale")
        }

        override fun onAdClick() {
            Logger.info("AdsLog", "baidu-onAdClick")
            callback?.onAdClick(1)
        }
    }
}
