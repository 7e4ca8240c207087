/*
 * Drives the rental part of the home screen's bottom sheet. It binds the sheet's views and wires
 * three car lists, each with its own adapter and click handler: JH cards, reserve cars and YY car
 * types. It also wires a two-tab switch between self pickup and SCSM. updateForRentType chooses
 * which list, time row and parking name to show from data read from the HomeRentState presenter.
 * applyScrollProgress moves and fades the header as the sheet slides, using the start point and
 * ranges that updateTopParkingPosition measures. Clicks on the parking names, the return switch
 * and the time row either open parking or way-point pages with request codes or ask the activity's
 * presenter to show pickers. parkingViewHeight is shared state: several methods re-measure the
 * parking area and apply that height as the car list's top padding, so the list begins below the
 * overlaid parking rows.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.entity.SelectAddress;
import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeList;
import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeListBean;
import com.jaldelin.dalvivo.module.DailyRental.model.JuHeCardBean;
import com.jaldelin.dalvivo.module.home.AppStatusManager;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.SelectWayPointActivity;
import com.jaldelin.dalvivo.module.home.adapter.BottomSheetAdapter;
import com.jaldelin.dalvivo.module.home.adapter.BottomSheetYuyueAdapter;
import com.jaldelin.dalvivo.module.home.adapter.RZJHBottomAdapter;
import app.mall.RentTimeState;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;
import com.jaldelin.dalvivo.module.home.model.TravelCardItemBean;
import com.jaldelin.dalvivo.module.home.view.CustomBottomScrollView;
import com.jaldelin.dalvivo.module.home.view.MarqueeTextView;
import com.jaldelin.dalvivo.module.home.view.MyRecyclerView;
import com.jaldelin.dalvivo.module.jiheyongche.confirm.JuheActivity;
import com.jaldelin.dalvivo.module.parking.activity.ParkingActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.trip.activity.PolymerizeOrderDetailsActivity;
import com.jaldelin.dalvivo.module.trip.model.PolymerizeOrderBean;
import com.jaldelin.dalvivo.view.SwitchButton;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.tablayout.CommonTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import shared.app.core.module.home.state.HomeRentState;
import app.common.TypefaceHolder;
import shared.app.core.util.ClickUtils;
import shared.app.core.util.DateFormatUtils;
import shared.app.core.util.JuheCardItemDecoration;
import shared.app.core.util.ScreenUtils;
import shared.app.core.util.TrackHelper;
import shared.app.core.widget.tablayout.SimpleTabData;
import shared.app.core.widget.tablayout.listener.TabData;
import shared.app.core.widget.tablayout.listener.TabSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps little business data of its own: selectedJuheCard, diffParkingEnabled and layout
 * measurements. Car lists, selected parkings and times are read back from presenter each time they
 * are needed.
 */
public class HomeBottomRZView {

    /**
     * Row holding the self-pickup/SCSM tab layout; layoutTimeAndSwitchRow only spaces the time row
     * against it while this row is visible.
     */
    @BindView(R.id.lin_change_rz_or_scsm)
    public View mLinChangeRZorSCSM;
    @BindView(R.id.lin_rz_time_content)
    public View mLinRZTimeContent;
    @BindView(R.id.tv_rz_take_car_time)
    public TypefaceTextView mTvRzTakeCarTime;
    @BindView(R.id.tv_rz_take_car_time_2)
    public TypefaceTextView mTvRzTakeCarTime2;
    @BindView(R.id.tv_rz_take_parking_name)
    public MarqueeTextView mTvRzTakeParkingName;
    /**
     * Clickable time row that opens the time pickers in onClick; updateForRentType makes it
     * unclickable when the pickup parking cannot be booked.
     */
    @BindView(R.id.lin_time)
    public View mLinTime;
    /**
     * Reference view for vertical positions: updateTopParkingPosition stores the pickup name's Y
     * relative to this view's top on screen.
     */
    @BindView(R.id.v_rz)
    public RelativeLayout mVRz;
    @BindView(R.id.no_car_message)
    public TextView mNoCarTxt;
    @BindView(R.id.rz_car_list)
    public MyRecyclerView mRzCarList;
    @BindView(R.id.iv_arrow)
    public ImageView mIvArrow;
    @BindView(R.id.tv_company_name)
    public TypefaceTextView mTvCompanyName;
    @BindView(R.id.rz_jh_car_list)
    public MyRecyclerView mRzJHCarList;
    /**
     * Second copy of the pickup name that is translated toward the top centre as the sheet
     * expands; its start point and ranges come from updateTopParkingPosition.
     */
    @BindView(R.id.tv_rz_take_parking_name_top)
    public TypefaceTextView mTvRzTakeParkingNameTop;
    /**
     * Container of the pickup and return rows; its measured height becomes parkingViewHeight.
     */
    @BindView(R.id.lin_rz_parking_view)
    public LinearLayout mLinRzParkingView;
    @BindView(R.id.tv_rz_return_parking_name)
    public MarqueeTextView mTvRzReturnParkingName;
    /**
     * Return-parking row; it is collapsed to height 0 after the first layout and opened to
     * dimen_36_dip by showReturnParkingRow or layoutReturnParkingRow.
     */
    @BindView(R.id.lin_rz_return_parking)
    public View mLinRzReturnParking;
    @BindView(R.id.iv_take_parking_arrow)
    public ImageView mIvTakeParkingArrow;
    /**
     * Shows whether the return row is open; taps reach it through the v_switch_top overlay handled
     * in onClick, which flips it via layoutReturnParkingRow.
     */
    @BindView(R.id.switch_button)
    public SwitchButton mSwitchButton;
    @BindView(R.id.tv_return_parking_arrow)
    public ImageView mTvReturnParkingArrow;
    @BindView(R.id.tv_diff_parking)
    public TypefaceTextView mTvDiffParking;
    @BindView(R.id.rz_yy_car_list)
    public MyRecyclerView mRzYYCarList;
    @BindView(R.id.lin_rz_take_car_time)
    public View mLinRZTakeCarTime;
    @BindView(R.id.rl_switch)
    public View mRlSwitch;
    /**
     * Its top padding tracks parkingViewHeight so the first car item sits below the parking rows.
     */
    @BindView(R.id.rl_car_list)
    public View mRlCarList;
    @BindView(R.id.v_switch_top)
    public View mVSwitchTop;
    @BindView(R.id.rl_parking_describe)
    public View mRlParkingDescribe;
    @BindView(R.id.ct_change_rz_or_scsm)
    public CommonTabLayout mCtChangeRZorSCSM;
    /**
     * Set on each JH card click and filled with pickup and return store ids and city codes;
     * openJuheOrderPage passes it on, so that call depends on a card having been tapped first.
     */
    public JuHeCardBean selectedJuheCard;


    /**
     * Distances the top name travels when the sheet is fully expanded (fullIn == 1); recomputed in
     * updateTopParkingPosition whenever the name text or mode changes.
     */
    public float translateXRange, translateYRange;

    /**
     * Start translation of the top name: X is the pickup name's absolute screen X, Y is its screen
     * Y minus mVRz's screen Y.
     */
    public int takeParkingScreenX, takeParkingScreenY;

    /**
     * Height in pixels of mLinRzParkingView; used as the car list's top padding and scaled by (1 -
     * fullIn) in applyScrollProgress.
     */
    public int parkingViewHeight;

    public HomeActivity activity;
    public HomeBottomViewHelper bottomViewHelper;
    public View rootView;
    public HomeRentState presenter;
    public BottomSheetAdapter reserveCarAdapter;
    /**
     * Created once in the constructor and never replaced; refreshJhCarList swaps its contents with
     * replace or clear.
     */
    public final RZJHBottomAdapter jhAdapter;//聚合
    public BottomSheetYuyueAdapter yuyueAdapter;
    /**
     * 是否允许跨停点还车
     */
    public boolean diffParkingEnabled = false;


    /**
     * Must receive a rootView that contains every bound id. The list adapters, the JH/reserve/YY
     * click handlers and the tab switch are all set up here, once per instance.
     */
    public HomeBottomRZView(final HomeActivity activity,
                            HomeRentState presenter1,
                            View rootView,
                            HomeBottomViewHelper bottomViewHelper) {
        this.activity = activity;
        this.bottomViewHelper = bottomViewHelper;
        this.rootView = rootView;
        this.presenter = presenter1;
        // Binding has to run before any field access below, since the @BindView fields stay null
        // until it does.
        ButterKnife.bind(this, rootView);
        // Each adapter starts without data; refreshJhCarList and updateForRentType fill them later
        // via replace or clear.
        jhAdapter = new RZJHBottomAdapter(null);
        mRzJHCarList.setAdapter(jhAdapter);
        mRzJHCarList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mRzJHCarList.addItemDecoration(new JuheCardItemDecoration());
        // All three lists are given the same bottom scroll view from bottomViewHelper.
        mRzJHCarList.setScrollView(bottomViewHelper.getBottomScrollView());
        reserveCarAdapter = new BottomSheetAdapter(null);
        mRzCarList.setAdapter(reserveCarAdapter);
        mRzCarList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mRzCarList.setScrollView(bottomViewHelper.getBottomScrollView());
        yuyueAdapter = new BottomSheetYuyueAdapter(null);
        mRzYYCarList.setAdapter(yuyueAdapter);
        mRzYYCarList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mRzYYCarList.setScrollView(bottomViewHelper.getBottomScrollView());

        // 首次布局后收起还车行，并按停车点区域的高度设置列表的上边距
        ViewTreeObserver observer = mLinRzParkingView.getViewTreeObserver();
        // Waits for the first layout pass so measured heights are real. The listener removes
        // itself after one run, so later layouts, such as those during the return-row animation,
        // do not collapse the row again.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLinRzReturnParking.getLayoutParams();
                lp.height = 0;
                mLinRzReturnParking.setLayoutParams(lp);
                parkingViewHeight = mLinRzParkingView.getMeasuredHeight();
                // The car list starts below the parking area by exactly its measured height.
                mRlCarList.setPadding(0, parkingViewHeight, 0, 0);
                mLinRzParkingView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        jhAdapter.setListener(new RZJHBottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(JuHeCardBean juHeCardBean, int position) {

                TrackHelper.getInstance().trackClick("rzsy", "jhcxkp");

                // While a JH order is unfinished, tapping any card opens that order's details
                // instead of starting a new request; selectedJuheCard is left unchanged in that
                // case.
                if (presenter.hasUnfinishedJuheOrder()) {
                    Intent intent = new Intent(activity, PolymerizeOrderDetailsActivity.class);
                    intent.putExtra("orderId", presenter.getJuheOrderId());
                    activity.startActivity(intent);
                    return;
                }

                // Assigned before the pickup check, so if there is no pickup parking the field
                // still holds the tapped card, but without store ids or city codes filled in.
                selectedJuheCard = juHeCardBean;

                ParkingListBean parkingListBean = presenter.getReturnParking();
                ParkingListBean jhTakeParking = presenter.getTakeParking();
                if (jhTakeParking == null) {
                    return;
                }

                // Without a chosen return parking the pickup store is used for both. For example,
                // with no return parking and pickup id P, both ReturnStoreId and PickupStoreId
                // become P, and both city codes become the pickup's JH city code.
                String jhReturnParkingId = null;
                if (parkingListBean != null) {
                    jhReturnParkingId = parkingListBean.getParkingId();
                    selectedJuheCard.setJhReturnCityCode(parkingListBean.getJuheCityCode());
                } else {
                    jhReturnParkingId = jhTakeParking.getParkingId();
                    selectedJuheCard.setJhReturnCityCode(jhTakeParking.getJuheCityCode());
                }


                selectedJuheCard.setReturnStoreId(jhReturnParkingId);

                selectedJuheCard.setJhCityCode(jhTakeParking.getJuheCityCode());
                selectedJuheCard.setPickupStoreId(jhTakeParking.getParkingId());

                CarTypeList carTypeList = presenter.getCarTypeList();

                // Copies the list's take and return times into rentTimeModel as epoch
                // milliseconds, but only when the list and both strings are present.
                if (carTypeList != null
                        && !TextUtils.isEmpty(carTypeList.getTakeDate())
                        && !TextUtils.isEmpty(carTypeList.getReturnDate())) {
                    // The pattern has no seconds and must match the list's date strings; if take
                    // parses but return fails, only the pickup time is updated before the
                    // exception is printed.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    try {

                        Date takeDate = format.parse(carTypeList.getTakeDate());
                        presenter.rentTimeModel.setSelectedPickUpCarTime(takeDate.getTime());

                        Date returnDate = format.parse(carTypeList.getReturnDate());

                        presenter.rentTimeModel.setSelectedReturnCarTime(returnDate.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }


                // The request takes its times from presenter.getTakeTime/getReturnTime, not from
                // the millisecond values set above; store, city and company come from
                // selectedJuheCard, and the last argument is an empty string.
                activity.getPresenter().requestJuheOrder(presenter.getReturnTime(),
                        selectedJuheCard.getVehicleCode(),
                        selectedJuheCard.getJhCityCode(),
                        selectedJuheCard.getReturnStoreId(),
                        selectedJuheCard.getJhReturnCityCode(),
                        selectedJuheCard.getPickupStoreId(),
                        presenter.getTakeTime(), selectedJuheCard.getCompanyId(),
                        "");
            }
        });


        // Handles taps on YY car types, both for SCSM and for reserve-by-time at a parking.
        yuyueAdapter.setOnItemViewClickListener(new MyBaseAdapterRecyclerView.OnItemViewClickListener<CarTypeListBean>() {
            @Override
            public void onItemClick(final CarTypeListBean data, int
                    position, View view) {
                TrackHelper.getInstance().trackClick("rzsy", "zyclkp");

                if (data == null) return;
                // Rows whose view type is 1 are not treated as cars and are ignored.
                if (yuyueAdapter.getItemViewType(position) == 1) return;
                // Uses the same throttle key as the reserve list listener below.
                if (ClickUtils.isNotFastClick(R.id.select_car_item_layout)) {
                    // Disposes any still-active subscription held by the activity presenter before
                    // a new selection starts.
                    if (activity.getPresenter().disposable != null) {
                        if (!activity.getPresenter().disposable.isDisposed()) {
                            activity.getPresenter().disposable.dispose();
                        }
                    }
                    // A full car type and one with isConformRules == 1 are both turned away with
                    // the same toast.
                    if (data.getFull() == 1) {
                        DialogUtil.ToastMessage("换一辆车试试~~");
                    } else {
                        if (data.getIsConformRules() == 1) {
                            DialogUtil.ToastMessage("换一辆车试试~~");
                        } else {
                            // In SCSM mode the selection needs a chosen address; without one the
                            // tap does nothing further.
                            if (presenter.isScsmMode()) {
                                if (presenter.getSelectAddress() != null) {
                                    activity.getPresenter().selectScsmCarType(data.getCarTypeId(), data.getCompanyId());
                                }

                            } else {
                                final ImageView ivHeader = view.findViewById(R.id.iv_car_img);
                                final ImageView ivBackground = view.findViewById(R.id.car_bg);
                                // Created on demand so the setters below always have a model to
                                // write to.
                                if (presenter.rentTimeModel == null) {
                                    presenter.rentTimeModel = new RentTimeState();
                                }
                                // The time currently shown in the time row is kept as the model's
                                // display text.
                                presenter.rentTimeModel.setShowTime(mTvRzTakeCarTime.getText().toString());
                                try {
                                    // startDay uses a pattern with seconds, unlike the JH dates.
                                    // If parsing throws, setHaveSelect(true) is skipped; if
                                    // startDay is empty, it still runs.
                                    CarTypeList carTypeList = presenter.getCarTypeList();
                                    String startTime = null;
                                    if (carTypeList != null) {
                                        startTime = carTypeList.getStartDay();
                                    }
                                    if (!TextUtils.isEmpty(startTime)) {
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        Date date = simpleDateFormat.parse(startTime);
                                        presenter.rentTimeModel.setSelectedPickUpCarTime(date.getTime());
                                        presenter.rentTimeModel.setUserTime(startTime);
                                    }
                                    presenter.rentTimeModel.setHaveSelect(true);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // When the AppStatusManager flag is 1, the presenter's estimated
                                // fee min and max are passed; otherwise both are -1F. The calls
                                // are otherwise identical: no car id, presenter.selectedTime for
                                // both times, and the reserve return parking id.
                                if (AppStatusManager.getInstance().getQuerenYudingFeeYugu() == 1) {
                                    activity.getPresenter().selectCar(presenter.getTakeParkingId(),
                                            data.getCarTypeId(),
                                            "",
                                            presenter.selectedTime,
                                            presenter.selectedTime,
                                            presenter.getReserveReturnParkingId(),
                                            presenter.rentTimeModel,
                                            presenter.getEstimatedFeeMin(),
                                            presenter.getEstimatedFeeMax(),
                                            0F,
                                            data.getCompanyId(),
                                            false, presenter.orderType);
                                } else {
                                    activity.getPresenter().selectCar(presenter.getTakeParkingId(),
                                            data.getCarTypeId(),
                                            "",
                                            presenter.selectedTime,
                                            presenter.selectedTime,
                                            presenter.getReserveReturnParkingId(),
                                            presenter.rentTimeModel,
                                            -1F,
                                            -1F,
                                            0F, data.getCompanyId(),
                                            false, presenter.orderType);
                                }

                            }
                        }
                    }
                }
            }
        });


        // Handles taps on concrete reserve cars at a parking; unlike the YY list, it passes a real
        // car id.
        reserveCarAdapter.setOnItemViewClickListener(new MyBaseAdapterRecyclerView.OnItemViewClickListener<ReserveCarListEntity>() {
            @Override
            public void onItemClick(final ReserveCarListEntity data, int
                    position, View view) {
                TrackHelper.getInstance().trackClick("rzsy", "zyclkp");
                if (data == null) return;
                if (reserveCarAdapter.getItemViewType(position) == 1) return;
                if (ClickUtils.isNotFastClick(R.id.select_car_item_layout)
                ) {
                    // Runs before the rule checks below, so it happens even when the car is then
                    // rejected.
                    activity.getHomeUiHelper().prepareForCarSelection();
                    if (activity.getPresenter().disposable != null) {
                        if (!activity.getPresenter().disposable.isDisposed()) {
                            activity.getPresenter().disposable.dispose();
                        }
                    }

                    if (data.getIsConformRules() == 1) {
                        DialogUtil.ToastMessage("换一辆车试试~~");
                    } else {
                        // Cars with cooperation type "4" need the same pickup and return parking
                        // once a return parking is set. For example, pickup A with return B is
                        // refused with a toast; an empty return id skips the check.
                        if (TextUtils.equals("4", data
                                .getCooperationType())
                                && !TextUtils
                                        .isEmpty(presenter.getReturnParkingId())) {
                            if (!TextUtils
                                    .equals(presenter.getTakeParkingId(),
                                    presenter.getReturnParkingId())) {
                                // 该车辆仅支持同取同还
                                DialogUtil.ToastMessage("该车辆仅支持同取同还");
                                return;
                            }

                        }

                        ImageView ivHeader = view.findViewById(R.id.iv_car_img);
                        ImageView ivBackground = view.findViewById(R.id.car_bg);
                        // Without car info nothing is selected. The call passes 0L times, a null
                        // time model and the plain return parking id, with the fee values again
                        // depending on the AppStatusManager flag.
                        if (data.getCarInfo() != null) {
                            if (AppStatusManager.getInstance().getQuerenYudingFeeYugu() == 1) {
                                activity.getPresenter().selectCar(presenter.getTakeParkingId(),
                                        data.getCarInfo().getCartypeId(),
                                        data.getCarInfo().getCarId(),
                                        0L,
                                        0L,
                                        presenter.getReturnParkingId(),
                                        null,
                                        presenter.getEstimatedFeeMin(),
                                        presenter.getEstimatedFeeMax(),
                                        0F, data.getCompanyId(), true, presenter.orderType);
                            } else {
                                activity.getPresenter().selectCar(presenter.getTakeParkingId(),
                                        data.getCarInfo().getCartypeId(),
                                        data.getCarInfo().getCarId(),
                                        0L,
                                        0L,
                                        presenter.getReturnParkingId(),
                                        null,
                                        -1F,
                                        -1F,
                                        0F, data.getCompanyId(), true, presenter.orderType);

                            }

                        }
                    }
                }

            }
        });

        // Tab order matters: onTabSelected treats index 0 as self pickup and index 1 as SCSM.
        String[] strings = new String[]{"自取", "送车上门"};
        final ArrayList<TabData> tabs = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            tabs.add(new SimpleTabData(strings[i], 0, 0));
        }
        mCtChangeRZorSCSM.setTabData(tabs);
        // The handler assumes presenter.rentTimeModel is already set, since it writes to it before
        // any null check.
        mCtChangeRZorSCSM.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                // 切换时清除已选择的取车时间
                presenter.rentTimeModel.setHaveSelect(false);
                presenter.rentTimeModel.setCurrentSelectedGetTime("");
                presenter.rentTimeModel.setShowStartDate("");
                presenter.rentTimeModel.setGetCarIndex(0);
                presenter.rentTimeModel.setGetCarTimeIndex(0);
                presenter.rentTimeModel.removeSelect();

                // Index 1 counts as SCSM only while isScsmAvailable is true; otherwise even tab 1
                // takes the self-pickup branch.
                if (presenter.isScsmAvailable() && position == 1) {
                    // 送车上门
                    TrackHelper.getInstance().trackClick("rzsy", "songcheshangmen");
                    bottomViewHelper.setParkingMode(false);
                    bottomViewHelper.setCanShowAll(false);
                    mRlSwitch.setVisibility(View.GONE);
                    mRlParkingDescribe.setVisibility(View.GONE);

                    // SCSM allows a wider name (dimen_280_dip against dimen_220_dip for self
                    // pickup), applied to both name views so they wrap the same.
                    int topParkingMaxWidth = (int) ResourceUtils.getDimension(R.dimen.dimen_280_dip);
                    mTvRzTakeParkingNameTop.setMaxWidth(topParkingMaxWidth);
                    mTvRzTakeParkingName.setMaxWidth(topParkingMaxWidth);

                    String locatoring = ResourceUtils.getString(R.string.getting_your_location);
                    mTvRzTakeParkingName.setText(locatoring);
                    mTvRzTakeParkingNameTop.setText(locatoring);
                    mLinTime.setClickable(true);
                    mTvRzTakeCarTime.setText(ResourceUtils.getString(R.string.pick_car_immediately));
                    // Take-car type 1 is set only in this branch; the self-pickup branch does not
                    // change it.
                    presenter.setTakeCarType(1);
                    // Re-measures the header with the SCSM offset once the placeholder text is
                    // laid out, then opens the return row without animation.
                    updateTopParkingPosition(true);
                    showReturnParkingRow();
                } else {
                    // 自取的状态
                    TrackHelper.getInstance().trackClick("rzsy", "ziqu");
                    bottomViewHelper.setParkingMode(true);
                    bottomViewHelper.setCanShowAll(false);
                    mRlSwitch.setVisibility(View.VISIBLE);
                    mRlParkingDescribe.setVisibility(View.VISIBLE);

                    int topParkingMaxWidth = (int) ResourceUtils.getDimension(R.dimen.dimen_220_dip);
                    mTvRzTakeParkingNameTop.setMaxWidth(topParkingMaxWidth);
                    mTvRzTakeParkingName.setMaxWidth(topParkingMaxWidth);

                    String text = ResourceUtils.getString(R.string.getting_parking_info);
                    mTvRzTakeParkingName.setText(text);
                    mTvRzTakeParkingNameTop.setText(text);
                    // Re-measures with the self-pickup offset; this branch leaves the return row's
                    // height as it is.
                    updateTopParkingPosition(false);
                }
                // The activity is told about the tab after the sheet has been updated, with the
                // raw tab index.
                activity.onSCSMTabSelect(position);
            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }


    /**
     * Splits the free width into three equal gaps: the outer gaps take one each and the space
     * between the rows takes two halves. For example, on a 1080 px screen with a 400 px time row
     * and a 320 px tab row, space = 120, so time gets left 120 / right 60 and tabs get left 60 /
     * right 120.
     */
    private void layoutTimeAndSwitchRow() {
        if (mLinChangeRZorSCSM.getVisibility() != View.VISIBLE) {
            return;
        }
        // measure(0, 0) uses unspecified specs, so the widths are the rows' natural content
        // widths.
        mLinTime.measure(0, 0);
        int timeRowWidth = mLinTime.getMeasuredWidth();
        mLinChangeRZorSCSM.measure(0, 0);
        int schmRowWidth = mLinChangeRZorSCSM.getMeasuredWidth();
        float space = (ScreenUtils.getScreenWidth() - timeRowWidth - schmRowWidth) / 3.0f;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLinTime.getLayoutParams();
        lp.leftMargin = (int) space;
        lp.rightMargin = (int) (space / 2);
        mLinTime.setLayoutParams(lp);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) mLinChangeRZorSCSM.getLayoutParams();
        lp2.leftMargin = lp.rightMargin;
        lp2.rightMargin = lp.leftMargin;
        mLinChangeRZorSCSM.setLayoutParams(lp2);

    }

    /**
     * Opens the return row instantly, with no animation; the car list padding is updated only when
     * the row's height actually changes.
     */
    private void showReturnParkingRow() {
        mLinRzReturnParking.setVisibility(View.VISIBLE);
        mLinRzReturnParking.measure(0, 0);
        int currentHeight = mLinRzReturnParking.getMeasuredHeight();
        mLinRzParkingView.measure(0, 0);
        // parkingViewHeight is re-measured before the row's new height is applied.
        parkingViewHeight = mLinRzParkingView.getMeasuredHeight();
        float expectedHeight = ResourceUtils.getDimension(R.dimen.dimen_36_dip);
        // Compares an int measured height with a float dimension, so the early return needs the
        // dimension to be a whole pixel count. For example, 36dip at density 3 is 108.0 and can
        // match, while at density 2.625 it is 94.5 and cannot.
        if (currentHeight == expectedHeight) {
            return;
        }

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLinRzReturnParking.getLayoutParams();
        lp.height = (int) expectedHeight;
        mLinRzReturnParking.setLayoutParams(lp);
        mRlCarList.setPadding(0, parkingViewHeight, 0, 0);
    }

    /**
     * Sets the switch at once, then animates the return row over 150 ms between 0 and
     * dimen_36_dip: upward when switchOn, downward otherwise. The animation always starts from the
     * full opposite extent, not from the current height.
     */
    private void layoutReturnParkingRow(boolean switchOn) {
        mSwitchButton.setChecked(switchOn);
        mLinRzReturnParking.setVisibility(View.VISIBLE);
        mLinRzReturnParking.measure(0, 0);
        int currentHeight = mLinRzReturnParking.getMeasuredHeight();
        mLinRzParkingView.measure(0, 0);
        parkingViewHeight = mLinRzParkingView.getMeasuredHeight();
        float expectedHeight = ResourceUtils.getDimension(R.dimen.dimen_36_dip);
        float yu;
        float began;
        if (switchOn) {
            began = 0F;
            yu = expectedHeight;
        } else {
            began = expectedHeight;
            yu = 0F;
        }
        // Skips the animation when the measured height already equals the target, using the same
        // int-to-float comparison as showReturnParkingRow.
        if (currentHeight == yu) {
            return;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(began, yu);
        final LinearLayout.LayoutParams lq = (LinearLayout.LayoutParams) mLinRzReturnParking.getLayoutParams();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame applies the animated height, then pads the car list with the parking
                // area's most recently measured height, which comes from the previous layout pass
                // rather than the one this frame's height will cause.
                float currentValue = (Float) animation.getAnimatedValue();
                lq.height = (int) currentValue;
                mLinRzReturnParking.setLayoutParams(lq);
                parkingViewHeight = mLinRzParkingView.getMeasuredHeight();
                mRlCarList.setPadding(0, parkingViewHeight, 0, 0);
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(150);
        animator.start();

    }

    /**
     * Reused buffers for getLocationOnScreen in updateTopParkingPosition.
     */
    public int[] takeParkingLocation = new int[2];
    public int[] rootLocation = new int[2];

    /**
     * ButterKnife routes seven ids here. The SensorsData call after the switch runs for every
     * click, including those that exit early through break.
     */
    @OnClick({R.id.lin_rz_return_parking, R.id.tv_rz_return_parking_name, R.id.tv_return_parking_arrow, R.id.v_switch_top, R.id.tv_rz_take_parking_name_top, R.id.iv_take_parking_arrow,
            R.id.lin_time})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rz_take_parking_name_top:
            case R.id.iv_take_parking_arrow:
                // Both pickup-name ids share one throttle key, so a fast second tap on either is
                // ignored.
                if (ClickUtils.isNotFastClick(R.id.tv_rz_take_parking_name_top)) {
                    // In SCSM mode the pickup is an address, so the way-point page opens with
                    // request code 3041 instead of the parking search.
                    if (presenter.isScsmMode()) {
                        Intent intent = new Intent(activity, SelectWayPointActivity.class);
                        intent.putExtra("bundle_data", 1);
                        intent.putExtra("bundle_data_ext", 1);
                        intent.putExtra("type", 7);
                        activity.startActivityForResult(intent, 3041);
                    } else {
                        ParkingListBean parkingListBean = presenter.getTakeParking();
                        if (parkingListBean != null) {
                            // The search tracking scene is "10" for JH parkings and "3" otherwise;
                            // no event is sent when there is no pickup parking.
                            if (parkingListBean.isJH()) {
                                TrackHelper.getInstance().track("clickSearch", "click_scene", (Object) "10");
                            } else {
                                TrackHelper.getInstance().track("clickSearch", "click_scene", (Object) "3");
                            }

                        }
                        activity.cancelSelectMarker();

                        activity.getHomeUiHelper().openSearchReturn(false);
                    }
                }
                break;
            case R.id.tv_rz_return_parking_name:
            case R.id.tv_return_parking_arrow:
            case R.id.lin_rz_return_parking:
                if (ClickUtils.isNotFastClick(R.id.lin_rz_return_parking)) {
                    // In SCSM mode the return parking page opens only when the presenter allows
                    // choosing one.
                    if (presenter.isScsmMode()) {
                        if (presenter.canChooseScsmReturnParking()) {
                            openScsmParkingPage();
                        }
                    } else {
                        ParkingListBean takeParkingListBean = presenter.getTakeParking();
                        ParkingListBean returnParkingListBean = presenter.getReturnParking();
                        // Without a pickup parking nothing opens, though the click is still
                        // tracked after the switch.
                        if (takeParkingListBean == null) {
                            break;
                        }
                        // A JH pickup opens ParkingActivity with JH flags and company, using
                        // request code 3044; any other pickup goes through openParkingPage.
                        if (takeParkingListBean.isJH()) {
                            Intent intent = new Intent(activity, ParkingActivity.class);
                            ParkingBundleParams tempParkingBundleParams = new ParkingBundleParams();
                            // 标记聚合页面进入选择还车地点
                            tempParkingBundleParams.setDifferentStore(1);
                            // 标记是否是聚合订单
                            tempParkingBundleParams.setJuHeState(1);
                            tempParkingBundleParams.setJuHeCityCode(activity.getCityCode());
                            intent.putExtra("companyId", takeParkingListBean.getJuheCompanyId());
                            intent.putExtra("type", 11);
                            tempParkingBundleParams.setTakeParkingId(takeParkingListBean.getParkingId());
                            tempParkingBundleParams.setTakeParkingLatLng(new LatLng(takeParkingListBean.getLatitude(), takeParkingListBean.getLongitude()));
                            // BACK_TYPE is 1 only for a return parking with a non-empty id, and 0
                            // for an empty id or no return parking; a return parking whose id is
                            // null leaves BACK_TYPE unset.
                            if (returnParkingListBean != null) {
                                if (returnParkingListBean.getParkingId() != null) {
                                    if (TextUtils.isEmpty(returnParkingListBean.getParkingId())) {
                                        tempParkingBundleParams.setReturnParkingId("");
                                        intent.putExtra("BACK_TYPE", 0);
                                    } else {
                                        tempParkingBundleParams.setReturnParkingId(returnParkingListBean.getParkingId());
                                        intent.putExtra("BACK_TYPE", 1);
                                    }
                                }
                                // The map centre comes from the return parking only when its
                                // longitude is positive; otherwise it is set to null.
                                if (returnParkingListBean.getLongitude() > 0.0 && returnParkingListBean.getLongitude() > 0.0) {
                                    tempParkingBundleParams.setCenterLatLng(new LatLng(returnParkingListBean.getLatitude(), returnParkingListBean.getLongitude()));
                                } else {
                                    tempParkingBundleParams.setCenterLatLng(null);
                                }
                            } else {
                                intent.putExtra("BACK_TYPE", 0);
                            }
                            tempParkingBundleParams.setCityName(activity.getCityName());
                            tempParkingBundleParams.setCityCode(activity.getCityCode());
                            intent.putExtra("bundle_data", tempParkingBundleParams);
                            activity.startActivityForResult(intent, 3044);
                        } else {

                            openParkingPage(takeParkingListBean);
                        }
                    }
                }
                break;
            // Toggles the separate-return row; the tap is tracked as JH or non-JH depending on the
            // pickup parking.
            case R.id.v_switch_top:
                if (ClickUtils.isNotFastClick(R.id.v_switch_top)) {
                    ParkingListBean mTakeParkingBean = presenter.getTakeParking();
                    if (mTakeParkingBean != null) {
                        TrackHelper.getInstance().trackClick("rzsy", mTakeParkingBean.isJH() ? "jhydhc" : "zywdydhc");
                    }
                    // diffParkingEnabled comes from the last list refresh in updateForRentType or
                    // refreshJhCarList.
                    if (!diffParkingEnabled) {
                        // 当前停车点不支持异地还
                        DialogUtil.ToastMessage(ResourceUtils.getString(R.string.this_parking_can_not_dif));
                        break;
                    }

                    // The current state is read before anything changes. The return parking is
                    // cleared in both directions, and when opening (checked false) the label is
                    // refreshed so it shows the hint.
                    boolean checked = mSwitchButton.isChecked();
                    presenter.setReturnParking((ParkingListBean) null);
                    if (!checked) {
                        updateReturnParkingName();
                    }
                    layoutReturnParkingRow(!checked);
                }
                break;
            case R.id.lin_time:

                if (ClickUtils.isNotFastClick(R.id.lin_time)) {

                    // Time selection is ignored while the sheet is fully expanded.
                    if (bottomViewHelper.getState() == CustomBottomScrollView.ScrollState.all) {
                        break;
                    }
                    if (presenter
                            .isScsmMode()) {
                        // SCSM uses its own picker with an empty argument; parking modes pick the
                        // JH or reserve picker by the pickup parking's type.
                        activity.getPresenter().showScsmTimePicker("");
                    } else {
                        ParkingListBean takePark = presenter.getTakeParking();


                        LogUtil.e("=====tv_rz_take_car_time=========");
                        // Without a pickup parking no picker opens and nothing is tracked.
                        if (takePark != null) {
                            if (takePark.isJH()) {
                                activity.getPresenter().showJuheTimePicker(takePark.getParkingId());
                            } else {
                                activity.getPresenter().showReserveTimePicker(takePark.getParkingId());
                            }


                            TrackHelper.getInstance().trackClick("rzsy", takePark.isJH() ? "jhsjkj" : "zysjkj");
                        }
                    }
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Shows only the JH list and fills it from presenter.getCarTypeList; with no list, visibility
     * changes and nothing else.
     */
    private void refreshJhCarList() {
        mRzJHCarList.setVisibility(View.VISIBLE);
        mRzCarList.setVisibility(View.GONE);
        mRzYYCarList.setVisibility(View.GONE);
        CarTypeList carTypeList = presenter.getCarTypeList();
        if (carTypeList != null) {
            // A non-zero diffReturnState enables the separate-return switch for JH parkings.
            diffParkingEnabled = carTypeList.getDiffReturnState() != 0;
            String takeDate = carTypeList.getTakeDate();
            String returnDate = carTypeList.getReturnDate();
            // Both dates are needed to update the time text; otherwise the previous text remains.
            if (!TextUtils.isEmpty(takeDate) && !TextUtils.isEmpty(returnDate)) {
                String takeTime = DateFormatUtils.formatJuheDate(takeDate);
                String returnTime = DateFormatUtils.formatJuheDate(returnDate);
                String timeStr = String.format(ResourceUtils.getString(R.string.jh_take_time), takeTime, returnTime);
                mTvRzTakeCarTime.setText(timeStr);
                mTvRzTakeCarTime2.setText(timeStr);
            }
            // Spacing is redone after the time text changes, since the row's width depends on its
            // text.
            layoutTimeAndSwitchRow();
            // 用户已选的时间优先于列表返回的时间
            String selectedTakeTime = presenter.getTakeTime();
            String selectedReturnTime = presenter.getReturnTime();
            // Only the take time is checked: once the user has picked one, both tracked times come
            // from the presenter, even if the return time is empty.
            if (!TextUtils.isEmpty(selectedTakeTime)) {
                returnDate = selectedReturnTime;
                takeDate = selectedTakeTime;
            }
            TrackHelper.getInstance().trackJuheCarList(presenter.getTakeParking(), presenter.getReturnParking(), takeDate, returnDate, carTypeList);
            if (carTypeList.getJuHeCardList() != null && carTypeList.getJuHeCardList().size() > 0) {
                // Copied so that inserting the banner card does not change the list held by
                // carTypeList.
                List<JuHeCardBean> juHeCardList = new ArrayList<>(carTypeList.getJuHeCardList());
                TravelCardItemBean uocUserCardBanner = carTypeList.getUocUserCardBanner();
                if (uocUserCardBanner != null && !TextUtils.isEmpty(uocUserCardBanner.getImgUrl())) {
                    // 按banner的排序位置插入卡片列表
                    JuHeCardBean bannerCard = new JuHeCardBean();
                    bannerCard.setUocUserCardBanner(uocUserCardBanner);
                    // The banner goes in at its sort index, or at the end when the index is past
                    // the size. For example, with 3 cards, sort 1 makes it second, sort 3 appends
                    // it, and sort 5 also appends it.
                    if (uocUserCardBanner.getSort() > juHeCardList.size()) {
                        juHeCardList.add(bannerCard);
                    } else {
                        juHeCardList.add(uocUserCardBanner.getSort(), bannerCard);
                    }
                }
                jhAdapter.replace(juHeCardList);
                mNoCarTxt.setVisibility(View.GONE);
                mRzJHCarList.setVisibility(View.VISIBLE);
                bottomViewHelper.setCanShowAll(true);
            } else {
                // An empty or missing card list clears the adapter, shows the no-car message and
                // stops the sheet from fully expanding.
                jhAdapter.clear();
                bottomViewHelper.setCanShowAll(false);
                mRzJHCarList.setVisibility(View.GONE);
                mNoCarTxt.setText(R.string.the_parking_no_car_type);
                mNoCarTxt.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Selects one of four layouts: RZ_SCSM, RZ_JH, RZ_YY, and any other value, which shows
     * immediate pickup. It finishes by respacing the time row and showing the root view; in the
     * non-SCSM branches, a missing pickup parking returns early and leaves the root view's
     * visibility unchanged.
     */
    public void updateForRentType(RZType rzType) {
        // 打开租车时间的编辑
        mLinTime.setClickable(true);
        mTvRzTakeCarTime.setTextColor(ResourceUtils
                .getColor(R.color.n141E25));
        if (rzType == RZType.RZ_SCSM) {
            mLinRZTimeContent.setVisibility(View.VISIBLE);
            mTvRzTakeCarTime2.setVisibility(View.VISIBLE);
            mLinTime.setVisibility(View.VISIBLE);
            // Other methods read this flag (onClick, applyScrollProgress, the list click
            // handlers), so it has to change together with the sheet's mode.
            presenter.setScsmMode(true);
            bottomViewHelper.setParkingMode(false);
            mRzJHCarList.setVisibility(View.GONE);
            mRzCarList.setVisibility(View.GONE);
            mIvArrow.setVisibility(View.VISIBLE);
            CarTypeList carTypeList = presenter.getScsmCarTypeList();
            if (carTypeList != null && carTypeList.getCarTypeList() != null && carTypeList.getCarTypeList().size() > 0) {
                yuyueAdapter.setTravelCard(carTypeList.getUocUserCardBanner());
                // Both the YY and reserve adapters are given the banner through setTravelCard,
                // while the JH list inserts it as a card.
                yuyueAdapter.replace(carTypeList.getCarTypeList());
                mNoCarTxt.setVisibility(View.GONE);
                mRzYYCarList.setVisibility(View.VISIBLE);
                bottomViewHelper.setCanShowAll(true);
            } else {
                bottomViewHelper.setCanShowAll(false);
                yuyueAdapter.clear();
                mNoCarTxt.setText(R.string.current_address_no_scsm);
                mNoCarTxt.setVisibility(View.VISIBLE);
                mRzYYCarList.setVisibility(View.GONE);
            }

            // SCSM shows the selected address with styled spans in both name views instead of a
            // parking name.
            setAddressSpannedText(false);
            updateTopParkingPosition(true);
        } else {// 停车点的业务类型
            bottomViewHelper.setParkingMode(true);
            presenter.setScsmMode(false);
            ParkingListBean jhTakeParking = presenter.getTakeParking();

            if (jhTakeParking == null) {
                return;
            }

            if (rzType == RZType.RZ_JH) {

                mLinRZTimeContent.setVisibility(View.VISIBLE);
                mTvRzTakeCarTime2.setVisibility(View.VISIBLE);
                mLinTime.setVisibility(View.VISIBLE);
                refreshJhCarList();

                mTvCompanyName.setText("服务门店");
                mIvArrow.setVisibility(View.VISIBLE);
                // JH parkings never show the self-pickup/SCSM tabs.
                mLinChangeRZorSCSM.setVisibility(View.GONE);

            } else {

                mTvCompanyName.setText("自助网点");
                // 这里需要判断是否为预约车型
                if (rzType == RZType.RZ_YY) {
                    mLinRZTimeContent.setVisibility(View.VISIBLE);
                    mTvRzTakeCarTime2.setVisibility(View.VISIBLE);
                    mLinTime.setVisibility(View.VISIBLE);
                    if (presenter.isScsmAvailable()) {
                        mLinChangeRZorSCSM.setVisibility(View.VISIBLE);
                        mCtChangeRZorSCSM.setCurrentTab(0);
                    } else {
                        mLinChangeRZorSCSM.setVisibility(View.GONE);
                    }

                    mRzJHCarList.setVisibility(View.GONE);
                    mRzCarList.setVisibility(View.GONE);
                    mIvArrow.setVisibility(View.VISIBLE);
                    CarTypeList carTypeList = presenter.getCarTypeList();
                    if (carTypeList != null) {
                        // Each mode reads the separate-return flag from a different field:
                        // getReturnType here, getDiffReturnState for JH, and the reserve
                        // response's return type for immediate pickup.
                        diffParkingEnabled = carTypeList.getReturnType() != 0;
                        String startTimeStr = carTypeList.getStartDay();
                        // The presenter's start day is overwritten only when the list provides a
                        // non-empty value.
                        if (!TextUtils.isEmpty(startTimeStr)) {
                            presenter.setStartDay(startTimeStr);
                        }
                        String startTime2 = DateFormatUtils.formatRentDate(startTimeStr);
                        String timeStr = String.format(ResourceUtils.getString(R.string.rz_take_time), startTime2);
                        mTvRzTakeCarTime.setText(timeStr);
                        mTvRzTakeCarTime2.setText(timeStr);
                        layoutTimeAndSwitchRow();
                    }


                    if (carTypeList != null && carTypeList.getCarTypeList() != null && carTypeList.getCarTypeList().size() > 0) {
                        yuyueAdapter.setTravelCard(carTypeList.getUocUserCardBanner());// 预约
                        yuyueAdapter.replace(carTypeList.getCarTypeList());
                        mNoCarTxt.setVisibility(View.GONE);
                        mRzYYCarList.setVisibility(View.VISIBLE);
                        bottomViewHelper.setCanShowAll(true);
                    } else {
                        bottomViewHelper.setCanShowAll(false);
                        yuyueAdapter.clear();
                        mNoCarTxt.setText(R.string.the_parking_no_car_type);
                        mNoCarTxt.setVisibility(View.VISIBLE);
                        mRzYYCarList.setVisibility(View.GONE);
                    }
                } else {
                    mRzJHCarList.setVisibility(View.GONE);
                    mRzYYCarList.setVisibility(View.GONE);
                    // 立即取车
                    String nowStr = ResourceUtils.getString(R.string.pick_car_immediately);
                    mTvRzTakeCarTime.setText(nowStr);
                    mTvRzTakeCarTime2.setText(nowStr);
                    mTvRzTakeCarTime2.setVisibility(View.VISIBLE);
                    // When the parking cannot be booked, the time text is greyed and the row is
                    // made unclickable; the row stays visible only if SCSM is available, so the
                    // tabs remain reachable.
                    if (jhTakeParking.getIsCanBooked() != 0) {
                        mLinRZTimeContent.setVisibility(View.VISIBLE);
                        mLinTime.setVisibility(View.VISIBLE);
                        if (presenter.isScsmAvailable()) {
                            mLinChangeRZorSCSM.setVisibility(View.VISIBLE);
                            mCtChangeRZorSCSM.setCurrentTab(0);
                        } else {
                            mLinChangeRZorSCSM.setVisibility(View.GONE);
                        }
                        mIvArrow.setVisibility(View.VISIBLE);
                    } else {
                        mTvRzTakeCarTime.setTextColor(ResourceUtils
                                .getColor(R.color.nA8B0B7));
                        if (presenter.isScsmAvailable()) {
                            mLinChangeRZorSCSM.setVisibility(View.VISIBLE);
                            mCtChangeRZorSCSM.setCurrentTab(0);
                            mTvRzTakeCarTime2.setVisibility(View.VISIBLE);
                            mLinRZTimeContent.setVisibility(View.VISIBLE);
                            mLinTime.setVisibility(View.VISIBLE);
                        } else {
                            mLinChangeRZorSCSM.setVisibility(View.GONE);
                            mTvRzTakeCarTime2.setVisibility(View.GONE);
                            mLinRZTimeContent.setVisibility(View.GONE);
                            mLinTime.setVisibility(View.GONE);
                        }
                        mIvArrow.setVisibility(View.GONE);
                        mLinTime.setClickable(false);
                    }

                    ReserveCarRespBean reserveCarListEntity = presenter.getReserveCarResp();
                    // Without a reserve response, diffParkingEnabled keeps whatever the previous
                    // mode set.
                    if (reserveCarListEntity != null) {
                        diffParkingEnabled = reserveCarListEntity.getReturnType() != 0;
                    }
                    if (reserveCarListEntity != null
                            && reserveCarListEntity.getCarCardList() != null
                            && reserveCarListEntity.getCarCardList().size() > 0) {
                        reserveCarAdapter.setTravelCard(reserveCarListEntity.getUocUserCardBanner());
                        reserveCarAdapter.replace(reserveCarListEntity.getCarCardList());
                        mNoCarTxt.setVisibility(View.GONE);
                        mRzCarList.setVisibility(View.VISIBLE);
                        bottomViewHelper.setCanShowAll(true);

                    } else {
                        bottomViewHelper.setCanShowAll(false);
                        reserveCarAdapter.clear();
                        mNoCarTxt.setText(R.string.the_parking_no_car_type);
                        mNoCarTxt.setVisibility(View.VISIBLE);
                        mRzCarList.setVisibility(View.GONE);

                    }
                }
            }
            // All non-SCSM modes end here, which also re-measures the header for parking mode.
            setTakeParkingName(jhTakeParking);
        }
        layoutTimeAndSwitchRow();
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the address followed by two spaces and the scsm_jc label, each with its own text
     * appearance. With scale true both parts use scsm_address2; with an empty address both name
     * views are set to empty text.
     */
    private void setAddressSpannedText(boolean scale) {

        SelectAddress address = presenter.getSelectAddress();
        if (address != null) {
            String add = address.getAddress();
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            if (add.length() > 0) {
                SpannableStringBuilder address2SpannableString = new SpannableStringBuilder();
                address2SpannableString.append(add);
                address2SpannableString.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), scale ? R.style.scsm_address2 : R.style.scsm_address), 0, add.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.append(address2SpannableString);
                spannableString.append("  ");
                String scsm = ResourceUtils.getString(R.string.scsm_jc);
                SpannableStringBuilder scsmSpannableString = new SpannableStringBuilder();
                scsmSpannableString.append(scsm);
                scsmSpannableString.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), scale ? R.style.scsm_address2 : R.style.scsm_address1), 0, scsm.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.append(scsmSpannableString);
            }

            mTvRzTakeParkingName.setText(spannableString);
            mTvRzTakeParkingNameTop.setText(spannableString);
        }
    }

    /**
     * Clears the presenter's return parking and blanks the label with the lighter typeface; unlike
     * updateReturnParkingName, it leaves the hint as it is.
     */
    public void clearReturnParking() {
        presenter.setReturnParking((ParkingListBean) null);
        mTvRzReturnParkingName.setTypeface(TypefaceHolder.fzLtHjw);
        mTvRzReturnParkingName.setText("");
        mTvReturnParkingArrow.setVisibility(View.GONE);
    }


    /**
     * Opens the SCSM return-parking picker with request code 3042, scoped to the SCSM list's
     * company ids and centred data from the selected address when one exists.
     */
    private void openScsmParkingPage() {


        Intent intent = new Intent(activity, ParkingActivity.class);
        intent.putExtra("activity", "SCSM");
        intent.putExtra("BACK_TYPE", 0);
        intent.putExtra("IS_SUBSCRIBE", "2");
        ParkingBundleParams tempParkingBundleParams = new ParkingBundleParams();
        tempParkingBundleParams.setType("scsm");
        CarTypeList carTypeList = presenter.getScsmCarTypeList();
        if (carTypeList != null) {
            tempParkingBundleParams.setCompanyIdList(carTypeList.getCompanyIdList());
        }
        SelectAddress selectAddress = presenter.getSelectAddress();
        if (selectAddress != null) {
            tempParkingBundleParams.setLat(selectAddress.getLat());
            tempParkingBundleParams.setLon(selectAddress.getLon());
        }

        ParkingListBean returnBean = presenter.getScsmReturnParking();

        if (returnBean != null) {
            // The previously chosen SCSM return parking is passed both as the current return id
            // and as the take-parking position.
            tempParkingBundleParams.setReturnParkingId(returnBean.getParkingId());
            tempParkingBundleParams.setTakeParkingLatLng(new LatLng(returnBean.getLat(), returnBean.getLon()));
        }
        tempParkingBundleParams.setCityName(activity.getCityName());
        tempParkingBundleParams.setCityCode(activity.getCityCode());
        intent.putExtra(Constants.BUNDLE_DATA, tempParkingBundleParams);

        activity.startActivityForResult(intent, 3042);
    }


    /**
     * Does nothing for a null parking; otherwise both name views show the same name, then the
     * header is re-measured with the parking-mode offset.
     */
    private void setTakeParkingName(ParkingListBean parkingListBean) {
        if (parkingListBean == null) return;
        mTvRzTakeParkingName.setText(parkingListBean.getParkingName());
        mTvRzTakeParkingNameTop.setText(parkingListBean.getParkingName());
        updateTopParkingPosition(false);
    }

    /**
     * 重置为默认的显示效果，注意，只是重置UI，其中的业务数据不会被清除
     */
    public void resetToDefault() {
        // Resets only the UI: the switch is turned off and the return row collapsed at once. The
        // padding uses the fixed dimen_65_dip rather than a measured height.
        mSwitchButton.setChecked(false);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLinRzReturnParking.getLayoutParams();
        lp.height = 0;
        mLinRzReturnParking.setLayoutParams(lp);
        mLinRzParkingView.measure(0, 0);
        String takeParkingName = ResourceUtils.getString(R.string.getting_parking_info);
        mTvRzTakeParkingName.setText(takeParkingName);
        mTvRzTakeParkingNameTop.setText(takeParkingName);
        parkingViewHeight = (int) ResourceUtils.getDimension(R.dimen.dimen_65_dip);
        mRlCarList.setPadding(0, parkingViewHeight, 0, 0);
    }

    /**
     * With no return parking the label is empty and shows a hint, in the lighter typeface, with
     * the arrow hidden; with one, it shows the name in the other typeface and shows the arrow.
     */
    public void updateReturnParkingName() {
        ParkingListBean bean = presenter.getReturnParking();
        if (bean == null) {
            mTvRzReturnParkingName.setTypeface(TypefaceHolder.fzLtHjw);
            mTvRzReturnParkingName.setText("");
            mTvRzReturnParkingName.setHint(ResourceUtils.getString(R.string.please_input_your_return_p));
            mTvReturnParkingArrow.setVisibility(View.GONE);
        } else {
            mTvRzReturnParkingName.setTypeface(TypefaceHolder.fzLtZhjw);
            mTvRzReturnParkingName.setText(bean.getParkingName());
            mTvRzReturnParkingName.setHint("");
            mTvReturnParkingArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same display rules as updateReturnParkingName, but for the SCSM return parking.
     */
    public void updateScsmParkingName() {
        ParkingListBean bean = presenter.getScsmReturnParking();
        if (bean == null) {
            mTvRzReturnParkingName.setTypeface(TypefaceHolder.fzLtHjw);
            mTvRzReturnParkingName.setText("");
            mTvRzReturnParkingName.setHint(ResourceUtils.getString(R.string.please_input_your_return_p));
            mTvReturnParkingArrow.setVisibility(View.GONE);
        } else {
            mTvRzReturnParkingName.setTypeface(TypefaceHolder.fzLtZhjw);
            mTvRzReturnParkingName.setText(bean.getParkingName());
            mTvRzReturnParkingName.setHint("");
            mTvReturnParkingArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches send the same extras except IS_SUBSCRIBE, which is "2" for isJHIcon parkings
     * and "1" otherwise, and the request code, which is 3035 against 3034.
     */
    private void openParkingPage(ParkingListBean takePark) {
        ParkingListBean returnPark = presenter.getReturnParking();
        if (takePark.isJHIcon()) {
            Intent intent = new Intent(activity, ParkingActivity.class);
            intent.putExtra("activity", "HomeActivity");
            if (returnPark != null) {
                if (!TextUtils.isEmpty(returnPark.getParkingId())) {
                    intent.putExtra("BACK_TYPE", 1);
                } else {
                    intent.putExtra("BACK_TYPE", 0);
                }
            } else {
                intent.putExtra("BACK_TYPE", 0);
            }
            intent.putExtra("IS_SUBSCRIBE", "2");
            intent.putExtra("type", 4);
            intent.putExtra("orderSource", presenter.getOrderSource());
            ParkingBundleParams tempParkingBundleParams = new ParkingBundleParams();
            tempParkingBundleParams.setType("homeactivity");
            if (returnPark != null) {
                // The map centres on the return parking only when it has a non-empty id and
                // positive lat and lon; otherwise it uses the pickup position if the presenter has
                // one, and leaves the centre unset if not.
                if (!TextUtils.isEmpty(returnPark.getParkingId()) && returnPark.getLat() > 0.0 && returnPark.getLon() > 0.0) {
                    tempParkingBundleParams.setCenterLatLng(new LatLng(returnPark.getLat(), returnPark.getLon()));
                } else {
                    if (presenter.getTakeParkingLatLng() != null) {
                        tempParkingBundleParams.setCenterLatLng(presenter.getTakeParkingLatLng());
                    }
                }
            } else {
                if (presenter.getTakeParkingLatLng() != null) {
                    tempParkingBundleParams.setCenterLatLng(presenter.getTakeParkingLatLng());
                }
            }

            tempParkingBundleParams.setTakeParkingId(presenter.getTakeParkingId());
            tempParkingBundleParams.setReturnParkingId(returnPark != null ? returnPark.getParkingId() : null);
            tempParkingBundleParams.setCityCode(activity.getCityCode());
            tempParkingBundleParams.setTakeParkingLatLng(presenter.getTakeParkingLatLng());
            intent.putExtra(Constants.BUNDLE_DATA, tempParkingBundleParams);
            activity.startActivityForResult(intent, 3035);
        } else {
            Intent intent = new Intent(activity, ParkingActivity.class);

            intent.putExtra("activity", "HomeActivity");
            if (returnPark != null) {
                if (!TextUtils.isEmpty(returnPark.getParkingId())) {
                    intent.putExtra("BACK_TYPE", 1);
                } else {
                    intent.putExtra("BACK_TYPE", 0);
                }
            } else {
                intent.putExtra("BACK_TYPE", 0);
            }
            intent.putExtra("IS_SUBSCRIBE", "1");
            intent.putExtra("type", 4);
            intent.putExtra("orderSource", presenter.getOrderSource());
            ParkingBundleParams tempParkingBundleParams = new ParkingBundleParams();
            tempParkingBundleParams.setType("homeactivity");
            if (returnPark != null) {
                if (!TextUtils.isEmpty(returnPark.getParkingId()) && returnPark.getLat() > 0.0 && returnPark.getLon() > 0.0) {
                    tempParkingBundleParams.setCenterLatLng(new LatLng(returnPark.getLat(), returnPark.getLon()));
                } else {
                    if (presenter.getTakeParkingLatLng() != null) {
                        tempParkingBundleParams.setCenterLatLng(presenter.getTakeParkingLatLng());
                    }
                }
            } else {
                if (presenter.getTakeParkingLatLng() != null) {
                    tempParkingBundleParams.setCenterLatLng(presenter.getTakeParkingLatLng());
                }
            }
            tempParkingBundleParams.setTakeParkingId(presenter.getTakeParkingId());
            tempParkingBundleParams.setReturnParkingId(returnPark != null ? returnPark.getParkingId() : null);
            tempParkingBundleParams.setCityCode(activity.getCityCode());
            tempParkingBundleParams.setTakeParkingLatLng(presenter.getTakeParkingLatLng());
            intent.putExtra(Constants.BUNDLE_DATA, tempParkingBundleParams);
            activity.startActivityForResult(intent, 3034);
        }
    }


    /**
     * fullIn runs from 0 (collapsed) to 1 (expanded) and drives every change here. For example, at
     * fullIn 0.5 the top name moves half of each range, the list padding is halved and the text
     * alpha is 255 - 51 = 204.
     */
    public void applyScrollProgress(float scrollState, float slideOffset, float percentage, float fullIn) {
        try {
            float tx = takeParkingScreenX + translateXRange * fullIn;
            mTvRzTakeParkingNameTop.setTranslationX(tx);

            float ty = takeParkingScreenY - translateYRange * fullIn;
            mTvRzTakeParkingNameTop.setTranslationY(ty);
            // The parking rows are overlaid on the list, so shrinking the padding lets the list
            // rise as they fade.
            mRlCarList.setPadding(0, (int) (parkingViewHeight * (1 - fullIn)), 0, 0);
            // Only at exactly 1 in SCSM mode does the top text switch to the scaled spans instead
            // of a colour change; at exactly 0 the normal spans are restored.
            if (fullIn == 1 && presenter.isScsmMode()) {
                setAddressSpannedText(true);
            } else {
                // Alpha falls from 255 at fullIn 0 to 153 at fullIn 1, while the RGB stays fixed
                // at 20, 30, 37.
                int rgba = Color.argb((int) (255 - 102F * fullIn), 20, 30, 37);
                mTvRzTakeParkingNameTop.setTextColor(rgba);
            }

            if (fullIn == 0 && presenter.isScsmMode()) {
                setAddressSpannedText(false);
            }
            // Only while the time content row is shown does it fade out as the second time text
            // fades in, so the two never show at full strength together.
            if (mLinRZTimeContent.getVisibility() == View.VISIBLE) {
                mLinRZTimeContent.setAlpha(1 - fullIn);
                mTvRzTakeCarTime2.setVisibility(View.VISIBLE);
                mTvRzTakeCarTime2.setAlpha(fullIn);
            }
            mIvArrow.setAlpha(1 - fullIn);
            // Above 0.3 fullIn is multiplied by 1.6 and capped at 1 so the parking rows fade
            // faster. For example, 0.4 becomes 0.64, giving alpha 0.36; beyond 0.5 the boosted
            // value passes 0.8, alpha drops below 0.2 and the rows are set GONE.
            if (fullIn > 0.3) {
                fullIn = fullIn + 0.6F * fullIn;// 加快透明度
                if (fullIn > 1) {
                    fullIn = 1;
                }
            }
            float currentAlpha = 1 - fullIn;
            if (currentAlpha < 0.2) {
                mLinRzParkingView.setVisibility(View.GONE);
            } else {
                mLinRzParkingView.setVisibility(View.VISIBLE);
            }
            mLinRzParkingView.setAlpha(currentAlpha);
        } catch (Exception e) {
        }
    }


    /**
     * JH pickups show a from-to range; other pickups show only dateFrom. Without a pickup parking
     * both labels are left unchanged.
     */
    public void updateTakeCarTimeRange(long dateFrom, long dateTo) {
        ParkingListBean parkingListBean = presenter.getTakeParking();
        if (parkingListBean == null) {
            return;
        }
        String timeStr = "";
        if (parkingListBean.isJH()) {
            String pre = DateFormatUtils.formatJuheMillis(dateFrom);
            String next = DateFormatUtils.formatJuheMillis(dateTo);
            timeStr = String.format(ResourceUtils.getString(R.string.jh_take_time), pre, next);
        } else {
            String pre = DateFormatUtils.formatRentMillis(dateFrom);
            timeStr = String.format(ResourceUtils.getString(R.string.rz_take_time), pre);
        }

        mTvRzTakeCarTime.setText(timeStr);
        mTvRzTakeCarTime2.setText(timeStr);
    }

    /**
     * Keeps both time labels in sync; the second one is the copy shown while the sheet is
     * expanded.
     */
    public void setTakeCarTimeText(String timeTxt) {
        mTvRzTakeCarTime.setText(timeTxt);
        mTvRzTakeCarTime2.setText(timeTxt);
    }

    /**
     * Sends the current time model, the best order and selectedJuheCard to JuheActivity with
     * request code 3045; selectedJuheCard is set by the JH card click handler.
     */
    public void openJuheOrderPage(PolymerizeOrderBean takeBestOneBean) {
        Intent intent = new Intent(activity, JuheActivity.class);
        intent.putExtra("modelData", presenter.rentTimeModel);

        intent.putExtra("order_bean", takeBestOneBean);
        intent.putExtra("bundle_data", selectedJuheCard);
        activity.startActivityForResult(intent, 3045);
    }

    /**
     * Posted with a 50 ms delay so the name's new text has been laid out before measuring. It then
     * resets the top name to its start point and recomputes the ranges and parkingViewHeight.
     */
    private void updateTopParkingPosition(final boolean toFull) {

        mTvRzTakeParkingName.postDelayed(new Runnable() {

            @Override
            public void run() {
                // 重新测量取车点名称的位置，作为顶部名称平移的起点
                mTvRzTakeParkingName.getLocationOnScreen(takeParkingLocation);
                mVRz.getLocationOnScreen(rootLocation);
                takeParkingScreenX = takeParkingLocation[0];
                takeParkingScreenY = takeParkingLocation[1] - rootLocation[1];
                mTvRzTakeParkingNameTop.setTranslationX(takeParkingScreenX);
                mTvRzTakeParkingNameTop.setTranslationY(takeParkingScreenY);
                mTvRzTakeParkingNameTop.measure(0, 0);
                // Moves the top name's centre to the screen's horizontal centre. For example, on a
                // 1080 px screen with x = 48 and a 400 px wide name: 540 - (48 + 200) = 292.
                translateXRange = ScreenUtils.getScreenWidth() / 2F - (takeParkingScreenX + mTvRzTakeParkingNameTop.getMeasuredWidth() / 2F);

                float minusTY;
                if (toFull) {
                    minusTY = ResourceUtils.getDimension(R.dimen.dimen_16_dip);
                } else {
                    minusTY = ResourceUtils.getDimension(R.dimen.dimen_33_dip);
                }
                // Half the name's height plus 16dip in SCSM mode or 33dip in parking mode. For
                // example, a 60 px tall name in parking mode at density 3 gives 30 + 99 = 129 px.
                translateYRange = mTvRzTakeParkingNameTop.getMeasuredHeight() / 2F + minusTY;
                mLinRzParkingView.measure(0, 0);
                parkingViewHeight = mLinRzParkingView.getMeasuredHeight();
                // The new text may change the parking area's height, so the list padding is
                // refreshed with it.
                mRlCarList.setPadding(0, parkingViewHeight, 0, 0);
            }
        }, 50);
    }


    /**
     * Hides the whole sheet section; updateForRentType shows it again at its end.
     */
    public void hideRootView() {
        rootView.setVisibility(View.GONE);
    }
}
