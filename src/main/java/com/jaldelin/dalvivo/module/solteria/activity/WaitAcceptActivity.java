/*
 * Drives the screen for a whole-rent order that is waiting to be accepted. It loads the order,
 * shows its status, car, pickup point, date, price rules, deposit and identity steps, and routes
 * the user to the bill, handover or home screen once the order state calls for it. refreshData is
 * the single reload path. It is reached from the initial load, the refresh animation, a local
 * broadcast, a successful pre-authorization and a finished face upload; the reply comes back
 * through bindCarInfo and refreshComplate. The fields of the last snapshot are shared by the click
 * handlers, dialogs, banner loading and customer-service lookups. Face verification runs as a
 * chain: the face dialog, startFaceVerify, onPreFinish, onDetectFinish, the upload, and then a
 * reload.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.network.rxjava.MyApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MapItem;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.model.FaceBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.order.model.SupplierBean;
import com.jaldelin.dalvivo.module.lanlavia.view.BottomMapSelectDialog;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.solteria.adapter.WaitAcceptPriceInfoAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.WholeFlowAdapter;
import com.jaldelin.dalvivo.module.solteria.helper.DepositHelper;
import com.jaldelin.dalvivo.module.solteria.helper.ShowPriceHelper;
import com.jaldelin.dalvivo.module.solteria.model.DynamicCarTypeInfo;
import com.jaldelin.dalvivo.module.solteria.model.DynamicInfo;
import com.jaldelin.dalvivo.module.solteria.model.RuleDetailListBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBannerBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaDynmicInfo;
import com.jaldelin.dalvivo.module.solteria.model.WholeWaitBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.cardview.MyCardView;
import com.jaldelin.dalvivo.view.LimitTipTextView;
import com.jaldelin.dalvivo.view.LimitTipView;
import com.jaldelin.dalvivo.view.MedalBgView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.banner.BannerNew;
import com.jaldelin.dalvivo.view.banner.adapter.BannerImageAdapter;
import com.jaldelin.dalvivo.view.banner.indicator.RoundCircleIndicator;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.solteria.contract.OrderCancelContract;

import app.presenter.CarInfoPresenterImpl;

import app.certification2.ReportEvents;

import app.common.AnimationListenerAdapter;
import app.common.ApiRequests;
import app.common.AppPrefs;
import app.common.CustomTypefaceSpan;
import app.common.CustomerServiceHelper;
import app.common.DebouncedClickListener2;
import app.common.FaceVerifier;
import app.common.MapAppFinder;
import app.common.PayHelper;
import app.common.RentalEventReporter;
import common.StringUtils;
import app.common.ThrottleGuard;
import app.common.TypefaceHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;

/**
 * 订单待接收页面。
 */
public class WaitAcceptActivity extends BaseActivity<CarInfoPresenterImpl> implements OrderCancelContract.OrderCancelView, ScreenAutoTracker, PreCallback, DetectCallback {
    /**
     * Assigned to this in initData2. Every dialog and navigation method that checks context !=
     * null returns early until that has happened.
     */
    public Context context;

    /**
     * Stays hidden until loadBanners gets a non-empty list. Nothing here hides it again
     * afterwards.
     */
    @BindView(R.id.banner_add)
    public BannerNew bannerAdd;
    /**
     * Built in initView with no data; loadBanners replaces its items.
     */
    public BannerImageAdapter<SolteRiaBannerBean.ListBean> bannerAdapter;

    /**
     * Lists the user's identity steps from the snapshot; its section is hidden when that list is
     * empty.
     */
    @BindView(R.id.id_flow_rec)
    public RecyclerView idFlowRec;

    @BindView(R.id.tv_solteRiaTips)
    public TypefaceTextView tvSolteRiaTips;

    /**
     * Container for the refresh spinner. It slides in during startRefreshAnimation and slides out
     * one second after a later refreshComplate.
     */
    @BindView(R.id.ll_RefreshView)
    public LinearLayout ll_RefreshView;
    @BindView(R.id.tv_RefreshView)
    public TypefaceTextView tv_RefreshView;
    @BindView(R.id.lot_refresh)
    public LottieAnimationView lot_refresh;
    /**
     * The two "in/out" animations used on refresh start are loaded in startRefreshAnimation. The
     * view-out and text-in animations are loaded in refreshComplate, and only after the first
     * load.
     */
    public Animation refreshViewInAnim;
    public Animation refreshViewOutAnim;
    public Animation refreshTextInAnim;
    public Animation refreshTextOutAnim;

    @BindView(R.id.rl_SelectLanlaViaParking)
    public RelativeLayout rlSelectLanlaViaParking;
    @BindView(R.id.rl_SelectLanlaViaDate)
    public RelativeLayout rlSelectLanlaViaDate;
    @BindView(R.id.tv_PickAddr)
    public TypefaceTextView tv_PickAddr;
    /**
     * Shows the pickup start time from the dynamic info. An empty value leaves the previous text
     * in place.
     */
    @BindView(R.id.tv_PickDate)
    public TypefaceTextView tv_PickDate;

    //保证金费用
    public DepositHelper depositHelper;
    @BindView(R.id.lanlaViaInfo_layout)
    public MyCardView lanlaViaInfoLayout;
    @BindView(R.id.rc_AmountInfo)
    public RecyclerView rcAmountInfo;
    /**
     * Shows the rule detail list. Its four click callbacks are wired to pre-authorization,
     * installments, deposit detail and the confirm dialog in initView.
     */
    public WaitAcceptPriceInfoAdapter priceInfoAdapter;

    // limit限制城市提示
    @BindView(R.id.limit)
    public LimitTipView limitTipView;
    // limit限制车提示
    @BindView(R.id.limit_2)
    public LimitTipTextView limitTipTextView;
    /**
     * Car card that fades and shrinks as the page scrolls into the collapsing range.
     */
    @BindView(R.id.rl_carInfo)
    public RelativeLayout rlCarInfo;

    @BindView(R.id.tv_CarTypeName)
    public TypefaceTextView tv_CarTypeName;
    @BindView(R.id.iv_car_img)
    public ImageView ivCarImg;
    /**
     * Status headline. bindCarType sets it per state, and state "12" with takeReceiptState 2
     * overrides it with the handover-confirmation text.
     */
    @BindView(R.id.tv_carPlateStatus)
    public TypefaceTextView tvCarPlateStatus;
    @BindView(R.id.tv_carModelType)
    public TypefaceTextView tvCarModelType;
    @BindView(R.id.img_Navigate)
    public ImageView img_Navigate;
    /**
     * Entry that opens solteRiaH5Url. bindCarType makes it visible only for state "11".
     */
    @BindView(R.id.rl_phone)
    public View rlPhone;
    /**
     * Cancel-order button. It is shown whenever dynamic info arrives and hidden again for states
     * "05"/"06" before the face check passes.
     */
    @BindView(R.id.tv_SolteRiaCancel)
    public TypefaceTextView tvSolteRia;

    @BindView(R.id.nestedScrollView)
    public NestedScrollView mNestScrollView;

    /**
     * Title bar. Its height sets how far the background image travels, and its background switches
     * between transparent and a solid color as the header collapses.
     */
    @BindView(R.id.lin_head)
    public RelativeLayout mLinHead;

    @BindView(R.id.rl_top)
    public RelativeLayout mRlTop;

    /**
     * Header background whose top margin is moved by updateHeaderAnimation and restored at scroll
     * top.
     */
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    public float scrollStartOffset;
    /**
     * Collapse distance in pixels, set once from dimen_85_dip on the first layout of mRlTop. Until
     * then it is 0, so no scroll position falls inside the animated range.
     */
    public float scrollLimit;
    public float titleBarOffset;

    /**
     * Receives a percent between 0 (collapsed) and 1 (fully expanded) from the scroll handling.
     */
    @BindView(R.id.medal_bg_view)
    public MedalBgView mMedalBgView;
    /**
     * Snap intent after a drag. 0 means leave the position, 1 means snap to the collapsed offset,
     * 2 means snap back to the top. The scroll listener sets it, ACTION_DOWN clears it, and
     * scrollToSavedPosition consumes it on release.
     */
    public int scrollState;

    /**
     * Height of mLinHead captured on first layout. It is the full distance the background is
     * pulled up when percent reaches 0.
     */
    public float ivBgTopMargin;

    /**
     * Baseline top margin of mIvBg. The scroll code subtracts from it and restores it at the top.
     */
    public int ivBgInitialTopMargin;

    /**
     * Contact button that opens the call dialog. bindCarType shows it when there is a sales phone,
     * or, outside state "11", a customer-service phone.
     */
    @BindView(R.id.take_phone)
    public View rlPhone1;

    /**
     * Face-verification button, shown only for states "05"/"06" when getFaceIsThrough() is not
     * "1".
     */
    @BindView(R.id.tv_bottomBtnView)
    public TextView tv_bottomBtnView;
    @BindView(R.id.lin_CarType)
    public LinearLayout lin_CarType;

    /**
     * Last non-null customer list from loadCustomerInfo. It is passed to the customer-service
     * helper and can still be null if no lookup has returned yet.
     */
    public CustomerListBean customerInfo;

    /**
     * True after state "11" and false after state "12". The close button uses it to choose which
     * pair of report codes to send.
     */
    public boolean isWaitingState;
    /**
     * Latest non-null snapshot. It stays null until the first bindCarInfo with data, so readers
     * outside bindCarInfo see the previous value or null.
     */
    public SolteRiaDynmicInfo solteRiaInfo;
    /**
     * Page opened by rl_phone; when empty, that click only reports events.
     */
    public String solteRiaH5Url;

    public float bannerOffset;

    @BindView(R.id.iv_bgTag)
    public ImageView mIvBgTag;

    /**
     * Baseline top margin of the tag image, captured on first layout and used as the anchor in
     * updateHeaderAnimation.
     */
    public int ivBgTagTopMargin;

    @BindView(R.id.iv_bgTitleTag)
    public ImageView ivBgTitleTag;
    public float tagOffset;

    /**
     * Y of the title-bar tag, captured on first layout. It sets where the moving tag ends when the
     * header is fully collapsed.
     */
    public int titleTagY;

    /**
     * Sales contact number. When empty, the call dialog and its confirm action fall back to the
     * customer-service phone and the GF023 service entry.
     */
    public String salerPhone;
    /**
     * Number inserted into the state "11" waiting tip text.
     */
    public int contactTime;

    /**
     * Supplier company id from the last snapshot; loadCustomerInfo sends it in its lookup.
     */
    public String companyId;
    /**
     * Pickup coordinates. openMapNavigation does nothing unless both are above zero, and that
     * includes the 0.0 they hold before data arrives.
     */
    public double takeLat;
    public double takeLon;
    public String takeCarParkingName;
    public String takeParkingId;
    /**
     * Set from the same info.getState() as carStatus in bindCarInfo, so both hold the same value
     * after each bind.
     */
    public String dynamicState;
    /**
     * Last car type id. It is kept when a snapshot has no car type, so loadBanners and
     * loadCustomerInfo keep using the previous id.
     */
    public String lastCarTypeId;
    /**
     * URL of the first rule in the most recent non-empty rule list.
     */
    public String ruleUrl;
    /**
     * Registered in initData2 and unregistered in onDestroy, when it is non-null.
     */
    public UpdateUIBroadcastReceiver updateUIReceiver;
    /**
     * Order id read from the "orderId" extra. It is sent with every reload, payment, price, face
     * upload and cancel request.
     */
    public String orderId;

    /**
     * Chooses the back behaviour. When true, back opens HomeActivity with a slide-out transition
     * instead of finishing.
     */
    public boolean fromSolteRiaConfirm;
    /**
     * Dim overlay made visible before each dark dialog is shown; dismiss listeners or the layer
     * binding hide it again.
     */
    public View dialogLayer;

    public MegLiveManager megLiveManager;

    public boolean faceDialogShown = false;

    /**
     * Created lazily by showLoading. hideLoadingDialog sets it to null after dismissing it, so the
     * next showLoading builds a new one.
     */
    public MaterialDialog loadingDialog5;
    public LottieAnimationView loadingLottieView;
    public TextView findCarTextView;
    public LinearLayout findCarLoadingLayout;

    public String carStatus;
    /**
     * 1 enables the receipt entry when takeReceiptUrl is non-empty. 2, in state "12", swaps in the
     * handover-check texts.
     */
    public int takeReceiptState = 0;
    public String takeReceiptUrl = "";

    /**
     * Gate so onPreFinish starts at most one detection. It is cleared when detection starts and
     * set again at the top of onDetectFinish, whatever the result.
     */
    public boolean canStartDetect = true;

    // 确认接车提示
    public String confirmTitleDes = "";
    /**
     * Stays "" until a snapshot carries a non-empty value; showConfirmDialog shows whatever is
     * held at that point.
     */
    public String confirmPromptDes = "";
    // 取消订单提示
    public String cancelTitleDes = "";
    /**
     * Sent to the cancel screen together with cancelTitleDes and pickDate.
     */
    public String refundPromptDes = "";
    // 取车日期
    public String pickDate;


    /**
     * Builds the presenter and starts the first load right away. It therefore needs orderId to be
     * set already, because refreshData sends it. Setting isDataLoaded afterwards makes each later
     * onResume replay the refresh animation, which reloads the order.
     */
    @Override
    public void initViews() {

        presenter = new CarInfoPresenterImpl(this);
        refreshData();
        isDataLoaded = true;
    }
    /**
     * Reads the order id and the entry flag, registers the reload receiver and builds the views.
     * Both extras default when missing: the id to null and the flag to false.
     */
    @Override
    public void initData2(Bundle savedInstanceState) {
        checkPermission();
        orderId = getIntent().getStringExtra("orderId");
        fromSolteRiaConfirm = getIntent().getBooleanExtra("from_whole_rent_confirm", false);
        registerUpdateReceiver();
        context = this;

        // Must run before any dialog, since dialogLayer and the adapters used by bindCarInfo are
        // created there.
        initView();
    }
    /**
     * Lets refreshComplate skip the spinner-out animation on the very first load, because no
     * refresh animation was started for it.
     */
    public boolean firstRefresh = true;
    /**
     * Starts a user-visible reload. The refresh label slides out while the spinner container
     * slides in. The request is sent only from the container animation's onAnimationEnd, so data
     * is never requested before the spinner is fully on screen. Both animations are reloaded on
     * each call.
     */
    public final void startRefreshAnimation() {
        refreshViewInAnim = AnimationUtils.loadAnimation(context, R.anim.whole_rent_refresh_view_in);
        refreshViewInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ll_RefreshView.setVisibility(View.VISIBLE);
                lot_refresh.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lot_refresh.y();
                // The reply's refreshComplate then schedules hideRefreshView one second later.
                refreshData();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        refreshTextOutAnim = AnimationUtils.loadAnimation(context, R.anim.whole_rent_refresh_out);
        refreshTextOutAnim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                tv_RefreshView.setVisibility(View.INVISIBLE);
            }
        });

        tv_RefreshView.startAnimation(refreshTextOutAnim);

        ll_RefreshView.startAnimation(refreshViewInAnim);
    }
    /**
     * Reverses startRefreshAnimation. It cancels any running in-animations, then plays the
     * container-out and label-in animations. These two are loaded by refreshComplate just before
     * it posts this method, so they are non-null whenever it runs from there.
     */
    private void hideRefreshView() {
        lot_refresh.x();
        if (refreshViewInAnim != null) {
            refreshViewInAnim.cancel();
        }
        if (refreshTextOutAnim != null) {
            refreshTextOutAnim.cancel();
        }
        ll_RefreshView.startAnimation(refreshViewOutAnim);
        tv_RefreshView.startAnimation(refreshTextInAnim);
    }
    /**
     * Requests storage write permission. The rationale callback resumes the request at once
     * without asking the user, and neither result callback changes the page.
     */
    public final void checkPermission() {
        AndPermission
                .with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale((requestCode, request) -> {
                            request.resume();
                        }
                )
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {

                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                }).start();
    }

    /**
     * Opens a bottom sheet of installed map apps aimed at the pickup parking point. It shows a
     * toast when no map app is found, and shows the sheet only while the activity is attached.
     */
    public final void openMapNavigation() {
        if (!(takeLat > 0 && takeLon > 0)) {
            return;
        }
        List<MapItem> mapItems = MapAppFinder.getInstalledMapItems();
        if (mapItems == null || mapItems.size() == 0) {
            showToast(ResourceUtils.getString(R.string.phone_no_map));
        } else {
            ReportEvents.reportPageView11103();
            BottomMapSelectDialog bottomMapSelectDialog = new BottomMapSelectDialog.Builder(context).setCancelable(false).
                    setLatLng(new LatLng(takeLat, takeLon)).
                    setDestName(takeCarParkingName).
                    setShowWalk(false).
                    setSourceId(-1).
                    setBizId(takeParkingId).
                    build();
            if (isAttached()) {
                bottomMapSelectDialog.show();
            }
        }
    }


    /**
     * Reports a click on the named element with the current snapshot and order id. The snapshot is
     * null before the first bind.
     */
    public void clickSensors(String element) {
        RentalEventReporter.getInstance().reportYyAcceptanceClick(null, solteRiaInfo, orderId, element, false);
    }

    /**
     * Loads and shows the deposit detail for this order, with dialogLayer as the dimming overlay.
     */
    public final void showDepositDetail() {
        clickSensors("保证金详情");
        getShowPriceHelper().loadMargin(orderId, 3, dialogLayer, "整租-受理中");
    }

    /**
     * Launches payment pre-authorization. The page reloads only when the callback reports
     * RESULT_OK; a null or cancelled result leaves it unchanged.
     */
    public final void openPreAuthorization() {
        clickSensors("预授权入口");
        PayHelper.launchPayWithParams(this, orderId, null, 3, 3, "整租受理中", result -> {
            if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                refreshData();
            }
        });
    }

    /**
     * Shows the single-button confirm-pickup notice using the latest confirmTitleDes and
     * confirmPromptDes. The cancel listener is wired but its button is hidden by
     * showCancel(false).
     */
    public final void showConfirmDialog() {
        if (context == null || !isAttached()) {
            return;
        }
        dialogLayer.setVisibility(View.VISIBLE);
        new DarkDialog.Builder(context)
                .title(confirmTitleDes)
                .confirmText(context.getString(R.string.confirm_ok))
                .message(confirmPromptDes)
                .messageGravity(1)
                .showCancel(false)
                .cancelText(context.getResources().getString(R.string.cancel))
                .layerView(dialogLayer)
                .confirmListener(dialog -> dismissDarkDialog(dialog))
                .cancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build().show();
    }
    /**
     * Confirm handler for showConfirmDialog; it only closes the dialog.
     */
    public static void dismissDarkDialog(DarkDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Created on first use by getShowPriceHelper and reused for the rest of the page's life.
     */
    public ShowPriceHelper showPriceHelper;

    public final ShowPriceHelper getShowPriceHelper()
    {
        if (showPriceHelper == null) {
            showPriceHelper = ShowPriceHelper.create(this);
        }
        return showPriceHelper;
    }

    /**
     * Asks the user to start face recognition. Confirm goes to onConfirmClick, which starts the
     * liveness flow. Any dismissal hides dialogLayer through the dismiss listener.
     */
    public final void showFaceDialog() {
        if (context == null || !isAttached()) {
            return;
        }
        dialogLayer.setVisibility(View.VISIBLE);
        View customView = LayoutInflater.from(context).inflate(R.layout.content_lanlavia_face_dialog, null);

        new DarkDialog.Builder(context)
                .title(getString(R.string.please_do_face))
                .showMessage(false)
                .confirmText(getString(R.string.start_recogniztion))
                .cancelText(context.getResources().getString(R.string.pickerview_cancel))
                .showCancel(true)
                .customView(customView)
                .dismissListener(dialog -> hideDialogLayer(dialog))
                .confirmListener(dialog -> onConfirmClick(dialog))
                .cancelListener(dialog -> dismissFaceDialog(dialog))
                .build().show();
        faceDialogShown = true;
    }
    public static void dismissFaceDialog(DarkDialog dialog) {
        dialog.dismiss();
    }
    /**
     * Opens the cancel screen with the order id, the cancel and refund texts, and the pickup date.
     * Each of these holds the value from the last snapshot that carried it.
     */
    public final void goToCancelSolteRia() {
        if (context == null || !isAttached()) {
            return;
        }
        startActivity(new Intent(this, CancelSolteRiaActivity.class)
                .putExtra("orderid", orderId)
                .putExtra("bundle_data", cancelTitleDes)
                .putExtra("bundle_data_ext", refundPromptDes)
                .putExtra("bundle_data_ext1", pickDate));
    }

    /**
     * This binds one server snapshot of the order. Text fields keep their previous value when the
     * server sends them empty. Depending on the state, the page may jump to the bill, handover or
     * home screen and finish. loadBanners runs even when solteRiaInfo is null.
     */
    @Override
    public void bindCarInfo(SolteRiaDynmicInfo solteRiaInfo) {
        // Everything except loadBanners is skipped for a null snapshot, so the page keeps the
        // state from the previous bind.
        if (solteRiaInfo != null) {
            getDepositHelper().bindData(solteRiaInfo.getDepositInfo());
            RentalEventReporter.getInstance().reportYyAcceptingShow(solteRiaInfo);
            this.solteRiaInfo = solteRiaInfo;
            limitTipView.updateTip(solteRiaInfo.getCityLimitCityName(), solteRiaInfo.getCityLimitUrl());
            limitTipTextView.update(solteRiaInfo.getCarLimitDes(), solteRiaInfo.getCarLimitUrl());
            // Each limit tip is shown only when its text is non-empty; the updates above run even
            // for empty text.
            viewHolder.setVisible(R.id.limit, !StringUtils.isEmptyString(solteRiaInfo.getCityLimitCityName()));
            viewHolder.setVisible(R.id.limit_2, !StringUtils.isEmptyString(solteRiaInfo.getCarLimitDes()));
            List<WholeWaitBean.ListBean> userFlows = solteRiaInfo.getUserIdentifyFlow();
            viewHolder.setVisible(R.id.id_flow, !StringUtils.isEmptyList(userFlows));
            flowAdapter.replaceAll(userFlows);
            // The receipt entry is visible only when the state is 1 and a URL exists; any other
            // state or an empty URL hides it.
            takeReceiptState = solteRiaInfo.getTakeReceiptState();
            takeReceiptUrl = solteRiaInfo.getTakeReceiptUrl();
            boolean identityFinish = solteRiaInfo.isUserIdentifyFlowsFinish();
            viewHolder.setVisible(R.id.take_receipt, takeReceiptState == 1 && !StringUtils.isEmptyString(takeReceiptUrl));
            // When isFromDIDI() is true, the receipt button gets the bg_02d644_corner_2 background
            // and the identity note is hidden, whatever identityFinish says. Otherwise both follow
            // identityFinish.
            if (this.solteRiaInfo.isFromDIDI()) {
                viewHolder.setBackgroundRes(R.id.take_receipt_right_bg, R.drawable.bg_02d644_corner_2);
                viewHolder.setVisible(R.id.rule_desc_limit, false);
            } else {
                viewHolder.setBackgroundRes(R.id.take_receipt_right_bg, identityFinish ? R.drawable.bg_02d644_corner_2 : R.drawable.bg_b0bcc5_corner);
                viewHolder.setVisible(R.id.rule_desc_limit, !identityFinish);
            }
            SupplierBean supplier = solteRiaInfo.getSupplier();
            if (supplier != null) {
                companyId = supplier.getCompanyId();
            }
            // Without dynamic info, the state, location, phone, car type, rules and navigation
            // branches are all skipped, and the cancel button keeps its previous visibility.
            DynamicInfo info = solteRiaInfo.getDynamicInfo();
            if (info != null) {
                RentalEventReporter.getInstance().reportYyAcceptanceShow(null, solteRiaInfo, orderId);
                //取消订单时显示的文本内容
                if (!TextUtils.isEmpty(solteRiaInfo.getCancelTitleDes())) {
                    cancelTitleDes = solteRiaInfo.getCancelTitleDes();
                }
                if (!TextUtils.isEmpty(solteRiaInfo.getRefundPromptDes())) {
                    refundPromptDes = solteRiaInfo.getRefundPromptDes();
                }
                tvSolteRia.setVisibility(View.VISIBLE);
                //确认接车时显示的文本内容
                if (!TextUtils.isEmpty(solteRiaInfo.getConfirmTitleDes())) {
                    confirmTitleDes = solteRiaInfo.getConfirmTitleDes();
                }
                if (!TextUtils.isEmpty(solteRiaInfo.getConfirmPromptDes())) {
                    confirmPromptDes = solteRiaInfo.getConfirmPromptDes();
                }
                // These overwrite on every bind, even with null or zero values. This differs from
                // the dialog texts above, which keep their previous value when the new one is
                // empty.
                carStatus = info.getState();
                contactTime = info.getContactTime();
                solteRiaH5Url = info.getSolteRiaH5Url();
                salerPhone = info.getSalerPhone();
                takeLat = info.getTakeLat();
                takeLon = info.getTakeLon();
                takeCarParkingName = info.getTakeCarParkingName();
                takeParkingId = info.getTakeParkingId();
                dynamicState = info.getState();
                // bindCarType reads carStatus, dynamicState, contactTime and salerPhone, so it has
                // to run after they are assigned above.
                DynamicCarTypeInfo dynamicCarTypeInfo = info.getCartype();
                bindCarType(dynamicCarTypeInfo);

                lastCarTypeId = dynamicCarTypeInfo != null ? dynamicCarTypeInfo.getLastCarTypeId() : lastCarTypeId;
                // Runs after companyId and lastCarTypeId are refreshed, so the lookup uses this
                // snapshot's values.
                loadCustomerInfo();
                bindRuleList(info.getRuleDetailList());
                // Any state other than "11", "12", "05", "06" or "42" only updates the pickup
                // address and date below.
                if (!TextUtils.isEmpty(dynamicState)) {
                    if (dynamicState.equals("11")) {
                        isWaitingState = true;
                        ReportEvents.reportEventPair4(123, 12301);
                    } else if (dynamicState.equals("12")) {
                        isWaitingState = false;
                        ReportEvents.reportEventPair4(124, 12401);
                        if (takeReceiptState == 1) {
                            TextUtils.isEmpty(takeReceiptUrl);
                        }
                        // With takeReceiptState 2, this replaces the accepted texts that
                        // bindCarType set a few lines earlier for state "12".
                        if (takeReceiptState == 2) {
                            tvCarPlateStatus.setText(getString(R.string.whole_rent_car_hand_over_sure));
                            tvSolteRiaTips.setText(getString(R.string.whole_rent_wait_worker_check_desc));
                            tvSolteRiaTips.setVisibility(View.VISIBLE);
                        }
                    } else if (dynamicState.equals("06") || dynamicState.equals("05")) {
                        if (!TextUtils.equals(solteRiaInfo.getFaceIsThrough(), "1")) {
                            tvSolteRia.setVisibility(View.GONE);
                            tv_bottomBtnView.setVisibility(View.VISIBLE);
                        } else {
                            Intent intent = new Intent(context, SolteRiaBillNewActivity.class);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                            finish();
                        }
                    } else if (dynamicState.equals("42")) {
                        startActivity(new Intent(context, HomeActivity.class));
                        finish();
                    }
                }
                //取车网点
                String parkingAddress = info.getTakeCarParkingName();
                if (!TextUtils.isEmpty(parkingAddress)) {
                    tv_PickAddr.setText(parkingAddress);
                }
                //取车日期
                String pickDate = info.getStartTimeStr();
                if (!TextUtils.isEmpty(pickDate)) {
                    tv_PickDate.setText(pickDate);
                    this.pickDate = pickDate;
                }
            }

        }
        // The banner request uses lastCarTypeId, so it runs after the id may have been updated
        // from this snapshot.
        loadBanners();


    }

    /**
     * Called when cancellation succeeds. It shows a toast, opens HomeActivity and finishes.
     */
    @Override
    public void cancelSuccess() {
        showToast(getString(R.string.your_whole_rent_order_had_cancel));
        startActivity(new Intent(context, HomeActivity.class));
        finish();
    }

    /**
     * False until initViews has sent the first request. onResume reads it to decide whether to
     * replay the refresh.
     */
    public boolean isDataLoaded = false;
    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_rent_wait_accept_new;
    }

    /**
     * Wires every view-side object the snapshot binding relies on: the deposit helper on the base
     * view holder, the face SDK manager, the dialog overlay, the price and flow adapters, the
     * banner, and the scroll-driven header.
     */
    public final void initView() {

        getDepositHelper().initViews(viewHolder.getConvertView());

        megLiveManager = MegLiveManager.getInstance();
        dialogLayer = findViewById(R.id.dialog_layer);

        lin_CarType.setVisibility(View.VISIBLE);
        rcAmountInfo.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; bindRuleList replaces the contents.
        priceInfoAdapter = new WaitAcceptPriceInfoAdapter(this,null) {
            @Override
            public void onDescClick() {
                openPreAuthorization();
            }

            @Override
            public void onPriceClick() {
                getShowPriceHelper().loadInstallment(WaitAcceptActivity.this.orderId);
            }

            @Override
            public void onRentTipsClick() {
                showDepositDetail();
            }

            @Override
            public void onDefaultTipsClick() {
                showConfirmDialog();
            }
        };
        rcAmountInfo.setAdapter(priceInfoAdapter);

        mMedalBgView.setShowMedal(false);
        mMedalBgView.setTitleHeight((int) ResourceUtils.getDimension(R.dimen.dimen_85_dip));


        // One-shot listener. Removing itself keeps scrollLimit from being reset on every later
        // layout pass.
        mRlTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                scrollLimit = ResourceUtils.getDimension(R.dimen.dimen_85_dip);


                mRlTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Captures the baseline margin and header height once, on first layout. If it re-ran after
        // updateHeaderAnimation had moved the image, the baseline would shift.
        mIvBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {


                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();

                ivBgInitialTopMargin = layoutParams.topMargin;
                // The title bar's height is how far the background moves up as the header collapses.
                ivBgTopMargin = mLinHead.getHeight();

                mIvBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }

        });

        // Same one-shot capture for the tag image's baseline margin.
        mIvBgTag.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {


                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBgTag.getLayoutParams();

                ivBgTagTopMargin = layoutParams.topMargin;

                mIvBgTag.getViewTreeObserver().removeOnGlobalLayoutListener(this);


            }

        });
        // Captures the title tag's Y once. updateHeaderAnimation uses it to compute how far the
        // tag must travel.
        ivBgTitleTag.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                titleTagY = (int) ivBgTitleTag.getY();
                ivBgTitleTag.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Returning false leaves scrolling to NestedScrollView. The listener only clears the snap
        // intent on press and applies it on release or cancel.
        mNestScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.e("========event=======" + event.toString());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scrollState = 0;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        scrollToSavedPosition();
                        break;
                }
                return false;
            }
        });

        // v1 is how far the header still is from collapsing. Example: scrollLimit 255px,
        // minScrollOffset at its default 0, scrollY 100 gives v1 155, which lies inside (0, 255),
        // so the header animates.
        mNestScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                float v1 = scrollLimit - scrollY;
                LogUtil.e("====scrollX====" + scrollX + "==scrollY==" + scrollY + "==oldScrollX==" + oldScrollX + "==oldScrollY==" + oldScrollY + "==v==" + v1);
                if (limitTipView != null) {
                    limitTipView.onScroll();
                }
                if (minScrollOffset < v1 && v1 < scrollLimit) {
                    updateHeaderAnimation(v1);
                    float maxRange = ResourceUtils.getDimension(R.dimen.dimen_75_dip);


                    // Car card fade for scrollY between 35 and scrollLimit. Example: maxRange
                    // 225px and scrollY 100 give alpha 1 - 100/225 ≈ 0.556 and scale 0.556 × 0.2 +
                    // 0.8 ≈ 0.911.
                    if (scrollY > 35 && scrollY < scrollLimit) {
                        float alpha = 1 - scrollY / maxRange;
                        float alphaMax = 0.2f;
                        float currentRand = alpha * alphaMax;
                        rlCarInfo.setAlpha(1f * alpha);
                        rlCarInfo.setScaleX(1f * (currentRand + 0.8f));
                        rlCarInfo.setScaleY(1f * (currentRand + 0.8f));

                    }
                    // At 35px or less the card is reset to full opacity and size, so a fast fling
                    // back to the top still restores it.
                    if (scrollY <= 35) {
                        rlCarInfo.setAlpha(1f);
                        rlCarInfo.setScaleX(1f);
                        rlCarInfo.setScaleY(1f);

                    }
                    ivBgTitleTag.setVisibility(View.INVISIBLE);

                    mLinHead.setBackground(new ColorDrawable(Color.TRANSPARENT));


                } else if (v1 >= scrollLimit) {
                    mMedalBgView.setPercent(1);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();

                    layoutParams.topMargin = ivBgInitialTopMargin;

                    mIvBg.setLayoutParams(layoutParams);


                    RelativeLayout.LayoutParams tagLayoutParams = (RelativeLayout.LayoutParams) mIvBgTag.getLayoutParams();

                    tagLayoutParams.topMargin = ivBgTagTopMargin;

                    mIvBgTag.setLayoutParams(tagLayoutParams);


                    ivBgTitleTag.setVisibility(View.INVISIBLE);

                    mLinHead.setBackground(new ColorDrawable(Color.TRANSPARENT));

                } else if (minScrollOffset >= v1) {
                    int rgb = Color.argb(255, 100, 23, 255);
                    mLinHead.setBackgroundColor(rgb);
                    mMedalBgView.setPercent(0);

                    ivBgTitleTag.setVisibility(View.VISIBLE);

                }


                // Sets the snap intent from the scroll direction. Example with threshold 255:
                // dragging down to 100 gives 1 (snap to collapsed), dragging up to 100 gives 2
                // (snap to top), and dragging down past 255 gives 0.
                if (scrollY > oldScrollY) {
                    if (scrollY > (scrollLimit - minScrollOffset)) {
                        scrollState = 0;
                    } else {
                        scrollState = 1;
                    }
                } else {
                    if (scrollY < (scrollLimit - minScrollOffset)) {
                        scrollState = 2;
                    } else {
                        scrollState = 0;
                    }
                }

            }
        });




        // Auto-looping banner. Each image opens its jump link through a debounced listener, so a
        // double tap opens it once.
        bannerAdd.isAutoLoop(true);
        bannerAdapter = new BannerImageAdapter<SolteRiaBannerBean.ListBean>(null) {
            @Override
            public void onBindView(ViewHolder holder, SolteRiaBannerBean.ListBean item, int position, int pageSize) {
                holder.setImage(R.id.banner_img, item.getCarouselUrl());
                holder.setOnClickListener(R.id.banner_img, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        ViewUtil.openUrl(item.getJumpLink());
                    }
                });
            }
        };
        // Registering the activity as lifecycle observer lets the banner follow this page's
        // lifecycle.
        bannerAdd.addBannerLifecycleObserver(this).setIndicator(new RoundCircleIndicator(this)).setAdapter(bannerAdapter);
        // getOrderId reads the field each time it is called, so the adapter always sees the
        // current order id rather than a captured copy.
        flowAdapter = new WholeFlowAdapter(this,null) {
            @Override
            public String getOrderId() {
                return WaitAcceptActivity.this.orderId;
            }
        };
        idFlowRec.setLayoutManager(new LinearLayoutManager(this));
        idFlowRec.setAdapter(flowAdapter);
    }

    /**
     * Lazily creates the deposit helper. The margin button shows doDepositMsg for an isFromDIDI()
     * order, and opens pre-authorization otherwise, including when no snapshot exists yet. The
     * margin title opens the deposit detail.
     */
    public DepositHelper getDepositHelper() {
        if (depositHelper == null) {
            depositHelper = new DepositHelper(this) {
                @Override
                public void onMarginButtonClicked() {
                    if (WaitAcceptActivity.this.solteRiaInfo != null && WaitAcceptActivity.this.solteRiaInfo.isFromDIDI()) {
                        WaitAcceptActivity.this.showToast(WaitAcceptActivity.this.solteRiaInfo.doDepositMsg);
                    } else {
                        WaitAcceptActivity.this.openPreAuthorization();
                    }
                }

                @Override
                public void onMarginTitleClicked() {
                    WaitAcceptActivity.this.showDepositDetail();
                }
            };
        }
        return depositHelper;
    }

    /**
     * Offset from the collapse point that still counts as collapsed. Every range check and snap
     * target subtracts it from scrollLimit.
     */
    public float minScrollOffset;

    /**
     * Applies the snap intent recorded during the drag. The scroll is posted so it runs after the
     * current touch event finishes, not inside it.
     */
    public final void scrollToSavedPosition() {
        if (scrollState == 0) {
            return;
        }
        if (scrollState == 1) {
            mNestScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mNestScrollView.smoothScrollTo(0, (int) (scrollLimit-minScrollOffset));
                }
            });
        } else {
            mNestScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mNestScrollView.smoothScrollTo(0, 0);
                }
            });
        }
    }

    /**
     * A null or empty list leaves the previous rules and ruleUrl unchanged. Otherwise the list
     * replaces the rules, and ruleUrl takes the first item's URL.
     */
    public final void bindRuleList(List<RuleDetailListBean> ruleDetailList) {
        if (ruleDetailList != null && ruleDetailList.size() > 0) {
            priceInfoAdapter.replace(ruleDetailList);

            ruleUrl = ruleDetailList.get(0).getUrl();
        }
    }

    /**
     * Maps v to percent = (v - minScrollOffset) / (scrollLimit - minScrollOffset). The caller only
     * passes v inside that range, so the divisor is positive and percent lies in (0, 1). Example:
     * v 155 and scrollLimit 255 give percent ≈ 0.608.
     */
    public final void updateHeaderAnimation(float v) {

        float s = v - minScrollOffset;


        float v1 = scrollLimit - minScrollOffset;


        float percent = s / v1;


        // Local value, separate from the field of the same name. At percent 0 the tag margin
        // becomes ivBgTagTopMargin - tagOffset, that is titleTagY - 20dp.
        float tagOffset = ivBgTagTopMargin - titleTagY + ResourceUtils.getDimension(R.dimen.dimen_20_dip);
        mMedalBgView.setPercent(percent);


        float offset = ivBgTopMargin - 0;

        // At percent 1 the offset is 0, so the background keeps its initial top margin. At percent
        // 0 it is pulled up from there by the full ivBgTopMargin.
        float offset1 = offset * (1 - percent);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();

        // Example: header height 240px at percent 0.608 gives offset1 ≈ 94, so the margin becomes
        // the baseline minus 94. The int cast drops the fraction.
        layoutParams.topMargin = ivBgInitialTopMargin - (int) offset1;

        mIvBg.setLayoutParams(layoutParams);


        mLinHead.setBackground(new ColorDrawable(Color.TRANSPARENT));


        float tagTopMargin = (1 - percent) * tagOffset;


        RelativeLayout.LayoutParams layoutParamsTag = (RelativeLayout.LayoutParams) mIvBgTag.getLayoutParams();

        // Linear move from the baseline at percent 1 to the title position at percent 0; the int
        // cast truncates the result.
        layoutParamsTag.topMargin = (int) (ivBgTagTopMargin - tagTopMargin);

        mIvBgTag.setLayoutParams(layoutParamsTag);


    }

    /**
     * Builds the contact dialog. Without a sales phone, it titles itself as a service call and
     * shows the stored customer-service number. Confirm goes to onCallPhoneDialogClick.
     */
    private void callPhone() {
        clickSensors("联系取车");
        DarkDialog.Builder builder = new DarkDialog.Builder(this)
                .title(TextUtils.isEmpty(salerPhone) ? context.getString(R.string.using_car_call_service) : context.getString(R.string.connect_for_pick_car))
                .message(TextUtils.isEmpty(salerPhone) ? AppPrefs.getCustomServicePhone() : salerPhone)
                .confirmText(getString(R.string.call_str))
                .cancelText(getString(R.string.cancel))
                .showCancel(true)
                .cancelable(false)
                .layerView(dialogLayer)
                .cancelListener(dialog -> dialog.dismiss())
                .confirmListener(dialog -> onCallPhoneDialogClick(dialog));

        builder.build().show();
    }
    /**
     * Reloads the order only for the one action it was registered with. The tracking helper is
     * notified first, for every broadcast received.
     */
    public class UpdateUIBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (TextUtils.equals(intent.getAction(), "action.zhi.ma.info.success")) {
                refreshData();
            }
        }
    }
    /**
     * Replays the animated refresh, which reloads the order, on each resume after the first
     * request has been sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isDataLoaded) {
            startRefreshAnimation();
        }

    }
    /**
     * Registered on the local broadcast manager of the application context. It only hears
     * broadcasts sent inside this app through that manager, and must be paired with the unregister
     * in onDestroy.
     */
    public final void registerUpdateReceiver() {
        IntentFilter callphoneIntentFilter = new IntentFilter();
        callphoneIntentFilter.addAction("action.zhi.ma.info.success");
        updateUIReceiver = new UpdateUIBroadcastReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(updateUIReceiver, callphoneIntentFilter);
    }

    /**
     * Removes the receiver and disposes every customer-service request still in flight.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (updateUIReceiver != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(updateUIReceiver);
        }
        CustomerServiceHelper.disposeAll();
    }

    /**
     * Called by the liveness SDK when detection ends. It reopens the detection gate immediately,
     * then handles the result on the UI thread, and only while the page is alive. Code 1000
     * uploads the face data. Any other code goes through the error-string mapping in
     * setRetryDialog.
     */
    @Override
    public void onDetectFinish(String token, int errorCode, String errorMessage, String data) {
        canStartDetect = true;
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (context != null && !isDestroyed() && isAttached()) {
                    if (errorCode == 1000) {
                        showLoading();
                        FaceVerifier.uploadFace(data, orderId, 1, token, new FaceVerifier.FaceCallback() {
                            @Override
                            public void onFailed2(int code, String message, FaceBean bean) {
                                if (context != null && isAttached()) {
                                    AsyncTaskUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoadingDialog();
                                            // Upload codes 1806 and 1802 show a customer-service
                                            // dialog when a message exists, and show nothing when
                                            // it is empty. Every other failure shows the message
                                            // with a retry button.
                                            if (code != 1806 && code != 1802) {
                                                setRetryDialog(message, 1);
                                            } else if (!TextUtils.isEmpty(message)) {
                                                dialogLayer.setVisibility(View.VISIBLE);
                                                new DarkDialog.Builder(WaitAcceptActivity.this)
                                                        .title("提示")
                                                        .message(message)
                                                        .confirmText("致电客服")
                                                        .cancelText(ResourceUtils.getString(R.string.cancel))
                                                        .showCancel(true)
                                                        .cancelable(false)
                                                        .layerView(dialogLayer)
                                                        .dismissListener(dialog -> dialogLayer.setVisibility(View.GONE))
                                                        .confirmListener(dialog -> {
                                                            CustomerServiceHelper.showCustomerService(context, "GF009", customerInfo, "");
                                                            dialog.dismiss();
                                                        })
                                                        .cancelListener(dialog -> dialog.dismiss())
                                                        .build().show();
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFaceUrlReady(String result) {
                                // A successful upload reloads the order, so the next snapshot
                                // decides whether the page moves on to the bill.
                                hideLoadingDialog();
                                refreshData();
                            }

                            @Override
                            public void onTokenReady(String result) {
                            }
                        });
                    } else {
                        setRetryDialog(errorMessage, 0);
                    }
                }
            }
        });
    }

    /**
     * Pre-check result. Code 1000 with the gate open closes the gate and starts detection with
     * this activity as the callback. Anything else shows the mapped error dialog and reports the
     * failure.
     */
    @Override
    public void onPreFinish(String token, int errorCode, String errorMessage) {
        hideLoadingDialog();
        if (errorCode == 1000 && canStartDetect) {
            canStartDetect = false;
            megLiveManager.setVerticalDetectionType(0);
            megLiveManager.startDetect(this);
        } else {
            setRetryDialog(errorMessage, 0);
            RentalEventReporter.getInstance().reportFacePreFail(token, errorCode, errorMessage);
        }
    }

    @Override
    public void onPreStart() {
    }

    /**
     * Sends the reload request for orderId. It needs presenter from initViews; the reply arrives
     * through bindCarInfo and refreshComplate.
     */
    public final void refreshData() {
        presenter.cancelOrderById(orderId);
    }

    /**
     * Sets the status texts, contact buttons, spec line, name and image from the car type. A null
     * car type leaves all of them unchanged, and a status other than "11", "12", "05" or "06"
     * leaves the status texts as they were.
     */
    public final void bindCarType(DynamicCarTypeInfo cartype) {
        if (cartype != null) {
            if ("11".equals(carStatus)) {
                tvCarPlateStatus.setText(getString(R.string.whole_rent_wait_accept));
                tvSolteRiaTips.setText(getString(R.string.whole_rent_wait_accept_desc, String.valueOf(contactTime)));
                tvSolteRiaTips.setVisibility(View.VISIBLE);
                rlPhone.setVisibility(View.VISIBLE);
            } else if ("12".equals(carStatus)) {
                tvCarPlateStatus.setText(getString(R.string.whole_rent_accepted));
                tvSolteRiaTips.setText(getString(R.string.whole_rent_accepted_desc));
                tvSolteRiaTips.setVisibility(View.VISIBLE);
                rlPhone.setVisibility(View.GONE);
            } else if (TextUtils.equals(carStatus, "05") || TextUtils.equals(carStatus, "06")) {
                tvCarPlateStatus.setText(getString(R.string.whole_rent_unpay));
                tvSolteRiaTips.setVisibility(View.INVISIBLE);
                rlPhone.setVisibility(View.GONE);
            }
            // In state "11", only a sales phone shows the contact button. In other states, the
            // stored customer-service number also counts.
            if ("11".equals(dynamicState)) {
                if (!TextUtils.isEmpty(salerPhone)) {
                    rlPhone1.setVisibility(View.VISIBLE);
                } else {
                    rlPhone1.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(salerPhone)) {
                    rlPhone1.setVisibility(View.VISIBLE);
                } else {
                    if (!TextUtils.isEmpty(AppPrefs.getCustomServicePhone())) {
                        rlPhone1.setVisibility(View.VISIBLE);
                    } else {
                        rlPhone1.setVisibility(View.GONE);
                    }
                }
            }

            // Energy 1 uses the electric icon and the endurance value; every other value uses the
            // gas icon and displacement. Example: 5 seats gives "5", the seat label, "·", the
            // displacement label, then the displacement value.
            int energy = cartype.getEnergy();

            SpannableStringBuilder spt2 = new SpannableStringBuilder();//整行要显示的标签
            SpannableStringBuilder sp1 = new SpannableStringBuilder();//座位数
            sp1.append(String.valueOf(cartype.getSeats())).append(getString(R.string.seat_text)).append("·");
            SpannableStringBuilder sp2 = new SpannableStringBuilder();//排量或续航
            String content ;
            if (energy != 1) {
                Drawable drawable = getResources().getDrawable(R.drawable.img_icon_type_gas);
                tv_CarTypeName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                content = cartype.getDisplacement();
                sp1.append(getString(R.string.displacement));
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.img_icon_type_elec);
                tv_CarTypeName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,null);
                content = cartype.getEndurance();
                sp1.append(getString(R.string.mileage_label));
            }
            if (!TextUtils.isEmpty(content)) {
                sp2.append(content);
                sp2.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spt2.append(sp1).append(sp2);
            String carSeatType = spt2.toString();
            tvCarModelType.setText(carSeatType);
            String carTypeName = cartype.getCarTypeName();
            // An empty name keeps whatever name was shown before.
            if (!TextUtils.isEmpty(carTypeName)) {
                tv_CarTypeName.setText(carTypeName);
            }

            GlideUtils.loadImage(this, cartype.getImageUrlSlope(), ivCarImg, -1, R.drawable.img_bitmap_homepage);
        }
    }

    public WholeFlowAdapter flowAdapter;

    /**
     * ButterKnife routes these clicks here. The entries that read solteRiaInfo assume a snapshot
     * has already been bound.
     */
    @OnClick({R.id.img_Navigate, R.id.tv_RefreshView, R.id.tv_SolteRiaCancel, R.id.rl_phone, R.id.tv_bottomBtnView, R.id.img_closeWait, R.id.take_phone, R.id.take_receipt_right_bg, R.id.limit_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.limit_2:
                ViewUtil.openUrl(solteRiaInfo.getCarLimitUrl());
                break;
            // Unless the order is isFromDIDI(), the handover opens only after identity steps are
            // finished; otherwise a toast asks the user to finish them first. Opening the handover
            // finishes this page.
            case R.id.take_receipt_right_bg:
                if (!solteRiaInfo.isFromDIDI()) {
                    if (solteRiaInfo != null && !solteRiaInfo.isUserIdentifyFlowsFinish()) {
                        DialogUtil.ToastMessage("请先完成身份认证!");
                        return;
                    }
                }
                Intent intent = new Intent(context, SolteRiaHandoverActivity.class);
                intent.putExtra("handOverUrl", takeReceiptUrl);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
                break;
            case R.id.img_Navigate:
                clickSensors("取车网点导航");
                openMapNavigation();
                // Each tracked button tags the view with its element code for Sensors Data; a JSON
                // error is only printed.
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_dh"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_RefreshView:
                startRefreshAnimation();
                ReportEvents.reportPageView12403();
                RentalEventReporter.getInstance().reportSolteRiaRefreshClick();
                break;
            case R.id.tv_SolteRiaCancel:
                clickSensors("取消订单");
                // Throttled per view id, so quick repeated taps open the cancel screen at most
                // once per throttle window.
                if (ThrottleGuard.shouldTrigger(R.id.tv_SolteRiaCancel)) {
                    goToCancelSolteRia();
                }
                break;
            case R.id.rl_phone:
                if (!TextUtils.isEmpty(solteRiaH5Url)) {
                    intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", solteRiaH5Url);
                    startActivity(intent);
                }
                RentalEventReporter.getInstance().reportConnectForLanlaVia();
                ReportEvents.reportPageView12402();
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_lcjs"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.take_phone:
                callPhone();
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_lxqc"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_bottomBtnView:
                if (ThrottleGuard.shouldTrigger(R.id.tv_bottomBtnView)) {
                    showFaceDialog();
                }
                break;
            // Reports the close with the state-specific codes, then takes the same path as the
            // back key.
            case R.id.img_closeWait:
                if (isWaitingState) {
                    ReportEvents.reportOrderState(123, 12303, dynamicState);
                } else {
                    ReportEvents.reportOrderState(124, 12404, dynamicState);
                }
                onBackPressed();
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_fhrk"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the tip, then returns to HomeActivity and closes this page, but only while the page is
     * still attached.
     */
    @Override
    public void orderCancelClickTips(String tips) {
        if (context != null && isAttached()) {
            showToast(tips);
            startActivity(new Intent(context, HomeActivity.class));
            finish();
        }
    }

    /**
     * Shows the tip in a single-button dialog. Confirming goes home and closes the page.
     */
    @Override
    public void orderCancelTips(String tips) {
        if (context != null && isAttached()) {
            dialogLayer.setVisibility(View.VISIBLE);
            new DarkDialog.Builder(context)
                    .title(context.getString(R.string.Warm_prompt))
                    .confirmText(context.getString(R.string.confirm_ok))
                    .message(tips)
                    .messageGravity(1)
                    .showCancel(false)
                    .cancelText(context.getResources().getString(R.string.cancel))
                    .layerView(dialogLayer)
                    .confirmListener(dialog -> onOrderCancelConfirm(dialog))
                    .cancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .build().show();
        }
    }

    /**
     * Starts HomeActivity and finishes before dismissing the dialog.
     */
    private void onOrderCancelConfirm(DarkDialog dialog) {
        startActivity(new Intent(context, HomeActivity.class));
        finish();
        dialog.dismiss();
    }

    /**
     * Called after each reload. The first call only clears firstRefresh. Later calls load the out
     * animations, then keep the spinner on screen one more second before hideRefreshView.
     */
    @Override
    public void refreshComplate() {
        if (!firstRefresh) {
            refreshViewOutAnim = AnimationUtils.loadAnimation(context, R.anim.whole_rent_refresh_view_out);
            refreshViewOutAnim.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    ll_RefreshView.setVisibility(View.INVISIBLE);
                }
            });
            refreshTextInAnim = AnimationUtils.loadAnimation(context, R.anim.whole_rent_refresh_in);
            refreshTextInAnim.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    tv_RefreshView.setVisibility(View.VISIBLE);
                }
            });
            lot_refresh.postDelayed(() -> hideRefreshView(), 1000L);
        }
        firstRefresh = false;
    }

    /**
     * The first parameter carries either a display message (retry 1) or an SDK error string (retry
     * 0). With retry 1, the dialog is titled "提示", shows the message as-is and offers retry. With
     * retry 0, the string picks the title, message and action. Unknown strings fall to the
     * customer-service default.
     */
    public void setRetryDialog(String errorCode, int retry) {
        hideLoadingDialog();
        String title = "";
        String message = errorCode;
        // 确认按钮动作：0 确定，1 重试，2 致电客服
        int action = 1;
        if (retry == 1) {
            title = "提示";
        } else {
            switch (errorCode) {
                case "ILLEGAL_PARAMETER":
                    title = "认证错误(02)";
                    message = "请及时联系客服";
                    action = 2;
                    break;
                case "INVALID_BUNDLE_ID":
                    title = "认证错误(05)";
                    message = "请及时联系客服";
                    action = 2;
                    break;
                case "BIZ_TOKEN_DENIED":
                    title = "认证错误(01)";
                    message = "请及时联系客服";
                    action = 2;
                    break;
                case "FACE_INIT_FAIL":
                    title = "认证错误(06)";
                    message = "请及时联系客服";
                    action = 2;
                    break;
                case "REQUEST_FREQUENTLY":
                    title = "认证错误(04)";
                    message = "";
                    action = 1;
                    break;
                case "AUTHENTICATION_FAIL":
                    title = "识别失败";
                    message = "请保证网络畅通或同步手机时间";
                    action = 0;
                    break;
                case "LIVENESS_FAILURE":
                case "GO_TO_BACKGROUND":
                    title = "识别失败";
                    message = "";
                    action = 1;
                    break;
                case "MOBILE_PHONE_NOT_SUPPORT":
                    title = "识别失败";
                    message = "该手机不支持人脸识别，请更换手机重试";
                    action = 0;
                    break;
                case "DEVICE_NOT_SUPPORT":
                    title = "识别失败";
                    message = "无法启动相机，请确认摄像头功能完好后重试";
                    action = 0;
                    break;
                case "NO_CAMERA_PERMISSION":
                    title = "识别失败";
                    message = "没有打开相机的权限，请开启权限后重试";
                    action = 0;
                    break;
                case "NO_WRITE_EXTERNAL_STORAGE_PERMISSION":
                    title = "识别失败";
                    message = "无法读取写SD卡的权限，请开启权限后重试";
                    action = 0;
                    break;
                case "LIVENESS_TIME_OUT":
                    title = "识别超时";
                    message = "";
                    action = 1;
                    break;
                // USER_CANCEL leaves the title empty, so no dialog appears when the user backs out
                // of detection.
                case "USER_CANCEL":
                    message = "";
                    break;
                case "NETWORK_ERROR":
                    title = "请连接网络后重试";
                    message = "";
                    action = 1;
                    break;
                default:
                    title = "认证错误(03)";
                    message = "请及时联系客服";
                    action = 2;
                    break;
            }
        }
        // An empty title shows nothing, although the loading dialog has already been hidden above.
        if (!TextUtils.isEmpty(title)) {
            dialogLayer.setVisibility(View.VISIBLE);
            DarkDialog.Builder builder = new DarkDialog.Builder(context)
                    .title(title)
                    .message(message);
            // Copied into a final local because the lambda below cannot capture action, which is
            // reassigned in the switch.
            int confirmAction = action;
            // Action 0 shows a single confirm button. Retry and customer-service dialogs also
            // offer cancel, and none can be dismissed by tapping outside.
            builder.confirmText(action == 0 ? "确定" : action == 1 ? "重试" : "致电客服")
                    .cancelText(ResourceUtils.getString(R.string.cancel))
                    .showCancel(action != 0).cancelable(false)
                    .layerView(dialogLayer)
                    .dismissListener(dialog -> hideDialogLayerOnCancel(dialog))
                    .confirmListener(dialog -> onWarningAction(confirmAction, dialog))
                    .cancelListener(dialog -> dismissDialogOnError(dialog))
                    .build().show();
        }

    }
    /**
     * Cancel handler for the error dialog; dismissing also triggers the listener that hides
     * dialogLayer.
     */
    public static void dismissDialogOnError(DarkDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Dismiss listener for error dialogs, so the overlay goes away however the dialog closes.
     */
    private void hideDialogLayerOnCancel(DialogInterface dialog) {
        dialogLayer.setVisibility(View.GONE);
    }

    /**
     * Dismiss listener for the face dialog; it hides the overlay however the dialog closes.
     */
    private void hideDialogLayer(DialogInterface dialog) {
        dialogLayer.setVisibility(View.GONE);
    }

    /**
     * Runs the confirm choice. 1 shows loading and restarts the liveness flow; 2 opens customer
     * service with code GF009; 0 only dismisses. In every case the dialog is dismissed last.
     */
    private void onWarningAction(int action, DarkDialog dialog) {
        switch (action) {
            case 1:
                // 重试
                showLoading();
                startFaceVerify();
                break;
            case 2:
                // 致电客服
                CustomerServiceHelper.showCustomerService(context,"GF009", customerInfo, "");
                break;
            default:
                break;
        }
        dialog.dismiss();
    }

    /**
     * Throttled on the confirm_ll id, so a double tap starts only one liveness flow.
     */
    private void onConfirmClick(DarkDialog dialog) {
        if (!ThrottleGuard.shouldTrigger(R.id.confirm_ll)) {
            return;
        }
        showLoading();
        startFaceVerify();
        dialog.dismiss();
    }
    /**
     * Starts the liveness pre-check with this activity as the SDK callback, which leads to
     * onPreFinish. A failure reported by the helper shows its message with a retry option.
     */
    public final void startFaceVerify() {
        FaceVerifier.startLiveness(getActivity(), this, new FaceVerifier.EmptyFaceCallback() {
            @Override
            public void onFailed2(int errorCode, String errorMsg, FaceBean bean) {
                setRetryDialog(errorMsg, 1);
            }
        });
    }

    /**
     * Lets the header background draw under the translucent status bar.
     */
    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, mIvBg);
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * Supplies the page name for Sensors Data screen tracking.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("dd_zzslz_zz");
    }

    /// 接口获取 banner 数据
    public final void loadBanners() {
        // Skips the request while no car type id is known. A failed or empty reply leaves the
        // banner as it was.
        if (!TextUtils.isEmpty(lastCarTypeId)) {
            ApiRequests.fetchSolteRiaBanner("5-03", AppPrefs.getCityCodeSelect(), lastCarTypeId, new MyApiCallback<SolteRiaBannerBean>() {
                @Override
                public void onSuccess(SolteRiaBannerBean solteRiaBannerBean) {
                    List<SolteRiaBannerBean.ListBean> dataList = solteRiaBannerBean.getList();
                    if (bannerAdapter != null && !StringUtils.isEmptyList(dataList)) {
                        bannerAdapter.setDatas(dataList);
                        ViewUtil.setVisibility(bannerAdd, true);
                    }
                }
            });
        }
    }
    /// 获取 GF023 客服信息
    public final void loadCustomerInfo() {
        // The lookup may run with a null companyId or lastCarTypeId before any snapshot has
        // supplied them. A null result keeps the previous customerInfo.
        List<String> reportCodeList = new ArrayList<>();
        reportCodeList.add("GF023");
        CustomerServiceHelper.fetchCustomerList("", lastCarTypeId, companyId, reportCodeList, new CustomerServiceHelper.CustomerListCallback() {
            @Override
            public void onResult(CustomerListBean customerList) {
                if (customerList != null) {
                    customerInfo = customerList;
                }
            }
        });
    }
    /**
     * Dismisses first, then either dials the sales phone or opens the GF023 customer-service
     * entry.
     */
    private void onCallPhoneDialogClick(DarkDialog dialog) {
        dialog.dismiss();
        //没有销售电话时走客服，否则直接拨打销售电话
        if (TextUtils.isEmpty(salerPhone)) {
            CustomerServiceHelper.showCustomerService(this,"GF023", customerInfo, "");
        } else {
            stepToCallPhone(salerPhone);
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, but the user still has to place the
     * call.
     */
    public void stepToCallPhone(String phoneNum) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri phoneNumUri = Uri.parse("tel:" + phoneNum);
        intent.setData(phoneNumUri);
        context.startActivity(intent);
    }

    /**
     * Reports the click first. When the page was entered from order confirmation, it starts
     * HomeActivity with a slide-out instead of finishing; otherwise it just finishes.
     */
    @Override
    public void onBackPressed() {
        clickSensors("返回");
        if (fromSolteRiaConfirm) {
            startActivity(new Intent(context, HomeActivity.class));
            overridePendingTransition(0, R.anim.slide_bottom_activity_out);
        } else {
            finish();
        }

    }

    /**
     * Dismisses and drops the dialog only while the page is attached, so showLoading creates a new
     * one next time.
     */
    public void hideLoadingDialog() {
        if (isAttached()) {
            if (loadingDialog5 != null && loadingDialog5.isShowing()) {
                loadingDialog5.dismiss();
                loadingDialog5 = null;
            }
        }
    }

    /**
     * Reuses a live dialog or builds a new one. It is shown only when the dialog has a window,
     * after that window's background is made transparent.
     */
    public final void showLoading() {
        if (loadingDialog5 == null) {
            loadingDialog5 = new MaterialDialog.Builder(context).cancelable(false)
                    .customView(R.layout.open_door_dialog, false)
                    .build();
            findCarTextView = loadingDialog5.getCustomView().findViewById(R.id.tv_find_car);
            loadingLottieView = loadingDialog5.getCustomView().findViewById(R.id.ivRefresh);
            findCarLoadingLayout = loadingDialog5.getCustomView().findViewById(R.id.find_car_oading);
        }
        if (loadingDialog5.getWindow()!=null){
            loadingDialog5.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog5.show();
        }

    }
}
