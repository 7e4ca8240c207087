/*
 * Lists the activities that can be applied to an order and returns the user's choice to the
 * caller. The result uses code 108 and the extras activity, activityVersionId and appendCoupon.
 * initData2 reads order and vehicle parameters from the intent, sets up the list, adapter and
 * pull-to-refresh controller, and asks CustomerServiceHelper whether to show the customer service
 * button. onResume and onRefresh both request data from the presenter, using the filtered request
 * when isSolteRiaCoupon is set. setHandleLoadMore then rebuilds activityList with an extra leading
 * row for taking part in no activity. onItemClick turns a row into a result and finishes.
 */
package com.jaldelin.dalvivo.module.userCoupons.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.view.LoadMoreListView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.base.activity.BaseLoadMoreActivity;
import com.jaldelin.dalvivo.module.userCoupons.adapter.SelectActivityAdapter;
import com.jaldelin.dalvivo.module.userCoupons.model.SelectActivitys;
import com.jaldelin.dalvivo.ui.view.SwipeRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.CustomerServiceHelper;
import app.common.PullRefreshController;
import app.common.RentalEventReporter;
import common.StringUtils;
import app.coupon.contract.SelectActivityContract;
import app.coupon.presenter.SelectActivityPresenter;
import app.certification2.ReportEvents;

/**
 * 选择活动
 */
public class SelectActivity extends BaseLoadMoreActivity<SelectActivityPresenter> implements SelectActivityContract.SelectActivityView, PullRefreshController.RefreshCallback,
        AdapterView.OnItemClickListener,ScreenAutoTracker {

    @BindView(R.id.list)
    public LoadMoreListView list;
    @BindView(R.id.swiprefresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_data_iv)
    public ImageView noDataIv;
    @BindView(R.id.rela_nodata)
    public RelativeLayout relaNodata;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.tv_Title)
    public TextView tvTitle;
    @BindView(R.id.img_Right)
    public ImageView imgRight;
    /**
     * These start as empty strings, so they stay non-null when the caller omits the matching
     * extra.
     */
    public String orderId = "";
    public String activity = "";
    public String activityVersionId = "";
    /**
     * These are null unless the intent supplies them. They are passed unchanged to the customer
     * service lookup and the filtered request.
     */
    public String carCompanyId;
    public String carId;
    public String carTypeId;
    public boolean isSolteRiaContinue;
    /**
     * false 是 正常选择列表
     */
    public boolean isSolteRiaCoupon;
    /**
     * Defaults to 0 when the extra is absent.
     */
    public int continueRentId;
    public int wholeRerentType;
    // 续租相关筛选参数
    public String orderBaseAmount;        // 订单基础金额
    public String vehicleCategoryId;
    public String vehicleModelId;
    public String takeCarTime;
    public String returnCarTime;
    public String fromPageId = "";
    public String carTypeName = "";
    public boolean isContinueDailyRent;//是否日租续租过来
    public String selectCityCode = "";//选中城市码

    public LottieAnimationView refreshAnimationView;
    public PullRefreshController loadMoreHelper;
    public SelectActivityAdapter adapter;
    public List<SelectActivitys> activityList;
    public CustomerListBean customerListBean;
    public boolean isFlagY = false;

    /**
     * The same list layout as SelectCouponsActivity: it holds every view bound in
     * SelectActivity_ViewBinding.
     */
    @Override
    public int getLayoutId2() {
        return R.layout.activity_select_travel_card;
    }

    /**
     * Empty; loading starts only from onRefresh and onResume.
     */
    @Override
    public void loadMoreData() {
    }

    @Override
    public void initViews() {
        presenter = new SelectActivityPresenter(this);
        // Reports 1 when activity is non-empty and 0 otherwise, using the field's value at the
        // moment initViews runs.
        String iswholerentcoupon = activity!=null&&!StringUtils.isEmptyString(activity) ? "1" : "0";
        ReportEvents.reportSelectMyActivity(iswholerentcoupon,activity,"013");
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        //默认不显示联系客服
        imgRight.setVisibility(View.GONE);
        // Each string extra is copied only when present. Otherwise the field keeps its initial
        // value: empty for the fields initialized to "", null for the rest.
        if(getIntent().getStringExtra("selectCityCode")!=null) {
            selectCityCode = getIntent().getStringExtra("selectCityCode");
        }
        if (getIntent().getStringExtra("orderid") != null) {
            orderId = getIntent().getStringExtra("orderid");
        }
        if (getIntent().getStringExtra("activity") != null) {
            activity = getIntent().getStringExtra("activity");
        }
        if (getIntent().getStringExtra("activityVersionId") != null) {
            activityVersionId = getIntent().getStringExtra("activityVersionId");
        }
        if (getIntent().getStringExtra(Constants.carCompanyId) != null) {
            carCompanyId = getIntent().getStringExtra(Constants.carCompanyId);
        }
        if (getIntent().getStringExtra("frompageid") != null) {
            fromPageId = getIntent().getStringExtra("frompageid");
        }
        if (getIntent().getStringExtra("car_type_name") != null) {
            carTypeName = getIntent().getStringExtra("car_type_name");
        }
        if (getIntent().getStringExtra("orderBaseAmount") != null) {
            orderBaseAmount = getIntent().getStringExtra("orderBaseAmount");
        }
        if (getIntent().getStringExtra("vehicleCategoryId") != null) {
            vehicleCategoryId = getIntent().getStringExtra("vehicleCategoryId");
        }
        if (getIntent().getStringExtra("vehicleModelId") != null) {
            vehicleModelId = getIntent().getStringExtra("vehicleModelId");
        }
        if (getIntent().getStringExtra("takeCarTime") != null) {
            takeCarTime = getIntent().getStringExtra("takeCarTime");
        }
        if (getIntent().getStringExtra("returnCarTime") != null) {
            returnCarTime = getIntent().getStringExtra("returnCarTime");
        }
        // Missing boolean extras read as false, and missing int extras read as 0.
        isContinueDailyRent = getIntent().getBooleanExtra(Constants.IS_CONTINUE_DAILY_RENT, false);
        isSolteRiaCoupon = getIntent().getBooleanExtra(Constants.IS_WHOLE_RENT_COUPON, false);
        continueRentId = getIntent().getIntExtra("continue_rent_id", 0);
        isSolteRiaContinue = getIntent().getBooleanExtra(Constants.WHOLE_RENT_CONTINUE, false);
        wholeRerentType = getIntent().getIntExtra("whole_rerent_type", 0);
        // These are read without a null check, so they hold null when absent. They are read again
        // below from the same intent.
        carTypeId = getIntent().getStringExtra(Constants.CAR_TYPE_ID);
        carId = getIntent().getStringExtra("carId");

        // Binds the annotated fields and the rl_back and img_Right click handlers through
        // SelectActivity_ViewBinding.
        ButterKnife.bind(this);

        tvTitle.setText(getResources().getString(R.string.title_choice_activity));

        // The refresh animation view is looked up directly rather than through a binding.
        refreshAnimationView = (LottieAnimationView) findViewById(R.id.ivRefresh);
        loadMoreHelper = new PullRefreshController();
        // This activity is the controller's callback, so a pull on the swipe layout bound below
        // reaches onRefresh.
        loadMoreHelper.setCallback(this);

        activityList = new ArrayList<SelectActivitys>();
        adapter = new SelectActivityAdapter(this, activityList);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        // The adapter gets the current selection before any rows exist. Rows arrive later through
        // setHandleLoadMore.
        adapter.setSelectedIds(activity, activityVersionId);
        loadMoreHelper.bind(list, mSwipeRefreshLayout, refreshAnimationView);
        carTypeId= getIntent().getStringExtra(Constants.CAR_TYPE_ID);
        carId = getIntent().getStringExtra("carId");
        loadCustomerList();

    }

    /**
     * Requests the customer service configuration for this car under key GF017. The callback keeps
     * the result for the img_Right click and uses getAbilityStatus's return directly as a View
     * visibility. A null result leaves the button GONE, as initData2 set it.
     */
    public final void loadCustomerList() {
        List<String> reportKey = new ArrayList<>();
        reportKey.add("GF017");
        CustomerServiceHelper.fetchCustomerList(carId, carTypeId, carCompanyId, reportKey, new CustomerServiceHelper.CustomerListCallback() {
            @Override
            public void onResult(CustomerListBean customerList) {
                if (customerList != null) {
                    customerListBean = customerList;
                    // 获取是否可见
                    int carType = CustomerServiceHelper.getAbilityStatus("GF017", customerListBean);
                    imgRight.setVisibility(carType);
                }
            }
        });

    }

    @Override
    public void setHandleLoadMore(List<SelectActivitys> mList, List<SelectActivitys> firstActivitys) {
        // The list is cleared first, so each load replaces the rows instead of adding to them.
        activityList.clear();
        if(firstActivitys!=null&&firstActivitys.size()>0) {
            firstActivitys.get(0).setFirstDisable(true);
            mList.addAll(firstActivitys);
        }
        if(mList.size()>0) {
            // 空活动ID的首项表示不参加活动
            SelectActivitys selectActivitys = new SelectActivitys();
            selectActivitys.setActivityId("");
            activityList.add(selectActivitys);
        }
        // In filtered mode every returned row is forced to ableToUse 1, which onItemClick requires
        // before returning a row. The placeholder is not in mList and is left untouched.
        for (SelectActivitys tempMList : mList) {
            if(isSolteRiaCoupon) {
                tempMList.setAbleToUse(1);
            }
            tempMList.setIsClick("details");
        }
        activityList.addAll(mList);
        // The controller receives the returned count and the full list, placeholder included.
        loadMoreHelper.onDataLoaded(mList.size(), 1, activityList);
    }

    @Override
    public void setNoDataVisible() {
        // Nothing in this class hides the empty view again once it is shown.
        relaNodata.setVisibility(View.VISIBLE);

    }

    @Override
    public void setStatusBar() {
        if (!(RomUtils.isOppo() && Build.VERSION.SDK_INT < 23)){
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, ResourceUtils.getColor(R.color.white));
        }

    }

    @Override
    public void cancelAnimation() {
        // Ends the pull-to-refresh animation through the controller.
        loadMoreHelper.finishRefresh(2);
    }

    @OnClick({R.id.rl_back,R.id.img_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_Right:
                // img_Right stays GONE until the lookup callback assigns customerListBean, so a
                // click here passes the loaded list.
                CustomerServiceHelper.showCustomerService(SelectActivity.this,"GF017", customerListBean,"");
                break;
        }
    }

    @Override
    public void onRefresh() {
        showProgressDialog();
        if (isSolteRiaCoupon) {
            presenter.loadSelectActivitiesFiltered(orderId, orderBaseAmount, vehicleCategoryId, vehicleModelId, returnCarTime, takeCarTime, continueRentId, isSolteRiaContinue, wholeRerentType,carCompanyId,carId,selectCityCode);
        } else {
            presenter.loadSelectActivities(orderId);
        }
    }

    @Override
    public void onResume() {
        // Reloads on every return to the screen, including the first start, so the list appears
        // without any pull.
        super.onResume();
        showProgressDialog();
        if (isSolteRiaCoupon) {
            presenter.loadSelectActivitiesFiltered(orderId, orderBaseAmount, vehicleCategoryId, vehicleModelId, returnCarTime, takeCarTime, continueRentId, isSolteRiaContinue, wholeRerentType,carCompanyId,carId,selectCityCode);
        } else {
            presenter.loadSelectActivities(orderId);
        }
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // The tracked page name depends on which mode the screen was opened in.
        return PageNameApi.getPageName(isSolteRiaCoupon ? "dd_xzhd_zz" : "dd_xzhd_fs");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CustomerServiceHelper.disposeAll();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SelectActivitys selectactivitys = adapter.getItem(position);
        // A position with no item only gets the tracking call.
        if(selectactivitys==null){
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        String orderNo;
        // This label is used only for event reporting.
        if (isSolteRiaCoupon) {
            orderNo=ResourceUtils.getString(R.string.whole_rent);
        }else {
            orderNo=ResourceUtils.getString(R.string.no_whole_rent);
        }
        // Handles the placeholder row from setHandleLoadMore. It returns -1 for both IDs and 0 for
        // appendCoupon to signal no activity, then reports the click and finishes.
        if (TextUtils.equals("",selectactivitys.getActivityId())){
            String activityName=ResourceUtils.getString(R.string.not_take_part_in_activity_text);
            Intent intent = new Intent();
            intent.putExtra("activity", "-1");
            intent.putExtra("activityVersionId", "-1");
            intent.putExtra("appendCoupon", "0");
            setResult(108, intent);
            RentalEventReporter.getInstance().reportSelectActivityListActivityClick(activityName,orderNo);
            finish();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        if (selectactivitys.getActivityId() != null) {
            int ableToUse = selectactivitys.getAbleToUse();
            String appendCoupon = "";
            if (!TextUtils.isEmpty(selectactivitys.getAppendCoupon())) {
                appendCoupon = selectactivitys.getAppendCoupon();
            }
            // Rows whose ableToUse is not 1 only get the tracking call, so the screen stays open.
            // A missing appendCoupon is sent as an empty string.
            if (ableToUse == 1) {
                String activity = selectactivitys.getActivityId();
                String activityVersionId = selectactivitys.getActivityVersionId();
                String activityName=selectactivitys.getActivityName();
                Intent intent = new Intent();
                intent.putExtra("activity", activity);
                intent.putExtra("activityVersionId", activityVersionId);
                intent.putExtra("appendCoupon", appendCoupon);
                setResult(108, intent);
                ReportEvents.reportSelectMyActivityClick(activityVersionId);
                RentalEventReporter.getInstance().reportSelectActivityListActivityClick(activityName,orderNo);
                finish();
            }
        }
        // Every exit path makes this call, including the early returns above, so each click is
        // tracked whatever its outcome.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
