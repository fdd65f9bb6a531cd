/*
 * Delayed action that, when run, posts the guide-start key on the event-bus channel named by that
 * same key.
 */
package com.melroza.leyuapp.module.sleephelper

import app.config.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import lib.common.base.callback.DelayAction

object EventPostCallback : DelayAction {
    override fun run() {
        LiveEventBus.get<String>(AppConfig.noticeGuideStartKey).post(AppConfig.noticeGuideStartKey)
    }
}
