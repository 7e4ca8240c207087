/*
 * Connects SetActivity's layout to its fields and click handler: the constructors look up each
 * required view, cast it where the field type needs it, and give every clickable row a
 * DebouncingOnClickListener that forwards to target.onViewClicked. Clickable views are kept in
 * fields of their own so that unbind can detach their listeners later. unbind clears the target's
 * view fields and those listeners and can succeed only once per binding.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.SwitchButton;

public class SetActivity_ViewBinding implements Unbinder {
  public SetActivity target;

  public View rlBackView;

  public View evaluateView;

  public View opinionView;

  public View aboutUsView;

  public View logoutView;

  public View versionView;

  public View logoffView;

  public View agreementView;

  public View adManagerView;

  /**
   * The one-argument form searches the activity's decor view, so every id is looked up across the
   * whole window; setContentView must already have run.
   */
  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // rl_back is both a field and a click target, so one lookup serves the cast into rlBack and
    // the listener; a missing id makes findRequiredView throw with this description naming the
    // field and method.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's reset runs,
    // so a quick double tap cannot, for example, start two WebActivity copies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only get fields and no click listener, so they appear in unbind only as fields
    // to null, not as listeners to remove.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_Right, "field 'tvRight'", TextView.class);
    target.mLinCurrency = Utils.findRequiredView(source, R.id.lin_currency, "field 'mLinCurrency'");
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
    target.mSwitchButtonPush = Utils.findRequiredViewAsType(source, R.id.switch_button_push, "field 'mSwitchButtonPush'", SwitchButton.class);
    target.mSwitchButtonUser = Utils.findRequiredViewAsType(source, R.id.switch_button_user, "field 'mSwitchButtonUser'", SwitchButton.class);
    // From here on views are bound for clicks only: the activity holds no field for them, and each
    // is kept here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rela_evaluate, "method 'onViewClicked'");
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_opinion, "method 'onViewClicked'");
    opinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_about_us, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_version, "method 'onViewClicked'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_logoff, "method 'onViewClicked'");
    logoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_rl, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_manager, "method 'onViewClicked'");
    adManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling this.target first makes a second unbind throw "Bindings already
    // cleared." instead of clearing twice.
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.mLinCurrency = null;
    target.mSwitchButton = null;
    target.mSwitchButtonPush = null;
    target.mSwitchButtonUser = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that call into the old target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    opinionView.setOnClickListener(null);
    opinionView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    logoffView.setOnClickListener(null);
    logoffView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    adManagerView.setOnClickListener(null);
    adManagerView = null;
  }
}
