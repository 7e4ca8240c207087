/*
 * Shows a list of discounted cars for a pick-up point and an optional return point, and lets the
 * user pick addresses and open an order for a car. The pick-up coordinates come from the fragment
 * arguments. The first load waits until LocationManager has a valid city code. Each load passes
 * both points to the presenter, which answers through the HomeView callbacks such as getCarList,
 * showBanner and checkCarStatus. An item click stores that item's details in fields and passes its
 * dispatch id to the presenter, and checkCarStatus later reads those fields to build the order
 * screen's extras. A five-minute timer repeats the load: touching the scroll view stops it, and
 * lifting the finger or onRestart starts it again.
 */
package com.jaldelin.dalvivo.module.hometab;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.DiscountListDiffCallback;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.discountsCar.activity.DiscountChoseLocationActivity;
import com.jaldelin.dalvivo.module.discountsCar.activity.DiscountPlaceOrderActivity;
import com.jaldelin.dalvivo.module.discountsCar.adapter.DiscountMainAdapter;
import com.jaldelin.dalvivo.module.discountsCar.adapter.DiscountTimeSlotAdapter;
import com.jaldelin.dalvivo.module.discountsCar.model.CarList;
import com.jaldelin.dalvivo.module.discountsCar.model.ResultListBean;
import com.jaldelin.dalvivo.module.home.helper.BannerManger;
import com.jaldelin.dalvivo.module.home.model.BannerBean;
import com.jaldelin.dalvivo.module.home.view.MarqueeTextView;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.util.CustomGridLayoutManager;
import com.jaldelin.dalvivo.util.CustomLinearLayoutManager;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.map.route.DistanceCallback;
import app.map.route.RouteCalculator;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppPrefs;
import app.common.MarginItemDecoration;
import app.common.RentalEventReporter;
import app.common.ThrottleGuard;

import lormeza.HomeContract;

import app.lanrafen.discount.HomePresenter;

import app.login.OneKeyLoginController;

/**
 * Acts as the presenter's view, as the refresh layout's pull-to-refresh listener and as the screen
 * tracker for analytics properties.
 */
public class TabDisCountFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.HomeView, OnRefreshLoadMoreListener, ScreenAutoTracker {
    @BindView(R.id.tv_more_text)
    public TypefaceTextView tvMoreText;
    @BindView(R.id.tv_return_parking_address)
    public MarqueeTextView tvReturnAddress;
    @BindView(R.id.rc_CarList)
    public RecyclerView rcCarList;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView mNestScrollView;
    @BindView(R.id.dialog_layer)
    public View dialog_layer;
    @BindView(R.id.location)
    public View location;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView_time_slot)
    public RecyclerView recyclerViewTimeSlot;
    @BindView(R.id.view_time_slot)
    public View viewTimeSlot;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.home_banner)
    public View banner;
    @BindView(R.id.tv_take_parking_address)
    public MarqueeTextView tvTakeAddress;
    @BindView(R.id.tv_start_adname)
    public TypefaceTextView tvStartAdName;
    @BindView(R.id.tv_end_adname)
    public TypefaceTextView tvEndAdName;
    @BindView(R.id.ll_address)
    public View ll_address;
    @BindView(R.id.view_whole_course)
    public View viewWholeCourse;
    @BindView(R.id.tv_mileage)
    public TypefaceTextView tvMileage;
    @BindView(R.id.tv_no_car)
    public TypefaceTextView tvNoCar;
    private DiscountMainAdapter adapter;
    private DiscountTimeSlotAdapter timeSlowAdapter;
    private Disposable mDisposable;
    /**
     * Stays -1 until a picker is opened, then is 1 for the pick-up picker or 2 for the return
     * picker; onActivityResult treats every value other than 1 as the return address.
     */
    private int setDestination = -1;
    /**
     * Copied from every car list response; a value of 0 switches the no-car and mileage texts, is
     * sent to exposure tracking as a boolean, and is passed to the order screen.
     */
    private int ableList = 1;
    /**
     * True while the pick-up point is the one from the arguments or restored by the location
     * button; getCarList shows the location button only when this is false.
     */
    private boolean isCurAdress = true;
    private String carCompanyId;
    private String startTitle, endTitle, bannerAddress;
    /**
     * Return coordinates stay 0 until a return address is accepted, which keeps the mileage line
     * from being computed.
     */
    private double returnCarLat;
    private double returnCarLon;
    private double takeCarLat;
    private double takeCarLon;
    private String navDurationTimeDes;
    /**
     * Tracking id of the last clicked item, taken from the value that setData wrote into the bean.
     */
    private String random;
    private  CurrentLocationTask locationCurPosition;
    private int index;
    private String usePickCityCode;
    /**
     * Keep the pick-up point from the arguments so the location button can restore it after
     * another address was chosen.
     */
    private double userCarLat;
    private double userCarLon;
    /**
     * Read from the "bundle_data_ext" argument; onBindData starts the first load only when it is
     * 1.
     */
    private int selectTab;
    private  String userAddress;

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is off, so only pull-to-refresh (onRefresh) and explicit calls reload the
        // list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setClickable(false);
        rcCarList.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
        // endTitle is set only in onActivityResult, so this flag starts out false; getCarList
        // updates showReturnDistance on each response.
        adapter = new DiscountMainAdapter(null, !TextUtils.isEmpty(endTitle));
        rcCarList.setAdapter(adapter);

        CustomGridLayoutManager gPage = new CustomGridLayoutManager(getActivity(), 2);
        recyclerViewTimeSlot.setLayoutManager(gPage);
        timeSlowAdapter = new DiscountTimeSlotAdapter(null);
        // Spaces the two-column time-slot grid by 30 on each axis.
        MarginItemDecoration decoration = new MarginItemDecoration(30, 30);
        recyclerViewTimeSlot.addItemDecoration(decoration);
        recyclerViewTimeSlot.setAdapter(timeSlowAdapter);
        adapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Without a stored user token the click only starts the login flow, and none of
                // the selection fields change.
                if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                    toLogin();
                    return;
                }
                if (o instanceof ResultListBean) {
                    ResultListBean bean = (ResultListBean) o;
                    navDurationTimeDes = bean.getNavDurationTimeDes();
                    carCompanyId = bean.getCompanyId();
                    random = bean.getSuijishu();
                    // Kept with the item's nav duration, company id and tracking id so
                    // checkCarStatus can pass them to the order screen.
                    index = position;
                    if (presenter != null) {
                        // Only the dispatch id goes to the presenter; the other details of the
                        // item stay in the fields set above.
                        presenter.switchBannerPage(bean.getDispatchId());
                    }
                }
            }
        });

        // Pause the periodic refresh while the user touches the list, resume it afterwards
        mNestScrollView.setOnTouchListener((v, event) -> {
            LogUtil.e("========event=======" + event.toString());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopCurrentUpdate();
                    break;
                case MotionEvent.ACTION_UP:
                    // Restarts the five-minute timer from zero, so the next automatic load comes
                    // five minutes after the finger lifts.
                    setRequest(5);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    setRequest(5);
                    break;
            }
            // Returning false leaves the event unconsumed, so the scroll view still scrolls
            // normally.
            return false;
        });
    }


    /**
     * Makes locationSuccess load only once per fragment instance; later loads go straight through
     * requestCarList.
     */
    public boolean isLoad = false;

    // Waits until the city code is known, then loads the car list on the main thread
    public class CurrentLocationTask implements Runnable {

        @Override
        public void run() {
            // Polls every 500 ms on the background thread with no retry limit; onDestroyView
            // removes the pending task.
            if (!LocationManager.getInstance().isCityCodeValid()) {
                AsyncTaskUtils.delayedRunOnBackgroundThread(this, 500);
            } else {
                AsyncTaskUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        locationSuccess();
                    }
                });
            }
        }
    }


    /**
     * Removed from the main-thread queue whenever the fragment becomes invisible.
     */
    private Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            requestCarList();
        }
    };

    /**
     * Called both directly from onBindData and from the polling task, and the isLoad flag makes
     * the second of these calls do nothing.
     */
    private void locationSuccess() {
        if (isLoad) {
            return;
        }
        isLoad = true;
        requestCarList();
    }

    private void requestCarList() {
        if (presenter != null) {
            // The presenter always gets both points; the return point is (0, 0) until the user
            // picks one.
            presenter.updateMapBounds(takeCarLat, takeCarLon, returnCarLat, returnCarLon);
            presenter.loadHomeData();
        }
    }

    private void setData(final List<ResultListBean> results) {
        // The diff, the dispatch and the data swap all run on the UI thread, so the diff always
        // matches the adapter's current list.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The diff compares the adapter's old list with the new one before setData
                // replaces it, so dispatched item changes match the swap.
                final DiffUtil.DiffResult diffResult = DiffUtil
                        .calculateDiff(new DiscountListDiffCallback(adapter.getData(), results));
                diffResult.dispatchUpdatesTo(adapter);
                adapter.setData(results);
                if (results != null) {
                    // Tag at most the first 20 items with a tracking id and report them
                    int nums = results.size() < 20 ? results.size() : 20;
                    for (int i = 0; i < nums; i++) {
                        ResultListBean bean = results.get(i);
                        if (bean != null) {
                        // Builds the id from a millisecond timestamp followed by a zero-padded
                        // number from 0 to 9998, for example a timestamp followed by "0042"; the
                        // bean keeps it so a later click sends the same id to the order screen.
                        String random = (System.currentTimeMillis() + String.format("%04d", new Random().nextInt(9999))) ;
                        bean.setSuijishu(random);
                            // Reports the item's position as a string, ableList == 1 as a boolean
                            // and the full result count, not only the number of tagged items.
                            RentalEventReporter.getInstance().trackCarItemExposure(random, startTitle, endTitle, bean.getNavDistance(), i + "", bean.getTakeParkingIdName(), bean.getTakeParkingId(), bean.getUserDistance(), ableList == 1, bean.getReturnParkingName(), bean.getReturnParkingId(), bean.getCarId(), bean.getCarTypeBrand(), bean.getCarTypeId(), bean.getRemainMileage(), results.size());
                    }
                }
            }

            }
        });
    }

    /**
     * The first tick comes after `time` minutes and later ticks every `time` minutes; for example,
     * setRequest(5) loads at 5, 10 and 15 minutes. Disposing first keeps at most one timer
     * running.
     */
    private void setRequest(int time) {
        stopCurrentUpdate();
        Observable.interval(time, time, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Stores the subscription as soon as it starts so stopCurrentUpdate can
                        // cancel it before the first tick.
                        mDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long sec) throws Exception {
                        requestCarList();
                    }
                });
    }

    private void stopCurrentUpdate() {
        // Does nothing when no timer was ever started or the last one is already disposed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_main;
    }

    @Override
    public void initPresenter() {
        presenter = new HomePresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the timer and the location poll here keeps either of them from calling
        // requestCarList after the view is gone.
        stopCurrentUpdate();
        if (locationCurPosition != null) {
            AsyncTaskUtils.removeBackgroundThreadTask(locationCurPosition);
        }
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        Bundle extras = getArguments();
        if (extras != null) {
            // Missing coordinate arguments default to 0, which later keeps the mileage line from
            // showing.
            takeCarLat = extras.getDouble("latitude",0.0f);
            takeCarLon = extras.getDouble("longitude",0.0f);
            usePickCityCode = extras.getString(Constants.USER_PICK_CITY_CODE);
            isCurAdress = extras.getBoolean("curaddress",true);
            selectTab = getArguments().getInt("bundle_data_ext",0);
            // The pick-up point and address from the arguments are also saved as the user's own
            // location, for the location button.
            userCarLat = takeCarLat;
            userCarLon = takeCarLon;
            startTitle = extras.getString("startAddr");
            userAddress = startTitle;
        }
        if(!TextUtils.isEmpty(startTitle)) {
            tvTakeAddress.setText(startTitle);
        }
        mRefreshLayout.autoRefresh();

        initView();
    }

    @Override
    public void onBindData() {
        super.onBindData();
        if(selectTab == 1){
            // When the city code is already valid the list loads at once; otherwise a polling task
            // waits for it.
            if (LocationManager.getInstance().isCityCodeValid()) {
                locationSuccess();
            } else {
                locationCurPosition = new CurrentLocationTask();
                AsyncTaskUtils.runOnBackgroundThread(locationCurPosition);
            }
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // Drops any pending LOAD_DATA run when the page is hidden; becoming visible schedules
            // nothing here.
            AsyncTaskUtils.removeMainThreadTask(LOAD_DATA);
        }
    }

    @OnClick({R.id.ll_take_address, R.id.location, R.id.ll_return_address, R.id.tv_start_adname,R.id.tv_end_adname, R.id.tv_no_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return_address:
            case R.id.tv_end_adname:
                // Both return views share one throttle key, so quick taps on either of them open
                // the picker only once.
                if(ThrottleGuard.shouldTrigger(R.id.ll_return_address)){
                    // Recorded before the picker opens because onActivityResult can only tell the
                    // two pickers apart by this field; both use request code 3038.
                    setDestination = 2;
                    Intent intent = new Intent(getActivity(), DiscountChoseLocationActivity.class);
                    intent.putExtra(Constants.USER_PICK_CITY_CODE, usePickCityCode);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 3038);
                }

                break;
            case R.id.ll_take_address:
            case R.id.tv_start_adname:
                if(ThrottleGuard.shouldTrigger(R.id.ll_take_address)){
                    setDestination = 1;
                    Intent intent = new Intent(getActivity(), DiscountChoseLocationActivity.class);
                    intent.putExtra(Constants.USER_PICK_CITY_CODE, usePickCityCode);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 3038);
                }
                break;
            case R.id.location:
                // The saved pick-up point is restored only when a current location exists, but the
                // list reloads in either case.
                if (LocationManager.getInstance().getCurLocation() != null) {
                    takeCarLat = userCarLat;
                    takeCarLon =userCarLon;
                    isCurAdress = true;
                    startTitle = userAddress;
                    tvTakeAddress.setText(startTitle);
                }
                requestCarList();
                break;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Restarts automatic loading when the host comes back, since touch or onDestroyView may
        // have stopped it.
        setRequest(5);
    }

    @Override
    public void setRefreshState(boolean state) {

    }

    @Override
    public void complete(boolean isWifiStatus) {
        // Ends both indicators, though load-more is disabled and only the refresh one can be
        // active.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void toLogin() {
        OneKeyLoginController.getInstance().startLogin("",null);
    }

    @Override
    public void getCarList(final CarList list) {
        // Drops responses that arrive after the fragment has left a live activity, so the views
        // below are not touched.
        if(getActivity() == null || getActivity().isDestroyed() || isDetached() || !isAdded()){
            return;
        }
        if(!isCurAdress){
            location.setVisibility(View.VISIBLE);
        }else {
            location.setVisibility(View.GONE);
        }
        if (null != list) {
            ableList = list.getAbleList();
            bannerAddress = list.getBannerAddress();
            // A switchPreInt of 0 selects time-slot mode: address rows, the no-car text and the
            // list footer are hidden and the car list is not updated. Slots are replaced only when
            // the response has some, so an empty one keeps the old slots.
            if (list.getSwitchPreInt() == 0) {
                viewTimeSlot.setVisibility(View.VISIBLE);
                ll_address.setVisibility(View.GONE);
                viewWholeCourse.setVisibility(View.GONE);
                tvNoCar.setVisibility(View.GONE);
                tvMoreText.setVisibility(View.GONE);
                if (list.getWeekConfigDesc() != null && list.getWeekConfigDesc().size() > 0) {
                    timeSlowAdapter.replace(list.getWeekConfigDesc());
                }

                RentalEventReporter.getInstance().trackListShow(0, ResourceUtils.getString(R.string.site_notice));

            } else {
                viewTimeSlot.setVisibility(View.GONE);
                // Without a return address the address row is shown; with one the whole-course
                // view is shown instead.
                if (TextUtils.isEmpty(endTitle)) {
                    ll_address.setVisibility(View.VISIBLE);
                    viewWholeCourse.setVisibility(View.GONE);
                } else {
                    ll_address.setVisibility(View.GONE);
                    viewWholeCourse.setVisibility(View.VISIBLE);
                }

                int nums = 0;

                if (list.getResultList() != null && list.getResultList().size() > 0) {
                    nums = list.getResultList().size();
                    tvNoCar.setVisibility(View.GONE);
                    tvMoreText.setVisibility(View.VISIBLE);
                    adapter.showReturnDistance = !TextUtils.isEmpty(endTitle);
                    // setData is started on a background thread but moves its diff and swap back
                    // to the UI thread.
                    AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
                        @Override
                        public void run() {
                            setData(list.getResultList());
                        }
                    });
                    RentalEventReporter.getInstance().trackListShow(nums, ResourceUtils.getString(R.string.car_list));
                    // A response with cars but ableList 0 still shows the no-car text, with one
                    // text when a return address is set and another when it is not.
                    if (ableList == 0) {
                        tvNoCar.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(endTitle)) {
                            tvNoCar.setText("全城顺路车");
                        } else {
                            tvNoCar.setText("附近暂无顺路车");
                        }
                    }
                } else {
                    // An empty list clears the adapter; with a return address both the no-car text
                    // and the more-text are hidden.
                    adapter.clear();
                    if (TextUtils.isEmpty(endTitle)) {
                        tvMoreText.setVisibility(View.GONE);
                        tvNoCar.setVisibility(View.VISIBLE);
                        tvNoCar.setText("附近暂无顺路车");
                    } else {
                        tvMoreText.setVisibility(View.GONE);
                        tvNoCar.setVisibility(View.GONE);
                    }
                    RentalEventReporter.getInstance().trackListShow(0, ResourceUtils.getString(R.string.car_list));
                }

                // Mileage is computed only when all four coordinates are positive, so an unset
                // return point or any point with a non-positive latitude or longitude leaves the
                // line unchanged.
                if (takeCarLat > 0.0 && takeCarLon > 0.0f && returnCarLat > 0.0f && returnCarLon > 0.0f) {
                    // This early return also skips the first-load scroll-to-top below.
                    if(ableList == 0){
                        tvMileage.setText("附近暂无匹配顺路车");
                        return;
                    }
                    final int finalNums = nums;
                    // The route distance arrives in a callback, so the count and the response
                    // object are captured in final variables.
                    new RouteCalculator().calculate(new LatLng(takeCarLat, takeCarLon), new LatLng(returnCarLat, returnCarLon)).getDistance(new DistanceCallback() {
                        @Override
                        public void onDistance(float distance, float other) {
                            // Under 1000 m the distance is shown in whole meters. The discount is
                            // multiplied by 10 and printed without trailing zeros, so 0.85 becomes
                            // "8.5".
                            if (distance < 1000) {
                                if (finalNums > 0) {
                                    DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
                                    tvMileage.setText(String.format(ResourceUtils.getString(R.string.travel_information),
                                            (int) distance, finalNums,  decimalFormat.format(list.getDiscount() * 10.0)));
                                } else {
                                    tvMileage.setText("附近暂无匹配顺路车");
                                }
                            } else {
                                // At 1000 m or more the distance is turned into kilometers rounded
                                // half-up to one decimal; for example, 12345 m gives 12.345 and is
                                // shown as 12.3.
                                BigDecimal bigDecimal = BigDecimal.valueOf((double) (distance / 1000));
                                float ff = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                                String mileageStr;
                                if(finalNums>0){
                                    DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
                                    mileageStr = String.format(ResourceUtils.getString(R.string.travel_information1),
                                            ff, finalNums, decimalFormat.format(list.getDiscount() * 10.0));
                                }else{
                                    mileageStr = String.format("附近暂无匹配顺路车");
                                }

                                tvMileage.setText(mileageStr);
                            }
                        }
                    });


                }
            }
        }

        // After the first response the page scrolls to the top once; posting it lets the new
        // content lay out first.
        if (firstLoad) {
            firstLoad = false;
            mNestScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mNestScrollView.smoothScrollTo(0, 0);
                }
            });
        }

    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }




    private boolean firstLoad = true;

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads with whatever pick-up and return points are current.
        requestCarList();
    }


    @Override
    public void showBanner(BannerBean bean) {
        // One BannerManger is created on the first show or hide and is reused afterwards with the
        // new bean.
        if (mBannerManger == null) {
            mBannerManger = new BannerManger(bean, banner, (SuperBaseActivity) getActivity());
        } else {
            mBannerManger.setBannerBean(bean);
        }
        mBannerManger.setAnimationEnabled(false);
        mBannerManger.show();
    }
    public  BannerManger mBannerManger;
    @Override
    public void hideBanner(BannerBean bean) {
        if (mBannerManger == null) {
            mBannerManger = new BannerManger(bean, banner, (SuperBaseActivity) getActivity());
        } else {
            mBannerManger.setBannerBean(bean);
        }
        mBannerManger.setAnimationEnabled(false);
        mBannerManger.hide();
    }


    @Override
    public void checkFailure(String errorMessage) {
        // On confirm, the dialog both starts the refresh animation and requests the list directly;
        // cancel only dismisses it.
        new DarkDialog.Builder(getActivity())
                .setMessage(ResourceUtils.getString(R.string.ok))
                .setCancelText(ResourceUtils.getString(R.string.cancel))
                .setTitle(ResourceUtils.getString(R.string.dalvivo_tips))
                .setCancelVisible(true)
                .setCloseVisible(false)
                .setContent(errorMessage)
                .setTopView(dialog_layer)
                .setConfirmListener(dialog -> {
                    dialog.dismiss();
                    mRefreshLayout.autoRefresh();
                    requestCarList();

                }).setCancelListener(Dialog::dismiss).build().show();

    }

    @Override
    public void checkCarStatus(final int dispatchId) {
        // Skips opening the order screen when the response arrives after the fragment has left a
        // live activity.
        if(getActivity() == null || getActivity().isDestroyed() || isDetached() || !isAdded()){
            return;
        }
        Intent intent = new Intent(getActivity(), DiscountPlaceOrderActivity.class);
        Bundle bundle = new Bundle();
        // Both address titles and all four coordinates are sent, so with no return address these
        // are a null title and zeros.
        bundle.putString("takeAddressTitle", startTitle);
        bundle.putString("backAddressTitle", endTitle);
        bundle.putDouble("takeLat", takeCarLat);
        bundle.putDouble("returnLat", returnCarLat);
        bundle.putDouble("takeLon", takeCarLon);
        bundle.putDouble("returnLon", returnCarLon);
        bundle.putInt("ableList", ableList);
        bundle.putString(Constants.carCompanyId, carCompanyId);
        // The end time is added only when the clicked item had a non-empty nav duration text.
        if (!TextUtils.isEmpty(navDurationTimeDes)) {
            bundle.putString(Constants.END_TIME, navDurationTimeDes);
        }
        // The dispatch id and index are sent as strings, and the tracking id is the one the
        // exposure report used.
        bundle.putString("dispatchId", dispatchId + "");
        bundle.putString("random", random);
        bundle.putString("index", index + "");
        intent.putExtra(Constants.BUNDLE_DATA, bundle);
        startActivity(intent);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(getActivity() == null || getActivity().isDestroyed() || isDetached() || !isAdded()){
            return;
        }
        // A result code of -1 is Activity.RESULT_OK.
        if (requestCode == 3038 && resultCode == -1) {
            if (data != null) {
                if (setDestination == 1) {
                    startTitle = data.getStringExtra("startTitle");
                    takeCarLat = data.getDoubleExtra("latitude", 0.0f);
                    takeCarLon = data.getDoubleExtra("longitude", 0.0f);
                    // The pick-up point is marked as chosen even when the checks below reject the
                    // result, which shows the location button on the next response.
                    isCurAdress = false;
                    // A result is applied only with a non-empty title and positive coordinates;
                    // otherwise the fields change but the labels and list do not.
                    if (!TextUtils.isEmpty(startTitle) && takeCarLat > 0.0f && takeCarLon > 0.0f) {
                        tvTakeAddress.setText(startTitle);
                        tvStartAdName.setText(startTitle);
                        requestCarList();
                        if(userCarLat>0.0f && userCarLon>0.0f){
                            // Reports the straight-line distance in meters from the user's own
                            // point to the chosen pick-up point.
                            float distancess = AMapUtils.calculateLineDistance(new LatLng(userCarLat,userCarLon),new LatLng(takeCarLat,takeCarLon));
                            RentalEventReporter.getInstance().trackTakeAddressDistance(String.valueOf(distancess));
                        }
                    }
                } else {
                    // The return picker answers under the same "startTitle" extra key as the
                    // pick-up picker.
                    endTitle = data.getStringExtra("startTitle");
                    returnCarLat = data.getDoubleExtra("latitude", 0.0f);
                    returnCarLon = data.getDoubleExtra("longitude", 0.0f);
                    if (!TextUtils.isEmpty(endTitle) && returnCarLat > 0.0f && returnCarLon > 0.0f) {
                        tvEndAdName.setText(endTitle);
                        // The start label is refreshed too, since the whole-course view replaces
                        // the address row and shows both titles.
                        tvStartAdName.setText(startTitle);
                        viewWholeCourse.setVisibility(View.VISIBLE);
                        ll_address.setVisibility(View.GONE);
                        requestCarList();
                        RentalEventReporter.getInstance().trackReturnAddress(endTitle);
                    }

                }
            }
        } else if (requestCode == 3038 && resultCode == 1001) {
            finish();
        }

    }

    @Override
    public String getScreenUrl() {
        // No screen URL is given to the tracker.
        return null;
    }

    @Override
    public org.json.JSONObject getTrackProperties() throws JSONException {
        // The page name for analytics comes from PageNameApi under a fixed key.
        return PageNameApi.getPageName("sy_thc_cllb");
    }
}
