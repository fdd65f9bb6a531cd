/*
 * Drives HttpClient through LoginViewModel, MeViewModel and WithdrawViewModel against
 * BackendServer on the loopback port. It checks which callback outcome each kind of reply reaches:
 * an OK body, an unknown token that sends the app to login, a non-OK status with or without a
 * message, and no server at all. BackendServer is started before each test and stopped after it.
 */
package com.melroza.leyuapp

import app.config.AppConfig
import app.media.share.MD5Utils
import app.media.share.SpUtils
import app.network.ApiPaths
import app.network.HttpClient
import app.network.ResponseCallback
import backend.BackendServer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melroza.leyuapp.module.login.LoginViewModel
import com.melroza.leyuapp.module.me.MeViewModel
import com.melroza.leyuapp.module.me.withdraw.WithdrawViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * HttpClient against the backend stand-in, through the app's ViewModels: replies arrive on the
 * main thread, so each wait idles the main looper until the expected value shows up.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    @Before
    fun startBackend() = BackendServer.start()

    @After
    fun stopBackend() = BackendServer.stop()

    @Test
    fun okReplyReachesOnSuccessWithBody() {
        val login = LoginViewModel()
        login.registerAccount("ann", MD5Utils.getMD5("pw"), "dev1", "0", "1.0.0", "1", "")
        // Register answers status 2 for a new name; 1 would mean the name was taken and 0 an empty
        // field.
        assertEquals(2, waitFor { login.registerResult.value }.data.status)
        login.loginWithPassword("ann", MD5Utils.getMD5("pw"), "dev1", "0", "1.0.0", "1", "")
        val account = waitFor { login.accountResult.value }
        // Status 1 marks a password match, and the reply then carries a fresh token.
        assertEquals(1, account.data.status)

        // fetchUserInfo takes no token, so the login's token is stored under AppConfig.tokenKey
        // before it is called.
        SpUtils.put(AppConfig.tokenKey, account.data.token)
        val me = MeViewModel()
        me.fetchUserInfo()
        // Every new account is credited 100 cents when it is created, which BackendServer formats
        // as 1.00.
        assertEquals("1.00", waitFor { me.userInfo.value }.data.balance)
    }

    @Test
    fun unknownTokenClearsTokenAndGoesToLogin() {
        // No login issued this token, so BackendServer answers 1001.
        SpUtils.put(AppConfig.tokenKey, "stale")
        var event: String? = null
        // The observer is attached before the request so it cannot miss the event; the assertion
        // below expects the event's value to be the key string itself.
        LiveEventBus.get(AppConfig.gotoLoginKey, String::class.java).observeForever { event = it }
        val me = MeViewModel()
        me.fetchUserInfo()

        assertEquals(AppConfig.gotoLoginKey, waitFor { event })
        // An expired session empties the stored token and reaches neither LiveData, so the screen
        // shows no error on its way to login.
        assertEquals("", SpUtils.getString(AppConfig.tokenKey))
        assertNull(me.userInfo.value)
        assertNull(me.infoError.value)
    }

    @Test
    fun otherStatusReachesOnFailureWithMessageOrTag() {
        val login = LoginViewModel()
        login.registerAccount("bob", MD5Utils.getMD5("pw"), "dev2", "0", "1.0.0", "1", "")
        waitFor { login.registerResult.value }
        login.loginWithPassword("bob", MD5Utils.getMD5("pw"), "dev2", "0", "1.0.0", "1", "")
        SpUtils.put(AppConfig.tokenKey, waitFor { login.accountResult.value }.data.token)

        val me = MeViewModel()
        // No account has this code, so BackendServer replies 400 with its own message, which
        // arrives unchanged in bindError.
        me.bindReferral("NO-SUCH-CODE")
        assertEquals("邀请码不存在", waitFor { me.bindError.value })

        var blankMessage: String? = null
        // api/none matches no route, so the reply is 404 with an empty message; onFailure then
        // builds its text from the tag, here none.
        HttpClient.post(ApiPaths.baseUrl + "api/none", "none", null, object : ResponseCallback<String> {
            override fun onSuccess(response: String, tag: String) {}
            override fun onFailure(exception: Throwable, tag: String) {
                blankMessage = exception.message
            }
            override fun onFinish(tag: String) {}
        })
        assertEquals("请求失败:none", waitFor { blankMessage })
    }

    @Test
    fun unreachableServerReachesOnFailure() {
        // Stopped before any request, so the connection itself fails; the @After stop then does
        // nothing, because stop only acts while a server is set.
        BackendServer.stop()
        val withdraw = WithdrawViewModel()
        withdraw.fetchRecords()
        // Only the arrival of some error is checked, since its text comes from the connection
        // failure.
        assertNotNull(waitFor { withdraw.errorLiveData.value })
    }
}
