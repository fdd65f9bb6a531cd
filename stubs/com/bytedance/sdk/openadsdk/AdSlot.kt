// Stand-in for the CSJ ad SDK's com.bytedance.sdk.openadsdk.AdSlot (ad request) and TTAdLoadType.
package com.bytedance.sdk.openadsdk

/**
 * Setters are ignored; the slot holds no request data.
 */
class AdSlot {

    class Builder {
        fun setCodeId(codeId: String) = this
        fun setExpressViewAcceptedSize(width: Float, height: Float) = this
        fun setImageAcceptedSize(width: Int, height: Int) = this
        fun setAdLoadType(type: TTAdLoadType) = this
        fun build() = AdSlot()
    }
}

enum class TTAdLoadType { LOAD }
