/*
 * Holds final references to the profit screen's empty-state layout, back image and record list,
 * each set once by the constructor after ViewDataBinding has received the component, root and
 * local field count; a subclass must pass the views in this parameter order.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityProfitBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llProfitRecordEmpty;

  @NonNull
  public final ImageView profitBack;

  @NonNull
  public final RecyclerView rvProfitRecord;

  protected ActivityProfitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llProfitRecordEmpty,
      ImageView profitBack,
      RecyclerView rvProfitRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llProfitRecordEmpty = llProfitRecordEmpty;
    this.profitBack = profitBack;
    this.rvProfitRecord = rvProfitRecord;
  }
}
