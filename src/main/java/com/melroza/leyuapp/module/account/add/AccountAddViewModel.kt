/*
 * Holds the category list for the add-record pages and sends new records; both calls go through
 * HttpClient.post with string callbacks. loadTypes parses the JSON reply into the shared LiveData,
 * and submitRecord reports only whether the request succeeded, through a Boolean callback.
 */
package com.melroza.leyuapp.module.account.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiPaths
import app.network.HttpClient
import app.network.ResponseCallback
import com.google.gson.Gson
import com.melroza.leyuapp.bean.AccountAddTypeBean

class AccountAddViewModel : ViewModel() {
    private val gson = Gson()
    private val typeLiveData = MutableLiveData<AccountAddTypeBean>()

    fun getTypeLiveData(): MutableLiveData<AccountAddTypeBean> {
        return typeLiveData
    }

    fun loadTypes() {
        HttpClient.post(
            ApiPaths.typeListUrl,
            ApiPaths.typeListTag,
            null,
            object : ResponseCallback<String?> {
                override fun onSuccess(results: String?, tag: String) {
                    // A null body or a failure leaves the LiveData's previous value in place, so
                    // observers see nothing new.
                    results?.let {
                        getTypeLiveData().value = gson.fromJson(it, AccountAddTypeBean::class.java)
                    }
                }

                override fun onFailure(t: Throwable, tag: String) {
                }

                override fun onFinish(tag: String) {
                }
            })
    }

    /**
     * @param accountType 1收入 2支出
     * @param typeId 所选分类的 li_id
     */
    fun submitRecord(
        moneyNum: String,
        accountType: Int,
        typeId: String,
        submitSuccess: (Boolean) -> Unit
    ) {
        // Example: an amount of "12.5" for expense with li_id "7" sends isShow="2", isMoney="7",
        // moneyNum="12.5".
        val params = mapOf("isShow" to accountType.toString(), "isMoney" to typeId, "moneyNum" to moneyNum)
        HttpClient.post(
            ApiPaths.addRecordUrl,
            ApiPaths.addRecordTag,
            params,
            object : ResponseCallback<String?> {
                override fun onSuccess(results: String?, tag: String) {
                    // Any successful response counts as success; the body is not inspected.
                    submitSuccess(true)
                }

                override fun onFailure(t: Throwable, tag: String) {
                    submitSuccess(false)
                }

                override fun onFinish(tag: String) {
                }
            })
    }
}
