/*
 * Runs the car-rental order confirmation screen, for a new booking or, when the intent's
 * continuation flag is set, for continuing an existing rent; a continuation hides the parking,
 * banner and remark parts and needs a car photo before submitting. Confirm data arrives in
 * onGetConfirmUseCarV2, which splits the bean into the fullRentEst, carInfo, supplier, appointInfo
 * and remarkInfo fields, refills feeList for the fee adapter and redraws everything through
 * updateViews. Choices made in dialogs and child screens are written back into those fields or
 * into a fee bean's recommendVal. refresh and submitOrder then read them into a parameter map
 * keyed by fee kind. Child screens report through onActivityResult, matched on request and result
 * code pairs, and the submit buttons stay disabled until ensuranceChecked is set.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.network.rxjava.MyApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DateUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.RemindList;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.appointment.activity.ChoseParkingActivity;
import com.jaldelin.dalvivo.module.appointment.model.NewParkingListBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.home.model.ContractEntity;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.selectcard.activity.SelectTravelCardNewActivity;
import com.jaldelin.dalvivo.module.trafficViolation.activity.PaymentViolationAmountActivity;
import com.jaldelin.dalvivo.module.trafficViolation.activity.TrafficViolationActivity;
import com.jaldelin.dalvivo.module.userCoupons.activity.SelectActivity;
import com.jaldelin.dalvivo.module.userCoupons.activity.SelectCouponsActivity;
import com.jaldelin.dalvivo.module.solteria.adapter.OnFeeItemSelectedListener;
import com.jaldelin.dalvivo.module.solteria.adapter.SolteRiaFeeAdapter;
import com.jaldelin.dalvivo.module.solteria.helper.ShowPriceHelper;
import com.jaldelin.dalvivo.module.solteria.helper.SolteRiaFeeHelper;
import com.jaldelin.dalvivo.module.solteria.model.AppointRentBean;
import com.jaldelin.dalvivo.module.solteria.model.CommonSolteRiaFeeBean;
import com.jaldelin.dalvivo.module.solteria.model.WholeConfirmBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBannerBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmResult;
import com.jaldelin.dalvivo.module.solteria.view.ChoseDateDialog;
import com.jaldelin.dalvivo.module.solteria.view.ChoseExtraServiceFeeDialog;
import com.jaldelin.dalvivo.module.solteria.view.ChoseServiceFeeDialog;
import com.jaldelin.dalvivo.module.solteria.view.RecommendCodeDialog;
import com.jaldelin.dalvivo.ui.activity.SesameCreditActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.SignContractManager;
import com.jaldelin.dalvivo.view.banner.BannerNew;
import com.jaldelin.dalvivo.view.banner.adapter.BannerImageAdapter;
import com.jaldelin.dalvivo.view.banner.indicator.RoundCircleIndicator;
import com.jaldelin.dalvivo.view.marqueeview.MarqueeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.presenter.SolteRiaPresenter;

import app.order.api.OrderApi;

import app.error.OrderDialogController;

import app.certification2.ReportEvents;

import app.solteria.contract.SolteRiaConfirmV2Contract;

import app.common.ApiRequests;
import app.common.AppPrefs;
import app.common.CustomerServiceHelper;
import app.common.DebouncedClickListener2;
import app.common.PayHelper;
import app.common.RentalEventReporter;
import app.common.StringUtils;
import app.common.ThrottleGuard;
import app.common.TimeUtils;
import app.common.TypefaceHolder;

import app.common2.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the confirm-V2 view contract, so its overridden methods are the view callbacks of
 * that contract; the public fields below are the shared state that these callbacks and the click
 * handlers read and rewrite.
 */
public class SolteRiaConfirmActivity extends BaseActivityWithBaseLayout<SolteRiaPresenter> implements SolteRiaConfirmV2Contract.SolteRiaConfirmV2View {

    @BindView(R.id.confirm_new_money_rec)
    public RecyclerView moneyRecycle;
    @BindView(R.id.banner)
    public BannerNew banner;
    /**
     * 弹窗父布局
     */
    @BindView(R.id.dialog_layer)
    public View dialog_layer;
    /**
     * 用户基本信息
     */
    public CustomerListBean mCustomerBean = new CustomerListBean();
    /**
     * carTypeId and companyId come from the launching intent; parseIntent leaves carTypeId
     * untouched when its extra is missing, while companyId is overwritten even with null.
     */
    public String carTypeId;//车型id
    /**
     * Set from the upload screen's result (request 111, result 112); submitOrder stops with a
     * toast for a continued rent while it is empty, and openUploadCarImage does nothing once it
     * holds a URL.
     */
    public String carImageUrl = "";//车辆照片url
    public String companyId;
    public String cityCode = "";
    /**
     * Filled by the recommend-code dialog; refresh puts it under the key inviter and submitOrder
     * under inviteCode, each only when non-empty, and resetData clears it.
     */
    public String inviteCode = "";//新人邀请码
    /**
     * Switched between "1" and "0" by toggleBalancePay; resetData sets it back to "1", and
     * refreshBalanceView draws the check from it.
     */
    public String useBalanceType = "1";//是否使用余额支付   1是   0否
    public String orderId = "";
    /**
     * Agreement state: refreshEnsuranceView enables both submit buttons only while it is true. It
     * is set by a tap on the sign row when nothing is pending, and by onContractsReceived when no
     * contract is left to sign; resetData and the sign prompt clear it.
     */
    public boolean ensuranceChecked = false;//是否选中保障
    /**
     * -1 means no pending change; onActivitySelected sets 1, onCouponSelected 2 and
     * onTravelCardSelected 3, and refresh adds the value once as changeType and then sets it back
     * to -1.
     */
    public int changeType = -1;//计价变化类型
    /**
     * Read from the intent in parseIntent; it must be set before initView runs, because title,
     * button texts and section visibility are all chosen from it there.
     */
    public boolean isContinueRent = false;//是否是续租
    public SolteRiaFeeAdapter feeAdapter;
    /**
     * The three dialogs are created lazily on their first use and reused afterwards, so their
     * callbacks are bound to this activity only once.
     */
    public ChoseServiceFeeDialog serviceFeeDialog;
    public ChoseExtraServiceFeeDialog extraServiceFeeDialog;
    public ChoseDateDialog choseDateDialog;
    /**
     * 备注
     */
    public String orderRemark = "";
    /**
     * Pickup parking id that onGetConfirmUseCarV2 saves when no time notice is present; the cancel
     * button of the time notice dialog puts it back into appointInfo.
     */
    public String lastParkingId;//上一次的停车位id

    /**
     * 页面传入的取车时间与还车时间
     */
    public String pickupTime;
    public String returnTime;
    /**
     * 推荐码弹窗
     */
    public RecommendCodeDialog mRecommendCodeDialog;
    /**
     * 报价
     */
    public ShowPriceHelper showPriceHelper;
    /**
     * 广播
     */
    public UpdateUIBroadcastReceiver updateReceiver;
    /**
     * 协议管理
     */
    public SignContractManager signContractManager;
    /**
     * 保存确认订单详情页
     */
    public SolteRiaConfirmBean confirmBean = new SolteRiaConfirmBean();
    /**
     * Created in initView with no data; loadBanner hands it the list once the banner request
     * succeeds.
     */
    public BannerImageAdapter<SolteRiaBannerBean.ListBean> bannerAdapter;
    /**
     * 弹窗助手
     */
    public OrderDialogController dialogHelper;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_rent_confirm;
    }

    @Override
    public void onGetConfirmUseCarV2Failure(int errorCode) {

    }

    /**
     * The dialog controller is built first because the presenter is constructed with it, and
     * initDialogHelper passes dialog_layer, so the view binding must already be in place here.
     * loadDeposit receives carTypeId and companyId as they stand at this call.
     */
    @Override
    public void initViews() {
        initDialogHelper();
        presenter = new SolteRiaPresenter(this, dialogHelper);

        presenter.loadDeposit(carTypeId, companyId);
    }

    /**
     * The order matters: the contract manager must exist before a tap reaches the sign row, and
     * parseIntent must fill isContinueRent, feeList and appointInfo before initView reads them.
     * The receiver registered last is removed in onDestroy.
     */
    @Override
    public void initData2(Bundle savedInstanceState) {
        initSignContractManager();
        parseIntent();
        initView();
        showProgressDialog();
        registerUpdateReceiver();

    }

    /**
     * Every bind clears the user's selections through resetData after the base class has bound its
     * data.
     */
    @Override
    public void onBindData() {
        super.onBindData();
        resetData();
    }

    /**
     * 初始化共同的属性，例如列表数据，按钮是否可见状态等
     */
    public final void initView() {
        // The title bar is set up here but hidden; updateViews makes it visible once confirm data
        // has been drawn. The right icon opens customer service with whatever mCustomerBean holds
        // at click time.
        baseUiHelper.setTitle(isContinueRent ? R.string.whole_rent_do_continue_rent : R.string.sure_whole_rent_order_title)
                .setRightImage(R.drawable.icon_service_white)
                .setShowBack(false)
                .setTransparent(true)
                .setRightImageClickListener(new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        CustomerServiceHelper.showCustomerService(SolteRiaConfirmActivity.this, "GF033", mCustomerBean, "");
                    }
                });
        baseUiHelper.setTitleBarVisible(false);
        moneyRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the feeList object, which parseIntent and onGetConfirmUseCarV2
        // clear and refill in place rather than replace. Its icon opens the deposit dialog, and
        // the selection-type hooks do nothing and report 0.
        feeAdapter = new SolteRiaFeeAdapter(this, feeList) {
            @Override
            public void onIconClicked() {
                SolteRiaConfirmActivity.this.showMarginDialog();
            }

            @Override
            public void setSelectedType(int position) {
            }

            @Override
            public int getSelectedType() {
                return 0;
            }
        };
        feeAdapter.setEnableIcon(!isContinueRent);
        feeAdapter.addExpandedKind("0006");
        feeAdapter.setItemClickListener(new OnFeeItemSelectedListener() {
            @Override
            public void onItemSelected(String kind, String childKind, List<CommonSolteRiaFeeBean> appointFees, CommonSolteRiaFeeBean selectedFee) {
                // A null childKind means a top-level row was tapped, and its kind picks the action
                // in onFeeClick; a row with a child rule is routed to onChildFeeClick with that
                // rule.
                if (null == childKind) {
                    // 一级分类
                    onFeeClick(kind, appointFees, selectedFee);
                } else {
                    // 二级分类
                    onChildFeeClick(kind, childKind, selectedFee);
                }
            }
        });
        moneyRecycle.setAdapter(feeAdapter);
        // The car photo entry and confirm_new_l3 show only for a continued rent, while the l1,
        // deposit and both parking sections show only for a new booking.
        viewHolder.setVisible(R.id.confirm_new_select_car_photo, isContinueRent);
        viewHolder.setVisible(R.id.confirm_new_l1, !isContinueRent);
        viewHolder.setVisible(R.id.ll_confirm_new_need_appoint, !isContinueRent);
        viewHolder.setVisible(R.id.confirm_new_l3, isContinueRent);
        viewHolder.setText(R.id.tv_SolteRia, getString(isContinueRent ? R.string.confirm_continue_rent_car : R.string.book_whole_rent));
        viewHolder.setText(R.id.tv_SolteRia2, getString(!isContinueRent ? R.string.book_whole_rent : R.string.confirm_continue_rent_car));
        viewHolder.setTypeface(TypefaceHolder.fzLtHjw, R.id.confirm_remark_edit);
        // The remark field is made read-only by removing its key listener and movement method;
        // remarks are edited in RemarksActivity, opened from the confirm_remark row, and written
        // back in onActivityResult.
        EditText remarkView = (EditText) viewHolder.getView(R.id.confirm_remark_edit);
        remarkView.setMovementMethod(null);
        remarkView.setKeyListener(null);
        viewHolder.setVisible(R.id.confirm_new_parking_ll, !isContinueRent);
        viewHolder.setVisible(R.id.confirm_new_return_parking_ll, !isContinueRent);
        // Each banner image opens its own jump link, with repeated taps filtered by
        // DebouncedClickListener2.
        bannerAdapter = new BannerImageAdapter<SolteRiaBannerBean.ListBean>(null) {
            @Override
            public void onBindView(ViewHolder holder, SolteRiaBannerBean.ListBean listBean, int position, int size) {
                holder.setImage(R.id.banner_img, listBean.getCarouselUrl());
                holder.setOnClickListener(R.id.banner_img, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        ViewUtil.openUrl(listBean.getJumpLink());
                    }
                });
            }
        };
        banner.isAutoLoop(true).addBannerLifecycleObserver(this).setIndicator(new RoundCircleIndicator(this)).setAdapter(bannerAdapter);
        // Runs after a 50 ms delay and resizes the banner from the 343 by 56 proportions given to
        // getAutoSize. If no items have arrived by then the banner is hidden, and loadBanner shows
        // it again when a non-empty list comes in.
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] size = ViewUtil.getAutoSize(banner, true, 343.0, 56.0);
                ViewUtil.setViewSize(banner, size[0], size[1]);
                LogUtil.e("banner_width" + size[0]);
                LogUtil.e("banner_height" + size[1]);
                if (banner.getItemCount() == 0) {
                    showBanner(false);
                }
            }
        }, 50L);
    }

    public final void initSignContractManager() {
        // When the manager reports its contracts and none of confirmBean's contracts are still
        // pending, the agreement is ticked and the buttons enabled; if some remain pending, the
        // state is left as it was.
        signContractManager = new SignContractManager(this) {
            @Override
            public void onContractsReceived() {
                if (SolteRiaConfirmActivity.this.confirmBean != null) {
                    List<String> ids = SolteRiaConfirmActivity.this.signContractManager.collectPendingContractIds(SolteRiaConfirmActivity.this.confirmBean.getContractList());
                    if (StringUtils.isEmptyList(ids)) {
                        SolteRiaConfirmActivity.this.ensuranceChecked = true;
                        SolteRiaConfirmActivity.this.refreshEnsuranceView();
                    }
                }
            }
        };
    }

    /**
     * Drops fee data from any earlier load first. orderId and carTypeId are replaced only when
     * their extra exists and keep their defaults otherwise; cityCode falls back to the selected
     * city from AppPrefs when empty. appointInfo is created if missing and takes the pickup
     * parking id from takeParkingId, which may be null.
     */
    public final void parseIntent() {
        //重置费用数据
        feeList.clear();
        Intent intent = getIntent();
        if (intent.getStringExtra("orderId") != null) {
            orderId = intent.getStringExtra("orderId");
        }
        isContinueRent = intent.getBooleanExtra(Constants.WHOLE_RENT_CONTINUE, false);
        if (intent.getStringExtra("carTypeId") != null) {
            carTypeId = intent.getStringExtra("carTypeId");
        }
        companyId = intent.getStringExtra("companyId");
        cityCode = intent.getStringExtra("cityCode");
        if (StringUtil.isEmpty(cityCode)) {
            cityCode = AppPrefs.getCityCodeSelect();
        }
        if (appointInfo == null) {
            appointInfo = new SolteRiaConfirmBean.AppointInfoBean();
        }
        String takeParkingId = intent.getStringExtra("takeParkingId");
        appointInfo.setRecentParkingId(takeParkingId);
        pickupTime = intent.getStringExtra("getCarTime");
        returnTime = intent.getStringExtra("returnCarTime");
    }

    /**
     * 获取报价展示助手类
     */
    public final ShowPriceHelper showPriceHelper1() {
        // Created on first use and then reused by both the deposit dialog and the daily price
        // calendar.
        if (showPriceHelper == null) {
            showPriceHelper = ShowPriceHelper.create(this);
        }
        return showPriceHelper;
    }


    // 广播接收器
    public final void registerUpdateReceiver() {
        //注册广播接收器
        IntentFilter filter = new IntentFilter();
        // Listens on the application's LocalBroadcastManager for the one action
        // UpdateUIBroadcastReceiver reacts to; onDestroy unregisters this same instance from the
        // same manager.
        filter.addAction("action.zhi.ma.info.success");
        updateReceiver = new UpdateUIBroadcastReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(updateReceiver, filter);
    }


    /**
     * 重置页面数据
     */
    public final void resetData() {
        // Clears the user's choices: agreement off, no pending change type, no invite code,
        // balance payment on. The map below gets start and end only when both intent times exist,
        // as second strings, plus an empty fee flag map and the pickup parking id for both take
        // and return parking.
        ensuranceChecked = false;
        changeType = -1;
        inviteCode = "";
        useBalanceType = "1";
        MyHashMap params = MyHashMap.build();
        if (!StringUtil.isEmpty(pickupTime) && !StringUtil.isEmpty(returnTime)) {
            params.put("startTime", TimeUtils.toSecondsString(pickupTime));
            params.put("endTime", TimeUtils.toSecondsString(returnTime));
        }
        params.put("selectCityCode", cityCode);
        params.put("carTypeId", carTypeId);
        params.put("carCompanyId", companyId);
        params.put("useBalanceType", useBalanceType);
        params.put("feeFlagMap", new ArrayMap<String, String>());
        params.put("orderId", orderId);
        if (appointInfo != null) {
            params.put("takeParkingId", appointInfo.getRecentParkingId());
            params.put("returnParkingId", appointInfo.getRecentParkingId());
        }
        // loadBanner is guarded by bannerRequested, so repeated resets request the banner at most
        // once.
        loadBanner();
    }


    /**
     * One handler serves every bound view. ThrottleGuard filters repeated taps per view id; a
     * filtered tap is still tracked for analytics and returns before any action runs.
     */
    @OnClick({R.id.tv_SolteRia, R.id.tv_SolteRia2, R.id.confirm_new_car_time_ll, R.id.confirm_new_pick_car_add,
            R.id.confirm_new_return_pick_car_add, R.id.ll_UseBalance, R.id.confirm_remark, R.id.cp_click_view, R.id.confirm_new_driver_guide, R.id.confirm_new_instalment_desc,
            R.id.confirm_new_instalment_desc2, R.id.confirm_new_select_car_photo, R.id.solteRiaBillSign})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (!ThrottleGuard.shouldTrigger(view.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_SolteRia:
            case R.id.tv_SolteRia2:
                // Both submit buttons lead to the same flow; updateViews makes exactly one of them
                // visible, and the reported label depends on the rent mode.
                showReserveDialog();
                reportClick(isContinueRent ? "确认续租" : "签约并支付");
                break;
            case R.id.confirm_new_car_time_ll://用车时间
                selectUseCarTime();
                reportClick("选择用车时间");
                break;
            case R.id.confirm_new_pick_car_add://取车网点
                openChoseParking(true);
                reportClick("选择取车网点");
                break;
            case R.id.confirm_new_return_pick_car_add://还车网点
                openChoseParking(false);
                reportClick("选择还车车网点");
                break;
            case R.id.ll_UseBalance:
                toggleBalancePay();
                break;
            case R.id.solteRiaBillSign:
                // A tap on the agreement row first looks for unsigned contracts; if any remain,
                // the sign prompt opens and the check is not toggled here, otherwise
                // ensuranceChecked flips.
                boolean needRequest = false;
                if (confirmBean != null) {
                    // 筛选出需要签署的协议
                    ArrayList<String> needSignList = signContractManager.collectPendingContractIds(confirmBean.getContractList());
                    if (!StringUtils.isEmptyList(needSignList)) {
                        needRequest = true;
                        showSignTipDialog(needSignList);
                    }
                }
                if (!needRequest) {
                    ensuranceChecked = !ensuranceChecked;
                    refreshEnsuranceView();
                }
                break;
            case R.id.confirm_remark://备注
                openRemarks();
                reportClick("备注");
                break;
            case R.id.cp_click_view:
                // A flag of -1 is left unchanged; 0 becomes 1 and any other value becomes 0.
                // refresh runs in every case.
                int flag = confirmBean.getUseEnterpriseIsSelect();
                if (flag != -1) {
                    confirmBean.setUseEnterpriseIsSelect(flag == 0 ? 1 : 0);
                }
                refresh();
                break;
            case R.id.confirm_new_driver_guide:
                openDriverGuide();
                reportClick("查看驾驶指南");
                break;
            case R.id.confirm_new_instalment_desc:
            case R.id.confirm_new_instalment_desc2:
                // Both instalment texts open the URL from remarkInfo's hBFeeUrl.
                ViewUtil.openUrl(remarkInfo.gethBFeeUrl());
                break;
            case R.id.confirm_new_select_car_photo:
                openUploadCarImage();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 初始化弹窗助手
    public final void initDialogHelper() {
        // The listener maps controller outcomes onto this screen: confirm results open the
        // certification dialog, place-order messages become toasts, a failed order goes to
        // refreshDataForSolteRia with the passed string, and extra results open the traffic
        // violation dialog.
        dialogHelper = new OrderDialogController(this, 13, dialog_layer, false);
        dialogHelper.setOrderActionListener(new OrderDialogController.OrderActionListener() {

            @Override
            public void onOrderStateUpdated(int stateCode, int userVerifyStatus, OrderStateRespBean state, String orderConfig) {
            }

            @Override
            public void onSolteRiaConfirmed(int payResultType, int auditStatus, SolteRiaConfirmResult result, String message) {
                showCerticationDialog(payResultType, auditStatus, result, message);
            }

            @Override
            public void onPlaceOrderStateChanged(String value, boolean showFullScreen) {
                DialogUtil.ToastMessage(value);
            }

            @Override
            public void onOrderFailed(String orderId) {
                refreshDataForSolteRia(orderId);
            }

            @Override
            public void onExtraResult(String message, Object extra) {
                showBreakTrafficDialog(extra, message);
            }
        });
    }

    /**
     * Each top-level fee bean has a kind code and a recommendVal that the selection handlers
     * rewrite and that refresh and submitOrder read. The bean parts below start as empty instances
     * and are replaced on each onGetConfirmUseCarV2.
     */
    public List<CommonSolteRiaFeeBean> feeList = new ArrayList<>();
    public SolteRiaConfirmBean.FullRentEstBean fullRentEst = new SolteRiaConfirmBean.FullRentEstBean();
    public SolteRiaConfirmBean.MapCarInfoBean carInfo = new SolteRiaConfirmBean.MapCarInfoBean();
    public SolteRiaConfirmBean.SupplierBean supplier = new SolteRiaConfirmBean.SupplierBean();
    public SolteRiaConfirmBean.AppointInfoBean appointInfo = new SolteRiaConfirmBean.AppointInfoBean();
    public SolteRiaConfirmBean.RemarkInfoBean remarkInfo = new SolteRiaConfirmBean.RemarkInfoBean();

    /**
     * isNeedOpen true opens the date dialog with the bookable-time data; false only hands the data
     * to the existing dialog, the path taken by its onDateChanged.
     */
    @Override
    public void onGetAppointSolteRia(AppointRentBean solteRiaBean, boolean isNeedOpen) {
        if (isNeedOpen) {
            showDateDialog(solteRiaBean);
        } else {
            choseDateDialog.setRentBean(solteRiaBean);
        }
    }

    /**
     * 弹出选择时间弹窗
     */
    public final void selectUseCarTime() {
        // With no time notice, the bookable times are requested first and the dialog opens from
        // onGetAppointSolteRia. Otherwise, the dialog opens at once without rent info.
        boolean includeRentInfo = isTimeNoticeEmpty();
        // The dialog is built once and reused, and onGetAppointSolteRia relies on it existing
        // when isNeedOpen is false.
        if (choseDateDialog == null) {
            choseDateDialog = new ChoseDateDialog(this) {
                @Override
                public void onConfirm(String pickupTime, String returnTime) {
                    try {
                        // Zero-hour gaps for both the new pickup and the new return time against
                        // the current appointment mean the dates are unchanged, so the chosen
                        // coupon, activity and travel card are kept. For a continued rent only the
                        // end time is replaced. Any exception here is printed and refresh still
                        // runs.
                        int pickupDiff = DateUtil.getGapCountInHour(pickupTime, SolteRiaConfirmActivity.this.appointInfo.getStartTimeStampInMM());
                        int returnDiff = DateUtil.getGapCountInHour(returnTime, SolteRiaConfirmActivity.this.appointInfo.getEndTimeStampInMM());
                        boolean isDateUnchanged = (pickupDiff == 0 && returnDiff == 0);
                        if (!SolteRiaConfirmActivity.this.isContinueRent) {
                            SolteRiaConfirmActivity.this.appointInfo.setStartTimeStamp(Long.parseLong(TimeUtils.toMillisString(pickupTime)));
                        }
                        SolteRiaConfirmActivity.this.appointInfo.setEndTimeStamp(Long.parseLong(TimeUtils.toMillisString(returnTime)));
                        //日期变化时重置优惠券、活动和出行卡
                        if (!isDateUnchanged) {
                            // A changed date blanks the recommendVal of kinds "0004", "0005" and
                            // "0008", so the next refresh sends empty values for them instead of
                            // choices tied to the old dates.
                            CommonSolteRiaFeeBean coupons = SolteRiaFeeHelper.findFeeByKind("0004", SolteRiaConfirmActivity.this.feeList);
                            if (coupons != null) {
                                coupons.setRecommendVal("");
                            }
                            CommonSolteRiaFeeBean activity = SolteRiaFeeHelper.findFeeByKind("0005", SolteRiaConfirmActivity.this.feeList);
                            if (activity != null) {
                                activity.setRecommendVal("");
                            }
                            CommonSolteRiaFeeBean tripCard = SolteRiaFeeHelper.findFeeByKind("0008", SolteRiaConfirmActivity.this.feeList);
                            if (tripCard != null) {
                                tripCard.setRecommendVal("");
                            }
                        }
                        // Reports the hour span between the two chosen times together with the
                        // dialog's rent bean and the rent mode.
                        RentalEventReporter.getInstance().trackDailyDivision(DateUtil.getGapCountByHour(pickupTime, returnTime), SolteRiaConfirmActivity.this.choseDateDialog.getRentBean(), SolteRiaConfirmActivity.this.isContinueRent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SolteRiaConfirmActivity.this.refresh();
                }

                // Each date change inside the open dialog re-requests bookable times with
                // isNeedOpen false, so the answer updates this dialog instead of opening another.
                @Override
                public void onDateChanged(String pickupTime, String returnTime) {
                    SolteRiaConfirmActivity.this.requestAppointTime(pickupTime, returnTime, false);
                }
            };
        }
        if (includeRentInfo) {
            requestAppointTime(appointInfo.getStartTimeStampInMM(), appointInfo.getEndTimeStampInMM(), true);
        } else {
            showDateDialog(null);
        }
    }

    /**
     * 选择取车或还车网点
     */
    public final void openChoseParking(boolean isPickup) {
        // Both pickup and return screens get the current pickup parking as the reference bean;
        // parkingId is the pickup or return id depending on the side. choseParkType 65283 or 65284
        // is read back in onParkingSelected, and request code 1001 is matched in onActivityResult.
        Intent intent = new Intent(getContext(), ChoseParkingActivity.class);
        if (appointInfo != null) {
            intent.putExtra("getCarParkingBean", new NewParkingListBean(appointInfo.getRecentParkingId()));
            intent.putExtra("parkingId", isPickup ? appointInfo.getRecentParkingId() : appointInfo.getReturnParkingId());
        }
        intent.putExtra("choseParkType", isPickup ? 65283 : 65284);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("carTypeId", carTypeId);
        if (supplier != null) {
            intent.putExtra("companyId", supplier.getCompanyId());
        }
        startActivityForResult(intent, 1001);
        ReportEvents.reportPageView12007();
    }

    /**
     * 选择服务费
     */
    public final void showServiceFeeDialog(List<CommonSolteRiaFeeBean> fees) {
        // Built once and reused; its commit goes to selectServiceFee, where a null fee means no
        // service fee.
        if (serviceFeeDialog == null) {
            serviceFeeDialog = new ChoseServiceFeeDialog(this) {
                @Override
                public void onCommit(CommonSolteRiaFeeBean fee) {
                    SolteRiaConfirmActivity.this.selectServiceFee(fee);
                }
            };
        }
        // Only buyState "0" makes the choice optional; any other value passes false to the dialog.
        String buyState = carInfo.getBuyState();
        final boolean canChoose = buyState.equals("0");//是否能自由选择
        serviceFeeDialog.setOptional(canChoose);
        serviceFeeDialog.setFees(fees);
        serviceFeeDialog.show();
    }

    /**
     * 选择服务费后刷新
     **/
    public final void selectServiceFee(CommonSolteRiaFeeBean fee) {
        // For the "0006" fee, marks the chosen child node with defaultFlag 1 and all others 0
        // using equals, and stores the chosen recommendVal; a null fee clears every flag and
        // stores "-1". E.g. nodes A, B, C with B chosen give flags 0, 1, 0 and B's value.
        String recommendVal;
        //服务费用
        CommonSolteRiaFeeBean serviceFees = SolteRiaFeeHelper.findFeeByKind("0006", feeList);
        if (fee == null) recommendVal = "-1";
        else recommendVal = fee.getRecommendVal();
        List<CommonSolteRiaFeeBean> nodes = serviceFees.getNode();
        for (CommonSolteRiaFeeBean node : nodes) {
            node.setDefaultFlag(fee != null && fee.equals(node) ? 1 : 0);
        }
        serviceFees.setRecommendVal(recommendVal);
        refresh();
    }


    /**
     * 选择增值服务
     */
    public final void showExtraServiceFeeDialog(List<CommonSolteRiaFeeBean> fees) {
        // Built once and reused; its detail link opens the parking fee page.
        if (extraServiceFeeDialog == null) {
            extraServiceFeeDialog = new ChoseExtraServiceFeeDialog(this) {

                @Override
                public void onDetailClick() {
                    SolteRiaConfirmActivity.this.openParkingFee();
                }

                @Override
                public void onConfirm(List<CommonSolteRiaFeeBean> newFees) {
                    // Rebuilds the "0003" fee from the dialog result: walking its nodes in order,
                    // each node whose kind appears in newFees gets flag 1 and its value appended
                    // comma-separated, the rest get 0. E.g. nodes A, B, C with A ("x") and C ("z")
                    // picked give "x,z"; nothing picked gives "-1".
                    CommonSolteRiaFeeBean parkingFees = SolteRiaFeeHelper.findFeeByKind("0003", SolteRiaConfirmActivity.this.feeList);
                    List<CommonSolteRiaFeeBean> parkingNodes = parkingFees.getNode();
                    StringBuilder recommendSb = new StringBuilder();
                    for (CommonSolteRiaFeeBean parkingNode : parkingNodes) {
                        CommonSolteRiaFeeBean parkingItem = SolteRiaFeeHelper.findFeeByKind(parkingNode.getKind(), newFees);
                        if (parkingItem != null) {
                            if (!recommendSb.toString().isEmpty()) {
                                recommendSb.append(",");
                            }
                            recommendSb.append(parkingItem.getRecommendVal());
                        }
                        parkingNode.setDefaultFlag(parkingItem == null ? 0 : 1);
                    }
                    String recommendVal = recommendSb.toString();
                    parkingFees.setRecommendVal(StringUtil.isEmpty(recommendVal) ? "-1" : recommendVal);
                    SolteRiaConfirmActivity.this.refresh();
                }
            };
        }
        extraServiceFeeDialog.setFees(fees);
        extraServiceFeeDialog.show();
    }

    /**
     * 提交订单，拼参数
     */
    public final void submitOrder() {

        // A continued rent needs an uploaded car image first; without one only a toast is shown
        // and nothing is assembled.
        if (isContinueRent && StringUtil.isEmpty(carImageUrl)) {
            showToast(getString(R.string.please_uploade_car_img));
            return;
        }
        // Collects the order fields: parking ids and start and end in seconds from appointInfo,
        // rentAmount from fullRentEst's actual total, car type and company from the loaded beans,
        // and the invite code and orderId only when non-empty.
        MyHashMap params = new MyHashMap();
        params.put("selectCityCode", cityCode);
        if (appointInfo != null) {
            params.put("takeParkingId", appointInfo.getRecentParkingId());
            params.put("returnParkingId", appointInfo.getReturnParkingId());
            params.put("startTime", TimeUtils.toSecondsString(appointInfo.getStartTimeStamp()));
            params.put("endTime", TimeUtils.toSecondsString(appointInfo.getEndTimeStamp()));
        }
        params.put("rentAmount", fullRentEst.getActualTotal());
        params.put("images", carImageUrl);
        params.put("carTypeId", carInfo.getCarTypeId());
        params.put("carCompanyId", supplier.getCompanyId());
        if (!StringUtil.isEmpty(inviteCode)) {
            params.put("inviteCode", inviteCode);
        }

        if (!StringUtil.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }
        params.put("useBalanceType", useBalanceType);
        // The fee flag map carries the recommendVal of each of the kinds "0003", "0004", "0005",
        // "0006" and "0008" present in feeList, keyed by the bean's own kind; kinds that are
        // absent are left out.
        MyHashMap feeFlagMap = new MyHashMap();
        //保险
        CommonSolteRiaFeeBean insurance = SolteRiaFeeHelper.findFeeByKind("0003", feeList);
        //优惠券
        CommonSolteRiaFeeBean coupons = SolteRiaFeeHelper.findFeeByKind("0004", feeList);
        //礼包活动
        CommonSolteRiaFeeBean activity = SolteRiaFeeHelper.findFeeByKind("0005", feeList);
        //服务费用
        CommonSolteRiaFeeBean serviceFees = SolteRiaFeeHelper.findFeeByKind("0006", feeList);
        //选择出行卡
        CommonSolteRiaFeeBean tripCard = SolteRiaFeeHelper.findFeeByKind("0008", feeList);
        if (insurance != null) {
            feeFlagMap.put(insurance.getKind(), insurance.getRecommendVal());
        }
        if (coupons != null) {
            feeFlagMap.put(coupons.getKind(), coupons.getRecommendVal());
        }
        if (activity != null) {
            feeFlagMap.put(activity.getKind(), activity.getRecommendVal());
        }
        if (serviceFees != null) {
            feeFlagMap.put(serviceFees.getKind(), serviceFees.getRecommendVal());
        }
        if (tripCard != null) {
            feeFlagMap.put(tripCard.getKind(), tripCard.getRecommendVal());
        }
        params.put("feeFlagMap", feeFlagMap);
        // The remark goes only with a new booking, the signed contracts always, and useEnterprise
        // only when the flag is not -1.
        if (!isContinueRent) {
            params.put("orderRemark", orderRemark);
        }
        params.put("signMap", signContractManager.getSignedContracts());
        int selectFlag = confirmBean.getUseEnterpriseIsSelect();
        if (selectFlag != -1) {
            params.put("useEnterprise", selectFlag);
        }
    }


    /**
     * 显示提醒弹窗
     */
    public final void showReserveDialog() {
        // A continued rent goes straight to submitOrder; a new booking must first confirm a
        // non-cancelable prompt, whose cancel button only closes it.
        if (isContinueRent) {
            submitOrder();
        } else {
            new DarkDialog.Builder(SolteRiaConfirmActivity.this)
                    .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                    .setPositiveText(ResourceUtils.getString(R.string.ok))
                    .setShowNegative(true)
                    .setNegativeText(ResourceUtils.getString(R.string.cancel))
                    .setCancelable(false)
                    .setContent(ResourceUtils.getString(R.string.whole_rent_reserve_content_info))
                    .setPositiveListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            //点击确定后提交订单
                            submitOrder();
                            dialog.dismiss();
                        }
                    })
                    .setNegativeListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            //点击取消
                            dialog.dismiss();
                        }
                    })
                    .build()
                    .show();
        }
    }

    /**
     * 打开页面，返回成功后刷新数据
     */
    public final void openOrderPage() {
        // Only a continued rent passes a page name; 3 and 22 are forwarded as given. The screen is
        // refreshed only when the pay flow returns RESULT_OK.
        String pageName = isContinueRent ? "整租续租下单页" : null;
        PayHelper.launchPayWithParams(this, orderId, null, 3, 22, pageName, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                    refresh();
                }
            }
        });
    }

    /**
     * 弹出用车押金
     */
    public final void showMarginDialog() {
        // The label is passed only for a continued rent and is null otherwise; the helper is given
        // orderId and dialog_layer for the deposit dialog.
        String feeUrl = null;
        if (isContinueRent) {
            feeUrl = "整租-续租下单页";
        }
        showPriceHelper1().loadMargin(orderId, 3, dialog_layer, feeUrl);
    }

    /**
     * Opens the daily price calendar for the loaded car, company and city over the current
     * appointment range, with the last two arguments left empty.
     */
    public final void showDailyPrice() {
        showPriceHelper1().loadPriceCalendar(carInfo.getCarTypeId(), supplier.getCompanyId(),
                cityCode, appointInfo.getStartTimeStampInMM(), appointInfo.getEndTimeStampInMM(), "",
                "");
    }


    /**
     * 显示推荐码
     */
    @Override
    public void reShowCommend() {
        showRecommendCodeDialog();
    }

    /**
     * 显示推荐码
     */
    public final void showRecommendCodeDialog() {
        // Created once; its confirm stores the code in inviteCode, which refresh and submitOrder
        // read later. Showing is skipped when the activity is detached or the dialog is already
        // up, so repeated calls do not stack dialogs.
        if (mRecommendCodeDialog == null) {
            mRecommendCodeDialog = new RecommendCodeDialog(this, new RecommendCodeDialog.OnConfirmListener() {

                @Override
                public void onConfirm(int type, String code) {
                    inviteCode = code;
                }
            });
        }
        if (isAttached()) {
            if (mRecommendCodeDialog != null && !mRecommendCodeDialog.isShowing()) {
                mRecommendCodeDialog.show();
            }
        }
    }

    /**
     * 获取可预约时间
     */
    public final void requestAppointTime(String pickupTime, String returnTime, boolean isNeedOpen) {
        // Asks the presenter for bookable times with the loaded car, company and city; isNeedOpen
        // travels along and decides the handling in onGetAppointSolteRia.
        presenter.submitRentOrder(orderId, carInfo.getCarTypeId(), supplier.getCompanyId(),
                cityCode, pickupTime, returnTime, isNeedOpen);
    }

    /**
     * 弹出选择时间弹窗
     */
    public final void showDateDialog(AppointRentBean solteRiaBean) {
        // The time notes get the current appointment range only when there is no time notice,
        // otherwise empty strings. Limits come from appointInfo (take timestamp and day) and
        // fullRentEst (bottom and top day counts). choseDateDialog must already exist; every path
        // here runs after selectUseCarTime has built it.
        boolean isHowLongNeedShow = isTimeNoticeEmpty();
        String timeNote1 = isHowLongNeedShow ? appointInfo.getStartTimeStampInMM() : "";
        String timeNote2 = isHowLongNeedShow ? appointInfo.getEndTimeStampInMM() : "";
        long pickTime = appointInfo.getTakeTimeStamp();
        int takeFloor = appointInfo.getDay();
        int roof = fullRentEst.getTopDayCount();
        int floor = fullRentEst.getBottomDayCount();
        choseDateDialog.setParams(pickTime, takeFloor, floor, roof, timeNote1, timeNote2, appointInfo.getStartTimeStampInMM(),
                appointInfo.getEndTimeStampInMM(), isContinueRent);
        choseDateDialog.setRentBean(solteRiaBean);
        choseDateDialog.show();
    }

    /**
     * 是否没有时间提示
     */
    public final boolean isTimeNoticeEmpty() {
        // A null or empty timeNotice counts as empty. This decides whether the date dialog waits
        // for bookable times and whether the notice dialog appears after loading.
        return StringUtils.isEmptyString(fullRentEst.getTimeNotice());
    }

    /**
     * 取车时间不在可预约时间内直接提示，不能再次选择
     */
    public final void showTimeNoticeDialog() {
        // Each digit of the notice gets its own color span while other characters are copied as
        // they are; e.g. in "3 days" only the 3 is colored. Change date reopens the time picker;
        // cancel restores lastParkingId as the pickup parking and refreshes, or just closes when
        // none was saved.
        String desc = fullRentEst.getTimeNotice();
        if (StringUtils.isEmptyString(desc)) {
            return;
        }
        SpannableStringBuilder spannableDesc = new SpannableStringBuilder();
        for (int i = 0; i < desc.length(); i++) {
            char c = desc.charAt(i);
            if (Character.isDigit(c)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(String.valueOf(c));
                ssb.setSpan(new ForegroundColorSpan(AndroidUtils.getColor(R.color.n14DB4D)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableDesc.append(ssb);
            } else {
                spannableDesc.append(c);
            }
        }
        DarkDialog.Builder builder = new DarkDialog.Builder(SolteRiaConfirmActivity.this);
        builder.setPositiveText("更改日期").setNegativeText("取消更改").setContent(spannableDesc).setShowNegative(true).setDialogLayer(dialog_layer).setTitle("温馨提示").setPositiveListener(new DarkDialog.ButtonClickListener() {
            @Override
            public void onClick(DarkDialog dialog) {
                selectUseCarTime();
                dialog.dismiss();
            }
        }).setNegativeListener(new DarkDialog.ButtonClickListener() {
            @Override
            public void onClick(DarkDialog dialog) {
                if (!StringUtils.isEmptyString(lastParkingId)) {
                    if (appointInfo == null) {
                        appointInfo = new SolteRiaConfirmBean.AppointInfoBean();
                    }
                    appointInfo.setRecentParkingId(lastParkingId);
                    refresh();
                }
                dialog.dismiss();
            }
        }).build().show();
    }

    // 查看驾驶指南
    public final void openDriverGuide() {
        // Does nothing when remarkInfo is null or its manual URL is empty.
        if (remarkInfo != null) {
            String url = remarkInfo.getOperationManualUrl();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens the upload page only while no image URL is stored; request code 111 pairs with result
     * 112 in onActivityResult.
     */
    public final void openUploadCarImage() {
        if (TextUtils.isEmpty(carImageUrl)) {
            Intent intent = new Intent(this, SolteRiaUploadImgActivity.class);
            intent.putExtra("orderId", orderId);
            ViewUtil.startActivityWithTipForResult(this, intent, ViewUtil.TipModel.RE_TENT, 111, null);
        }
    }

    /**
     * 备注
     */
    public final void openRemarks() {
        // Extras use key "2" for the current remark and "1" for the selectable keys. Request
        // 0x0000FF01 equals 65281, the code checked in onActivityResult, where key "2" carries the
        // new remark back.
        Intent intent = new Intent(this, RemarksActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("2", orderRemark);
        if (confirmBean != null) {
            bundle.putStringArrayList("1", (ArrayList<String>) confirmBean.getRemarkKeys());
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, 0x0000FF01);
    }

    /**
     * 未签约提示
     */
    public final void showSignTipDialog(ArrayList<String> ids) {
        // The tip text includes the number of pending contracts. Going to sign clears the
        // agreement before opening the signing URL, so the buttons stay disabled until
        // onContractsReceived finds nothing pending.
        if (StringUtils.isEmptyList(ids)) {
            return;
        }
        String tip = ResourceUtils.getString(R.string.sign_tip, ids.size());
        DarkDialog.Builder builder = new DarkDialog.Builder(SolteRiaConfirmActivity.this);
        builder.setTitle(ResourceUtils.getString(R.string.dialog_tips))
                .setPositiveText(ResourceUtils.getString(R.string.to_sign))
                .setNegativeText(ResourceUtils.getString(R.string.cancel))
                .setContent(tip)
                .setShowNegative(true)
                .setPositiveListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        //点击确定后执行的方法
                        ensuranceChecked = false;
                        refreshEnsuranceView();
                        ViewUtil.openUrl(signContractManager.requestSignContracts(ids, orderId));
                        dialog.dismiss();
                    }
                })
                .setNegativeListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        //点击取消
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }


    /**
     * 余额支付选择事件
     */
    public final void toggleBalancePay() {
        // Turns "1" into "0" and any other value into "1", redraws the check and then refreshes
        // the quote.
        if (useBalanceType.equals("1")) {
            //选中改为不选中
            useBalanceType = "0";
            refreshBalanceView();
        } else {
            //没选中改为选中
            useBalanceType = "1";
            refreshBalanceView();
        }
        refresh();
    }

    /**
     * 余额支付选中刷新
     */
    public final void refreshBalanceView() {
        // The check image and its label are both selected exactly when useBalanceType is "1".
        boolean selected = useBalanceType.equals("1");
        viewHolder.setSelect(R.id.img_ArgeeBalancePay, selected);
        viewHolder.setSelect(R.id.tv_balance_pay, selected);
    }

    /**
     * 保障选中刷新
     */
    public final void refreshEnsuranceView() {
        // The submit buttons are enabled or disabled only here, and both follow ensuranceChecked;
        // the check image swaps between the selected and unselected drawables.
        viewHolder.setBackgroundRes(R.id.imgArgee, ensuranceChecked ? R.drawable.icon_selected_ensurence : R.drawable.icon_unselect_ensurence);
        viewHolder.setEnable(R.id.tv_SolteRia, ensuranceChecked);
        viewHolder.setEnable(R.id.tv_SolteRia2, ensuranceChecked);
    }


    /**
     * 数据刷新
     */
    public final void refresh() {
        // Rebuilds the quote parameters from current state: car and company from the loaded beans,
        // start and end in seconds and both parking ids from appointInfo, the balance flag, the
        // invite code as inviter, and orderId when non-empty.
        MyHashMap params = MyHashMap.build();
        if (carInfo != null) {
            params.put("carTypeId", carInfo.getCarTypeId());
        }
        params.put("selectCityCode", cityCode);
        if (supplier != null) {
            params.put("carCompanyId", supplier.getCompanyId());
        }
        if (appointInfo != null) {
            params.put("startTime", TimeUtils.toSecondsString(appointInfo.getStartTimeStamp()));
            params.put("endTime", TimeUtils.toSecondsString(appointInfo.getEndTimeStamp()));
        }
        // changeType is added once and then reset, so a later refresh without a new selection
        // leaves it out.
        if (changeType != -1) {
            params.put("changeType", changeType);
            changeType = -1;
        }
        if (!StringUtil.isEmpty(inviteCode)) {
            params.put("inviter", inviteCode);
        }
        if (appointInfo != null) {
            params.put("takeParkingId", appointInfo.getRecentParkingId());
            params.put("returnParkingId", appointInfo.getReturnParkingId());
        }
        params.put("useBalanceType", useBalanceType);
        // Built the same way as in submitOrder, from the same five fee kinds.
        MyHashMap feeFlagMap = new MyHashMap();
        CommonSolteRiaFeeBean insurance = SolteRiaFeeHelper.findFeeByKind("0003", feeList);
        CommonSolteRiaFeeBean coupons = SolteRiaFeeHelper.findFeeByKind("0004", feeList);
        CommonSolteRiaFeeBean activity = SolteRiaFeeHelper.findFeeByKind("0005", feeList);
        CommonSolteRiaFeeBean serviceFees = SolteRiaFeeHelper.findFeeByKind("0006", feeList);
        CommonSolteRiaFeeBean tripCard = SolteRiaFeeHelper.findFeeByKind("0008", feeList);
        if (insurance != null) {
            feeFlagMap.put(insurance.getKind(), insurance.getRecommendVal());
        }
        if (coupons != null) {
            feeFlagMap.put(coupons.getKind(), coupons.getRecommendVal());
        }
        if (activity != null) {
            feeFlagMap.put(activity.getKind(), activity.getRecommendVal());
        }
        if (serviceFees != null) {
            feeFlagMap.put(serviceFees.getKind(), serviceFees.getRecommendVal());
        }
        if (tripCard != null) {
            feeFlagMap.put(tripCard.getKind(), tripCard.getRecommendVal());
        }
        if (!StringUtil.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }
        params.put("feeFlagMap", feeFlagMap);

        if (confirmBean != null) {
            int selectFlag = confirmBean.getUseEnterpriseIsSelect();
            if (selectFlag != -1) {
                params.put("useEnterprise", selectFlag);
            }
        }


    }

    /**
     * 加载广告图
     */
    public final void loadBanner() {
        // Requests banner data at most once per activity and only after a car type is known; the
        // first argument "5-02" is passed as given.
        if (!bannerRequested && !TextUtils.isEmpty(carTypeId)) {
            bannerRequested = true;
            ApiRequests.fetchSolteRiaBanner("5-02", cityCode, carTypeId, new MyApiCallback<SolteRiaBannerBean>() {
                @Override
                public void onSuccess(SolteRiaBannerBean data) {
                    // The adapter receives the list even when empty, but the banner is only made
                    // visible for a non-empty list; hiding an empty banner is left to the delayed
                    // check in initView.
                    List<SolteRiaBannerBean.ListBean> list = data.getList();
                    if (bannerAdapter != null) {
                        if (!StringUtils.isEmptyList(list)) {
                            showBanner(true);
                        }
                        bannerAdapter.setDatas(list);
                    }
                }
            });
        }
    }

    public boolean bannerRequested = false;

    /**
     * 显示广告图
     */
    public final void showBanner(boolean showBanner) {
        // A continued rent keeps the banner hidden whatever is asked.
        if (!isContinueRent) {
            ViewUtil.setVisibility(banner, showBanner);
        } else {
            ViewUtil.setVisibility(banner, false);
        }

    }

    /**
     * Blanks the coupon ("0004") recommendVal, as a date change does, and refreshes the quote.
     */
    @Override
    public void refreshDataForCoupon(@Nullable String code) {
        SolteRiaFeeHelper.findFeeByKind("0004", feeList).setRecommendVal("");
        refresh();
    }

    /**
     * Shows the message as a toast when present, then clears the selections via resetData.
     */
    @Override
    public void refreshDataForSolteRia(String message) {
        if (!TextUtils.isEmpty(message)) {
            DialogUtil.ToastMessage(message);
        }
        resetData();
    }

    @Override
    public void cancelSolteRiaOrder() {
        finish();
    }

    /**
     * Stores the bean that the title bar's service icon later passes to CustomerServiceHelper; the
     * icon's visibility comes from the ability status for "GF033".
     */
    @Override
    public void showCustomer(CustomerListBean bean) {
        baseUiHelper.setRightImageVisibility(CustomerServiceHelper.getAbilityStatus("GF033", mCustomerBean));
        mCustomerBean = bean;
    }

    /**
     * Picks one of three texts: status 1 wins over everything, then position 3, then the default
     * case; e.g. status 1 with position 3 shows the resubmit text. The confirm button opens
     * CertificationActivityNew with request 101, passing position, pickup parking and car type.
     */
    @Override
    public void showCerticationDialog(int position, int status, SolteRiaConfirmResult object, @Nullable String message) {
        CharSequence content = message;
        String title = "";
        String cancelStr = "暂不";
        String okStr = "";
        if (status == 1) {//证件审核未通过
            okStr = "重新提交";
            cancelStr = "我知道了";
            title = "证件审核未通过";
        } else if (position == 3) {//未交押金
            // The deposit text embeds the count read from AppPrefs.getRemitDepositNum.
            content = "缴纳履约保证金·即可下单用车！芝麻信用" + AppPrefs.getRemitDepositNum() + "分享免基础车型保证金哦！";
            title = "用车就差一步";
            okStr = "履约保证金";
        } else {//未实名认证
            // Html.fromHtml renders the two sentences in their two font colors.
            content = Html.fromHtml("<body>\n\n<font color='#9A000000'>" + "需上传身份证+驾驶证完成用车资格认证" + "</font>\n\n<font color='#02D644'>" + "秒审核·不等待！" + "</font>\n\n\n</body>");
            title = "需先完成认证·即可用车";
            okStr = "去认证";
        }

        DarkDialog.Builder builder = new DarkDialog.Builder(this);
        builder.setPositiveText(okStr)
                .setNegativeText(cancelStr)
                .setShowNegative(true)
                .setTitle(title)
                .setContent(content)
                .setPositiveListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        //点击确定后执行的方法
                        dialog.dismiss();
                        Intent intent = new Intent(SolteRiaConfirmActivity.this, CertificationActivityNew.class);
                        intent.putExtra("position", position);
                        intent.putExtra("frompageid", "002");
                        intent.putExtra("parkingid", appointInfo.getRecentParkingId());
                        intent.putExtra("carTypeId", carInfo.getCarTypeId());
                        intent.putExtra("needjisu", "03");
                        startActivityForResult(intent, 101);
                    }
                })
                .setNegativeListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        //点击取消
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * The money string becomes the dialog text. Continuing calls getUpgradeStatus on the io
     * scheduler and, back on the main thread, runs submitOrder on success or toasts the message on
     * failure; the three-argument failure forwards to the two-argument one. Giving up reports the
     * cancel event.
     */
    @Override
    public void showDepositDialog(String money) {
        String okStr = getResources().getString(R.string.continue_use);
        String cancelStr = getResources().getString(R.string.drop_use);
        String content = money;
        DarkDialog.Builder builder = new DarkDialog.Builder(this);
        builder.setPositiveText(okStr)
                .setShowNegative(true)
                .setNegativeText(cancelStr)
                .setCancelable(false)
                .setContent(content)
                .setDialogLayer(dialog_layer)
                .setPositiveListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        //点击确定后执行的方法
                        dialog.dismiss();
                        OrderApi.getUpgradeStatus("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SubscriberCallBack<>(new ApiCallback<Object>() {
                            @Override
                            public void onFailure(int code, String msg, Object http) {
                                onFailure(code, msg);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onSuccess(Object data) {
                                submitOrder();
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                DialogUtil.ToastMessage(msg);
                            }
                        }));
                    }
                })
                .setNegativeListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        //点击取消
                        dialog.dismiss();
                        ReportEvents.reportReserveDepositDialogCancel();
                    }
                })
                .build()
                .show();
    }

    /**
     * The extra object is cast to SolteRiaConfirmResult. When its calmetecIsOpen is "1", the text
     * comes from resources and paying opens PaymentViolationAmountActivity; otherwise the message
     * stays and paying opens TrafficViolationActivity. The state is copied to a final local so the
     * listener can read it.
     */
    @Override
    public void showBreakTrafficDialog(Object object, String message) {
        String content = message;
        String okStr = getResources().getString(R.string.go_to_pay1);
        String cancelStr = getResources().getString(R.string.cancel);
        SolteRiaConfirmResult breakTrafficEntity = (SolteRiaConfirmResult) object;
        String openState = "";
        if (breakTrafficEntity != null) {
            openState = breakTrafficEntity.getCalmetecIsOpen();
            if (TextUtils.equals(openState, "1")) {
                content = ResourceUtils.getString(R.string.handling_violations_content);
            }
        }
        final String state = openState;
        DarkDialog.Builder builder = new DarkDialog.Builder(this);
        builder.setPositiveText(okStr)
                .setShowNegative(true)
                .setNegativeText(cancelStr)
                .setCancelable(false)
                .setContent(content)
                .setDialogLayer(dialog_layer)
                .setPositiveListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        //点击确定后执行的方法
                        if (TextUtils.equals(state, "1")) {
                            Intent intent = new Intent(SolteRiaConfirmActivity.this, PaymentViolationAmountActivity.class);
                            intent.putExtra("from", "SolteRiaConfirmActivity");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(SolteRiaConfirmActivity.this, TrafficViolationActivity.class);
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        //点击取消
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * Each branch needs both request and result code to match and returns after handling; a pair
     * that matches none of them has no effect.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                onParkingSelected(data);
            }
            return;
        }
        // The activity and coupon screens answer with their own request codes, 108 and 105, as
        // result codes.
        if (requestCode == 108 && resultCode == 108) {
            if (data != null) {
                String activity = data.getStringExtra("activity");
                String activityVersionId = data.getStringExtra("activityVersionId");
                onActivitySelected(activity, activityVersionId);
            }
            return;
        }
        if (requestCode == 105 && resultCode == 105) {
            if (data != null) {
                String coupon = data.getStringExtra("coupons");
                String defaultCoupon = data.getStringExtra("defaultUserCouponId");
                onCouponSelected(coupon, defaultCoupon);
            }
            return;
        }
        // Results of the payment dialog started with 10011: 10011 opens the waiting page and
        // closes this one, 10012 reloads the customer list, 10013 closes.
        if (requestCode == 10011 && resultCode == 10011) {
            Intent intent = new Intent(this, WaitAcceptActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("from_whole_rent_confirm", true);
            startActivity(intent);
            finish();
            return;
        }
        if (requestCode == 10011 && resultCode == 10012) {
            presenter.loadCustomerList(orderId);
            return;
        }
        if (requestCode == 10011 && resultCode == 10013) {
            finish();
            return;
        }
        if (requestCode == 111 && resultCode == 112) {
            if (null != data && data.hasExtra("car_img_url")) {
                carImageUrl = data.getStringExtra("car_img_url");
                // 4 is View.INVISIBLE, which hides the photo icon but keeps its space, and the tip
                // switches to the uploaded text.
                viewHolder.setVisible(R.id.confirm_new_select_photo_img, 4);
                viewHolder.setText(R.id.confirm_new_select_photo_tip, getString(R.string.had_upload));
            }
            return;
        }
        if (requestCode == 65281 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("2")) {
                orderRemark = data.getStringExtra("2");
                updateViews();
            }
            return;
        }

        // Travel card result; the id may be empty, which onTravelCardSelected treats as no card.
        if (requestCode == 65285 && resultCode == SelectTravelCardNewActivity.RESULT_CODE) {
            if (data != null) {
                String tripCardId = data.getStringExtra(Constants.CARD_ID_TRAVEL);
                onTravelCardSelected(tripCardId);
            }
        }
    }

    /**
     * 出行卡修改
     */
    public final void onTravelCardSelected(String cardId) {
        //选择出行卡
        CommonSolteRiaFeeBean tripCard = SolteRiaFeeHelper.findFeeByKind("0008", feeList);
        // Nothing happens without a "0008" fee. An empty card id maps to "-1" and a card id to
        // itself; changeType 3 and refresh follow only when that value differs from the stored
        // one, e.g. stored "-1" and an empty id change nothing.
        if (tripCard == null) {
            return;
        }
        String tripCardVal = tripCard.getRecommendVal();
        if (StringUtil.isEmpty(cardId)) {
            if (!tripCardVal.equals("-1")) {
                changeType = 3;
                tripCard.setRecommendVal("-1");
                refresh();
            }
        } else {
            if (!tripCardVal.equals(cardId)) {
                changeType = 3;
                tripCard.setRecommendVal(cardId);
                refresh();
            }
        }

    }

    /**
     * 通过选择活动界面返回的活动类型和活动ID，更新整租确认界面UI
     */
    public final void onActivitySelected(@NotNull String activity, @NotNull String activityVersionId) {
        //礼包活动
        CommonSolteRiaFeeBean rentActivity = SolteRiaFeeHelper.findFeeByKind("0005", feeList);
        // recommendVal holds "activity,version", e.g. "A1,V2" splits to A1 and V2. An empty id on
        // either side stores "-1" unless it is already "-1". Otherwise the same pair returns at
        // once, and a new pair is stored comma-joined with changeType 1 and refresh.
        String rentActivityVal = rentActivity.getRecommendVal();//后台返回的
        List<String> rentActivityVals = StringUtils.splitToList(rentActivityVal, ",");
        if (StringUtil.isEmpty(activity) || StringUtil.isEmpty(activityVersionId)) {
            if (!rentActivityVal.equals("-1")) {
                changeType = 1;
                rentActivity.setRecommendVal("-1");
                refresh();
            }
        } else {
            if (rentActivityVals.size() >= 2) {
                if (activity.equals(rentActivityVals.get(0)) && activityVersionId.equals(rentActivityVals.get(1))) {
                    return;
                }
            }
            changeType = 1;
            rentActivity.setRecommendVal(activity + "," + activityVersionId);
            refresh();
        }
    }

    /**
     * 修改优惠券
     */
    public final void onCouponSelected(String coupons, String defaultCoupon) {
        //优惠券
        CommonSolteRiaFeeBean couponFee = SolteRiaFeeHelper.findFeeByKind("0004", feeList);
        // Only defaultCoupon is compared and stored; coupons matters only for deciding whether
        // both are empty. Both empty stores "-1" unless it is already "-1"; otherwise a differing
        // defaultCoupon is stored with changeType 2 and refresh.
        String couponVal = couponFee.getRecommendVal();//后台返回的
        //选择优惠券和不选优惠券
        if (StringUtil.isEmpty(coupons) && StringUtil.isEmpty(defaultCoupon)) {
            if (!couponVal.equals("-1")) {
                changeType = 2;
                couponFee.setRecommendVal("-1");
                refresh();
            }
        } else {
            if (!couponVal.equals(defaultCoupon)) {
                changeType = 2;
                couponFee.setRecommendVal(defaultCoupon);
                refresh();
            }
        }

    }

    /**
     * 自己选择网点后
     */
    public final void onParkingSelected(@NotNull Intent data) {
        // The parking type defaults to 65283, the pickup value, when the extra is missing; any
        // other value updates the return parking. A null bean leaves everything unchanged and
        // skips refresh.
        NewParkingListBean bean = data.getParcelableExtra("parkingBean");
        int flag = data.getIntExtra("choseParkType", 65283);
        boolean isGetPark = flag == 65283;
        if (bean != null) {
            if (appointInfo == null) {
                appointInfo = new SolteRiaConfirmBean.AppointInfoBean();
            }
            String recentParkingId = bean.getParkingId();
            if (isGetPark) {
                appointInfo.setRecentParkingId(recentParkingId);
            } else {
                appointInfo.setReturnParkingId(recentParkingId);
            }
            refresh();
        }
    }

    /**
     * Unregisters the receiver from the same application-level manager that registerUpdateReceiver
     * used.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(updateReceiver);
        }
    }

    /**
     * 整租确认订单状态返回
     */
    @Override
    public void onConfirmWholeV2(WholeConfirmBean confirm) {
        // A continued rent goes to the bill page with the order id and the continuation id and
        // closes this screen; a null result only returns.
        if (isContinueRent) {
            if (confirm != null) {
                Intent intent = new Intent(this, SolteRiaBillNewActivity.class);
                intent.putExtra("orderId", confirm.getWholeOrderId());
                intent.putExtra("continue_rent_id", confirm.getRerentId());//续租id
                intent.putExtra(Constants.WHOLE_RENT_CONTINUE, true);
                startActivity(intent);
                finish();
            }
            return;
        }
        // For a new booking: state "00" adopts the returned order id and opens payment; "11" or
        // "01" open the waiting page and close; any other non-empty state does nothing; an empty
        // state toasts an error and closes.
        String state = confirm.getWholestate();
        if (!TextUtils.isEmpty(state) && "00".equals(state)) {
            //覆盖orderId，弹出支付框
            orderId = confirm.getWholeOrderId();
            showPaySelectDialog(confirm.getPayAmount(), orderId);
            return;
        }
        if (!TextUtils.isEmpty(state)) {
            if ("11".equals(state) || "01".equals(state)) {
                Intent intent = new Intent(this, WaitAcceptActivity.class);
                intent.putExtra("orderId", confirm.getWholeOrderId());
                intent.putExtra("from_whole_rent_confirm", true);
                startActivity(intent);
                finish();
            }
        } else {//错误
            DialogUtil.ToastMessage(ResourceUtils.getString(R.string.order_state_error_text));
            finish();
        }
    }

    /**
     * A null bean keeps the previous confirmBean, so the parts below are read again from it.
     * feeList is refilled in place, and the adapter is notified only when the new list has
     * entries.
     */
    @Override
    public void onGetConfirmUseCarV2(SolteRiaConfirmBean confirmBean, boolean netWorkBlock) {

        if (confirmBean != null) {
            this.confirmBean = confirmBean;
        }
        fullRentEst = this.confirmBean.getFullRentEst();
        carInfo = this.confirmBean.getMapCarInfo();
        supplier = this.confirmBean.getSupplier();
        appointInfo = this.confirmBean.getAppointInfo();
        remarkInfo = this.confirmBean.getRemarkInfo();
        feeList.clear();
        List<CommonSolteRiaFeeBean> commonSolteRiaFees = this.confirmBean.getSolteRiaVoList();
        if (!StringUtils.isEmptyList(commonSolteRiaFees)) {
            feeList.addAll(commonSolteRiaFees);
            feeAdapter.notifyDataSetChanged();
        }
        updateViews();
        // With a time notice, the notice dialog opens and lastParkingId keeps its old value;
        // without one, the current pickup parking is remembered for that dialog's cancel button.
        if (!isTimeNoticeEmpty()) {
            showTimeNoticeDialog();
        } else {
            lastParkingId = appointInfo.getRecentParkingId();
        }
    }

    /**
     * 获取组合后的时间
     *
     * @param longTime 日期的时间戳
     * @param hhmmTime 提供时分的时间戳
     * @return 返回最后的时间
     */
    public final String combineTime(String longTime, String hhmmTime) {
        // Returns longTime unchanged when either value is empty. Otherwise it keeps the date and
        // seconds of longTime and takes the hour and minute of hhmmTime in the default time zone;
        // e.g. 00:00:00 on one day and 14:30 on another give 14:30:00 on the first day, returned
        // as millis.
        if (StringUtils.isEmptyString(longTime) || StringUtils.isEmptyString(hhmmTime)) {
            return longTime;
        }
        Date longDate = new Date(Long.parseLong(longTime));
        Date hhmmDate = new Date(Long.parseLong(hhmmTime));
        longDate.setHours(hhmmDate.getHours());
        longDate.setMinutes(hhmmDate.getMinutes());
        return String.valueOf(longDate.getTime());
    }

    /**
     * Redraws the whole screen from the loaded beans and the current selections; it runs after
     * each confirm load and after a remark comes back.
     */
    public final void updateViews() {
        baseUiHelper.setTitleBarVisible(true);
        viewHolder.setVisible(R.id.confirm_new_tip_card, false);
        List<RemindList> mRemindList = Constants.mRemindList;
        if (mRemindList != null && mRemindList.size() > 0) {
            initRemindMarquee();
        }
        viewHolder.setImage(R.id.confirm_new_logo_company, supplier.getLogoImage());
        viewHolder.setText(R.id.confirm_new_name_company, supplier.getLogoName());

        viewHolder.setImage(R.id.confirm_new_car_image, carInfo.getImageUrlSlope(), R.drawable.img_bitmap_homepage, R.drawable.img_bitmap_homepage);
        String carName = carInfo.getName(), seatNo = carInfo.getSeats();
        if (!TextUtils.isEmpty(seatNo))
            carName = carName + " · " + seatNo + getString(R.string.seat);
        viewHolder.setText(R.id.confirm_new_car_name, carName);
        String energy = carInfo.getEnergy();
        String carEnergy = "";
        // Energy "1" shows the battery label with the max mileage, "2" the fuel label with the
        // displacement; any other value leaves the line empty.
        switch (energy) {
            case "1":
                carEnergy = getString(R.string.deposit_battery) + "·" + ResourceUtils.getString(R.string.endurance3) + " " + getString(R.string.mile_format, Integer.valueOf(carInfo.getMaxMileage()));
                break;
            case "2":
                carEnergy = getString(R.string.deposit_oil_car) + "·" + ResourceUtils.getString(R.string.displacement) + " " + carInfo.getDisplacement();
                break;
        }

        viewHolder.setText(R.id.confirm_new_car_message, carEnergy);
        viewHolder.setText(R.id.confirm_new_car_no_number, carInfo.getStockDesc());
        viewHolder.setVisible(R.id.confirm_new_car_no_number, !StringUtil.isEmpty(carInfo.getStockDesc()));

        String getTime = appointInfo.getStartTimeStampInMM();
        appointInfo.getTime();
        String returnTime = appointInfo.getEndTimeStampInMM();
        String getTimeStr = TimeUtils.formatWithPatternString(getTime, "MM月dd日 HH:mm");
        String returnTimeStr = TimeUtils.formatWithPatternString(returnTime, "MM月dd日 HH:mm");
        String timeGap = "";
        // The hour gap is rounded up to whole days and split into 30-day months plus days; e.g.
        // 1780 hours gives ceil(74.17) = 75 days, shown as 2 months and 15 days. Exactly 30 days
        // shows only the month part.
        int dif = (int) Math.ceil(DateUtil.getGapCountInHour(getTime, returnTime) / 24.0);
        int mount = dif / 30;
        int day = dif % 30;
        if (mount > 0) {
            timeGap = getString(R.string.duration_time_mount, mount);
        }
        if (day > 0) {
            timeGap = timeGap + getString(R.string.duration_time_day, day);
        }
        viewHolder.setText(R.id.confirm_new_car_start_time, getTimeStr);
        viewHolder.setText(R.id.confirm_new_car_time_duration, timeGap);
        viewHolder.setText(R.id.confirm_new_car_end_time, returnTimeStr);

        String parkingName = appointInfo.getRecentParkingName();
        if (StringUtil.isEmpty(parkingName)) {
            parkingName = getString(R.string.please_chose);
        }
        viewHolder.setText(R.id.confirm_new_pick_car_add, parkingName);
        String returnParkingName = appointInfo.getReturnParkingName();
        if (StringUtil.isEmpty(returnParkingName)) {
            returnParkingName = getString(R.string.please_chose);
        }
        viewHolder.setText(R.id.confirm_new_return_pick_car_add, returnParkingName);

        // The remark row shows only for a new booking whose remarkSwitch is 1.
        viewHolder.setVisible(R.id.confirm_remark, !isContinueRent && confirmBean.getRemarkSwitch() == 1);
        viewHolder.setText(R.id.confirm_remark_edit, orderRemark);
        bindOfflineDeposit();
        String actualTotal = fullRentEst.getActualTotal();
        double totalAmount = StringUtils.parseDoubleSafe(fullRentEst.getTotalAmount());
        String needAppoint = fullRentEst.getNeedAppoint();//需要预约金
        // The original total is shown struck through, and only when it is above 0.
        viewHolder.setText(R.id.confirm_new_money_sub, getString(R.string.money, String.valueOf(totalAmount)));
        viewHolder.setVisible(R.id.confirm_new_money_sub, totalAmount > 0);
        ((TextView) viewHolder.getView(R.id.confirm_new_money_sub)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        viewHolder.setText(R.id.confirm_new_money_current, getString(R.string.money, actualTotal));
        viewHolder.setText(R.id.confirm_new_money_current2, getString(R.string.money, actualTotal));

        double depositCurrent = StringUtils.parseDoubleSafe(fullRentEst.getDepositCurrent());
        // The deposit line uses the with-money format only when depositCurrent is above 0; both
        // formats take needAppoint.
        viewHolder.setText(R.id.confirm_new_need_appoint, getString(depositCurrent > 0 ? R.string.need_appoint : R.string.need_appoint_no_money, needAppoint));
        viewHolder.setVisible(R.id.confirm_new_instalment_desc, !StringUtil.isEmpty(remarkInfo.getInstalmentDesc()));
        viewHolder.setVisible(R.id.confirm_new_instalment_desc2, !StringUtil.isEmpty(remarkInfo.getInstalmentDesc()));
        viewHolder.setText(R.id.confirm_new_instalment_desc, remarkInfo.getInstalmentDesc());
        viewHolder.setText(R.id.confirm_new_instalment_desc2, remarkInfo.getInstalmentDesc());
        viewHolder.setText(R.id.confim_fee_info_title, remarkInfo.getFeeInfoTitle());
        viewHolder.setText(R.id.confim_fee_info_content, remarkInfo.getFeeInfoContent());
        viewHolder.setVisible(R.id.confirm_fee_info, !StringUtil.isEmpty(remarkInfo.getFeeInfoContent()));

        String rightDown = fullRentEst.getShowVirtualAmount();
        double rightDownF = StringUtils.parseDoubleSafe(rightDown);
        viewHolder.setText(R.id.tv_balance_pay, getString(R.string.order_balance_pay, rightDown));
        // The balance row shows only when the virtual amount is above 0, and then the amount label
        // switches from need-pay to other-pay.
        boolean hasEnoughMoney = rightDownF > 0;
        boolean showUseBalance = hasEnoughMoney;
        viewHolder.setVisible(R.id.ll_UseBalance, showUseBalance);
        viewHolder.setText(R.id.tv_real, getString(showUseBalance ? R.string.other_pay : R.string.need_pay));
        String payFee = fullRentEst.getPayAmount();
        double payAmount = StringUtils.parseDoubleSafe(payFee);
        viewHolder.setText(R.id.tv_real_pay, payFee);

        // With nothing to pay and no balance row, the price bar and the first button are hidden
        // and tv_SolteRia2 shows instead; a continued rent always uses tv_SolteRia2, so exactly
        // one of the two buttons is visible.
        boolean hideBottom = !(payAmount > 0) && !showUseBalance;
        viewHolder.setVisible(R.id.ll_priceinfo, !isContinueRent && !hideBottom);
        viewHolder.setVisible(R.id.tv_SolteRia, !isContinueRent && !hideBottom);
        viewHolder.setVisible(R.id.tv_SolteRia2, isContinueRent || hideBottom);
        // Agreement, contract links and the balance check are redrawn after the amounts.
        refreshEnsuranceView();
        bindContracts();
        refreshBalanceView();
        //企业用车
        SolteRiaFeeHelper.bindPayItem(false, true, false, confirmBean.getIsEnterprisePay(), confirmBean.getEnterpriseAccountAmount(), confirmBean.getUseEnterpriseIsSelect(), viewHolder);
        // Both enterprise badges show only when the mark description is non-empty, and both get
        // the same text.
        String carFlag = confirmBean.getEnterprisePayMarkDesc();
        if (!StringUtils.isEmptyString(carFlag)) {
            viewHolder.setVisible(R.id.company_car_flag_layout, true);
            viewHolder.setVisible(R.id.company_car_flag_layout_2, true);
        } else {
            viewHolder.setVisible(R.id.company_car_flag_layout, false);
            viewHolder.setVisible(R.id.company_car_flag_layout_2, false);
        }
        TextView companyFlagText = (TextView) viewHolder.getView(R.id.company_car_flag_layout).findViewById(R.id.company_car_flag_txt);
        TextView companyFlagText2 = (TextView) viewHolder.getView(R.id.company_car_flag_layout_2).findViewById(R.id.company_car_flag_txt);
        ViewUtil.setText(companyFlagText, carFlag);
        ViewUtil.setText(companyFlagText2, carFlag);
        RentalEventReporter.getInstance().reportSolteRiaConfirmShow(confirmBean, isContinueRent);
        // Called last so the placeholder is sized from the bottom bar as laid out with the new
        // content.
        adjustPlaceHolder();
    }

    /**
     * Builds the agreement line: the lead text, then each contract with a non-empty name as a
     * clickable link preceded by a space. A tap fetches the contract by id and car type and opens
     * its file URL. LinkMovementMethod lets the spans receive taps, and the transparent highlight
     * removes the tint shown on press.
     */
    public final void bindContracts() {
        TextView introView = (TextView) viewHolder.getView(R.id.tv_Intro);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(ResourceUtils.getString(R.string.you_agree_whole_rent));
        for (final SolteRiaConfirmBean.ContractListBean contract : confirmBean.getContractList()) {
            final String contractName = contract.getName();
            if (!StringUtil.isEmpty(contractName)) {//名称为空时跳过
                builder.append(" ");
                SpannableString span = new SpannableString(contractName);
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ResourceUtils.getColor(R.color.n6417FF_70));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View widget) {
                        ApiRequests.fetchContract(contract.getContractId(), carTypeId, "", new MyApiCallback<ContractEntity>() {
                            @Override
                            public void onSuccess(ContractEntity data) {
                                ViewUtil.openUrl(data.getContract().getFileUrl());
                            }
                        });
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                }, 0, contractName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(span);
            }
        }
        introView.setText(builder);
        introView.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent));
        introView.setMovementMethod(LinkMovementMethod.getInstance());
        // An order already in state "00" opens payment right away, on every updateViews that draws
        // such an order.
        SolteRiaConfirmBean.OrderInfoBean orderInfo = confirmBean.getOrderInfo();
        if (orderInfo != null && "00".equals(orderInfo.getOrderState())) {
            //直接弹出支付框
            showPaySelectDialog(fullRentEst.getPayAmount(), orderInfo.getOrderId());
        }
    }

    /**
     * Passes the amount, the confirm-time text and type 13; the result returns with request 10011
     * and is handled in onActivityResult.
     */
    public final void showPaySelectDialog(String payFee, String newOrderId) {
        Intent intent = new Intent(this, PaySelectDialogActivity.class);
        intent.putExtra("payid", newOrderId);
        intent.putExtra("bundle_data_ext1", payFee);
        intent.putExtra("confirmTimeDes", remarkInfo.getConfirmTimeDes());
        intent.putExtra("type", 13);
        startActivityForResult(intent, 10011);
    }

    /**
     * Waits 300 ms so the bottom bar has been measured, then sets the placeholder height to the
     * bar height plus 24 dp; e.g. a 168 px bar at density 3 gives 168 + 72 = 240 px.
     */
    public final void adjustPlaceHolder() {
        dialog_layer.postDelayed(new Runnable() {
            @Override
            public void run() {
                View view = viewHolder.getView(R.id.bottom_rl);
                View holder = viewHolder.getView(R.id.confirm_place_holder);
                ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
                layoutParams.height = view.getHeight() + ViewUtil.dp2px(24.0F);
                holder.setLayoutParams(layoutParams);
            }
        }, 300L);
    }

    /*显示线下押金*/
    public final void bindOfflineDeposit() {
        // Hides the whole offline deposit card when the bean has none.
        final CommonSolteRiaFeeBean offline = confirmBean.getOfflineDepoit();
        if (offline == null) {
            viewHolder.setVisible(R.id.confirm_offline_margin_cv, false);
            return;
        }
        viewHolder.setVisible(R.id.confirm_offline_margin_cv, true);
        viewHolder.setText(R.id.item_value, offline.getValue());
        viewHolder.setText(R.id.item_name, offline.getName());
        String memo = offline.getStartMemo();
        // The description line is visible only when the memo has text.
        boolean hasMemo = !StringUtil.isEmpty(memo);
        viewHolder.setVisible(R.id.item_des, hasMemo);
        // Every clickable part of the memo opens SesameCreditActivity, whichever part was tapped;
        // setting LinkMovementMethod below is what makes those parts respond.
        SpannableStringBuilder spannableStringBuilder = SolteRiaFeeAdapter.buildClickableText(memo, offline, new OnFeeItemSelectedListener() {
            @Override
            public void onItemSelected(String kind, String childKind, List<CommonSolteRiaFeeBean> appointFees, CommonSolteRiaFeeBean selectedFee) {
                openSesameCredit();
            }
        });
        viewHolder.setText(R.id.item_des, spannableStringBuilder);
        ((TextView) viewHolder.getView(R.id.item_des)).setMovementMethod(LinkMovementMethod.getInstance());
        String title = offline.getTitle();
        viewHolder.setText(R.id.item_title, title);
        viewHolder.setVisible(R.id.item_title, !StringUtil.isEmpty(title));

    }

    /**
     * 费用项点击
     */
    public final void onFeeClick(String param, List<CommonSolteRiaFeeBean> appointFees, CommonSolteRiaFeeBean childFee){
        // Dispatches a top-level fee tap by kind: "0002" opens the credit page, "0003" the extra
        // services dialog and "0006" the service fee dialog with that row's fees, and "0004",
        // "0005" and "0008" the coupon, activity and travel card screens. Other kinds do nothing.
        switch (param) {
            case "0002":
                openSesameCredit();
                break;
            case "0003"://保险
                showExtraServiceFeeDialog(appointFees);
                reportClick("选择增值服务");
                break;
            case "0004"://优惠券
                openSelectCoupons();
                reportClick("选择优惠券");
                break;
            case "0005"://活动
                openSelectActivity();
                reportClick("选择活动");
                break;
            case "0006"://服务费,
                showServiceFeeDialog(appointFees);
                reportClick("选择服务费");
                break;
            case "0008"://出行卡
                reportClick("选择出行卡");
                openTravelCard();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the shared Constants.mRemindList, which updateViews checks for entries first. Item
     * taps open a web page when the item has a URL, and the right arrow fades in or out as its
     * visibility changes.
     */
    public final void initRemindMarquee() {
        viewHolder.setVisible(R.id.confirm_new_tip_card, true);
        MarqueeView tipView = (MarqueeView) viewHolder.getView(R.id.confirm_new_tip_text);
        View rightView = viewHolder.getView(R.id.confirm_new_tip_right);
        tipView.startWithList(Constants.mRemindList);
        tipView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                RemindList remindList = Constants.mRemindList.get(position);
                if (null == remindList || TextUtils.isEmpty(remindList.getRemindUrl())) return;
                Intent intent = new Intent(SolteRiaConfirmActivity.this, WebActivity.class);
                intent.putExtra("url", remindList.getRemindUrl());
                startActivity(intent);
            }

            @Override
            public void onArrowVisibilityChanged(boolean isVisible) {
                rightView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                Animation loadAnimation;
                if (isVisible) {
                    loadAnimation = AnimationUtils.loadAnimation(SolteRiaConfirmActivity.this, R.anim.alpha_300_in);
                } else {
                    loadAnimation = AnimationUtils.loadAnimation(SolteRiaConfirmActivity.this, R.anim.alpha_300_out);
                }
                rightView.startAnimation(loadAnimation);
            }
        });
    }

    /**
     * Reporting errors are caught and printed, so a click's action is never blocked by analytics.
     */
    public final void reportClick(String point) {
        try {
            RentalEventReporter.getInstance().reportSolteRiaConfirm(confirmBean, point, isContinueRent, orderRemark, cityCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the current coupon recommendVal as the preselection along with the rent amount, times
     * and car data; the result comes back with request 105.
     */
    public final void openSelectCoupons() {
        String frompageid = ResourceUtils.getString(R.string.whole_rent_place_order_name_text);
        String fee = fullRentEst.getRentAmount();
        CommonSolteRiaFeeBean coupons = SolteRiaFeeHelper.findFeeByKind("0004", feeList);
        Intent intent = new Intent(SolteRiaConfirmActivity.this, SelectCouponsActivity.class);
        String recommendIds = coupons.getRecommendVal();
        intent.putExtra("coupons", recommendIds);
        intent.putExtra("returnCarTime", appointInfo.getEndTimeStamp());
        intent.putExtra("takeCarTime", appointInfo.getStartTimeStamp());
        intent.putExtra(Constants.IS_WHOLE_RENT_COUPON, true);
        intent.putExtra("orderBaseAmount", fee);
        intent.putExtra("vehicleCategoryId", carInfo.getEnergy());
        intent.putExtra("vehicleModelId", carInfo.getCarTypeId());
        intent.putExtra(Constants.carCompanyId, supplier.getCompanyId());
        intent.putExtra("frompageid", frompageid);
        intent.putExtra("whole_rerent_type", 0);
        intent.putExtra("car_type_name", carInfo.getName());
        intent.putExtra("carId", carInfo.getCarId());
        intent.putExtra("selectCityCode", cityCode);
        startActivityForResult(intent, 105);

    }

    /**
     * 跳转出行卡
     */
    public final void openTravelCard() {
        // Passes the current "0008" recommendVal as the selected card and request code 65285,
        // matched in onActivityResult; any exception, such as one from a missing travel card fee,
        // is printed and nothing opens.
        try {
            CommonSolteRiaFeeBean tripCard = SolteRiaFeeHelper.findFeeByKind("0008", feeList);
            SelectTravelCardNewActivity.toInstance(
                    this,
                    5,
                    orderId,
                    carTypeId,
                    null,
                    appointInfo.getRecentParkingId(),
                    appointInfo.getStartTimeStamp(),
                    appointInfo.getEndTimeStamp(),
                    tripCard.getRecommendVal(),
                    companyId,
                    65285,
                    false,
                    cityCode,
                    isContinueRent,
                    true, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showDeductionDetail() {
        try {
            SolteRiaFeeHelper.findFeeByKind("0008", feeList);
            SolteRiaFeeHelper.findFeeByKind("0006", feeList);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Splits the "0005" recommendVal on commas to preselect the activity and its version; e.g.
     * "A1,V2" sends both, while "-1" sends only the activity "-1". The result comes back with
     * request 108.
     */
    public final void openSelectActivity() {
        String frompageid = ResourceUtils.getString(R.string.whole_rent_place_order_name_text);
        String fee = fullRentEst.getRentAmount();
        CommonSolteRiaFeeBean activity = SolteRiaFeeHelper.findFeeByKind("0005", feeList);
        Intent intent = new Intent(SolteRiaConfirmActivity.this, SelectActivity.class);
        String recommendIds = activity == null ? "" : activity.getRecommendVal();
        List<String> ids = StringUtils.splitToList(recommendIds, ",");
        if (ids.size() >= 1) {
            intent.putExtra("activity", ids.get(0));
        }
        if (ids.size() >= 2) {
            intent.putExtra("activityVersionId", ids.get(1));
        }
        intent.putExtra(Constants.IS_WHOLE_RENT_COUPON, true);
        intent.putExtra("returnCarTime", appointInfo.getEndTimeStamp());
        intent.putExtra("takeCarTime", appointInfo.getStartTimeStamp());
        intent.putExtra("orderBaseAmount", fee);
        intent.putExtra("vehicleCategoryId", carInfo.getEnergy());
        intent.putExtra("vehicleModelId", carInfo.getCarTypeId());
        intent.putExtra(Constants.carCompanyId, supplier.getCompanyId());
        intent.putExtra("frompageid", frompageid);
        intent.putExtra("car_type_name", carInfo.getName());
        intent.putExtra("carId", carInfo.getCarId());
        intent.putExtra("selectCityCode", cityCode);
        startActivityForResult(intent, 108);
    }

    /**
     * Returns on an empty child rule. Children of "0006" always go to onServiceFeeChildClick; the
     * others dispatch on the rule code, and unknown codes do nothing.
     */
    public final void onChildFeeClick(@NotNull String param, String childRule, CommonSolteRiaFeeBean mChildDetail) {

        if (TextUtils.isEmpty(childRule)) return;
        if (param.equals("0006")) {
            onServiceFeeChildClick(param, childRule, mChildDetail);
            return;
        }
        switch (childRule) {
            case "0101"://每日费用
                showDailyPrice();
                reportClick("查看每日费用");
                break;
            case "0301":
                // 停车费
                openParkingFee();
                break;
            case "0501":
                selectUseCarTime();
                reportClick("去凑单");
                break;
            case "0801"://出行卡抵扣明细
                showDeductionDetail();
                reportClick("抵扣详情");
                break;

            default:
                break;
        }
    }

    /**
     * Opens the parking fee page for the pickup parking and car type without waiting for a result.
     */
    public final void openParkingFee() {
        Intent intent = new Intent(this, SolteRiaParkingFeeActivity.class);
        intent.putExtra("parkingfee_type", 0);
        intent.putExtra("parkingid", appointInfo.getRecentParkingId());
        intent.putExtra("carid", carInfo.getCarTypeId());
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("companyId", supplier.getCompanyId());
        startActivity(intent);
    }

    //服务费子项点击：已选中时在可自由选择的情况下取消，未选中时选中
    public final void onServiceFeeChildClick(@NotNull String param, String childRule, CommonSolteRiaFeeBean mChildDetail) {
        // E.g. with buyState "1", tapping the selected service does nothing, so one stays
        // selected; with "0" it is cleared to "-1". An unselected child is selected in either
        // case.
        boolean canChoose = carInfo.getBuyState().equals("0");//是否能自由选择
        boolean hasAdd = mChildDetail.getDefaultFlag() == 1;
        if (hasAdd) {
            if (canChoose) {
                selectServiceFee(null);
            }
            return;
        }
        selectServiceFee(mChildDetail);
    }

    /*跳转芝麻信用*/
    public final void openSesameCredit() {
        // The type "2" is passed as given.
        Intent intent = new Intent(this, SesameCreditActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    /**
     * Starts the caller's own intent as it is, without the login check the other overloads make.
     */
    public static void startCompat(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void startCompat(Context context, String carTypeId, String companyId, String cityCode) {
        startCompat(context, carTypeId, companyId, cityCode, null, null, null,null);
    }

    /**
     * Entry with only an order id; parseIntent then keeps carTypeId null, and cityCode falls back
     * to the selected city.
     */
    public static void startCompat(Context context, String orderId) {
        startCompat(context, null, null, null, null, null, orderId, null);
    }

    /**
     * Returns without starting when checkLoginAndJump reports true. Only non-empty values become
     * extras, so parseIntent keeps its defaults for the rest, e.g. orderId stays "". No
     * continuation flag is added, so these overloads always open a new booking.
     */
    public static void startCompat(Context context, String carTypeId, String companyId, String cityCode, String getCarTime, String returnCarTime, String orderId,String takeParkingId) {
        if (ViewUtil.checkLoginAndJump(null)) {
            return;
        }
        Intent intent = new Intent(context, SolteRiaConfirmActivity.class);
        if (!StringUtils.isEmptyString(carTypeId)) {
            intent.putExtra("carTypeId", carTypeId);
        }
        if (!StringUtils.isEmptyString(companyId)) {
            intent.putExtra("companyId", companyId);
        }
        if (!StringUtils.isEmptyString(cityCode)) {
            intent.putExtra("cityCode", cityCode);
        }
        if (!StringUtils.isEmptyString(getCarTime)) {
            intent.putExtra("getCarTime", getCarTime);
        }
        if (!StringUtils.isEmptyString(returnCarTime)) {
            intent.putExtra("returnCarTime", returnCarTime);
        }
        if (!StringUtils.isEmptyString(orderId)) {
            intent.putExtra("orderId", orderId);
        }
        if (!StringUtils.isEmptyString(takeParkingId)) {
            intent.putExtra("takeParkingId", takeParkingId);
        }
        context.startActivity(intent);
    }

    /**
     * Reacts only to the action that registerUpdateReceiver registered and refreshes the quote;
     * any other action is ignored.
     */
    public class UpdateUIBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (action.equals("action.zhi.ma.info.success")) {
                refresh();
            }
        }
    }
}
