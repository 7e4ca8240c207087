/*
 * Links the activity's annotated view fields to views from its layout and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the search root.
 * Each lookup must find a view of the declared type, and unbind sets all nine fields to null.
 */
package com.jaldelin.dalvivo.ui.activity;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SettlementWaitingActivity_ViewBinding implements Unbinder {
  private SettlementWaitingActivity target;

  @UiThread
  public SettlementWaitingActivity_ViewBinding(SettlementWaitingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementWaitingActivity_ViewBinding(SettlementWaitingActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field
    // description names the field in the exception raised when the view is missing.
    target.orderDoneSuccessTv2 = Utils.findRequiredViewAsType(source, R.id.order_done_success_tv2, "field 'orderDoneSuccessTv2'", TextView.class);
    target.toHomeTv = Utils.findRequiredViewAsType(source, R.id.to_home_tv, "field 'toHomeTv'", TextView.class);
    target.ordersuccessRedpacketTv = Utils.findRequiredViewAsType(source, R.id.ordersuccess_redpacket_tv, "field 'ordersuccessRedpacketTv'", TextView.class);
    target.ordersuccessRedpacketLayout = Utils.findRequiredViewAsType(source, R.id.ordersuccess_redpacket_layout, "field 'ordersuccessRedpacketLayout'", RelativeLayout.class);
    target.ordersuccessNormalIv = Utils.findRequiredViewAsType(source, R.id.ordersuccess_normal_iv, "field 'ordersuccessNormalIv'", ImageView.class);
    target.orderDoneSuccessTv = Utils.findRequiredViewAsType(source, R.id.order_done_success_tv, "field 'orderDoneSuccessTv'", TextView.class);
    target.orderDoneTipTxt = Utils.findRequiredViewAsType(source, R.id.order_done_tip_txt, "field 'orderDoneTipTxt'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", LinearLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementWaitingActivity target = this.target;
    // A second call to unbind finds the target already cleared and throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields means the activity no longer holds its views after unbind.
    target.orderDoneSuccessTv2 = null;
    target.toHomeTv = null;
    target.ordersuccessRedpacketTv = null;
    target.ordersuccessRedpacketLayout = null;
    target.ordersuccessNormalIv = null;
    target.orderDoneSuccessTv = null;
    target.orderDoneTipTxt = null;
    target.info = null;
    target.shareLayout = null;
  }
}
