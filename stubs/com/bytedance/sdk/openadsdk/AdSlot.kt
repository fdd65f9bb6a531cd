// Stand-in for the CSJ ad SDK's com.bytedance.sdk.openadsdk.AdSlot (ad request) and TTAdLoadType.
package com.bytedance.sdk.openadsdk

class AdSlot(private val codeId: String) {

    class Builder {
        private var codeId = ""

        fun setCodeId(codeId: String) = apply { this.codeId = codeId }
        fun setExpressViewAcceptedSize(width: Float, height: Float) = this
        fun setImageAcceptedSize(width: Int, height: Int) = this
        fun setAdLoadType(type: TTAdLoadType) = this
        fun build() = AdSlot(codeId)
    }
}

enum class TTAdLoadType { LOAD }
