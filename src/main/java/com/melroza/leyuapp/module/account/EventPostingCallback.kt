/*
 * A DelayAction that, when run, posts noticeGuideStartKey on the LiveEventBus channel of the same
 * key.
 */
package com.melroza.leyuapp.module.account

import app.config.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import lib.common.base.callback.DelayAction

object EventPostingCallback : DelayAction {
    override fun run() {
        LiveEventBus.get<String>(AppConfig.noticeGuideStartKey).post(AppConfig.noticeGuideStartKey)
    }
}
