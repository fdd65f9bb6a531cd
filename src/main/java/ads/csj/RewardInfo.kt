/*
 * Copies the reward fields out of the Bundle that the rewarded video SDK passes to
 * onRewardArrived, once at construction; absent int and float keys read as 0, absent strings as
 * null.
 */
package ads.csj

import android.os.Bundle

class RewardInfo(extraInfo: Bundle) {
    val errorCode: Int
    val errorMsg: String?
    val rewardName: String?
    val rewardAmount: Int
    val rewardPropose: Float

    init {
        errorCode = extraInfo.getInt("reward_extra_key_error_code")
        errorMsg = extraInfo.getString("reward_extra_key_error_msg")
        rewardName = extraInfo.getString("reward_extra_key_reward_name")
        rewardAmount = extraInfo.getInt("reward_extra_key_reward_amount")
        rewardPropose = extraInfo.getFloat("reward_extra_key_reward_propose")
    }
}
