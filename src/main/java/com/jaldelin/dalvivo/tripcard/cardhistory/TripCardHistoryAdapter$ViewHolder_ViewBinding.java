/*
 * Binds the fifteen views of one trip card row from the row's root view into the ViewHolder's
 * fields, and unbind sets each of them back to null. No click listeners are attached here; the
 * adapter sets them in onBindViewHolder.
 */
package com.jaldelin.dalvivo.tripcard.cardhistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class TripCardHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then serves as the guard against a second unbind.
   */
  public TripCardHistoryAdapter.ViewHolder target;

  /**
   * Each lookup searches under source, the row's item view, and throws when an id is missing from
   * the row layout.
   */
  @UiThread
  public TripCardHistoryAdapter$ViewHolder_ViewBinding(TripCardHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvBuyCardTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_card_time, "field 'mTvBuyCardTime'", TypefaceTextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TypefaceTextView.class);
    target.mIvStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'mIvStatusIcon'", ImageView.class);
    target.mTvSuitBusiness = Utils.findRequiredViewAsType(source, R.id.tv_suit_business, "field 'mTvSuitBusiness'", TypefaceTextView.class);
    target.mLinSuitBusiness = Utils.findRequiredViewAsType(source, R.id.lin_suit_business, "field 'mLinSuitBusiness'", LinearLayout.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TypefaceTextView.class);
    target.mTvCardInfo = Utils.findRequiredViewAsType(source, R.id.tv_card_info, "field 'mTvCardInfo'", TypefaceTextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mLinRule = Utils.findRequiredViewAsType(source, R.id.lin_rule, "field 'mLinRule'", LinearLayout.class);
    target.mTvUseInstructions = Utils.findRequiredViewAsType(source, R.id.tv_use_instructions, "field 'mTvUseInstructions'", TypefaceTextView.class);
    target.mTvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'mTvEffectiveTime'", TypefaceTextView.class);
    target.mTvApplicableConditions = Utils.findRequiredViewAsType(source, R.id.tv_applicable_conditions, "field 'mTvApplicableConditions'", TypefaceTextView.class);
    target.mLinMore = Utils.findRequiredViewAsType(source, R.id.lin_more, "field 'mLinMore'", LinearLayout.class);
    target.mLinRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'mLinRoot'", LinearLayout.class);
    // Uses findRequiredView without a cast because mLinUseHistory is declared as a plain View.
    target.mLinUseHistory = Utils.findRequiredView(source, R.id.lin_use_history, "field 'mLinUseHistory'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TripCardHistoryAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here instead of clearing fields a second time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.mTvBuyCardTime = null;
    target.mTvStatus = null;
    target.mIvStatusIcon = null;
    target.mTvSuitBusiness = null;
    target.mLinSuitBusiness = null;
    target.mTvCardName = null;
    target.mTvCardInfo = null;
    target.mIvArrow = null;
    target.mLinRule = null;
    target.mTvUseInstructions = null;
    target.mTvEffectiveTime = null;
    target.mTvApplicableConditions = null;
    target.mLinMore = null;
    target.mLinRoot = null;
    target.mLinUseHistory = null;
  }
}
