// Stand-in for the GDT ad SDK's com.qq.e.ads.rewardvideo.RewardVideoADListener.
package com.qq.e.ads.rewardvideo

import com.qq.e.comm.util.AdError

interface RewardVideoADListener {
    fun onADClick()
    fun onADClose()
    fun onADExpose()
    fun onADLoad()
    fun onADShow()
    fun onError(error: AdError?)
    fun onReward(map: MutableMap<String, Any>?)
    fun onVideoCached()
    fun onVideoComplete()
}
