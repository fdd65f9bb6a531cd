/*
 * Exposes the login screen's views: the username, password and code fields, the accountLogin
 * button, the register, quick and wechatLogin entries, and a privacy checkbox with its text. Each
 * is a final public field assigned once in the protected constructor, which a subclass calls after
 * finding the views. ViewDataBinding keeps the root and the binding component.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button accountLogin;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final EditText etLoginCode;

  @NonNull
  public final EditText etLoginPwd;

  @NonNull
  public final EditText etLoginUsername;

  @NonNull
  public final TextView quickLogin;

  @NonNull
  public final TextView registerEntry;

  @NonNull
  public final TextView tvLoginPrivacyContent;

  @NonNull
  public final TextView wechatLogin;

  /**
   * Arguments arrive in field order, not layout order. Passing them in layout order would swap
   * same-typed views, such as the three EditTexts.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button accountLogin,
      CheckBox cbPrivacy,
      EditText etLoginCode,
      EditText etLoginPwd,
      EditText etLoginUsername,
      TextView quickLogin,
      TextView registerEntry,
      TextView tvLoginPrivacyContent,
      TextView wechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLogin = accountLogin;
    this.cbPrivacy = cbPrivacy;
    this.etLoginCode = etLoginCode;
    this.etLoginPwd = etLoginPwd;
    this.etLoginUsername = etLoginUsername;
    this.quickLogin = quickLogin;
    this.registerEntry = registerEntry;
    this.tvLoginPrivacyContent = tvLoginPrivacyContent;
    this.wechatLogin = wechatLogin;
  }
}
