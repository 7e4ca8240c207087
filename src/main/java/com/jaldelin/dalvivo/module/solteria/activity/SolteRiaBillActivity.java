/*
 * Shows the bill for a whole-rent or continued-rent order, lets the user adjust balance use,
 * insurance, fee item, coupon and activity, and starts payment once the agreement is ticked. The
 * presenter is built with this activity as its view, and onResume asks it to query the bill with
 * the current selection fields. The bill model is rendered in setSolteRiaBill, which also stores
 * ids such as carTypeId, insureId and the server's coupon and activity choice. Clicks and the
 * coupon and activity pickers change those shared fields and trigger a new query. The pay result
 * methods either open PaySelectDialogActivity or move on to SolteRiaIngActivity. A local broadcast
 * receiver, registered in initData2 and unregistered in onDestroy, can close or redirect the
 * screen.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.model.ContractListEntity;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.module.order.model.SupplierBean;
import com.jaldelin.dalvivo.module.userCoupons.activity.SelectActivity;
import com.jaldelin.dalvivo.module.userCoupons.activity.SelectCouponsActivity;
import com.jaldelin.dalvivo.module.solteria.adapter.BillFreeAdapterNew;
import com.jaldelin.dalvivo.module.solteria.model.OfflineBean;
import com.jaldelin.dalvivo.module.solteria.model.RentDetailInfoNew;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBillInfo;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBillModel;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaPayBlanceModel;
import com.jaldelin.dalvivo.module.solteria.view.MyListView;
import com.jaldelin.dalvivo.ui.activity.SesameCreditActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.certification2.ReportEvents;

import app.common.AppPrefs;
import common.ClickGuard;
import app.common.RentalEventReporter;

import app.presenter.SolteRiaCreatePresenter;

import app.solteria.contract.SolteRiaBillContract;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the bill view contract so the presenter can push bill and payment results here, and
 * ScreenAutoTracker so the analytics SDK can read this screen's page name from getTrackProperties.
 */
public class SolteRiaBillActivity extends BaseActivity<SolteRiaCreatePresenter> implements SolteRiaBillContract.SolteRiaBillView, ScreenAutoTracker {
    /**
     * Request code for the payment dialog. onActivityResult tests the result code against the same
     * value 10010 and treats a match as a completed payment, then moves to the in-progress page.
     */
    private static final int PAY_REQUEST = 10010;
    /**
     * The coupon picker result is accepted only when both requestCode and resultCode equal 105, so
     * the picker must finish with this code as its result.
     */
    private static final int COUPON_REQUEST = 105;
    /**
     * Same pairing rule as COUPON_REQUEST: the activity picker must finish with result code 108
     * for its choice to be read.
     */
    private static final int ACTIVITY_REQUEST = 108;
    /**
     * Rebuilt from the cost list on every setSolteRiaBill that has one; stays null until then, and
     * the pay click falls back to a default flag of 0 while it is null.
     */
    public BillFreeAdapterNew mAdapter;
    @BindView(R.id.tv_title)
    public TypefaceTextView tv_title;
    @BindView(R.id.tv_pay)
    public TypefaceTextView tvPay;
    @BindView(R.id.tv_rentFree)
    public TypefaceTextView tvRentFree;
    @BindView(R.id.tv_real_pay)
    public TypefaceTextView tvRealPay;
    @BindView(R.id.tv_balance_pay)
    public TypefaceTextView tvBalancePay;
    @BindView(R.id.tv_real)
    public TypefaceTextView tvReal;
    @BindView(R.id.tv_free_state)
    public TypefaceTextView mTvFreeState;
    @BindView(R.id.listView)
    public MyListView listView;
    @BindView(R.id.tv_freeAmountText)
    public TypefaceTextView tvFreeAmountText;
    @BindView(R.id.tv_freeAmount)
    public TypefaceTextView tvFreeAmount;
    @BindView(R.id.tv_carMileageText)
    public TypefaceTextView tvCarMileageText;
    @BindView(R.id.tv_carMileage)
    public TypefaceTextView tvCarMileage;
    @BindView(R.id.tv_Intro)
    public TextView mTvIntro;
    @BindView(R.id.tv_carModel)
    public TypefaceTextView tvCarModel;
    @BindView(R.id.tv_rentTime)
    public TypefaceTextView tvRentTime;
    @BindView(R.id.tv_car_city)
    public TypefaceTextView tvCarCity;
    @BindView(R.id.iv_operator)
    public CircleImageView iv_operator;
    @BindView(R.id.tv_operator)
    public TypefaceTextView tv_operator;
    @BindView(R.id.rl_operator)
    public LinearLayout ll_operator;
    @BindView(R.id.tv_car_num)
    public TextView tvCarNum;
    @BindView(R.id.tv_carModelText)
    public TypefaceTextView tvCarModelText;
    @BindView(R.id.iv_car_type)
    public ImageView ivCarType;
    @BindView(R.id.iv_car_img)
    public ImageView ivCarImg;
    /**
     * Tapping this row flips the agreement, with the same logic as the leading span built in
     * showContracts.
     */
    @BindView(R.id.rl_solteRiaBillSign)
    public View xieyi;
    /**
     * Its background swaps between the selected and unselected drawables to mirror agreed.
     */
    @BindView(R.id.imgArgee)
    public ImageView imgArgee;
    @BindView(R.id.rl_Agree)
    public RelativeLayout rl_Agree;
    @BindView(R.id.lin_real_pay)
    public LinearLayout linRealPay;
    @BindView(R.id.ll_carModelMileage)
    public LinearLayout llCarModelMileage;
    @BindView(R.id.ll_UseBalance)
    public LinearLayout llUseBalance;

    /**
     * The selected state of this image is what the balance toggle reads; useBalance is kept at "1"
     * while it is selected and "0" while it is not.
     */
    @BindView(R.id.img_ArgeeBalancePay)
    public ImageView imgArgeeBalancePay;

    /**
     * Better-coupon tip; setSolteRiaBill shows it and the close icon hides it for the rest of the
     * screen's life.
     */
    @BindView(R.id.rl_couponTipsLayout)
    public RelativeLayout rl_couponTipsLayout;
    @BindView(R.id.tv_couponTipsText)
    public TypefaceTextView tv_couponTipsText;
    @BindView(R.id.img_couponPicture)
    public ImageView img_couponPicture;
    @BindView(R.id.img_activityPicture)
    public ImageView img_activityPicture;
    @BindView(R.id.img_couponTipsClose)
    public ImageView img_couponTipsClose;
    @BindView(R.id.tv_couponValue)
    public TypefaceTextView tv_couponValue;
    @BindView(R.id.tv_activityValue)
    public TypefaceTextView tv_activityValue;
    @BindView(R.id.tv_activityValueSelect)
    public TypefaceTextView tv_activityValueSelect;
    @BindView(R.id.tv_couponValueSelect)
    public TypefaceTextView tv_couponValueSelect;
    @BindView(R.id.tv_special_offer)
    public TypefaceTextView tv_special_offer;

    @BindView(R.id.view_special_offer)
    public View view_special_offer;

    /**
     * Assigned in initViews; onResume, the click handlers and the adapter callbacks all send
     * requests through it.
     */
    public SolteRiaCreatePresenter mPresenter;
    /**
     * First entry of the last bill's offline fee list; the offline row click reads its type and
     * freeState.
     */
    public OfflineBean offlineFee;
    public OrderCloseReceiver mOrderCloseReceiver;
    /**
     * "1" means pay with balance, "0" means do not; it starts at "1" to match initData2 selecting
     * the balance views.
     */
    public String useBalance = "1";
    public String orderId;
    /**
     * Last non-empty order amount from the bill, kept only for the balance-toggle report.
     */
    public String amount = "";
    /**
     * Taken from the first cost item's url; the rule click appends the order state as a query
     * parameter.
     */
    public String ruleUrl = "";
    /**
     * Replaced by each bill, including with null, and opened by the fee-state text click.
     */
    public String hbFeeUrl;
    /**
     * Checkbox state for the agreement; it changes together with followAgreement, which is what
     * actually gates the pay button.
     */
    public boolean agreed = false;
    /**
     * Sent with every bill query and the pay request; filled from the server on a first load and
     * from the coupon picker's "defaultUserCouponId" extra.
     */
    public String userCouponId = "";
    public String activityId = "";
    public String activityName = "";
    /**
     * Sent as the activity selection in queries; set from the server on a first load or from the
     * activity picker.
     */
    public String activityVersionId = "";
    /**
     * Both flags are cleared when the order state is "05" or the re-rent state is "03"; while
     * cleared the picker clicks return at once, and no code here sets them back to true.
     */
    public boolean couponEnabled = true;
    public boolean activityEnabled = true;
    /**
     * Intent extra "continue_rent_id", 0 when absent; passed to every query and to the pickers.
     */
    public int continueRentId;
    public String carTypeName = "";
    public String carId;
    /**
     * Updated from the supplier only when the bill gives a non-empty company id, otherwise the
     * previous value stays.
     */
    public String carCompanyId;
    public String carTypeId;
    /**
     * A value of "MyTripActivity" stops closeCurrent from opening the home screen.
     */
    public String fromPageId = "";
    /**
     * 1 after an activity was picked, 2 after a coupon was picked; starts at 1 and is passed to
     * each bill query.
     */
    public int couponType = 1;
    /**
     * Position reported by the adapter's fee item callback; -1 until the user picks one.
     */
    public int selectedCostIndex = -1;   //费用选择索引
    public boolean needRefresh = true;
    public boolean firstLoad = true;
    public boolean firstResume = true;
    public boolean isContinue;//是否是续租
    public String rentMode = "2";
    /**
     * Empty until the first cost item with an insure id is seen; the adapter's insure callback
     * replaces it.
     */
    public String insureId = "";
    public String couponId = "";
    /**
     * Used only for the coupon-select click report; set on a first load, with a string resource
     * used when the server sends no name.
     */
    public String couponName = "";
    public String rerentState = "";
    @BindView(R.id.offline_rl)
    public View offlineRl;
    @BindView(R.id.offline_desc)
    public TextView offlineDescTv;
    @BindView(R.id.offline_amount)
    public TextView offlineAmountTv;
    /**
     * Set from the bill's preVo state; it drives the rule url parameter, the coupon tip condition
     * and the navigation at the end of setSolteRiaBill.
     */
    public String orderState = "";
    public boolean followAgreement = false;
    /**
     * Starts true and is cleared after the first rendered bill or when the tip is closed, so the
     * tip can appear for the first bill only.
     */
    public boolean betterCouponTipShown = true;


    @Override
    public void initViews() {
        // Later lifecycle and click code uses mPresenter without creating it, so it has to be set
        // here.
        mPresenter = new SolteRiaCreatePresenter(this);
    }

    @Override
    public void initData2(Bundle saveInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        // 0 when the extra is missing, which is what queries then send.
        continueRentId = getIntent().getIntExtra("continue_rent_id", 0);
        isContinue = getIntent().getBooleanExtra(Constants.WHOLE_RENT_CONTINUE, false);
        // When the extra is missing fromPageId stays "", so closeCurrent will open HomeActivity.
        if (getIntent().getStringExtra("frompageid") != null) {
            fromPageId = getIntent().getStringExtra("frompageid");
        }
        // Starts the balance toggle as on, consistent with useBalance = "1".
        imgArgeeBalancePay.setSelected(true);
        tvBalancePay.setSelected(true);
        ReportEvents.reportEventPair5(125, 12501);
        // Each tap inverts agreed, enables or disables paying through setFollowAgreement, and
        // swaps the checkbox drawable, then attaches an analytics property to the view.
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed) {
                    agreed = false;
                    setFollowAgreement(false);
                    imgArgee.setBackgroundResource(R.drawable.icon_unselect_ensurence);
                } else {
                    agreed = true;
                    setFollowAgreement(true);
                    imgArgee.setBackgroundResource(R.drawable.icon_selected_ensurence);
                }
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(v, new JSONObject().put("elementContent", "jh_ydqsxygx"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //设置按钮不可点击
        tvPay.setEnabled(false);
        // The grey background goes with the disabled state; setFollowAgreement swaps both back
        // when the agreement is ticked.
        tvPay.setBackground(ResourceUtils.getDrawable(R.drawable.bg_b0bcc5_corner));

        // Registered here and unregistered in onDestroy, so broadcasts are handled for the whole
        // life of the screen.
        registerCloseReceiver();
        if (isContinue) {
            tv_title.setText(getString(R.string.continue_rent_bill_title));
        } else {
            tv_title.setText(getString(R.string.whole_rent_bill_text));
        }

    }

    /**
     * Listens for the two re-rent actions through LocalBroadcastManager on the application
     * context, so only broadcasts sent inside this process reach OnReceive.
     */
    public final void registerCloseReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.whole.rerent.orderclose");
        intentFilter.addAction("action.whole.rerent.order.cancel");//取消同步重租
        mOrderCloseReceiver = new OrderCloseReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(mOrderCloseReceiver, intentFilter);
    }

    /**
     * Builds the agreement text: a leading clickable "you agree" part that toggles the agreement,
     * followed by each non-empty contract name as its own clickable span. Names are appended back
     * to back, so any spacing or separators must come from the strings themselves; for "you agree"
     * plus names "A" and "B" the text is "you agreeAB" with three spans.
     */
    public final void showContracts(List<ContractListEntity> contracts) {

        // Skips all work while isAttached() is false, and an empty or null list leaves the current
        // text untouched.
        if (!isAttached()) return;
        if (contracts == null || contracts.size() == 0)
            return;
        //含有不同的颜色
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String agree = ResourceUtils.getString(R.string.you_agree);
        ssb.append(agree);
        /*-------------------设置点击事件-开始-----------------*/
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (agreed) {
                    agreed = false;
                    setFollowAgreement(false);
                    imgArgee.setBackgroundResource(R.drawable.icon_unselect_ensurence);
                } else {
                    agreed = true;
                    setFollowAgreement(true);
                    imgArgee.setBackgroundResource(R.drawable.icon_selected_ensurence);
                }
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(xieyi, new JSONObject().put("elementContent", "jh_ydqsxygx"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.nA2AFB7));
                ds.setUnderlineText(false);
            }
        };
        // The toggle span covers only the leading string, indexes 0 to agree.length(), so taps on
        // contract names do not change the agreement.
        ssb.setSpan(clickableSpan, 0, agree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (final ContractListEntity contract : contracts) {
            // Null entries and entries with empty names add nothing to the text.
            if (contract == null) continue;
            String name = contract.getName();
            if (!TextUtils.isEmpty(name)) {
                SpannableStringBuilder text = new SpannableStringBuilder(name);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Only the contract callback is behind ClickGuard; the analytics property
                        // and click tracking below run on every tap.
                        if (ClickGuard.shouldTrigger(view.getId()))
                            onContractSelected(contract.getContractId(), orderId);
                        try {
                            SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_gxqczlxy"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ResourceUtils.getColor(R.color.nFF12252E));
                        ds.setUnderlineText(false);
                    }
                }, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(text);
            }
        }
        // LinkMovementMethod is what lets ClickableSpan receive taps in a TextView, and the
        // transparent highlight stops the tapped span from being painted with a highlight colour.
        mTvIntro.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent));
        mTvIntro.setMovementMethod(LinkMovementMethod.getInstance());
        mTvIntro.setText(ssb);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.slide_bottom_activity_out);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_rent_bill;
    }


    public final void onContractSelected(int contractId, String orderId) {
    }

    /**
     * Called from the close broadcast; opens HomeActivity unless the screen was opened from
     * "MyTripActivity", then finishes.
     */
    @Override
    public void closeCurrent() {
        if (!TextUtils.equals("MyTripActivity", fromPageId)) {
            Intent intentHome = new Intent(this, HomeActivity.class);
            startActivity(intentHome);
        }
        finish();
    }

    /**
     * Called from the cancel broadcast; opens the in-progress page for this order and finishes.
     */
    @Override
    public void toWholeRentingPage() {
        Intent intent = new Intent(SolteRiaBillActivity.this, SolteRiaIngActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10010 matches PAY_REQUEST; needRefresh is cleared so the onResume that follows this
        // callback does not query the bill again while the screen is finishing.
        if (resultCode == 10010) {
            needRefresh = false;
            Intent intent = new Intent(SolteRiaBillActivity.this, SolteRiaIngActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            finish();
        } else if (requestCode == COUPON_REQUEST && resultCode == COUPON_REQUEST) {
            // A null Intent means nothing was chosen and all selection fields stay as they were.
            if (data != null) {
                couponType = 2;
                // Missing extras give null, and that null is what later queries send as couponId
                // or userCouponId.
                couponId = data.getStringExtra("coupons");
                userCouponId = data.getStringExtra("defaultUserCouponId");
                // firstLoad is set back to true so that the next setSolteRiaBill takes the
                // server's chosen coupon and activity ids. A later refresh will not overwrite
                // them.
                needRefresh = true;
                firstLoad = true;
            }
        } else if (requestCode == ACTIVITY_REQUEST && resultCode == ACTIVITY_REQUEST) {
            // Only activityVersionId reaches later queries; activityId is stored but not passed to
            // submitRentPayment.
            if (data != null) {
                couponType = 1;
                activityId = data.getStringExtra("activity");
                activityVersionId = data.getStringExtra("activityVersionId");
                needRefresh = true;
                firstLoad = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerCloseReceiver in initData2.
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(mOrderCloseReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The very first resume queries with rentMode "1". setSolteRiaBill then sets rentMode to
        // "2", and every later query, including the ones made from clicks, passes "2".
        if (firstResume) {
            rentMode = "1";
            firstResume = false;
        }
        // needRefresh is true at start and is set again by every setSolteRiaBill, so each return
        // to this screen re-queries the bill. Only the paths that are leaving for the in-progress
        // page clear it.
        if (needRefresh) {
            mPresenter.submitRentPayment(isContinue, orderId, useBalance, insureId, couponId, userCouponId, rentMode, continueRentId, activityVersionId,couponType, selectedCostIndex);
        }

    }

    @OnClick({R.id.img_Back, R.id.tv_pay, R.id.tv_solteRiaRuleIntro, R.id.img_couponTipsClose,
            R.id.ll_UseBalance, R.id.rl_billCouponLayout, R.id.rl_billActivityLayout, R.id.tv_free_state,
            R.id.offline_rl, 2131366147
    })
    public void onViewClicked(View view) {
        // One handler for every bound clickable view; each branch ends with break except the
        // disabled coupon, activity and pay paths, which return before any analytics.
        switch (view.getId()) {
            case R.id.img_Back:
                // In continue mode the back icon only reports through the presenter and does not
                // finish here; leaving is left to the presenter's later callbacks.
                if (isContinue) {
                    mPresenter.reportError(continueRentId, orderId);
                } else {
                    finish();
                    overridePendingTransition(0, R.anim.slide_bottom_activity_out);
                }

                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_fhrk"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_couponTipsClose:
                // Clearing betterCouponTipShown keeps the tip hidden on every later bill, not only
                // until the next refresh.
                if (ClickGuard.shouldTrigger(R.id.img_couponTipsClose)) {
                    rl_couponTipsLayout.setVisibility(View.GONE);
                    betterCouponTipShown = false;
                }
                break;
            case R.id.rl_billCouponLayout://点击去选择优惠券
                // Returns at once while the order state locked the coupon choice.
                if (!couponEnabled) return;
                if (ClickGuard.shouldTrigger(R.id.rl_billCouponLayout)) {
                    Intent intent = new Intent(this, SelectCouponsActivity.class);
                    intent.putExtra("orderid", orderId);
                    // The current userCouponId goes out as "coupons" so the picker can mark the
                    // present choice; its answer returns through onActivityResult with
                    // COUPON_REQUEST.
                    intent.putExtra("coupons", userCouponId);
                    intent.putExtra(Constants.IS_WHOLE_RENT_COUPON, true);
                    intent.putExtra("frompageid", ResourceUtils.getString(R.string.whole_rent_bill_name_text));
                    intent.putExtra("car_type_name", carTypeName);
                    intent.putExtra(Constants.WHOLE_RENT_CONTINUE, isContinue);
                    intent.putExtra("continue_rent_id", continueRentId);
                    intent.putExtra(Constants.CAR_TYPE_ID, carTypeId);
                    intent.putExtra("carId", carId);
                    intent.putExtra(Constants.carCompanyId, carCompanyId);
                    startActivityForResult(intent, COUPON_REQUEST);
                    RentalEventReporter.getInstance().reportBillCouponSelectClick(couponName);
                    try {
                        SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_yhq"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rl_billActivityLayout:
                // Returns at once while the order state locked the activity choice; the answer
                // returns through onActivityResult with ACTIVITY_REQUEST.
                if (!activityEnabled) return;
                if (ClickGuard.shouldTrigger(R.id.rl_billActivityLayout)) {
                    Intent intent = new Intent(this, SelectActivity.class);
                    intent.putExtra("orderid", orderId);
                    intent.putExtra("activityVersionId", activityVersionId);
                    intent.putExtra(Constants.IS_WHOLE_RENT_COUPON, true);
                    intent.putExtra("frompageid", ResourceUtils.getString(R.string.whole_rent_bill_name_text));
                    intent.putExtra("car_type_name", carTypeName);
                    intent.putExtra(Constants.WHOLE_RENT_CONTINUE, isContinue);
                    intent.putExtra("continue_rent_id", continueRentId);
                    intent.putExtra(Constants.CAR_TYPE_ID, carTypeId);
                    intent.putExtra("carId", carId);
                    intent.putExtra(Constants.carCompanyId, carCompanyId);
                    startActivityForResult(intent, ACTIVITY_REQUEST);
                    RentalEventReporter.getInstance().reportBillActivitySelectClick(activityName);
                    try {
                        SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_hdtc"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_solteRiaRuleIntro:
                if (ClickGuard.shouldTrigger(R.id.rl_mouthFree)) {
                    //报表-查看规则按钮
                    ReportEvents.reportFromPageEvent(125, 12504, orderState);
                    Intent intent = new Intent(this, WebActivity.class);
                    // The order state is appended as a query string, e.g. ruleUrl "rule" with
                    // state "06" gives "rule?orderState=06".
                    intent.putExtra("url", ruleUrl + "?" + "orderState=" + orderState);
                    startActivity(intent);
                    try {
                        SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_gzsm"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_pay:
                // Returns silently while the agreement is not ticked; the button is also disabled
                // in that state.
                if (!followAgreement) return;
                int defaultFlag = 0;
                if (null != mAdapter) {
                    defaultFlag = mAdapter.getDefaultFlag();
                }
                // Continue mode creates the re-rent order, otherwise the whole-rent bill is
                // loaded; both take the balance, coupon, activity and default flag chosen on this
                // screen.
                if (isContinue) {
                    mPresenter.createRentOrder(orderId, useBalance, couponId, userCouponId, continueRentId, activityVersionId, defaultFlag);
                    RentalEventReporter.getInstance().reportWholeReRentBillPayClick(orderId, continueRentId, couponId, useBalance);
                } else {
                    ReportEvents.reportPageView12503();
                    mPresenter.loadSolteRiaBill(orderId, useBalance, couponId, userCouponId, activityVersionId, defaultFlag);
                }
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_qyzf"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_UseBalance:
                // The new value is derived from the image's selected state, then the bill is
                // queried again at once with rentMode "2" so the shown amounts follow the toggle.
                if (imgArgeeBalancePay.isSelected()) {
                    useBalance = "0";
                    imgArgeeBalancePay.setSelected(false);
                    tvBalancePay.setSelected(false);
                } else {
                    useBalance = "1";
                    imgArgeeBalancePay.setSelected(true);
                    tvBalancePay.setSelected(true);
                }
                ReportEvents.reportPageView12502(useBalance);
                mPresenter.submitRentPayment(isContinue, orderId, useBalance, insureId, couponId, userCouponId, "2", continueRentId, activityVersionId,couponType, selectedCostIndex);
                if (isContinue) {
                    RentalEventReporter.getInstance().trackUseBalanceClick(orderId, continueRentId, useBalance);
                } else {
                    RentalEventReporter.getInstance().reportPaySolteRiaBill(useBalance, amount, couponId);
                }
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "jh_yezfgx"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_free_state:
                // Opens hbFeeUrl as given by the last bill.
                if (ClickGuard.shouldTrigger(R.id.tv_free_state)) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("url", hbFeeUrl);
                    startActivity(intent);
                }
                break;
            case R.id.offline_rl:
                //芝麻服务跳转
                if (offlineFee.getType() == 1 && offlineFee.getFreeState() == 2) {
                    Intent intent = new Intent(this, SesameCreditActivity.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void setRefreshForBill() {
        needRefresh = true;
    }

    @Override
    public void setSolteRiaBill(SolteRiaBillModel model) {
        needRefresh = true;
        // The contract text is redrawn only when the list is non-empty; otherwise the previous
        // text stays.
        if (model.getContractList() != null && model.getContractList().size() > 0) {
            showContracts(model.getContractList());
        }
        if (TextUtils.isEmpty(model.gethBFeeDesc())) {
            mTvFreeState.setVisibility(View.GONE);
        } else {
            mTvFreeState.setVisibility(View.VISIBLE);
            mTvFreeState.setText(model.gethBFeeDesc());
        }
        //运营商
        if (null != model.getSupplier()) {
            SupplierBean supplierBean = model.getSupplier();
            if (!TextUtils.isEmpty(supplierBean.getCompanyId())) {
                carCompanyId = model.getSupplier().getCompanyId();
            }
            if (AppPrefs.isGcSwitch() && !TextUtils.isEmpty(supplierBean.getLogoName())) {
                ll_operator.setVisibility(View.VISIBLE);
                tv_operator.setText(supplierBean.getLogoName());
                if (!TextUtils.isEmpty(supplierBean.getLogoImage())) {
                    iv_operator.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(getContext(), supplierBean.getLogoImage(), iv_operator, R.drawable.img_bitmap_homepage, R.drawable.img_bitmap_homepage, true);
                } else {
                    iv_operator.setVisibility(View.GONE);
                }
            } else {
                ll_operator.setVisibility(View.GONE);
            }
        }
        //存一个车型id
        SolteRiaBillInfo preInfo = model.getPreVo();
        // Without preVo everything below is skipped, including the first-load id capture, so
        // firstLoad stays true and the next bill with preVo will take the server's ids.
        if (preInfo == null) {
            return;
        }
        carTypeId = preInfo.getCarTypeId();
        rentMode = "2";
        if (!TextUtils.isEmpty(preInfo.getImageUrlSlope())) {
            GlideUtils.loadImage(getActivity(), preInfo.getImageUrlSlope(), ivCarImg);
        }
        if (!TextUtils.isEmpty(preInfo.getCarPlateNum())) {
            tvCarNum.setText(preInfo.getCarPlateNum());
        }
        if (!TextUtils.isEmpty(preInfo.getCarTypeName())) {
            carTypeName = preInfo.getCarTypeName();
            tvCarModel.setText(preInfo.getCarTypeName());
        }
        String carModel = "";
        String carModelDesc = "";
        // Energy 1 shows the electric icon and text, 2 the gas ones; any other value leaves both
        // as they were.
        if (preInfo.getEnergy() == 1) {
            ivCarType.setImageResource(R.drawable.img_icon_type_elec);
            carModel = getString(R.string.deposit_battery);
        } else if (preInfo.getEnergy() == 2) {
            ivCarType.setImageResource(R.drawable.img_icon_type_gas);
            carModel = getString(R.string.deposit_oil_car);
        }
        if (!TextUtils.isEmpty(carModel)) {
            tvCarModelText.setText(carModel);
            if (!TextUtils.isEmpty(carModelDesc)) {
                tvCarModelText.setText(carModel + " · ");
            }
        }


        if (!TextUtils.isEmpty(preInfo.getRemainMileage())) {
            tvCarMileage.setText(preInfo.getRemainMileage());
        }

        // The rent time reads month name, "·", then lease text, e.g. "M" and "L" give "M·L"; with
        // no month name only the lease text shows.
        String monthName = "";
        String timeInfo = "";
        if (!TextUtils.isEmpty(preInfo.getMonthName())) {
            monthName = preInfo.getMonthName() + "·";
        }
        if (!TextUtils.isEmpty(preInfo.getLease())) {
            timeInfo = preInfo.getLease();
        }

        tvRentTime.setText(monthName + timeInfo);


        List<RentDetailInfoNew> priceInfos = model.getCostListnew();
        if (null != priceInfos && priceInfos.size() > 0) {
            // The rule link comes from the first cost item only.
            if (null != priceInfos.get(0)) {
                ruleUrl = priceInfos.get(0).getUrl();
            }
            // Marks insure items as selected: with no insureId yet, the first item carrying an id
            // is chosen; after that, items whose id equals insureId are selected. For example ids
            // [null, "a", "b"] with insureId "" select item 1 and set insureId to "a", and item 2
            // stays unselected because "b" differs.
            for (int i = 0; i < priceInfos.size(); i++) {
                String insureIdCurrent = priceInfos.get(i).getInsureId();
                if (!TextUtils.isEmpty(insureIdCurrent) && TextUtils.isEmpty(insureId)) {
                    insureId = priceInfos.get(i).getInsureId();
                    priceInfos.get(i).setSelect(true);
                } else if (!TextUtils.isEmpty(insureIdCurrent) && TextUtils.equals(insureId, insureIdCurrent)) {
                    insureId = priceInfos.get(i).getInsureId();
                    priceInfos.get(i).setSelect(true);
                }
            }
            int buyState = model.getBuyState();
            // A new adapter and listener are made on every bill, so the selection shown comes from
            // the model items' select flags.
            mAdapter = new BillFreeAdapterNew(this, priceInfos);
            mAdapter.setMode(buyState);
            mAdapter.setListener(new BillFreeAdapterNew.SelectListener() {
                @Override
                public void onInsureSelected(String selectedInsureId) {
                    insureId = selectedInsureId;
                    mPresenter.submitRentPayment(isContinue, orderId, useBalance, insureId, couponId, userCouponId, "2", continueRentId, activityVersionId,couponType, selectedCostIndex);
                    RentalEventReporter.getInstance().trackReRentServiceClick(orderId, continueRentId);
                }

                @Override
                public void onFeeItemSelected(RentDetailInfoNew entity, int position) {
                    selectedCostIndex = position;
                    mPresenter.submitRentPayment(isContinue, orderId, useBalance, insureId, couponId, userCouponId, "2", continueRentId, activityVersionId,couponType, selectedCostIndex);

                }
            });
            listView.setAdapter(mAdapter);

        }
        //图标显示及文言显示
        String isActivity = model.getIsHaveActivity();
        String isHaveSelActivity = model.getIsHaveSelectActivity();
        String activityValue = "";
        if (!TextUtils.isEmpty(model.getActivityAmountDesc())) {
            activityValue = model.getActivityAmountDesc();
        }
        // Three display cases: an activity exists and one is selected, an activity exists and none
        // is selected, or anything else, including an unexpected flag value. Each case shows one
        // of the two text views with its own colour resource.
        if (TextUtils.equals(isActivity, "1") && TextUtils.equals(isHaveSelActivity, "1")) {//有活动、已选择活动
            tv_activityValue.setVisibility(View.GONE);
            tv_activityValueSelect.setText(activityValue);
            tv_activityValueSelect.setVisibility(View.VISIBLE);
            tv_activityValueSelect.setTextColor(ResourceUtils.getColor(R.color.nff8100));
        } else if (TextUtils.equals(isActivity, "1") && TextUtils.equals(isHaveSelActivity, "0")) {//有活动，未选择活动
            tv_activityValueSelect.setVisibility(View.GONE);
            tv_activityValue.setVisibility(View.VISIBLE);
            tv_activityValue.setText(activityValue);
            tv_activityValue.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
        } else {//无活动
            tv_activityValueSelect.setVisibility(View.GONE);
            tv_activityValue.setText(activityValue);
            tv_activityValue.setVisibility(View.VISIBLE);
            tv_activityValue.setTextColor(ResourceUtils.getColor(R.color.n778690));
        }

        String isCoupon = model.getIsHaveCoupon();
        String isHaveSelCoupon = model.getIsHaveSelect();
        String couponValue = "";
        if (!TextUtils.isEmpty(model.getCouponAmountDesc())) {
            couponValue = model.getCouponAmountDesc();
        }
        // Same three-case rule as the activity row, driven by the coupon flags and coupon amount
        // text.
        if (TextUtils.equals(isCoupon, "1") && TextUtils.equals(isHaveSelCoupon, "1")) {//有优惠券、已选择优惠券
            tv_couponValue.setVisibility(View.GONE);
            tv_couponValueSelect.setText(couponValue);
            tv_couponValueSelect.setVisibility(View.VISIBLE);
            tv_couponValueSelect.setTextColor(ResourceUtils.getColor(R.color.nff8100));
        } else if (TextUtils.equals(isCoupon, "1") && TextUtils.equals(isHaveSelCoupon, "0")) {//有优惠券，未选择优惠券
            tv_couponValueSelect.setVisibility(View.GONE);
            tv_couponValue.setText(couponValue);
            tv_couponValue.setVisibility(View.VISIBLE);
            tv_couponValue.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
        } else {//无优惠券
            tv_couponValueSelect.setVisibility(View.GONE);
            tv_couponValue.setText(couponValue);
            tv_couponValue.setVisibility(View.VISIBLE);
            tv_couponValue.setTextColor(ResourceUtils.getColor(R.color.n778690));
        }

        orderState = preInfo.getState();
        String pageName = "";
        // The tip needs the better-coupon flag "1", betterCouponTipShown still true, order state
        // "06" and a non-empty description; pageName stays "" when the description is empty and is
        // reported only on a first load.
        if (TextUtils.equals("1", model.getIsHaveBetterCoupon()) && betterCouponTipShown && TextUtils.equals("06", orderState)) {
            String couponTipsTextDetail = model.getBetterCouponDesc();
            if (!TextUtils.isEmpty(couponTipsTextDetail)) {
                rl_couponTipsLayout.setVisibility(View.VISIBLE);
                tv_couponTipsText.setText(couponTipsTextDetail);
                pageName = ResourceUtils.getString(R.string.whole_rent_bill_coupon_show_text);
            }
        } else { //不弹
            rl_couponTipsLayout.setVisibility(View.GONE);
            pageName = ResourceUtils.getString(R.string.whole_rent_bill_coupon_not_show_text);
        }
        // Cleared whether or not the tip was shown, so only the first rendered bill can show it.
        betterCouponTipShown = false;


        // Copies the server's chosen ids only when they are non-null, so a null keeps the local
        // value but an empty string does overwrite it; missing names fall back to string
        // resources.
        if (firstLoad) {
            firstLoad = false;
            String userCouponIdTemp = model.getUserCouponId();
            if (null != userCouponIdTemp) {
                userCouponId = userCouponIdTemp;
            }
            String couponIdTemp = model.getCouponId();
            if (null != couponIdTemp) {
                couponId = couponIdTemp;
            }
            String activityIdTemp = model.getActivityId();
            if (null != activityIdTemp) {
                activityId = activityIdTemp;
            }
            String activityVersionIdTemp = model.getActivityVersionId();
            if (null != activityVersionIdTemp) {
                activityVersionId = activityVersionIdTemp;
            }
            if (!TextUtils.isEmpty(model.getCouponName())) {
                couponName = model.getCouponName();
            } else {
                couponName = ResourceUtils.getString(R.string.detail_item_other_no_using_conpons);
            }
            if (!TextUtils.isEmpty(model.getActivityName())) {
                activityName = model.getActivityName();
            } else {
                activityName = ResourceUtils.getString(R.string.not_take_part_in_activity_text);
            }
            //报表展示优惠券列表事件
            RentalEventReporter.getInstance().reportSolteRiaBillShow(couponId, orderId, pageName);
        }


        if (!TextUtils.isEmpty(preInfo.getAmount())) {
            // Shown with a "¥" prefix, e.g. "120" is shown as "¥120".
            tvFreeAmount.setText("¥" + preInfo.getAmount());
            amount = preInfo.getAmount();
        }
        String showVirtualAmount = preInfo.getShowVirtualAmount();
        if (!TextUtils.isEmpty(showVirtualAmount)) {
            String balancePay = getString(R.string.whole_rent_order_balance_pay, showVirtualAmount);
            tvBalancePay.setText(balancePay);
        }

        // A hasUserBalance of 0 hides the balance row and labels the amount as the full payment;
        // any other value keeps the row and uses the other-payment label.
        int hasUserBalance = preInfo.getHasUserBalance();
        if (hasUserBalance == 0) {
            tvReal.setText(getString(R.string.need_pay));
            llUseBalance.setVisibility(View.GONE);
        } else {
            tvReal.setText(getString(R.string.other_pay));
        }
        String payAmount = preInfo.getPayAmount();
        if (!TextUtils.isEmpty(payAmount)) {
            tvRealPay.setText(payAmount);
        }


        orderState = preInfo.getState();
        rerentState = preInfo.getRerentState();
        // State "02" sends the user straight to the in-progress page and finishes this screen.
        if (TextUtils.equals(orderState, "02")) {
            //启动进行中页
            Intent intent = new Intent(SolteRiaBillActivity.this, SolteRiaIngActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            finish();
        } else if (TextUtils.equals(orderState, "05") || TextUtils.equals(rerentState, "03")) {

            //不能选（不能勾选、不能使用优惠券、不能使用活动）
            imgArgeeBalancePay.setSelected(false);
            tvBalancePay.setSelected(false);
            imgArgeeBalancePay.setClickable(false);
            tvBalancePay.setClickable(false);
            llUseBalance.setClickable(false);
            couponEnabled = false;
            activityEnabled = false;
            img_couponPicture.setVisibility(View.INVISIBLE);
            img_activityPicture.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(showVirtualAmount)) {
                String balancePay = getString(R.string.whole_rent_order_balance_payed, showVirtualAmount);
                tvBalancePay.setText(balancePay);
                // With no user balance but a virtual amount other than "0", "0.0" or "0.00", the
                // balance row is shown again with the other-payment label; e.g. "12.5" shows it
                // and "0.00" does not. The check is a string compare, so "0.000" would also show
                // it.
                if (hasUserBalance == 0 && !showVirtualAmount.equals("0") && !showVirtualAmount.equals("0.0")
                        && !showVirtualAmount.equals("0.00")) {
                    llUseBalance.setVisibility(View.VISIBLE);
                    tvReal.setText(getString(R.string.other_pay));
                }
            }
        }
        if (model.getPreferOrder() == 1) {
            view_special_offer.setVisibility(View.VISIBLE);
            tv_special_offer.setVisibility(View.VISIBLE);
        } else {
            view_special_offer.setVisibility(View.GONE);
            tv_special_offer.setVisibility(View.GONE);
        }
        hbFeeUrl = model.gethBFeeUrl();

        // Only the first offline fee entry is used; its subtitle is rendered as HTML and the
        // amount line is the name, a space and the value.
        if (null != model.getOffLineFeeList() && model.getOffLineFeeList().size() > 0) {
            offlineFee = model.getOffLineFeeList().get(0);
            if (null != offlineFee) {
                offlineRl.setVisibility(View.VISIBLE);
                offlineDescTv.setText(Html.fromHtml(offlineFee.getSubtitle()));
                String freeStr = offlineFee.getName() + " " + offlineFee.getValue();
                offlineAmountTv.setText(freeStr);
            } else {
                offlineRl.setVisibility(View.GONE);
            }
        } else {
            offlineRl.setVisibility(View.GONE);
        }
    }


    @Override
    public void cancelContinueRent() {
        finish();
    }

    @Override
    public void reRentPrePaySuccess(SolteRiaPayBlanceModel model) {
        double needPayAmount = model.getPayAmount();
        String continueRentStatus = "";
        if (!TextUtils.isEmpty(model.getRerentState())) {
            continueRentStatus = model.getRerentState();
        }
        boolean isPay = continueRentStatus.equals("01") || continueRentStatus.equals("03");
        boolean isCompletedOffLinePay = continueRentStatus.equals("02") || continueRentStatus.equals("04");
        if (needPayAmount > 0 && isPay) {
            //弹起支付框
            mPresenter.submitRentPayment(isContinue, orderId, useBalance, insureId, couponId, userCouponId, "2", continueRentId, activityVersionId,couponType, selectedCostIndex);
            Intent intent = new Intent(this, PaySelectDialogActivity.class);
            intent.putExtra("payid", orderId);
            intent.putExtra("continue_rent_id", continueRentId);
            // The amount is passed as String.valueOf(double), so 100 is sent as "100.0" and 12.5
            // as "12.5".
            intent.putExtra("bundle_data_ext1", String.valueOf(needPayAmount));//总金额
            intent.putExtra("type", 14);
            startActivityForResult(intent, PAY_REQUEST);
        } else {
            if (isCompletedOffLinePay) {
                needRefresh = false;
                Intent intent = new Intent(SolteRiaBillActivity.this, SolteRiaIngActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void paySuccess(SolteRiaPayBlanceModel model) {
        double needPayAmount = model.getPayAmount();
        String solteRiaStatus = "";
        String continueRentStatus = "";
        if (!TextUtils.isEmpty(model.getWholestate())) {
            solteRiaStatus = model.getWholestate();
        }
        if (!TextUtils.isEmpty(model.getRerentState())) {
            continueRentStatus = model.getRerentState();
        }
        boolean isPay = solteRiaStatus.equals("05") || solteRiaStatus.equals("06");
        boolean isCompletedOffLinePay = solteRiaStatus.equals("02") || solteRiaStatus.equals("42") || solteRiaStatus.equals("41") || solteRiaStatus.equals("04");

        if (needPayAmount > 0 && isPay) {
            //弹起支付框
            mPresenter.submitRentPayment(isContinue, orderId, useBalance, insureId, couponId, userCouponId, "2", continueRentId, activityVersionId,couponType, selectedCostIndex);
            Intent intent = new Intent(this, PaySelectDialogActivity.class);
            intent.putExtra("payid", orderId);
            intent.putExtra("bundle_data_ext1", String.valueOf(needPayAmount));//总金额
            intent.putExtra("type", 9);
            startActivityForResult(intent, PAY_REQUEST);
        } else {
            if (isCompletedOffLinePay) {
                if (solteRiaStatus.equals("02")) {
                    // needRefresh is cleared before leaving so a resume during finishing does not
                    // query the bill again.
                    needRefresh = false;
                    Intent intent = new Intent(SolteRiaBillActivity.this, SolteRiaIngActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    finish();
                } else {
                    needRefresh = false;
                    showToast(getString(R.string.order_whole_rent_cancel));
                    finish();
                }

            }
        }
    }

    /**
     * Inner receiver so it can call closeCurrent and toWholeRentingPage on this activity; the
     * close action closes the screen and the cancel action redirects to the in-progress page.
     */
    public class OrderCloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the broadcast to the push tracking helper before the action is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (TextUtils.equals(action, "action.whole.rerent.orderclose")) {
                closeCurrent();
            } else if (TextUtils.equals(action, "action.whole.rerent.order.cancel")) {
                toWholeRentingPage();
            }
        }
    }

    /**
     * The one place that sets followAgreement and the pay button's enabled state and background
     * together; the agreement report is sent only in continue mode and only when the agreement is
     * ticked.
     */
    public void setFollowAgreement(boolean follow) {
        this.followAgreement = follow;
        if (follow) {
            tvPay.setEnabled(true);
            tvPay.setBackground(ResourceUtils.getDrawable(R.drawable.bg_02d644_corner_2));
            if (isContinue) {
                RentalEventReporter.getInstance().reportWholeReRentBillAgreementClick(orderId, continueRentId);
            }
        } else {
            tvPay.setEnabled(false);
            tvPay.setBackground(ResourceUtils.getDrawable(R.drawable.bg_b0bcc5_corner));
        }
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        String pageName = "";
        if (isContinue) {
            pageName = "dd_zdjs_zzxz";
        } else {
            pageName = "dd_zdjs_zz";
        }
        return PageNameApi.getPageName(pageName);
    }
}
