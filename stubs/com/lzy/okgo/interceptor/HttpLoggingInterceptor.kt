// Stand-in for OkGo's HttpLoggingInterceptor (com.lzy.okgo.interceptor): logs request and response lines and headers.
package com.lzy.okgo.interceptor

import java.util.logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

class HttpLoggingInterceptor(tag: String) : Interceptor {

    /**
     * OkGo also has BASIC and BODY; body logging is absent here.
     */
    enum class Level { NONE, HEADERS }

    private val logger: Logger = Logger.getLogger(tag)
    private var colorLevel: java.util.logging.Level = java.util.logging.Level.INFO
    private var printLevel = Level.NONE

    fun setColorLevel(level: java.util.logging.Level) {
        colorLevel = level
    }

    fun setPrintLevel(level: Level) {
        printLevel = level
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (printLevel == Level.NONE) return chain.proceed(request)
        logger.log(colorLevel, "--> ${request.method} ${request.url}\n${request.headers}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        logger.log(colorLevel, "<-- ${response.code} ${request.url} (${tookMs}ms)\n${response.headers}")
        return response
    }
}
