/*
 * Keeps the reward dialog's continue button, coin image and number text as public final view
 * references for the Impl subclass to fill.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFightRewardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRewardGoon;

  @NonNull
  public final ImageView ivRewardCoin;

  @NonNull
  public final TextView tvRewardNumber;

  protected DialogFightRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRewardGoon,
      ImageView ivRewardCoin,
      TextView tvRewardNumber) {
    // The local field count is passed up to ViewDataBinding; the Impl gives 0, since it observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRewardGoon = btnRewardGoon;
    this.ivRewardCoin = ivRewardCoin;
    this.tvRewardNumber = tvRewardNumber;
  }
}
