/*
 * Binds WelcomeActivity's views and clicks. The constructor finds each required view under the
 * given root, stores it in the activity's fields, and sends clicks on the ad image and the skip
 * layout to onClick through debouncing listeners. unbind clears those fields and listeners once,
 * and a second call throws.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View splashAdView;
  private View splashSkipView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Binds against the window's decor view, so it needs the content view to be set already, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.splash_ad, "field 'splashAd' and method 'onClick'");
    target.splashAd = Utils.castView(view, R.id.splash_ad, "field 'splashAd'", ImageView.class);
    // Kept so unbind can detach the click listener; the field on the activity is nulled
    // separately.
    splashAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.splashIv = Utils.findRequiredViewAsType(source, R.id.splash_iv, "field 'splashIv'", ImageView.class);
    target.splashSkipTxt = Utils.findRequiredViewAsType(source, R.id.splash_skip_txt, "field 'splashSkipTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.splash_skip_llyt, "field 'splashSkipLlyt' and method 'onClick'");
    target.splashSkipLlyt = Utils.castView(view, R.id.splash_skip_llyt, "field 'splashSkipLlyt'", LinearLayout.class);
    splashSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashAd = null;
    target.splashIv = null;
    target.splashSkipTxt = null;
    target.splashSkipLlyt = null;

    splashAdView.setOnClickListener(null);
    splashAdView = null;
    splashSkipView.setOnClickListener(null);
    splashSkipView = null;
  }
}
