/*
 * Holds final references to the rich-text screen's HtmlTextView, back image and title text, each
 * set once by the constructor after ViewDataBinding receives the component, root and local field
 * count.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import lib.html.HtmlTextView;

public abstract class ActivityRichTextBinding extends ViewDataBinding {
  @NonNull
  public final HtmlTextView contentView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvArticleTitle;

  protected ActivityRichTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HtmlTextView contentView,
      ImageView ivBack,
      TextView tvArticleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.ivBack = ivBack;
    this.tvArticleTitle = tvArticleTitle;
  }
}
