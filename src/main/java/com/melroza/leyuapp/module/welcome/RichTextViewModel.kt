/*
 * Fetches one article by id and publishes the parsed ArticleBean on articleData, or the failure
 * message on errorMessage, for RichTextActivity to observe.
 */
package com.melroza.leyuapp.module.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiPaths
import app.network.HttpClient
import app.network.ResponseCallback
import com.google.gson.Gson
import com.melroza.leyuapp.bean.ArticleBean

class RichTextViewModel : ViewModel() {
    val gson = Gson()
    val articleData = MutableLiveData<ArticleBean>()
    val errorMessage = MutableLiveData<String>()

    /**
     * The id is appended to both bases, so each article gets its own tag. For example, "993" gives
     * articleUrlBase + "993". The request carries no params.
     */
    fun loadArticle(articleId: String) {
        val url = ApiPaths.articleUrlBase + articleId
        val tag = ApiPaths.articleTagBase + articleId
        HttpClient.post(
            url,
            tag,
            null,
            object : ResponseCallback<String> {
                override fun onSuccess(data: String, tag: String) {
                    // The whole response body is parsed into ArticleBean. The status code is not
                    // checked before publishing.
                    val articleBean = gson.fromJson(data, ArticleBean::class.java)
                    articleData.value = articleBean
                }

                override fun onFailure(throwable: Throwable, tag: String) {
                    // Only the throwable's message is passed on. RichTextActivity's observer
                    // ignores it and shows a fixed toast.
                    errorMessage.value = throwable.message
                }

                override fun onFinish(tag: String) {

                }
            }
        )
    }


}
