/*
 * Gives typed, final access to a RecyclerView and a TextView of one layout;
 * FragmentSleephelperBindingImpl takes the RecyclerView from slot 2 and the TextView from slot 1
 * of its mapped array.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSleephelperBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvWhiteNoisy;

  @NonNull
  public final TextView tvTitle;

  protected FragmentSleephelperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvWhiteNoisy,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvWhiteNoisy = rcvWhiteNoisy;
    this.tvTitle = tvTitle;
  }
}
