/*
 * Finds each view the reservation holder needs by id in the given item view and assigns it to the
 * holder's matching field; the field-name string labels the error when a view is missing or of the
 * wrong type. The holder's constructor starts this through ButterKnife.bind. unbind nulls the
 * stored target and every bound field, and a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class ReserveCarActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private ReserveCarActivityAdapter.ViewHolder target;

  @UiThread
  public ReserveCarActivityAdapter$ViewHolder_ViewBinding(ReserveCarActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view type fails here at bind time instead of leaving a null field for
    // bindItem.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tv_title_message, "field 'tvTitleMessage'", TextView.class);
    target.linHead = Utils.findRequiredViewAsType(source, R.id.lin_head_reserve, "field 'linHead'", RelativeLayout.class);
    target.ivItem1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'ivItem1'", ImageView.class);
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'tvItem1'", TextView.class);
    target.linItem1 = Utils.findRequiredViewAsType(source, R.id.lin_item_1, "field 'linItem1'", LinearLayout.class);
    target.ivItem2 = Utils.findRequiredViewAsType(source, R.id.iv_item_2, "field 'ivItem2'", ImageView.class);
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'tvItem2'", TextView.class);
    target.linItem2 = Utils.findRequiredViewAsType(source, R.id.lin_item_2, "field 'linItem2'", LinearLayout.class);
    target.ivItem3 = Utils.findRequiredViewAsType(source, R.id.iv_item_3, "field 'ivItem3'", ImageView.class);
    target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item_3, "field 'tvItem3'", TextView.class);
    target.linItem3 = Utils.findRequiredViewAsType(source, R.id.lin_item_3, "field 'linItem3'", LinearLayout.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.lin_root_reserve, "field 'linRoot'", LinearLayout.class);
    target.activityLayout = Utils.findRequiredViewAsType(source, R.id.activity_layout, "field 'activityLayout'", RelativeLayout.class);
    target.selcetorIv = Utils.findRequiredViewAsType(source, R.id.selcetor_iv, "field 'selcetorIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveCarActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any repeated unbind hits the guard above.
    this.target = null;

    target.tvTitleName = null;
    target.tvTitleMessage = null;
    target.linHead = null;
    target.ivItem1 = null;
    target.tvItem1 = null;
    target.linItem1 = null;
    target.ivItem2 = null;
    target.tvItem2 = null;
    target.linItem2 = null;
    target.ivItem3 = null;
    target.tvItem3 = null;
    target.linItem3 = null;
    target.linRoot = null;
    target.activityLayout = null;
    target.selcetorIv = null;
  }
}
