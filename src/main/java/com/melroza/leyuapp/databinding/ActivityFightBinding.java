/*
 * Exposes the fight screen's views as final, non-null fields, so screens use them without lookups.
 * Each field is assigned once in the protected constructor, which a subclass calls after resolving
 * the views from the inflated layout. ViewDataBinding keeps the root, the binding component and
 * the count of observed fields.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFightBack;

  @NonNull
  public final TextView btnFightStart;

  @NonNull
  public final ImageView ivFightHero;

  @NonNull
  public final LinearLayout llFightContinuousBtn;

  @NonNull
  public final TextView tvFightCashRefer;

  @NonNull
  public final TextView tvFightHeroRefer;

  @NonNull
  public final TextView tvFightMyName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; a layout with no
   * variables passes 0.
   */
  protected ActivityFightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFightBack,
      TextView btnFightStart,
      ImageView ivFightHero,
      LinearLayout llFightContinuousBtn,
      TextView tvFightCashRefer,
      TextView tvFightHeroRefer,
      TextView tvFightMyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFightBack = btnFightBack;
    this.btnFightStart = btnFightStart;
    this.ivFightHero = ivFightHero;
    this.llFightContinuousBtn = llFightContinuousBtn;
    this.tvFightCashRefer = tvFightCashRefer;
    this.tvFightHeroRefer = tvFightHeroRefer;
    this.tvFightMyName = tvFightMyName;
  }
}
