// Stand-in for the Huawei ads kit's com.huawei.hms.ads.reward.RewardAdStatusListener.
package com.huawei.hms.ads.reward

abstract class RewardAdStatusListener {
    abstract fun onRewardAdClosed()
    abstract fun onRewardAdFailedToShow(errorCode: Int)
    abstract fun onRewardAdOpened()
    abstract fun onRewarded(reward: Reward)
}
