/*
 * Lists the coupons that can be applied to an order and hands the chosen one back to the caller.
 * initData2 reads the intent extras and builds the list, adapter and pull-to-refresh controller.
 * initViews creates the presenter and starts the load, which reads those fields. loadCoupons picks
 * one of three presenter queries from the caller's flags, and the presenter answers through
 * setHandleLoadMore, setNoDataVisible, cancelAnimation or the overtime callbacks. The list always
 * has a blank row at index 0, then the usable coupons, then the disabled ones, and onItemClick
 * relies on usableCount to accept only the first two groups.
 */
package com.jaldelin.dalvivo.module.userCoupons.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.view.LoadMoreListView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseLoadMoreActivity;
import com.jaldelin.dalvivo.module.userCoupons.adapter.SelectCouponsListAdapter;
import com.jaldelin.dalvivo.module.userCoupons.model.SelectCoupons;
import com.jaldelin.dalvivo.ui.view.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.common.PullRefreshController;
import app.coupon.presenter.SelectCouponPresenter;
import sd.CouponsContract;

/**
 * 选择优惠券. Callers start it for result with "orderid" and the current "coupons" id; it returns
 * result code {@link #RESULT_COUPON} with "coupons" and "defaultUserCouponId" ("-1" for no coupon).
 * Whole-rent callers ({@link Constants#IS_WHOLE_RENT_COUPON}) send the price filters instead, and
 * daily-rent callers set "is_DailyRentNew".
 */
public class SelectCouponsActivity extends BaseLoadMoreActivity<SelectCouponPresenter>
        implements CouponsContract.CouponSelectView, PullRefreshController.RefreshCallback, AdapterView.OnItemClickListener {

    /**
     * Passed to setResult in onItemClick; RESULT_OK is never set, so callers have to match this
     * value.
     */
    public static final int RESULT_COUPON = 105;

    public LoadMoreListView list;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RelativeLayout relaNodata;
    public TextView tvTitle;
    public ImageView imgRight;

    /**
     * These start empty rather than null, so they stay non-null when the extra is missing; the
     * fields read without a check below become null instead.
     */
    public String orderId = "";
    public String coupons = "";
    public String carCompanyId;
    public String carId;
    public String carTypeId;
    public boolean isSolteRiaCoupon;
    public boolean isSolteRiaContinue;
    public boolean isDailyRentNew;
    /**
     * Both default to 0 when absent and are only sent by the whole-rent query.
     */
    public int continueRentId;
    public int wholeRerentType;
    // 续租相关筛选参数
    public String orderBaseAmount;
    public String vehicleCategoryId;
    public String vehicleModelId;
    public String takeCarTime;
    public String returnCarTime;
    public String selectCityCode = "";

    public PullRefreshController loadMoreHelper;
    public SelectCouponsListAdapter adapter;
    public List<SelectCoupons> couponList = new ArrayList<>();
    /** Rows 1..usableCount are usable coupons; the disabled ones follow. */
    public int usableCount;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_select_travel_card;
    }

    /**
     * The whole result arrives in one response and is handed over as page 1, so there is no
     * further page to fetch.
     */
    @Override
    public void loadMoreData() {
    }

    @Override
    public void initViews() {
        // The presenter is created here, and loadCoupons needs both it and the fields set in
        // initData2, so the extras must already be read when this runs.
        presenter = new SelectCouponPresenter(this);
        loadCoupons();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The empty default is replaced only when the extra is present.
        if (intent.getStringExtra("orderid") != null) {
            orderId = intent.getStringExtra("orderid");
        }
        if (intent.getStringExtra("coupons") != null) {
            coupons = intent.getStringExtra("coupons");
        }
        if (intent.getStringExtra("selectCityCode") != null) {
            selectCityCode = intent.getStringExtra("selectCityCode");
        }
        carCompanyId = intent.getStringExtra(Constants.carCompanyId);
        carTypeId = intent.getStringExtra(Constants.CAR_TYPE_ID);
        carId = intent.getStringExtra("carId");
        orderBaseAmount = intent.getStringExtra("orderBaseAmount");
        vehicleCategoryId = intent.getStringExtra("vehicleCategoryId");
        vehicleModelId = intent.getStringExtra("vehicleModelId");
        takeCarTime = intent.getStringExtra("takeCarTime");
        returnCarTime = intent.getStringExtra("returnCarTime");
        isSolteRiaCoupon = intent.getBooleanExtra(Constants.IS_WHOLE_RENT_COUPON, false);
        isSolteRiaContinue = intent.getBooleanExtra(Constants.WHOLE_RENT_CONTINUE, false);
        isDailyRentNew = intent.getBooleanExtra("is_DailyRentNew", false);
        continueRentId = intent.getIntExtra("continue_rent_id", 0);
        wholeRerentType = intent.getIntExtra("whole_rerent_type", 0);

        list = findViewById(R.id.list);
        mSwipeRefreshLayout = findViewById(R.id.swiprefresh);
        relaNodata = findViewById(R.id.rela_nodata);
        tvTitle = findViewById(R.id.tv_Title);
        imgRight = findViewById(R.id.img_Right);
        imgRight.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.select_coupons));
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadMoreHelper = new PullRefreshController();
        loadMoreHelper.setCallback(this);
        adapter = new SelectCouponsListAdapter(this, couponList);
        // The caller's current coupon id lets the adapter mark the row that is already applied.
        adapter.setSelectedId(coupons);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        loadMoreHelper.bind(list, mSwipeRefreshLayout, (LottieAnimationView) findViewById(R.id.ivRefresh));
    }

    public final void loadCoupons() {
        showProgressDialog();
        // The flags are checked in order: whole-rent, then daily-rent, then the usage query. A
        // caller that sets both flags gets the whole-rent query.
        if (isSolteRiaCoupon) {
            presenter.loadCouponsByCriteria(orderId, orderBaseAmount, vehicleCategoryId, vehicleModelId, returnCarTime,
                    takeCarTime, continueRentId, isSolteRiaContinue, wholeRerentType, carCompanyId, selectCityCode);
        } else if (isDailyRentNew) {
            presenter.loadCouponsByCode(orderId);
        } else {
            presenter.loadCouponsForUsage(orderId, false);
        }
    }

    @Override
    public void onRefresh() {
        loadCoupons();
    }

    /**
     * A blank "不使用优惠券" row leads, then the usable coupons, then the disabled ones with the
     * first of them flagged.
     */
    @Override
    public void setHandleLoadMore(List<SelectCoupons> usableList, List<SelectCoupons> disabledList) {
        relaNodata.setVisibility(View.GONE);
        // The list handed to the adapter in initData2 is refilled in place, and
        // notifyDataSetChanged is called after.
        couponList.clear();
        SelectCoupons none = new SelectCoupons();
        none.setPart9("");
        // The blank row comes first, so usable coupons take indices 1..usableCount. For example, 3
        // usable and 2 disabled coupons give 6 rows, with rows 4 and 5 disabled.
        couponList.add(none);
        couponList.addAll(usableList);
        usableCount = usableList.size();
        // Flagging the first disabled coupon marks where that group starts; a null or empty
        // disabled list adds no rows.
        if (disabledList != null && disabledList.size() > 0) {
            disabledList.get(0).setFirstDisable(true);
            couponList.addAll(disabledList);
        }
        // The total size and page 1 are passed, so the whole result counts as a single page.
        loadMoreHelper.onDataLoaded(couponList.size(), 1, couponList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setNoDataVisible() {
        relaNodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancelAnimation() {
        loadMoreHelper.finishRefresh(2);
    }

    /** The order can no longer take a coupon: nothing to choose, so the screen closes. */
    @Override
    public void orderOverTime() {
        finish();
    }

    @Override
    public void continueOrderOverTime(String msg) {
        // Unlike orderOverTime, the server's message is shown before the screen closes.
        showToast(msg);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With usableCount 3, positions 0 to 3 go on and a tap at 4 or above is ignored.
        if (position < 0 || position > usableCount) {
            // Disabled coupons cannot be chosen.
            return;
        }
        // Position 0 keeps this value, so picking the blank row returns a deselection rather than
        // an id.
        String couponId = "-1";
        if (position > 0) {
            SelectCoupons coupon = couponList.get(position);
            // A usable row with no part9 id is ignored and the screen stays open.
            if (coupon == null || TextUtils.isEmpty(coupon.getPart9())) {
                return;
            }
            couponId = coupon.getPart9();
        }
        Intent data = new Intent();
        // The same id goes under both keys, so a caller reading either name gets it.
        data.putExtra("coupons", couponId);
        data.putExtra("defaultUserCouponId", couponId);
        setResult(RESULT_COUPON, data);
        finish();
    }
}
