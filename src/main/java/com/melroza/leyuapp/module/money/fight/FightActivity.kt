/*
 * Runs a fight screen: it loads hero data through FightViewModel, asks the server to start a fight
 * when the start button is tapped, animates a progress dialog through a main-thread handler and
 * then shows the reward dialog. A second button plays a reward video from one of several ad
 * providers, chosen by the server's ad-type reply. A verified reward sends an ad report, and the
 * reply to that report opens the reward dialog directly. The starWar observer and the handler
 * share progress, addMoney and fightDialog. Closing a reward dialog reloads the hero data.
 */
package com.melroza.leyuapp.module.money.fight

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.config.AppConfig
import app.ads.listener.AdCallback
import app.ads.baidu.RewardVideoManager
import ads.csj.RewardVideoAdManager
import app.ads.beta.BetaRewardAd
import app.ads.huawei.HuaweiRewardAd
import app.ads.kuaishou.KsRewardAd
import ads.manager.AdPermissions
import ads.manager.FullScreenAd
import ads.manager.RewardAdManager
import app.ads.alpha.AlphaRewardAd
import ads.xiaomi.RewardAds
import app.ui.dialog.CircleProgressDialog
import app.ui.dialog.FightRewardDialog
import app.media.share.GuideHelper
import app.media.share.Logger
import app.media.share.Throttle
import lib.common.base.CommonUtils
import lib.common.base.callback.DelayAction
import lib.common.base.toast.ToastUtils

import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melroza.leyuapp.base.BaseActivity
import com.melroza.leyuapp.bean.AdvTypeBean
import com.melroza.leyuapp.bean.StarWarBean
import com.melroza.leyuapp.bean.ThreeWarBean
import com.melroza.leyuapp.bean.WarHeroBean
import com.melroza.leyuapp.databinding.ActivityFightBinding
import com.melroza.leyuapp.module.me.coin.GoldCoinActivity
import com.melroza.leyuapp.module.money.get.GetHeroActivity
import com.melroza.leyuapp.module.welcome.AdvViewModel
import com.melroza.leyuapp.widget.CommonDoubleDialog
import com.melroza.sleephelper.R

class FightActivity : BaseActivity() {
    lateinit var binding: ActivityFightBinding
    lateinit var viewModel: FightViewModel
    lateinit var viewModelAdv: AdvViewModel
    lateinit var fightDialog: CircleProgressDialog
    /**
     * Next value drawn in the progress dialog; it is reset to 0 for each fight and the handler
     * advances it from 0 to maxProgress inclusive.
     */
    private var progress = 0
    val maxProgress = 100
    /**
     * Reward amount for FightRewardDialog, taken from the latest starWar or threeWar reply; the
     * handler reads it only when the animation ends.
     */
    var addMoney = "0.00"

    /**
     * Message 1 draws one step and posts itself again after 20 ms while progress <= 100, so 101
     * steps (0..100) take about 2 s after the first 200 ms delay. When progress reaches 101,
     * message 2 follows 500 ms later and swaps the progress dialog for the reward dialog.
     */
    val progressHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) { // 更新进度的消息
                if (progress <= maxProgress) {
                    fightDialog.setProgress(progress)
                    progress++
                    sendEmptyMessageDelayed(1, 20) // 再次安排定时任务
                } else {
                    fightDialog.setMessage("战斗结束")
                    sendEmptyMessageDelayed(2, 500)
                }
            } else if (msg.what == 2) {
                fightDialog.dismiss()
                // Closing the reward dialog requests hero data again, so the hero views are filled
                // from a fresh reply.
                val dialog = FightRewardDialog(this@FightActivity, addMoney)
                dialog.setListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        loadHeroInfo()
                        dialog.dismiss()
                    }
                })
                dialog.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fight)
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(
                application
            )
        )[FightViewModel::class.java]
        // A second ViewModel holds the ad-type request and the ad event reporting, apart from the
        // fight requests.
        viewModelAdv = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(
                application
            )
        )[AdvViewModel::class.java]
        // Observers are registered before the first hero request is sent.
        setupViews()
        loadHeroInfo()
        observeEventBus()
        // Ads are prepared only when launchCount is exactly 1. In every other case this file never
        // sets RewardAdManager.currentAd, so the three-hit button shows the loading toast and only
        // retries the request.
        if (AppConfig.launchCount == 1) {
            AdPermissions.initSecondaryAds(this)
            // initAds runs one second after initSecondaryAds has been called.
            CommonUtils.postDelayed(1000, object : DelayAction {
                override fun run() {
                    initAds()
                }
            })
        }
    }

    /**
     * Registers the shared ad callback, then the ad-type observer, and then sends the first
     * ad-type request; later requests come from reloadVideoAd.
     */
    fun initAds() {
        // One callback serves every provider. click and reward track the current playback and are
        // cleared when it closes or fails, so the next video starts from 0.
        RewardAdManager.initAll(this, object : AdCallback {
            var click = 0
            var reward = 0
            override fun onAdClick(adType: Int) {
                click = 1
            }

            // Reports the finished playback with the reward and click flags it gathered, for
            // example reward 1 and click 0 for a video watched but not clicked, then asks for the
            // next ad type.
            override fun onAdClosed(adType: Int, ecpm: String) {
                viewModelAdv!!.reportAdvEvent(adType, reward, click, null, 1, ecpm, 1)
                if (reward == 0) {
                    ToastUtils.show("未获得奖励")
                }
                reward = 0
                click = 0
                reloadVideoAd()
            }

            // A verified reward sends the ad report, and its reply reaches threeWar and opens the
            // reward dialog. click is sent as it stands at this moment, so a click made after
            // verification appears only in the close report.
            override fun onRewardVerified(adType: Int, isReward: Boolean) {
                if (isReward) {
                    reward = 1
                    viewModel.submitAdReport(adType, click, null)
                }
            }

            // A load failure is reported with zero reward and click, and the error text takes the
            // place of ecpm. No new ad type is requested, so the retry waits for the next tap on
            // the three-hit button.
            override fun onAdFailed(adType: Int, errorCode: String, msg: String?) {
                viewModelAdv!!.reportAdvEvent(
                    adType,
                    0,
                    0,
                    null,
                    0,
                    "加载错误：$errorCode-$msg",
                    1
                )
                reward = 0
                click = 0
                reloadVideoAd(false)
            }

            // A playback error is reported the same way as a load failure, but it does request a
            // new ad type after 500 ms.
            override fun onAdError(adType: Int, errorCode: String, msg: String) {
                viewModelAdv!!.reportAdvEvent(
                    adType,
                    0,
                    0,
                    null,
                    0,
                    "播放错误：$errorCode-$msg",
                    1
                )
                reward = 0
                click = 0
                ToastUtils.show("加载中，请稍后再试")
                reloadVideoAd()
            }
        })
        // Maps the server's advType code to a provider, and uses that provider only if
        // RewardAdManager.adList contains it. For example, advType 2 with adStatus 1 selects
        // RewardVideoAdManager, makes it currentAd and loads it. Codes outside 1..8 leave
        // fullScreenAd null and show the -1 toast.
        viewModelAdv.advTypeData.observe(this, object : Observer<AdvTypeBean> {
            override fun onChanged(advTypeBean: AdvTypeBean) {
                if (advTypeBean.statusCode == 200) {
                    if (advTypeBean.data!!.adStatus == 1) {  //广告开启
                        var fullScreenAd: FullScreenAd? = null
                        when (advTypeBean.data!!.advType) {
                            1 -> fullScreenAd = RewardVideoManager
                            2 -> fullScreenAd = RewardVideoAdManager
                            3 -> fullScreenAd = app.tencent.ad.RewardVideoManager
                            4 -> fullScreenAd = RewardAds
                            5 -> fullScreenAd = KsRewardAd
                            6 -> fullScreenAd = AlphaRewardAd
                            7 -> fullScreenAd = HuaweiRewardAd
                            8 -> fullScreenAd = BetaRewardAd
                        }
                        if (fullScreenAd != null && RewardAdManager.adList.contains(fullScreenAd)) {
                            RewardAdManager.currentAd = fullScreenAd
                            RewardAdManager.loadCurrentAd()
                        } else {
                            ToastUtils.show("暂无视频资源，请稍后再试(-1)")
                        }
                    } else if (advTypeBean.data!!.adStatus == 0) { //广告未开启
                        val doubleDialog = CommonDoubleDialog(this@FightActivity)
                        doubleDialog.setListener(object : CommonDoubleDialog.ClickListener {
                            override fun onClick(view: View) {
                                LiveEventBus.get<String>(AppConfig.gotoMeKey).post(AppConfig.gotoMeKey)
                                finish()
                            }
                        })
                        doubleDialog.setTitle("今日奖励视频已达上限")
                        doubleDialog.setContent("是否去完成其它任务领贝壳")
                        doubleDialog.setBtnText("确定")
                        doubleDialog.show()
                    } else {
                        // Any other adStatus shows the server message with the code in brackets.
                        ToastUtils.show(advTypeBean.message + "(" + advTypeBean.data!!.adStatus + ")")
                    }
                } else {
                    // Uses ?. here because a reply that is not 200 may carry no data.
                    ToastUtils.show(advTypeBean.message + "(" + advTypeBean.data?.adStatus + ")")
                }
            }
        })
        // A failed ad-type request only shows a toast; no new request follows.
        viewModelAdv.errorMessage.observe(this, VideoLoadFailObserver())
        viewModelAdv.requestAdvType(1)
    }

    /**
     * Clearing currentAd makes the ad button show the loading toast until a new ad is set. With
     * requestNext, the ad type is requested again after 500 ms.
     */
    fun reloadVideoAd(requestNext: Boolean = true) {
        RewardAdManager.currentAd = null
        if (requestNext) {
            CommonUtils.postDelayed(500, object : DelayAction {
                override fun run() {
                    viewModelAdv.requestAdvType(1)
                }
            })
        }
    }

    fun loadHeroInfo() {
        viewModel.loadHeroData()
    }

    /**
     * Each noticeGuide2Key event shows the second guide anchored on the three-hit button. The
     * guide's tap does the same as the button, but without the throttle or the permission request.
     */
    fun observeEventBus() {
        LiveEventBus.get(AppConfig.noticeGuide2Key, String::class.java)
            .observe(this, object : Observer<String?> {
                override fun onChanged(value: String?) {
                    GuideHelper.showSecondGuide(
                        this@FightActivity,
                        binding!!.llFightContinuousBtn, object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                if (RewardAdManager.currentAd != null) {
                                    RewardAdManager.showCurrentAd()
                                } else {
                                    ToastUtils.show("视频资源获取中，请稍后")
                                    reloadVideoAd()
                                }
                            }
                        })
                }
            })
    }

    fun setupViews() {
        // With launchCount 0 the three-hit button is hidden, although its listener is still
        // attached once hero data arrives.
        if (AppConfig.launchCount == 0) {
            binding!!.llFightContinuousBtn.visibility = View.GONE
        }
        binding!!.btnFightBack.setOnClickListener {
            finish()
        }
        binding!!.tvFightCashRefer.setOnClickListener {
            val intent = Intent()
            intent.setClass(this@FightActivity, GoldCoinActivity::class.java)
            startActivity(intent)
        }
        binding!!.tvFightHeroRefer.setOnClickListener {
            val intent = Intent()
            intent.setClass(this@FightActivity, GetHeroActivity::class.java)
            startActivity(intent)
        }
        // The start and three-hit listeners are attached only inside this observer, so both
        // buttons do nothing until the first hero reply arrives; each later reply attaches them
        // again. The hero image is loaded only when heroImg is not null.
        viewModel.warHero.observe(this, object : Observer<WarHeroBean?> {
            override fun onChanged(warHeroBean: WarHeroBean?) {
                if (warHeroBean!!.data!!.heroImg != null) {
                    Glide.with(this@FightActivity)
                        .load(warHeroBean.data!!.heroImg)
                        .into(binding!!.ivFightHero)
                }
                binding!!.tvFightMyName.setText(warHeroBean.data!!.name)
                binding!!.tvFightCashRefer.setText(warHeroBean.data!!.tiqu)
                binding!!.tvFightHeroRefer.setText(warHeroBean.data!!.heroTip)

                binding!!.btnFightStart.setOnClickListener {
                    viewModel.loadStarWar()
                }
                binding!!.llFightContinuousBtn.setOnClickListener {
                    // Taps that come too fast are dropped before the permission request or
                    // playback.
                    if (Throttle.isFastClick()) {
                        return@setOnClickListener
                    }
                    Logger.info("yzmhand", "点击了三连击")
                    AdPermissions.requestPermissions(this@FightActivity)
                    if (RewardAdManager.currentAd != null) {
                        RewardAdManager.showCurrentAd()
                    } else {
                        ToastUtils.show("视频资源获取中，请稍后")
                        reloadVideoAd()
                    }
                }
            }
        })
        // A failed hero load shows a toast and closes the activity two seconds later.
        viewModel.heroError.observe(this, object : Observer<String?> {
            override fun onChanged(value: String?) {
                ToastUtils.show("获取战斗信息失败，请稍后再试")
                CommonUtils.postDelayed(2000, object : DelayAction {
                    override fun run() {
                        finish()
                    }
                })
            }
        })
        viewModel.starWar.observe(this, object : Observer<StarWarBean?> {
            override fun onChanged(starWarBean: StarWarBean?) {
                // warCode 1 starts the animation, and the reward waits in addMoney until message 2
                // arrives. Any other code shows the message with the code in brackets.
                if (starWarBean!!.data!!.warCode == 1) {
                    addMoney = starWarBean.data!!.add_money
                    progress = 0
                    // A fight still running (a second quick tap) ends first, so one dialog and one
                    // chain of messages remain.
                    progressHandler.removeCallbacksAndMessages(null)
                    if (this@FightActivity::fightDialog.isInitialized) fightDialog.dismiss()
                    fightDialog =
                        CircleProgressDialog(this@FightActivity)
                    fightDialog.setMaxProgress(maxProgress)
                    fightDialog.setMessage("战斗中...")
                    fightDialog.show()
                    scheduleProgress()
                } else {
                    ToastUtils.show(starWarBean.message + "(" + starWarBean.data!!.warCode + ")")
                }
            }
        })
        viewModel.fightError.observe(this, FightFailObserver())
        // An ad report reply skips the animation and opens the reward dialog at once.
        viewModel.threeWar.observe(this, object : Observer<ThreeWarBean?> {
            override fun onChanged(threeWarBean: ThreeWarBean?) {
                if (threeWarBean!!.data!!.warCode == 1) {
                    addMoney = threeWarBean.data!!.add_money
                    val dialog = FightRewardDialog(this@FightActivity, addMoney)
                    dialog.setListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            loadHeroInfo()
                            dialog.dismiss()
                        }
                    })
                    dialog.show()
                } else {
                    ToastUtils.show(threeWarBean.message + "(" + threeWarBean.data!!.warCode + ")")
                }
            }
        })
        viewModel.threeWarFailure.observe(this, ThreeWarErrorObserver())
    }

    fun scheduleProgress() {
        // Only the first step waits 200 ms; the handler posts each later step after 20 ms.
        progressHandler.sendEmptyMessageDelayed(1, 200) // 200ms 后开始第一次更新
    }

    /**
     * These observers are nested rather than inner classes, so they hold no reference to the
     * activity; they only show a toast.
     */
    internal class ThreeWarErrorObserver : Observer<String?> {
        override fun onChanged(error: String?) {
            ToastUtils.show("三连击错误：$error")
        }
    }

    internal class FightFailObserver : Observer<String?> {
        override fun onChanged(value: String?) {
            ToastUtils.show("战斗失败，请稍后再试")
        }
    }

    internal class VideoLoadFailObserver : Observer<String?> {
        override fun onChanged(value: String?) {
            ToastUtils.show("获取视频失败，请稍后再试")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the fight animation, and releases the ad providers set up through RewardAdManager.
        progressHandler.removeCallbacksAndMessages(null)
        RewardAdManager.destroyAll()
    }
}
