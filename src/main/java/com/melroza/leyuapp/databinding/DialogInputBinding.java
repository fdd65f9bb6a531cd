/*
 * Keeps the input dialog's title text, editable content field and sure button as public final
 * references for the Impl subclass to fill.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInputSure;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final TextView tvInputTitle;

  protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInputSure,
      EditText etInputContent,
      TextView tvInputTitle) {
    // The local field count is forwarded to ViewDataBinding; the Impl passes 0, as it observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInputSure = btnInputSure;
    this.etInputContent = etInputContent;
    this.tvInputTitle = tvInputTitle;
  }
}
