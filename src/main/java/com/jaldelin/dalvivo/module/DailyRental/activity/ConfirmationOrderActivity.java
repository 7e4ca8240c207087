/*
 * Order-confirmation screen. initParams copies the chosen car, site, times and ids from the
 * launching Intent into fields that the later steps read. initViews creates the presenter and the
 * fee-list adapter, initData2 fills the car card and chooses which order button shows, and
 * onBindData asks the presenter for the estimate, which comes back through setDataList. Both order
 * buttons pass checkAgreement first and then hand the stored ids to the presenter. The fee note
 * and the parking note open a dark dialog, with the dialog_layer shade shown behind it while the
 * dialog is up.
 */
package com.jaldelin.dalvivo.module.DailyRental.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.DailyRental.adapter.DailyRentalAdapter;
import com.jaldelin.dalvivo.module.DailyRental.model.EstimatedCost;
import com.jaldelin.dalvivo.module.DailyRental.model.EstimatedCostBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.ImageLoader;
import com.jaldelin.dalvivo.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import app.order.confirm.OrderConfirmPresenter;
import dailyrental.EstimatedCostContract;
import widget.adapter2.ItemViewHolder;

/**
 * 租车确认下单
 * Shows the chosen car, the pick-up/return times and site, loads the cost estimate
 * (OrderConfirmPresenter.showCostDetail) and places the order: "confirm" books the daily rental
 * (showEstimatedCost), "confirm_reserve" creates the time-share order (submitRentalOrder).
 * Views are bound by ConfirmationOrderActivity_ViewBinding.
 */
public class ConfirmationOrderActivity extends BaseActivity<OrderConfirmPresenter> implements EstimatedCostContract.EstimatedCostView {

    /**
     * Daily-rental order button; initData2 shows it only when carTypeId is non-empty.
     */
    public TextView confirm;
    /**
     * Time-share order button; initData2 shows it only when carId is non-empty.
     */
    public TextView confirmReserve;
    public ImageView mIvBack;
    public TextView mTvTitle;
    public ImageView mIvService;
    public RelativeLayout mTitleBar;
    public TextView mTvCarNum;
    public LinearLayout mLinPlate;
    public ImageView mIvCarType;
    public ImageView mIvCharge;
    public TextView mTvDistance;
    public LinearLayout mLin1;
    public TextView mTvMileage;
    public TextView mTvCarType;
    public LinearLayout mLin2;
    public TextView mTvCarBrand;
    public TextView mTvCarSeat;
    public LinearLayout mLin3;
    public ImageView mIvCarImg;
    public TextView mTvSTime;
    public TextView mTvETime;
    public TextView mTvTakeSite;
    public TextView mTvParkingLotState;
    public LinearLayout mLinParkingLotState;
    public LinearLayout mLinRoot;
    public RelativeLayout mRelaHead;
    public TextView mTvTotalCost;
    public ImageView mIconTotalCost;
    public TextView mTvTotalCostValue;
    public RecyclerView mPriceRecycler;
    public LinearLayout mLinTotalCost;
    public TextView mTvBond;
    public TextView mTvBondValue;
    public ImageView mImgOpen5;
    public LinearLayout mLinBond;
    public LinearLayout mLinearLayoutData6;
    public RelativeLayout mSelectCarItemLayout;
    public CheckBox mCbRead;
    public TextView mTvAgreeTxt;
    public View mVLine;
    public TextView mTotalAmountTv;
    public TextView mPayAmountTv;
    public LinearLayout mLinBottomView;
    public TextView state;
    public View longPriceView;
    /**
     * Shade behind the note dialog, toggled by showDialogBg and hideDialogBg.
     */
    public View dialog_layer;
    public ImageView iconParking;
    /**
     * Set to the same pay text as mTvTotalCostValue and mPayAmountTv on each estimate.
     */
    public TextView mTotalAmount;

    /**
     * Read by OrderConfirmPresenter.showCertificationDialog and passed on to the certification
     * screen.
     */
    public String carTypeId;
    /**
     * A non-empty carId makes the time-share button visible, and it is the first argument of
     * submitRentalOrder.
     */
    public String carId;
    public String carCompanyId;
    /**
     * contract and carCompanyId are used only by showEstimatedCost, as its last two arguments.
     */
    public String contract;
    public String parkingId;
    /**
     * Return site for the time-share order, passed to submitRentalOrder separately from parkingId.
     */
    public String returnParkingId;
    public String parkingName;
    /**
     * Serves both as the text of the parking-state row and as the note dialog's content; when it
     * is empty the row is hidden and tapping the parking icon does nothing.
     */
    public String parkingState;
    public String startTime;
    public String endTime;
    public String cityId;
    /**
     * Passed through unchanged as the last argument of submitRentalOrder.
     */
    public String fromPagerId;

    /**
     * Null until the first setDataList; the click handlers check it for null before reading the
     * fee note or the handbook.
     */
    public EstimatedCost estimatedCost;
    /**
     * Final and shared with priceAdapter, so setDataList refills this same list instead of
     * replacing it; assigning a new list would leave the adapter showing the old rows.
     */
    public final List<EstimatedCostBean> priceList = new ArrayList<>();
    public DailyRentalAdapter<EstimatedCostBean, ItemViewHolder> priceAdapter;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_confirmation_order;
    }

    @Override
    protected void initParams() {
        // Each extra missing from the Intent yields null, which the later TextUtils.isEmpty checks
        // treat the same as an empty string.
        Intent intent = getIntent();
        carTypeId = intent.getStringExtra("carTypeId");
        carId = intent.getStringExtra("carId");
        carCompanyId = intent.getStringExtra("carCompanyId");
        contract = intent.getStringExtra("contract");
        parkingId = intent.getStringExtra("parkingId");
        returnParkingId = intent.getStringExtra("returnParkingId");
        parkingName = intent.getStringExtra("parkingName");
        parkingState = intent.getStringExtra("parkingState");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        cityId = intent.getStringExtra("cityId");
        fromPagerId = intent.getStringExtra("fromPagerId");
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        mTvTitle.setText("确认订单");
        // Passing a parent hides the whole row, label included, when the text is empty; with a
        // null parent, as for mileage and brand below, only the text view itself is hidden.
        setTextOrHide(mTvCarNum, getIntent().getStringExtra("plateNum"), mLinPlate);
        setTextOrHide(mTvDistance, getIntent().getStringExtra("distance"), mLin1);
        setTextOrHide(mTvMileage, getIntent().getStringExtra("mileage"), null);
        setTextOrHide(mTvCarType, getIntent().getStringExtra("carTypeName"), mLin2);
        setTextOrHide(mTvCarBrand, getIntent().getStringExtra("carBrand"), null);
        setTextOrHide(mTvCarSeat, getIntent().getStringExtra("carSeat"), mLin3);
        String carImg = getIntent().getStringExtra("carImg");
        // Skips the image load when no address was passed, leaving the view as the layout set it.
        if (!TextUtils.isEmpty(carImg)) {
            ImageLoader.with(this).load(carImg).into(mIvCarImg);
        }
        mTvSTime.setText(startTime);
        mTvETime.setText(endTime);
        mTvTakeSite.setText(parkingName);
        setTextOrHide(mTvParkingLotState, parkingState, mLinParkingLotState);
        // 分时订单（confirm_reserve）需要车辆，日租订单（confirm）需要车型
        confirmReserve.setVisibility(TextUtils.isEmpty(carId) ? View.GONE : View.VISIBLE);
        // The two checks are independent: both buttons show when both ids arrived, and neither
        // shows when both are empty.
        confirm.setVisibility(TextUtils.isEmpty(carTypeId) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initViews() {
        // Created here so that onBindData and the click handlers find a presenter already bound to
        // this view.
        presenter = new OrderConfirmPresenter(this, this);
        // Binds each fee row's name and value into the item layout, drawing rows from priceList by
        // reference.
        priceAdapter = new DailyRentalAdapter<EstimatedCostBean, ItemViewHolder>(R.layout.cost_details_price_item, priceList) {
            @Override
            public void convert(ItemViewHolder helper, EstimatedCostBean item) {
                ((TextView) helper.getView(R.id.item_name)).setText(item.getName());
                ((TextView) helper.getView(R.id.item_value)).setText(item.getValue());
            }
        };
        mPriceRecycler.setLayoutManager(new LinearLayoutManager(this));
        mPriceRecycler.setAdapter(priceAdapter);
        // The fee list starts hidden; tapping the total-cost arrow toggles it.
        mPriceRecycler.setVisibility(View.GONE);
    }

    @Override
    protected void onBindData() {
        // OrderApi.queryParkingCars(carTypeId, parkingId, start, end, carId) takes the arguments
        // in this order; the presenter passes them through by position.
        presenter.showCostDetail(carTypeId, parkingId, startTime, endTime, carId);
    }

    /**
     * Example: setTextOrHide(mTvCarNum, null, mLinPlate) hides mLinPlate, while the text "abc"
     * shows mLinPlate and writes "abc" into mTvCarNum. When a parent is given, the text view's own
     * visibility is never touched.
     */
    public final void setTextOrHide(TextView textView, String text, View parent) {
        View target = parent != null ? parent : textView;
        if (TextUtils.isEmpty(text)) {
            target.setVisibility(View.GONE);
        } else {
            target.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * Presenter callback with the estimate; it fills the fee list and every total label from it.
     */
    @Override
    public void setDataList(EstimatedCost mCurrentCostBean) {
        // Kept so that the fee-note and handbook clicks can read it later.
        estimatedCost = mCurrentCostBean;
        // Cleared first so that a second estimate replaces the rows rather than appending to them.
        priceList.clear();
        // A null fee list in the estimate leaves priceList empty, which hides the total-cost row
        // below.
        if (mCurrentCostBean.getEstimatedCost() != null) {
            priceList.addAll(mCurrentCostBean.getEstimatedCost());
        }
        // A full refresh is needed because the list was changed in place.
        priceAdapter.notifyDataSetChanged();
        // getPay's text goes to three labels, so all of them show the same amount.
        mTvTotalCostValue.setText(mCurrentCostBean.getPay());
        mTotalAmount.setText(mCurrentCostBean.getPay());
        mPayAmountTv.setText(mCurrentCostBean.getPay());
        mTotalAmountTv.setText("合计");
        mLinTotalCost.setVisibility(priceList.isEmpty() ? View.GONE : View.VISIBLE);
        // A fee above 0 shows the fee row with the String.valueOf text of the fee; 0 or a negative
        // value hides the row.
        if (mCurrentCostBean.getAppointmentFee() > 0) {
            mLinBond.setVisibility(View.VISIBLE);
            mTvBondValue.setText(String.valueOf(mCurrentCostBean.getAppointmentFee()));
        } else {
            mLinBond.setVisibility(View.GONE);
        }
        // Hiding the agreement text also switches off the agreement check, because checkAgreement
        // only insists on the box while this text is visible.
        mTvAgreeTxt.setVisibility(TextUtils.isEmpty(mCurrentCostBean.getHandbook()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showDialogBg() {
        dialog_layer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDialogBg() {
        dialog_layer.setVisibility(View.GONE);
    }

    /**
     * Click dispatcher keyed on view ids, so a new clickable view needs both a binding and a case
     * here; ids not listed fall to default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_service:
                // Opens the help page only when a question URL has been stored; otherwise the tap
                // does nothing.
                if (!TextUtils.isEmpty(SpUtil.getQuestionUrl())) {
                    Intent intentQuest = new Intent(this, WebActivity.class);
                    intentQuest.putExtra("url", SpUtil.getQuestionUrl());
                    startActivity(intentQuest);
                }
                break;
            case R.id.icon_total_cost:
                // 展开/收起费用明细
                boolean open = mPriceRecycler.getVisibility() != View.VISIBLE;
                mPriceRecycler.setVisibility(open ? View.VISIBLE : View.GONE);
                mIconTotalCost.setRotation(open ? 180 : 0);
                break;
            case R.id.img_open5:
            case R.id.lin_bond:
                // The arrow and the whole fee row open the same note; nothing happens before the
                // estimate arrives or when it has no appointment content.
                if (estimatedCost != null && !TextUtils.isEmpty(estimatedCost.getAppointmentContent())) {
                    showNoteDialog(estimatedCost.getAppointmentContent());
                }
                break;
            case R.id.icon_parking_cost:
                if (!TextUtils.isEmpty(parkingState)) {
                    showNoteDialog(parkingState);
                }
                break;
            case R.id.tv_agree_txt:
                if (estimatedCost != null && !TextUtils.isEmpty(estimatedCost.getHandbook())) {
                    startActivity(new Intent(this, WebActivity.class).putExtra("url", estimatedCost.getHandbook()));
                }
                break;
            case R.id.confirm:
                // Returning here has the same effect as a break: no order is placed.
                if (!checkAgreement()) {
                    return;
                }
                // OrderApi.queryCarPrice(carTypeId, takeParkingId, startTime, endTime, carCompanyId,
                // contract) receives the presenter's six arguments by position.
                presenter.showEstimatedCost(carTypeId, parkingId, startTime, endTime, carCompanyId, contract);
                break;
            case R.id.confirm_reserve:
                if (!checkAgreement()) {
                    return;
                }
                // Same arguments as LanlaViaRetryCallback's retry, so a retry repeats this order.
                presenter.submitRentalOrder(carId, parkingId, returnParkingId, "0", "", 0, 1, "4", cityId, "", "", "", fromPagerId);
                break;
            default:
                break;
        }
    }

    /**
     * Blocks ordering only while the agreement text is shown and the box is unchecked. When the
     * estimate has no handbook the text is hidden, and this check always passes.
     */
    public final boolean checkAgreement() {
        if (mTvAgreeTxt.getVisibility() == View.VISIBLE && !mCbRead.isChecked()) {
            DialogUtil.ToastMessage("请先阅读并同意用车协议");
            return false;
        }
        return true;
    }

    public final void showNoteDialog(String content) {
        // The shade goes up before the dialog is built, and hideDialogBg is tied to the dismiss
        // listener, so the shade stays until the dialog reports its dismissal.
        showDialogBg();
        new DarkDialog.Builder(this)
                .setTitle(getString(R.string.Warm_prompt))
                .setMessage(getString(R.string.confirm_ok))
                .setContent(content)
                .setDismissListener(dialog -> hideDialogBg())
                .setConfirmListener(dialog -> dialog.dismiss())
                .build()
                .show();
    }
}
