/*
 * Wires UserWalletActivity_ to its wallet screen layout using Butter Knife. Construction looks up
 * every required view by id under a root view, stores it in the matching field of the target, and
 * attaches debounced click listeners to 15 views. Every listener forwards the tapped view to
 * target.onViewClicked, which must tell them apart by the view's id. Each clickable view is also
 * kept in a field here so that unbind() can later detach its listener, clear the target's view
 * fields and mark this binding as spent.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class UserWalletActivity__ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; set to null by unbind(), which is how a second
   * unbind() is detected.
   */
  public UserWalletActivity_ target;

  /**
   * The fields from here down hold each view that got a click listener, including three that have
   * no field on the target, so unbind() can remove the listeners without looking the views up
   * again.
   */
  public View viewRlBack;

  public View viewTvRight;

  public View viewRlGoCharge;

  public View viewRlCoupons;

  public View viewRlNoPassWordPay;

  public View viewRlCreditCard;

  public View viewRlDeposit;

  public View viewRlDayRentDeposit;

  public View viewTvDrawCash;

  public View viewRlInvoice;

  public View viewRlReward;

  public View viewRlTripCard;

  public View viewRlBankCard;

  public View viewRlVehicleLicenseDeposit;

  public View viewECardRl;

  @UiThread
  public UserWalletActivity__ViewBinding(UserWalletActivity_ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWalletActivity__ViewBinding(final UserWalletActivity_ target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, using the quoted text to
    // name the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView fails with IllegalStateException if the view found is not a RelativeLayout, so the
    // layout and the field type must agree.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Kept only so unbind() can detach this listener.
    viewRlBack = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so quick double taps do not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All 15 listeners call the same handler with the tapped view, so the activity must branch
        // on the view's id.
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // need a field but no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TypefaceTextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMoneyText = Utils.findRequiredViewAsType(source, R.id.tvMoneyText, "field 'tvMoneyText'", TypefaceTextView.class);
    target.img_price = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'img_price'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TypefaceTextView.class);
    target.tvGoCharge = Utils.findRequiredViewAsType(source, R.id.tvGoCharge, "field 'tvGoCharge'", TypefaceTextView.class);
    // The row is made clickable, while tvGoCharge above it is bound only for display.
    view = Utils.findRequiredView(source, R.id.rlGoCharge, "field 'rlGoCharge' and method 'onViewClicked'");
    target.rlGoCharge = Utils.castView(view, R.id.rlGoCharge, "field 'rlGoCharge'", RelativeLayout.class);
    viewRlGoCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGoInToCoupon = Utils.findRequiredViewAsType(source, R.id.tvGoInToCoupon, "field 'tvGoInToCoupon'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.rlCoupons, "field 'rlCoupons' and method 'onViewClicked'");
    target.rlCoupons = Utils.castView(view, R.id.rlCoupons, "field 'rlCoupons'", RelativeLayout.class);
    viewRlCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.NoPassWordPay = Utils.findRequiredViewAsType(source, R.id.NoPassWordPay, "field 'NoPassWordPay'", ImageView.class);
    target.tvGoInToNoPassWordPay = Utils.findRequiredViewAsType(source, R.id.tvGoInToNoPassWordPay, "field 'tvGoInToNoPassWordPay'", TypefaceTextView.class);
    target.tvNoPassWordPay = Utils.findRequiredViewAsType(source, R.id.tvNoPassWordPay, "field 'tvNoPassWordPay'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.rlNoPassWordPay, "field 'rlNoPassWordPay' and method 'onViewClicked'");
    target.rlNoPassWordPay = Utils.castView(view, R.id.rlNoPassWordPay, "field 'rlNoPassWordPay'", RelativeLayout.class);
    viewRlNoPassWordPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.CreditCard = Utils.findRequiredViewAsType(source, R.id.CreditCard, "field 'CreditCard'", ImageView.class);
    // tv_Right is bound as an ImageView, so the cast fails if the layout places a text view under
    // this id.
    target.tv_Right = Utils.findRequiredViewAsType(source, R.id.tv_Right, "field 'tv_Right'", ImageView.class);
    target.tvGoInToCreditCard = Utils.findRequiredViewAsType(source, R.id.tvGoInToCreditCard, "field 'tvGoInToCreditCard'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.rlCreditCard, "field 'rlCreditCard' and method 'onViewClicked'");
    target.rlCreditCard = Utils.castView(view, R.id.rlCreditCard, "field 'rlCreditCard'", RelativeLayout.class);
    viewRlCreditCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.Deposit = Utils.findRequiredViewAsType(source, R.id.Deposit, "field 'Deposit'", ImageView.class);
    target.tvGoInToDeposit = Utils.findRequiredViewAsType(source, R.id.tvGoInToDeposit, "field 'tvGoInToDeposit'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.rlDeposit, "field 'rlDeposit' and method 'onViewClicked'");
    target.rlDeposit = Utils.castView(view, R.id.rlDeposit, "field 'rlDeposit'", RelativeLayout.class);
    viewRlDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the row is bound here; its text and image under the same heading are bound later, at
    // tv_DayrentDeposit and img_DayRentDeposit, and each lookup is independent of the order.
    view = Utils.findRequiredView(source, R.id.rlDayRentDeposit, "field 'rlDayRentDeposit' and method 'onViewClicked'");
    target.rlDayRentDeposit = Utils.castView(view, R.id.rlDayRentDeposit, "field 'rlDayRentDeposit'", RelativeLayout.class);
    viewRlDayRentDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.Invoice = Utils.findRequiredViewAsType(source, R.id.Invoice, "field 'Invoice'", ImageView.class);
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
    target.tvGoInToInvoice = Utils.findRequiredViewAsType(source, R.id.tvGoInToInvoice, "field 'tvGoInToInvoice'", TypefaceTextView.class);
    // The id tv_draw_cash is bound to the field tvDrawCash, and it is cast to a plain TextView
    // rather than TypefaceTextView.
    view = Utils.findRequiredView(source, R.id.tv_draw_cash, "field 'tvDrawCash' and method 'onViewClicked'");
    target.tvDrawCash = Utils.castView(view, R.id.tv_draw_cash, "field 'tvDrawCash'", TextView.class);
    viewTvDrawCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlInvoice, "field 'rlInvoice' and method 'onViewClicked'");
    target.rlInvoice = Utils.castView(view, R.id.rlInvoice, "field 'rlInvoice'", RelativeLayout.class);
    viewRlInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rlAmountCharge is bound for display only and gets no listener, unlike the other rows.
    target.rlAmountCharge = Utils.findRequiredViewAsType(source, R.id.rlAmountCharge, "field 'rlAmountCharge'", RelativeLayout.class);
    target.tvAmountCountText = Utils.findRequiredViewAsType(source, R.id.tvAmountCountText, "field 'tvAmountCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_Reward, "field 'rl_Reward' and method 'onViewClicked'");
    target.rl_Reward = Utils.castView(view, R.id.rl_Reward, "field 'rl_Reward'", RelativeLayout.class);
    viewRlReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_bonusAmount = Utils.findRequiredViewAsType(source, R.id.tv_bonusAmount, "field 'tv_bonusAmount'", TextView.class);
    target.tv_pay_message = Utils.findRequiredViewAsType(source, R.id.tv_pay_message, "field 'tv_pay_message'", TextView.class);
    target.tv_DayrentDeposit = Utils.findRequiredViewAsType(source, R.id.tv_DayrentDeposit, "field 'tv_DayrentDeposit'", TextView.class);
    target.img_DayRentDeposit = Utils.findRequiredViewAsType(source, R.id.img_DayRentDeposit, "field 'img_DayRentDeposit'", ImageView.class);
    // No type is given, so dialog_layer stays a plain View and no cast can fail.
    target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    // The id rl_trip_card is bound to mRlTripCard; the id and the field name differ in style, so a
    // rename must change both the layout and the quoted text.
    view = Utils.findRequiredView(source, R.id.rl_trip_card, "field 'mRlTripCard' and method 'onViewClicked'");
    target.mRlTripCard = Utils.castView(view, R.id.rl_trip_card, "field 'mRlTripCard'", RelativeLayout.class);
    viewRlTripCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mImgGoCoupons = Utils.findRequiredViewAsType(source, R.id.imgGoCoupons, "field 'mImgGoCoupons'", ImageView.class);
    target.mImgBonus = Utils.findRequiredViewAsType(source, R.id.img_bonus, "field 'mImgBonus'", ImageView.class);
    // This view has no field on the target; it is kept only here so that its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'onViewClicked'");
    viewRlBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // As with the bank card row, only the listener is wired and there is no target field.
    view = Utils.findRequiredView(source, R.id.rl_vehicle_license_deposit, "method 'onViewClicked'");
    viewRlVehicleLicenseDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The third view that is wired for clicks only; its reference lives solely in viewECardRl.
    view = Utils.findRequiredView(source, R.id.e_card_rl, "method 'onViewClicked'");
    viewECardRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and clearing this.target first means a second call finds null and
    // throws IllegalStateException instead of running the cleanup again.
    UserWalletActivity_ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field that the constructor set on the target lets the activity drop its view
    // references; code that reads them after unbind sees null.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvMoneyText = null;
    target.img_price = null;
    target.tvMoney = null;
    target.tvGoCharge = null;
    target.rlGoCharge = null;
    target.tvGoInToCoupon = null;
    target.rlCoupons = null;
    target.NoPassWordPay = null;
    target.tvGoInToNoPassWordPay = null;
    target.tvNoPassWordPay = null;
    target.rlNoPassWordPay = null;
    target.CreditCard = null;
    target.tv_Right = null;
    target.tvGoInToCreditCard = null;
    target.rlCreditCard = null;
    target.Deposit = null;
    target.tvGoInToDeposit = null;
    target.rlDeposit = null;
    target.rlDayRentDeposit = null;
    target.Invoice = null;
    target.imgPicture = null;
    target.tvGoInToInvoice = null;
    target.tvDrawCash = null;
    target.rlInvoice = null;
    target.rlAmountCharge = null;
    target.tvAmountCountText = null;
    target.rl_Reward = null;
    target.tv_bonusAmount = null;
    target.tv_pay_message = null;
    target.tv_DayrentDeposit = null;
    target.img_DayRentDeposit = null;
    target.dialog_layer = null;
    target.mRlTitle = null;
    target.mRlTripCard = null;
    target.mImgGoCoupons = null;
    target.mImgBonus = null;

    // Removing each listener ends the link from the view back to the target, then the stored
    // reference is dropped; the three views without target fields are released only here.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRlGoCharge.setOnClickListener(null);
    viewRlGoCharge = null;
    viewRlCoupons.setOnClickListener(null);
    viewRlCoupons = null;
    viewRlNoPassWordPay.setOnClickListener(null);
    viewRlNoPassWordPay = null;
    viewRlCreditCard.setOnClickListener(null);
    viewRlCreditCard = null;
    viewRlDeposit.setOnClickListener(null);
    viewRlDeposit = null;
    viewRlDayRentDeposit.setOnClickListener(null);
    viewRlDayRentDeposit = null;
    viewTvDrawCash.setOnClickListener(null);
    viewTvDrawCash = null;
    viewRlInvoice.setOnClickListener(null);
    viewRlInvoice = null;
    viewRlReward.setOnClickListener(null);
    viewRlReward = null;
    viewRlTripCard.setOnClickListener(null);
    viewRlTripCard = null;
    viewRlBankCard.setOnClickListener(null);
    viewRlBankCard = null;
    viewRlVehicleLicenseDeposit.setOnClickListener(null);
    viewRlVehicleLicenseDeposit = null;
    viewECardRl.setOnClickListener(null);
    viewECardRl = null;
  }
}
