/*
 * Binds DepositCarActivity's views with ButterKnife: five views are found by id, cast and assigned
 * to the activity's fields. The back button is assigned to rlBack and also gets a debouncing
 * listener that calls the activity's no-argument onClick(). unbind nulls every field and removes
 * that listener, and it throws if called a second time.
 */
package com.jaldelin.dalvivo.module.UserDeposit.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class DepositCarActivity_ViewBinding implements Unbinder {
  public DepositCarActivity target;

  /**
   * Kept only so that unbind can detach the back button's listener.
   */
  public View rlBackView;

  @UiThread
  public DepositCarActivity_ViewBinding(DepositCarActivity target) {
    // Without an explicit root, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositCarActivity_ViewBinding(final DepositCarActivity target, View source) {
    this.target = target;

    target.depositCarTypeTipTv = Utils.findRequiredViewAsType(source, R.id.deposit_car_type_tip_tv, "field 'depositCarTypeTipTv'", TextView.class);
    target.depositCarList = Utils.findRequiredViewAsType(source, R.id.deposit_car_list, "field 'depositCarList'", RecyclerView.class);
    target.depositCarLayout = Utils.findRequiredViewAsType(source, R.id.deposit_car_layout, "field 'depositCarLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_Right, "field 'tvRight'", TextView.class);
    View view;
    // rl_back is both a field and a click target, so it is found untyped, then cast and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's onClick takes no View, so no argument is passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositCarActivity target = this.target;
    // A cleared target means unbind already ran, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositCarTypeTipTv = null;
    target.depositCarList = null;
    target.depositCarLayout = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlBack = null;

    // The listener is removed because it holds the activity, and the view may outlive this
    // binding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
