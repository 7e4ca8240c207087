/*
 * Binds the trip card item's views from a source view onto its fields and sends clicks on the give
 * button and the history row to the item's onClick. Unbind may be called once; it nulls those
 * fields, removes both listeners and drops the item.
 */
package com.jaldelin.dalvivo.tripcard.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class TripCardItemView_ViewBinding implements Unbinder {
  public TripCardItemView target;

  /**
   * Clickable views are kept so unbind can detach their listeners. The history row has no field on
   * the item, so rlUseTripHistoryView is the only reference to it.
   */
  public View linGiveView;

  public View rlUseTripHistoryView;

  /**
   * The item is its own search root, since it inflates its layout into itself.
   */
  @UiThread
  public TripCardItemView_ViewBinding(TripCardItemView target) {
    this(target, target);
  }

  @UiThread
  public TripCardItemView_ViewBinding(final TripCardItemView target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws at once with the quoted field name. Fields
    // assigned earlier stay set.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TypefaceTextView.class);
    target.mTvValidTimeUtil = Utils.findRequiredViewAsType(source, R.id.tv_valid_time_util, "field 'mTvValidTimeUtil'", TypefaceTextView.class);
    target.mTvValidUtil = Utils.findRequiredViewAsType(source, R.id.tv_valid_until, "field 'mTvValidUtil'", TypefaceTextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TypefaceTextView.class);
    target.mTvGiveFriend = Utils.findRequiredViewAsType(source, R.id.tv_give_friend, "field 'mTvGiveFriend'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_give, "field 'mLinGive' and method 'onClick'");
    target.mLinGive = Utils.castView(view, R.id.lin_give, "field 'mLinGive'", LinearLayout.class);
    linGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvCardImg = Utils.findRequiredViewAsType(source, R.id.iv_card_img, "field 'mIvCardImg'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mRlLogo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'mRlLogo'", RelativeLayout.class);
    target.mTvLogoName = Utils.findRequiredViewAsType(source, R.id.tv_logo_name, "field 'mTvLogoName'", TypefaceTextView.class);
    target.labRec = Utils.findRequiredViewAsType(source, R.id.lab_rec, "field 'labRec'", RecyclerView.class);
    // The history row is looked up only to attach the click, so no cast or field is needed.
    view = Utils.findRequiredView(source, R.id.rl_use_trip_history, "method 'onClick'");
    rlUseTripHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripCardItemView target = this.target;
    // A second unbind throws here before any already-cleared view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvValidTimeUtil = null;
    target.mTvValidUtil = null;
    target.mTvContent = null;
    target.mTvGiveFriend = null;
    target.mLinGive = null;
    target.mIvCardImg = null;
    target.mIvLogo = null;
    target.mRlLogo = null;
    target.mTvLogoName = null;
    target.labRec = null;

    // Listeners are removed through the held views because the item's fields were nulled just
    // above.
    linGiveView.setOnClickListener(null);
    linGiveView = null;
    rlUseTripHistoryView.setOnClickListener(null);
    rlUseTripHistoryView = null;
  }
}
