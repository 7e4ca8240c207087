/*
 * Shows a finished trip's summary and fee breakdown, and turns taps into web pages or a share
 * dialog. initData2 reads the order id from the intent, binds the views and builds four empty
 * fee-row adapters. initViews then creates the presenter and asks it for the trip and the fees
 * under that id. The presenter answers through onResultSuccess, which keeps tripDetail and fills
 * the header, and through onBindView, which refills the adapters from the fee entity.
 * onViewClicked takes every link from tripDetail, so until the trip has loaded only the back
 * button works. Sharing loads a thumbnail with Glide before it hands off to ShareHelper.
 */
package com.jaldelin.dalvivo.module.trip.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvivo.base_library.util.GlideUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MyTripDetail;
import com.jaldelin.dalvivo.entity.NodeBean;
import com.jaldelin.dalvivo.entity.OrderFeeDetailEntity;
import com.jaldelin.dalvivo.entity.OrderGps;
import com.jaldelin.dalvivo.module.home.view.MaxHeightView;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.order.adapter.AmountFreeDetailAdapter;
import com.jaldelin.dalvivo.module.trip.view.MapViewCanvas;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.NewBottomWxShareDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import app.common.ShareHelper;
import order.mvp.OrderDetailContract;
import order.presenter.TripDetailPresenter;

/**
 * 行程详情 of a finished order. Opened with "orderid" (and "orderSource", "orderid_trip_time").
 * It loads the trip and its fees through {@link TripDetailPresenter}, shows the car, time, mileage
 * and amount, and links to the violation, traffic and accident pages, the invoice and the
 * customer service page. Views are bound by MyTripDetailActivity_ViewBinding.
 */
public class MyTripDetailActivity extends MapActivity<TripDetailPresenter> implements OrderDetailContract.OrderDetailView {

    public ImageView mIvCar;
    public ImageView mIvRedPackage;
    public ImageView mImgLabel;
    public TextView mTvMoney;
    public TextView mTvCheck;
    public RelativeLayout lin_tab_2;
    public RelativeLayout lin_tab_4;
    public TextView tvTitle;
    public TextView tvTimeMileage;
    public TextView tvCarEnglishName;
    public ImageView imgGetReward;
    public RelativeLayout rlRewardLayout;
    public LinearLayout llContainer;
    public RelativeLayout llContainerView;
    public RelativeLayout rlTotalView;
    public ImageView mIbBack;
    public ImageView mIvService;
    public RelativeLayout mRlView;
    public RelativeLayout mTop;
    public TypefaceTextView mTvCostDetail;
    public RelativeLayout mRlCoastDetail;
    public RelativeLayout mLinMakeBill;
    public RelativeLayout mLinTab1;
    public TextView mTvSelfService;
    public LinearLayout mLin1;
    public TextView mTvUseFree;
    public RecyclerView mRvAmount;
    public TextView mTvServiceName;
    public RecyclerView mRvServiceAmount;
    public TextView mTvOrderTotalAmount;
    public LinearLayout mLin2;
    public LinearLayout mOrderFeeDetailAmountListviewLayout;
    public RecyclerView mRvActivity;
    public TextView mTvRefundTitle;
    public TextView mTvRefundPrice;
    public ImageView mIvRefundInfo;
    public RecyclerView mRvRefund;
    public RelativeLayout mRlPay;
    public TextView mTvRealPay;
    public TextView mTvBalancePay;
    public TextView mTvPay;
    public NestedScrollView mNestedScrollView;
    public CoordinatorLayout mCoordinatorLayout;
    public RelativeLayout mRlRewardBg;
    public TypefaceTextView mTvBalancePayAmount;
    public TypefaceTextView mTvPayAmount;
    public LinearLayout mLin4;
    public TextView mTvLookOrderDetail;
    public LinearLayout mLinBalance;
    public LinearLayout mLinPay;
    public LinearLayout mLinDetail1;
    public RecyclerView mRvReletExpensesAmount;
    public MaxHeightView mMaxHeightView;
    public TypefaceTextView mTvRealPayTitle;
    public LinearLayout lin_deposit_auto_pay;
    public TypefaceTextView tv_deposit_auto_pay;
    public TypefaceTextView tv_deposit_auto_pay_amount;
    public TextView mTvTag;
    public RecyclerView marginValueDes;
    public View mRlBottomSheet;
    public View dialog_wearnlayer;
    public View mIvArrow;
    public View mDialogLayer;
    public View mConsTagLayout;
    public MapViewCanvas MapViewCanvas;

    /**
     * Starts as "" and stays so when the intent has neither id key, so the presenter then gets an
     * empty id rather than null.
     */
    public String orderId = "";
    /**
     * Starts as "" and is replaced only when the intent carries "orderSource".
     */
    public String orderSource = "";
    /**
     * Null until onResultSuccess receives a non-null trip; onViewClicked treats null as "not
     * loaded yet" and ignores every tap except back.
     */
    public MyTripDetail tripDetail;
    /** The fee rows: the use (its re-rent part), the other costs, and the reductions. */
    public AmountFreeDetailAdapter amountAdapter;
    /**
     * Holds the reletExpenses rows. Its list starts hidden and is shown, in place of the use rows,
     * only by showFeeDetailsChildDialog(true).
     */
    public AmountFreeDetailAdapter reletAdapter;
    /**
     * Built in mode 1. Holds the other-cost rows, which for a daily rent are the over-time
     * charges.
     */
    public AmountFreeDetailAdapter serviceAmountAdapter;
    /**
     * Built in mode 2. Holds the reduction rows.
     */
    public AmountFreeDetailAdapter activityAdapter;
    /**
     * Created on the first showShareDialog call and reused after that.
     */
    public NewBottomWxShareDialog shareDialog;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_my_trip_detail;
    }

    @Override
    public void initViews() {
        // The presenter is created here, so the two loads below must stay after this line.
        presenter = new TripDetailPresenter(this);
        // BaseActivity calls initViews after initData2: the loads start once the presenter exists
        presenter.loadTripDetail(orderId);
        // The fee request is independent of the trip request: onBindView fills the fee lists
        // without reading tripDetail.
        presenter.loadOrderFee(orderId);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // The parent setup runs before this screen reads its extras or binds views.
        super.initData2(savedInstanceState);
        Intent intent = getIntent();
        // "orderid" wins over "orderId". The second key is read only when the first is absent, and
        // with neither key orderId stays "".
        if (intent.getStringExtra("orderid") != null) {
            orderId = intent.getStringExtra("orderid");
        } else if (intent.getStringExtra("orderId") != null) {
            orderId = intent.getStringExtra("orderId");
        }
        if (intent.getStringExtra("orderSource") != null) {
            orderSource = intent.getStringExtra("orderSource");
        }
        // Must come before any bound field is used; without it the setVisibility and feeRows calls
        // below would hit null views.
        ButterKnife.bind(this);
        // Hidden at start. onResultSuccess shows it only when the trip has a red packet and share
        // info.
        mIvRedPackage.setVisibility(View.GONE);
        // The fee detail container starts collapsed. rl_coast_detail toggles it, and
        // showFeeDetailsChildDialog opens it.
        mOrderFeeDetailAmountListviewLayout.setVisibility(View.GONE);
        // Use rows and re-rent rows share mode 0; other costs use mode 1 and reductions mode 2.
        // Every adapter starts with null data and gets its rows through replace in onBindView.
        amountAdapter = feeRows(mRvAmount, 0);
        reletAdapter = feeRows(mRvReletExpensesAmount, 0);
        serviceAmountAdapter = feeRows(mRvServiceAmount, 1);
        activityAdapter = feeRows(mRvActivity, 2);
        // Hidden so that opening the detail container shows the use rows unless
        // showFeeDetailsChildDialog(true) asks for the re-rent rows.
        mRvReletExpensesAmount.setVisibility(View.GONE);
    }

    /**
     * Gives one list a vertical LinearLayoutManager and a fresh adapter of the given mode with no
     * rows. It returns the adapter so onBindView can swap its rows later.
     */
    private AmountFreeDetailAdapter feeRows(RecyclerView list, int mode) {
        AmountFreeDetailAdapter adapter = new AmountFreeDetailAdapter(null, mode);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
        return adapter;
    }

    @Override
    public void onFirstLocationSuccess() {
    }

    @Override
    public void onResultSuccess(MyTripDetail data) {
        // A null reply leaves the screen and tripDetail as they were, so taps stay disabled if no
        // trip has loaded before.
        if (data == null) {
            return;
        }
        tripDetail = data;
        // Null or empty texts are shown as blank.
        tvTitle.setText(TextUtils.isEmpty(data.stateDesc) ? "" : data.stateDesc);
        tvCarEnglishName.setText(TextUtils.isEmpty(data.carEnglishName) ? "" : data.carEnglishName);
        // For example, minute 35 and mileage 12.5 give "35分钟 / 12.5km".
        tvTimeMileage.setText(data.minute + "分钟 / " + data.mileage + "km");
        mTvMoney.setText(TextUtils.isEmpty(data.amount) ? "" : data.amount);
        // With no URL, no image load starts and mIvCar keeps what the layout gave it.
        if (!TextUtils.isEmpty(data.imageUrlSlope)) {
            GlideUtils.loadImage(this, data.imageUrlSlope, mIvCar);
        }
        // Needs both a red-packet flag of 1 and non-null shareInfo, the same object the click
        // branch needs to open the share dialog.
        mIvRedPackage.setVisibility(data.isShowRedpacket == 1 && data.shareInfo != null ? View.VISIBLE : View.GONE);
        // Each tab follows its flag on the trip. A tap on it opens the matching URL through
        // openWeb.
        mLinTab1.setVisibility(data.calmetecFlag ? View.VISIBLE : View.GONE);
        lin_tab_2.setVisibility(data.trafficFlag ? View.VISIBLE : View.GONE);
        lin_tab_4.setVisibility(data.accidentFlag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindView(OrderFeeDetailEntity data) {
        // A null fee reply leaves all fee lists as they were.
        if (data == null) {
            return;
        }
        // When payType is missing, the pay text keeps its earlier value.
        if (!TextUtils.isEmpty(data.payType)) {
            mTvPay.setText(data.payType);
        }
        // a daily rent (order type 4) lists its days and its over-time costs, any other order its use and other costs
        NodeBean use = data.orderType == 4 ? data.dailyRent : data.amountDetails;
        // For example, orderType 4 takes dailyRent and overCharge, while orderType 1 takes
        // amountDetails and otherExpenses.
        NodeBean other = data.orderType == 4 ? data.overCharge : data.otherExpenses;
        mTvUseFree.setText(use == null ? "" : use.getName());
        amountAdapter.replace(use == null ? null : use.getNode());
        // The re-rent rows are filled even while their list is hidden, so
        // showFeeDetailsChildDialog(true) finds them ready.
        reletAdapter.replace(data.reletExpenses == null ? null : data.reletExpenses.getNode());
        // True only for a non-null node whose row list is non-null and non-empty. An empty list
        // therefore hides both the title and the list instead of showing a title with no rows.
        boolean others = other != null && other.getNode() != null && !other.getNode().isEmpty();
        mTvServiceName.setVisibility(others ? View.VISIBLE : View.GONE);
        mRvServiceAmount.setVisibility(others ? View.VISIBLE : View.GONE);
        mTvServiceName.setText(others ? other.getName() : "");
        serviceAmountAdapter.replace(others ? other.getNode() : null);
        activityAdapter.replace(data.amountReductions == null ? null : data.amountReductions.getNode());
        // For example, name "Total" and value "88.00" give "Total 88.00". With no totalFeeDes the
        // text is blank.
        mTvOrderTotalAmount.setText(data.totalFeeDes == null ? "" : data.totalFeeDes.getName() + " " + data.totalFeeDes.getValue());
    }

    @Override
    public void onCarPathSuccess(OrderGps orderLocation) {
    }

    @Override
    public void showDeleteSuccess() {
        // Once the order is deleted the screen has nothing left to show, so it closes.
        finish();
    }

    @Override
    public void showDeleteError(String message) {
        showToast(message);
    }

    /** Shows the fee detail list; reletExpenses selects the re-rent expenses list inside it. */
    public void showFeeDetailsChildDialog(boolean reletExpenses) {
        // Opens the container whatever its state, then shows exactly one inner list: the re-rent
        // rows when the argument is true, the use rows when it is false.
        mOrderFeeDetailAmountListviewLayout.setVisibility(View.VISIBLE);
        mRvReletExpensesAmount.setVisibility(reletExpenses ? View.VISIBLE : View.GONE);
        mRvAmount.setVisibility(reletExpenses ? View.GONE : View.VISIBLE);
    }

    public final void openWeb(String url) {
        // A null or empty URL does nothing, so a trip without a given link turns that tap into a
        // no-op. WebActivity gets the URL under the "url" extra.
        if (!TextUtils.isEmpty(url)) {
            startActivity(new Intent(this, WebActivity.class).putExtra("url", url));
        }
    }

    /**
     * Dispatches by view id. Back always closes the screen, and every other id is ignored while
     * tripDetail is null.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (tripDetail == null) {
            return;
        } else if (id == R.id.iv_red_package || id == R.id.img_getReward || id == R.id.rl_rewardBg) {
            if (tripDetail.shareInfo != null) {
                showShareDialog(tripDetail.shareInfo.title, tripDetail.shareInfo.desc, tripDetail.shareInfo.link, tripDetail.shareInfo.imgUrl);
            }
        } else if (id == R.id.iv_service) {
            openWeb(tripDetail.customerServiceUrl);
        } else if (id == R.id.lin_make_bill) {
            openWeb(tripDetail.orderUrl);
        } else if (id == R.id.lin_tab_1) {
            openWeb(tripDetail.getCalmetecUrl());
        } else if (id == R.id.lin_tab_2) {
            openWeb(tripDetail.getTrafficUrl());
        } else if (id == R.id.lin_tab_4) {
            openWeb(tripDetail.getAccidentUrl());
        } else if (id == R.id.rl_coast_detail) {
            // Toggles: VISIBLE becomes GONE, and any other state becomes VISIBLE. Which inner list
            // shows is left as it was.
            boolean shown = mOrderFeeDetailAmountListviewLayout.getVisibility() == View.VISIBLE;
            mOrderFeeDetailAmountListviewLayout.setVisibility(shown ? View.GONE : View.VISIBLE);
        }
    }

    /** Share dialog for the red-packet / H5 share; the page thumbnail is loaded first. */
    public void showShareDialog(final String title, final String text, final String url, final String imageUrl) {
        if (shareDialog == null) {
            shareDialog = new NewBottomWxShareDialog(this);
        }
        // The listener is replaced on every call, so the chosen platform shares this call's title,
        // text, link and image.
        shareDialog.setShareListener(new NewBottomWxShareDialog.ShareListener() {
            @Override
            public void shareType(int type) {
                shareWithImage(type, title, text, url, imageUrl);
            }
        });
        shareDialog.show();
    }

    public final void shareWithImage(final int platform, final String title, final String text, final String url, final String imageUrl) {
        // The bitmap loads asynchronously, and the share is sent only from one of the two
        // callbacks below, after the load has ended.
        GlideUtils.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The thumbnail is scaled to 150 by 150 with filtering, whatever the size
                        // of the source.
                        Bitmap thumb = Bitmap.createScaledBitmap(resource, 150, 150, true);
                        ShareHelper.getInstance().shareWebPage(title, text, url, platform, thumb, MyTripDetailActivity.this);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // When the load fails, the bundled icon_share image is used instead, so
                        // the share still goes out with the same title, text and link.
                        Bitmap resource = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
                        Bitmap thumb = Bitmap.createScaledBitmap(resource, 150, 150, true);
                        ShareHelper.getInstance().shareWebPage(title, text, url, platform, thumb, MyTripDetailActivity.this);
                    }
                });
    }
}
