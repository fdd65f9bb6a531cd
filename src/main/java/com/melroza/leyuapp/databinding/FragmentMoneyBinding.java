/*
 * Gives typed, final access to five views of one layout: two Buttons, a RecyclerView and two
 * TextViews. The protected constructor stores each one once, and callers read the fields directly.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMoneyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFight;

  @NonNull
  public final Button btnGoldCoin;

  @NonNull
  public final RecyclerView rvMoneyHero;

  @NonNull
  public final TextView tvMoneyNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow field name order; FragmentMoneyBindingImpl takes btnFight from slot 5 and
   * btnGoldCoin from slot 3.
   */
  protected FragmentMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFight,
      Button btnGoldCoin,
      RecyclerView rvMoneyHero,
      TextView tvMoneyNumber,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFight = btnFight;
    this.btnGoldCoin = btnGoldCoin;
    this.rvMoneyHero = rvMoneyHero;
    this.tvMoneyNumber = tvMoneyNumber;
    this.tvTitle = tvTitle;
  }
}
