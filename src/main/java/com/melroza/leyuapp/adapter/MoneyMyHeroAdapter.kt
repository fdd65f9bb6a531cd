/*
 * Binds each MoneyMyHeroBean.Hero to a grid cell showing the hero's name and, when picture2 is
 * present, its picture loaded through Glide. The ip_id value only affects how that picture is
 * scaled into the image view, not which picture is loaded.
 */
package com.melroza.leyuapp.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melroza.leyuapp.bean.MoneyMyHeroBean
import com.melroza.sleephelper.R

class MoneyMyHeroAdapter :
    BaseQuickAdapter<MoneyMyHeroBean.Hero, BaseViewHolder>(R.layout.item_money_my_hero_grid) {
    override fun convert(holder: BaseViewHolder, item: MoneyMyHeroBean.Hero) {
        holder.setText(R.id.tv_my_hero_name,item.name)
        if (item.picture2 != null) {
            // ip_id is compared as text, so only the exact string "-1" takes the centerInside() chain.
            // Every other value uses centerCrop().
            if (item.ip_id == "-1") {
                Glide.with(context).load(item.picture2).centerInside().into(holder.getView<ImageView>(R.id.iv_my_hero_image));
            } else {
                Glide.with(context).load(item.picture2).centerCrop().into(holder.getView<ImageView>(R.id.iv_my_hero_image));
            }
        }
    }
}
