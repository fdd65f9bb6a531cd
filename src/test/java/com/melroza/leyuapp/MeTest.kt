/*
 * Covers the Me page of MainActivity and the activities it opens, under Robolectric against
 * BackendServer, which setUp starts and tearDown stops. setUp also stores consent under
 * privacyAndUserKey and sets launchCount to 1, the state in which the Me page shows all its rows,
 * and each test then signs up its own user. Screens load asynchronously, so assertions wait with
 * waitFor until a text, a visibility or a toast arrives, and row taps are checked through the next
 * intent the shadow activity recorded. Dialog buttons go through clickDialog, which idles the main
 * looper so the tap has taken effect before the test reads storage or intents.
 */
package com.melroza.leyuapp

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.config.AppConfig
import app.media.share.SpUtils
import app.media.share.WeChatHelper
import backend.BackendServer
import com.google.gson.JsonParser
import com.lzy.okgo.OkGo
import com.melroza.leyuapp.module.login.LoginActivity
import com.melroza.leyuapp.module.me.coin.GoldCoinActivity
import com.melroza.leyuapp.module.me.profit.ProfitActivity
import com.melroza.leyuapp.module.me.setting.SettingActivity
import com.melroza.leyuapp.module.me.withdraw.WithdrawActivity
import com.melroza.leyuapp.module.welcome.RichTextActivity
import com.melroza.sleephelper.R
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The Me page and the screens it opens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MeTest {

    @Before
    fun setUp() {
        BackendServer.start()
        AppConfig.launchCount = 1
        // The logout test checks that logging out clears this flag again.
        SpUtils.putBoolean(AppConfig.privacyAndUserKey, true)
    }

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun mePageShowsUserInfoAndRowsOpenTheirScreens() {
        signUp("me")
        val activity = openMePage()
        // The nickname begins with the name passed to signUp once the user info has arrived.
        waitFor { text(activity, R.id.tv_me_nickname).startsWith("me") }
        // The referral code follows a fixed prefix and is an R followed by digits.
        assertTrue(text(activity, R.id.tv_me_referral_code).matches(Regex("我的邀请码:R\\d+")))

        val rows = listOf(
            R.id.ll_me_gold_coin to GoldCoinActivity::class.java, R.id.ll_me_profit to ProfitActivity::class.java,
            R.id.ll_me_withdraw to WithdrawActivity::class.java, R.id.ll_me_setting to SettingActivity::class.java,
            R.id.ll_me_introduce to RichTextActivity::class.java
        )
        // Each tap starts one activity, and nextStartedActivity takes it off the queue, so the
        // list keeps tap order.
        val opened = rows.map { (row, _) ->
            activity.findViewById<View>(row).performClick()
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(rows.map { it.second.name }, opened.map { it.component!!.className })
        // The introduce row opens RichTextActivity on article 1500.
        assertEquals("1500", opened.last().getStringExtra(RichTextActivity.articleIdExtraKey))
    }

    @Test
    fun mePageCrossAppRowsOfferDownloadAndLaunchCountZeroHidesSignIn() {
        signUp("rows")
        val activity = openMePage()
        // The config fetched by the white-noise page posts the event the Me page listens to.
        waitFor { text(activity, R.id.tv_go_leyuapp) == "去下载领贝壳" }
        assertEquals("去下载领贝壳", text(activity, R.id.tv_go_zilv))
        activity.findViewById<View>(R.id.ll_me_zilv).performClick()
        val download = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        // The download link points at the local backend's port.
        assertEquals("http://localhost:18080/download/selfcontrol", download.dataString)

        // launchCount is read when the page opens, so a new activity is needed to see its effect.
        AppConfig.launchCount = 0
        val hidden = openMePage()
        waitFor { hidden.findViewById<View>(R.id.ll_me_sign).visibility == View.GONE }
        for (row in listOf(R.id.ll_me_introduce, R.id.ll_me_zilv, R.id.ll_me_leyuapp)) {
            assertEquals(View.GONE, hidden.findViewById<View>(row).visibility)
        }
    }

    @Test
    fun profitRecordsListRewardsAndEmptyListShowsPlaceholder() {
        signUp("profit")
        val activity = Robolectric.buildActivity(ProfitActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_profit_record)
        // The only record is the new-user reward that every sign-up gets.
        waitFor { list.adapter!!.itemCount == 1 }
        val row = itemView(list, 0)
        assertEquals("新人奖励", text(row, R.id.tv_profit_record_name))
        assertEquals("+1.00", text(row, R.id.tv_profit_record_money))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_profit_record_empty).visibility)

        // Every user of the stand-in starts with the new-user reward, so a user without records
        // is one whose reply lists none.
        val okGo = OkGo.getInstance()
        // The OkGo client is replaced with one whose interceptor swaps each reply's data for an
        // empty array, so requests made after this point see no records.
        okGo.setOkHttpClient(okGo.okHttpClient.newBuilder().addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            val json = JsonParser.parseString(response.body!!.string()).asJsonObject
            json.add("data", com.google.gson.JsonArray())
            // string() consumes the body, so a new body with the same content type is built from
            // the edited JSON.
            response.newBuilder().body(json.toString().toResponseBody(response.body!!.contentType())).build()
        }.build())
        val empty = Robolectric.buildActivity(ProfitActivity::class.java).setup().get()
        waitFor { empty.findViewById<View>(R.id.ll_profit_record_empty).visibility == View.VISIBLE }
        // With no rows, the list hides and the placeholder shows instead.
        assertEquals(View.GONE, empty.findViewById<View>(R.id.rv_profit_record).visibility)
    }

    @Test
    fun withdrawRecordsOfUserWithoutDrawsShowPlaceholder() {
        signUp("withdraw")
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        val empty = activity.findViewById<View>(R.id.ll_withdraw_record_empty)
        // A new user has no exchange records, so the placeholder appears.
        waitFor { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rv_withdraw_record).visibility)
    }

    @Test
    fun screensShowTheirToastWhenServerIsDown() {
        signUp("down")
        // The server stops after sign-up, so the user holds a token but every request fails.
        BackendServer.stop()
        val screens = listOf(
            ProfitActivity::class.java to "贝壳记录获取失败，请稍后再试",
            WithdrawActivity::class.java to "兑换记录获取失败，请稍后再试",
            SettingActivity::class.java to "信息获取失败，请稍后再试",
            MainActivity::class.java to "信息获取失败，请稍后再试"
        )
        for ((screen, message) in screens) {
            // Clearing toasts keeps the previous screen's message from meeting the wait.
            ShadowToast.reset()
            val activity: Activity = Robolectric.buildActivity(screen).setup().get()
            // MainActivity loads user info only on page 2.
            if (activity is MainActivity) activity.findViewById<ViewPager>(R.id.vp).currentItem = 2
            waitFor { ShadowToast.getTextOfLatestToast() == message }
        }
    }

    @Test
    fun goldCoinWithoutHeroesOffersNothingAndRefusesZero() {
        signUp("nohero")
        val activity = Robolectric.buildActivity(GoldCoinActivity::class.java).setup().get()
        // With no heroes the tip shows zero and the percent list stays empty.
        waitFor { text(activity, R.id.tv_gold_coin_tip) == "拥有0个英雄，可兑换余额的0%" }
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_gold_coin_percent).adapter!!.itemCount)

        // Finishing on the keypad with nothing entered raises a toast and leaves the balance at
        // 1.00.
        activity.findViewById<View>(R.id.nk_gold_coin).findViewById<View>(R.id.keyborad_finish).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "请输入兑换数量" }
        assertEquals("1.00", text(activity, R.id.tv_gold_coin_balance))
    }

    @Test
    fun settingsLogoutClearsStorageAndOpensLogin() {
        signUp("logout")
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // 1.00 is the new-user reward, and seeing it means the settings info has loaded.
        waitFor { text(activity, R.id.tv_setting_coin) == "1.00" }
        assertTrue(text(activity, R.id.tv_setting_nickname).startsWith("logout"))

        activity.findViewById<View>(R.id.setting_logout).performClick()
        // Confirming the logout dialog opens login, empties the token and clears consent.
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("", SpUtils.getString(AppConfig.tokenKey))
        assertFalse(SpUtils.getBoolean(AppConfig.privacyAndUserKey, false))
    }

    @Test
    fun settingsCancelKeepsLoginAndRowsOpenTheirScreens() {
        signUp("rules")
        val token = SpUtils.getString(AppConfig.tokenKey)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Waiting for the bind text makes sure the info has loaded before any row is tapped.
        waitFor { text(activity, R.id.tv_setting_bind) == "去绑定" }

        // Cancelling both the logout and the unregister dialogs leaves the token as it was.
        for (row in listOf(R.id.setting_logout, R.id.setting_unregister)) {
            activity.findViewById<View>(row).performClick()
            clickDialog(DialogInterface.BUTTON_NEGATIVE)
        }
        assertEquals(token, SpUtils.getString(AppConfig.tokenKey))

        // An unbound WeChat account is asked for real-name approval, which needs WeChat installed.
        WeChatHelper.init(activity) // as WelcomeActivity does on every start once consent is stored
        // Confirming the bind dialog ends in the toast, since no WeChat is installed.
        activity.findViewById<View>(R.id.setting_bind).performClick()
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals("请安装最新版微信APP", ShadowToast.getTextOfLatestToast())

        val rows = listOf(R.id.setting_profit, R.id.setting_gold_coin, R.id.setting_agreement, R.id.setting_privacy)
        // Of the four rows, the first two open activities and the last two open RichTextActivity
        // with article ids 994 and 993.
        val opened = rows.map {
            activity.findViewById<View>(it).performClick()
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(listOf(ProfitActivity::class.java.name, GoldCoinActivity::class.java.name),
            opened.take(2).map { it.component!!.className })
        assertEquals(listOf("994", "993"), opened.drop(2).map { it.getStringExtra(RichTextActivity.articleIdExtraKey) })
        // No row started more than one activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /**
     * Switches to page 2 without waiting; callers wait for the content themselves.
     */
    private fun openMePage(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<ViewPager>(R.id.vp).currentItem = 2
        return activity
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Taps a button of the latest dialog; the dialog hands the tap on through the main looper. */
    private fun clickDialog(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Lays the list out first, because holders exist only for laid-out rows.
     */
    private fun itemView(list: RecyclerView, position: Int): View {
        layOut(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
