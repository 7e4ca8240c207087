/*
 * Connects the fields and click handlers of OrderNoPayActivity to the views of its layout using
 * ButterKnife helpers, and releases them in unbind. The constructor finds each required id under
 * the source view and casts it to the field's declared type, failing if an id is missing or of the
 * wrong class. Four views send clicks to the activity's single onViewClicked(View), which switches
 * on the view id. Three of those four are bound only for clicks and get no field. unbind clears
 * fields and listeners and may run only once.
 */
package com.jaldelin.dalvivo.module.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class OrderNoPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here means the bindings were already cleared.
   */
  private OrderNoPayActivity target;

  /**
   * The four click views are kept only so unbind can detach their listeners.
   */
  private View viewConfirm;

  private View viewBack;

  private View viewService;

  private View viewUseCarCost;

  @UiThread
  public OrderNoPayActivity_ViewBinding(OrderNoPayActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderNoPayActivity_ViewBinding(final OrderNoPayActivity target, View source) {
    this.target = target;

    View view;
    target.mTvUseCarCost = Utils.findRequiredViewAsType(source, R.id.tv_use_car_cost, "field 'mTvUseCarCost'", TextView.class);
    target.mRvUsrCarDetail = Utils.findRequiredViewAsType(source, R.id.rv_usr_car_detail, "field 'mRvUsrCarDetail'", RecyclerView.class);
    target.mRvOtherCost = Utils.findRequiredViewAsType(source, R.id.rv_other_cost, "field 'mRvOtherCost'", RecyclerView.class);
    target.mTvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'mTvActivityName'", TextView.class);
    target.mTvActivityValue = Utils.findRequiredViewAsType(source, R.id.tv_activity_value, "field 'mTvActivityValue'", TextView.class);
    target.mLinActivity = Utils.findRequiredViewAsType(source, R.id.lin_activity, "field 'mLinActivity'", LinearLayout.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'mTvCouponValue'", TextView.class);
    target.mLinearLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.linearLayout_coupon, "field 'mLinearLayoutCoupon'", LinearLayout.class);
    target.mRvSystem = Utils.findRequiredViewAsType(source, R.id.rv_system, "field 'mRvSystem'", RecyclerView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount_tv, "field 'mTvTotalAmount'", TextView.class);
    target.mTvPayAmount = Utils.findRequiredViewAsType(source, R.id.pay_Amount_tv, "field 'mTvPayAmount'", TextView.class);
    // dialog_layer is bound as a plain View, with no cast.
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plateNumber, "field 'tvPlateNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    // confirm is both a field and a click target, so it is found once as a View, cast into the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    viewConfirm = view;
    // Debouncing drops a repeated click that arrives before the main thread re-enables clicks, so
    // a fast double tap on pay starts the payment screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLinSystem = Utils.findRequiredViewAsType(source, R.id.lin_system, "field 'mLinSystem'", LinearLayout.class);
    target.mLinUsrCarDetail = Utils.findRequiredViewAsType(source, R.id.lin_usr_car_detail, "field 'mLinUsrCarDetail'", LinearLayout.class);
    target.mLinEnsure = Utils.findRequiredViewAsType(source, R.id.lin_ensure, "field 'mLinEnsure'", LinearLayout.class);
    target.mTvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
    target.mIvAmountDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_amount_detail_icon, "field 'mIvAmountDetailIcon'", ImageView.class);
    target.mTvFreeType = Utils.findRequiredViewAsType(source, R.id.tv_free_type, "field 'mTvFreeType'", TextView.class);
    target.mLinOrderReward = Utils.findRequiredViewAsType(source, R.id.lin_order_reward, "field 'mLinOrderReward'", LinearLayout.class);
    target.mRvReward = Utils.findRequiredViewAsType(source, R.id.rv_reward, "field 'mRvReward'", RecyclerView.class);
    target.tv_time_text = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tv_time_text'", TextView.class);
    target.tv_range_text = Utils.findRequiredViewAsType(source, R.id.tv_range_text, "field 'tv_range_text'", TextView.class);
    target.mTvTotalName = Utils.findRequiredViewAsType(source, R.id.tv_total_name, "field 'mTvTotalName'", TextView.class);
    // The back, service and cost-header views have no matching field; only their listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onViewClicked'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_use_car_cost, "method 'onViewClicked'");
    viewUseCarCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNoPayActivity target = this.target;
    // A second unbind call throws rather than clearing a released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no references to views after unbinding.
    target.mTvUseCarCost = null;
    target.mRvUsrCarDetail = null;
    target.mRvOtherCost = null;
    target.mTvActivityName = null;
    target.mTvActivityValue = null;
    target.mLinActivity = null;
    target.mTvCoupon = null;
    target.mTvCouponValue = null;
    target.mLinearLayoutCoupon = null;
    target.mRvSystem = null;
    target.mTvTotalAmount = null;
    target.mTvPayAmount = null;
    target.mDialogLayer = null;
    target.imgCar = null;
    target.tvPlateNumber = null;
    target.tvTime = null;
    target.tvRange = null;
    target.confirm = null;
    target.mLinSystem = null;
    target.mLinUsrCarDetail = null;
    target.mLinEnsure = null;
    target.mTvEnsure = null;
    target.mIvAmountDetailIcon = null;
    target.mTvFreeType = null;
    target.mLinOrderReward = null;
    target.mRvReward = null;
    target.tv_time_text = null;
    target.tv_range_text = null;
    target.mTvTotalName = null;

    // Removing the listeners breaks the link from the views back to the activity, so no later
    // click can reach onViewClicked.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewUseCarCost.setOnClickListener(null);
    viewUseCarCost = null;
  }
}
