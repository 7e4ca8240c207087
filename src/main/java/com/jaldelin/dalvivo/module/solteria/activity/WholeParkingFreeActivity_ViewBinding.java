/*
 * Wires WholeParkingFreeActivity to its layout. The constructor finds each view by id under a
 * root, stores it in the activity's fields, and attaches a debounced click handler to four of
 * them. Each handler forwards the clicked view to onViewClicked. The four handler views are also
 * kept here, since cp_click_view has no activity field and unbind must detach every listener after
 * clearing the activity's fields. A missing id or wrong widget type throws during construction,
 * and a second unbind throws.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class WholeParkingFreeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null here to reject a repeated
   * call.
   */
  public WholeParkingFreeActivity target;

  /**
   * The only reference to cp_click_view, which sends clicks to the activity but has no field
   * there.
   */
  public View viewCpClickView;

  public View viewIvCheckBalance;

  public View viewTvPay;

  public View viewImgBack;

  /**
   * Single-argument form that binds against the activity's own window.
   */
  @UiThread
  public WholeParkingFreeActivity_ViewBinding(WholeParkingFreeActivity target) {
    // The decor view contains the layout only after setContentView, so calling this earlier makes
    // the first lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order. A failure throws IllegalStateException and stops construction,
   * leaving the fields and listeners already set on the activity in place.
   */
  @UiThread
  public WholeParkingFreeActivity_ViewBinding(final WholeParkingFreeActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View and then cast, so the field, the kept reference and the listener
    // share one instance.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_Back, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    // Clicks arriving before the main loop finishes handling a previous debounced click are
    // dropped. The guard is shared by all DebouncingOnClickListener instances, so a fast tap on
    // back and then pay only delivers the back click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All four handlers call the same method with the view that was tapped, so onViewClicked
        // must branch on its id.
        target.onViewClicked(view);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TypefaceTextView.class);
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_titleBar, "field 'mRlTitleBar'", LinearLayout.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_carModel, "field 'mTvCarModel'", TypefaceTextView.class);
    target.mTvCarModelText = Utils.findRequiredViewAsType(source, R.id.tv_carModelText, "field 'mTvCarModelText'", TypefaceTextView.class);
    target.mTvCarMileageLabel = Utils.findRequiredViewAsType(source, R.id.tv_carMileageLabel, "field 'mTvCarMileageLabel'", TypefaceTextView.class);
    target.mTvCarMileage = Utils.findRequiredViewAsType(source, R.id.tv_carMileage, "field 'mTvCarMileage'", TypefaceTextView.class);
    target.mLlCarMileage = Utils.findRequiredViewAsType(source, R.id.ll_carMileage, "field 'mLlCarMileage'", LinearLayout.class);
    target.mTvCarMileageText = Utils.findRequiredViewAsType(source, R.id.tv_carMileageText, "field 'mTvCarMileageText'", TypefaceTextView.class);
    target.mTvWholeTime = Utils.findRequiredViewAsType(source, R.id.tv_whole_time, "field 'mTvWholeTime'", TypefaceTextView.class);
    target.mRvFee = Utils.findRequiredViewAsType(source, R.id.rv_fee, "field 'mRvFee'", RecyclerView.class);
    target.mTvBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_balance_title, "field 'mTvBalanceTitle'", TypefaceTextView.class);
    target.mTvBalanceAmount = Utils.findRequiredViewAsType(source, R.id.tv_balance_amount, "field 'mTvBalanceAmount'", TypefaceTextView.class);
    // A ConstraintLayout Group sets the visibility of every view it references, so changing
    // mGroupBalance's visibility affects several widgets at once.
    target.mGroupBalance = Utils.findRequiredViewAsType(source, R.id.group_balance, "field 'mGroupBalance'", Group.class);
    target.mRelaContent = Utils.findRequiredViewAsType(source, R.id.rela_content, "field 'mRelaContent'", ConstraintLayout.class);
    target.mIvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
    target.mIvCarType = Utils.findRequiredViewAsType(source, R.id.iv_car_type, "field 'mIvCarType'", ImageView.class);
    target.mTvCarCity = Utils.findRequiredViewAsType(source, R.id.tv_car_city, "field 'mTvCarCity'", TypefaceTextView.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    target.mLinPlate = Utils.findRequiredViewAsType(source, R.id.lin_plate, "field 'mLinPlate'", LinearLayout.class);
    target.mIvShadowLine = Utils.findRequiredViewAsType(source, R.id.iv_shadow_line, "field 'mIvShadowLine'", ImageView.class);
    target.mTvPayDisTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_dis_time, "field 'mTvPayDisTime'", TypefaceTextView.class);
    // The balance check icon is both a field and a click target, bound with the same
    // find-then-cast pattern.
    view = Utils.findRequiredView(source, R.id.iv_check_balance, "field 'mIvCheckBalance' and method 'onViewClicked'");
    target.mIvCheckBalance = Utils.castView(view, R.id.iv_check_balance, "field 'mIvCheckBalance'", ImageView.class);
    viewIvCheckBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvPayBalanceAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance_amount, "field 'mTvPayBalanceAmount'", TypefaceTextView.class);
    target.mLinBalance = Utils.findRequiredViewAsType(source, R.id.lin_balance, "field 'mLinBalance'", LinearLayout.class);
    target.mTvRealPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_amount, "field 'mTvRealPayAmount'", TypefaceTextView.class);
    target.mLinPay = Utils.findRequiredViewAsType(source, R.id.lin_pay, "field 'mLinPay'", LinearLayout.class);
    // Pay taps reach onViewClicked together with the other three targets and are told apart there
    // only by id.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TypefaceTextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mConstBottom = Utils.findRequiredViewAsType(source, R.id.const_bottom, "field 'mConstBottom'", ConstraintLayout.class);
    // Same required lookups written without spaces; any of these three RecyclerView ids holding
    // another widget type throws at this point.
    target.lin_all_free_detail = Utils.findRequiredViewAsType(source,R.id.lin_all_free_detail,"field 'lin_all_free_detail'", LinearLayout.class);
    target.allFeeDetail = Utils.findRequiredViewAsType(source,R.id.rv_all_fee_detail,"field 'allFeeDetail'", RecyclerView.class);
    target.tv_all_free = Utils.findRequiredViewAsType(source,R.id.tv_all_free,"field 'tv_all_free'", TypefaceTextView.class);
    target.tv_all_free_info = Utils.findRequiredViewAsType(source,R.id.tv_all_free_info,"field 'tv_all_free_info'", TypefaceTextView.class);
    target.tv_all_free_topay = Utils.findRequiredViewAsType(source,R.id.tv_all_free_topay,"field 'tv_all_free_topay'", TypefaceTextView.class);
    target.installRec = Utils.findRequiredViewAsType(source,R.id.install_rec,"field 'installRec'", RecyclerView.class);
    // Only the method is named because no activity field receives this view; the reference exists
    // solely so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.cp_click_view, "method 'onViewClicked'");
    viewCpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local so this.target can be cleared before the activity's fields are nulled.
    WholeParkingFreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's references to the view tree.
    target.mImgBack = null;
    target.mTvTitle = null;
    target.mRlTitleBar = null;
    target.mTvCarModel = null;
    target.mTvCarModelText = null;
    target.mTvCarMileageLabel = null;
    target.mTvCarMileage = null;
    target.mLlCarMileage = null;
    target.mTvCarMileageText = null;
    target.mTvWholeTime = null;
    target.mRvFee = null;
    target.mTvBalanceTitle = null;
    target.mTvBalanceAmount = null;
    target.mGroupBalance = null;
    target.mRelaContent = null;
    target.mIvCarImg = null;
    target.mIvCarType = null;
    target.mTvCarCity = null;
    target.mTvCarNum = null;
    target.mLinPlate = null;
    target.mIvShadowLine = null;
    target.mTvPayDisTime = null;
    target.mIvCheckBalance = null;
    target.mTvPayBalanceAmount = null;
    target.mLinBalance = null;
    target.mTvRealPayAmount = null;
    target.mLinPay = null;
    target.mTvPay = null;
    target.mConstBottom = null;
    target.lin_all_free_detail = null;
    target.allFeeDetail = null;
    target.tv_all_free = null;
    target.tv_all_free_info = null;
    target.tv_all_free_topay = null;
    target.installRec = null;

    // The listeners captured the constructor's target parameter, so each view keeps the activity
    // reachable until its listener is set to null here.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewIvCheckBalance.setOnClickListener(null);
    viewIvCheckBalance = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewCpClickView.setOnClickListener(null);
    viewCpClickView = null;
  }
}
