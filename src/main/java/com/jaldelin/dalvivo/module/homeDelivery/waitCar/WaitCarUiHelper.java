/*
 * Runs the screen shown while an order's car is brought to the user's pickup point. It binds the
 * views, then redraws the bottom card, map markers, route and camera from the order bean each time
 * the presenter reports a change. updateChange is the central pass: it reads dataModel.getBean(),
 * sets widget visibility by delivery status, and rebuilds the map overlays after map.clear().
 * Marker titles set there and in updateDeliveryRoute decide which info window getInfoWindow draws.
 * Face checks run startFaceVerify, then onPreFinish, then onDetectFinish, then the upload, and
 * share canDetect and doorDialog across those callbacks. The find-car button chains its Lottie
 * animation and the tips bubble through the findCarAnimating and findCarAutoStart flags.
 */
package com.jaldelin.dalvivo.module.homeDelivery.waitCar;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MapItem;
import com.jaldelin.dalvivo.entity.Settlement;
import com.jaldelin.dalvivo.model.FaceBean;
import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeInfo;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.helper.BaseHelper;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.lanlavia.helper.CountdownDisplay;
import com.jaldelin.dalvivo.module.lanlavia.model.CarInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.CarPosition;
import com.jaldelin.dalvivo.module.lanlavia.view.BottomMapSelectDialog;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.useCar.model.EntranceModel;
import com.jaldelin.dalvivo.module.usercenter.UserCenterFragment;
import com.jaldelin.dalvivo.ui.view.MarqueeTextView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;

import app.common.AppPrefs;
import app.common.CarDoorController;
import app.common.CustomerServiceHelper;
import app.common.DisplayUtils;
import app.common.FaceVerifier;
import app.common.MapAppFinder;
import app.common.RentalEventReporter;
import app.common.SettlementListener;
import app.common.ThrottleGuard;
import ui.AppConfig;
import app.map.route.DriveSummaryListener;
import app.certification2.ReportEvents;
import app.map.ripple.MapRippleOverlay;
import app.route.DriveRoutePlanner;
import trail.CarTrailAnimator;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Acts as the UI callback for the presenter, as the AMap info-window adapter, and as both MegLive
 * callbacks, so the face SDK reports back to this same object.
 */
public class WaitCarUiHelper extends BaseHelper implements WaitCarContract.UiCallback, AMap.InfoWindowAdapter, PreCallback, DetectCallback {

    @BindView(R.id.ll_bottom)
    public LinearLayout mLlBottom;
    @BindView(R.id.tv_cancel_car)
    public View tvCancel;
    @BindView(R.id.queren_ll)
    public View qurenLl;
    @BindView(R.id.tv_state)
    public TextView stateTv;
    @BindView(R.id.tv_car_type)
    public TextView carTypeInfoTv;
    @BindView(R.id.tv_car_type_two)
    public TypefaceTextView carTypeTwo;
    @BindView(R.id.tv_time)
    public TextView time;
    @BindView(R.id.tv_car_name)
    public TextView mTvCarName;
    @BindView(R.id.tv_mile)
    public TextView mTvMile;
    @BindView(R.id.iv_charge)
    public ImageView ivCharge;
    @BindView(R.id.iv_car_out)
    public ImageView ivCar;
    @BindView(R.id.iv_car_phone)
    public ImageView mIvCarPhone;
    @BindView(R.id.tv_car_number)
    public TypefaceTextView mTvCarNumber;
    @BindView(R.id.tv_parking_name)
    public TypefaceTextView mTvParkingName;
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.banner_title)
    public TextView mFaceTxt;
    @BindView(R.id.lanlavia_face)
    public View face;
    @BindView(R.id.banner_retry)
    public TextView mFaceRetry;
    public MarqueeTextView marqueeText;
    @BindView(R.id.lottie_find_car)
    public LottieAnimationView mLottieFindCar;
    @BindView(R.id.lottie_find_car_circle)
    public LottieAnimationView lottieFindCarCircle;
    @BindView(R.id.ll_CarEnergyInfo)
    public View bottomTop;
    @BindView(R.id.iv_face_icon)
    public ImageView faceIcon;

    /**
     * Built once in initMapAndAnimation with the shared map; updateDeliveryRoute reuses it for
     * every route search.
     */
    public DriveRoutePlanner routePlanner;
    public WaitCarActivity activity;
    public WaitCarDataModel dataModel;
    public UserCenterFragment userCenterFragment;
    /**
     * Pickup-point marker; updateUserMarker removes the old one before adding a new one, so
     * repeated refreshes leave only one on the map.
     */
    public Marker userMarker;
    /**
     * Ripple drawn around the car. It is recreated on each updateChange for statuses "2", "3" and
     * "4", cancelled and cleared before replacement, restarted in onStart and cancelled in
     * onDestroy.
     */
    public MapRippleOverlay carTrackAnimator;
    /**
     * Trail drawn toward the pickup point for statuses "0" and "1"; stopped and removed before
     * each replacement and resumed in onStart.
     */
    public CarTrailAnimator routeAnimator;
    /**
     * Created lazily on the first updateChange and then kept, so later calls reuse the same
     * countdown object.
     */
    public CountdownDisplay countdownHelper;
    /**
     * Its title is switched between "car" and "car1" so that getInfoWindow picks the matching
     * window layout.
     */
    public Marker carMarker;
    public Marker operatorMarker;
    /**
     * Straight-line metres from the operator to the car, set in updateChange and read only when
     * getInfoWindow builds the "operatorLocation" window.
     */
    public float operatorDistance;
    /**
     * Driving distance in metres from the last route summary; getInfoWindow formats it for the
     * "car" window, so it must be set before showInfoWindow is called.
     */
    public float carDistance;
    public float extraDistance;

    /**
     * Non-cancelable progress dialog shown during face work. onDataLoaded dismisses it and sets it
     * to null, so the next showOpenDoorDialog builds a fresh one.
     */
    public MaterialDialog doorDialog;
    /**
     * Held only while shown; the dismiss listener hideCancelDialog clears it.
     */
    public DarkDialog cancelDialog;
    /**
     * Car position from the latest updateChange. It is reassigned only after updateDeliveryRoute
     * has already read it in the same pass.
     */
    public LatLng carLatLng;
    @BindView(R.id.ll_voice_find)
    public RelativeLayout llVoiceFind;

    /**
     * Title and subtitle of the tips bubble. Both are filled by updateChange from getFindCarTag
     * and keep their old values when the tag is neither 1 nor 2.
     */
    public String findCarTitle = "";
    public String findCarSubtitle = "";
    public MegLiveManager faceManager;
    /**
     * Created by onClosed for the current order; onCreate calls release on it if one exists.
     */
    public CarDoorController cancelHelper;
    /**
     * Built on the first showMapSelectDialog and reused afterwards, so its destination is the one
     * known at that first call.
     */
    public BottomMapSelectDialog mapSelectDialog;
    /**
     * Cleared when detection starts and set again in onDetectFinish, so a second onPreFinish
     * arriving before the first detection ends cannot start another one.
     */
    public boolean canDetect = true;
    /**
     * When true, a tap hides the current bubble first, and onFindCarTipsHidden brings the title
     * bubble back after an animation.
     */
    public boolean findCarAutoStart = false;
    /**
     * True from the find-car tap until the Lottie end listener or updateChange resets it; a tap
     * while it is true is ignored.
     */
    public boolean findCarAnimating = false;
    /**
     * Full-screen layer made visible while dialogs are open and hidden by their dismiss listeners.
     */
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;
    @BindView(R.id.bottom_ll)
    public View bottomLl;

    /**
     * Horizontal pivot for the tips bubble's scale animations, so the bubble grows and shrinks
     * from that x offset and from its top edge.
     */
    public float tipsPivotX = ResourceUtils.getDimension(R.dimen.dimen_105_dip);
    @BindView(R.id.rl_findCarTipsLayout)
    public RelativeLayout rlFindCarTipsLayout;
    @BindView(R.id.tv_findCarText)
    public TypefaceTextView tvFindCarText;

    /**
     * ButterKnife.bind must run first, because initStatusBar and initMapAndAnimation both touch
     * bound views such as mDrawerLayout and mLottieFindCar.
     */
    public WaitCarUiHelper(WaitCarActivity activity, View root, AMap aMap, WaitCarDataModel dataModel) {
        super(activity, aMap);
        this.activity = activity;
        this.dataModel = dataModel;
        ButterKnife.bind(this, root);
        initStatusBar();
        initMapAndAnimation();
    }

    /**
     * Light status-bar mode with a white bar tinted over the drawer layout; the drawer scrim uses
     * a semi-transparent white from resources.
     */
    public void initStatusBar() {
        StatusBarUtil.setLightMode(activity);
        StatusBarUtil.setColorForDrawerLayout(activity, mDrawerLayout, Color.WHITE, 0);
        mDrawerLayout.setScrimColor(activity.getResources().getColor(R.color.nCCFFFFFF));
    }

    /**
     * The adapter is registered before any marker calls showInfoWindow, so every window goes
     * through getInfoWindow here.
     */
    public final void initMapAndAnimation() {
        map.setInfoWindowAdapter(this);
        initDrawer();
        // The listener passed here ties the find-car Lottie to the rest of the screen: its start
        // launches the circle progress, and its end resets the flag, hides the bubble and restores
        // the 1.3x enlargement made on tap.
        mLottieFindCar.e(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                startCircleAnimation();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                findCarAnimating = false;
                onFindCarTipsHidden();
                mLottieFindCar.setScaleY(1);
                mLottieFindCar.setScaleX(1);
                lottieFindCarCircle.setScaleY(1);
                lottieFindCarCircle.setScaleX(1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        faceManager = MegLiveManager.getInstance();
        // The last argument is passed to the planner unchanged; its meaning lies in
        // DriveRoutePlanner.
        routePlanner = new DriveRoutePlanner(activity, map, 0);

    }

    /**
     * The fragment is created only once and then placed into fl_center. The drawer starts locked
     * closed, so edge swipes cannot open it; openDrawer opens it from code, and the listener below
     * unlocks it while open and relocks it once closed.
     */
    public final void initDrawer() {
        if (userCenterFragment == null) {
            userCenterFragment = new UserCenterFragment();
        }
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_center, userCenterFragment).commit();

        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Raising the drawer on every slide step and requesting layout keeps it drawn
                // above the map content while it moves.
                mDrawerLayout.bringChildToFront(drawerView);
                mDrawerLayout.requestLayout();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        });
    }

    /**
     * Returns silently when there is no bean or no user location. It shows a toast when no map app
     * is installed; otherwise it shows the map picker pointed at the pickup coordinates, with the
     * pickup address as the destination name.
     */
    public final void showMapSelectDialog() {

        SCSMBean scsmBean = dataModel.getBean();
        if (scsmBean == null) {
            return;
        }
        EntranceModel endPoiList = scsmBean.getUserLocation();
        if (endPoiList == null) {
            return;
        }
        List<MapItem> listMap = MapAppFinder.getInstalledMapItems();
        if (listMap == null || listMap.size() == 0) {
            activity.showToast(getString(R.string.phone_no_map));
            return;
        } else {
            if (mapSelectDialog == null) {
                mapSelectDialog = new BottomMapSelectDialog.Builder(activity)
                        .setTrackId(dataModel.getOrderId())
                        .setType(2)
                        .setShowNav(true)
                        .setLatLng(new LatLng(endPoiList.latitude, endPoiList.longitude))
                        .setDriving(false)
                        .setDestName(scsmBean.getTakeParkingAddress())
                        .setShowWalk(false)
                        .build();
            }
            // The finishing check keeps the dialog from being shown on an activity that is
            // closing, and the isShowing check prevents a second show.
            if (!activity.isFinishing() && !mapSelectDialog.isShowing()) {
                mapSelectDialog.show();
            }
        }
    }

    /**
     * License fetching goes over the network, so it is moved off the main thread; updateChange
     * calls this at the end of every refresh.
     */
    public final void registerLicenseInBackground() {
        AsyncTaskUtils.runOnBackgroundThread(this::registerLicense);
    }

    public final UserCenterFragment getUserCenterFragment() {
        return userCenterFragment;
    }

    /**
     * Opening is skipped when the drawer is already open, so the page-view event is reported once
     * per opening.
     */
    public void openDrawer() {
        if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
            ReportEvents.reportPageView10601();
        }
    }

    /**
     * Passes this object as the SDK callback, so success continues in onPreFinish. A failure
     * before that point shows a retry dialog with the returned message.
     */
    public final void startFaceVerify() {
        FaceVerifier.startLiveness(activity, this, new FaceVerifier.EmptyFaceCallback() {
            @Override
            public void onFailed2(int code, String msg, FaceBean faceBean) {
                showFaceErrorDialog(msg, 1);
            }
        });
    }

    /**
     * Dismisses the progress dialog only while the activity is attached. Setting the field to null
     * makes the next showOpenDoorDialog build a new dialog.
     */
    @Override
    public void onDataLoaded() {
        if (activity.isAttached()) {
            if (doorDialog != null && doorDialog.isShowing()) {
                doorDialog.dismiss();
                doorDialog = null;
            }
        }
    }

    /**
     * Depends on initDrawer having created the fragment, which the constructor ensures.
     */
    public void refreshUserBalance() {
        getUserCenterFragment().reFreshUserBalance();
    }

    /**
     * Does nothing without an order id. Otherwise it shows the dialog layer and hands the order to
     * a new CarDoorController. onToggled hides the layer, onSelected moves to the using-car screen
     * and finishes this one, and onFail passes the code and message to the presenter's orderError.
     */
    @Override
    public void onClosed() {
        if (dataModel != null && !TextUtils.isEmpty(dataModel.getOrderId())) {
            mDialogLayer.setVisibility(View.VISIBLE);
            cancelHelper = new CarDoorController(activity, dataModel.getOrderId(),
                    "", 1,
                    true, new SettlementListener() {

                @Override
                public void onSettled(int fromType, Settlement settlement) {

                }

                @Override
                public void onToggled(boolean isOpen) {
                    mDialogLayer.setVisibility(View.GONE);

                }

                @Override
                public void onSelected(int from) {
                    // The four extras match those set in updateChange's default branch, so both
                    // paths open the using-car screen the same way.
                    AppPrefs.setUsingCarHealth(false);
                    Intent intent = new Intent(activity, UsingCarActivityNew.class);
                    intent.putExtra("orderid", dataModel.getOrderId());
                    intent.putExtra("bundle_data", true);
                    intent.putExtra("order_type", 1);
                    intent.putExtra("scsm_enter", 1);
                    startActivity2(intent);
                    activity.finish();
                }

                @Override
                public void onFail(int code, String msg) {
                    activity.getPresenter().orderError(code, msg);
                }
            });
        }
    }

    /**
     * An empty argument keeps the text already in the bubble. The bubble is made visible before it
     * scales horizontally and fades in together over 250 ms.
     */
    public void showFindCarTips(String str) {
        if (!TextUtils.isEmpty(str)) {
            tvFindCarText.setText(str);
        }
        rlFindCarTipsLayout.setVisibility(View.VISIBLE);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(rlFindCarTipsLayout, "scaleX", 0.0f, 1.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(rlFindCarTipsLayout, "alpha", 0.0f, 1.0f);

        rlFindCarTipsLayout.setPivotX(tipsPivotX);
        rlFindCarTipsLayout.setPivotY(0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        animatorSet.setDuration(250);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Shrinks and fades the bubble over 250 ms. When that ends, it hides the bubble, sets the
     * Lottie repeat count to 0, calls y on it and shows the subtitle bubble; the find-car tap uses
     * this path when findCarAutoStart is true.
     */
    public void hideFindCarTips() {
        // The bubble must be visible for the reverse animation to be seen.
        rlFindCarTipsLayout.setVisibility(View.VISIBLE);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(rlFindCarTipsLayout, "scaleX", 1.0f, 0.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(rlFindCarTipsLayout, "alpha", 1.0f, 0.0f);

        rlFindCarTipsLayout.setPivotX(tipsPivotX);
        rlFindCarTipsLayout.setPivotY(0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        animatorSet.setDuration(250);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                rlFindCarTipsLayout.setVisibility(View.GONE);
                mLottieFindCar.setRepeatCount(0);
                mLottieFindCar.y();
                showFindCarTips(findCarSubtitle);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Reached from the Lottie end listener and from updateChange. After the 250 ms hide, the title
     * bubble comes back only when auto start is on and no find-car animation is running.
     */
    public void onFindCarTipsHidden() {
        rlFindCarTipsLayout.setVisibility(View.VISIBLE);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(rlFindCarTipsLayout, "scaleX", 1.0f, 0.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(rlFindCarTipsLayout, "alpha", 1.0f, 0.0f);

        rlFindCarTipsLayout.setPivotX(tipsPivotX);
        rlFindCarTipsLayout.setPivotY(0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        animatorSet.setDuration(250);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                rlFindCarTipsLayout.setVisibility(View.GONE);
                if (findCarAutoStart && !findCarAnimating) {
                    showFindCarTips(findCarTitle);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Starts with onDataLoaded, so the progress dialog is gone before the error appears. type 1
     * uses the given message with a retry button; other types map an SDK error name to a title, a
     * text and an action. For example, "LIVENESS_TIME_OUT" gives action 1 with an empty text, and
     * an unknown name gives action 2.
     */
    public void showFaceErrorDialog(String msg, int type) {
        onDataLoaded();
        // action: 0 确定, 1 重试, 2 致电客服
        int action;
        // An empty title, reached for "USER_CANCEL", means no dialog is shown at all.
        String actionNote;
        String finalMsg = "";
        if (type == 1) {
            action = 1;
            actionNote = "提示";
            finalMsg = msg;
        } else {
            switch (msg) {
                case "ILLEGAL_PARAMETER":
                    action = 2;
                    actionNote = "认证错误(02)";
                    finalMsg = "请及时联系客服";
                    break;
                case "INVALID_BUNDLE_ID":
                    action = 2;
                    actionNote = "认证错误(05)";
                    finalMsg = "请及时联系客服";
                    break;
                case "BIZ_TOKEN_DENIED":
                    action = 2;
                    actionNote = "认证错误(01)";
                    finalMsg = "请及时联系客服";
                    break;
                case "REQUEST_FREQUENTLY":
                    action = 1;
                    actionNote = "认证错误(04)";
                    break;
                case "FACE_INIT_FAIL":
                    action = 2;
                    actionNote = "认证错误(06)";
                    finalMsg = "请及时联系客服";
                    break;
                case "LIVENESS_TIME_OUT":
                    action = 1;
                    actionNote = "识别超时";
                    break;
                case "NO_CAMERA_PERMISSION":
                    action = 0;
                    actionNote = "识别失败";
                    finalMsg = "没有打开相机的权限，请开启权限后重试";
                    break;
                case "NO_WRITE_EXTERNAL_STORAGE_PERMISSION":
                    action = 0;
                    actionNote = "识别失败";
                    finalMsg = "无法读取写SD卡的权限，请开启权限后重试";
                    break;
                case "LIVENESS_FAILURE":
                case "GO_TO_BACKGROUND":
                    action = 1;
                    actionNote = "识别失败";
                    break;
                case "USER_CANCEL":
                    action = 1;
                    actionNote = "";
                    break;
                case "DEVICE_NOT_SUPPORT":
                    action = 0;
                    actionNote = "识别失败";
                    finalMsg = "无法启动相机，请确认摄像头功能完好后重试";
                    break;
                case "NETWORK_ERROR":
                    action = 1;
                    actionNote = "请连接网络后重试";
                    break;
                case "AUTHENTICATION_FAIL":
                    action = 0;
                    actionNote = "识别失败";
                    finalMsg = "请保证网络畅通或同步手机时间";
                    break;
                case "MOBILE_PHONE_NOT_SUPPORT":
                    action = 0;
                    actionNote = "识别失败";
                    finalMsg = "该手机不支持人脸识别，请更换手机重试";
                    break;
                default:
                    action = 2;
                    actionNote = "认证错误(03)";
                    finalMsg = "请及时联系客服";
                    break;
            }

        }

        // Action 0 gives a single confirm button with no cancel. Actions 1 and 2 add a cancel
        // button, and the confirm button goes to onFaceErrorAction. Outside taps are ignored, and
        // dismissal hides the dialog layer.
        if (!TextUtils.isEmpty(actionNote)) {
            mDialogLayer.setVisibility(View.VISIBLE);
            new DarkDialog.Builder(activity).setTitle(actionNote).setContent(finalMsg)
                    .setMessage(action == 0 ? "确定" : action == 1 ? "重试" : "致电客服")
                    .setCancelText(ResourceUtils.getString(R.string.cancel))
                    .setCancelVisible(action != 0)
                    .setCanceledOnTouchOutside2(false)
                    .setTopView(mDialogLayer)
                    .setDismissListener(this::hideDialogLayer)
                    .setConfirmListener(dialog -> onFaceErrorAction(action, dialog))
                    .setCancelListener(DarkDialog::dismiss)
                    .build()
                    .show();
        }

    }

    /**
     * Does nothing unless both points and the bean exist. For status "4" it asks for a driving
     * route and waits for its summary; for status "5" it switches the car marker straight to the
     * "car1" window, without a route.
     */
    public void updateDeliveryRoute(LatLng carLatLng, LatLng endLatLng) {
        if (carLatLng == null || endLatLng == null) {
            return;
        }
        SCSMBean scsmBean = dataModel.getBean();
        if (scsmBean == null) {
            return;
        }
        if (TextUtils.equals(scsmBean.getDeliveryStatus(), "4")) {
            routePlanner.searchRoute(carLatLng, endLatLng);
            // The summary gives the distance in metres and the duration in seconds. The duration
            // times 1000 is added to the current time; for example, 14:05 plus 600 s reads 14:15.
            // The distance is stored before showInfoWindow, which builds the window from
            // carDistance.
            routePlanner.setSummaryListener(new DriveSummaryListener() {
                @Override
                public void onSummary(float distance, float duration, LatLng start, LatLng end) {
                    carDistance = distance;
                    long currentTimestamp = System.currentTimeMillis();
                    long targetTimestamp = (long) (currentTimestamp + duration * 1000);
                    stateTv.setText("预计 " + formatTime(targetTimestamp) + "配送至接车点");
                    if(dataModel.getBean()==null){
                        return;
                    }
                    // The status is read again from the current bean, because it may have changed
                    // since the route search started.
                    if (TextUtils.equals(dataModel.getBean().getDeliveryStatus(), "4") ) {
                        carMarker.setTitle("car");
                    }
                    if (carMarker != null && carMarker.isInfoWindowEnable() && !carMarker.isInfoWindowShown()) {
                        carMarker.showInfoWindow();
                    }
                }
            });
        } else if (TextUtils.equals(scsmBean.getDeliveryStatus(), "5")) {
            carMarker.setTitle("car1");
            if (carMarker != null && carMarker.isInfoWindowEnable() && !carMarker.isInfoWindowShown()) {
                carMarker.showInfoWindow();
            }
        }


    }

    /**
     * Only closes the drawer, and only when it is open; the argument is passed to closeDrawer as
     * its second parameter.
     */
    @Override
    public void setDrawerEnabled(boolean enable) {
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT, enable);
        }
    }

    /**
     * Drives the circle Lottie by hand from 0 to 1 over 1000 ms, linearly. With a repeat count of
     * 4 it runs five passes, about 5 s in all.
     */
    public void startCircleAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setRepeatCount(4);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> updateCircleProgress(animation));
        animator.start();
    }

    private void updateCircleProgress(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        lottieFindCarCircle.setProgress(progress);
    }

    /**
     * Returning null here leaves all custom drawing to getInfoWindow.
     */
    @Override
    public View getInfoContents(Marker arg0) {
        return null;
    }

    /**
     * Picks the layout by marker title. "car" shows the driving distance; "operatorLocation" shows
     * the operator-to-car distance with a prefix label; "car1" hides the distance and shows fixed
     * text. Any other title, or a null marker, returns null.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (marker == null) {
            return null;
        }
        if ("car".equals(marker.getTitle())) {
            View view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.scsm_window_view, null);
            String distance = "";
            // Distances above 1000 m show as km with one decimal, for example 1530 as "1.5 km".
            // Shorter ones are cut to whole metres, for example 999.7 as "999 m", and exactly 1000
            // shows "1000 m".
            if (carDistance > 1000) {
                DecimalFormat format = new DecimalFormat("0.0");
                String distanceText = format.format(carDistance / 1000);
                distance = distanceText + " km";
            } else {
                distance = (int) carDistance + " m";
            }
            TextView dis = view.findViewById(R.id.dis);
            dis.setText(distance);
            return view;
        } else if ("operatorLocation".equals(marker.getTitle())) {
            View view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.scsm_window_view, null);
            String distance = "";
            if (operatorDistance > 1000) {
                DecimalFormat format = new DecimalFormat("0.0");
                String distanceText = format.format(operatorDistance / 1000);
                distance = distanceText + " km";
            } else {
                distance = (int) operatorDistance + " m";
            }
            TextView dis = view.findViewById(R.id.dis);
            dis.setText(distance);
            TextView dian = view.findViewById(R.id.dian);
            dian.setText("距车 ");
            return view;
        }else if ("car1".equals(marker.getTitle())) {
            View view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.scsm_window_view, null);
            TextView dis = view.findViewById(R.id.dis);
            dis.setVisibility(View.GONE);
            TextView dian = view.findViewById(R.id.dian);
            dian.setText("车辆已送达·尽快接车");
            return view;
        }
        return null;
    }

    @OnClick({R.id.queren_ll, R.id.cancel_ll, R.id.lottie_find_car,
            R.id.rl_navigation, R.id.tv_cancel_car, R.id.lianxiyuan_ll,
            R.id.main_function_location, R.id.banner_retry})
    public void onViewClicked(View view) {
        // One handler serves every annotated view, so each id needs its own case here.
        switch (view.getId()) {
            case R.id.tv_cancel_car:
            case R.id.cancel_ll:
                showCancelDialog();
                break;
            // Taps are ignored while an animation runs. Without auto start, the Lottie is given a
            // repeat count of 0, y is called on it, the subtitle bubble opens, and both animations
            // are enlarged to 1.3x until the end listener resets them.
            case R.id.lottie_find_car:
                if (findCarAnimating) {
                    return;
                }
                findCarAnimating = true;
                if (findCarAutoStart) {
                    hideFindCarTips();
                } else {
                    mLottieFindCar.setRepeatCount(0);
                    mLottieFindCar.y();
                    showFindCarTips(findCarSubtitle);
                    mLottieFindCar.setScaleY(1.3F);
                    mLottieFindCar.setScaleX(1.3F);
                    lottieFindCarCircle.setScaleY(1.3F);
                    lottieFindCarCircle.setScaleX(1.3F);
                }
                activity.getPresenter().hideLoading();
                break;
            case R.id.rl_navigation:
                showMapSelectDialog();
                break;
            case R.id.queren_ll:
                // ThrottleGuard keyed by the view id drops quick repeat taps, so the order is not
                // reloaded twice.
                if (ThrottleGuard.shouldTrigger(R.id.queren_ll)) {
                    activity.getPresenter().loadOrder(true);
                }
                break;

            case R.id.lianxiyuan_ll: //跳转电话，联系送车员
                if (dataModel.getBean() != null) {
                    Intent intent = new Intent();
                    // ACTION_DIAL only fills the dialer with the operator's number; the user still
                    // places the call.
                    intent.setAction("android.intent.action.DIAL");
                    Uri data = Uri.parse("tel:" + dataModel.getBean().getSendTel());
                    intent.setData(data);
                    startActivity2(intent);
                }
                break;
            case R.id.main_function_location:
                activity.updateOrder();
                break;
            case R.id.banner_retry:
                // faceResult 0 starts a new face check behind the progress dialog, and 2 opens
                // customer service. Any other value shows the server's description if there is
                // one, or a default message.
                if (ThrottleGuard.shouldTrigger(R.id.banner_retry)) {
                    if (dataModel != null) {
                        SCSMBean scsmBean = dataModel.getBean();
                        if (scsmBean != null) {
                            ReportEvents.reportLanlaViaFaceClick(dataModel.getOrderId(), scsmBean.getFaceResult());
                            if (scsmBean.getFaceResult() == 0) {
                                showOpenDoorDialog();
                                startFaceVerify();
                            } else if (scsmBean.getFaceResult() == 2) {
                                CustomerServiceHelper.showCustomerService(context, "GF009", activity.customerListBean, "");
                            } else {
                                if (dataModel != null && dataModel.getBean() != null && !TextUtils.isEmpty(dataModel.getBean().getFaceResultDesc())) {
                                    DialogUtil.ToastMessage(dataModel.getBean().getFaceResultDesc());
                                } else {
                                    DialogUtil.ToastMessage(R.string.lanlavia_face_finish);
                                }
                            }
                        }
                    }

                }

                break;
        }
    }


    /**
     * Stops and removes the ripple and the trail and releases the door controller before the base
     * onCreate runs.
     */
    @Override
    public void onCreate() {
        if (carTrackAnimator != null) {
            carTrackAnimator.cancelAnimations();
            carTrackAnimator.removeCircles();
        }
        if (routeAnimator != null) {
            routeAnimator.stop();
            routeAnimator.remove();
        }
        if (cancelHelper != null) {
            cancelHelper.release();
        }
        super.onCreate();
    }

    /**
     * The "HH:mm" pattern uses the device's default time zone and 24-hour clock. A new formatter
     * is built on each call.
     */
    public String formatTime(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date(timestamp);
        return simpleDateFormat.format(date);
    }


    /**
     * Restarts the overlays that onDestroy cancels, when they exist.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (carTrackAnimator != null) {
            carTrackAnimator.restartRipple();
        }
        if (routeAnimator != null) {
            routeAnimator.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (carTrackAnimator != null) {
            carTrackAnimator.cancelAnimations();
        }
        if (routeAnimator != null) {
            routeAnimator.stop();
        }
    }

    private void hideDialogLayer(DialogInterface dialog) {
        mDialogLayer.setVisibility(View.GONE);
    }

    /**
     * Clearing the field lets showCancelDialog's reference match what is on screen.
     */
    private void hideCancelDialog(DialogInterface dialog) {
        cancelDialog = null;
        mDialogLayer.setVisibility(View.GONE);
    }

    /**
     * Action 1 runs the face flow again behind the progress dialog, and action 2 opens customer
     * service with the same code as the banner button. Every action, 0 included, ends by
     * dismissing the dialog.
     */
    private void onFaceErrorAction(int action, DarkDialog darkDialog) {
        switch (action) {
            case 1:
                showOpenDoorDialog();
                startFaceVerify();
                break;
            case 2:
                CustomerServiceHelper.showCustomerService(context, "GF009", activity.customerListBean, "");
                break;
            default:
                break;
        }
        darkDialog.dismiss();

    }

    /**
     * Attached to the dialog's cancel-side button, which carries the cancel-order text. The "1" is
     * passed to the presenter's showError2 unchanged.
     */
    private void confirmCancelOrder(DarkDialog darkDialog) {
        darkDialog.dismiss();
        activity.getPresenter().showError2("1");
    }

    /**
     * The keep-waiting button only dismisses, and the other button confirms cancellation through
     * confirmCancelOrder. The body text comes from the bean's cancel description.
     */
    public final void showCancelDialog() {
        mDialogLayer.setVisibility(View.VISIBLE);
        cancelDialog = new DarkDialog.Builder(activity).setTitle(getString(R.string.cancel_order_title))
                .setCloseVisible(false).setMessage("我再等等").setCancelText(getString(R.string.sure_cancel))
                .setCancelVisible(true)
                .setCardMargin(1)
                .setContent(dataModel.getBean().getCancleCaseDesc())
                .setDismissListener(this::hideCancelDialog)
                .setConfirmListener(DarkDialog::dismiss)
                .setCancelListener(this::confirmCancelOrder)
                .build();
        if (cancelDialog != null && !cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }

    /**
     * Not drawn for status "5", and not drawn without a user location. The icon is rendered from
     * an inflated view with the pickup address, at z-index 6, below the car and operator markers
     * at 12.
     */
    public void updateUserMarker() {

        if (userMarker != null) {
            userMarker.remove();
        }

        SCSMBean scsmBean = dataModel.getBean();
        if (scsmBean == null) {
            return;
        }
        EntranceModel userLocation = scsmBean.getUserLocation();
        if (userLocation == null || TextUtils.equals(scsmBean.getDeliveryStatus(), "5")) {
            return;
        }

        View view = View.inflate(activity, R.layout.scsm_marker, null);
        TextView tvPoi = view.findViewById(R.id.tv_Poi);
        LatLng latLng = new LatLng(userLocation.latitude, userLocation.longitude);
        String takeParkingAddress = scsmBean.getTakeParkingAddress();
        if (!TextUtils.isEmpty(takeParkingAddress)) {
            tvPoi.setText(takeParkingAddress);
        }
        MarkerOptions endMarkerOption = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(view)).zIndex(6F);
        userMarker = map.addMarker(endMarkerOption);

    }

    /**
     * Waits 3000 ms, then slides the face banner from its current offset to x -900. It then hides
     * the banner and stores the order id, so updateChange will not animate it again for that
     * order.
     */
    public final void animateFaceOut() {
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator outItem = ObjectAnimator.ofFloat(face, "translationX", face.getTranslationX(), -900);
                outItem.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        face.setVisibility(View.GONE);
                        AppPrefs.setShowLanlaViaTip(dataModel.getOrderId());
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                outItem.start();
            }
        }, 3000);
    }


    @Override
    public void updateChange() {
        // Runs on every presenter update. It records the view event once, lays out the bottom card
        // by status, rebuilds the map overlays and camera, resets the find-car animation, updates
        // the face banner, and last starts license registration.
        SCSMBean scsmBean = dataModel.getBean();
        if (countdownHelper == null) {
            countdownHelper = new CountdownDisplay();
        }
        if (scsmBean != null) {
            // The activity flag is cleared at once, so the delivery view event is reported only
            // once while it stays false.
            if (activity.isNeed) {
                activity.isNeed = false;
                RentalEventReporter.getInstance().reportCarDeliveryOngoingView(
                        scsmBean.getUserLocation() != null ? scsmBean.getUserLocation().latitude : 0.0,
                        scsmBean.getUserLocation() != null ? scsmBean.getUserLocation().longitude : 0.0,
                        scsmBean.getTakeParkingAddress(),
                        scsmBean.getDeliveryStatus(),
                        scsmBean.getOrderContinueTime(),
                        dataModel.getOrderId(),
                        scsmBean.getCarTypeInfo() != null ? scsmBean.getCarTypeInfo().getCarTypeName() : "",
                        scsmBean.getDeliveryType()
                );
            }
            mLlBottom.setVisibility(View.VISIBLE);
            // For "4" the label comes from the route summary, and for "5" from the countdown
            // branch, so only other statuses use the server's description.
            if (!TextUtils.equals(scsmBean.getDeliveryStatus(), "4") && !TextUtils.equals(scsmBean.getDeliveryStatus(), "5")) {
                stateTv.setText(scsmBean.getOperationStateDesc());
            }
            CarInfo carInfo = scsmBean.getCarInfo();
            // Statuses "0" and "1" show the car-type image and the cancel button. "2" to "4" show
            // the plate, photo and energy row. Only "5" enables the confirm button at full alpha
            // and shows the voice find-car row.
            switch (scsmBean.getDeliveryStatus()) {
                case "0":
                case "1":
                    stateTv.setVisibility(View.VISIBLE);
                    carTypeTwo.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    bottomLl.setVisibility(View.GONE);
                    carTypeInfoTv.setVisibility(View.GONE);
                    bottomTop.setVisibility(View.GONE);
                    ivCar.setVisibility(View.VISIBLE);
                    mIvCarPhone.setVisibility(View.GONE);
                    activity.changeTitle(ResourceUtils.getString(R.string.wait_car));
                    qurenLl.setEnabled(false);
                    qurenLl.setAlpha(0.5f);
                    llVoiceFind.setVisibility(View.GONE);
                    time.setVisibility(View.GONE);
                    mTvCarNumber.setVisibility(View.GONE);
                    break;
                case "2":
                case "3": //已接单
                    stateTv.setVisibility(View.VISIBLE);
                    activity.changeTitle(ResourceUtils.getString(R.string.yijiedan));
                    bottomTop.setVisibility(View.VISIBLE);
                    carTypeInfoTv.setVisibility(View.VISIBLE);
                    bottomLl.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    carTypeTwo.setVisibility(View.GONE);
                    mIvCarPhone.setVisibility(View.VISIBLE);
                    ivCar.setVisibility(View.GONE);
                    qurenLl.setEnabled(false);
                    qurenLl.setAlpha(0.5f);
                    llVoiceFind.setVisibility(View.GONE);
                    time.setVisibility(View.GONE);
                    mTvCarNumber.setVisibility(View.VISIBLE);
                    break;
                case "4"://配送中
                    stateTv.setVisibility(View.VISIBLE);
                    activity.changeTitle(ResourceUtils.getString(R.string.peisongzhong));
                    bottomTop.setVisibility(View.VISIBLE);
                    carTypeInfoTv.setVisibility(View.VISIBLE);
                    bottomLl.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    carTypeTwo.setVisibility(View.GONE);
                    mIvCarPhone.setVisibility(View.VISIBLE);
                    ivCar.setVisibility(View.GONE);
                    qurenLl.setEnabled(false);
                    qurenLl.setAlpha(0.5f);
                    llVoiceFind.setVisibility(View.GONE);
                    time.setVisibility(View.GONE);
                    mTvCarNumber.setVisibility(View.VISIBLE);//车牌号
                    break;
                case "5": //配送结束 送达
                    bottomTop.setVisibility(View.VISIBLE);
                    carTypeInfoTv.setVisibility(View.VISIBLE);//车型名称
                    bottomLl.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    carTypeTwo.setVisibility(View.GONE);
                    mIvCarPhone.setVisibility(View.VISIBLE);//车辆图片
                    ivCar.setVisibility(View.GONE);
                    mTvCarNumber.setVisibility(View.VISIBLE);//车牌号
                    qurenLl.setEnabled(true);
                    // The countdown text and title appear only when a positive time is left. With
                    // 0 the time view keeps the visibility set by an earlier pass.
                    if (scsmBean.getLeaveCancelTime() > 0) {
                        time.setVisibility(View.VISIBLE);//显示取消倒计时
                        stateTv.setText("后送车员可无责取消订单");
                        activity.changeTitle(ResourceUtils.getString(R.string.yisongda));
                    }

                    qurenLl.setAlpha(1f);
                    llVoiceFind.setVisibility(View.VISIBLE);

                    // The countdown writes into the time view in the given color. When it
                    // finishes, it hides the time view and changes the state text and the title.
                    countdownHelper.setDurationSeconds(scsmBean.getLeaveCancelTime()).setTextView(time).setTextColor(Color.parseColor("#A1216C")).startCountdown(5, new CountdownDisplay.FinishListener() {
                        @Override
                        public void onFinish() {
                            time.setVisibility(View.GONE);
                            stateTv.setText("如需继续用车请联系送车员");
                            activity.changeTitle("等待已超时");
                        }
                    });
                    break;
                // Any other status hides the card. Order state "08" returns to the home screen,
                // and "02" goes to the using-car screen with the same extras as onClosed. Both
                // return at once, so the map and banner steps below are skipped.
                default:
                    mLlBottom.setVisibility(View.GONE);
                    if (TextUtils.equals(scsmBean.getOrderState(), "08")) {//订单被取消，跳转到首页
                        DialogUtil.ToastMessage("订单已取消");
                        Intent intent = new Intent(activity, HomeActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        return;
                    } else if (TextUtils.equals(scsmBean.getOrderState(), "02")) {//进入到用车
                        Intent intent = new Intent(activity, UsingCarActivityNew.class);
                        intent.putExtra("orderid", dataModel.getOrderId());
                        intent.putExtra("bundle_data", true);
                        intent.putExtra("order_type", 1);
                        intent.putExtra("scsm_enter", 1);
                        activity.startActivity(intent);
                        activity.finish();
                        return;
                    }
                    break;
            }
            CarTypeInfo carTypeInfo = scsmBean.getCarTypeInfo();
            if (carTypeInfo != null) {
                mTvCarName.setText(carTypeInfo.getSeries());
                // The sloped image and type name are filled only for "0" and "1", the statuses
                // where those views are visible.
                if (TextUtils.equals(scsmBean.getDeliveryStatus(), "0") || TextUtils.equals(scsmBean.getDeliveryStatus(), "1")) {
                    GlideUtils.with(activity).load(carTypeInfo.getImageUrlSlope())
                            .placeholder(R.drawable.img_placeholder_default)
                            .error(R.drawable.img_placeholder_default)
                            .into(ivCar);
                    carTypeTwo.setText(carTypeInfo.getCarTypeName());
                }
            }
            if (carInfo != null) {
                if (!TextUtils.isEmpty(carInfo.imageUrlSlope)) {
                    GlideUtils.with(activity).load(carInfo.imageUrlSlope)
                            .placeholder(R.drawable.img_placeholder_default)
                            .error(R.drawable.img_placeholder_default)
                            .into(mIvCarPhone);
                }
                mTvMile.setText("约" + carInfo.remainMileage);
                int battery = carInfo.battery;
                int energy = carInfo.energy;
                // The bar width is battery times the 54 dp width over 100, with the multiply done
                // first to keep precision. For example, 80 with 54 dp equal to 162 px gives 12960
                // / 100 = 129 px. Values above 100 are capped at 100. Energy 1 and 2 pick the
                // electric and gas backgrounds; other values leave the bar as it was.
                if (battery > 100) {
                    battery = 100;
                }

                if (energy == 1) {
                    ViewGroup.LayoutParams params = ivCharge.getLayoutParams();
                    params.width = battery * DisplayUtils.dpToPxInt(54) / 100;
                    ivCharge.setLayoutParams(params);
                    ivCharge.setBackgroundResource(R.drawable.img_energy_elec);
                } else if (energy == 2) {
                    ViewGroup.LayoutParams params = ivCharge.getLayoutParams();
                    params.width = battery * DisplayUtils.dpToPxInt(54) / 100;
                    ivCharge.setLayoutParams(params);
                    ivCharge.setBackgroundResource(R.drawable.img_energy_gas);
                }

                mTvCarNumber.setText(carInfo.plateNum);
                carTypeInfoTv.setText(carInfo.carTypeName);

            }
            mTvParkingName.setText("你将在 " + scsmBean.getTakeParkingAddress() + " 接车");
            // Clearing the map removes every marker and overlay, so everything drawn below starts
            // fresh on each update.
            map.clear();
            // Route, car and operator drawing all wait for a current device location.
            if (LocationManager.getInstance().getCurLatLng() != null) {
                EntranceModel userLocation = scsmBean.getUserLocation();
                if (userLocation != null) {
                    // carLatLng still holds the position from an earlier pass at this point,
                    // because it is reassigned further down. On the first pass it is null, and
                    // updateDeliveryRoute returns at once.
                    updateDeliveryRoute(carLatLng, new LatLng(userLocation.latitude, userLocation.longitude));
                    if (routeAnimator != null) {
                        routeAnimator.stop();
                        routeAnimator.remove();
                    }
                    if (TextUtils.equals(scsmBean.getDeliveryStatus(), "0") || TextUtils.equals(scsmBean.getDeliveryStatus(), "1")) {
                        routeAnimator = new CarTrailAnimator(map, new LatLng(userLocation.latitude, userLocation.longitude));
                        routeAnimator.start();
                    }
                }
                CarPosition carPosition = scsmBean.getCarPosition();
                if (carPosition != null) {
                    if (carMarker != null) {
                        carMarker.remove();
                    }

                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(LayoutInflater.from
                            (DalviVoApp.getMyApplication()).inflate(R.layout.my_car_location, null));
                    MarkerOptions carMarkerOption = new MarkerOptions();
                    carLatLng = new LatLng(carPosition.lat, carPosition.lon);
                    // The bearing is negated for rotateAngle, and the centred anchor keeps the car
                    // icon turning around its middle.
                    carMarkerOption.icon(bitmapDescriptor).position(carLatLng).rotateAngle(-scsmBean.getCarDirection()).anchor(0.5f, 0.5f).zIndex(12f);
                    carMarker = map.addMarker(carMarkerOption);
                    if (TextUtils.equals(scsmBean.getDeliveryStatus(), "5")) {
                        carMarker.setTitle("car1");
                        if (carMarker.isInfoWindowEnable() && !carMarker.isInfoWindowShown()) {
                            carMarker.showInfoWindow();
                        }
                    }
                    // The old ripple is removed before any new one is made, so statuses outside
                    // "2" to "4" are left with none.
                    if (carTrackAnimator != null) {
                        carTrackAnimator.cancelAnimations();
                        carTrackAnimator.removeCircles();
                    }
                    if (TextUtils.equals(scsmBean.getDeliveryStatus(), "2") || TextUtils.equals(scsmBean.getDeliveryStatus(), "3") || TextUtils.equals(scsmBean.getDeliveryStatus(), "4")) {
                        carTrackAnimator = new MapRippleOverlay(map, carLatLng);
                        carTrackAnimator.startRippleCycle();
                    }

                }
                EntranceModel model = scsmBean.getOperatorLocation();
                if (model != null) {
                    if (operatorMarker != null) {
                        operatorMarker.remove();
                    }
                    // The operator marker is only drawn while the operator is heading to the car
                    // ("2"/"3"). Its distance is measured to the car position; while the server
                    // sends no car position, no distance is measured and no window is shown.
                    if (TextUtils.equals(scsmBean.getDeliveryStatus(), "2") || TextUtils.equals(scsmBean.getDeliveryStatus(), "3")) {
                        BitmapDescriptor routeBmp = BitmapDescriptorFactory.fromView(LayoutInflater
                                .from(DalviVoApp.getMyApplication()).inflate(R.layout.scsm_location, null));
                        MarkerOptions routeMarkerOption = new MarkerOptions();
                        LatLng latLng = new LatLng(model.latitude, model.longitude);
                        routeMarkerOption.icon(routeBmp).position(latLng).anchor(0.5f, 0.5f).zIndex(12f);
                        operatorMarker = map.addMarker(routeMarkerOption);
                        operatorMarker.setTitle("operatorLocation");
                        if (carPosition != null) {
                            operatorDistance = AMapUtils.calculateLineDistance(new LatLng(model.latitude, model.longitude), new LatLng(carPosition.lat, carPosition.lon));
                        }

                        // Returning here also skips updateUserMarker, the camera move and
                        // everything after, for the rest of this call.
                        if(dataModel.getBean()==null){
                            return;
                        }
                        if (carPosition != null && operatorMarker != null && operatorMarker.isInfoWindowEnable() && !operatorMarker.isInfoWindowShown()) {
                            operatorMarker.showInfoWindow();
                        }
                    }
                }
            }
            updateUserMarker();
            // The bounds always include the device location, and include the operator for "2"/"3",
            // the pickup point except for "5", and the car when known.
            LatLngBounds.Builder builder = LatLngBounds.builder();
            builder.include(new LatLng(LocationManager.getInstance().getAMapLat(), LocationManager.getInstance().getAMapLon()));

            EntranceModel model = scsmBean.getOperatorLocation();
            if (model != null && (TextUtils.equals(scsmBean.getDeliveryStatus(), "2") || TextUtils.equals(scsmBean.getDeliveryStatus(), "3"))) {
                builder.include(new LatLng(model.latitude, model.longitude));
            }

            EntranceModel userLocation = scsmBean.getUserLocation();
            if (userLocation != null && !TextUtils.equals(scsmBean.getDeliveryStatus(), "5")) {
                builder.include(new LatLng(userLocation.latitude, userLocation.longitude));
            }

            CarPosition carPosition = scsmBean.getCarPosition();
            if (carPosition != null) {
                builder.include(new LatLng(carPosition.lat, carPosition.lon));
            }
            LatLngBounds bounds = builder.build();
            float height = DisplayUtils.getScreenHeight();
            float width = DisplayUtils.getScreenWidth();
            // Paddings are width/6 on the left and right, height/5 on top, and half the height at
            // the bottom. On a 1080 x 2340 screen that is 180, 180, 468 and 1170 px, which keeps
            // the points clear of the bottom card.
            map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, (int) (width / 6), (int) (width / 6), (int) (height / 5), (int) (height * 0.5f)));

            // A refresh during a find-car animation calls k on the Lottie and resets the flag, the
            // bubble and the 1.3x scale, the same way the Lottie end listener does.
            if (findCarAnimating) {
                mLottieFindCar.k();
                findCarAnimating = false;
                onFindCarTipsHidden();
                mLottieFindCar.setScaleY(1);
                mLottieFindCar.setScaleX(1);
                lottieFindCarCircle.setScaleY(1);
                lottieFindCarCircle.setScaleX(1);
            }
            // Tag 1 and tag 2 each set the bubble texts and load a different Lottie asset. Other
            // tags keep the previous texts and animation.
            int findCarTag = scsmBean.getFindCarTag();
            if (findCarTag == 1) {
                findCarTitle = getString(R.string.near_car_find_car);
                findCarSubtitle = getString(R.string.near_listener_find_car);
                mLottieFindCar.setAnimation("ring.json");
            } else if (findCarTag == 2) {
                findCarTitle = getString(R.string.near_car_light_find_car);
                findCarSubtitle = getString(R.string.near_look_find_car);
                mLottieFindCar.setAnimation("light.json");
            }
        }

        if (scsmBean != null) {
            // The banner shows when face checks are switched on and the status is not "1". Result
            // 0 offers verification, 1 reports success and slides out once per order, and any
            // other value offers customer service.
            if (scsmBean.getFaceSwitch() == 1 && !TextUtils.equals(scsmBean.getDeliveryStatus(), "1")) {
                ReportEvents.reportLanlaViaFace(dataModel.getOrderId(), scsmBean.getFaceResult());
                face.setVisibility(View.VISIBLE);
                if (scsmBean.getFaceResult() == 0) {
                    mFaceTxt.setText(R.string.done_face1);
                    mFaceRetry.setVisibility(View.VISIBLE);
                    mFaceRetry.setText(R.string.goto_face);
                } else if (scsmBean.getFaceResult() == 1) {
                    mFaceTxt.setText(R.string.face_success);
                    mFaceRetry.setVisibility(View.GONE);
                    mFaceTxt.setTextColor(activity.getResources().getColor(R.color.n14DB4D));
                    // The stored order id is the one animateFaceOut saves. A match means the
                    // slide-out already ran, so the banner is simply hidden.
                    if (!TextUtils.equals(AppPrefs.getShowLanlaViaTip(), dataModel.getOrderId())) {
                        animateFaceOut();
                    } else {
                        face.setVisibility(View.GONE);
                    }
                } else {
                    mFaceTxt.setText(R.string.face_failed);
                    mFaceRetry.setVisibility(View.VISIBLE);
                    mFaceRetry.setText(R.string.using_car_call_service);
                    mFaceTxt.setTextColor(activity.getResources().getColor(R.color.white));
                }
            } else {
                face.setVisibility(View.GONE);
            }
        }

        registerLicenseInBackground();
    }

    /**
     * Status "5" calls the presenter's onDetach; any other status is redrawn through updateChange.
     */
    @Override
    public void updateConfirm() {
        SCSMBean scsmBean = dataModel.getBean();
        if (scsmBean != null) {
            if (TextUtils.equals(scsmBean.getDeliveryStatus(), "5")) {
                activity.getPresenter().onDetach();
            } else {
                updateChange();
            }
        }
    }

    /**
     * Reuses the existing dialog when there is one. It is shown only when its window exists, with
     * a transparent background so just the custom layout is visible.
     */
    public final void showOpenDoorDialog() {
        if (doorDialog == null) {
            doorDialog = new MaterialDialog.Builder(activity)
                    .cancelable(false)
                    .customView(R.layout.open_door_dialog, false)
                    .build();

        }
        if (doorDialog.getWindow() != null) {
            doorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            doorDialog.show();
        }
    }

    /**
     * Called by the presenter when no pre-use step is left: the order goes on to the using-car
     * screen, as after delivery.
     */
    public void onProgressFinished() {
        activity.getPresenter().onDetach();
    }

    /**
     * Runs the same steps as the retry action in onFaceErrorAction.
     */
    @Override
    public void onRetry() {
        showOpenDoorDialog();
        startFaceVerify();
    }


    /**
     * Runs on a background thread through registerLicenseInBackground. It registers the ID-card
     * quality license manager and then fetches the license over the network with the device UUID.
     */
    private void registerLicense() {
        Manager manager = new Manager(context, false);
        IDCardQualityLicenseManager licenseManager = new IDCardQualityLicenseManager(context);
        manager.registerLicenseManager(licenseManager);
        manager.takeLicenseFromNetwork(AppConfig.getDeviceUuid(context));
    }


    @Override
    public void onPreStart() {

    }

    /**
     * Always closes the progress dialog first. Success together with canDetect starts detection
     * with vertical type 0. Anything else shows the mapped error dialog and reports the token,
     * code and message.
     */
    @Override
    public void onPreFinish(String token, int errorCode, String errorMsg) {
        onDataLoaded();
        if (errorCode == 1000 && canDetect) { // 1000表示初始化成功
            canDetect = false;
            faceManager.setVerticalDetectionType(0);
            faceManager.startDetect(this);
        } else {
            showFaceErrorDialog(errorMsg, 0);
            RentalEventReporter.getInstance().reportFaceIdError(token, errorCode, errorMsg);
        }
    }

    /**
     * canDetect is reset first, so a later onPreFinish can start detection again. The rest runs on
     * the UI thread and stops if the activity is gone or detached.
     */
    @Override
    public void onDetectFinish(String token, int errorCode, String errorMsg, String imagePath) {
        canDetect = true;
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isDestroyed() || !activity.isAttached()) {
                    return;
                }
                if (errorCode == 1000) { // 1000表示活体检测成功
                    showOpenDoorDialog();
                    // The face image is uploaded with the order id and token behind the progress
                    // dialog. When it succeeds, the order is reloaded so updateChange redraws the
                    // face banner.
                    FaceVerifier.uploadFace(imagePath, dataModel.getOrderId(),
                            1, token, new FaceVerifier.FaceCallback() {
                                @Override
                                public void onTokenReady(String message) {
                                }

                                @Override
                                public void onFaceUrlReady(String orderId) {
                                    onDataLoaded();
                                    activity.updateOrder();
                                }

                                @Override
                                public void onFailed2(int code, String msg, FaceBean faceBean) {
                                    if (activity == null || activity.isDestroyed() || !activity.isAttached()) {
                                        return;
                                    }
                                    AsyncTaskUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            onDataLoaded();
                                            // Codes 1806 and 1802 with a message get a dialog that
                                            // leads to customer service; an empty message shows
                                            // nothing. All other failures get the retry dialog
                                            // through showFaceErrorDialog.
                                            if (code == 1806 || code == 1802) {
                                                if (!TextUtils.isEmpty(msg)) {
                                                    mDialogLayer.setVisibility(View.VISIBLE);
                                                    new DarkDialog.Builder(activity)
                                                            .setTitle("提示")
                                                            .setContent(msg)
                                                            .setMessage("致电客服")
                                                            .setCancelText(ResourceUtils.getString(R.string.cancel))
                                                            .setCancelVisible(true)
                                                            .setCanceledOnTouchOutside2(false)
                                                            .setTopView(mDialogLayer)
                                                            .setDismissListener(dialog -> mDialogLayer.setVisibility(View.GONE))
                                                            .setConfirmListener(dialog -> {
                                                                CustomerServiceHelper.showCustomerService(context, "GF009", activity.customerListBean, "");
                                                                dialog.dismiss();
                                                            })
                                                            .setCancelListener(DarkDialog::dismiss)
                                                            .build()
                                                            .show();
                                                }
                                            } else {
                                                showFaceErrorDialog(msg, 1);
                                            }
                                        }
                                    });
                                }
                            });
                } else {
                    showFaceErrorDialog(errorMsg, 0);
                }
            }
        });

    }


}
