package com.melroza.leyuapp.module.sleephelper

import app.config.AppConfig
import c.n.a.u.a
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Posts noticeGuideStartKey on the bus, using the key as its own payload.
 */
object EventPostCallback : a {
    override fun a() {
        LiveEventBus.get<String>(AppConfig.noticeGuideStartKey).post(AppConfig.noticeGuideStartKey)
    }
}
