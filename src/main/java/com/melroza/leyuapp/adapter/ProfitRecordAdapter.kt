/*
 * Fills one profit-record row per MoneyListBean.Data with its type name, its time and its price.
 * The price is shown through toString(), with no number formatting applied.
 */
package com.melroza.leyuapp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melroza.leyuapp.bean.MoneyListBean
import com.melroza.sleephelper.R

class ProfitRecordAdapter :
    BaseQuickAdapter<MoneyListBean.Data, BaseViewHolder>(R.layout.item_profit_record, null) {
    override fun convert(holder: BaseViewHolder, item: MoneyListBean.Data) {
        holder.setText(R.id.tv_profit_record_name,item.typeName)
        holder.setText(R.id.tv_profit_record_time,item.addTime)
        holder.setText(R.id.tv_profit_record_money,item.price.toString())
    }
}
