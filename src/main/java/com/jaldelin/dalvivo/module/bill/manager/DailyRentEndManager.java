/*
 * Drives the settlement and payment panel for a daily-rent order: it binds the bill views, asks
 * RentPaymentPresenter for a rent check, and renders the DailyRentPreBillBean passed back through
 * showDailyRentBill. The user's choices are kept in fields: balance use, enterprise selection, the
 * bill's e-card flag, and the discount and activity ids. Every refreshData call sends them, so
 * each toggle re-requests the check and the panel is redrawn from the reply. updatePaySection
 * derives payMode from the amounts and the stored default pay type. startPay and showRecPay branch
 * on payMode and the order state, either submitting a password-free payment with type 6 or opening
 * PaySelectDialogActivity. While a result is pending, waitingResult polls requestPayInfo every two
 * seconds until disposeTimer runs from onStop or onDestroy, which also unregisters the local
 * broadcast receiver added by the constructor.
 */
package com.jaldelin.dalvivo.module.bill.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.MyConstants;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeBean;
import com.jaldelin.dalvivo.entity.NodeValueBean;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.jaldelin.dalvivo.model.ECardBean;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.model.CarAloneEntity;
import com.jaldelin.dalvivo.module.home.model.RecPay;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.module.order.adapter.AmountNoPayAdapter;
import com.jaldelin.dalvivo.module.order.adapter.DailyBillAdapter;
import com.jaldelin.dalvivo.module.order.adapter.DailyRefundAmountAdapter;
import com.jaldelin.dalvivo.module.order.adapter.SystemReduceAdapter;
import com.jaldelin.dalvivo.module.order.model.DailyRentPreBillBean;
import com.jaldelin.dalvivo.module.order.model.SupplierBean;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.trip.activity.StrokeCompletedActivity;
import com.jaldelin.dalvivo.module.solteria.helper.ShowPriceHelper;
import com.jaldelin.dalvivo.module.solteria.helper.SolteRiaFeeHelper;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.base2.BaseActivityView;
import app.certification2.ReportEvents;
import app.common.AppPrefs;
import app.common.CustomTypefaceSpan;
import app.common.RentalEventReporter;
import app.common.StringUtils;
import app.common.ThrottleGuard;
import app.common.TimeUtils;
import app.common.TypefaceHolder;
import app.dialog.CostDetailDialog;
import app.listener.ResultCallback;
import app.order.pay.RentPaymentPresenter;
import app.pay.contract.DailyRentPayContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view and as the item listener for both AmountNoPayAdapter lists. It
 * holds the last bill in preBill, and most handlers return early or guard when it is still null.
 */
public class DailyRentEndManager extends BaseActivityView<RentPaymentPresenter> implements DailyRentPayContract.DailyRentPayView, AmountNoPayAdapter.ItemActionListener {


    /**
     * 0  普通支付
     * <p>
     * 1   免密支付
     * 2   余额支付
     */
    public int payMode = 0;

    @BindView(R.id.rl_1)
    public RelativeLayout mRl1;
    @BindView(R.id.lin_real_pay)
    public LinearLayout mLinRealPay;
    @BindView(R.id.tv_balance_pay)
    public TextView mTvBalancePay;
    @BindView(R.id.tv_real)
    public TextView mTvReal;
    @BindView(R.id.tv_real_pay)
    public TextView mTvRealPay;
    @BindView(R.id.tv_pay_name)
    public TextView mTvPayName;
    @BindView(R.id.lin_to_pay)
    public LinearLayout mLinToPay;
    @BindView(R.id.sl_to_pay)
    public ShadowLayout mSlToPay;
    @BindView(R.id.img_ArgeeBalancePay)
    public ImageView img_ArgeeBalancePay;
    @BindView(R.id.tv_bill_time)
    public TextView mTvBillTime;
    @BindView(R.id.tv_operator)
    public TypefaceTextView tv_operator;
    @BindView(R.id.tv_all_free_topay)
    public TypefaceTextView tv_all_free_topay;
    @BindView(R.id.iv_operator)
    public CircleImageView iv_operator;
    @BindView(R.id.rl_operator)
    public LinearLayout ll_operator;

    @BindView(R.id.lin_content)
    public LinearLayout mLinContent;

    @BindView(R.id.bill_tv_plan)
    public TextView mTvPlan;
    @BindView(R.id.tv_bill_mill)
    public TextView mTvBillMill;
    @BindView(R.id.tv_plate_number)
    public TextView mTvPlateNumber;
    @BindView(R.id.bill_lin_change_way)
    public LinearLayout bill_lin_change_way;
    @BindView(R.id.tv_car_enery)
    public ImageView mTvCarEnery;
    @BindView(R.id.tv_change_pay_click)
    public TextView mTvChangePayClick;
    @BindView(R.id.daily_recyclerview)
    public RecyclerView dailyRecyclerView;
    @BindView(R.id.v_loading)
    public View mVLoading;
    @BindView(R.id.rv_reduction)
    public RecyclerView mRvReduction;
    @BindView(R.id.lin_all_free_detail)
    public LinearLayout lin_all_free_detail;
    @BindView(R.id.tv_all_free_info)
    public TextView tv_all_free_info;
    @BindView(R.id.lin_CarPlatNum)
    public LinearLayout lin_CarPlatNum;
    @BindView(R.id.tv_plate_number_title)
    public TextView numberTitle;
    @BindView(R.id.iv_car)
    public ImageView mIvCar;
    @BindView(R.id.tv_all_free)
    public TextView mTvAllFree;
    @BindView(R.id.rv_giving)
    public RecyclerView mRvGiving;
    @BindView(R.id.lin_order_giving)
    public RelativeLayout mLinOrderGiving;
    @BindView(R.id.giving_title)
    public TextView givingTitle;
    @BindView(R.id.rv_all_fee_detail)
    public RecyclerView allFeeDetail;
    @BindView(R.id.rl_bottom)
    public RelativeLayout mRlBottom;
    @BindView(R.id.rl_bill_view_root)
    public RelativeLayout mRlBillViewRoot;

    @BindView(R.id.scrollview)
    public NestedScrollView mScrollview;
    @BindView(R.id.iv_pay_img)
    public ImageView mIvPayImg;
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;
    @BindView(R.id.tv_auto_tips)
    public TextView tvAutoTips;
    @BindView(R.id.tv_real_unit)
    public View tvRealunit;
    @BindView(R.id.refund_ll)
    public LinearLayout refund_ll;
    @BindView(R.id.refund_recyclerview)
    public RecyclerView refund_recyclerview;

    /**
     * Empty until onActivityResult receives request and result code 108, then set to "1" and sent
     * with every later submitDailyRentOrder call.
     */
    public String activityFlag = "";
    public DailyBillAdapter dailyBillAdapter;
    public String orderId;
    public SuperBaseActivity activity;
    public SystemReduceAdapter reduceAdapter;
    public AmountNoPayAdapter givingAdapter;
    public AmountNoPayAdapter feeDetailAdapter;
    public DailyRefundAmountAdapter refundAdapter;
    public DailyRentPreBillBean preBill;
    /**
     * The discount, point, activity and activity-version ids start as "0" and go unchanged into
     * the presenter calls; only activityId and activityVersionId are replaced, by
     * onActivityResult.
     */
    public String discountId = "0";
    public String pointId = "0";
    public String activityId = "0";
    public String activityVersionId = "0";
    /**
     * Copied from the bill in updatePaySection. It is parsed as a double before being forwarded to
     * the pay-select screen, and only a value above zero is forwarded.
     */
    public String balanceAmount;
    /**
     * Set to 1 by showRecPay. updatePaySection uses any non-zero value to hide the balance row
     * when only an online amount is due.
     */
    public int payType = 0;
    /**
     * Optional callback to the owning screen; null checks guard getCarTypeId and
     * orderStatusChange, but paySuccess calls it without a check.
     */
    public final DailyRentPayContract.DailyRentCallback presenter2;
    /**
     * Wraps the same root view that ButterKnife binds. Used for id-based setVisible and setText
     * calls on views that have no bound field, such as the refund and enterprise rows.
     */
    public final ViewHolder holder;
    public boolean needAutoPay = true;
    public final String address;



    /**
     * The order matters: initViews must bind views and create the adapters before initData creates
     * the presenter and triggers the first rent check. The receiver is registered last and must be
     * unregistered in onDestroy.
     */
    public DailyRentEndManager(SuperBaseActivity activity, String orderId, View view, DailyRentPayContract.DailyRentCallback presenter, String address) {
        this.activity = activity;
        this.orderId = orderId;
        this.presenter2 = presenter;
        this.address = address;
        holder = new ViewHolder(activity, view);

        initViews(view);
        initData();
        registerPaySuccessReceiver();
    }

    /**
     * 1 means balance deduction is on and 0 means off. It matches the selected state that
     * initViews gives the balance checkbox, and toggleBalancePay keeps the two in step.
     */
    public int useBalance = 1;
    public int enterpriseSelect = -1;//-1表示还没加载返回，0表示没选择企业支付，1表示选表企业支付
    public boolean typeChanged = false;
    public boolean paying = false;// 当前结线中
    public PaySuccessBroadcastReceiver paySuccessReceiver;

    /**
     * Dismiss listener for dialogs opened by showDetailDialog; it hides the dim layer that the
     * caller made visible before showing the dialog.
     */
    private void hideDialogLayer(DialogInterface dialog) {
        mDialogLayer.setVisibility(View.GONE);
    }

    @Override
    public void onDetailClick(NodeValueBean nodeValueBean) {
        showDetailDialog(nodeValueBean);
    }

    /**
     * Restores the pay button label for the current payMode and clears paying, so a later pay
     * attempt shows its normal label again.
     */
    @Override
    public void showLoading() {
        if (this.payMode == 1) {
            mTvPayName.setText(R.string.non_confidential_payment);
        } else {
            mTvPayName.setText(R.string.to_pay);
        }
        this.paying = false;
    }

    @Override
    public void hidePayDialog() {
        showNoCancelProgress();
    }

    /**
     * @param showDialogType 1 切换企业支付，3 切换e路建
     */
    public void updateECardUse(@MyConstants.CheckPayType int showDialogType) {
        if (preBill == null) return;
        ECardBean ecardBean = preBill.geteCardInfo();
        // A missing e-card block counts as 0, so the setUseECard call below only runs when
        // ecardBean is non-null.
        int useECard = ecardBean != null ? ecardBean.getUseECard() : 0;
        if (this.enterpriseSelect == 1 && showDialogType != 1) {
            this.enterpriseSelect = 0;
        }
        if (useECard == 1 && showDialogType != 3) {
            ecardBean.setUseECard(0);
        }

    }

    @Override
    public void cancelOrderSuccess() {
        activity.finish();
    }

    @Override
    public void showPayTypes(List<PayTypeEntity> listPayList) {
        boolean iswelephone = false;
        try {
            if (listPayList != null && listPayList.size() > 0) {
                for (PayTypeEntity payTypeEntity : listPayList) {
                    if (Integer.parseInt(payTypeEntity.getPayType()) == 6) {
                        iswelephone = true;
                    }
                }
                if (!iswelephone) {
                    AppPrefs.setDefaultPayType(-1);
                    updatePaySection();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Makes the enterprise reminder appear at most once per manager instance.
     */
    public boolean enterpriseDialogShown = false;
    /**
     * Returns true only when it shows the dialog: the bill offers enterprise payment (flag 1) but
     * it is not selected (0), and the dialog has not been shown before. startPay then stops, so
     * the user's next pay tap goes on to submit the order.
     */
    public final boolean showEnterpriseDialog() {
        try {
            if (!enterpriseDialogShown && preBill.getIsEnterprisePay() == 1 && preBill.getUseEnterpriseIsSelect() == 0) {
                enterpriseDialogShown = true;
                //提示框
                new DarkDialog.Builder(getActivity())
                        .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                        .setConfirmText(ResourceUtils.getString(R.string.i_know))
                        .setCancelable(false)
                        .setContent(ResourceUtils.getString(R.string.tip_no_chose_enterprise))
                        .setConfirmListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    @Override
    public void showRecPay(RecPay recPay) {
        // payType is assigned before setType is called, so setType sees no change and only its
        // refreshData takes effect.
        payType = 1;
        if (recPay != null) {
            if (recPay.getGoPayment() == 0) {
                paySuccess();
            } else {
                setType(payType);
                if (this.payMode == 1) {//免密支付
                    // The paying flag and the "paying" label stay set until showLoading or
                    // paySuccess clears them.
                    paying = true;
                    mTvPayName.setText(R.string.pay_ing);
                    mLinToPay.setBackgroundColor(ResourceUtils.getColor(R.color.n02D644));
                    presenter.submitPay(orderId, 6);
                } else {
                    Intent changePayType = new Intent(activity, PaySelectDialogActivity.class);
                    changePayType.putExtra("payid", orderId);
                    if (!TextUtils.isEmpty(balanceAmount) && Double.parseDouble(balanceAmount) > 0) {
                        changePayType.putExtra("bundle_data", balanceAmount);
                    }
                    changePayType.putExtra("address", address);
                    changePayType.putExtra("daily_rent_pay_type", 2);
                    changePayType.putExtra("type", 11);
                    startPayActivity(changePayType);
                }
            }
        }
    }

    // 关闭定时器
    public final void disposeTimer() {
        if (this.timerDisposable != null && !this.timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Creates the ShowPriceHelper on first use and reuses it for every later bill, so the e-card
     * callbacks below are rebound on the same helper each time.
     */
    public final ShowPriceHelper getPriceHelper() {
        if (priceHelper == null) {
            priceHelper = ShowPriceHelper.create(activity);
        }
        return priceHelper;
    }

    /**
     * Returns -1 when no bill or no e-card block is loaded; that value goes as is into every
     * rent-check and order-submit call.
     */
    public final int getUseECard() {
        if (preBill != null && preBill.geteCardInfo() != null) {
            return preBill.geteCardInfo().getUseECard();
        }
        return -1;
    }

    /**
     * Listens on the app-wide LocalBroadcastManager, not the activity, so onDestroy must
     * unregister the same receiver instance.
     */
    public final void registerPaySuccessReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.pay.success");
        filter.addAction("action.bill.ready");
        filter.addAction("action.close_draw");
        paySuccessReceiver = new PaySuccessBroadcastReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication())
                .registerReceiver(paySuccessReceiver, filter);
    }

    @Override
    public void hideNoCancelProgress() {
        //取消进度条
        hideNoCancelProgress2();
    }

    /**
     * The presenter must exist before refreshData, which calls it directly. When the stored
     * default pay type is 6, the order status is also requested at start.
     */
    public final void initData() {
        presenter = new RentPaymentPresenter(this);

        RentalEventReporter.getInstance().trackSettleShow(orderId, this.activityId, this.discountId, this.activityVersionId);
        refreshData();
        if (AppPrefs.getDefaultPayType() == 6) {
            presenter.requestOrderStatus(orderId);
        }
    }

    /**
     * False whenever no activity is held; otherwise it reflects the activity's own attached state,
     * and bindCarInfo uses it to skip image loading.
     */
    public final boolean isActivityAttached() {
        if (getActivity() != null) {
            return getActivity().isAttached();
        }
        return false;
    }

    @Override
    public void showDailyRentBill(DailyRentPreBillBean preBill) {
        mVLoading.setVisibility(View.GONE);
        this.preBill = preBill;
        // enterpriseSelect is overwritten from the server each time. This is what moves it off -1
        // and allows the enterprise toggle in onClick.
        enterpriseSelect = preBill.getUseEnterpriseIsSelect();
        if (preBill.getOrderMileage() != null) {
            String mileage = preBill.getOrderMileage();
            SpannableStringBuilder unitSpan = new SpannableStringBuilder();
            // Styles each character on its own: digits and '.' get the italic number typeface, and
            // every other character gets the time style. For example, 12.5km becomes 12.5 in
            // italics followed by the swapped-in Chinese unit in the other style.
            if (!TextUtils.isEmpty(mileage) && mileage.length() > 0) {
                String str = mileage.replace("km", "公里");
                for (int i = 0; i < str.length(); i++) {
                    if (!Character.isDigit(str.charAt(i)) && str.charAt(i) != '.') {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(str.charAt(i));
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_time)
                                , 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        unitSpan.append(spannableStringBuilder);
                    } else {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(str.charAt(i));
                        spannableStringBuilder.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic)
                                , 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        unitSpan.append(spannableStringBuilder);
                    }
                }
            }
            mTvBillMill.setText(unitSpan);
        }
        if (TextUtils.isEmpty(preBill.getFreePayTip())) {
            tvAutoTips.setVisibility(View.GONE);
        } else {
            tvAutoTips.setVisibility(View.VISIBLE);
            tvAutoTips.setText(preBill.getFreePayTip());
        }

        // The formatted trip duration is built from the bill's start-minute value.
        TimeUtils.setDurationText(preBill.getOrderStartMin(), mTvBillTime);

        CarAloneEntity carInfo = this.preBill.getCarInfo();
        if (carInfo != null) {
            bindCarInfo(carInfo);
        }
        NodeBean dailyRent = this.preBill.getDailyRent();
        if (dailyRent != null) {
            List<NodeValueBean> node = dailyRent.getNode();
            // A null or empty node list leaves the daily bill adapter holding the previous bill's
            // rows.
            if (node != null && node.size() > 0) {
                dailyBillAdapter.replace(dailyRent.getNode());
            }
        }
        List<NodeValueBean> dailyRentDerate = this.preBill.dailyRentDerate;
        if (dailyRentDerate != null && dailyRentDerate.size() > 0) {
            reduceAdapter.replace(dailyRentDerate);
            mRvReduction.setVisibility(View.VISIBLE);
        } else {
            mRvReduction.setVisibility(View.GONE);
        }

        if (this.preBill.getDailyRentFh() != null && this.preBill.getDailyRentFh().getNode() != null
                && this.preBill.getDailyRentFh().getNode().size() > 0) {
            // Cleared before add, so rows from an earlier bill do not pile up on refresh.
            givingAdapter.clear();
            givingAdapter.add(this.preBill.getDailyRentFh().getNode());
            mLinOrderGiving.setVisibility(View.VISIBLE);
            givingTitle.setText(this.preBill.getDailyRentFh().getName());
        } else {
            mLinOrderGiving.setVisibility(View.GONE);
        }

        if (this.preBill.getRecoveryDeduction() != null && this.preBill.getRecoveryDeduction().getNode() != null
                && this.preBill.getRecoveryDeduction().getNode().size() > 0) {
            feeDetailAdapter.replace(this.preBill.getRecoveryDeduction().getNode());
            lin_all_free_detail.setVisibility(View.VISIBLE);
            // Title and value are updated only when non-empty; otherwise the previous text stays.
            if (!TextUtils.isEmpty(this.preBill.getRecoveryDeduction().getName())) {
                tv_all_free_info.setText(this.preBill.getRecoveryDeduction().getName());
            }
            if (!TextUtils.isEmpty(this.preBill.getRecoveryDeduction().getValue())) {
                mTvAllFree.setText(this.preBill.getRecoveryDeduction().getValue());
            }
        } else {
            lin_all_free_detail.setVisibility(View.GONE);
        }
        if (this.preBill.getDailyRentAdvanceRefund() != null && this.preBill.getDailyRentAdvanceRefund().size() > 0) {
            refundAdapter.replaceAll(this.preBill.getDailyRentAdvanceRefund());
            holder.setVisible(R.id.refund_ll, View.VISIBLE);
        } else {
            holder.setVisible(R.id.refund_ll, View.GONE);
        }

        // The spans assume the formatted string has a five-character prefix and a one-character
        // suffix around the amount. For example, a string of 11 characters whose middle part is
        // 36.00 gets size 14 on characters 0–4, size 20 on 5–9 and size 14 on 10. Nothing is set
        // when the balance actual amount is empty.
        if (!TextUtils.isEmpty(this.preBill.getBalanceActAmount())) {
            String topayall = String.format(ResourceUtils.getString(R.string.hj_free4), this.preBill.getBalanceActAmount());
            SpannableString spannableString = new SpannableString(topayall);
            //设置每个字符串的字体样式，是按照index来设置的
            spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_132129_size_14), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_132129_size_20), 5, topayall.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_132129_size_14), topayall.length() - 1, topayall.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_all_free_topay.setText(spannableString);
        }

        // Order state 07 skips updatePaySection. The button reads "confirm" and the balance,
        // amount and change-pay rows are hidden; tapping the button then opens the completed-trip
        // screen from onClick.
        if (TextUtils.equals("07", this.preBill.getOrderState())) {
            mTvPayName.setText("确定");
            mTvReal.setText("已退还至余额账户");
            ll_UseBalance.setVisibility(View.GONE);
            mTvBalancePay.setVisibility(View.GONE);
            tvRealunit.setVisibility(View.GONE);
            mTvChangePayClick.setVisibility(View.GONE);
            mTvRealPay.setVisibility(View.GONE);
        } else {
            updatePaySection();

        }

        // Stays empty when the bill has no supplier, and is still passed to getCarTypeId below.
        String strCompanyID = "";
        // With no supplier, the operator row keeps whatever visibility the last bill set.
        if (preBill.getSupplier() != null) {
            SupplierBean supplier = preBill.getSupplier();
            if (supplier != null) {
                strCompanyID = supplier.getCompanyId();
                String supplierName = supplier.getLogoName();
                String logoImage = supplier.getLogoImage();
                // The operator row is shown only when the stored switch is on and a name is
                // present; the logo is loaded only when its URL is non-empty.
                if (AppPrefs.isGcSwitch() && !TextUtils.isEmpty(supplierName)) {
                    ll_operator.setVisibility(View.VISIBLE);
                    tv_operator.setText(supplierName);
                    if (!TextUtils.isEmpty(logoImage)) {
                        GlideUtils.loadImage(getActivity(), logoImage, iv_operator, R.drawable.img_bitmap_homepage, R.drawable.img_bitmap_homepage, true);
                    }
                } else {
                    ll_operator.setVisibility(View.GONE);
                }
            } else {
                ll_operator.setVisibility(View.GONE);
            }
        }
        if (presenter2 != null) {
            presenter2.getCarTypeId(strCompanyID);

        }

        //企业支付
        SolteRiaFeeHelper.bindPayItem(false,true, isWaitingPay(preBill),preBill.getIsEnterprisePay(),preBill.getEnterpriseAccountAmount(),preBill.getUseEnterpriseIsSelect(),holder);
        // The enterprise mark row is visible only when the description is non-empty, and its text
        // is set either way.
        String enterpriseMarkdesc = preBill.getEnterprisePayMarkDesc();
        holder.setVisible(R.id.company_car_flag_layout, !StringUtils.isEmptyString(enterpriseMarkdesc));
        holder.setText(R.id.company_car_flag_txt, enterpriseMarkdesc);
        //e路建
        getPriceHelper().bindECard(holder, this.preBill.geteCardInfo(), new ResultCallback<Integer>() {
            @Override
            public void onResult(boolean success, Integer useECard) {
                DailyRentPreBillBean currentBill = DailyRentEndManager.this.preBill;
                if (useECard != null && currentBill != null && currentBill.geteCardInfo() != null) {
                    currentBill.geteCardInfo().setUseECard(useECard);
                    updateECardUse(3);
                    refreshData();
                }

            }
        }).setRechargeCallback(new ResultCallback<Map<String, String>>() {
            @Override
            public void onResult(boolean success, Map<String, String> data) {
                // After a recharge, the check is re-run only when the helper reports success.
                if (success) {
                    refreshData();
                }
            }
        });
    }

    /**
     * Treats only order state 71 as awaiting payment; a null bill counts as not waiting.
     */
    public final boolean isWaitingPay(DailyRentPreBillBean preBillBean) {
        if (preBillBean == null) {
            return false;
        }
        return TextUtils.equals(preBillBean.getOrderState(), "71");
    }

    /**
     * Does nothing until the first bill has arrived, since startPay reads preBill without a null
     * check.
     */
    public void payIfBillLoaded() {
        if (preBill == null) {
            return;
        }
        startPay();
    }

    @OnClick({R.id.sl_to_pay, R.id.img_ArgeeBalancePay, R.id.tv_change_pay_click, R.id.cp_click_view})
    @SensorsDataInstrumented
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.cp_click_view) {
            // -1 means the bill has not reported enterprise selection yet, so the tap only
            // refreshes. Otherwise it toggles between 0 and 1, clears the e-card through
            // updateECardUse(1), and re-runs the check with the new choice.
            if (enterpriseSelect != -1) {
                enterpriseSelect = enterpriseSelect == 0 ? 1 : 0;
                updateECardUse(1);
                refreshData();
            } else {
                refreshData();
            }

        } else if (i == R.id.img_ArgeeBalancePay) {
            // The check request is sent inside toggleBalancePay; the JSON here only labels the
            // view for analytics, and a failed put is ignored.
            toggleBalancePay();
            JSONObject obj = null;
            try {
                obj = new JSONObject();
                obj.put("elementContent", "bt_yezfgx");
                SensorsDataAPI.sharedInstance().setViewProperties(view, obj);
            } catch (JSONException ignored) {
            }

        } else if (i == R.id.sl_to_pay) {
            // The throttle drops repeated taps on the pay button, and a tap before preBill has
            // loaded does nothing. needAutoPay is cleared only for taps that get through.
            if (this.preBill != null && ThrottleGuard.shouldTrigger(R.id.sl_to_pay)) {
                needAutoPay = false;
                // States "70" and "71" go through startPay, and "07" opens the completed-trip
                // screen. Any other state does nothing.
                if (TextUtils.equals(this.preBill.getOrderState(), "70") || TextUtils.equals(this.preBill.getOrderState(), "71")) {
                    startPay();
                } else if (TextUtils.equals(this.preBill.getOrderState(), "07")) {
                    Intent intent = new Intent(activity, StrokeCompletedActivity.class);
                    intent.putExtra("orderid", orderId);
                    intent.putExtra("address", address);
                    intent.putExtra("order_type", 1);
                    startPayActivity(intent);
                }
            }

            JSONObject obj;
            try {
                obj = new JSONObject();
                obj.put("elementContent", "bt_zfan");
                SensorsDataAPI.sharedInstance().setViewProperties(view, obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (i == R.id.tv_change_pay_click) {
            // When the order is awaiting payment, this opens the pay-select screen and passes the
            // balance and payable amount only if present. In any other state it drops to normal
            // mode (payMode 0) and submits the order with pay type "6".
            if (this.preBill != null && TextUtils.equals(this.preBill.getOrderState(), "71")) {
                Intent changePayType = new Intent(activity, PaySelectDialogActivity.class);
                changePayType.putExtra("payid", orderId);
                if (!TextUtils.isEmpty(balanceAmount) && Double.parseDouble(balanceAmount) > 0) {
                    changePayType.putExtra("bundle_data", balanceAmount);
                }
                if (this.preBill != null && !TextUtils.isEmpty(this.preBill.getPayAmount())) {
                    changePayType.putExtra("bundle_data_ext1", this.preBill.getPayAmount());
                }
                changePayType.putExtra("address", address);
                changePayType.putExtra("type", 11);
                changePayType.putExtra("daily_rent_pay_type", 2);
                startPayActivity(changePayType);
            } else {
                this.payMode = 0;
                presenter.submitDailyRentOrder(orderId, discountId, pointId, activityVersionId, activityId, useBalance, activityFlag, "6", enterpriseSelect, getUseECard());
            }
            JSONObject obj;
            try {
                obj = new JSONObject();
                obj.put("elementContent", "bt_ghzffs");
                SensorsDataAPI.sharedInstance().setViewProperties(view, obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        disposeTimer();
        this.presenter.unDisposable();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication())
                .unregisterReceiver(this.paySuccessReceiver);
    }

    @Override
    public void onResume() {
        if (timerDisposable != null) {
            waitingResult();
        }
        refreshData();
    }

    @Override
    public void onStop() {
        disposeTimer();
    }

    @Override
    public void orderOverTime(int errorCode, String orderID) {
        if (errorCode == 1230) {
            Intent intent = new Intent(activity, StrokeCompletedActivity.class);
            intent.putExtra("order_type", 1);
            intent.putExtra("orderid", orderId);
            startPayActivity(intent);
        } else {
            Intent intentHomeEnd = new Intent(activity, HomeActivity.class);
            startPayActivity(intentHomeEnd);
            activity.finish();
        }
    }

    @Override
    public void orderStatusChange() {
        if (presenter2 != null) {
            presenter2.orderStatusChange();
        }

    }

    /**
     * Requires preBill to be set. It reads the three amounts as doubles, where empty or
     * non-positive means unused. The local useBalance here shadows the int field, which this
     * method does not change.
     */
    public final void updatePaySection() {
        balanceAmount = preBill.getBalanceAmount();
        String paymentAmount = preBill.getPayAmount();
        String orderBalAmount = preBill.getOrderBalAmount();
        boolean useOrderBalance = !TextUtils.isEmpty(orderBalAmount) && Double.parseDouble(orderBalAmount) > 0;
        boolean useBalance = !TextUtils.isEmpty(balanceAmount) && Double.parseDouble(balanceAmount) > 0;
        boolean usePaymentAmount = !TextUtils.isEmpty(paymentAmount) && Double.parseDouble(paymentAmount) > 0;
        // With order balance present, the first test reduces to "no payable amount". For example,
        // an order balance of 12.50 with payable 0 shows the balance row, a label of 0 and payMode
        // 2. A payable amount of 20 with no account balance instead hides the balance row only
        // when payType is non-zero.
        if (useOrderBalance) {
            if (!TextUtils.isEmpty(orderBalAmount)) {
                // The spans rely on the formatted text containing the amount before the yuan text:
                // the prefix and the unit onward get the light typeface, and the amount between
                // them gets the italic one.
                String preFixStr = getActivity().getString(R.string.order_balance_pay_new, orderBalAmount);
                int index = preFixStr.indexOf(ResourceUtils.getString(R.string.yuan));
                int index2 = preFixStr.indexOf(orderBalAmount);
                SpannableString spannableString = new SpannableString(preFixStr);
                spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtThjw), 0, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), index2, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtThjw), index, preFixStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvBalancePay.setText(spannableString);
            }
            if ((useBalance && !usePaymentAmount) || (!useBalance && !usePaymentAmount)) {
                mTvBalancePay.setVisibility(View.VISIBLE);
                ll_UseBalance.setVisibility(View.VISIBLE);
                // The label is set twice; the second call, other_pay, is the one shown.
                mTvReal.setText(R.string.balanace_pay);
                mTvPayName.setText(R.string.balanace_pay);
                mTvChangePayClick.setVisibility(View.GONE);
                mIvPayImg.setVisibility(View.GONE);
                mTvReal.setText(R.string.other_pay);
                mTvRealPay.setText(paymentAmount + " ");
                payMode = 2;
            } else if (usePaymentAmount && !useBalance) {
                if (payType != 0) {
                    ll_UseBalance.setVisibility(View.GONE);
                    mTvBalancePay.setVisibility(View.GONE);
                    mTvReal.setText(R.string.need_pay);
                } else {
                    ll_UseBalance.setVisibility(View.VISIBLE);
                    mTvBalancePay.setVisibility(View.VISIBLE);
                    mTvReal.setText(R.string.other_pay);
                }
                mTvRealPay.setText(paymentAmount + " ");
            } else {
                mTvBalancePay.setVisibility(View.VISIBLE);
                ll_UseBalance.setVisibility(View.VISIBLE);
                mTvReal.setText(R.string.other_pay);
                mTvRealPay.setText(paymentAmount + " ");
            }
        } else {
            ll_UseBalance.setVisibility(View.GONE);
            mTvBalancePay.setVisibility(View.GONE);
            mTvReal.setText(R.string.need_pay);
            mTvRealPay.setText(paymentAmount + " ");
        }

        //支付方式选择
        if (!TextUtils.isEmpty(preBill.getPayAmount()) && Double.parseDouble(preBill.getPayAmount()) > 0) {
            if (AppPrefs.getDefaultPayType() == 6) {//免密
                mTvChangePayClick.setVisibility(View.VISIBLE);
                mLinToPay.setBackgroundColor(ResourceUtils.getColor(R.color.n00A0E8));
                mIvPayImg.setVisibility(View.VISIBLE);
                mTvPayName.setText(ResourceUtils.getString(R.string.non_confidential_payment));
                payMode = 1;
            } else {
                mTvPayName.setText(ResourceUtils.getString(R.string.to_pay));
                mTvChangePayClick.setVisibility(View.GONE);
                mIvPayImg.setVisibility(View.GONE);
                mLinToPay.setBackgroundColor(ResourceUtils.getColor(R.color.n02D644));
                payMode = 0;
            }
        }
    }


    @Override
    public void paySuccess() {
        paying = false;
        presenter2.paySuccess(orderId);

    }

    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;




    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;



    public final void initViews(View view) {
        // Binds every @BindView field, including ll_UseBalance declared further down, so no view
        // field can be used before this call.
        ButterKnife.bind(this, view);

        // Both balance views start selected, matching the initial useBalance of 1.
        img_ArgeeBalancePay.setSelected(true);
        mTvBalancePay.setSelected(true);

        // Adapters are created with null data and filled later by showDailyRentBill. Row taps on
        // the daily bill open the same cost-detail dialog as showDetailDialog.
        dailyBillAdapter = new DailyBillAdapter(null, 1, new DailyBillAdapter.BillClickListener() {
            // The dim layer shown in onNodeClick is hidden again when the dialog is dismissed.
            private void hideDialogLayer(DialogInterface dialog) {
                mDialogLayer.setVisibility(View.GONE);
            }

            @Override
            public void onNodeClick(NodeValueBean bean) {
                mDialogLayer.setVisibility(View.VISIBLE);
                CostDetailDialog costDetailDialog = new CostDetailDialog(getActivity(), bean, "");
                costDetailDialog.setOnDismissListener(dialog -> hideDialogLayer(dialog));
                costDetailDialog.show();
            }
        });
        dailyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        dailyRecyclerView.setAdapter(dailyBillAdapter);
        dailyRecyclerView.setNestedScrollingEnabled(false);
        reduceAdapter = new SystemReduceAdapter(null);
        mRvReduction.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvReduction.setAdapter(reduceAdapter);
        mRvReduction.setNestedScrollingEnabled(false);

        // The integers 3 and 2 passed here pick each AmountNoPayAdapter's mode; both report detail
        // taps to onDetailClick on this class.
        givingAdapter = new AmountNoPayAdapter(null, 3, this);
        mRvGiving.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvGiving.setAdapter(givingAdapter);
        mRvGiving.setNestedScrollingEnabled(false);

        feeDetailAdapter = new AmountNoPayAdapter(null, 2, this);


        allFeeDetail.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        allFeeDetail.setAdapter(feeDetailAdapter);
        allFeeDetail.setNestedScrollingEnabled(false);

        refundAdapter = new DailyRefundAmountAdapter(getActivity(), null);
        refund_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        refund_recyclerview.setAdapter(refundAdapter);
        refund_recyclerview.setNestedScrollingEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 108 && resultCode == 108) {
            this.activityId = data.getStringExtra("activity");
            activityVersionId = data.getStringExtra("activityVersionId");
            activityFlag = "1";
            showProgressDialog();

        }
        refreshData();
    }

    public final void bindCarInfo(CarAloneEntity carInfo) {
        // The car image is loaded only when the activity is attached. An empty plate number keeps
        // the previous text, and any energy value other than 1 shows the gas icon.
        if (carInfo != null) {

            carInfo.getCarTypeSeries();
            String carImage = carInfo.getCarImg();

            if (isActivityAttached()) {
                GlideUtils.loadImage(activity, carImage, mIvCar, -1, R.drawable.img_bitmap_homepage);
            }

            String carPlateNumber = carInfo.getPlateNum();
            if (!TextUtils.isEmpty(carPlateNumber)) {
                mTvPlateNumber.setText(carPlateNumber);

            }

            if (carInfo.getCarEnergy() != 1) {
                mTvCarEnery.setImageResource(R.drawable.img_icon_type_gas);
            } else {
                mTvCarEnery.setImageResource(R.drawable.img_icon_type_elec);
            }
        }
    }

    /**
     * Flips the checkbox and its label together and stores 0 or 1 in useBalance. It then re-runs
     * the check with the new value passed directly; the balance event is reported only when
     * deduction is turned off.
     */
    public final void toggleBalancePay() {
        // 切换余额抵扣状态
        if (img_ArgeeBalancePay.isSelected()) {
            img_ArgeeBalancePay.setSelected(false);
            mTvBalancePay.setSelected(false);

            useBalance = 0;
            //验证是否可以使用
            presenter.submitRentCheck(false, orderId, discountId, 0, enterpriseSelect, getUseECard());
            ReportEvents.reportUseBalancePay(orderId);
        } else {
            img_ArgeeBalancePay.setSelected(true);
            mTvBalancePay.setSelected(true);
            useBalance = 1;
            //验证是否可以使用
            presenter.submitRentCheck(false, orderId, discountId, 1, enterpriseSelect, getUseECard());
        }

    }

    /**
     * Shows the dim layer before the dialog and relies on hideDialogLayer in the dismiss listener
     * to hide it again.
     */
    public void showDetailDialog(NodeValueBean nodeValueBean) {
        mDialogLayer.setVisibility(View.VISIBLE);
        CostDetailDialog costDetailDialog = new CostDetailDialog(getActivity(), nodeValueBean, "");
        costDetailDialog.setOnDismissListener(dialog -> hideDialogLayer(dialog));
        costDetailDialog.show();
    }

    @Override
    public void refreshData() {
        presenter.submitRentCheck(false, orderId, discountId, useBalance, enterpriseSelect, getUseECard());
    }

    /**
     * Does nothing when no activity is held, so a late presenter callback cannot start a screen
     * without a context.
     */
    public final void startPayActivity(Intent changePayType) {
        if (getActivity() != null) {
            getActivity().startActivity(changePayType);
        }
    }

    @Override
    public void setType(int payType) {
        if (this.payType != payType) {
            this.typeChanged = true;
        }
        this.payType = payType;
        refreshData();
    }

    @Override
    public SuperBaseActivity getActivity() {
        return activity;
    }

    public Disposable timerDisposable;
    public ShowPriceHelper priceHelper;
    @BindView(R.id.ll_UseBalance)
    public LinearLayout ll_UseBalance;


    /**
     * Needs a loaded preBill. In state 71 it pays the existing order, either password-free
     * (payMode 1) or through the pay-select screen. In any other state it first submits the order,
     * unless the enterprise reminder is shown this time, in which case it returns at once.
     */
    public final void startPay() {
        // 提交订单
        RentalEventReporter.getInstance().trackSettlePay(this.orderId, this.activityId, this.discountId, this.activityVersionId, this.useBalance);
        if (TextUtils.equals(preBill.getOrderState(), "71")) {
            if (this.payMode == DailyRentEndManager.MODE_ONE) {
                paying = true;
                mTvPayName.setText(R.string.pay_ing);
                presenter.submitPay(orderId, 6);
            } else {
                Intent changePayType = new Intent(activity, PaySelectDialogActivity.class);
                changePayType.putExtra("payid", orderId);
                changePayType.putExtra("address", address);
                if (!TextUtils.isEmpty(balanceAmount) && Double.parseDouble(balanceAmount) > 0) {
                    changePayType.putExtra("bundle_data", balanceAmount);
                }
                changePayType.putExtra("type", 11);
                changePayType.putExtra("daily_rent_pay_type", 2);
                startPayActivity(changePayType);
            }
        } else {
            if (showEnterpriseDialog()) {
                return;
            }
            presenter.submitDailyRentOrder(orderId, discountId, pointId, activityVersionId, activityId, useBalance, activityFlag, "6", enterpriseSelect, getUseECard());
        }
    }

    @Override
    public void waitingResult() {
        disposeTimer();
        Observable.interval(2L, 2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The disposable is stored at subscribe time, so disposeTimer can cancel
                        // the poll before its first tick.
                        timerDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long l) throws Exception {
                        // 轮候订单
                        presenter.requestPayInfo(orderId);
                    }
                });
    }

    /**
     * Registered in registerPaySuccessReceiver for the pay-success, bill-ready and close-draw
     * actions; each broadcast it receives is first passed to the push tracking helper.
     */
    public class PaySuccessBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            "action.pay.success".equals(action);
        }
    }

}
