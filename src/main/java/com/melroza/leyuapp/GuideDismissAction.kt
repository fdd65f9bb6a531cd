/*
 * When run, posts the noticeGuide0Key value on that same LiveEventBus channel.
 */
package com.melroza.leyuapp

import com.jeremyliao.liveeventbus.LiveEventBus
import app.config.AppConfig
import lib.common.base.callback.DelayAction

object GuideDismissAction : DelayAction {
    override fun run() {
        LiveEventBus.get<String>(AppConfig.noticeGuide0Key).post(AppConfig.noticeGuide0Key)
    }
}
