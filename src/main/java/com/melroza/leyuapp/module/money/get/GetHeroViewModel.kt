/*
 * Fetches the hero lists by posting with no parameters to the all-hero endpoint. It parses the raw
 * JSON string with Gson into AllHeroBean and publishes it through heroData for the activity to
 * observe.
 */
package com.melroza.leyuapp.module.money.get

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.network.ApiPaths
import app.network.HttpClient
import app.network.ResponseCallback

import com.google.gson.Gson
import com.melroza.leyuapp.bean.AllHeroBean

/**
 * 获取英雄 ViewModel
 */
class GetHeroViewModel : ViewModel() {

    private val gson = Gson()
    val heroData = MutableLiveData<AllHeroBean>()

    fun requestHeroes() {
        HttpClient.post(
            ApiPaths.allHeroUrl,
            ApiPaths.allHeroTag,
            null,
            object : ResponseCallback<String> {
                override fun onSuccess(response: String, tag: String) {
                    val bean = gson.fromJson(response, AllHeroBean::class.java)
                    // Assigning value rather than calling postValue means this callback has to
                    // arrive on the main thread.
                    heroData.value = bean
                }

                override fun onFinish(tag: String) {}

                // Failures are dropped, so heroData keeps its previous value and the screen stays
                // unchanged.
                override fun onFailure(throwable: Throwable, tag: String) {}
            },
        )
    }
}
