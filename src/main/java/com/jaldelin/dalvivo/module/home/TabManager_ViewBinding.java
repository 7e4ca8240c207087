/*
 * Links a TabManager to its layout: it looks up each annotated view by id in a source view and
 * assigns it to the matching field. It also wires the iv_menu view's clicks to onViewClick. Each
 * lookup requires the view to exist and have the stated type. unbind clears every field and the
 * click listener, and it can run only once.
 */
package com.jaldelin.dalvivo.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.smarttablayout.SmartTabLayout;

public class TabManager_ViewBinding implements Unbinder {
  private TabManager target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View menuView;

  @UiThread
  public TabManager_ViewBinding(final TabManager target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, and the message names the field.
    target.mFlCenter = Utils.findRequiredViewAsType(source, R.id.fl_center, "field 'mFlCenter'", FrameLayout.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.home_head = Utils.findRequiredView(source, R.id.home_head, "field 'home_head'");
    target.blurTab = Utils.findRequiredViewAsType(source, R.id.blur_tab, "field 'blurTab'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_hs, "field 'tabLayout'", SmartTabLayout.class);
    target.stubPager = Utils.findRequiredViewAsType(source, R.id.stubviepager, "field 'stubPager'", ViewPager.class);
    target.menuMsg = Utils.findRequiredView(source, R.id.v_menu_msg, "field 'menuMsg'");
    target.mLinRoot = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'mLinRoot'", LinearLayout.class);
    target.mLocationBtn = Utils.findRequiredView(source, R.id.main_function_location, "field 'mLocationBtn'");
    target.mRlGo = Utils.findRequiredViewAsType(source, R.id.rl_go, "field 'mRlGo'", RelativeLayout.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'mBottomSheetLayout'", RelativeLayout.class);
    target.mMainBottom = Utils.findRequiredView(source, R.id.main_bottom, "field 'mMainBottom'");
    target.banner = Utils.findRequiredView(source, R.id.home_banner, "field 'banner'");
    target.ll_containerView = Utils.findRequiredViewAsType(source, R.id.ll_containerView, "field 'll_containerView'", LinearLayout.class);
    target.mRlTrucks = Utils.findRequiredViewAsType(source, R.id.rl_goTrucks, "field 'mRlTrucks'", RelativeLayout.class);
    target.shadow = Utils.findRequiredView(source, R.id.shadow_tab, "field 'shadow'");
    menuView = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClick'");
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // open the drawer twice.
    menuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabManager target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlCenter = null;
    target.mTvCity = null;
    target.home_head = null;
    target.blurTab = null;
    target.tabLayout = null;
    target.stubPager = null;
    target.menuMsg = null;
    target.mLinRoot = null;
    target.mLocationBtn = null;
    target.mRlGo = null;
    target.mBottomSheetLayout = null;
    target.mMainBottom = null;
    target.banner = null;
    target.ll_containerView = null;
    target.mRlTrucks = null;
    target.shadow = null;

    // Removes the listener so the menu view no longer holds on to the TabManager.
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
