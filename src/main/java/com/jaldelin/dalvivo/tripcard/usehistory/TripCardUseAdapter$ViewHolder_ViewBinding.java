/*
 * Binds each view of one trip card use row into the public fields of a
 * TripCardUseAdapter.ViewHolder by resource id, and clears those fields on unbind. Through
 * ButterKnife's lookup, a view that is missing or of the wrong type fails at once during binding,
 * so a layout change shows up before any row is shown.
 */
package com.jaldelin.dalvivo.tripcard.usehistory;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class TripCardUseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TripCardUseAdapter.ViewHolder target;

  @UiThread
  public TripCardUseAdapter$ViewHolder_ViewBinding(TripCardUseAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the id is not found or the
    // view does not match the requested type.
    target.mTvUseCardTime = Utils.findRequiredViewAsType(source, R.id.tv_use_card_time, "field 'mTvUseCardTime'", TypefaceTextView.class);
    target.mTvUseOrderId = Utils.findRequiredViewAsType(source, R.id.tv_use_order_id, "field 'mTvUseOrderId'", TypefaceTextView.class);
    target.mTvUseCarName = Utils.findRequiredViewAsType(source, R.id.tv_use_car_name, "field 'mTvUseCarName'", TypefaceTextView.class);
    target.mTvUseType = Utils.findRequiredViewAsType(source, R.id.tv_use_type, "field 'mTvUseType'", TypefaceTextView.class);
    target.mTvCardUsePrice = Utils.findRequiredViewAsType(source, R.id.tv_card_use_price, "field 'mTvCardUsePrice'", TypefaceTextView.class);
    target.mLinRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'mLinRoot'", RelativeLayout.class);
    // jumpImg is looked up without a type check because the field is a plain View.
    target.jumpImg = Utils.findRequiredView(source, R.id.tv_card_jump, "field 'jumpImg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TripCardUseAdapter.ViewHolder target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUseCardTime = null;
    target.mTvUseOrderId = null;
    target.mTvUseCarName = null;
    target.mTvUseType = null;
    target.mTvCardUsePrice = null;
    target.mLinRoot = null;
    target.jumpImg = null;
  }
}
