/*
 * Keeps the privacy dialog's content text and its agree and disagree buttons as public final
 * references filled by the Impl subclass.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final TextView tvContent;

  protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAgree,
      Button btnDisagree,
      TextView tvContent) {
    // The local field count goes to ViewDataBinding; the Impl uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvContent = tvContent;
  }
}
