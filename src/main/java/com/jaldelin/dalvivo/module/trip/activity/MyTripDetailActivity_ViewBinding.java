/*
 * Connects the trip detail layout to MyTripDetailActivity. The MapActivity binding first binds the
 * inherited fields; then the constructor looks up each required view by resource id under a root
 * view, casts it to the expected widget type and stores it in an activity field. Thirteen views
 * also get a debouncing click listener, and every one forwards to the single
 * target.onViewClicked(View), which must tell them apart by id. unbind detaches those listeners,
 * nulls every activity field and then calls the superclass unbind. Construction needs the layout
 * already inflated, and unbind may succeed only once.
 */
package com.jaldelin.dalvivo.module.trip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.MaxHeightView;
import com.jaldelin.dalvivo.module.map.activity.MapActivity_ViewBinding;
import com.jaldelin.dalvivo.module.trip.view.MapViewCanvas;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Extends the map screen binding, so the superclass owns the views the trip detail screen inherits
 * from MapActivity, and this class covers only the fields the detail screen adds.
 */
public class MyTripDetailActivity_ViewBinding extends MapActivity_ViewBinding {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  public MyTripDetailActivity target;

  /**
   * Each view* field holds one clickable view so unbind can remove its listener later; the
   * activity fields alone are not enough, because unbind nulls them first and two of the clickable
   * views have no activity field at all.
   */
  public View viewRedPackage;

  public View viewLinTab2;

  public View viewLinTab4;

  public View viewGetReward;

  public View viewBack;

  public View viewService;

  public View viewCoastDetail;

  public View viewMakeBill;

  public View viewLinTab1;

  public View viewRewardBg;

  public View viewLookOrderDetail;

  /**
   * Kept only for listener removal: margin_point is bound for its click and never stored on the
   * activity.
   */
  public View viewMarginPoint;

  public View viewMarginDetails;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's window
   * can be found; the content view must already be set, or the first required lookup fails.
   */
  @UiThread
  public MyTripDetailActivity_ViewBinding(MyTripDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view so the same binding can search a view tree other than the activity
   * window.
   */
  @UiThread
  public MyTripDetailActivity_ViewBinding(final MyTripDetailActivity target, View source) {
    // Runs before any lookup here, so the inherited map views are bound first; unbind reverses
    // that order and calls super.unbind last.
    super(target, source);

    // Stored before the lookups; if a lookup below throws, the binding object never reaches the
    // caller.
    this.target = target;

    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    // Fetches the view without a cast, because the same reference is both cast into the field and
    // given a listener; ButterKnife puts the description string into the exception thrown when the
    // id is missing.
    View view = Utils.findRequiredView(source, R.id.iv_red_package, "field 'mIvRedPackage' and method 'onViewClicked'");
    // castView checks the widget type and fails with the field description if the layout declares
    // a different class under this id.
    target.mIvRedPackage = Utils.castView(view, R.id.iv_red_package, "field 'mIvRedPackage'", ImageView.class);
    // Saved here because the listener set on the next line must be removed in unbind.
    viewRedPackage = view;
    // The DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap does not
    // run onViewClicked twice; the anonymous class captures the final target, so the view keeps
    // the activity reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgLabel = Utils.findRequiredViewAsType(source, R.id.img_label, "field 'mImgLabel'", ImageView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    // lin_tab_2 and lin_tab_4 are bound exactly as the red package icon: typed field, saved view,
    // and a listener forwarding to the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.lin_tab_2, "field 'lin_tab_2' and method 'onViewClicked'");
    target.lin_tab_2 = Utils.castView(view, R.id.lin_tab_2, "field 'lin_tab_2'", RelativeLayout.class);
    viewLinTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_4, "field 'lin_tab_4' and method 'onViewClicked'");
    target.lin_tab_4 = Utils.castView(view, R.id.lin_tab_4, "field 'lin_tab_4'", RelativeLayout.class);
    viewLinTab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so this id may name any widget class; the same holds for
    // dialog_wearnlayer, iv_arrow, dialog_layer and cons_tag_layout below.
    target.mRlBottomSheet = Utils.findRequiredView(source, R.id.rl_bottom_sheet, "field 'mRlBottomSheet'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTimeMileage = Utils.findRequiredViewAsType(source, R.id.tv_timeMileage, "field 'tvTimeMileage'", TextView.class);
    target.tvCarEnglishName = Utils.findRequiredViewAsType(source, R.id.tv_carEnglishName, "field 'tvCarEnglishName'", TextView.class);
    // The field is literally named MapViewCanvas, the same as its type; it is assigned through
    // target here, so the assignment is unambiguous.
    target.MapViewCanvas = Utils.findRequiredViewAsType(source, R.id.mMapViewCanvas, "field 'MapViewCanvas'", MapViewCanvas.class);
    // The reward image is both a typed field and a click source; its listener, like every other
    // here, routes to onViewClicked rather than to a dedicated method.
    view = Utils.findRequiredView(source, R.id.img_getReward, "field 'imgGetReward' and method 'onViewClicked'");
    target.imgGetReward = Utils.castView(view, R.id.img_getReward, "field 'imgGetReward'", ImageView.class);
    viewGetReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlRewardLayout = Utils.findRequiredViewAsType(source, R.id.rl_rewardLayout, "field 'rlRewardLayout'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llContainerView = Utils.findRequiredViewAsType(source, R.id.ll_containerView, "field 'llContainerView'", RelativeLayout.class);
    target.rlTotalView = Utils.findRequiredViewAsType(source, R.id.rl_totalView, "field 'rlTotalView'", RelativeLayout.class);
    // Back and service buttons share onViewClicked too, so closing the screen is also decided
    // inside that one method by the view id.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'mIbBack' and method 'onViewClicked'");
    target.mIbBack = Utils.castView(view, R.id.ib_back, "field 'mIbBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'mIvService' and method 'onViewClicked'");
    target.mIvService = Utils.castView(view, R.id.iv_service, "field 'mIvService'", ImageView.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'mRlView'", RelativeLayout.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", RelativeLayout.class);
    target.mTvCostDetail = Utils.findRequiredViewAsType(source, R.id.tv_cost_detail, "field 'mTvCostDetail'", TypefaceTextView.class);
    // The cost detail container is clickable, while the text view bound just above it is only a
    // typed field with no listener.
    view = Utils.findRequiredView(source, R.id.rl_coast_detail, "field 'mRlCoastDetail' and method 'onViewClicked'");
    target.mRlCoastDetail = Utils.castView(view, R.id.rl_coast_detail, "field 'mRlCoastDetail'", RelativeLayout.class);
    viewCoastDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_make_bill, "field 'mLinMakeBill' and method 'onViewClicked'");
    target.mLinMakeBill = Utils.castView(view, R.id.lin_make_bill, "field 'mLinMakeBill'", RelativeLayout.class);
    viewMakeBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_1, "field 'mLinTab1' and method 'onViewClicked'");
    target.mLinTab1 = Utils.castView(view, R.id.lin_tab_1, "field 'mLinTab1'", RelativeLayout.class);
    viewLinTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSelfService = Utils.findRequiredViewAsType(source, R.id.tv_self_service, "field 'mTvSelfService'", TextView.class);
    target.mLin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'mLin1'", LinearLayout.class);
    target.mTvUseFree = Utils.findRequiredViewAsType(source, R.id.tv_use_free, "field 'mTvUseFree'", TextView.class);
    // The RecyclerViews bound from here on are only looked up; no adapter or layout manager is set
    // in this binding, so the activity must attach them before they show anything.
    target.mRvAmount = Utils.findRequiredViewAsType(source, R.id.rv_amount, "field 'mRvAmount'", RecyclerView.class);
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
    target.mRvServiceAmount = Utils.findRequiredViewAsType(source, R.id.rv_service_amount, "field 'mRvServiceAmount'", RecyclerView.class);
    target.mTvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_total_amount, "field 'mTvOrderTotalAmount'", TextView.class);
    target.mLin2 = Utils.findRequiredViewAsType(source, R.id.lin_2, "field 'mLin2'", LinearLayout.class);
    target.mOrderFeeDetailAmountListviewLayout = Utils.findRequiredViewAsType(source, R.id.order_fee_detail_amount_listview_layout, "field 'mOrderFeeDetailAmountListviewLayout'", LinearLayout.class);
    target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRvActivity'", RecyclerView.class);
    target.mTvRefundTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_title, "field 'mTvRefundTitle'", TextView.class);
    target.mTvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'mTvRefundPrice'", TextView.class);
    target.mIvRefundInfo = Utils.findRequiredViewAsType(source, R.id.iv_refund_info, "field 'mIvRefundInfo'", ImageView.class);
    target.mRvRefund = Utils.findRequiredViewAsType(source, R.id.rv_refund, "field 'mRvRefund'", RecyclerView.class);
    target.mRlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'mRlPay'", RelativeLayout.class);
    target.mTvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'mTvRealPay'", TextView.class);
    target.mTvBalancePay = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay, "field 'mTvBalancePay'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // Fully qualified name, same class as the imported CoordinatorLayout; the cast behaves
    // identically.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", androidx.coordinatorlayout.widget.CoordinatorLayout.class);
    // The reward background is clickable separately from the reward image, so both ids reach
    // onViewClicked and must be handled there.
    view = Utils.findRequiredView(source, R.id.rl_rewardBg, "field 'mRlRewardBg' and method 'onViewClicked'");
    target.mRlRewardBg = Utils.castView(view, R.id.rl_rewardBg, "field 'mRlRewardBg'", RelativeLayout.class);
    viewRewardBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBalancePayAmount = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay_amount, "field 'mTvBalancePayAmount'", TypefaceTextView.class);
    target.mTvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'mTvPayAmount'", TypefaceTextView.class);
    target.mLin4 = Utils.findRequiredViewAsType(source, R.id.lin_4, "field 'mLin4'", LinearLayout.class);
    // This text view is a click source; most of the other payment text views nearby are
    // display-only fields.
    view = Utils.findRequiredView(source, R.id.tv_look_order_detail, "field 'mTvLookOrderDetail' and method 'onViewClicked'");
    target.mTvLookOrderDetail = Utils.castView(view, R.id.tv_look_order_detail, "field 'mTvLookOrderDetail'", TextView.class);
    viewLookOrderDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLinBalance = Utils.findRequiredViewAsType(source, R.id.lin_balance, "field 'mLinBalance'", LinearLayout.class);
    target.mLinPay = Utils.findRequiredViewAsType(source, R.id.lin_pay, "field 'mLinPay'", LinearLayout.class);
    target.dialog_wearnlayer = Utils.findRequiredView(source, R.id.dialog_wearnlayer, "field 'dialog_wearnlayer'");
    target.mIvArrow = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mLinDetail1 = Utils.findRequiredViewAsType(source, R.id.lin_detail_1, "field 'mLinDetail1'", LinearLayout.class);
    target.mRvReletExpensesAmount = Utils.findRequiredViewAsType(source, R.id.rv_relet_expenses_amount, "field 'mRvReletExpensesAmount'", RecyclerView.class);
    target.mMaxHeightView = Utils.findRequiredViewAsType(source, R.id.max_height_view, "field 'mMaxHeightView'", MaxHeightView.class);
    target.mTvRealPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_title, "field 'mTvRealPayTitle'", TypefaceTextView.class);
    target.lin_deposit_auto_pay = Utils.findRequiredViewAsType(source, R.id.lin_deposit_auto_pay, "field 'lin_deposit_auto_pay'", LinearLayout.class);
    target.tv_deposit_auto_pay = Utils.findRequiredViewAsType(source, R.id.tv_deposit_auto_pay, "field 'tv_deposit_auto_pay'", TypefaceTextView.class);
    target.tv_deposit_auto_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_auto_pay_amount, "field 'tv_deposit_auto_pay_amount'", TypefaceTextView.class);
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    target.mConsTagLayout = Utils.findRequiredView(source, R.id.cons_tag_layout, "field 'mConsTagLayout'");
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.marginValueDes = Utils.findRequiredViewAsType(source, R.id.margin_value_des, "field 'marginValueDes'", RecyclerView.class);
    // The description names only the method because margin_point has no activity field; the view
    // exists in the binding solely to carry this listener.
    view = Utils.findRequiredView(source, R.id.margin_point, "method 'onViewClicked'");
    viewMarginPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as margin_point: only a listener, kept in viewMarginDetails for removal in
    // unbind.
    view = Utils.findRequiredView(source, R.id.margin_details, "method 'onViewClicked'");
    viewMarginDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyTripDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so even if something below throws, a retry is rejected
    // rather than repeating partial work.
    this.target = null;

    // After this block any activity code that reads these fields gets null, so view access must
    // stop once unbind has run.
    target.mIvCar = null;
    target.mIvRedPackage = null;
    target.mImgLabel = null;
    target.mTvMoney = null;
    target.mTvCheck = null;
    target.lin_tab_2 = null;
    target.lin_tab_4 = null;
    target.mRlBottomSheet = null;
    target.tvTitle = null;
    target.tvTimeMileage = null;
    target.tvCarEnglishName = null;
    target.MapViewCanvas = null;
    target.imgGetReward = null;
    target.rlRewardLayout = null;
    target.llContainer = null;
    target.llContainerView = null;
    target.rlTotalView = null;
    target.mIbBack = null;
    target.mIvService = null;
    target.mRlView = null;
    target.mTop = null;
    target.mTvCostDetail = null;
    target.mRlCoastDetail = null;
    target.mLinMakeBill = null;
    target.mLinTab1 = null;
    target.mTvSelfService = null;
    target.mLin1 = null;
    target.mTvUseFree = null;
    target.mRvAmount = null;
    target.mTvServiceName = null;
    target.mRvServiceAmount = null;
    target.mTvOrderTotalAmount = null;
    target.mLin2 = null;
    target.mOrderFeeDetailAmountListviewLayout = null;
    target.mRvActivity = null;
    target.mTvRefundTitle = null;
    target.mTvRefundPrice = null;
    target.mIvRefundInfo = null;
    target.mRvRefund = null;
    target.mRlPay = null;
    target.mTvRealPay = null;
    target.mTvBalancePay = null;
    target.mTvPay = null;
    target.mNestedScrollView = null;
    target.mCoordinatorLayout = null;
    target.mRlRewardBg = null;
    target.mTvBalancePayAmount = null;
    target.mTvPayAmount = null;
    target.mLin4 = null;
    target.mTvLookOrderDetail = null;
    target.mLinBalance = null;
    target.mLinPay = null;
    target.dialog_wearnlayer = null;
    target.mIvArrow = null;
    target.mLinDetail1 = null;
    target.mRvReletExpensesAmount = null;
    target.mMaxHeightView = null;
    target.mTvRealPayTitle = null;
    target.lin_deposit_auto_pay = null;
    target.tv_deposit_auto_pay = null;
    target.tv_deposit_auto_pay_amount = null;
    target.mDialogLayer = null;
    target.mConsTagLayout = null;
    target.mTvTag = null;
    target.marginValueDes = null;

    // Listeners are removed, not just the references dropped, because each listener holds the
    // activity; a view that outlives the activity would otherwise keep it reachable and could
    // still deliver clicks to it.
    viewRedPackage.setOnClickListener(null);
    viewRedPackage = null;
    viewLinTab2.setOnClickListener(null);
    viewLinTab2 = null;
    viewLinTab4.setOnClickListener(null);
    viewLinTab4 = null;
    viewGetReward.setOnClickListener(null);
    viewGetReward = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewCoastDetail.setOnClickListener(null);
    viewCoastDetail = null;
    viewMakeBill.setOnClickListener(null);
    viewMakeBill = null;
    viewLinTab1.setOnClickListener(null);
    viewLinTab1 = null;
    viewRewardBg.setOnClickListener(null);
    viewRewardBg = null;
    viewLookOrderDetail.setOnClickListener(null);
    viewLookOrderDetail = null;
    // margin_point and margin_details have no activity field, so this is the only place their
    // listeners are cleared.
    viewMarginPoint.setOnClickListener(null);
    viewMarginPoint = null;
    viewMarginDetails.setOnClickListener(null);
    viewMarginDetails = null;

    // Called last so the map binding clears its own fields and listeners only after this subclass
    // has finished with the shared target.
    super.unbind();
  }
}
