/*
 * Configures OkGo on top of OkHttp and sends POST requests whose raw JSON string replies are
 * sorted by statusCode. Every request carries appType "3" and the token stored in SpUtils. The
 * reply is parsed into BaseRequestBean. Status 200 hands the body to onSuccess. Statuses 1001 to
 * 1003 cancel all requests, clear the token and post a gotoLoginKey event. Any other code, or a
 * parse failure, becomes onFailure. init sets up the shared OkGo instance that post uses,
 * including the client, timeouts, retry count and ApiPaths.baseUrl.
 */
package app.network

import android.app.Application
import android.text.TextUtils
import app.config.AppConfig
import app.media.share.SpUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import com.lzy.okgo.model.Response
import com.melroza.leyuapp.bean.BaseRequestBean
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object HttpClient {

    /**
     * The Gson instance is created on first use and shared by all response handlers.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * 支持泛型回调的请求方法
     * @param url 请求地址
     * @param tag 请求标签，用于取消请求
     * @param params 请求参数
     * @param callback 泛型回调接口
     */
    fun <T> post(url: String, tag: String, params: Map<String, *>?, callback: ResponseCallback<T>) {
        val request = OkGo.post<String>(url).tag(tag)

        // The caller's map is copied, and appType and the stored token are added to the copy.
        params?.let {
            val map = HashMap<String, Any?>(it)
            map["appType"] = "3"
            map.put(AppConfig.tokenKey, SpUtils.getString(AppConfig.tokenKey))
            request.params(map)
        } ?: run {
            // When there are no params, the same two fields are added directly to the request.
            request.params("appType", "3").params(AppConfig.tokenKey,SpUtils.getString(AppConfig.tokenKey))
        }

        // The request runs asynchronously, and its results arrive through a handler that keeps the
        // tag for every callback.
        request.execute(HttpResponseHandler(callback, tag))
    }

    private class HttpResponseHandler<T>(
        private val callback: ResponseCallback<T>,
        private val tag: String
    ) : StringCallback() {

        override fun onSuccess(response: Response<String>?) {
            // A null response produces neither a success nor a failure call.
            response?.let {
                try {
                    val requestBean = gson.fromJson(it.body(), BaseRequestBean::class.java)
                    // For these three codes, neither onSuccess nor onFailure reaches the caller.
                    // cancelAll also stops every other pending request.
                    if (requestBean.statusCode == 1001 || requestBean.statusCode == 1002 || requestBean.statusCode == 1003) {
                        cancelAll()
                        SpUtils.remove(AppConfig.tokenKey)
                        LiveEventBus.get<String>(AppConfig.gotoLoginKey).post(AppConfig.gotoLoginKey)
                    }else if (requestBean.statusCode == 200) {
                        // The unparsed body string is passed on as T, not the parsed bean.
                        @Suppress("UNCHECKED_CAST")
                        val data = it.body() as T
                        callback.onSuccess(data, tag)
                    } else {
                        // For example, a statusCode of 500 with an empty message produces the
                        // fallback text followed by the tag.
                        val errorMessage = if (!TextUtils.isEmpty(requestBean.message)) {
                            requestBean.message
                        } else {
                            "请求失败:$tag"
                        }
                        callback.onFailure(Exception(errorMessage), tag)
                    }

                } catch (e: Exception) {
                    // Malformed JSON lands here. So does an empty body, which Gson turns into a
                    // null bean, making the statusCode access throw.
                    callback.onFailure(e, tag)
                }
            }
        }

        override fun onError(response: Response<String>?) {
            // If OkGo supplies no response or no exception, a generic exception is created
            // instead.
            val exception = response?.exception ?: Exception("请求失败")
            callback.onFailure(exception, tag)
        }

        override fun onFinish() {
            callback.onFinish(tag)
        }
    }

    /**
     * 取消请求
     */
    fun cancel(tag: String) {
        OkGo.getInstance().cancelTag(tag)
    }

    /**
     * 取消所有请求
     */
    fun cancelAll() {
        OkGo.getInstance().cancelAll()
    }

    fun init(application: Application) {
        // This logs request and response headers under the tag "sleephelper".
        val logger = HttpLoggingInterceptor("sleephelper")
        logger.setColorLevel(Level.SEVERE)
        logger.setPrintLevel(HttpLoggingInterceptor.Level.HEADERS)
        val builder = OkHttpClient.Builder()
        // Added first, this interceptor passes each request on unchanged.
        builder.addInterceptor(PassThroughInterceptor)
        builder.addInterceptor(logger)
        // The read, connect and write timeouts are each 30000 ms, which is 30 seconds.
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS)
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS)
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS)
        // baseUrl falls back to an empty string when getMetaData returns null for API_BASE_URL.
        ApiPaths.baseUrl = AppConfig.getMetaData(application, "API_BASE_URL") ?: ""
        val okGo = OkGo.getInstance()
        okGo.init(application)
        okGo.setOkHttpClient(builder.build())
        okGo.setCacheMode(CacheMode.NO_CACHE)
        // Failed requests are retried once, and with NO_CACHE no response is served from the
        // cache.
        okGo.setRetryCount(1)
    }

    private object PassThroughInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            return chain.proceed(chain.request())
        }
    }
}
