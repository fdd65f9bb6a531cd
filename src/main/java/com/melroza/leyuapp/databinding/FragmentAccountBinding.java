/*
 * Gives typed, final access to nine views of one layout: a Button, a SmartRefreshLayout, a
 * RecyclerView and six TextViews. A subclass finds these views in the inflated tree and passes
 * them to the protected constructor, which stores each one once. Callers then read the fields
 * directly; nothing here sets view content.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Parameters run in field name order, not layout order, and FragmentAccountBindingImpl fills
   * each one from its own array slot, so adding a view means changing both constructors together.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvList,
      TextView tvContent1,
      TextView tvContent2,
      TextView tvContent3,
      TextView tvEmpty,
      TextView tvTitle,
      TextView tvTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }
}
