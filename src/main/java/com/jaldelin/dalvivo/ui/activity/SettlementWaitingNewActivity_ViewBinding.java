/*
 * Connects the three @BindView fields of SettlementWaitingNewActivity to their views by id, and
 * clears them on unbind. Each lookup fails if the id is missing or the view has a different type.
 */
package com.jaldelin.dalvivo.ui.activity;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SettlementWaitingNewActivity_ViewBinding implements Unbinder {
  private SettlementWaitingNewActivity target;

  @UiThread
  public SettlementWaitingNewActivity_ViewBinding(SettlementWaitingNewActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementWaitingNewActivity_ViewBinding(SettlementWaitingNewActivity target,
      View source) {
    this.target = target;

    target.orderDoneSuccessTv = Utils.findRequiredViewAsType(source, R.id.order_done_success_tv, "field 'orderDoneSuccessTv'", TextView.class);
    target.share_layout = Utils.findRequiredViewAsType(source,R.id.share_layout,"field 'share_layout'",RelativeLayout.class);
    target.invitation_layout = Utils.findRequiredViewAsType(source,R.id.invitation_layout,"field 'invitation_layout'",RelativeLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementWaitingNewActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDoneSuccessTv = null;
    target.share_layout = null;
    target.invitation_layout = null;
  }
}
