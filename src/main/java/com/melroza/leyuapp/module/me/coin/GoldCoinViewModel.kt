/*
 * Fetches the coin exchange ratio and submits coin withdrawal requests through HttpClient. Each
 * JSON reply is parsed with one shared Gson into a bean and published on LiveData for the screen
 * to observe. Both requests write failures into the same errorData, so an observer sees only the
 * latest message and cannot tell which call produced it. The two calls are independent, and
 * nothing orders loadPercent before applyDraw.
 */
package com.melroza.leyuapp.module.me.coin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiPaths
import app.network.HttpClient
import app.network.ResponseCallback
import com.google.gson.Gson
import com.melroza.leyuapp.bean.DrawApplyBean
import com.melroza.leyuapp.bean.DrawPercentBean

/**
 * 金币兑换 ViewModel
 */
class GoldCoinViewModel : ViewModel() {

    private val gson = Gson()

    val percentData = MutableLiveData<DrawPercentBean>()
    val applyData = MutableLiveData<DrawApplyBean>()
    val errorData = MutableLiveData<String?>()

    /**
     * 兑换比例
     */
    fun loadPercent() {
        HttpClient.post(ApiPaths.drawPercentUrl, ApiPaths.drawPercentTag, null, object : ResponseCallback<String> {
            override fun onSuccess(response: String, tag: String) {
                // Assigned with setValue, which LiveData permits only on the main thread, so this
                // depends on HttpClient calling back there.
                percentData.value = gson.fromJson(response, DrawPercentBean::class.java)
            }

            override fun onFailure(exception: Throwable, tag: String) {
                errorData.value = exception.message
            }

            override fun onFinish(tag: String) {}
        })
    }

    /**
     * 申请兑换，drawBalance 为键盘输入的金币数
     */
    fun applyDraw(drawBalance: String) {
        val params = mapOf("drawBalance" to drawBalance)
        HttpClient.post(ApiPaths.drawApplyUrl, ApiPaths.drawApplyTag, params, object : ResponseCallback<String> {
            override fun onSuccess(response: String, tag: String) {
                applyData.value = gson.fromJson(response, DrawApplyBean::class.java)
            }

            override fun onFailure(exception: Throwable, tag: String) {
                // The server's message for a refused draw, e.g. more than the balance.
                errorData.value = exception.message
            }

            override fun onFinish(tag: String) {}
        })
    }
}
