/*
 * Sends the profile page's three requests through HttpClient and republishes each result as
 * LiveData: user info, referral binding and sign-in. Each call pairs a success LiveData with an
 * error LiveData. The success LiveData gets the response JSON parsed by Gson into a bean, and the
 * error LiveData gets the exception message. MeFragment observes all of them, and calls signIn
 * only after a reward video is verified.
 */
package com.melroza.leyuapp.module.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.network.ApiPaths
import app.network.HttpClient
import app.network.ResponseCallback

import com.google.gson.Gson
import com.melroza.leyuapp.bean.BindParentBean
import com.melroza.leyuapp.bean.ThreeWarBean
import com.melroza.leyuapp.bean.UserInfoBean

class MeViewModel : ViewModel() {

    /**
     * One Gson instance, reused by all three callbacks.
     */
    val gson = Gson()

    /**
     * 用户信息
     */
    val userInfo = MutableLiveData<UserInfoBean>()
    val infoError = MutableLiveData<String?>()

    /**
     * 绑定结果
     */
    val bindParent = MutableLiveData<BindParentBean>()
    val bindError = MutableLiveData<String?>()

    /**
     * 签到
     */
    val signResult = MutableLiveData<ThreeWarBean>()
    val signError = MutableLiveData<String?>()


    /**
     * 绑定父级
     */
    fun bindReferral(referralCode: String) {
        // The referral code is the only field sent in the request body.
        val body: MutableMap<String, Any> = hashMapOf("referralCode" to referralCode)
        HttpClient.post(ApiPaths.bindUrl, ApiPaths.bindTag, body, object : ResponseCallback<String?> {
            override fun onSuccess(result: String?, tag: String) {
                val bean = gson.fromJson(result, BindParentBean::class.java)
                // Assigned through value rather than postValue, so onSuccess has to run on the
                // main thread.
                bindParent.value = bean
            }

            override fun onFailure(e: Throwable, tag: String) {
                // e.message may be null, which is why every error LiveData here is nullable.
                bindError.value = e.message
            }

            override fun onFinish(tag: String) {}
        })
    }

    /**
     * 签到（签到视频奖励验证后）
     */
    fun signIn() {
        HttpClient.post(ApiPaths.signUrl, ApiPaths.signTag, null, object : ResponseCallback<String?> {
            override fun onSuccess(result: String?, tag: String) {
                // Parsed as ThreeWarBean, and the fragment checks data.warCode to tell success
                // from failure.
                signResult.value = gson.fromJson(result, ThreeWarBean::class.java)
            }

            override fun onFailure(e: Throwable, tag: String) {
                signError.value = e.message
            }

            override fun onFinish(tag: String) {}
        })
    }

    /**
     * 获取个人信息
     */
    fun fetchUserInfo() {
        // Called on each fragment resume, after a referral binding and after a successful sign-in,
        // so every one of those refreshes the page.
        HttpClient.post(ApiPaths.userInfoUrl, ApiPaths.userInfoTag, null, object : ResponseCallback<String?> {
            override fun onSuccess(result: String?, tag: String) {
                val bean = gson.fromJson(result, UserInfoBean::class.java)
                userInfo.value = bean
            }

            override fun onFailure(e: Throwable, tag: String) {
                infoError.value = e.message
            }

            override fun onFinish(tag: String) {}
        })
    }

}
