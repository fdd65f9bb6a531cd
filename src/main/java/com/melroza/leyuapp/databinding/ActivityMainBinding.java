/*
 * Exposes the main screen's views: the ViewPager, the PageNavigationView tab bar, a splash
 * container, and the guide's start and skip controls with their container. Fields are final and
 * set once by the protected constructor after a subclass resolves them from the layout.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView guideSkip;

  @NonNull
  public final TextView guideStart;

  @NonNull
  public final FrameLayout guideStartContainer;

  /**
   * PageNavigationView comes from the pagerbottomtabstrip library, so this layout depends on that
   * library.
   */
  @NonNull
  public final PageNavigationView pnvTab;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final ViewPager vp;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guideSkip,
      TextView guideStart,
      FrameLayout guideStartContainer,
      PageNavigationView pnvTab,
      FrameLayout splashContainer,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideSkip = guideSkip;
    this.guideStart = guideStart;
    this.guideStartContainer = guideStartContainer;
    this.pnvTab = pnvTab;
    this.splashContainer = splashContainer;
    this.vp = vp;
  }
}
