/*
 * Runs the car pick-up screen for an active rental order as a helper bound to LanlaViaActivity's
 * views, map and data model. The presenter delivers results through setStatus, startUse,
 * onDataResult, onParkingData and the other view callbacks. Each reads the order state from the
 * data model, chooses countdowns, button labels and dialogs, and calls the presenter back to
 * refresh, settle, cancel, return or find the car. Unlocking goes through CarDoorController and
 * Bluetooth returns through BleCarControl. A face check runs from onPreFinish to onDetectFinish
 * and then an upload, and showFaceError turns each failure into a dialog. Many boolean fields are
 * shared between these paths: dragHidden, dragAnimated and firstStateHandled control the
 * fence-photo panel, and findCarRunning stops find-car runs from overlapping.
 */
package com.jaldelin.dalvivo.module.lanlavia.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.GlideRoundTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.EleFenceBeanDao;
import com.jaldelin.dalvivo.database.bean.PointBean;
import com.jaldelin.dalvivo.database.bean.RangeVoBean;
import com.jaldelin.dalvivo.entity.MapItem;
import com.jaldelin.dalvivo.entity.Settlement;
import com.jaldelin.dalvivo.model.FaceBean;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.bill.ui.DailyEndRentBillActivity;
import com.jaldelin.dalvivo.module.certification.LivenessStillActivityNew;
import com.jaldelin.dalvivo.module.home.helper.BaseHelper;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.parking.activity.ParkingActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.UndergroundParking;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.lanlavia.model.AppTipsList;
import com.jaldelin.dalvivo.module.lanlavia.model.CarInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.CarPosition;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.lanlavia.model.LanlaViaDataModel;
import com.jaldelin.dalvivo.module.lanlavia.view.BottomMapSelectDialog;
import com.jaldelin.dalvivo.module.lanlavia.view.CarNameDialog;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.lanlavia.view.LightenCityDialog;
import com.jaldelin.dalvivo.module.lanlavia.view.UpdateCarNameSuccessDialog;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.usercenter.UserCenterFragment;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.MarqueeTextView;
import com.jaldelin.dalvivo.ui.view.NewBottomWxShareDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.route.WalkRoutePlanner;

import contracts.ParkingContract;

import trail.CarTrailAnimator;
import uikit.TipsBanner;

import com.afollestad.materialdialogs.DialogAction;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.certification2.ReportEvents;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.callback.ResultCallback;

import app.common.CarDoorController;
import app.common.ShareHelper;
import app.common.ThrottleGuard;
import app.common.BleCarControl;
import app.common.CustomerServiceHelper;
import app.common.FlagCallback;
import app.common.BluetoothUtil;
import app.common.FaceVerifier;
import app.common.SettlementListener;
import app.common.AppPrefs;
import app.common.DisplayUtils;
import app.common.RentalEventReporter;
import app.common.MapAppFinder;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;

import org.greenrobot.greendao.AbstractDao;

import home.ConfigManager;

import wechat.WeChatConfig;

import device.DeviceUtils;

import analytics.AppLogger;

/**
 * 取车界面UI辅助类
 */
public class LanlaViaUiHelper extends BaseHelper implements ParkingContract.ParkingView, AMap.InfoWindowAdapter, PreCallback, DetectCallback {

    /**
     * Label of the cancel/settle button. setStatus, updateTimeDisplay and the free-return
     * countdown switch it between cancel, settle, "免费还车 mm:ss " and "还车结算". A click on its
     * container goes to onSettlementClick, which reads the same flags that chose the label.
     */
    @BindView(R.id.tv_cancel_or_settlement)
    public TypefaceTextView mTvCancelOrSettlement;
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.tv_car_number)
    public TypefaceTextView mTvCarNumber;
    @BindView(R.id.tv_car_name)
    public TextView mTvCarName;
    @BindView(R.id.tv_mile)
    public TextView mTvMile;
    @BindView(R.id.iv_car_phone)
    public ImageView mIvCarPhone;
    @BindView(R.id.iv_energy)
    public ImageView mIvEnergy;
    @BindView(R.id.ll_bottom)
    public LinearLayout mLlBottom;
    /**
     * Shared overlay. Many of the dialogs below make it visible before they show, and their
     * dismiss listeners hide it again, so its visibility follows whether one of those dialogs is
     * open.
     */
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;
    @BindView(R.id.tv_time)
    public TypefaceTextView mTvTime;
    @BindView(R.id.tv_time_message)
    public TypefaceTextView mTvTimeMessage;
    @BindView(R.id.tv_parking_name)
    public TypefaceTextView mTvParkingName;
    /**
     * Sliding panel that holds the parking-entrance photo. The drag animations move it by changing
     * its left margin between dragLimit (hidden) and 20 px (shown), not by translation.
     */
    @BindView(R.id.lin_drag)
    public View mLlDrag;
    @BindView(R.id.iv_photo)
    public ImageView mIvPhoto;
    @BindView(R.id.fl_center)
    public FrameLayout mFlCenter;
    @BindView(R.id.rl_top)
    public RelativeLayout mRlTop;
    @BindView(R.id.tv_nick_name)
    public TypefaceTextView mTvNick;
    @BindView(R.id.rl_findCarTipsLayout)
    public RelativeLayout rlFindCarTipsLayout;
    /**
     * Face-check banner. setStatus fills it from faceResult and animateFaceOut slides it off
     * screen after a pass. banner_retry inside it goes to onViewClicked.
     */
    @BindView(R.id.lanlavia_face)
    public View face;
    @BindView(R.id.iv_face_icon)
    public ImageView faceIcon;
    @BindView(R.id.banner_title)
    public TextView mFaceTxt;
    @BindView(R.id.banner_retry)
    public TextView mFaceRetry;
    @BindView(R.id.lin_fix)
    public LinearLayout lin_fix;
    @BindView(R.id.lottie_find_car)
    public LottieAnimationView mLottieFindCar;
    @BindView(R.id.iv_open_photo)
    public ImageView mIvOpenPhoto;
    @BindView(R.id.xinshou)
    public View xinshou;  //新手引导
    @BindView(R.id.pop_yindao)
    public View xinshouYindao; //新手引导
    @BindView(R.id.ll_PayAmountInfo)
    public LinearLayout ll_PayAmountInfo;
    @BindView(R.id.img_PayAmountRule)
    public ImageView img_PayAmountRule;
    @BindView(R.id.tv_payParkingAmountDesc)
    public TypefaceTextView tv_payParkingAmountDesc;
    @BindView(R.id.tipLayout)
    public View tipLayout;
    @BindView(R.id.user_banner)
    public View banner;
    @BindView(R.id.local_tips_info_content)
    public TextView local_tips_info_content;
    @BindView(R.id.local_tips_info_title)
    public TextView local_tips_info_title;
    @BindView(R.id.tv_backParkingName)
    public TypefaceTextView tvBackParkingName;
    @BindView(R.id.img_backCircle)
    public ImageView imgBackCircle;
    @BindView(R.id.img_parkingShow)
    public ImageView imgParkingShow;
    @BindView(R.id.ll_voice_find)
    public RelativeLayout llVoiceFind;
    @BindView(R.id.layout_update_car_name)
    public LinearLayout layoutUpdateCarName;
    @BindView(R.id.lottie_find_car_circle)
    public LottieAnimationView lottieFindCarCircle;
    @BindView(R.id.tv_findCarText)
    public TypefaceTextView tvFindCarText;

    /**
     * Horizontal touch positions shared by the three listeners in initTouchListeners. A gesture
     * counts as a swipe when the up position differs from the down position by more than 25 px in
     * either direction.
     */
    public float touchUpX;
    /**
     * Left margin of the hidden drag panel, set in initViews to minus 100 dip. Hiding therefore
     * places the panel's left edge 100 dip beyond the parent's left edge.
     */
    public float dragLimit;
    /**
     * The panel's own layout params, fetched once in initViews. Both drag animations write
     * leftMargin into this object and reapply it, so it must be the instance the panel uses.
     */
    public RelativeLayout.LayoutParams dragLayoutParams;
    /**
     * Walk-route planner from the user's position to the car. onStart and onDataResult replace it.
     * The locate button clears the old planner's overlays before it builds a new one.
     */
    public WalkRoutePlanner carRouteHelper;
    public OrderInfo orderInfo;
    /**
     * Start x positions and right-edge targets for the time text, its message and the pay-info
     * row. The one-shot layout listeners in initViews fill them first, and showDragPanel reads
     * them again before it slides those views right.
     */
    public float timeX;
    /**
     * Subscription of the running free-return countdown. doOnSubscribe stores it, so
     * cancelCountdown can stop the old stream before startFreeReturnCountdown begins a new one,
     * and onDestroy can stop it as well.
     */
    public Disposable countdownDisposable;
    public int timeEndX;
    public int timeMessageEndX;
    public float timeMessageX;
    public float payInfoX;
    public int payInfoEndX;
    public int screenWidth;
    public float timeOffset;
    public float timeMessageOffset;
    public float payInfoOffset;
    /**
     * Polling subscription created by onDataResult that waits for the first location fix. It is
     * disposed once a fix arrives, or in onDestroy.
     */
    public Disposable mapUpdateDisposable;
    /**
     * Copied from every order state in updateTimeDisplay. parkingFeeUrl is the page that the
     * pay-rule icon opens.
     */
    public String feeReportUrl;
    /**
     * These three views belong to the open-door dialog. showOpenDoorDialog looks them up when it
     * builds that dialog, and showFindCarLoading swaps its content through them.
     */
    public TextView findCarTipsText;
    public LottieAnimationView refreshAnimView;
    public LinearLayout loadingLayout;
    public String parkingFeeUrl;
    //延迟关闭开门弹框的run
    public Runnable dismissTask;
    /**
     * Nickname text inside the custom info window. It is kept here so refreshCarName can update a
     * window that is already on the map.
     */
    public MarqueeTextView carNameText;
    public UserCenterFragment userCenterFragment;
    public LatLng carLatLng;
    /**
     * Trail animation around the car marker. onStop pauses it, onStart resumes it, and onDestroy
     * pauses and destroys it.
     */
    public CarTrailAnimator carTrackHelper;
    /**
     * Timer display that drives mTvTime as a countdown or a count-up. setStatus creates it lazily
     * before any of its calls to updateTimeDisplay, so updateTimeDisplay relies on it already
     * existing.
     */
    public CountdownDisplay cd;
    public CountdownDisplay cd2;
    /**
     * Built only while null and then reused. The dismiss listener sets it back to null, so the
     * next call builds a new dialog, and a call made while it is showing does not show it twice.
     * alreadyPayTimeoutDialog works the same way.
     */
    public DarkDialog timeoutDialog;
    public DarkDialog alreadyPayTimeoutDialog;
    public int pendingState;
    public DarkDialog reserveSuccessDialog;
    /**
     * Door controller created by startUnlock for the current order. onDestroy releases it.
     */
    public CarDoorController unlockHelper;
    public DarkDialog settlementDialog;
    public DarkDialog cancelOrderDialog;
    public BottomMapSelectDialog mapSelectDialog;
    public MaterialDialog bluetoothDialog;
    /**
     * Open-door progress dialog. hideLoading dismisses it and sets it to null, and the delayed
     * task from showFindCarLoading does the same, so showOpenDoorDialog builds a fresh one on its
     * next call.
     */
    public MaterialDialog findCarDialog;
    /**
     * Copied from the order state in setStatus and written back to the data model. The map-select
     * dialog receives it when that dialog is first built.
     */
    public int sendState;
    public TipsBanner tipsView;
    public NewBottomWxShareDialog shareDialog;
    /**
     * Registered in initViews through registerLuckyReceiver and unregistered in onDestroy.
     */
    public LuckyAwardeReceiver luckyAwardeReceiver;
    /**
     * Liveness SDK instance fetched in initViews. onPreFinish starts detection on it with this
     * helper as the detect callback.
     */
    public MegLiveManager megLiveManager;
    public float touchDownX;
    public CountDownTimer distanceTimer;
    public CarNameDialog updateCarNameDialog = null;
    public UpdateCarNameSuccessDialog updateCarNameSuccessDialog = null;
    public LightenCityDialog luckyAwardeDialog = null;
    /**
     * True until the fence branch of updateTimeDisplay first runs. That first pass calls
     * hideDragPanel, and every later pass calls showDragPanel.
     */
    public boolean firstDragShow = true;
    /**
     * Whether the drag panel sits in its hidden position. It starts true, only setDragHidden
     * changes it, and each drag animation returns at once when the panel is already where that
     * animation would take it.
     */
    public boolean dragHidden = true;
    public boolean dragExpanded = false;
    /**
     * Set once showFaceDialog has run. setStatus then shows the face prompt at most once for this
     * helper, even when faceResult stays 0 across refreshes.
     */
    public boolean faceDialogShown = false;
    /**
     * True while free return is offered. The free-return countdown and updateTimeDisplay keep it
     * up to date. onSettlementClick and the Bluetooth free-return dialog take the Bluetooth return
     * path only while it is true.
     */
    public boolean freeReturnActive = false;
    /**
     * Taken from the order state. The value "1" makes the return-point button ask for confirmation
     * before it opens the parking page, and any other value, including empty, opens the page
     * directly.
     */
    public String preferSettleType = "";
    /**
     * Bubble texts for find-car, chosen from findCarTag 1 or 2 by setStatus and startUse. The
     * title shows when the user comes within range of the car, and the message shows while
     * find-car runs.
     */
    public String findCarTitle = "";
    public String findCarMessage = "";
    /**
     * Set by either drag animation. Once it is true, setStatus and onParkingData stop opening the
     * panel automatically.
     */
    public boolean dragAnimated = false;
    /**
     * Lets the location listener in checkLocationAndOpenDoor go on only on its first callback.
     * Nothing here sets it back to true, so later listeners of that kind never proceed.
     */
    public boolean firstLocationCallback = true;
    /**
     * Set for orders whose type is not 0 when the free-return or free-wait window has ended.
     * onSettlementClick then stops offering cancel or the plain free-return dialog.
     */
    public boolean freeReturnExpired = false;
    /**
     * Handshake between setStatus and onParkingData. Each sets it, and whichever arrives second
     * shows the drag panel, provided a fence photo exists and no drag animation has run yet.
     */
    public boolean firstStateHandled = false;
    /**
     * Set by showTimeoutDialog and showAlreadyPayTimeout. From then on showFaceError shows no
     * dialog.
     */
    public boolean dialogSuppressed = false;
    /**
     * Checkbox state in the reserve dialog. It is a field, so it keeps its value between dialogs.
     * When it is true at confirm, the reserve tips preference is switched off.
     */
    public boolean reserveChecked = false;
    public boolean hasElectronicFence = false;
    /**
     * Blocks a second liveness start. onPreFinish sets it to false when it starts detection, and
     * onDetectFinish sets it back to true.
     */
    public boolean detectionAllowed = true;
    /**
     * Pivot of the find-car bubble's scale animations, 105 dip in from its left edge with pivot y
     * 0. The bubble therefore grows and shrinks from that point on its top edge.
     */
    public float tipsPivotX = ResourceUtils.getDimension(R.dimen.dimen_105_dip);
    /**
     * Becomes true when the near-car timer first measures 50 m or less. Nothing here sets it back
     * to false.
     */
    public boolean nearCar = false;
    /**
     * True from a find-car click until the find-car animation ends or setStatus stops it. While
     * true, further find-car taps return at once and the near-car bubble logic stays quiet.
     */
    public boolean findCarRunning = false;
    /**
     * BLE callbacks in sendBleCommand read this flag. When it is true, a result is only reported,
     * with no navigation or toast. controlCarByBle sets it to false before every command.
     */
    public boolean bleCanceled = false;
    public LanlaViaActivity activity;
    public LanlaViaDataModel dataModel;
    public IWXAPI api;
    /**
     * Problem-report page from ConfigManager. The constructor hides the report button when it is
     * empty, and the lin_fix click opens it only when it is non-empty.
     */
    public String reportUrl;

    /**
     * Binding runs before initStatusBar and initViews, because both use bound views such as the
     * drawer and the drag panel. The report URL is read and stored inside the condition, and an
     * empty URL hides the report entry.
     */
    public LanlaViaUiHelper(LanlaViaActivity activity, View view, AMap map, LanlaViaDataModel dataModel) {
        super(activity, map);
        this.activity = activity;
        this.dataModel = dataModel;
        ButterKnife.bind(this, view);
        api = WXAPIFactory.createWXAPI(DalviVoApp.getMyApplication(), WeChatConfig.getAppId(activity), true);
        initStatusBar();
        initViews();
        if (TextUtils.isEmpty(reportUrl = ConfigManager.getInstance().getReportProblemUrl())) {
            lin_fix.setVisibility(View.GONE);
        }
    }

    /**
     * Confirm on the return-car dialog for orders other than type 0. It closes the dialog and asks
     * the presenter to settle the order, the same steps as dismissAndSettle.
     */
    private void dismissAndRefresh(DarkDialog dialog) {
        dialog.dismiss();
        activity.getPresenter().settleOrder();
    }

    public static void dismissReturnCarDialog(DarkDialog d) {
        d.dismiss();
    }

    /**
     * Dismiss listener of the type-0 settlement dialog. Clearing the field lets the next
     * showSettlementDialog build a new dialog, and the overlay is hidden with it.
     */
    private void onSettlementDialogDismiss(DialogInterface dialog) {
        settlementDialog = null;
        mDialogLayer.setVisibility(View.GONE);
    }

    private void dismissAndSettle(DarkDialog dialog) {
        dialog.dismiss();
        activity.getPresenter().settleOrder();
    }

    public static void dismissSettlementDialog(DarkDialog d) {
        d.dismiss();
    }

    private void onAlreadyPayTimeoutDismiss(DialogInterface dialog) {
        alreadyPayTimeoutDialog = null;
        mDialogLayer.setVisibility(View.GONE);
    }

    /**
     * Confirm on the already-paid timeout dialog. It closes the dialog and leaves for the home
     * screen with no extra arguments, as the dialog's close button does.
     */
    private void dismissAndGoHome(DarkDialog dialog) {
        dialog.dismiss();
        activity.toHome(null, null);
    }

    private void onFaceDialogDismiss(DialogInterface dialog) {
        mDialogLayer.setVisibility(View.GONE);
    }

    /**
     * Runs only when ThrottleGuard allows a trigger for the confirm button's id. The click is
     * reported as choice 1, the open-door progress dialog is shown, and then the liveness flow
     * starts before the prompt closes.
     */
    private void onFaceStartConfirm(DarkDialog dialog) {
        if (ThrottleGuard.shouldTrigger(R.id.confirm_ll)) {
            ReportEvents.faceDialogClick(dataModel.getOrderId(), 1);
            showOpenDoorDialog();
            startFaceRecognition();
            dialog.dismiss();
        }
    }

    /**
     * Reports choice 2 and closes. faceDialogShown is already true, so setStatus does not offer
     * this prompt again, and the banner's retry remains the way back.
     */
    private void onFaceCancel(DarkDialog dialog) {
        ReportEvents.faceDialogClick(dataModel.getOrderId(), 2);
        dialog.dismiss();
    }

    private void onCallPhoneDismiss(DialogInterface dialog) {
        mDialogLayer.setVisibility(View.GONE);
    }

    /**
     * Opens customer service with the activity's customer list. This action does not dismiss the
     * face-fail dialog itself.
     */
    private void callCustomerService(DarkDialog dialog) {
        CustomerServiceHelper.showCustomerService(context, "GF009", activity.customerListBean, "");
    }

    public static void dismissFaceFailDialog(DarkDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Turns Bluetooth on through BluetoothUtil, then dismisses and clears the dialog field so
     * showBluetoothDialog would build a new one.
     */
    private void onBluetoothConfirm(MaterialDialog dialog, DialogAction which) {
        BluetoothUtil.enableBluetooth();
        if (bluetoothDialog != null && bluetoothDialog.isShowing()) {
            bluetoothDialog.dismiss();
            bluetoothDialog = null;
        }
    }

    /**
     * Clearing the field lets a later showReserveSuccessDialog build a new dialog.
     * dismissOrderDialog has nothing to close once it is null.
     */
    private void onReserveDismiss(DialogInterface dialog) {
        reserveSuccessDialog = null;
        mDialogLayer.setVisibility(View.GONE);
    }

    /**
     * The preference is written only when the checkbox was ticked at confirm. Without a tick the
     * dialog simply closes.
     */
    private void onReserveConfirm(DarkDialog dialog) {
        dialog.dismiss();
        if (reserveChecked) {
            AppPrefs.setLanlaViaTipsMessage(false);
        }
    }

    private void onTimeoutDismiss(DialogInterface dialog) {
        timeoutDialog = null;
        mDialogLayer.setVisibility(View.GONE);
    }

    /**
     * Opens the bill for this order with type 1 and closes this screen, because the timeout dialog
     * leaves nothing to do here.
     */
    private void goToBill(DarkDialog dialog) {
        dialog.dismiss();
        Intent intent = new Intent(activity, BillActivity.class);
        intent.putExtra("orderid", dataModel.getOrderId());
        intent.putExtra("type", 1);
        startActivity2(intent);
        activity.finish();
    }

    private void onGuideDismiss(DialogInterface dialog) {
        mDialogLayer.setVisibility(View.GONE);
    }

    /**
     * Places the new-user guide bubble over the voice find-car button: 46 dp left of and 99 dp
     * above its on-screen position. The real button is hidden while the guide shows, and a click
     * on pop_yindao or xinshou brings it back.
     */
    private void onGuideConfirm(DarkDialog dialog) {
        dialog.dismiss();
        int[] location = new int[2];
        llVoiceFind.getLocationOnScreen(location);
        xinshouYindao.setVisibility(View.VISIBLE);
        llVoiceFind.setVisibility(View.INVISIBLE);
        xinshou.setX(location[0] - DisplayUtils.dpToPxInt(46));
        xinshou.setY(location[1] - DisplayUtils.dpToPxInt(99));
    }

    private void onCancelOrderDismiss(DialogInterface dialog) {
        cancelOrderDialog = null;
        mDialogLayer.setVisibility(View.GONE);
    }

    /**
     * Cancels with argument "1". The free-return confirm in showFreeReturnDialog cancels with "2".
     */
    private void onCancelOrderConfirm(DarkDialog dialog) {
        dialog.dismiss();
        activity.getPresenter().cancelOrder("1");
    }

    public static void dismissContinueDialog(DarkDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Lets the permission request go on at once, without a rationale step in between.
     */
    public static void onPermissionRationale(int requestCode, Rationale request) {
        request.resume();
    }

    /**
     * Builds a license Manager, registers the ID-card quality license manager with it, and
     * requests the license with this device's UUID. initLicenseAsync runs it on a background
     * thread.
     */
    private void loadLicense() {
        Manager manager = new Manager(context, false);
        manager.registerLicenseManager(new IDCardQualityLicenseManager(context));
        manager.takeLicenseFromNetwork(DeviceUtils.getUuid(context));
    }

    private void onLayerDialogDismiss(DialogInterface dialog) {
        mDialogLayer.setVisibility(View.GONE);
    }

    /**
     * 对话框按钮选择处理
     */
    private void handleDialogChoice(int button, DarkDialog dialog) {
        // Button 1 retries: it shows the progress dialog and starts a new liveness check. Button 2
        // opens customer service. Button 0 and any other value only close the dialog, and the
        // dialog closes after every choice.
        switch (button) {
            case 1:
                showOpenDoorDialog();
                startFaceRecognition();
                break;
            case 2:
                CustomerServiceHelper.showCustomerService(context, "GF009", activity.customerListBean, "");
                break;
            default:
                break;
        }
        dialog.dismiss();
    }

    public static void dismissErrorDialog(DarkDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Moves the circle animation's progress with the pulse animator's value, from 0 to 1 once per
     * second.
     */
    private void onLottieCircleUpdate(ValueAnimator animation) {
        lottieFindCarCircle.setProgress((Float) animation.getAnimatedValue());
    }

    public final void showReserveSuccessDialog() {
        // Shows nothing when there is no order state, or when the free-wait, end-order and
        // free-return times are all zero or less. Otherwise only the rows with a positive time
        // appear, each formatted with its own value. For example, times 10, 0 and 5 show the first
        // and third rows.
        OrderState orderState = dataModel.getOrderState();
        if (orderState == null) {
            return;
        }
        if (orderState.sysFreeWaitTime <= 0 && orderState.sysEndOrderTime <= 0 && orderState.sysFreeReturnCarTime <= 0) {
            return;
        }
        mDialogLayer.setVisibility(View.VISIBLE);
        View content = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.dialog_reserve_success, null);
        View freeWaitLayout = content.findViewById(R.id.lin_1);
        View endOrderLayout = content.findViewById(R.id.lin_2);
        View openDoorLayout = content.findViewById(R.id.lin_3);
        TextView freeWaitText = (TextView) content.findViewById(R.id.tv_1);
        TextView endOrderText = (TextView) content.findViewById(R.id.tv_2);
        TextView openDoorText = (TextView) content.findViewById(R.id.tv_3);
        if (orderState.sysFreeWaitTime > 0) {
            freeWaitLayout.setVisibility(View.VISIBLE);
            freeWaitText.setText(String.format(getString(R.string.free_wait_message), orderState.sysFreeWaitTime));
        } else {
            freeWaitLayout.setVisibility(View.GONE);
        }
        if (orderState.sysEndOrderTime > 0) {
            endOrderLayout.setVisibility(View.VISIBLE);
            endOrderText.setText(String.format(getString(R.string.time_out_message_first), orderState.sysEndOrderTime));
        } else {
            endOrderLayout.setVisibility(View.GONE);
        }
        if (orderState.sysFreeReturnCarTime > 0) {
            openDoorLayout.setVisibility(View.VISIBLE);
            openDoorText.setText(String.format(getString(R.string.open_door_message), orderState.sysFreeReturnCarTime));
        } else {
            openDoorLayout.setVisibility(View.GONE);
        }
        LinearLayout checkLayout = (LinearLayout) content.findViewById(R.id.lin_check);
        ImageView checkIcon = (ImageView) content.findViewById(R.id.iv_check);
        checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Flips the field and picks the icon from the new value in one expression. The
                // state lives in the helper rather than the view, so onReserveConfirm can read it
                // when the user confirms.
                if (reserveChecked = !reserveChecked) {
                    checkIcon.setImageResource(R.drawable.icon_choice2_reserve);
                } else {
                    checkIcon.setImageResource(R.drawable.icon_choice4_default);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        reserveSuccessDialog = new DarkDialog.Builder(activity)
                .setTitle(getString(R.string.reserve_success))
                .setCustomView(content)
                .setTitleMarginTop((int) ResourceUtils.getDimension(R.dimen.dimen_29_dip))
                .setOnDismissListener(this::onReserveDismiss)
                .setOnPositiveClick(this::onReserveConfirm)
                .build();
        // Shown only if it is not already showing. The overlay was made visible earlier, and
        // onReserveDismiss hides it again.
        if (reserveSuccessDialog != null && !reserveSuccessDialog.isShowing()) {
            reserveSuccessDialog.show();
        }
    }

    public void showShareDialog(String title, String content, String url) {
        // The dialog is built on the first call only. Its listener keeps that first call's title,
        // content and url, and later calls just show the same dialog again.
        if (shareDialog == null) {
            shareDialog = new NewBottomWxShareDialog(activity);
            shareDialog.setShareListener(new NewBottomWxShareDialog.ShareListener() {
                @Override
                public void shareType(int type) {
                    share(type, title, content, url);
                    // Shares first, then reports. Type 0 is reported through shareWechatClick and
                    // any other type through shareTimelineClick, and each report happens only when
                    // an order id exists.
                    if (type == 0) {
                        if (dataModel != null && !TextUtils.isEmpty(dataModel.getOrderId())) {
                            ReportEvents.shareWechatClick(dataModel.getOrderId());
                        }
                    } else if (dataModel != null && !TextUtils.isEmpty(dataModel.getOrderId())) {
                        ReportEvents.shareTimelineClick(dataModel.getOrderId());
                    }
                }
            });
        }
        shareDialog.show();
    }

    /**
     * 显示超时Dialog
     */
    public final void showTimeoutDialog() {
        // Suppresses later face-error dialogs and closes the reserve dialog before the order state
        // is checked, so both happen even when the state is null.
        dialogSuppressed = true;
        dismissOrderDialog();
        OrderState orderState = dataModel.getOrderState();
        if (orderState == null) {
            return;
        }
        View content = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.dialog_order_timeout, null);
        TextView message = (TextView) content.findViewById(R.id.tv_message);
        // The format receives the end-order time as its first and second arguments and the amount
        // as its third. Concatenating with "" turns the numbers into strings.
        message.setText(String.format(getString(R.string.time_out_message), "" + orderState.sysEndOrderTime,
                "" + orderState.sysEndOrderTime, orderState.amount));
        // The dialog, together with the content view it was built with, is created only while the
        // field is null. onTimeoutDismiss clears it.
        if (timeoutDialog == null) {
            timeoutDialog = new DarkDialog.Builder(activity)
                    .setTitle(getString(R.string.order_time_out))
                    .setCancelable(false)
                    .setPositiveText(getString(R.string.go_to_pay))
                    .setCanceledOnTouchOutside(false)
                    .setCustomView(content)
                    .setOnDismissListener(this::onTimeoutDismiss)
                    .setOnPositiveClick(this::goToBill)
                    .build();
        }
        // Shown only while the activity is not finishing and the dialog is not already up. The
        // overlay appears with it.
        if (!activity.isFinishing() && !timeoutDialog.isShowing()) {
            mDialogLayer.setVisibility(View.VISIBLE);
            timeoutDialog.show();
        }
    }

    /**
     * Undoes showDragPanel. The left margin animates from 20 px to dragLimit over 200 ms, and the
     * time, message and pay rows animate back to translation 0. It returns at once when the panel
     * is already hidden.
     */
    public final void hideDragPanel() {
        if (dragHidden) {
            return;
        }
        dragAnimated = true;
        ValueAnimator animator = ValueAnimator.ofFloat(20.0f, dragLimit);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame posts the margin change to the panel's queue. The posted runnable
                // reads the animator's value when it runs, which may be a later value than the
                // frame that posted it.
                mLlDrag.post(new Runnable() {
                    @Override
                    public void run() {
                        float value = (Float) animator.getAnimatedValue();
                        dragLayoutParams.leftMargin = (int) value;
                        mLlDrag.setLayoutParams(dragLayoutParams);
                        LogUtil.e("===animatedValue====" + value);
                    }
                });
            }
        });
        animator.setDuration(200);
        animator.start();
        // The hidden flag changes as the animation starts, not when it ends, so the guards in both
        // drag methods see the new position at once.
        setDragHidden(true);
        ObjectAnimator timeAnimator = ObjectAnimator.ofFloat(mTvTime, "translationX", 0.0f);
        timeAnimator.setDuration(200);
        timeAnimator.start();
        ObjectAnimator timeMessageAnimator = ObjectAnimator.ofFloat(mTvTimeMessage, "translationX", 0.0f);
        timeMessageAnimator.setDuration(200);
        timeMessageAnimator.start();
        ObjectAnimator payInfoAnimator = ObjectAnimator.ofFloat(ll_PayAmountInfo, "translationX", 0.0f);
        payInfoAnimator.setDuration(200);
        payInfoAnimator.start();
    }

    /**
     * After a 3 s delay on the main thread, slides the face banner from its current offset to -900
     * px. When the slide ends the banner is hidden and this order id is stored, so setStatus later
     * hides the banner without animating for the same order.
     */
    public final void animateFaceOut() {
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(face, "translationX", face.getTranslationX(), -900.0f);
                animator.addListener(new Animator.AnimatorListener() {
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

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }
                });
                animator.start();
            }
        }, 3000);
    }

    /**
     * Mirror of hideDragPanel. The margin goes from dragLimit to 20 px over 200 ms, and each of
     * the three rows is moved so its right edge sits 20 px from the screen's right edge. It
     * returns at once when the panel is already shown.
     */
    public final void showDragPanel() {
        if (!dragHidden) {
            return;
        }
        dragAnimated = true;
        ValueAnimator animator = ValueAnimator.ofFloat(dragLimit, 20.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mLlDrag.post(new Runnable() {
                    @Override
                    public void run() {
                        float value = (Float) animator.getAnimatedValue();
                        dragLayoutParams.leftMargin = (int) value;
                        mLlDrag.setLayoutParams(dragLayoutParams);
                        LogUtil.e("===animatedValue====" + value);
                    }
                });
            }
        });
        animator.setDuration(200);
        animator.start();
        setDragHidden(false);
        // Position and width are read again here, so the offset matches the current layout. For
        // example, a screen 1080 px wide and a time text at x 40 that is 200 px wide give an end x
        // of 860 and a translation of 820.
        timeX = mTvTime.getX();
        int timeWidth = mTvTime.getWidth();
        timeEndX = screenWidth - timeWidth - 20;
        timeOffset = timeEndX - timeX;
        ObjectAnimator timeAnimator = ObjectAnimator.ofFloat(mTvTime, "translationX", timeOffset);
        timeAnimator.setDuration(200);
        timeAnimator.start();
        timeMessageX = mTvTimeMessage.getX();
        int timeMessageWidth = mTvTimeMessage.getWidth();
        timeMessageEndX = screenWidth - timeMessageWidth - 20;
        timeMessageOffset = timeMessageEndX - timeMessageX;
        ObjectAnimator timeMessageAnimator = ObjectAnimator.ofFloat(mTvTimeMessage, "translationX", timeMessageOffset);
        timeMessageAnimator.setDuration(200);
        timeMessageAnimator.start();
        payInfoX = ll_PayAmountInfo.getX();
        int payInfoWidth = ll_PayAmountInfo.getWidth();
        payInfoEndX = screenWidth - payInfoWidth - 20;
        payInfoOffset = payInfoEndX - payInfoX;
        ObjectAnimator payInfoAnimator = ObjectAnimator.ofFloat(ll_PayAmountInfo, "translationX", payInfoOffset);
        payInfoAnimator.setDuration(200);
        payInfoAnimator.start();
        dragExpanded = true;
    }

    public void controlCarByBle(int action) {
        // Action 4 is the free return. With a MAC address it goes over Bluetooth, and without one
        // but with an order id it returns through the presenter directly. Action 5 needs a MAC
        // address and does nothing otherwise. Every Bluetooth path first sets bleCanceled to
        // false.
        if (action == 4) {
            if (!CheckLogicUtil.isEmpty(dataModel.getMacAddress())) {
                bleCanceled = false;
                sendBleCommand(4);
            } else if (!TextUtils.isEmpty(dataModel.getOrderId())) {
                activity.getPresenter().returnCar();
            }
        } else if (action == 5 && !CheckLogicUtil.isEmpty(dataModel.getMacAddress())) {
            bleCanceled = false;
            sendBleCommand(5);
        }
    }

    /**
     * 取消倒计时
     */
    public final void cancelCountdown() {
        // Disposes the free-return stream if one is still live. It is called before every new
        // countdown and from onDestroy, so at most one such stream updates the button.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * 显示进度并刷新订单状态
     */
    public final void showProgressAndRequest() {
        // Called when the open-door location check passes. It passes true to refreshOrderState,
        // whereas the countdown and face-upload handlers pass false.
        activity.showProgressDialog();
        activity.getPresenter().refreshOrderState(true);
    }

    public final void updateTimeDisplay(int status, OrderState state) {
        // Status 1 switches the activity back to type 0 when the reset preference asks for it,
        // before any text is chosen.
        if (status == 1 && AppPrefs.needResetLanlaViaType()) {
            activity.setType(0);
        }
        // The two URLs are replaced on every call, even with null, so the pay-rule icon always
        // opens the page from the latest state.
        feeReportUrl = state.feeReportProblemUrl;
        parkingFeeUrl = state.parkingFeeUrl;
        // Type-0 orders. State "01" with free wait on shows the free-wait countdown while time is
        // left and hides the timer once it reaches 0. State "01" with free wait off hides the
        // timer. Any other state uses the end-order branch below.
        if (dataModel.getOrderType() == 0) {
            long freeWaitTime = state.freeWaitTime;
            if ("01".equals(state.orderState) && state.freeWaitState == 1 && freeWaitTime > 0) {
                mTvTime.setVisibility(View.VISIBLE);
                mTvTimeMessage.setVisibility(View.VISIBLE);
                // The free-wait countdown runs in #272828. When it finishes it asks the presenter
                // for a fresh order state, passing false.
                cd.setDurationSeconds(freeWaitTime).setTextView(mTvTime).setTextColor(Color.parseColor("#272828"))
                        .startCountdown(0, new CountdownDisplay.FinishListener() {
                            @Override
                            public void onFinish() {
                                activity.getPresenter().refreshOrderState(false);
                            }
                        });
            } else if ("01".equals(state.orderState) && state.freeWaitState == 1) {
                cd.cancel();
                mTvTime.setVisibility(View.INVISIBLE);
                mTvTimeMessage.setVisibility(View.INVISIBLE);
            } else if ("01".equals(state.orderState) && state.freeWaitState != 1) {
                mTvTime.setVisibility(View.INVISIBLE);
                mTvTimeMessage.setVisibility(View.INVISIBLE);
            } else {
                long endOrderTime = state.endOrderTime;
                // endOrderState 1 with time left counts down in #A1216C and shows the end-order
                // fee text. If its time is 0 or less, the timer is hidden and free return is
                // switched off. Any other endOrderState counts up from endOrderTime and uses the
                // second fee string.
                if (state.endOrderState == 1) {
                    if (endOrderTime > 0) {
                        // With a fence photo, the first pass through here hides the panel.
                        // hideDragPanel returns early on the starting hidden state, so that pass
                        // only clears firstDragShow. Later passes show the panel.
                        if (hasElectronicFence) {
                            if (firstDragShow) {
                                hideDragPanel();
                                firstDragShow = false;
                            } else {
                                showDragPanel();
                            }
                        }
                        mTvTime.setVisibility(View.VISIBLE);
                        mTvTimeMessage.setVisibility(View.VISIBLE);
                        String strCost = String.format(getString(R.string.wait_time_cost), state.endOrderFee);
                        mTvTimeMessage.setText(strCost);
                        mTvTimeMessage.setTextColor(Color.parseColor("#A1216C"));
                        cd.setDurationSeconds(endOrderTime).setTextView(mTvTime).setTextColor(Color.parseColor("#A1216C"))
                                .startCountdown(0, new CountdownDisplay.FinishListener() {
                                    @Override
                                    public void onFinish() {
                                        activity.getPresenter().refreshOrderState(false);
                                    }
                                });
                        String freeReturnCarNewSwitch = state.freeReturnCarNewSwitch;
                        // A free-return switch of "1" starts the per-second free-return countdown
                        // and shows its starting label right away. For example, 300 s reads "免费还车
                        // 05:00 ". Any other value labels the button "结算订单".
                        if (!TextUtils.isEmpty(freeReturnCarNewSwitch) && freeReturnCarNewSwitch.equals("1")) {
                            long freeReturnCarTime = state.freeReturnCarTime;
                            startFreeReturnCountdown(freeReturnCarTime);
                            freeReturnActive = true;
                            mTvCancelOrSettlement.setText("免费还车 " + formatTime(freeReturnCarTime) + " ");
                        } else {
                            mTvCancelOrSettlement.setText("结算订单");
                        }
                    } else {
                        cd.cancel();
                        mTvTime.setVisibility(View.INVISIBLE);
                        mTvTimeMessage.setVisibility(View.INVISIBLE);
                        freeReturnActive = false;
                    }
                } else {
                    if (hasElectronicFence) {
                        if (firstDragShow) {
                            hideDragPanel();
                            firstDragShow = false;
                        } else {
                            showDragPanel();
                        }
                    }
                    String strCost = String.format(getString(R.string.wait_time_cost_), state.endOrderFee);
                    mTvTime.setVisibility(View.VISIBLE);
                    mTvTimeMessage.setVisibility(View.VISIBLE);
                    mTvTimeMessage.setText(strCost);
                    mTvTimeMessage.setTextColor(Color.parseColor("#A1216C"));
                    cd.setDurationSeconds(endOrderTime).setTextView(mTvTime).setTextColor(Color.parseColor("#A1216C")).startCountUp(0, null);
                    String freeReturnCarNewSwitch = state.freeReturnCarNewSwitch;
                    if (!TextUtils.isEmpty(freeReturnCarNewSwitch) && freeReturnCarNewSwitch.equals("1")) {
                        long freeReturnCarTime = state.freeReturnCarTime;
                        startFreeReturnCountdown(freeReturnCarTime);
                        mTvCancelOrSettlement.setText("免费还车 " + formatTime(freeReturnCarTime) + " ");
                        freeReturnActive = true;
                    } else {
                        mTvCancelOrSettlement.setText("结算订单");
                    }
                }
            }
        } else if (state.isAppointment == 0) {
            long freeReturnCarTime = state.freeReturnCarTime;
            int freeReturnCarState = state.freeReturnCarState;
            if (freeReturnCarState == 1 && freeReturnCarTime > 0) {
                mTvTime.setVisibility(View.VISIBLE);
                mTvTimeMessage.setVisibility(View.VISIBLE);
                cd.setDurationSeconds(freeReturnCarTime).setTextView(mTvTime).setTextColor(Color.parseColor("#272828"))
                        .startCountdown(0, new CountdownDisplay.FinishListener() {
                            @Override
                            public void onFinish() {
                                freeReturnExpired = true;
                                mTvTime.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
                                mTvTimeMessage.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
                                mTvCancelOrSettlement.setText("还车结算");
                            }
                        });
            } else if (freeReturnCarState != 1) {
                freeReturnExpired = true;
                cd.cancel();
                mTvTime.setVisibility(View.INVISIBLE);
                mTvTimeMessage.setVisibility(View.INVISIBLE);
                mTvCancelOrSettlement.setText("还车结算");
            } else {
                freeReturnExpired = true;
                mTvTime.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
                mTvTimeMessage.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
                mTvCancelOrSettlement.setText("还车结算");
            }
        } else {
            // Any other isAppointment value counts down the free-wait time, with the same expiry
            // handling when it ends or is already 0 or less.
            long freeWaitTime = state.freeWaitTime;
            if (freeWaitTime > 0) {
                mTvTime.setVisibility(View.VISIBLE);
                mTvTimeMessage.setVisibility(View.VISIBLE);
                cd.setDurationSeconds(freeWaitTime).setTextView(mTvTime).setTextColor(Color.parseColor("#272828"))
                        .startCountdown(0, new CountdownDisplay.FinishListener() {
                            @Override
                            public void onFinish() {
                                freeReturnExpired = true;
                                mTvTime.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
                                mTvTimeMessage.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
                                mTvCancelOrSettlement.setText("还车结算");
                            }
                        });
            } else {
                freeReturnExpired = true;
                mTvTime.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
                mTvTimeMessage.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
                mTvCancelOrSettlement.setText("还车结算");
            }
        }
        String parkingFeeRefunded = state.parkingFeeRefunded;
        // The parking-fee row appears only when waitParkingFeeSwitch is 1 and the refunded amount
        // is neither empty nor "0". The amount is HTML-escaped before it is wrapped in bold
        // markup, so characters such as < show as text in Html.fromHtml. INVISIBLE keeps the row's
        // space in the layout.
        if (state.waitParkingFeeSwitch == 1 && !TextUtils.isEmpty(parkingFeeRefunded) && !parkingFeeRefunded.equals("0")) {
            ll_PayAmountInfo.setVisibility(View.VISIBLE);
            String amountHtml = "<font color='#000000'><strong>" + TextUtils.htmlEncode(parkingFeeRefunded) + "</strong></font>";
            tv_payParkingAmountDesc.setText(Html.fromHtml(String.format(
                    ResourceUtils.getString(R.string.remind_pay_parking_amounr_desc), "" + amountHtml)));
        } else {
            ll_PayAmountInfo.setVisibility(View.INVISIBLE);
        }
    }

    public final void showMapSelectDialog() {
        // Needs the order info and the car position, and does nothing without either. The
        // navigation click is reported before the dialog is built.
        OrderInfo info = dataModel.getOrderInfo();
        if (info == null) {
            return;
        }
        CarPosition carPosition = info.carPosition;
        if (carPosition == null) {
            return;
        }
        // Take-parking id for the report, or an empty string when there is none.
        String takeParkingId = dataModel != null && dataModel.getOrderInfo() != null
                && !TextUtils.isEmpty(dataModel.getOrderInfo().takeParkingId) ? dataModel.getOrderInfo().takeParkingId : "";
        RentalEventReporter.getInstance().reportNavigation("005", 1, 0, takeParkingId);
        ReportEvents.navigationClick();
        List<MapItem> maps = MapAppFinder.getInstalledMapItems();
        if (maps != null && maps.size() != 0) {
            // Built on the first call only. Later calls reuse the car position, send state and
            // parking id captured at that time.
            if (mapSelectDialog == null) {
                mapSelectDialog = new BottomMapSelectDialog.Builder(activity)
                        .setOrderId(dataModel.getOrderId())
                        .setFrom(2)
                        .setDailyRent(dataModel.getOrderType() != 0)
                        .setLatLng(new LatLng(carPosition.lat, carPosition.lon))
                        .setTargetName(activity.getString(R.string.car_position))
                        .setShowCurrent(false)
                        .setSendState(sendState)
                        .setParkingId(dataModel.getOrderInfo() != null && !TextUtils.isEmpty(dataModel.getOrderInfo().takeParkingId)
                                ? dataModel.getOrderInfo().takeParkingId : "")
                        .build();
            }
            // Shown only if the activity is not finishing and the dialog is not already up. With
            // no installed map apps, a toast appears instead.
            if (!activity.isFinishing() && !mapSelectDialog.isShowing()) {
                mapSelectDialog.show();
            }
        } else {
            activity.showToast(getString(R.string.phone_no_map));
        }
    }

    public final void initLicenseAsync() {
        AsyncTaskUtils.runOnBackgroundThread(this::loadLicense);
    }

    /**
     * 点击取消订单或结算
     */
    public final void onSettlementClick(View view) {
        // Nothing happens without an order state string. Type 0: "01" cancels, active free return
        // uses the Bluetooth return, and otherwise the end-order fee settlement opens. Other
        // types: before expiry, an appointment (1) cancels and anything else gets the free-return
        // dialog. After expiry, the choice is Bluetooth free return or settlement. For example, a
        // type-0 order in "02" with free return active gets the Bluetooth dialog.
        OrderState orderState = dataModel.getOrderState();
        if (orderState != null && !TextUtils.isEmpty(orderState.orderState)) {
            if (dataModel.getOrderType() == 0) {
                if ("01".equals(orderState.orderState)) {
                    showCancelOrderDialog();
                } else if (freeReturnActive) {
                    showBleFreeReturnDialog();
                    sendSensorsClick(true, view);
                } else {
                    showSettlementDialog(orderState.endOrderFee);
                    sendSensorsClick(false, view);
                }
            } else if (!freeReturnExpired) {
                if (orderState.isAppointment == 1) {
                    showCancelOrderDialog();
                    sendSensorsClick(true, view);
                } else {
                    showFreeReturnDialog();
                    sendSensorsClick(true, view);
                }
            } else if (freeReturnActive) {
                showBleFreeReturnDialog();
                sendSensorsClick(true, view);
            } else {
                showSettlementDialog(orderState.endOrderFee);
                sendSensorsClick(false, view);
            }
        }
    }

    public void openDrawer() {
        // Opening from code works even though initDrawer locks the drawer closed. The drawer's
        // open callback then unlocks it until it closes.
        if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
            ReportEvents.drawerOpen();
        }
    }

    public final void startFaceRecognition() {
        // Starts the liveness flow with this helper as its pre-callback, so onPreFinish continues
        // the check. A failure reported through onFailed2 goes to showFaceError with result code
        // 1, which gives the "提示" dialog with a retry.
        FaceVerifier.startLiveness(context, this, new FaceVerifier.EmptyFaceCallback() {
            @Override
            public void onFailed2(int code, String error, FaceBean bean) {
                showFaceError(error, 1);
            }
        });
    }

    public void refreshUserBalance() {
        getUserCenterFragment().reFreshUserBalance();
    }

    @Override
    public void hideLoading() {
        if (activity.isAttached()) {
            if (findCarDialog != null && findCarDialog.isShowing()) {
                findCarDialog.dismiss();
                findCarDialog = null;
            }
        }
    }

    public final void sendBleCommand(int action) {
        // Action 4: a success that was not cancelled returns the car through the presenter, if an
        // order id exists, and is tracked with state 1. A failure hides the progress dialog and is
        // tracked with state 0. A cancelled command is only reported.
        if (action == 4) {
            BleCarControl.freeReturnCar(dataModel.getOrderId(), dataModel.getMacAddress(), new FlagCallback() {
                @Override
                public void onResult(boolean success, byte code) {
                    if (!bleCanceled && success) {
                        bleCanceled = false;
                        if (!TextUtils.isEmpty(dataModel.getOrderId())) {
                            activity.getPresenter().returnCar();
                        }
                        trackBleControl(1, 4, 1, 1);
                        RentalEventReporter.getInstance().reportBleControl(dataModel.getOrderId(), 0, 1, code);
                    } else if (!bleCanceled) {
                        activity.hideProgressDialog();
                        trackBleControl(1, 4, 1, 0);
                        RentalEventReporter.getInstance().reportBleControl(dataModel.getOrderId(), 0, 0, code);
                    } else {
                        RentalEventReporter.getInstance().reportBleControl(dataModel.getOrderId(), 0, 0, code);
                    }
                }
            });
        } else if (action == 5) {
            BleCarControl.returnCar(dataModel.getOrderId(), dataModel.getMacAddress(), new FlagCallback() {
                @Override
                public void onResult(boolean success, byte code) {
                    if (!bleCanceled) {
                        bleCanceled = false;
                        // Codes 3, 5 and 20 each close the loading dialog, show their own toast
                        // and are tracked with state 3. They are checked before success, so any of
                        // them stops the return even if success is true. Other failures are
                        // tracked with state 0, and a plain success returns the car with state 1.
                        if (code == 3) {
                            hideLoading();
                            DialogUtil.ToastMessage(R.string.retry_retry);
                            trackBleControl(1, 5, 1, 3);
                            RentalEventReporter.getInstance().reportBleControl(dataModel.getOrderId(), 0, 0, code);
                        } else if (code == 5) {
                            hideLoading();
                            DialogUtil.ToastMessage(R.string.no_closed_door);
                            trackBleControl(1, 5, 1, 3);
                            RentalEventReporter.getInstance().reportBleControl(dataModel.getOrderId(), 0, 0, code);
                        } else if (code == 20) {
                            hideLoading();
                            DialogUtil.ToastMessage(R.string.non_turn_off_lamp);
                            trackBleControl(1, 5, 1, 3);
                            RentalEventReporter.getInstance().reportBleControl(dataModel.getOrderId(), 0, 0, code);
                        } else if (!success) {
                            hideLoading();
                            if (!TextUtils.isEmpty(dataModel.getOrderId())) {
                                hideLoading();
                            }
                            trackBleControl(1, 5, 1, 0);
                            RentalEventReporter.getInstance().reportBleControl(dataModel.getOrderId(), 0, 0, code);
                        } else {
                            activity.getPresenter().returnCar();
                            trackBleControl(1, 5, 1, 1);
                            RentalEventReporter.getInstance().reportBleControl(dataModel.getOrderId(), 0, 1, code);
                        }
                    } else {
                        RentalEventReporter.getInstance().reportBleControl(dataModel.getOrderId(), 0, 0, code);
                    }
                }
            });
        }
    }

    public void reportIssue(String orderId, int equipmentType, String carId) {
        activity.getPresenter().reportCarProblem(orderId, equipmentType, carId);
    }

    /**
     * Called by the presenter when the order's pre-use progress needs no step screen: unlocking
     * starts, as in startUse for a finished progress.
     */
    public void onStepsCompleted() {
        startUnlock();
    }

    @Override
    public void startUnlock() {
        if (dataModel != null && !TextUtils.isEmpty(dataModel.getOrderId())) {
            dismissOrderDialog();
            mDialogLayer.setVisibility(View.VISIBLE);
            String bleMac = dataModel.getCarInfo() == null ? "" : dataModel.getCarInfo().blemac;
            if (dataModel.getOrderType() == 0) {
                unlockHelper = new CarDoorController(activity, dataModel.getOrderId(), bleMac, 1, false, new SettlementListener() {
                    @Override
                    public void onToggled(boolean dismissed) {
                        mDialogLayer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSelected(int code) {
                        // For type-0 orders whose innerRecognition is "2", opens the
                        // still-liveness screen with the car id. Others go straight to the in-use
                        // screen. The catch covers missing order state or car info, and in that
                        // case this screen stays open.
                        AppPrefs.setUsingCarHealth(false);
                        try {
                            if (!TextUtils.isEmpty(dataModel.orderState.innerRecognition)
                                    && TextUtils.equals(dataModel.orderState.innerRecognition, "2")) {
                                Intent intent = new Intent(activity, LivenessStillActivityNew.class);
                                intent.putExtra("orderid", dataModel.getOrderId());
                                intent.putExtra("carid", dataModel.getCarInfo().carId);
                                intent.putExtra("bundle_data", true);
                                intent.putExtra("order_type", dataModel.getOrderType());
                                startActivity2(intent);
                            } else {
                                Intent intent = new Intent(activity, UsingCarActivityNew.class);
                                intent.putExtra("orderid", dataModel.getOrderId());
                                intent.putExtra("bundle_data", true);
                                intent.putExtra("order_type", dataModel.getOrderType());
                                startActivity2(intent);
                            }
                            activity.finish();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Controller failures go to the presenter with the controller's code and
                        // message.
                        activity.getPresenter().orderError(code, message);
                    }

                    @Override
                    public void onSettled(int code, Settlement settlement) {
                    }
                });
            } else {
                // Orders other than type 0 always continue to the in-use screen, carrying the
                // order type.
                unlockHelper = new CarDoorController(activity, dataModel.getOrderId(), bleMac, 1, true, new SettlementListener() {
                    @Override
                    public void onToggled(boolean dismissed) {
                        mDialogLayer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSelected(int code) {
                        AppPrefs.setUsingCarHealth(false);
                        Intent intent = new Intent(activity, UsingCarActivityNew.class);
                        intent.putExtra("orderid", dataModel.getOrderId());
                        intent.putExtra("bundle_data", true);
                        intent.putExtra("order_type", dataModel.getOrderType());
                        startActivity2(intent);
                        activity.finish();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        activity.getPresenter().orderError(code, message);
                    }

                    @Override
                    public void onSettled(int code, Settlement settlement) {
                    }
                });
            }
        }
    }

    public final String appendTimestamp(String prefix) {
        // Appends the current epoch milliseconds to the prefix. A null prefix yields only the
        // digits, and "ab" gives something like "ab1234".
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }

    public void showBluetoothTips() {
        // Fills the top banner with the Bluetooth hint and its title, then slides it in. Three
        // seconds later the exit animation starts and the banner is set to GONE.
        local_tips_info_content.setText(getString(R.string.hope_open_blue_tooth));
        local_tips_info_title.setText(getString(R.string.Warm_prompt));
        local_tips_info_title.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.exit_top_in);
        banner.setVisibility(View.VISIBLE);
        banner.startAnimation(animation);
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                Animation outAnimation = AnimationUtils.loadAnimation(activity, R.anim.exit_top_out);
                banner.startAnimation(outAnimation);
                banner.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /**
     * Shows the server's notice (for example the face-check notice) in the same top banner as the
     * Bluetooth tip, in place of its text and without a title.
     */
    public void setCustomNotification(String notification) {
        showBluetoothTips();
        // Runs right after showBluetoothTips, so the notice replaces the Bluetooth text and hides
        // the title. The 3-second slide-out queued there still applies.
        local_tips_info_content.setText(notification);
        local_tips_info_title.setVisibility(View.GONE);
    }

    /**
     * 更换还车点后刷新: the parking page has already saved the new return point, so its name is
     * shown at once and the order info is queried again for the rest.
     */
    public void updateParking(String parkingId, int parkingKind, String parkingName) {
        // An empty name leaves the old label in place. The presenter's fresh order info fills in
        // the rest either way.
        if (!TextUtils.isEmpty(parkingName)) {
            tvBackParkingName.setText(parkingName);
        }
        activity.getPresenter().queryOrderInfo();
    }

    /**
     * 确认取消订单弹出
     */
    public final void showCancelOrderDialog() {
        // Closes the reserve dialog first. The message uses the order info's remaining cancel
        // count, so getOrderInfo must not be null here.
        dismissOrderDialog();
        mDialogLayer.setVisibility(View.VISIBLE);
        cancelOrderDialog = new DarkDialog.Builder(activity)
                .setTitle(getString(R.string.cancel_order_title))
                .setCancelable(false)
                .setPositiveText(getString(R.string.cancel_order_cancel))
                .setNegativeText(getString(R.string.cancel_order_continue))
                .setShowNegative(true)
                .setMessageGravity(1)
                .setMessage(String.format(getString(R.string.cancel_order_content), dataModel.getOrderInfo().surplusCancelCount))
                .setOnDismissListener(this::onCancelOrderDismiss)
                .setOnPositiveClick(this::onCancelOrderConfirm)
                .setOnNegativeClick(LanlaViaUiHelper::dismissContinueDialog)
                .build();
        if (cancelOrderDialog != null && !cancelOrderDialog.isShowing()) {
            cancelOrderDialog.show();
        }
    }

    public final void trackBleControl(int type, int actions, int connectSuccess, int state) {
        // Sends one bluetooth_car_ctrl event with the four values. A JSONException only prints a
        // trace and no event is sent. For example, a successful Bluetooth free return sends 1, 4,
        // 1, 1.
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("actions", actions);
            object.put("ConnectSuccess", connectSuccess);
            object.put("state", state);
            AppLogger.getInstance().track("bluetooth_car_ctrl", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshParkingEntrance() {
        // A non-empty list of fence photo URLs shows the panel and slides it open. Without parking
        // info or photos the panel becomes INVISIBLE, keeping its space.
        ParkingDetailsInfoEntity parkingInfo = dataModel.getParkingInfo();
        if (parkingInfo != null) {
            List<String> electronicFenceUrl = parkingInfo.electronicFenceUrl;
            if (electronicFenceUrl != null && electronicFenceUrl.size() > 0) {
                mLlDrag.setVisibility(View.VISIBLE);
                showDragPanel();
                return;
            }
        }
        mLlDrag.setVisibility(View.INVISIBLE);
    }

    public final void setDragHidden(boolean hidden) {
        dragHidden = hidden;
    }

    /**
     * 根据订单状态刷新界面
     *
     * @param status 状态
     */
    @Override
    public void setStatus(int status) {
        // Second half of the handshake with onParkingData. When parking data has already arrived
        // with a fence photo and no drag animation has run, the panel is shown now.
        if (firstStateHandled && !dragAnimated && hasElectronicFence) {
            showDragPanel();
        }
        firstStateHandled = true;
        OrderState orderState = dataModel.getOrderState();
        if (orderState != null) {
            preferSettleType = orderState.preferSettleType;
            // A find-car run still in progress is ended: the flag is cleared, the bubble shrinks
            // and both animations return to scale 1.
            if (findCarRunning) {
                mLottieFindCar.k();
                findCarRunning = false;
                hideFindCarTipsNear();
                mLottieFindCar.setScaleY(1.0f);
                mLottieFindCar.setScaleX(1.0f);
                lottieFindCarCircle.setScaleY(1.0f);
                lottieFindCarCircle.setScaleX(1.0f);
            }
            int findCarTag = orderState.findCarTag;
            // Tag 1 selects the ring asset and texts and tag 2 the light ones. Any other tag keeps
            // the previous texts and asset.
            if (findCarTag == 1) {
                findCarTitle = getString(R.string.near_car_find_car);
                findCarMessage = getString(R.string.near_listener_find_car);
                mLottieFindCar.setAnimation("ring.json");
            } else if (findCarTag == 2) {
                findCarTitle = getString(R.string.near_car_light_find_car);
                findCarMessage = getString(R.string.near_look_find_car);
                mLottieFindCar.setAnimation("light.json");
            }
        }
        // Everything below needs the order state. Without it only the drag-panel check and the
        // firstStateHandled update have run.
        if (orderState == null) {
            return;
        }
        if (!TextUtils.isEmpty(orderState.returnParkingId)) {
            setReturnParkingVisible(true);
        } else {
            setReturnParkingVisible(false);
        }

        // Created lazily here, before any branch below can reach updateTimeDisplay, which uses
        // them.
        if (cd == null) {
            cd = new CountdownDisplay();
        }

        if (cd2 == null) {
            cd2 = new CountdownDisplay();
        }

        sendState = orderState.sendState;
        dataModel.setSendState(sendState);

        if (dataModel.getOrderType() == 0) {
            // Type-0 orders: "01" and "02" without an open door update the timer and button text.
            // "02" with openDoorState 1 moves to the in-use screen. "10" and "07" handle timeouts.
            // "08" and any unknown state go home.
            switch (orderState.orderState) {
                case "01":
                    updateTimeDisplay(status, orderState);
                    mTvCancelOrSettlement.setText(R.string.cancel_order_dialog_submit);
                    mTvTimeMessage.setText(R.string.free_cost_wait);
                    mTvTimeMessage.setTextColor(Color.parseColor("#272828"));
                    break;
                case "10": {
                    // Remote settlement (optType "2") goes home with the remote-settlement key.
                    // Otherwise the amount is shown. In continue mode the flag is cleared and
                    // action.time.out is broadcast with the order state, and outside continue mode
                    // the timeout dialog opens.
                    cd.cancel();
                    mTvTime.setText("14\u201859\u2019\u2018");
                    mTvTime.setTextColor(Color.parseColor("#D61481"));
                    if (!TextUtils.isEmpty(orderState.optType) && "2".equals(orderState.optType)) {
                        activity.toHome("order_remote_settlement", null);
                        break;
                    }
                    String amount = orderState.amount;
                    String strCost = String.format(getString(R.string.wait_time_cost), amount);
                    mTvTimeMessage.setText(strCost);
                    mTvTimeMessage.setTextColor(Color.parseColor("#D61481"));
                    if (activity.isContinue()) {
                        activity.setContinue(false);
                        Intent intent = new Intent();
                        intent.setAction("action.time.out");
                        intent.putExtra("orderstate", dataModel.orderState);
                        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
                    } else {
                        showTimeoutDialog();
                    }
                    break;
                }
                case "02":
                    if (orderState.openDoorState == 1) {
                        AppPrefs.setUsingCarHealth(false);
                        Intent intent = new Intent(activity, UsingCarActivityNew.class);
                        intent.putExtra("orderid", dataModel.getOrderId());
                        startActivity2(intent);
                        activity.finish();
                    } else {
                        updateTimeDisplay(status, orderState);
                        mTvCancelOrSettlement.setText(R.string.settle_order_dialog_submit);
                    }
                    break;
                case "08":
                    // A stored data-report session id is cleared and a new session is set before
                    // this screen leaves.
                    if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                        AppPrefs.setDataReportSessionId("");
                        DalviVoApp.setSessionId();
                    }
                    if (!TextUtils.isEmpty(orderState.optType) && "2".equals(orderState.optType)) {
                        //远程开锁结算订单不弹框视为成功
                        activity.toHome("order_remote_settlement", null);
                        break;
                    }
                    activity.toHome(null, null);
                    break;
                case "07":
                    if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                        AppPrefs.setDataReportSessionId("");
                        DalviVoApp.setSessionId();
                    }
                    if (!TextUtils.isEmpty(orderState.optType) && "2".equals(orderState.optType)) {
                        //远程开锁结算订单不弹框视为成功
                        activity.toHome("order_remote_settlement", null);
                        break;
                    }
                    // Same choice as "10" but for an already-paid timeout: continue mode
                    // broadcasts action.already.pay, and otherwise showAlreadyPayTimeout opens.
                    if (activity.isContinue()) {
                        activity.setContinue(false);
                        Intent intent = new Intent();
                        intent.setAction("action.already.pay");
                        intent.putExtra("orderstate", dataModel.orderState);
                        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
                    } else {
                        showAlreadyPayTimeout();
                    }
                    break;
                default:
                    activity.toHome(null, null);
                    break;
            }
        } else {
            switch (orderState.orderState) {
                // Other order types: "04", "08" and "07" go home. "02" with an open door moves to
                // the in-use screen. "70" to "72" open the daily end-rent bill. "05" and "02"
                // without an open door update the timer, and any other state changes nothing.
                case "04":
                case "08":
                case "07":
                    activity.toHome(null, null);
                    break;
                case "02":
                    if (orderState.openDoorState == 1) {
                        AppPrefs.setUsingCarHealth(false);
                        Intent intent = new Intent(activity, UsingCarActivityNew.class);
                        intent.putExtra("orderid", dataModel.getOrderId());
                        intent.putExtra("order_type", dataModel.getOrderType());
                        startActivity2(intent);
                        activity.finish();
                    } else {
                        updateTimeDisplay(status, orderState);
                    }
                    break;
                case "70":
                case "71":
                case "72": {
                    Intent intent = new Intent(activity, DailyEndRentBillActivity.class);
                    intent.putExtra("orderid", dataModel.getOrderId());
                    intent.putExtra("daily_rent_return_car", true);
                    startActivity2(intent);
                    activity.finish();
                    break;
                }
                case "05":
                    updateTimeDisplay(status, orderState);
                    break;
                default:
                    break;
            }
        }

        // The first time, the flag is stored before the guide dialog shows. The face banner is
        // therefore skipped on that pass even when faceSwitch is 1.
        if (!AppPrefs.isPropFirstUseLanlaVia()) {
            AppPrefs.setPropFirstUseLanlaVia(true);
            mDialogLayer.setVisibility(View.VISIBLE);
            View guideView = LayoutInflater.from(context).inflate(R.layout.item_dark, null);
            new DarkDialog.Builder(activity)
                    .setPositiveText("我知道了").setCustomView(guideView)
                    .setShowTitle(false)
                    .setOnDismissListener(this::onGuideDismiss)
                    .setOnPositiveClick(this::onGuideConfirm)
                    .build().show();
        } else if (orderState.faceSwitch == 1) {
            //判断是否要显示人脸识别的Tip
            ReportEvents.faceBannerShow(dataModel.getOrderId(), orderState.faceResult);
            face.setVisibility(View.VISIBLE);
            int faceResult = orderState.faceResult;
            // faceResult 0 shows the start-face retry and opens the face dialog once. faceResult 1
            // shows success and slides the banner away once per order. Any other value shows the
            // failure text with a call-service action.
            if (faceResult == 0) {
                //未认证
                mFaceTxt.setText(R.string.done_face1);
                mFaceRetry.setVisibility(View.VISIBLE);
                mFaceRetry.setText(R.string.goto_face);
                if (!faceDialogShown) {
                    showFaceDialog();
                }
            } else if (faceResult == 1) {
                //认证通过
                mFaceTxt.setText(R.string.face_success);
                mFaceRetry.setVisibility(View.GONE);
                mFaceTxt.setTextColor(activity.getResources().getColor(R.color.n14DB4D));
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

        // The license fetch runs again on every status update.
        initLicenseAsync();

        // The Bluetooth dialog is offered only when the device has Bluetooth, it is switched off,
        // and the dialog has not been shown before. showBluetoothDialog stores that preference.
        if (BluetoothUtil.hasBluetooth() && !BluetoothUtil.isBluetoothEnabled() && !AppPrefs.isLanlaViaOpenBluetoothSwitch()) {
            showBluetoothDialog();
        }
    }

    /**
     * 检查定位状态，定位后开门
     */
    public final void checkLocationAndOpenDoor() {
        // With a valid location, the open-door request goes out at once. Otherwise location is
        // started: a failure offers the location settings, and a success proceeds or waits for the
        // first location change.
        if (LocationManager.getInstance().isLocationValid()) {
            showProgressAndRequest();
        } else {
            ResultCallback resultCallback = new ResultCallback() {
                @Override
                public void onFail() {
                    new DarkDialog.Builder(activity)
                            .setMessage(ResourceUtils.getString(R.string.check_location_before_open_door))
                            .setPositiveText(ResourceUtils.getString(R.string.permission_setting))
                            .setNegativeText(ResourceUtils.getString(R.string.cancel))
                            .setShowNegative(true)
                            .setAutoDismiss(true)
                            .setMessageGravity(1)
                            .setOnPositiveClick(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    Intent locationIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                                    startActivity2(locationIntent);
                                    dialog.dismiss();
                                }
                            })
                            .setOnNegativeClick(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .build().show();
                }

                @Override
                public void onSuccess() {
                    if (LocationManager.getInstance().isLocationValid()) {
                        showProgressAndRequest();
                    } else {
                        // The waiting listener proceeds only on the first change, and only while
                        // firstLocationCallback is still true.
                        LocationManager.getInstance().addLocationChangeListener(new LocationManager.LocationChangeListener() {
                            @Override
                            public void locationChanged(boolean changed) {
                                if (firstLocationCallback) {
                                    showProgressAndRequest();
                                    firstLocationCallback = false;
                                }
                            }
                        });
                    }
                }

                @Override
                public void onDone() {
                }
            };
            LocationManager.getInstance().startLocation(activity, true, resultCallback);
        }
    }

    /**
     * 绘制电子围栏
     */
    public void drawElectronicFence(EleFenceBean fenceBean) {
        if (fenceBean != null) {
            RangeVoBean parkingFence = fenceBean.getRangeVo();
            if (parkingFence == null) {
                return;
            }
            // Shape type 1 draws a circle around the center position with the fence radius. Any
            // other type draws a polygon from the coordinate list, and fewer than 3 points draw
            // nothing. Both use GCJ-02 coordinates and a stroke width of 4.
            if (parkingFence.parkingShapeType == 1) {
                PointBean point = fenceBean.centerPosition;
                MapDrawUtils.drawCircle(map, new LatLng(point.getLatGCJ02(), point.getLngGCJ02()),
                        AndroidUtils.getColor(R.color.n4C14DB4D), parkingFence.radius, 4, AndroidUtils.getColor(R.color.n14DB4D));
            } else {
                List<PointBean> pointList = parkingFence.coordinateList;
                if (pointList != null && pointList.size() >= 3) {
                    List<LatLng> latLngList = new ArrayList<>();
                    for (int i = 0; i < pointList.size(); i++) {
                        latLngList.add(new LatLng(pointList.get(i).getLatGCJ02(), pointList.get(i).getLngGCJ02()));
                    }
                    MapDrawUtils.drawFencePolygon(map, latLngList,
                            AndroidUtils.getColor(R.color.n4C14DB4D), 4, AndroidUtils.getColor(R.color.n14DB4D));
                }
            }
        }
    }

    @Override
    public void showCarFound() {
        if (dataModel != null) {
            String orderId;
            // Reports the car-name entry click, with an empty id when there is none. The naming
            // dialog opens only when the car-name switch is "1" and the activity is attached.
            // Confirming sends the name to the presenter.
            if (!TextUtils.isEmpty(dataModel.getOrderId())) {
                orderId = dataModel.getOrderId();
            } else {
                orderId = "";
            }
            ReportEvents.carNameEntryClick(orderId);
            if (TextUtils.equals(dataModel.getUpdateCarNameSwitch(), "1") && activity.isAttached()) {
                final String orderIdCopy = orderId;
                updateCarNameDialog = new CarNameDialog(activity, new CarNameDialog.OnCarNameConfirmListener() {
                    @Override
                    public void onConfirm(String carName) {
                        ReportEvents.carNameConfirm(orderIdCopy);
                        activity.getPresenter().updateCarName(carName);
                    }
                });
                updateCarNameDialog.show();
                ReportEvents.carNameDialogShow(orderId);
            }
        }
    }

    public final void requestLocationPermission() {
        // Asks for coarse and fine location. The rationale step resumes at once. After a grant,
        // the map choice opens only when a valid location already exists, and otherwise a toast
        // asks for location.
        AndPermission.with(context)
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .rationale(LanlaViaUiHelper::onPermissionRationale)
                .callback(new PermissionListener() {
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        DialogUtil.ToastMessage("请打开定位权限");
                        LogUtil.e("=========onFailed========");
                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (LocationManager.getInstance().isLocationValid()) {
                            showMapSelectDialog();
                        } else {
                            LogUtil.e("=========MapLocation null========");
                            DialogUtil.ToastMessage("请打开定位权限");
                        }
                    }
                }).start();
    }

    public void showFindCarTips(String findCarText) {
        // Empty or null text keeps the previous bubble text. The bubble then scales and fades from
        // 0 to 1 over 250 ms around tipsPivotX on its top edge.
        if (!TextUtils.isEmpty(findCarText)) {
            tvFindCarText.setText(findCarText);
        }
        rlFindCarTipsLayout.setVisibility(View.VISIBLE);
        ObjectAnimator X = ObjectAnimator.ofFloat(rlFindCarTipsLayout, "scaleX", 0, 1);
        ObjectAnimator Alpha = ObjectAnimator.ofFloat(rlFindCarTipsLayout, "alpha", 0, 1);
        rlFindCarTipsLayout.setPivotX(tipsPivotX);
        rlFindCarTipsLayout.setPivotY(0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(X, Alpha);
        set.setDuration(250);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public void closeDrawer(boolean animate) {
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT, animate);
        }
    }

    public final void openParkingPage() {
        // A parking that does not accept returns (isNoReturn 1) stops here with a toast. The order
        // info is read without a null check, so it must exist.
        OrderInfo ot = dataModel.getOrderInfo();
        OrderState orderState = dataModel.getOrderState();
        if (orderState != null && orderState.isNoReturn == 1) {
            DialogUtil.ToastMessage(R.string.the_parking_is_no_return_text);
            return;
        }
        Intent i = new Intent(activity, ParkingActivity.class);
        i.putExtra("orderSource", dataModel.getOrderType());
        // BACK_TYPE is 1 when a return point is already set and 0 otherwise. companyId falls back
        // to an empty string without an order state.
        if (!TextUtils.isEmpty(ot.returnParkingId)) {
            i.putExtra("BACK_TYPE", 1);
        } else {
            i.putExtra("BACK_TYPE", 0);
        }
        i.putExtra("activity", "HomeActivity");
        i.putExtra("IS_SUBSCRIBE", "1");
        i.putExtra("companyId", (orderState != null ? orderState.companyId : ""));

        ParkingBundleParams pm = new ParkingBundleParams();
        String takeParkingId = ot.takeParkingId;
        if (!TextUtils.isEmpty(takeParkingId)) {
            // A coordinate of 0 or less counts as missing. The take-point center is then left
            // unset, while the id is still passed.
            if (ot.takeParkingLat > 0.0 && ot.takeParkingLon > 0.0) {
                pm.setCenterLatLng(new LatLng(ot.takeParkingLat, ot.takeParkingLon));
            }
            pm.setTakeParkingId(takeParkingId);
        }
        String returnParkingId = ot.returnParkingId;
        if (!TextUtils.isEmpty(returnParkingId)) {
            pm.setReturnParkingId(returnParkingId);
            // The return point's coordinates go into the take-point LatLng setter. City code and
            // type are set only when both coordinates are positive, and the city code falls back
            // to the current location's city.
            if (ot.returnParkingLat > 0.0 && ot.returnParkingLon > 0.0) {
                pm.setTakeParkingLatLng(new LatLng(ot.returnParkingLat, ot.returnParkingLon));
                String cityCode = ot.cityCode;
                pm.setCityCode(TextUtils.isEmpty(cityCode) ? LocationManager.getInstance().getCityCode() : cityCode);
                pm.setType("homeactivity");
            }
        }
        i.putExtra(Constants.BUNDLE_DATA, pm);
        // The activity receives the parking page's result under request code 3037.
        activity.startActivityForResult(i, 3037);
    }

    public void hideFindCarTips() {
        // Shrinks and fades the bubble over 250 ms. When that ends, the bubble is hidden, the
        // find-car animation is set to no repeats, and the message bubble opens. This is the same
        // sequence the click handler runs when the user is not near.
        rlFindCarTipsLayout.setVisibility(View.VISIBLE);
        ObjectAnimator X = ObjectAnimator.ofFloat(rlFindCarTipsLayout, "scaleX", 1, 0);
        ObjectAnimator Alpha = ObjectAnimator.ofFloat(rlFindCarTipsLayout, "alpha", 1, 0);
        rlFindCarTipsLayout.setPivotX(tipsPivotX);
        rlFindCarTipsLayout.setPivotY(0);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(X, Alpha);
        set.setDuration(250);
        set.start();

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rlFindCarTipsLayout.setVisibility(View.GONE);
                mLottieFindCar.setRepeatCount(0);
                mLottieFindCar.y();
                showFindCarTips(findCarMessage);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Underground floor, zone or number takes priority, and each row shows only when its value
        // is non-empty. Otherwise, with the car-name switch at "1", the nickname window is built
        // and stored in carNameText. In the remaining case null is returned.
        UndergroundParking undergroundParking = dataModel.getUndergroundParking();
        View view = null;
        if (undergroundParking != null && (dataModel.getUndergroundParking().parkingFloor != null
                || dataModel.getUndergroundParking().parkingZone != null || dataModel.getUndergroundParking().parkingNo != null)) {
            view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.car_area_view_infowindow, null);
            TextView floorText = (TextView) view.findViewById(R.id.car_floor_tv);
            TextView areaText = (TextView) view.findViewById(R.id.car_area_tv);
            TextView numText = (TextView) view.findViewById(R.id.car_num_tv);
            LinearLayout areaLayout = (LinearLayout) view.findViewById(R.id.car_area_layout);
            LinearLayout numLayout = (LinearLayout) view.findViewById(R.id.car_num_layout);
            if (dataModel.getUndergroundParking().parkingFloor != null
                    && !TextUtils.isEmpty(dataModel.getUndergroundParking().parkingFloor)) {
                floorText.setVisibility(View.VISIBLE);
                floorText.setText(dataModel.getUndergroundParking().parkingFloor);
            }
            if (dataModel.getUndergroundParking().parkingZone != null
                    && !TextUtils.isEmpty(dataModel.getUndergroundParking().parkingZone)) {
                areaLayout.setVisibility(View.VISIBLE);
                areaText.setText(dataModel.getUndergroundParking().parkingZone);
            }
            if (dataModel.getUndergroundParking().parkingNo != null
                    && !TextUtils.isEmpty(dataModel.getUndergroundParking().parkingNo)) {
                numLayout.setVisibility(View.VISIBLE);
                numText.setText(dataModel.getUndergroundParking().parkingNo);
            }
        } else if (TextUtils.equals(dataModel.getUpdateCarNameSwitch(), "1")) {
            view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.update_car_name_infowindow, null);
            carNameText = (MarqueeTextView) view.findViewById(R.id.tv_nick_name);
            carNameText.setSingleLine(true);
            carNameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            carNameText.setFocusableInTouchMode(true);
            carNameText.setFocusable(true);
            // Tapping this window opens the car-name dialog through showCarFound and tags the view
            // for analytics.
            carNameText.setText(String.format(getString(R.string.str_you_car_name1), AppPrefs.getUserNickname()));
            ((LinearLayout) view.findViewById(R.id.infowindow_layout)).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    showCarFound();
                    try {
                        SensorsDataAPI.sharedInstance().setViewProperties(v, new JSONObject().put("elementContent", "bt_clmmdj"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return view;
    }

    @Override
    public void setDistance(float distance) {
        dataModel.getDistance(distance);
    }

    public final void callSender() {
        // The click is always reported. A dial dialog opens only when the order state has a sender
        // phone number, and confirming fills the phone app's dialer with it.
        ReportEvents.callSenderClick();
        if (dataModel.getOrderState() != null && !TextUtils.isEmpty(dataModel.getOrderState().sendTel)) {
            DialogUtil.creatBaseNoTitleDialog(activity, dataModel.getOrderState().sendTel, getString(R.string.call_str),
                    getString(R.string.cancel)).getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + dataModel.getOrderState().sendTel));
                    startActivity2(intent);
                }
            }).show();
        }
    }

    public void hideFindCarTipsNear() {
        // Shrinks and fades the bubble over 250 ms. At the end, the title bubble comes back if the
        // user is near the car and find-car is idle.
        rlFindCarTipsLayout.setVisibility(View.VISIBLE);
        ObjectAnimator X = ObjectAnimator.ofFloat(rlFindCarTipsLayout, "scaleX", 1, 0);
        ObjectAnimator Alpha = ObjectAnimator.ofFloat(rlFindCarTipsLayout, "alpha", 1, 0);
        rlFindCarTipsLayout.setPivotX(tipsPivotX);
        rlFindCarTipsLayout.setPivotY(0);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(X, Alpha);
        set.setDuration(250);
        set.start();

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rlFindCarTipsLayout.setVisibility(View.GONE);
                if (nearCar && !findCarRunning) {
                    showFindCarTips(findCarTitle);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public final void dismissOrderDialog() {
        // Closes only the reserve-success dialog, and only while the activity is not finishing.
        // The other dialogs call this before they open, so the reserve dialog never sits under
        // them.
        if (!activity.isFinishing()) {
            if (reserveSuccessDialog != null && reserveSuccessDialog.isShowing()) {
                reserveSuccessDialog.dismiss();
            }
        }
    }

    /**
     * 启动免费还车倒计时
     *
     * @param totalSeconds 剩余秒数
     */
    public final void startFreeReturnCountdown(final long totalSeconds) {
        // Stops any previous countdown first. The interval then emits 0, 1, 2 and so on, once per
        // second, on the main thread.
        cancelCountdown();
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> countdownDisposable = disposable)
                .subscribe(elapsed -> {
                    // Remaining time is the total minus the elapsed ticks. For example, a total of
                    // 300 shows "05:00" at once. At tick 300 the label becomes "结算订单", the stream
                    // stops and free return switches off.
                    long timeLeft = totalSeconds - elapsed;
                    if (timeLeft <= 0) {
                        mTvCancelOrSettlement.setText("结算订单");
                        cancelCountdown();
                        freeReturnActive = false;
                        return;
                    }
                    // The label updates only while the activity and data model exist, and ticks
                    // keep coming either way.
                    if (activity != null && dataModel != null) {
                        freeReturnActive = true;
                        mTvCancelOrSettlement.setText("免费还车 " + formatTime(timeLeft) + " ");
                    }
                });
    }

    public final void showFreeReturnDialog() {
        // Closes the reserve dialog and shows the overlay. The message uses sysFreeReturnCarTime.
        // Confirm cancels with "2" under a non-cancelable progress dialog, unless
        // freeReturnExpired is already set, in which case it only closes and shows the time-out
        // toast.
        dismissOrderDialog();
        mDialogLayer.setVisibility(View.VISIBLE);
        OrderState orderState = dataModel.getOrderState();
        new DarkDialog.Builder(activity)
                .setMessage(String.format(ResourceUtils.getString(R.string.five_minutes_free_of_charge),
                        String.valueOf(orderState.sysFreeReturnCarTime)))
                .setTitle(ResourceUtils.getString(R.string.inquiry_free_return))
                .setAutoDismiss(true)
                .setPositiveText(ResourceUtils.getString(R.string.free_return_car))
                .setNegativeText(ResourceUtils.getString(R.string.continue_use))
                .setShowNegative(true)
                .setMessageGravity(1)
                .setOnPositiveClick(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        if (freeReturnExpired) {
                            dialog.dismiss();
                            showToast(ResourceUtils.getString(R.string.free_return_car_time_out));
                        } else {
                            activity.showNoCancelProgressDialog();
                            activity.getPresenter().cancelOrder("2");
                            dialog.dismiss();
                        }
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mDialogLayer.setVisibility(View.GONE);
                    }
                })
                .setOnNegativeClick(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build().show();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initTouchListeners() {
        mLlDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    touchDownX = event.getX();
                } else if (action == MotionEvent.ACTION_UP) {
                    touchUpX = event.getX();
                    // Swipe right by more than 25 px shows the panel, and swipe left by more than
                    // 25 px hides it. For example, down at 100 and up at 140 is a difference of
                    // 40, so the panel shows.
                    if (touchUpX - touchDownX > 0 && Math.abs(touchUpX - touchDownX) > 25) {
                        showDragPanel();
                    } else if (touchUpX - touchDownX < 0 && Math.abs(touchUpX - touchDownX) > 25) {
                        hideDragPanel();
                    } else if (dragLayoutParams.leftMargin < 0) {
                        showDragPanel();
                    } else {
                        hideDragPanel();
                    }
                }
                return true;
            }
        });
        mIvPhoto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    touchDownX = event.getX();
                } else if (action == MotionEvent.ACTION_UP) {
                    touchUpX = event.getX();
                    if (touchUpX - touchDownX > 0 && Math.abs(touchUpX - touchDownX) > 25) {
                        showDragPanel();
                    } else if (touchUpX - touchDownX < 0 && Math.abs(touchUpX - touchDownX) > 25) {
                        hideDragPanel();
                    } else if (Math.abs(touchUpX - touchDownX) < 25) {
                        if (dragHidden) {
                            showDragPanel();
                        } else {
                            OrderInfo info = dataModel.getOrderInfo();
                            if (info != null && !TextUtils.isEmpty(info.takeParkingId)) {
                                ReportEvents.parkingPhotoClick(dataModel.getOrderId(), dataModel.getSendState());
                                Intent intent = new Intent(activity, WebActivity.class);
                                intent.putExtra("url", Constants.H5.PARKING_DETAIL + info.takeParkingId);
                                startActivity2(intent);
                            }
                        }
                    }
                }
                return true;
            }
        });
        // The top area reacts only to swipes past 25 px. Taps there do nothing.
        mRlTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    touchDownX = event.getX();
                } else if (action == MotionEvent.ACTION_UP) {
                    touchUpX = event.getX();
                    if (touchUpX - touchDownX > 0 && Math.abs(touchUpX - touchDownX) > 25) {
                        showDragPanel();
                    } else if (touchUpX - touchDownX < 0 && Math.abs(touchUpX - touchDownX) > 25) {
                        hideDragPanel();
                    }
                }
                return true;
            }
        });
    }

    public final void showBleFreeReturnDialog() {
        // Unlike showFreeReturnDialog, this neither closes the reserve dialog nor shows the
        // overlay. Confirm reads freeReturnActive at click time, since the countdown may have
        // ended while the dialog was up. When it is still active, confirm shows progress and sends
        // Bluetooth action 4.
        OrderState orderState = dataModel.getOrderState();
        new DarkDialog.Builder(activity)
                .setMessage(String.format(ResourceUtils.getString(R.string.five_minutes_free_of_charge_new),
                        String.valueOf(orderState.sysFreeReturnCarTime)))
                .setTitle(ResourceUtils.getString(R.string.inquiry_free_return))
                .setAutoDismiss(true)
                .setPositiveText(ResourceUtils.getString(R.string.free_return_car))
                .setNegativeText(ResourceUtils.getString(R.string.continue_use))
                .setShowNegative(true)
                .setMessageGravity(1)
                .setOnPositiveClick(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        if (freeReturnActive) {
                            activity.showProgressDialog();
                            controlCarByBle(4);
                        } else {
                            dialog.dismiss();
                            showToast(ResourceUtils.getString(R.string.free_return_car_time_out));
                        }
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .setOnNegativeClick(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build().show();
    }

    /**
     * 刷新车名显示
     */
    public final void refreshCarName() {
        // Does nothing unless the car-name switch is "1". The info window's text is updated only
        // after getInfoWindow has built it.
        if (TextUtils.equals(dataModel.getUpdateCarNameSwitch(), "1")) {
            mTvNick.setText(AppPrefs.getUserNickname());
            if (carNameText != null) {
                carNameText.setText(String.format(getString(R.string.str_you_car_name1), AppPrefs.getUserNickname()));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops what this helper keeps references to before the base class cleans up: both timer
        // displays, the near-car timer, the free-return and polling streams, the trail, the door
        // controller, the tips banner, map overlays, the pending open-door dismissal and the
        // lucky-award receiver.
        if (cd != null) {
            cd.cancel();
        }
        if (cd2 != null) {
            cd2.cancel();
        }
        if (distanceTimer != null) {
            distanceTimer.cancel();
            distanceTimer = null;
        }
        cancelCountdown();
        if (mapUpdateDisposable != null && !mapUpdateDisposable.isDisposed()) {
            mapUpdateDisposable.dispose();
        }
        if (carTrackHelper != null) {
            carTrackHelper.pause();
            carTrackHelper.destroy();
        }
        if (unlockHelper != null) {
            unlockHelper.release();
        }
        if (tipsView != null) {
            tipsView.release();
        }
        MapDrawUtils.clearAllOverlays();
        if (dismissTask != null) {
            AsyncTaskUtils.removeMainThreadTask(dismissTask);
        }
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(luckyAwardeReceiver);
        super.onDestroy();
    }

    public String formatTime(long timeLeft) {
        // Minutes and seconds, each padded to two digits, with no hour part. For example, 125
        // gives "02:05" and 3725 gives "62:05".
        long minutes = timeLeft / 60;
        long seconds = timeLeft % 60;
        return (minutes < 10 ? "0" + minutes : String.valueOf(minutes)) +
                ":" + (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
    }

    /**
     * 人脸识别错误提示
     */
    public void showFaceError(String type, int resultCode) {
        // Closes the loading dialog first. Button codes are 0 for OK only, 1 for retry and 2 for
        // calling customer service, and 2 is the default.
        hideLoading();
        String dialogTitle = "";
        String dialogMessage = type;
        // 0：确定，1：重试，2：致电客服
        int dialogButton = 2;
        // Result code 1 keeps the given text as the message under the title "提示" with a retry. Any
        // other code maps the SDK error string to a title, message and button. For example,
        // NETWORK_ERROR gets a retry with an empty message, while unknown strings get error (03)
        // and the call-service button.
        if (resultCode == 1) {
            dialogTitle = "提示";
            dialogButton = 1;
        } else {
            switch (type) {
                case "REQUEST_FREQUENTLY":
                    dialogTitle = "认证错误(04)";
                    dialogMessage = "";
                    dialogButton = 1;
                    break;
                case "ILLEGAL_PARAMETER":
                    dialogTitle = "认证错误(02)";
                    dialogMessage = "请及时联系客服";
                    break;
                case "FACE_INIT_FAIL":
                    dialogTitle = "认证错误(06)";
                    dialogMessage = "请及时联系客服";
                    break;
                case "NO_WRITE_EXTERNAL_STORAGE_PERMISSION":
                    dialogTitle = "识别失败";
                    dialogMessage = "无法读取写SD卡的权限，请开启权限后重试";
                    dialogButton = 0;
                    break;
                case "INVALID_BUNDLE_ID":
                    dialogTitle = "认证错误(05)";
                    dialogMessage = "请及时联系客服";
                    break;
                case "NETWORK_ERROR":
                    dialogTitle = "请连接网络后重试";
                    dialogMessage = "";
                    dialogButton = 1;
                    break;
                case "GO_TO_BACKGROUND":
                case "LIVENESS_FAILURE":
                    dialogTitle = "识别失败";
                    dialogMessage = "";
                    dialogButton = 1;
                    break;
                case "NO_CAMERA_PERMISSION":
                    dialogTitle = "识别失败";
                    dialogMessage = "没有打开相机的权限，请开启权限后重试";
                    dialogButton = 0;
                    break;
                // USER_CANCEL leaves the title empty, so no dialog appears for a cancelled check.
                case "USER_CANCEL":
                    dialogMessage = "";
                    dialogButton = 1;
                    break;
                case "AUTHENTICATION_FAIL":
                    dialogTitle = "识别失败";
                    dialogMessage = "请保证网络畅通或同步手机时间";
                    dialogButton = 0;
                    break;
                case "MOBILE_PHONE_NOT_SUPPORT":
                    dialogTitle = "识别失败";
                    dialogMessage = "该手机不支持人脸识别，请更换手机重试";
                    dialogButton = 0;
                    break;
                case "LIVENESS_TIME_OUT":
                    dialogTitle = "识别超时";
                    dialogMessage = "";
                    dialogButton = 1;
                    break;
                case "DEVICE_NOT_SUPPORT":
                    dialogTitle = "识别失败";
                    dialogMessage = "无法启动相机，请确认摄像头功能完好后重试";
                    dialogButton = 0;
                    break;
                case "BIZ_TOKEN_DENIED":
                    dialogTitle = "认证错误(01)";
                    dialogMessage = "请及时联系客服";
                    break;
                default:
                    dialogTitle = "认证错误(03)";
                    dialogMessage = "请及时联系客服";
                    break;
            }
        }

        // No dialog appears after a timeout dialog has set dialogSuppressed. The negative button
        // shows only for retry and call-service, and both buttons end in handleDialogChoice or a
        // plain dismiss.
        if (!TextUtils.isEmpty(dialogTitle) && !dialogSuppressed) {
            mDialogLayer.setVisibility(View.VISIBLE);
            final int choice = dialogButton;
            new DarkDialog.Builder(activity).setTitle(dialogTitle).setMessage(dialogMessage)
                    .setPositiveText(choice == 0 ? "确定" : choice == 1 ? "重试" : "致电客服")
                    .setNegativeText(ResourceUtils.getString(R.string.cancel))
                    .setShowNegative(choice != 0)
                    .setCanceledOnTouchOutside(false).setDialogLayer(mDialogLayer)
                    .setOnDismissListener(this::onLayerDialogDismiss)
                    .setOnPositiveClick(dialog -> handleDialogChoice(choice, dialog))
                    .setOnNegativeClick(LanlaViaUiHelper::dismissErrorDialog)
                    .build()
                    .show();
        }
    }

    @Override
    public void onStart() {
        // Resumes the trail, then redraws from the stored order info. Without order info it stops
        // after the resume.
        super.onStart();
        if (carTrackHelper != null) {
            carTrackHelper.resume();
        }
        final OrderInfo ot = dataModel.getOrderInfo();
        if (ot == null) {
            return;
        }
        refreshCarName();
        if (!TextUtils.isEmpty(ot.parkingName)) {
            mTvParkingName.setText(ot.parkingName);
        }
        // Clears the map before redrawing so the route, marker, trail and fence are not added
        // twice.
        map.clear(true);
        LatLng start = LocationManager.getInstance().getCurLatLng();
        CarPosition position = ot.carPosition;
        // Needs both the user's location and the car position. If either is missing, nothing is
        // drawn here, and onDataResult's polling may draw it later.
        if (start != null && position != null) {
            // 初始化步行路线
            carRouteHelper = new WalkRoutePlanner(activity, map, 5);
            LatLng end = new LatLng(position.lat, position.lon);
            carRouteHelper.searchRoute(start, end);
            BitmapDescriptor icon = BitmapDescriptorFactory.fromView(
                    LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(
                            R.layout.my_car_location, null));
            MarkerOptions options = new MarkerOptions();
            carLatLng = new LatLng(position.lat, position.lon);
            // Car marker tilted by -45 degrees, centered on the point, and placed above other
            // overlays with z-index 12.
            options.icon(icon).position(carLatLng).rotateAngle(-45)
                    .anchor(0.5f, 0.5f).zIndex(12);
            Marker clearMarker = map.addMarker(options);
            if (clearMarker != null) {
                // The info window opens at once when the marker allows one. getInfoWindow supplies
                // its content.
                if (clearMarker.isInfoWindowEnable()
                        && !clearMarker.isInfoWindowShown()) {
                    clearMarker.showInfoWindow();
                }
            }
            carTrackHelper = new CarTrailAnimator(map, carLatLng);
            carTrackHelper.start();
            String takeParkingId = ot.takeParkingId;
            if (!TextUtils.isEmpty(takeParkingId)) {
                // Looks up the stored fence of the take point in the local database by parking id,
                // and draws it only when a row exists.
                AbstractDao fenceDao = DalviVoApp.getDbInstance().getEleFenceBeanDao();
                if (fenceDao != null) {
                    EleFenceBean eleFenceBean = (EleFenceBean) fenceDao.queryBuilder()
                            .where(EleFenceBeanDao.Properties.ParkingId.eq(takeParkingId)).unique();
                    if (eleFenceBean != null) {
                        drawElectronicFence(eleFenceBean);
                    }
                }
            }
        }
    }

    public UserCenterFragment getUserCenterFragment() {
        return userCenterFragment;
    }

    public void setReturnParkingVisible(boolean visible) {
        // True hides the name and circle and shows the parking image, and false does the reverse.
        // setStatus and startUse decide by whether a return parking id exists.
        if (visible) {
            tvBackParkingName.setVisibility(View.GONE);
            imgBackCircle.setVisibility(View.GONE);
            imgParkingShow.setVisibility(View.VISIBLE);
        } else {
            tvBackParkingName.setVisibility(View.VISIBLE);
            imgBackCircle.setVisibility(View.VISIBLE);
            imgParkingShow.setVisibility(View.GONE);
        }
    }

    public final void initViews() {
        // Order: info-window adapter, drawer, receiver, then the drag-panel values. Those values
        // have to be set before the touch listeners or drag animations run.
        map.setInfoWindowAdapter(this);
        initDrawer();
        dataModel.getType();
        registerLuckyReceiver();

        dragLayoutParams = (RelativeLayout.LayoutParams) mLlDrag.getLayoutParams();
        // Negative dimension used as the hidden left margin.
        dragLimit = -ResourceUtils.getDimension(R.dimen.dimen_100_dip);
        screenWidth = DisplayUtils.getScreenWidth();
        mIvOpenPhoto.setRotation(180);//让箭头向上方向
        mIvOpenPhoto.setColorFilter(0xFFFFFFFF);
        if (dataModel.getOrderType() == 1) {
            mTvTimeMessage.setText("免费取消倒计时");
        }
        // Each listener reads the view's position once after the first layout and then removes
        // itself, so later layouts do not overwrite the values showDragPanel computes.
        mTvTime.getViewTreeObserver().addOnGlobalLayoutListener((new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                timeX = mTvTime.getX();
                int width = mTvTime.getWidth();
                timeEndX = screenWidth - width - 20;
                mTvTime.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }));

        mTvTimeMessage.getViewTreeObserver().addOnGlobalLayoutListener((new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                timeMessageX = mTvTimeMessage.getX();
                int width = mTvTimeMessage.getWidth();
                timeMessageEndX = screenWidth - width - 20;
                mTvTimeMessage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }));

        ll_PayAmountInfo.getViewTreeObserver().addOnGlobalLayoutListener((new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                payInfoX = ll_PayAmountInfo.getX();
                int width = ll_PayAmountInfo.getWidth();
                payInfoEndX = screenWidth - width - 20;
                ll_PayAmountInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }));

        mLottieFindCar.e(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The find-car animation's start also starts the circle pulse. Its end clears
                // findCarRunning, shrinks the bubble and resets both animations to scale 1.
                startFindCarPulse();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                findCarRunning = false;
                hideFindCarTipsNear();
                mLottieFindCar.setScaleY(1.0f);
                mLottieFindCar.setScaleX(1.0f);
                lottieFindCarCircle.setScaleY(1.0f);
                lottieFindCarCircle.setScaleX(1.0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        megLiveManager = MegLiveManager.getInstance();
    }

    public final void startNearCarTimer(final OrderInfo info) {
        // Null info does nothing. The timer is created only once, so later calls just update
        // orderInfo.
        if (info == null) {
            return;
        }
        orderInfo = info;
        if (distanceTimer == null) {
            // Total of 45,000,000 ms, which is 12.5 hours, with a tick every 15,000 ms. Distance
            // is measured in meters to the car position captured in the info passed on the first
            // call.
            distanceTimer = new CountDownTimer(45000000L, 15000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    CarPosition position = info.carPosition;
                    float distance = AMapUtils.calculateLineDistance(LocationManager.getInstance().getCurLatLng(),
                            new LatLng(position.lat, position.lon));
                    // Coming within 50 m shows the title bubble the first time, if find-car is
                    // idle. Beyond 50 m, hideFindCarTipsNear shrinks the bubble and, because
                    // nearCar stays true, shows the title again at the end. This repeats on each
                    // tick while the user stays beyond 50 m.
                    if (distance <= 50) {
                        if (!nearCar && !findCarRunning) {
                            showFindCarTips(findCarTitle);
                        }
                        nearCar = true;
                    }
                    if (distance > 50 && nearCar && !findCarRunning) {
                        hideFindCarTipsNear();
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            distanceTimer.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (carTrackHelper != null) {
            carTrackHelper.pause();
        }
    }

    public final void registerLuckyReceiver() {
        // Listens on the app-local broadcast manager for action.luckyAwarde. onDestroy unregisters
        // the same instance.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.luckyAwarde");
        luckyAwardeReceiver = new LuckyAwardeReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(luckyAwardeReceiver, filter);
    }

    public void startFindCarPulse() {
        // One-second linear run from 0 to 1, repeated 4 more times. It drives the circle for five
        // seconds.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        animator.setRepeatCount(4);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::onLottieCircleUpdate);
        animator.start();
    }

    @Override
    public void onDataResult() {
        final OrderInfo ot = dataModel.getOrderInfo();
        // Without order info nothing is shown. Otherwise the bottom card, name and car details are
        // filled, and the route waits for a location.
        if (ot != null) {
            mLlBottom.setVisibility(View.VISIBLE);
            String parkingName = ot.parkingName;
            refreshCarName();
            mTvParkingName.setText(parkingName);

            CarInfo car = ot.carInfo;
            if (car != null) {
                dataModel.setCarInfo(car);
                mTvCarNumber.setText(car.plateNum);
                if (TextUtils.isEmpty(car.carTypeName)) {
                    mTvCarName.setVisibility(View.GONE);
                } else {
                    mTvCarName.setVisibility(View.VISIBLE);
                    mTvCarName.setText(car.carTypeName);
                    // Type names longer than 3 characters switch the text to size 40.
                    if (car.carTypeName.length() > 3) {
                        mTvCarName.setTextSize(40);
                    }
                }
                mTvMile.setText(String.format(ResourceUtils.getString(R.string.pick_car_about), car.remainMileage));
                if (!TextUtils.isEmpty(car.imageUrlSlope)) {
                    GlideUtils.with(activity)
                            .load(car.imageUrlSlope)
                            .placeholder(R.drawable.img_placeholder_default)
                            .error(R.drawable.img_placeholder_default)
                            .into(mIvCarPhone);
                }
            }

            //每100毫秒调用一次，拿到定位后绘制路线并停止
            Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.from(AsyncTaskUtils.getBackgroundLooper()))
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored so the poller can stop itself once a fix arrives, and so
                            // onDestroy can stop it.
                            mapUpdateDisposable = d;
                        }

                        @Override
                        public void onNext(Long along) {
                            // Checked every 100 ms. The first non-null location draws the route,
                            // marker, trail and fence, and then the poller stops even if the car
                            // position was null.
                            LatLng start = LocationManager.getInstance().getCurLatLng();
                            if (start != null) {
                                CarPosition position = ot.carPosition;
                                if (position != null) {
                                    // 初始化步行路线
                                    carRouteHelper = new WalkRoutePlanner(activity, map, 5);
                                    LatLng end = new LatLng(position.lat, position.lon);
                                    carRouteHelper.searchRoute(start, end);
                                    BitmapDescriptor icon = BitmapDescriptorFactory.fromView(LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.my_car_location, null));
                                    MarkerOptions options = new MarkerOptions();
                                    carLatLng = new LatLng(position.lat, position.lon);
                                    options.icon(icon)
                                            .position(carLatLng)
                                            .rotateAngle(-45)
                                            .anchor(0.5f, 0.5f)
                                            .zIndex(12);
                                    Marker clearMarker = map.addMarker(options);
                                    if (clearMarker != null) {
                                        if (clearMarker.isInfoWindowEnable() && !clearMarker.isInfoWindowShown()) {
                                            clearMarker.showInfoWindow();
                                        }
                                    }
                                    carTrackHelper = new CarTrailAnimator(map, carLatLng);
                                    carTrackHelper.start();
                                    String takeParkingId = ot.takeParkingId;
                                    if (!TextUtils.isEmpty(takeParkingId)) {
                                        AbstractDao fenceDao = DalviVoApp.getDbInstance().getEleFenceBeanDao();
                                        if (fenceDao != null) {
                                            EleFenceBean eleFenceBean = (EleFenceBean) fenceDao.queryBuilder()
                                                    .where(EleFenceBeanDao.Properties.ParkingId.eq(takeParkingId)).unique();
                                            if (eleFenceBean != null) {
                                                drawElectronicFence(eleFenceBean);
                                            }
                                        }
                                    }
                                }
                                if (mapUpdateDisposable != null && !mapUpdateDisposable.isDisposed()) {
                                    mapUpdateDisposable.dispose();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void onDetectFinish(String token, int errorCode, String errorMessage, String data) {
        // Reset before the hop to the UI thread, so the next onPreFinish can start detection
        // again.
        detectionAllowed = true;
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isDestroyed() && activity.isAttached()) {
                    // Code 1000 keeps the progress dialog up and uploads the detection data for
                    // this order. Any other code shows the SDK error with result code 0.
                    if (errorCode == 1000) {
                        showOpenDoorDialog();
                        FaceVerifier.uploadFace(data, dataModel.getOrderId(), 1, token, new FaceVerifier.FaceCallback() {
                            @Override
                            public void onFailed2(int httpCode, String detailError, FaceBean faceBean) {
                                if (activity != null && !activity.isDestroyed() && activity.isAttached()) {
                                    AsyncTaskUtils.runOnUiThread(new Runnable() {
                                        private void hideOverlay(DialogInterface dialog) {
                                            mDialogLayer.setVisibility(View.GONE);
                                        }

                                        private void callCustomerServiceDialog(DarkDialog dialog) {
                                            CustomerServiceHelper.showCustomerService(context, "GF009", activity.customerListBean, "");
                                            dialog.dismiss();
                                        }

                                        private void dismissDialog(DarkDialog dialog) {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void run() {
                                            hideLoading();
                                            // Upload codes 1806 and 1802 with detail text show a
                                            // dialog offering customer service. Other codes show
                                            // the detail through showFaceError with result code 1.
                                            // Codes 1806 and 1802 with empty detail show nothing
                                            // beyond closing the loading dialog.
                                            if (httpCode != 1806 && httpCode != 1802) {
                                                showFaceError(detailError, 1);
                                            } else if (!TextUtils.isEmpty(detailError)) {
                                                mDialogLayer.setVisibility(View.VISIBLE);
                                                new DarkDialog.Builder(activity)
                                                        .setTitle("提示")
                                                        .setMessage(detailError)
                                                        .setPositiveText("致电客服")
                                                        .setNegativeText(ResourceUtils.getString(R.string.cancel))
                                                        .setShowNegative(true)
                                                        .setCanceledOnTouchOutside(false)
                                                        .setDialogLayer(mDialogLayer)
                                                        .setOnDismissListener(this::hideOverlay)
                                                        .setOnPositiveClick(this::callCustomerServiceDialog)
                                                        .setOnNegativeClick(this::dismissDialog)
                                                        .build()
                                                        .show();
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFaceUrlReady(String result) {
                                // A finished upload closes the loading dialog, refreshes the order
                                // state with false, and clears the continue flag set by the banner
                                // retry.
                                hideLoading();
                                activity.getPresenter().refreshOrderState(false);
                                activity.setContinue(false);
                            }

                            @Override
                            public void onTokenReady(String result) {

                            }
                        });
                    } else {
                        showFaceError(errorMessage, 0);
                    }
                }
            }
        });
    }

    @Override
    public void onParkingData() {
        // A non-empty list of fence photos marks the fence as present, installs the touch
        // listeners, shows the panel and loads the first photo with rounded corners. Without
        // photos nothing changes.
        ParkingDetailsInfoEntity parkingInfo = dataModel.getParkingInfo();
        if (parkingInfo != null) {
            List<String> electronicFenceUrl = parkingInfo.electronicFenceUrl;
            if (electronicFenceUrl != null && electronicFenceUrl.size() > 0) {
                hasElectronicFence = true;
                initTouchListeners();
                mLlDrag.setVisibility(View.VISIBLE);
                // This side of the handshake with setStatus opens the panel when the status
                // arrived first and no drag has animated yet.
                if (firstStateHandled && !dragAnimated) {
                    showDragPanel();
                }
                firstStateHandled = true;
                if (activity.isAttached()) {
                    GlideUtils.with(activity)
                            .load(parkingInfo.electronicFenceUrl.get(0))
                            .placeholder(R.drawable.img_entrance_default)
                            .transform(new GlideRoundTransform(6))
                            .error(R.drawable.img_entrance_default)
                            .into(mIvPhoto);
                }
            }
        }
    }

    @Override
    public void onPreFinish(String token, int errorCode, String errorMessage) {
        // Closes the loading dialog. Code 1000 starts vertical detection once, blocked while
        // detectionAllowed is false. Any other code, or a second start, shows the error with
        // result code 0 and reports the pre-check failure.
        hideLoading();
        if (errorCode == 1000 && detectionAllowed) {
            detectionAllowed = false;
            megLiveManager.setVerticalDetectionType(0);
            megLiveManager.startDetect(this);
        } else {
            showFaceError(errorMessage, 0);
            RentalEventReporter.getInstance().reportFacePreFail(token, errorCode, errorMessage);
        }
    }

    @OnClick({2131363826, 2131365208, 2131363401, 2131365242, 2131364762, 2131368479, 2131366170, 2131364693,
            2131365171, 2131366150, 2131362111, 2131364625, 2131366039, 2131365690, 2131368851})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Several branches also tag the view with an
        // elementContent code for analytics after acting.
        switch (view.getId()) {
            case R.id.banner_retry:
                // Runs only when ThrottleGuard allows a trigger for this id. faceResult 0 starts
                // the check and sets continue mode, 2 opens customer service, and other values
                // toast the state's description or a default text.
                if (ThrottleGuard.shouldTrigger(R.id.banner_retry)) {
                    if (dataModel != null) {
                        OrderState orderState = dataModel.getOrderState();
                        if (orderState != null) {
                            ReportEvents.faceBannerClick(dataModel.getOrderId(), orderState.faceResult);
                            int faceResult = orderState.faceResult;
                            if (faceResult == 0) {
                                showOpenDoorDialog();
                                startFaceRecognition();
                                activity.setContinue(true);
                            } else if (faceResult == 2) {
                                CustomerServiceHelper.showCustomerService(context, "GF009", activity.customerListBean, "");
                            } else if (dataModel.getOrderState() != null
                                    && !TextUtils.isEmpty(dataModel.getOrderState().faceResultDesc)) {
                                DialogUtil.ToastMessage(dataModel.getOrderState().faceResultDesc);
                            } else {
                                DialogUtil.ToastMessage(R.string.lanlavia_face_finish);
                            }
                        }
                    }
                }
                break;
            case R.id.img_PayAmountRule:
                if (ThrottleGuard.shouldTrigger(R.id.img_PayAmountRule)) {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", parkingFeeUrl);
                    startActivity2(intent);
                    try {
                        SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_wdxqdj"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.iv_car_phone:
                // Without order info the click does nothing. Otherwise the driving-help page opens
                // with the car type id as a query parameter.
                if (dataModel.getOrderInfo() == null) {
                    return;
                }
                activity.startActivity(new Intent(activity, WebActivity.class)
                        .putExtra("url", Constants.DRIVER_HELP + "?carTypeId=" + dataModel.getOrderInfo().carTypeId));
                break;
            case R.id.lin_cancel_or_settlement:
                onSettlementClick(view);
                break;
            case R.id.lin_fix:
                // Opens the report page with a fixed feedbackSource parameter only when a report
                // URL exists. The analytics tag is set either way.
                if (!TextUtils.isEmpty(reportUrl)) {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", reportUrl + "?feedbackSource=CUSTOMERSERVICE_REPORT_TEMPLATE_E_I");
                    startActivity2(intent);
                }
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_wtsb"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lottie_find_car:
                // Ignored while a find-car run is active. Near the car, the title bubble shrinks
                // first and its end starts the run. Otherwise the run starts here, with the
                // message bubble and both animations scaled to 1.3. The presenter's find-car
                // request goes out in both cases.
                if (findCarRunning) {
                    return;
                }
                findCarRunning = true;
                if (nearCar) {
                    hideFindCarTips();
                } else {
                    mLottieFindCar.setRepeatCount(0);
                    mLottieFindCar.y();
                    showFindCarTips(findCarMessage);
                    mLottieFindCar.setScaleY(1.3f);
                    mLottieFindCar.setScaleX(1.3f);
                    lottieFindCarCircle.setScaleY(1.3f);
                    lottieFindCarCircle.setScaleX(1.3f);
                }
                activity.getPresenter().findCar();
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_mdxc"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.main_function_location: {
                // With order info and both positions, the old route overlays are cleared and the
                // walk route is searched again. Without order info the map recenters on the user.
                OrderInfo info = dataModel.getOrderInfo();
                if (info != null) {
                    LatLng curLatLng = LocationManager.getInstance().getCurLatLng();
                    CarPosition carPosition = info.carPosition;
                    if (curLatLng != null && carPosition != null) {
                        if (carRouteHelper != null) {
                            carRouteHelper.clearOverlays();
                        }
                        carRouteHelper = new WalkRoutePlanner(activity, map, 5);
                        LatLng end = new LatLng(carPosition.lat, carPosition.lon);
                        carRouteHelper.searchRoute(curLatLng, end);
                    }
                } else {
                    activity.changePositionAndZoom(LocationManager.getInstance().getAMapLat(), LocationManager.getInstance().getAMapLon());
                }
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_dw"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.pop_yindao:
                xinshouYindao.setVisibility(View.GONE);
                llVoiceFind.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_choseBackParking:
                // "1" asks for confirmation first, and any other or empty value opens the parking
                // page directly.
                if (!TextUtils.isEmpty(preferSettleType)) {
                    if (preferSettleType.equals("1")) {
                        showBackParkingChangeDialog();
                    } else {
                        openParkingPage();
                    }
                } else {
                    openParkingPage();
                }
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_szhcd"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_navigation:
                requestLocationPermission();
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_dh"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_parking: {
                // Opens the take point's detail page, reporting it only when the order id is
                // known.
                OrderInfo info = dataModel.getOrderInfo();
                if (info != null && !TextUtils.isEmpty(info.takeParkingId)) {
                    if (!TextUtils.isEmpty(info.orderId)) {
                        RentalEventReporter.getInstance().reportParkingDetail(info.orderId, info.takeParkingId);
                    }
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", Constants.H5.PARKING_DETAIL + info.takeParkingId);
                    startActivity2(intent);
                }
                break;
            }
            case R.id.tv_use_car: {
                // The click is reported first. A failed face check (faceResult 2) opens the
                // failure dialog and stops, and otherwise the location check leads to the
                // open-door request.
                if (dataModel != null) {
                    OrderState orderState = dataModel.getOrderState();
                    ReportEvents.useCarClick(dataModel.getOrderId(), dataModel.getSendState());
                    if (orderState != null && orderState.faceResult == 2) {
                        showFaceFailDialog();
                        return;
                    }
                }
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_km"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                checkLocationAndOpenDoor();
                break;
            }
            case R.id.xinshou:
                // Same as the find-car button, but it also removes the new-user guide and brings
                // the real button back.
                if (findCarRunning) {
                    return;
                }
                xinshouYindao.setVisibility(View.GONE);
                llVoiceFind.setVisibility(View.VISIBLE);
                findCarRunning = true;
                if (nearCar) {
                    hideFindCarTips();
                } else {
                    mLottieFindCar.setRepeatCount(0);
                    mLottieFindCar.y();
                    showFindCarTips(findCarMessage);
                    mLottieFindCar.setScaleY(1.3f);
                    mLottieFindCar.setScaleX(1.3f);
                    lottieFindCarCircle.setScaleY(1.3f);
                    lottieFindCarCircle.setScaleX(1.3f);
                }
                activity.getPresenter().findCar();
                break;
            default:
                break;
        }
    }

    public final void initDrawer() {
        // The drawer holds the user-center fragment and stays locked closed, so only openDrawer
        // opens it. Opening unlocks it and closing locks it again.
        if (userCenterFragment == null) {
            userCenterFragment = new UserCenterFragment();
        }
        activity.getSupportFragmentManager().beginTransaction().replace
                (R.id.fl_center, userCenterFragment).commit();

        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            @SensorsDataInstrumented
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
            }

            @Override
            @SensorsDataInstrumented
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Keeps the drawer above the map content while it slides.
                mDrawerLayout.bringChildToFront(drawerView);
                mDrawerLayout.requestLayout();
            }
        });
    }

    public void initStatusBar() {
        // Type 0 uses a light status bar with white color, and any other type uses black. The
        // scrim color is set either way.
        if (dataModel.getType() == 0) {
            StatusBarUtil.setLightMode(activity);
            StatusBarUtil.setColorForDrawerLayout(activity, mDrawerLayout, Color.WHITE, 0);
        } else {
            StatusBarUtil.setColorForDrawerLayout(activity, mDrawerLayout, Color.BLACK, 0);
        }
        mDrawerLayout.setScrimColor(activity.getResources().getColor(R.color.nCCFFFFFF));
    }

    public final void showSettlementDialog(String amount) {
        // Closes the reserve dialog and builds a new dialog on each call. Type 0 asks to pay the
        // given amount. Other types warn that returning now costs money. Both confirms settle
        // through the presenter, and their dismiss listeners clear the field and hide the overlay.
        dismissOrderDialog();
        if (dataModel.getOrderType() == 0) {
            mDialogLayer.setVisibility(View.VISIBLE);
            settlementDialog = new DarkDialog.Builder(activity)
                    .setTitle(getString(R.string.confim_settlement))
                    .setCancelable(false)
                    .setPositiveText(getString(R.string.pay_order))
                    .setNegativeText(getString(R.string.cancel_order_continue))
                    .setShowNegative(true)
                    .setMessage(String.format(getString(R.string.now_pay_order), amount))
                    .setOnDismissListener(this::onSettlementDialogDismiss)
                    .setOnPositiveClick(this::dismissAndSettle)
                    .setOnNegativeClick(LanlaViaUiHelper::dismissSettlementDialog)
                    .build();
            if (settlementDialog != null && !settlementDialog.isShowing()) {
                settlementDialog.show();
            }
        } else {
            mDialogLayer.setVisibility(View.VISIBLE);
            settlementDialog = new DarkDialog.Builder(activity)
                    .setTitle("还车").setCancelable(false)
                    .setPositiveText("仍要还车")
                    .setNegativeText(getString(R.string.cancel_order_continue))
                    .setShowNegative(true)
                    .setMessage("因已超过免费等待时间，现在还车会产生相关费用，有问题请联系客服，您确认要还车吗?")
                    .setOnDismissListener(this::onReturnCarDialogDismiss)
                    .setOnPositiveClick(this::dismissAndRefresh)
                    .setOnNegativeClick(LanlaViaUiHelper::dismissReturnCarDialog)
                    .build();
            if (settlementDialog != null && !settlementDialog.isShowing()) {
                settlementDialog.show();
            }
        }
    }

    private void onReturnCarDialogDismiss(DialogInterface dialog) {
        settlementDialog = null;
        mDialogLayer.setVisibility(View.GONE);
    }

    public final void sendSensorsClick(boolean isCancel, View v) {
        // Tags the clicked view for analytics as a cancel click or as a return-and-settle click.
        try {
            if (isCancel) {
                //取消订单
                SensorsDataAPI.sharedInstance().setViewProperties(v, new JSONObject().put("elementContent", "bt_qxdd"));
            } else {
                //还车结算
                SensorsDataAPI.sharedInstance().setViewProperties(v, new JSONObject().put("elementContent", "bt_hcjs"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void share(int type, String title, String content, String url) {
        // Scales the share icon to a 150 by 150 thumbnail, recycles the full bitmap, and hands the
        // thumbnail to ShareHelper with the title, text and url. Type 0 and other values are
        // passed through unchanged.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_share);
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        ShareHelper.getInstance().shareWeb(title, content, url, type, thumb, activity);
    }

    @Override
    public void setluckyAwarde(String title, String message, String type) {
        // Shown only while the activity is attached. Confirm dismisses the dialog and clears the
        // field.
        if (activity.isAttached()) {
            luckyAwardeDialog = new LightenCityDialog(activity, title, message, type,
                    new LightenCityDialog.OnConfirmListener() {
                        @Override
                        public void onClick() {
                            if (luckyAwardeDialog != null) {
                                luckyAwardeDialog.dismiss();
                                luckyAwardeDialog = null;
                            }
                        }
                    });
            luckyAwardeDialog.show();
        }
    }

    @Override
    public void showTipsView() {
        // No tips, or an empty list, means nothing happens. Otherwise a new banner is built on
        // every call, and it is shown if it is not already showing.
        AppTipsList tipsLists = dataModel.getTipsLists();
        if (tipsLists == null || tipsLists.getList() == null || tipsLists.getList().size() <= 0) {
            return;
        }
        String orderId = dataModel.getOrderId();
        tipsView = new TipsBanner(tipLayout, tipsLists.getList(), orderId);
        ReportEvents.tipsShow(orderId);
        if (!tipsView.showing) {
            tipsView.show();
        }
    }

    @Override
    public void startUse() {
        // Needs a non-null order state. useProgressState 1 unlocks at once, and any other value
        // asks the presenter for the use progress.
        OrderState orderState = dataModel.getOrderState();
        preferSettleType = orderState.preferSettleType;
        if (orderState.useProgressState == 1) {
            activity.hideProgressDialog();
            startUnlock();
        } else {
            activity.getPresenter().queryUseProgress();
        }
        int findCarTag = orderState.findCarTag;
        // Tags 1 and 2 set the bubble texts here as well, so the near-car timer started below has
        // a title to show.
        if (findCarTag == 1) {
            findCarTitle = "靠近车辆·鸣笛找车";
            findCarMessage = "仔细听附近";
        } else if (findCarTag == 2) {
            findCarTitle = "靠近车辆·双闪找车";
            findCarMessage = "仔细看附近";
        }
        final OrderInfo ot = dataModel.getOrderInfo();
        if (ot != null) {
            startNearCarTimer(ot);
        }
        if (!TextUtils.isEmpty(orderState.returnParkingId)) {
            setReturnParkingVisible(true);
        } else {
            setReturnParkingVisible(false);
        }
    }

    public final void showAlreadyPayTimeout() {
        // Works like showTimeoutDialog but with the already-paid text: later face errors are
        // suppressed, and both the close button and confirm go home.
        dialogSuppressed = true;
        dismissOrderDialog();
        OrderState orderState = dataModel.getOrderState();
        if (orderState == null) {
            return;
        }
        View content = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.dialog_order_timeout, null);
        TextView message = (TextView) content.findViewById(R.id.tv_message);
        String msgStr = String.format(getString(R.string.already_pay_message), "" + orderState.sysEndOrderTime,
                "" + orderState.sysEndOrderTime, orderState.amount);
        message.setText(msgStr);
        // Built once with the content view of that first call. onAlreadyPayTimeoutDismiss clears
        // the field.
        if (alreadyPayTimeoutDialog == null) {
            alreadyPayTimeoutDialog = new DarkDialog.Builder(activity)
                    .setTitle(getString(R.string.order_time_out))
                    .setCancelable(false)
                    .setOnCloseClick(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                            activity.toHome(null, null);
                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .setPositiveText(getString(R.string.know))
                    .setCustomView(content)
                    .setOnDismissListener(this::onAlreadyPayTimeoutDismiss)
                    .setOnPositiveClick(this::dismissAndGoHome)
                    .build();
        }
        if (!activity.isFinishing() &&
                !alreadyPayTimeoutDialog.isShowing()) {
            mDialogLayer.setVisibility(View.VISIBLE);
            alreadyPayTimeoutDialog.show();
        }
    }

    public void showFindCarLoading(String text) {
        // Acts only while the open-door dialog is showing. The refresh animation is replaced by
        // the loading layout with the given text, and a task stored in dismissTask closes the
        // dialog 1 s later so onDestroy can cancel it.
        if (activity.isAttached()) {
            if (findCarDialog != null && findCarDialog.isShowing()) {
                if (refreshAnimView != null) {
                    if (refreshAnimView.isAnimating()) {
                        refreshAnimView.k();
                    }
                    refreshAnimView.setVisibility(View.GONE);
                }
                loadingLayout.setVisibility(View.VISIBLE);
                findCarTipsText.setText(text);
                // 延迟关闭
                dismissTask = new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isAttached() && findCarDialog != null && findCarDialog.isShowing()) {
                            findCarDialog.dismiss();
                            findCarDialog = null;
                        }
                    }
                };
                AsyncTaskUtils.delayedRunOnMainThread(dismissTask, 1000);
            }
        }
    }

    @Override
    public void updateCarNameSuccess(final String carName, final String nickname) {
        // Saves the new nickname and refreshes both name views before closing the naming dialog.
        // The success dialog then offers a share built from the car name.
        AppPrefs.setUserNickname(nickname);
        refreshCarName();
        if (updateCarNameDialog != null) {
            updateCarNameDialog.dismiss();
            updateCarNameDialog = null;
        }

        if (activity.isAttached()) {
            updateCarNameSuccessDialog = new UpdateCarNameSuccessDialog(activity, carName,
                    new UpdateCarNameSuccessDialog.OnShareListener() {
                        @Override
                        public void onClick() {
                            //分享给朋友
                            if (activity.isAttached()) {
                                updateCarNameSuccessDialog.dismiss();
                                String shareTitle = String.format(getString(R.string.str_share_title), carName);
                                showShareDialog(shareTitle, getString(R.string.str_download_dalvivo),
                                        "https://a.app.qq.com/o/simple.jsp?pkgname=com.jaldelin.dalvivo");
                                if (dataModel != null && !TextUtils.isEmpty(dataModel.getOrderId())) {
                                    ReportEvents.shareCarNameClick(dataModel.getOrderId());
                                }
                            }
                        }
                    });
            updateCarNameSuccessDialog.show();
            if (dataModel != null && !TextUtils.isEmpty(dataModel.getOrderId())) {
                ReportEvents.carNameSuccessShow(dataModel.getOrderId());
            }
        }
    }

    public final void showBackParkingChangeDialog() {
        // Confirm opens the parking page and then closes this dialog. Cancel just closes it.
        new DarkDialog.Builder(activity)
                .setMessage(ResourceUtils.getString(R.string.discount_tips_change_parking_text))
                .setPositiveText(ResourceUtils.getString(R.string.ok))
                .setNegativeText(ResourceUtils.getString(R.string.cancel))
                .setShowNegative(true)
                .setAutoDismiss(true)
                .setMessageGravity(1)
                .setOnPositiveClick(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        openParkingPage();
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .setOnNegativeClick(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build().show();
    }

    public final void showFaceDialog() {
        // Reports the prompt and shows it with the overlay. faceDialogShown is set after show, so
        // setStatus does not offer it again.
        ReportEvents.faceDialogShow(dataModel.getOrderId());
        mDialogLayer.setVisibility(View.VISIBLE);
        View faceView = LayoutInflater.from(activity).inflate(R.layout.content_lanlavia_face_dialog, null);
        new DarkDialog.Builder(activity)
                .setTitle(getString(R.string.please_do_face))
                .setCancelable(false)
                .setPositiveText(getString(R.string.start_recogniztion))
                .setNegativeText(context.getResources().getString(R.string.wait))
                .setShowNegative(true)
                .setCustomView(faceView)
                .setOnDismissListener(this::onFaceDialogDismiss)
                .setOnPositiveClick(this::onFaceStartConfirm)
                .setOnNegativeClick(this::onFaceCancel)
                .build()
                .show();
        faceDialogShown = true;
    }

    /**
     * 显示开门进度弹框
     */
    public final void showOpenDoorDialog() {
        // Built on the first use after each reset to null, with its three inner views looked up.
        // The window background is made transparent, and the dialog shows only when it has a
        // window.
        if (findCarDialog == null) {
            findCarDialog = new MaterialDialog.Builder(activity)
                    .cancelable(false)
                    .customView(R.layout.open_door_dialog, false)
                    .build();
            findCarTipsText = (TextView) findCarDialog.getCustomView().findViewById(R.id.tv_find_car);
            refreshAnimView = (LottieAnimationView) findCarDialog.getCustomView().findViewById(R.id.ivRefresh);
            loadingLayout = (LinearLayout) findCarDialog.getCustomView().findViewById(R.id.find_car_oading);
        }

        if (findCarDialog.getWindow() != null) {
            findCarDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            findCarDialog.show();
        }
    }

    /**
     * 人脸认证未通过弹框
     */
    public final void showFaceFailDialog() {
        // Uses the state's faceResultDesc when present and a default text otherwise. Confirm opens
        // customer service and cancel closes the dialog.
        String defaultMessage = getString(R.string.face_not_pass_content);
        String message = (dataModel != null && dataModel.getOrderState() != null && !TextUtils.isEmpty(dataModel.getOrderState().faceResultDesc))
                ? dataModel.getOrderState().faceResultDesc : defaultMessage;
        mDialogLayer.setVisibility(View.VISIBLE);
        new DarkDialog.Builder(activity)
                .setTitle(getString(R.string.face_not_pass))
                .setCancelable(false)
                .setPositiveText(getString(R.string.call_phone))
                .setNegativeText(context.getResources().getString(R.string.cancel))
                .setShowNegative(true)
                .setMessage(message)
                .setOnDismissListener(this::onCallPhoneDismiss)
                .setOnPositiveClick(this::callCustomerService)
                .setOnNegativeClick(LanlaViaUiHelper::dismissFaceFailDialog)
                .build()
                .show();
    }

    public final void showBluetoothDialog() {
        // Built once and shown only when not already showing. Showing it stores the preference
        // that setStatus checks, so it is offered only once.
        if (bluetoothDialog == null) {
            bluetoothDialog = new MaterialDialog.Builder(activity)
                    .cancelable(false)
                    .title(activity.getResources().getString(R.string.open_bluetooth_dialog_title))
                    .content(activity.getResources().getString(R.string.open_bluetooth_dialog_content))
                    .positiveColor(activity.getResources().getColor(R.color.base_color))
                    .positiveText(activity.getResources().getString(R.string.open))
                    .onPositive(this::onBluetoothConfirm)
                    .negativeColor(activity.getResources().getColor(R.color.nb4b4b4))
                    .negativeText(activity.getResources().getString(R.string.close))
                    .build();
        }
        if (bluetoothDialog != null && !bluetoothDialog.isShowing()) {
            bluetoothDialog.show();
            AppPrefs.setLanlaViaOpenBluetoothSwitch(true);
        }
    }

    public void showParkingMarkers(String parkingId) {
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onPreStart() {
    }

    public class LuckyAwardeReceiver extends BroadcastReceiver {
        public LuckyAwardeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics push hook gets every broadcast first. Only action.luckyAwarde with a
            // known city code leads to the presenter's lucky-award request.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if ("action.luckyAwarde".equals(intent.getAction())) {
                String cityCode = LocationManager.getInstance().getCityCode();
                if (!TextUtils.isEmpty(cityCode)) {
                    activity.getPresenter().getLuckyAward(cityCode);
                }
            }
        }
    }
}
