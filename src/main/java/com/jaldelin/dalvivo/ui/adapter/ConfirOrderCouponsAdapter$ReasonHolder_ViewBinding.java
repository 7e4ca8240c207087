/*
 * Connects the name, content, state and icon fields of a ConfirOrderCouponsAdapter.ReasonHolder to
 * the views with the matching ids in a coupon row, and releases them again. The constructor fails
 * at once if any of the four views is missing or has the wrong type, so a layout change shows up
 * as soon as the row is created.
 */
package com.jaldelin.dalvivo.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class ConfirOrderCouponsAdapter$ReasonHolder_ViewBinding implements Unbinder {
  private ConfirOrderCouponsAdapter.ReasonHolder target;

  @UiThread
  public ConfirOrderCouponsAdapter$ReasonHolder_ViewBinding(ConfirOrderCouponsAdapter.ReasonHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.ioc_tvName, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.ioc_tvContent, "field 'content'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.ioc_tvstate, "field 'state'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.ioc_imgIcon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirOrderCouponsAdapter.ReasonHolder target = this.target;
    // Nulling target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.content = null;
    target.state = null;
    target.icon = null;
  }
}
