/*
 * Runs the discounted-car order page. It reads the pickup and return points from the launch
 * bundle, asks the presenter whether the offer is usable, and fills the car, price, operator and
 * contract views from the DiscountInfoBean it gets back. On the first data load it puts parking
 * and point markers on the map and plans three legs: user to pickup parking, pickup parking to
 * return parking by car, and return parking to the return point. The asynchronous callbacks of
 * these legs fill shared distance and time fields and then call updateRouteInfo, which renders the
 * timeline, arrival time and camera only once all three gate flags are set. The first drive result
 * starts a timer that re-checks the offer every five minutes, and the submit button sends the
 * order with the route data through the presenter, whose dialog controller calls back into the
 * dialog methods here.
 */
package com.jaldelin.dalvivo.module.discountsCar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.RemindList;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.discountsCar.adapter.DiscountPlaceOrderFreeAdapter;
import com.jaldelin.dalvivo.module.discountsCar.model.CarInfoBean;
import com.jaldelin.dalvivo.module.discountsCar.model.DiscountInfoBean;
import com.jaldelin.dalvivo.module.discountsCar.model.DiscountMarkerInfoBean;
import com.jaldelin.dalvivo.module.discountsCar.model.ParkingMapBean;
import com.jaldelin.dalvivo.module.discountsCar.model.PreAmountInfo;
import com.jaldelin.dalvivo.module.home.model.ContractEntity;
import com.jaldelin.dalvivo.module.home.model.ContractListEntity;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.lanlavia.model.Supplier;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmResult;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.marqueeview.MarqueeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.route.DriveRoutePlanner;
import app.route.RideRoutePlanner;
import app.route.WalkRoutePlanner;
import app.map.route.DistanceCallback;
import app.map.route.DriveSummaryListener;

import app.order.api.OrderApi;

import app.error.OrderDialogController;

import app.certification2.ReportEvents;

import app.lanrafen.discount.DiscountOrderPresenter;

import lormeza.DiscountOrderContract;

import app.common.AppPrefs;
import app.common.CustomerServiceHelper;
import app.common.DisplayUtils;
import app.common.RentalEventReporter;
import app.common.ThrottleGuard;

import timeutil.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:下单页面
 */
public class DiscountPlaceOrderActivity extends MapActivity<DiscountOrderPresenter> implements
        DiscountOrderContract.DiscountOrderView,
        AMap.OnMarkerClickListener, ScreenAutoTracker {

    /**
     * Holds the entry animation of the most recent marker only, because addAnimatedMarker replaces
     * it with a new set for every marker it adds.
     */
    public AnimationSet animationSet;
    //标记出现动画时长
    public static long MARKER_START_ANIMATION_DURATION = 350L;

    @BindView(R.id.lin_CarPlatNum)
    public LinearLayout linCarPlatNum;

    /**
     * The three icon/text pairs form the route timeline: pair 1 is the leg from the user's pickup
     * point to the pickup parking (walk or ride), pair 2 is the drive between the two parkings,
     * and pair 3 is the leg from the return parking to the return point. updateRouteInfo fills all
     * of them.
     */
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.txt1)
    public TextView txt1;
    @BindView(R.id.img2)
    public ImageView img2;
    @BindView(R.id.txt2)
    public TextView txt2;
    @BindView(R.id.img3)
    public ImageView img3;
    @BindView(R.id.txt3)
    public TextView txt3;

    /**
     * Shows the "about <time> delivered" text from updateRouteInfo. tvTime shows that time plus
     * the extra buffer, inside the floating timeRl bubble whose x position updateRouteInfo sets.
     */
    @BindView(R.id.arrived_time)
    public TextView arrivedTime;
    @BindView(R.id.tv_time)
    public TypefaceTextView tvTime;
    @BindView(R.id.time_pop)
    public RelativeLayout timeRl;
    @BindView(R.id.tv_time_unit)
    public TextView timeUnit;

    /**
     * Timeline slots that updateRouteInfo re-weights or hides when there is no return point. ova3,
     * or ova4 when there is no return point, is the horizontal anchor for the time bubble.
     */
    @BindView(R.id.ovaRl2)
    public RelativeLayout ovaRl2;
    @BindView(R.id.ovaRl3)
    public RelativeLayout ovaRl3;
    @BindView(R.id.txtLl2)
    public LinearLayout txtLl2;
    @BindView(R.id.txtLl3)
    public LinearLayout txtLl3;
    @BindView(R.id.ova3)
    public View ova3;
    @BindView(R.id.ova4)
    public View ova4;

    /**
     * setData picks the energy icon and scales the width of mIvCharge by the car's power
     * percentage.
     */
    @BindView(R.id.tv_carEnergy)
    public ImageView tvCarEnergy;
    @BindView(R.id.tv_range)
    public TypefaceTextView tvRange;
    @BindView(R.id.tv_carName)
    public TypefaceTextView tvCarName;
    @BindView(R.id.tv_plateNumber)
    public TypefaceTextView tvPlateNumber;
    @BindView(R.id.tv_price)
    public TypefaceTextView tvPrice;
    @BindView(R.id.tv_priceBack)
    public TypefaceTextView tvPriceBack;
    @BindView(R.id.tv_desc)
    public TypefaceTextView tv_desc;
    @BindView(R.id.ll_discountRedLayout)
    public LinearLayout llDiscountRedLayout;
    @BindView(R.id.iv_car)
    public ImageView ivCar;
    //充电或加油
    @BindView(R.id.iv_charge)
    public ImageView mIvCharge;

    //运营商
    @BindView(R.id.rl_operator)
    public LinearLayout ll_operator;
    @BindView(R.id.tv_operator)
    public TypefaceTextView tv_operator;
    @BindView(R.id.iv_operator)
    public CircleImageView iv_operator;

    //签约合同
    @BindView(R.id.tv_Intro)
    public TextView mTvIntro;
    /**
     * Agreement checkbox. Its checked listener, set in initViews, drives followAgreement, which
     * the submit click requires.
     */
    @BindView(R.id.imgArgee)
    public CheckBox imgAgree;

    //跑马灯
    @BindView(R.id.lin_remind)
    public View mLinRemind;
    @BindView(R.id.marqueeView_remind)
    public MarqueeView mMarqueeViewRemind;
    @BindView(R.id.iv_arrow_remind)
    public View iv_arrow_remind;

    /**
     * Holds only the first character of the plate number. tvPlateNumber holds the rest.
     */
    @BindView(R.id.tv_plate_number_title)
    public TypefaceTextView tvPlateNumberTitle;
    /**
     * Submit button. updateRouteInfo makes it visible once the route legs are planned, and
     * canNotUseDiscount relabels it as expired.
     */
    @BindView(R.id.urp_tv_sure)
    public TypefaceTextView urpTvSure;
    /**
     * Holds "0" or "1". Only the credit dialog in showCreditScore toggles it, and confirmOrder
     * sends it unchanged.
     */
    public String creditChoice = "0"; //信用分选择 0未勾选 1勾选
    /**
     * Offer id from the launch bundle, used in every presenter call and in the nav-path event. It
     * stays empty if no bundle was passed.
     */
    public String dispatchId = "";
    //接车点经纬度
    public double takeLat;
    public double takeLon;
    //还车点经纬度
    public double returnLat;
    /**
     * A return point counts as present only when both returnLat and returnLon are above zero.
     * Missing extras leave them at 0.0, which selects the layout without a return point.
     */
    public double returnLon;

    public String takeAddressTitle = "";
    public String returnAddressTitle = "";

    /**
     * Read from the bundle's "ableList" int, which is 0 if the key is absent. It is passed to
     * every presenter call, and submitRouteData reports whether it equals 1.
     */
    public int ableList = 1;

    /**
     * Concatenation of all shown contract names, built by showContractLinks and sent with the
     * order.
     */
    public String contractNames = "";

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("xd_thc");
    }

    /**
     * Filled from ParkingMapBean in setData. Used on markers, in certification intents and in
     * analytics events.
     */
    public String takeParkingId = "";
    public String returnParkingId = "";

    /**
     * carId and carBrand come from CarInfoBean and are the arguments getContractUrl sends when a
     * contract link is tapped.
     */
    public String carBrand = "";
    public String carId = "";

    /**
     * Written by the asynchronous planner callbacks. takeRouteMinutes is the pickup leg time cast
     * to int, and takeRouteSeconds is the drive duration in seconds. isWalkFinish and
     * isDriveFinish, together with noReturnService, gate updateRouteInfo.
     */
    public int takeRouteMinutes = 0;
    public int takeRouteSeconds = 0;
    public boolean isWalkFinish = false;
    public boolean isDriveFinish = false;

    public String takeParkingName;
    public String returnParkingName;

    //客服
    @BindView(R.id.iv_service)
    public ImageView ivService;
    public CustomerListBean customerListBean;

    public DiscountPlaceOrderFreeAdapter freeAdapter;
    public int returnRouteMinutes;
    /**
     * Created in initPopupHelper before the presenter, which receives it in its constructor.
     */
    public OrderDialogController popupHelper;
    public View dialogLayer;

    public String carCompanyId;

    /**
     * Rebuilt on every setData call that carries parking data. The parking positions are also read
     * by updateRouteInfo for camera bounds and analytics.
     */
    public LatLng userTakeLatLng;
    public LatLng takeParkingLatLng;
    public LatLng returnParkingLatLng;
    /**
     * Non-null only while the periodic refresh runs. refreshData starts it once, and
     * canNotUseDiscount and onDestroy cancel it and clear it.
     */
    public CountDownTimer refreshTimer;
    public String randomCode;
    /**
     * Arrival time plus the extra buffer, set by updateRouteInfo. confirmOrder sends it as a
     * string, so it is 0 until the route gates have all been passed once.
     */
    public long estimatedArrivalTime;
    /**
     * Makes the nav-path-loaded event go out once per page, even though updateRouteInfo runs again
     * on every refresh.
     */
    public boolean reported;
    public String indexKey;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_discount_place_order;
    }

    @Override
    public void onFirstLocationSuccess() {

    }

    @Override
    public void initViews() {
        // Marker clicks go to onMarkerClick, which consumes them.
        getMap().setOnMarkerClickListener(this);

        // Moves the map's center point to the horizontal middle and the upper third of the screen.
        // On a 1080x2400 screen that is (540, 800).
        int x = DisplayUtils.getScreenWidth() / 2;
        int y = DisplayUtils.getScreenHeight() / 3;
        aMap.setPointToCenter(x, y);
        dialogLayer = findViewById(R.id.dialog_layer);
        // All offer and location inputs come from this bundle; without it the fields keep their
        // initial empty strings and zeros. getString returns null for absent keys, so the title,
        // id and code fields can become null here.
        Bundle bundleExtra = getIntent().getBundleExtra(Constants.BUNDLE_DATA);
        if (bundleExtra != null) {
            takeLat = bundleExtra.getDouble("takeLat", 0.0);
            takeLon = bundleExtra.getDouble("takeLon", 0.0);
            returnLat = bundleExtra.getDouble("returnLat", 0.0);
            returnLon = bundleExtra.getDouble("returnLon", 0.0);
            takeAddressTitle = bundleExtra.getString("takeAddressTitle");
            // The return title is stored under the key "backAddressTitle", not
            // "returnAddressTitle".
            returnAddressTitle = bundleExtra.getString("backAddressTitle");
            dispatchId = bundleExtra.getString("dispatchId");
            ableList = bundleExtra.getInt("ableList");
            carCompanyId = bundleExtra.getString(Constants.carCompanyId);
            randomCode = bundleExtra.getString("random");
            indexKey = bundleExtra.getString("index");
        }
        // initPopupHelper must run before the presenter is built, because the constructor takes
        // popupHelper. The first check passes -1 for the route seconds and distance because no
        // route has been planned yet.
        initPopupHelper();
        presenter = new DiscountOrderPresenter(this, this,
                dialogLayer, popupHelper);
        //刷新一次页面
        presenter.checkDiscountUsable(dispatchId, -1, -1, ableList);
        // A checked-change listener rather than the @OnClick case keeps followAgreement in step
        // with the checkbox state.
        imgAgree.setOnCheckedChangeListener(this::onAgreeChanged);
    }

    @SensorsDataInstrumented
    private void onAgreeChanged(CompoundButton button, boolean isChecked) {
        setFollowAgreement(isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
    }

    @Override
    public void initData2(Bundle arg0) {
        // Turns off the own-location display before the base setup runs.
        isOpenMyLocation(false);
        super.initData2(arg0);
    }

    @Override
    public void setData(DiscountInfoBean discountInfo) {

        // Kept for the time calculation in updateRouteInfo and for car id lookups in the click
        // handlers.
        this.discountInfo = discountInfo;
        //跑马灯数据
        List<RemindList> mRemindList = Constants.mRemindList;
        // The reminder list is a shared static in Constants, read both by the marquee and by the
        // item click. A tap opens the item's URL in WebActivity only when that URL is non-empty.
        if (mRemindList != null && mRemindList.size() > 0) {
            mLinRemind.setVisibility(View.VISIBLE);
            mMarqueeViewRemind.startWithList(Constants.mRemindList);
            mMarqueeViewRemind.setOnItemClickListener(new MarqueeView.OnItemClickListener() {

                @Override
                public void onItemClick(int position, TextView view) {

                    RemindList remindList = Constants.mRemindList.get(position);

                    if (remindList != null && !TextUtils.isEmpty(remindList.getRemindUrl())) {
                        Intent intent = new Intent(DiscountPlaceOrderActivity.this, WebActivity.class);
                        intent.putExtra("url", remindList.getRemindUrl());
                        startActivity(intent);
                    }
                }

                @Override
                public void onArrowVisibilityChanged(boolean isHasNext) {
                    // Shows or hides the arrow according to whether more items follow, fading it
                    // in or out with the matching animation.
                    iv_arrow_remind.setVisibility(isHasNext ? View.VISIBLE : View.GONE);
                    Animation animation = (isHasNext ?
                            AnimationUtils.loadAnimation(DiscountPlaceOrderActivity.this, R.anim.alpha_300_in) :
                            AnimationUtils.loadAnimation(DiscountPlaceOrderActivity.this, R.anim.alpha_300_out));
                    iv_arrow_remind.startAnimation(animation);
                }
            });
        }

        CarInfoBean carInfo = discountInfo.getCarInfo();
        if (carInfo != null) {
            // 客服入口
            List<String> codeList = new ArrayList<>();
            codeList.add("GF002");
            codeList.add("GF027");
            CustomerServiceHelper.fetchCustomerList(carInfo.getCarId(), "",
                    "", codeList, new CustomerServiceHelper.CustomerListCallback() {
                        @Override
                        public void onResult(CustomerListBean result) {
                            customerListBean = result;
                            ivService.setVisibility(CustomerServiceHelper.getAbilityStatus("GF002", result));
                        }
                    });

            //电量
            int carEnergy = carInfo.getCarEnergy();
            int carPower = carInfo.getCarPower();

            int width;
            // Power is capped at 100 so the bar never exceeds its 54dp full width. The width is
            // 54dp in px times power divided by 100 in integer math: with 162 px and power 60, 162
            // * 60 / 100 = 97 px.
            if (carPower > 100) {
                carPower = 100;
            }
            // Only carEnergy 1 selects the electric icon, bar and label. Every other value is
            // treated as a fuel car.
            if (carEnergy == 1) {
                tvCarEnergy.setImageResource(R.drawable.using_car_energy_1);
                ViewGroup.LayoutParams layoutParams = mIvCharge.getLayoutParams();
                width = (DisplayUtils.dpToPxInt(54) * carPower) / 100;
                layoutParams.width = width;
                mIvCharge.setLayoutParams(layoutParams);
                mIvCharge.setBackgroundResource(R.drawable.img_energy_elec);
                energyType = "新能源车";
            } else {
                tvCarEnergy.setImageResource(R.drawable.img_icon_type_gas);
                ViewGroup.LayoutParams layoutParams = mIvCharge.getLayoutParams();

                width = (DisplayUtils.dpToPxInt(54) * carPower) / 100;
                layoutParams.width = width;
                mIvCharge.setLayoutParams(layoutParams);
                //加油
                mIvCharge.setBackgroundResource(R.drawable.img_energy_gas);
                energyType = "油车";
            }

            // The mileage text and remainMileage are updated only when the server sends a
            // non-empty value, so an earlier value survives an empty refresh.
            String remainMileageDes = carInfo.getRemainMileageDes();
            if (!TextUtils.isEmpty(remainMileageDes)) {

                tvRange.setText(remainMileageDes);
                remainMileage = remainMileageDes;
            }

            String carTypeBrand = carInfo.getCarTypeBrand();
            String carTypeSeries = carInfo.getCarTypeSeries();
            //座位数
            String carSeats = carInfo.getCarSeats();
            // The name is built as brand + series + " · " + seats + the seat suffix, and it is set
            // only when the series is non-empty. carTypeName leaves out the seats.
            if (!TextUtils.isEmpty(carTypeSeries)) {
                String carNameText = carTypeBrand
                        + carTypeSeries + " · " + carSeats + getString(R.string.seat_text);
                tvCarName.setText(carNameText);
                carTypeName = carTypeBrand + carTypeSeries;
            }
            String plateNum = carInfo.getPlateNum();

            // Splits the plate after its first character: "A12345" puts "A" in the title view and
            // "12345" in the number view.
            if (!TextUtils.isEmpty(plateNum) && plateNum.length() > 0) {
                String substring1 = plateNum.substring(0, 1);
                String substring2 = plateNum.substring(1);

                tvPlateNumberTitle.setText(substring1);
                tvPlateNumber.setText(substring2);
            }

            String carImg = carInfo.getCarImg();
            if (!TextUtils.isEmpty(carImg)) {
                GlideUtils.loadImage(this, carImg, ivCar);
            }
            carId = carInfo.getCarId();
            carBrand = carInfo.getCarTypeBrand();

            //运营商名称
            if (carInfo.getSupplier() != null) {
                Supplier operator = carInfo.getSupplier();
                if (AppPrefs.isGcSwitch() && !TextUtils.isEmpty(operator.getLogoName())) {
                    ll_operator.setVisibility(View.VISIBLE);
                    tv_operator.setText(operator.getLogoName());
                    if (!TextUtils.isEmpty(operator.getLogoImage())) {
                        iv_operator.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(getActivity(), operator.getLogoImage(), iv_operator
                                , R.drawable.img_bitmap_homepage
                                , R.drawable.img_bitmap_homepage, true);
                    } else {
                        iv_operator.setVisibility(View.GONE);
                    }
                } else {
                    ll_operator.setVisibility(View.GONE);
                }
            } else {
                ll_operator.setVisibility(View.GONE);
            }
        }
        // The price shows as "¥" + amount + a trailing space. The reward row hides when the reward
        // is empty or exactly the string "0". Nothing here shows it again, so once hidden it stays
        // hidden across refreshes.
        PreAmountInfo preAmount = discountInfo.getPreAmount();
        if (preAmount != null) {
            if (!TextUtils.isEmpty(preAmount.getDisPreAmount())) {
                String price = "¥" + preAmount.getDisPreAmount() + " ";
                tvPrice.setText(price);
            }
            if (!TextUtils.isEmpty(preAmount.getPreContent())) {
                tv_desc.setText(preAmount.getPreContent());
            }
            if (!TextUtils.isEmpty(preAmount.getVirReward())) {
                String priceBack = "返" + "¥" + preAmount.getVirReward();
                tvPriceBack.setText(priceBack);
                returnRewardAmount = preAmount.getVirReward();
                if (preAmount.getVirReward().equals("0")) {
                    llDiscountRedLayout.setVisibility(View.GONE);
                }
            } else {
                llDiscountRedLayout.setVisibility(View.GONE);
            }
        }
        // Parking ids, names and positions are overwritten on every call, so later reports and
        // intents use the latest values.
        ParkingMapBean parkingMap = discountInfo.getParkingMap();

        if (parkingMap != null) {

            takeParkingId = parkingMap.getTakeParkingId();
            takeParkingName = parkingMap.getTakeParkingName();
            returnParkingId = parkingMap.getReturnParkingId();
            returnParkingName = parkingMap.getReturnParkingName();


            double takeParkingLat = parkingMap.getTakeParkingLat();
            double takeParkingLon = parkingMap.getTakeParkingLon();
            double returnParkingLat = parkingMap.getReturnParkingLat();
            double returnParkingLon = parkingMap.getReturnParkingLon();

            // The user's pickup point always comes from the launch bundle, not from the server
            // data.
            userTakeLatLng = new LatLng(takeLat, takeLon);
            takeParkingLatLng = new LatLng(takeParkingLat, takeParkingLon);
            returnParkingLatLng = new LatLng(returnParkingLat, returnParkingLon);

            if (!TextUtils.isEmpty(parkingMap.getNavDurationTime())) {
                timeUnit.setText(parkingMap.getNavDurationTime());
            }

            //路线规划只会加载一次
            if (isRouteFirst) {

                //取车点
                DiscountMarkerInfoBean takeMarkerInfoBean = new DiscountMarkerInfoBean();
                // Until updateRouteInfo clears isRouteFirst after all legs have reported, every
                // setData call repeats this block, adding markers and planning routes again. After
                // that, refreshes only re-render the timeline. The types "getParking" and
                // "backParking" select the icon and label in addParkingMarker.
                takeMarkerInfoBean.setLat(takeParkingLat);
                takeMarkerInfoBean.setLon(takeParkingLon);
                takeMarkerInfoBean.setParkingId(takeParkingId);
                takeMarkerInfoBean.setType("getParking");
                addParkingMarker(takeMarkerInfoBean);

                //还车点
                DiscountMarkerInfoBean backMarkerInfoBean = new DiscountMarkerInfoBean();
                backMarkerInfoBean.setLat(returnParkingLat);
                backMarkerInfoBean.setLon(returnParkingLon);
                backMarkerInfoBean.setParkingId(returnParkingId);
                backMarkerInfoBean.setType("backParking");
                addParkingMarker(backMarkerInfoBean);

                //接车点
                takeMarkerInfo = new DiscountMarkerInfoBean();
                // takeMarkerInfo gets no type here. The leg callback sets "get" and the distance
                // before calling addPointMarker, which skips markers that have no type.
                takeMarkerInfo.setLat(takeLat);
                takeMarkerInfo.setLon(takeLon);
                takeMarkerInfo.setName(takeAddressTitle);

                //取车段路线规划
                drawSegmentRoute(userTakeLatLng, takeParkingLatLng, "get");

                //中间路线规划
                drawTwoLegRoute(takeParkingLatLng, returnParkingLatLng);

                // With a return point, the back leg is planned and noReturnService becomes true
                // when its callback arrives. Without one it is set to true right away, so
                // updateRouteInfo waits only for the pickup and drive legs.
                if (returnLat > 0 && returnLon > 0) {
                    returnMarkerInfo = new DiscountMarkerInfoBean();
                    returnMarkerInfo.setLat(returnLat);
                    returnMarkerInfo.setLon(returnLon);
                    returnMarkerInfo.setName(returnAddressTitle);

                    LatLng userReturnLatLng = new LatLng(returnLat, returnLon);
                    //还车段路线规划
                    drawSegmentRoute(returnParkingLatLng, userReturnLatLng, "back");
                } else {

                    noReturnService = true;
                }
            } else {
                //刷新需要重新计算路线时间
                updateRouteInfo();
            }
        }
        //签约合同
        showContractLinks(discountInfo.getContractList());
    }

    @Override
    public void canNotUseDiscount(String message) {

        // Stops the periodic re-checks first so no further presenter call follows an invalid
        // offer. It then shows a toast, goes back after 1000 ms, and marks the button expired.
        // With discountValid false, a submit tap only records analytics.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        DialogUtil.ToastMessage(message);
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                onBack();
            }
        }, 1000);

        //按钮显示已过期
        urpTvSure.setText(getString(R.string.discount_place_order_time_out_text));
        urpTvSure.setBackgroundResource(R.drawable.bg_778690_corner);
        discountValid = false;
    }

    @Override
    public void confirmOrder(String payWay) {
        // Sends the drive seconds and meters from drawTwoLegRoute, the arrival time from
        // updateRouteInfo, the current credit choice and the contract name string. payWay is
        // passed through, and both callers here pass "1".
        presenter.createDiscountOrder(dispatchId, creditChoice, takeRouteSeconds, takeRouteDistance
                , "" + estimatedArrivalTime, ableList, payWay,
                contractNames);
    }

    public void setFollowAgreement(boolean followAgreement) {
        this.followAgreement = followAgreement;
        // Only restyles the button. The agreement itself is checked in onViewClicked.
        if (followAgreement) {
            urpTvSure.setBackground(ResourceUtils.getDrawable(R.drawable.button_select_green));
        } else {
            urpTvSure.setBackground(ResourceUtils.getDrawable(R.drawable.bg_b0bcc6_btn_2con_selected));
        }
    }

    public void getContractUrl(int contractId, String carId, String carIntro) {
        // Fetches the contract details on an IO thread and handles the result on the main thread.
        // On success it opens the contract file URL in WebActivity. Failures go to showError, and
        // the three-argument failure drops the data and delegates to the two-argument one.
        OrderApi.getContractInfo(contractId, carId, carIntro).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<ContractEntity>() {
                    @Override
                    public void onSuccess(ContractEntity result) {
                        if (result != null) {
                            Intent intent = new Intent(DiscountPlaceOrderActivity.this, WebActivity.class);
                            //url
                            intent.putExtra("url", result.getContract().getFileUrl());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    public final void showContractLinks(List<ContractListEntity> contractList) {
        // A null or empty list returns before mTvIntro or contractNames are touched, so their
        // earlier values stay.
        if (null == contractList || contractList.size() == 0) {
            return;
        }
        SpannableStringBuilder contractLinks = new SpannableStringBuilder();
        StringBuilder contractNames = new StringBuilder();
        contractLinks.append(ResourceUtils.getString(R.string.you_agree));
        // Null entries and blank names are skipped. Each name gets its own clickable span and is
        // appended straight after the previous one with no separator, so names "A" and "B" give
        // the agree prefix followed by "AB".
        for (final ContractListEntity contract : contractList) {
            if (null == contract) {
                continue;
            }
            String contractName = contract.getName();
            if (TextUtils.isEmpty(contractName)) {
                continue;
            }
            SpannableStringBuilder contractStr = new SpannableStringBuilder(
                    contractName);
            ClickableSpan contractSpan;
            contractSpan = new ClickableSpan() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    //合同Id
                    if (ThrottleGuard.shouldTrigger(view.getId())) {
                        int contractId = contract.getContractId();

                        getContractUrl(contractId, carId, carBrand);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ResourceUtils.getColor(R.color.nFF12252E));// 设置超链接文本颜色
                    ds.setUnderlineText(false);// 去掉下划线
                }
            };
            contractStr.setSpan(contractSpan, 0, contractName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // contractNames receives the spanned copy, but toString below keeps only its plain
            // text.
            contractNames.append(contractStr);
            contractLinks.append(contractStr);
        }
        this.contractNames = contractNames.toString();
        // LinkMovementMethod is required for taps to reach the ClickableSpan onClick. The
        // transparent highlight hides the press color.
        mTvIntro.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent));
        mTvIntro.setMovementMethod(LinkMovementMethod.getInstance());
        mTvIntro.setText(contractLinks);
    }

    @Override
    public void priceChangeRefresh(String message) {
        // Shows a single-button notice that cannot be cancelled. Confirming re-runs the presenter
        // check through refreshCarInfo before the dialog is dismissed.
        new DarkDialog.Builder(this)
                .setPositiveText(getString(R.string.know_2))
                .setShowNegative(false)
                .setSingleButton(true)
                .setCancelable(false)
                .setContent(message)
                .setDialogLayer(dialogLayer)
                .setTitle(getString(R.string.Warm_prompt))
                .setPositiveListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        refreshCarInfo();
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    public final void submitRouteData() {
        // Called from the drive callback, so totalRouteDistance holds only the legs that have
        // finished by then, and takeLegMeters is still 0 if the pickup leg has not reported.
        RentalEventReporter.getInstance().reportDiscountsPlaceOrderShow(
                randomCode, takeAddressTitle,
                returnAddressTitle, (int) totalRouteDistance, indexKey, takeParkingName
                , takeParkingId, takeLegMeters, ableList == 1, returnParkingName, returnParkingId);
    }

    /**
     * Set to true once the return leg reports, or when there is no return point. It is the third
     * gate flag in updateRouteInfo.
     */
    public boolean noReturnService = false;
    public float takeWalkDistance;
    public float takeRouteDistance;
    public float returnRouteDistance;
    public int takeLegMeters;


    public final void drawSegmentRoute(LatLng startLatLng, LatLng endLatLng, final String typeStr) {
        // Resets the running total that the walk, ride and drive callbacks all add to. If a walk
        // leg starts after the drive result arrives, the drive distance already added is lost
        // from the total.
        totalRouteDistance = 0;
        // A "back" leg passes 10 to the planner and every other type passes 0. The leg type also
        // picks the line color.
        int walkUpDownType = 0;
        if (TextUtils.equals(typeStr, "back")) {
            walkUpDownType = 10;
        }
        final WalkRoutePlanner walkPlanner = new WalkRoutePlanner(this, aMap, walkUpDownType);
        if (TextUtils.equals(typeStr, "get")) {
            walkPlanner.setLineColor(Color.parseColor("#6417FF"));
        } else {
            walkPlanner.setLineColor(Color.parseColor("#02D644"));
        }
        walkPlanner.searchRoute(startLatLng, endLatLng);

        walkPlanner.setInfoListener(new DistanceCallback() {
            @Override
            public void onDistance(float distance, float time) {

                //距离不小于500米改用骑行路线
                if (distance >= 500) {
                    // From 500 m on, the walk line is removed and the same leg is planned again as
                    // a ride through drawWalkingRoute. Nothing is recorded on this path; the ride
                    // callback fills the leg fields instead.
                    walkPlanner.clearOverlays();
                    drawWalkingRoute(startLatLng, endLatLng, typeStr);
                    return;
                }
                // Distances up to 1000 m show as whole meters, so 432.7 gives "432m". Longer ones
                // show in km with one decimal.
                String distanceStr;
                if (distance > 1000) {

                    DecimalFormat df = new DecimalFormat("0.0");
                    float d = distance / 1000;
                    distanceStr = df.format(d) + "km";
                } else {
                    distanceStr = (int) distance + "m";
                }
                // The "get" leg stores its time, distance and isWalkFinish, and the "back" leg
                // sets noReturnService. Both add to totalRouteDistance and place the point marker
                // before updateRouteInfo checks the gates.
                if (TextUtils.equals(typeStr, "get")) {
                    takeMarkerInfo.setDistance(distanceStr);
                    takeMarkerInfo.setType("get");

                    takeRouteMinutes = (int) time;
                    takeWalkDistance = distance;
                    totalRouteDistance += distance;
                    takeLegMeters = (int) distance;
                    isWalkFinish = true;
                    addPointMarker(takeMarkerInfo);
                } else if (TextUtils.equals(typeStr, "back")) {

                    returnMarkerInfo.setDistance(distanceStr);
                    totalRouteDistance += distance;
                    returnRouteMinutes = (int) time;
                    returnRouteDistance = distance;
                    returnMarkerInfo.setType("back");
                    noReturnService = true;
                    addPointMarker(returnMarkerInfo);
                }
                updateRouteInfo();
            }
        });
    }

    /**
     * Ride version of the leg planner, used for legs of 500 m or more. Its callback records the
     * same fields as the walk path but has no distance cutoff.
     */
    public final void drawWalkingRoute(LatLng startLatLng, LatLng endLatLng, final String typeStr) {
        int walkUpDownType = 0;
        if (TextUtils.equals(typeStr, "back")) {
            walkUpDownType = 10;
        }

        final RideRoutePlanner walkPlanner = new RideRoutePlanner(this, aMap, walkUpDownType);
        if (TextUtils.equals(typeStr, "get")) {
            walkPlanner.setLineColor(Color.parseColor("#6417FF"));
        } else {
            walkPlanner.setLineColor(Color.parseColor("#02D644"));
        }
        walkPlanner.searchRoute(startLatLng, endLatLng);
        walkPlanner.setInfoListener(new DistanceCallback() {
            @Override
            public void onDistance(float distance, float time) {

                String distanceStr;
                // 2360 m becomes 2.36 and formats as "2.4km".
                if (distance > 1000) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    float d = distance / 1000;
                    distanceStr = df.format(d) + "km";
                } else {
                    distanceStr = (int) distance + "m";

                }
                if (TextUtils.equals(typeStr, "get")) {
                    takeMarkerInfo.setDistance(distanceStr);
                    takeMarkerInfo.setType("get");

                    takeRouteMinutes = (int) time;
                    takeWalkDistance = distance;
                    totalRouteDistance += distance;
                    takeLegMeters = (int) distance;
                    isWalkFinish = true;
                    addPointMarker(takeMarkerInfo);
                } else if (TextUtils.equals(typeStr, "back")) {

                    returnMarkerInfo.setDistance(distanceStr);
                    totalRouteDistance += distance;
                    returnRouteMinutes = (int) time;
                    returnRouteDistance = distance;
                    returnMarkerInfo.setType("back");
                    noReturnService = true;
                    addPointMarker(returnMarkerInfo);
                }

                updateRouteInfo();

            }
        });
    }


    public final void drawTwoLegRoute(final LatLng start, final LatLng end) {

        DriveRoutePlanner driveRouter = new DriveRoutePlanner(this, aMap, 3);

        driveRouter.setStrategy(Color.parseColor("#3C464C"));
        driveRouter.searchRoute(start, end);
        driveRouter.setSummaryListener(new DriveSummaryListener() {
            @Override
            public void onSummary(float distance, float duration, LatLng startLatLng, LatLng endLatLng) {

                //秒
                takeRouteSeconds = (int) duration;
                takeRouteDistance = distance;
                totalRouteDistance += distance;
                isDriveFinish = true;
                updateRouteInfo();

                // The two straight segments, in the route's color and width, join the planned
                // route's own start to the pickup parking and its own end to the return parking.
                List<LatLng> latLngs = new ArrayList<>();
                latLngs.add(startLatLng);
                latLngs.add(start);

                aMap.addPolyline(new PolylineOptions()
                        .addAll(latLngs)
                        .width(DisplayUtils.dpToPxInt(5))
                        .color(Color.parseColor("#3C464C")));

                List<LatLng> latLngs2 = new ArrayList<LatLng>();
                latLngs2.add(endLatLng);
                latLngs2.add(end);

                aMap.addPolyline(new PolylineOptions()
                        .addAll(latLngs2)
                        .width(DisplayUtils.dpToPxInt(5))
                        .color(Color.parseColor("#3C464C")));


                //刷新
                refreshData();
                // Both calls run on every drive result. refreshData checks for an existing timer,
                // so only the first result starts it.
                submitRouteData();
            }
        });

    }


    /**
     * 定时刷新车辆信息
     */
    public final void refreshData() {
        // The timer starts only once. CountDownTimer delivers its first tick right after start and
        // then one every 300000 ms (5 min), over 360000000 ms (100 hours), which is at most about
        // 1200 refreshes. onFinish does nothing.
        if (refreshTimer == null) {
            //每五分钟刷新一次
            refreshTimer = new CountDownTimer(360000000L, 300000L) {
                @Override
                public void onTick(long l) {
                    refreshCarInfo();
                }

                @Override
                public void onFinish() {
                }
            };
            refreshTimer.start();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops ticks that would otherwise call the presenter after teardown.
        // CustomerServiceHelper.disposeAll is called before the base onDestroy.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // 释放客服资源
        CustomerServiceHelper.disposeAll();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics timer that the submit tap ends, so the measured span restarts each
        // time the page resumes.
        SensorsDataAPI.sharedInstance().trackTimerStart("discounts_place_order_click_event");
    }

    //重新获取车辆信息
    @Override
    public void refreshCarInfo() {
        // isAttached guards timer ticks and dialog callbacks that arrive after detach. Unlike the
        // first check, this one passes the drive leg seconds and meters.
        if (isAttached()) {
            presenter.checkDiscountUsable(dispatchId, takeRouteSeconds
                    , takeRouteDistance, ableList);
        }
    }

    /**
     * 接车点>>>还车点
     *
     * @param latLng
     * @return
     */
    public LatLngBounds buildRouteBounds(LatLng latLng) {
        // The bounds cover the user's pickup point and the given end point. takeMarkerInfo must
        // already exist, which the first setData with parking data ensures.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(takeMarkerInfo.getLat(), takeMarkerInfo.getLon()));
        builder.include(new LatLng(latLng.latitude, latLng.longitude));
        return builder.build();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    /**
     * Every leg callback and every later setData call this method. Nothing renders until the
     * pickup leg, the drive leg, and the return leg (or a missing return point) have all reported,
     * so the last callback to arrive draws the first render and clears isRouteFirst.
     */
    public final void updateRouteInfo() {

        if (isWalkFinish
                && isDriveFinish
                && noReturnService
        ) {
            //路线已加载，不再重新规划
            this.isRouteFirst = false;
            urpTvSure.setVisibility(View.VISIBLE);

            //1> 步
            if (takeMarkerInfo != null) {
                // The distance text was set by the leg callback. The icon switches to the bike at
                // 500 m, the same cutoff that chooses ride planning.
                String distance = takeMarkerInfo.getDistance();
                //距离大于500M显示骑行图标
                if (takeWalkDistance >= 500) {
                    img1.setImageResource(R.drawable.icon_bike_route);
                } else {
                    img1.setImageResource(R.drawable.icon_walk_route);
                }

                txt1.setText(distance + " " + takeRouteMinutes + "分钟");
            }

            String formatDistance;
            // A drive over 1000 m uses the ".0" pattern, so 12345 m gives "12.3km". Shorter drives
            // show whole meters.
            if (takeRouteDistance > 1000) {
                DecimalFormat df2 = new DecimalFormat(".0");
                float distanceKm = takeRouteDistance / 1000;
                formatDistance = df2.format(distanceKm) + "km";
            } else {
                formatDistance = (int) takeRouteDistance + "m";
            }
            //秒数换算成分钟，不足一分钟按一分钟计
            String formatSeconds;
            // Seconds round up to whole minutes: 125 s gives 125 % 60 = 5 > 0, so 2 + 1 = 3
            // minutes, while 120 s gives exactly 2.
            if (takeRouteSeconds % 60 > 0) {
                formatSeconds = takeRouteSeconds / 60 + 1 + "分钟";
            } else {
                formatSeconds = takeRouteSeconds / 60 + "分钟";
            }
            txt2.setText(formatDistance + " " + formatSeconds);

            //送达时间 = 当前时间 + 步行骑行时间 + 行车时间 + 偏好缓冲时间
            long currentTime = discountInfo.getCurrentTime();
            long takeTime = currentTime + takeRouteMinutes * 60 + takeRouteSeconds + discountInfo.getPreferBuffer() * 60;
            String start_date = TimeUtils.formatTime(takeTime);
            String arrivedTimeText = "约" + start_date + "送达";
            arrivedTime.setText(arrivedTimeText);
            //还车时间 = 送达时间 + 加时缓冲时间
            takeTime = takeTime + discountInfo.getExtraTime() * 60;
            // The stored and displayed value includes the extra buffer, so it is later than the
            // "about ... delivered" text by getExtraTime() minutes.
            estimatedArrivalTime = takeTime;
            start_date = TimeUtils.formatTime(takeTime);
            tvTime.setText(start_date);

            //3>步
            if (returnMarkerInfo != null) {
                String distance = returnMarkerInfo.getDistance();
                //距离大于500M显示骑行图标
                if (returnRouteDistance >= 500) {
                    img3.setImageResource(R.drawable.icon_bike_route);
                } else {
                    img3.setImageResource(R.drawable.icon_walk_route);
                }

                txt3.setText(distance + " " + returnRouteMinutes + "分钟");

                // The time bubble goes 49 dp left of ova3's on-screen x. The position is read at
                // call time, so it is only right once the layout has been measured.
                int[] loacations = new int[2];
                ova3.getLocationOnScreen(loacations);

                //将时间窗口移到此
                timeRl.setX(loacations[0] - DisplayUtils.dpToPxInt(49));
                timeRl.setVisibility(View.VISIBLE);
            } else {
                //设置布局比例
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 7);
                // Without a return point, the middle slot gets weight 7, the third slot and its
                // text are hidden, and ova4 takes the return-parking icon. The bubble then anchors
                // 80 dp left of ova4 and uses the right-pointing background.
                ovaRl2.setLayoutParams(layoutParams);

                ovaRl3.setVisibility(View.GONE);

                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 7);
                layoutParams2.topMargin = DisplayUtils.dpToPxInt(5);
                txtLl2.setLayoutParams(layoutParams2);

                txtLl3.setVisibility(View.GONE);

                //第四个和不能还车一样
                ova4.setBackgroundResource(R.drawable.icon_returnspot_shunlu);
                int[] loacations = new int[2];
                ova4.getLocationOnScreen(loacations);

                //将时间窗口移到此
                timeRl.setX(loacations[0] - DisplayUtils.dpToPxInt(80));
                timeRl.setBackgroundResource(R.drawable.img_pop_right);
                timeRl.setVisibility(View.VISIBLE);
            }

            LatLng endLatLng;
            // The camera end is the return point when it exists and the return parking otherwise.
            // The padding keeps the route between the top sixth and the middle of the screen: at
            // 2400 px height, top is 400 and bottom is 1200.
            if (returnLat > 0 && returnLon > 0) {
                endLatLng = new LatLng(returnLat, returnLon);
            } else {
                endLatLng = returnParkingLatLng;
            }

            int screenWidth = DisplayUtils.getScreenWidth();
            float screenHeight = DisplayUtils.getScreenHeight();

            LatLngBounds bounds = buildRouteBounds(endLatLng);
            aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, 0, 0,
                    (int) (screenHeight / 6), (int) (screenHeight * 0.5F)));
            // Sends coordinates as "longitude,latitude", or empty when missing, and the duration
            // as pickup minutes × 60 + drive seconds.
            if (!reported) {
                reported = true;
                RentalEventReporter.getInstance().reportDispatchNavPathLoaded(dispatchId, takeParkingId,
                        takeParkingLatLng != null ? (takeParkingLatLng.longitude + "," + takeParkingLatLng.latitude) : "",
                        returnParkingId,
                        returnParkingLatLng != null ? (returnParkingLatLng.longitude + "," + returnParkingLatLng.latitude) : "",
                        (int) totalRouteDistance, (takeRouteMinutes * 60 + takeRouteSeconds));
            }
        }
    }

    @Override
    public void setStep(OrderStateRespBean result) {
        // Opens the trip page for the created order, passing the order id and the source page id,
        // and finishes this page so back does not return to the order form.
        String orderId = result.getOrderId();
        Intent intent = new Intent(DiscountPlaceOrderActivity.this, LanlaViaActivity.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("fromPagerId", "002");
        startActivity(intent);
        this.finish();
    }

    @Override
    public void showCerticationDialog(final int flag, int orderType, OrderStateRespBean result, final String msg) {
        //证件审核未通过
        if (orderType == 1) {
            // The branches are checked in order: orderType 1 first, then flag 3, then
            // result.rapidCertification, then a default. Every positive button opens
            // CertificationActivityNew with request code 101, flag as "position", and the same
            // source page, parking and car extras. Every negative button only dismisses.
            ReportEvents.reportResubmitDialogShow();
            DarkDialog reAuthenticationDialog = new DarkDialog
                    .Builder(this)
                    .setPositiveText("重新提交")
                    .setNegativeText("我知道了")
                    .setShowNegative(true)
                    .setTitle("证件审核未通过")
                    .setContent(msg)
                    .setDialogLayer(dialogLayer)
                    .setPositiveListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog darkDialog) {

                            darkDialog.dismiss();

                            ReportEvents.reportPageView00257();
                            Intent intent2 = new Intent(DiscountPlaceOrderActivity.this, CertificationActivityNew.class);
                            intent2.putExtra("position", flag);
                            intent2.putExtra("frompageid", "002");
                            intent2.putExtra("parkingid", takeParkingId);
                            intent2.putExtra("carId", carId);
                            intent2.putExtra("needjisu", "02");
                            startActivityForResult(intent2, 101);
                        }
                    })
                    .setNegativeListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog darkDialog) {
                            darkDialog.dismiss();
                        }
                    })
                    .build();

            reAuthenticationDialog.show();
        } else if (flag == 3) {
            ReportEvents.reportPageView00258();
            // The content puts the count from AppPrefs.getRemitDepositNum between fixed text.
            DarkDialog od = new DarkDialog.Builder(this)
                    .setPositiveText("履约保证金")
                    .setNegativeText("暂不")
                    .setShowNegative(true)
                    .setTitle("用车就差一步")
                    .setContent("缴纳履约保证金·即可下单用车！芝麻信用" + AppPrefs.getRemitDepositNum()
                            + "分享免基础车型保证金哦！")
                    .setDialogLayer(dialogLayer)
                    .setPositiveListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog darkDialog) {

                            darkDialog.dismiss();
                            ReportEvents.reportPageView00259();
                            Intent intent2 = new Intent(DiscountPlaceOrderActivity.this, CertificationActivityNew.class);
                            intent2.putExtra("position", flag);
                            intent2.putExtra("frompageid", "002");
                            intent2.putExtra("parkingid", takeParkingId);
                            intent2.putExtra("carId", carId);
                            intent2.putExtra("needjisu", "02");
                            startActivityForResult(intent2, 101);
                        }
                    })
                    .setNegativeListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog darkDialog) {

                            darkDialog.dismiss();
                        }
                    })
                    .build();
            od.show();
        } else {
            // A null result skips the rapid dialog and falls through to the standard certification
            // dialog.
            if (result != null && result.rapidCertification) {
                ReportEvents.reportPageView00247();
                DarkDialog od = new DarkDialog.Builder(this)
                        .setPositiveText("极速认证")
                        .setNegativeText("暂不")
                        .setShowNegative(true)
                        .setTitle("需先完成认证·即可用车")
                        .setContent(Html.fromHtml("<body>\n" +
                                "\n" +
                                "<font color='#9A000000'>首次用车免驾驶证上传，先用车后补全</font>\n" +
                                "\n" +
                                "<font color='#02D644'>秒审核·不等待！</font>\n" +
                                "\n" +
                                "\n" +
                                "</body>"))
                        .setDialogLayer(dialogLayer)
                        .setPositiveListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog darkDialog) {

                                darkDialog.dismiss();
                                ReportEvents.reportPageView00248();
                                Intent intent2 = new Intent(DiscountPlaceOrderActivity.this, CertificationActivityNew.class);
                                intent2.putExtra("position", flag);
                                intent2.putExtra("frompageid", "002");
                                intent2.putExtra("parkingid", takeParkingId);
                                intent2.putExtra("carId", carId);
                                intent2.putExtra("needjisu", "02");
                                startActivityForResult(intent2, 101);
                            }
                        })
                        .setNegativeListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog darkDialog) {

                                darkDialog.dismiss();
                            }
                        })
                        .build();
                od.show();
            } else {
                ReportEvents.reportPageView00249();
                DarkDialog od = new DarkDialog.Builder(this)
                        .setPositiveText("去认证")
                        .setNegativeText("暂不")
                        .setShowNegative(true)
                        .setTitle("需先完成认证·即可用车")
                        .setContent(Html.fromHtml("<body>\n" +
                                "\n" +
                                "<font color='#9A000000'>需上传身份证+驾驶证完成用车资格认证</font>\n" +
                                "\n" +
                                "<font color='#02D644'>秒审核·不等待！</font>\n" +
                                "\n" +
                                "\n" +
                                "</body>"))
                        .setDialogLayer(dialogLayer)
                        .setPositiveListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog darkDialog) {

                                darkDialog.dismiss();
                                ReportEvents.reportPageView00250();
                                Intent intent2 = new Intent(DiscountPlaceOrderActivity.this, CertificationActivityNew.class);
                                intent2.putExtra("position", flag);
                                intent2.putExtra("frompageid", "002");
                                intent2.putExtra("parkingid", takeParkingId);
                                intent2.putExtra("carId", carId);
                                intent2.putExtra("needjisu", "02");
                                startActivityForResult(intent2, 101);
                            }
                        })
                        .setNegativeListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog darkDialog) {

                                darkDialog.dismiss();
                            }
                        })
                        .build();
                od.show();
            }
        }
    }

    @Override
    public void showCreditScore(String alertMsg) {
        View view = null;

        view = LayoutInflater.from(DiscountPlaceOrderActivity.this).inflate(R.layout.dialog_content_view, null);

        final RelativeLayout rlSelectTips = (RelativeLayout) view.findViewById(R.id.rl_selectTips);
        final ImageView img_select = (ImageView) view.findViewById(R.id.img_select);
        final TypefaceTextView tvTextScoreTips = (TypefaceTextView) view.findViewById(R.id.tv_textScoreTips);
        // A null or empty message becomes empty text.
        tvTextScoreTips.setText(TextUtils.isEmpty(alertMsg) ? "" : alertMsg);

        // 标签存整数，点击时按整数读取
        rlSelectTips.setTag(Integer.valueOf(creditChoice));
        rlSelectTips.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The tag holds the current choice as an Integer, and each tap flips the tag,
                // creditChoice and the checkbox image together. Integer.valueOf(creditChoice)
                // above relies on creditChoice staying numeric, which the "0" and "1" assignments
                // here keep.
                if (((Integer) (rlSelectTips.getTag())).intValue() == 0) {
                    rlSelectTips.setTag(Integer.valueOf(1));
                    creditChoice = "1";
                    img_select.setImageResource(R.drawable.img_checkbox2_select);
                } else {
                    rlSelectTips.setTag(Integer.valueOf(0));
                    creditChoice = "0";
                    img_select.setImageResource(R.drawable.img_checkbox2);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        int top = (int) (ResourceUtils.getDimension(R.dimen.dimen_29_dip));

        DarkDialog dialog = new DarkDialog.Builder(this)
                .setTitle(getString(R.string.Warm_prompt))
                .setPositiveText(getString(R.string.cancel_order_continue))
                .setNegativeText(getString(R.string.cancel))
                .setShowNegative(true)
                .setContentView(view)
                .setContentTopMargin(top)
                .setPositiveListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog darkDialog) {

                        // Continuing sends the creditChoice that the checkbox in the dialog
                        // shows.
                        confirmOrder("1");
                        darkDialog.dismiss();
                    }
                })
                .setNegativeListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build();

        dialog.show();
    }

    @Override
    public void showDialogBg() {
        // Shows the shared dim layer that the dialogs on this page are attached to.
        dialogLayer.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Returns true for every marker, so the map treats each click as handled and its default
        // marker reaction does not run.
        return true;
    }

    /**
     * 添加带缩放和透明度动画的标记
     *
     * @param markerInfoBean 标记关联的数据
     * @param animType       是否选中
     * @return 添加的标记，地图或参数为空时返回null
     */
    public final Marker addAnimatedMarker(MarkerOptions markerOptions, DiscountMarkerInfoBean
            markerInfoBean, boolean animType) {
        // Returns null without adding anything when the map or the options are null.
        // addParkingMarker ignores the return value, and addSelectedParkingMarker stores it even
        // when it is null.
        if (aMap == null || markerOptions == null) {
            return null;
        }
        Marker marker = aMap.addMarker(markerOptions);
        // Animation failures are caught so the marker still gets its data object below.
        try {
            //创建一组动画集合
            animationSet = new AnimationSet(false);
            // Scales x from 0.2 to 1 with y fixed at 1, while alpha goes from 0 to 1. Both run
            // over MARKER_START_ANIMATION_DURATION (350 ms) with deceleration.
            ScaleAnimation scaleAnimation = new ScaleAnimation(

                    //x,y
                    0.2f, 1f, 1, 1);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);

            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(scaleAnimation);
            animationSet.setDuration(MARKER_START_ANIMATION_DURATION);
            // 减速插值
            animationSet.setInterpolator(new DecelerateInterpolator());
            //设置动画
            marker.setAnimation(animationSet);
            //开始动画
            marker.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // setObject attaches the bean so a Marker can be mapped back to its parking data, and
        // animType becomes the bean's select flag.
        markerInfoBean.setSelect(animType);
        marker.setObject(markerInfoBean);

        return marker;
    }

    /**
     * 添加取车点或还车点标记
     */
    public final void addParkingMarker(DiscountMarkerInfoBean poiInfo) {
        // The icon and label are chosen by type; an empty or unknown type leaves the layout's
        // defaults. fromView turns the view into a bitmap as it is at that moment, so the view
        // must be fully set up before the call.
        View view = getLayoutInflater().inflate(R.layout.discount_place_order_parking, null);
        ImageView img_point = (ImageView) view.findViewById(R.id.img_point);
        TextView tv_pointName = (TextView) view.findViewById(R.id.tv_pointName);

        String type = poiInfo.getType();
        double lat = poiInfo.getLat();
        double lon = poiInfo.getLon();

        if (!TextUtils.isEmpty(type)) {
            if (type.equals("getParking")) {

                img_point.setBackgroundResource(R.drawable.icon_pickspot_shunlu);
                tv_pointName.setText("取车点");
            } else if (type.equals("backParking")) {

                img_point.setBackgroundResource(R.drawable.icon_returnspot_shunlu);
                tv_pointName.setText("还车点");
            }
        }

        LatLng latLng = new LatLng(lat, lon);

        MarkerOptions markerOptions = new MarkerOptions();

        markerOptions.position(latLng)
                    .anchor(0.89f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .zIndex(12.0f);

        addAnimatedMarker(markerOptions, poiInfo, false);
    }

    /**
     * 添加选中状态的停车点标记
     */
    public final void addSelectedParkingMarker(DiscountMarkerInfoBean poiInfo) {
        // The selected variant uses a different layout and anchor, and the marker it adds becomes
        // selectedMarker.
        View view = getLayoutInflater().inflate(R.layout.discount_place_order_parking_select, null);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);

        String type = poiInfo.getType();

        if (!TextUtils.isEmpty(type)) {
            if (type.equals("getParking")) {
                iv_icon.setImageResource(R.drawable.img_num_p_select);
            } else if (type.equals("backParking")) {
                iv_icon.setImageResource(R.drawable.icon_num_p_arrived);
            }
        }

        double lat = poiInfo.getLat();
        double lon = poiInfo.getLon();
        LatLng latLng = new LatLng(lat, lon);

        MarkerOptions markerOptions = new MarkerOptions();

        markerOptions.position(latLng)
                    .anchor(0.075f, 0.93f)
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .zIndex(12.0f);

        selectedMarker = addAnimatedMarker(markerOptions, poiInfo, true);
    }

    /**
     * @param poiInfo 接车点或还车点数据
     */
    public final void addPointMarker(DiscountMarkerInfoBean poiInfo) {
        // Null info is ignored. Markers are added only when the type is non-empty, with no
        // animation and no data object attached.
        if (poiInfo == null) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.discount_place_order_layout_point, null);
        ImageView img_point = (ImageView) view.findViewById(R.id.img_point);
        TextView tv_pointName = (TypefaceTextView) view.findViewById(R.id.tv_pointName);

        String type = poiInfo.getType();
        String name = poiInfo.getName();

        double lat = poiInfo.getLat();
        double lon = poiInfo.getLon();

        if (!TextUtils.isEmpty(type)) {
            if (type.equals("get")) {
                //取车地图显示
                img_point.setBackgroundResource(R.drawable.icon_startspot_shunlu);
            } else if (type.equals("back")) {
                //还车地图显示
                img_point.setBackgroundResource(R.drawable.icon_endspot_shunlu);
            }
            if (!TextUtils.isEmpty(name)) {
                tv_pointName.setText(name);
            }

            LatLng latLng = new LatLng(lat, lon);
            MarkerOptions markerOptions = new MarkerOptions();

            markerOptions.position(latLng)
                        .anchor(0.2f, 0.4f)
                        .icon(BitmapDescriptorFactory.fromView(view))
                        .zIndex(12.0f);

            aMap.addMarker(markerOptions);
        }
    }

    public Marker selectedMarker = null;
    public Marker lastSelectedMarker = null;


    public final void initPopupHelper() {
        // Routes controller events to this page: the place-order state shows the credit dialog, an
        // order failure shows the price-change dialog, and state updates show the certification
        // dialogs. The remaining two callbacks do nothing.
        popupHelper = new OrderDialogController(this,
                12, dialogLayer, false);
        popupHelper.setOrderActionListener(new OrderDialogController.OrderActionListener() {
            @Override
            public void onPlaceOrderStateChanged(String message, boolean pScoreChoice) {
                showCreditScore(message);
            }

            @Override
            public void onOrderFailed(String message) {
                priceChangeRefresh(message);
            }

            @Override
            public void onOrderStateUpdated(int flag, int orderType, OrderStateRespBean
                    result, String alertMsg) {
                showCerticationDialog(flag, orderType, result, alertMsg);
            }

            @Override
            public void onSolteRiaConfirmed(int flag, int orderType, SolteRiaConfirmResult
                    result, String confirmCode) {
            }

            @Override
            public void onExtraResult(String scene, Object payload) {

            }
        });
    }

    //路线规划状态
    public boolean isRouteFirst = true;
    /**
     * Point marker data. takeMarkerInfo is created on the first load; returnMarkerInfo is created
     * only when a return point exists and stays null otherwise, which is how updateRouteInfo
     * chooses the three-slot or two-slot layout.
     */
    public DiscountMarkerInfoBean takeMarkerInfo;
    public DiscountMarkerInfoBean returnMarkerInfo;

    //点击事件
    @OnClick({R.id.img_back, R.id.tv_Intro, R.id.urp_tv_sure, R.id.iv_service, R.id.imgArgee})
    public void onViewClicked(View view) {
        // tv_Intro and imgArgee reach the default case: contract taps are handled by the spans and
        // agreement changes by the checked listener.
        switch (view.getId()) {
            //客服
            case R.id.iv_service:
                // Repeated taps are throttled per view id.
                if (!ThrottleGuard.shouldTrigger(view.getId())) {
                    return;
                }
                CustomerListBean result = customerListBean;
                // The query string carries the scene and the car id, which is empty until car info
                // has loaded.
                CustomerServiceHelper.showCustomerService(this, "GF002",
                        result, "?itemUseScenes=QUESTION_SCENE_CONFIRM&carId=" +
                                ((discountInfo != null && discountInfo.getCarInfo() != null)
                                        ? discountInfo.getCarInfo().getCarId() : ""));
                break;
            case R.id.urp_tv_sure:
                // Submits only while the offer is valid and the agreement is checked. The
                // analytics timer end and the click report run on every tap regardless.
                if (discountValid) {
                    if (!followAgreement) {
                        showToast("请勾选协议");
                    } else {
                        confirmOrder("1");
                    }
                }
                String carId = (discountInfo != null && discountInfo.getCarInfo() != null)
                        ? discountInfo.getCarInfo().getCarId() : "";
                SensorsDataAPI.sharedInstance().trackTimerEnd("discounts_place_order_click_event", null);
                RentalEventReporter.getInstance().reportDiscountsPlaceOrderClick(carId);
                break;
            case R.id.img_back:
                // Reports whether the offer was still valid at the moment the user left.
                String status = discountValid ? "生效中" : "已失效";
                carId = (discountInfo != null && discountInfo.getCarInfo() != null)
                        ? discountInfo.getCarInfo().getCarId() : "";
                RentalEventReporter.getInstance().reportDiscountsBackClick(carId, status);
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Cleared only by canNotUseDiscount and never set back to true in this class.
     */
    public boolean discountValid = true;
    public boolean followAgreement = false;

    /**
     * Sum of the leg meters added by the planner callbacks. Every drawSegmentRoute call resets it
     * first.
     */
    public float totalRouteDistance = 0.0F;

    public DiscountInfoBean discountInfo;
    /**
     * Values captured in setData: the energy type label, the brand-and-series name without seats,
     * and the remaining mileage text. The reward amount stays "0" until a reward string arrives.
     */
    public String energyType = "";
    public String carTypeName = "";
    public String remainMileage = "";
    public String returnRewardAmount = "0";

}
