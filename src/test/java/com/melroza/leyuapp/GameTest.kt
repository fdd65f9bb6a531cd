/*
 * Plays the game screens end to end under Robolectric against BackendServer. It covers the money
 * page and its hero list, recruiting, fights with their progress and reward dialogs, and reward-ad
 * triple attacks with their daily cap. Each test signs up a fresh user, optionally recruits hero
 * 1, then drives activities through their lifecycle and checks texts, dialogs, toasts and
 * balances. Shared state is reset in setUp so tests do not carry over into each other: the server,
 * launchCount and the current reward ad.
 */
package com.melroza.leyuapp

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ads.csj.RewardVideoAdManager
import ads.manager.RewardAdManager
import app.ads.baidu.RewardVideoManager
import app.ads.kuaishou.KsRewardAd
import app.config.AppConfig
import app.network.ApiPaths
import app.tencent.ad.RewardVideoManager as TencentRewardVideoManager
import app.ui.dialog.CircleProgressDialog
import app.ui.dialog.FightRewardDialog
import backend.BackendServer
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melroza.leyuapp.module.me.coin.GoldCoinActivity
import com.melroza.leyuapp.module.money.fight.FightActivity
import com.melroza.leyuapp.module.money.get.GetHeroActivity
import com.melroza.leyuapp.widget.CommonDoubleDialog
import com.melroza.leyuapp.widget.HeroDetailDialog
import com.melroza.sleephelper.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The game: the money page, recruiting, fights and the triple attack,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class GameTest {

    @Before
    fun setUp() {
        BackendServer.start()
        // One launch makes the fight screen show the triple-attack button; the failure test sets 0
        // to hide it.
        AppConfig.launchCount = 1
        // RewardAdManager is an object, so an ad left by an earlier test would otherwise still be
        // current.
        RewardAdManager.currentAd = null
    }

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun moneyPageShowsAddEntryUntilAHeroIsRecruitedThenItsDetail() {
        logIn(withHero = false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Page 1 of the main pager holds the money page.
        main.get().findViewById<ViewPager>(R.id.vp).currentItem = 1
        val heroes = main.get().findViewById<RecyclerView>(R.id.rv_money_hero)
        // A user without heroes sees only the add entry, with the new-user balance of 1.00.
        waitFor { heroes.adapter!!.itemCount == 1 }
        assertEquals("1.00", main.get().findViewById<TextView>(R.id.tv_money_number).text.toString())
        assertEquals(listOf("招募英雄"), names(heroes))

        // The add entry opens recruiting, where nothing is owned yet.
        click(heroes, 0)
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(GetHeroActivity::class.java.name, intent.component!!.className)
        // Pausing now lets the later resume reload the list after recruiting.
        main.pause()
        val recruit = Robolectric.buildActivity(GetHeroActivity::class.java, intent).setup().get()
        waitFor { recruit.findViewById<TextView>(R.id.tv_can_title).text.toString() == "可招募英雄(5个)" }
        assertEquals("已获得英雄(0个)", recruit.findViewById<TextView>(R.id.tv_got_title).text.toString())
        assertEquals(View.GONE, recruit.findViewById<View>(R.id.rv_got_hero).visibility)
        // Recruits straight through the server; the recruit screen is then closed.
        request(ApiPaths.recruitUrl, mapOf("ip_id" to "1"))
        recruit.finish()

        // Back on the page, the hero comes before the add entry; its detail offers no recruiting.
        main.resume()
        waitFor { heroes.adapter!!.itemCount == 2 }
        assertEquals(listOf("青龙", "招募英雄"), names(heroes))
        click(heroes, 0)
        val detail = ShadowDialog.getLatestDialog() as HeroDetailDialog
        waitFor { detail.findViewById<TextView>(R.id.tv_hero_name)!!.text.toString() == "东方神兽·青龙" }
        // GONE means the dialog got type 1, the owned case.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btn_hero_get)!!.visibility)
    }

    @Test
    fun fightFromMoneyPageShowsProgressThenRewardAndRaisesBalance() {
        logIn(withHero = true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<ViewPager>(R.id.vp).currentItem = 1
        val balance = main.get().findViewById<TextView>(R.id.tv_money_number)
        waitFor { balance.text.toString() == "1.00" }
        main.get().findViewById<View>(R.id.btn_fight).performClick()
        // The fight button starts FightActivity; its intent is replayed into a real activity
        // below.
        val intent = shadowOf(main.get()).nextStartedActivity
        main.pause()

        val fight = Robolectric.buildActivity(FightActivity::class.java, intent).setup().get()
        waitFor { text(fight, R.id.tv_fight_my_name) == "东方神兽·青龙" }
        assertEquals("兑换比例5%", text(fight, R.id.tv_fight_cash_refer))
        fight.findViewById<View>(R.id.btn_fight_start).performClick()
        val progress = waitForDialog<CircleProgressDialog>()
        assertEquals("战斗中...", progress.findViewById<TextView>(R.id.tv_progress_msg)!!.text.toString())

        // 101 steps of 20 ms, then the reward.
        val reward = waitForDialog<FightRewardDialog>()
        assertFalse(progress.isShowing)
        // One fight pays 0.10.
        assertEquals("0.10", reward.findViewById<TextView>(R.id.tv_reward_number)!!.text.toString())
        reward.findViewById<View>(R.id.btn_reward_goon)!!.performClick()
        assertFalse(reward.isShowing)
        fight.findViewById<View>(R.id.btn_fight_back).performClick()
        assertTrue(fight.isFinishing)

        // Resuming the main screen reloads the balance: 1.00 + 0.10 = 1.10.
        main.resume()
        waitFor { balance.text.toString() == "1.10" }
    }

    @Test
    fun doubleTapRunsOneFightAndLeavingMidFightShowsNoReward() {
        logIn(withHero = true)
        val controller = Robolectric.buildActivity(FightActivity::class.java).setup()
        val fight = controller.get()
        waitFor { text(fight, R.id.tv_fight_my_name) == "东方神兽·青龙" }
        val start = fight.findViewById<View>(R.id.btn_fight_start)
        // Two taps before any reply send two fight requests.
        start.performClick()
        start.performClick()
        // Both fights are answered; one animation and one reward remain.
        waitFor { ShadowDialog.getShownDialogs().count { it is CircleProgressDialog } == 2 }
        idle(3000)
        // After three seconds both progress animations are gone, yet only one reward dialog was
        // shown.
        assertTrue(ShadowDialog.getShownDialogs().none { it is CircleProgressDialog && it.isShowing })
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is FightRewardDialog })

        ShadowDialog.getLatestDialog().dismiss()
        start.performClick()
        waitFor { ShadowDialog.getShownDialogs().count { it is CircleProgressDialog } == 3 }
        // Destroying the screen during the third fight must not show a reward, so the count stays
        // 1.
        controller.pause().stop().destroy()
        idle(3000)
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is FightRewardDialog })
    }

    @Test
    fun fightWithoutHeroIsRefusedAndItsLinksOpenRecruitAndExchange() {
        logIn(withHero = false)
        val fight = Robolectric.buildActivity(FightActivity::class.java).setup().get()
        waitFor { text(fight, R.id.tv_fight_my_name) == "暂无英雄" }

        fight.findViewById<View>(R.id.btn_fight_start).performClick()
        // The server refuses a fight without a hero with this toast, and no progress dialog opens.
        waitFor { ShadowToast.showedToast("请先招募英雄(2)") }
        assertFalse(ShadowDialog.getShownDialogs().any { it is CircleProgressDialog })

        fight.findViewById<View>(R.id.tv_fight_hero_refer).performClick()
        assertEquals(GetHeroActivity::class.java.name, shadowOf(fight).nextStartedActivity.component!!.className)
        fight.findViewById<View>(R.id.tv_fight_cash_refer).performClick()
        assertEquals(GoldCoinActivity::class.java.name, shadowOf(fight).nextStartedActivity.component!!.className)
    }

    @Test
    fun fightScreenFailuresShowTheirToastsAndNoAdButtonWithoutLaunches() {
        logIn(withHero = true)
        AppConfig.launchCount = 0
        val fight = Robolectric.buildActivity(FightActivity::class.java).setup().get()
        waitFor { text(fight, R.id.tv_fight_my_name).isNotEmpty() }
        assertEquals(View.GONE, fight.findViewById<View>(R.id.ll_fight_continuous_btn).visibility)

        // With the server stopped, the start request fails and the fight screen toasts.
        BackendServer.stop()
        fight.findViewById<View>(R.id.btn_fight_start).performClick()
        waitFor { ShadowToast.showedToast("战斗失败，请稍后再试") }

        // Opened while the server is down, the screen says so and closes 2 s later.
        val closing = Robolectric.buildActivity(FightActivity::class.java).setup().get()
        waitFor { ShadowToast.showedToast("获取战斗信息失败，请稍后再试") }
        // Not finishing yet; the close follows after 2 s of idle.
        assertFalse(closing.isFinishing)
        idle(2000)
        assertTrue(closing.isFinishing)
    }

    /** Throttle reads the Robolectric clock here, so that idling stands for the time between taps. */
    @Test
    @Config(instrumentedPackages = ["app.media.share.Throttle"])
    fun tripleAttacksGoThroughAdTypesOneToEightAndEachRewardIsStored() {
        logIn(withHero = true)
        val fight = openFightWithAd()
        // 4 and 7 need a Xiaomi or Huawei phone; 6 and 8 have no fill.
        val players = mapOf(1 to RewardVideoManager, 2 to RewardVideoAdManager, 3 to TencentRewardVideoManager, 5 to KsRewardAd)
        // The server hands out advType 1 to 8 in turn. Each round waits for the next type, lets
        // the ad load, and checks for the matching player, or for null with 4, 6, 7 and 8.
        for (type in 1..8) {
            waitFor { fight.viewModelAdv.advTypeData.value?.data?.advType == type }
            idle(1000)
            assertSame(players[type], RewardAdManager.currentAd)
            fight.findViewById<View>(R.id.ll_fight_continuous_btn).performClick()
            // Types without a player have no loaded ad, so the tap only toasts and no reward is
            // given.
            if (type !in players) {
                assertEquals("视频资源获取中，请稍后", ShadowToast.getTextOfLatestToast())
                continue
            }
            val reward = waitForDialog<FightRewardDialog>()
            // A triple attack pays 0.30.
            assertEquals("0.30", reward.findViewById<TextView>(R.id.tv_reward_number)!!.text.toString())
            reward.findViewById<View>(R.id.btn_reward_goon)!!.performClick()
            assertFalse(reward.isShowing)
        }
        assertFalse(ShadowToast.showedToast("未获得奖励"))
        // Four paid rounds, types 1, 2, 3 and 5, give 1.00 + 4 × 0.30 = 2.20.
        assertEquals("2.20", json(request(ApiPaths.heroListUrl, null))["balance"].asString)
    }

    @Test
    fun tripleAttacksPastTheDailyLimitAreRefusedThenTheCapDialogLeadsToMePage() {
        logIn(withHero = true)
        val fight = openFightWithAd()
        // The day's ten triple attacks are used up after this ad was handed out.
        repeat(10) { request(ApiPaths.adReportUrl, mapOf("advType" to "2", "click" to "0", "ecpm" to "0")) }
        fight.findViewById<View>(R.id.ll_fight_continuous_btn).performClick()
        waitFor { ShadowToast.showedToast("今日三连击次数已用完(3)") }
        assertFalse(ShadowDialog.getShownDialogs().any { it is FightRewardDialog })

        // The next ad request is turned down for the day.
        val cap = waitForDialog<CommonDoubleDialog>()
        assertEquals("今日奖励视频已达上限", cap.findViewById<TextView>(R.id.tv_common_title)!!.text.toString())
        assertEquals("确定", cap.findViewById<TextView>(R.id.btn_common_sure)!!.text.toString())
        cap.findViewById<View>(R.id.btn_common_close)!!.performClick()
        Thread.sleep(1100) // Throttle counts real time between taps.
        fight.findViewById<View>(R.id.ll_fight_continuous_btn).performClick()
        // No ad is loaded after the cap, so the tap just toasts and asks again, which brings the
        // cap dialog back.
        assertEquals("视频资源获取中，请稍后", ShadowToast.getTextOfLatestToast())

        val again = waitForDialog<CommonDoubleDialog>()
        var event: String? = null
        // Observed before the tap so that the posted gotoMe event is caught.
        LiveEventBus.get(AppConfig.gotoMeKey, String::class.java).observeForever { event = it }
        again.findViewById<View>(R.id.btn_common_sure)!!.performClick()
        // Confirming closes the fight screen and posts gotoMeKey for the Me page.
        assertTrue(fight.isFinishing)
        waitFor { event == AppConfig.gotoMeKey }
    }

    /** A fight screen whose hero has arrived and whose reward ad is loaded. */
    private fun openFightWithAd(): FightActivity {
        val fight = Robolectric.buildActivity(FightActivity::class.java).setup().get()
        // Both conditions hold: the hero name shows that the fight data arrived, and currentAd
        // shows that the reward ad loaded.
        waitFor { text(fight, R.id.tv_fight_my_name).isNotEmpty() && RewardAdManager.currentAd != null }
        return fight
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private inline fun <reified T : Dialog> waitForDialog(): T {
        // The latest dialog must be of type T and showing; earlier dialogs of that type don't
        // count.
        waitFor { ShadowDialog.getLatestDialog().let { it is T && it.isShowing } }
        return ShadowDialog.getLatestDialog() as T
    }

    private fun names(list: RecyclerView): List<String> {
        // Laid out first, since findViewHolderForAdapterPosition returns null for positions
        // without a bound view holder.
        layOut(list)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_my_hero_name).text.toString()
        }
    }

    private fun click(list: RecyclerView, position: Int) {
        layOut(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Returns the data object of a reply body.
     */
    private fun json(body: String) = JsonParser.parseString(body).asJsonObject["data"].asJsonObject

    /** Registers and logs in a new user, stores its token as LoginActivity does, and recruits the free hero. */
    private fun logIn(withHero: Boolean) {
        signUp("game")
        // When withHero is set, hero 1 is recruited through the server right after sign-up.
        if (withHero) request(ApiPaths.recruitUrl, mapOf("ip_id" to "1"))
    }
}
