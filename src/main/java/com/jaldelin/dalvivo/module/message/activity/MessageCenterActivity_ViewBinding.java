/*
 * Connects MessageCenterActivity's @BindView fields and its onViewClicked handler to the views in
 * the activity's layout. The constructors look up each id under the given root and fail with a
 * descriptive message if a required view is missing or has the wrong type. They also attach
 * debouncing click listeners to the back button and both tab containers. The three clicked views
 * are kept in fields so unbind can detach their listeners. unbind may run only once: it clears
 * every bound field on the activity and throws if called again.
 */
package com.jaldelin.dalvivo.module.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  public MessageCenterActivity target;

  public View ivBackView;

  public View mcRlTab1View;

  public View mcRlTab2View;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a lookup failure says which
    // bindings needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive before the previous one has
    // been handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicator line is bound as a plain View, so no type check is needed for it.
    target.mcTvIndicatorLine = Utils.findRequiredView(source, R.id.mc_tv_indicatorLine, "field 'mcTvIndicatorLine'");
    target.mcTvTab1 = Utils.findRequiredViewAsType(source, R.id.mc_tv_tab1, "field 'mcTvTab1'", TypefaceTextView.class);
    target.mcIvStatus1 = Utils.findRequiredViewAsType(source, R.id.mc_iv_status1, "field 'mcIvStatus1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mc_rl_tab1, "field 'mcRlTab1' and method 'onViewClicked'");
    target.mcRlTab1 = Utils.castView(view, R.id.mc_rl_tab1, "field 'mcRlTab1'", RelativeLayout.class);
    mcRlTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mcTvTab2 = Utils.findRequiredViewAsType(source, R.id.mc_tv_tab2, "field 'mcTvTab2'", TypefaceTextView.class);
    target.mcIvStatus2 = Utils.findRequiredViewAsType(source, R.id.mc_iv_status2, "field 'mcIvStatus2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mc_rl_tab2, "field 'mcRlTab2' and method 'onViewClicked'");
    target.mcRlTab2 = Utils.castView(view, R.id.mc_rl_tab2, "field 'mcRlTab2'", RelativeLayout.class);
    mcRlTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mcVp = Utils.findRequiredViewAsType(source, R.id.mc_vp, "field 'mcVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A null target means unbind already ran; the reference is cleared before the fields, so a
    // second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mcTvIndicatorLine = null;
    target.mcTvTab1 = null;
    target.mcIvStatus1 = null;
    target.mcRlTab1 = null;
    target.mcTvTab2 = null;
    target.mcIvStatus2 = null;
    target.mcRlTab2 = null;
    target.mcVp = null;

    // The listeners are removed through the kept view references, since the activity's own fields
    // were just set to null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    mcRlTab1View.setOnClickListener(null);
    mcRlTab1View = null;
    mcRlTab2View.setOnClickListener(null);
    mcRlTab2View = null;
  }
}
