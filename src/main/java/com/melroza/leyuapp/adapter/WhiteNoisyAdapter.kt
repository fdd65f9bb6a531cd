package com.melroza.leyuapp.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melroza.leyuapp.module.sleephelper.SleephelperFragment
import com.melroza.sleephelper.R

class WhiteNoisyAdapter: BaseQuickAdapter<SleephelperFragment.WhiteNoisyItem, BaseViewHolder>(R.layout.item_white_noisy_grid) {
    override fun convert(holder: BaseViewHolder, item: SleephelperFragment.WhiteNoisyItem) {
        holder.setText(R.id.tv_white_noisy_name,item.name)
        // icon is a local resource id and an Int, so unlike the remote pictures it needs no null
        // check before loading.
        Glide.with(context)
            .load(item.icon)
            .into(holder.getView<ImageView>(R.id.iv_white_noisy_image))

        // Both branches set the control image, so a recycled cell always matches this item's
        // isPlay. A change to isPlay only shows after the row is rebound.
        if (item.isPlay) {
            // 如果条目的状态是播放中，显示停止按钮的图标
            holder.setImageResource(R.id.iv_white_noisy_ctrl, R.mipmap.icon_white_noisy_stop)
        } else {
            // 如果条目的状态是停止中，显示播放按钮的图标
            holder.setImageResource(R.id.iv_white_noisy_ctrl, R.mipmap.icon_white_noisy_play)
        }
    }

}
