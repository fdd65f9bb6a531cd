/*
 * Exposes the gold coin screen's views as final fields that a subclass fills once: the
 * NumberKeyborad keypad, the rvGoldCoinPercent list, and the balance and tip texts. The fields are
 * public, so screens reach them directly. The constructor is protected, so only a subclass can
 * create one.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melroza.leyuapp.widget.NumberKeyborad;

public abstract class ActivityGoldCoinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NumberKeyborad nkGoldCoin;

  @NonNull
  public final RecyclerView rvGoldCoinPercent;

  @NonNull
  public final TextView tvGoldCoinBalance;

  @NonNull
  public final TextView tvGoldCoinTip;

  protected ActivityGoldCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      NumberKeyborad nkGoldCoin,
      RecyclerView rvGoldCoinPercent,
      TextView tvGoldCoinBalance,
      TextView tvGoldCoinTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.nkGoldCoin = nkGoldCoin;
    this.rvGoldCoinPercent = rvGoldCoinPercent;
    this.tvGoldCoinBalance = tvGoldCoinBalance;
    this.tvGoldCoinTip = tvGoldCoinTip;
  }
}
