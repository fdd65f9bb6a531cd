// Stand-in for OkGo's PostRequest (com.lzy.okgo.request): a form POST handed on to OkHttp.
package com.lzy.okgo.request

import android.os.Handler
import android.os.Looper
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request

class PostRequest<T>(private val url: String) {

    private var tag: Any? = null
    private val params = LinkedHashMap<String, String>()

    fun tag(tag: Any): PostRequest<T> {
        this.tag = tag
        return this
    }

    /** A null value is left out of the form. */
    fun params(key: String, value: String?): PostRequest<T> {
        if (value != null) params[key] = value
        return this
    }

    fun params(map: Map<String, *>): PostRequest<T> {
        map.forEach { (key, value) -> params(key, value?.toString()) }
        return this
    }

    /**
     * Runs on OkHttp's dispatcher; a failed call is retried OkGo.retryCount times. The callback
     * runs on the main thread.
     */
    fun execute(callback: StringCallback) {
        val form = FormBody.Builder()
        params.forEach { (key, value) -> form.add(key, value) }
        val request = Request.Builder().url(url).tag(tag).post(form.build()).build()
        // Unlike OkGo, no cache mode, common headers or onStart apply; only the tag and form reach
        // OkHttp.
        enqueue(OkGo.getInstance().okHttpClient.newCall(request), OkGo.getInstance().retryCount, callback)
    }

    private fun enqueue(call: Call, retriesLeft: Int, callback: StringCallback) {
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (retriesLeft > 0 && !call.isCanceled()) {
                    enqueue(call.clone(), retriesLeft - 1, callback)
                } else {
                    deliver(callback) { callback.onError(Response(null, e)) }
                }
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                val body = try {
                    response.use { it.body?.string() }
                } catch (e: IOException) {
                    onFailure(call, e)
                    return
                }
                if (response.isSuccessful) {
                    deliver(callback) { callback.onSuccess(Response(body, null)) }
                } else {
                    deliver(callback) { callback.onError(Response(body, IOException("HTTP ${response.code}"))) }
                }
            }
        })
    }

    private fun deliver(callback: StringCallback, result: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            result()
            callback.onFinish()
        }
    }
}
