/*
 * Looks up the promote centre activity's views under one root and assigns them to its public
 * fields in a fixed order. Five of them also get click listeners, each forwarding to
 * onViewClicked. Those click views are stored in this binding's own fields so that unbind can
 * detach the listeners after clearing the activity's fields. The constructor must run on the UI
 * thread before any view field is read, for example before the first data callback.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.AutoHeightViewPager;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Binds the views of SolteRiaPromoteCenterActivity to its fields and routes five clicks to
 * onViewClicked; unbind clears them and may run only once.
 */
public class SolteRiaPromoteCenterActivity_ViewBinding implements Unbinder {
  public SolteRiaPromoteCenterActivity target;

  /**
   * Each of these five fields keeps one clickable view so its listener can be removed in unbind.
   */
  public View rlBackView;

  public View rlTitleBar1View;

  public View rlLookAtOrderView;

  public View rlLookAtPromoteView;

  public View tvBarTitle2View;

  @UiThread
  public SolteRiaPromoteCenterActivity_ViewBinding(SolteRiaPromoteCenterActivity target) {
    // Uses the activity window's decor view as the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolteRiaPromoteCenterActivity_ViewBinding(final SolteRiaPromoteCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // Missing ids fail right away: findRequiredView throws and names the field and method from
    // this description, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_bar_1, "field 'rlTitleBar1' and method 'onViewClicked'");
    target.rlTitleBar1 = Utils.castView(view, R.id.rl_title_bar_1, "field 'rlTitleBar1'", LinearLayout.class);
    rlTitleBar1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitleBar2 = Utils.findRequiredViewAsType(source, R.id.rl_title_bar_2, "field 'rlTitleBar2'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", AutoHeightViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_lookAtOrderLayout, "field 'rlLookAtOrderLayout' and method 'onViewClicked'");
    target.rlLookAtOrderLayout = Utils.castView(view, R.id.rl_lookAtOrderLayout, "field 'rlLookAtOrderLayout'", RelativeLayout.class);
    rlLookAtOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lookAtPromoteLayout, "field 'rlLookAtPromoteLayout' and method 'onViewClicked'");
    target.rlLookAtPromoteLayout = Utils.castView(view, R.id.rl_lookAtPromoteLayout, "field 'rlLookAtPromoteLayout'", RelativeLayout.class);
    rlLookAtPromoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_goPromoteDesc = Utils.findRequiredViewAsType(source, R.id.tv_goPromoteDesc, "field 'tv_goPromoteDesc'", TypefaceTextView.class);
    target.tvBarTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_bar_title_1, "field 'tvBarTitle1'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bar_title_2, "field 'tvBarTitle2' and method 'onViewClicked'");
    target.tvBarTitle2 = Utils.castView(view, R.id.tv_bar_title_2, "field 'tvBarTitle2'", TypefaceTextView.class);
    tvBarTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two underline views are bound as plain View because the activity only changes their
    // visibility and layout params.
    target.v_bar_2 = Utils.findRequiredView(source, R.id.v_bar_2, "field 'v_bar_2'");
    target.v_bar_1 = Utils.findRequiredView(source, R.id.v_bar_1, "field 'v_bar_1'");
    target.tv_promoteLine = Utils.findRequiredViewAsType(source, R.id.tv_promoteLine, "field 'tv_promoteLine'", TextView.class);
    target.ll_bottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottomLayout, "field 'll_bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaPromoteCenterActivity target = this.target;
    // A second call throws because target was already cleared; unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen activity view fields assigned in the constructor are reset here.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlTitleBar1 = null;
    target.rlTitleBar2 = null;
    target.viewpager = null;
    target.rlLookAtOrderLayout = null;
    target.rlLookAtPromoteLayout = null;
    target.tv_goPromoteDesc = null;
    target.tvBarTitle1 = null;
    target.tvBarTitle2 = null;
    target.v_bar_2 = null;
    target.v_bar_1 = null;
    target.tv_promoteLine = null;
    target.ll_bottomLayout = null;

    // Listeners are detached before the references are released, so the views stop calling back
    // into the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlTitleBar1View.setOnClickListener(null);
    rlTitleBar1View = null;
    rlLookAtOrderView.setOnClickListener(null);
    rlLookAtOrderView = null;
    rlLookAtPromoteView.setOnClickListener(null);
    rlLookAtPromoteView = null;
    tvBarTitle2View.setOnClickListener(null);
    tvBarTitle2View = null;
  }
}
