/*
 * Shows the parking fee of one rental order and lets the user pay it, in two modes chosen by the
 * launching intent: the default mode (isSolteRia) and a per-minute mode. onResume calls refresh,
 * which asks the presenter for fee data. The presenter answers through onDataResult, which stores
 * feeInfo and state and then renders the car, the fee model, deductions, rule details, the
 * enterprise option and the e-card option. The pay button runs checkEnterpriseWarning and then
 * requestPayInfo. The presenter answers that through payResult, which refreshes, opens the pay
 * selector, opens the renting screen or returns home. The fields payBalanceType, parkingFeeState,
 * state, goPayment and feeInfo are shared between these callbacks and the click handlers, so each
 * request carries the choices made so far.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.MyConstants;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MileInfo;
import com.jaldelin.dalvivo.entity.ParkingFeeModel;
import com.jaldelin.dalvivo.entity.ParkingFeePayResult;
import com.jaldelin.dalvivo.entity.WholeParkingFeeInfo;
import com.jaldelin.dalvivo.model.ECardBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.order.adapter.AmountNoPayAdapter;
import com.jaldelin.dalvivo.module.lanlavia.helper.CountdownDisplay;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.satisfied.SatisfiedDialog;
import com.jaldelin.dalvivo.module.solteria.adapter.WholeParkingFeeAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.ParkingFeeAdapter;
import com.jaldelin.dalvivo.module.solteria.helper.ShowPriceHelper;
import com.jaldelin.dalvivo.module.solteria.helper.SolteRiaFeeHelper;
import com.jaldelin.dalvivo.module.solteria.model.DynamicCarTypeInfo;
import com.jaldelin.dalvivo.module.solteria.model.RuleDetailListBean;
import com.jaldelin.dalvivo.module.solteria.model.TripDetailsDynamic;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.solteria.contract.ParkingFeeContract;

import app.presenter.ParkingFeePresenterImpl;

import app.listener.ResultCallback;

import app.common.CustomTypefaceSpan;
import app.common.DisplayUtils;
import app.common.RentalEventReporter;
import common.StringUtils;
import app.common.ThrottleGuard;
import app.common.TypefaceHolder;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WholeParkingFreeActivity extends BaseActivity<ParkingFeePresenterImpl> implements ParkingFeeContract.ParkingFeeView, ScreenAutoTracker {

    /**
     * Values of payBalanceType sent to the presenter. Clicking the balance checkbox swaps between
     * them.
     */
    private static final int PAY_BALANCE_NO = 0;//不使用红包余额
    private static final int PAY_BALANCE_USE = 1;//使用红包余额

    @BindView(R.id.group_balance)
    public Group mGroupBalance;
    @BindView(R.id.iv_car_img)
    public ImageView mIvCarImg;
    @BindView(R.id.tv_car_num)
    public TextView mTvCarNum;
    @BindView(R.id.iv_car_type)
    public ImageView mIvCarType;
    @BindView(R.id.tv_car_city)
    public TypefaceTextView mTvCarCity;
    @BindView(R.id.tv_carModel)
    public TypefaceTextView mTvCarModel;
    @BindView(R.id.tv_carModelText)
    public TypefaceTextView mTvCarModelText;
    @BindView(R.id.tv_carMileage)
    public TypefaceTextView mTvCarMileage;
    @BindView(R.id.tv_carMileageLabel)
    public TypefaceTextView mTvCarMileageLabel;
    @BindView(R.id.tv_carMileageText)
    public TypefaceTextView mTvCarMileageText;
    @BindView(R.id.img_Back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TypefaceTextView mTvTitle;
    @BindView(R.id.rl_titleBar)
    public LinearLayout mRlTitleBar;
    @BindView(R.id.tv_whole_time)
    public TypefaceTextView mTvWholeTime;
    @BindView(R.id.rv_fee)
    public RecyclerView mRvFee;
    @BindView(R.id.rv_all_fee_detail)
    public RecyclerView allFeeDetail;
    @BindView(R.id.lin_all_free_detail)
    public LinearLayout lin_all_free_detail;
    @BindView(R.id.tv_all_free)
    public TypefaceTextView tv_all_free;
    @BindView(R.id.tv_all_free_info)
    public TypefaceTextView tv_all_free_info;
    @BindView(R.id.tv_all_free_topay)
    public TypefaceTextView tv_all_free_topay;
    @BindView(R.id.tv_balance_title)
    public TypefaceTextView mTvBalanceTitle;
    @BindView(R.id.tv_balance_amount)
    public TypefaceTextView mTvBalanceAmount;
    @BindView(R.id.tv_pay_dis_time)
    public TypefaceTextView mTvPayDisTime;
    @BindView(R.id.rela_content)
    public ConstraintLayout mRelaContent;
    @BindView(R.id.tv_real_pay_amount)
    public TypefaceTextView mTvRealPayAmount;
    @BindView(R.id.iv_shadow_line)
    public ImageView mIvShadowLine;
    @BindView(R.id.iv_check_balance)
    public ImageView mIvCheckBalance;
    @BindView(R.id.tv_pay_balance_amount)
    public TypefaceTextView mTvPayBalanceAmount;
    @BindView(R.id.lin_pay)
    public LinearLayout mLinPay;
    @BindView(R.id.tv_pay)
    public TypefaceTextView mTvPay;
    @BindView(R.id.lin_balance)
    public LinearLayout mLinBalance;
    @BindView(R.id.const_bottom)
    public ConstraintLayout mConstBottom;
    @BindView(R.id.lin_plate)
    public LinearLayout mLinPlate;
    @BindView(R.id.ll_carMileage)
    public LinearLayout mLlCarMileage;
    @BindView(R.id.install_rec)
    public RecyclerView installRec;

    public String orderId;
    public int type;
    public WholeParkingFeeAdapter feeAdapter;
    public AmountNoPayAdapter amountAdapter;

    public ShowPriceHelper priceHelper;
    public WholeParkingFeeInfo feeInfo;
    public ParkingFeeAdapter installAdapter;
    public String cityCode;
    public boolean isSolteRia = true;
    public int trackMode = 0;
    public boolean enterpriseWarnShown = false;

    /**
     * Static wrapper so anonymous callbacks can trigger a reload through the activity they
     * captured.
     */
    public static void refreshActivity(WholeParkingFreeActivity wholeParkingFreeActivity) {
        wholeParkingFreeActivity.refresh();
    }
    /**
     * Static wrapper used by the countdown finish listener to open the renting screen.
     */
    public static void navigateToRenting(WholeParkingFreeActivity wholeParkingFreeActivity) {
        wholeParkingFreeActivity.openRentingActivity();
    }

    /**
     * Created lazily by startCountDown and reused afterwards. onDestroy cancels it so its finish
     * listener cannot start a new screen after this one is gone.
     */
    public CountdownDisplay countDownHelper;
   
    public int parkingFeeState;//缴费状态 2:待缴费 3:订单订单进行中 4:结束
    /**
     * Order state string taken from the fee detail in onDataResult, and overwritten in payResult
     * from the settlement object. The per-minute branches compare it against "70" and "71".
     */
    public String state;
    public int goPayment;//是否跳转至超时缴费页面  1：是 0：否



    /**
     * Starts as "use balance". Server responses in showFeeModel can overwrite it, and the balance
     * checkbox toggles it. Every refresh and pay request sends its current value.
     */
    public int payBalanceType = PAY_BALANCE_USE;//是否使用红包

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_parking_free;
    }

    @Override
    public void initViews() {
        // The presenter is created here, before initData2 and onResume, because every later
        // request goes through it.
        presenter = new ParkingFeePresenterImpl(this);

        TextUtils.isEmpty(orderId);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Type 0 selects the default mode and any other value selects per-minute mode. With no
        // extra, the type defaults to 0 and the default mode is used.
        orderId = getIntent().getStringExtra("orderid");
        type = getIntent().getIntExtra("type", 0);
        isSolteRia = type == 0;
        // All three adapters start empty. They are filled only when onDataResult arrives, after
        // onResume triggers the first request.
        feeAdapter = new WholeParkingFeeAdapter(this,null);
        mRvFee.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRvFee.setAdapter(feeAdapter);
        amountAdapter=new AmountNoPayAdapter(null,2,null);
        allFeeDetail.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        allFeeDetail.setAdapter(amountAdapter);
        // Nested scrolling is turned off so this list does not scroll on its own inside the page.
        allFeeDetail.setNestedScrollingEnabled(false);


        installRec.setLayoutManager(new LinearLayoutManager(this));
        installAdapter = new ParkingFeeAdapter(this, null);
        installRec.setAdapter(installAdapter);

        if (isSolteRia) {
            mTvTitle.setText(ResourceUtils.getString(R.string.whole_parking_fee_title));
        }else{
            mTvTitle.setText(ResourceUtils.getString(R.string.whole_parking_fee_title_3));
        }

    }

    /**
     * 检查企业用车选择警告标志
     * @return true-已显示警告，false-未警告
     */
    public final boolean checkEnterpriseWarning() {
        // Returns true only the first time the dialog is actually shown, which makes the pay click
        // stop. If state is still null in per-minute mode, equals throws inside the try; the catch
        // logs it and the method returns false, so payment goes ahead.
        try {
            boolean isNotPayed = false;
            // enterpriseWarnShown is never reset in this class. After the dialog appears once,
            // this check passes on every later pay click.
            if (!enterpriseWarnShown) {
                if (!isSolteRia && state.equals("70")) {
                    isNotPayed = true;
                }
                if (isSolteRia && (parkingFeeState == 1)) {
                    isNotPayed = true;
                }
                // The dialog is shown only when enterprise pay is offered (1) but not selected
                // (0). If feeInfo has not arrived yet, no warning is shown.
                if (isNotPayed && feeInfo != null && feeInfo.getIsEnterprisePay() == 1 && feeInfo.getUseEnterpriseIsSelect() == 0) {
                    enterpriseWarnShown = true;
                    new DarkDialog.Builder(this)
                            .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                            .setMessage(ResourceUtils.getString(R.string.i_know))
                            .setCloseVisible(false)
                            .setContent(ResourceUtils.getString(R.string.tip_no_chose_enterprise))
                            .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Lazily creates a single helper and reuses it, so repeated onDataResult calls bind the e-card
     * view through the same instance.
     */
    public final ShowPriceHelper getPriceHelper() {
        if (priceHelper == null) {
            priceHelper = ShowPriceHelper.create(this);
        }
        return priceHelper;
    }

    /**
     * Returns -1 when no data or no e-card info exists yet. Otherwise it returns the server's
     * useECard value, which the e-card callback and checkChange may have changed locally.
     */
    public final int getECardUseState() {
        if (feeInfo != null) {
            ECardBean eCardBean = feeInfo.geteCardInfo();
            if (eCardBean != null) {
                return eCardBean.getUseECard();
            }
        }
        return -1;
    }
    /**
     * Returns -1 before any data arrives. refresh and requestPayInfo forward -1 unchanged in that
     * case.
     */
    public final int getEnterpriseSelectState() {
        if (feeInfo != null) {
            return feeInfo.getUseEnterpriseIsSelect();
        }
        return -1;
    }
    /**
     * Sends the current balance, enterprise and e-card choices with the pay request. The presenter
     * answers through payResult.
     */
    public final void requestPayInfo() {
        presenter.payParkingFee(orderId, payBalanceType, isSolteRia, getEnterpriseSelectState(), getECardUseState());
    }
    /**
     * Opens the renting screen without finishing this one. Callers that need this screen closed
     * call finish themselves.
     */
    public final void openRentingActivity() {
        Intent intent = new Intent(this, SolteRiaIngActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }


    public final void showBalanceAmount(final double balanceAbleAmount) {
        // Digits in the formatted text get the bold-italic typeface and all other characters stay
        // plain. For example, 12.5 styles 1, 2 and 5 but not the dot.
        String txt = String.format(ResourceUtils.getString(R.string.balance_pay_msg), String.valueOf(balanceAbleAmount));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(txt) && txt.length() > 0) {
            for (int i = 0; i < txt.length(); i++) {
                if (Character.isDigit(txt.charAt(i))) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(txt.charAt(i));
                    builder.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(builder);
                } else {
                    spannableStringBuilder.append(txt.charAt(i));
                }
            }
        }
        // If the formatted text is empty, the loop is skipped and the view is cleared.
        mTvPayBalanceAmount.setText(spannableStringBuilder);
    }

    /**
     * A null car leaves every car view unchanged. Empty fields also keep whatever text the view
     * already had, so values from an earlier response remain.
     */
    public final void showCarInfo(final DynamicCarTypeInfo cartype) {
        if (cartype == null) return;
        if (!TextUtils.isEmpty(cartype.getCarPlateNum())) {
            mTvCarNum.setText(cartype.getCarPlateNum());
        }
        if (!TextUtils.isEmpty(cartype.getCarTypeName())) {
            mTvCarModel.setText(cartype.getCarTypeName());
        }

        String energyTitle = "";
        // Energy 1 sets the electric icon and label, and 2 sets the fuel icon and label. Any other
        // value leaves both icon and label as they were.
        switch (cartype.getEnergy()) {
            case 1:
                mIvCarType.setImageResource(R.drawable.img_icon_type_elec);
                energyTitle = getString(R.string.deposit_battery);
                break;
            case 2:
                mIvCarType.setImageResource(R.drawable.img_icon_type_gas);
                energyTitle = getString(R.string.deposit_oil_car);
                break;
        }
        if (!TextUtils.isEmpty(energyTitle)) {
            mTvCarModelText.setText(energyTitle);
        }
        if (!TextUtils.isEmpty(cartype.getRemainMileage())) {
            mTvCarMileage.setText(cartype.getRemainMileage());
        }
        if (!TextUtils.isEmpty(cartype.getImageUrlSlope())) {
            GlideUtils.loadImage(getActivity(), cartype.getImageUrlSlope(), mIvCarImg);
        }
    }

    public final void startCountDown(final int second) {
        // The label is made visible even when second is 0 or negative. In that case no countdown
        // starts and the label keeps its previous text.
        mTvPayDisTime.setVisibility(View.VISIBLE);
        if (second <= 0) return;
        if (countDownHelper == null) {
            countDownHelper = new CountdownDisplay();
        } else {
            // Cancelling the running countdown before restarting ensures only one timer drives the
            // label and fires the finish listener.
            countDownHelper.cancel();
        }
        // When the timer ends, the renting screen opens on top of this one.
        countDownHelper.setDurationSeconds(second)
                .setTextView(mTvPayDisTime)
                .startCountdown(4, new CountdownDisplay.FinishListener() {
                    @Override
                    public void onFinish() {
                        navigateToRenting(WholeParkingFreeActivity.this);
                    }
                });
    }

    public final void showRuleDetails(final List<RuleDetailListBean> items) {
        // A null or empty list clears the adapter, so rows from an earlier response do not remain.
        if (items != null && items.size() > 0) {
            feeAdapter.replace(items);
        } else {
            feeAdapter.clear();
        }
    }

    public final void showFeeModel(final ParkingFeeModel model, final int balanceType, WholeParkingFeeInfo info) {
        // goPayment and parkingFeeState are stored before branching because the click handlers and
        // onBackPressed read them later.
        if (model == null) return;
        goPayment = model.getGoPayment();
        parkingFeeState = model.getParkingFeeState();
        if (isSolteRia) {
            // Pending payment: the balance deduction is shown read-only, the balance checkbox row
            // is hidden, the pay amount is labelled as due, and the payment time limit countdown
            // starts.
            if (parkingFeeState == 2) {//待缴费
                mTvTitle.setText(ResourceUtils.getString(R.string.whole_parking_fee_title_2));
                if (model.getBalancePayAmount() > 0) {
                    mGroupBalance.setVisibility(View.VISIBLE);
                    // String.valueOf of a double can use exponent notation. For 1.0E-4, the
                    // digits, the dot and the minus get the typeface, while 'E' becomes " E" with
                    // the price style spanning both characters, which is why that span ends at 2.
                    String dis = String.valueOf(model.getBalancePayAmount());
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    if (!TextUtils.isEmpty(dis) && dis.length() > 0) {
                        for (int i = 0; i < dis.length(); i++) {
                            if (Character.isDigit(dis.charAt(i))||dis.charAt(i) == '.'||dis.charAt(i)== '-') {
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                builder.append(dis.charAt(i));
                                builder.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.append(builder);
                            } else {
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                builder.append(" " + dis.charAt(i));
                                builder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(),R.style.style_price), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.append(builder);
                            }
                        }
                    }
                    mTvBalanceAmount.setText(spannableStringBuilder);
                }
                mLinBalance.setVisibility(View.GONE);
                showPayAmount(ResourceUtils.getString(R.string.need_pay), model.getPayAmount());

                // info is the same bean onDataResult passed in, so it is non-null on that path.
                startCountDown(info.getTimeLimitInt());
            } else if (parkingFeeState == 3) {//进行中
                // State 3 hands off to the renting screen and closes this one. State 4 only
                // closes.
                openRentingActivity();
                finish();
            } else if (parkingFeeState == 4) {//结束
                finish();
            } else {
                mTvTitle.setText(ResourceUtils.getString(R.string.whole_parking_fee_title));
                mTvPayDisTime.setVisibility(View.GONE);
                mGroupBalance.setVisibility(View.GONE);
                showPayAmount(ResourceUtils.getString(R.string.other_pay), model.getPayAmount());
                showBalanceAmount(model.getBalanceAbleAmount());
                if (model.getBalanceAbleAmount() > 0) {
                    mLinBalance.setVisibility(View.VISIBLE);
                    mIvCheckBalance.setClickable(true);
                    // The server's balanceType replaces the local choice here, so the checkbox
                    // mirrors what the last request actually used.
                    payBalanceType = balanceType;
                    if (balanceType == PAY_BALANCE_USE) {
                        mIvCheckBalance.setSelected(true);
                        mTvPayBalanceAmount.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                    } else {
                        mIvCheckBalance.setSelected(false);
                        mTvPayBalanceAmount.setTextColor(ResourceUtils.getColor(R.color.n9dafbd));
                    }
                } else {
                    mLinBalance.setVisibility(View.GONE);
                    mIvCheckBalance.setSelected(false);
                    mTvPayBalanceAmount.setTextColor(ResourceUtils.getColor(R.color.n9dafbd));
                    mIvCheckBalance.setClickable(false);
                }
            }
        } else {//按分钟结算
            // This branch reads state, which onDataResult must set before calling this method.
            if (TextUtils.equals(state, "71")) {
                mTvTitle.setText(ResourceUtils.getString(R.string.whole_parking_fee_title_3));
                if (model.getBalancePayAmount() > 0) {
                    mGroupBalance.setVisibility(View.VISIBLE);
                    // In state "71" the balance deduction is shown as plain formatted text,
                    // without per-character styling.
                    String   dis = String.format(ResourceUtils.getString(R.string.use_balance_dis_amount), String.valueOf(model.getBalancePayAmount()));
                    mTvBalanceAmount.setText(dis);
                }
                mLinBalance.setVisibility(View.GONE);
                showPayAmount(ResourceUtils.getString(R.string.need_pay), model.getPayAmount());
            } else if (TextUtils.equals(state, "70")) {
                mTvTitle.setText(ResourceUtils.getString(R.string.whole_parking_fee_title_3));
                mTvPayDisTime.setVisibility(View.GONE);
                mGroupBalance.setVisibility(View.GONE);
                showPayAmount(ResourceUtils.getString(R.string.other_pay), model.getPayAmount());
                showBalanceAmount(model.getBalanceAbleAmount());
                // Visibility here depends on getBalanceAmount, while the shown text comes from
                // getBalanceAbleAmount.
                if (model.getBalanceAmount() > 0) {
                    mLinBalance.setVisibility(View.VISIBLE);
                    mIvCheckBalance.setClickable(true);
                    payBalanceType = balanceType;
                    if (balanceType == PAY_BALANCE_USE) {
                        mIvCheckBalance.setSelected(true);
                        mTvPayBalanceAmount.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                    } else {
                        mIvCheckBalance.setSelected(false);
                        mTvPayBalanceAmount.setTextColor(ResourceUtils.getColor(R.color.n9dafbd));
                    }
                } else {
                    mLinBalance.setVisibility(View.GONE);
                    mIvCheckBalance.setSelected(false);
                    mTvPayBalanceAmount.setTextColor(ResourceUtils.getColor(R.color.n9dafbd));
                    mIvCheckBalance.setClickable(false);
                }
            } else {
                // Any per-minute state other than "70" or "71" leaves the page and returns to the
                // home screen.
                returnHomeActivity();
            }
        }
    }

    public final void showPayAmount(String title, final double payAmount) {
        // The text is the title, two spaces, the amount, a space and the currency word. For
        // example, 15.0 gives digits 1, 5 and 0 at 18dp bold-italic, while the dot and the title
        // stay in the view's own style.
        String payAmountText = title + "  " + payAmount + " " + ResourceUtils.getString(R.string.yuan);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(payAmountText) && payAmountText.length() > 0) {
            for (int i = 0; i < payAmountText.length(); i++) {
                if (Character.isDigit(payAmountText.charAt(i))) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(payAmountText.charAt(i));
                    int dpSize = DisplayUtils.dpToPxInt(18);
                    builder.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic, dpSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(builder);
                } else {
                    spannableStringBuilder.append(payAmountText.charAt(i));
                }
            }
        }
        mTvRealPayAmount.setText(spannableStringBuilder);
    }


    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // The page name depends on the mode. In per-minute mode it also depends on trackMode,
        // which payResult sets to 1 once a settlement object has been returned.
        if (isSolteRia) {
            return PageNameApi.getPageName("dd_zzfwdd");
        } else {
            if (trackMode == 1) {
                return PageNameApi.getPageName("dd_dzf_zz");
            } else {
                return PageNameApi.getPageName("dd_dbjfy_zz");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In the default mode with a fee still pending, the fee status is queried before the
        // normal back behaviour closes the page. Per-minute mode always goes to the home screen
        // instead.
        if (isSolteRia) {
            if (parkingFeeState == 2) {//待缴费
                presenter.queryParkingFee(orderId, isSolteRia);
            }
            super.onBackPressed();
        } else {
            returnHomeActivity();
        }
    }

    @Override
    public void onDataResult(WholeParkingFeeInfo feeBean, final int balanceType) {
        // Responses without an order fee detail are ignored entirely, and feeInfo keeps its
        // previous value.
        if (feeBean == null || feeBean.getOrderFeeDetail() == null) {
            return;
        }
        // The bottom pay bar is hidden whenever the bean's isFromDIDI flag is true.
        if (feeBean.isFromDIDI()) {
            mConstBottom.setVisibility(View.GONE);
        } else {
            mConstBottom.setVisibility(View.VISIBLE);
        }
        feeInfo = feeBean;
        // If the response has no city code, the city from the location manager is used. That code
        // is only used for event reporting.
        if (TextUtils.isEmpty(feeInfo.getCityCode())) {
            cityCode = LocationManager.getInstance().getCityCode();
        } else {
            cityCode = feeInfo.getCityCode();
        }
        TripDetailsDynamic detailsDynamic = feeBean.getOrderFeeDetail();
        // state must be assigned before showFeeModel, because the per-minute branches there
        // compare against it.
        state = detailsDynamic.getState();
        //车辆
        showCarInfo(detailsDynamic.getCartype());
        //底部限时
        String feeLimitDes = feeBean.getParkingFeeLimitDes();
        mTvWholeTime.setText(feeLimitDes);
        //费用信息
        showFeeModel(feeBean.getParkingFeeModel(), balanceType,feeBean);

        /*
        * 费用详情
        * */

        amountAdapter.clear();
        // When recovery deduction nodes exist, they fill the deduction list and the total line
        // uses the other_to_pay format. Otherwise the list is hidden and the hj_free format is
        // used.
        if(feeBean.getRecoveryDeduction()!=null&&feeBean.getRecoveryDeduction().getNode()!=null&&feeBean.getRecoveryDeduction().getNode().size()>0){
            lin_all_free_detail.setVisibility(View.VISIBLE);
            amountAdapter.replace(feeBean.getRecoveryDeduction().getNode());

            String alltype = String.format(ResourceUtils.getString(R.string.other_to_pay),feeBean.getBalanceActAmount()) ;
            SpannableString builder = new SpannableString(alltype);
            // The spans style the first five characters small, the middle large and the last
            // character small again. The formatted text must therefore be at least six characters
            // long, or the ranges become invalid.
            builder.setSpan(new TextAppearanceSpan(this, R.style.style_132129_size_14), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TextAppearanceSpan(this, R.style.style_132129_size_20), 5, alltype.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TextAppearanceSpan(this, R.style.style_132129_size_14), alltype.length() - 1, alltype.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_all_free_topay.setText(builder);

            if(!TextUtils.isEmpty(feeBean.getRecoveryDeduction().getName()))
            tv_all_free_info.setText(feeBean.getRecoveryDeduction().getName());

            if(!TextUtils.isEmpty(feeBean.getRecoveryDeduction().getValue()))
                tv_all_free.setText(feeBean.getRecoveryDeduction().getValue());
        }else{
            lin_all_free_detail.setVisibility(View.GONE);
            //合计费用
            String alltype = String.format(ResourceUtils.getString(R.string.hj_free),feeBean.getBalanceActAmount()) ;
            SpannableString builder = new SpannableString(alltype);
            // Same three-part styling as above, except the lead-in is two characters long.
            builder.setSpan(new TextAppearanceSpan(this, R.style.style_132129_size_14), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TextAppearanceSpan(this, R.style.style_132129_size_20), 2, alltype.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TextAppearanceSpan(this, R.style.style_132129_size_14), alltype.length() - 1, alltype.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_all_free_topay.setText(builder);

        }





        List<RuleDetailListBean> details = detailsDynamic.getRuleDetailList();
        if (details != null && details.size() > 0) {
            // The extra mileage info is attached only to rule rows of type 5, and only when the
            // response includes it. Rows are updated in place before the adapter receives them.
            MileInfo mileageVO = feeBean.getOrderExMileageVO();
            if (mileageVO != null) {
                for (RuleDetailListBean detail : details) {
                    if (detail != null && detail.getType() == 5) {
                        detail.setOrderExMileageVO(mileageVO);
                    }
                }
            }
        }
        showRuleDetails(details);

        // The order-show event is reported only in the default mode.
        if (isSolteRia) {
            RentalEventReporter.getInstance().reportSolteRiaServiceOrderShow(cityCode);
        }

        // 企业支付
        SolteRiaFeeHelper.bindPayItem(
                false, true, false,
                feeBean.getIsEnterprisePay(),
                feeBean.getEnterpriseAccountAmount(),
                feeBean.getUseEnterpriseIsSelect(),
                viewHolder);

        // The enterprise flag row is visible only when the description is non-empty.
        String desc = feeBean.getEnterprisePayMarkDesc();
        viewHolder.setVisible(R.id.company_car_flag_layout, !StringUtils.isEmptyString(desc));
        viewHolder.setText(R.id.company_car_flag_txt, desc);

        // The installment list is hidden when empty or null. The adapter still receives that list
        // so that old rows are replaced.
        List<WholeParkingFeeInfo.InstallmentBean> list = feeBean.getInstallmentList();
        viewHolder.setVisible(R.id.install_rec, !StringUtils.isEmptyList(list));
        if (installAdapter != null) {
            installAdapter.replaceAll(list);
        }

        // 使用E卡
        {
            final ShowPriceHelper helper = getPriceHelper();
            helper.bindECard(viewHolder,
                    feeBean.geteCardInfo(),
                    new ResultCallback<Integer>() {
                        // When the user toggles the e-card, its flag is updated locally.
                        // checkChange(3) then clears any enterprise selection so the two never go
                        // out together, and refresh re-requests the fee with the new choices.
                        @Override
                        public void onResult(boolean success, Integer result) {
                            if (result != null
                                    && feeInfo != null
                                    && feeInfo.geteCardInfo() != null) {
                                feeInfo.geteCardInfo().setUseECard(result);
                                checkChange(3);

                                refreshActivity(WholeParkingFreeActivity.this);
                            }
                        }
                    }).setRechargeCallback(new ResultCallback<Map<String, String>>() {
                @Override
                public void onResult(boolean success, Map<String, String> result) {
                    // A successful recharge reloads the fee data so the new e-card balance is
                    // shown.
                    if (success) {
                        refreshActivity(WholeParkingFreeActivity.this);
                    }
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        if (countDownHelper != null) {
            countDownHelper.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and on every return to the screen, such as after the pay selector
        // closes, so the fee always reflects the latest server state.
        refresh();
    }

    @OnClick({R.id.img_Back, R.id.tv_pay, R.id.iv_check_balance, R.id.cp_click_view})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            // Toggles the enterprise option: currently 0 sends 1, and anything else, including -1
            // before data arrives, sends 0. checkChange(1) must run before getECardUseState so the
            // request sends the e-card as cleared.
            case R.id.cp_click_view: {
                int flag = (getEnterpriseSelectState() == 0 ? 1 : 0);
                checkChange(1);
                presenter.getParkingFeeInfo(orderId,
                        payBalanceType,
                        isSolteRia,
                        flag,
                        getECardUseState());
                break;
            }
            case R.id.img_Back:
                // Each branch is throttled by its view id, so fast repeated taps run the action at
                // most once within the guard's window.
                if (ThrottleGuard.shouldTrigger(R.id.img_Back)) {
                    if (isSolteRia) {
                        if (parkingFeeState == 2) {//待缴费
                            presenter.queryParkingFee(orderId, isSolteRia);
                        }
                        finish();
                    } else {//按分钟结算
                        returnHomeActivity();
                    }
                }
                break;
            case R.id.iv_check_balance:
                if (ThrottleGuard.shouldTrigger(R.id.iv_check_balance)) {
                    // In per-minute mode with state "71" the balance cannot be toggled. Otherwise
                    // the choice flips and the fee is re-requested with it.
                    if (isSolteRia || !TextUtils.equals(state, "71")) {
                        payBalanceType = payBalanceType == PAY_BALANCE_USE ? PAY_BALANCE_NO : PAY_BALANCE_USE;
                        refresh();
                    }
                }
                break;
            case R.id.tv_pay:
                if (ThrottleGuard.shouldTrigger(R.id.tv_pay)) {
                    if (checkEnterpriseWarning()) return;
                    // Payment goes to the presenter unless the page is in per-minute mode with
                    // goPayment 1 and state "71". Only that case opens the pay selector directly
                    // with type 16.
                    if (isSolteRia || goPayment != 1 || !TextUtils.equals(state, "71")) {
                        if (isSolteRia) {
                            RentalEventReporter.getInstance().reportSolteRiaServiceOrderPayClick(cityCode);
                        }
                        requestPayInfo();
                    } else {
                        Intent intent = new Intent(this, PaySelectDialogActivity.class);
                        intent.putExtra("payid", orderId);
                        intent.putExtra("type", 16);
                        startActivity(intent);
                    }
                }
                break;
        }
    } 
    /**
     * Keeps the enterprise and e-card options mutually exclusive. Whichever option is not named by
     * payType is cleared on feeInfo. For example, payType 3 with enterprise selected resets it to
     * 0, while an e-card flag of 1 stays. Changes are local until the next request sends them.
     */
    public  void checkChange(@MyConstants.CheckPayType int payType) {
        if (feeInfo == null) return;
        final boolean isEnterpriseSelect = (getEnterpriseSelectState() == 1);

        boolean isECardSelect = false;
        ECardBean bean = feeInfo.geteCardInfo();
        if (bean != null && bean.getUseECard() == 1) {
            isECardSelect = true;
        }

        if (isEnterpriseSelect && payType != 1) {
            feeInfo. setUseEnterpriseIsSelect(0);
        }

        if (isECardSelect && payType != 3) {
            bean.setUseECard(0);
        }
    }
    @Override
    public void payResult(ParkingFeePayResult payResult) {
        // A null result is ignored, and the screen stays as it is.
        if (payResult == null) return;
        if (isSolteRia) {
            // Pending fee after paying: the data is reloaded and the pay selector opens with type
            // 15. State 1 only reloads, and any other state moves on to the renting screen without
            // closing this one.
            if (payResult.getParkingFeeState() == 2) {//待缴费
                refresh();
                Intent intent = new Intent(this, PaySelectDialogActivity.class);
                intent.putExtra("payid", orderId);
                intent.putExtra("type", 15);
                startActivity(intent);
            } else if (payResult.getParkingFeeState() == 1) {
                refresh();
            } else {
                openRentingActivity();
            }
        } else {//按分钟结算
            // goPayment 0 in the result leaves for the home screen. With a non-zero value but no
            // settlement object, nothing happens.
            if (payResult.getGoPayment() == 0) {//不跳转
                returnHomeActivity();
            } else if (payResult.getSettleVo() != null) {
                trackMode = 1;
                // The settlement state replaces the stored state, so the following refresh and
                // click checks use it.
                state = payResult.getSettleVo().getState();
                if (TextUtils.equals(state, "71")) {
                    refresh();
                    Intent intent = new Intent(this, PaySelectDialogActivity.class);
                    intent.putExtra("payid", orderId);
                    intent.putExtra("type", 16);
                    startActivity(intent);
                } else if (TextUtils.equals(state, "70")) {
                    // State "70" sends the pay request again with the current choices.
                    requestPayInfo();
                } else {
                    // Any other settlement state shows the satisfaction dialog, and closing it
                    // returns to the home screen.
                    new SatisfiedDialog(this, orderId, 0, "5") {
                        @Override
                        public void onDialogFinished(boolean isGapDay, boolean needPop) {
                            returnHomeActivity();
                        }
                    }.show();
                }
            }
        }
    }

    public final void refresh() {
        // Sends the current balance, enterprise and e-card choices. The presenter answers through
        // onDataResult.
        presenter.getParkingFeeInfo(orderId, payBalanceType, isSolteRia, getEnterpriseSelectState(), getECardUseState());
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public void returnHomeActivity() {
        // Opens the home screen and closes this page. Back navigation in per-minute mode and
        // several result branches end here.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
