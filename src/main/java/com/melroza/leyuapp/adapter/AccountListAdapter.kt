package com.melroza.leyuapp.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melroza.leyuapp.bean.AccountBean
import com.melroza.sleephelper.R

class AccountListAdapter :
    BaseQuickAdapter<AccountBean.Ledger, BaseViewHolder>(R.layout.item_account_list, null) {
    override fun convert(holder: BaseViewHolder, item: AccountBean.Ledger) {
        // The icon is optional. Without one, no image load is started for this row, and the
        // recycled view's earlier icon or pending load is cleared.
        if (item.icon != null) {
            Glide.with(context).load(item.icon).centerInside().into(holder.getView<ImageView>(R.id.iv_account_icon));
        } else {
            Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_account_icon))
        }
        holder.setText(R.id.tv_account_title,item.name);
        // type and money are joined with +. With text values this puts type directly in front of
        // the amount, e.g. "-" and "30" give "-30".
        holder.setText(R.id.tv_account_money,item.type+item.money);
    }
}
