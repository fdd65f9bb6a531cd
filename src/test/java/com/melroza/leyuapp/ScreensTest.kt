/*
 * Runs the app's screens in Robolectric against BackendServer and checks what reaches the user:
 * the number keyboard, gold-coin withdrawals, hero recruiting, daily sign-in, invite binding and
 * the bookkeeping tab. Each test first creates its own user with signUp, which stores that user's
 * token. It then opens a screen, taps through it with press, clickItem and clickRecruit, and polls
 * with waitFor until the view shows the backend's answer. BackendServer is started but never
 * stopped in this file, so its state carries over from test to test, and the time-stamped names
 * from signUp keep the users apart.
 */
package com.melroza.leyuapp

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.config.AppConfig
import app.network.ApiPaths
import app.ui.dialog.SignRewardDialog
import backend.BackendServer
import com.google.gson.Gson
import com.melroza.leyuapp.bean.UserInfoBean
import com.melroza.leyuapp.module.account.add.AccountAddActivity
import com.melroza.leyuapp.module.me.coin.GoldCoinActivity
import com.melroza.leyuapp.module.me.withdraw.WithdrawActivity
import com.melroza.leyuapp.module.money.get.GetHeroActivity
import com.melroza.leyuapp.widget.HeroDetailDialog
import com.melroza.leyuapp.widget.InputDialog
import com.melroza.leyuapp.widget.NumberKeyborad
import com.melroza.sleephelper.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The screens and joins, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Before
    fun setUp() {
        BackendServer.start()
        AppConfig.launchCount = 1
    }

    @Test
    fun numberKeyboardKeepsOneDotReplacesLoneZeroAndDeletesToZero() {
        val keyboard = NumberKeyborad(RuntimeEnvironment.getApplication())
        press(keyboard, R.id.keyborad_7)
        press(keyboard, R.id.keyborad_dot)
        // The second dot is dropped, so 7, dot, dot, 5 reads 7.5.
        press(keyboard, R.id.keyborad_dot)
        press(keyboard, R.id.keyborad_5)
        assertEquals("7.5", keyboard.getKeyboradNumber())
        // Deleting walks 7.5 to 7. and then to 7, and deleting the last digit leaves 0 rather than
        // an empty field.
        repeat(3) { press(keyboard, R.id.keyborad_delete) }
        assertEquals("0", keyboard.getKeyboradNumber())
    }

    @Test
    fun goldCoinDrawLowersBalanceAndBecomesWithdrawRecord() {
        // signUp leaves a balance of 100 cents, the new-user bonus.
        signUp("coin")
        // The free hero lets 5% of the 1.00 balance be drawn.
        request(ApiPaths.recruitUrl, mapOf("ip_id" to "1"))
        // Hero 1 has sort 5, so percent gives 5 and the withdrawal limit is 100 × 5 / 100 = 5
        // cents.
        val activity = Robolectric.buildActivity(GoldCoinActivity::class.java).setup().get()
        val balance = activity.findViewById<TextView>(R.id.tv_gold_coin_balance)
        val keyboard = activity.findViewById<NumberKeyborad>(R.id.nk_gold_coin)
        // The screen loads its balance asynchronously, so the test waits for 1.00 before typing.
        waitFor { balance.text.toString() == "1.00" }

        press(keyboard, R.id.keyborad_5)
        // A typed 5 means 500 cents, above the 5-cent limit, so the refusal names 0.05.
        press(keyboard, R.id.keyborad_finish)
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("超出可兑换额度") == true }

        // Delete turns 5 into 0, then dot, 0 and 5 build 0.05, exactly the limit; drawApply
        // accepts it because only amounts above the limit are refused.
        for (key in listOf(R.id.keyborad_delete, R.id.keyborad_dot, R.id.keyborad_0, R.id.keyborad_5)) {
            press(keyboard, key)
        }
        press(keyboard, R.id.keyborad_finish)
        // 100 − 5 = 95 cents, shown as 0.95.
        waitFor { balance.text.toString() == "0.95" }

        val records = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.rv_withdraw_record)
        // The accepted draw is this user's only draw record.
        waitFor { list.adapter!!.itemCount == 1 }
    }

    @Test
    fun recruitingMovesHeroToOwnedAndShortCoinsShowFailure() {
        signUp("hero")
        val activity = Robolectric.buildActivity(GetHeroActivity::class.java).setup().get()
        val owned = activity.findViewById<TextView>(R.id.tv_got_title)
        val recruitable = activity.findViewById<RecyclerView>(R.id.rv_can_hero)
        // All five heroes are recruitable for a new user and are sorted by price, so position 0 is
        // the free one.
        waitFor { recruitable.adapter!!.itemCount == 5 }

        // The free hero, then one that costs more than the balance.
        clickItem(recruitable, 0)
        clickRecruit()
        waitFor { owned.text.toString() == "已获得英雄(1个)" }
        // With hero 1 gone from the list, position 0 is hero 2 at 500 cents, over the 100-cent
        // balance, so recruit answers getCode 2 and the failure dialog opens.
        clickItem(recruitable, 0)
        clickRecruit()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_hero_get_fail_message) != null }
        // The refused recruit leaves the list at four.
        assertEquals(4, recruitable.adapter!!.itemCount)
    }

    @Test
    fun signInShowsRewardDialogOnceThenSaysDone() {
        signUp("sign")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val activity = openMePage()
        val signText = activity.findViewById<TextView>(R.id.tv_sign)
        // Before signing in, user info reports isSign 0, which the page shows as 签到领贝壳.
        waitFor { signText.text.toString() == "签到领贝壳" }

        activity.findViewById<View>(R.id.ll_me_sign).performClick()
        // After the first sign-in, BackendServer's signViews reads 已签到1天.
        waitFor { signText.text.startsWith("已签到") }
        // Throttle counts real time between taps.
        Thread.sleep(1100)
        activity.findViewById<View>(R.id.ll_me_sign).performClick()

        // The second tap gets the already-done toast, and only the first tap's reward dialog was
        // ever shown.
        assertEquals("今日已完成签到", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is SignRewardDialog })
    }

    @Test
    fun bindingInviteCodeHidesBindRow() {
        signUp("parent")
        // This is read with the parent's token, which signUp stored; the code has the form R
        // followed by the user id.
        val code = Gson().fromJson(request(ApiPaths.userInfoUrl, null), UserInfoBean::class.java).data.referralCode
        // Signing up the child replaces the stored token, so the page opens as the child.
        signUp("child")
        val activity = openMePage()
        val bindRow = activity.findViewById<View>(R.id.ll_me_parent)
        // A registered user's nickname is its username, child plus a time stamp, so this waits for
        // the child's own info.
        waitFor { activity.findViewById<TextView>(R.id.tv_me_nickname).text.startsWith("child") }
        // isParent is still 0, so the bind row shows.
        assertEquals(View.VISIBLE, bindRow.visibility)

        bindRow.performClick()
        val dialog = ShadowDialog.getLatestDialog() as InputDialog
        dialog.findViewById<EditText>(R.id.et_input_content)!!.setText(code)
        dialog.findViewById<View>(R.id.btn_input_sure)!!.performClick()
        // After binding, user info reports isParent 1 and the row hides.
        waitFor { bindRow.visibility == View.GONE }
    }

    @Test
    fun bookkeepingTabAddsRecordThatAppearsInLedger() {
        signUp("ledger")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The pager's fragment views only exist once the pager has set that page up, hence the
        // wait for btn_add.
        main.get().findViewById<ViewPager>(R.id.vp).currentItem = 3
        waitFor { main.get().findViewById<View>(R.id.btn_add) != null }
        main.get().findViewById<View>(R.id.btn_add).performClick()
        // Robolectric does not launch started activities, so the intent is taken from the shadow
        // and launched by hand below.
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(AccountAddActivity::class.java.name, intent.component!!.className)

        // Main is paused as in a real switch, so the later resume is what refreshes it.
        main.pause()
        val addScreen = Robolectric.buildActivity(AccountAddActivity::class.java, intent).setup()
        val add = addScreen.get()
        // The add screen's first fragment is the expense page.
        val expensePage = add.supportFragmentManager.fragments[0].requireView()
        val types = expensePage.findViewById<RecyclerView>(R.id.rv_type)
        waitFor { types.adapter!!.itemCount > 0 }
        // Position 0 is the first expense type, li_id 1.
        clickItem(types, 0)
        val keyboard = expensePage.findViewById<NumberKeyborad>(R.id.nk_account_add)
        press(keyboard, R.id.keyborad_1)
        press(keyboard, R.id.keyborad_2)
        // Keys 1 and 2 make 12, which BackendServer stores as 1200 cents.
        press(keyboard, R.id.keyborad_finish)
        waitFor { ShadowToast.getTextOfLatestToast() == "记录成功" }
        // Left within the second before the screen closes itself.
        addScreen.pause().stop().destroy()
        idle(1000)

        // Back on the tab, onResume refreshes the ledger.
        main.resume()
        val ledger = main.get().findViewById<RecyclerView>(R.id.rv_list)
        waitFor { ledger.adapter!!.itemCount == 1 }
        // money() prints the 1200 cents as 12.00.
        assertEquals("12.00", main.get().findViewById<TextView>(R.id.tv_content3).text.toString())
    }

    private fun openMePage(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 2 of the pager is the Me page.
        activity.findViewById<ViewPager>(R.id.vp).currentItem = 2
        return activity
    }

    private fun press(keyboard: View, id: Int) {
        // The key is looked up only inside the given keyboard view.
        keyboard.findViewById<View>(id).performClick()
    }

    private fun clickRecruit() {
        // The latest dialog must be the hero detail dialog that clickItem opened; otherwise the
        // cast fails the test.
        val dialog = ShadowDialog.getLatestDialog() as HeroDetailDialog
        val get = dialog.findViewById<View>(R.id.btn_hero_get)!!
        // Asserted visible so that the test fails rather than clicking a hidden button.
        assertEquals(View.VISIBLE, get.visibility)
        get.performClick()
    }

    private fun clickItem(list: RecyclerView, position: Int) {
        // Robolectric does not lay views out by itself, and findViewHolderForAdapterPosition gives
        // null for rows that are not laid out.
        layOut(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
