/*
 * Binds the fifteen views of one fee-list row into the fields of
 * TimeDivisionFreeInfoAdapter.ViewHolder. ButterKnife.bind in the holder's constructor creates it,
 * with the inflated row as the source. Every lookup is required, so a row layout that lacks any of
 * these ids, or holds a view of another type under one of them, makes the holder constructor
 * throw. unbind nulls the same fields and then refuses to run a second time. The holder reads
 * default text colours straight after binding, so all of these fields are set before its
 * constructor goes on.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class TimeDivisionFreeInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TimeDivisionFreeInfoAdapter.ViewHolder target;

  @UiThread
  public TimeDivisionFreeInfoAdapter$ViewHolder_ViewBinding(TimeDivisionFreeInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_FeeTitle, "field 'tvFeeTitle'", TypefaceTextView.class);
    target.imgLink = Utils.findRequiredViewAsType(source, R.id.img_Link, "field 'imgLink'", ImageView.class);
    // The declared type is CheckBox despite the field's prefix, so the view in the layout must
    // really be a CheckBox.
    target.imgSelectFreeBtn = Utils.findRequiredViewAsType(source, R.id.img_selectFreeBtn, "field 'imgSelectFreeBtn'", CheckBox.class);
    target.tvFeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_feeDesc, "field 'tvFeeDesc'", TypefaceTextView.class);
    target.tvFeeMemo = Utils.findRequiredViewAsType(source, R.id.tv_FeeMemo, "field 'tvFeeMemo'", TypefaceTextView.class);
    target.tv_parkingName = Utils.findRequiredViewAsType(source, R.id.tv_parkingName, "field 'tv_parkingName'", TypefaceTextView.class);
    target.tv_feeDescBack = Utils.findRequiredViewAsType(source, R.id.tv_feeDescBack, "field 'tv_feeDescBack'", TypefaceTextView.class);
    target.tv_parkingChange = Utils.findRequiredViewAsType(source, R.id.tv_parkingChange, "field 'tv_parkingChange'", TypefaceTextView.class);
    target.tv_parkingNameText = Utils.findRequiredViewAsType(source, R.id.tv_parkingNameText, "field 'tv_parkingNameText'", TypefaceTextView.class);
    target.tv_parkingSelect = Utils.findRequiredViewAsType(source, R.id.tv_parkingSelect, "field 'tv_parkingSelect'", TypefaceTextView.class);
    target.ll_selectParkingLayout = Utils.findRequiredViewAsType(source, R.id.ll_selectParkingLayout, "field 'll_selectParkingLayout'", LinearLayout.class);
    target.ll_ParkingLayout = Utils.findRequiredViewAsType(source, R.id.ll_ParkingLayout, "field 'll_ParkingLayout'", LinearLayout.class);
    target.tv_feeContent = Utils.findRequiredViewAsType(source, R.id.tv_feeContent, "field 'tv_feeContent'", TypefaceTextView.class);
    // This nested RecyclerView later holds the extra-price sub items of type 1 rows.
    target.extra_prices = Utils.findRequiredViewAsType(source, R.id.extra_prices, "field 'extra_prices'", RecyclerView.class);
    // line is declared as a plain View, so the untyped lookup is used and no cast check is made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeDivisionFreeInfoAdapter.ViewHolder target = this.target;
    // this.target is cleared just below, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeeTitle = null;
    target.imgLink = null;
    target.imgSelectFreeBtn = null;
    target.tvFeeDesc = null;
    target.tvFeeMemo = null;
    target.tv_parkingName = null;
    target.tv_feeDescBack = null;
    target.tv_parkingChange = null;
    target.tv_parkingNameText = null;
    target.tv_parkingSelect = null;
    target.ll_selectParkingLayout = null;
    target.ll_ParkingLayout = null;
    target.tv_feeContent = null;
    target.extra_prices = null;
    target.line = null;
  }
}
