/*
 * Loads the hero list and balance with a POST through HttpClient and publishes the Gson-parsed
 * MoneyMyHeroBean on heroLiveData, where MoneyFragment renders it.
 */
package com.melroza.leyuapp.module.money

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiPaths
import app.network.HttpClient
import app.network.ResponseCallback
import com.google.gson.Gson
import com.melroza.leyuapp.bean.MoneyMyHeroBean

class MoneyViewModel: ViewModel() {

    val gson = Gson()

    val heroLiveData = MutableLiveData<MoneyMyHeroBean>()

    fun loadHeroes() {
        HttpClient.post(ApiPaths.heroListUrl, ApiPaths.heroListTag, null, object :ResponseCallback<String?>{
            override fun onSuccess(result: String?, tag: String) {
                val heroBean = gson.fromJson<MoneyMyHeroBean>(result, MoneyMyHeroBean::class.java)
                heroLiveData.value = heroBean
            }

            override fun onFinish(tag: String) {

            }

            // Failures publish nothing, so heroLiveData keeps its last value and observers see no
            // change.
            override fun onFailure(throwable: Throwable, tag: String) {

            }

        })
    }
}
