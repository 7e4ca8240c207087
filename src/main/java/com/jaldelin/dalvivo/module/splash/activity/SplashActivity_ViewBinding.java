/*
 * Binds the splash screen's view fields on SplashActivity to views found under a source view, and
 * routes taps on three of them (the skip bar, the introduce layout and the into-main view) to the
 * activity's onViewClicked through debounced listeners. The one-argument constructor searches the
 * activity's whole window, so it must run after the layout is set, or a required lookup throws.
 * The three clickable views are also kept in this object so that unbind can detach their
 * listeners; unbind nulls the bound fields and can run only once.
 */
package com.jaldelin.dalvivo.module.splash.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.banner.BannerNew;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  /**
   * Raw view that received a click listener, kept so unbind can remove it; the activity's own
   * field holds the same view cast to LinearLayout.
   */
  public View linSplashSkipView;

  public View rlIntroduceLayoutView;

  public View tvIntoMainView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the decor view as the root so every id in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'mViewStub'", ViewStub.class);
    target.mViewStub2 = Utils.findRequiredViewAsType(source, R.id.view_stub_2, "field 'mViewStub2'", ViewStub.class);
    target.mTvSplashSkip = Utils.findRequiredViewAsType(source, R.id.tv_splash_skip, "field 'mTvSplashSkip'", TextView.class);
    // Looked up once as a plain View so the same instance serves both the typed field below and
    // the click listener; the description names both uses for the error message if the id is
    // missing.
    View view = Utils.findRequiredView(source, R.id.lin_splash_skip, "field 'mLinSplashSkip' and method 'onViewClicked'");
    target.mLinSplashSkip = Utils.castView(view, R.id.lin_splash_skip, "field 'mLinSplashSkip'", LinearLayout.class);
    linSplashSkipView = view;
    // The debouncing listener drops a repeated tap that arrives before the first one is handled,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three click listeners call the same onViewClicked, so the activity must tell them
        // apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mLinSplashBottom = Utils.findRequiredViewAsType(source, R.id.lin_splash_bottom, "field 'mLinSplashBottom'", LinearLayout.class);
    target.mIvAdLogo = Utils.findRequiredView(source, R.id.ad_logo, "field 'mIvAdLogo'");
    view = Utils.findRequiredView(source, R.id.rl_introduceLayout, "field 'rlIntroduceLayout' and method 'onViewClicked'");
    target.rlIntroduceLayout = view;
    rlIntroduceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.guideNew = Utils.findRequiredViewAsType(source, R.id.guide_new_banner, "field 'guideNew'", BannerNew.class);
    view = Utils.findRequiredView(source, R.id.tv_intoMain, "field 'tv_intoMain' and method 'onViewClicked'");
    target.tv_intoMain = view;
    tvIntoMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mViewStub = null;
    target.mViewStub2 = null;
    target.mTvSplashSkip = null;
    target.mLinSplashSkip = null;
    target.mIvIcon = null;
    target.mLinSplashBottom = null;
    target.mIvAdLogo = null;
    target.rlIntroduceLayout = null;
    target.guideNew = null;
    target.tv_intoMain = null;
    target.mViewLine = null;

    // Removing listeners drops the anonymous listeners, which hold a reference to the activity,
    // from views that may outlive it.
    linSplashSkipView.setOnClickListener(null);
    linSplashSkipView = null;
    rlIntroduceLayoutView.setOnClickListener(null);
    rlIntroduceLayoutView = null;
    tvIntoMainView.setOnClickListener(null);
    tvIntoMainView = null;
  }
}
