/*
 * Requests app configuration from the server, sending the version name, the version code and
 * AppConfig.marketFlag as the channel. A successful body is parsed with Gson into ConfigBean and
 * set on configData. A failure puts the throwable's message, which can be null, into errorData.
 * fetchDefaultConfig posts to a separate endpoint with no parameters and discards every outcome
 * through SilentCallback.
 */
package com.melroza.leyuapp.module.public_

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.config.AppConfig
import app.network.ApiPaths
import app.network.HttpClient
import app.network.ResponseCallback

import com.google.gson.Gson
import com.melroza.leyuapp.bean.ConfigBean

/**
 * 配置
 */
class ConfigViewModel : ViewModel() {

    private var gson = Gson()
    var configData = MutableLiveData<ConfigBean>()
    var errorData = MutableLiveData<String>()

    fun fetchConfig(versionName: String, versionCode: String) {
        // channel is the only value taken from AppConfig, and all three values are sent as
        // strings.
        val params = mapOf(
            "versionName" to versionName,
            "versionCode" to versionCode,
            "channel" to AppConfig.marketFlag.toString()
        )
        HttpClient.post(
            ApiPaths.configUrl,
            ApiPaths.configTag,
            params,
            object : ResponseCallback<String> {
                override fun onSuccess(response: String, tag: String) {
                    val bean = gson.fromJson(response, ConfigBean::class.java)
                    // The value is set directly, so this callback has to arrive on the main
                    // thread.
                    configData.value = bean
                }
                override fun onFailure(throwable: Throwable, tag: String) {
                    errorData.value = throwable.message
                }
                override fun onFinish(tag: String) {}
            },
        )
    }

    fun fetchDefaultConfig() {
        HttpClient.post(
            ApiPaths.defaultConfigUrl,
            ApiPaths.defaultConfigTag,
            null,
            SilentCallback(),
        )
    }

    /**
     * Ignores success, failure and finish alike, for requests whose result is never read.
     */
    private class SilentCallback : ResponseCallback<String> {
        override fun onSuccess(response: String, tag: String) {}
        override fun onFailure(throwable: Throwable, tag: String) {}
        override fun onFinish(tag: String) {}
    }
}
