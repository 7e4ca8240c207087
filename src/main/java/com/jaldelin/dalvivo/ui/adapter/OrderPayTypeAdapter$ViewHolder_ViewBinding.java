/*
 * Attaches an OrderPayTypeAdapter.ViewHolder to its row: the constructor finds the pay icon, the
 * name text, the selection CheckBox and the clickable RelativeLayout by id in the source view,
 * casting each to its field type. unbind nulls all four fields again.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class OrderPayTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OrderPayTypeAdapter.ViewHolder target;

  @UiThread
  public OrderPayTypeAdapter$ViewHolder_ViewBinding(OrderPayTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field names differ from the ids, so match the ids against the layout; a view that is
    // missing or of the wrong type throws IllegalStateException.
    target.icon_Pay = Utils.findRequiredViewAsType(source, R.id.order_pay_type_iv, "field 'icon_Pay'", ImageView.class);
    target.tv_PayName = Utils.findRequiredViewAsType(source, R.id.order_pay_type_name_tv, "field 'tv_PayName'", TextView.class);
    target.icon_ToSelect = Utils.findRequiredViewAsType(source, R.id.order_pay_type_next_img, "field 'icon_ToSelect'", CheckBox.class);
    target.rl_pay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_Pay = null;
    target.tv_PayName = null;
    target.icon_ToSelect = null;
    target.rl_pay = null;
  }
}
