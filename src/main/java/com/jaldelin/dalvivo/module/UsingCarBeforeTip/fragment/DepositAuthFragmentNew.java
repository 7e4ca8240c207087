/*
 * Renders the deposit status of up to two server-side upgrade entries: entry 0 of the upgrade list
 * drives the "basic" card group and entry 1 drives the "pro" group. On every onResume the fragment
 * calls reqUpgradeList. A successful response goes to updateView, which stores the model, and then
 * to initUIHelper, which copies each entry's status and flag values into fields.
 * setBasicDepositState and setProDepositState then show exactly one of four layouts per group
 * (nopay, paid, mianya, refund) and fill it. onClick reads the same fields and model to open
 * payment, car-list, detail or web screens, or to send refund, refund-cancel and free-deposit
 * requests, and some of those paths fetch the list again. The host must be a
 * CertificationActivityNew that implements FragmentInteraction, and dialog_layer is shown while
 * each DarkDialog is open.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.fragment.BaseFragment;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UserDeposit.activity.DepositCarActivity;
import com.jaldelin.dalvivo.module.UserDeposit.activity.DepositDatilsActivity;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.DepositFragmentHelper;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.adapter.DepositAuthCarListAdapter;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositCarInfoListRespBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositCarListRespBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositDefundRespBean;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.SesameCreditActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.order.api.OrderApi;
import app.order.api.OrderApi2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.certification2.ReportEvents;

import app.common.TypefaceHolder;
import app.common.AppPrefs;

public class DepositAuthFragmentNew extends BaseFragment {

    /**
     * Refund buttons inside the two paid layouts. Both are routed through onClick to
     * showHintDialog, with 2 for pro and 1 for basic.
     */
    @BindView(R.id.deposit_pro_paid_car_refund_btn)
    public TextView depositProPaidCarRefundBtn;
    @BindView(R.id.deposit_basic_paid_car_refund_btn)
    public TextView depositBasicCarRefundBtn;

    /**
     * Pro paid-layout widgets. proPaid fills the state label, the enlarged price and the car name
     * from upgrade entry 1.
     */
    @BindView(R.id.deposit_paid_pro_state_tv)
    public TextView depositPaidProStateTv;
    @BindView(R.id.deposit_pro_paid_car_price)
    public TextView depositProPaidCarPrice;
    @BindView(R.id.deposit_paid_pro_car_name)
    public TextView depositPaidProCarName;

    @BindView(R.id.deposit_paid_pro_carlist_iv)
    public ImageView depositPaidProCarlistIv;
    @BindView(R.id.paid_to_pro_car_list)
    public TextView paidToProCarList;

    /**
     * Basic paid-layout widgets, filled by basicPaid from upgrade entry 0.
     */
    @BindView(R.id.deposit_paid_basic_state_tv)
    public TextView depositBasicPaidStateTv;
    @BindView(R.id.deposit_paid_basic_car_price)
    public TextView depositBasicPaidCarPrice;
    @BindView(R.id.deposit_paid_basic_car_name)
    public TextView depositBasicPaidCarName;

    /**
     * Credit-score line in the basic paid layout. basicPaid sets it from getRemitDepositCreditNum.
     */
    @BindView(R.id.sesame_credit_paid_tv)
    public TextView sesameCreditBasicPaidTv;

    @BindView(R.id.paid_sesame_credit_pro_tv)
    public TextView sesameCreditPaidProTv;

    @BindView(R.id.deposit_paid_basic_carlist_iv)
    public ImageView depositPaidBasicCarlistIv;
    @BindView(R.id.paid_to_basic_car_list)
    public TextView paidToBasicCarList;
    /**
     * Cancel button in the pro refund layout. Its click, like the click on
     * deposit_refund_pro_cancel_layout, calls depositRefundCancel with entry 1's upgradeId.
     */
    @BindView(R.id.deposit_refund_pro_cancel_btn)
    public TextView depositRefundProCancelBtn;

    /**
     * Basic nopay-layout widgets, filled by basicNoPay. The request button sends the free-deposit
     * request through getApplyFreeDepositState.
     */
    @BindView(R.id.deposit_nopay_basic_car_name)
    public TextView depositNopayBasicCarName;
    @BindView(R.id.deposit_nopay_basic_car_price)
    public TextView depositNopayBasicCarPrice;
    @BindView(R.id.deposit_basic_nopay_request_btn)
    public TextView depositBasicNopayRequestBtn;
    @BindView(R.id.sesame_credit_nopay_tv)
    public TextView sesameCreditNopayTv;

    /**
     * Basic refund-layout widgets. basicRefund picks their text and visibility from
     * basicDepositState values 2, 3 and 4.
     */
    @BindView(R.id.deposit_basic_refund_txt_tip)
    public TextView depositBasicRefundTxtTip;
    @BindView(R.id.deposit_refund_basic_to_bank_btn)
    public TextView depositRefundBasicToBankBtn;
    @BindView(R.id.deposit_refund_basic_cancel_btn)
    public TextView depositRefundBasicCancelBtn;
    @BindView(R.id.deposit_refund_basic_state_tv)
    public TextView depositRefundBasicStateTv;

    @BindView(R.id.deposit_refund_basic_car_price)
    public TextView depositRefundBasicCarPrice;
    @BindView(R.id.deposit_refund_basic_car_name)
    public TextView depositRefundBasicCarName;

    /**
     * Pro refund-layout widgets, mirrored from the basic ones and driven by proDepositState in
     * proRefund.
     */
    @BindView(R.id.deposit_refund_pro_to_bank_btn)
    public TextView depositRefundProToBankBtn;

    @BindView(R.id.deposit_refund_pro_state_tv)
    public TextView depositRefundProStateTv;

    @BindView(R.id.deposit_refund_pro_car_price)
    public TextView depositRefundProCarPrice;
    @BindView(R.id.deposit_refund_pro_car_name)
    public TextView depositRefundProCarName;

    /**
     * The four basic layouts below (nopay, paid, mianya, refund) are mutually exclusive. Each
     * basic fill method sets one of them to VISIBLE and the other three to GONE.
     */
    @BindView(R.id.deposit_paid_basic_layout)
    public LinearLayout depositPaidBasicLayout;
    /**
     * Outer basic container. Only the default branch of setBasicDepositState touches it, and that
     * branch hides it.
     */
    @BindView(R.id.deposit_basic_layout)
    public LinearLayout depositBasicLayout;
    @BindView(R.id.deposit_basic_car_refund_layout)
    public LinearLayout depositBasicCarRefundLayout;
    @BindView(R.id.deposit_basic_nopay_car_commit_btn)
    public TextView depositBasicNopayCarCommitBtn;
    @BindView(R.id.deposit_pro_nopay_car_name)
    public TextView depositProNopayCarName;
    @BindView(R.id.deposit_pro_nopay_car_commit_btn)
    public TextView depositProNopayCarCommitBtn;

    @BindView(R.id.deposit_pro_nopay_car_price)
    public TextView depositProNopayCarPrice;

    @BindView(R.id.deposit_nopay_basic_layout)
    public LinearLayout depositNopayBasicLayout;

    @BindView(R.id.deposit_pro_nopay_state_tv)
    public TextView depositProNopayStateTv;
    @BindView(R.id.deposit_nopay_basic_state_tv)
    public TextView depositNopayBasicStateTv;
    @BindView(R.id.deposit_nopay_pro_layout)
    public LinearLayout depositNopayProLayout;
    /**
     * Shown only when entry 1 has non-empty promptContent.
     */
    @BindView(R.id.deposit_pro_refund_txt_tip)
    public TextView depositProRefundTxtTip;
    /**
     * Declared as a TextView even though its id reads like a layout. proRefund shows it for state
     * 3 and hides it for state 4, opposite to the to-bank row next to it.
     */
    @BindView(R.id.deposit_refund_pro_cancel_layout)
    public TextView deposit_refund_pro_cancel_layout;
    @BindView(R.id.deposit_refund_pro_to_bank_layout)
    public LinearLayout deposit_refund_pro_to_bank_layout;
    /**
     * Outer pro container. It is hidden only in the default branch of setProDepositState.
     */
    @BindView(R.id.deposit_pro_layout)
    public LinearLayout depositProLayout;
    /**
     * Action row of the pro refund layout. It is visible for states 3 and 4 and hidden for state
     * 2.
     */
    @BindView(R.id.deposit_pro_car_refund_layout)
    public LinearLayout depositProCarRefundLayout;
    @BindView(R.id.deposit_refund_basic_cancel_layout)
    public TextView deposit_refund_basic_cancel_layout;
    @BindView(R.id.deposit_refund_basic_to_bank_layout)
    public LinearLayout deposit_refund_basic_to_bank_layout;
    /**
     * Refund buttons in the two mianya layouts. basicFree and proFree show them only for deposit
     * state 1, labelled with the deposit amount.
     */
    @BindView(R.id.deposit_basic_mianya_car_refund_btn)
    public TypefaceTextView depositBasicMianyaCarRefundBtn;
    @BindView(R.id.deposit_pro_mianya_car_refund_btn)
    public TypefaceTextView depositProMianyaCarRefundBtn;
    /**
     * Clicking these rows opens DepositDatilsActivity after reporting which group was clicked.
     */
    @BindView(R.id.deposit_refund_basic_check_detail_layout)
    public LinearLayout depositRefundBasicCheckDetailLayout;
    @BindView(R.id.deposit_refund_pro_check_detail_layout)
    public LinearLayout depositRefundProCheckDetailLayout;
    @BindView(R.id.deposit_refund_basic_layout)
    public LinearLayout depositRefundBasicLayout;
    @BindView(R.id.deposit_refund_pro_layout)
    public LinearLayout depositRefundProLayout;

    @BindView(R.id.deposit_paid_pro_layout)
    public LinearLayout depositPaidProLayout;

    @BindView(R.id.deposit_paid_basic_title)
    public RelativeLayout depositBasicTitle;

    @BindView(R.id.deposit_nopay_pro_title)
    public RelativeLayout depositNopayProTitle;
    @BindView(R.id.deposit_paid_pro_title)
    public RelativeLayout depositPaidProTitle;

    @BindView(R.id.deposit_refund_pro_title)
    public RelativeLayout depositRefundProTitle;

    @BindView(R.id.deposit_nopay_basic_title)
    public RelativeLayout depositNopayBasicTitle;

    /**
     * Root of the inflated layout. initUIHelper clears its background to colour 0 on every update.
     */
    @BindView(R.id.activity_deposit_layout)
    public LinearLayout activityDepositLayout;
    /**
     * Car-count links. Each one opens DepositCarActivity with carTypeId 1 for basic or 2 for pro.
     */
    @BindView(R.id.nopay_to_pro_car_list)
    public TextView nopayToProCarList;
    @BindView(R.id.nopay_to_basic_car_list)
    public TextView nopayToBasicCarList;

    /**
     * Credit lines in the refund layouts. They are hidden whenever the matching text builder
     * returns an empty string.
     */
    @BindView(R.id.sesame_credit_basic_refund_tv)
    public TextView sesameCreditBasicRefundTv;
    @BindView(R.id.sesame_credit_pro_refund_tv)
    public TextView sesameCreditProRefundTv;

    @BindView(R.id.deposit_detail_layout)
    public LinearLayout depositDetailLayout;

    /**
     * Dim overlay made visible just before each DarkDialog is built. Every dialog's dismiss
     * listener sets it back to GONE, so a dialog that is shown without that listener would leave
     * the overlay on screen.
     */
    @BindView(R.id.dialog_layer)
    public View dialog_layer;

    /**
     * Mianya (free-deposit) layout widgets. basicFree fills the basic ones from entry 0 and
     * proFree fills the pro ones from entry 1.
     */
    @BindView(R.id.deposit_mianya_pro_title)
    public RelativeLayout depositMianyaProTitle;

    @BindView(R.id.deposit_mianya_basic_layout)
    public LinearLayout depositMianyaBasicLayout;

    @BindView(R.id.deposit_mianya_basic_carlist_iv)
    public ImageView depositMianyaBasicCarlistIv;

    @BindView(R.id.deposit_nopay_pro_carlist_iv)
    public ImageView depositNopayProCarlistIv;

    @BindView(R.id.deposit_nopay_basic_carlist_iv)
    public ImageView depositNopayBasicCarlistIv;

    @BindView(R.id.deposit_mianya_pro_state_tv)
    public TypefaceTextView depositMianyaProStateTv;

    @BindView(R.id.deposit_mianya_pro_car_name)
    public TypefaceTextView depositMianyaProCarName;

    @BindView(R.id.deposit_mianya_pro_carlist_iv)
    public ImageView depositMianyaProCarlistIv;

    @BindView(R.id.deposit_mianya_pro_layout)
    public LinearLayout depositMianyaProLayout;

    @BindView(R.id.deposit_mianya_basic_state_tv)
    public TypefaceTextView depositMianyaBasicStateTv;

    @BindView(R.id.deposit_mianya_basic_car_name)
    public TypefaceTextView depositMianyaBasicCarName;

    @BindView(R.id.mianya_to_basic_car_list)
    public TypefaceTextView mianyaToBasicCarList;

    @BindView(R.id.mianya_to_pro_car_list)
    public TypefaceTextView mianyaToProCarList;

    @BindView(R.id.sesame_credit_mianya_pro_tv)
    public TypefaceTextView sesameCreditMianyaProTv;

    @BindView(R.id.sesame_credit_mianya_tv)
    public TypefaceTextView sesameCreditMianyaTv;

    /**
     * Host activity, cast in onAttach. Besides resources, Glide and startActivity, the code reads
     * its cartypeId and fromPageId fields and calls isAttached, showDialog and setAnimation on it.
     */
    private CertificationActivityNew mContext;
    /**
     * Latest list response, assigned in updateView. It is null until the first successful request,
     * and onClick and showHintDialog read entries from it.
     */
    private DepositCarListRespBean model;

    private DepositAuthCarListAdapter depositAuthCarListAdapter;

    private DepositFragmentHelper depositHelper;

    private String cartypeId = "";

    /**
     * Deposit status codes copied from entries 0 and 1. The value -1 means no response has been
     * seen yet. 0 and 1 lead to the free-or-nopay and free-or-paid layouts, 2 to 4 lead to the
     * refund layout, and any other value hides the group.
     */
    private int basicDepositState = -1;
    private int proDepositState = -1;

    /**
     * Flags copied from the entries and compared only against 1. Any basic flag (or travelCard)
     * equal to 1 switches the basic group to its mianya layout, and proCompany or proCreditScore
     * equal to 1 does the same for pro.
     */
    private int basicZhima = 0;
    private int proZhima = 0;
    private int basicCompany = 0;
    private int proCompany = 0;
    private int proCreditScore = 0;
    /**
     * Host reference, stored in onAttach after the FragmentInteraction type check passes.
     */
    private FragmentInteraction listener;

    private int carType;
    private View sloganLayer;
    private ImageView iv_image;

    @BindView(R.id.ll_TitleView)
    public View titleView;

    /**
     * Value kept as shown here. The analytics call in updateView reads the host's fromPageId
     * instead.
     */
    private String fromPageId = "";

    /**
     * Copied from entry 0 only. It affects the basic group's free decision and its text, and the
     * pro pay button's precondition.
     */
    private int travelCard = 0;

    /**
     * Both stay -1 within this class and are passed unchanged as the placeholder and error
     * arguments of every GlideUtils.loadImage call.
     */
    private int errorResId = -1;
    private int placeholderResId = -1;

    /**
     * Fills the basic mianya layout. State 0 shows the auth label, hides the refund button and
     * shows the credit text with the amount. State 1 shows the pass label, shows a refund button
     * carrying the amount and shows the credit text without the amount. setBasicDepositState calls
     * this only for states 0 and 1.
     */
    private void basicFree() {
        depositNopayBasicLayout.setVisibility(View.GONE);
        depositPaidBasicLayout.setVisibility(View.GONE);
        depositMianyaBasicLayout.setVisibility(View.VISIBLE);
        depositRefundBasicLayout.setVisibility(View.GONE);
        // Reading entry 0 is safe here because setBasicDepositState returns early when the list is
        // empty or entry 0 is null. An empty upgradeName leaves whatever text the view already
        // had.
        if (!TextUtils.isEmpty(model.getUpgradeList().get(0).getUpgradeName())) {
            depositMianyaBasicCarName.setText(model.getUpgradeList().get(0).getUpgradeName());
        }
        if (basicDepositState == 0) {
            depositMianyaBasicStateTv.setText(mContext.getString(R.string.deposit_auth_state));
            depositBasicMianyaCarRefundBtn.setVisibility(View.GONE);
            // A null deposit amount skips the update, so the credit line keeps its previous text.
            if (model.getUpgradeList().get(0).getDepositAmount() != null) {
                String string = String.valueOf(model.getUpgradeList().get(0).getDepositAmount());
                sesameCreditMianyaTv.setText(getBasicFreeTxt(basicZhima, basicCompany, string, travelCard));
            }
        } else if (basicDepositState == 1) {
            depositMianyaBasicStateTv.setText(mContext.getString(R.string.deposit_car_pass));
            if (model.getUpgradeList().get(0).getDepositAmount() != null) {
                String stringRefund = mContext.getString(R.string.deposit_car_basic_refund,
                        String.valueOf(model.getUpgradeList().get(0).getDepositAmount()));
                depositBasicMianyaCarRefundBtn.setText(stringRefund);
                depositBasicMianyaCarRefundBtn.setVisibility(View.VISIBLE);
            }
            // The three-argument overload is used here because the amount already appears on the
            // refund button label.
            sesameCreditMianyaTv.setText(getBasicFreeTxt(basicZhima, basicCompany, travelCard));
        }
        // Runs only for a non-empty car list. The full text, the count as its own substring,
        // colour n14DB4D and the markBlackItalic typeface are handed to the helper. With 3 car
        // types, value is "3".
        if (model.getUpgradeList().get(0).getCarTypeList() != null && model.getUpgradeList().get(0).getCarTypeList().size() > 0) {
            String string = mContext.getString(R.string.deposit_pay_basic_car_list, String.valueOf(model.getUpgradeList().get(0).getCarTypeList().size()));
            String value = String.valueOf(model.getUpgradeList().get(0).getCarTypeList().size());
            SpannableStringBuilder mpriceBuilder = new SpannableStringBuilder(string);

            AndroidUtils.changeTextColorAndTypeFace(string, value, mpriceBuilder, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            mianyaToBasicCarList.setText(mpriceBuilder);
        }
        // The basic mianya image comes from getBasicImgPay. basicNoPay and basicPaid both use
        // getBasicImgNoPay instead.
        GlideUtils.loadImage(mContext, model.getBasicImgPay(), depositMianyaBasicCarlistIv, placeholderResId, errorResId);
    }

    private void proRefundFree() {
    }

    private void basicRefundFree() {
    }

    /**
     * Fills the basic nopay layout: car name, enlarged price, the credit score needed to waive the
     * deposit (getRemitDepositCreditNum) and the car count. setBasicDepositState chooses it for
     * state 0 when none of basicZhima, basicCompany or travelCard is 1.
     */
    private void basicNoPay() {
        depositNopayBasicLayout.setVisibility(View.VISIBLE);
        depositPaidBasicLayout.setVisibility(View.GONE);
        depositMianyaBasicLayout.setVisibility(View.GONE);
        depositRefundBasicLayout.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(model.getUpgradeList().get(0).getUpgradeName())) {
            depositNopayBasicCarName.setText(model.getUpgradeList().get(0).getUpgradeName());
        }
        // The price line is the deposit_car_price format applied to the amount. getPriceBuilder
        // then enlarges the amount string inside it.
        if (model.getUpgradeList().get(0).getDepositAmount() != null) {
            String string = mContext.getString(R.string.deposit_car_price,
                    String.valueOf(model.getUpgradeList().get(0).getDepositAmount()));
            String value = String.valueOf(model.getUpgradeList().get(0).getDepositAmount());
            depositNopayBasicCarPrice.setText(getPriceBuilder(string, value));
        }
        sesameCreditNopayTv.setText(mContext.getString(R.string.deposit_sesame_credit_score,
                String.valueOf(model.getRemitDepositCreditNum())));
        if (model.getUpgradeList().get(0).getCarTypeList() != null && model.getUpgradeList().get(0).getCarTypeList().size() > 0) {
            String string = mContext.getString(R.string.deposit_to_basic_car_list, String.valueOf(model.getUpgradeList().get(0).getCarTypeList().size()));
            String value = String.valueOf(model.getUpgradeList().get(0).getCarTypeList().size());
            SpannableStringBuilder mpriceBuilder = new SpannableStringBuilder(string);
            AndroidUtils.changeTextColorAndTypeFace(string, value, mpriceBuilder, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            nopayToBasicCarList.setText(mpriceBuilder);
        }
        GlideUtils.loadImage(mContext, model.getBasicImgNoPay(), depositNopayBasicCarlistIv, placeholderResId, errorResId);
    }

    /**
     * Pro counterpart of basicNoPay, reading entry 1. It has no credit-score line.
     * setProDepositState calls it for state 0 when neither proCompany nor proCreditScore is 1.
     */
    private void proNoPay() {
        depositNopayProLayout.setVisibility(View.VISIBLE);
        depositMianyaProLayout.setVisibility(View.GONE);
        depositPaidProLayout.setVisibility(View.GONE);
        depositRefundProLayout.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(model.getUpgradeList().get(1).getUpgradeName())) {
            depositProNopayCarName.setText(model.getUpgradeList().get(1).getUpgradeName());
        }
        if (model.getUpgradeList().get(1).getDepositAmount() != null) {
            String string = mContext.getString(R.string.deposit_car_price,
                    String.valueOf(model.getUpgradeList().get(1).getDepositAmount()));
            String value = String.valueOf(model.getUpgradeList().get(1).getDepositAmount());
            depositProNopayCarPrice.setText(getPriceBuilder(string, value));
        }

        // Runs only for a non-empty list. The count string is highlighted through the same helper
        // that the basic group uses.
        if (model.getUpgradeList().get(1).getCarTypeList() != null && model.getUpgradeList().get(1).getCarTypeList().size() > 0) {
            String string = mContext.getString(R.string.deposit_to_basic_car_list, String.valueOf(model.getUpgradeList().get(1).getCarTypeList().size()));
            String value = String.valueOf(model.getUpgradeList().get(1).getCarTypeList().size());
            SpannableStringBuilder mpriceBuilder = new SpannableStringBuilder(string);

            AndroidUtils.changeTextColorAndTypeFace(string, value, mpriceBuilder, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            nopayToProCarList.setText(mpriceBuilder);
        }
        GlideUtils.loadImage(mContext, model.getProImgNoPay(), depositNopayProCarlistIv, placeholderResId, errorResId);
    }

    /**
     * Fills the basic paid layout for state 1 without any free flag. It always shows the pass
     * label and the refund button, so a basic refund can be started from here.
     */
    @SuppressLint("SetTextI18n")
    private void basicPaid() {
        depositNopayBasicLayout.setVisibility(View.GONE);
        depositPaidBasicLayout.setVisibility(View.VISIBLE);
        depositMianyaBasicLayout.setVisibility(View.GONE);
        depositRefundBasicLayout.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(model.getUpgradeList().get(0).getUpgradeName())) {
            depositBasicPaidCarName.setText(model.getUpgradeList().get(0).getUpgradeName());
        }
        if (model.getUpgradeList().get(0).getDepositAmount() != null) {
            String string = mContext.getString(R.string.deposit_car_price,
                    String.valueOf(model.getUpgradeList().get(0).getDepositAmount()));
            String value = String.valueOf(model.getUpgradeList().get(0).getDepositAmount());
            depositBasicPaidCarPrice.setText(getPriceBuilder(string, value));
        }
        depositBasicPaidStateTv.setText(mContext.getString(R.string.deposit_car_pass));
        depositBasicCarRefundBtn.setVisibility(View.VISIBLE);
        sesameCreditBasicPaidTv.setText(mContext.getString(R.string.deposit_sesame_credit_score,
                String.valueOf(model.getRemitDepositCreditNum())));

        // Same car-count formatting as basicFree, but the result goes to the paid layout's link.
        if (model.getUpgradeList().get(0).getCarTypeList() != null && model.getUpgradeList().get(0).getCarTypeList().size() > 0) {
            String string = mContext.getString(R.string.deposit_pay_basic_car_list, String.valueOf(model.getUpgradeList().get(0).getCarTypeList().size()));
            String value = String.valueOf(model.getUpgradeList().get(0).getCarTypeList().size());
            SpannableStringBuilder mpriceBuilder = new SpannableStringBuilder(string);
            AndroidUtils.changeTextColorAndTypeFace(string, value, mpriceBuilder, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            paidToBasicCarList.setText(mpriceBuilder);
        }
        GlideUtils.loadImage(mContext, model.getBasicImgNoPay(), depositPaidBasicCarlistIv, placeholderResId, errorResId);
    }

    /**
     * Fills the pro paid layout for proDepositState 1 when neither proCompany nor proCreditScore
     * is 1. The refund button is made visible unconditionally.
     */
    @SuppressLint("SetTextI18n")
    private void proPaid() {
        depositNopayProLayout.setVisibility(View.GONE);
        depositPaidProLayout.setVisibility(View.VISIBLE);
        depositMianyaProLayout.setVisibility(View.GONE);
        depositRefundProLayout.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(model.getUpgradeList().get(1).getUpgradeName())) {
            depositPaidProCarName.setText(model.getUpgradeList().get(1).getUpgradeName());
        }
        if (model.getUpgradeList().get(1).getDepositAmount() != null) {
            String string = mContext.getString(R.string.deposit_car_price,
                    String.valueOf(model.getUpgradeList().get(1).getDepositAmount()));
            String value = String.valueOf(model.getUpgradeList().get(1).getDepositAmount());
            depositProPaidCarPrice.setText(getPriceBuilder(string, value));
        }

        depositPaidProStateTv.setText(mContext.getString(R.string.deposit_car_pass));
        depositProPaidCarRefundBtn.setVisibility(View.VISIBLE);

        if (model.getUpgradeList().get(1).getCarTypeList() != null && model.getUpgradeList().get(1).getCarTypeList().size() > 0) {
            String string = mContext.getString(R.string.deposit_pay_basic_car_list, String.valueOf(model.getUpgradeList().get(1).getCarTypeList().size()));
            String value = String.valueOf(model.getUpgradeList().get(1).getCarTypeList().size());
            SpannableStringBuilder mpriceBuilder = new SpannableStringBuilder(string);

            AndroidUtils.changeTextColorAndTypeFace(string, value, mpriceBuilder, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            paidToProCarList.setText(mpriceBuilder);
        }
        GlideUtils.loadImage(mContext, model.getProImgNoPay(), depositPaidProCarlistIv, placeholderResId, errorResId);
    }

    /**
     * Fills the pro mianya layout. It branches on proDepositState 0 or 1 like basicFree, and the
     * text comes from getProFreeTxt driven by proCreditScore and proCompany.
     */
    private void proFree() {
        depositNopayProLayout.setVisibility(View.GONE);
        depositPaidProLayout.setVisibility(View.GONE);
        depositMianyaProLayout.setVisibility(View.VISIBLE);
        depositRefundProLayout.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(model.getUpgradeList().get(1).getUpgradeName())) {
            depositMianyaProCarName.setText(model.getUpgradeList().get(1).getUpgradeName());
        }

        if (proDepositState == 0) {
            depositMianyaProStateTv.setText(mContext.getString(R.string.deposit_auth_state));
            depositProMianyaCarRefundBtn.setVisibility(View.GONE);

            if (model.getUpgradeList().get(1).getDepositAmount() != null) {
                String string = String.valueOf(model.getUpgradeList().get(1).getDepositAmount());
                // For example, with proCreditScore 1, proCompany 0 and an amount of 2000, the text
                // is deposit_credit_score_auth followed by deposit_price_value formatted with
                // "2000".
                sesameCreditMianyaProTv.setText(getProFreeTxt(proCreditScore, proCompany, string));
            }
        } else if (proDepositState == 1) {
            depositMianyaProStateTv.setText(mContext.getString(R.string.deposit_car_pass));
            // The button is shown before the amount check, so with a null amount it stays visible
            // and keeps its old label.
            depositProMianyaCarRefundBtn.setVisibility(View.VISIBLE);

            if (model.getUpgradeList().get(1).getDepositAmount() != null) {
                String stringRefund = mContext.getString(R.string.deposit_car_basic_refund,
                        String.valueOf(model.getUpgradeList().get(1).getDepositAmount()));
                depositProMianyaCarRefundBtn.setText(stringRefund);
                depositProMianyaCarRefundBtn.setVisibility(View.VISIBLE);
            }
            sesameCreditMianyaProTv.setText(getProFreeTxt(proCreditScore, proCompany));
        }

        if (model.getUpgradeList().get(1).getCarTypeList() != null && model.getUpgradeList().get(1).getCarTypeList().size() > 0) {
            String string = mContext.getString(R.string.deposit_pay_basic_car_list,
                    String.valueOf(model.getUpgradeList().get(1).getCarTypeList().size()));
            String value = String.valueOf(model.getUpgradeList().get(1).getCarTypeList().size());
            SpannableStringBuilder mpriceBuilder = new SpannableStringBuilder(string);

            AndroidUtils.changeTextColorAndTypeFace(string, value, mpriceBuilder, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            mianyaToProCarList.setText(mpriceBuilder);
        }
        GlideUtils.loadImage(mContext, model.getProImgPay(), depositMianyaProCarlistIv, placeholderResId, errorResId);
    }

    /**
     * Fills the pro refund layout. States 2 and 4 get the "returning" label with the
     * refunding-money prefix, and state 3 gets the "refund" label with the refund-money prefix.
     * The action row at the end chooses between the to-bank and cancel controls.
     */
    @SuppressLint("SetTextI18n")
    private void proRefund() {
        depositNopayProLayout.setVisibility(View.GONE);
        depositPaidProLayout.setVisibility(View.GONE);
        depositMianyaProLayout.setVisibility(View.GONE);
        depositRefundProLayout.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(model.getUpgradeList().get(1).getUpgradeName())) {
            depositRefundProCarName.setText(model.getUpgradeList().get(1).getUpgradeName());
        }

        if (proDepositState == 4 || proDepositState == 2) {
            depositRefundProStateTv.setText(mContext.getString(R.string.deposit_returning));
            if (model.getUpgradeList().get(1).getDepositAmount() != null) {
                // The prefix and the formatted price are concatenated first. getPriceBuilder then
                // searches the whole string for the amount, so the enlarged span falls on the
                // first place the amount digits appear.
                String depositRefundPro =
                        mContext.getString(R.string.deposit_refunding_money) + mContext.getString(R.string.deposit_car_price,
                                String.valueOf(model.getUpgradeList().get(1).getDepositAmount()));
                String value = String.valueOf(model.getUpgradeList().get(1).getDepositAmount());
                depositRefundProCarPrice.setText(getPriceBuilder(depositRefundPro, value));
            }

        } else if (proDepositState == 3) {
            depositRefundProStateTv.setText(mContext.getString(R.string.deposit_refund));
            if (model.getUpgradeList().get(1).getDepositAmount() != null) {
                String depositRefundPro =
                        mContext.getString(R.string.deposit_refund_money) + mContext.getString(R.string.deposit_car_price,
                                String.valueOf(model.getUpgradeList().get(1).getDepositAmount()));
                String value = String.valueOf(model.getUpgradeList().get(1).getDepositAmount());
                depositRefundProCarPrice.setText(getPriceBuilder(depositRefundPro, value));
            }
        }

        // The two-argument getProFreeTxt returns "" when neither flag is 1, and in that case the
        // whole line is hidden.
        if (!TextUtils.isEmpty(getProFreeTxt(proCreditScore, proCompany))) {
            sesameCreditProRefundTv.setVisibility(View.VISIBLE);
            sesameCreditProRefundTv.setText(getProFreeTxt(proCreditScore, proCompany));
        } else {
            sesameCreditProRefundTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getUpgradeList().get(1).getPromptContent())) {
            depositProRefundTxtTip.setVisibility(View.VISIBLE);
            depositProRefundTxtTip.setText(model.getUpgradeList().get(1).getPromptContent());
        } else {
            depositProRefundTxtTip.setVisibility(View.GONE);
        }

        // State 4 shows only the to-bank control, state 3 shows only the cancel control, and state
        // 2 hides the action row. For example, state 2 shows the returning label but gives no
        // buttons.
        if (proDepositState == 4) {
            depositProCarRefundLayout.setVisibility(View.VISIBLE);
            deposit_refund_pro_cancel_layout.setVisibility(View.GONE);
            deposit_refund_pro_to_bank_layout.setVisibility(View.VISIBLE);
        } else if (proDepositState == 3) {
            depositProCarRefundLayout.setVisibility(View.VISIBLE);
            deposit_refund_pro_cancel_layout.setVisibility(View.VISIBLE);
            deposit_refund_pro_to_bank_layout.setVisibility(View.GONE);
        } else {
            depositProCarRefundLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Basic counterpart of proRefund, reading entry 0 and basicDepositState. Its credit line uses
     * the three-argument getBasicFreeTxt, which also considers travelCard.
     */
    @SuppressLint("SetTextI18n")
    private void basicRefund() {
        depositNopayBasicLayout.setVisibility(View.GONE);
        depositPaidBasicLayout.setVisibility(View.GONE);
        depositMianyaBasicLayout.setVisibility(View.GONE);
        depositRefundBasicLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(model.getUpgradeList().get(0).getUpgradeName())) {
            depositRefundBasicCarName.setText(model.getUpgradeList().get(0).getUpgradeName());
        }
        if (basicDepositState == 4 || basicDepositState == 2) {
            depositRefundBasicStateTv.setText(mContext.getString(R.string.deposit_returning));
            if (model.getUpgradeList().get(0).getDepositAmount() != null) {
                String depositRefundBasic = mContext.getString(R.string.deposit_refunding_money) + mContext.getString(R.string.deposit_car_price,
                        String.valueOf(model.getUpgradeList().get(0).getDepositAmount()));
                String value = String.valueOf(model.getUpgradeList().get(0).getDepositAmount());
                depositRefundBasicCarPrice.setText(getPriceBuilder(depositRefundBasic, value));
            }
        } else if (basicDepositState == 3) {
            depositRefundBasicStateTv.setText(mContext.getString(R.string.deposit_refund));
            if (model.getUpgradeList().get(0).getDepositAmount() != null) {
                String depositRefundBasic = mContext.getString(R.string.deposit_refund_money) + mContext.getString(R.string.deposit_car_price,
                        String.valueOf(model.getUpgradeList().get(0).getDepositAmount()));
                String value = String.valueOf(model.getUpgradeList().get(0).getDepositAmount());
                depositRefundBasicCarPrice.setText(getPriceBuilder(depositRefundBasic, value));
            }
        }

        if (!TextUtils.isEmpty(getBasicFreeTxt(basicZhima, basicCompany, travelCard))) {
            sesameCreditBasicRefundTv.setVisibility(View.VISIBLE);
            sesameCreditBasicRefundTv.setText(getBasicFreeTxt(basicZhima, basicCompany, travelCard));
        } else {
            sesameCreditBasicRefundTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getUpgradeList().get(0).getPromptContent())) {
            depositBasicRefundTxtTip.setVisibility(View.VISIBLE);
            depositBasicRefundTxtTip.setText(model.getUpgradeList().get(0).getPromptContent());
        } else {
            depositBasicRefundTxtTip.setVisibility(View.GONE);
        }

        // The same state mapping as the pro action row: 4 shows to-bank, 3 shows cancel, and 2
        // hides the row.
        if (basicDepositState == 4) {
            depositBasicCarRefundLayout.setVisibility(View.VISIBLE);
            deposit_refund_basic_cancel_layout.setVisibility(View.GONE);
            deposit_refund_basic_to_bank_layout.setVisibility(View.VISIBLE);
        } else if (basicDepositState == 3) {
            depositBasicCarRefundLayout.setVisibility(View.VISIBLE);
            deposit_refund_basic_cancel_layout.setVisibility(View.VISIBLE);
            deposit_refund_basic_to_bank_layout.setVisibility(View.GONE);
        } else {
            depositBasicCarRefundLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the pro credit text by priority: both flags set gives the all-done text, then the
     * credit-score flag, then the company flag. When neither flag is 1 it returns "", which
     * callers use to hide the line.
     */
    private String getProFreeTxt(int proCreditScore, int proCompany) {
        String proSesameCreditState = "";
        if (proCreditScore == 1 && proCompany == 1) {
            proSesameCreditState = mContext.getString(R.string.deposit_pro_auth_all_done);
        } else if (proCreditScore == 1) {
            proSesameCreditState = mContext.getString(R.string.deposit_credit_score_auth);
        } else if (proCompany == 1) {
            proSesameCreditState = mContext.getString(R.string.deposit_auth);
        }

        return proSesameCreditState;
    }

    /**
     * Same priority as the two-argument form, with deposit_price_value formatted from the refund
     * string appended. Only the both-flags case puts a line break before the price. When neither
     * flag is 1 the builder wraps an empty string.
     */
    private SpannableStringBuilder getProFreeTxt(int proCreditScore, int proCompany, String refund) {
        String proSesameCreditState = "";
        String deposit_price_value =
                mContext.getString(R.string.deposit_price_value,
                        refund);
        if (proCreditScore == 1 && proCompany == 1) {
            proSesameCreditState = mContext.getString(R.string.deposit_pro_auth_all_done) + "\n" + deposit_price_value;
        } else if (proCreditScore == 1) {
            proSesameCreditState = mContext.getString(R.string.deposit_credit_score_auth) + deposit_price_value;
        } else if (proCompany == 1) {
            proSesameCreditState = mContext.getString(R.string.deposit_auth) + deposit_price_value;
        }
        SpannableStringBuilder mpriceBuilder = new SpannableStringBuilder(proSesameCreditState);

        // The price substring, the 14-size text style and the fzLtChjw typeface are handed to the
        // helper so that the amount part is styled apart from the status text.
        AndroidUtils
                .changeTextAndTypeFace(proSesameCreditState, deposit_price_value, mpriceBuilder, R.style.style_778690_size_14,
                        TypefaceHolder.fzLtChjw);

        return mpriceBuilder;
    }

    /**
     * Basic counterpart with four outcomes. travelCard is checked last. For example, basicZhima 0,
     * basicCompany 1 and travelCard 1 give deposit_auth plus the price, and the travel text is not
     * used.
     */
    private SpannableStringBuilder getBasicFreeTxt(int basicZhima,
                                                   int basicCompany, String refund, int travelCard) {
        String basicSesameCurrentState = "";

        String deposit_price_value =
                mContext.getString(R.string.deposit_price_value,
                        refund);

        if (basicZhima == 1 && basicCompany == 1) {
            basicSesameCurrentState = mContext.getString(R.string.deposit_auth_all_done) + "\n" + deposit_price_value;
        } else if (basicZhima == 1) {
            basicSesameCurrentState = mContext.getString(R.string.deposit_sesame_credit_done) + deposit_price_value;
        } else if (basicCompany == 1) {
            basicSesameCurrentState = mContext.getString(R.string.deposit_auth) + deposit_price_value;
        } else if (travelCard == 1) {
            basicSesameCurrentState = mContext.getString(R.string.deposit_auth_travel) + deposit_price_value;
        }

        SpannableStringBuilder mpriceBuilder = new SpannableStringBuilder(basicSesameCurrentState);

        AndroidUtils
                .changeTextAndTypeFace(basicSesameCurrentState, deposit_price_value, mpriceBuilder, R.style.style_778690_size_14,
                        TypefaceHolder.fzLtChjw);

        return mpriceBuilder;
    }

    /**
     * Ternary chain with the same priority as the four-argument overload but without the price:
     * all done, then the credit done text, then company auth, then travel auth, and otherwise "".
     */
    private String getBasicFreeTxt(int basicZhima, int basicCompany, int travelCard) {
        return basicZhima == 1 && basicCompany == 1 ? mContext.getString(R.string.deposit_auth_all_done)
                : basicZhima == 1 ? mContext.getString(R.string.deposit_sesame_credit_done)
                : basicCompany == 1 ? mContext.getString(R.string.deposit_auth)
                : travelCard == 1 ? mContext.getString(R.string.deposit_auth_travel) : "";
    }

    /**
     * 将金额部分设为大号字体
     */
    private SpannableStringBuilder getPriceBuilder(String text, String value) {
        // The span covers the first occurrence of value in text. With text "Deposit 99" and value
        // "99", indexOf gives 8 and the span covers 8 to 10.
        SpannableStringBuilder mpriceBuilder = new SpannableStringBuilder(text);
        TextAppearanceSpan span = new TextAppearanceSpan(mContext, R.style.style_size_24);
        int start = text.indexOf(value);
        mpriceBuilder.setSpan(span, start, start != -1 ? value.length() + start : 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mpriceBuilder;
    }

    /**
     * Guard: with fewer than two entries or a null entry 1, all four pro layouts are hidden and
     * nothing is filled. For example, a one-entry response returns here.
     */
    private void setProDepositState() {
        if (!(model.getUpgradeList().size() > 1) || (model.getUpgradeList().size() > 1 && model.getUpgradeList().get(1) == null)) {
            depositNopayProLayout.setVisibility(View.GONE);
            depositPaidProLayout.setVisibility(View.GONE);
            depositMianyaProLayout.setVisibility(View.GONE);
            depositRefundProLayout.setVisibility(View.GONE);
            return;
        }
        // States 0 and 1 become proFree if proCompany or proCreditScore is 1, and otherwise
        // proNoPay or proPaid. States 2, 3 and 4 all share proRefund, which handles their
        // differences itself.
        switch (proDepositState) {
            case 0:
                if (proCompany == 1 || proCreditScore == 1) {
                    proFree();
                } else {
                    proNoPay();
                }
                break;

            case 1:
                if (proCompany == 1 || proCreditScore == 1) {
                    proFree();
                } else {
                    proPaid();
                }
                break;

            case 2:
                proRefund();
                break;
            case 3:
                proRefund();
                break;

            case 4:
                proRefund();
                break;
            // This branch is reached with -1 or any unlisted code. It hides the whole pro
            // container instead of the individual layouts.
            default:
                depositProLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Guard for an empty list or a null entry 0, in which case the four basic layouts are hidden.
     * An entry 0 that exists lets every basic fill method index get(0) without further checks.
     */
    private void setBasicDepositState() {
        if (model.getUpgradeList().size() == 0 || model.getUpgradeList().get(0) == null) {
            depositNopayBasicLayout.setVisibility(View.GONE);
            depositPaidBasicLayout.setVisibility(View.GONE);
            depositMianyaBasicLayout.setVisibility(View.GONE);
            depositRefundBasicLayout.setVisibility(View.GONE);
            return;
        }
        // Same mapping as the pro switch, except that the free decision also accepts travelCard.
        // For example, state 1 with only travelCard set goes to basicFree rather than basicPaid.
        switch (basicDepositState) {
            case 0:
                if (basicZhima == 1 || basicCompany == 1 || travelCard == 1) {
                    basicFree();
                } else {
                    basicNoPay();
                }
                break;

            case 1:
                if (basicZhima == 1 || basicCompany == 1 || travelCard == 1) {
                    basicFree();
                } else {
                    basicPaid();
                }
                break;
            case 2:
                basicRefund();
                break;
            case 3:
                basicRefund();
                break;
            case 4:
                basicRefund();
                break;

            default:
                depositBasicLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Applies a fresh response. The model must be stored before initUIHelper, because the helper
     * and every fill method read the field rather than the parameter.
     */
    @SuppressLint("StringFormatMatches")
    private void updateView(DepositCarListRespBean model) {
        // Responses arriving after the fragment has left its host or lost its views are dropped,
        // since every step below reads resources and views through mContext.
        if (mContext == null || !mContext.isAttached() || unbinder == null) {
            return;
        }
        this.model = model;
        initUIHelper();

        // The success dialog condition depends on how many entries the list has. With one entry,
        // the basic flags or basic state 1 trigger it. With two entries, only the pro flags or pro
        // state 1 trigger it. Any other count never shows the dialog.
        boolean isCertification = basicZhima == 1 || basicCompany == 1 ||
                basicDepositState == 1;

        // For example, with two entries where basic is paid (state 1) but pro is state 0 with no
        // flags, setSuccessState is not called.
        if (model.getUpgradeList().size() == 1) {
            if (isCertification) {
                setSuccessState();
            }
        } else if (model.getUpgradeList().size() == 2) {
            if (proCompany == 1 || proCreditScore == 1 ||
                    proDepositState == 1) {
                setSuccessState();
            }
        }
        // The analytics event is sent after the layouts are filled, with the basic state just
        // copied from the response and the host's fromPageId.
        ReportEvents.reportDepositActivity(basicDepositState, mContext.fromPageId);
    }

    /**
     * The success dialog itself belongs to the host activity.
     */
    private void setSuccessState() {
        mContext.showDialog();
    }

    /**
     * Copies statuses and flags only for entries that exist and are non-null. A missing entry
     * leaves the matching fields at their previous values, so after a one-entry response the pro
     * fields still hold whatever the last two-entry response set.
     */
    private void initUIHelper() {
        if (model.getUpgradeList().size() > 0 && model.getUpgradeList().get(0) != null) {
            basicDepositState = model.getUpgradeList().get(0).getDepositStatus();
            basicZhima = model.getUpgradeList().get(0).getZhimaCredit();
            basicCompany = model.getUpgradeList().get(0).getCompanyUser();
            travelCard = model.getUpgradeList().get(0).getTravelCard();
        }

        if (model.getUpgradeList().size() > 1 && model.getUpgradeList().get(1) != null) {
            proDepositState = model.getUpgradeList().get(1).getDepositStatus();
            proZhima = model.getUpgradeList().get(1).getZhimaCredit();
            proCompany = model.getUpgradeList().get(1).getCompanyUser();
            proCreditScore = model.getUpgradeList().get(1).getCreditScorePro();
        }

        // The title view is hidden and the root background cleared on every update, before the
        // state switches run.
        titleView.setVisibility(View.GONE);
        activityDepositLayout.setBackgroundColor(0);

        // Basic runs before pro, and the two groups write to separate views, so their order does
        // not change the result.
        setBasicDepositState();
        setProDepositState();
    }


    /**
     * The cast to CertificationActivityNew comes before the FragmentInteraction check. A host of
     * any other type therefore fails with ClassCastException before the IllegalArgumentException
     * can be thrown.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (CertificationActivityNew) context;
        if (!(context instanceof FragmentInteraction)) {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }

        listener = (FragmentInteraction) context;
    }

    /**
     * One handler serves every clickable id in both groups. Branches that read model assume that a
     * response has already been applied, because model stays null until updateView first runs.
     */
    @OnClick({R.id.deposit_pro_paid_car_refund_btn, R.id.deposit_basic_paid_car_refund_btn,
            R.id.deposit_basic_nopay_car_commit_btn, R.id.deposit_pro_nopay_car_commit_btn,
            R.id.deposit_refund_basic_cancel_btn, R.id.deposit_refund_basic_to_bank_btn,
            R.id.deposit_refund_pro_cancel_btn, R.id.deposit_refund_pro_to_bank_btn,
            R.id.deposit_refund_basic_cancel_layout, R.id.deposit_pro_mianya_car_refund_btn,
            R.id.deposit_basic_mianya_car_refund_btn, R.id.deposit_basic_nopay_request_btn,
            R.id.deposit_basic_paid_request_btn,
            R.id.paid_to_basic_car_list, R.id.nopay_to_basic_car_list, R.id.mianya_to_basic_car_list,
            R.id.mianya_to_pro_car_list, R.id.nopay_to_pro_car_list, R.id.paid_to_pro_car_list,
            R.id.deposit_refund_basic_check_detail_layout, R.id.deposit_refund_pro_cancel_layout,
            R.id.deposit_refund_pro_check_detail_layout, R.id.tv_Right, R.id.deposit_detail_tv})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deposit_basic_paid_car_refund_btn:
            case R.id.deposit_basic_mianya_car_refund_btn:
                // A basic refund is refused with a toast while both groups are in state 1.
                // Otherwise the click is reported and the confirmation dialog opens with 1 for
                // basic.
                if (basicDepositState == 1 && proDepositState == 1) {
                    DialogUtil.ToastMessage(mContext.getString(R.string.deposit_return_fee_tip1));
                } else {
                    ReportEvents.reportDepositRefundClick(1, basicDepositState);
                    showHintDialog(1);
                }
                break;
            case R.id.deposit_pro_paid_car_refund_btn:
            case R.id.deposit_pro_mianya_car_refund_btn:
                // The pro refund has no cross-group check and goes straight to the confirmation
                // with 2.
                ReportEvents.reportDepositRefundClick(2, proDepositState);
                showHintDialog(2);
                break;
            // The basic pay screen is opened with type 3 and no payid.
            case R.id.deposit_basic_nopay_car_commit_btn:
                //交押金（type:3 or 4标识基础或专业车型）
                ReportEvents.reportDepositPayClick(1, basicDepositState);
                Intent intent = new Intent(mContext, PaySelectDialogActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;

            case R.id.deposit_pro_nopay_car_commit_btn:
                // Paying the pro deposit requires basic to be paid (state 1) or any basic free
                // flag to be 1. When the check fails, the toast depends on the basic state: 0
                // gives tip, 2 gives tip2, and anything else gives tip1.
                if (basicDepositState == 1 || basicZhima == 1 || basicCompany == 1 || travelCard == 1) {
                    //交押金（type:3 or 4标识基础或专业车型）
                    ReportEvents.reportDepositPayClick(2, proDepositState);
                    Intent intentPro = new Intent(mContext, PaySelectDialogActivity.class);
                    // The pro pay screen receives entry 1's upgradeId as payid together with type
                    // 4.
                    intentPro.putExtra("payid", model.getUpgradeList().get(1).getUpgradeId());
                    intentPro.putExtra("type", 4);
                    startActivity(intentPro);
                } else {
                    if (basicDepositState == 0) {
                        DialogUtil.ToastMessage(mContext.getString(R.string.deposit_pay_basic_tip));
                    } else if (basicDepositState == 2) {
                        DialogUtil.ToastMessage(mContext.getString(R.string.deposit_pay_basic_tip2));
                    } else {
                        DialogUtil.ToastMessage(mContext.getString(R.string.deposit_pay_basic_tip1));
                    }
                }
                break;

            // Both request buttons report the basic state and then send the free-deposit request.
            // What happens next depends on that call's result.
            case R.id.deposit_basic_nopay_request_btn:
            case R.id.deposit_basic_paid_request_btn:
                ReportEvents.reportDepositNoPayClick(basicDepositState);
                getApplyFreeDepositState();
                break;

            // The basic cancel passes an empty string as the id, while the pro cancel passes entry
            // 1's upgradeId. A successful cancel reloads the list.
            case R.id.deposit_refund_basic_cancel_btn:
            case R.id.deposit_refund_basic_cancel_layout:
                ReportEvents.reportDepositCancelRefundClick(1, basicDepositState);
                depositRefundCancel("");
                break;

            // Opens the card-input web page for entry 0's refundId. The user token is added as the
            // Authorization query parameter, and the page is started from the host activity.
            case R.id.deposit_refund_basic_to_bank_btn:
                ReportEvents.reportDepositToBankClick(1, basicDepositState);
                Intent i = new Intent(mContext, WebActivity.class);
                String url = Constants.H5.INPUT_CARD_INFOR +
                        "?payRefundId=" + model.getUpgradeList().get(0).getRefundId() +
                        "&Authorization=" + AppPrefs.getUserToken();
                i.putExtra("url", url);
                mContext.startActivity(i);
                break;

            case R.id.deposit_refund_pro_cancel_btn:
            case R.id.deposit_refund_pro_cancel_layout:
                ReportEvents.reportDepositCancelRefundClick(2, proDepositState);
                depositRefundCancel(model.getUpgradeList().get(1).getUpgradeId());
                break;

            case R.id.deposit_refund_pro_to_bank_btn:
                ReportEvents.reportDepositToBankClick(2, proDepositState);
                Intent j = new Intent(mContext, WebActivity.class);
                String url2 = Constants.H5.INPUT_CARD_INFOR +
                        "?payRefundId=" + model.getUpgradeList().get(1).getRefundId() +
                        "&Authorization=" + AppPrefs.getUserToken();
                j.putExtra("url", url2);
                mContext.startActivity(j);
                break;

            // The whole model is put into the intent as BUNDLE_DATA, which compiles only because
            // the bean is Serializable or Parcelable. carTypeId 1 selects basic and 2 selects pro.
            case R.id.paid_to_basic_car_list:
            case R.id.nopay_to_basic_car_list:
            case R.id.mianya_to_basic_car_list:
                ReportEvents.reportDepositCarListClick(1, basicDepositState);
                Intent basic = new Intent(mContext, DepositCarActivity.class);
                basic.putExtra(Constants.BUNDLE_DATA, model);
                basic.putExtra("carTypeId", 1);
                startActivity(basic);
                break;
            case R.id.mianya_to_pro_car_list:
            case R.id.nopay_to_pro_car_list:
            case R.id.paid_to_pro_car_list:
                ReportEvents.reportDepositCarListClick(2, proDepositState);
                Intent pro = new Intent(mContext, DepositCarActivity.class);
                pro.putExtra(Constants.BUNDLE_DATA, model);
                pro.putExtra("carTypeId", 2);
                startActivity(pro);
                break;

            // Both detail rows and the detail text open the same DepositDatilsActivity with no
            // extras. Only the reported event differs.
            case R.id.deposit_refund_basic_check_detail_layout:
                ReportEvents.reportDepositCheckDetailClick(1, basicDepositState);
                Intent refundDetail = new Intent(mContext, DepositDatilsActivity.class);
                startActivity(refundDetail);
                break;

            case R.id.deposit_refund_pro_check_detail_layout:
                ReportEvents.reportDepositCheckDetailClick(2, proDepositState);
                Intent refundDetailPro = new Intent(mContext, DepositDatilsActivity.class);
                startActivity(refundDetailPro);
                break;

            case R.id.deposit_detail_tv:
                ReportEvents.reportDepositDetailClick();

                Intent intentDetail = new Intent(mContext, DepositDatilsActivity.class);
                startActivity(intentDetail);
                break;

            // The right-side title action opens the static DEPOSIT_DETAIL web page.
            case R.id.tv_Right:
                Intent intentWebActivity = new Intent(mContext, WebActivity.class);
                intentWebActivity.putExtra("url", Constants.H5.DEPOSIT_DETAIL);
                startActivity(intentWebActivity);
                break;
            default:
                break;
        }
        // Runs after the switch for every click, including ids that fall to default.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Inflates with mContext and no parent. The ButterKnife unbinder is kept because updateView
     * uses it as a sign that the views are still bound. When the fragment is not added, the method
     * returns null and binds nothing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (isAdded()) {
            View view = View.inflate(mContext, R.layout.activity_deposit_new, null);
            unbinder = ButterKnife.bind(this, view);
            ReportEvents.reportPayDeposit();
            return view;
        }
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The views are unbound and unbinder is set to null after the parent's teardown. A response
     * that arrives after this point is dropped by the guard in updateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Non-null exactly while the views are bound, set in onCreateView and cleared in
     * onDestroyView.
     */
    public Unbinder unbinder;

    @Override
    public void onResume() {
        // The list is fetched again on every resume, so returning from the pay, web or detail
        // screens redraws the groups from the server's current state.
        super.onResume();

        initView();
        if (mContext != null) {
            // Asks the host for animation 3 whenever it is attached.
            mContext.setAnimation(3);
        }
    }


    private void initView() {
        // Builds the view from the network only. No cached state is drawn first.
        reqUpgradeList();
    }

    /**
     * 请求押金列表
     */
    public void reqUpgradeList() {
        // A progress dialog is shown, then the list is requested for the current city code and the
        // host's cartypeId. The work runs on the io scheduler and results are delivered on the
        // main thread. A null body is ignored, a failure shows the message as a toast, and
        // onCompleted hides the progress dialog.
        DialogUtil.showIndeterminateProgress(getProgressDialog());
        OrderApi.getCityCarTypes(LocationManager.getInstance().getCityCode(), mContext.cartypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SubscriberCallBack<>(new ApiCallback<DepositCarListRespBean>() {

            @Override
            public void onSuccess(DepositCarListRespBean model) {
                if (model != null) {
                    updateView(model);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                DialogUtil.ToastMessage(msg);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                // The three-argument failure drops the extra object and reuses the toast path.
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getProgressDialog(), getContext());
            }
        }));
    }

    /*激活免费押金接口*/
    public void getApplyFreeDepositState() {
        // The free-deposit request. On success it opens SesameCreditActivity with type "0" without
        // reading the response body. On failure the server message is shown in a single-button
        // DarkDialog over the dim layer.
        OrderApi2.getDefaultCarList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        Intent intent2 = new Intent(mContext, SesameCreditActivity.class);
                        intent2.putExtra("type", "0");
                        mContext.startActivity(intent2);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dialog_layer.setVisibility(View.VISIBLE);
                        new DarkDialog.Builder(mContext)
                                .setPositiveText(ResourceUtils.getString(R.string.confirm_ok))
                                .setTitleVisible(true)
                                .setTitle(ResourceUtils.getString(R.string.dalvivo_tips))
                                .setNegativeVisible(false)
                                .setContent(msg)
                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        dialog_layer.setVisibility(View.GONE);
                                    }
                                })
                                .setOnPositiveClickListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .build()
                                .show();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        // Forwarded so that both failure signatures show the same dialog.
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }


    /**
     * 退押金
     */
    private void depositRefund(String refundId, String upgradeId) {
        // Sends the refund through changeUpgrade(refundId, upgradeId). On success with a non-empty
        // desc, a dialog shows it, and dismissing that dialog both reloads the list and hides the
        // layer. A null response or empty desc shows nothing and does not reload.
        OrderApi.changeUpgrade(refundId, upgradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<DepositDefundRespBean>() {
                    @Override
                    public void onSuccess(DepositDefundRespBean response) {
                        //获取服务器返回的 提示描述
                        if (response != null) {
                            if (!TextUtils.isEmpty(response.desc)) {
                                String desc = response.desc;
                                dialog_layer.setVisibility(View.VISIBLE);
                                new DarkDialog.Builder(mContext)
                                        .setTitle(mContext.getString(R.string.Warm_prompt))
                                        .setPositiveText(mContext.getString(R.string.confirm_ok))
                                        .setContent(desc)
                                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                // The reload is placed in the dismiss listener, so
                                                // the groups update only after the user closes the
                                                // message.
                                                reqUpgradeList();
                                                dialog_layer.setVisibility(View.GONE);
                                            }
                                        })
                                        .setOnPositiveClickListener(new DarkDialog.ButtonClickListener() {
                                            @Override
                                            public void onClick(DarkDialog dialog) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .build()
                                        .show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure shows the server message but does not reload, so the layouts
                        // stay as they were before the request.
                        dialog_layer.setVisibility(View.VISIBLE);
                        new DarkDialog.Builder(mContext)
                                .setPositiveText(ResourceUtils.getString(R.string.confirm_ok))
                                .setTitleVisible(true)
                                .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                                .setNegativeVisible(false)
                                .setContent(msg)
                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        dialog_layer.setVisibility(View.GONE);
                                    }
                                })
                                .setOnPositiveClickListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .build()
                                .show();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object content) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * 取消退押金
     */
    private void depositRefundCancel(String refundId) {
        // Sends getUpgradeStatus with the given id. Success reloads the list, which redraws the
        // refund layouts, and failure shows the message as a toast.
        OrderApi.getUpgradeStatus(refundId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        reqUpgradeList();

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        DialogUtil.ToastMessage(msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object content) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Confirmation before a refund. isPro 1 refunds entry 0 with an empty refundId, and 2 sends
     * entry 1's upgradeId as both arguments. The dialog cannot be cancelled from outside, so it
     * closes only through a button, and each button path ends in dismiss, which hides the layer.
     */
    private void showHintDialog(final int isPro) {
        dialog_layer.setVisibility(View.VISIBLE);
        new DarkDialog.Builder(mContext)
                .setContent(mContext.getString(R.string.confirm_refund_deposit_desc))
                .setPositiveText(mContext.getString(R.string.confirm_refund_deposit))
                .setNegativeText(mContext.getString(R.string.cancel))
                .setNegativeVisible(true)
                .setCancelable(false)
                .setOnDismissListener(dialog -> dialog_layer.setVisibility(View.GONE))
                .setOnNegativeClickListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setOnPositiveClickListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {

                        // The request starts before the dialog is dismissed. The results come back
                        // asynchronously and open their own dialogs.
                        if (isPro == 1) {
                            if (model != null && model.getUpgradeList() != null && model.getUpgradeList().size() > 0 && model.getUpgradeList().get(0) != null) {
                                depositRefund("", model.getUpgradeList().get(0).getUpgradeId());
                            }
                        } else if (isPro == 2) {
                            if (model != null && model.getUpgradeList() != null && model.getUpgradeList().size() > 0 && model.getUpgradeList().get(0) != null) {
                                depositRefund(model.getUpgradeList().get(1).getUpgradeId(),
                                        model.getUpgradeList().get(1).getUpgradeId());
                            }
                        }
                        dialog.dismiss();

                    }
                })
                .build()
                .show();
    }

    /**
     * Contract the host must fulfil. onAttach checks it and stores the host in listener.
     */
    public interface FragmentInteraction {
        /**
         * 显示遮罩层
         */
        void showDialogBg();

        /**
         * 隐藏遮罩层
         */
        void hiddenDialogBg();
    }
}
