/*
 * Looks up the thirteen views of a trip row and stores them in the matching
 * MyTripAdapter.ViewHolder fields, then releases them on unbind. Every lookup in the constructor
 * requires the id to exist in the row. Each field except itemRoot is also checked against a fixed
 * view type. unbind drops its own target reference before nulling the fields, so the holder can no
 * longer reach the row's views.
 */
package com.jaldelin.dalvivo.module.trip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class MyTripAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyTripAdapter.ViewHolder target;

  @UiThread
  public MyTripAdapter$ViewHolder_ViewBinding(MyTripAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws IllegalStateException, naming the field from the quoted text, when an id
    // is absent or its view has another type, so a change to the row layout must keep these ids
    // and types.
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'",
        TypefaceTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TypefaceTextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TypefaceTextView.class);
    target.mTvTakeName = Utils.findRequiredViewAsType(source, R.id.tv_take_name, "field 'mTvTakeName'", TypefaceTextView.class);
    target.mTvReturnName = Utils.findRequiredViewAsType(source, R.id.tv_return_name, "field 'mTvReturnName'", TypefaceTextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TypefaceTextView.class);
    target.imgLabel = Utils.findRequiredViewAsType(source, R.id.img_label, "field 'imgLabel'", ImageView.class);
    target.mLinReturn = Utils.findRequiredViewAsType(source, R.id.lin_return, "field 'mLinReturn'", LinearLayout.class);
    target.mLinAmount = Utils.findRequiredViewAsType(source, R.id.lin_amount, "field 'mLinAmount'", RelativeLayout.class);
    target.imgGetReward = Utils.findRequiredViewAsType(source, R.id.img_getReward, "field 'imgGetReward'", ImageView.class);
    target.tvGetRewards = Utils.findRequiredViewAsType(source, R.id.tv_getRewards, "field 'tvGetRewards'", TypefaceTextView.class);
    target.tvLabelType = Utils.findRequiredViewAsType(source, R.id.tvLabelType, "field 'tvLabelType'", TypefaceTextView.class);
    // itemRoot is found as a plain View, so any view type carrying this id satisfies the lookup.
    target.itemRoot = Utils.findRequiredView(source, R.id.item_root, "field 'itemRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTripAdapter.ViewHolder target = this.target;
    // Calling unbind twice on one binding throws here, because target is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_name = null;
    target.mTvTime = null;
    target.mTvState = null;
    target.mTvTakeName = null;
    target.mTvReturnName = null;
    target.mTvAmount = null;
    target.imgLabel = null;
    target.mLinReturn = null;
    target.mLinAmount = null;
    target.imgGetReward = null;
    target.tvGetRewards = null;
    target.tvLabelType = null;
    target.itemRoot = null;
  }
}
