// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.BDDialogParams (download dialog style).
package com.baidu.mobads.sdk.api

/**
 * Both setters are ignored here.
 */
class BDDialogParams {

    class Builder {
        fun setDlDialogType(type: Int) = this
        fun setDlDialogAnimStyle(style: Int) = this
        fun build() = BDDialogParams()
    }
}
