package app.ads.beta

import app.ads.alpha.NoFillRewardAd

/**
 * 第八类激励视频（type 8）：没有 SDK，加载总是报告无填充
 */
object BetaRewardAd : NoFillRewardAd(8, "beta")
