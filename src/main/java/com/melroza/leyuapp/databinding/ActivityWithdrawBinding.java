/*
 * Holds final references to the withdraw screen's back image, empty-state layout and record list,
 * set once by the constructor after ViewDataBinding receives the component, root and local field
 * count; subclasses must pass the views in this parameter order.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout llWithdrawRecordEmpty;

  @NonNull
  public final RecyclerView rvWithdrawRecord;

  protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView,
      LinearLayout llWithdrawRecordEmpty,
      RecyclerView rvWithdrawRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.llWithdrawRecordEmpty = llWithdrawRecordEmpty;
    this.rvWithdrawRecord = rvWithdrawRecord;
  }
}
