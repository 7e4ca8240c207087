/*
 * Binds the views of an order-confirmation fragment layout into the fragment's public fields, and
 * routes clicks on two of them to the fragment's onViewClicked. The constructor looks up each id
 * under source and casts it to the field's type. Binding fails at once if a required view is
 * missing or has the wrong type. The two clickable views are also held in this binding so unbind
 * can detach their listeners. unbind nulls every field the constructor set, and it may run only
 * once per binding.
 */
package com.jaldelin.dalvivo.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.timeadvance.view.ConfirmOrderAdvanceLayout;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class FSConfirmOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null before clearing anything.
   */
  public FSConfirmOrderFragment target;

  /**
   * Held only so unbind can remove the listener from the more-coupon view; viewAmountLink below
   * plays the same role for the amount-link image.
   */
  public View viewMoreCoupon;

  public View viewAmountLink;

  @UiThread
  public FSConfirmOrderFragment_ViewBinding(final FSConfirmOrderFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, then copied into its view* field before the next lookup
    // overwrites it.
    View view;
    target.rc_timeDivisionInfo = Utils.findRequiredViewAsType(source, R.id.rc_timeDivisionInfo, "field 'rc_timeDivisionInfo'", RecyclerView.class);
    target.service_fee = Utils.findRequiredViewAsType(source, R.id.service_fee, "field 'service_fee'", TypefaceTextView.class);
    target.rcCarInfoCard = Utils.findRequiredViewAsType(source, R.id.rc_CarInfoCard, "field 'rcCarInfoCard'", RecyclerView.class);
    // The description names both the field and the method, so a failed lookup reports every
    // binding that needs this id.
    view = Utils.findRequiredView(source, R.id.tv_more_coupon, "field 'tv_more_coupon' and method 'onViewClicked'");
    target.tv_more_coupon = Utils.castView(view, R.id.tv_more_coupon, "field 'tv_more_coupon'", TypefaceTextView.class);
    viewMoreCoupon = view;
    // Both clickable views share onViewClicked, which receives the clicked view as its argument.
    // ButterKnife's debouncing listener drops a repeat click that arrives before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_need_pay_online = Utils.findRequiredViewAsType(source, R.id.lin_need_pay_online, "field 'lin_need_pay_online'", LinearLayout.class);
    target.rl_need_pay_online = Utils.findRequiredViewAsType(source, R.id.rl_need_pay_online, "field 'rl_need_pay_online'", RelativeLayout.class);
    // need_pay_online and company_car_flag_layout are fetched without a cast, so any View type in
    // the layout satisfies them.
    target.need_pay_online = Utils.findRequiredView(source, R.id.need_pay_online, "field 'need_pay_online'");
    target.tv_need_pay_online = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_online, "field 'tv_need_pay_online'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.img_amountLink, "field 'img_amountLink' and method 'onViewClicked'");
    target.img_amountLink = Utils.castView(view, R.id.img_amountLink, "field 'img_amountLink'", ImageView.class);
    viewAmountLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.company_car_flag_layout = Utils.findRequiredView(source, R.id.company_car_flag_layout, "field 'company_car_flag_layout'");
    target.confirm_order_advance_layout = Utils.findRequiredViewAsType(source, R.id.confirm_order_advance_layout, "field 'confirm_order_advance_layout'", ConfirmOrderAdvanceLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FSConfirmOrderFragment target = this.target;
    // A second unbind throws here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_timeDivisionInfo = null;
    target.service_fee = null;
    target.rcCarInfoCard = null;
    target.tv_more_coupon = null;
    target.lin_need_pay_online = null;
    target.rl_need_pay_online = null;
    target.need_pay_online = null;
    target.tv_need_pay_online = null;
    target.img_amountLink = null;
    target.company_car_flag_layout = null;
    target.confirm_order_advance_layout = null;
    target.nestedScrollView = null;

    // The view* fields are non-null here, because the constructor either sets both or throws.
    // Removing the listeners stops these views from calling back into a fragment that has let go
    // of its views.
    viewMoreCoupon.setOnClickListener(null);
    viewMoreCoupon = null;
    viewAmountLink.setOnClickListener(null);
    viewAmountLink = null;
  }
}
