/*
 * Binds one grid cell per category item, showing its name, an optional icon loaded through Glide,
 * and colors that mark whether the item is checked. The adapterType passed to the constructor
 * decides which bean type every item is read as, so one adapter class serves two lists with
 * different element types.
 */
package com.melroza.leyuapp.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melroza.leyuapp.bean.AccountAddTypeBean
import com.melroza.sleephelper.R

/**
 * With adapterType 2 items are read as Zhichu, and with 1 as Shouru. For any other value convert
 * sets nothing. Because the field is a var, a new value only shows on rows bound after the change.
 */
class AccountAddTypeAdapter<T>(var adapterType: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_account_add_type_grid, null) {
    override fun convert(holder: BaseViewHolder, item: T) {
        if (adapterType == 2){
            // With adapterType 2 every item must be a Zhichu, because this runtime cast throws
            // ClassCastException for any other type.
            item as AccountAddTypeBean.Zhichu
            holder.setText(R.id.tv_account_add_type,item.name)
            // The icon is optional. With none, no load is started for this cell, and the recycled
            // cell's earlier icon or pending load is cleared.
            if (item.icon != null) {
                Glide.with(context).load(item.icon).centerInside().into(holder.getView<ImageView>(R.id.iv_account_add_type));
            } else {
                Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_account_add_type))
            }
            // Both branches set both colors, so a recycled cell never keeps another item's
            // selection look. When checked, the icon background is golden and the name is
            // main_color; otherwise both are color_CCCCCC.
            if (item.checked) {
                holder.setBackgroundColor(R.id.iv_account_add_type, ContextCompat.getColor(context,R.color.golden))
                holder.setTextColor(R.id.tv_account_add_type, ContextCompat.getColor(context,R.color.main_color))
            } else {
                holder.setBackgroundColor(R.id.iv_account_add_type, ContextCompat.getColor(context,R.color.color_CCCCCC))
                holder.setTextColor(R.id.tv_account_add_type, ContextCompat.getColor(context,R.color.color_CCCCCC))
            }
        } else if (adapterType == 1){
            item as AccountAddTypeBean.Shouru
            holder.setText(R.id.tv_account_add_type,item.name)
            if (item.icon != null) {
                Glide.with(context).load(item.icon).centerInside().into(holder.getView<ImageView>(R.id.iv_account_add_type));
            } else {
                Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_account_add_type))
            }
            if (item.checked) {
                holder.setBackgroundColor(R.id.iv_account_add_type, ContextCompat.getColor(context,R.color.golden))
                holder.setTextColor(R.id.tv_account_add_type, ContextCompat.getColor(context,R.color.main_color))
            } else {
                holder.setBackgroundColor(R.id.iv_account_add_type, ContextCompat.getColor(context,R.color.color_CCCCCC))
                holder.setTextColor(R.id.tv_account_add_type, ContextCompat.getColor(context,R.color.color_CCCCCC))
            }
        }
    }
}
