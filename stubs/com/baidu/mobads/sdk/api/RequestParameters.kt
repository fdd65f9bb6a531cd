// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.RequestParameters (splash request size and extras).
package com.baidu.mobads.sdk.api

/**
 * Setters are ignored; the request carries nothing.
 */
class RequestParameters {

    class Builder {
        fun addExtra(key: String, value: String) = this
        fun setWidth(width: Int) = this
        fun setHeight(height: Int) = this
        fun build() = RequestParameters()
    }
}
