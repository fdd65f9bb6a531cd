/*
 * Holds final references to the settings screen's twenty views: three ImageViews, eight
 * LinearLayouts and nine TextViews, among them the nickname, coin, version and logout texts. Every
 * field is set once by the constructor after ViewDataBinding receives the component, root and
 * local field count. None is reassigned, so code reading a field always gets the same view for the
 * life of the binding.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSettingAvatar;

  @NonNull
  public final ImageView ivSettingBind;

  @NonNull
  public final LinearLayout llSettingInvite;

  @NonNull
  public final LinearLayout settingAgreement;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final LinearLayout settingBind;

  @NonNull
  public final LinearLayout settingContact;

  @NonNull
  public final LinearLayout settingGoldCoin;

  /**
   * Unlike the other setting-prefixed fields besides settingBack, which are LinearLayouts, this
   * one is a TextView.
   */
  @NonNull
  public final TextView settingLogout;

  @NonNull
  public final LinearLayout settingPrivacy;

  @NonNull
  public final LinearLayout settingProfit;

  @NonNull
  public final LinearLayout settingUnregister;

  @NonNull
  public final TextView tvSettingAcount;

  @NonNull
  public final TextView tvSettingBind;

  @NonNull
  public final TextView tvSettingCoin;

  @NonNull
  public final TextView tvSettingDay;

  @NonNull
  public final TextView tvSettingInvite;

  @NonNull
  public final TextView tvSettingNickname;

  @NonNull
  public final TextView tvSettingWithdraw;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters run in alphabetical field order, which differs from layout order; a subclass must
   * match every position, and same-typed neighbours such as the nine TextViews would accept a
   * wrong view without any cast failure.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSettingAvatar,
      ImageView ivSettingBind,
      LinearLayout llSettingInvite,
      LinearLayout settingAgreement,
      ImageView settingBack,
      LinearLayout settingBind,
      LinearLayout settingContact,
      LinearLayout settingGoldCoin,
      TextView settingLogout,
      LinearLayout settingPrivacy,
      LinearLayout settingProfit,
      LinearLayout settingUnregister,
      TextView tvSettingAcount,
      TextView tvSettingBind,
      TextView tvSettingCoin,
      TextView tvSettingDay,
      TextView tvSettingInvite,
      TextView tvSettingNickname,
      TextView tvSettingWithdraw,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSettingAvatar = ivSettingAvatar;
    this.ivSettingBind = ivSettingBind;
    this.llSettingInvite = llSettingInvite;
    this.settingAgreement = settingAgreement;
    this.settingBack = settingBack;
    this.settingBind = settingBind;
    this.settingContact = settingContact;
    this.settingGoldCoin = settingGoldCoin;
    this.settingLogout = settingLogout;
    this.settingPrivacy = settingPrivacy;
    this.settingProfit = settingProfit;
    this.settingUnregister = settingUnregister;
    this.tvSettingAcount = tvSettingAcount;
    this.tvSettingBind = tvSettingBind;
    this.tvSettingCoin = tvSettingCoin;
    this.tvSettingDay = tvSettingDay;
    this.tvSettingInvite = tvSettingInvite;
    this.tvSettingNickname = tvSettingNickname;
    this.tvSettingWithdraw = tvSettingWithdraw;
    this.tvVersion = tvVersion;
  }
}
