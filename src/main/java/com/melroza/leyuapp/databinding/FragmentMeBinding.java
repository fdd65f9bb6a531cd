/*
 * Gives typed, final access to sixteen views of one layout: nine LinearLayouts, an ImageView and
 * six TextViews. A subclass locates them and passes them to the protected constructor, which
 * assigns each field exactly once. Callers read the fields directly, since nothing here binds
 * content to them.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMeGoldCoin;

  @NonNull
  public final LinearLayout llMeIntroduce;

  @NonNull
  public final LinearLayout llMeLeyuapp;

  @NonNull
  public final LinearLayout llMeParent;

  @NonNull
  public final LinearLayout llMeProfit;

  @NonNull
  public final LinearLayout llMeSetting;

  @NonNull
  public final LinearLayout llMeSign;

  @NonNull
  public final LinearLayout llMeWithdraw;

  @NonNull
  public final LinearLayout llMeZilv;

  @NonNull
  public final ImageView rivMeAvatar;

  @NonNull
  public final TextView tvGoLeyuapp;

  @NonNull
  public final TextView tvGoZilv;

  @NonNull
  public final TextView tvMeNickname;

  @NonNull
  public final TextView tvMeReferralCode;

  @NonNull
  public final TextView tvMeTitle;

  @NonNull
  public final TextView tvSign;

  /**
   * Parameters follow field name order, and FragmentMeBindingImpl draws each one from a fixed
   * slot. For example, llMeGoldCoin comes from slot 11 and rivMeAvatar from slot 2, so the two
   * lists must stay in step.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMeGoldCoin,
      LinearLayout llMeIntroduce,
      LinearLayout llMeLeyuapp,
      LinearLayout llMeParent,
      LinearLayout llMeProfit,
      LinearLayout llMeSetting,
      LinearLayout llMeSign,
      LinearLayout llMeWithdraw,
      LinearLayout llMeZilv,
      ImageView rivMeAvatar,
      TextView tvGoLeyuapp,
      TextView tvGoZilv,
      TextView tvMeNickname,
      TextView tvMeReferralCode,
      TextView tvMeTitle,
      TextView tvSign) {
    // The subclass passes 0 for _localFieldCount, as this layout tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.llMeGoldCoin = llMeGoldCoin;
    this.llMeIntroduce = llMeIntroduce;
    this.llMeLeyuapp = llMeLeyuapp;
    this.llMeParent = llMeParent;
    this.llMeProfit = llMeProfit;
    this.llMeSetting = llMeSetting;
    this.llMeSign = llMeSign;
    this.llMeWithdraw = llMeWithdraw;
    this.llMeZilv = llMeZilv;
    this.rivMeAvatar = rivMeAvatar;
    this.tvGoLeyuapp = tvGoLeyuapp;
    this.tvGoZilv = tvGoZilv;
    this.tvMeNickname = tvMeNickname;
    this.tvMeReferralCode = tvMeReferralCode;
    this.tvMeTitle = tvMeTitle;
    this.tvSign = tvSign;
  }
}
