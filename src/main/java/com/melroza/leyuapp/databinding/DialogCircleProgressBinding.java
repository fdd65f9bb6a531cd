/*
 * Holds final references to the progress dialog's ProgressBar and message TextView, set once by
 * the constructor after ViewDataBinding receives the component, root and local field count.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCircleProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar cpbProgress;

  @NonNull
  public final TextView tvProgressMsg;

  protected DialogCircleProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar cpbProgress,
      TextView tvProgressMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpbProgress = cpbProgress;
    this.tvProgressMsg = tvProgressMsg;
  }
}
