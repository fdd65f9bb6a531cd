/*
 * Base binding for a layout with no exposed views; the constructor passes its arguments straight
 * to ViewDataBinding.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProfitRecordBinding extends ViewDataBinding {
  protected ItemProfitRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
