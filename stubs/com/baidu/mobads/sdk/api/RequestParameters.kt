// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.RequestParameters (splash request size and extras).
package com.baidu.mobads.sdk.api

class RequestParameters(private val width: Int, private val height: Int, private val extras: Map<String, String>) {

    class Builder {
        private var width = 0
        private var height = 0
        private val extras = HashMap<String, String>()

        fun addExtra(key: String, value: String) = apply { extras[key] = value }
        fun setWidth(width: Int) = apply { this.width = width }
        fun setHeight(height: Int) = apply { this.height = height }
        fun build() = RequestParameters(width, height, extras)
    }
}
