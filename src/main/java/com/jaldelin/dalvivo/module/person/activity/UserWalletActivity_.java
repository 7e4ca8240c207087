/*
 * The wallet screen, reachable through the "wallet" route, shows the user's balance, coupons,
 * deposits, cards and the other payment entries, and opens the matching screen for each. Each
 * onResume shows a progress dialog and asks the DepositPresenter created in initViews to load the
 * balance, so initViews must run before the first onResume. The presenter answers through
 * balanceQuery, which stores the MyBalance, fills the views and caches the values that
 * onViewClicked later reads: chargeUrl, chargeFlag, depositState, refundDepositUrl, bonusAmount,
 * balanceLocked and hasBalance. A click on the day-rent deposit row in state "5" asks the
 * presenter for return-deposit info, which comes back through showReturnDepositView.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MyBalance;
import com.jaldelin.dalvivo.module.UserDeposit.activity.DepositActivityNew;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.person.model.ReturnDepositInfo;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.userCoupons.activity.CouponsNewActivity;
import com.jaldelin.dalvivo.ui.activity.FreePaymentActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import account.contract.DepositContract.DepositView;

import org.json.JSONException;
import org.json.JSONObject;

import person.presenter.DepositPresenter;

import app.certification2.ReportEvents;

import app.common.CustomTypefaceSpan;
import app.common.NewUserChecker;
import app.common.RentalEventReporter;
import app.common.StringUtils;
import app.common.ThrottleGuard;
import app.common.TypefaceHolder;

/**
 * The activityrouter annotation registers this activity under "wallet", so URIs opened through
 * Routers can start it. DepositView carries the presenter callbacks, and ScreenAutoTracker lets
 * the Sensors analytics SDK read the page properties from getTrackProperties.
 */
@Router("wallet")
public class UserWalletActivity_ extends BaseActivity<DepositPresenter> implements DepositView, ScreenAutoTracker {
    @BindView(R.id.img_price)
    public ImageView img_price;
    @BindView(R.id.img_bonus)
    public ImageView mImgBonus;
    @BindView(R.id.img_DayRentDeposit)
    public ImageView img_DayRentDeposit;
    @BindView(R.id.dialog_layer)
    public View dialog_layer;
    @BindView(R.id.rlGoCharge)
    public RelativeLayout rlGoCharge;
    @BindView(R.id.tvGoCharge)
    public TypefaceTextView tvGoCharge;
    @BindView(R.id.rlAmountCharge)
    public RelativeLayout rlAmountCharge;
    @BindView(R.id.tv_bonusAmount)
    public TextView tv_bonusAmount;
    @BindView(R.id.imgGoCoupons)
    public ImageView mImgGoCoupons;
    @BindView(R.id.rlDayRentDeposit)
    public RelativeLayout rlDayRentDeposit; //日租留押金布局
    @BindView(R.id.tvNoPassWordPay)
    public TypefaceTextView tvNoPassWordPay;
    @BindView(R.id.tvGoInToNoPassWordPay)
    public TypefaceTextView tvGoInToNoPassWordPay;
    @BindView(R.id.NoPassWordPay)
    public ImageView NoPassWordPay;
    @BindView(R.id.rlNoPassWordPay)
    public RelativeLayout rlNoPassWordPay;
    @BindView(R.id.tvGoInToInvoice)
    public TypefaceTextView tvGoInToInvoice;
    @BindView(R.id.Invoice)
    public ImageView Invoice;
    @BindView(R.id.rlInvoice)
    public RelativeLayout rlInvoice;
    @BindView(R.id.imgPicture)
    public ImageView imgPicture;
    @BindView(R.id.Deposit)
    public ImageView Deposit;
    @BindView(R.id.CreditCard)
    public ImageView CreditCard;
    @BindView(R.id.tvGoInToDeposit)
    public TypefaceTextView tvGoInToDeposit;
    @BindView(R.id.tvGoInToCreditCard)
    public TypefaceTextView tvGoInToCreditCard;
    @BindView(R.id.rlCreditCard)
    public RelativeLayout rlCreditCard;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.tv_DayrentDeposit)
    public TextView tv_DayrentDeposit;
    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;
    @BindView(R.id.rlDeposit)
    public RelativeLayout rlDeposit;
    @BindView(R.id.tvRight)
    public TypefaceTextView tvRight;
    @BindView(R.id.rlCoupons)
    public RelativeLayout rlCoupons;
    @BindView(R.id.tvMoneyText)
    public TypefaceTextView tvMoneyText;
    @BindView(R.id.tv_draw_cash)
    public TextView tvDrawCash;
    @BindView(R.id.tvMoney)
    public TypefaceTextView tvMoney;
    @BindView(R.id.tvGoInToCoupon)
    public TypefaceTextView tvGoInToCoupon;
    @BindView(R.id.tvAmountCountText)
    public TextView tvAmountCountText;
    @BindView(R.id.tv_Right)
    public ImageView tv_Right;
    @BindView(R.id.tv_pay_message)
    public TextView tv_pay_message;
    @BindView(R.id.rl_trip_card)
    public RelativeLayout mRlTripCard;
    @BindView(R.id.rl_title)
    public RelativeLayout mRlTitle;
    @BindView(R.id.rl_Reward)
    public RelativeLayout rl_Reward; //奖励

    /**
     * The last balance the presenter delivered, null until the first balanceQuery call. The
     * trip-card click checks it for null before reading its URL.
     */
    public MyBalance balance;
    /**
     * Context used to build and start the Intents in onViewClicked. Since it points at this
     * activity, the launched screens stack on top of the wallet.
     */
    public Context context = this;
    /**
     * Starts empty, and the recharge click does nothing while it stays empty. balanceQuery
     * overwrites it only with a non-null server value, so an earlier URL is kept when a later
     * response has none.
     */
    public String chargeUrl = "";
    /**
     * Passed unchanged to reportUserMyWallet. Nothing in this class assigns it, so it stays empty
     * here.
     */
    public String sourceTag = "";
    /**
     * depositState is the day-rent deposit state code from the server; the click handler opens
     * refundDepositUrl in a WebActivity for "3" and calls loadReturnDeposit for "5".
     */
    public String depositState, refundDepositUrl;
    /**
     * Becomes "1" when balanceQuery shows a charge description, and is sent with the
     * recharge-click report.
     */
    public String chargeFlag = "0";
    /**
     * Available bonus copied from the balance when the bonus switch is on. It is reported when the
     * reward row is clicked and stays null until then.
     */
    public String bonusAmount;
    /**
     * True while the balance is shown as locked, awaiting activation. The recharge click then adds
     * the "refresh_data" extra and reports an extra page view.
     */
    public boolean balanceLocked;
    /**
     * Set true when the user balance parses to a non-zero number. Being true prevents the locked
     * display and is reported as "1" with the recharge click.
     */
    public boolean hasBalance;

    /**
     * Creates the presenter that onResume and the click handler rely on, then reports the
     * wallet-shown event.
     */
    @Override
    public void initViews() {
        presenter = new DepositPresenter(this);
        ReportEvents.reportUserWalletShow();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Sets the title, shows the transaction-details text on the right and hides the right
        // icon, keeping its space in the layout.
        tvTitle.setText(getResources().getString(R.string.str_wallet));
        tvRight.setVisibility(View.VISIBLE);
        tv_Right.setVisibility(View.INVISIBLE);
        Drawable drawable = imgPicture.getBackground();
        // 255 / 10 is integer division, giving alpha 25 out of 255, so the picture background is
        // drawn at about 10% opacity.
        drawable.setAlpha(255 / 10);
        // Uses the same "grzx_qb" page key that getTrackProperties returns.
        RentalEventReporter.getInstance().trackScreen("grzx_qb");
    }

    /**
     * Builds the new-user message in tv_pay_message: "Yo～" in the italic typeface, then
     * new_user_tips1, then a day-dependent tail. For day "0" only new_user_tips3 follows.
     * Otherwise, for day "7" the tail is " 7 " in white italic followed by new_user_tips2. For a
     * null or empty day the number is skipped but new_user_tips2 is still appended.
     */
    public final void showNewUserTips(String day) {
        SpannableStringBuilder newUserBuilder = new SpannableStringBuilder();

        SpannableStringBuilder yoSb = new SpannableStringBuilder();
        yoSb.append("Yo～");
        CustomTypefaceSpan swfItalicSpan = new CustomTypefaceSpan(TypefaceHolder.markBlackItalic);
        yoSb.setSpan(swfItalicSpan, 0, "Yo～".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        newUserBuilder.append(yoSb);

        SpannableStringBuilder welcomeSb = new SpannableStringBuilder();
        welcomeSb.append(ResourceUtils.getString(R.string.new_user_tips1));
        newUserBuilder.append(welcomeSb);

        // "0" is compared first, so a zero day never produces the padded number span.
        if ("0".equals(day)) {
            SpannableStringBuilder zeroSb = new SpannableStringBuilder();
            zeroSb.append(ResourceUtils.getString(R.string.new_user_tips3));
            newUserBuilder.append(zeroSb);
        } else {
            if (!TextUtils.isEmpty(day) && day.length() > 0) {
                SpannableStringBuilder daySb = new SpannableStringBuilder();
                // The spaces are part of the span, so both typeface and colour cover the padding
                // as well as the digits.
                String dayStr = " " + day + " ";
                daySb.append(dayStr);
                CustomTypefaceSpan swf1 = new CustomTypefaceSpan(TypefaceHolder.markBlackItalic);
                daySb.setSpan(swf1, 0, dayStr.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE);
                daySb.setSpan(colorSpan, 0, dayStr.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                newUserBuilder.append(daySb);
            }

            SpannableStringBuilder welcome2Sb = new SpannableStringBuilder();
            welcome2Sb.append(ResourceUtils.getString(R.string.new_user_tips2));
            newUserBuilder.append(welcome2Sb);
        }

        tv_pay_message.setText(newUserBuilder);
    }

    @Override
    public void balanceQuery(MyBalance balance) {
        // The balance is stored before the attachment check, so the click handlers see the newest
        // data even when the view update is skipped.
        this.balance = balance;
        if (!isAttached())
            return;
        // Only a withdrawal flag of exactly 1 shows the draw-cash entry; any other value hides it.
        if (balance.getWithdrawalFlag() == 1) {
            tvDrawCash.setVisibility(View.VISIBLE);
        } else {
            tvDrawCash.setVisibility(View.GONE);
        }

        if (balance.getChargeUrl() != null)
            chargeUrl = balance.getChargeUrl();

        String chargeDesc = balance.getChargeDesc();
        // A non-empty charge description shows the charge row and marks chargeFlag. An empty one
        // hides the row and clears its text but leaves chargeFlag unchanged.
        if (!CheckLogicUtil.isEmpty(chargeDesc)) {
            rlAmountCharge.setVisibility(View.VISIBLE);
            tvAmountCountText.setText(chargeDesc);
            chargeFlag = "1";
        } else {
            rlAmountCharge.setVisibility(View.GONE);
            tvAmountCountText.setText("");
        }

        String myCouponCount = balance.getMyCouponcount();
        // A null coupon count leaves the coupon text and colour as they were.
        if (myCouponCount != null) {
            tvGoInToCoupon.setTextColor(getResources().getColor(R.color.n141E25));
            tvGoInToCoupon.setText(myCouponCount);
        }

        String mState = balance.getmState();
        // "0" shows the not-enabled description in its existing colour. Any other non-null state
        // shows the enabled description in the dark colour, and null changes nothing.
        if (mState != null) {
            if (mState.equals("0")) {
                tvGoInToNoPassWordPay.setText(getResources().getString(R.string.user_balance_no_pass_desc));
            } else {
                tvGoInToNoPassWordPay.setTextColor(getResources().getColor(R.color.n141E25));
                tvGoInToNoPassWordPay.setText(getResources().getString(R.string.user_balance_pass_desc));
            }
        }

        String vCreditState = balance.getvCreditState();
        // The credit-card row follows the same rule: "0" shows the unbound text, other values the
        // bound text in the dark colour.
        if (vCreditState != null) {
            if (vCreditState.equals("0"))
                tvGoInToCreditCard.setText(getResources().getString(R.string.user_balance_no_binding_desc));
            else {
                tvGoInToCreditCard.setTextColor(getResources().getColor(R.color.n141E25));
                tvGoInToCreditCard.setText(getResources().getString(R.string.user_balance_binding_desc));
            }
        }

        // 奖励金额显示与否
        if (balance.getBonusSwitch() == 0) {
            rl_Reward.setVisibility(View.GONE);
        } else {
            rl_Reward.setVisibility(View.VISIBLE);
            // The stored bonusAmount is refreshed even when it is empty, but the label is only
            // overwritten with a non-empty value.
            bonusAmount = balance.getAvailable();
            if (!TextUtils.isEmpty(bonusAmount)) {
                tv_bonusAmount.setText(balance.getAvailable());
            }
        }

        // 我的出行卡
        mRlTripCard.setVisibility(balance.getIsShowTripCard() == 1 ? View.VISIBLE : View.GONE);
        // The entrance-shown event is labelled by the URL: one containing "buytripcard" reports
        // the buy-card label, any other URL the my-card label, and a missing URL an empty label.
        if (!TextUtils.isEmpty(this.balance.getTripCardUrl())) {
            RentalEventReporter.getInstance().reportTravelCardEntranceShow(balance.getIsShowTripCard() == 1, this.balance.getTripCardUrl().contains("buytripcard") ? "购买出行卡" : "我的出行卡");
        } else {
            RentalEventReporter.getInstance().reportTravelCardEntranceShow(balance.getIsShowTripCard() == 1, "");
        }

        //日租留押金
        String userRzDepositSateDesc = balance.getUserRzDepositStateDesc();
        depositState = balance.getUserRzDepositState();
        refundDepositUrl = balance.getRefundRzDepositH5Url();
        String userRzDepositAmount = balance.getUserRzDepositAmount();
        if (TextUtils.isEmpty(userRzDepositSateDesc)) {
            rlDayRentDeposit.setVisibility(View.GONE);
        } else {
            rlDayRentDeposit.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(depositState)) {
                // States 1, 2 and 4 grey the text, hide the arrow and append "¥" plus the amount.
                // State 3 uses its own colour and shows the arrow. State 5 uses another colour
                // without the arrow, and 6 only hides the arrow. Other codes leave the colour and
                // arrow as they were.
                switch (depositState) {
                    case "1":
                    case "2":
                    case "4":
                        tv_DayrentDeposit.setTextColor(ResourceUtils.getColor(R.color.n9dafbd));
                        img_DayRentDeposit.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(userRzDepositAmount)) {
                            userRzDepositSateDesc = userRzDepositSateDesc + "¥" + userRzDepositAmount;
                        }
                        break;
                    case "3":
                        tv_DayrentDeposit.setTextColor(ResourceUtils.getColor(R.color.nD61481));
                        img_DayRentDeposit.setVisibility(View.VISIBLE);
                        break;
                    case "5":
                        tv_DayrentDeposit.setTextColor(ResourceUtils.getColor(R.color.n01D443));
                        img_DayRentDeposit.setVisibility(View.GONE);
                        break;
                    case "6":
                        img_DayRentDeposit.setVisibility(View.GONE);
                        break;
                }
            }
            if (!TextUtils.isEmpty(userRzDepositSateDesc)) {
                // The italic typeface runs from "¥" to the end of the text. For a description
                // "Deposit held" with amount "99", the text becomes "Deposit held¥99" and the span
                // covers "¥99".
                if (userRzDepositSateDesc.contains("¥")) {
                    int position = userRzDepositSateDesc.indexOf("¥");
                    SpannableString mSpannableString = new SpannableString(userRzDepositSateDesc);
                    CustomTypefaceSpan swf = new CustomTypefaceSpan(TypefaceHolder.markBlackItalic);
                    mSpannableString.setSpan(swf, position, userRzDepositSateDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_DayrentDeposit.setText(mSpannableString);
                } else {
                    tv_DayrentDeposit.setText(userRzDepositSateDesc);
                }
            }
        }
        // Uses the raw coupon, free-payment and credit states, which may be null, together with
        // the fixed code "020".
        ReportEvents.reportUserMyWallet(myCouponCount, mState, vCreditState, sourceTag, "020");

        String userBalanceAmount = balance.getUserBalanceAmount();
        try {
            // "0.00" parses to 0 and so does not count as a balance. A non-numeric string throws
            // inside the try, and the exception is swallowed, leaving hasBalance as it was.
            if (!TextUtils.isEmpty(userBalanceAmount) && 0d != Double.parseDouble(userBalanceAmount)) {
                hasBalance = true;
            }
        } catch (Exception ex) {

        }
        // Locked state "1" applies only when there is no real balance. It shows the locked amount
        // in grey, labels the button for activation, builds the new-user tips and marks the user
        // as new. Every other case shows the normal balance in white with the recharge label and
        // payment description.
        if ("1".equals(balance.getLockUserBalanceAmountState()) && !hasBalance) {
            balanceLocked = true;
            showNewUserTips(balance.getLockUserBalanceAmountDay());
            tvMoneyText.setTextColor(ResourceUtils.getColor(R.color.white));
            tvMoneyText.setText(getString(R.string.wait_activate_balance));
            img_price.setColorFilter(ResourceUtils.getColor(R.color.nA8B0B7));
            tvMoney.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
            tvGoCharge.setText(ResourceUtils.getString(R.string.go_to_activate));
            String lockUserBalanceAmount = balance.getLockUserBalanceAmount();
            // The trailing space is counted by the length check below.
            tvMoney.setText(lockUserBalanceAmount + " ");
            NewUserChecker.setNewUser(true);
        } else {
            balanceLocked = false;
            tvMoneyText.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
            tvMoneyText.setText(getString(R.string.user_balance_amount_desc));
            img_price.setColorFilter(ResourceUtils.getColor(R.color.white));
            tvMoney.setTextColor(ResourceUtils.getColor(R.color.white));
            tvGoCharge.setText(ResourceUtils.getString(R.string.to_recharge));
            if(!TextUtils.isEmpty(userBalanceAmount)){
                tvMoney.setText(userBalanceAmount + " ");
            }
            tv_pay_message.setText(ResourceUtils.getString(R.string.user_balance_amount_pay_desc));
            NewUserChecker.setNewUser(false);
        }

        ViewGroup.LayoutParams layoutParams = img_price.getLayoutParams();
        // The length includes the trailing space. "100.00 " has 7 characters, so the icon height
        // and text shrink to 24. "99.00 " has 6 and keeps its size. Nothing here restores the
        // larger size on a later load.
        if (tvMoney.getText().length() > 6) {
            layoutParams.height = (int) getResources().getDimension(R.dimen.dimen_24_dip);
            img_price.setLayoutParams(layoutParams);
            tvMoney.setTextSize(24);
        }

        //车辆押金
        String vehicleTitle = balance.getVehicleTitle();
        String vehicleUrl = balance.getVehicleUrl();
        // The vehicle deposit row appears only when both title and URL are non-empty, so the click
        // handler opens a URL the server actually sent.
        if (!TextUtils.isEmpty(vehicleTitle) && !TextUtils.isEmpty(vehicleUrl)) {
            viewHolder.setVisible(R.id.rl_vehicle_license_deposit, true);
            viewHolder.setText(R.id.vld_home_title, vehicleTitle);
        } else {
            viewHolder.setVisible(R.id.rl_vehicle_license_deposit, false);
        }
        // e-card entry, shown only when both title and url are present
        final String eCardTitle = balance.geteCardTitle();
        String eCardUrl = balance.getCardUrl();
        // The title is written even when the row is hidden.
        viewHolder.setVisible(R.id.e_card_rl, StringUtils.isEmptyString(eCardTitle) || StringUtils.isEmptyString(eCardUrl) ? false : true);
        viewHolder.setText(R.id.e_card_title, eCardTitle);
    }

    @Override
    public int getLayoutId2() {
        // Layout inflated by BaseActivity. It must contain every id bound above and the ids used
        // through viewHolder.
        return R.layout.activity_user_wallet_;
    }

    @Override
    public String getScreenUrl() {
        // Returns null, so no screen URL is given to the tracker.
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Page-name properties for the same "grzx_qb" key used when the screen is tracked.
        return PageNameApi.getPageName("grzx_qb");
    }

    /**
     * Reloads on every resume, so changes made in the screens launched from here, such as
     * recharge, deposit or card binding, appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        showProgressDialog();
        presenter.loadBalance(0);
    }

    @OnClick({R.id.rlCoupons, R.id.rlGoCharge, R.id.rlNoPassWordPay, R.id.rlInvoice
            , R.id.rlDeposit, R.id.tvRight, R.id.rlCreditCard, R.id.rl_Reward, R.id.rl_back
            , R.id.rl_trip_card, R.id.rlDayRentDeposit, R.id.tv_draw_cash, R.id.rl_vehicle_license_deposit, R.id.e_card_rl
            , R.id.rl_bank_card})
    public void onViewClicked(View view) {
        // Rows whose data the server may omit are hidden in balanceQuery, but their cases still
        // read the cached fields directly.
        switch (view.getId()) {
            //优惠券
            case R.id.rlCoupons:
                ReportEvents.reportUserWalletCouponClick();
                context.startActivity(new Intent(context, CouponsNewActivity.class));
                break;
            //充值
            case R.id.rlGoCharge:
                // ThrottleGuard is keyed by view id, so a rapid repeat tap on recharge returns
                // early without reporting or opening anything.
                if (!ThrottleGuard.shouldTrigger(R.id.rlGoCharge)) {
                    return;
                }
                if (!TextUtils.isEmpty(chargeUrl)) {
                    ReportEvents.reportUserWalletChargeClick(chargeFlag, hasBalance ? "1" : "0");
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", chargeUrl);
                    // A locked balance opens the recharge page with "refresh_data" set and records
                    // an extra page view.
                    if (balanceLocked) {
                        intent.putExtra("refresh_data", true);
                        ReportEvents.reportPageView12102();
                    }
                    startActivity(intent);
                }
                break;
            //免密支付
            case R.id.rlNoPassWordPay:
                ReportEvents.reportUserWalletPayClick();
                Intent intent_freepayment = new Intent(context, FreePaymentActivity.class);
                // Tells FreePaymentActivity, under the shared bundle key, that it was opened from
                // the wallet.
                intent_freepayment.putExtra(Constants.BUNDLE_DATA, "UserWalletActivity");
                startActivity(intent_freepayment);
                break;
            //管理银行卡
            case R.id.rl_bank_card:
                startActivity(new Intent(context, BankCardActivity.class));
                break;
            //发票
            case R.id.rlInvoice:
                // Invoice taps are throttled separately from recharge because the guard key is
                // this row's id.
                if (!ThrottleGuard.shouldTrigger(R.id.rlInvoice)) {
                    return;
                }
                ReportEvents.reportUserWalletInvoiceClick();
                Intent intent_webActivity = new Intent(context, WebActivity.class);
                intent_webActivity.putExtra("url", Constants.H5.INVOICE);
                startActivity(intent_webActivity);
                break;
            //押金管理
            case R.id.rlDeposit:
                context.startActivity(new Intent(context, DepositActivityNew.class));
                break;
            //绑定信用卡
            case R.id.rlCreditCard:
                context.startActivity(new Intent(context, ManageCreditCardActivity.class));
                break;
            //交易明细
            case R.id.tvRight:
                ReportEvents.reportUserWalletTransactionClick();
                context.startActivity(new Intent(context, TransactionDetailsActivity.class));
                break;
            //奖励金
            case R.id.rl_Reward:
                context.startActivity(new Intent(context, BonusActivity.class));
                ReportEvents.reportUserBonusClick(bonusAmount);
                break;
            //返回
            case R.id.rl_back:
                finish();
                break;
            // 出行卡
            case R.id.rl_trip_card:
                // The null check also covers a click that arrives before the first balance has
                // loaded.
                if (balance == null || TextUtils.isEmpty(this.balance.getTripCardUrl())) {
                    return;
                }
                String url = this.balance.getTripCardUrl();
                if (url.contains("dalvivo://")) {
                    if (url.contains("buytripcard")) {
                        RentalEventReporter.getInstance().reportTravelCardEntranceClick("购买出行卡");
                    } else {
                        RentalEventReporter.getInstance().reportTravelCardEntranceClick("我的出行卡");
                    }
                    Routers.open(this, Uri.parse(url), DalviVoApp.getInstance().provideRouterCallback());
                } else if (url.contains("http") || url.contains("https")) {
                    Intent intent3 = new Intent(this, WebActivity.class);
                    intent3.putExtra("url", url);
                    startActivity(intent3);
                }
                break;
            //日租留押金
            case R.id.rlDayRentDeposit:
                // Only states "3" and "5" react. "3" opens the cached refund page. "5" asks the
                // presenter for return-deposit info, which arrives in showReturnDepositView.
                if (!TextUtils.isEmpty(depositState)) {
                    if (depositState.equals("3")) {
                        Intent intent02 = new Intent(context, WebActivity.class);
                        intent02.putExtra("url", refundDepositUrl);
                        startActivity(intent02);
                    } else if (depositState.equals("5")) {
                        presenter.loadReturnDeposit();
                    }
                }
                break;
            case R.id.tv_draw_cash:
                context.startActivity(new Intent(context, DrawCashActivity.class));
                break;
            case R.id.rl_vehicle_license_deposit: // 车辆押金
                // Opens the vehicle deposit URL cached in balance.
                ViewUtil.openUrl(balance.getVehicleUrl());
                break;
            case R.id.e_card_rl: // e-card page, opened with isTarget=1
                String cardUrl = balance.getCardUrl();
                // The parameter is appended only to a non-empty URL. An empty or null one is
                // passed to openUrl unchanged.
                if (!StringUtils.isEmptyString(cardUrl))
                    cardUrl = StringUtils.appendQuerySeparator(cardUrl) + "isTarget=1";
                ViewUtil.openUrl(cardUrl);
                break;
        }
    }

    @Override
    public void setStatusBar() {
        // On OPPO ROMs below Android M (API 23), the status bar is left untouched. Elsewhere it
        // gets light mode with dark icons and a solid white colour.
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColorNoTranslucent(this, ResourceUtils.getColor(R.color.white));
    }

    @Override
    public void showReturnDepositView(ReturnDepositInfo info) {
        // The dialog appears only when the presenter returns a non-empty failure reason. Null info
        // or an empty reason shows nothing.
        if (info != null && !TextUtils.isEmpty(info.getFailureReason())) {
            new DarkDialog.Builder(this)
                    .setMessage(ResourceUtils.getString(R.string.know))
                    .setContent(info.getFailureReason())
                    .setTopView(dialog_layer)
                    .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                    .setTitleVisible(true)
                    .setCancelVisible(false)
                    .setDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dialog_layer.setVisibility(View.GONE);
                        }
                    })
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            // The single confirm button only dismisses, which fires the dismiss
                            // listener above. The cancel button is hidden.
                            dialog.dismiss();
                        }
                    })
                    .build().show();
        }
    }
}
