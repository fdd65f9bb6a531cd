/*
 * Holds the sign reward dialog's continue button and number text as public final references for
 * the Impl subclass.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSignRewardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRewardGoon;

  @NonNull
  public final TextView tvRewardNumber;

  protected DialogSignRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRewardGoon,
      TextView tvRewardNumber) {
    // The local field count, which is how many observable fields ViewDataBinding tracks, is passed
    // up; the Impl gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRewardGoon = btnRewardGoon;
    this.tvRewardNumber = tvRewardNumber;
  }
}
