/*
 * Holds final references to the registration form: a back image, a register button, a privacy
 * check box, four text inputs and a privacy text view. The constructor passes the component, root
 * and local field count to ViewDataBinding first and then stores each view once. A subclass must
 * supply the views in this parameter order, which is alphabetical by field name rather than by
 * place in the layout.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final EditText etRegCode;

  @NonNull
  public final EditText etRegPwd;

  @NonNull
  public final EditText etRegPwdEnsure;

  @NonNull
  public final EditText etRegUsername;

  @NonNull
  public final TextView tvRegPrivacyContent;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      Button btnRegister,
      CheckBox cbPrivacy,
      EditText etRegCode,
      EditText etRegPwd,
      EditText etRegPwdEnsure,
      EditText etRegUsername,
      TextView tvRegPrivacyContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRegister = btnRegister;
    this.cbPrivacy = cbPrivacy;
    this.etRegCode = etRegCode;
    this.etRegPwd = etRegPwd;
    this.etRegPwdEnsure = etRegPwdEnsure;
    this.etRegUsername = etRegUsername;
    this.tvRegPrivacyContent = tvRegPrivacyContent;
  }
}
