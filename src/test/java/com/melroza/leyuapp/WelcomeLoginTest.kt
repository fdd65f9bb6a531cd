/*
 * Drives the first screens from the user's side. These are the privacy dialog on WelcomeActivity
 * and its article links, RichTextActivity loading an article by id, password login and
 * registration with their input checks, and the broadcast that closes a screen on the home or
 * recents key. Each step acts through views and asserts on toasts, dialogs and the next started
 * activity taken from Robolectric's shadows. idle advances the looper past the screens' delays
 * before those checks.
 */
package com.melroza.leyuapp

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import ads.manager.AdPermissions
import ads.manager.SplashAdManager
import app.config.AppConfig
import app.media.share.MD5Utils
import app.media.share.SpUtils
import app.media.share.Throttle
import app.network.ApiPaths
import backend.BackendServer
import com.melroza.leyuapp.module.login.LoginActivity
import com.melroza.leyuapp.module.login.RegisterActivity
import com.melroza.leyuapp.module.welcome.RichTextActivity
import com.melroza.leyuapp.module.welcome.WelcomeActivity
import com.melroza.sleephelper.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
 * Welcome, article, password login, register and the home / recent keys, run from each screen's
 * own start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeLoginTest {

    /**
     * The toast shown while the privacy box is unchecked, on both login and register.
     */
    private val privacyTip = "请先阅读并同意《用户协议》和《隐私政策》"

    /** Restarted so that each test sees an empty backend, whatever ran before it. */
    @Before
    fun startBackend() {
        // start returns at once while a server is up, and only a fresh start empties its state, so
        // the server is stopped first.
        BackendServer.stop()
        BackendServer.start()
    }

    @After
    fun stopBackend() = BackendServer.stop()

    @Test
    fun firstRunAgreeStoresConsentAndLinksOpenArticles() {
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val welcome = controller.get()
        // Pins the version text the screen shows.
        assertEquals("v 1.0.0.1", welcome.findViewById<TextView>(R.id.tv_version).text.toString())
        // Opens each of the dialog's two links in turn, returns to the welcome screen after each,
        // and collects the article id each link passed.
        val articleIds = (0..1).map { index ->
            val dialog = ShadowDialog.getLatestDialog()
            val links = (dialog.findViewById<TextView>(R.id.tv_content).text as Spanned).let {
                it.getSpans(0, it.length, ClickableSpan::class.java)
            }
            links[index].onClick(dialog.findViewById(R.id.tv_content))
            // nextStartedActivity takes the intent off Robolectric's queue, so each round sees
            // only its own start.
            val started = shadowOf(welcome).nextStartedActivity
            assertEquals(RichTextActivity::class.java.name, started.component!!.className)
            // Back from the article, one dialog asks again.
            controller.pause().stop().restart().resume()
            // Exactly one dialog is showing, so coming back does not stack a second privacy
            // dialog.
            assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
            started.getStringExtra(RichTextActivity.articleIdExtraKey)
        }
        // The first link opens the user agreement, 994, and the second the privacy policy, 993.
        assertEquals(listOf("994", "993"), articleIds)
        val dialog = ShadowDialog.getLatestDialog()

        dialog.findViewById<TextView>(R.id.btn_agree).performClick()
        // Advances the looper clock 600 ms, so delayed posts due by then run before the checks.
        idle(600)
        assertTrue(SpUtils.getBoolean(AppConfig.privacyAndUserKey, false))
        assertFalse(dialog.isShowing)
        // Without a token, agreeing leads to LoginActivity, and the welcome screen finishes.
        assertEquals(LoginActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)

        // Agreed, with a token: no dialog, straight to main.
        SpUtils.putString(AppConfig.tokenKey, "token")
        // Consent is still stored from above, so only the token differs from the first run.
        val again = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Through a splash first when another test has set the ads up in this process.
        val next = waitFor { shadowOf(again).nextStartedActivity }
        // The latest dialog is still the one from the first run, so the second welcome screen
        // showed none.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun firstRunAgreeWithAdsReadyShowsSplashThenOpensLogin() {
        // Ads already set up in this process, as after a logout cleared the stored consent.
        SplashAdManager.saveNextSplashAdvType(1)
        AdPermissions.initAds(RuntimeEnvironment.getApplication())
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Read for a moment, then agreed.
        idle(600)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_agree).performClick()
        idle(100)
        val container = welcome.findViewById<ViewGroup>(R.id.splash_container)
        // A child in splash_container shows that a splash view was added after agreeing.
        assertTrue(container.childCount > 0)

        // Six seconds of looper time let the splash run out before login opens.
        idle(6000)
        assertEquals(LoginActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun disagreeClosesWelcome() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_disagree).performClick()
        // Advances past the screen's delay before checking that it finished.
        idle(1100)
        assertTrue(welcome.isFinishing)
        // Declining stores no consent and starts nothing.
        assertFalse(SpUtils.getBoolean(AppConfig.privacyAndUserKey, false))
        assertNull(shadowOf(welcome).nextStartedActivity)
    }

    @Test
    fun articleTitleFollowsIdAndShowsServerHtmlOrFailureToast() {
        // Each case is an id, the expected title and a phrase from the article; a null phrase
        // marks an id that BackendServer has no article for.
        val cases = listOf(
            Triple("994", "用户协议", "使用本应用即表示同意"), Triple("993", "隐私政策", "我们只收集"),
            Triple("1500", "高手速成", "招募英雄"), Triple("7", "文章", null)
        )
        for ((id, title, text) in cases) {
            val intent = Intent(RuntimeEnvironment.getApplication(), RichTextActivity::class.java)
                .putExtra(RichTextActivity.articleIdExtraKey, id)
            val article = Robolectric.buildActivity(RichTextActivity::class.java, intent).setup().get()
            // The title follows the id, not the HTML: 994's heading is 用户服务协议 but the title reads
            // 用户协议, and an unknown id gets 文章.
            assertEquals(title, article.findViewById<TextView>(R.id.tv_article_title).text.toString())
            val content = article.findViewById<TextView>(R.id.content_view)
            if (text == null) {
                // BackendServer answers 404 for id 7, which the screen shows as a failure toast
                // with an empty body.
                waitFor { ShadowToast.getTextOfLatestToast() == "获取失败，请稍后再试" }
                assertEquals("", content.text.toString())
            } else {
                waitFor { content.text.contains(text) }
                // No literal <p> means the HTML was rendered rather than shown as text.
                assertFalse(content.text.contains("<p>"))
            }
        }
    }

    @Test
    fun passwordLoginRefusesBadInputAndLetsRegisteredUserIn() {
        // Registered directly with the MD5 of the password, so logging in with secret later proves
        // the screen sends that hash.
        request(ApiPaths.registerUrl, mapOf("username" to "amy", "password" to MD5Utils.getMD5("secret")))
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val username = login.findViewById<EditText>(R.id.et_login_username)
        val password = login.findViewById<EditText>(R.id.et_login_pwd)

        tap(login, R.id.account_login)
        // Both fields are empty, so the login is refused before the privacy check.
        assertEquals("用户名或密码为空", ShadowToast.getTextOfLatestToast())
        username.setText("amy")
        password.setText("wrong")
        tap(login, R.id.account_login)
        // With the fields filled, the unchecked privacy box is the next refusal.
        assertEquals(privacyTip, ShadowToast.getTextOfLatestToast())

        login.findViewById<CheckBox>(R.id.cb_privacy).isChecked = true
        tap(login, R.id.account_login)
        // BackendServer finds no match and replies status 0 with this text.
        waitFor { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }
        idle(1100)
        // A failed login starts nothing.
        assertNull(shadowOf(login).nextStartedActivity)

        password.setText("secret")
        tap(login, R.id.account_login)
        waitFor { ShadowToast.getTextOfLatestToast() == "登录成功" }
        idle(1100)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // Tokens are UUIDs without dashes, 32 hex characters.
        assertEquals(32, SpUtils.getString(AppConfig.tokenKey).length)
        // amy is the first user after the restart, so her id is 0 + 1001.
        assertEquals("1001", SpUtils.getString(AppConfig.userIdKey))
    }

    @Test
    fun registerRefusesBadInputAndReturnsToLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.register_entry).performClick()
        // The intent started by the register link launches RegisterActivity.
        val register = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(login).nextStartedActivity)
            .setup().get()
        val fields = listOf(R.id.et_reg_username, R.id.et_reg_pwd, R.id.et_reg_pwd_ensure)
            .map { register.findViewById<EditText>(it) }

        fields[0].setText("ben")
        fields[1].setText("pw")
        tap(register, R.id.btn_register)
        // A missing confirmation counts as an empty password.
        assertEquals("用户名或密码为空", ShadowToast.getTextOfLatestToast())
        fields[2].setText("pw2")
        tap(register, R.id.btn_register)
        // pw and pw2 differ, so the mismatch toast shows.
        assertEquals("密码和确认密码不一致，请重新输入", ShadowToast.getTextOfLatestToast())
        fields[2].setText("pw")
        tap(register, R.id.btn_register)
        // The fields now agree, so the unchecked privacy box is what refuses.
        assertEquals(privacyTip, ShadowToast.getTextOfLatestToast())

        register.findViewById<CheckBox>(R.id.cb_privacy).isChecked = true
        tap(register, R.id.btn_register)
        waitFor { ShadowToast.getTextOfLatestToast() == "注册成功" }
        // 1.6 s of looper time lets the screen's delayed return to login happen.
        idle(1600)
        assertEquals(LoginActivity::class.java.name, shadowOf(register).nextStartedActivity.component!!.className)
        // The same name again is refused by the server and stays on the screen.
        tap(register, R.id.btn_register)
        // ben now exists, so register answers status 1 with the text awaited here.
        waitFor { ShadowToast.getTextOfLatestToast() == "用户名已存在" }
        idle(1600)
        // The refused second attempt starts no new screen.
        assertNull(shadowOf(register).nextStartedActivity)
    }

    @Test
    fun homeAndRecentKeysFinishTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        for (reason in listOf("homekey", "recentapps")) {
            val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
            // Reason lock must leave the screen open; only the home and recents reasons finish it.
            app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "lock"))
            idle()
            assertFalse(controller.get().isFinishing)
            app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason))
            idle()
            assertTrue(reason, controller.get().isFinishing)
            // Each round's screen is torn down before the next one is built.
            controller.pause().stop().destroy()
        }
    }

    /** Taps a button as a user does, past the app's shared 5 s quick-tap guard. */
    private fun tap(activity: Activity, id: Int) {
        // Throttle is a Kotlin object, so its instance is passed; setting lastClickTime to 0 makes
        // the guard treat the next click as the first.
        Throttle::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(Throttle, 0L)
        activity.findViewById<View>(id).performClick()
    }
}
