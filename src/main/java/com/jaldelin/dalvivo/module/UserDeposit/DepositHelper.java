/*
 * Drives the deposit screen for two deposits: the basic deposit, read from entry 0 of the bean's
 * upgrade list, and the pro deposit, read from entry 1. The constructor copies each entry's status
 * and flag values into fields and binds the views. initViews then uses those fields to show one of
 * four mutually exclusive cards per deposit (nopay, paid, mianya, refund) and sets up the card
 * banner and the balance entry. Button taps report an event and then open another screen, start a
 * payment, or send a refund, cancel or authorization request through RxJava, with results handled
 * on the main thread. After a successful change the code calls activity.reqUpgradeList() to fetch
 * the list again. routerUrl and dialog_layer are state shared between the rendering code, the
 * click handler and the network callbacks.
 */
package com.jaldelin.dalvivo.module.UserDeposit;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UserDeposit.activity.DepositActivityNew;
import com.jaldelin.dalvivo.module.UserDeposit.activity.DepositCarActivity;
import com.jaldelin.dalvivo.module.UserDeposit.activity.DepositDatilsActivity;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositCarInfoListRespBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositCarListRespBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositDefundRespBean;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.helper.BaseHelper;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.SesameCreditActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import app.order.api.OrderApi;
import app.order.api.OrderApi2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.certification2.ReportEvents;

import app.common.TypefaceHolder;
import app.common.NewUserChecker;
import app.common.OnCompleteListener;
import app.common.AppPrefs;
import app.common.RentalEventReporter;

/**
 * Holds no list of its own: every render reads carListResp and the status and flag fields set in
 * the constructor, and all clicks go through the single onClick handler bound by ButterKnife.
 */
public class DepositHelper extends BaseHelper {
    /**
     * Overlay made visible just before each DarkDialog shown here and hidden again in that
     * dialog's dismiss listener, so it covers the screen exactly while a dialog is open.
     */
    @BindView(R.id.dialog_layer)
    public View dialog_layer;

    //标题
    @BindView(R.id.ll_TitleView)
    public View titleView;
    /**
     * Gets the deposit_h5 text in initViews, and its tv_Right id is in the click list, where a tap
     * opens the deposit detail web page.
     */
    @BindView(R.id.tv_Right)
    public TextView tvRight;
    @BindView(R.id.tv_Title)
    public TextView tvTitle;
    @BindView(R.id.img_Right)
    public ImageView imgRight;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;


    /**
     * Root layout of the screen; initViews paints its background color.
     */
    @BindView(R.id.activity_deposit_layout)
    public LinearLayout activityDepositLayout;

    /**
     * Forced visible in initViews, whatever the layout file declares.
     */
    @BindView(R.id.deposit_detail_layout)
    public LinearLayout depositDetailLayout;

    //主押金，未缴纳
    @BindView(R.id.deposit_basic_layout)
    public LinearLayout depositBasicLayout;
    /**
     * One of the four basic cards; each showBasic method makes its own card visible and sets the
     * other three to GONE.
     */
    @BindView(R.id.deposit_nopay_basic_layout)
    public LinearLayout depositNopayBasicLayout;
    @BindView(R.id.deposit_nopay_basic_title)
    public RelativeLayout depositNopayBasicTitle;
    @BindView(R.id.deposit_nopay_basic_state_tv)
    public TextView depositNopayBasicStateTv;
    @BindView(R.id.deposit_nopay_basic_car_name)
    public TextView depositNopayBasicCarName;
    @BindView(R.id.deposit_nopay_basic_car_price)
    public TextView depositNopayBasicCarPrice;
    /**
     * No field read uses this button, but its id is in the click list, where it triggers
     * authorizeSesameCredit.
     */
    @BindView(R.id.deposit_basic_nopay_request_btn)
    public TextView depositBasicNopayRequestBtn;
    @BindView(R.id.sesame_credit_nopay_tv)
    public TextView sesameCreditNopayTv;
    /**
     * Tapping this opens PaySelectDialogActivity with type 3 and no pay id.
     */
    @BindView(R.id.deposit_basic_nopay_car_commit_btn)
    public TextView depositBasicNopayCarCommitBtn;
    @BindView(R.id.deposit_nopay_basic_carlist_iv)
    public ImageView depositNopayBasicCarlistIv;
    /**
     * Shows the number of basic car types, styled by showBasicNopayLayout; a tap opens
     * DepositCarActivity with carTypeId 1.
     */
    @BindView(R.id.nopay_to_basic_car_list)
    public TextView nopayToBasicCarList;

    //主押金，已经缴纳
    @BindView(R.id.deposit_paid_basic_layout)
    public LinearLayout depositPaidBasicLayout;

    /**
     * Title row of the paid card; the rendering code never changes it.
     */
    @BindView(R.id.deposit_paid_basic_title)
    public RelativeLayout depositBasicTitle;
    @BindView(R.id.deposit_paid_basic_state_tv)
    public TextView depositBasicPaidStateTv;
    /**
     * Made visible by showBasicPaidLayout; a tap is refused with a toast when both deposits have
     * status 1, and otherwise sends refundUpgrade(1).
     */
    @BindView(R.id.deposit_basic_paid_car_refund_btn)
    public TextView depositBasicCarRefundBtn;
    @BindView(R.id.deposit_paid_basic_car_name)
    public TextView depositBasicPaidCarName;
    @BindView(R.id.sesame_credit_paid_tv)
    public TextView sesameCreditBasicPaidTv;
    @BindView(R.id.deposit_paid_basic_car_price)
    public TextView depositBasicPaidCarPrice;
    @BindView(R.id.paid_to_basic_car_list)
    public TextView paidToBasicCarList;
    @BindView(R.id.deposit_paid_basic_carlist_iv)
    public ImageView depositPaidBasicCarlistIv;
    /**
     * Visible only when basicStatusText returns a non-empty string, that is, when at least one
     * basic flag equals 1.
     */
    @BindView(R.id.sesame_credit_basic_refund_tv)
    public TextView sesameCreditBasicRefundTv;

    //主押金，退款
    @BindView(R.id.deposit_basic_car_refund_layout)
    public LinearLayout depositBasicCarRefundLayout;

    /**
     * Refund card of the basic deposit, used for statuses 2, 3 and 4.
     */
    @BindView(R.id.deposit_refund_basic_layout)
    public LinearLayout depositRefundBasicLayout;
    @BindView(R.id.deposit_refund_basic_state_tv)
    public TextView depositRefundBasicStateTv;
    @BindView(R.id.deposit_refund_basic_car_name)
    public TextView depositRefundBasicCarName;
    @BindView(R.id.deposit_refund_basic_car_price)
    public TextView depositRefundBasicCarPrice;
    @BindView(R.id.deposit_refund_basic_check_detail_layout)
    public LinearLayout depositRefundBasicCheckDetailLayout;
    /**
     * Holds the bank button; shown for status 4, and for status 3 only when entry 0 has a deposit
     * H5 URL.
     */
    @BindView(R.id.deposit_refund_basic_to_bank_layout)
    public LinearLayout deposit_refund_basic_to_bank_layout;
    /**
     * Declared as a TextView although named as a layout; its id is a click target that cancels the
     * basic refund.
     */
    @BindView(R.id.deposit_refund_basic_cancel_layout)
    public TextView deposit_refund_basic_cancel_layout;
    @BindView(R.id.deposit_refund_basic_to_bank_btn)
    public TextView depositRefundBasicToBankBtn;
    @BindView(R.id.deposit_refund_basic_cancel_btn)
    public TextView depositRefundBasicCancelBtn;
    /**
     * Shows entry 0's prompt content and is hidden when that content is empty.
     */
    @BindView(R.id.deposit_basic_refund_txt_tip)
    public TextView depositBasicRefundTxtTip;

    //主押金，减免押金
    @BindView(R.id.deposit_mianya_basic_layout)
    public LinearLayout depositMianyaBasicLayout;

    /**
     * Gets deposit_auth_state for status 0 and deposit_car_pass for status 1.
     */
    @BindView(R.id.deposit_mianya_basic_state_tv)
    public TypefaceTextView depositMianyaBasicStateTv;
    /**
     * Hidden for status 0; for status 1 it gets a refund label built from the deposit amount.
     */
    @BindView(R.id.deposit_basic_mianya_car_refund_btn)
    public TypefaceTextView depositBasicMianyaCarRefundBtn;
    @BindView(R.id.deposit_mianya_basic_car_name)
    public TypefaceTextView depositMianyaBasicCarName;
    @BindView(R.id.sesame_credit_mianya_tv)
    public TypefaceTextView sesameCreditMianyaTv;
    @BindView(R.id.mianya_to_basic_car_list)
    public TypefaceTextView mianyaToBasicCarList;
    @BindView(R.id.deposit_mianya_basic_carlist_iv)
    public ImageView depositMianyaBasicCarlistIv;

    //附加押金
    @BindView(R.id.deposit_pro_layout)
    public LinearLayout depositProLayout;

    //附加押金，未缴纳
    @BindView(R.id.deposit_nopay_pro_title)
    public RelativeLayout depositNopayProTitle;
    /**
     * Pro nopay card; the showPro methods switch it on and off against the other three pro cards,
     * just as on the basic side.
     */
    @BindView(R.id.deposit_nopay_pro_layout)
    public LinearLayout depositNopayProLayout;
    @BindView(R.id.deposit_pro_nopay_state_tv)
    public TextView depositProNopayStateTv;
    @BindView(R.id.deposit_pro_nopay_car_name)
    public TextView depositProNopayCarName;
    @BindView(R.id.deposit_pro_nopay_car_price)
    public TextView depositProNopayCarPrice;
    /**
     * Paying the pro deposit from here depends on the basic deposit's state; see the
     * deposit_pro_nopay_car_commit_btn case in onClick.
     */
    @BindView(R.id.deposit_pro_nopay_car_commit_btn)
    public TextView depositProNopayCarCommitBtn;
    @BindView(R.id.nopay_to_pro_car_list)
    public TextView nopayToProCarList;
    @BindView(R.id.deposit_nopay_pro_carlist_iv)
    public ImageView depositNopayProCarlistIv;

    //附加押金，已经缴纳
    @BindView(R.id.deposit_paid_pro_title)
    public RelativeLayout depositPaidProTitle;
    /**
     * Pro paid card, chosen when the pro status is 1 and none of the pro flags equals 1.
     */
    @BindView(R.id.deposit_paid_pro_layout)
    public LinearLayout depositPaidProLayout;
    @BindView(R.id.deposit_paid_pro_state_tv)
    public TextView depositPaidProStateTv;
    /**
     * Made visible by showProPaidLayout; a tap sends refundUpgrade(2) with no check of the basic
     * status.
     */
    @BindView(R.id.deposit_pro_paid_car_refund_btn)
    public TextView depositProPaidCarRefundBtn;
    @BindView(R.id.deposit_paid_pro_car_name)
    public TextView depositPaidProCarName;
    @BindView(R.id.paid_sesame_credit_pro_tv)
    public TextView sesameCreditPaidProTv;
    @BindView(R.id.deposit_pro_paid_car_price)
    public TextView depositProPaidCarPrice;
    @BindView(R.id.paid_to_pro_car_list)
    public TextView paidToProCarList;
    @BindView(R.id.deposit_paid_pro_carlist_iv)
    public ImageView depositPaidProCarlistIv;


    //附加押金，退款
    @BindView(R.id.deposit_pro_car_refund_layout)
    public LinearLayout depositProCarRefundLayout;

    /**
     * Pro refund card, used for pro statuses 2, 3 and 4.
     */
    @BindView(R.id.deposit_refund_pro_layout)
    public LinearLayout depositRefundProLayout;
    @BindView(R.id.deposit_refund_pro_title)
    public RelativeLayout depositRefundProTitle;
    @BindView(R.id.deposit_refund_pro_state_tv)
    public TextView depositRefundProStateTv;
    @BindView(R.id.deposit_refund_pro_car_name)
    public TextView depositRefundProCarName;
    @BindView(R.id.deposit_refund_pro_car_price)
    public TextView depositRefundProCarPrice;
    @BindView(R.id.sesame_credit_pro_refund_tv)
    public TextView sesameCreditProRefundTv;
    /**
     * Gets entry 1's prompt content; it is hidden only when that content is empty.
     */
    @BindView(R.id.deposit_pro_refund_txt_tip)
    public TextView depositProRefundTxtTip;
    @BindView(R.id.deposit_refund_pro_check_detail_layout)
    public LinearLayout depositRefundProCheckDetailLayout;

    /**
     * Shown only for pro status 4; the pro side has no H5 URL variant.
     */
    @BindView(R.id.deposit_refund_pro_to_bank_layout)
    public LinearLayout deposit_refund_pro_to_bank_layout;
    @BindView(R.id.deposit_refund_pro_cancel_layout)
    public TextView deposit_refund_pro_cancel_layout;
    @BindView(R.id.deposit_refund_pro_to_bank_btn)
    public TextView depositRefundProToBankBtn;
    @BindView(R.id.deposit_refund_pro_cancel_btn)
    public TextView depositRefundProCancelBtn;

    //附加押金，减免
    @BindView(R.id.deposit_mianya_pro_title)
    public RelativeLayout depositMianyaProTitle;
    /**
     * Pro mianya card, chosen when the pro status is 0 or 1 and at least one of the pro company,
     * credit score or balance flags equals 1.
     */
    @BindView(R.id.deposit_mianya_pro_layout)
    public LinearLayout depositMianyaProLayout;
    @BindView(R.id.deposit_mianya_pro_state_tv)
    public TypefaceTextView depositMianyaProStateTv;
    @BindView(R.id.deposit_pro_mianya_car_refund_btn)
    public TypefaceTextView depositProMianyaCarRefundBtn;
    @BindView(R.id.deposit_mianya_pro_car_name)
    public TypefaceTextView depositMianyaProCarName;
    @BindView(R.id.sesame_credit_mianya_pro_tv)
    public TypefaceTextView sesameCreditMianyaProTv;
    @BindView(R.id.mianya_to_pro_car_list)
    public TypefaceTextView mianyaToProCarList;
    @BindView(R.id.deposit_mianya_pro_carlist_iv)
    public ImageView depositMianyaProCarlistIv;

    /**
     * Status copied from entry 0, and -1 when entry 0 is missing. updateBasicLayout maps 0 and 1
     * to the nopay, paid or mianya card, maps 2 to 4 to the refund card, and hides the whole basic
     * section for any other value. onClick also reads it to pick toasts and to gate pro payment.
     */
    public int basicDepositStatus = -1;
    /**
     * Status copied from entry 1, and -1 when entry 1 is missing. Beyond choosing the pro card,
     * onClick checks it to block the basic refund when both statuses are 1.
     */
    public int proDepositStatus = -1;
    // 芝麻信用
    public int basicZhimaCredit = 0;
    // 附加押金芝麻信用
    public int proZhimaCredit = 0;
    // 企业认证
    public int basicCompanyUser = 0;
    // 附加押金企业认证
    public int proCompanyUser = 0;
    // 信用分
    public int proCreditScore = 0;
    // 押金兑换旅游卡
    public int basicTravelCard = 0;
    // 押金转余额
    public int basicDepositToBalance = 0;
    /**
     * Balance flag copied from entry 1. Like every flag here, only the value 1 counts as set.
     */
    public int proDepositToBalance = 0;
    /**
     * Host screen, used for strings, for starting screens, for the progress dialog, for lifecycle
     * checks and for reqUpgradeList refetches.
     */
    public DepositActivityNew activity;
    /**
     * The constructor copes with a null bean, but initViews and every show method call into it, so
     * a non-null bean is needed before rendering.
     */
    public DepositCarListRespBean carListResp;
    /**
     * Passed with placeholderImageRes to every car list image load.
     */
    public int errorImageRes = -1;
    public int placeholderImageRes = -1;
    /**
     * Balance entry. updateCardBanner changes its visibility only in the cases where the banner is
     * hidden; a tap opens UserWalletActivity_.
     */
    @BindView(R.id.sl_1)
    public View sl1;//余额
    /**
     * Banner container, visible only when the banner has a non-empty image URL.
     */
    @BindView(R.id.sl_2)
    public LinearLayout sl2;//用户卡横幅
    @BindView(R.id.iv_image)
    public ImageView iv_image;
    @BindView(R.id.iv_image_cxk)
    public ImageView ivImageCxk;
    /**
     * Target for banner taps. It is set only from a non-empty banner router URL and is otherwise
     * left unchanged, so while it stays empty, taps on the banner do nothing.
     */
    public String routerUrl;

    /**
     * Each block is guarded by list size and a null check on the entry. For example, a list with
     * one entry sets only the basic fields, leaves proDepositStatus at -1, and updateProLayout
     * then hides all four pro cards.
     */
    public DepositHelper(DepositActivityNew activity, View rootView, DepositCarListRespBean bean) {
        super(activity);
        this.activity = activity;
        this.carListResp = bean;
        if (null != carListResp && null != carListResp.getUpgradeList() && carListResp.getUpgradeList().size() > 0
                && null != carListResp.getUpgradeList().get(0)) {
            basicDepositStatus = carListResp.getUpgradeList().get(0).getDepositStatus();
            basicZhimaCredit = carListResp.getUpgradeList().get(0).getZhimaCredit();
            basicCompanyUser = carListResp.getUpgradeList().get(0).getCompanyUser();
            basicTravelCard = carListResp.getUpgradeList().get(0).getTravelCard();
            basicDepositToBalance = carListResp.getUpgradeList().get(0).getDepositToBalance();
        }
        // The pro side reads getCreditScorePro instead of the zhima credit flag and has no travel
        // card flag.
        if (null != carListResp && null != carListResp.getUpgradeList() && carListResp.getUpgradeList().size() > 1
                && null != carListResp.getUpgradeList().get(1)) {

            proDepositStatus = carListResp.getUpgradeList().get(1).getDepositStatus();
            proZhimaCredit = carListResp.getUpgradeList().get(1).getZhimaCredit();
            proCompanyUser = carListResp.getUpgradeList().get(1).getCompanyUser();
            proCreditScore = carListResp.getUpgradeList().get(1).getCreditScorePro();
            proDepositToBalance = carListResp.getUpgradeList().get(1).getDepositToBalance();
        }
        // Binding must happen before initViews, because initViews and the layout methods it calls
        // write to the bound view fields.
        ButterKnife.bind(this, rootView);
        initViews();
    }

    /**
     * Renders the basic side, then the pro side, then the banner; each step reads only carListResp
     * and the constructor's fields, so the order between them does not matter.
     */
    public final void initViews() {
        activityDepositLayout.setBackgroundColor(ResourceUtils.getColor(R.color.nEEF3F1));
        titleView.setVisibility(View.VISIBLE);
        tvRight.setText(activity.getString(R.string.deposit_h5));
        tvTitle.setText(activity.getString(R.string.str_deposit_new));
        depositDetailLayout.setVisibility(View.VISIBLE);
        updateBasicLayout();
        updateProLayout();
        updateCardBanner();
    }

    /**
     * Three cases: a banner with an image URL is shown and loaded; a banner without one is hidden
     * and the balance entry is decided instead; no banner at all also hides it and decides the
     * balance entry. The router URL is stored whenever present, even if the image is missing.
     */
    public final void updateCardBanner() {
        if (carListResp.getUocUserCardBanner() != null) {
            if (!TextUtils.isEmpty(carListResp.getUocUserCardBanner().getImgUrl())) {
                // The show event is tracked only when the banner goes from hidden to visible, so
                // calling this again on a visible banner does not report it twice.
                if (sl2.getVisibility() != View.VISIBLE) {
                    sl2.setVisibility(View.VISIBLE);
                    RentalEventReporter.getInstance().trackDepositTravelCardShow(carListResp.getUocUserCardBanner().getType());
                }

                GlideUtils.loadImage(activity, carListResp.getUocUserCardBanner().getImgUrl(), ivImageCxk);
            } else {
                sl2.setVisibility(View.GONE);
                updateSl1Visibility();
            }
            if (!TextUtils.isEmpty(carListResp.getUocUserCardBanner().getRouterUrl())) {
                routerUrl = carListResp.getUocUserCardBanner().getRouterUrl();
            }
        } else {
            sl2.setVisibility(View.GONE);
            updateSl1Visibility();
        }
    }

    // 查询结果为0时隐藏余额入口，否则显示
    public final void updateSl1Visibility() {
        // Users who are not new have the balance entry hidden right away. For new users the status
        // is requested, and the callback shows or hides the entry. Each visibility change first
        // checks that the activity is attached, not finishing and not destroyed, because the
        // callback can arrive after the screen has closed.
        if (NewUserChecker.isNewUser()) {
            NewUserChecker.requestNewUserStatus(new OnCompleteListener() {
                @Override
                public void onComplete(int result) {
                    // A result of 0 hides the balance entry; any other result shows it.
                    if (result == 0) {
                        if (activity.isAttached() && !activity.isFinishing() && !activity.isDestroyed()) {
                            sl1.setVisibility(View.GONE);
                        }
                    } else if (activity.isAttached() && !activity.isFinishing() && !activity.isDestroyed()) {
                        sl1.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else if (activity.isAttached() && !activity.isFinishing() && !activity.isDestroyed()) {
            sl1.setVisibility(View.GONE);
        }
    }

    public final void releaseResources() {
    }

    /**
     * Applies the style_size_24 text appearance to the first occurrence of content inside all.
     * Example: all is "Deposit 299" and content is "299", so indexOf gives 8 and the span covers 8
     * to 11. Callers build all by formatting content into a string resource, so content is
     * expected to occur in it.
     */
    public final SpannableStringBuilder highlightPrice(String all, String content) {
        SpannableStringBuilder strContent = new SpannableStringBuilder(all);
        TextAppearanceSpan style = new TextAppearanceSpan(activity, R.style.style_size_24);
        int startIndex = all.indexOf(content);
        strContent.setSpan(style, startIndex,
                startIndex == -1 ? 0 : (startIndex + content.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return strContent;
    }

    /**
     * Formats the price through the deposit_price_value string resource.
     */
    public final String formatPrice(String price) {
        return activity.getString(R.string.deposit_price_value, price);
    }

    /**
     * Picks one label: the first matching flag in the order zhima and company together, then
     * zhima, company, balance, travel card. Only the combined case puts the amount on a new line.
     * Example: zhimaCredit 0, companyUser 1, travelCard 1 gives deposit_auth followed by the
     * amount, and the travel card is ignored. When no flag equals 1, the text is empty.
     */
    public final SpannableStringBuilder buildBasicStatusText(int zhimaCredit, int companyUser, String depositAmount, int travelCard, int depositToBalance) {
        String depositAmountStr = formatPrice(depositAmount);
        String resultStr = "";
        if (zhimaCredit == 1 && companyUser == 1) {
            resultStr = activity.getString(R.string.deposit_auth_all_done) + "\n" + depositAmountStr;
        } else if (zhimaCredit == 1) {
            resultStr = activity.getString(R.string.deposit_sesame_credit_done) + depositAmountStr;
        } else if (companyUser == 1) {
            resultStr = activity.getString(R.string.deposit_auth) + depositAmountStr;
        } else if (depositToBalance == 1) {
            resultStr = activity.getString(R.string.deposit_auth_travel1) + depositAmountStr;
        } else if (travelCard == 1) {
            resultStr = activity.getString(R.string.deposit_auth_travel) + depositAmountStr;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(resultStr);
        // Passes the full text and the formatted amount to AndroidUtils.changeTextAndTypeFace with
        // a text style and the fzLtChjw typeface, so the amount part is styled apart from the
        // label.
        AndroidUtils.changeTextAndTypeFace(resultStr, depositAmountStr, builder, R.style.style_778690_size_14, TypefaceHolder.fzLtChjw);
        return builder;
    }

    /**
     * Same priority as buildBasicStatusText but without the amount. An empty result means no flag
     * equals 1, and showBasicRefundLayout uses that to hide its label.
     */
    public final String basicStatusText(int zhimaCredit, int companyUser, int travelCard, int depositToBalance) {
        String resultStr = "";
        if (zhimaCredit == 1 && companyUser == 1) {
            resultStr = activity.getString(R.string.deposit_auth_all_done);
        } else if (zhimaCredit == 1) {
            resultStr = activity.getString(R.string.deposit_sesame_credit_done);
        } else if (companyUser == 1) {
            resultStr = activity.getString(R.string.deposit_auth);
        } else if (depositToBalance == 1) {
            resultStr = activity.getString(R.string.deposit_auth_travel1);
        } else if (travelCard == 1) {
            resultStr = activity.getString(R.string.deposit_auth_travel);
        }
        return resultStr;
    }

    /**
     * Pro version of buildBasicStatusText: creditScore takes the place of the zhima flag, there is
     * no travel card branch, and only creditScore together with companyUser puts the amount on a
     * new line.
     */
    public final SpannableStringBuilder buildProStatusText(int creditScore, int companyUser, String depositAmount, int depositToBalance) {
        String depositAmountStr = formatPrice(depositAmount);
        String resultStr = "";
        if (creditScore == 1 && companyUser == 1) {
            resultStr = activity.getString(R.string.deposit_pro_auth_all_done) + "\n" + depositAmountStr;
        } else if (creditScore == 1) {
            resultStr = activity.getString(R.string.deposit_credit_score_auth) + depositAmountStr;
        } else if (companyUser == 1) {
            resultStr = activity.getString(R.string.deposit_auth) + depositAmountStr;
        } else if (depositToBalance == 1) {
            resultStr = activity.getString(R.string.deposit_auth_travel1) + depositAmountStr;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(resultStr);
        AndroidUtils.changeTextAndTypeFace(resultStr, depositAmountStr, builder, R.style.style_778690_size_14, TypefaceHolder.fzLtChjw);
        return builder;
    }

    /**
     * Returns the pro label without the amount, in the same order as buildProStatusText, or an
     * empty string when no flag equals 1.
     */
    public final String proStatusText(int creditScore, int companyUser, int depositToBalance) {
        String resultStr = "";
        if (creditScore == 1 && companyUser == 1) {
            resultStr = activity.getString(R.string.deposit_pro_auth_all_done);
        } else if (creditScore == 1) {
            resultStr = activity.getString(R.string.deposit_credit_score_auth);
        } else if (companyUser == 1) {
            resultStr = activity.getString(R.string.deposit_auth);
        } else if (depositToBalance == 1) {
            resultStr = activity.getString(R.string.deposit_auth_travel1);
        }
        return resultStr;
    }

    public final void refreshUpgradeStatus() {
    }


    /**
     * A missing entry 0 hides only the four basic cards, while an unknown status hides the whole
     * basic section. Example: status 1 with basicCompanyUser 1 shows the mianya card; status 1
     * with all flags 0 shows the paid card.
     */
    public final void updateBasicLayout() {
        if (null == carListResp.getUpgradeList() || carListResp.getUpgradeList().size() == 0
                || null == carListResp.getUpgradeList().get(0)) {
            depositNopayBasicLayout.setVisibility(View.GONE);
            depositPaidBasicLayout.setVisibility(View.GONE);
            depositMianyaBasicLayout.setVisibility(View.GONE);
            depositRefundBasicLayout.setVisibility(View.GONE);
        } else {
            switch (basicDepositStatus) {
                // 待缴纳
                case 0:
                    // Any one of the four basic flags is enough to show the mianya card instead of
                    // the nopay card.
                    if (basicZhimaCredit == 1
                            || basicCompanyUser == 1 || basicTravelCard == 1
                            || basicDepositToBalance == 1) {
                        showBasicMianyaLayout();
                    } else {
                        showBasicNopayLayout();
                    }
                    break;
                // 已缴纳
                case 1:
                    if (basicZhimaCredit == 1
                            || basicCompanyUser == 1 || basicTravelCard == 1
                            || basicDepositToBalance == 1) {
                        showBasicMianyaLayout();
                    } else {
                        showBasicPaidLayout();
                    }
                    break;
                // Statuses 2, 3 and 4 share one card; showBasicRefundLayout tells them apart.
                case 2:
                case 3:
                case 4:
                    showBasicRefundLayout();
                    break;
                default:
                    depositBasicLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * The pro card choice ignores any travel card flag and uses only the company, credit score and
     * balance flags.
     */
    public final void updateProLayout() {
        if (null == carListResp.getUpgradeList() || carListResp.getUpgradeList().size() <= 1
                || (carListResp.getUpgradeList().size() > 1 && null == carListResp.getUpgradeList().get(1))) {
            depositNopayProLayout.setVisibility(View.GONE);
            depositPaidProLayout.setVisibility(View.GONE);
            depositMianyaProLayout.setVisibility(View.GONE);
            depositRefundProLayout.setVisibility(View.GONE);
        } else {
            // Status 0 uses the same flag test as status 1, so with any flag set, both unpaid and
            // paid pro deposits show the mianya card.
            switch (proDepositStatus) {
                case 0:
                    if (proCompanyUser == 1
                            || proCreditScore == 1 || proDepositToBalance == 1) {
                        showProMianyaLayout();
                    } else {
                        showProNopayLayout();
                    }
                    break;
                // 已缴纳
                case 1:
                    if (proCompanyUser == 1
                            || proCreditScore == 1 || proDepositToBalance == 1) {
                        showProMianyaLayout();
                    } else {
                        showProPaidLayout();
                    }
                    break;
                // 处理中
                case 2:
                    showProRefundLayout();
                    break;
                // 同意
                case 3:
                    showProRefundLayout();

                    break;
                // 退款成功
                case 4:
                    showProRefundLayout();
                    break;
                default:
                    depositProLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Entry 0 is known to be non-null here because updateBasicLayout checks it first. The name,
     * price and car count are written only when present; otherwise the layout keeps its earlier
     * text.
     */
    public final void showBasicNopayLayout() {
        depositNopayBasicLayout.setVisibility(View.VISIBLE);
        depositPaidBasicLayout.setVisibility(View.GONE);
        depositMianyaBasicLayout.setVisibility(View.GONE);
        depositRefundBasicLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(0).getUpgradeName())) {
            depositNopayBasicCarName.setText(carListResp.getUpgradeList().get(0).getUpgradeName());
        }
        // The amount is formatted into deposit_car_price, and then the bare amount inside it is
        // highlighted. Example: amount 299 gives the string from deposit_car_price, with "299" in
        // the larger style.
        if (carListResp.getUpgradeList().get(0).getDepositAmount() != null) {
            String basicMianyaDepositAmountStr = activity.getString(R.string.deposit_car_price, String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount()));
            String basicMianyaDepositAmount = String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount());
            depositNopayBasicCarPrice.setText(highlightPrice(basicMianyaDepositAmountStr, basicMianyaDepositAmount));
        }
        // An empty car type list leaves the old text. Otherwise the count is formatted into
        // deposit_to_basic_car_list, and that number alone gets the n14DB4D color and the
        // markBlackItalic typeface.
        if (carListResp.getUpgradeList().get(0).getCarTypeList() != null && carListResp.getUpgradeList().get(0).getCarTypeList().size() > 0) {
            String basicMianyaCarList = activity.getString(R.string.deposit_to_basic_car_list, String.valueOf(carListResp.getUpgradeList().get(0).getCarTypeList().size()));
            String basicNopayCarList = String.valueOf(carListResp.getUpgradeList().get(0).getCarTypeList().size());
            SpannableStringBuilder builder = new SpannableStringBuilder(basicMianyaCarList);
            AndroidUtils.changeTextColorAndTypeFace(basicMianyaCarList, basicNopayCarList, builder, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            nopayToBasicCarList.setText(builder);
        }
        // The nopay card loads the bean's basic image for the unpaid state.
        GlideUtils.loadImage(activity, carListResp.getBasicImgNoPay(), depositNopayBasicCarlistIv, placeholderImageRes, errorImageRes);
    }


    /**
     * Besides the name and price, sets the pass text, shows the refund button, and fills the
     * credit line from the bean's top-level getRemitDepositCreditNum rather than from entry 0.
     */
    @SuppressLint("SetTextI18n")
    public final void showBasicPaidLayout() {
        depositNopayBasicLayout.setVisibility(View.GONE);
        depositPaidBasicLayout.setVisibility(View.VISIBLE);
        depositMianyaBasicLayout.setVisibility(View.GONE);
        depositRefundBasicLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(0).getUpgradeName())) {
            depositBasicPaidCarName.setText(carListResp.getUpgradeList().get(0).getUpgradeName());
        }
        if (carListResp.getUpgradeList().get(0).getDepositAmount() != null) {
            String paidDepositAmountStr = activity.getString(R.string.deposit_car_price, String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount()));
            String paidDepositAmount = String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount());
            depositBasicPaidCarPrice.setText(highlightPrice(paidDepositAmountStr, paidDepositAmount));
        }
        depositBasicPaidStateTv.setText(activity.getString(R.string.deposit_car_pass));
        depositBasicCarRefundBtn.setVisibility(View.VISIBLE);
        sesameCreditBasicPaidTv.setText(activity.getString(R.string.deposit_sesame_credit_score, String.valueOf(carListResp.getRemitDepositCreditNum())));
        if (carListResp.getUpgradeList().get(0).getCarTypeList() != null && carListResp.getUpgradeList().get(0).getCarTypeList().size() > 0) {
            // The paid and mianya cards use deposit_pay_basic_car_list, while the nopay card uses
            // deposit_to_basic_car_list.
            String basicPaidCarList = activity.getString(R.string.deposit_pay_basic_car_list,
                    String.valueOf(carListResp.getUpgradeList().get(0).getCarTypeList().size()));
            String basicCarList = String.valueOf(carListResp.getUpgradeList().get(0).getCarTypeList().size());
            SpannableStringBuilder builder = new SpannableStringBuilder(basicPaidCarList);
            AndroidUtils.changeTextColorAndTypeFace(basicPaidCarList, basicCarList, builder, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            paidToBasicCarList.setText(builder);
        }
        // The paid card also loads getBasicImgNoPay; only the mianya card uses getBasicImgPay.
        GlideUtils.loadImage(activity, carListResp.getBasicImgNoPay(), depositPaidBasicCarlistIv, placeholderImageRes, errorImageRes);
    }

    /**
     * Reached only for status 0 or 1, so one of the two branches always runs.
     */
    public final void showBasicMianyaLayout() {
        depositNopayBasicLayout.setVisibility(View.GONE);
        depositPaidBasicLayout.setVisibility(View.GONE);
        depositMianyaBasicLayout.setVisibility(View.VISIBLE);
        depositRefundBasicLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(0).getUpgradeName())) {
            depositMianyaBasicCarName.setText(carListResp.getUpgradeList().get(0).getUpgradeName());
        }
        if (basicDepositStatus == 0) {
            depositMianyaBasicStateTv.setText(activity.getString(R.string.deposit_auth_state));
            depositBasicMianyaCarRefundBtn.setVisibility(View.GONE);
            // Without an amount the credit line is not written. With one it gets the styled label
            // plus amount from buildBasicStatusText.
            if (carListResp.getUpgradeList().get(0).getDepositAmount() != null) {
                String basicMianyaDepositAmount = String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount());
                sesameCreditMianyaTv.setText(buildBasicStatusText(basicZhimaCredit, basicCompanyUser, basicMianyaDepositAmount, basicTravelCard, basicDepositToBalance));
            }
        } else if (basicDepositStatus == 1) {
            depositMianyaBasicStateTv.setText(activity.getString(R.string.deposit_car_pass));
            // The refund button is shown only when the amount is known; with a null amount, its
            // visibility is left as it was.
            if (carListResp.getUpgradeList().get(0).getDepositAmount() != null) {
                String basicMianyaRefundDeposit = activity.getString(R.string.deposit_car_basic_refund, String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount()));
                depositBasicMianyaCarRefundBtn.setText(basicMianyaRefundDeposit);
                depositBasicMianyaCarRefundBtn.setVisibility(View.VISIBLE);
            }
            // For status 1 the line shows only the label, with no amount.
            sesameCreditMianyaTv.setText(basicStatusText(basicZhimaCredit, basicCompanyUser, basicTravelCard, basicDepositToBalance));
        }
        if (carListResp.getUpgradeList().get(0).getCarTypeList() != null && carListResp.getUpgradeList().get(0).getCarTypeList().size() > 0) {
            String basicMianyaCarList = activity.getString(R.string.deposit_pay_basic_car_list, String.valueOf(carListResp.getUpgradeList().get(0).getCarTypeList().size()));
            String basicCarList = String.valueOf(carListResp.getUpgradeList().get(0).getCarTypeList().size());
            SpannableStringBuilder builder = new SpannableStringBuilder(basicMianyaCarList);
            AndroidUtils.changeTextColorAndTypeFace(basicMianyaCarList, basicCarList, builder, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            mianyaToBasicCarList.setText(builder);
        }
        GlideUtils.loadImage(activity, carListResp.getBasicImgPay(), depositMianyaBasicCarlistIv, placeholderImageRes, errorImageRes);
    }

    /**
     * Statuses 2 and 4 share the returning state and the refunding-money label; status 3 uses the
     * refund state and the refund-money label. Each label has the formatted amount appended, and
     * that amount is highlighted.
     */
    @SuppressLint("SetTextI18n")
    public final void showBasicRefundLayout() {
        depositNopayBasicLayout.setVisibility(View.GONE);
        depositPaidBasicLayout.setVisibility(View.GONE);
        depositMianyaBasicLayout.setVisibility(View.GONE);
        depositRefundBasicLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(0).getUpgradeName())) {
            depositRefundBasicCarName.setText(carListResp.getUpgradeList().get(0).getUpgradeName());
        }
        if (basicDepositStatus == 2 || basicDepositStatus == 4) {
            depositRefundBasicStateTv.setText(activity.getString(R.string.deposit_returning));
            if (carListResp.getUpgradeList().get(0).getDepositAmount() != null) {
                String basicRefundDepositAmountStr = activity.getString(R.string.deposit_refunding_money) + activity.getString(R.string.deposit_car_price,
                        String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount()));
                String basicRefundDepositAmount = String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount());
                depositRefundBasicCarPrice.setText(highlightPrice(basicRefundDepositAmountStr, basicRefundDepositAmount));
            }
        } else if (basicDepositStatus == 3) {
            depositRefundBasicStateTv.setText(activity.getString(R.string.deposit_refund));
            if (carListResp.getUpgradeList().get(0).getDepositAmount() != null) {
                String basicRefundDepositAmountStr = activity.getString(R.string.deposit_refund_money) + activity.getString(R.string.deposit_car_price,
                        String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount()));
                String basicRefundDepositAmount = String.valueOf(carListResp.getUpgradeList().get(0).getDepositAmount());
                depositRefundBasicCarPrice.setText(highlightPrice(basicRefundDepositAmountStr, basicRefundDepositAmount));
            }
        }

        // basicStatusText is called twice with the same fields, so both calls return the same
        // text.
        if (!TextUtils.isEmpty(basicStatusText(basicZhimaCredit, basicCompanyUser, basicTravelCard, basicDepositToBalance))) {
            sesameCreditBasicRefundTv.setVisibility(View.VISIBLE);
            sesameCreditBasicRefundTv.setText(basicStatusText(basicZhimaCredit, basicCompanyUser, basicTravelCard, basicDepositToBalance));
        } else {
            sesameCreditBasicRefundTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(0).getPromptContent())) {
            depositBasicRefundTxtTip.setVisibility(View.VISIBLE);
            depositBasicRefundTxtTip.setText(carListResp.getUpgradeList().get(0).getPromptContent());
        } else {
            depositBasicRefundTxtTip.setVisibility(View.GONE);
        }
        // Status 4 shows the action row with only the bank button, using the
        // deposit_car_basic_to_bank text and the deposit_refund background.
        if (basicDepositStatus == 4) {
            depositBasicCarRefundLayout.setVisibility(View.VISIBLE);
            deposit_refund_basic_cancel_layout.setVisibility(View.GONE);
            deposit_refund_basic_to_bank_layout.setVisibility(View.VISIBLE);
            depositRefundBasicToBankBtn.setText(ResourceUtils.getString(R.string.deposit_car_basic_to_bank));
            depositRefundBasicToBankBtn.setBackgroundResource(R.drawable.deposit_refund);
        } else if (basicDepositStatus == 3) {
            if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(0).getDepositH5Url())) {
                deposit_refund_basic_to_bank_layout.setVisibility(View.VISIBLE);
                depositRefundBasicToBankBtn.setText(carListResp.getUpgradeList().get(0).getRightButton());
                depositRefundBasicToBankBtn.setBackgroundResource(R.drawable.deposit_pay);
            } else {
                depositBasicCarRefundLayout.setVisibility(View.VISIBLE);
                deposit_refund_basic_cancel_layout.setVisibility(View.VISIBLE);
                deposit_refund_basic_to_bank_layout.setVisibility(View.GONE);
            }
        } else {
            depositBasicCarRefundLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The car count here is only null-checked, so an empty list still writes a count of 0, unlike
     * on the basic side.
     */
    public final void showProNopayLayout() {
        depositNopayProLayout.setVisibility(View.VISIBLE);
        depositMianyaProLayout.setVisibility(View.GONE);
        depositPaidProLayout.setVisibility(View.GONE);
        depositRefundProLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(1).getUpgradeName())) {
            depositProNopayCarName.setText(carListResp.getUpgradeList().get(1).getUpgradeName());
        }
        if (carListResp.getUpgradeList().get(1).getDepositAmount() != null) {
            String basicDepositAmountStr = activity.getString(R.string.deposit_car_price, String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount()));
            String basicDepositAmount = String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount());
            depositProNopayCarPrice.setText(highlightPrice(basicDepositAmountStr, basicDepositAmount));
        }
        if (carListResp.getUpgradeList().get(1).getCarTypeList() != null) {
            String proCarListNopayCarList = activity.getString(R.string.deposit_to_basic_car_list,
                    String.valueOf(carListResp.getUpgradeList().get(1).getCarTypeList().size()));
            String proNopayCarList = String.valueOf(carListResp.getUpgradeList().get(1).getCarTypeList().size());
            SpannableStringBuilder builder = new SpannableStringBuilder(proCarListNopayCarList);
            AndroidUtils.changeTextColorAndTypeFace(proCarListNopayCarList, proNopayCarList, builder, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            nopayToProCarList.setText(builder);
        }
        // The pro nopay and pro paid cards both load getProImgNoPay; the pro mianya card loads
        // getProImgPay.
        GlideUtils.loadImage(activity, carListResp.getProImgNoPay(), depositNopayProCarlistIv, placeholderImageRes, errorImageRes);
    }

    /**
     * Unlike the basic paid card, this card has no credit score line.
     */
    @SuppressLint("SetTextI18n")
    public final void showProPaidLayout() {
        depositNopayProLayout.setVisibility(View.GONE);
        depositPaidProLayout.setVisibility(View.VISIBLE);
        depositMianyaProLayout.setVisibility(View.GONE);
        depositRefundProLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(1).getUpgradeName())) {
            depositPaidProCarName.setText(carListResp.getUpgradeList().get(1).getUpgradeName());
        }
        if (carListResp.getUpgradeList().get(1).getDepositAmount() != null) {
            String basicDepositAmountStr = activity.getString(R.string.deposit_car_price, String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount()));
            String basicDepositAmount = String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount());
            depositProPaidCarPrice.setText(highlightPrice(basicDepositAmountStr, basicDepositAmount));
        }

        // The pass text and refund button are set whatever the amount.
        depositPaidProStateTv.setText(activity.getString(R.string.deposit_car_pass));
        depositProPaidCarRefundBtn.setVisibility(View.VISIBLE);
        if (carListResp.getUpgradeList().get(1).getCarTypeList() != null && carListResp.getUpgradeList().get(1).getCarTypeList().size() > 0) {
            String basicPaidCarList = activity.getString(R.string.deposit_pay_basic_car_list,
                    String.valueOf(carListResp.getUpgradeList().get(1).getCarTypeList().size()));
            String basicCarList = String.valueOf(carListResp.getUpgradeList().get(1).getCarTypeList().size());
            SpannableStringBuilder builder = new SpannableStringBuilder(basicPaidCarList);
            AndroidUtils.changeTextColorAndTypeFace(basicPaidCarList, basicCarList, builder, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            paidToProCarList.setText(builder);
        }
        GlideUtils.loadImage(activity, carListResp.getProImgNoPay(), depositPaidProCarlistIv, placeholderImageRes, errorImageRes);
    }

    /**
     * Reached only for pro status 0 or 1. For status 1 the refund button is made visible before
     * the amount check, so it appears even without an amount.
     */
    public final void showProMianyaLayout() {
        depositNopayProLayout.setVisibility(View.GONE);
        depositPaidProLayout.setVisibility(View.GONE);
        depositMianyaProLayout.setVisibility(View.VISIBLE);
        depositRefundProLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(1).getUpgradeName())) {
            depositMianyaProCarName.setText(carListResp.getUpgradeList().get(1).getUpgradeName());
        }
        if (proDepositStatus == 0) {
            depositMianyaProStateTv.setText(activity.getString(R.string.deposit_auth_state));
            depositProMianyaCarRefundBtn.setVisibility(View.GONE);
            if (carListResp.getUpgradeList().get(1).getDepositAmount() != null) {
                String basicDepositAmount = String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount());
                // Passes proCreditScore, proCompanyUser and proDepositToBalance in the order
                // buildProStatusText expects.
                sesameCreditMianyaProTv.setText(buildProStatusText(proCreditScore, proCompanyUser, basicDepositAmount, proDepositToBalance));
            }
        } else if (proDepositStatus == 1) {
            depositMianyaProStateTv.setText(activity.getString(R.string.deposit_car_pass));
            depositProMianyaCarRefundBtn.setVisibility(View.VISIBLE);
            if (carListResp.getUpgradeList().get(1).getDepositAmount() != null) {
                String basicMianyaRefundDeposit = activity.getString(R.string.deposit_car_basic_refund, String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount()));
                depositProMianyaCarRefundBtn.setText(basicMianyaRefundDeposit);
                depositProMianyaCarRefundBtn.setVisibility(View.VISIBLE);
            }
            sesameCreditMianyaProTv.setText(proStatusText(proCreditScore, proCompanyUser, proDepositToBalance));
        }

        if (carListResp.getUpgradeList().get(1).getCarTypeList() != null && carListResp.getUpgradeList().get(1).getCarTypeList().size() > 0) {
            String basicMianyaCarList = activity.getString(R.string.deposit_pay_basic_car_list, String.valueOf(carListResp.getUpgradeList().get(1).getCarTypeList().size()));
            String basicCarList = String.valueOf(carListResp.getUpgradeList().get(1).getCarTypeList().size());
            SpannableStringBuilder builder = new SpannableStringBuilder(basicMianyaCarList);
            AndroidUtils.changeTextColorAndTypeFace(basicMianyaCarList, basicCarList, builder, R.color.n14DB4D, TypefaceHolder.markBlackItalic);
            mianyaToProCarList.setText(builder);
        }
        GlideUtils.loadImage(activity, carListResp.getProImgPay(), depositMianyaProCarlistIv, placeholderImageRes, errorImageRes);
    }

    /**
     * The text and highlighting follow showBasicRefundLayout. Status 4 shows the row with the bank
     * button, status 3 shows the row with the cancel item, and status 2 hides the row.
     */
    @SuppressLint("SetTextI18n")
    public final void showProRefundLayout() {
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
                String basicRefundDepositAmountStr = activity.getString(R.string.deposit_refunding_money) + activity.getString(R.string.deposit_car_price,
                        String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount()));
                String basicRefundDepositAmount = String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount());
                depositRefundProCarPrice.setText(highlightPrice(basicRefundDepositAmountStr, basicRefundDepositAmount));
            }
        } else if (proDepositStatus == 3) {
            depositRefundProStateTv.setText(activity.getString(R.string.deposit_refund));
            if (carListResp.getUpgradeList().get(1).getDepositAmount() != null) {
                String basicRefundDepositAmountStr = activity.getString(R.string.deposit_refund_money) + activity.getString(R.string.deposit_car_price,
                        String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount()));
                String basicRefundDepositAmount = String.valueOf(carListResp.getUpgradeList().get(1).getDepositAmount());
                depositRefundProCarPrice.setText(highlightPrice(basicRefundDepositAmountStr, basicRefundDepositAmount));
            }
        }
        // The label is visible only when at least one pro flag equals 1.
        if (!TextUtils.isEmpty(proStatusText(proCreditScore, proCompanyUser, proDepositToBalance))) {
            sesameCreditProRefundTv.setVisibility(View.VISIBLE);
            sesameCreditProRefundTv.setText(proStatusText(proCreditScore, proCompanyUser, proDepositToBalance));
        } else {
            sesameCreditProRefundTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(1).getPromptContent())) {
            depositProRefundTxtTip.setText(carListResp.getUpgradeList().get(1).getPromptContent());
        } else {
            depositProRefundTxtTip.setVisibility(View.GONE);
        }
        // The pro side has no H5 URL check for status 3; it always offers cancel.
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
     * type 1：主押 2：附加押
     */
    public final void refundUpgrade(final int type) {
        // For type 1, sends an empty id with entry 0's upgrade id; for type 2, sends entry 1's
        // upgrade id as both arguments. Any other type, or a list too short for the requested
        // entry, sends no request.
        if (carListResp != null && carListResp.getUpgradeList() != null) {
            List<DepositCarInfoListRespBean> upgradeList = carListResp.getUpgradeList();
            if (upgradeList != null) {
                if (type == 1 && upgradeList.size() > 0) {
                    applyUpgrade("", upgradeList.get(0).getUpgradeId());
                } else if (type == 2 && upgradeList.size() > 1) {
                    String upgradeId = upgradeList.get(1).getUpgradeId();
                    applyUpgrade(upgradeId, upgradeId);
                }
            }
        }
        // The return-deposit event is reported even when no request was sent.
        RentalEventReporter.getInstance().reportReturnDeposit();
    }

    /**
     * Shows the progress dialog, sends OrderApi.changeUpgrade on the io scheduler, and handles the
     * result on the main thread; onCompleted hides the progress dialog again.
     */
    public final void applyUpgrade(String id, String upgradeId) {
        activity.showProgressDialog();
        OrderApi.changeUpgrade(id, upgradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<DepositDefundRespBean>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // A failure shows a single-button dialog with the server message. Closing
                        // it only removes the overlay; there is no refetch.
                        dialog_layer.setVisibility(View.VISIBLE);
                        new DarkDialog.Builder(activity)
                                .setRightButton(ResourceUtils.getString(R.string.confirm_ok))
                                .setCancelable(true)
                                .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                                .setShowLeftButton(false)
                                .setContent(message)
                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        dialog_layer.setVisibility(View.GONE);
                                    }
                                })
                                .setRightButtonClickListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .build().show();
                    }

                    @Override
                    public void onSuccess(DepositDefundRespBean bean) {
                        // A success with a null bean or an empty desc shows nothing and does not
                        // refetch.
                        if (bean != null && !TextUtils.isEmpty(bean.desc)) {
                            dialog_layer.setVisibility(View.VISIBLE);
                            // With an H5 URL the two-button refund dialog is used. Otherwise a
                            // single-button notice shows desc, and closing it in any way refetches
                            // the list from its dismiss listener.
                            if (!TextUtils.isEmpty(bean.getH5Url())) {
                                showDefundDialog(bean);
                            } else {
                                new DarkDialog.Builder(activity)
                                        .setTitle(activity.getString(R.string.Warm_prompt))
                                        .setRightButton(activity.getString(R.string.confirm_ok))
                                        .setContent(bean.desc)
                                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                activity.reqUpgradeList();
                                                dialog_layer.setVisibility(View.GONE);
                                            }
                                        })
                                        .setRightButtonClickListener(new DarkDialog.ButtonClickListener() {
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
                    public void onCompleted() {
                        activity.hideProgressDialog();
                    }

                    // Failures that carry extra data are handled like plain failures, and the data
                    // is dropped.
                    @Override
                    public void onFailure(int code, String message, Object data) {
                        onFailure(code, message);
                    }
                }));
    }

    /**
     * Touching outside does not dismiss this dialog. The left button reports the confirm event and
     * refetches; the right button opens the bean's H5 URL in WebActivity without refetching.
     * Either way, the dismiss listener hides the overlay.
     */
    public final void showDefundDialog(DepositDefundRespBean bean) {
        new DarkDialog.Builder(activity)
                .setContent(bean.getContent())
                .setTitle(activity.getString(R.string.Warm_prompt))
                .setRightButton(bean.getRightButton())
                .setLeftButton(bean.getLeftButton())
                .setShowLeftButton(true)
                .setCanceledOnTouchOutside(false)
                .setOnDismissListener(dialog -> hideDialogLayer(dialog))
                .setLeftButtonClickListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        RentalEventReporter.getInstance().reportConfirmDeposit();
                        activity.reqUpgradeList();
                        dialog.dismiss();
                    }
                })
                .setRightButtonClickListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("url", bean.getH5Url()));
                        dialog.dismiss();
                    }
                })
                .build()
                .show();

    }

    /**
     * Dismiss callback for showDefundDialog; the dialog argument is not used.
     */
    private void hideDialogLayer(DialogInterface dialog) {
        dialog_layer.setVisibility(View.GONE);
    }

    /**
     * Sends OrderApi.getUpgradeStatus with the given id and shows no progress dialog. On failure
     * it shows the message as a toast; on success it refetches the list. The basic side passes an
     * empty id and the pro side passes entry 1's upgrade id, the same convention as applyUpgrade.
     */
    public final void cancelRefund(String id) {
        OrderApi.getUpgradeStatus(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int code, String message) {
                        DialogUtil.ToastMessage(message);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        activity.reqUpgradeList();
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        onFailure(code, message);
                    }
                }));
    }

    /**
     * Calls OrderApi2.getDefaultCarList and ignores the response body. Only a successful call
     * opens SesameCreditActivity with type "0"; a failure shows a single-button dialog with the
     * dalvivo_tips title and the server message.
     */
    public void authorizeSesameCredit() {
        OrderApi2.getDefaultCarList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int code, String message) {
                        dialog_layer.setVisibility(View.VISIBLE);
                        new DarkDialog.Builder(activity)
                                .setRightButton(ResourceUtils.getString(R.string.confirm_ok))
                                .setCancelable(true)
                                .setTitle(ResourceUtils.getString(R.string.dalvivo_tips))
                                .setShowLeftButton(false)
                                .setContent(message)
                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        dialog_layer.setVisibility(View.GONE);
                                    }
                                })
                                .setRightButtonClickListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .build().show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        Intent intent = new Intent(activity, SesameCreditActivity.class);
                        intent.putExtra("type", "0");
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        onFailure(code, message);
                    }
                }));
    }

    /**
     * ButterKnife wires every listed id to onClick when bind runs in the constructor. Ids such as
     * deposit_detail_tv or deposit_basic_paid_request_btn have no field, but they still have to
     * exist in the bound root view.
     */
    @OnClick({R.id.deposit_detail_tv, R.id.deposit_basic_nopay_request_btn, R.id.deposit_basic_paid_request_btn,
            R.id.nopay_to_basic_car_list, R.id.paid_to_basic_car_list, R.id.mianya_to_basic_car_list,
            R.id.nopay_to_pro_car_list, R.id.paid_to_pro_car_list, R.id.mianya_to_pro_car_list,
            R.id.deposit_basic_nopay_car_commit_btn, R.id.deposit_pro_nopay_car_commit_btn,
            R.id.deposit_basic_mianya_car_refund_btn, R.id.deposit_basic_paid_car_refund_btn,
            R.id.deposit_pro_mianya_car_refund_btn, R.id.deposit_pro_paid_car_refund_btn,
            R.id.deposit_refund_basic_to_bank_btn, R.id.deposit_refund_basic_cancel_btn,
            R.id.deposit_refund_basic_cancel_layout,
            R.id.deposit_refund_pro_to_bank_btn, R.id.deposit_refund_pro_cancel_btn,
            R.id.deposit_refund_pro_cancel_layout,
            R.id.deposit_refund_basic_check_detail_layout, R.id.deposit_refund_pro_check_detail_layout, R.id.sl_1,R.id.sl_2,R.id.tv_Right,R.id.rl_back
    })
    public void onClick(View view) {
        // Reused by every case that builds a screen Intent.
        Intent intent;
        switch (view.getId()) {
            case R.id.sl_2://用户卡横幅
                // A tap is ignored until a router URL has been received. Dalvivo router URLs open
                // in-app, and any other URL opens in the web page.
                if (!TextUtils.isEmpty(routerUrl)) {
                    // routerUrl is set only while a banner exists, so getUocUserCardBanner is
                    // non-null whenever this line runs.
                    RentalEventReporter.getInstance().trackDepositTravelCardClick(carListResp.getUocUserCardBanner().getType());
                    if (EnvUtil.isDalvivoRouter(routerUrl)) {
                        // Opens the URL through the ActivityRouter library, using the app's router
                        // callback.
                        Routers.open(activity, Uri.parse(routerUrl), DalviVoApp.getInstance().provideRouterCallback());
                    } else {
                        intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("url", routerUrl);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_Right://详情
                intent = new Intent(activity, WebActivity.class);
                // Opens the fixed deposit detail web page, not a URL from the response.
                intent.putExtra("url", Constants.H5.DEPOSIT_DETAIL);
                startActivity(intent);
                break;
            case R.id.rl_back:
                activity.finish();
                break;
            case R.id.sl_1://余额
                startActivity(new Intent(activity, UserWalletActivity_.class));
                // The page view is reported after the wallet screen has been started.
                ReportEvents.reportPageView12103();
                break;
            case R.id.deposit_detail_tv:
                ReportEvents.reportDepositDetailClick();
                intent = new Intent(activity, DepositDatilsActivity.class);
                startActivity(intent);
                break;
            //主押申请
            case R.id.deposit_basic_nopay_request_btn:
            // Both basic request buttons report the basic status and then start the same
            // authorization call.
            case R.id.deposit_basic_paid_request_btn:
                ReportEvents.reportDepositNoPayClick(basicDepositStatus);
                authorizeSesameCredit();
                break;
            //查看可用车辆
            case R.id.nopay_to_basic_car_list:
            case R.id.paid_to_basic_car_list:
            case R.id.mianya_to_basic_car_list:
                ReportEvents.reportDepositCarListClick(1, basicDepositStatus);
                intent = new Intent(activity, DepositCarActivity.class);
                // The whole bean is passed; carTypeId is 1 for the basic car list buttons and 2
                // for the pro ones.
                intent.putExtra(Constants.BUNDLE_DATA, carListResp);
                intent.putExtra("carTypeId", 1);
                startActivity(intent);
                break;
            case R.id.nopay_to_pro_car_list:
            case R.id.paid_to_pro_car_list:
            case R.id.mianya_to_pro_car_list:
                ReportEvents.reportDepositCarListClick(2, proDepositStatus);
                intent = new Intent(activity, DepositCarActivity.class);
                intent.putExtra(Constants.BUNDLE_DATA, carListResp);
                intent.putExtra("carTypeId", 2);
                startActivity(intent);
                break;
            //缴纳押金
            case R.id.deposit_basic_nopay_car_commit_btn:
                ReportEvents.reportDepositPayClick(1, basicDepositStatus);
                intent = new Intent(activity, PaySelectDialogActivity.class);
                // Basic payment uses type 3 with no pay id; pro payment below uses type 4 plus
                // entry 1's upgrade id as payid.
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.deposit_pro_nopay_car_commit_btn:
                // Pro payment is allowed when the basic status is 1 or any basic flag equals 1.
                // Otherwise a toast is chosen by basic status: 0 gives deposit_pay_basic_tip, 2
                // gives tip2, and any other value gives tip1. Example: basic status 3 with all
                // flags 0 shows tip1.
                if (basicDepositStatus == 1) {
                    ReportEvents.reportDepositPayClick(2, proDepositStatus);
                    intent = new Intent(activity, PaySelectDialogActivity.class);
                    intent.putExtra("payid", carListResp.getUpgradeList().get(1).getUpgradeId());
                    intent.putExtra("type", 4);
                    startActivity(intent);
                } else if (basicZhimaCredit == 1 || basicCompanyUser == 1 || basicTravelCard == 1 ||
                        basicDepositToBalance == 1) {
                    ReportEvents.reportDepositPayClick(2, proDepositStatus);
                    intent = new Intent(activity, PaySelectDialogActivity.class);
                    intent.putExtra("payid", carListResp.getUpgradeList().get(1).getUpgradeId());
                    intent.putExtra("type", 4);
                    startActivity(intent);
                } else if (basicDepositStatus == 0) {
                    DialogUtil.ToastMessage(activity.getString(R.string.deposit_pay_basic_tip));
                } else if (basicDepositStatus == 2) {
                    DialogUtil.ToastMessage(activity.getString(R.string.deposit_pay_basic_tip2));
                } else {
                    DialogUtil.ToastMessage(activity.getString(R.string.deposit_pay_basic_tip1));
                }
                break;
            //押金退款
            case R.id.deposit_basic_mianya_car_refund_btn:
            case R.id.deposit_basic_paid_car_refund_btn:
                // The basic refund is refused only when both statuses are 1. For example, basic 1
                // with pro 0 goes ahead and sends refundUpgrade(1).
                if (basicDepositStatus == 1 && proDepositStatus == 1) {
                    DialogUtil.ToastMessage(activity.getString(R.string.deposit_return_fee_tip1));
                } else {
                    ReportEvents.reportDepositRefundClick(1, basicDepositStatus);
                    refundUpgrade(1);
                }
                break;
            case R.id.deposit_pro_mianya_car_refund_btn:
            case R.id.deposit_pro_paid_car_refund_btn:
                ReportEvents.reportDepositRefundClick(2, proDepositStatus);
                refundUpgrade(2);
                break;

            //退款处理中，查看详情
            case R.id.deposit_refund_basic_check_detail_layout:
                ReportEvents.reportDepositCheckDetailClick(1, basicDepositStatus);
                intent = new Intent(activity, DepositDatilsActivity.class);
                startActivity(intent);
                break;
            //退款处理中，更换银行卡
            case R.id.deposit_refund_basic_to_bank_btn:
                // For status 3 with an H5 URL, that page opens and the method returns before any
                // event is reported.
                if (basicDepositStatus == 3) {
                    if (!TextUtils.isEmpty(carListResp.getUpgradeList().get(0).getDepositH5Url())) {
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("url", carListResp.getUpgradeList().get(0).getDepositH5Url()));
                        return;
                    }
                }
                // Otherwise the card input page is opened, with entry 0's refund id and the stored
                // user token added as the payRefundId and Authorization query parameters.
                ReportEvents.reportDepositToBankClick(1, basicDepositStatus);
                intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", Constants.H5.INPUT_CARD_INFOR
                        + "?payRefundId=" + carListResp.getUpgradeList().get(0).getRefundId()
                        + "&Authorization=" + AppPrefs.getUserToken());
                activity.startActivity(intent);
                break;
            //退款处理中，撤销
            case R.id.deposit_refund_basic_cancel_btn:
            case R.id.deposit_refund_basic_cancel_layout:
                ReportEvents.reportDepositCancelRefundClick(1, basicDepositStatus);
                // The basic cancel sends an empty id, matching applyUpgrade, which also sends an
                // empty id for the basic deposit.
                cancelRefund("");
                break;
            case R.id.deposit_refund_pro_check_detail_layout:
                ReportEvents.reportDepositCheckDetailClick(2, proDepositStatus);
                intent = new Intent(activity, DepositDatilsActivity.class);
                startActivity(intent);
                break;
            // Builds the same card input URL from entry 1's refund id; the pro side has no H5
            // branch.
            case R.id.deposit_refund_pro_to_bank_btn:
                ReportEvents.reportDepositToBankClick(2, proDepositStatus);
                intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", Constants.H5.INPUT_CARD_INFOR + "?payRefundId=" + carListResp
                        .getUpgradeList().get(1).getRefundId()
                        + "&Authorization=" + AppPrefs.getUserToken());
                activity.startActivity(intent);
                break;
            case R.id.deposit_refund_pro_cancel_btn:
            case R.id.deposit_refund_pro_cancel_layout:
                ReportEvents.reportDepositCancelRefundClick(2, proDepositStatus);
                // The pro cancel sends entry 1's upgrade id.
                cancelRefund(carListResp
                        .getUpgradeList().get(1).getUpgradeId());
                break;
            default:
                break;
        }
    }
}
