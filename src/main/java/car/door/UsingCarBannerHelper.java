/*
 * Drives the overlay layer of the car-in-use screen: it binds the views under the root layout,
 * hosts the user-centre fragment in a left drawer, draws the car marker and parking fence on the
 * map, and fills the face-check, limit and parking-fee banners from the shared UserCarDataModel.
 * The face check runs as a chain. startFaceCheck passes this helper to FaceVerifier as the SDK
 * callback, onPreFinish starts detection on success, and onDetectFinish uploads the result. Most
 * failures land in showErrorDialog, whose retry button starts the chain again. The constructor
 * binds views before it sets up the status bar and drawer, and release removes the pending delayed
 * banner tasks.
 */
package car.door;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.EleFenceBeanDao;
import com.jaldelin.dalvivo.database.bean.PointBean;
import com.jaldelin.dalvivo.database.bean.RangeVoBean;
import com.jaldelin.dalvivo.model.FaceBean;
import com.jaldelin.dalvivo.module.home.helper.BaseHelper;
import com.jaldelin.dalvivo.module.home.view.RentTimeCallback;
import com.jaldelin.dalvivo.module.location.SelectLocationActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.useCar.model.CheckFaceEntity;
import com.jaldelin.dalvivo.module.useCar.model.UserCarDataModel;
import com.jaldelin.dalvivo.module.usercenter.UserCenterFragment;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;

import app.certification2.ReportEvents;
import app.common.CustomerServiceHelper;
import app.common.FaceVerifier;
import app.common.AppPrefs;
import common.PayManager;
import app.common.ThrottleGuard;
import org.greenrobot.greendao.AbstractDao;
import ui.AppConfig;

import java.util.List;

/**
 * Acts as the click listener for the money banner, close-tips, limit-detail and mock-location
 * views, and as the liveness SDK's pre-check and detection callback.
 */
public class UsingCarBannerHelper extends BaseHelper implements View.OnClickListener, PreCallback, DetectCallback {

    /**
     * Kept alongside the context held by BaseHelper because several calls need the concrete
     * activity type, for its presenter, map and customerListBean.
     */
    public UsingCarActivityNew activity;

    public RelativeLayout limitLayout;

    public CoordinatorLayout coordinatorLayout;

    public FrameLayout centerFrame;

    public TextView limitTitle;

    public TextView limitDesc;

    public LinearLayout limitDetailLayout;

    public DrawerLayout drawerLayout;

    public LottieAnimationView bannerAnimation;

    public TextView bannerTitle;

    public TextView bannerContent;

    public TextView bannerRetry;

    public ShadowLayout bannerLayout;

    public TextView moneyTitle;

    public TextView moneyContent;

    public ImageView moneyIcon;

    public View bannerContentLayout;

    public View moneyBanner;

    public RelativeLayout closeTipsLayout;

    public UserCenterFragment userCenterFragment;

    /**
     * Map passed in by the activity; only showCarLocation adds markers to it, while showFence
     * draws through activity.getMap().
     */
    public AMap map3;
    /**
     * Shared trip state: order id, order state, face-check entity and the current car marker all
     * come from here.
     */
    public UserCarDataModel carDataModel;

    // 类内部的 Runnable 任务
    public Runnable autoCloseTask;
    /**
     * Posted with a delay while the face check is pending, and removed in release.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Runs five seconds after a pending ("0") face-check result, unless the car is
            // stopped.
            getActivityOf(UsingCarBannerHelper.this).getPresenter().openAppStore();
        }
    };

    /**
     * Taken once in the constructor; onPreFinish uses it to start detection with this helper as
     * the DetectCallback.
     */
    public MegLiveManager liveManager;

    /**
     * Set only by refreshKstsBanner and read when the limit-detail row is clicked, so before the
     * first refresh the web page gets a null url extra.
     */
    public String h5Url;

    public UsingCarBannerHelper(UsingCarActivityNew activity, View rootView, AMap aMap,
                                UserCarDataModel carDataModel) {
        super(activity);

        this.activity = activity;
        this.map3 = aMap;
        this.carDataModel = carDataModel;

        // Views must be bound first: initStatusBar and initDrawer both use drawerLayout, which is
        // null until bindViews runs.
        bindViews(rootView);
        initStatusBar();
        initDrawer();

        liveManager = MegLiveManager.getInstance();
    }

    /**
     * Static accessors let the anonymous listeners and callbacks below reach the helper's fields
     * through UsingCarBannerHelper.this.
     */
    public static DrawerLayout getDrawerLayout(UsingCarBannerHelper helper) {
        return helper.drawerLayout;
    }

    public static UsingCarActivityNew getActivityOf(UsingCarBannerHelper helper) {
        return helper.activity;
    }

    public static void retryFaceCheck(UsingCarBannerHelper helper) {
        helper.startFaceCheck();
    }

    public static UsingCarActivityNew getHostActivityOf(UsingCarBannerHelper helper) {
        return helper.getHostActivity();
    }

    public final UsingCarActivityNew getHostActivity() {
        return activity;
    }

    public UserCenterFragment getUserCenterFragment() {
        return userCenterFragment;
    }

    public void hideBanner() {
        bannerLayout.setVisibility(View.GONE);
    }

    /**
     * Looks up every view from the given root once, so the banner and drawer methods can use the
     * fields directly; it also wires the direction buttons and the click listener.
     */
    public final void bindViews(View rootView) {
        limitTitle = rootView.findViewById(R.id.tv_LimitTitle);
        limitDesc = rootView.findViewById(R.id.tv_LimitDesc);
        limitDetailLayout = rootView.findViewById(R.id.ll_LimitDetail);
        limitLayout = rootView.findViewById(R.id.rl_LimitView);

        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        centerFrame = rootView.findViewById(R.id.fl_center);
        drawerLayout = rootView.findViewById(R.id.drawer_layout);

        bannerAnimation = rootView.findViewById(R.id.banner_img);
        bannerTitle = rootView.findViewById(R.id.banner_title);
        bannerContent = rootView.findViewById(R.id.banner_content);
        bannerRetry = rootView.findViewById(R.id.banner_retry);
        bannerLayout = rootView.findViewById(R.id.home_banner);

        moneyTitle = rootView.findViewById(R.id.banner_title_money);
        moneyContent = rootView.findViewById(R.id.banner_content_money);
        moneyIcon = rootView.findViewById(R.id.banner_icon_money);
        bannerContentLayout = rootView.findViewById(R.id.banner_content_rl);
        closeTipsLayout = rootView.findViewById(R.id.rl_close_tips);
        moneyBanner = rootView.findViewById(R.id.money_banner);
        // The location debug panel is hidden, but its four buttons below still get listeners
        // passing codes 0 to 3, in the order up, down, left, right, to
        // LocationManager.changeLocation.
        rootView.findViewById(R.id.lin_location_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.tv_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationManager.getInstance().changeLocation(0);
            }
        });
        rootView.findViewById(R.id.tv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationManager.getInstance().changeLocation(1);
            }
        });
        rootView.findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationManager.getInstance().changeLocation(2);
            }
        });
        rootView.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationManager.getInstance().changeLocation(3);
            }
        });

        // These views dispatch to onClick in this class, which switches on the view id.
        moneyContent.setOnClickListener(this);
        moneyIcon.setOnClickListener(this);

        mockLocationView = rootView.findViewById(R.id.tv_mock_location);
        mockLocationView.setOnClickListener(this);

        closeTipsLayout.setOnClickListener(this);
        limitDetailLayout.setOnClickListener(this);
    }
    public View mockLocationView;

    /**
     * Shows the limit panel whenever an order state exists, even if both texts are empty; an empty
     * title or content keeps whatever text the view already had.
     */
    public void refreshKstsBanner() {
        // 1. 校验数据有效性
        if (carDataModel.getOrderState() == null) return;

        // 2. 获取数据
        String title = carDataModel.getOrderState().kstsTitle;
        String content = carDataModel.getOrderState().kstsText;
        this.h5Url = carDataModel.getOrderState().kstsH5Url;

        // 3. 显示视图
        limitLayout.setVisibility(View.VISIBLE);

        // 4. 更新 UI
        if (!TextUtils.isEmpty(title)) {
            limitTitle.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            limitDesc.setText(content);
        }
    }

    /**
     * Fills the parking name into the format string; confirming runs the callback before
     * dismissing, and a tap outside the dialog does not close it.
     */
    public void showParkingChangeDialog(String parkingName, RentTimeCallback callback) {
        new DarkDialog.Builder(context).setCancelVisible(true).setTitleVisible(false).setCanceledOnTouchOutside2(false).setDimBackground(true)
                .setMessage(context.getResources().getString(R.string.str_confirm))
                .setCancelText(context.getResources().getString(R.string.cancel))
                .setContent(String.format(ResourceUtils.getString(R.string.real_time_change_of_parking_space), parkingName))
                .setConfirmListener(dialog -> {
                    callback.onPicked();
                    dialog.dismiss();
                })
                .setCancelListener(dialog -> dialog.dismiss()).create().show();
    }

    /**
     * Registers the ID-card quality license manager and then fetches the license over the network
     * with the app UUID; initLicenseAsync runs it off the main thread.
     */
    private void initLicenseFS() {
        Manager manager = new Manager(context, false);
        IDCardQualityLicenseManager idcardLicenseManager = new IDCardQualityLicenseManager(context);
        manager.registerLicenseManager(idcardLicenseManager);
        manager.takeLicenseFromNetwork(AppConfig.getUuid(context));
    }

    public void initStatusBar() {
        // Colours the status bar white for the drawer layout and sets a translucent white scrim
        // behind the open drawer.
        StatusBarUtil.setColorForDrawerLayout(getHostActivity(), drawerLayout,
                Color.WHITE, 0);
        drawerLayout.setScrimColor(ResourceUtils.getColor(R.color.nCCFFFFFF));
    }

    /**
     * Reuses an existing fragment if one is set; when called from the constructor the field is
     * still null, so a new UserCenterFragment is always created there.
     */
    public final void initDrawer() {
        if (userCenterFragment == null) {
            userCenterFragment = new UserCenterFragment();
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_center, userCenterFragment).commit();

        // Locked closed so an edge swipe cannot open the drawer; only openDrawer unlocks it, and
        // the listener locks it again on close.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                getDrawerLayout(UsingCarBannerHelper.this).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getDrawerLayout(UsingCarBannerHelper.this).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

                // Brings the drawer above the other children on every slide step and relays out,
                // so the panel draws on top of the map content while it moves.
                getDrawerLayout(UsingCarBannerHelper.this).bringChildToFront(drawerView);
                getDrawerLayout(UsingCarBannerHelper.this).requestLayout();
            }
        });
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(Gravity.LEFT);
    }

    /**
     * Does nothing when the drawer is already closed; animate is passed straight to closeDrawer.
     */
    public void closeDrawer(boolean animate) {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT, animate);
        }
    }

    /**
     * Unlocks right after opening so the user can swipe it shut, and reports the page view only
     * when the drawer was actually closed before.
     */
    public void openDrawer() {
        if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.openDrawer(Gravity.LEFT);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            ReportEvents.reportPageView10601();
        }
    }

    /**
     * Passing false records the current order id in preferences, so every later call with true for
     * the same order returns at once; the dismissal survives for that order only.
     */
    public void setParkingFeeVisible(boolean isShow) {

        if (isShow) {
            if (TextUtils.equals(AppPrefs.getUsingCarMoney(), carDataModel.getOrderId())) {
                return;
            }
            OrderState state = carDataModel.getOrderState();
            if (state == null) {
                return;
            }

            try {
                // The banner shows only when the trip switch is 1, the refunded amount is anything
                // but the string "0", and the banner is still gone; the last check stops the
                // report from repeating. For example, a refund of "5" fills the title and reports
                // once, while "0" leaves the banner hidden.
                if (state.tripParkingFeeSwitch == 1) {
                    if (!TextUtils.equals(state.parkingFeeRefunded, "0") && moneyBanner.getVisibility() == View.GONE) {
                        moneyBanner.setVisibility(View.VISIBLE);
                        moneyTitle.setText(activity.getString(
                                R.string.using_car_consideration_money,
                                state.parkingFeeRefunded
                        ));
                        ReportEvents.reportUsingMoneyBanner(carDataModel.getOrderId(), state.carInfo.carId);
                    }
                }
            } catch (NullPointerException e) {
                // A null field such as carInfo is caught here; in that case the banner may already
                // be visible with its title set, but the report is skipped.
                e.printStackTrace();
            }
        } else {
            AppPrefs.setUsingCarMoney(carDataModel.getOrderId());
            moneyBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 预加载人脸核身SDK配置&联网授权信息
     */
    public final void initLicenseAsync() {
        // The license fetch is a network call, so it runs on a background thread.
        AsyncTaskUtils.runOnBackgroundThread(() -> {
            initLicenseFS();
        });
    }

    /**
     * The failure callback shows the message with type 1, which gives a retry button that calls
     * this method again.
     */
    public final void startFaceCheck() {
        FaceVerifier.startLiveness(getHostActivity(), this, new FaceVerifier.EmptyFaceCallback() {

            @Override
            public void onFailed2(int resultCode, String message, FaceBean data) {
                showErrorDialog(message, 1);
            }
        });
    }

    public void release() {
        // 清理任务（防止内存泄漏与逻辑残留）
        if (autoCloseTask != null) {
            // Removes the pending delayed tasks so they cannot touch the banner after the screen
            // goes away; only the task the field currently refers to is removed.
            AsyncTaskUtils.removeMainThreadTask(autoCloseTask);
        }
        if (refreshTask != null) {
            AsyncTaskUtils.removeMainThreadTask(refreshTask);
        }
    }

    public void refreshBalance() {
        // Assumes the drawer fragment exists, which initDrawer ensures during construction.
        getUserCenterFragment().reFreshUserBalance();
    }

    /**
     * Looks up the single fence stored for the parking id, and clears existing overlays only once
     * a range is found, so a missing fence or range leaves the map as it was.
     */
    public void showFence(String parkingId) {
        AbstractDao fenceDao = DalviVoApp.getDbInstance().getEleFenceDao();
        if (fenceDao != null) {
            EleFenceBean eleFenceBean = (EleFenceBean) fenceDao.queryBuilder().where(EleFenceBeanDao.Properties.ParkingId.eq(parkingId)).unique();
            if (eleFenceBean != null) {
                RangeVoBean rangeVoBean = eleFenceBean.getRangeVo();

                if (rangeVoBean == null)
                    return;

                MapDrawUtils.clearAllOverlays();
                // Shape type 1 is drawn as a circle around the centre point in GCJ-02 coordinates,
                // with the radius passed as a string; any other type is drawn as a polygon from
                // the coordinate list.
                if (rangeVoBean.parkingShapeType == 1) {
                    PointBean pointBean = eleFenceBean.centerPosition;
                    MapDrawUtils.drawCircleByRadiusAlt(activity.getMap(), pointBean.getLatGCJ02(), pointBean.getLngGCJ02(), rangeVoBean.radius + "");
                } else {
                    List<PointBean> pointBeans = rangeVoBean.coordinateList;
                    MapDrawUtils.drawPointBeanFenceAlt(activity.getMap(), pointBeans);
                }
            }
        }
    }

    /**
     * Removes the previous car marker first, so the map holds at most one marker made by this
     * method.
     */
    public void showCarLocation(double lat, double lng) {
        Marker carMarker = carDataModel.getCarMarker();
        if (carMarker != null) {
            carMarker.remove();
            carDataModel.setCarMarker(null);
        }
        // Inflates the marker layout and turns the view into a bitmap icon for the marker.
        View view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.my_car_location, null);

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        MarkerOptions option = new MarkerOptions();

        LatLng gas_station_latLng = new LatLng(lat, lng);
        // The icon is rotated -45 degrees about its centre and given z-index 12 to sit above lower
        // layers.
        option.icon(bitmap)
                .position(gas_station_latLng)
                .rotateAngle(-45)
                .anchor(0.5f, 0.5f)
                .zIndex(12);
        Marker addMarker = map3.addMarker(option);
        Bundle bundle = new Bundle();
        // Tags the marker with a bundle whose car_tag key is car, then stores it in the data model
        // so the next call can remove it.
        bundle.putString("car_tag", "car");
        addMarker.setObject(bundle);

        carDataModel.setCarMarker(addMarker);
    }

    /**
     * @param msg
     * @param type   1.人脸核身接口返回  其他.SDK错误码
     */
    public void showErrorDialog(String msg, int type) {
        // Button codes follow the comment below; the default 2 means call customer service, and an
        // empty title at the end means no dialog is shown.
        String title = "";
        // 0:确定   1：重试  2:电话客服
        int button = 2;
        String content = "";
        switch (type) {
            // Type 1 shows the message as the content under a generic prompt title with a retry
            // button, so any non-null message produces a dialog.
            case 1:
                title = "提示";
                content = msg;
                button = 1;
                break;
            default:
                // Any other type treats msg as an SDK error name and maps it to a title, content
                // and button.
                switch (msg) {
                    case "BIZ_TOKEN_DENIED":
                        title = "认证错误(01)";
                        break;
                    case "ILLEGAL_PARAMETER":
                        title = "认证错误(02)";
                        break;
                    case "AUTHENTICATION_FAIL":
                        title = "识别失败";
                        content = "请保证网络畅通或同步手机时间";
                        button = 0;
                        break;
                    case "INVALID_BUNDLE_ID":
                        title = "认证错误(05)";
                        break;
                    case "REQUEST_FREQUENTLY":
                        title = "认证错误(04)";
                        button = 1;
                        break;
                    case "FACE_INIT_FAIL":
                        title = "认证错误(06)";
                        break;
                    case "LIVENESS_TIME_OUT":
                        title = "识别超时";
                        button = 1;
                        break;
                    case "USER_CANCEL":
                        // User cancel sets no title, so the empty-title check below returns and no
                        // dialog appears.
                        button = 1;
                        break;
                    case "GO_TO_BACKGROUND":
                    case "LIVENESS_FAILURE":
                        title = "识别失败";
                        button = 1;
                        break;
                    case "NO_CAMERA_PERMISSION":
                        title = "识别失败";
                        content = "没有打开相机的权限，请开启权限后重试";
                        button = 0;
                        break;
                    case "NO_WRITE_EXTERNAL_STORAGE_PERMISSION":
                        title = "识别失败";
                        content = "无法读取写SD卡的权限，请开启权限后重试";
                        button = 0;
                        break;
                    case "NETWORK_ERROR":
                        title = "请连接网络后重试";
                        button = 1;
                        break;
                    case "MOBILE_PHONE_NOT_SUPPORT":
                        title = "识别失败";
                        content = "该手机不支持人脸识别，请更换手机重试";
                        button = 0;
                        break;
                    case "DEVICE_NOT_SUPPORT":
                        title = "识别失败";
                        content = "无法启动相机，请确认摄像头功能完好后重试";
                        button = 0;
                        break;
                    // Unknown names fall back to a generic error title and keep button 2.
                    default:
                        title = "认证错误(03)";
                        break;
                }
                // Every case left at button 2 has its content replaced with a
                // contact-customer-service line; for example BIZ_TOKEN_DENIED gets error title 01,
                // that line and a call-service button.
                if (button == 2) {
                    content = "请及时联系客服";
                }
                break;
        }

        if (TextUtils.isEmpty(title))
            return;
        // The confirm label follows the button: 0 gives OK, 1 gives retry and 2 gives call
        // customer service; cancel is hidden only for button 0.
        DarkDialog.Builder builder = new DarkDialog.Builder(activity)
                .setTitle(title)
                .setContent(content)
                .setMessage(button == 0 ? "确定" : button == 1 ? "重试" : "致电客服")
                .setCancelText(ResourceUtils.getString(R.string.cancel));
        // Copied into an effectively final local so the lambda can capture it.
        int finalButton = button;
        builder.setCancelVisible(button != 0).setCanceledOnTouchOutside2(false).setDimBackground(true)
                .setConfirmListener(dialog -> handleDialogButton(finalButton, dialog))
                .setCancelListener(UsingCarBannerHelper::dismissDialog).create().show();
    }

    /**
     * 弹窗取消按钮的点击事件（关闭弹窗）
     */
    public static void dismissDialog(DarkDialog dialog) {
        dialog.dismiss();
    }

    /**
     * 弹窗确认按钮的点击事件
     */
    private void handleDialogButton(int result, DarkDialog dialog) {
        if (result != 0) {
            if (result == 1) {
                // 重试
                startFaceCheck();
            } else if (result == 2) {
                CustomerServiceHelper.showCustomerService(activity, "GF009",
                        activity.customerListBean, "");
            }
        }
        dialog.dismiss();
    }

    /**
     * Makes the banner visible even when no check entity exists; in that case the texts keep their
     * previous values.
     */
    public void updateCheckFace() {
        CheckFaceEntity entity = carDataModel.getCheckFaceEntity();
        bannerLayout.setVisibility(View.VISIBLE);
        String title = "";
        String message = "";

        if (entity != null) {
            // 显示
            message = entity.getBottomDesc();
            title = entity.getTopDesc();
            bannerContent.setText(message);
            bannerTitle.setText(title);
            // Result "1" means passed, "0" pending, "2" retryable and "3" needing a new face scan;
            // any other value updates only the texts.
            switch (entity.getResult()) {
                case "1":
                    bannerTitle.setTextColor(activity.getResources().getColor(R.color.n14DB4D));
                    bannerRetry.setVisibility(View.GONE);
                    // 3s后关闭提示
                    autoCloseTask = new Runnable() {
                        @Override
                        public void run() {
                            hideBanner();
                            setParkingFeeVisible(true);
                        }
                    };
                    // After three seconds the face banner hides and the parking-fee banner gets a
                    // chance to show in its place.
                    AsyncTaskUtils.delayedRunOnMainThread(autoCloseTask, 3000);
                    break;
                case "0":
                    bannerTitle.setTextColor(activity.getResources().getColor(R.color.n6034FF));
                    bannerRetry.setVisibility(View.GONE);
                    if (!carDataModel.isStop())
                        AsyncTaskUtils.delayedRunOnMainThread(refreshTask, 5000);
                    break;
                case "2":
                    bannerTitle.setTextColor(activity.getResources().getColor(R.color.nA1216C));
                    bannerRetry.setVisibility(View.VISIBLE);
                    bannerRetry.setText(getString(R.string.try_again));
                    bannerRetry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Throttled under the fixed key 101, so quick repeated taps trigger at
                            // most one recheck.
                            if (ThrottleGuard.shouldTrigger(101))
                                getActivityOf(UsingCarBannerHelper.this).getPresenter().recheckFace();
                        }
                    });
                    break;
                case "3":
                    // Preloads the license in the background, so the SDK is ready by the time the
                    // user taps the button that starts the face check.
                    initLicenseAsync();
                    bannerRetry.setVisibility(View.VISIBLE);
                    bannerRetry.setText(getString(R.string.face_read));
                    bannerTitle.setTextColor(activity.getResources().getColor(R.color.nA1216C));
                    bannerRetry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            retryFaceCheck(UsingCarBannerHelper.this);
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onPreStart() {
    }

    @Override
    public void onPreFinish(final String bizToken, int code, String msg) {
        // 1000 is the success code; on success detection starts with vertical detection type 0 and
        // this helper receives onDetectFinish.
        if (code == 1000) {
            liveManager.setVerticalDetectionType(0);
            liveManager.startDetect(UsingCarBannerHelper.this);
        } else {
            // Type 0 routes the message through the SDK error-name mapping, and the same failure
            // is reported with its biz token and code.
            showErrorDialog(msg, 0);
            PayManager.getInstance().reportFaceIdError(bizToken, code, msg);
        }
    }


    @Override
    public void onDetectFinish(String bizToken, int code, String msg, String data) {
        // 核身结果
        if (code == 1000) {
            // Uploads the detection data against the current order with the biz token; a ready
            // face url ends the chain with the presenter's openAppStore call.
            FaceVerifier.uploadFace(data, carDataModel.getOrderId(), 0, bizToken, new FaceVerifier.FaceCallback() {
                @Override
                public void onTokenReady(String token) {

                }

                @Override
                public void onFaceUrlReady(String faceUrl) {
                    getActivityOf(UsingCarBannerHelper.this).getPresenter().openAppStore();
                }

                @Override
                public void onFailed2(int resultCode, String message, FaceBean data) {
                    // Codes 1806 and 1802 get a call-customer-service dialog with no retry, and
                    // only when a message is present; otherwise nothing is shown.
                    if (resultCode == 1806 || resultCode == 1802) {
                        if (!TextUtils.isEmpty(message)) {
                            // 认证失败
                            new DarkDialog.Builder(getHostActivityOf(UsingCarBannerHelper.this))
                                    .setTitle("提示")
                                    .setContent(message)
                                    .setMessage("致电客服")
                                    .setCancelText(ResourceUtils.getString(R.string.cancel))
                                    .setCancelVisible(true)
                                    .setCanceledOnTouchOutside2(false)
                                    .setDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {

                                        }
                                    })
                                    .setConfirmListener(this::callCustomerService)
                                    .setCancelListener(UsingCarBannerHelper::dismissDialog).create().show();
                        }
                    } else {
                        // Other upload failures get the message with type 1, which offers a retry.
                        showErrorDialog(message, 1);
                    }
                }

                private void callCustomerService(DarkDialog dialog) {
                    CustomerServiceHelper.showCustomerService(getActivityOf(UsingCarBannerHelper.this), "GF009",
                            getActivityOf(UsingCarBannerHelper.this).customerListBean, "");
                    dialog.dismiss();
                }
            });
        } else {
            // A detection failure is mapped by SDK error name, as in onPreFinish, but not
            // reported.
            showErrorDialog(msg, 0);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_close_tips:
                // Closing the tips hides the fee banner and stores the order id, so it stays
                // hidden for this order.
                setParkingFeeVisible(false);
                break;
            case R.id.banner_icon_money:
                // Throttled per view id; a missing order state returns without opening the page.
                if (ThrottleGuard.shouldTrigger(R.id.banner_icon_money)) {
                    OrderState orderState = carDataModel.getOrderState();
                    if (orderState == null)
                        return;
                    intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", orderState.parkingFeeUrl);
                    activity.startActivity(intent);
                }
                break;
            case R.id.banner_content_money:
                OrderState orderState = carDataModel.getOrderState();
                if (orderState == null)
                    return;
                // Reports the click with order, car and pick-up parking ids before opening the
                // fee-problem page.
                ReportEvents.reportUsingMoneyBannerClick(carDataModel.getOrderId(),
                        carDataModel.getCarId(),
                        carDataModel.getTakeParkingId());
                intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", orderState.feeReportProblemUrl);
                activity.startActivity(intent);
                break;
            case R.id.tv_mock_location:
                // Opens the location picker; the trigger view sits in the location debug panel
                // that bindViews hides.
                intent = new Intent(context, SelectLocationActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_LimitDetail:
                // Opens whatever url the last refreshKstsBanner stored.
                intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", h5Url);
                startActivity(intent);
                break;
        }
    }

}
