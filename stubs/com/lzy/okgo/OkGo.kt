// Stand-in for OkGo (com.lzy.okgo): holds the OkHttp client and settings HttpClient configures.
package com.lzy.okgo

import android.app.Application
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.request.PostRequest
import okhttp3.OkHttpClient

class OkGo private constructor() {

    var okHttpClient: OkHttpClient = OkHttpClient()
        private set
    var retryCount = 0
        private set

    /**
     * Ignores app; real OkGo keeps its context.
     */
    fun init(app: Application): OkGo = this

    fun setOkHttpClient(client: OkHttpClient): OkGo {
        okHttpClient = client
        return this
    }

    /**
     * Ignored here; real OkGo keeps it as every request's default cache mode.
     */
    fun setCacheMode(mode: CacheMode): OkGo = this

    fun setRetryCount(count: Int): OkGo {
        retryCount = count
        return this
    }

    /** Cancels the queued and running calls made with this tag. */
    fun cancelTag(tag: Any) {
        val dispatcher = okHttpClient.dispatcher
        (dispatcher.queuedCalls() + dispatcher.runningCalls())
            .filter { it.request().tag() == tag }
            .forEach { it.cancel() }
    }

    fun cancelAll() {
        okHttpClient.dispatcher.cancelAll()
    }

    companion object {
        private val instance = OkGo()

        @JvmStatic
        fun getInstance(): OkGo = instance

        @JvmStatic
        fun <T> post(url: String): PostRequest<T> = PostRequest(url)
    }
}
