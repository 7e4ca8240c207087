/*
 * Connects the views of CertificationActivity to its fields and its single click handler, and
 * clears them on unbind. The views are looked up under the window's decor view, or under a given
 * source view. Three views send clicks to target.onClick: the two tab layouts, mc_rl_tab1 and
 * mc_rl_tab2, and the back button. Each of those three is also kept in a field of this binding, so
 * unbind can remove its listener after setting the thirteen activity fields to null. unbind may be
 * called only once, because the second call finds target null and throws.
 */
package com.jaldelin.dalvivo.module.certification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  public CertificationActivity target;

  public View idcardRlView;

  /**
   * Stores the view bound to mc_rl_tab2, which is the same view the activity holds as
   * dirvingcardRl.
   */
  public View dirvingcardRlView;

  public View backView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    // target must be set before the lookups, because unbind uses it to decide whether bindings are
    // still live.
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mc_rl_tab1, "field 'idcardRl' and method 'onClick'");
    target.idcardRl = view;
    idcardRlView = view;
    // Both tab layouts and the back button send their clicks to the same onClick, so the activity
    // must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.idcardIv = Utils.findRequiredViewAsType(source, R.id.mc_iv_status1, "field 'idcardIv'", ImageView.class);
    target.idcardTv = Utils.findRequiredViewAsType(source, R.id.mc_tv_tab1, "field 'idcardTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mc_rl_tab2, "field 'dirvingcardRl' and method 'onClick'");
    target.dirvingcardRl = view;
    dirvingcardRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dirvingcardIv = Utils.findRequiredViewAsType(source, R.id.mc_iv_status2, "field 'dirvingcardIv'", ImageView.class);
    target.dirvingcardTv = Utils.findRequiredViewAsType(source, R.id.mc_tv_tab2, "field 'dirvingcardTv'", TextView.class);
    // These five views are bound as plain View with no class check, so any view type with these
    // ids is accepted.
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    target.mcTvIndicatorLine = Utils.findRequiredView(source, R.id.mc_tv_indicatorLine, "field 'mcTvIndicatorLine'");
    // The field named mcTvIndicatorLine1 is bound to the id mc_tv_indicatorLine2, not to an id
    // ending in 1.
    target.mcTvIndicatorLine1 = Utils.findRequiredView(source, R.id.mc_tv_indicatorLine2, "field 'mcTvIndicatorLine1'");
    target.banner = Utils.findRequiredView(source, R.id.user_banner, "field 'banner'");
    target.tip = Utils.findRequiredView(source, R.id.tip, "field 'tip'");
    target.ll_permissions_top_tip = Utils.findRequiredViewAsType(source, R.id.ll_permissions_top_tip, "field 'll_permissions_top_tip'", LinearLayoutCompat.class);
    // iv_back has no field in the activity; backView is the only reference to it kept for clearing
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.idcardRl = null;
    target.idcardIv = null;
    target.idcardTv = null;
    target.dirvingcardRl = null;
    target.dirvingcardIv = null;
    target.dirvingcardTv = null;
    target.mDialogLayer = null;
    target.mcTvIndicatorLine = null;
    target.mcTvIndicatorLine1 = null;
    target.banner = null;
    target.tip = null;
    target.ll_permissions_top_tip = null;

    // Listeners are cleared after the fields are nulled, using the views kept in this binding
    // rather than the activity's fields.
    idcardRlView.setOnClickListener(null);
    idcardRlView = null;
    dirvingcardRlView.setOnClickListener(null);
    dirvingcardRlView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
