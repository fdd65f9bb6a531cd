package com.melroza.leyuapp.module.account

import app.config.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Posts noticeGuideStartKey, with the key itself as payload, when invoked.
 */
object EventPostingCallback : c.n.a.u.a{
    override fun a() {
        LiveEventBus.get(AppConfig.noticeGuideStartKey).post(AppConfig.noticeGuideStartKey)
    }
}
