/*
 * Shows each DrawPercentBean.AllHero as a row with nickname and name joined by a middle dot, and
 * its sort value followed by a percent sign, so a sort of 15 shows "15%".
 */
package com.melroza.leyuapp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melroza.leyuapp.bean.DrawPercentBean
import com.melroza.sleephelper.R

class WithdrawPercentAdapter :
    BaseQuickAdapter<DrawPercentBean.AllHero, BaseViewHolder>(R.layout.item_withdraw_percent_list, null) {
    override fun convert(holder: BaseViewHolder, item: DrawPercentBean.AllHero) {
        holder.setText(R.id.tv_withdraw_percent_name,"${item.nickname}\u00b7${item.name}")
        holder.setText(R.id.tv_withdraw_percent_value,"${item.sort}%")
    }
}
