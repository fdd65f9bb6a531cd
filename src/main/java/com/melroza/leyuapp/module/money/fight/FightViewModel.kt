/*
 * Sends three POST requests through HttpClient and parses each JSON reply into a bean with one
 * shared Gson instance. Each request has its own success and error LiveData, which FightActivity
 * observes. Because the callbacks use setValue, they must be delivered on the main thread. The
 * ViewModel only passes results on; FightActivity decides from warCode and statusCode whether a
 * reply counts as success.
 */
package com.melroza.leyuapp.module.money.fight

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.network.ApiPaths
import app.network.HttpClient
import app.network.ResponseCallback

import com.google.gson.Gson
import com.melroza.leyuapp.bean.StarWarBean
import com.melroza.leyuapp.bean.ThreeWarBean
import com.melroza.leyuapp.bean.WarHeroBean

class FightViewModel : ViewModel() {
    private val gson = Gson()

    // LiveData
    val warHero = MutableLiveData<WarHeroBean?>()
    /**
     * The error LiveData carry the Throwable's message, which may be null.
     */
    val heroError = MutableLiveData<String>()
    val starWar = MutableLiveData<StarWarBean?>()
    val fightError = MutableLiveData<String>()
    val threeWar = MutableLiveData<ThreeWarBean?>()
    val threeWarFailure = MutableLiveData<String>()

    fun loadStarWar() {
        HttpClient.post(ApiPaths.starWarUrl, ApiPaths.starWarTag, null, object : ResponseCallback<String?> {
            override fun onSuccess(data: String?, tag: String) {
                // The bean is published whatever its warCode is; FightActivity tells success from
                // refusal.
                val bean = gson.fromJson(data, StarWarBean::class.java)
                starWar.setValue(bean)
            }

            override fun onFailure(t: Throwable, tag: String) {
                fightError.setValue(t.message)
            }

            override fun onFinish(tag: String) {
            }
        })
    }

    fun loadHeroData() {
        HttpClient.post(ApiPaths.heroUrl, ApiPaths.heroTag, null, object : ResponseCallback<String?> {
            override fun onSuccess(data: String?, tag: String) {
                val bean = gson.fromJson(data, WarHeroBean::class.java)
                warHero.setValue(bean)
            }

            override fun onFailure(t: Throwable, tag: String) {
                heroError.setValue(t.message)
            }

            override fun onFinish(tag: String) {
            }
        })
    }

    /**
     * Reports a rewarded ad with its type and click flag, and sends a null ecpm as "0". The reply
     * goes to threeWar, where FightActivity shows the reward dialog when warCode is 1.
     */
    fun submitAdReport(advType: Int, click: Int, ecpm: String?) {
        val params = mapOf(
            "advType" to advType.toString(),
            "click" to click.toString(),
            "ecpm" to (if (ecpm == null) "0" else ecpm)
        )
        HttpClient.post(ApiPaths.adReportUrl, ApiPaths.adReportTag, params, object : ResponseCallback<String?> {
            override fun onSuccess(data: String?, tag: String) {
                val bean = gson.fromJson(data, ThreeWarBean::class.java)
                threeWar.setValue(bean)
            }

            override fun onFailure(t: Throwable, tag: String) {
                threeWarFailure.setValue(t.message)
            }

            override fun onFinish(tag: String) {
            }
        })
    }
}
