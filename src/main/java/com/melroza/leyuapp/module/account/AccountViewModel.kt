/*
 * Loads account data by posting to ApiPaths.accountUrl with no parameters. The String reply is
 * parsed into AccountBean and published on accountData, and a failure publishes the throwable's
 * message on errorMessage.
 */
package com.melroza.leyuapp.module.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiPaths
import app.network.HttpClient
import app.network.ResponseCallback
import com.google.gson.Gson
import com.melroza.leyuapp.bean.AccountBean

class AccountViewModel : ViewModel() {

    private val gson: Gson = Gson()

    val accountData = MutableLiveData<AccountBean>()
    val errorMessage = MutableLiveData<String>()
    fun loadAccount() {
        HttpClient.post(ApiPaths.accountUrl
            , ApiPaths.accountTag, null, object : ResponseCallback<String?>{
            override fun onFailure(t: Throwable, tag: String) {
                errorMessage.value = t.message
            }

            override fun onFinish(tag: String) {

            }

            override fun onSuccess(result: String?, tag: String) {
                val bean = gson.fromJson(result, AccountBean::class.java)
                // Setting value requires the callback to run on the main thread.
                accountData.value = bean
            }
        })
    }
}
