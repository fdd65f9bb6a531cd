/*
 * Exposes the hero screen's back button, its two recycler lists and their titles as final fields.
 * A subclass constructor sets them once after looking each view up. Subclasses pass the binding
 * component, the root and the observed-field count straight to ViewDataBinding.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityGetHeroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCanHero;

  @NonNull
  public final RecyclerView rvGotHero;

  @NonNull
  public final TextView tvCanTitle;

  @NonNull
  public final TextView tvGotTitle;

  protected ActivityGetHeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      RecyclerView rvCanHero,
      RecyclerView rvGotHero,
      TextView tvCanTitle,
      TextView tvGotTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvCanHero = rvCanHero;
    this.rvGotHero = rvGotHero;
    this.tvCanTitle = tvCanTitle;
    this.tvGotTitle = tvGotTitle;
  }
}
