/*
 * Connects the bill screen's layout to SolteRiaBillActivity. The two-argument constructor finds
 * each id under a root view, writes the result into the activity's fields and attaches click
 * handlers. unbind later undoes all of this. The click-target views are also kept in this object's
 * own fields, because unbind must still reach them after the activity's fields are nulled.
 * Construction needs the layout to be already inflated. unbind may run only once per binding, and
 * a second call throws.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.module.solteria.view.MyListView;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Binds the views of SolteRiaBillActivity and routes ten click targets to target.onViewClicked,
 * which must tell them apart by view id. All lookups are required, so a missing id fails at
 * construction.
 */
public class SolteRiaBillActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here is how unbind detects
   * that it has already run.
   */
  public SolteRiaBillActivity target;

  /**
   * These view fields exist so unbind can clear listeners. Several of them, such as
   * tv_solteRiaRuleIntro, img_Back and the rl_ layouts, have no matching field on the activity.
   */
  public View viewLlUseBalance;

  public View viewTvPay;

  public View viewImgCouponTipsClose;

  public View viewTvFreeState;

  public View viewOfflineRl;

  public View viewTvSolteRiaRuleIntro;

  public View viewImgBack;

  public View viewRlMouthFree;

  public View viewRlBillCouponLayout;

  public View viewRlBillActivityLayout;

  /**
   * Single-argument form for the activity itself, used when no separate root view is at hand.
   */
  @UiThread
  public SolteRiaBillActivity_ViewBinding(SolteRiaBillActivity target) {
    // Searches the whole window from the decor view, so this only works after the activity's
    // content view is set; before that the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run one by one in source order. If any id is missing or holds the wrong widget type,
   * Utils throws and construction stops, but fields and listeners assigned before that point stay
   * set on the activity.
   */
  @UiThread
  public SolteRiaBillActivity_ViewBinding(final SolteRiaBillActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that is both a field and a click target, so the
    // instance that is cast and stored is the same one that gets the listener.
    View view;
    // The quoted description is used only to build the error message when the id is absent or the
    // view cannot be cast to the given class.
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_carModel, "field 'tvCarModel'", TypefaceTextView.class);
    target.tvCarModelText = Utils.findRequiredViewAsType(source, R.id.tv_carModelText, "field 'tvCarModelText'", TypefaceTextView.class);
    target.tvCarMileage = Utils.findRequiredViewAsType(source, R.id.tv_carMileage, "field 'tvCarMileage'", TypefaceTextView.class);
    target.tvCarMileageText = Utils.findRequiredViewAsType(source, R.id.tv_carMileageText, "field 'tvCarMileageText'", TypefaceTextView.class);
    target.llCarModelMileage = Utils.findRequiredViewAsType(source, R.id.ll_carModelMileage, "field 'llCarModelMileage'", LinearLayout.class);
    target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rentTime, "field 'tvRentTime'", TypefaceTextView.class);
    target.tvRentFree = Utils.findRequiredViewAsType(source, R.id.tv_rentFree, "field 'tvRentFree'", TypefaceTextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.tvFreeAmountText = Utils.findRequiredViewAsType(source, R.id.tv_freeAmountText, "field 'tvFreeAmountText'", TypefaceTextView.class);
    target.tvFreeAmount = Utils.findRequiredViewAsType(source, R.id.tv_freeAmount, "field 'tvFreeAmount'", TypefaceTextView.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
    target.ivCarType = Utils.findRequiredViewAsType(source, R.id.iv_car_type, "field 'ivCarType'", ImageView.class);
    target.tvCarCity = Utils.findRequiredViewAsType(source, R.id.tv_car_city, "field 'tvCarCity'", TypefaceTextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.imgArgeeBalancePay = Utils.findRequiredViewAsType(source, R.id.img_ArgeeBalancePay, "field 'imgArgeeBalancePay'", ImageView.class);
    target.tvBalancePay = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay, "field 'tvBalancePay'", TypefaceTextView.class);
    // Found once as a plain View and only then cast, so the activity field, the kept reference and
    // the listener all refer to one instance.
    view = Utils.findRequiredView(source, R.id.ll_UseBalance, "field 'llUseBalance' and method 'onViewClicked'");
    target.llUseBalance = Utils.castView(view, R.id.ll_UseBalance, "field 'llUseBalance'", LinearLayout.class);
    viewLlUseBalance = view;
    // DebouncingOnClickListener ignores a click that arrives before the main loop has finished the
    // previous debounced click. Its enabled flag is shared by all instances, so a quick double tap
    // across two targets, such as pay then back, only delivers the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Each handler passes the clicked view itself, so onViewClicked has to branch on
        // view.getId() to tell the ten targets apart.
        target.onViewClicked(view);
      }
    });
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tvReal'", TypefaceTextView.class);
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TypefaceTextView.class);
    target.linRealPay = Utils.findRequiredViewAsType(source, R.id.lin_real_pay, "field 'linRealPay'", LinearLayout.class);
    // The pay button is a click target as well. Its taps reach the same onViewClicked as the other
    // nine targets and are separated from them only by the id check there.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TypefaceTextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tv_couponValue = Utils.findRequiredViewAsType(source, R.id.tv_couponValue, "field 'tv_couponValue'", TypefaceTextView.class);
    target.tv_couponValueSelect = Utils.findRequiredViewAsType(source, R.id.tv_couponValueSelect, "field 'tv_couponValueSelect'", TypefaceTextView.class);
    target.img_couponPicture = Utils.findRequiredViewAsType(source, R.id.img_couponPicture, "field 'img_couponPicture'", ImageView.class);
    target.tv_activityValue = Utils.findRequiredViewAsType(source, R.id.tv_activityValue, "field 'tv_activityValue'", TypefaceTextView.class);
    target.tv_activityValueSelect = Utils.findRequiredViewAsType(source, R.id.tv_activityValueSelect, "field 'tv_activityValueSelect'", TypefaceTextView.class);
    target.img_activityPicture = Utils.findRequiredViewAsType(source, R.id.img_activityPicture, "field 'img_activityPicture'", ImageView.class);
    target.rl_couponTipsLayout = Utils.findRequiredViewAsType(source, R.id.rl_couponTipsLayout, "field 'rl_couponTipsLayout'", RelativeLayout.class);
    target.tv_couponTipsText = Utils.findRequiredViewAsType(source, R.id.tv_couponTipsText, "field 'tv_couponTipsText'", TypefaceTextView.class);
    // Only the close icon gets a listener from this binding. rl_couponTipsLayout above is bound as
    // a field alone, so taps elsewhere on that layout are not routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_couponTipsClose, "field 'img_couponTipsClose' and method 'onViewClicked'");
    target.img_couponTipsClose = Utils.castView(view, R.id.img_couponTipsClose, "field 'img_couponTipsClose'", ImageView.class);
    viewImgCouponTipsClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_Intro, "field 'mTvIntro'", TextView.class);
    target.imgArgee = Utils.findRequiredViewAsType(source, R.id.imgArgee, "field 'imgArgee'", ImageView.class);
    target.rl_Agree = Utils.findRequiredViewAsType(source, R.id.rl_Agree, "field 'rl_Agree'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TypefaceTextView.class);
    // castView accepts CircleImageView or any subclass of it; a plain ImageView at iv_operator
    // makes construction throw.
    target.iv_operator = Utils.findRequiredViewAsType(source, R.id.iv_operator, "field 'iv_operator'", CircleImageView.class);
    target.tv_operator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tv_operator'", TypefaceTextView.class);
    target.ll_operator = Utils.findRequiredViewAsType(source, R.id.rl_operator, "field 'll_operator'", LinearLayout.class);
    // Bound as a plain View with no type check, so any widget at this id is accepted.
    target.view_special_offer = Utils.findRequiredView(source, R.id.view_special_offer, "field 'view_special_offer'");
    target.tv_special_offer = Utils.findRequiredViewAsType(source, R.id.tv_special_offer, "field 'tv_special_offer'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_free_state, "field 'mTvFreeState' and method 'onViewClicked'");
    target.mTvFreeState = Utils.castView(view, R.id.tv_free_state, "field 'mTvFreeState'", TypefaceTextView.class);
    viewTvFreeState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.offline_rl, "field 'offlineRl' and method 'onViewClicked'");
    // Assigned without a cast, so the activity's offlineRl field must accept a plain View.
    target.offlineRl = view;
    viewOfflineRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.offlineAmountTv = Utils.findRequiredViewAsType(source, R.id.offline_amount, "field 'offlineAmountTv'", TextView.class);
    target.offlineDescTv = Utils.findRequiredViewAsType(source, R.id.offline_desc, "field 'offlineDescTv'", TextView.class);
    target.xieyi = Utils.findRequiredView(source,R.id.rl_solteRiaBillSign,"field 'xieyi'");
    // The description names only the method because no activity field receives this view. A
    // missing id still throws like the field lookups do.
    view = Utils.findRequiredView(source, R.id.tv_solteRiaRuleIntro, "method 'onViewClicked'");
    viewTvSolteRiaRuleIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The last three targets are layouts rather than buttons, so a tap anywhere inside each one
    // that is not consumed by a child reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_mouthFree, "method 'onViewClicked'");
    viewRlMouthFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_billCouponLayout, "method 'onViewClicked'");
    viewRlBillCouponLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_billActivityLayout, "method 'onViewClicked'");
    viewRlBillActivityLayout = view;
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
    // Copying to a local before clearing lets the method null this.target at once and still reach
    // the activity's fields below.
    SolteRiaBillActivity target = this.target;
    // A second unbind, or one after a failed clear, finds null here and throws instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its hold on the view tree, so the views can be
    // collected even if the activity object outlives its window.
    target.tvCarModel = null;
    target.tvCarModelText = null;
    target.tvCarMileage = null;
    target.tvCarMileageText = null;
    target.llCarModelMileage = null;
    target.tvRentTime = null;
    target.tvRentFree = null;
    target.listView = null;
    target.tvFreeAmountText = null;
    target.tvFreeAmount = null;
    target.ivCarImg = null;
    target.ivCarType = null;
    target.tvCarCity = null;
    target.tvCarNum = null;
    target.imgArgeeBalancePay = null;
    target.tvBalancePay = null;
    target.llUseBalance = null;
    target.tvReal = null;
    target.tvRealPay = null;
    target.linRealPay = null;
    target.tvPay = null;
    target.tv_couponValue = null;
    target.tv_couponValueSelect = null;
    target.img_couponPicture = null;
    target.tv_activityValue = null;
    target.tv_activityValueSelect = null;
    target.img_activityPicture = null;
    target.rl_couponTipsLayout = null;
    target.tv_couponTipsText = null;
    target.img_couponTipsClose = null;
    target.mTvIntro = null;
    target.imgArgee = null;
    target.rl_Agree = null;
    target.tv_title = null;
    target.iv_operator = null;
    target.tv_operator = null;
    target.ll_operator = null;
    target.view_special_offer = null;
    target.tv_special_offer = null;
    target.mTvFreeState = null;
    target.offlineRl = null;
    target.offlineAmountTv = null;
    target.offlineDescTv = null;
    target.xieyi = null;

    // Each anonymous listener captured the constructor's target parameter, not this.target. The
    // activity therefore stays reachable from these views until their listeners are replaced with
    // null here.
    viewLlUseBalance.setOnClickListener(null);
    viewLlUseBalance = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewImgCouponTipsClose.setOnClickListener(null);
    viewImgCouponTipsClose = null;
    viewTvFreeState.setOnClickListener(null);
    viewTvFreeState = null;
    viewOfflineRl.setOnClickListener(null);
    viewOfflineRl = null;
    viewTvSolteRiaRuleIntro.setOnClickListener(null);
    viewTvSolteRiaRuleIntro = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlMouthFree.setOnClickListener(null);
    viewRlMouthFree = null;
    viewRlBillCouponLayout.setOnClickListener(null);
    viewRlBillCouponLayout = null;
    viewRlBillActivityLayout.setOnClickListener(null);
    viewRlBillActivityLayout = null;
  }
}
