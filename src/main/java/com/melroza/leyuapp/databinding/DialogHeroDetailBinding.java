/*
 * Carries the hero detail dialog's eight views as public final references: a close image, a get
 * button, a picture, and text views for name, constellation, speed, price and description. The
 * Impl subclass supplies each one from the mapped view tree.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHeroDetailBinding extends ViewDataBinding {
  /**
   * btnHeroClose is an ImageView, not a Button, so only ImageView and View methods apply to it.
   */
  @NonNull
  public final ImageView btnHeroClose;

  @NonNull
  public final Button btnHeroGet;

  @NonNull
  public final ImageView ivHeroPicture;

  @NonNull
  public final TextView tvHeroConstellation;

  @NonNull
  public final TextView tvHeroDesc;

  @NonNull
  public final TextView tvHeroName;

  @NonNull
  public final TextView tvHeroPrice;

  @NonNull
  public final TextView tvHeroSpeed;

  protected DialogHeroDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnHeroClose,
      Button btnHeroGet,
      ImageView ivHeroPicture,
      TextView tvHeroConstellation,
      TextView tvHeroDesc,
      TextView tvHeroName,
      TextView tvHeroPrice,
      TextView tvHeroSpeed) {
    // The local field count goes to ViewDataBinding; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHeroClose = btnHeroClose;
    this.btnHeroGet = btnHeroGet;
    this.ivHeroPicture = ivHeroPicture;
    this.tvHeroConstellation = tvHeroConstellation;
    this.tvHeroDesc = tvHeroDesc;
    this.tvHeroName = tvHeroName;
    this.tvHeroPrice = tvHeroPrice;
    this.tvHeroSpeed = tvHeroSpeed;
  }
}
