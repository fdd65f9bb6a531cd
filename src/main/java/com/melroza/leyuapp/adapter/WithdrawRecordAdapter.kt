/*
 * Lists withdrawals, one row per DrawNote, showing drawTime as given and drawBalance with a plus
 * sign in front, so a balance of 20 shows "+20".
 */
package com.melroza.leyuapp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melroza.leyuapp.bean.WithdrawRecordBean
import com.melroza.sleephelper.R

class WithdrawRecordAdapter :
    BaseQuickAdapter<WithdrawRecordBean.DrawNote, BaseViewHolder>(R.layout.item_withdraw_record, null) {
    override fun convert(holder: BaseViewHolder, item: WithdrawRecordBean.DrawNote) {
        holder.setText(R.id.tv_withdraw_record_time,item.drawTime);
        holder.setText(R.id.tv_withdraw_record_money,"+${item.drawBalance}");
    }
}
