/*
 * Shows an in-progress rental order: the car, return place and time, fees, fuel or charge level,
 * maintenance, parking service, and door, lock and find-car controls. Each resume or tap on
 * refresh plays a slide-in animation, then calls refreshData; the presenter loads the order, and
 * setWholeRentingData binds the screen and stores the order id, phone, parking ids and state that
 * later click handlers read. Door commands go through startAction, which tries Bluetooth when a
 * MAC address is known and posts a five-second timeout task that falls back to the presenter's
 * network call. Returning the car runs launchCalviZo, then launchCarCheck, then the presenter's
 * pre-return query, then showReturnCarDialog, whose settle callback picks the next screen from the
 * returned order state.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.network.rxjava.MyApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.BaseSPUtil;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MapItem;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.model.LicenseBean;
import com.jaldelin.dalvivo.model.SettleBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.checkcar.activity.AtmCheckCarActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.view.dailyview.utils.SolteRiaOptionsPickerView;
import com.jaldelin.dalvivo.module.order.model.SupplierBean;
import com.jaldelin.dalvivo.module.lanlavia.view.BottomMapSelectDialog;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.calvizo.activity.CalviZoActivity;
import com.jaldelin.dalvivo.module.satisfied.SatisfiedDialog;
import com.jaldelin.dalvivo.module.satisfied.activity.SatisfiedActivity;
import com.jaldelin.dalvivo.module.satisfied.model.SatisfiedBean;
import com.jaldelin.dalvivo.module.trip.activity.ParkingRecordActivity;
import com.jaldelin.dalvivo.module.useCar.activity.ZoomImageActivity;
import com.jaldelin.dalvivo.module.useCar.dialog.ReturnCarDialog;
import com.jaldelin.dalvivo.module.solteria.adapter.OverdueDetailedAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.OverdueExplainAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.SolteRiaMaintainAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.RerentCostAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.PictureFragmentAdapter;
import com.jaldelin.dalvivo.module.solteria.fragement.LookAtPictureFragment;
import com.jaldelin.dalvivo.module.solteria.model.DynamicCarTypeInfo;
import com.jaldelin.dalvivo.module.solteria.model.DynamicInfo;
import com.jaldelin.dalvivo.module.solteria.model.InstallmentFeeInfoBean;
import com.jaldelin.dalvivo.module.solteria.model.LookPictureModel;
import com.jaldelin.dalvivo.module.solteria.model.MaintainPictureShowBean;
import com.jaldelin.dalvivo.module.solteria.model.MaintainRecordBean;
import com.jaldelin.dalvivo.module.solteria.model.OverdueListBean;
import com.jaldelin.dalvivo.module.solteria.model.ParkingFee;
import com.jaldelin.dalvivo.module.solteria.model.PreReturnCarBean;
import com.jaldelin.dalvivo.module.solteria.model.QuestionRecordBean;
import com.jaldelin.dalvivo.module.solteria.model.ReRentCostInfo;
import com.jaldelin.dalvivo.module.solteria.model.RentCarDataModel;
import com.jaldelin.dalvivo.module.solteria.model.RuleDetailListBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBannerBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaDynmicInfo;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaFeeWarm;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaPickTimeEntity;
import com.jaldelin.dalvivo.module.solteria.view.MileageInfoDialog;
import com.jaldelin.dalvivo.module.solteria.view.MyListView;
import com.jaldelin.dalvivo.module.solteria.view.PendingMatterDialog;
import com.jaldelin.dalvivo.module.solteria.view.SolteRiaTimeShowNewDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.cardview.MyCardView;
import com.jaldelin.dalvivo.util.CustomLinearLayoutManager;
import com.jaldelin.dalvivo.util.NoScrollRecyclerview;
import com.jaldelin.dalvivo.view.BatteryView;
import com.jaldelin.dalvivo.view.CreditSesameView;
import com.jaldelin.dalvivo.view.CreditSesameViewNew;
import com.jaldelin.dalvivo.view.LimitTipTextView;
import com.jaldelin.dalvivo.view.LimitTipView;
import com.jaldelin.dalvivo.view.MedalBgView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.banner.BannerNew;
import com.jaldelin.dalvivo.view.banner.adapter.BannerImageAdapter;
import com.jaldelin.dalvivo.view.banner.indicator.RoundCircleIndicator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.solteria.contract.SolteRiaIngContract;

import java.util.ArrayList;
import java.util.List;

import anim.AnimatorEndListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.certification2.ReportEvents;

import app.common.AnimationListenerAdapter;
import app.common.ApiRequests;
import app.common.AppPrefs;
import app.common.AudioPlayer;
import app.common.BleCarControl;
import app.common.BluetoothUtil;
import app.common.CustomerServiceHelper;
import app.common.DebouncedClickListener2;
import app.common.DisplayUtils;
import app.common.FlagCallback;
import app.common.MapAppFinder;
import app.common.PayHelper;
import app.common.RentalEventReporter;
import app.common.SettleCallback2;
import common.StringUtils;
import app.common.TextHighlighter;
import app.common.ThrottleGuard;

import com.yanzhenjie.permission.PermissionListener;

/**
 * 整租行程中
 */
public class SolteRiaIngActivity extends BaseActivity<SolteRiaIngContract.Presenter> implements SolteRiaIngContract.View2, ScreenAutoTracker {
    /**
     * The four refresh animations come in two pairs: startRefreshAnimation loads the "in" pair
     * each time it runs, and refreshComplate loads the "out" pair. resetRefreshView plays the
     * "out" pair, so it works only after refreshComplate has loaded them.
     */
    public Animation refreshViewInAnim;
    public Animation refreshTextOutAnim;
    public Animation refreshViewOutAnim;
    public Animation refreshTextInAnim;
    /**
     * Return parking coordinates copied from the order's dynamic info on each bind;
     * openNavigationMap does nothing unless both are above 0.
     */
    public double returnLatitude;
    public double returnLongitude;
    /**
     * Set to this activity in initData2; dialogs and intents built later use it as their context.
     */
    public Context context;
    public RerentCostAdapter rentFeeAdapter;
    public CustomerListBean customerInfo;
    /**
     * Overdue entries from the last bind; showOverdueDialog and createOverdueView read only the
     * first element.
     */
    public List<OverdueListBean> overdueList;
    /**
     * Non-null while a return-car dialog exists. showReturnCarDialog refuses to build another
     * until the dismiss listener sets this back to null.
     */
    public ReturnCarDialog returnCarDialog;
    public String returnTimeText;
    /**
     * Built on the first matching error in showOrderErrorDialog and reused afterwards, so later
     * errors show the same dialog instance.
     */
    public DarkDialog errorDialog;
    public ParkingFee parkingFee;
    public SolteRiaMaintainAdapter maintainAdapter;
    public CustomLinearLayoutManager linearLayoutManager;
    public SolteRiaDynmicInfo dynamicInfo;
    public BannerImageAdapter<SolteRiaBannerBean.ListBean> bannerAdapter;
    /**
     * Intent flag that showQuestionRecordIfNeeded reads and then clears, so the questionnaire
     * prompt is fetched at most once per activity instance.
     */
    public boolean fromHandoverConfirm;
    @BindView(R.id.banner)
    public ViewPager banner;
    @BindView(R.id.banner_add)
    public BannerNew bannerAdd;
    /**
     * Dim overlay found in initView and handed to each DarkDialog through setDialogLayer.
     */
    public View dialog_layer;
    @BindView(R.id.ele_csv)
    public BatteryView eleCsv;
    @BindView(R.id.status_bar_holder_1)
    public View holder1;
    @BindView(R.id.status_bar_holder_2)
    public View holder2;
    @BindView(R.id.img_arrowFree)
    public ImageView img_arrowFree;
    @BindView(R.id.img_maintainArrowFree)
    public ImageView img_maintainArrowFree;
    @BindView(R.id.img_pictureSave)
    public ImageView img_pictureSave;
    @BindView(R.id.img_timeParkingArrowFree)
    public ImageView img_timeParkingArrowFree;
    @BindView(R.id.iv_bgTitleTag)
    public ImageView ivBgTitleTag;
    @BindView(R.id.iv_car_img)
    public ImageView ivCarImg;
    @BindView(R.id.iv_charge)
    public ImageView ivCharge;
    @BindView(R.id.iv_mile_info_icon)
    public View iv_mile_info_icon;
    @BindView(R.id.iv_yqfxq)
    public ImageView iv_yqfxq;
    /**
     * Height in pixels of the collapsible header, read from an 85dip dimension on first layout;
     * the scroll listener and scrollNestViewByState measure offsets against it.
     */
    public float topBarHeight;
    /**
     * Order state code from the last bind. "07" is handled as overdue: the plate label changes and
     * the parking-service entries refuse to open with a toast.
     */
    public String orderState;
    @BindView(R.id.limit_2)
    public LimitTipTextView limitTipTextView;
    @BindView(R.id.limit)
    public LimitTipView limitTipView;
    @BindView(R.id.lin_car_id_card_click)
    public LinearLayout linCarIdCardClick;
    @BindView(R.id.lin_drive_guide_click)
    public LinearLayout linDriveGuideClick;
    @BindView(R.id.lin_plate)
    public LinearLayout linPlate;
    @BindView(R.id.lin_car_picture_insurance_click)
    public LinearLayout lin_car_picture_insurance_click;
    @BindView(R.id.lin_car_report_insurance_click)
    public RelativeLayout lin_car_report_insurance_click;
    @BindView(R.id.ll_carControl)
    public LinearLayout llCarControl;
    @BindView(R.id.ll_RefreshView)
    public LinearLayout ll_RefreshView;
    @BindView(R.id.ll_maintainCompleteGetCar)
    public LinearLayout ll_maintainCompleteGetCar;
    @BindView(R.id.ll_maintainingLayout)
    public LinearLayout ll_maintainingLayout;
    @BindView(R.id.ll_rentFreeDetailsLayout)
    public LinearLayout ll_rentFreeDetailsLayout;
    @BindView(R.id.ll_solteRiaMaintainLayout)
    public LinearLayout ll_solteRiaMaintainLayout;
    @BindView(R.id.lot_refresh)
    public LottieAnimationView lot_refresh;
    public float touchDownX;
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.iv_bgTag)
    public ImageView mIvBgTag;
    @BindView(R.id.iv_mile_arrow)
    public ImageView mIvMileArrow;
    @BindView(R.id.lin_head)
    public View mLinHead;
    @BindView(R.id.lin_mile_detail)
    public LinearLayout mLinMileDetail;
    @BindView(R.id.lin_mile_info)
    public LinearLayout mLinmModel;
    @BindView(R.id.lottie_close_door)
    public LottieAnimationView mLottieCloseDoor;
    @BindView(R.id.lottie_find_car)
    public LottieAnimationView mLottieFindCar;
    @BindView(R.id.lottie_open_door)
    public LottieAnimationView mLottieOpenDoor;
    @BindView(R.id.medal_bg_view)
    public MedalBgView mMedalBgView;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView mNestScrollView;
    @BindView(R.id.rl_top)
    public RelativeLayout mRlTop;
    @BindView(R.id.tv_mile_des)
    public TypefaceTextView mTvMileDes;
    @BindView(R.id.tv_mile_des_2)
    public TypefaceTextView mTvMileDes2;
    @BindView(R.id.tv_mile_free)
    public TypefaceTextView mTvMileFree;
    @BindView(R.id.tv_mile_info)
    public TypefaceTextView mTvmModel;
    public float touchDownY;
    /**
     * Lower end of the header offset range used by the scroll math; setScrollProgress maps offsets
     * between this and topBarHeight onto a 0..1 percent.
     */
    public float minScrollOffset;
    @BindView(R.id.oil_csv)
    public CreditSesameView oilCsv;
    @BindView(R.id.oil_csv_new)
    public CreditSesameViewNew oilCsvNew;
    /**
     * Distance the background image moves up when the header collapses fully; setScrollProgress
     * scales it by (1 - percent).
     */
    public float bgMargin;
    @BindView(R.id.parkingfee_btn)
    public TextView parkingFeeBtn;
    @BindView(R.id.parkingfee_content)
    public TextView parkingFeeContent;
    @BindView(R.id.parkingfee_iv)
    public ImageView parkingFeeIv;
    @BindView(R.id.parkingfee_more)
    public TextView parkingFeeMore;
    @BindView(R.id.parkingfee_rl)
    public View parkingFeeRl;
    @BindView(R.id.parkingfee_title)
    public TextView parkingFeeTitle;
    @BindView(R.id.parkingfee_url)
    public View parkingFeeUrl;
    @BindView(R.id.pending_matter)
    public View pendingMatter;
    /**
     * Top margin of the background image as first laid out; restored when the header is fully
     * expanded.
     */
    public int bgTopMargin;
    /**
     * Snap direction chosen by the scroll listener and used on ACTION_UP or ACTION_CANCEL: 0
     * leaves the scroll where it is, 1 snaps to the collapsed position, and any other value snaps
     * back to the top. ACTION_DOWN resets it to 0.
     */
    public int scrollState;
    public String takeParkingId;
    @BindView(R.id.rc_maintainInfo)
    public RecyclerView rc_maintainInfo;
    @BindView(R.id.reRententFeeList)
    public MyListView reRententFeeListView;
    @BindView(R.id.return_car)
    public TypefaceTextView return_car;
    @BindView(R.id.rl_carInfo)
    public RelativeLayout rlCarInfo;
    @BindView(R.id.rl_close_door_click)
    public RelativeLayout rlCloseDoorClick;
    @BindView(R.id.rl_open_door_click)
    public RelativeLayout rlOpenDoorClick;
    @BindView(R.id.rl_showPicture)
    public RelativeLayout rlShowPicture;
    @BindView(R.id.rl_freeShowArrowLayout)
    public RelativeLayout rl_freeShowArrowLayout;
    @BindView(R.id.rl_maintain_Info)
    public RelativeLayout rl_maintain_Info;
    @BindView(R.id.rl_timeAndParkingBackCarLayout)
    public RelativeLayout rl_timeAndParkingBackCarLayout;
    public float touchMoveX;
    public String cityCode;
    @BindView(R.id.stub)
    public View stub;
    public float touchMoveY;
    /**
     * Copied from the order when the parking fee state is "0" and passed to analytics when the
     * user taps the button to open parking service.
     */
    public int hasPassFee;
    @BindView(R.id.tv_car_city)
    public TypefaceTextView tvCarCity;
    @BindView(R.id.tv_carModelType)
    public TypefaceTextView tvCarModelType;
    @BindView(R.id.tv_car_num)
    public TextView tvCarNum;
    @BindView(R.id.tv_carPlateStatus)
    public TypefaceTextView tvCarPlateStatus;
    @BindView(R.id.tv_chooseBackTime)
    public TypefaceTextView tvChooseBackTime;
    @BindView(R.id.tv_parkingName)
    public TypefaceTextView tvParkingName;
    @BindView(R.id.tv_solteRiaTips)
    public TypefaceTextView tvSolteRiaTips;
    @BindView(R.id.tv_ContinueRent)
    public TypefaceTextView tv_ContinueRent;
    @BindView(R.id.tv_clickRefresh)
    public TypefaceTextView tv_RefreshView;
    @BindView(R.id.tv_jiuyuan)
    public TypefaceTextView tv_jiuyuan;
    @BindView(R.id.tv_maintainingText)
    public TypefaceTextView tv_maintainingText;
    @BindView(R.id.ty_carPictureCount)
    public TypefaceTextView ty_carPictureCount;
    @BindView(R.id.ty_carTitle)
    public TypefaceTextView ty_carTitle;
    @BindView(R.id.ty_carTitleDesc)
    public TypefaceTextView ty_carTitleDesc;
    /**
     * Y of the title tag image on first layout; setScrollProgress uses it to work out how far the
     * tag background moves.
     */
    public int titleTagY;
    public int bgTagTopMargin;
    @BindView(R.id.view_special_offer)
    public View view_special_offer;
    public SolteRiaOptionsPickerView timePickerView;
    public RentCarDataModel carDataModel;
    public String orderId;
    /**
     * Set to true only when the order is in state "07" and carries an overdue description; reset
     * to false at the start of each state check.
     */
    public boolean hasOverdueDesc = false;
    public String endBackTime = "";
    public String endTimeStr = "";
    public String returnParkingId = "";
    public String returnParkingName = "";
    public String backTimeStr = "";
    public String carTypeId = "";
    public String ruleUrl = "";
    public String insuranceUrl = "";
    public StringBuffer rentKindStr = new StringBuffer();
    public String plateNum = "";
    public boolean overdueDialogShown = false;
    /**
     * Lets an over-mileage order open the mileage detail panel automatically only on the first
     * bind, so a panel the user closed stays closed after refresh.
     */
    public boolean firstExMileage = true;
    /**
     * When false, the next onResume skips the automatic refresh once and sets this back to true.
     * onActivityResult clears it while a picked return place is being saved.
     */
    public boolean needRefresh = true;
    /**
     * True means the time and parking return layout is hidden; the rl_parkingWholeView tap flips
     * it.
     */
    public boolean parkingInfoExpanded = false;
    public boolean maintainInfoCollapsed = true;
    /**
     * Return handover receipt state from the order: 1 with a URL opens the handover page, 2 shows
     * the waiting-for-check text and, with fromHandoverConfirm, triggers the questionnaire check.
     */
    public int returnReceiptState = 0;
    public String returnReceiptUrl = "";
    public int changeReceiptState = 0;
    public String changeReceiptUrl = "";
    public String companyId = "";
    /**
     * Copied from the order on each bind. When false, the open, close and find-car taps show a
     * maintenance toast instead of sending a command, and their animations are dimmed to 0.1
     * alpha.
     */
    public boolean canOperateCommand = true;
    /**
     * Makes the installment overdue warning in setWholeRentingData show at most once per activity
     * instance, even though the order is rebound on every refresh.
     */
    public boolean overdueWarningShown = false;
    public String salerPhone = "";
    /**
     * Shared by the Bluetooth result callbacks and both timeout tasks. A timeout task sets it to
     * true after falling back to the network, and a Bluetooth result that arrives later is then
     * ignored.
     */
    public boolean bleCallbackHandled = false;
    // 蓝牙开门超时后改走网络请求
    public Runnable openDoorTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Without an order id there is nothing to send over the network.
            if (TextUtils.isEmpty(carDataModel.getOrderId()))
                return;
            presenter.openDoor();
            // Marks the command as handled so a late Bluetooth result does not send it a second
            // time or show a second success.
            bleCallbackHandled = true;
        }
    };
    // 蓝牙关门超时后改走网络请求
    public Runnable closeDoorTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Same guard and hand-off as the open task, for the lock command.
            if (TextUtils.isEmpty(carDataModel.getOrderId()))
                return;
            presenter.closeDoor();
            bleCallbackHandled = true;
        }
    };
    /**
     * Title and body of the call-salesperson dialog; bind only overwrites them with non-empty
     * values, so an earlier text stays when the server sends none.
     */
    public String orderTitle = "";
    public String orderContent = "";
    /**
     * Filled only when the order has the prefer-order flag set. When both are non-empty, choosing
     * a return time first shows a confirmation dialog built from them.
     */
    public String preferOrderTip = "";
    public String preferOrderTitle = "";
    /**
     * Expanded state of the fee details; kept across refreshes because bindRentFreeToggle installs
     * a new listener but does not reset this flag.
     */
    public boolean isRentFreeExpanded = false;
    public String clickedPictureUrl = ""; // 点击的图片地址
    /**
     * Page the picture viewer opens on; showPictureViewer sets it to the position of the tapped
     * URL and showPictureBanner jumps there when it is above 0.
     */
    public int clickedPictureIndex = 0; // 点击图片的地址的下标
    public List<LookPictureModel> pictureList = new ArrayList<>();
    public List<LookAtPictureFragment> pictureFragments = new ArrayList<>();
    /**
     * Set before the banner request is sent, so the banner is requested at most once per activity
     * instance, even if that request fails or returns nothing.
     */
    public boolean bannerLoaded = false;

    private void callSalerFromDialog(DarkDialog dialog) {
        dialog.dismiss();
        // Falls back to the customer service number from preferences when the order carries no
        // salesperson phone.
        callPhoneToSaler(TextUtils.isEmpty(salerPhone) ? AppPrefs.getCustomServicePhone() : salerPhone);
    }

    private void goHomeFromDialog(DarkDialog dialog) {
        // Goes to the home screen and closes this page; used by the order-cancel dialog's confirm
        // button.
        startActivity(new Intent(context, HomeActivity.class));
        finish();
        dialog.dismiss();
    }

    /**
     * Runs one second after refreshComplate. The "in" animations are cancelled first so a slide-in
     * still running cannot fight the slide-out of the refresh panel and the fade-in of the refresh
     * label.
     */
    private void resetRefreshView() {
        lot_refresh.x();
        if (this.refreshViewInAnim != null) {
            this.refreshViewInAnim.cancel();
        }
        if (this.refreshTextOutAnim != null) {
            this.refreshTextOutAnim.cancel();
        }
        ll_RefreshView.startAnimation(this.refreshViewOutAnim);
        tv_RefreshView.startAnimation(this.refreshTextInAnim);
    }

    /**
     * Static so it can be passed as a method reference to DarkDialog buttons that only close the
     * dialog; the two helpers below do the same job for other dialogs.
     */
    public static void dismissDialogQuietly(DarkDialog dialog) {
        dialog.dismiss();
    }

    private void submitReturnTimeRequest(DarkDialog dialog) {
        // Sends the same return-time query as the direct path in the choose-back-time tap; the
        // slots arrive in bindLanlaViaTimeInfo.
        presenter.queryLanlaViaTime("2", companyId, orderId);
        dialog.dismiss();
    }

    public static void dismissDialogNoop(DarkDialog dialog) {
        dialog.dismiss();
    }

    private void callSalerAndDismiss(DarkDialog dialog) {
        // Dials salerPhone as is; showCallSalerDialog is only reached from handleReturnCarTap when
        // that number is non-empty.
        callPhoneToSaler(salerPhone);
        dialog.dismiss();
    }

    public static void dismissDialogSilently(DarkDialog dialog) {
        dialog.dismiss();
    }

    private void showOverdueFromDialog(DarkDialog dialog) {
        // The "wait" button of the installment warning goes on to the overdue details, so the user
        // still sees both notices.
        showOverdueDialog();
        dialog.dismiss();
    }

    private void payInstallmentAndDismiss(DarkDialog dialog) {
        // dynamicInfo is non-null here because this is only reached from the dialog that
        // showInstallmentWarning builds after checking it.
        InstallmentPayActivity.startCompat(this, orderId, dynamicInfo.getCurRerentId(), "行程中");
        dialog.dismiss();
    }

    /**
     * Gives each ASCII digit and each dot its own green span and leaves every other character
     * alone. For "Overdue 3.5 days" the characters '3', '.' and '5' turn green, one span each.
     */
    public static SpannableStringBuilder setNumColor(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (c >= '0' && c <= '9' || c == '.') {
                ForegroundColorSpan redSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.n02D644));
                builder.setSpan(redSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    @Override
    public void initViews() {
        // The presenter keeps this same model object; setWholeRentingData later stores the
        // Bluetooth MAC in it, and startAction reads the MAC and order id back from it.
        carDataModel = new RentCarDataModel();
        carDataModel.setOrderId(orderId);
        presenter = new SolteRiaIngContract.Presenter(this, this, carDataModel);
    }

    @Override
    public void initData2(Bundle bundle) {
        // The order id from the launching intent is the key for every later request on this
        // screen.
        orderId = getIntent().getStringExtra("orderId");
        fromHandoverConfirm = getIntent().getBooleanExtra("from_whole_rent_handover_confirm", false);
        context = this;
        // initView wires the views and listeners before any data arrives; the first load starts
        // from onResume.
        initView();
        // Asks for the Bluetooth runtime permissions so door commands can use Bluetooth.
        checkBluetoothPermission();
    }

    /**
     * Starts one refresh cycle. The label slides out while the refresh panel slides in, and the
     * data request starts only when the slide-in ends, so the loading panel is on screen for the
     * whole request. refreshComplate later plays the reverse animations.
     */
    public final void startRefreshAnimation() {
        refreshViewInAnim = AnimationUtils.loadAnimation(this, R.anim.whole_rent_refresh_view_in);
        refreshViewInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The panel and its Lottie view are made visible at the start, because the
                // previous cycle's slide-out left the panel INVISIBLE.
                ll_RefreshView.setVisibility(View.VISIBLE);
                lot_refresh.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lot_refresh.y();
                refreshData();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        refreshTextOutAnim = AnimationUtils.loadAnimation(this, R.anim.whole_rent_refresh_out);
        refreshTextOutAnim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE keeps the label's space so the layout does not jump
                // while the panel is shown.
                tv_RefreshView.setVisibility(View.INVISIBLE);
            }
        });
        tv_RefreshView.startAnimation(refreshTextOutAnim);
        ll_RefreshView.startAnimation(refreshViewInAnim);
    }

    public final void openNavigationMap() {
        // A coordinate of 0 or less means the order has no usable return point, and the tap is
        // ignored without a message.
        if (returnLatitude > 0 && returnLongitude > 0) {
            List<MapItem> mapList = MapAppFinder.getInstalledMapItems();
            // With no installed map app there is nothing to hand the route to, so a toast explains
            // why nothing opens.
            if (mapList == null || mapList.size() == 0) {
                showToast(ResourceUtils.getString(R.string.phone_no_map));
                return;
            }
            BottomMapSelectDialog bottomMapSelectDialog = new BottomMapSelectDialog.Builder(this).setShowCurrent(false).setLatLng(new LatLng(returnLatitude, returnLongitude)).setNavigation(true).setSourceId(-1).setParkingId(returnParkingId).build();
            // Shows the dialog only while the activity is attached, so a tap arriving during
            // teardown opens nothing.
            if (isAttached()) {
                bottomMapSelectDialog.show();
            }
        }
    }

    public final void openParkingFeeRule() {
        // No-op until an order has been bound and carries a rule URL.
        if (dynamicInfo != null && dynamicInfo.getParkingFeeRuleUrl() != null) {
            ViewUtil.openUrl(dynamicInfo.getParkingFeeRuleUrl());
        }
    }

    public final void showOrderErrorDialog(int errorCode, String errorMessage) {
        // These four codes get a dialog whose only button closes it and leaves the user on this
        // page; every other code goes to orderError, which may move to the home screen.
        if (errorCode == 1324 || errorCode == 1701 || errorCode == 1704 || errorCode == 1326) {
            if (errorDialog == null) {
                errorDialog = new DarkDialog.Builder(getActivity())
                        .setShowIcon(true)
                        .setDialogLayer(dialog_layer)
                        .setTitle(ResourceUtils.getString(R.string.return_car_error))
                        .setContent(errorMessage)
                        .setShowClose(false)
                        .setPositiveText(ResourceUtils.getString(R.string.return_using_car))
                        .setOnPositiveClick(SolteRiaIngActivity::dismissDialogQuietly)
                        .build();
            }
            // Avoids showing the same reused dialog twice when the same error arrives again while
            // it is still open.
            if (errorDialog != null && isAttached() && !errorDialog.isShowing()) {
                errorDialog.show();
            }
        } else {
            orderError(errorCode, errorMessage);
        }
    }

    public final void setScrollProgress(float currentOffset) {
        // Callers pass only offsets strictly between minScrollOffset and topBarHeight, so the
        // divisor is positive and percentFloat stays between 0 and 1. With topBarHeight 200,
        // minScrollOffset 0 and scrollY 50, currentOffset is 150 and percentFloat is 0.75.
        float percentFloat = (currentOffset - minScrollOffset) / (topBarHeight - minScrollOffset);

        // Distance the tag background travels between the fully collapsed and fully expanded
        // header, with a 20dip extra offset.
        float tagDelta = bgTagTopMargin - titleTagY + ResourceUtils.getDimension(R.dimen.dimen_20_dip);

        mMedalBgView.setPercent(percentFloat);

        RelativeLayout.LayoutParams LayoutParams = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
        // At percent 1 the margin is 0; at 0.75 with bgMargin 80 it is -(80 × 0.25) = -20, so the
        // image slides up as the header collapses.
        LayoutParams.topMargin = (int) -(bgMargin * (1 - percentFloat));
        mIvBg.setLayoutParams(LayoutParams);
        mLinHead.setBackground(new ColorDrawable(0));

        RelativeLayout.LayoutParams LayoutParams2 = (RelativeLayout.LayoutParams) mIvBgTag.getLayoutParams();
        // At percent 1 the margin equals bgTagTopMargin; at percent 0 it becomes titleTagY minus
        // 20dip, which brings the tag up to the collapsed title row.
        LayoutParams2.topMargin = (int) (bgTagTopMargin - tagDelta * (1 - percentFloat));
        mIvBgTag.setLayoutParams(LayoutParams2);
    }

    public final void showPictureBanner(List<LookPictureModel> pictureModelList) {
        // One fragment per picture URL; the list is rebuilt on each call, so the pager always
        // matches the models passed in.
        pictureFragments.clear();
        for (LookPictureModel lookPictureModel : pictureModelList) {

            LookAtPictureFragment lookAtPictureFragment = LookAtPictureFragment.newInstance(lookPictureModel.getUrl());
            pictureFragments.add(lookAtPictureFragment);
        }
        PagerAdapter pagerAdapter = new PictureFragmentAdapter(getSupportFragmentManager(), pictureFragments);
        pagerAdapter.notifyDataSetChanged();
        banner.setAdapter(pagerAdapter);
        // Keeps the "current/total" counter in step with swipes; on page 2 of 5 it reads "3/5".
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (pictureModelList != null && position < pictureModelList.size()) {
                    ty_carPictureCount.setText((position + 1) + "/" + pictureModelList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The counter starts at page one, and the block below moves it when the viewer was opened
        // on a later picture.
        ty_carPictureCount.setText("1/" + pictureFragments.size());
        if (clickedPictureIndex > 0) {
            // An index past the end of the list is ignored, so the viewer stays on page one.
            if (clickedPictureIndex < pictureFragments.size()) {
                banner.setCurrentItem(clickedPictureIndex);
                ty_carPictureCount.setText((clickedPictureIndex + 1) + "/" + pictureFragments.size());
            }
        }
    }

    public final void showConfirmReturnTime() {
        new DarkDialog.Builder(this).setTitle(preferOrderTitle)
                .setPositiveText(getString(R.string.ok))
                .setNegativeText(getString(R.string.cancel))
                .setCancelable(true)
                .setDialogLayer(dialog_layer)
                .setContent(preferOrderTip)
                .setOnPositiveClick(this::submitReturnTimeRequest)
                .setOnNegativeClick(SolteRiaIngActivity::dismissDialogNoop)
                .build()
                .show();
    }

    public final void showCallSalerDialog() {
        new DarkDialog.Builder(this).setTitle(orderTitle)
                .setPositiveText(getString(R.string.call_worker))
                .setNegativeText(getString(R.string.permission_cancel))
                .setCancelable(true)
                .setDialogLayer(dialog_layer)
                .setContent(orderContent)
                .setOnPositiveClick(this::callSalerAndDismiss)
                .setOnNegativeClick(SolteRiaIngActivity::dismissDialogSilently)
                .build()
                .show();
    }

    /**
     * Opens the full-screen viewer on the picture whose URL matches the tapped one. Nothing
     * happens for an empty list, an empty URL, or when the activity is detached.
     */
    public final void showPictureViewer(String url, List<LookPictureModel> pictureModels) {
        if (pictureModels == null || pictureModels.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(url))
            return;
        if (!isAttached()) return;
        clickedPictureUrl = url;
        for (int m = 0; m < pictureModels.size(); m++) {
            LookPictureModel model = pictureModels.get(m);
            // The first model with an equal URL wins, so duplicate URLs always open on the earlier
            // copy.
            if (model != null && TextUtils.equals(model.getUrl(), clickedPictureUrl)) {
                clickedPictureIndex = m;
                break;
            }
        }
        showPictureBanner(pictureModels);
        rlShowPicture.setVisibility(View.VISIBLE);
    }

    /**
     * The arrow points up (180°) while the mileage details are open and down when they are closed.
     */
    public final void toggleMileDetail(boolean isOpen) {
        if (isOpen) {
            mLinMileDetail.setVisibility(View.VISIBLE);
            mIvMileArrow.setRotation(180);
        } else {
            mLinMileDetail.setVisibility(View.GONE);
            mIvMileArrow.setRotation(0);
        }
    }

    public final void bindRentFreeToggle() {
        // A new listener replaces the previous one on every bind; it flips the fee detail panel
        // and its arrow, then tags the view for the analytics SDK before reporting the click by
        // hand.
        rl_freeShowArrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (isRentFreeExpanded) {
                    isRentFreeExpanded = false;
                    ll_rentFreeDetailsLayout.setVisibility(View.GONE);
                    img_arrowFree.setRotation(0);
                } else {
                    isRentFreeExpanded = true;
                    ll_rentFreeDetailsLayout.setVisibility(View.VISIBLE);
                    img_arrowFree.setRotation(180);
                }
                try {
                    JSONObject jsonObject = new JSONObject().put("elementContent", "bt_ddfymx");
                    SensorsDataAPI.sharedInstance().setViewProperties(v, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void handleReturnCarTap() {
        // Without a salesperson phone only the analytics event fires; with one, the call dialog
        // built from orderTitle and orderContent is shown.
        if (!TextUtils.isEmpty(salerPhone)) {
            showCallSalerDialog();
        }
        try {
            clickSensors("预约还车");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true only when it actually shows the dialog, which needs an installment order (flag
     * 1) with a non-empty tip. Continue-rent aborts on true, and setWholeRentingData uses the
     * result to decide whether the overdue dialog may show.
     */
    public final boolean showInstallmentWarning(String title) {
        if (dynamicInfo != null) {
            String installmentTipMsg = dynamicInfo.getInstallmentTipMsg();
            int installmentOrder = dynamicInfo.getIsInstallmentOrder();
            if (installmentOrder == 1 && !StringUtils.isEmptyString(installmentTipMsg)) {
                new DarkDialog.Builder(this).setTitle(title)
                        .setContent(installmentTipMsg)
                        .setPositiveText(getString(R.string.go_to_pay))
                        .setNegativeText(getString(R.string.wait))
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(false)
                        .setDialogLayer(dialog_layer)
                        .setOnNegativeClick(this::showOverdueFromDialog)
                        .setOnPositiveClick(this::payInstallmentAndDismiss)
                        .build()
                        .show();
                return true;
            }
        }
        return false;
    }

    public final void showOverdueDialog() {
        // Once shown, the overdue dialog never reappears for this activity instance, even across
        // refreshes or taps on the overdue tip.
        if (overdueDialogShown) {
            return;
        }
        // createOverdueView reads only the first entry, so nothing is shown when that entry is
        // missing.
        if (overdueList == null || overdueList.isEmpty() || overdueList.get(0) == null) {
            return;
        }
        String title = overdueList.get(0).getTitle();
        // Falls back to a generic overdue reminder title when the server sends none.
        if (TextUtils.isEmpty(title)) {
            title = ResourceUtils.getString(R.string.whole_renting_over_remind);
        }
        new DarkDialog.Builder(this).setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setDialogLayer(dialog_layer)
                .setTitle(title)
                .setPositiveText(ResourceUtils.getString(R.string.i_know))
                .setOnPositiveClick(Dialog::dismiss)
                .setCustomView(createOverdueView())
                .build().show();
        overdueDialogShown = true;
    }

    public final void showSatisfiedDialog() {
        // The dialog cannot be attached to a finishing or destroyed window; this can be reached
        // from a bind that arrives late.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        SatisfiedDialog satisfiedDialog = new SatisfiedDialog(this, orderId, 0, "5") {
            @Override
            public void onDialogFinished(boolean isConfirmed, boolean isSubmit) {
                // Reloads the order whether the survey was submitted or closed, so the evaluation
                // card reflects the new state.
                refreshData();
            }
        };
        satisfiedDialog.show();
    }

    public final void launchCarCheck() {
        // Opens the car-inspection step for the car last on this order; a RESULT_OK result asks
        // the presenter for pre-return data with flag "0", and any other result leaves the user on
        // this page.
        AtmCheckCarActivity.instance(this, orderId, dynamicInfo.getDynamicInfo().getLastCarId(), 2, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getResultCode() == RESULT_OK) {
                    presenter.queryPreReturnCar(orderId, "0");
                }
            }
        });
    }

    public final void launchCalviZo() {
        // Read before the step opens so the callback can pick the follow-up: take-car type 1 goes
        // on to the car check, any other type to the salesperson call dialog.
        int type = dynamicInfo.getTakeCarType();
        CalviZoActivity.instance(this, orderId, type, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getResultCode() == RESULT_OK) {
                    if (type == 1) {
                        launchCarCheck();
                    } else {
                        handleReturnCarTap();
                    }
                }
            }
        });
    }

    @Override
    public void bindLanlaViaTimeInfo(final SolteRiaPickTimeEntity entity) {
        if (entity == null || StringUtils.isEmptyList(entity.getList())) return;
        // Stays at -1 when the order end time is missing or cannot be parsed; the exception from a
        // missing dynamic info is also caught here.
        long nowTime = -1;
        try {
            nowTime = StringUtils.parseLongSafe(dynamicInfo.getDynamicInfo().getEndTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Anonymous subclass: a picked slot shows progress and sends its timestamp with the
        // current return parking id; setReturnCarTimeSuccess then refreshes the page.
        new SolteRiaTimeShowNewDialog(this, entity.getList(), nowTime) {
            @Override
            public void onTimeSelected(SolteRiaPickTimeEntity.ListBean bean) {
                if (bean != null) {
                    showProgressDialog();
                    presenter.setReturnCarTime(orderId, returnParkingId, String.valueOf(bean.getTimeStamp()));
                }
            }
        }.display();
    }

    public void callPhoneToSaler(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still starts the
        // call, so no call permission is needed.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    public void clickSensors(String carState) {
        // Every analytics click goes through here with the current order info and a label for the
        // tapped control.
        RentalEventReporter.getInstance().trackFuelDetailsShow(dynamicInfo, carState);
    }

    @Override
    public void closeDoorSuccess() {
        // Play the sound and drop the progress dialog first, so feedback does not wait for the
        // animation.
        AudioPlayer.playRaw(R.raw.close_door);
        hideProgressDialog();
        showWhiteToast(ResourceUtils.getString(R.string.lock_car_success));
        //锁车成功后动画执行
        mLottieCloseDoor.y();
        // The end listener rewinds the animation to frame 0 so the next success plays from the
        // start.
        mLottieCloseDoor.e(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLottieCloseDoor.setProgress(0f);

            }
        });
    }

    @Override
    public void findCarSuccess() {
        // Find-car has no progress dialog to hide, unlike open and close.
        showWhiteToast(ResourceUtils.getString(R.string.findCarSuccess));
        mLottieFindCar.y();
        mLottieFindCar.e(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLottieFindCar.setProgress(0f);
            }
        });
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("dd_zzz_zz");
    }

    public final void initView() {
        // The save icon is never used on this screen's picture viewer, but it keeps its space.
        img_pictureSave.setVisibility(View.INVISIBLE);
        dialog_layer = findViewById(R.id.dialog_layer);
        mMedalBgView.setShowTitle(false);
        // Title height is 50dip plus the status bar, so the medal background lines up under a
        // translucent status bar.
        mMedalBgView.setTitleHeight((int) ResourceUtils.getDimension(R.dimen.dimen_50_dip) + StatusBarUtil.getStatusBarHeight(getContext()));

        // Runs 50 ms later, after the first layout, and sizes both status bar placeholders to the
        // real status bar height.
        holder1.postDelayed(new Runnable() {
            @Override
            public void run() {
                int statusHeight = StatusBarUtil.getStatusBarHeight(getContext());
                ViewGroup.LayoutParams param = holder1.getLayoutParams();
                param.height = statusHeight;
                holder1.setLayoutParams(param);
                ViewGroup.LayoutParams param2 = holder2.getLayoutParams();
                param2.height = statusHeight;
                holder2.setLayoutParams(param2);
            }
        }, 50);
        linearLayoutManager = new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_maintainInfo.setLayoutManager(linearLayoutManager);
        // Starts with no data; setWholeRentingData fills it through replace when the order has
        // maintenance records.
        maintainAdapter = new SolteRiaMaintainAdapter(getActivity(), null, true);
        rc_maintainInfo.setAdapter(maintainAdapter);
        // The first argument is matched against picture URLs by showPictureViewer. The caption
        // depends on business type: 1 gets the repair text, every other type the servicing text.
        // pictureList is cleared first so each tap shows only that record's pictures.
        maintainAdapter.setPictureClickListener((title, bean) -> {
            if (bean != null) {
                pictureList.clear();
                int businessType = bean.getBusinessType();
                List<MaintainPictureShowBean> carPictureList = bean.getCarPictureList();
                if (carPictureList != null && carPictureList.size() > 0) {
                    for (MaintainPictureShowBean maintainPictureShowBean : carPictureList) {
                        String url = maintainPictureShowBean.getUrl();
                        LookPictureModel lookPictureModel = new LookPictureModel();
                        lookPictureModel.setUrl(url);
                        if (businessType == 1) {
                            lookPictureModel.setMainTitle(getString(R.string.maintaining_desc_text));
                        } else {
                            lookPictureModel.setMainTitle(getString(R.string.bao_yang_desc_text));
                        }
                        pictureList.add(lookPictureModel);
                    }
                    showPictureViewer(title, pictureList);
                }
            }
        });

        // Each of these four one-shot layout listeners reads a size or position that only exists
        // after layout, then removes itself so later layouts cannot overwrite the captured value.
        mRlTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topBarHeight = ResourceUtils.getDimension(R.dimen.dimen_85_dip);
                mRlTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        mIvBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams LayoutParams = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
                bgTopMargin = LayoutParams.topMargin;
                mIvBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mIvBgTag.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams LayoutParams = (RelativeLayout.LayoutParams) mIvBgTag.getLayoutParams();
                bgTagTopMargin = LayoutParams.topMargin;
                mIvBgTag.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        ivBgTitleTag.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                titleTagY = (int) ivBgTitleTag.getY();
                ivBgTitleTag.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Returns false so the scroll view still handles the touch itself; this listener only
        // marks the start and end of a gesture for the snap logic.
        mNestScrollView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    scrollState = 0;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    scrollNestViewByState();
                    break;
                default:
                    break;
            }
            return false;
        });

        // Moves the header through three bands: between min and full height it animates by
        // percent, at full height it resets everything, and at or below min it shows the opaque
        // collapsed header.
        mNestScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Passes the scroll on to the city limit banner before the header math runs.
                if (limitTipView != null) {
                    limitTipView.onScroll();
                }

                // currentOffset is how much header is still showing: topBarHeight 200 scrolled by
                // 50 leaves 150.
                float currentOffset = topBarHeight - scrollY;
                if (minScrollOffset < currentOffset && currentOffset < topBarHeight) {
                    setScrollProgress(currentOffset);
                    float distance = ResourceUtils.getDimension(R.dimen.dimen_75_dip);

                    // Fades and shrinks the car card between 35px and topBarHeight. With a 75dip
                    // distance of 150px and scrollY 75, alpha is 0.5 and scale 0.8 + 0.5 × 0.2 =
                    // 0.9.
                    if (scrollY > 35 && scrollY < topBarHeight) {
                        float alpha = 1 - scrollY / distance;
                        rlCarInfo.setAlpha(alpha * 1.0f);
                        float scale = (0.8f + alpha * 0.2f) * 1.0f;
                        rlCarInfo.setScaleX(scale);
                        rlCarInfo.setScaleY(scale);
                    }
                    // Near the top the card snaps back to full size so small scrolls leave no
                    // partial fade.
                    if (scrollY <= 35) {
                        rlCarInfo.setAlpha(1.0f);
                        rlCarInfo.setScaleX(1.0f);
                        rlCarInfo.setScaleY(1.0f);
                    }
                    ivBgTitleTag.setVisibility(View.INVISIBLE);
                    mLinHead.setBackground(new ColorDrawable(0));
                } else if (currentOffset >= topBarHeight) {
                    rlCarInfo.setAlpha(1.0f);
                    rlCarInfo.setScaleX(1.0f);
                    rlCarInfo.setScaleY(1.0f);
                    mMedalBgView.setPercent(1.0f);
                    RelativeLayout.LayoutParams LayoutParams = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
                    LayoutParams.topMargin = bgTopMargin;
                    mIvBg.setLayoutParams(LayoutParams);
                    // tag背景
                    RelativeLayout.LayoutParams LayoutParams2 = (RelativeLayout.LayoutParams) mIvBgTag.getLayoutParams();
                    LayoutParams2.topMargin = bgTagTopMargin;
                    mIvBgTag.setLayoutParams(LayoutParams2);

                    ivBgTitleTag.setVisibility(View.INVISIBLE);
                    mLinHead.setBackground(new ColorDrawable(0));
                } else if (minScrollOffset >= currentOffset) {
                    // Opaque purple background so content scrolling under the collapsed header
                    // stays hidden.
                    int color = Color.argb(0xFF, 0x64, 0x17, 0xFF);
                    mLinHead.setBackgroundColor(color);
                    mMedalBgView.setPercent(0);
                    ivBgTitleTag.setVisibility(View.VISIBLE);
                }

                // Sets the snap for the coming finger lift with threshold topBarHeight minus
                // minScrollOffset: scrolling down while still above it snaps to collapsed (1),
                // scrolling up while above it snaps to the top (2), and past the threshold nothing
                // snaps (0). With a threshold of 200, lifting at 120 while moving down scrolls to
                // 200.
                if (scrollY > oldScrollY) {
                    if (scrollY > topBarHeight - minScrollOffset) {
                        scrollState = 0;
                    } else {
                        scrollState = 1;
                    }
                } else {
                    if (scrollY < topBarHeight - minScrollOffset) {
                        scrollState = 2;
                    } else {
                        scrollState = 0;
                    }
                }
            }
        });
        // The banner starts with an empty adapter; loadBannerData fills it after the first bind
        // that has a car type.
        bannerAdd.isAutoLoop(true);
        bannerAdapter = new BannerImageAdapter<SolteRiaBannerBean.ListBean>(null) {

            @Override
            public void onBindView(ViewHolder holder, SolteRiaBannerBean.ListBean data, int position, int size) {
                holder.setImage(R.id.banner_img, data.getCarouselUrl());
                // The debounced listener stops a double tap from opening the jump link twice.
                holder.setOnClickListener(R.id.banner_img, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        ViewUtil.openUrl(data.getJumpLink());
                    }
                });
            }
        };
        bannerAdd.addBannerLifecycleObserver(this)
                .setIndicator(new RoundCircleIndicator(this))
                .setAdapter(bannerAdapter);
        bannerAdd.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 50 ms later, after the banner has been measured, and sizes it to a 343:56
                // ratio; it stays hidden while the adapter has no items.
                int[] autoSize = ViewUtil.getAutoSize(bannerAdd, true, 343.0, 56.0);
                ViewGroup.LayoutParams param = bannerAdd.getLayoutParams();
                param.width = autoSize[0];
                param.height = autoSize[1];
                bannerAdd.setLayoutParams(param);
                ViewUtil.setVisibility(bannerAdd, bannerAdapter.getItemCount() != 0);
            }
        }, 50);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 is handled; the parking picker started from the back-name tap is
        // expected to answer with it.
        if (resultCode == 1001) {
            if (data != null) {
                // The onResume that follows this result must not reload yet, because the new
                // return place is still being saved; setReturnCarTimeSuccess reloads once it is.
                needRefresh = false;
                data.getStringExtra("time");
                String endBackTime = data.getStringExtra("TimeCount");
                String parkingName = data.getStringExtra("parkingName");
                // When the picker sends no time, the last known expected end time is reused, so
                // the save request still has a time.
                if (TextUtils.isEmpty(endBackTime)) {
                    if (!TextUtils.isEmpty(this.endBackTime)) {
                        endBackTime = this.endBackTime;
                    }
                } else {
                    this.endBackTime = data.getStringExtra("TimeCount");
                }

                this.returnParkingId = data.getStringExtra("returnParkingId");
                if (!TextUtils.isEmpty(parkingName)) {
                    // The label is updated straight away so the new place shows before the reload.
                    tvParkingName.setText(getString(R.string.whole_rent_back_car_parking, parkingName));
                }
                presenter.setReturnCarTime(orderId, returnParkingId, endBackTime);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Replaces the default back animation with a slide out to the bottom, matching the close
        // button.
        overridePendingTransition(0, R.anim.slide_bottom_activity_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any pending customer service requests, including the customer list fetch started on
        // each bind.
        CustomerServiceHelper.disposeAll();
    }

    @Override
    public void onGetCarLicenseUrlSuccess(LicenseBean licenseBean) {
        // With no licence image, offers customer service for this order instead; customerInfo may
        // still be null if its fetch has not returned.
        if (licenseBean == null || StringUtils.isEmptyString(licenseBean.getImgUrl())) {
            new DarkDialog.Builder(this)
                    .setContent(ResourceUtils.getString(R.string.car_id_card_empty))
                    .setPositiveText(ResourceUtils.getString(R.string.using_car_call_service))
                    .setNegativeText(ResourceUtils.getString(R.string.permission_cancel))
                    .setCancelable(true)
                    .setShowIcon(true)
                    .setContentGravity(1)
                    .setOnPositiveClick((dialog) -> {
                        dialog.dismiss();
                        CustomerServiceHelper.showCustomerService(this, "GF021", customerInfo, "");
                    })
                    .setOnDismissListener(dialog -> {
                    })
                    .setOnNegativeClick(DarkDialog::dismiss)
                    .build()
                    .show();
        } else {
            String carId = "";
            try {
                // carId stays empty when the order has not been bound yet.
                carId = dynamicInfo.getDynamicInfo().getLastCarId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(this, ZoomImageActivity.class);
            intent.putExtra(Constants.BUNDLE_DATA, licenseBean.getImgUrl());
            intent.putExtra("orderId", orderId);
            intent.putExtra("carId", carId);
            ViewUtil.startActivity(intent);
        }
    }

    @Override
    public void onQuestionnaireResult(SatisfiedBean satisfiedBean) {
        // A survey with at least one parent node opens the survey page; otherwise the user goes
        // home. Both paths close this page, since the order is finished.
        if (satisfiedBean != null && satisfiedBean.getParentNodes() != null && satisfiedBean.getParentNodes().size() > 0) {
            SatisfiedActivity.instance(this, orderId, 1, "5", null);
        } else {
            ViewUtil.startActivity(HomeActivity.class);
        }
        finish();
    }

    /**
     * Reloads on each resume unless a return-place choice is being saved. That skip lasts for one
     * resume; setReturnCarTimeSuccess reloads once the time is saved.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            startRefreshAnimation();
        } else {
            needRefresh = true;
        }
    }

    @OnClick({2131363455, 2131364697, 2131366038, 2131365999, 2131364699, 2131363397, 2131366179, 2131367672,
            2131366165, 2131366044, 2131367368, 2131364752, 2131364775, 2131364695, 2131365031, 2131363545, 2131366173,
            2131365096, 2131366132, 2131365612, 2131365616, 2131365619, 2131368523, 2131364007, 2131364794, 2131363936,
            2131365658, 2131365515, 2131363718, 2131367188, 2131363078, 2131365884, 2131364694, 2131367189, 2131363649})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tip_install_button:
                // The installment tip button pays the rerent named in the installment fee info,
                // while the install card below pays the current rerent.
                if (dynamicInfo != null && dynamicInfo.getInstallmentFeeInfo() != null) {
                    InstallmentPayActivity.startCompat(this, orderId, dynamicInfo.getInstallmentFeeInfo().getRerentId(), "行程中");
                }
                break;
            case R.id.install_cv:
                if (dynamicInfo != null) {
                    InstallmentPayActivity.startCompat(this, orderId, dynamicInfo.getCurRerentId(), "行程中");
                }
                break;
            case R.id.item_margin_ll:
                payMargin();
                break;
            case R.id.pending_matter_button:
                pendingMatterClick(view);
                break;
            case R.id.tv_solteRiaTips:
            case R.id.iv_yqfxq:
                // Both views share the tv_solteRiaTips throttle key, so a tap on one also blocks a
                // quick tap on the other; showOverdueDialog itself shows only once.
                if (ThrottleGuard.shouldTrigger(R.id.tv_solteRiaTips)) {
                    showOverdueDialog();
                }
                break;
            case R.id.iv_mile_info_icon:
                if (dynamicInfo != null && dynamicInfo.getOrderExMileageVO() != null) {
                    new MileageInfoDialog(this, dynamicInfo.getOrderExMileageVO()).show();
                }
                break;
            case R.id.evaluation_cv:
                showSatisfiedDialog();
                break;
            case R.id.img_Navigation:
                openNavigationMap();
                break;
            case R.id.rl_close_door_click:
                // While the car is under maintenance, commands are refused here before anything
                // reaches Bluetooth or the network.
                if (!canOperateCommand) {
                    showToast(getString(R.string.maintain_bao_yang_desc_text_tips));
                    return;
                }
                if (ThrottleGuard.shouldTrigger(R.id.rl_close_door_click)) {
                    ReportEvents.reportPageStateEvent(126, 12603, orderState);
                    // The progress dialog stays up until a success, failure toast or error
                    // callback hides it.
                    showProgressDialog();
                    startAction(2);
                    try {
                        clickSensors("锁门");
                        JSONObject jsonObject = new JSONObject().put("elementContent", "bt_gm");
                        SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case R.id.lin_car_report_insurance_click:
                if (ThrottleGuard.shouldTrigger(R.id.lin_car_report_insurance_click)) {
                    // insuranceUrl is set only when the order has a report-insurance URL, and the
                    // entry is hidden otherwise.
                    Intent intent2 = new Intent(this, WebActivity.class);
                    intent2.putExtra("url", insuranceUrl);
                    startActivity(intent2);
                    try {
                        clickSensors("一键保险");
                        JSONObject jsonObject = new JSONObject().put("elementContent", "bt_cxjy");
                        SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rl_open_door_click:
                if (!canOperateCommand) {
                    showToast(getString(R.string.maintain_bao_yang_desc_text_tips));
                    return;
                }
                if (ThrottleGuard.shouldTrigger(R.id.rl_open_door_click)) {
                    ReportEvents.reportPageStateEvent(126, 12602, orderState);
                    showProgressDialog();
                    startAction(1);
                    try {
                        clickSensors("开门");
                        JSONObject jsonObject = new JSONObject().put("elementContent", "bt_km");
                        SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rl_maintainClickLayout:
                optionMaintainInfo(view);
                break;
            case R.id.tv_ContinueRent:
                if (!ThrottleGuard.shouldTrigger(R.id.tv_ContinueRent)) break;
                // A pending installment warning replaces the continue-rent page; the warning's own
                // buttons lead on from there.
                if (showInstallmentWarning("续租提醒")) {
                    return;
                }
                Intent intent = new Intent(this, SolteRiaConfirmNewActivity.class);
                intent.putExtra(Constants.WHOLE_RENT_CONTINUE, true);
                intent.putExtra("orderId", orderId);
                intent.putExtra("carTypeId", carTypeId);
                // Comma-joined rent kinds built in setWholeRentingData, handed to the confirm
                // page.
                intent.putExtra("whole_rerent_kind_str", rentKindStr.toString());
                intent.putExtra("companyId", companyId);
                intent.putExtra("cityCode", cityCode);
                startActivity(intent);
                RentalEventReporter.getInstance().reportWholeRentingReRentBtnClick(orderId);
                clickSensors("办理续租");
                try {
                    JSONObject jsonObject = new JSONObject().put("elementContent", "bt_blxz");
                    SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_maintainCompleteGetCar:
                if (ThrottleGuard.shouldTrigger(R.id.ll_maintainCompleteGetCar)) {
                    Intent intentCollectCarActivity = new Intent(this, SolteRiaCollectCarActivity.class);
                    intentCollectCarActivity.putExtra("orderId", orderId);
                    startActivity(intentCollectCarActivity);
                }
                break;
            case R.id.rl_backName:
                if (ThrottleGuard.shouldTrigger(R.id.rl_backName)) {
                    ReportEvents.reportPageStateEvent(126, 12607, orderState);
                    Intent intent1 = new Intent(SolteRiaIngActivity.this, SolteRiaParkingActivity.class);
                    intent1.putExtra("TYPE", "2");
                    intent1.putExtra("parkingid", returnParkingId);
                    intent1.putExtra("carTypeId", carTypeId);
                    intent1.putExtra("parkingName", returnParkingName);
                    intent1.putExtra("time", backTimeStr);
                    intent1.putExtra("endBackTime", endBackTime);
                    intent1.putExtra("phone", salerPhone);
                    intent1.putExtra("companyId", companyId);
                    // Without bound order data the picker gets take-car type 2 and no city code.
                    intent1.putExtra("takeCarType", dynamicInfo == null ? 2 : dynamicInfo.getTakeCarType());
                    if (dynamicInfo != null) {
                        intent1.putExtra("cityCode", dynamicInfo.getCityCode());
                    }
                    // Request code 1001; the answer comes back in onActivityResult.
                    startActivityForResult(intent1, 1001);
                    int energy = 0;
                    try {
                        // The expected end time is read as an integer for analytics only; if
                        // parsing fails, energy stays 0 and the view property in the same try
                        // block is skipped.
                        energy = Integer.parseInt(endBackTime);
                        JSONObject jsonObject = new JSONObject().put("elementContent", "bt_szhcwd");
                        SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RentalEventReporter.getInstance().reportBookReturnCar(returnParkingId, energy);
                    clickSensors("还车网点");
                }
                break;
            case R.id.rl_chooseBackTime:
                if (ThrottleGuard.shouldTrigger(R.id.rl_chooseBackTime)) {
                    // With a prefer-order tip and title, the user confirms first and
                    // submitReturnTimeRequest sends the query; otherwise the query goes straight
                    // to the presenter.
                    if (!TextUtils.isEmpty(preferOrderTip) && !TextUtils.isEmpty(preferOrderTitle)) {
                        showConfirmReturnTime();
                    } else {
                        presenter.queryLanlaViaTime("2", companyId, orderId);
                    }
                    try {
                        clickSensors("还车时间");
                        JSONObject jsonObject = new JSONObject().put("elementContent", "bt_xzhcsj");
                        SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.return_car:
                launchCalviZo();
                break;
            case R.id.rl_parkingWholeView:
                // The flag and the visibility are inverted: a true flag means the layout is
                // hidden, so this branch shows it again.
                if (parkingInfoExpanded) {
                    parkingInfoExpanded = false;
                    rl_timeAndParkingBackCarLayout.setVisibility(View.VISIBLE);
                    img_timeParkingArrowFree.setRotation(180);
                } else {
                    parkingInfoExpanded = true;
                    rl_timeAndParkingBackCarLayout.setVisibility(View.GONE);
                    img_timeParkingArrowFree.setRotation(0);
                }
                break;
            case R.id.rl_phone: {
                // Title and number switch to customer service when the order has no salesperson
                // phone, the same fallback callSalerFromDialog uses.
                new DarkDialog.Builder(this)
                        .setTitle(TextUtils.isEmpty(salerPhone) ? context.getString(R.string.using_car_call_service) : context.getString(R.string.connect_for_pick_car))
                        .setContent(TextUtils.isEmpty(salerPhone) ? AppPrefs.getCustomServicePhone() : salerPhone)
                        .setPositiveText(getString(R.string.call_str))
                        .setNegativeText(getString(R.string.cancel))
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(false)
                        .setDialogLayer(dialog_layer)
                        .setOnNegativeClick(Dialog::dismiss)
                        .setOnPositiveClick(this::callSalerFromDialog)
                        .build()
                        .show();
                try {
                    JSONObject jsonObject = new JSONObject().put("elementContent", "bt_lxqc");
                    SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
                    clickSensors("联系业务员");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.tip_cv:
                openParkingFeeRule();
                break;
            case R.id.parkingfee_more:
                if (ThrottleGuard.shouldTrigger(R.id.parkingfee_more)) {
                    // Overdue orders ("07") cannot open the parking service; the toast explains
                    // why nothing opens.
                    if (orderState.equals("07")) {
                        DialogUtil.ToastMessage("订单已逾期，无法开通服务");
                        return;
                    }
                    Intent intentWholeParking = new Intent(this, SolteRiaParkingFeeActivity.class);
                    intentWholeParking.putExtra("parkingfee_type", 1);
                    intentWholeParking.putExtra("parkingid", takeParkingId);
                    intentWholeParking.putExtra("orderid", orderId);
                    intentWholeParking.putExtra("cityCode", cityCode);
                    intentWholeParking.putExtra("companyId", companyId);
                    intentWholeParking.putExtra("carid", carTypeId);
                    startActivity(intentWholeParking);
                    try {
                        JSONObject jsonObject = new JSONObject().put("elementContent", "bt_cwd");
                        SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.parkingfee_btn:
                if (ThrottleGuard.shouldTrigger(R.id.parkingfee_btn)) {
                    // The button text is the mode switch: setWholeRentingData writes gostart while
                    // parking service is not opened (state "0") and findparking once it is.
                    if (TextUtils.equals(parkingFeeBtn.getText(), ResourceUtils.getString(R.string.gostart))) {
                        RentalEventReporter.getInstance().reportWholeRentingParkingServiceOpenClick(cityCode, carTypeId, hasPassFee);
                        if (TextUtils.equals(orderState, "07")) {
                            DialogUtil.ToastMessage("订单已逾期，无法开通服务");
                        } else {
                            Intent intentWholeParkingFree = new Intent(this, WholeParkingFreeActivity.class);
                            intentWholeParkingFree.putExtra("orderid", orderId);
                            startActivity(intentWholeParkingFree);
                        }
                        try {
                            JSONObject jsonObject = new JSONObject().put("elementContent", "bt_kttcfw");
                            SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        return;
                    }
                    RentalEventReporter.getInstance().reportWholeRentingDotViewClick(cityCode, carTypeId);
                    Intent intentSolteRiaParkingFee = new Intent(SolteRiaIngActivity.this, SolteRiaParkingFeeActivity.class);
                    // Type 2 opens the fee page in find-parking mode; the more link above uses
                    // type 1.
                    intentSolteRiaParkingFee.putExtra("parkingfee_type", 2);
                    intentSolteRiaParkingFee.putExtra("parkingid", takeParkingId);
                    intentSolteRiaParkingFee.putExtra("orderid", orderId);
                    intentSolteRiaParkingFee.putExtra("cityCode", cityCode);
                    intentSolteRiaParkingFee.putExtra("companyId", companyId);
                    intentSolteRiaParkingFee.putExtra("carid", carTypeId);
                    startActivity(intentSolteRiaParkingFee);
                }
                break;
            case R.id.parkingfee_url:
                if (ThrottleGuard.shouldTrigger(R.id.parkingfee_url)) {
                    Intent intentParkingRecord = new Intent(this, ParkingRecordActivity.class);
                    intentParkingRecord.putExtra("orderid", orderId);
                    startActivity(intentParkingRecord);
                    try {
                        JSONObject jsonObject = new JSONObject().put("elementContent", "bt_kttcfw");
                        SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case R.id.oil_tip_new:
                if (dynamicInfo != null) {
                    ViewUtil.openUrl(dynamicInfo.getFuelFeeServiceH5Url());
                }
                break;
            case R.id.lin_drive_guide_click:
                if (ThrottleGuard.shouldTrigger(R.id.lin_drive_guide_click)) {
                    openDriverGuide(view);
                }

                break;
            case R.id.lin_car_drive_click:
                // The presenter answers in onGetCarLicenseUrlSuccess.
                presenter.requestCarLicense(orderId);
                break;
            case R.id.lin_car_id_card_click:
                if (ThrottleGuard.shouldTrigger(R.id.lin_car_id_card_click)) {
                    ReportEvents.reportPageStateEvent(126, 12606, orderState);
                    CustomerServiceHelper.showCustomerService(SolteRiaIngActivity.this, "GF021", customerInfo, "");
                    try {
                        clickSensors("客服");
                        JSONObject jsonObject = new JSONObject().put("elementContent", "bt_wdkf");
                        SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.lin_car_picture_insurance_click:
                if (ThrottleGuard.shouldTrigger(R.id.lin_car_picture_insurance_click)) {
                    Intent intent3 = new Intent(SolteRiaIngActivity.this, SolteRiaLanlaViaPictureActivity.class);
                    intent3.putExtra("orderId", orderId);
                    intent3.putExtra("PLAT_NUM", plateNum);
                    startActivity(intent3);
                    try {
                        JSONObject jsonObject = new JSONObject().put("elementContent", "bt_ckt");
                        SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;

            case R.id.lin_issue_report_click:
                if (!canOperateCommand) {
                    showToast(getString(R.string.maintain_bao_yang_desc_text_tips));
                    return;
                }
                ReportEvents.reportPageStateEvent(126, 12604, orderState);
                // The presenter answers in findCarSuccess.
                presenter.findCar();
                try {
                    clickSensors("辅助寻车");
                    JSONObject jsonObject = new JSONObject().put("elementContent", "bt_mdxc");
                    SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_clickRefresh:
                //开启运行刷新的动效
                startRefreshAnimation();
                break;
            case R.id.img_pictureClose:
                if (ThrottleGuard.shouldTrigger(R.id.img_pictureClose)) {
                    // Only hides the viewer; the fragments stay in the pager until the next
                    // showPictureViewer call rebuilds them.
                    rlShowPicture.setVisibility(View.GONE);
                }
                break;
            case R.id.img_closeRenting:
                clickSensors("返回");
                ReportEvents.reportPageStateEvent(126, 12608, orderState);
                finish();
                // Same slide-out as onBackPressed.
                overridePendingTransition(0, R.anim.slide_bottom_activity_out);
                try {
                    JSONObject jsonObject = new JSONObject().put("elementContent", "bt_fhrk");
                    SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lin_mile_more:
                // Flips the mileage detail panel based on its current visibility.
                if (mLinMileDetail.getVisibility() == View.VISIBLE) {
                    toggleMileDetail(false);
                } else {
                    toggleMileDetail(true);
                }
                LogUtil.e("======里程信息折叠=====");
                break;
            default:
                break;
        }
    }

    private void optionMaintainInfo(View view) {
        // The flag starts true, so the first tap expands the maintenance info and turns its arrow
        // up.
        if (maintainInfoCollapsed) {
            maintainInfoCollapsed = false;
            rl_maintain_Info.setVisibility(View.VISIBLE);
            img_maintainArrowFree.setRotation(180);
        } else {
            maintainInfoCollapsed = true;
            rl_maintain_Info.setVisibility(View.GONE);
            img_maintainArrowFree.setRotation(0);
        }
    }

    private void openDriverGuide(View v) {
        ReportEvents.reportPageStateEvent(126, 12605, orderState);
        // Without a car type id no guide page opens, but the click is still reported.
        if (!TextUtils.isEmpty(carTypeId)) {
            String url = Constants.DRIVER_HELP + "?carTypeId=" + carTypeId;
            startActivity(new Intent(this, WebActivity.class).putExtra("url", url));
        }
        try {
            clickSensors("驾驶指南");
            JSONObject jsonObject = new JSONObject().put("elementContent", "bt_jszn");
            SensorsDataAPI.sharedInstance().setViewProperties(v, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void pendingMatterClick(View v) {
        if (dynamicInfo != null) {
            List<SolteRiaFeeWarm> feeWarmList = dynamicInfo.getFeeWarmList();
            // Nothing opens for an empty or missing fee reminder list; bind also hides the entry
            // in that case.
            if (StringUtils.isEmptyList(feeWarmList)) {
                return;
            }
            PendingMatterDialog.createWithItems(SolteRiaIngActivity.this, feeWarmList).show();
        }
    }

    @Override
    public void openDoorSuccess() {
        // Same order as closeDoorSuccess: sound, progress hidden, toast, then the animation
        // rewound on its end.
        AudioPlayer.playRaw(R.raw.open_door);
        hideProgressDialog();
        showWhiteToast(ResourceUtils.getString(R.string.open_car_success));
        //开锁成功动画执行
        mLottieOpenDoor.y();
        mLottieOpenDoor.e(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLottieOpenDoor.setProgress(0f);
            }
        });

    }

    @Override
    public void orderCancelTips(String msg) {
        if (context != null && isAttached()) {
            // The overlay is shown here as well as passed in, so it is visible before the dialog
            // finishes building.
            dialog_layer.setVisibility(View.VISIBLE);
            new DarkDialog.Builder(context).setTitle(context.getString(R.string.Warm_prompt))
                    .setPositiveText(context.getString(R.string.confirm_ok))
                    .setContent(msg)
                    .setContentGravity(1)
                    .setCancelable(false)
                    .setNegativeText(context.getResources().getString(R.string.cancel))
                    .setDialogLayer(dialog_layer)
                    .setOnPositiveClick(this::goHomeFromDialog)
                    .setOnNegativeClick(new DarkDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .build()
                    .show();
        }
    }

    @Override
    public void orderError(int errorNo, String msg) {
        // 1200, 1230 and 1231 fall through to the home screen. 1301 first checks that Bluetooth is
        // on, 1320 to 1322 retry the lock command through startAction(2), and every other code
        // goes to showError. For example, 1230 skips both inner blocks and opens home.
        if (errorNo != 1200) {
            if (errorNo == 1301) {
                // 蓝牙开关未打开
                if (!BluetoothUtil.isBluetoothEnabled()) {
                    showToast(ResourceUtils.getString(R.string.return_car_warn_open_bluetooth));
                    return;
                }
                showError(errorNo, msg);
                return;
            }
            if (errorNo != 1230 && errorNo != 1231) {
                switch (errorNo) {
                    case 1320:
                    case 1321:
                    case 1322:
                        showProgressDialog();
                        startAction(2);
                        return;
                    default:
                        showError(errorNo, msg);
                        return;
                }
            }
        }
        ViewUtil.startActivity(HomeActivity.class);
    }

    public void payMargin() {
        clickSensors("补交保证金");
        // Opens payment for this order; only a RESULT_OK result reloads the page.
        PayHelper.launchPayWithParams(this, orderId, null, 3, 3, "整租行程中", new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getResultCode() == RESULT_OK) {
                    refreshData();
                }
            }
        });
    }

    @Override
    public void refreshComplate() {
        // Loads the slide-out pair that resetRefreshView plays. The 1000 ms delay keeps the
        // refresh animation visible for a moment after the data arrives.
        refreshViewOutAnim = AnimationUtils.loadAnimation(this, R.anim.whole_rent_refresh_view_out);
        refreshViewOutAnim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                ll_RefreshView.setVisibility(View.INVISIBLE);
            }
        });
        refreshTextInAnim = AnimationUtils.loadAnimation(this, R.anim.whole_rent_refresh_in);
        refreshTextInAnim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                tv_RefreshView.setVisibility(View.VISIBLE);
            }
        });
        lot_refresh.postDelayed(() -> resetRefreshView(), 1000);
    }

    public final void refreshData() {
        // The progress dialog covers the request; presenter callbacks are expected to hide it.
        showProgressDialog();
        presenter.querySolteRiaInfo(orderId);
    }

    public final void scrollNestViewByState() {
        switch (scrollState) {
            case 0:
                break;
            case 1:
                // Posted so the smooth scroll starts after the current touch event has been
                // handled; case 1 snaps to the collapsed header, and the default case scrolls back
                // to the top.
                mNestScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mNestScrollView.smoothScrollTo(0, (int) (topBarHeight - minScrollOffset));
                    }
                });
                break;
            default:
                mNestScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mNestScrollView.smoothScrollTo(0, 0);
                    }
                });
                break;
        }
    }

    @Override
    public void setReturnCarTimeSuccess() {
        // Reloads right away so the new return time and place show, and re-enables reloads on
        // resume.
        startRefreshAnimation();
        needRefresh = true;
    }

    @Override
    public void setStatusBar() {
        // Makes the status bar translucent over the background image.
        StatusBarUtil.setTranslucentForImageView(this, mIvBg);
    }

    @Override
    public void setWholeRentingData(SolteRiaDynmicInfo dynamicInfoDate) {
        // Kept for the click handlers and dialogs, which read ids, URLs and flags from this latest
        // order.
        this.dynamicInfo = dynamicInfoDate;
        RentalEventReporter.getInstance().reportWholeRentingShow(this.dynamicInfo);
        // Stored in the model shared with the presenter; startAction uses Bluetooth only when this
        // MAC is non-empty.
        carDataModel.setMacAddress(this.dynamicInfo.getBlemac());
        limitTipView.updateTip(dynamicInfoDate.getCityLimitCityName(), dynamicInfoDate.getCityLimitUrl());
        limitTipTextView.update(dynamicInfoDate.getCarLimitDes(), dynamicInfoDate.getCarLimitUrl());
        // Limit banners show only when their text is non-empty.
        viewHolder.setVisible(R.id.limit, !StringUtils.isEmptyString(dynamicInfoDate.getCityLimitCityName()));
        viewHolder.setVisible(R.id.limit_2, !StringUtils.isEmptyString(dynamicInfoDate.getCarLimitDes()));
        // The mileage block is hidden only when all four texts are empty; each non-empty text is
        // parsed as HTML so server markup is rendered.
        if (TextUtils.isEmpty(dynamicInfoDate.getExMileageAmountInfo()) && TextUtils.isEmpty(dynamicInfoDate.getExMileageDateInfo()) && TextUtils.isEmpty(dynamicInfoDate.getExMileageLimitInfo()) && TextUtils.isEmpty(dynamicInfoDate.getExMileageUpdateInfo())) {
            mLinmModel.setVisibility(View.GONE);
        } else {
            mLinmModel.setVisibility(View.VISIBLE);
            mTvMileFree.setText(TextUtils.isEmpty(dynamicInfoDate.getExMileageAmountInfo()) ? "" : Html.fromHtml(dynamicInfoDate.getExMileageAmountInfo()));
            mTvmModel.setText(TextUtils.isEmpty(dynamicInfoDate.getExMileageDateInfo()) ? "" : Html.fromHtml(dynamicInfoDate.getExMileageDateInfo()));
            mTvMileDes.setText(TextUtils.isEmpty(dynamicInfoDate.getExMileageLimitInfo()) ? "" : Html.fromHtml(dynamicInfoDate.getExMileageLimitInfo()));
            mTvMileDes2.setText(TextUtils.isEmpty(dynamicInfoDate.getExMileageUpdateInfo()) ? "" : Html.fromHtml(dynamicInfoDate.getExMileageUpdateInfo()));
        }

        // The info icon opens MileageInfoDialog, which needs the over-mileage data that this flag
        // advertises.
        if (dynamicInfoDate.hasExMile()) {
            iv_mile_info_icon.setVisibility(View.VISIBLE);
        } else {
            iv_mile_info_icon.setVisibility(View.GONE);
        }

//        超里程时首次展开里程详情
        if (dynamicInfoDate.isExMileage() && firstExMileage) {
            toggleMileDetail(true);
            firstExMileage = false;
        }

//                    保险相关开关
        if (dynamicInfoDate.getIsShowPic() == 1) {
            lin_car_picture_insurance_click.setVisibility(View.VISIBLE);
        } else {
            lin_car_picture_insurance_click.setVisibility(View.GONE);
        }
        if (dynamicInfoDate.getDynamicInfo() != null) {
            // Parking id used by the parking-fee entries.
            takeParkingId = dynamicInfoDate.getDynamicInfo().getTakeParkingId();
        }

        SupplierBean supplier = dynamicInfoDate.getSupplier();
        if (supplier != null) {
            this.companyId = supplier.getCompanyId();
        }
        loadCustomerInfo();
        this.returnReceiptState = dynamicInfoDate.getReturnReceiptState();
        // Runs after returnReceiptState has been updated, because it checks that state.
        showQuestionRecordIfNeeded();
        this.returnReceiptUrl = dynamicInfoDate.getReturnReceiptUrl();
        this.changeReceiptState = dynamicInfoDate.getChangeReceiptState();
        this.changeReceiptUrl = dynamicInfoDate.getChangeReceiptUrl();
        if (!TextUtils.isEmpty(dynamicInfoDate.getOrderTitle())) {
            orderTitle = dynamicInfoDate.getOrderTitle();
        }
        if (!TextUtils.isEmpty(dynamicInfoDate.getOrderContent())) {
            orderContent = dynamicInfoDate.getOrderContent();
        }
        if (TextUtils.equals(dynamicInfoDate.getXzButton(), "1")) {
            // Width -2 is WRAP_CONTENT, so the return button shares the row with the continue-rent
            // button; the 70dip bottom padding keeps content clear of the buttons. The other
            // branch uses -1, MATCH_PARENT.
            ViewGroup.LayoutParams layoutParams = return_car.getLayoutParams();
            layoutParams.width = -2;
            return_car.setLayoutParams(layoutParams);
            tv_ContinueRent.setVisibility(View.VISIBLE);
            mNestScrollView.setPadding(0, 0, 0, (int) ResourceUtils.getDimension(R.dimen.dimen_70_dip));
        } else {
            ViewGroup.LayoutParams layoutParams = return_car.getLayoutParams();
            layoutParams.width = -1;
            return_car.setLayoutParams(layoutParams);
            tv_ContinueRent.setVisibility(View.GONE);
            mNestScrollView.setPadding(0, 0, 0, 0);
        }
        // 续租所用
        rentKindStr.delete(0, rentKindStr.length());
        List<String> listKind = dynamicInfoDate.getListKind();
        if (listKind != null && listKind.size() > 0) {
            for (int m = 0; m < listKind.size(); m++) {
                if (m == 0) {
                    rentKindStr.append(listKind.get(m));
                } else {
                    rentKindStr.append("," + listKind.get(m));
                }
            }
        }

        // 动态信息
        DynamicInfo dynamicInfo = dynamicInfoDate.getDynamicInfo();
        // Without the inner dynamic info the rest of the bind is skipped, and the views and fields
        // below keep the values from the previous bind.
        if (dynamicInfo == null) {
            return;
        }
        String cashDepositTitle = dynamicInfo.getCashDepositTitle();
        viewHolder.setVisible(R.id.pay_margin_mc, !StringUtils.isEmptyString(cashDepositTitle));
        viewHolder.setText(R.id.item_margin_content, cashDepositTitle);

//        维保
        List<MaintainRecordBean> maintainList = dynamicInfoDate.getMaintainList();
        if (maintainList != null && maintainList.size() > 0) {
            maintainAdapter.replace(maintainList);
            ll_solteRiaMaintainLayout.setVisibility(View.VISIBLE);
        } else {
            ll_solteRiaMaintainLayout.setVisibility(View.GONE);
        }
        int maintainState = dynamicInfoDate.getMaintainState();
        int maintainType = dynamicInfoDate.getMaintainType();
        // 1 shows the pick-up-after-maintenance entry, 2 shows the in-maintenance note (type 1
        // repair text, otherwise servicing text), 3 hides both; other values leave both views as
        // they were.
        if (maintainState == 1) {
            ll_maintainCompleteGetCar.setVisibility(View.VISIBLE);
            ll_maintainingLayout.setVisibility(View.GONE);
        } else if (maintainState == 2) {
            ll_maintainCompleteGetCar.setVisibility(View.GONE);
            ll_maintainingLayout.setVisibility(View.VISIBLE);
            if (maintainType == 1) {
                tv_maintainingText.setText(getString(R.string.whole_renting_maintaining_desc_text));
            } else {
                tv_maintainingText.setText(getString(R.string.whole_renting_bao_yang_desc_text));
            }
        } else if (maintainState == 3) {
            ll_maintainCompleteGetCar.setVisibility(View.GONE);
            ll_maintainingLayout.setVisibility(View.GONE);
        }
        canOperateCommand = dynamicInfo.isCanOperationCommand();
        if (canOperateCommand) {
            mLottieOpenDoor.setAlpha(1);
            mLottieCloseDoor.setAlpha(1);
            mLottieFindCar.setAlpha(1);
        } else {
            mLottieFindCar.setAlpha(0.1f);
            mLottieOpenDoor.setAlpha(0.1f);
            mLottieCloseDoor.setAlpha(0.1f);
        }
        // The report-insurance entry exists only with a URL. Rescue fee state 1 and 2 each get
        // their own label, and any other value hides the label.
        if (!TextUtils.isEmpty(dynamicInfoDate.getHasRepInsuUrl())) {
            insuranceUrl = dynamicInfoDate.getHasRepInsuUrl();
            lin_car_report_insurance_click.setVisibility(View.VISIBLE);
            if (dynamicInfoDate.getRescueFeeState() > 0) {
                tv_jiuyuan.setVisibility(View.VISIBLE);
                int rescueFeeState = dynamicInfoDate.getRescueFeeState();
                switch (rescueFeeState) {
                    case 1:
                        tv_jiuyuan.setText(R.string.str_confirmed);
                        break;
                    case 2:
                        tv_jiuyuan.setText(R.string.str_to_pay);
                        break;
                    default:
                        tv_jiuyuan.setVisibility(View.GONE);
                        break;
                }
            } else {
                tv_jiuyuan.setVisibility(View.GONE);
            }
        } else {
            lin_car_report_insurance_click.setVisibility(View.GONE);
        }

        // Return place fields change only on non-empty values, so a choice made in the picker
        // survives a sparse response.
        if (!TextUtils.isEmpty(dynamicInfo.getReturnParkingId())) {
            returnParkingId = dynamicInfo.getReturnParkingId();
        }

        if (!TextUtils.isEmpty(dynamicInfo.getReturnCarParkingName())) {
            returnParkingName = dynamicInfo.getReturnCarParkingName();
        }

        returnLongitude = dynamicInfo.getReturnLon();
        returnLatitude = dynamicInfo.getReturnLat();

        cityCode = dynamicInfo.getCityCode();
        // 车辆信息
        DynamicCarTypeInfo cartype = dynamicInfo.getCartype();
        // Without car type info everything below, including state routing, fees, parking and the
        // closing dialogs, is skipped for this bind.
        if (cartype == null) {
            return;
        }
        if (!TextUtils.isEmpty(returnParkingName)) {
            tvParkingName.setText(returnParkingName);
        }
        if (!TextUtils.isEmpty(dynamicInfo.getExpectEndTime())) {
            endBackTime = dynamicInfo.getExpectEndTime();
        }

        orderState = dynamicInfo.getState();
        if (!TextUtils.isEmpty(cartype.getCarPlateNum())) {
            tvCarPlateStatus.setText(cartype.getCarPlateNum());
            plateNum = cartype.getCarPlateNum();
            if (!TextUtils.isEmpty(orderState)) {
                if (orderState.equals("07")) {//逾期
                    tvCarPlateStatus.setText(cartype.getCarPlateNum() + " · " + getString(R.string.whole_renting_over_text));
                } else {
                    tvCarPlateStatus.setText(cartype.getCarPlateNum() + " · " + getString(R.string.whole_renting_text));
                }
                // For states "02" and "07", a receipt in state 1 with a URL replaces this page
                // with the handover page; state 2 keeps the page and shows the waiting-for-check
                // text instead.
                if (orderState.equals("02") || orderState.equals("07")) {
                    if (returnReceiptState == 1 && !TextUtils.isEmpty(returnReceiptUrl)) {
                        Intent intent = new Intent(context, SolteRiaHandoverActivity.class);
                        intent.putExtra("handOverUrl", returnReceiptUrl);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        finish();
                    }
                    if (changeReceiptState == 1 && !TextUtils.isEmpty(changeReceiptUrl)) {
                        Intent intent = new Intent(context, SolteRiaHandoverActivity.class);
                        intent.putExtra("handOverUrl", changeReceiptUrl);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        finish();
                    }
                    if (returnReceiptState == 2 || changeReceiptState == 2) {
                        tvCarPlateStatus.setText(getString(R.string.whole_rent_car_hand_over_sure));
                        tvSolteRiaTips.setText(getString(R.string.whole_rent_wait_worker_check_desc));
                    }
                } else if (orderState.equals("70") || orderState.equals("71")) {
                    startActivity(new Intent(context, WholeParkingFreeActivity.class).putExtra("orderid", orderId).putExtra("type", 1));
                    finish();
                }
            }
        }

        if (!TextUtils.isEmpty(dynamicInfo.getState())) {
            // The overdue icon is hidden first, so it is visible after this block only when the
            // state is "07" and the order has an overdue description.
            iv_yqfxq.setVisibility(View.GONE);
            hasOverdueDesc = false;//开始默认为false

            if (orderState.equals("02")) {
                if (!TextUtils.isEmpty(dynamicInfo.getSalerName())) {
                    tvSolteRiaTips.setText(getString(R.string.whole_renting_service_text, dynamicInfo.getSalerName()));
                }
            } else if (orderState.equals("07")) {
                if (TextUtils.isEmpty(dynamicInfoDate.getOverdueDesc())) {
                    tvSolteRiaTips.setText(getString(R.string.whole_renting_over_service_text));
                    iv_yqfxq.setVisibility(View.GONE);
                } else {
                    tvSolteRiaTips.setText(dynamicInfoDate.getOverdueDesc());//逾期提醒
                    iv_yqfxq.setVisibility(View.VISIBLE);
                    hasOverdueDesc = true;//有逾期提醒为true
                }
            } else if (orderState.equals("03")) {
                showToast(getString(R.string.current_order_completed_str));
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("needShowEvaluate", 1);
                startActivity(intent);
                finish();
            }
        }
        if (!TextUtils.isEmpty(dynamicInfo.getSalerPhone())) {
            salerPhone = dynamicInfo.getSalerPhone();
        }
        if (!TextUtils.isEmpty(cartype.getImageUrlSlope())) {
            GlideUtils.loadImage(getActivity(), cartype.getImageUrlSlope(), ivCarImg);
        }
        if (!TextUtils.isEmpty(cartype.getRemainMileage())) {
            tvCarCity.setVisibility(View.VISIBLE);
            tvCarCity.setText(getString(R.string.mileage_label));
            tvCarNum.setText(cartype.getRemainMileage());
        }
        if (!TextUtils.isEmpty(cartype.getLastCarTypeId())) {
            carTypeId = cartype.getLastCarTypeId();
        }
        if (!TextUtils.isEmpty(cartype.getCarTypeName())) {
            tvCarModelType.setText(cartype.getCarTypeName());
        }
        // The kind comes from energy (1 means electric, anything else fuel). The last write wins:
        // "name · kind" when the car type name is non-empty, otherwise the kind alone, so the
        // earlier setText calls are always replaced.
        String carModelType = "";
        if (cartype.getEnergy() == 1) {
            carModelType = getString(R.string.deposit_battery);
            tvCarModelType.setText(" · " + getString(R.string.deposit_battery));
            ivCharge.setBackgroundResource(R.drawable.img_energy_elec);
        } else {
            carModelType = getString(R.string.deposit_oil_car);
            tvCarModelType.setText(" · " + getString(R.string.deposit_oil_car));
            ivCharge.setBackgroundResource(R.drawable.img_energy_gas);
        }
        if (!TextUtils.isEmpty(carModelType)) {
            tvCarModelType.setText(carModelType);
        }
        if (!TextUtils.isEmpty(cartype.getCarTypeName()) && !TextUtils.isEmpty(carModelType)) {
            tvCarModelType.setText(cartype.getCarTypeName() + " · " + carModelType);
        }
        if (!TextUtils.isEmpty(dynamicInfo.getEndTimeStr())) {
            backTimeStr = dynamicInfo.getEndTimeStr();
            endTimeStr = dynamicInfo.getEndTimeStr();
            if (!TextUtils.isEmpty(dynamicInfo.getEndTimeStr())) {
                tvChooseBackTime.setText(dynamicInfo.getEndTimeStr());
            }
        }
        int battery = cartype.getBattery();
        ViewGroup.LayoutParams layoutParams = ivCharge.getLayoutParams();
        // Battery is a percent of a 95dp gauge; multiplying before dividing keeps precision. At
        // density 3, 95dp is 285px, and battery 60 gives 285 × 60 / 100 = 171px.
        layoutParams.width = (DisplayUtils.dpToPxInt(95) * battery) / 100;
        ivCharge.setLayoutParams(layoutParams);
        // The first fee row is always the current rent, with its month name, amount and rules,
        // followed by any rerent rows, so the list always has at least one entry and the adapter
        // is rebuilt on every bind.
        List<ReRentCostInfo> rerentCostList = new ArrayList<>();
        ReRentCostInfo reRentCostInfo = new ReRentCostInfo();
        if (!TextUtils.isEmpty(dynamicInfo.getRentMonth())) {
            reRentCostInfo.setName(getString(R.string.pay_set_back_free, dynamicInfo.getRentMonth()));
        }
        if (!TextUtils.isEmpty(dynamicInfo.getAmountStr())) {
            reRentCostInfo.setAmountStr("¥" + dynamicInfo.getAmountStr());
        }
        List<RuleDetailListBean> ruleDetailList = dynamicInfo.getRuleDetailList();
        if (ruleDetailList != null) {
            // The rule URL comes from the first rule entry; an empty list keeps the previous
            // value.
            if (ruleDetailList.size() > 0) {
                ruleUrl = ruleDetailList.get(0).getUrl();
            }
            reRentCostInfo.setUrl(ruleUrl);
            reRentCostInfo.setRerentCostList(ruleDetailList);
        }
        rerentCostList.add(reRentCostInfo);
        if (dynamicInfo.getRerentList() != null && dynamicInfo.getRerentList().size() > 0) {
            rerentCostList.addAll(dynamicInfo.getRerentList());
        }
        if (rerentCostList.size() > 0) {
            // 费用明细
            bindRentFreeToggle();
            rentFeeAdapter = new RerentCostAdapter(SolteRiaIngActivity.this, rerentCostList, orderState, orderId);
            reRententFeeListView.setAdapter(rentFeeAdapter);

        }

        // Only flag 1 keeps the prefer-order tip; otherwise both texts are cleared so the
        // choose-time tap skips the confirmation dialog.
        if (dynamicInfoDate.getPreferOrder() == 1) {

            preferOrderTip = dynamicInfoDate.getPreferOrderTip();
            preferOrderTitle = dynamicInfoDate.getPreferOrderTitle();
            view_special_offer.setVisibility(View.VISIBLE);
        } else {
            preferOrderTip = "";
            preferOrderTitle = "";
            view_special_offer.setVisibility(View.GONE);
        }
        parkingFee = dynamicInfoDate.getParkingFee();
        if (parkingFee != null) {
            parkingFeeRl.setVisibility(View.VISIBLE);
            RentalEventReporter.getInstance().reportWholeRentingParkingServiceShow(cityCode, carTypeId, parkingFee.getParkingFeeState());
            // State "0" means parking service is not opened yet: the button reads gostart and,
            // with pass fees, the record link and the price text appear. Any other state shows the
            // service time and the find-parking button.
            if (TextUtils.equals(parkingFee.getParkingFeeState(), "0")) {
                hasPassFee = dynamicInfoDate.getIsHasPassFee();
                if (dynamicInfoDate.getIsHasPassFee() == 1) {
                    parkingFeeMore.setVisibility(View.VISIBLE);
                    parkingFeeUrl.setVisibility(View.VISIBLE);
                    parkingFeeContent.setText("");
                    int padding10d = getResources().getDimensionPixelSize(R.dimen.dimen_10_dip);
                    parkingFeeMore.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
                    SpannableStringBuilder ssb = TextHighlighter.highlightFirst(
                            getString(R.string.parkingfeestart, parkingFee.getParkingFeePrice()), // source
                            "停车服务",                                  // target
                            padding10d,                                       // padding
                            R.color.n6417FF,                                // color
                            0
                    );

                    parkingFeeMore.setText(ssb);
                    // Switch 0 hides both the more text and the button even though pass fees
                    // exist, and shows only the parking fee note.
                    if (dynamicInfoDate.getParkingFeeSwitch() == 0) {
                        parkingFeeMore.setVisibility(View.GONE);
                        parkingFeeBtn.setVisibility(View.GONE);
                        parkingFeeContent.setText(R.string.parking_fee);
                    } else {
                        parkingFeeMore.setVisibility(View.VISIBLE);
                        parkingFeeBtn.setVisibility(View.VISIBLE);
                    }
                    RentalEventReporter.getInstance().reportRentingParkingRecordShow(cityCode, dynamicInfoDate.getPassFeeAmount());
                } else {
                    parkingFeeContent.setText(R.string.parkingfee);
                    parkingFeeMore.setVisibility(View.VISIBLE);
                    parkingFeeMore.setText(R.string.parking_detail);
                    parkingFeeUrl.setVisibility(View.GONE);
                }

                parkingFeeIv.setColorFilter(Color.BLACK);
                parkingFeeTitle.setText(parkingFee.getParkingFeeTitle());
                parkingFeeBtn.setText(R.string.gostart);

            } else {
                parkingFeeIv.clearColorFilter();
                parkingFeeTitle.setText(R.string.parkingfeetitle);
                parkingFeeContent.setText(getString(R.string.parkingfeetime, parkingFee.getParkingFeeTime()));
                parkingFeeMore.setVisibility(View.GONE);
                parkingFeeBtn.setText(R.string.findparking);
                parkingFeeUrl.setVisibility(View.GONE);
            }
        } else {
            parkingFeeRl.setVisibility(View.GONE);
        }
        // Stored before showOverdueDialog runs at the end of this method.
        overdueList = dynamicInfoDate.getOverdueList();
        List<SolteRiaFeeWarm> feeWarmList = dynamicInfoDate.getFeeWarmList();
        // The pending matter entry shows only when there is at least one fee reminder, matching
        // the check in pendingMatterClick.
        ViewUtil.setVisibility(pendingMatter, feeWarmList != null && feeWarmList.size() > 0);
        // Called after carTypeId has been updated above, because loadBannerData does nothing while
        // it is empty.
        loadBannerData();
        // The grid fuel card and the older fuel card are mutually exclusive: the older card shows
        // only when the grid card is hidden and its own service flag is 1.
        boolean visible = dynamicInfoDate.getFuelServiceGridState() == 1;
        viewHolder.setVisible(R.id.oil_cv_new, visible);
        if (visible) {
            int currOilVal = dynamicInfoDate.getCurrOilGridVal();
            int originOilVal = dynamicInfoDate.getOriginOilGridVal();
            // Grid values are sixteenths; current 10 against origin 12 reads "10/16" and "12/16",
            // counts as a decrease, and switches on the warning icon and its animation.
            boolean isDecrease = currOilVal < originOilVal;
            viewHolder.setText(R.id.oil_csv_current_value_new, currOilVal + "/16");
            viewHolder.setText(R.id.oil_csv_old_value_new, originOilVal + "/16");
            oilCsvNew.setProgress(originOilVal, currOilVal);
            viewHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.oil_tip_current_new, ResourceUtils.getDrawable(isDecrease ? R.drawable.oil_tip2 : R.drawable.oil_tip1), null, null, null);
            if (isDecrease) {
                Animation rotate = AnimationUtils.loadAnimation(this, R.anim.oil_tip);
                viewHolder.startAnimal(R.id.oil_tip_new, rotate);
            } else {
                viewHolder.getView(R.id.oil_tip_new).clearAnimation();
            }
            viewHolder.setVisible(R.id.oil_tip_new, isDecrease ? View.VISIBLE : View.INVISIBLE);
            viewHolder.setVisible(R.id.oil_tip_2_new, isDecrease);
            String text = dynamicInfoDate.getFuelWarningDescGrid();
            boolean hasWarning = !StringUtils.isEmptyString(text);
            viewHolder.setVisible(R.id.oil_tip_desc_new, hasWarning);
            // The pattern marks fractions such as "8/16" in the warning text red.
            viewHolder.setText(R.id.oil_tip_desc_new, ViewUtil.changeStrBuilder(text, "[0-9.]+(/)[0-9.]+", null, R.color.nFF3000, -1));
        }
        visible = !visible && dynamicInfoDate.getFuelServiceState() == 1;
        viewHolder.setVisible(R.id.oil_cv, visible);
        if (visible) {
            viewHolder.setText(R.id.oil_current_value, StringUtils.formatNumberString(String.valueOf(dynamicInfoDate.getCurrOilVal())));
            oilCsv.setRates(dynamicInfoDate.getCurrOilRate(), dynamicInfoDate.getOriginOilRate());
            String text = dynamicInfoDate.getFuelWarningDesc();
            boolean hasWarning = !StringUtils.isEmptyString(text);
            viewHolder.setVisible(R.id.oil_guide_bottom, hasWarning ? View.VISIBLE : View.INVISIBLE);
            viewHolder.setVisible(R.id.oil_tip_desc, hasWarning);
            // Here the red mark goes on numbers followed by a volume unit, such as "12.5L".
            viewHolder.setText(R.id.oil_tip_desc, ViewUtil.changeStrBuilder(text, "[0-9.]+(L|l|升)", null, R.color.nFF3000, -1));
        }

        // Power values are written even while the charge card is hidden, so the card is already
        // filled when the flag turns on.
        visible = dynamicInfoDate.getChargeServiceState() == 1;
        viewHolder.setVisible(R.id.ele_cv, visible);
        viewHolder.setText(R.id.ele_current_value, StringUtils.formatNumberString(String.valueOf(dynamicInfoDate.getCurrentPower())));
        eleCsv.setPower((int) dynamicInfoDate.getCurrentPower(), (int) dynamicInfoDate.getOriginPower());
        String text = dynamicInfoDate.getChargeWarningDesc();
        boolean hasWarning = !StringUtils.isEmptyString(text);
        viewHolder.setText(R.id.ele_origin_tip, R.string.ele_ori_tip, (int) dynamicInfoDate.getOriginPower());
        viewHolder.setVisible(R.id.ele_guide_bottom, hasWarning ? View.VISIBLE : View.INVISIBLE);
        viewHolder.setVisible(R.id.ele_tip_desc, hasWarning);
        viewHolder.setText(R.id.ele_tip_desc, ViewUtil.changeStrBuilder(text, "[0-9.]+(%)", null, R.color.nFF3000, -1));

        text = dynamicInfoDate.getChargingServiceFeeTips();
        viewHolder.setText(R.id.tip_charge_text, text);
        viewHolder.setVisible(R.id.tip_charge_ele, !StringUtils.isEmptyString(text));
        // 停车费规则说明
        text = dynamicInfoDate.getParkingFeeRule();
        viewHolder.setText(R.id.tip_tx, text);
        viewHolder.setVisible(R.id.tip_cv, !StringUtils.isEmptyString(text));
        // Evaluation flag 0 means not yet rated. The survey dialog opens by itself unless the
        // order id saved under SatisfiedDialog.showOrderSpKey equals this order.
        visible = dynamicInfoDate.getHasEvaluation() == 0;
        viewHolder.setVisible(R.id.evaluation_cv, visible);

        if (visible) {
            String id = BaseSPUtil.getString(SatisfiedDialog.showOrderSpKey);
            if (StringUtils.isEmptyString(id) || !id.equals(orderId)) {
                showSatisfiedDialog();
            }
        }

        text = dynamicInfoDate.getHavePeoReturnCarText();
        viewHolder.setText(R.id.tip_text, text);
        viewHolder.setSelect(R.id.tip_text, true);
        viewHolder.setVisible(R.id.no_people_tip_fl, !StringUtils.isEmptyString(text));

        InstallmentFeeInfoBean installmentFeeInfo = dynamicInfoDate.getInstallmentFeeInfo();
        MyCardView installViewCv = (MyCardView) viewHolder.getView(R.id.tip_install_cv);
        viewHolder.setVisible(R.id.tip_install_cv, installmentFeeInfo != null && !StringUtils.isEmptyString(installmentFeeInfo.getName()));
        if (installmentFeeInfo != null) {
            // Installment type 1 turns the card into its red warning style: red name and
            // description, red button, tinted background.
            int disable = installmentFeeInfo.getType() == 1 ? 1 : 0;
            viewHolder.setText(R.id.tip_install_name, installmentFeeInfo.getName());
            viewHolder.setText(R.id.tip_install_desc, installmentFeeInfo.getDesc());
            viewHolder.setTextColorRes(R.id.tip_install_name, disable != 0 ? R.color.nFF3000 : R.color.c333333);
            viewHolder.setTextColorRes(R.id.tip_install_desc, disable == 0 ? R.color.n999999 : R.color.nFF3000);
            viewHolder.setBackgroundRes(R.id.tip_install_button, disable != 0 ? R.drawable.bg_ed311d_corner_14dp : R.drawable.bg_02d644_corner_14);
            if (installViewCv != null) {
                installViewCv.setLayoutBackground(getResources().getColor(disable != 0 ? R.color.nFEF6F5 : R.color.white));
            }
        }
        viewHolder.setVisible(R.id.install_cv, dynamicInfoDate.getIsInstallmentOrder() == 1);
        // At most one of the two dialogs opens per bind: the installment warning at most once per
        // activity, and the overdue dialog only when the warning did not open.
        boolean installmentDialogShown;
        if (!overdueWarningShown) {
            installmentDialogShown = showInstallmentWarning("分期费用逾期提醒");
            if (installmentDialogShown) {
                overdueWarningShown = true;
            }
        } else {
            installmentDialogShown = false;
        }
        if (!installmentDialogShown) {
            showOverdueDialog();
        }
    }

    @Override
    public void showReturnCarDialog(PreReturnCarBean entity) {
        if (!isAttached()) return;
        // A second pre-return answer while a dialog is open is ignored; the dismiss listener
        // clears the field so the next return attempt can build a new one.
        if (returnCarDialog == null && entity != null) {
            DynamicInfo wholeDynamic = dynamicInfo.getDynamicInfo();
            ReturnCarDialog dialog = new ReturnCarDialog.ReturnCarDialogBuilder(this, orderId, dynamicInfo.getBlemac())
                    .withProgressTexts(entity.getTips())
                    .withUseOrderType(2)
                    .withUserToken(wholeDynamic.getLastCarId())
                    .withBluetooth(0)
                    .withCarType(0)
                    .withCarState(0)
                    .withParkingId(wholeDynamic.getReturnParkingId())
                    .withCloseCallback(new SettleCallback2() {
                        @Override
                        public void onSettled(SettleBean bean) {
                            // On settlement the dialog closes and the order state picks the next
                            // screen: "03" submits the questionnaire, answered in
                            // onQuestionnaireResult, "70" or "71" opens the parking page, and any
                            // other state reloads this page.
                            returnCarDialog.dismiss();
                            DialogUtil.ToastMessage("还车成功~");
                            String state = bean.orderState;
                            switch (state) {
                                case "03":
                                    presenter.submitQuestionnaire(orderId, 1);
                                    break;
                                case "70":
                                case "71":
                                    startActivity(new Intent(getContext(), WholeParkingFreeActivity.class).putExtra("orderid", orderId).putExtra("type", 1));
                                    break;
                                default:
                                    refreshData();
                                    break;

                            }
                        }

                        @Override
                        public void onFail(int code, String message) {
                            // A failed settlement goes through showOrderErrorDialog, which keeps
                            // four codes on this page and sends the rest to orderError.
                            showOrderErrorDialog(code, message);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onError(int code, String msg) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    }).withOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            returnCarDialog = null;
                        }
                    }).create();
            // Assigned before show so the settle callback can dismiss it through the field.
            returnCarDialog = dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * 蓝牙操作动作(蓝牙指令超时或失败时走http请求)
     *
     * @param action 1 开门 / 2 关门
     */
    public void startAction(int action) {
        switch (action) {
            case 2:
                // With a MAC, the five-second network fallback is posted first and the handled
                // flag cleared, then the Bluetooth command is sent; whichever finishes first
                // decides the outcome. Without a MAC the network call is sent at once.
                if (!CheckLogicUtil.isEmpty(carDataModel.getMacAddress())) {
                    AsyncTaskUtils.delayedRunOnMainThread(closeDoorTimeoutTask, 5 * 1000);
                    bleCallbackHandled = false;
                    startBleCommand(2);
                } else {
                    if (!TextUtils.isEmpty(carDataModel.getOrderId())) {
                        presenter.closeDoor();
                    }
                }

                break;
            case 1:
                if (TextUtils.isEmpty(carDataModel.getMacAddress())) {
                    if (!TextUtils.isEmpty(carDataModel.getOrderId())) {
                        presenter.openDoor();
                    }
                } else {
                    // Same pattern as locking: fallback posted, flag cleared, then the Bluetooth
                    // command.
                    AsyncTaskUtils.delayedRunOnMainThread(openDoorTimeoutTask, 5 * 1000);
                    bleCallbackHandled = false;
                    startBleCommand(1);
                }

                break;
        }
    }

    public final void startBleCommand(int action) {
        switch (action) {
            case 2:
                BleCarControl.closeDoorAndPowerOff(carDataModel.getOrderId(), carDataModel.getMacAddress(), new FlagCallback() {
                    @Override
                    public void onResult(boolean isSuccess, byte resultCode) {
                        // A result that arrives after a timeout task has already fallen back to
                        // the network is dropped. Otherwise both pending timeouts are cancelled,
                        // so no network command follows a Bluetooth result.
                        if (!bleCallbackHandled) {
                            AsyncTaskUtils.removeMainThreadTask(openDoorTimeoutTask);
                            AsyncTaskUtils.removeMainThreadTask(closeDoorTimeoutTask);
                            bleCallbackHandled = false;
                            // Codes 3, 5 and 20 each stop with their own toast and send no network
                            // retry; any other failure retries over the network, and success runs
                            // the normal lock success path.
                            if (resultCode == 3) {
                                hideProgressDialog();
                                DialogUtil.ToastMessage(R.string.retry_retry);
                            } else if (resultCode == 5) {
                                hideProgressDialog();
                                DialogUtil.ToastMessage(R.string.no_closed_door);
                            } else if (resultCode == 20) {
                                hideProgressDialog();
                                DialogUtil.ToastMessage(R.string.non_turn_off_lamp);
                            } else {
                                if (!isSuccess) {
                                    if (!TextUtils.isEmpty(carDataModel.getOrderId())) {
                                        presenter.closeDoor();
                                    }
                                } else {
                                    closeDoorSuccess();
                                }
                            }
                        }
                    }
                });
                break;
            case 1:
                BleCarControl.openDoorAndPowerOn(carDataModel.getOrderId(), carDataModel.getMacAddress(), new FlagCallback() {
                    @Override
                    public void onResult(boolean isSuccess, byte resultCode) {
                        if (!bleCallbackHandled) {
                            AsyncTaskUtils.removeMainThreadTask(openDoorTimeoutTask);
                            AsyncTaskUtils.removeMainThreadTask(closeDoorTimeoutTask);
                            bleCallbackHandled = false;
                            // Result code 3 shows the same toast whether or not the command
                            // reports success; any other failure retries over the network, and any
                            // other success runs openDoorSuccess.
                            if (!isSuccess) {
                                if (resultCode == 3) {
                                    hideProgressDialog();
                                    DialogUtil.ToastMessage(R.string.not_flameout);
                                } else {
                                    if (!TextUtils.isEmpty(carDataModel.getOrderId())) {
                                        presenter.openDoor();
                                    }
                                }
                            } else {
                                if (resultCode == 3) {
                                    hideProgressDialog();
                                    DialogUtil.ToastMessage(R.string.not_flameout);
                                } else {
                                    openDoorSuccess();
                                }
                            }
                        }
                    }
                });
                break;
        }
    }

    public final void showQuestionRecordIfNeeded() {
        // Runs only once, right after a confirmed handover when the return receipt is in state 2;
        // the flag is cleared before the request, so later binds never fetch again.
        if (fromHandoverConfirm && returnReceiptState == 2) {
            fromHandoverConfirm = false;
            ApiRequests.fetchQuestionRecord(orderId, new MyApiCallback<QuestionRecordBean>() {
                @Override
                public void onSuccess(QuestionRecordBean bean) {
                    if (bean != null) {
                        // The prompt needs question state 1 and non-empty content; its confirm
                        // button closes the dialog and opens the question URL.
                        boolean showQuestion = bean.getQuestionState() == 1;
                        String questionContent = bean.getQuestionContent();
                        String questionUrl = bean.getQuestionUrl();
                        if (showQuestion && !StringUtils.isEmptyString(questionContent)) {
                            new DarkDialog.Builder(SolteRiaIngActivity.this)
                                    .setTitle(context.getString(R.string.Warm_prompt))
                                    .setContent(questionContent)
                                    .setPositiveText("去参加")
                                    .setNegativeText("放弃机会")
                                    .setCancelable(true)
                                    .setCanceledOnTouchOutside(false)
                                    .setDialogLayer(dialog_layer)
                                    .setOnNegativeClick(Dialog::dismiss)
                                    .setOnPositiveClick(dialog -> {
                                        dialog.dismiss();
                                        ViewUtil.openUrl(questionUrl);
                                    })
                                    .build()
                                    .show();
                        }
                    }
                }
            });
        }
    }

    public final void loadBannerData() {
        // Waits for a car type id, which the first bind with car info provides.
        if (bannerLoaded || TextUtils.isEmpty(carTypeId)) {
            return;
        }
        bannerLoaded = true;
        // The banner is looked up by the city chosen in preferences and the order's car type; an
        // empty list leaves it hidden.
        ApiRequests.fetchSolteRiaBanner("5-04", AppPrefs.getCityCodeSelect(), carTypeId, new MyApiCallback<SolteRiaBannerBean>() {
            @Override
            public void onSuccess(SolteRiaBannerBean solteRiaBannerBean) {
                List<SolteRiaBannerBean.ListBean> dates = solteRiaBannerBean.getList();
                if (bannerAdapter == null || StringUtils.isEmptyList(dates)) {
                    return;
                }
                bannerAdapter.setDatas(dates);
                ViewUtil.setVisibility(bannerAdd, true);
            }
        });
    }

    public final void loadCustomerInfo() {
        // Fetches the customer service entry for code GF021 for this car type and company.
        // customerInfo stays as it was until a non-null answer arrives, so early customer service
        // taps may pass null.
        List<String> serviceCodes = new ArrayList<>();
        serviceCodes.add("GF021");
        CustomerServiceHelper.fetchCustomerList("", carTypeId, companyId, serviceCodes, new CustomerServiceHelper.CustomerListCallback() {
            @Override
            public void onResult(CustomerListBean bean) {
                if (bean != null) {
                    customerInfo = bean;
                }
            }
        });
    }

    public final boolean isTakeCarTypeOne() {
        // False until an order has been bound.
        return dynamicInfo != null && dynamicInfo.getTakeCarType() == 1;
    }

    public final View createOverdueView() {
        // The caller has already checked that the first overdue entry exists; only that entry
        // fills the subtitle, cost list and explanation list.
        View overDueDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_overdue_detailed, null);
        TextView tv_subTitle = (TypefaceTextView) overDueDialogView.findViewById(R.id.tv_subTitle);
        RecyclerView nrv_yqfy = (NoScrollRecyclerview) overDueDialogView.findViewById(R.id.nrv_yqfy);
        RecyclerView nrv_yqfysm = (NoScrollRecyclerview) overDueDialogView.findViewById(R.id.nrv_yqfysm);
        if (!TextUtils.isEmpty(overdueList.get(0).getSubTitle())) {
            // A subtitle with digits goes through setNumColor so the amounts stand out; one
            // without digits is shown as plain text.
            if (DisplayUtils.containsDigits(overdueList.get(0).getSubTitle())) {
                SpannableStringBuilder builder = setNumColor(overdueList.get(0).getSubTitle());
                tv_subTitle.setText(builder);
            } else {
                tv_subTitle.setText(overdueList.get(0).getSubTitle());
            }
        }
        nrv_yqfy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        nrv_yqfy.setAdapter(new OverdueDetailedAdapter(getActivity(), overdueList.get(0).getCostList()));
        nrv_yqfysm.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        nrv_yqfysm.setAdapter(new OverdueExplainAdapter(getActivity(), overdueList.get(0).getInstructionList()));
        return overDueDialogView;
    }

    public final void checkBluetoothPermission() {
        // API 31 is the first level where Bluetooth scan, advertise and connect are runtime
        // permissions, so older devices skip the request.
        if (Build.VERSION.SDK_INT >= 31) {
            ViewUtil.checkPermission(this, new PermissionListener() {
                @Override
                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                }

                @Override
                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                }
            }, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE",
                    "android.permission.BLUETOOTH_CONNECT");
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_renting_new;
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

}
