// Stand-in for the Huawei ads kit's com.huawei.hms.ads.reward.Reward.
package com.huawei.hms.ads.reward

class Reward(val name: String, val amount: Int)
