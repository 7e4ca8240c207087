/*
 * Shows a pending time-based rental order, lets the user pick how to pay, authorize the deposit
 * and prepaid rent, then start the car or cancel. Launch extras are read before the views are
 * built. Refreshes go through the presenter, which calls onDataResult with a TimeAdvanceEntity.
 * Each reply re-binds every section from that entity together with the local choices payChoice,
 * chooseState and the e-card flag, which are sent back on the next refresh. Settling, a countdown
 * expiry and the result of the payment screen all end in starting the car, the payment page or the
 * home page.
 */
package com.jaldelin.dalvivo.module.timeadvance.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.util.MyConstants;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.TimeAdvanceEntity;
import com.jaldelin.dalvivo.model.ECardBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.model.ContractListEntity;
import com.jaldelin.dalvivo.module.home.model.PreFee;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.lanlavia.helper.CountdownDisplay;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.timeadvance.adapter.ConfirmOrderAdvanceAdapter;
import com.jaldelin.dalvivo.module.timeadvance.adapter.TimeAdvancePayAdapter;
import com.jaldelin.dalvivo.module.timeadvance.model.SettleResult;
import com.jaldelin.dalvivo.module.timeadvance.model.TimeAdvancePayTypeEntity;
import com.jaldelin.dalvivo.module.timeadvance.view.ConfirmPayBottomButton;
import com.jaldelin.dalvivo.module.timeadvance.view.TimeAdvanceCreditRentItem;
import com.jaldelin.dalvivo.module.solteria.helper.ShowPriceHelper;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.PriceView;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import timeadvance.presenter.TimeAdvancePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.listener.ResultCallback;

import app.common.TypefaceHolder;
import app.common.PayHelper;
import app.common.DividerItemDecoration2;
import common.StringUtils;
import app.common.AppPrefs;
import app.common.DisplayUtils;
import app.common.RentalEventReporter;

import app.timeadvance.contract.TimeAdvanceContract;

public class TimeAdvanceActivity extends BaseActivity<TimeAdvancePresenter> implements TimeAdvanceContract.TimeAdvanceView {

    /**
     * Finishes the calling activity after starting this one, so it replaces the caller on the back
     * stack. The extra keys written here must match the ones read in initData2.
     */
    public static void instance(Activity activity, String orderId, int depositState, int depositPayAction, int prePaymentsState, int prePaymentsAction, int type) {
        Intent intent = new Intent(activity, TimeAdvanceActivity.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("DEPOSIT_STATE", depositState);
        intent.putExtra("DEPOSIT_PAY_ACTION", depositPayAction);
        intent.putExtra("PRE_PAYMENTS_STATE", prePaymentsState);
        intent.putExtra("PRE_PAYMENTS_ACTION", prePaymentsAction);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void setStatusBar() {

    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_time_advance;
    }

    @Override
    public void initViews() {
        // The presenter is created here and is used by every later refresh, settle and start call.
        presenter = new TimeAdvancePresenter(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderid");
        depositState = getIntent().getIntExtra("DEPOSIT_STATE", -1);
        depositPayAction = getIntent().getIntExtra("DEPOSIT_PAY_ACTION", -1);
        prePaymentsState = getIntent().getIntExtra("PRE_PAYMENTS_STATE", -1);
        prePaymentsAction = getIntent().getIntExtra("PRE_PAYMENTS_ACTION", -1);
        type = getIntent().getIntExtra("type", 0);
        initView();
    }

    /**
     * The flag is inverted: true hides the scroll content, the bottom button and the cancel link
     * while data loads, and false shows them.
     */
    public final void setContentVisible(boolean isLoading) {
        viewHolder.setVisible(R.id.nest_scroll_view, !isLoading);
        viewHolder.setVisible(R.id.bottom_button, !isLoading);
        viewHolder.setVisible(R.id.tv_cancel_order, !isLoading);
    }

    /**
     * These are public and mutable so the adapters, which receive this activity, can reach them.
     */
    public RecyclerView preFreeRecycler;
    public RecyclerView payTypeRecycler;
    public ConfirmOrderAdvanceAdapter confirmOrderAdapter;
    public TimeAdvancePayAdapter payTypeAdapter;

    public ShowPriceHelper priceHelper;

    public TimeAdvanceCreditRentItem creditBondItem;
    public TimeAdvanceCreditRentItem creditAdvanceItem;
    public int depositState;
    public int depositPayAction;
    public int prePaymentsState;
    public int prePaymentsAction;

    public CountdownDisplay countdownHelper;
    public TypefaceTextViewDefault paymentFoldText;
    public TypefaceTextViewDefault paymentTimeText;

    public String orderId;
    /**
     * Starts at 1, so the balance pay row is chosen until the user changes it. It is sent with
     * every refresh and start call.
     */
    public int payChoice = 1;
    /**
     * Tracks the enterprise pay row: -1 before any choice, then 0 or 1 once the user or
     * checkChange sets it.
     */
    public int chooseState = -1;

    public TimeAdvanceEntity orderEntity;
    public int type;
    /**
     * Lets onResume skip its first call, so only returning to the screen triggers a quiet reload.
     */
    public boolean firstResume = true;

    public final void initView() {
        NestedScrollView scrollView = (NestedScrollView) viewHolder.getView(R.id.nest_scroll_view);
        // Fades the title bar in as the content scrolls; see onScrollChanged.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);

        preFreeRecycler = (RecyclerView) viewHolder.getView(R.id.rv_pre_free);
        confirmOrderAdapter = new ConfirmOrderAdvanceAdapter(this, orderId, this, viewHolder.getView(R.id.dialog_layer));
        preFreeRecycler.setAdapter(confirmOrderAdapter);
        preFreeRecycler.setLayoutManager(new LinearLayoutManager(this));

        viewHolder.setOnClickListener(R.id.iv_back, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                RentalEventReporter.getInstance().reportTimePayChoiceAuthorizationClick(orderId, "返回", orderEntity);
                showCancelOrderDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        viewHolder.setOnClickListener(R.id.tv_cancel_order, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                RentalEventReporter.getInstance().reportTimePayChoiceAuthorizationClick(orderId, "取消订单", orderEntity);
                showCancelOrderDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        payTypeRecycler = (RecyclerView) viewHolder.getView(R.id.rv_pay_type);
        payTypeAdapter = new TimeAdvancePayAdapter(this);
        DividerItemDecoration2 dividerItemDecoration = new DividerItemDecoration2(1);
        dividerItemDecoration.setDrawable(ResourceUtils.getDrawable(R.drawable.divider_1_dp));
        payTypeRecycler.addItemDecoration(dividerItemDecoration);
        payTypeRecycler.setAdapter(payTypeAdapter);
        payTypeRecycler.setLayoutManager(new LinearLayoutManager(this));
        payTypeAdapter.setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps are ignored until data has loaded, and also while the order is in state
                // "14", where the rows act only as a display.
                if (orderEntity == null) return;
                final TimeAdvanceEntity.OrderMapEntity orderMap = orderEntity.getOrderMap();
                if (orderMap != null && !TextUtils.equals(orderMap.getOrderState(), "14")) {
                    TimeAdvancePayTypeEntity item = payTypeAdapter.get(position);
                    List<TimeAdvancePayTypeEntity> list = payTypeAdapter.getDatas();
                    if (list != null && list.size() > 0) {
                        // Row type 0 is the enterprise row built in bindPayTypes. Tapping it
                        // toggles chooseState and always clears payChoice. When it becomes
                        // selected, checkChange(1) keeps chooseState and clears any e-card use.
                        if (item.type == 0) {
                            if (chooseState == 1) {
                                chooseState = 0;
                            } else {
                                chooseState = 1;
                                checkChange(1);
                            }
                            payChoice = 0; //重置为未选择
                        } else {
                            // Tapping the balance row (type 1) toggles payChoice and clears the
                            // enterprise choice. For example, with payChoice 1 a tap sends
                            // payChoice 0 and chooseState 0.
                            if (payChoice == 1) {
                                payChoice = 0;
                            } else {
                                payChoice = 1;
                            }
                            chooseState = 0; //重置为未选择
                        }
                        // The new selection is not drawn locally. It is sent to the presenter, and
                        // the rows are rebuilt from the reply in bindPayTypes.
                        refreshData(true);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Returns -1 when no order or e-card info has loaded. Otherwise it returns the card's current
     * use flag, which checkChange and the e-card callback may have changed locally.
     */
    public final int getECardUseState() {
        if (orderEntity != null) {
            ECardBean ecardInfo = orderEntity.geteCardInfo();
            if (ecardInfo != null) {
                return ecardInfo.getUseECard();
            }
        }
        return -1;
    }

    /**
     * Runs on every data result and reads orderMap without a null check, so it relies on
     * onDataResult having set orderEntity.
     */
    public final void setupBottomButton() {
        ConfirmPayBottomButton bottomButton = viewHolder.getView(R.id.bottom_button);
        bottomButton.setButtons(
                ResourceUtils.getString(R.string.start_car),
                ResourceUtils.getString(R.string.go_to_pay),
                null, null,
                ResourceUtils.getString(R.string.need_pay));

        final TimeAdvanceEntity.OrderMapEntity orderMap = orderEntity.getOrderMap();
        // The first argument is true only when both the deposit state and the prepayment state are
        // 1.
        bottomButton.setBottomState(orderMap.getDepositState() == 1 && orderMap.getPrepaymentsState() == 1, orderMap.getPrePayAmountDes());
        bottomButton.hideDetail();

        bottomButton.setOnTimePayOrAdvanceEventListener(new ConfirmPayBottomButton.OnPayBottomActionListener() {
            @Override
            public void onShortButtonClick() {
                RentalEventReporter.getInstance().reportTimePayChoiceAuthorizationClick(orderId, "去支付", orderEntity);
                // In state "13" the button asks the presenter to start with the current choices,
                // after the enterprise reminder. In any other state it opens the deposit payment
                // page.
                if (TextUtils.equals(orderMap.getOrderState(), "13")) {
                    //未选择企业账户时提示并返回
                    if (checkEnterpriseNotChosen()) {
                        return;
                    }
                    presenter.startTimeAdvance(orderId, chooseState, payChoice, getECardUseState());
                } else {
                    launchDepositPay();
                }
            }

            @Override
            public void onDetailClick() {

            }

            @Override
            public void onContractClick(ContractListEntity contract) {
                openContractFile(contract);
            }

            @Override
            public void onCheckedChanged(boolean isChecked) {

            }

            @Override
            public void onLongButtonClick() {
                // The long button does the same as the short one.
                onShortButtonClick();
            }
        });


    }

    /**
     * Set once the reminder has been shown. It is never reset, so within this activity the
     * reminder appears only once.
     */
    public boolean enterpriseDialogShown = false;
    /**
     * Returns true only on the first tap where enterprise pay is offered (flag 1) but not selected
     * (flag 0). That return stops the payment, and the next tap goes through. Any exception while
     * reading the enterprise map is printed and counts as not blocking.
     */
    public final boolean checkEnterpriseNotChosen() {
        try {
            if (enterpriseDialogShown) {
                return false;
            }
            TimeAdvanceEntity.EnterpriseMapEntity enterpriseMap = orderEntity.getEnterpriseMap();

            if (enterpriseMap.getIsEnterprisePay() == 1 && enterpriseMap.getUseEnterpriseIsSelect() == 0) {
                enterpriseDialogShown = true;
                new DarkDialog.Builder(TimeAdvanceActivity.this)
                        .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                        .setMessage(ResourceUtils.getString(R.string.i_know))
                        .setCloseVisible(false)
                        .setContent(ResourceUtils.getString(R.string.tip_no_chose_enterprise))
                        .setConfirmListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .build().show();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    public final void openContractFile(ContractListEntity contract) {
        // A contract with no file URL is ignored, and no screen opens.
        if (contract == null || TextUtils.isEmpty(contract.getFileUrl())) {
            return;
        }
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", contract.getFileUrl());
        startActivity(intent);
    }

    /**
     * Reads orderEntity without a null check, so it must only run after onDataResult has stored
     * the entity.
     */
    public final void bindCarInfo() {
        TimeAdvanceEntity.CarMapEntity carMap = orderEntity.getCarMap();
        if (carMap == null) return;

        viewHolder.setImage(R.id.iv_info_car, carMap.getLogoImage());
        viewHolder.setText(R.id.tv_info_car_name, carMap.getLogoName());

        // Energy type 2 selects the gas icon and gradient progress bar. Any other value uses the
        // electric versions.
        boolean isEnergyFuel = (carMap.getCarEnergy() == 2);

        viewHolder.setImage(R.id.item_car_image
                , carMap.getImageUrlSlope()
                , R.drawable.img_bitmap_homepage
                , R.drawable.img_bitmap_homepage);

        //车牌号
        String plateText = carMap.getCarPlateNum();
        String plate = "";
        String suffix = "";
        // Splits the plate into its first character and the rest, for example "A12345" gives "A"
        // and "12345". A plate of one character or less leaves both fields empty.
        if (!StringUtils.isEmptyString(plateText) && plateText.length() > 1) {
            plate = plateText.substring(0, 1);
            suffix = plateText.substring(1);
        }
        viewHolder.setText(R.id.item_car_license_plate_1, plate);
        viewHolder.setText(R.id.item_car_license_plate, suffix);
        Drawable drawable = ResourceUtils.getCompoundDrawables(isEnergyFuel ? R.drawable.img_icon_type_gas : R.drawable.img_icon_type_elec, 0, 0, 27, 42);
        viewHolder.setCompoundDrawables(R.id.item_car_license_plate_1, drawable, null, null, null);

        //车型
        viewHolder.setText(R.id.item_car_name, carMap.getCarTypeName());

        //剩余电量
        int curEnergy = Math.min(carMap.getCarPower(), 100);
        ProgressBar pbCarPower = viewHolder.getView(R.id.item_car_energy);
        pbCarPower.setProgress(curEnergy);
        pbCarPower.setProgressDrawable(ResourceUtils.getDrawable(isEnergyFuel ? R.drawable.progress_gra : R.drawable.progress_ele));

        //续航里程
        viewHolder.setText(R.id.item_car_mill, carMap.getRemainMileageDes());

        // The fee list goes to the adapter created in initView, replacing its previous items.
        List<PreFee> list = orderEntity.getPreFeeList();
        confirmOrderAdapter.replaceAll(list);
    }

    /**
     * Runs after a data result and overwrites the four deposit and prepayment fields that came
     * from the launch extras with the server's values. onBindData reads the extras version, and
     * the server version is used from then on.
     */
    public final void bindCreditRent() {
        //信用分租授权
        final TimeAdvanceEntity.OrderMapEntity orderMap = orderEntity.getOrderMap();
        if (orderMap == null) return;

        depositState = orderMap.getDepositState();
        depositPayAction = orderMap.getDepositPayAction();
        prePaymentsState = orderMap.getPrepaymentsState();
        prePaymentsAction = orderMap.getPrepaymentsAction();
        creditBondItem = viewHolder.getView(R.id.custom_credit_rent_bond);
        creditAdvanceItem = viewHolder.getView(R.id.custom_credit_rent_advance);
        // The whole authorization block is hidden unless the deposit action or the prepayment
        // action equals 1. Each item is then shown only when its own action is 1.
        if (depositPayAction != 1 && prePaymentsAction != 1) {
            viewHolder.setVisible(R.id.const_credit_rent, false);
        } else {
            viewHolder.setVisible(R.id.const_credit_rent, true);

            creditBondItem.setVisibility(depositPayAction == 1 ? View.VISIBLE : View.GONE);
            creditAdvanceItem.setVisibility(prePaymentsAction == 1 ? View.VISIBLE : View.GONE);

            // In state "13" each item shows the server's state. In state "14" the block stays
            // visible only if an applicable item has state 1, and both items are forced to state
            // 1. In any other state the items keep whatever state they had before.
            if (TextUtils.equals(orderMap.getOrderState(), "13")) {
                creditBondItem.setTypeState(depositState);
                creditAdvanceItem.setTypeState(prePaymentsState);
            } else if (TextUtils.equals(orderMap.getOrderState(), "14")) {
                viewHolder.setVisible(R.id.const_credit_rent,
                        (depositState == 1 && depositPayAction == 1) ||
                        (prePaymentsState == 1 && prePaymentsAction == 1));
                creditBondItem.setTypeState(1);
                creditAdvanceItem.setTypeState(1);
            }

            creditBondItem.setName(ResourceUtils.getString(R.string.deposit_auth_travel1));
            creditBondItem.setOnAuthorizeClickListener(() -> authorizeDeposit());

            // 预付租金授权
            creditAdvanceItem.setName(ResourceUtils.getString(R.string.reduction_advance));
            creditAdvanceItem.setOnAuthorizeClickListener(() -> authorizeAdvance());
        }
    }

    /**
     * Created lazily on first use and reused, so every bindECard call goes through the same
     * helper.
     */
    public final ShowPriceHelper getPriceHelper() {
        if (priceHelper == null) {
            priceHelper = ShowPriceHelper.create(this);
        }
        return priceHelper;
    }

    public final void bindECard() {
        // The use callback writes the new flag into the loaded entity and calls checkChange(3),
        // which clears a selected enterprise row. It then refreshes so the amounts are recomputed
        // with the new flag.
        getPriceHelper().bindECard(viewHolder, orderEntity.geteCardInfo(), new ResultCallback<Integer>() {
            @Override
            public void onResult(boolean success, Integer useEcard) {
                if (useEcard == null || orderEntity == null || orderEntity.geteCardInfo() == null) return;
                orderEntity.geteCardInfo().setUseECard(useEcard);
                checkChange(3);
                refreshData(true);
            }
        })
                .setRechargeCallback(new ResultCallback<Map<String, String>>() {
                    @Override
                    public void onResult(boolean success, Map<String, String> data) {
                        // After a recharge the page reloads only when it reports success.
                        if (success) {
                            refreshData(true);
                        }
                    }
                });
    }

    /**
     * Clears the other selections when one kind of payment is picked. This parameter hides the
     * field of the same name. For example, checkChange(1) from the enterprise row keeps
     * chooseState and clears e-card use, while checkChange(3) from the e-card keeps the card and
     * resets chooseState from 1 to 0.
     */
    public void checkChange(@MyConstants.CheckPayType int type) {
        if (orderEntity == null) return;
        ECardBean eCard = orderEntity.geteCardInfo();
        boolean hasUseECard = (eCard != null && eCard.getUseECard() == 1);

        if (chooseState == 1 && type != 1) {
            chooseState = 0; //重置为未选择
        }

        if (hasUseECard && type != 3) {
            eCard.setUseECard(0); //重置为未选择
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, such as returning from the payment or contract pages, reload without a
        // loading indicator. This reload also restarts the countdown that onStop cancelled.
        if (!firstResume) { // 首次进入不在此刷新
            refreshData(false);
        }
        firstResume = false;
    }

    public final void refreshData(boolean showLoading) {
        // Every refresh sends the current enterprise choice, balance choice and e-card flag, so
        // the server computes amounts for exactly what is selected on screen.
        presenter.updateTimeAdvance(orderId, chooseState, payChoice, showLoading, getECardUseState());
    }

    public final void showCancelOrderDialog() {
        new DarkDialog.Builder(this)
                .setMessage(getString(R.string.keep_pay))
                .setCancelText(getString(R.string.cancel_order))
                .setContent(orderEntity != null && orderEntity.getOrderMap() != null ? String.format(ResourceUtils.getString(R.string.cancel_order_content), orderEntity.getOrderMap().getCancleTimes()) : "")
                .setCancelVisible(true)
                .setTitleVisible(true)
                .setDimBackground(true)
                .setCardMargin(1)
                .setTitle(getString(R.string.confirm_cancel_order))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    // The confirm button keeps the user on the page and only closes the dialog.
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    // The cancel button is the one that settles the order, passing 1 to the
                    // presenter. The outcome comes back through onSettleResult or
                    // alreadyCancelOrder.
                    @Override
                    public void onClick(final DarkDialog dialog) {
                        dialog.dismiss();
                        presenter.settleOrder(orderId, 1);
                    }
                })
                .build().show();
    }

    private void authorizeDeposit() {
        // 授权
        launchAuthPage(true);
        RentalEventReporter.getInstance().reportTimePayChoiceAuthorizationClick(orderId, "免保证金授权按钮", orderEntity);
    }

    private void authorizeAdvance() {
        // 授权
        launchAuthPage(false);
        RentalEventReporter.getInstance().reportTimePayChoiceAuthorizationClick(orderId, "免预付租金授权按钮", orderEntity);
    }

    public final void launchAuthPage(boolean isDeposit) {
        // Deposit authorization uses type 22 and prepaid rent uses type 23. Both return to
        // refreshData whatever the result, so the authorization state is always read back from the
        // server.
        int typeAuth = isDeposit ? 22 : 23;
        PayHelper.launchPayWithParams(this,
                orderId,
                "",
                1,
                typeAuth,
                "分时待支付页",
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        refreshData(true);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An empty amount leaves the price view unchanged instead of blanking it.
     */
    public final void bindNeedPay(String totalAmount) {
        if (TextUtils.isEmpty(totalAmount)) {
            return;
        }
        PriceView priceView = viewHolder.getView(R.id.tv_need_pay);
        priceView.setDesAndPriceText("需预付", totalAmount);
    }

    /**
     * The row list is rebuilt from scratch on each data result. The enterprise row's check comes
     * from the server's select flag, while the balance row's check comes from the local payChoice.
     */
    public final void bindPayTypes() {
        final TimeAdvanceEntity.EnterpriseMapEntity ecardInfo = orderEntity.getEnterpriseMap();
        final TimeAdvanceEntity.OrderMapEntity orderMap = orderEntity.getOrderMap();
        String orderState = orderMap != null ? orderMap.getOrderState() : null;
        List<TimeAdvancePayTypeEntity> list = new ArrayList<>();// 用于展示的数据

        // The enterprise row appears only when enterprise pay is offered. In state "14" a row is
        // shown only if its amount is non-zero, and its label says paid rather than available. The
        // last argument is true only in state "13".
        if (ecardInfo != null && ecardInfo.getIsEnterprisePay() == 1) {
            if (!TextUtils.equals(orderState, "14")
                    || Double.parseDouble(ecardInfo.getEnterpriseAccountAmount()) != 0) {
                String value = TextUtils.equals(orderState, "14") ? "已支付 ¥" + ecardInfo.getEnterpriseAccountAmount()
                        : "可支付 ¥" + ecardInfo.getEnterpriseAccountAmount();
                list.add(new TimeAdvancePayTypeEntity(
                        0,
                        value,
                        ecardInfo.getUseEnterpriseIsSelect() == 1,
                        TextUtils.equals(orderState, "13")));
            }
        }

        if (!TextUtils.equals(orderState, "14")
                || Double.parseDouble(orderEntity.getOrderMap().getShowBalanceAmount()) != 0) {
            String value = TextUtils.equals(orderState, "14") ? "已支付 ¥" + orderEntity.getOrderMap().getShowBalanceAmount()
                    : "可支付 ¥" + orderEntity.getOrderMap().getShowBalanceAmount();
            list.add(new TimeAdvancePayTypeEntity(
                    1,
                    value,
                    payChoice == 1,
                    TextUtils.equals(orderState, "13")));
        }

        // If no rows qualify, for example in state "14" with both amounts zero, the list is hidden
        // and its old rows stay in the adapter.
        if (list.size() > 0) {
            payTypeAdapter.replaceAll(list);
            payTypeRecycler.setVisibility(View.VISIBLE);
        } else {
            payTypeRecycler.setVisibility(View.GONE);
        }
    }

    public final void bindCountdown() {
        final TimeAdvanceEntity.OrderMapEntity orderMap = orderEntity.getOrderMap();
        if (orderMap == null) return;

        bindNeedPay(orderMap.getTotalAmount());
        paymentFoldText = viewHolder.getView(R.id.tv_payment_fold);
        paymentTimeText = viewHolder.getView(R.id.tv_payment_time);
        paymentTimeText.setTypeface(TypefaceHolder.fzLtZhjw);

        // The previous countdown is cancelled before a new one is made, so repeated refreshes
        // never leave two timers running on the same text view.
        if (countdownHelper != null) {
            countdownHelper.cancel();
        }

        countdownHelper = new CountdownDisplay();
        final long restTime = orderMap.getBalaceTime();

        // With no remaining time no countdown starts, though a new helper is still stored. When
        // the timer finishes it settles the order with 3.
        if (restTime > 0) {
            countdownHelper.setDurationSeconds(restTime).setTextView(paymentTimeText).startCountdown(6, new CountdownDisplay.FinishListener() {
                @Override
                public void onFinish() {
                    presenter.settleOrder(orderId, 3);
                }
            });
        }
    }

    @Override
    public void onLanlaVia() {
        startCar();
    }

    /**
     * Finishes this screen after opening the car screen, so back does not return to the payment
     * page.
     */
    public final void startCar() {
        RentalEventReporter.getInstance().reportTimePayChoiceAuthorizationClick(orderId, "开始用车", orderEntity);
        Intent intent = new Intent(TimeAdvanceActivity.this, LanlaViaActivity.class);
        intent.putExtra("bundle_data", 1);
        intent.putExtra("orderid", orderId);
        startActivity(intent);
        finish();
        RentalEventReporter.getInstance().trackOrderBegin(orderId, "", 1 ,-1);
    }

    @Override
    public void onBindData() {
        // Hides the content until the first data result arrives.
        setContentVisible(true);
        // type 为 1 时，需要授权的先进入授权页
        if (type == 1) {
            // When launched with type 1, an unauthorized deposit with action 1 opens deposit
            // authorization first, and prepaid rent is checked only if that does not apply. In
            // that case no refresh is made here; the authorization callback makes it.
            if (depositState == 0 && depositPayAction == 1) {
                launchAuthPage(true);
                return;
            }
            if (prePaymentsState == 0 && prePaymentsAction == 1) {
                launchAuthPage(false);
                return;
            }
        }
        refreshData(true);
    }

    @Override
    public void onDataResult(TimeAdvanceEntity entity) {
        // A null entity is handed to onFail with no message, so nothing is shown and the content
        // stays hidden.
        if (entity == null) {
            onFail(null);
            return;
        }

        setContentVisible(false);
        orderEntity = entity;
        RentalEventReporter.getInstance().reportTimePayChoiceAuthorizationShow(orderId, orderEntity);

        // The order state is handled first, so "01" starts the car and "08" goes home. The
        // remaining binds still run on this instance.
        handleOrderState();
        bindCountdown();
        bindCreditRent();
        bindCarInfo();
        bindPayTypes();
        setupBottomButton();
        bindECard();
    }

    @Override
    public void onFail(String message) {
        if (!TextUtils.isEmpty(message))
            showToast(message);
    }

    @Override
    public void onSettleResult(SettleResult result) {
        if (result != null) {
            // Only state "01" starts the car directly. Any other settled state opens the deposit
            // payment page.
            if (TextUtils.equals(result.getOrderState(), "01")) {
                startCar();
            } else {
                launchDepositPay();
            }
        }
    }

    @Override
    public void alreadyCancelOrder(boolean doSettledCancelOrder) {
        // A non-empty report session id is cleared and the app's session is reset before leaving.
        if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
            AppPrefs.setDataReportSessionId("");
            DalviVoApp.setSessionId();
        }
        try {
            Intent intent = new Intent(this, HomeActivity.class);
            if (doSettledCancelOrder) {
                intent.putExtra("bundle_data", "已取消");
                // orderEntity is null if cancelling happens before any data loads; the remaining
                // count is then left out and the home page still opens.
                if (orderEntity != null && orderEntity.getOrderMap() != null) {
                    int ordersettleChecke = orderEntity.getOrderMap().getCancleTimes();
                    // The count passed to the home page is one less than the cancel times, clamped
                    // at zero. For example, 3 becomes "2", and 0 or less becomes "0".
                    if (ordersettleChecke <= 0) {
                        intent.putExtra("bundle_data_ext", "0");
                    } else {
                        intent.putExtra("bundle_data_ext", String.valueOf(ordersettleChecke - 1));
                    }
                }
            }
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the countdown so it cannot settle the order while the screen is not visible. The
        // next resume refreshes and rebinds it.
        if (countdownHelper != null) {
            countdownHelper.cancel();
        }
    }

    /**
     * Alpha grows linearly over the first 40dp of scroll and then holds at 1. For example, at a
     * density of 2.0 the threshold is 80px, so scrollY 40 gives 0.5 and scrollY 100 gives 1.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float scrollAlpha = DisplayUtils.dpToPxFloat(40.0F);
        float alpha = scrollY / scrollAlpha;
        if (scrollY > scrollAlpha) {
            alpha = 1;
        }
        viewHolder.getView(R.id.tv_payment_title).setAlpha(alpha);
        viewHolder.getView(R.id.v_head_line).setAlpha(alpha);
    }

    /**
     * Opens the payment page with type 3. Only RESULT_OK starts the car; cancelling or failing
     * keeps the user on this page without a refresh.
     */
    public final void launchDepositPay() {
        PayHelper.launchPayWithParams(this,
                orderId,
                "",
                1,
                3,
                "分时待支付页",
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result != null) {
                            if (result.getResultCode() == RESULT_OK) {
                                startCar();
                            }
                        }
                    }
                });

    }

    public final void handleOrderState() {
        // State "01" starts the car and "08" goes home without the cancel-count extras. Any other
        // state leaves the page as it is.
        if (orderEntity.getOrderMap() == null) {
            return;
        }

        if (TextUtils.equals(orderEntity.getOrderMap().getOrderState(), "01")) {
            startCar();
        } else if (TextUtils.equals(orderEntity.getOrderMap().getOrderState(), "08")) {
            //已取消
            alreadyCancelOrder(false);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the page directly. It always goes through the
        // cancel dialog.
        showCancelOrderDialog();
        RentalEventReporter.getInstance().reportTimePayChoiceAuthorizationClick(orderId, "返回", orderEntity);
    }
}
