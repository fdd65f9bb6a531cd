/*
 * Drives the app's ad, WeChat and Alipay code under Robolectric against the local BackendServer,
 * checking callbacks, screens and the form parameters each request sent. setUp starts the server
 * and adds an OkHttp interceptor to OkGo's client. That interceptor records every request's URL,
 * form fields and reply body into sent, and awaitSent waits for the newest record for a URL.
 * Helpers log a user in with a hero, replay WeChat's auth reply into WXEntryActivity and collect
 * callback events, so each test reads as one user-visible flow.
 */
package com.melroza.leyuapp

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.csj.RewardVideoAdManager
import ads.manager.AdPermissions
import ads.manager.RewardAdManager
import ads.manager.SplashAdManager
import app.ads.baidu.RewardVideoManager
import app.ads.kuaishou.KsRewardAd
import app.ads.listener.AdCallback
import app.ads.listener.SplashCallback
import app.config.AppConfig
import app.ui.dialog.FightRewardDialog
import app.media.share.AuthHelper
import app.media.share.SpUtils
import app.network.ApiPaths
import app.network.HttpClient
import app.network.ResponseCallback
import app.tencent.ad.RewardVideoManager as TencentRewardVideoManager
import backend.BackendServer
import com.alipay.sdk.app.OpenAuthTask
import com.google.gson.JsonParser
import com.lzy.okgo.OkGo
import com.melroza.leyuapp.module.login.LoginActivity
import com.melroza.leyuapp.module.money.fight.FightActivity
import com.melroza.leyuapp.module.welcome.WelcomeActivity
import com.melroza.sleephelper.R
import com.melroza.sleephelper.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import okhttp3.FormBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.Collections

/**
 * Ads, WeChat and Alipay through the app's own code with the SDK stand-ins (and the served WeChat
 * and Alipay SDKs). Every request the app sends is recorded with its reply, so reports are checked
 * as the backend receives them.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * One recorded exchange: the request URL, its form fields by name, and the reply body as text.
     */
    private class Sent(val url: String, val params: Map<String, String>, val reply: String)

    /**
     * Synchronized because the interceptor adds records from OkHttp's threads while the test
     * thread reads them.
     */
    private val sent: MutableList<Sent> = Collections.synchronizedList(ArrayList())
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BackendServer.start()
        val okGo = OkGo.getInstance()
        /**
         * newBuilder copies the existing client, keeping its settings and interceptors, and
         * appends the recorder.
         */
        okGo.setOkHttpClient(okGo.okHttpClient.newBuilder().addInterceptor { chain ->
            val request = chain.request()
            // Every request body is cast to FormBody, so a request with any other body fails the
            // cast.
            val form = request.body as FormBody
            val response = chain.proceed(request)
            val params = (0 until form.size).associate { form.name(it) to form.value(it) }
            // peekBody reads a copy, leaving the original response body unread for the app's own
            // callback.
            sent.add(Sent(request.url.toString(), params, response.peekBody(Long.MAX_VALUE).string()))
            response
        }.build())
    }

    @After
    fun tearDown() = BackendServer.stop()

    /**
     * Takes the newest matching record inside the list's lock, since iterating a synchronized list
     * needs it, and waits until one exists.
     */
    private fun awaitSent(url: String) = waitFor { synchronized(sent) { sent.lastOrNull { it.url == url } } }

    private fun post(url: String, params: Map<String, String>) {
        // post waits until onFinish has run, so the request is complete before the caller goes on.
        var done = false
        HttpClient.post(url, "test", params, object : ResponseCallback<String> {
            override fun onSuccess(data: String, tag: String) {}
            override fun onFailure(throwable: Throwable, tag: String) {}
            override fun onFinish(tag: String) {
                done = true
            }
        })
        waitFor { done.takeIf { it } }
    }

    private fun logInWithHero() {
        post(ApiPaths.weChatLoginUrl, mapOf("code" to "hero-owner"))
        // The token is read from data.token of the login reply, as the interceptor recorded it.
        val token = JsonParser.parseString(awaitSent(ApiPaths.weChatLoginUrl).reply)
            .asJsonObject["data"].asJsonObject["token"].asString
        SpUtils.put(AppConfig.tokenKey, token)
        // Recruits hero 1 as the logged-in user, so screens that need a hero have one.
        post(ApiPaths.recruitUrl, mapOf("ip_id" to "1"))
    }

    private class SplashEvents : SplashCallback {
        /**
         * Events are recorded as strings in arrival order; error and dismissal carry the provider
         * type, e.g. dismissed:2.
         */
        val events = ArrayList<String>()
        override fun onSplashAdSuccessLoad(preloadKey: String) {
            events.add("loaded")
        }
        override fun onAdClick() {
            events.add("click")
        }
        override fun onAdExposed() {
            events.add("exposed")
        }
        override fun onAdError(type: Int, msg: String) {
            events.add("error:$type")
        }
        override fun onAdDismissed(type: Int, msg: String) {
            events.add("dismissed:$type")
        }
    }

    @Test
    fun splashProviderFollowsStoredType() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdPermissions.initAds(activity)
        // Each pair is a stored splash type and whether a provider is ready for it: types 1, 2, 3
        // and 5 run the full splash, while 4 and -1 must produce no callbacks at all.
        for ((stored, shown) in listOf(1 to true, 2 to true, 3 to true, 5 to true, 4 to false, -1 to false)) {
            SplashAdManager.saveNextSplashAdvType(stored)
            // restoreStrategy rereads the saved type, so each round works from the value just
            // stored.
            SplashAdManager.restoreStrategy()
            assertEquals(shown, SplashAdManager.isProviderReady())
            val callback = SplashEvents()
            SplashAdManager.showSplash(activity, FrameLayout(activity), callback)
            // Six seconds lets a shown splash load, expose and dismiss itself.
            idle(6000)
            assertEquals(if (shown) listOf("loaded", "exposed", "dismissed:$stored") else emptyList<String>(), callback.events)
        }
    }

    private fun assertSplashReport(advType: Int) {
        val report = awaitSent(ApiPaths.advReportUrl).params
        // Fields are compared in this order: advType, reward, click, callStatus, advSpace. For
        // example, type 1 must give 1, 1, 1, 1, 0.
        assertEquals(listOf("$advType", "1", "1", "1", "0"),
            listOf("advType", "reward", "click", "callStatus", "advSpace").map { report[it] })
    }

    @Test
    fun welcomeReportsSplashExposureClickAndDismissal() {
        SpUtils.putBoolean(AppConfig.privacyAndUserKey, true)
        SplashAdManager.saveNextSplashAdvType(1)
        // what App.onCreate does once privacy consent is stored
        AdPermissions.initAds(app)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idle(600)
        val container = activity.findViewById<ViewGroup>(R.id.splash_container)
        // The last child is the topmost view in the container, so the click lands there and counts
        // as an ad click.
        container.getChildAt(container.childCount - 1).performClick()
        idle(5000)

        assertSplashReport(1)
        // The extra idle lets the screen move on to LoginActivity after the splash closes.
        idle(600)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun mainReportsSplashExposureClickAndDismissal() {
        logInWithHero()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SplashAdManager.saveNextSplashAdvType(2)
        // Type 2 is saved just before showSplashAd, so this splash uses that provider and the
        // report must carry advType 2.
        activity.showSplashAd()
        idle()
        val container = activity.findViewById<ViewGroup>(R.id.splash_container)
        assertEquals(View.VISIBLE, container.visibility)
        container.getChildAt(container.childCount - 1).performClick()
        idle(5000)

        assertSplashReport(2)
        // The container is hidden again once the splash is dismissed.
        assertEquals(View.GONE, container.visibility)
    }

    private class RewardEvents : AdCallback {
        /**
         * Sets keyed by provider type: verified is filled only when onRewardVerified gets true,
         * closed on close, failed on no fill; onAdError is ignored.
         */
        val verified = HashSet<Int>()
        val closed = HashSet<Int>()
        val failed = HashSet<Int>()
        override fun onAdError(type: Int, errorCode: String, msg: String) {}
        override fun onAdFailed(type: Int, errorCode: String, msg: String?) {
            failed.add(type)
        }
        override fun onAdClick(type: Int) {}
        override fun onAdClosed(type: Int, msg: String) {
            closed.add(type)
        }
        override fun onRewardVerified(type: Int, verify: Boolean) {
            if (verify) verified.add(type)
        }
    }

    @Test
    fun initAllSetsUpEveryProvider() {
        // Brand is forced to Xiaomi so that the Xiaomi provider, type 4, is part of initAll.
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "Xiaomi")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdPermissions.initAds(activity)
        val events = RewardEvents()
        RewardAdManager.initAll(activity, events)
        // All providers load, idle lets the loads settle, and then each provider is asked to show.
        RewardAdManager.adList.forEach { it.load() }
        idle()
        RewardAdManager.adList.forEach { it.show() }

        // 1 Baidu, 2 CSJ, 3 Tencent, 4 Xiaomi, 5 Kuaishou play through; 6 and 8 have no fill
        assertEquals(setOf(1, 2, 3, 4, 5), events.verified)
        assertEquals(setOf(1, 2, 3, 4, 5), events.closed)
        assertEquals(setOf(6, 8), events.failed)
    }

    @Test
    fun destroyedRewardProvidersDropLateAdsAndShows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = RewardEvents()
        // Kuaishou's ad arrives after the screen released it.
        KsRewardAd.prepare(activity, "5", events)
        KsRewardAd.load()
        KsRewardAd.destroy()
        // GDT's ad loaded, then released, then asked to show.
        TencentRewardVideoManager.init(activity, "3", events)
        TencentRewardVideoManager.load()
        idle()
        TencentRewardVideoManager.destroy()
        TencentRewardVideoManager.show()

        // No verification and no close means both late paths were dropped.
        assertTrue(events.verified.isEmpty() && events.closed.isEmpty())
    }

    @Test
    fun fightAdTypePicksProviderAndRewardSendsTripleAttack() {
        logInWithHero()
        val activity = Robolectric.buildActivity(FightActivity::class.java).setup().get()
        idle(1000)
        // The advType the server handed out decides which provider FightActivity must pick, per
        // the expected map.
        val advType = JsonParser.parseString(awaitSent(ApiPaths.advTypeUrl).reply)
            .asJsonObject["data"].asJsonObject["advType"].asInt
        val expected = mapOf(1 to RewardVideoManager, 2 to RewardVideoAdManager, 3 to TencentRewardVideoManager)
        assertSame(expected[advType], waitFor { RewardAdManager.currentAd })

        // Waits for the hero name, that is the fight data, before tapping the triple-attack
        // button.
        waitFor { activity.binding.tvFightMyName.text.takeIf { it.isNotEmpty() } }
        activity.binding.llFightContinuousBtn.performClick()

        // The ad report must name the same provider type as the advType reply.
        assertEquals("$advType", awaitSent(ApiPaths.adReportUrl).params["advType"])
        // The latest showing dialog must be the reward for the triple attack.
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } is FightRewardDialog)
    }

    /** The reply WeChat sends back to the app's WXEntryActivity after an auth request. */
    private fun replyFromWeChat(errCode: Int, code: String?) {
        val bundle = Bundle()
        // The auth response is serialized into the bundle that travels with the reply.
        SendAuth.Resp().apply {
            this.errCode = errCode
            this.code = code
        }.toBundle(bundle)
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            content = "weixin://sendresp"
            this.bundle = bundle
        })
        // MMessageActV2.send starts an activity; its intent is taken from the shadow and replayed
        // into a real WXEntryActivity.
        val intent: Intent = shadowOf(app).nextStartedActivity
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
        // Finishing shows that onResp ran, since WXEntryActivity finishes there.
        assertTrue(entry.isFinishing)
    }

    @Test
    fun weChatCodeLogsInWithInviteCode() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // The login screen is paused during the reply and resumed after it, since LoginActivity
        // reads the stored code in onResume.
        login.pause()
        replyFromWeChat(0, "wx-code-1")
        login.resume()

        assertEquals("wx-code-1", awaitSent(ApiPaths.weChatLoginUrl).params["code"])
        val next = waitFor { shadowOf(login.get()).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // A non-empty stored token shows that the login reply's token was saved.
        assertTrue(SpUtils.getString(AppConfig.tokenKey).isNotEmpty())
    }

    @Test
    fun weChatLoginReplyWithoutDataShowsItsMessageAndStays() {
        val okGo = OkGo.getInstance()
        // Added after setUp's recorder, so it runs inside it and replaces the reply body with one
        // that lacks data, which the recorder then sees.
        okGo.setOkHttpClient(okGo.okHttpClient.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request()).newBuilder()
                .body("{\"statusCode\":200,\"message\":\"登录失败\"}".toResponseBody()).build()
        }.build())
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        login.pause()
        replyFromWeChat(0, "wx-code-2")
        login.resume()

        waitFor { ShadowToast.getTextOfLatestToast() == "登录失败" }
        // One more second makes sure no screen is started later.
        idle(1000)
        assertNull(shadowOf(login.get()).nextStartedActivity)
    }

    @Test
    fun weChatCancelAndDenyShowTheirMessages() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // The same login screen is reused, and each round needs its own pause and resume so that
        // onResume reads the new error code.
        for ((errCode, message) in listOf(-2 to "用户已取消", -4 to "用户已拒绝")) {
            login.pause()
            replyFromWeChat(errCode, null)
            login.resume()
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun alipayResultCodesReachAuthCallback() {
        // an installed Alipay, which the SDK hands the request to
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.eg.android.AlipayGphone"
            versionCode = 1000
            signatures = arrayOf(Signature(byteArrayOf(1)))
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = ArrayList<String>()
        val callback = object : AuthHelper.AuthCallback {
            override fun onAuthCode(authCode: String) {
                results.add("code:$authCode")
            }
            override fun onError(message: String) {
                results.add(message)
            }
        }
        // Four replies in order; only the 9000 one carries an auth_code, so the results must be
        // three error messages and code:A1, in the order asserted below.
        val replies = listOf(4001 to null, 5000 to null, 9000 to Bundle().apply { putString("auth_code", "A1") }, 6001 to null)
        for ((code, bundle) in replies) {
            // the SDK itself refuses a second request within 3 s
            ShadowSystemClock.advanceBy(Duration.ofSeconds(4))
            AuthHelper.authorize(activity, callback)
            // Alipay's reply, handed to the SDK as its result activity does
            OpenAuthTask.a(OpenAuthTask.e.keys.single(), code, "", bundle)
        }
        assertEquals(listOf("请先安装最新版支付宝APP", "授权调用过于频繁，请稍后重试", "code:A1", "支付宝登陆错误，请稍后重试"), results)
        // Alipay, or its web page, comes back through the return scheme to the SDK's result activity.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("com_example_sleephelper://auth")).addCategory(Intent.CATEGORY_BROWSABLE)
        // A browsable VIEW of the auth return URI must resolve to the SDK's result activity, which
        // is how the reply gets back into the SDK.
        assertEquals("com.alipay.sdk.app.AlipayResultActivity", app.packageManager.resolveActivity(back, 0)!!.activityInfo.name)
    }
}
