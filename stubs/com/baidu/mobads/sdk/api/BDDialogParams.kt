// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.BDDialogParams (download dialog style).
package com.baidu.mobads.sdk.api

class BDDialogParams(private val dialogType: Int, private val animStyle: Int) {

    class Builder {
        private var dialogType = 0
        private var animStyle = 0

        fun setDlDialogType(type: Int) = apply { dialogType = type }
        fun setDlDialogAnimStyle(style: Int) = apply { animStyle = style }
        fun build() = BDDialogParams(dialogType, animStyle)
    }
}
