/*
 * Wraps four account endpoints: two code-based logins, password login and registration. Each
 * method builds a form map, posts it through HttpClient and publishes the outcome on its own pair
 * of LiveData. On success the raw string body is parsed with the shared Gson into that endpoint's
 * response type and stored in the result field. On failure the throwable's message goes into the
 * matching error field. Screens call a method and observe its pair; nothing here tracks requests
 * in flight, so overlapping calls overwrite the latest value.
 */
package com.melroza.leyuapp.module.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiPaths
import app.network.HttpClient
import app.network.ResponseCallback
import com.google.gson.Gson
import com.melroza.leyuapp.bean.LoginAccountRespBean
import com.melroza.leyuapp.bean.LoginRespBean
import com.melroza.leyuapp.bean.RegAccountRespBean

class LoginViewModel() : ViewModel() {

    /**
     * One Gson instance is reused for every parse, since a Gson object can serve any number of
     * conversions.
     */
    private val gson: Gson = Gson()

    /**
     * Pairs by caller: loginWithWeChat writes loginResult/loginError, loginWithAlipay writes
     * codeLogin*, loginWithPassword writes account* and registerAccount writes register*; they are
     * var, so replacing an instance would strand observers attached to the old one.
     */
    var loginResult = MutableLiveData<LoginRespBean>()
    var loginError = MutableLiveData<String>()

    var codeLoginResult = MutableLiveData<LoginRespBean>()
    var codeLoginError = MutableLiveData<String>()

    var accountResult = MutableLiveData<LoginAccountRespBean>()
    var accountError = MutableLiveData<String>()

    var registerResult = MutableLiveData<RegAccountRespBean>()
    var registerError = MutableLiveData<String>()


    /**
     * Every value is posted as a string, so callers convert numeric device and version data before
     * calling.
     */
    fun loginWithWeChat(
        code: String,
        parentId: String,
        deviceId: String,
        deviceBrand: String,
        versionName: String,
        versionCode: String
    ) {
        val params = mapOf(
            "code" to code,
            "parentId" to parentId,
            "deviceId" to deviceId,
            "deviceBrand" to deviceBrand,
            "versionName" to versionName,
            "versionCode" to versionCode
        )

        // The tag is echoed back to each callback but ignored here, because every request gets its
        // own anonymous callback.
        HttpClient.post(ApiPaths.weChatLoginUrl, ApiPaths.weChatLoginTag, params
            , object : ResponseCallback<String?> {
                override fun onSuccess(result: String?, tag: String) {
                    // Assigning value rather than calling postValue requires the main thread, so
                    // this depends on HttpClient delivering callbacks there.
                    loginResult.value = gson.fromJson(result, LoginRespBean::class.java)
                }

                override fun onFinish(tag: String) {}

                override fun onFailure(e: Throwable, tag: String) {
                    loginError.value = e.message
                }
            })
    }

    /**
     * Same fields and flow as loginWithWeChat but a different endpoint and the codeLogin pair, so
     * observers can tell the two replies apart.
     */
    fun loginWithAlipay(
        code: String, parentId: String,
        deviceId: String,
        deviceBrand: String,
        versionName: String,
        versionCode: String

    ) {
        val params = mapOf(
            "code" to code,
            "parentId" to parentId,
            "deviceId" to deviceId,
            "deviceBrand" to deviceBrand,
            "versionName" to versionName,
            "versionCode" to versionCode
        )
        HttpClient.post(ApiPaths.alipayLoginUrl, ApiPaths.alipayLoginTag, params
            , object : ResponseCallback<String?> {
                override fun onSuccess(result: String?, tag: String) {
                    codeLoginResult.value = gson.fromJson(result, LoginRespBean::class.java)
                }

                override fun onFinish(tag: String) {}

                override fun onFailure(e: Throwable, tag: String) {
                    codeLoginError.value = e.message
                }
            })
    }

    /**
     * The password is posted exactly as received; RegisterActivity passes an MD5 digest, and
     * referral may be an empty string.
     */
    fun registerAccount(
        username: String, password: String,
        deviceId: String,
        deviceBrand: String,
        versionName: String,
        versionCode: String,
        referral: String
    ) {
        val params = mapOf(
            "username" to username,
            "password" to password,
            "deviceId" to deviceId,
            "deviceBrand" to deviceBrand,
            "versionName" to versionName,
            "versionCode" to versionCode,
            "referral" to referral

        )
        HttpClient.post(ApiPaths.registerUrl, ApiPaths.registerTag, params
            , object : ResponseCallback<String?> {
                override fun onSuccess(result: String?, tag: String) {
                    registerResult.value = gson.fromJson(result, RegAccountRespBean::class.java)
                }

                override fun onFinish(tag: String) {}

                override fun onFailure(e: Throwable, tag: String) {
                    registerError.value = e.message
                }
            })
    }

    /**
     * Sends the same seven fields as registerAccount but parses the reply as LoginAccountRespBean
     * into accountResult.
     */
    fun loginWithPassword(
        username: String, password: String,
        deviceId: String,
        deviceBrand: String,
        versionName: String,
        versionCode: String,
        referral: String
    ) {
        val params = mapOf(
            "username" to username,
            "password" to password,
            "deviceId" to deviceId,
            "deviceBrand" to deviceBrand,
            "versionName" to versionName,
            "versionCode" to versionCode,
            "referral" to referral

        )
        HttpClient.post(ApiPaths.passwordLoginUrl, ApiPaths.passwordLoginTag, params
            , object : ResponseCallback<String?> {
                override fun onSuccess(result: String?, tag: String) {
                    accountResult.value = gson.fromJson(result, LoginAccountRespBean::class.java)
                }

                override fun onFinish(tag: String) {}

                override fun onFailure(e: Throwable, tag: String) {
                    accountError.value = e.message
                }
            })
    }

}
