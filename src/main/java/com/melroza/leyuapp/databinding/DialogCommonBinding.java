/*
 * Holds final references to the common dialog's close image, its button, and its content and title
 * TextViews, set once by the constructor after ViewDataBinding receives the component, root and
 * local field count; subclasses pass the views in this parameter order.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCommonClose;

  @NonNull
  public final Button btnCommonSure;

  @NonNull
  public final TextView tvCommonContent;

  @NonNull
  public final TextView tvCommonTitle;

  protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCommonClose,
      Button btnCommonSure,
      TextView tvCommonContent,
      TextView tvCommonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommonClose = btnCommonClose;
    this.btnCommonSure = btnCommonSure;
    this.tvCommonContent = tvCommonContent;
    this.tvCommonTitle = tvCommonTitle;
  }
}
