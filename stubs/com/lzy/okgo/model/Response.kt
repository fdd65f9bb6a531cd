// Stand-in for OkGo's Response (com.lzy.okgo.model): the body read, or the failure.
package com.lzy.okgo.model

class Response<T>(private val body: T?, val exception: Throwable?) {
    fun body(): T? = body
}
