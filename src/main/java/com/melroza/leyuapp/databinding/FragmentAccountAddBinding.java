/*
 * Holds a fragment's RecyclerView and its NumberKeyborad view as public final references that the
 * Impl subclass supplies.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melroza.leyuapp.widget.NumberKeyborad;

public abstract class FragmentAccountAddBinding extends ViewDataBinding {
  @NonNull
  public final NumberKeyborad nkAccountAdd;

  @NonNull
  public final RecyclerView rvType;

  protected FragmentAccountAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberKeyborad nkAccountAdd,
      RecyclerView rvType) {
    // The local field count, which is how many observable fields ViewDataBinding tracks, is passed
    // up; the Impl gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.nkAccountAdd = nkAccountAdd;
    this.rvType = rvType;
  }
}
