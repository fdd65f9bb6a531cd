// Stand-in for the Huawei ads kit's com.huawei.hms.ads.reward.RewardAdLoadListener.
package com.huawei.hms.ads.reward

abstract class RewardAdLoadListener {
    abstract fun onRewardAdFailedToLoad(errorCode: Int)
    abstract fun onRewardedLoaded()
}
