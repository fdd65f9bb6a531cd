/*
 * Fetches withdraw records with a POST through HttpClient and parses the response string with Gson
 * into a WithdrawRecordBean, which is published on recordLiveData. On failure, the throwable's
 * message is published on errorLiveData instead.
 */
package com.melroza.leyuapp.module.me.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiPaths
import app.network.HttpClient
import app.network.ResponseCallback
import com.google.gson.Gson
import com.melroza.leyuapp.bean.WithdrawRecordBean

class WithdrawViewModel: ViewModel() {

    private val gson = Gson()

    val recordLiveData = MutableLiveData<WithdrawRecordBean>()
    val errorLiveData = MutableLiveData<String>()

    fun fetchRecords() {
        HttpClient.post(ApiPaths.withdrawRecordUrl, ApiPaths.withdrawRecordTag, null, object :ResponseCallback<String?>{
            override fun onSuccess(result: String?, tag: String) {
                val bean = gson.fromJson<WithdrawRecordBean>(result, WithdrawRecordBean::class.java)
                // LiveData's value setter must be called on the main thread, unlike postValue.
                recordLiveData.value = bean
            }

            override fun onFailure(throwable: Throwable, tag: String) {
                errorLiveData.value = throwable.message
            }

            override fun onFinish(tag: String) {

            }

        })
    }
}
