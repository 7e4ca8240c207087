/*
 * Binds AdActivity's view fields to views found under a given root, wires the skip container's
 * click, and clears everything again in unbind. The one-argument constructor uses the activity
 * window's decor view as the root. Every lookup is required, so a missing id or a wrong view type
 * fails while the binding is being built.
 */
package com.jaldelin.dalvivo.module.splash.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo_ad.view.splash.AdSplashView;

public class AdActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it is set to null; a second unbind detects this and throws.
   */
  public AdActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  public View skipView;

  @UiThread
  public AdActivity_ViewBinding(AdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdActivity_ViewBinding(final AdActivity target, View source) {
    this.target = target;

    target.mIvSplashAd = Utils.findRequiredViewAsType(source, R.id.iv_splash_ad, "field 'mIvSplashAd'", ImageView.class);
    target.mAdSplashView = Utils.findRequiredViewAsType(source, R.id.ad_splash_view, "field 'mAdSplashView'", AdSplashView.class);
    target.mTvSplashSkip = Utils.findRequiredViewAsType(source, R.id.tv_splash_skip, "field 'mTvSplashSkip'", TextView.class);
    // Looking up and casting in two steps keeps the plain View for skipView and the listener.
    View view = Utils.findRequiredView(source, R.id.lin_splash_skip, "field 'mLinSplashSkip' and method 'onViewClicked'");
    target.mLinSplashSkip = Utils.castView(view, R.id.lin_splash_skip, "field 'mLinSplashSkip'", LinearLayout.class);
    skipView = view;
    // DebouncingOnClickListener routes the skip click to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAdLogo = Utils.findRequiredViewAsType(source, R.id.ad_logo, "field 'mAdLogo'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mLinSplashBottom = Utils.findRequiredViewAsType(source, R.id.lin_splash_bottom, "field 'mLinSplashBottom'", LinearLayout.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdActivity target = this.target;
    // Checked before anything is cleared, so a repeated call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSplashAd = null;
    target.mAdSplashView = null;
    target.mTvSplashSkip = null;
    target.mLinSplashSkip = null;
    target.mAdLogo = null;
    target.mIvIcon = null;
    target.mLinSplashBottom = null;
    target.mViewLine = null;

    // The listener is removed from the stored view, because the target's field was already nulled
    // above.
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
