/*
 * Base binding for a layout that exposes no views; the protected constructor only forwards to
 * ViewDataBinding.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWithdrawRecordBinding extends ViewDataBinding {
  protected ItemWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
