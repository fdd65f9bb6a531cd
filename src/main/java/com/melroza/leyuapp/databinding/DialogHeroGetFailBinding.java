/*
 * Exposes the failure dialog's message text and sure button as public final references that the
 * Impl subclass fills in its constructor.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHeroGetFailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHeroGetFailSure;

  @NonNull
  public final TextView tvHeroGetFailMessage;

  protected DialogHeroGetFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHeroGetFailSure,
      TextView tvHeroGetFailMessage) {
    // ViewDataBinding receives the local field count, which the Impl sets to 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHeroGetFailSure = btnHeroGetFailSure;
    this.tvHeroGetFailMessage = tvHeroGetFailMessage;
  }
}
