/*
 * Looks up the wallet screen's views under a root view, stores four of them in
 * UserWalletActivity's fields, and sends taps on the back and charge buttons to the activity's
 * onClick. unbind later detaches both listeners and nulls every reference, after which this
 * binding can't be used again.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivo.framework.android.view.LoadMoreListView;
import com.dalvivo.framework.android.view.TwoSwipeRefreshLayout;
import com.jaldelin.dalvivo.R;

public class UserWalletActivity_ViewBinding implements Unbinder {
  private UserWalletActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity gets no field for either clickable
   * view.
   */
  private View viewBack;

  private View viewChargeBtn;

  @UiThread
  public UserWalletActivity_ViewBinding(UserWalletActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWalletActivity_ViewBinding(final UserWalletActivity target, View source) {
    this.target = target;

    View view;
    target.totall = Utils.findRequiredViewAsType(source, R.id.totall, "field 'totall'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", NestedScrollView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LoadMoreListView.class);
    target.swiprefresh = Utils.findRequiredViewAsType(source, R.id.swiprefresh, "field 'swiprefresh'", TwoSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // Both buttons call the same target.onClick, which can tell them apart only through the view
    // it receives, for example by its id; the debouncing listener drops a repeat tap that arrives
    // before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_btn, "method 'onClick'");
    viewChargeBtn = view;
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
    UserWalletActivity target = this.target;
    // A second unbind fails here, because the target is nulled just below before any view is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totall = null;
    target.noDataLayout = null;
    target.list = null;
    target.swiprefresh = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChargeBtn.setOnClickListener(null);
    viewChargeBtn = null;
  }
}
