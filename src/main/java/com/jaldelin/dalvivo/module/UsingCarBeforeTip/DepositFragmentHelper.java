/*
 * Renders a deposit screen for two cards and routes taps on it to payment, car lists, refund
 * details and a bank-card web form. The basic card comes from entry 0 of the response's upgrade
 * list and the pro card from entry 1. The constructor copies each entry's deposit status and
 * exemption flags into fields, binds the views with ButterKnife, then calls refreshCards, which
 * runs updateBasicCard and then updateProCard. For each card, an update method picks one of four
 * sub-layouts (not paid, paid, exempt, refunding) from the status and flags. The matching show
 * method fills it with the name, highlighted amount, auth text, car count and image. onClick reads
 * the same status fields to decide whether a payment or refund tap goes ahead or shows a toast
 * instead.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UserDeposit.activity.DepositCarActivity;
import com.jaldelin.dalvivo.module.UserDeposit.activity.DepositDatilsActivity;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositCarInfoListRespBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositCarListRespBean;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.helper.BaseHelper;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.SesameCreditActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import app.order.api.OrderApi2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.certification2.ReportEvents;

import app.common.TypefaceHolder;
import app.common.AppPrefs;

/**
 * Holds both the bound views and the state copied from the response; the public status and flag
 * fields are read by the show methods and by onClick after construction.
 */
public class DepositFragmentHelper extends BaseHelper {

    /**
     * refreshCards hides this title bar each time the cards are redrawn.
     */
    @BindView(R.id.ll_TitleView)
    public View titleView;
    /**
     * refreshCards gives this root layout a transparent background.
     */
    @BindView(R.id.activity_deposit_layout)
    public LinearLayout activityDepositLayout;

    // 基本卡与升级卡的押金状态
    public int basicDepositStatus = -1;
    /**
     * Set from entry 1 of the upgrade list. Values 0 to 4 pick the layout in updateProCard. The -1
     * default stays only when that entry is missing or null, a case updateProCard handles before
     * its switch.
     */
    public int proDepositStatus = -1;
    // 芝麻信用免押
    public int basicZhimaCredit = 0;
    /**
     * The flags are compared against 1 only, so any other value counts as not set.
     */
    public int proZhimaCredit = 0;

    /**
     * Outer container of the basic card; it is hidden as a whole only when basicDepositStatus
     * falls outside 0 to 4.
     */
    @BindView(R.id.deposit_basic_layout)
    public LinearLayout depositBasicLayout;
    @BindView(R.id.deposit_nopay_basic_title)
    public RelativeLayout depositNopayBasicTitle;
    /**
     * One of four basic sub-layouts (not paid, paid, exempt, refunding). Each basic show method
     * makes exactly one of them visible and hides the other three.
     */
    @BindView(R.id.deposit_nopay_basic_layout)
    public LinearLayout depositNopayBasicLayout;
    @BindView(R.id.deposit_paid_basic_title)
    public RelativeLayout depositBasicTitle;
    @BindView(R.id.deposit_paid_basic_layout)
    public LinearLayout depositPaidBasicLayout;
    @BindView(R.id.deposit_mianya_basic_layout)
    public LinearLayout depositMianyaBasicLayout;
    @BindView(R.id.deposit_refund_basic_layout)
    public LinearLayout depositRefundBasicLayout;
    @BindView(R.id.deposit_nopay_basic_carlist_iv)
    public ImageView depositNopayBasicCarlistIv;
    @BindView(R.id.deposit_nopay_basic_car_name)
    public TextView depositNopayBasicCarName;
    @BindView(R.id.deposit_nopay_basic_state_tv)
    public TextView depositNopayBasicStateTv;
    @BindView(R.id.deposit_nopay_basic_car_price)
    public TextView depositNopayBasicCarPrice;
    @BindView(R.id.sesame_credit_nopay_tv)
    public TextView sesameCreditNopayTv;
    @BindView(R.id.nopay_to_basic_car_list)
    public TextView nopayToBasicCarList;
    @BindView(R.id.deposit_paid_basic_carlist_iv)
    public ImageView depositPaidBasicCarlistIv;
    @BindView(R.id.deposit_paid_basic_car_name)
    public TextView depositBasicPaidCarName;
    @BindView(R.id.deposit_paid_basic_state_tv)
    public TextView depositBasicPaidStateTv;
    @BindView(R.id.deposit_paid_basic_car_price)
    public TextView depositBasicPaidCarPrice;
    @BindView(R.id.sesame_credit_paid_tv)
    public TextView sesameCreditBasicPaidTv;
    @BindView(R.id.paid_to_basic_car_list)
    public TextView paidToBasicCarList;

    /**
     * Action row of the basic refund layout. showBasicRefundState shows it for status 3 (cancel)
     * and 4 (to bank) and hides it for 2.
     */
    @BindView(R.id.deposit_basic_car_refund_layout)
    public LinearLayout depositBasicCarRefundLayout;
    @BindView(R.id.deposit_basic_paid_car_refund_btn)
    public TextView depositBasicCarRefundBtn;
    @BindView(R.id.deposit_basic_nopay_request_btn)
    public TextView depositBasicNopayRequestBtn;
    @BindView(R.id.deposit_basic_nopay_car_commit_btn)
    public TextView depositBasicNopayCarCommitBtn;

    @BindView(R.id.deposit_mianya_basic_carlist_iv)
    public ImageView depositMianyaBasicCarlistIv;
    @BindView(R.id.deposit_mianya_basic_car_name)
    public TypefaceTextView depositMianyaBasicCarName;
    @BindView(R.id.deposit_mianya_basic_state_tv)
    public TypefaceTextView depositMianyaBasicStateTv;
    @BindView(R.id.sesame_credit_mianya_tv)
    public TypefaceTextView sesameCreditMianyaTv;
    @BindView(R.id.mianya_to_basic_car_list)
    public TypefaceTextView mianyaToBasicCarList;
    @BindView(R.id.deposit_basic_mianya_car_refund_btn)
    public TypefaceTextView depositBasicMianyaCarRefundBtn;

    /**
     * Cancel entry of the refund action row; it is registered in onClick next to the cancel
     * button, and both report the same event.
     */
    @BindView(R.id.deposit_refund_basic_cancel_layout)
    public TextView deposit_refund_basic_cancel_layout;
    /**
     * Container of the update-bank-card button, made visible only for basic status 4.
     */
    @BindView(R.id.deposit_refund_basic_to_bank_layout)
    public LinearLayout deposit_refund_basic_to_bank_layout;
    @BindView(R.id.deposit_basic_refund_txt_tip)
    public TextView depositBasicRefundTxtTip;
    @BindView(R.id.deposit_refund_basic_state_tv)
    public TextView depositRefundBasicStateTv;
    @BindView(R.id.deposit_refund_basic_car_name)
    public TextView depositRefundBasicCarName;
    @BindView(R.id.deposit_refund_basic_car_price)
    public TextView depositRefundBasicCarPrice;
    @BindView(R.id.sesame_credit_basic_refund_tv)
    public TextView sesameCreditBasicRefundTv;
    @BindView(R.id.deposit_refund_basic_cancel_btn)
    public TextView depositRefundBasicCancelBtn;
    @BindView(R.id.deposit_refund_basic_to_bank_btn)
    public TextView depositRefundBasicToBankBtn;
    @BindView(R.id.deposit_refund_basic_check_detail_layout)
    public LinearLayout depositRefundBasicCheckDetailLayout;

    /**
     * Outer container of the pro card; it is hidden as a whole only when proDepositStatus falls
     * outside 0 to 4.
     */
    @BindView(R.id.deposit_pro_layout)
    public LinearLayout depositProLayout;
    @BindView(R.id.deposit_nopay_pro_title)
    public RelativeLayout depositNopayProTitle;
    /**
     * One of four pro sub-layouts; each pro show method makes exactly one of them visible and
     * hides the rest.
     */
    @BindView(R.id.deposit_nopay_pro_layout)
    public LinearLayout depositNopayProLayout;
    @BindView(R.id.deposit_paid_pro_title)
    public RelativeLayout depositPaidProTitle;
    @BindView(R.id.deposit_paid_pro_layout)
    public LinearLayout depositPaidProLayout;
    @BindView(R.id.deposit_mianya_pro_title)
    public RelativeLayout depositMianyaProTitle;
    @BindView(R.id.deposit_mianya_pro_layout)
    public LinearLayout depositMianyaProLayout;
    @BindView(R.id.deposit_refund_pro_title)
    public RelativeLayout depositRefundProTitle;
    @BindView(R.id.deposit_refund_pro_layout)
    public LinearLayout depositRefundProLayout;

    /**
     * Pro refund action row, shown for status 3 or 4 and hidden for status 2.
     */
    @BindView(R.id.deposit_pro_car_refund_layout)
    public LinearLayout depositProCarRefundLayout;
    @BindView(R.id.deposit_pro_paid_car_refund_btn)
    public TextView depositProPaidCarRefundBtn;
    @BindView(R.id.deposit_pro_nopay_car_name)
    public TextView depositProNopayCarName;
    @BindView(R.id.deposit_pro_nopay_state_tv)
    public TextView depositProNopayStateTv;
    @BindView(R.id.deposit_pro_nopay_car_price)
    public TextView depositProNopayCarPrice;
    @BindView(R.id.deposit_pro_nopay_car_commit_btn)
    public TextView depositProNopayCarCommitBtn;
    @BindView(R.id.deposit_pro_mianya_car_refund_btn)
    public TypefaceTextView depositProMianyaCarRefundBtn;
    @BindView(R.id.deposit_pro_refund_txt_tip)
    public TextView depositProRefundTxtTip;
    @BindView(R.id.deposit_refund_pro_cancel_layout)
    public TextView deposit_refund_pro_cancel_layout;
    @BindView(R.id.deposit_refund_pro_to_bank_layout)
    public LinearLayout deposit_refund_pro_to_bank_layout;

    @BindView(R.id.deposit_nopay_pro_carlist_iv)
    public ImageView depositNopayProCarlistIv;
    @BindView(R.id.nopay_to_pro_car_list)
    public TextView nopayToProCarList;
    @BindView(R.id.deposit_paid_pro_carlist_iv)
    public ImageView depositPaidProCarlistIv;
    @BindView(R.id.paid_to_pro_car_list)
    public TextView paidToProCarList;
    @BindView(R.id.deposit_paid_pro_state_tv)
    public TextView depositPaidProStateTv;
    @BindView(R.id.deposit_pro_paid_car_price)
    public TextView depositProPaidCarPrice;
    @BindView(R.id.deposit_paid_pro_car_name)
    public TextView depositPaidProCarName;
    @BindView(R.id.deposit_refund_pro_check_detail_layout)
    public LinearLayout depositRefundProCheckDetailLayout;
    @BindView(R.id.deposit_refund_pro_state_tv)
    public TextView depositRefundProStateTv;
    @BindView(R.id.deposit_refund_pro_car_name)
    public TextView depositRefundProCarName;
    @BindView(R.id.deposit_refund_pro_car_price)
    public TextView depositRefundProCarPrice;
    @BindView(R.id.sesame_credit_pro_refund_tv)
    public TextView sesameCreditProRefundTv;
    @BindView(R.id.deposit_refund_pro_cancel_btn)
    public TextView depositRefundProCancelBtn;
    @BindView(R.id.deposit_refund_pro_to_bank_btn)
    public TextView depositRefundProToBankBtn;
    @BindView(R.id.deposit_detail_layout)
    public LinearLayout depositDetailLayout;
    @BindView(R.id.deposit_mianya_pro_carlist_iv)
    public ImageView depositMianyaProCarlistIv;
    @BindView(R.id.deposit_mianya_pro_car_name)
    public TypefaceTextView depositMianyaProCarName;
    @BindView(R.id.deposit_mianya_pro_state_tv)
    public TypefaceTextView depositMianyaProStateTv;
    @BindView(R.id.paid_sesame_credit_pro_tv)
    public TextView sesameCreditPaidProTv;
    @BindView(R.id.sesame_credit_mianya_pro_tv)
    public TypefaceTextView sesameCreditMianyaProTv;
    @BindView(R.id.mianya_to_pro_car_list)
    public TypefaceTextView mianyaToProCarList;
    /**
     * Overlay shown while the failure dialog of requestSesameCredit is open and hidden again by
     * that dialog's dismiss listener.
     */
    @BindView(R.id.dialog_layer)
    public View dialog_layer;

    /**
     * Response behind both cards: entry 0 of getUpgradeList is the basic card and entry 1 the pro
     * card. It is also passed whole to DepositCarActivity.
     */
    public DepositCarListRespBean carListResp;
    /**
     * Source of strings, text styles and intents for every method here.
     */
    public Activity activity;
    public int proCreditScore = 0, proCompanyUser = 0;// 信用分与企业用户
    /**
     * Basic-card flags. basicTravelCard exempts the basic card only while it is unpaid (status 0),
     * and onClick's pro-payment check does not consider it.
     */
    public int basicCompanyUser = 0, basicTravelCard = 0;

    /**
     * Both image values are passed unchanged to every GlideUtils.loadImage call as its placeholder
     * and error arguments.
     */
    public int imageError = -1;
    public int imagePlaceholder = -1;

    /**
     * depositResp and its upgrade list are dereferenced without a null check, so both must be
     * non-null. The flags are copied before binding and drawing, because the update methods switch
     * on these fields rather than on the response.
     */
    public DepositFragmentHelper(Activity activity, View view, DepositCarListRespBean depositResp) {
        super(activity);
        this.activity = activity;
        this.carListResp = depositResp;
        // Entry 0 feeds the basic fields. The size test runs first, so an empty list leaves the
        // defaults (-1 and 0) in place instead of throwing.
        if (carListResp.getUpgradeList().size() > 0 && carListResp.getUpgradeList().get(0) != null) {
            basicDepositStatus = carListResp.getUpgradeList().get(0).getDepositStatus();
            basicZhimaCredit = carListResp.getUpgradeList().get(0).getZhimaCredit();
            basicCompanyUser = carListResp.getUpgradeList().get(0).getCompanyUser();
            basicTravelCard = carListResp.getUpgradeList().get(0).getTravelCard();
        }

        // Entry 1 feeds the pro fields, with getCreditScorePro stored as proCreditScore; with
        // fewer than two entries the pro fields keep their defaults.
        if (carListResp.getUpgradeList().size() > 1 && carListResp.getUpgradeList().get(1) != null) {
            proDepositStatus = carListResp.getUpgradeList().get(1).getDepositStatus();
            proZhimaCredit = carListResp.getUpgradeList().get(1).getZhimaCredit();
            proCompanyUser = carListResp.getUpgradeList().get(1).getCompanyUser();
            proCreditScore = carListResp.getUpgradeList().get(1).getCreditScorePro();
        }
        // Views must be bound before refreshCards, which writes to them; reversing these two calls
        // would dereference unbound fields.
        ButterKnife.bind(this, view);
        refreshCards();
    }

    /**
     * Enlarges the first occurrence of amount in fullText with the style_size_24 appearance.
     * Example: fullText "Deposit 199" and amount "199" give index 8, so the span covers 8 to 11.
     * Because indexOf returns the first match, a short amount such as "1" that also appears
     * earlier in the text is styled at that earlier spot.
     */
    public final SpannableStringBuilder highlightAmount(String fullText, String amount) {
        SpannableStringBuilder sb = new SpannableStringBuilder(fullText);
        TextAppearanceSpan braceSpan = new TextAppearanceSpan(activity, R.style.style_size_24);
        int index = fullText.indexOf(amount);
        sb.setSpan(braceSpan,
                index,
                index != -1 ? index + amount.length() : 0,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Fills the deposit_price_value resource with the amount. The result is both the suffix
     * appended by the auth-text builders and the substring they restyle.
     */
    public final String formatPrice(String amount) {
        return activity.getString(R.string.deposit_price_value, amount);
    }

    /**
     * Chooses the pro auth line by priority. Both flags give the all-done text, a line break and
     * the price. The credit-score flag alone or the company flag alone gives its own text with the
     * price appended directly. Neither gives an empty string. The price part is then restyled with
     * style_778690_size_14 and the fzLtChjw typeface. Example: creditScore 1, companyUser 0 and
     * amount "500" yield deposit_credit_score_auth followed by formatPrice("500").
     */
    public final SpannableStringBuilder buildProAuthText(int creditScore, int companyUser, String amount) {
        String priceText = formatPrice(amount);
        String text;
        // Tested first, so a user with both flags gets the combined text rather than the
        // credit-score text.
        if (creditScore == 1 && companyUser == 1) {
            text = activity.getString(R.string.deposit_pro_auth_all_done) + "\n" + priceText;
        } else if (creditScore == 1) {
            text = activity.getString(R.string.deposit_credit_score_auth) + priceText;
        } else if (companyUser == 1) {
            text = activity.getString(R.string.deposit_auth) + priceText;
        } else {
            text = "";
        }
        SpannableStringBuilder spb = new SpannableStringBuilder(text);
        AndroidUtils.changeTextAndTypeFace(text, priceText, spb, R.style.style_778690_size_14,
                TypefaceHolder.fzLtChjw);
        return spb;
    }

    /**
     * Same priority as buildProAuthText but without the price. It serves the exempt layout's
     * status-1 branch and the refund layout, which show the amount elsewhere. An empty result,
     * when neither flag is 1, lets showProRefundState hide the line.
     */
    public final String proAuthStatusText(int creditScore, int companyUser) {
        if (creditScore == 1 && companyUser == 1) {
            return activity.getString(R.string.deposit_pro_auth_all_done);
        } else if (creditScore == 1) {
            return activity.getString(R.string.deposit_credit_score_auth);
        } else if (companyUser == 1) {
            return activity.getString(R.string.deposit_auth);
        }
        return "";
    }

    /**
     * Redraws both cards from the current status and flag fields. Changing those public fields and
     * calling this again switches layouts, while names, amounts and images are still read from
     * carListResp.
     */
    public final void refreshCards() {
        titleView.setVisibility(View.GONE);
        activityDepositLayout.setBackgroundColor(Color.TRANSPARENT);

        updateBasicCard();
        updateProCard();
    }

    /**
     * Shows the pro exempt layout; updateProCard reaches it only with status 0 or 1. Status 0
     * shows the auth state, hides the refund button and writes the auth text with the price.
     * Status 1 shows the pass state and a refund button, and writes the auth text without the
     * price.
     */
    public final void showProMianyaState() {
        depositNopayProLayout.setVisibility(View.GONE);
        depositPaidProLayout.setVisibility(View.GONE);
        depositMianyaProLayout.setVisibility(View.VISIBLE);
        depositRefundProLayout.setVisibility(View.GONE);
        // An empty name leaves the view's existing text unchanged rather than clearing it.
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(1).getUpgradeName()))
            depositMianyaProCarName.setText(carListResp.getUpgradeList().get(1).getUpgradeName());
        if (proDepositStatus == 0) {
            depositMianyaProStateTv.setText(activity.getString(R.string.deposit_auth_state));
            depositProMianyaCarRefundBtn.setVisibility(View.GONE);
            // The auth text is written only when an amount exists; a null amount leaves the view's
            // previous text in place.
            if (carListResp.getUpgradeList().get(1).getDepositAmount() != null) {
                String amount = String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount());
                sesameCreditMianyaProTv.setText(buildProAuthText(proCreditScore, proCompanyUser, amount));
            }
        } else if (proDepositStatus == 1) {
            depositMianyaProStateTv.setText(activity.getString(R.string.deposit_car_pass));
            // The button is made visible before the amount test, so with a null amount it still
            // shows; the branch below only adds the amount to its label.
            depositProMianyaCarRefundBtn.setVisibility(View.VISIBLE);
            if (carListResp.getUpgradeList().get(1).getDepositAmount() != null) {
                String btnfullsBta = activity.getString(R.string.deposit_car_basic_refund, String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount()));
                depositProMianyaCarRefundBtn.setText(btnfullsBta);
                depositProMianyaCarRefundBtn.setVisibility(View.VISIBLE);
            }
            sesameCreditMianyaProTv.setText(proAuthStatusText(proCreditScore, proCompanyUser));
        }

        // The car count is shown only for a non-empty type list. Example: three car types give
        // "3", which changeTextColorAndTypeFace colours with n14DB4D and sets in the
        // markBlackItalic typeface inside the formatted line.
        if (carListResp.getUpgradeList().get(1).getCarTypeList() != null && carListResp.getUpgradeList().get(1).getCarTypeList().size() > 0) {
            String text = activity.getString(R.string.deposit_pay_basic_car_list, String.valueOf(carListResp.getUpgradeList().get(1).getCarTypeList().size()));
            String text1 = String.valueOf(carListResp.getUpgradeList().get(1).getCarTypeList().size());
            SpannableStringBuilder sb = new SpannableStringBuilder(text);
            AndroidUtils.changeTextColorAndTypeFace(text, text1, sb, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            mianyaToProCarList.setText(sb);
        }
        // The exempt pro card loads the "pay" image, as the exempt basic card does.
        GlideUtils.loadImage(activity, carListResp.getProImgPay(), depositMianyaProCarlistIv, imagePlaceholder, imageError);
    }

    /**
     * Shows the unpaid pro layout with the highlighted amount, the car count worded with
     * deposit_to_basic_car_list, and the "no pay" image. Its commit button leads to the payment
     * check in onClick.
     */
    public final void showProNopayState() {
        depositNopayProLayout.setVisibility(View.VISIBLE);
        depositMianyaProLayout.setVisibility(View.GONE);
        depositPaidProLayout.setVisibility(View.GONE);
        depositRefundProLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(1).getUpgradeName())) {
            depositProNopayCarName.setText(carListResp.getUpgradeList().get(1).getUpgradeName());
        }
        if (carListResp.getUpgradeList().get(1).getDepositAmount() != null) {
            // fullsBta is the formatted price line and breaks the bare amount, so highlightAmount
            // enlarges only the number inside the line.
            String fullsBta = activity.getString(R.string.deposit_car_price, String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount()));
            String breaks = String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount());
            SpannableStringBuilder textBullSpan = highlightAmount(fullsBta, breaks);
            depositProNopayCarPrice.setText(textBullSpan);
        }
        if (carListResp.getUpgradeList().get(1).getCarTypeList() != null && carListResp.getUpgradeList().get(1).getCarTypeList().size() > 0) {
            String fullsBta = activity.getString(R.string.deposit_to_basic_car_list, String.valueOf(carListResp.getUpgradeList().get(1).getCarTypeList().size()));
            String breaks = String.valueOf(carListResp.getUpgradeList().get(1).getCarTypeList().size());
            SpannableStringBuilder sb = new SpannableStringBuilder(fullsBta);
            AndroidUtils.changeTextColorAndTypeFace(fullsBta, breaks, sb, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            nopayToProCarList.setText(sb);
        }
        GlideUtils.loadImage(activity, carListResp.getProImgNoPay(), depositNopayProCarlistIv, imagePlaceholder, imageError);
    }


    /**
     * Shows the paid pro layout: pass state, a visible refund button, and the car count worded
     * with deposit_pay_basic_car_list. It loads getProImgNoPay, the same image as the unpaid
     * layout.
     */
    @SuppressLint("SetTextI18n")
    public final void showProPaidState() {
        depositNopayProLayout.setVisibility(View.GONE);
        depositPaidProLayout.setVisibility(View.VISIBLE);
        depositMianyaProLayout.setVisibility(View.GONE);
        depositRefundProLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(1).getUpgradeName())) {
            depositPaidProCarName.setText(carListResp.getUpgradeList().get(1).getUpgradeName());
        }
        if (carListResp.getUpgradeList().get(1).getDepositAmount() != null) {
            String fullsBta = activity.getString(R.string.deposit_car_price, String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount()));
            String breaks = String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount());
            SpannableStringBuilder textBullSpan = highlightAmount(fullsBta, breaks);
            depositProPaidCarPrice.setText(textBullSpan);
        }

        depositPaidProStateTv.setText(activity.getString(R.string.deposit_car_pass));
        // Visibility is set unconditionally; whether a refund tap goes ahead is decided in
        // onClick.
        depositProPaidCarRefundBtn.setVisibility(View.VISIBLE);

        if (carListResp.getUpgradeList().get(1).getCarTypeList() != null && carListResp.getUpgradeList().get(1).getCarTypeList().size() > 0) {
            String fullsBta = activity.getString(R.string.deposit_pay_basic_car_list, String.valueOf(carListResp.getUpgradeList().get(1).getCarTypeList().size()));
            String breaks = String.valueOf(carListResp.getUpgradeList().get(1).getCarTypeList().size());
            SpannableStringBuilder sb = new SpannableStringBuilder(fullsBta);
            AndroidUtils.changeTextColorAndTypeFace(fullsBta, breaks, sb, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            paidToProCarList.setText(sb);
        }
        GlideUtils.loadImage(activity, carListResp.getProImgNoPay(), depositPaidProCarlistIv, imagePlaceholder, imageError);
    }


    /**
     * Shows the pro refund layout for statuses 2, 3 and 4. Statuses 2 and 4 share the returning
     * text and a price prefixed by deposit_refunding_money, while status 3 uses the refunded text
     * and deposit_refund_money. The action row then differs: 4 shows the bank-card button, 3 the
     * cancel entry, and 2 hides the row.
     */
    @SuppressLint("SetTextI18n")
    public final void showProRefundState() {
        depositNopayProLayout.setVisibility(View.GONE);
        depositPaidProLayout.setVisibility(View.GONE);
        depositMianyaProLayout.setVisibility(View.GONE);
        depositRefundProLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(1).getUpgradeName())) {
            depositRefundProCarName.setText(carListResp.getUpgradeList().get(1).getUpgradeName());
        }

        if (proDepositStatus == 2 || proDepositStatus == 4) {

            depositRefundProStateTv.setText(activity.getString(R.string.deposit_returning));
            if (carListResp.getUpgradeList().get(1).getDepositAmount() != null) {
                // The prefix is joined before the price line. highlightAmount still locates the
                // amount by search, so the enlarged span falls on the first matching digits
                // anywhere in the combined string.
                String fullsBta = activity.getString(R.string.deposit_refunding_money) + activity.getString(R.string.deposit_car_price, String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount()));
                String breaks = String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount());
                SpannableStringBuilder sb = highlightAmount(fullsBta, breaks);
                depositRefundProCarPrice.setText(sb);
            }

        } else if (proDepositStatus == 3) {
            depositRefundProStateTv.setText(activity.getString(R.string.deposit_refund));
            if (carListResp.getUpgradeList().get(1).getDepositAmount() != null) {
                String fullsBta = activity.getString(R.string.deposit_refund_money) + activity.getString(R.string.deposit_car_price, String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount()));
                String breaks = String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount());
                SpannableStringBuilder sb = highlightAmount(fullsBta, breaks);
                depositRefundProCarPrice.setText(sb);
            }

        }
        // proAuthStatusText is evaluated twice with the same arguments; an empty result hides the
        // line instead of showing blank text.
        if (!TextUtils.isEmpty(proAuthStatusText(proCreditScore, proCompanyUser))) {
            sesameCreditProRefundTv.setVisibility(View.VISIBLE);
            sesameCreditProRefundTv.setText(proAuthStatusText(proCreditScore, proCompanyUser));
        } else {
            sesameCreditProRefundTv.setVisibility(View.GONE);
        }


        // The prompt from entry 1 is set when non-empty; an empty prompt hides the tip view.
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(1).getPromptContent())) {
            depositProRefundTxtTip.setText(carListResp.getUpgradeList().get(1).getPromptContent());
        } else {
            depositProRefundTxtTip.setVisibility(View.GONE);
        }
        // Status 2 reaches the else branch and hides the whole action row.
        if (proDepositStatus == 4) {
            depositProCarRefundLayout.setVisibility(View.VISIBLE);
            deposit_refund_pro_cancel_layout.setVisibility(View.GONE);
            deposit_refund_pro_to_bank_layout.setVisibility(View.VISIBLE);
        } else if (proDepositStatus == 3) {
            depositProCarRefundLayout.setVisibility(View.VISIBLE);
            deposit_refund_pro_cancel_layout.setVisibility(View.VISIBLE);
            deposit_refund_pro_to_bank_layout.setVisibility(View.GONE);
        } else {
            depositProCarRefundLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Chooses the basic layout from basicDepositStatus and the flags. Status 0 goes to the exempt
     * layout if zhima credit, company user or travel card is 1, and otherwise to unpaid. Status 1
     * goes to exempt only for zhima credit or company user, so a travel card alone with status 1
     * gives the paid layout. Statuses 2 to 4 share the refund layout.
     */
    public final void updateBasicCard() {
        // A missing or null entry 0 hides all four sub-layouts and leaves the outer container
        // untouched. This test must run before the switch, because the basic show methods call
        // get(0) without checking.
        if (carListResp.getUpgradeList().size() == 0 || carListResp.getUpgradeList().get(0) == null) {
            depositNopayBasicLayout.setVisibility(View.GONE);
            depositPaidBasicLayout.setVisibility(View.GONE);
            depositMianyaBasicLayout.setVisibility(View.GONE);
            depositRefundBasicLayout.setVisibility(View.GONE);
        } else {
            switch (basicDepositStatus) {
                //未支付免押金
                case 0:
                    if (basicZhimaCredit == 1 || basicCompanyUser == 1 || basicTravelCard == 1) {
                        showBasicMianyaState();
                    } else {
                        showBasicNopayState();
                    }
                    break;
                //已支付（支付成功）押金
                case 1:
                    if (basicZhimaCredit == 1 || basicCompanyUser == 1) {
                        showBasicMianyaState();
                    } else {
                        showBasicPaidState();
                    }
                    break;
                //退款中
                case 2:
                    //已退款
                case 3:
                    //更新银行卡中
                case 4:
                    showBasicRefundState();
                    break;
                default:
                    // Only the outer container is hidden here; the sub-layouts keep whatever
                    // visibility they had before.
                    depositBasicLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Pro counterpart of updateBasicCard. Exemption comes from proCompanyUser or proCreditScore
     * for both status 0 and status 1, with no travel-card rule. Example: status 1 with
     * proCreditScore 1 shows the exempt layout with the pass text and a refund button instead of
     * the paid layout.
     */
    public final void updateProCard() {
        // Guards every get(1) in the pro show methods: fewer than two entries or a null entry 1
        // hides all four pro sub-layouts.
        if (carListResp.getUpgradeList().size() <= 1 || (carListResp.getUpgradeList().size() > 1 && carListResp.getUpgradeList().get(1) == null)) {
            depositNopayProLayout.setVisibility(View.GONE);
            depositPaidProLayout.setVisibility(View.GONE);
            depositMianyaProLayout.setVisibility(View.GONE);
            depositRefundProLayout.setVisibility(View.GONE);
        } else {
            switch (proDepositStatus) {
                //未支付免押金
                case 0:
                    if (proCompanyUser == 1 || proCreditScore == 1) {
                        showProMianyaState();
                    } else {
                        showProNopayState();
                    }
                    break;
                //已支付（支付成功）押金
                case 1:
                    if (proCompanyUser == 1 || proCreditScore == 1) {
                        showProMianyaState();
                    } else {
                        showProPaidState();
                    }
                    break;
                //退款中
                case 2:
                    //已退款
                case 3:
                    //更新银行卡中
                case 4:
                    showProRefundState();
                    break;
                default:
                    // Only the pro outer container is hidden for a status outside 0 to 4.
                    depositProLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Basic exempt layout, reached with status 0 or 1. Status 0 hides the refund button and writes
     * the basic auth text with the price. Status 1 shows the pass state, labels the refund button
     * with the amount and writes the auth text without the price.
     */
    public final void showBasicMianyaState() {
        depositNopayBasicLayout.setVisibility(View.GONE);
        depositPaidBasicLayout.setVisibility(View.GONE);
        depositMianyaBasicLayout.setVisibility(View.VISIBLE);
        depositRefundBasicLayout.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(0).getUpgradeName()))
            depositMianyaBasicCarName.setText(carListResp.getUpgradeList().get(0).getUpgradeName());
        if (basicDepositStatus == 0) {
            depositMianyaBasicStateTv.setText(activity.getString(R.string.deposit_auth_state));
            depositBasicMianyaCarRefundBtn.setVisibility(View.GONE);
            if (carListResp.getUpgradeList().get(0).getDepositAmount() != null) {
                String amount = String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount());
                // In buildBasicAuthText, travelCard is the lowest-priority reason, used only when
                // the zhima credit and company flags are both unset.
                sesameCreditMianyaTv.setText(buildBasicAuthText(basicZhimaCredit, basicCompanyUser, amount, basicTravelCard));
            }

        } else if (basicDepositStatus == 1) {
            depositMianyaBasicStateTv.setText(activity.getString(R.string.deposit_car_pass));
            // Here the refund button is made visible only when an amount exists; with a null
            // amount it keeps its earlier visibility.
            if (carListResp.getUpgradeList().get(0).getDepositAmount() != null) {
                String btnfullsBta = activity.getString(R.string.deposit_car_basic_refund, String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount()));
                depositBasicMianyaCarRefundBtn.setText(btnfullsBta);
                depositBasicMianyaCarRefundBtn.setVisibility(View.VISIBLE);
            }
            sesameCreditMianyaTv.setText(basicAuthStatusText(basicZhimaCredit, basicCompanyUser, basicTravelCard));
        }

        // Same car-count line as the pro exempt layout, built from entry 0's type list.
        if (carListResp.getUpgradeList().get(0).getCarTypeList() != null && carListResp.getUpgradeList().get(0).getCarTypeList().size() > 0) {
            String text = activity.getString(R.string.deposit_pay_basic_car_list, String.valueOf(carListResp.getUpgradeList().get(0).getCarTypeList().size()));
            String text1 = String.valueOf(carListResp.getUpgradeList().get(0).getCarTypeList().size());
            SpannableStringBuilder sb = new SpannableStringBuilder(text);
            AndroidUtils.changeTextColorAndTypeFace(text, text1, sb, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            mianyaToBasicCarList.setText(sb);
        }
        GlideUtils.loadImage(activity, carListResp.getBasicImgPay(), depositMianyaBasicCarlistIv, imagePlaceholder, imageError);
    }


    /**
     * Unpaid basic layout showing the highlighted amount, a line built from
     * getRemitDepositCreditNum with deposit_sesame_credit_score, the car count and the "no pay"
     * image. From here the request button leads to requestSesameCredit and the commit button to
     * payment type 3.
     */
    public final void showBasicNopayState() {
        depositNopayBasicLayout.setVisibility(View.VISIBLE);
        depositPaidBasicLayout.setVisibility(View.GONE);
        depositMianyaBasicLayout.setVisibility(View.GONE);
        depositRefundBasicLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(0).getUpgradeName())) {
            depositNopayBasicCarName.setText(carListResp.getUpgradeList().get(0).getUpgradeName());
        }
        if (carListResp.getUpgradeList().get(0).getDepositAmount() != null) {
            String fullsBta = activity.getString(R.string.deposit_car_price, String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount()));
            String breaks = String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount());
            SpannableStringBuilder textBullSpan = highlightAmount(fullsBta, breaks);
            depositNopayBasicCarPrice.setText(textBullSpan);
        }
        // The credit number comes from the response root, not from entry 0, and is written even
        // when the entry has no amount.
        sesameCreditNopayTv.setText(activity.getString(R.string.deposit_sesame_credit_score, String.valueOf(carListResp.getRemitDepositCreditNum())));
        if (carListResp.getUpgradeList().get(0).getCarTypeList() != null && carListResp.getUpgradeList().get(0).getCarTypeList().size() > 0) {
            String fullsBta = activity.getString(R.string.deposit_to_basic_car_list, String.valueOf(carListResp.getUpgradeList().get(0).getCarTypeList().size()));
            String breaks = String.valueOf(carListResp.getUpgradeList().get(0).getCarTypeList().size());
            SpannableStringBuilder sb = new SpannableStringBuilder(fullsBta);
            AndroidUtils.changeTextColorAndTypeFace(fullsBta, breaks, sb, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            nopayToBasicCarList.setText(sb);
        }
        GlideUtils.loadImage(activity, carListResp.getBasicImgNoPay(), depositNopayBasicCarlistIv, imagePlaceholder, imageError);
    }


    /**
     * Paid basic layout: pass state, visible refund button, the credit-number line and the car
     * count worded with deposit_pay_basic_car_list.
     */
    @SuppressLint("SetTextI18n")
    public final void showBasicPaidState() {
        depositNopayBasicLayout.setVisibility(View.GONE);
        depositPaidBasicLayout.setVisibility(View.VISIBLE);
        depositMianyaBasicLayout.setVisibility(View.GONE);
        depositRefundBasicLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(0).getUpgradeName())) {
            depositBasicPaidCarName.setText(carListResp.getUpgradeList().get(0).getUpgradeName());
        }
        if (carListResp.getUpgradeList().get(0).getDepositAmount() != null) {
            String fullsBta = activity.getString(R.string.deposit_car_price, String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount()));
            String breaks = String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount());
            SpannableStringBuilder textBullSpan = highlightAmount(fullsBta, breaks);
            depositBasicPaidCarPrice.setText(textBullSpan);
        }

        depositBasicPaidStateTv.setText(activity.getString(R.string.deposit_car_pass));

        // Shown unconditionally; onClick refuses the basic refund when the pro card is also in
        // status 1.
        depositBasicCarRefundBtn.setVisibility(View.VISIBLE);
        sesameCreditBasicPaidTv.setText(activity.getString(R.string.deposit_sesame_credit_score, String.valueOf(carListResp.getRemitDepositCreditNum())));
        if (carListResp.getUpgradeList().get(0).getCarTypeList() != null && carListResp.getUpgradeList().get(0).getCarTypeList().size() > 0) {
            String fullsBta = activity.getString(R.string.deposit_pay_basic_car_list, String.valueOf(carListResp.getUpgradeList().get(0).getCarTypeList().size()));
            String breaks = String.valueOf(carListResp.getUpgradeList().get(0).getCarTypeList().size());
            SpannableStringBuilder sb = new SpannableStringBuilder(fullsBta);
            AndroidUtils.changeTextColorAndTypeFace(fullsBta, breaks, sb, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            paidToBasicCarList.setText(sb);
        }
        // Loads getBasicImgNoPay, the same image as the unpaid basic layout.
        GlideUtils.loadImage(activity, carListResp.getBasicImgNoPay(), depositPaidBasicCarlistIv, imagePlaceholder, imageError);
    }

    /**
     * Basic refund layout for statuses 2, 3 and 4, with the same text choice as the pro refund
     * layout: 2 and 4 show the returning state, 3 the refunded state.
     */
    @SuppressLint("SetTextI18n")
    public final void showBasicRefundState() {
        depositNopayBasicLayout.setVisibility(View.GONE);
        depositPaidBasicLayout.setVisibility(View.GONE);
        depositMianyaBasicLayout.setVisibility(View.GONE);
        depositRefundBasicLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(0).getUpgradeName()))
            depositRefundBasicCarName.setText(carListResp.getUpgradeList().get(0).getUpgradeName());

        // Status 2 (refund under way) and status 4 (bank card being updated) share the returning
        // label and the refunding-money prefix.
        if (basicDepositStatus == 2 || basicDepositStatus == 4) {
            depositRefundBasicStateTv.setText(activity.getString(R.string.deposit_returning));
            if (carListResp.getUpgradeList().get(0).getDepositAmount() != null) {
                String fullsBta = activity.getString(R.string.deposit_refunding_money) + activity.getString(R.string.deposit_car_price, String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount()));
                String breaks = String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount());
                SpannableStringBuilder sb = highlightAmount(fullsBta, breaks);
                depositRefundBasicCarPrice.setText(sb);
            }
        } else if (basicDepositStatus == 3) {
            depositRefundBasicStateTv.setText(activity.getString(R.string.deposit_refund));
            if (carListResp.getUpgradeList().get(0).getDepositAmount() != null) {
                String fullsBta = activity.getString(R.string.deposit_refund_money) + activity.getString(R.string.deposit_car_price, String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount()));
                String breaks = String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount());
                SpannableStringBuilder sb = highlightAmount(fullsBta, breaks);
                depositRefundBasicCarPrice.setText(sb);
            }
        }
        // The auth reason is computed with the travel card included, so a basic card exempted only
        // by travel card still shows a reason here.
        if (!TextUtils.isEmpty(basicAuthStatusText(basicZhimaCredit, basicCompanyUser, basicTravelCard))) {
            sesameCreditBasicRefundTv.setVisibility(View.VISIBLE);
            sesameCreditBasicRefundTv.setText(basicAuthStatusText(basicZhimaCredit, basicCompanyUser, basicTravelCard));
        } else {
            sesameCreditBasicRefundTv.setVisibility(View.GONE);
        }


        // The prompt from entry 0 is shown when non-empty and hidden otherwise.
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(0).getPromptContent())) {
            depositBasicRefundTxtTip.setVisibility(View.VISIBLE);
            depositBasicRefundTxtTip.setText(carListResp.getUpgradeList().get(0).getPromptContent());
        } else {
            depositBasicRefundTxtTip.setVisibility(View.GONE);
        }
        // Status 4 offers the bank-card update, status 3 the cancel entry, and status 2 hides the
        // action row.
        if (basicDepositStatus == 4) {
            depositBasicCarRefundLayout.setVisibility(View.VISIBLE);
            deposit_refund_basic_cancel_layout.setVisibility(View.GONE);
            deposit_refund_basic_to_bank_layout.setVisibility(View.VISIBLE);

        } else if (basicDepositStatus == 3) {
            depositBasicCarRefundLayout.setVisibility(View.VISIBLE);
            deposit_refund_basic_cancel_layout.setVisibility(View.VISIBLE);
            deposit_refund_basic_to_bank_layout.setVisibility(View.GONE);
        } else {
            depositBasicCarRefundLayout.setVisibility(View.GONE);
        }
    }

    // 芝麻信用状态
    public void requestSesameCredit() {
        // Fetches the default car list on an IO thread and handles the result on the main thread.
        // Success opens SesameCreditActivity without reading the returned row, and failure shows a
        // message dialog.
        OrderApi2.getDefaultCarList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // The overlay goes up before the dialog is built and comes down in the
                        // dismiss listener, so both confirming and any other dismissal clear it.
                        dialog_layer.setVisibility(View.VISIBLE);
                        // Single-button dialog: confirm_ok labels the button, dalvivo_tips is the
                        // title, and the content is the message passed to onFailure.
                        new DarkDialog.Builder(activity)
                                .setMessage(ResourceUtils.getString(R.string.confirm_ok))
                                .setTitleVisible(true)
                                .setTitle(ResourceUtils.getString(R.string.dalvivo_tips))
                                .setCancelVisible(false)
                                .setContent(msg)
                                .setDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        dialog_layer.setVisibility(View.GONE);
                                    }
                                })
                                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog dialog) {
                                        // Dismissing fires the listener above, which hides the
                                        // overlay.
                                        dialog.dismiss();
                                    }
                                })
                                .build()
                                .show();
                    }

                    // Nothing happens on completion; navigation and error display are in onSuccess
                    // and onFailure.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(Object row) { //返回成功
                        Intent intent = new Intent(activity, SesameCreditActivity.class);
                        // The type is sent as the String "0", so reading it with getIntExtra would
                        // fall back to the default value.
                        intent.putExtra("type", "0");
                        activity.startActivity(intent);
                    }

                    // This variant, which carries empty data, forwards to the two-argument
                    // handler, so both failure paths show the same dialog.
                    @Override
                    public void onFailure(int code, String msg, Object emptyData) {
                        onFailure(code, msg);
                    }

                }));
    }

    /**
     * Basic counterpart of buildProAuthText. Zhima credit and company both 1 give the all-done
     * text, a line break and the price. After that come zhima alone, company alone and travel card
     * alone, each with the price appended, and none of them gives an empty string. Example:
     * zhimaCredit 0, companyUser 1 and travelCard 1 pick deposit_auth, since company is tested
     * before travel card.
     */
    public final SpannableStringBuilder buildBasicAuthText(int zhimaCredit, int companyUser, String amount, int travelCard) {
        String priceText = formatPrice(amount);
        String text;
        if (zhimaCredit == 1 && companyUser == 1) {
            text = activity.getString(R.string.deposit_auth_all_done) + "\n" + priceText;
        } else if (zhimaCredit == 1) {
            text = activity.getString(R.string.deposit_sesame_credit_done) + priceText;
        } else if (companyUser == 1) {
            text = activity.getString(R.string.deposit_auth) + priceText;
        } else if (travelCard == 1) {
            text = activity.getString(R.string.deposit_auth_travel) + priceText;
        } else {
            text = "";
        }
        SpannableStringBuilder spb = new SpannableStringBuilder(text);
        AndroidUtils.changeTextAndTypeFace(text, priceText, spb, R.style.style_778690_size_14,
                TypefaceHolder.fzLtChjw);
        return spb;
    }

    /**
     * Same order as buildBasicAuthText but without the price; an empty result hides the refund
     * layout's auth line.
     */
    public final String basicAuthStatusText(int zhimaCredit, int companyUser, int travelCard) {
        if (zhimaCredit == 1 && companyUser == 1) {
            return activity.getString(R.string.deposit_auth_all_done);
        } else if (zhimaCredit == 1) {
            return activity.getString(R.string.deposit_sesame_credit_done);
        } else if (companyUser == 1) {
            return activity.getString(R.string.deposit_auth);
        } else if (travelCard == 1) {
            return activity.getString(R.string.deposit_auth_travel);
        }
        return "";
    }

    /**
     * ButterKnife sends taps on every listed id to this one method; an id missing from this list
     * never reaches the switch, even if it has a case below.
     */
    @OnClick({R.id.deposit_detail_tv,
            R.id.nopay_to_pro_car_list,
            R.id.deposit_basic_nopay_car_commit_btn,
            R.id.deposit_basic_nopay_request_btn,
            R.id.paid_to_basic_car_list,
            R.id.deposit_basic_paid_car_refund_btn,
            R.id.deposit_basic_paid_request_btn,
            R.id.mianya_to_basic_car_list,
            R.id.deposit_basic_mianya_car_refund_btn,
            R.id.deposit_refund_basic_cancel_layout,
            R.id.deposit_refund_basic_cancel_btn,
            R.id.deposit_refund_basic_to_bank_btn,
            R.id.deposit_refund_basic_check_detail_layout,
            R.id.nopay_to_basic_car_list,
            R.id.deposit_pro_nopay_car_commit_btn,
            R.id.deposit_pro_paid_car_refund_btn,
            R.id.paid_to_pro_car_list,
            R.id.deposit_pro_mianya_car_refund_btn,
            R.id.mianya_to_pro_car_list,
            R.id.deposit_refund_pro_cancel_layout,
            R.id.deposit_refund_pro_cancel_btn,
            R.id.deposit_refund_pro_to_bank_btn,
            R.id.deposit_refund_pro_check_detail_layout,
            R.id.tv_Right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both request buttons report the current basic status and then start the credit
            // request; navigation happens only if that request succeeds.
            case R.id.deposit_basic_nopay_request_btn://用户点击我要免押
            case R.id.deposit_basic_paid_request_btn:
                ReportEvents.reportDepositNoPayClick(basicDepositStatus);
                requestSesameCredit();
                break;
            case R.id.deposit_basic_nopay_car_commit_btn://基本卡免押金 - 立即支付
                ReportEvents.reportDepositPayClick(1, basicDepositStatus);
                // The basic payment screen is opened with int type 3 and no pay id.
                startActivity2(new Intent(activity, PaySelectDialogActivity.class).putExtra("type", 3));//基本卡免押金
                break;
            case R.id.deposit_pro_nopay_car_commit_btn://升级车免押金 - 立即支付
                // Pro payment requires the basic card to be paid (status 1) or exempt by zhima
                // credit or company user; a travel card does not unlock it. Example: basic status
                // 0 with basicTravelCard 1 fails this test and shows deposit_pay_basic_tip.
                if (basicDepositStatus == 1 || basicZhimaCredit == 1 || basicCompanyUser == 1) {
                    ReportEvents.reportDepositPayClick(2, proDepositStatus);
                    Intent toPaysDepos = new Intent(activity, PaySelectDialogActivity.class);
                    // The pro payment carries entry 1's upgrade id under payid together with type
                    // 4.
                    toPaysDepos.putExtra("payid", carListResp.getUpgradeList().get(1).getUpgradeId());
                    toPaysDepos.putExtra("type", 4);
                    startActivity2(toPaysDepos);
                } else if (basicDepositStatus == 0) {
                    DialogUtil.ToastMessage(activity.getString(R.string.deposit_pay_basic_tip));
                } else if (basicDepositStatus == 2) {
                    DialogUtil.ToastMessage(activity.getString(R.string.deposit_pay_basic_tip2));
                } else {
                    // Any other basic status, including 3, 4 and -1, gets deposit_pay_basic_tip1.
                    DialogUtil.ToastMessage(activity.getString(R.string.deposit_pay_basic_tip1));
                }
                break;
            case R.id.paid_to_basic_car_list://已支付基本普通车免押金-去选车
            case R.id.mianya_to_basic_car_list://免押基本普通车免押金-去选车
            case R.id.nopay_to_basic_car_list://基本普通车免押金-去选车
                // Card index 1 marks the basic card in every report event here, and 2 the pro
                // card.
                ReportEvents.reportDepositCarListClick(1, basicDepositStatus);
                Intent carBasiList = new Intent(activity, DepositCarActivity.class);
                carBasiList.putExtra(Constants.BUNDLE_DATA, carListResp);
                // carTypeId is 1 here and 2 in the pro branch, matching the card index used in the
                // report events, and the whole response travels under BUNDLE_DATA.
                carBasiList.putExtra("carTypeId", 1);
                startActivity2(carBasiList);
                break;
            case R.id.paid_to_pro_car_list://已支付升级车免押金-去选车
            case R.id.mianya_to_pro_car_list://免押升级车免押金-去选车
            case R.id.nopay_to_pro_car_list://升级车免押金-去选车
                ReportEvents.reportDepositCarListClick(2, proDepositStatus);
                Intent carProList = new Intent(activity, DepositCarActivity.class);
                carProList.putExtra(Constants.BUNDLE_DATA, carListResp);
                carProList.putExtra("carTypeId", 2);
                startActivity2(carProList);
                break;
            case R.id.deposit_basic_paid_car_refund_btn://基本普通车立即退押金
            case R.id.deposit_basic_mianya_car_refund_btn:
                // When both cards are in status 1, the basic refund is refused with a toast and
                // returns before reporting. Example: basic 1 with pro 0 passes this check and
                // reports the click.
                if (basicDepositStatus == 1 && proDepositStatus == 1) { //基本普通车已支付/已免押 且 升级车已支付/已免押
                    DialogUtil.ToastMessage(activity.getString(R.string.deposit_return_fee_tip1));
                    return;
                }
                ReportEvents.reportDepositRefundClick(1, basicDepositStatus);
                break;
            case R.id.deposit_pro_paid_car_refund_btn://升级车立即退押金
            case R.id.deposit_pro_mianya_car_refund_btn:
                // Pro refund taps are reported with no status check.
                ReportEvents.reportDepositRefundClick(2, proDepositStatus);
                break;
            case R.id.deposit_refund_basic_to_bank_btn://退押金-更新默认银行卡
                ReportEvents.reportDepositToBankClick(1, basicDepositStatus);
                // Bank-card web form: the INPUT_CARD_INFOR URL gets payRefundId from entry 0's
                // refund id and Authorization from the stored user token. It is opened with
                // activity.startActivity rather than startActivity2.
                Intent intentBasicb = new Intent(activity, WebActivity.class);
                StringBuilder stringBasic = new StringBuilder();
                stringBasic.append(Constants.H5.INPUT_CARD_INFOR);
                stringBasic.append("?payRefundId=");
                stringBasic.append(carListResp.getUpgradeList().get(0).getRefundId());
                stringBasic.append("&Authorization=");
                stringBasic.append(AppPrefs.getUserToken());
                intentBasicb.putExtra("url", stringBasic.toString());
                activity.startActivity(intentBasicb);
                break;
            case R.id.deposit_refund_pro_to_bank_btn://退押金更新默认银行卡
                ReportEvents.reportDepositToBankClick(2, proDepositStatus);
                // Same web form for the pro card, using entry 1's refund id.
                Intent i = new Intent(activity, WebActivity.class);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(Constants.H5.INPUT_CARD_INFOR);
                stringBuilder.append("?payRefundId=");
                stringBuilder.append(carListResp.getUpgradeList().get(1).getRefundId());
                stringBuilder.append("&Authorization=");
                stringBuilder.append(AppPrefs.getUserToken());
                i.putExtra("url", stringBuilder.toString());
                activity.startActivity(i);
                break;
            case R.id.deposit_refund_basic_cancel_btn://基本卡取消退押金
            case R.id.deposit_refund_basic_cancel_layout:
                // The cancel button and the cancel layout share this branch and report the same
                // event.
                ReportEvents.reportDepositCancelRefundClick(1, basicDepositStatus);
                break;
            case R.id.deposit_refund_pro_cancel_btn://升级卡取消退押金
            case R.id.deposit_refund_pro_cancel_layout:
                ReportEvents.reportDepositCancelRefundClick(2, proDepositStatus);
                break;
            case R.id.deposit_refund_basic_check_detail_layout://退押金-查看明细
                ReportEvents.reportDepositCheckDetailClick(1, basicDepositStatus);
                // Both detail entries open DepositDatilsActivity with no extras, so the basic and
                // pro taps differ only in their report event.
                Intent baseDetail = new Intent(activity, DepositDatilsActivity.class);
                startActivity2(baseDetail);
                break;
            case R.id.deposit_refund_pro_check_detail_layout://退押金-查看明细
                ReportEvents.reportDepositCheckDetailClick(2, proDepositStatus);
                Intent proDetail = new Intent(activity, DepositDatilsActivity.class);
                startActivity2(proDetail);
                break;
            case R.id.deposit_detail_tv://押金明细
                ReportEvents.reportDepositDetailClick();
                startActivity2(new Intent(activity, DepositDatilsActivity.class));
                break;
            case R.id.tv_Right: //押金状态详情
                // The title bar's right action opens the deposit status page in WebActivity.
                Intent depositDetail = new Intent(activity, WebActivity.class);
                depositDetail.putExtra("url", Constants.H5.DEPOSIT_DETAIL);//押金状态说明
                startActivity2(depositDetail);
                break;
            default:
                break;
        }
    }
}
