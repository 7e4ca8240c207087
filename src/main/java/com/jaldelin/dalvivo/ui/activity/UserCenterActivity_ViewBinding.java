/*
 * Connects UserCenterActivity to its layout: it fills six view fields and sends clicks from ten
 * views to the activity's single onClick, which picks its action by view id. Each clickable view
 * is kept in its own field, so unbind can remove its listener and drop the reference. unbind also
 * clears the activity's fields, and it may run only once.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  private View topView;
  private View requestLayoutView;
  private View backView;
  private View tripView;
  private View walletView;
  private View invoiceView;
  private View couponsView;
  private View creditLayoutView;
  private View authenticationView;
  private View setupView;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Searches the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout throws, and the quoted text names the field
    // in the message.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // top and requestLayout are both fields and click sources, so one lookup fills the field and
    // also receives the listener.
    view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'onClick'");
    target.top = Utils.castView(view, R.id.top, "field 'top'", RelativeLayout.class);
    topView = view;
    // Clicks are debounced, so a second tap before the next frame is dropped and a double tap does
    // not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userCenterWalletTv = Utils.findRequiredViewAsType(source, R.id.user_center_wallet_tv, "field 'userCenterWalletTv'", TextView.class);
    target.userCenterRequestTv = Utils.findRequiredViewAsType(source, R.id.user_center_request_tv, "field 'userCenterRequestTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.request_layout, "field 'requestLayout' and method 'onClick'");
    target.requestLayout = Utils.castView(view, R.id.request_layout, "field 'requestLayout'", RelativeLayout.class);
    requestLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back, trip, wallet, invoice, coupons, credit_layout, authentication and setup only send
    // clicks and are not stored in the activity; they are kept here just so unbind can detach
    // them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.trip, "method 'onClick'");
    tripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet, "method 'onClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice, "method 'onClick'");
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupons, "method 'onClick'");
    couponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_layout, "method 'onClick'");
    creditLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication, "method 'onClick'");
    authenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup, "method 'onClick'");
    setupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Calling unbind a second time throws, because target is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields means that code running after unbind sees null views instead of views
    // from a torn-down layout.
    target.header = null;
    target.name = null;
    target.top = null;
    target.userCenterWalletTv = null;
    target.userCenterRequestTv = null;
    target.requestLayout = null;

    // Each click listener captures the activity, so each one is removed to drop that reference
    // before the view field is cleared.
    topView.setOnClickListener(null);
    topView = null;
    requestLayoutView.setOnClickListener(null);
    requestLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    tripView.setOnClickListener(null);
    tripView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;
    creditLayoutView.setOnClickListener(null);
    creditLayoutView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
    setupView.setOnClickListener(null);
    setupView = null;
  }
}
