/*
 * Fetches the money list over HttpClient and publishes the result through two LiveData fields: the
 * parsed MoneyListBean on success, or the exception message on failure.
 */
package com.melroza.leyuapp.module.me.profit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiPaths
import app.network.HttpClient
import app.network.ResponseCallback
import com.google.gson.Gson
import com.melroza.leyuapp.bean.MoneyListBean

class ProfitViewModel: ViewModel() {

    private val gson = Gson()

    val moneyListLiveData = MutableLiveData<MoneyListBean>()

    val errorLiveData = MutableLiveData<String>()

    fun loadMoneyList(){
        HttpClient.post(ApiPaths.moneyListUrl, ApiPaths.moneyListTag, null, object : ResponseCallback<String?> {
            override fun onSuccess(data: String?, tag: String) {
                val bean = gson.fromJson(data, MoneyListBean::class.java)
                // LiveData allows assigning value instead of postValue only on the main thread, so
                // both callbacks must arrive there.
                moneyListLiveData.value = bean
            }
            override fun onFailure(t: Throwable, tag: String) {
                errorLiveData.value = t.message
            }

            override fun onFinish(tag: String) {
            }
        })
    }
}
