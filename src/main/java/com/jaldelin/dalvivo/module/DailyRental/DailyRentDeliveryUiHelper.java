/*
 * Runs the daily-rent delivery screen, from booking until the car is handed over, using the order
 * state held in a shared DailyRentModel. From that state it draws map markers, driving and walking
 * routes, status text, the car card and dialogs. updateDeliverState is the hub: onStart, the
 * contract's setCarDeliverState, the location button and the walking-distance callback in
 * onParkingData all run it. It branches on the dynamic info's checkLate flag and booking-form
 * status and writes the isCheckLate, isWaitDeliver and isDelivering flags, which the cancel
 * dialog, the call action and analytics read later. Route planners report back asynchronously
 * through listeners that rewrite the status text.
 */
package com.jaldelin.dalvivo.module.DailyRental;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MapItem;
import com.jaldelin.dalvivo.module.DailyRental.activity.DailyRentDeliveryActivity;
import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeInfo;
import com.jaldelin.dalvivo.module.DailyRental.model.DailyRentDynamicInfo;
import com.jaldelin.dalvivo.module.DailyRental.model.DailyRentModel;
import com.jaldelin.dalvivo.module.home.helper.BaseHelper;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.parking.model.CenterPosition;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.lanlavia.model.CarInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.CarPosition;
import com.jaldelin.dalvivo.module.lanlavia.view.BottomMapSelectDialog;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.usercenter.UserCenterFragment;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.route.DriveRoutePlanner;
import app.route.WalkRoutePlanner;
import app.map.route.DistanceCallback;
import app.certification2.ReportEvents;

import app.common.AppPrefs;
import app.common.CustomTypefaceSpan;
import app.common.DisplayUtils;
import app.common.MapAppFinder;
import app.common.TimeUtils;
import app.common.TypefaceHolder;

import trail.CarTrailAnimator;
import home.ConfigManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts at once as the activity's delivery listener, the map's info-window adapter and marker-click
 * listener, and the screen's analytics tracker. Its fields are bound from the parent view passed
 * to the constructor.
 */
public class DailyRentDeliveryUiHelper extends BaseHelper implements DailyRentDeliveryContract.DeliveryListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, ScreenAutoTracker {
    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.fl_center)
    public FrameLayout flCenter;
    public boolean isMapReady;
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    public UserCenterFragment userCenterFragment;
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;
    public DarkDialog cancelDialog;
    public DailyRentDeliveryActivity activity;
    public DailyRentModel model;
    @BindView(R.id.rl_CarEnergyState)
    public RelativeLayout rl_CarEnergyState;
    @BindView(R.id.iv_location_icon)
    public ImageView ivLocationIcon;
    @BindView(R.id.tv_CarType)
    public TypefaceTextView tv_CarType;
    @BindView(R.id.tv_CarTypeInfo)
    public TypefaceTextView tv_CarTypeInfo;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_DeliverStatusDesc)
    public TextView tv_DeliverStatusDesc;
    /**
     * True when the dynamic info's checkLate value is 0. It decides between the delay-warning and
     * plain delivering texts, and is sent to analytics as its inverse (1 when checkLate is
     * nonzero).
     */
    public boolean isCheckLate;
    /**
     * Set to true only in the waiting branch of updateDeliverState. It chooses which cancel and
     * navigation analytics events fire.
     */
    public boolean isWaitDeliver;
    /**
     * Read by getTrackProperties to pick the page name reported to analytics.
     */
    public boolean isDelivering;
    public BottomMapSelectDialog mapSelectDialog;
    /**
     * Driving-route planner, created anew on each startDrivingRoute call. Its duration listener
     * feeds the estimated arrival time into the status text.
     */
    public DriveRoutePlanner routeHelper;
    /**
     * Walking-route planner used only to measure the user's distance to the parking spot. Its
     * overlays are cleared as soon as the distance arrives.
     */
    public WalkRoutePlanner routeDistanceHelper;

    @BindView(R.id.iv_car_photo)
    public ImageView mIvCarPhoto;
    @BindView(R.id.iv_energy)
    public ImageView mIvEnergy;
    @BindView(R.id.tv_parking_name)
    public TypefaceTextView mTvParkingName;
    @BindView(R.id.tv_car_number)
    public TextView mTvCarNumber;
    @BindView(R.id.tv_mile)
    public TextView mTvMile;
    @BindView(R.id.main_function_location)
    public LinearLayout mainFunctionLocation;
    public MaterialDialog callDialog;
    /**
     * Both fence flags start false and are only ever set to true, in onParkingData, when the
     * parking info carries at least one fence URL.
     */
    public boolean hasElectronicFence = false;
    public boolean hasFenceData = false;
    public CarTrailAnimator carTrailAnimator;
    public int refreshInterval = 10 * 60;
    /**
     * Formatted walking distance. It stays empty until the walking-route callback fills it and is
     * attached to the waiting-state analytics event.
     */
    public String distanceText = "";
    /**
     * Disposed in onCreate if it is still active.
     */
    public Disposable disposable = null;
    /**
     * City code taken from the current location in updateDeliverState. It stays empty until a
     * location is known and is sent with the call-deliverer event.
     */
    public String cityCode = "";
    public LatLng lastLatLng;
    /**
     * One marker each for the car and the parking spot. The show methods remove the previous
     * marker first, so at most one of each is on the map.
     */
    public Marker carMarker;
    public Marker parkingMarker;
    /**
     * Read once at construction. When empty, the report entry is hidden and its click handler does
     * nothing.
     */
    public final String reportProblemUrl;

    @BindView(R.id.lin_fix)
    public LinearLayout lin_fix;

    /**
     * Field binding must come first, because setupStatusBar and initDrawer both use the bound
     * drawer layout. Marker clicks are routed here so that onMarkerClick can consume them.
     */
    public DailyRentDeliveryUiHelper(DailyRentDeliveryActivity activity, View parentView, AMap aMap, DailyRentModel model) {
        super(activity, aMap);
        this.activity = activity;
        this.model = model;
        ButterKnife.bind(this, parentView);
        aMap.setOnMarkerClickListener(this);
        setupStatusBar();
        initDrawer();
        reportProblemUrl = ConfigManager.getInstance().getReportProblemUrl();
        if (TextUtils.isEmpty(reportProblemUrl)){
            lin_fix.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the driving-route duration listener. totalTime is the server's current time and
     * consume is the route duration, so the time shown is their sum. For example, a current time T
     * and a reported duration D show T + D, either as a delay warning (status 0) or as a plain
     * delivering text (status 3).
     */
    private void updateDeliverStatus(boolean isCheckLate, long totalTime, long consume) {
        if (isCheckLate) {
            updateDeliverStatusText(0, totalTime + consume, totalTime);
        } else {
            updateDeliverStatusText(3, totalTime + consume, totalTime);
        }
    }

    /**
     * Clearing the reference lets the next showCancelOrderDialog build a fresh dialog. Hiding the
     * layer undoes the dim backdrop that showCancelOrderDialog made visible.
     */
    private void dismissDialogLayer(DialogInterface dialog) {
        cancelDialog = null;
        mDialogLayer.setVisibility(View.GONE);
    }

    /**
     * Asks the presenter to cancel by appointment id, then reports one analytics event. The
     * waiting event is sent when isWaitDeliver is set; otherwise the delivering event is sent with
     * 1 when checkLate was nonzero and 0 when it was zero.
     */
    private void confirmCancelOrder(DarkDialog dialog) {
        dialog.dismiss();
        activity.getPresenter().cancelOrder(model.getAppointmentId());
        if (isWaitDeliver) {
            ReportEvents.reportDalyRentWiteCancel();
        } else {
            ReportEvents.reportDalyRentDeliveringCancel(!isCheckLate ? 1 : 0);
        }
    }

    /**
     * Handler for the dialog's "continue" button. It only dismisses the dialog, so the order stays
     * as it is.
     */
    public static void dismissDialog(DarkDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Overlays of both planners are cleared before a new planner is made, so repeated refreshes do
     * not stack route lines on the map. The lambda captures the current nowTime and isCheckLate,
     * so later callbacks use the values of this call.
     */
    public void startDrivingRoute(LatLng start, LatLng end, long totalTime, long consume, boolean isCheckLate) {
        cancelRouteTasks();
        routeHelper = new DriveRoutePlanner(activity, map, 4);
        routeHelper.searchRoute(start, end);
        routeHelper.setDurationListener(time -> updateDeliverStatus(isCheckLate, totalTime, time));
    }

    /**
     * Builds bounds from the user's current location and the parking spot and animates the camera
     * over 300 ms. A third of the screen is padded on each side, so on a 1080 x 2340 screen the
     * padding is 360 px left and right and 780 px top and bottom. The one shown caller always
     * passes a non-null parking point.
     */
    public void zoomToFit(LatLng parkingLatLng) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        AMapLocation curLocation = LocationManager.getInstance().getCurLocation();
        if (curLocation != null) {
            builder.include(new LatLng(curLocation.getLatitude(), curLocation.getLongitude()));
        }
        if (parkingLatLng != null) {
            builder.include(parkingLatLng);
        }

        float width = DisplayUtils.getScreenWidth();
        float height = DisplayUtils.getScreenHeight();
        int wPadding = (int) (width / 3f);
        int hPadding = (int) (height / 3f);
        activity.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), wPadding, wPadding, hPadding, hPadding), 300, null);
    }

    /**
     * Draws a single marker with its info window disabled and a z-index of 12, the same as the car
     * marker.
     */
    public void showParkingMarker(LatLng latLng) {
        if (parkingMarker != null) {
            parkingMarker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions();

        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.marker_normal_car_trucks, null));
        markerOptions.icon(icon)
                .position(latLng)
                .infoWindowEnable(false)
                .anchor(0.5f, 0.5f)
                .zIndex(12);
        parkingMarker = map.addMarker(markerOptions);
    }

    /**
     * Picks the dialog text from checkLate, booking status, appointment type and whether a reserve
     * fee is present. A reserveFee of "0" or an empty one counts as no fee. For example, checkLate
     * 1, status 2 and fee "0" give delivering_cancel_warn filled with cancelCount. With no dynamic
     * info, or with checkLate 1 and a status other than 1, 2 or 3, the message stays empty.
     */
    public void showCancelOrderDialog() {
        mDialogLayer.setVisibility(View.VISIBLE);
        String message = "";
        DailyRentDynamicInfo dynamicInfo = model.getDailyRentDynamicInfo();
        boolean isShow = false;
        if (dynamicInfo != null) {
            String reserveFee = dynamicInfo.getReserveFee();
            String cancelCount = dynamicInfo.getCancelCount() + "";
            String tip = dynamicInfo.getComCouponInfo();
            String sysCancelCount = dynamicInfo.getSysCancelCount();
            boolean isNoFee = (TextUtils.isEmpty(reserveFee) || reserveFee.equals("0"));
            boolean isAppintCar = dynamicInfo.getAppointmentType() == 1;
            // In the checkLate-1 branch the fee only changes the text, and cancelCount is the
            // argument every variant shows. The other branch uses sysCancelCount and the coupon
            // tip instead.
            if (dynamicInfo.getCheckLate() == 1) {
                if (dynamicInfo.getBookingFormStatus() == 1 || dynamicInfo.getBookingFormStatus() == 2) {
                    if (isNoFee) {
                        message = String.format(getString(R.string.delivering_cancel_warn), cancelCount);
                    } else {
                        if (isAppintCar) {//预约取车不取配送费
                            message = String.format(getString(R.string.cencel_un_deliver_with_fee_new), cancelCount);
                        } else {
                            message = String.format(getString(R.string.cencel_un_deliver_with_fee), reserveFee, cancelCount);
                        }
                    }

                } else if (dynamicInfo.getBookingFormStatus() == 3) {
                    if (isNoFee) {
                        message = String.format(getString(R.string.delivering_cancel_warn), cancelCount);
                    } else {
                        message = String.format(getString(R.string.delivering_cancel_with_bookfee), cancelCount);
                    }
                }
            } else {
                if (isAppintCar) {
                    message = String.format(getString(R.string.deliver_delay_cancel_new), sysCancelCount, tip);
                } else {
                    if (isNoFee) {
                        message = String.format(getString(R.string.deliver_delay_cancel_no_bookfee), sysCancelCount, tip);
                    } else {
                        message = String.format(getString(R.string.deliver_delay_cancel_with_bookfee), sysCancelCount, reserveFee, tip);
                    }
                }
            }
        }
        // A new dialog is built on every call. It cannot be dismissed by tapping outside, and the
        // close icon stays hidden because isShow is never changed from false.
        cancelDialog = new DarkDialog.Builder(activity)
                .setTitle(getString(R.string.cancel_order_title))
                .setCancelable(false)
                .setPositiveText(getString(R.string.sure_cancel))
                .setNegativeText(getString(R.string.cancel_order_continue))
                .setShowNegative(true)
                .setContentGravity(1)
                .setContent(message)
                .setShowClose(isShow)
                .setOnDismissListener(dialog -> dismissDialogLayer(dialog))
                .setOnPositiveClickListener(dialog -> confirmCancelOrder(dialog))
                .setOnNegativeClickListener(dialog1 -> dismissDialog(dialog1))
                .build();
        if (cancelDialog != null && !cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }


    /**
     * Clears route lines for both planners. The planner objects are kept, so the listeners they
     * already have stay attached to them.
     */
    public void cancelRouteTasks() {
        if (routeHelper != null) {
            routeHelper.clearOverlays();
        }
        if (routeDistanceHelper != null) {
            routeDistanceHelper.clearOverlays();
        }
    }

    /**
     * Returns null, so all custom content comes from getInfoWindow.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Only markers titled "car", a title set by showCarMarker, get a window. That window is a
     * clickable view that starts the call-the-deliverer flow.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (marker == null) {
            return null;
        }
        if ("car".equals(marker.getTitle())) {
            View markerView = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.connect_deliver_window_view, null);
            markerView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    callDeliverer();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            return markerView;
        }
        return null;
    }


    /**
     * The analytics event fires before the number check, so a tap is counted even when no phone
     * number is known. The number is read again when the positive button is pressed, and
     * ACTION_DIAL only opens the dialer with the number filled in.
     */
    public void callDeliverer() {
        ReportEvents.reportDalyRentConnectDeliver(cityCode, !isCheckLate ? 1 : 0);
        if (model.getDailyRentDynamicInfo() == null || TextUtils.isEmpty(model.getDailyRentDynamicInfo().getSendTel())) {
            return;
        }
        DialogUtil.creatBaseNoTitleDialog(activity, model.getDailyRentDynamicInfo().getSendTel(), getString(R.string.call_str), getString(R.string.cancel))
                .getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + model.getDailyRentDynamicInfo().getSendTel()));
                startActivity(intent);
            }
        }).show();
    }

    public UserCenterFragment getUserCenterFragment() {
        return userCenterFragment;
    }

    /**
     * Also installs this object as the map's info-window adapter. The drawer starts locked closed,
     * so a swipe cannot open it, and only openDrawer opens it. It is unlocked while open so the
     * user can swipe it shut, and locked again once closed.
     */
    public void initDrawer() {
        map.setInfoWindowAdapter(this);
        if (userCenterFragment == null)
            userCenterFragment = new UserCenterFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_center, userCenterFragment).commit();
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Brings the drawer above the map and other children on every slide step, so it is
                // not drawn underneath them.
                mDrawerLayout.bringChildToFront(drawerView);
                mDrawerLayout.requestLayout();
            }

            @Override
            @SensorsDataInstrumented
            public void onDrawerOpened(@NonNull View drawerView) {
                super.onDrawerOpened(drawerView);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
            }

            @Override
            @SensorsDataInstrumented
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
            }
        });
    }

    /**
     * Returning true consumes the click, so the map's default marker-click handling does not run.
     * The car's info window is shown from showCarMarker instead.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }

    /**
     * Needs the parking centre point and returns without any analytics if it is missing. The
     * dialog is built once and then reused, so its order id and coordinates are those of the first
     * call. The navigation analytics event is sent whether the dialog or the "no map app" toast
     * was shown.
     */
    public void showMapSelectDialog() {
        CenterPosition centerPosition = null;
        ParkingDetailsInfoEntity parkingInfo = model.getParkingInfo();
        if (parkingInfo != null && parkingInfo.getCenterPosition() != null) {
            centerPosition = parkingInfo.getCenterPosition();
        }
        if (centerPosition == null) {
            return;
        }
        List<MapItem> list = MapAppFinder.getInstalledMapItems();

        if (list != null && list.size() != 0) {
            if (mapSelectDialog == null) {
                mapSelectDialog = new BottomMapSelectDialog.Builder(activity)
                        .setOrderId(model.getOrderId())
                        .setType(2)
                        .setShowAddress(true)
                        .setLatLng(new LatLng(centerPosition.getLatGCJ02(), centerPosition.getLngGCJ02()))
                        .setAddress(activity.getString(R.string.deliver_parking_address))
                        .setCancelable(false)
                        .build();
            }
            if (!activity.isFinishing()) {
                if (!mapSelectDialog.isShowing()) {
                    mapSelectDialog.show();
                }
            }
        } else {
            activity.showToast(getString(R.string.phone_no_map));
        }
        if (isWaitDeliver) {
            ReportEvents.reportDalyRentWiteNavigation();
        } else {
            ReportEvents.reportDalyRentDeliveringNavigation();
        }
    }

    /**
     * The page-view event is sent only when the drawer was actually closed beforehand.
     */
    public void openDrawer() {
        if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
            ReportEvents.reportPageView10601();
        }
    }

    public void closeDrawer(boolean anim) {
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT, anim);
        }
    }

    /**
     * The fragment is created in initDrawer during construction, so it is not null here.
     */
    public void refreshUserBalance() {
        getUserCenterFragment().reFreshUserBalance();
    }

    /**
     * Fills the car card before a specific car is assigned: it shows the type line and hides the
     * plate. Empty brand, seat or series values become "" so the joined text never shows the word
     * null.
     */
    public void showCarTypeInfo(CarTypeInfo carTypeInfo) {
        if (carTypeInfo != null) {
            String brand = carTypeInfo.getBrand();
            String seat = carTypeInfo.getSeat();
            String seriesName = carTypeInfo.getSeries();
            if (TextUtils.isEmpty(brand)) {
                brand = "";
            }
            if (TextUtils.isEmpty(seat)) {
                seat = "";
            }
            if (TextUtils.isEmpty(seriesName)) {
                seriesName = "";
            }
            tv_CarTypeInfo.setVisibility(View.VISIBLE);
            tv_CarTypeInfo.setText(seriesName + " · " + seat + getString(R.string.seat_text));
            mTvCarNumber.setVisibility(View.GONE);
            tv_CarType.setText(seriesName);
            if (!TextUtils.isEmpty(seriesName)) {
                // Series names longer than three characters use 38sp and shorter ones 52sp. For
                // example, a five-character name gets 38sp and a three-character name gets 52sp.
                // An empty name leaves the current size unchanged.
                if (seriesName.length() > 3) {
                    tv_CarType.setTextSize(38);
                } else {
                    tv_CarType.setTextSize(52);
                }
            }
            String formattedMileage = String.format(getString(R.string.endurance2), carTypeInfo.getStartMileage());
            // The span starts at index 2, so the string must be longer than 2. The spanned copy is
            // what gets set on the view.
            if (!TextUtils.isEmpty(formattedMileage) && formattedMileage.length() > 2) {
                Spannable spannableString = new SpannableString(formattedMileage);
                spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markPro), 2, formattedMileage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvMile.setText(spannableString);
            }
            GlideUtils.loadImage(activity, carTypeInfo.getImageUrlSlope(), mIvCarPhoto, R.drawable.img_placeholder_default, R.drawable.img_placeholder_default);
        }
    }

    /**
     * Turns the latest dynamic info into the screen state. Customer or service cancellations leave
     * for home first. Otherwise, for checkLate 1, status 1 or 2 shows the waiting view, 3 shows
     * the driving route, 5 opens the trip screen and 6 goes home. Any other checkLate value shows
     * the driving route unless the status is 5.
     */
    public void updateDeliverState() {
        DailyRentDynamicInfo dynamicInfo = model.getDailyRentDynamicInfo();
        if (dynamicInfo != null) {
            boolean isAppointCar = dynamicInfo.getAppointmentType() == 1;
            if (dynamicInfo.getCustomerCancel() == 1) {//用户取消
                activity.toHome("bundle_data", "custom_cancel_deliver");
                return;
            } else if (dynamicInfo.getCustomerCancel() == 2) {//客服取消
                activity.toHome("bundle_data", "car_sersive_cancel_deliver");
                return;
            }
            // isWaitDeliver is reset to false on every pass; only the waiting branch sets it back
            // to true.
            isCheckLate = dynamicInfo.getCheckLate() == 0;
            isWaitDeliver = false;
            LatLng carPosition = null;
            CarPosition orderCarPosition = dynamicInfo.getCarPosition();
            if (orderCarPosition != null) {
                carPosition = new LatLng(orderCarPosition.lat, orderCarPosition.lon);
            }
            LatLng parkingPosition = null;
            ParkingDetailsInfoEntity parkingInfo = model.getParkingInfo();
            if (parkingInfo != null && parkingInfo.getCenterPosition() != null) {
                parkingPosition = new LatLng(parkingInfo.getCenterPosition().getLatGCJ02(),
                        parkingInfo.getCenterPosition().getLngGCJ02());
            }
            LatLng myPosition = null;
            // The city code is refreshed only when a location fix exists; otherwise the previous
            // value is kept.
            AMapLocation curLocation = LocationManager.getInstance().getCurLocation();
            if (curLocation != null) {
                myPosition = new LatLng(curLocation.getLatitude(), curLocation.getLongitude());
                cityCode = curLocation.getCityCode();
            }
            if (dynamicInfo.getCheckLate() == 1) {
                if (dynamicInfo.getBookingFormStatus() == 1 || dynamicInfo.getBookingFormStatus() == 2) {
                    isWaitDeliver = true;
                    updateDeliverStatusText(1, dynamicInfo.getAppointTime(), dynamicInfo.getNowTime());
                    showCarTypeInfo(dynamicInfo.getCarTypeInfo());
                    ReportEvents.reportDalyRentWiteDeliver(distanceText);
                    if (myPosition != null && parkingPosition != null) {
                        // A straight-line distance of more than 5000 m only centres the map on the
                        // parking spot, because fitting both points would zoom too far out. At
                        // 5000 m or less the camera fits both the user and the parking spot.
                        if (AMapUtils.calculateLineDistance(myPosition, parkingPosition) > 5 * 1000) {
                            this.activity.changePositionAndZoom(parkingPosition.latitude, parkingPosition.longitude);
                            showParkingMarker(parkingPosition);
                        } else {
                            showParkingMarker(parkingPosition);
                            zoomToFit(parkingPosition);
                        }
                    }
                    isDelivering = false;
                } else if (dynamicInfo.getBookingFormStatus() == 3) {
                    if (carPosition != null && parkingPosition != null) {
                        // Passes nowTime and appointTime in the planner's totalTime and consume
                        // slots. The displayed arrival is built from nowTime plus the duration the
                        // planner reports.
                        startDrivingRoute(carPosition, parkingPosition, dynamicInfo.getNowTime(), dynamicInfo.getAppointTime(), isCheckLate);
                        showCarMarker(carPosition);
                        showParkingMarker(parkingPosition);
                    }
                    showCarInfo(dynamicInfo.getCarInfo());
                    ReportEvents.reportDalyRentDelivering(1);
                    isDelivering = true;
                } else if (dynamicInfo.getBookingFormStatus() == 5) {//完成预定
                    // Clears the stored appointment id before the handover screen opens and this
                    // activity finishes. An appointment-type order is passed on as is_daily_rent
                    // true with order_type 1.
                    AppPrefs.setBookAppointId("");
                    Intent intent = new Intent(activity, LanlaViaActivity.class);
                    intent.putExtra("orderid", dynamicInfo.getOrderId());
                    intent.putExtra("is_daily_rent", isAppointCar);
                    intent.putExtra("order_type", isAppointCar ? 1 : 0);
                    activity.startActivity(intent);
                    activity.finish();
                } else if (dynamicInfo.getBookingFormStatus() == 6) {//预定失败
                    activity.toHome("bundle_data", "\u9884\u5b9a\u5931\u8d25");
                }
            } else {
                // In this branch isWaitDeliver stays false and isDelivering keeps its earlier
                // value. The car card and the "delivering" analytics event with value 0 are shown
                // whenever the status is not 5.
                if (dynamicInfo.getBookingFormStatus() == 5) {//完成预定
                    AppPrefs.setBookAppointId("");
                    Intent intent = new Intent(activity, LanlaViaActivity.class);
                    intent.putExtra("orderid", dynamicInfo.getOrderId());
                    intent.putExtra("is_daily_rent", isAppointCar);
                    intent.putExtra("order_type", isAppointCar ? 1 : 0);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                if (carPosition != null && parkingPosition != null) {
                    startDrivingRoute(carPosition, parkingPosition, dynamicInfo.getNowTime(), dynamicInfo.getAppointTime(), isCheckLate);
                    showCarMarker(carPosition);
                    showParkingMarker(parkingPosition);
                }
                showCarInfo(dynamicInfo.getCarInfo());
                ReportEvents.reportDalyRentDelivering(0);
            }
        } else {
            // With no dynamic info yet, the map is centred on the user's own position.
            activity.changePositionAndZoom(LocationManager.getInstance().getAMapLat(), LocationManager.getInstance().getAMapLon());
        }
    }

    /**
     * Type 0 gets a white status bar with dark icons over the drawer; every other type gets a
     * black one. The scrim colour is the same in both cases.
     */
    public void setupStatusBar() {
        if (model.getType() == 0) {
            StatusBarUtil.setLightMode(activity);
            StatusBarUtil.setColorForDrawerLayout(activity, mDrawerLayout, Color.WHITE, 0);
        } else {
            StatusBarUtil.setColorForDrawerLayout(activity, mDrawerLayout, Color.BLACK, 0);
        }
        mDrawerLayout.setScrimColor(activity.getResources().getColor(R.color.nCCFFFFFF));
    }

    /**
     * Status 1 is the waiting text, 0 the delivering text with a delay warning, and 3 the plain
     * delivering text. Any other value leaves both views unchanged. In the waiting text the month
     * and day are shown only when ticketTime falls on a different day from currentTime; otherwise
     * only the time is shown.
     */
    public void updateDeliverStatusText(int deliveryStatus, long ticketTime, long currentTime) {
        String month = TimeUtils.formatMonthOfYear(ticketTime);
        String day = TimeUtils.formatDayOfMonth(ticketTime);
        String time = TimeUtils.formatHourMinuteSeconds(ticketTime);
        String ticketDay = TimeUtils.formatMonthDay(ticketTime);
        String currentDay = TimeUtils.formatMonthDay(currentTime);
        if (deliveryStatus == 1) {
            tvTitle.setText(getString(R.string.title_wait_deliver));
            String formattedText;
            if (!ticketDay.equals(currentDay)) {
                formattedText = String.format(getString(R.string.daily_rent_wait_deliver), month, day, time);
            } else {
                formattedText = String.format(getString(R.string.daily_rent_wait_deliver2), time);
            }
            tv_DeliverStatusDesc.setText(formattedText);
        } else if (deliveryStatus == 0) {
            tvTitle.setText(getString(R.string.title_is_delivering));
            String delayWarning = getString(R.string.deliver_delay_warn);
            String delayStatus = String.format(getString(R.string.deliver_is_delay), delayWarning, time);
            Spannable spannable = new SpannableString(delayStatus);
            // The warning style covers the first delayWarning.length() characters, so the
            // deliver_is_delay format must begin with the warning argument for the colour to land
            // on it. The normal style covers the rest.
            spannable.setSpan(new TextAppearanceSpan(activity, R.style.deliver_delay_nD61481), 0, delayWarning.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new TextAppearanceSpan(activity, R.style.deliver_text_normal), delayWarning.length(), delayStatus.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_DeliverStatusDesc.setText(spannable);
        } else if (deliveryStatus == 3) {
            tvTitle.setText(getString(R.string.title_is_delivering));
            String currentStatus = String.format(getString(R.string.daily_rent_is_delivering), time);
            tv_DeliverStatusDesc.setText(currentStatus);
        }
    }

    /**
     * Single entry point for the screen's buttons, dispatched by view id.
     */
    @OnClick({R.id.tv_navigation, R.id.iv_car_photo, R.id.main_function_location, R.id.rl_parking, R.id.rl_CancelOrder, R.id.lin_fix, R.id.iv_location_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_car_photo:
                if (model.getOrderInfo() == null) {
                    return;
                }
                // Opens the help page for the booked car type, appending carTypeId to the help
                // URL. It does nothing when there is no order info.
                activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", Constants.DRIVER_HELP + "?carTypeId=" + model.getOrderInfo().carTypeId));

                break;
            case R.id.tv_navigation:
                showMapSelectDialog();
                break;
            case R.id.rl_CancelOrder:
                showCancelOrderDialog();
                break;
            case R.id.main_function_location:
                // The location button re-runs the whole state refresh, which also moves the camera
                // and redraws the markers.
                updateDeliverState();
                break;
            case R.id.lin_fix:
                if (!TextUtils.isEmpty(reportProblemUrl)){
                    Intent mintent = new Intent(activity, WebActivity.class);
                    // A fixed feedbackSource query is appended to the configured report URL.
                    mintent.putExtra("url", reportProblemUrl + "?feedbackSource=CUSTOMERSERVICE_REPORT_TEMPLATE_E_I");
                    startActivity(mintent);
                }
                break;
            case R.id.rl_parking:
                ParkingDetailsInfoEntity parkingInfo = model.getParkingInfo();
                // Opens the parking detail page only when a parking id is present.
                if (parkingInfo != null && !TextUtils.isEmpty(parkingInfo.parkingId)) {
                    Intent intent1 = new Intent(activity, WebActivity.class);
                    intent1.putExtra("url", Constants.H5.PARKING_DETAIL + parkingInfo.parkingId);
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Contract callback; the presenter uses it to trigger a full refresh.
     */
    @Override
    public void setCarDeliverState() {
        updateDeliverState();
    }


    /**
     * Switches the card to the assigned car: it stores the car in the model, shows the plate and
     * energy row and hides the type line. Names longer than three characters get 38sp, as in
     * showCarTypeInfo.
     */
    @Override
    public void showCarInfo(CarInfo carInfo) {
        if (carInfo != null) {
            model.setCarInfo(carInfo);
            mTvCarNumber.setText(carInfo.plateNum);
            mTvCarNumber.setVisibility(View.VISIBLE);
            tv_CarTypeInfo.setVisibility(View.GONE);
            rl_CarEnergyState.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(carInfo.carTypeName)) {
                tv_CarType.setText(carInfo.carTypeName);
                if (carInfo.carTypeName.length() > 3) {
                    tv_CarType.setTextSize(38);
                } else {
                    tv_CarType.setTextSize(52);
                }
            }
            if (carInfo.energy == 1) {
                mIvEnergy.setBackgroundResource(R.drawable.img_energy_elec);
            } else {
                mIvEnergy.setBackgroundResource(R.drawable.img_energy_gas);
            }
            int progress = carInfo.battery;//进度
            // The energy bar width is 54dp scaled by the battery percentage. Multiplying before
            // dividing keeps integer precision: at a density of 3, 54dp is 162 px and 50% gives
            // 162 * 50 / 100 = 81 px.
            mIvEnergy.getLayoutParams().width = DisplayUtils.dpToPxInt(54) * progress / 100;
            String mileage = carInfo.remainMileage;
            if (!TextUtils.isEmpty(mileage)) {
                String formattedMileage = String.format(getString(R.string.about), mileage);
                // The span starts at index 1. As in showCarTypeInfo, the spanned copy is what
                // gets displayed.
                if (formattedMileage.length() > 1) {
                    Spannable spannableString = new SpannableString(formattedMileage);
                    spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markPro), 1, formattedMileage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvMile.setText(spannableString);
                }
            }
            // The car photo is loaded only while the activity reports itself attached.
            if (activity.isAttached())
                GlideUtils.loadImage(activity, carInfo.imageUrlSlope, mIvCarPhoto, R.drawable.img_placeholder_default, R.drawable.img_placeholder_default);
        }
    }


    /**
     * Stops work left from an earlier run before the screen starts: the pending subscription, the
     * car trail animation and all overlays drawn through MapDrawUtils.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (carTrailAnimator != null) {
            carTrailAnimator.stop();
        }
        MapDrawUtils.clearAllOverlays();
    }


    /**
     * Each time the screen starts, it redraws from whatever dynamic info the model currently
     * holds.
     */
    @Override
    public void onStart() {
        super.onStart();
        updateDeliverState();
    }

    /**
     * Runs when parking details arrive. It sets the fence flags, shows the parking name and starts
     * a walking-route search from the user to the parking spot, but only when both points are
     * known.
     */
    @Override
    public void onParkingData() {
        ParkingDetailsInfoEntity parkingInfo = model.getParkingInfo();
        if (parkingInfo == null) {
            return;
        }

        if (parkingInfo.electronicFenceUrl != null && parkingInfo.electronicFenceUrl.size() > 0) {
            hasElectronicFence = true;
            hasFenceData = true;
        }

        String parkingName = parkingInfo.parkingName;
        String address = parkingInfo.getParkingAddress();
        String description = parkingInfo.officialDesc;
        if (!TextUtils.isEmpty(description)) {

        }
        mTvParkingName.setText(parkingName);
        final LatLng myLatLng = LocationManager.getInstance().getCurLatLng();
        if (parkingInfo.getCenterPosition() != null && myLatLng != null) {
            final LatLng curLatLng = new LatLng(parkingInfo.getCenterPosition().getLatGCJ02(),
                    parkingInfo.getCenterPosition().getLngGCJ02());
            routeDistanceHelper = new WalkRoutePlanner(activity, map, 5);
            routeDistanceHelper.searchRoute(myLatLng, curLatLng);
            routeDistanceHelper.setInfoListener(new DistanceCallback() {
                @Override
                public void onDistance(float distance, float duration) {
                    // A distance of -1 falls back to the straight-line distance between the two
                    // points.
                    if (distance == -1){
                        distance = AMapUtils.calculateLineDistance(myLatLng, curLatLng);
                    }
                    String distanceTextInner = model.getDistance(distance);
                    distanceText = distanceTextInner;
                    // The walking route is used only for its distance, so its line is removed. The
                    // state refresh that follows sends the waiting analytics event again, now with
                    // distanceText filled in.
                    routeDistanceHelper.clearOverlays();
                    updateDeliverState();
                }
            });
        }
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * Page name for analytics: one name while delivering, another for the waiting state.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName(isDelivering ? "dd_clpsz" : "dd_ddps");
    }

    /**
     * Stops any previous trail animator before starting a new one at the car's position. The
     * marker is rotated -45 degrees and offset for its info window. The "car" title links it to
     * getInfoWindow; the window is shown only if the adapter returns a view, which it does for
     * that title.
     */
    public void showCarMarker(LatLng smoothMoveMarkerLatlng) {
        if (carMarker != null) {
            carMarker.remove();
        }
        if (carTrailAnimator != null) {
            carTrailAnimator.stop();
        }
        carTrailAnimator = new CarTrailAnimator(map, smoothMoveMarkerLatlng);
        carTrailAnimator.start();
        BitmapDescriptor carDescriptor = BitmapDescriptorFactory
                .fromView(LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.my_car_location, null));
        MarkerOptions carMarkerOptions = new MarkerOptions();
        carMarkerOptions.icon(carDescriptor)
                .position(smoothMoveMarkerLatlng)
                .rotateAngle(-45f)
                .infoWindowEnable(true)
                .setInfoWindowOffset((int) ResourceUtils.getDimension(R.dimen.dimen_70_dip), (int) ResourceUtils.getDimension(R.dimen.dimen_60_dip))
                .anchor(0.5f, 0.5f)
                .zIndex(12);
        carMarker = map.addMarker(carMarkerOptions);
        carMarker.setTitle("car");
        if (carMarker != null && getInfoWindow(carMarker) != null) {
            carMarker.showInfoWindow();
        }
    }
}
