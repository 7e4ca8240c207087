/*
 * Binds each view field of SelectActivityAdapter.ViewHolder to the matching view inside a row
 * layout, and clears those fields again on unbind. The constructor looks up every id in the given
 * source view and stores the result on the target. unbind may run only once: it drops the target
 * reference first and then nulls every field it set.
 */
package com.jaldelin.dalvivo.module.userCoupons.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SelectActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private SelectActivityAdapter.ViewHolder target;

  @UiThread
  public SelectActivityAdapter$ViewHolder_ViewBinding(SelectActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception when the id is absent from source or the view is not of the
    // given class. The quoted field text is the name that error message reports.
    target.rlCouponsTips = Utils.findRequiredViewAsType(source, R.id.rlCouponsTips, "field 'rlCouponsTips'", RelativeLayout.class);
    target.imgLabelPicture = Utils.findRequiredViewAsType(source, R.id.imgLabelPicture, "field 'imgLabelPicture'", ImageView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tvActivityName, "field 'tvActivityName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvDiscountDesc = Utils.findRequiredViewAsType(source, R.id.tvDiscountDesc, "field 'tvDiscountDesc'", TextView.class);
    target.tvActivityTips = Utils.findRequiredViewAsType(source, R.id.tvActivityTips, "field 'tvActivityTips'", TextView.class);
    target.tvCanUseWithOther = Utils.findRequiredViewAsType(source, R.id.tvCanUseWithOther, "field 'tvCanUseWithOther'", TextView.class);
    target.tvCouponsRange = Utils.findRequiredViewAsType(source, R.id.tvCouponsRange, "field 'tvCouponsRange'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.imgSelect, "field 'imgSelect'", ImageView.class);
    target.couponsView = Utils.findRequiredViewAsType(source, R.id.couponsView, "field 'couponsView'", RelativeLayout.class);
    target.rlArrow = Utils.findRequiredViewAsType(source, R.id.rlArrow, "field 'rlArrow'", RelativeLayout.class);
    // The id uses an underscore and the field does not, so renaming one does not rename the other.
    target.rlShowConditions = Utils.findRequiredViewAsType(source, R.id.rl_showConditions, "field 'rlShowConditions'", LinearLayout.class);
    target.ll_solteRiaContainer = Utils.findRequiredViewAsType(source, R.id.ll_solteRiaContainer, "field 'll_solteRiaContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectActivityAdapter.ViewHolder target = this.target;
    // A second call throws instead of silently doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be released even while the holder object stays
    // reachable.
    target.rlCouponsTips = null;
    target.imgLabelPicture = null;
    target.tvActivityName = null;
    target.tvMoney = null;
    target.tvDiscountDesc = null;
    target.tvActivityTips = null;
    target.tvCanUseWithOther = null;
    target.tvCouponsRange = null;
    target.imgArrow = null;
    target.imgSelect = null;
    target.couponsView = null;
    target.rlArrow = null;
    target.rlShowConditions = null;
    target.ll_solteRiaContainer = null;
  }
}
