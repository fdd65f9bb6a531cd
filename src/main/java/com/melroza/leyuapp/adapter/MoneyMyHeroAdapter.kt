package com.melroza.leyuapp.adapter

import android.widget.ImageView

import c.c.a.b_2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melroza.leyuapp.bean.MoneyMyHeroBean
import com.melroza.sleephelper.R

class MoneyMyHeroAdapter :
    BaseQuickAdapter<MoneyMyHeroBean.Hero, BaseViewHolder>(R.layout.item_money_my_hero_grid) {
    override fun convert(holder: BaseViewHolder, item: MoneyMyHeroBean.Hero) {
        holder.setText(R.id.tv_my_hero_name,item.name)
        if (item.picture2 != null) {
            // ip_id is compared as text, so only the exact string "-1" takes the c() chain. Every
            // other value uses d().
            if (item.ip_id == "-1") {
                b_2.d(context).a(item.picture2).c().a(holder.getView<ImageView>(R.id.iv_my_hero_image));
            } else {
                b_2.d(context).a(item.picture2).d().a(holder.getView<ImageView>(R.id.iv_my_hero_image));
            }
        }
    }
}
