/*
 * Binds InstallmentPayActivity's tab layout and ViewPager2 fields from a root view, by default the
 * window's decor view, and clears them again on unbind.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.tablayout.CommonTabLayout;

public class InstallmentPayActivity_ViewBinding implements Unbinder {
  public InstallmentPayActivity target;

  @UiThread
  public InstallmentPayActivity_ViewBinding(InstallmentPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallmentPayActivity_ViewBinding(InstallmentPayActivity target, View source) {
    this.target = target;

    target.titles = Utils.findRequiredViewAsType(source, R.id.coupons_title, "field 'titles'", CommonTabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallmentPayActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titles = null;
    target.viewPager2 = null;
  }
}
