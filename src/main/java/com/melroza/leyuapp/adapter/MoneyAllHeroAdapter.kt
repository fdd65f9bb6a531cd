/*
 * Fills hero grid cells with a name and, when picture2 is present, a center-cropped picture. Each
 * item's type is tested with is, so a list may mix AllHeroBean.MyHero and AllHeroBean.AllHero
 * items, and items of any other type leave the cell unbound.
 */
package com.melroza.leyuapp.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melroza.leyuapp.bean.AllHeroBean
import com.melroza.sleephelper.R

class MoneyAllHeroAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_money_all_hero_grid) {
    override fun convert(holder: BaseViewHolder, item: T) {
        if (item is AllHeroBean.MyHero) {
            holder.setText(R.id.tv_all_hero_name,item.name)
            if (item.picture2 != null) {
                Glide.with(context).load(item.picture2).centerCrop().into(holder.getView<ImageView>(R.id.iv_all_hero_image));
            }
        } else if (item is AllHeroBean.AllHero){
            holder.setText(R.id.tv_all_hero_name,item.name)
            if (item.picture2 != null) {
                Glide.with(context).load(item.picture2).centerCrop().into(holder.getView<ImageView>(R.id.iv_all_hero_image));
            }
        }
    }
}
