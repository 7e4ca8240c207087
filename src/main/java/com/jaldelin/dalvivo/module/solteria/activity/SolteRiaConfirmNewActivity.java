/*
 * Runs the order-confirmation screen for a rental booking, and for extending an existing order
 * when continueRent is set. initData2 reads the launch extras and builds the views. onBindData
 * then asks the presenter for quote data, and onGetConfirmUseCarV2 stores the reply in confirmBean
 * and its sub-beans, rebuilds feeList and groupFeeList, and redraws everything through
 * refreshView. Each user choice (coupon, activity, travel card, service or extra fees,
 * installments, balance, parking, dates) writes a selection into a fee bean's recommendVal or a
 * flag on confirmBean, then calls refresh(). refresh() sends all current selections back for a new
 * quote. The submit button runs login, enterprise-tip and traffic-limit checks before submitOrder,
 * and onConfirmWholeV2 and onActivityResult route the result to payment or waiting screens.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.network.rxjava.MyApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DateUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.MyConstants;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.RemindList;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.model.ECardBean;
import com.jaldelin.dalvivo.module.appointment.activity.ChoseParkingActivity;
import com.jaldelin.dalvivo.module.appointment.model.NewParkingListBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.home.model.CarLimitInfo;
import com.jaldelin.dalvivo.module.home.model.ContractEntity;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.view.CarLimitDialog;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.selectcard.activity.SelectTravelCardNewActivity;
import com.jaldelin.dalvivo.module.trafficViolation.activity.PaymentViolationAmountActivity;
import com.jaldelin.dalvivo.module.trafficViolation.activity.TrafficViolationActivity;
import com.jaldelin.dalvivo.module.userCoupons.activity.SelectActivity;
import com.jaldelin.dalvivo.module.userCoupons.activity.SelectCouponsActivity;
import com.jaldelin.dalvivo.module.solteria.adapter.GroupFeeAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.OnFeeItemSelectedListener;
import com.jaldelin.dalvivo.module.solteria.helper.ShowPriceHelper;
import com.jaldelin.dalvivo.module.solteria.helper.SolteRiaFeeHelper;
import com.jaldelin.dalvivo.module.solteria.model.AppointRentBean;
import com.jaldelin.dalvivo.module.solteria.model.CommonSolteRiaFeeBean;
import com.jaldelin.dalvivo.module.solteria.model.DepositInfoBean;
import com.jaldelin.dalvivo.module.solteria.model.GroupSolteRiaFeeBean;
import com.jaldelin.dalvivo.module.solteria.model.InstallmentBean;
import com.jaldelin.dalvivo.module.solteria.model.WholeConfirmBean;
import com.jaldelin.dalvivo.module.solteria.model.WholeFreeDetailsModel;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBannerBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmResult;
import com.jaldelin.dalvivo.module.solteria.view.ChoseDateDialog;
import com.jaldelin.dalvivo.module.solteria.view.ChoseExtraServiceFeeDialog;
import com.jaldelin.dalvivo.module.solteria.view.ChoseServiceFeeDialog;
import com.jaldelin.dalvivo.module.solteria.view.RecommendCodeDialog;
import com.jaldelin.dalvivo.module.solteria.view.ShowInstallmentDialog;
import com.jaldelin.dalvivo.ui.activity.SesameCreditActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.SignContractManager;
import com.jaldelin.dalvivo.view.LimitTipView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.banner.BannerNew;
import com.jaldelin.dalvivo.view.banner.adapter.BannerImageAdapter;
import com.jaldelin.dalvivo.view.banner.indicator.RoundCircleIndicator;
import com.jaldelin.dalvivo.view.marqueeview.MarqueeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.presenter.SolteRiaPresenter;

import app.rental.widget.SpanUtils;

import app.order.api.OrderApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.error.OrderDialogController;

import app.common.AppPrefs;
import app.common.ApiRequests;
import app.common.CustomerServiceHelper;
import app.common.DebouncedClickListener2;
import app.common.PayHelper;
import app.common.RentalEventReporter;
import app.common.StatusBarUtil2;
import common.StringUtils;
import app.common.ThrottleGuard;
import app.common.TimeUtils;
import app.common.TypefaceHolder;

import app.common2.StringUtil;

import app.certification2.ReportEvents;

import app.listener.ResultCallback;

import app.solteria.contract.SolteRiaConfirmV2Contract;

/**
 * 新版整租订单确认页面
 */
@Router("SolteRiaConfirm")
public class SolteRiaConfirmNewActivity extends BaseActivityWithBaseLayout<SolteRiaPresenter> implements SolteRiaConfirmV2Contract.SolteRiaConfirmV2View {

    /**
     * The collapsing header; its offset listener in initView switches the title between light and
     * dark icons and fades in the toolbar background.
     */
    @BindView(R.id.confirm_top_app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * Carousel shown at the top of the page; setBannerVisible reveals its container only when
     * loadBanner received a non-empty list and the page is not a renewal.
     */
    @BindView(R.id.banner)
    BannerNew banner;
    /**
     * Created in initView with no data and filled at most once, by loadBanner.
     */
    BannerImageAdapter<SolteRiaBannerBean.ListBean> bannerAdapter;
    @BindView(R.id.fee_detail_list)
    RecyclerView feeDetailRec;
    /**
     * Lists the fee breakdown rows from confirmBean.getFeeDetailList(); refreshView replaces its
     * contents on every redraw.
     */
    RecycleViewCommonAdapter<WholeFreeDetailsModel> feeDetailAdapter;
    @BindView(R.id.confirm_new_money_rec)
    RecyclerView moneyRecycle;
    /**
     * Built over groupFeeList, which onGetConfirmUseCarV2 refills in place before calling
     * notifyDataSetChanged, so the adapter must not be handed a new list instance.
     */
    GroupFeeAdapter moneyAdapter;
    @BindView(R.id.nest_scroll)
    NestedScrollView nestedScrollView;

    /**
     * Overlay view used as the top view for several dialogs and by OrderDialogController. It is
     * also what the placeholder resize is posted on. showCarLimitDialog makes it visible and hides
     * it again on dismiss.
     */
    @BindView(R.id.dialog_layer)
    View dialog_layer;
    /**
     * Grid of installment plans shown only while no plan is selected; showInstallmentView resets
     * its column count on each redraw.
     */
    @BindView(R.id.ins_unselect)
    RecyclerView insUnselect;
    /**
     * Each cell opens the installment picker; the data is the ismCanIsmListVos list from the
     * latest reply.
     */
    RecycleViewCommonAdapter<InstallmentBean.IsmCanIsmListVosBean> insAdapter;

    /**
     * Created lazily on first use and kept for the activity's lifetime; its confirm only stores
     * the code in inviteCode.
     */
    RecommendCodeDialog recommendCodeDialog;//推荐码Dialog
    ChoseServiceFeeDialog serviceFeeDialog;// 选择服务费
    ChoseExtraServiceFeeDialog extraServiceFeeDialog;// 选择增值服务
    /**
     * Created once inside showDatePicker before any date request is made, so onGetAppointSolteRia
     * can rely on it being non-null when it calls setRentBean.
     */
    ChoseDateDialog dateDialog;// 选择取还车时间
    ShowPriceHelper priceHelper;
    /**
     * Built in initViews before the presenter, because the presenter constructor receives it and
     * reports order outcomes through its listener.
     */
    private OrderDialogController dialogHelper;//订单UI工具类
    /**
     * Registered in initData2 and unregistered in onDestroy; both of its actions trigger a quote
     * refresh.
     */
    UpdateUIBroadcastReceiver updateReceiver;
    /**
     * Tracks which contracts still need signing; its signed-contract map is sent with the order in
     * submitOrder.
     */
    SignContractManager signManager;

    /**
     * Starts as an empty bean so the customer-service entry works before showCustomer supplies the
     * real one.
     */
    private CustomerListBean customerBean = new CustomerListBean();

    /**
     * Read from the launch intent; used for the deposit load, the first quote request, the banner,
     * contract fetches and the group-fee URL, while later requests take the car type from carInfo.
     */
    String carTypeId;
    String companyId;
    /**
     * Empty until the photo-upload screen returns a URL; a non-empty value blocks a second upload
     * and is required before a renewal can be submitted.
     */
    String carImageUrl = "";
    private String cityCode = "";

    /**
     * Set from the recommend-code dialog; sent as "inviter" in quote requests and as "inviteCode"
     * on submit, and cleared by every full reload.
     */
    String inviteCode = "";
    /**
     * String flag, "1" to spend the account balance and "0" not to; toggleBalance flips it and
     * refreshBalanceView draws it.
     */
    String useBalanceType = "1";// 1 启用 0 不用
    /**
     * Comes from the intent for renewals, or is taken from the reply once a new order reaches
     * state "00"; later payment and result handling use this field.
     */
    private String orderId = "";
    /**
     * Gates both submit buttons through refreshAgreement; a full reload and the sign dialog reset
     * it to false.
     */
    boolean agreedToContract = false;
    /**
     * One-shot change reason: requestConfirmPrice sends it with the next quote request and then
     * resets it to -1.
     */
    int changeType = -1;//1.活动 2.优惠券 3.出行卡
    /**
     * Launch-time pickup and return times; they only feed the first full request, after which
     * appointInfo holds the current times.
     */
    public String takeCarTime;
    public String returnCarTime;
    boolean continueRent = false;
    /**
     * Free-text remark chosen on RemarksActivity; shown read-only and sent as orderRemark for new
     * orders only.
     */
    String remark = "";
    /**
     * Current title style; compared in the scroll listener so refreshTitleStyle runs only when the
     * 0.6 threshold is crossed.
     */
    private boolean titleDark = false;
    /**
     * Set from the latest reply; when true, states 11 to 14 open the unattended waiting page
     * instead of the regular one.
     */
    private boolean unattended = false;//无人值守

    /**
     * Default instances keep these fields non-null before the first reply; onGetConfirmUseCarV2
     * replaces each with the matching part of the server bean.
     */
    SolteRiaConfirmBean confirmBean = new SolteRiaConfirmBean();
    SolteRiaConfirmBean.FullRentEstBean fullRentEst = new SolteRiaConfirmBean.FullRentEstBean();
    SolteRiaConfirmBean.MapCarInfoBean carInfo = new SolteRiaConfirmBean.MapCarInfoBean();
    SolteRiaConfirmBean.SupplierBean supplier = new SolteRiaConfirmBean.SupplierBean();
    SolteRiaConfirmBean.AppointInfoBean appointInfo = new SolteRiaConfirmBean.AppointInfoBean();
    /**
     * Flat list of fee beans looked up by kind code through SolteRiaFeeHelper.findFeeByKind. Each
     * bean's recommendVal is the selection that goes back in feeFlagMap, with "-1" used in this
     * class for no choice. It is cleared and refilled on every reply.
     */
    List<CommonSolteRiaFeeBean> feeList = new ArrayList<>();
    /**
     * Display groups for the fee adapter, rebuilt from confirmBean.getGroupTypeList() on each
     * reply that carries fees.
     */
    List<GroupSolteRiaFeeBean> groupFeeList = new ArrayList<>();
    SolteRiaConfirmBean.RemarkInfoBean remarkInfo = new SolteRiaConfirmBean.RemarkInfoBean();

    /**
     * Passed along with every quote and submit call; handleFeeToggle adds or removes the
     * recommendVal of kind 0620 nodes here.
     */
    Set<String> selectedFeeIds = new HashSet<>();//选中的费用id
    /**
     * Used when priceConfigType is not 0: handleServiceFeeToggle keeps the selected 0006 node
     * values here, and they also go to the travel-card deduction lookup.
     */
    Set<String> selectedServiceIds = new HashSet<>();//选中的服务id
    /**
     * Makes the unselected-enterprise-payment tip appear at most once per screen instance.
     */
    private boolean enterpriseTipShown = false;
    /**
     * Millisecond times saved by the date dialog before it applies new ones; restored when the
     * reply carries a time notice or fails, and zeroed when a reply accepts the times.
     */
    private long startTimeBackup = 0, endTimeBackup = 0;
    /**
     * Pickup point from the last reply that had no time notice; cancelling the time-notice dialog
     * rolls the pickup point back to it.
     */
    public String lastParkingId;
    /**
     * Set before the banner request is sent, so the carousel is requested at most once even if the
     * call fails.
     */
    private boolean bannerLoaded = false;

    /**
     * Starts the screen with an intent the caller has already filled.
     */
    public static void startCompat(Context context, Intent intent) {
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_rent_confirm_new;
    }

    /**
     * The dialog helper must exist before the presenter is built, since it is passed to the
     * constructor; the deposit load uses the ids read from the intent in initData2.
     */
    @Override
    public void initViews() {
        initDialogHelper();
        presenter = new SolteRiaPresenter(this, dialogHelper);
        presenter.loadDeposit(carTypeId, companyId);
    }

    /**
     * 请求确认页数据
     */
    private void requestConfirmData() {
        // A full reload resets the per-order choices: contract agreement, change reason, invite
        // code and balance use. The uploaded photo is kept, since the page still shows it as
        // uploaded.
        agreedToContract = false;
        changeType = -1;
        inviteCode = "";
        useBalanceType = "1";
        // Builds the request for a full reload from the launch values and the current appointInfo
        // parking ids.
        MyHashMap map = MyHashMap.build();

        // Times are sent only when both are present, converted to seconds; otherwise the request
        // carries no time range.
        if (!StringUtil.isEmpty(takeCarTime) && !StringUtil.isEmpty(returnCarTime)) {
            map.put("startTime", TimeUtils.toSecondsString(takeCarTime));
            map.put("endTime", TimeUtils.toSecondsString(returnCarTime));
        }
        map.put("selectCityCode", cityCode);

        map.put("carTypeId", carTypeId);
        map.put("carCompanyId", companyId);
        map.put("useBalanceType", useBalanceType);
        // An empty fee flag map is sent here, unlike requestConfirmPrice which fills it from
        // feeList, so no earlier fee choice is carried into a full reload.
        map.put("feeFlagMap", new ArrayMap());
        map.put("orderId", orderId);//续租需要
        if (appointInfo != null) {
            map.put("takeParkingId", appointInfo.getRecentParkingId());
            map.put("returnParkingId", appointInfo.getReturnParkingId());
        }
        // The last argument is true, the same as the one refresh() passes.
        presenter.loadConfirmData(map, selectedFeeIds, selectedServiceIds, true);
        // loadBanner returns at once after its first successful start, so calling it on every
        // reload is harmless.
        loadBanner();
    }

    /**
     * orderId and carTypeId are only overwritten when the extra exists, while companyId and
     * cityCode are always read; a missing cityCode falls back to the saved selected city.
     */
    private void readIntentExtras() {
        feeList.clear();
        Intent intent = getIntent();
        if (intent.getStringExtra("orderId") != null) {
            orderId = intent.getStringExtra("orderId");
        }
        continueRent = intent.getBooleanExtra(Constants.WHOLE_RENT_CONTINUE, false);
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
        // The launch pickup point is stored in appointInfo so the first full request can send it
        // as takeParkingId.
        appointInfo.setRecentParkingId(intent.getStringExtra("takeParkingId"));
        takeCarTime = intent.getStringExtra("getCarTime");
        returnCarTime = intent.getStringExtra("returnCarTime");
    }

    /**
     * Lazily builds the shared price helper used for deposits, e-card, calendar and travel-card
     * lookups.
     */
    private ShowPriceHelper getPriceHelper() {
        if (priceHelper == null) {
            priceHelper = ShowPriceHelper.create(this);
        }
        return priceHelper;
    }


    /**
     * Order matters: the intent must be read before initView, because initView sets visibility and
     * button texts from continueRent.
     */
    @Override
    public void initData2(Bundle bundle) {
        initSignManager();
        readIntentExtras();
        initView();
        showProgressDialog();
        registerUpdateReceiver();
    }

    /**
     * True only when an installment bean exists and its ismInfo text is non-empty; this decides
     * the info icon and whether showInstallmentInfo opens a dialog.
     */
    private boolean hasInstallmentInfo() {
        if (confirmBean != null && confirmBean.getIsmVo() != null) {
            InstallmentBean bean = confirmBean.getIsmVo();
            return !StringUtils.isEmptyString(bean.getIsmInfo());
        } else {
            return false;
        }
    }

    /**
     * Both the credit-info success action and the login action cause a quote refresh.
     */
    private void registerUpdateReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.zhi.ma.info.success");
        intentFilter.addAction("action.login");
        updateReceiver = new UpdateUIBroadcastReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(updateReceiver, intentFilter);
    }

    /**
     * Runs 300 ms later so the bottom bar has been laid out; the placeholder then gets the bar's
     * height plus 24 dp, so the last content can scroll clear of the bar.
     */
    private void adjustPlaceholderHeight() {
        dialog_layer.postDelayed(new Runnable() {
            @Override
            public void run() {
                View bottomLay = viewHolder.getView(R.id.bottom_rl);
                View placeholder = viewHolder.getView(R.id.confirm_place_holder);
                ViewGroup.LayoutParams params = placeholder.getLayoutParams();
                params.height = bottomLay.getHeight() + ViewUtil.dp2px(24.0F);
                placeholder.setLayoutParams(params);
            }
        }, 300);

    }

    /**
     * When contract data arrives and no contract IDs are pending in the current contract list, the
     * agreement box is ticked automatically.
     */
    private void initSignManager() {
        signManager = new SignContractManager(this) {
            @Override
            public void onContractsReceived() {
                SolteRiaConfirmNewActivity activity = SolteRiaConfirmNewActivity.this;
                if (activity.confirmBean != null) {
                    if (StringUtils.isEmptyList(activity.signManager.collectPendingContractIds(activity.confirmBean.getContractList()))) {
                        activity.agreedToContract = true;
                        activity.refreshAgreement();
                    }
                }
            }
        };
    }


    /**
     * Any non-zero useBillPaymentType means an installment plan is in use; several handlers use
     * this to keep other choices from clashing with it.
     */
    private boolean isBillPaymentSelected() {
        return confirmBean != null && confirmBean.getIsmVo() != null && confirmBean.getIsmVo().getUseBillPaymentType() != 0;
    }

    /**
     * True when the reply lists at least one installment plan; without one, only the no-support
     * text can show.
     */
    private boolean hasInstallmentList() {
        if (confirmBean != null && confirmBean.getIsmVo() != null) {
            return !StringUtils.isEmptyList(confirmBean.getIsmVo().getIsmCanIsmListVos());
        } else {
            return false;
        }
    }


    /**
     * 选中活动使用
     * 空时清除费用
     * 同时取消分期
     */
    private void applyActivityFee(@NotNull String activity, @NotNull String activityVersionId) {
        // The 0005 value holds "activity,versionId"; for example "A,B" splits into ["A","B"], and
        // picking A and B again with no installment active returns without a request.
        CommonSolteRiaFeeBean feeBean = SolteRiaFeeHelper.findFeeByKind("0005", feeList);
        String discountFee = feeBean.getRecommendVal();
        List<String> params = StringUtils.splitToList(discountFee, ",");
        if (!StringUtil.isEmpty(activity) && !StringUtil.isEmpty(activityVersionId)) {
            //参数相同不处理
            if (params.size() >= 2) {
                if (!isBillPaymentSelected() && activity.equals(params.get(0)) && activityVersionId.equals(params.get(1))) {
                    return;
                }
            }
            // Choosing an activity sets change reason 1 and switches any installment plan off
            // before refreshing.
            changeType = 1;
            feeBean.setRecommendVal(activity + "," + activityVersionId);
            if (isBillPaymentSelected()) {
                confirmBean.getIsmVo().setUseBillPaymentType(0);
            }
            refresh();
        } else if (!isBillPaymentSelected() && !discountFee.equals("-1")) {
            changeType = 1;
            feeBean.setRecommendVal("-1");
            refresh();
        }
    }

    /**
     * Kind 0008 holds the chosen travel card ID, or "-1" for none; a refresh with change reason 3
     * runs only when the value actually changes, and nothing happens if the kind is absent.
     */
    private void applyTravelCard(String cardId) {
        CommonSolteRiaFeeBean feeBean = SolteRiaFeeHelper.findFeeByKind("0008", feeList);
        if (feeBean == null) return;
        String lastId = feeBean.getRecommendVal();
        if (StringUtil.isEmpty(cardId)) {
            if (!lastId.equals("-1")) {
                changeType = 3;
                feeBean.setRecommendVal("-1");
                refresh();
            }
        } else {
            if (!lastId.equals(cardId)) {
                changeType = 3;
                feeBean.setRecommendVal(cardId);
                refresh();
            }
        }
    }

    /**
     * mustCheck 0 means the item may be unticked, and defaultFlag 1 means it is ticked now. A
     * ticked, removable item drops its ID from selectedFeeIds, an unticked item adds it, and both
     * then go through selectLeaseFee, which rewrites the 0620 node flags and refreshes.
     */
    private void handleFeeToggle(@NotNull String kind, String type, CommonSolteRiaFeeBean feeBean) {
        boolean showCheck = feeBean.getMustCheck() == 0;
        boolean check = feeBean.getDefaultFlag() == 1;
        if (check) {
            if (showCheck) {
                selectedFeeIds.remove(feeBean.getRecommendVal());
                selectLeaseFee(feeBean);
            }
        } else {
            selectedFeeIds.add(feeBean.getRecommendVal());
            selectLeaseFee(feeBean);
        }
    }

    /**
     * 费用框点击事件
     */
    private void handleFeeClickEvent(@NotNull String kind, String type, CommonSolteRiaFeeBean feeBean) {
        if (TextUtils.isEmpty(type)) return;//只有选择type的情况下才有点击事件
        // Kinds 0006 and 0620 are handled as tick-box toggles whatever the type; every other kind
        // dispatches on the type code below.
        if (kind.equals("0006")) {
            handleServiceFeeToggle(kind, type, feeBean);
        } else if (kind.equals("0620")) {
            handleFeeToggle(kind, type, feeBean);
        } else {
            switch (type) {
                case "0101"://每日费用
                    showDailyFee();
                    reportClick("查看每日费用");
                    break;
                case "0301"://停车费
                    openParkingFee();
                    break;
                case "0501"://去凑单
                    showDatePicker();
                    reportClick("去凑单");
                    break;
                case "0801"://抵扣
                    showTravelCardDeduction();
                    reportClick("抵扣详情");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 点击停车服务费  显示跳转停车费
     */
    private void openParkingFee() {
        // Opens the parking-fee screen with the current pickup point, car type, city and supplier
        // company.
        Intent intent = new Intent(this, SolteRiaParkingFeeActivity.class);
        intent.putExtra("parkingfee_type", 0);
        intent.putExtra("parkingid", appointInfo.getRecentParkingId());
        intent.putExtra("carid", carInfo.getCarTypeId());
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("companyId", supplier.getCompanyId());
        startActivity(intent);
    }

    /**
     * 费用分组分类处理
     * 0002 芝麻信用
     * 0003 增值服务
     * 0006 服务费
     * 0004 优惠券
     * 0005 活动
     * 0008 出行卡
     */
    private void handleFeeSelection(String kind, List<CommonSolteRiaFeeBean> allList, CommonSolteRiaFeeBean feeBean) {
        // Reached when the adapter reports a null type, that is a tap on the group row itself. For
        // the login-gated kinds, checkLoginAndJump returning true means a login jump happened, so
        // the selection is skipped.
        switch (kind) {
            case "0002"://芝麻信用
                openSesameCredit();
                break;
            case "0003"://增值服务
                showExtraServiceDialog(allList);
                reportClick("选择增值服务");
                break;
            case "0004"://优惠券
                if (ViewUtil.checkLoginAndJump(null)) return;
                openCouponSelect();
                reportClick("选择优惠券");
                break;
            case "0005"://活动
                if (ViewUtil.checkLoginAndJump(null)) return;
                openActivitySelect();
                reportClick("选择活动");
                break;
            case "0006"://服务费
                showServiceFeeDialog(allList);
                reportClick("选择服务费");
                break;
            case "0008":
                if (ViewUtil.checkLoginAndJump(null)) return;
                reportClick("选择出行卡");
                openTravelCardSelect();
                break;
            default:
                break;
        }
    }

    private void applyCoupon(String couponType, String couponId) {
        // A fully empty result clears the 0004 value to "-1"; otherwise the returned coupon ID is
        // stored. Change reason 2 is sent only if the stored value differs.
        CommonSolteRiaFeeBean couponBean = SolteRiaFeeHelper.findFeeByKind("0004", feeList);
        String lastId = couponBean.getRecommendVal();
        if (StringUtil.isEmpty(couponType) && StringUtil.isEmpty(couponId)) {
            //两个都为空 且上一个不为-1
            if (!lastId.equals("-1")) {
                changeType = 2;
                couponBean.setRecommendVal("-1");
                refresh();
            }
        } else {
            //不相等才操作
            if (!lastId.equals(couponId)) {
                changeType = 2;
                couponBean.setRecommendVal(couponId);
                refresh();
            }
        }
    }

    /**
     * With priceConfigType 0 the 0006 fee is single-choice: a ticked node can be cleared only when
     * buyState is "0", and an unticked node becomes the one choice. With any other config, it
     * works as multi-select through selectedServiceIds.
     */
    private void handleServiceFeeToggle(@NotNull String kind, String type, CommonSolteRiaFeeBean feeBean) {
        if (confirmBean.getPriceConfigType() == 0) {
            boolean canBuy = carInfo.getBuyState().equals("0");
            boolean check = feeBean.getDefaultFlag() == 1;
            if (check) {
                if (canBuy) {
                    setServiceFee(null);
                }
            } else {
                setServiceFee(feeBean);
            }
        } else {
            boolean showCheck = feeBean.getMustCheck() == 0;
            boolean check = feeBean.getDefaultFlag() == 1;
            if (check) {
                if (showCheck) {
                    selectedServiceIds.remove(feeBean.getRecommendVal());
                    setServiceFee(feeBean);
                }
            } else {
                selectedServiceIds.add(feeBean.getRecommendVal());
                setServiceFee(feeBean);
            }

        }
    }

    /**
     * Request code 10011 is answered in onActivityResult, where result codes 10011, 10012 and
     * 10013 lead to the waiting page, a customer-list load or closing the screen.
     */
    private void openPaySelect(String amount, String orderId) {
        Intent toPayIntent = new Intent(this, PaySelectDialogActivity.class);
        toPayIntent.putExtra("payid", orderId);
        toPayIntent.putExtra("bundle_data_ext1", amount);
        toPayIntent.putExtra("confirmTimeDes", remarkInfo.getConfirmTimeDes());
        toPayIntent.putExtra("type", 13);
        startActivityForResult(toPayIntent, 10011);
    }

    /**
     * Used by the fee adapter's refresh action; a result code of -1 (RESULT_OK) triggers a new
     * quote.
     */
    private void launchPay() {
        String frompage = continueRent ? "整租续租下单页" : null;
        PayHelper.launchPayWithParams(this, orderId, null, 3, 22, frompage, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getResultCode() == -1) {
                    refresh();
                }
            }
        });
    }

    /**
     * 展示推荐码弹窗
     */
    private void showRecommendCodeDialog() {
        // Built once; the dialog is shown only while the activity is attached and not already
        // showing it.
        if (recommendCodeDialog == null) {
            recommendCodeDialog = new RecommendCodeDialog(this, new RecommendCodeDialog.OnConfirmListener() {
                @Override
                public void onConfirm(int type, String code) {
                    inviteCode = code;
                }
            });
        }
        if (isAttached() && recommendCodeDialog != null && !recommendCodeDialog.isShowing()) {
            recommendCodeDialog.show();
        }

    }

    /**
     * 请求确认页数据
     */
    private void requestConfirmPrice(boolean pay) {
        // Builds the quote request from the current appointInfo, carInfo and supplier instead of
        // the launch extras, and adds every fee selection held in feeList.
        MyHashMap map = MyHashMap.build();

        if (carInfo != null) {
            map.put("carTypeId", carInfo.getCarTypeId());
        }
        map.put("selectCityCode", cityCode);
        if (supplier != null) {
            map.put("carCompanyId", supplier.getCompanyId());
        }
        if (appointInfo != null) {
            map.put("startTime", TimeUtils.toSecondsString(appointInfo.getStartTimeStamp()));
            map.put("endTime", TimeUtils.toSecondsString(appointInfo.getEndTimeStamp()));
        }

        // The change reason goes out only once; resetting it here keeps later refreshes from
        // repeating it.
        if (changeType != -1) {
            map.put("changeType", changeType);
            changeType = -1;//操作后变为初始值
        }

        if (!StringUtil.isEmpty(inviteCode)) {
            map.put("inviter", inviteCode);
        }
        if (appointInfo != null) {
            map.put("takeParkingId", appointInfo.getRecentParkingId());
            map.put("returnParkingId", appointInfo.getReturnParkingId());
        }
        map.put("useBalanceType", useBalanceType);
        MyHashMap typeMap = new MyHashMap();
        // Extra-service (0003) and 0006 selections go into feeFlagMap only when priceConfigType is
        // 0; in the other mode the service choice travels in selectedServiceIds.
        if (confirmBean.getPriceConfigType() == 0) {
            CommonSolteRiaFeeBean extraFee = SolteRiaFeeHelper.findFeeByKind("0003", feeList);
            CommonSolteRiaFeeBean groupFee = SolteRiaFeeHelper.findFeeByKind("0006", feeList);
            if (extraFee != null) {
                typeMap.put(extraFee.getKind(), extraFee.getRecommendVal());
            }
            if (groupFee != null) {
                typeMap.put(groupFee.getKind(), groupFee.getRecommendVal());
            }
        }
        // Coupon, activity and travel-card values are sent whenever the kind is present, including
        // "-1" or "" for no choice.
        CommonSolteRiaFeeBean couponFee = SolteRiaFeeHelper.findFeeByKind("0004", feeList);
        CommonSolteRiaFeeBean activityFee = SolteRiaFeeHelper.findFeeByKind("0005", feeList);
        CommonSolteRiaFeeBean travelCard2 = SolteRiaFeeHelper.findFeeByKind("0008", feeList);
        if (couponFee != null) {
            typeMap.put(couponFee.getKind(), couponFee.getRecommendVal());
        }
        if (activityFee != null) {
            typeMap.put(activityFee.getKind(), activityFee.getRecommendVal());
        }
        if (travelCard2 != null) {
            typeMap.put(travelCard2.getKind(), travelCard2.getRecommendVal());
        }
        if (!StringUtil.isEmpty(orderId)) {
            map.put("orderId", orderId);
        }

        map.put("feeFlagMap", typeMap);
        if (confirmBean != null) {
            int enterpriseSel = confirmBean.getUseEnterpriseIsSelect();
            // -1 marks enterprise payment as not offered, so the field is left out; 0 and 1 are
            // sent as they are.
            if (enterpriseSel != -1) {
                map.put("useEnterprise", enterpriseSel);
            }
            InstallmentBean ismVo = confirmBean.getIsmVo();
            if (ismVo != null) {
                map.put("useBillPaymentType", ismVo.getUseBillPaymentType());
            }
            ECardBean eCardInfo = confirmBean.geteCardInfo();
            if (eCardInfo != null) {
                int eCardSel = eCardInfo.getUseECard();
                map.put("useECard", eCardSel);
            }

        }
        presenter.loadConfirmData(map, selectedFeeIds, selectedServiceIds, pay);
    }

    /**
     * refreshConfirm true makes onGetAppointSolteRia open the date dialog with the reply; false
     * only updates the bean inside the open dialog.
     */
    private void requestAppointRent(String startTime, String endTime, boolean refreshConfirm) {
        presenter.submitRentOrder(orderId, carInfo.getCarTypeId(), supplier.getCompanyId(), cityCode, startTime, endTime, refreshConfirm);
    }

    /**
     * 处理取车或还车网点选择结果
     */
    private void handleParkingResult(@NotNull Intent data) {
        // A missing choseParkType extra defaults to 65283, the code openParkingChooser sends for
        // the pickup point; any other value sets the return point.
        NewParkingListBean parkingInfo = (NewParkingListBean) data.getParcelableExtra("parkingBean");
        int choseType = data.getIntExtra("choseParkType", 65283);
        boolean takeCar = choseType == 65283;
        // A result without a parking bean changes nothing and sends no request.
        if (null != parkingInfo) {
            if (appointInfo == null) {
                appointInfo = new SolteRiaConfirmBean.AppointInfoBean();
            }
            String recentParkingId = parkingInfo.getParkingId();
            if (takeCar) {
                appointInfo.setRecentParkingId(recentParkingId);
            } else {
                appointInfo.setReturnParkingId(recentParkingId);
            }
            refresh();
        }
    }

    /**
     * 芝麻信用处理
     */
    private void openSesameCredit() {
        // Opens the credit page with type "2" for fee kind 0002; no result is requested, so the
        // page only refreshes if a matching broadcast later reaches UpdateUIBroadcastReceiver.
        Intent intent = new Intent(this, SesameCreditActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    /**
     * Renewals keep the carousel hidden whatever isShow says.
     */
    private void setBannerVisible(boolean isShow) {
        if (!continueRent) {
            viewHolder.setVisible(R.id.banner_cl, isShow);
        } else {
            viewHolder.setVisible(R.id.banner_cl, false);
        }
    }

    /**
     * Exactly one node of fee kind 0620 is marked as default, and the parent stores that node's
     * ID, or "-1" when none is chosen. Matching relies on CommonSolteRiaFeeBean.equals.
     */
    private void selectLeaseFee(CommonSolteRiaFeeBean selectedFee) {
        // A null selection marks every 0620 node as unselected and stores "-1"; the method ends
        // with a quote refresh.
        CommonSolteRiaFeeBean leaseFee = SolteRiaFeeHelper.findFeeByKind("0620", feeList);
        String lastId = selectedFee == null ? "-1" : selectedFee.getRecommendVal();
        for (CommonSolteRiaFeeBean bean : leaseFee.getNode()) {
            bean.setDefaultFlag(selectedFee != null && selectedFee.equals(bean) ? 1 : 0);
        }
        leaseFee.setRecommendVal(lastId);
        refresh();
    }

    /**
     * Same pattern for the 0006 fee: the given node becomes the only default node, and null clears
     * all nodes and stores "-1" before refreshing.
     */
    private void setServiceFee(CommonSolteRiaFeeBean selectedFee) {
        CommonSolteRiaFeeBean serviceFee = SolteRiaFeeHelper.findFeeByKind("0006", feeList);
        String lastId = selectedFee == null ? "-1" : selectedFee.getRecommendVal();
        for (CommonSolteRiaFeeBean bean : serviceFee.getNode()) {
            bean.setDefaultFlag(selectedFee != null && selectedFee.equals(bean) ? 1 : 0);
        }
        serviceFee.setRecommendVal(lastId);
        refresh();
    }

    /**
     * 展示所有协议
     */
    private void showContractText() {
        // Builds the agreement line from a fixed prefix plus one tappable span per named contract,
        // each separated by a space; contracts without a name are skipped.
        TextView tvContractInfo = (TextView) viewHolder.getView(R.id.tv_Intro);
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(ResourceUtils.getString(R.string.you_agree_whole_rent));
        for (final SolteRiaConfirmBean.ContractListBean contractInfo : confirmBean.getContractList()) {
            String text = contractInfo.getName();
            if (StringUtil.isEmpty(text)) continue;
            spannableStringBuilder.append(" ");
            SpannableString ss = new SpannableString(text);
            ss.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View widget) {
                    // Tapping a contract fetches it by ID for the current car type and opens the
                    // returned file URL.
                    ApiRequests.fetchContract(contractInfo.getContractId(), carTypeId, "", new MyApiCallback<ContractEntity>() {
                        @Override
                        public void onSuccess(ContractEntity data) {
                            ViewUtil.openUrl(data.getContract().getFileUrl());
                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ResourceUtils.getColor(R.color.n6417FF_70));
                    ds.setUnderlineText(false);  // 去掉下划线
                }
            }, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(ss);
        }
        tvContractInfo.setText(spannableStringBuilder);
        tvContractInfo.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent)); // 避免背景高亮
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        tvContractInfo.setMovementMethod(LinkMovementMethod.getInstance());// 不设置不会响应点击
    }

    /**
     * 分期支付
     */
    private void showInstallmentView(boolean bothSpin) {
        // The section shows if plans exist or a no-support message is present. bothSpin is the
        // value bindPayItem returned in refreshView: the lower divider needs both sections, and
        // the upper one needs either.
        InstallmentBean ismVo = confirmBean.getIsmVo();
        boolean visible = hasInstallmentList() || (ismVo != null && !StringUtils.isEmptyString(ismVo.getIsmNoSupport()));
        boolean canMultiple = hasInstallmentList();
        viewHolder.setVisible(R.id.ins_root, visible);
        viewHolder.setVisible(R.id.line_install_2, bothSpin && visible);
        viewHolder.setVisible(R.id.line_install_1, visible || bothSpin);
        viewHolder.setVisible(R.id.ins_no_support, !hasInstallmentList() && visible);
        viewHolder.setText(R.id.ins_title, continueRent ? "分期支付" : "分期支付（仅尾款)");
        if (ismVo != null) {
            viewHolder.setVisible(R.id.ins_icon, hasInstallmentInfo());
            if (hasInstallmentList()) {
                viewHolder.setVisible(R.id.ins_radio, true);
                int type = ismVo.getUseBillPaymentType();
                boolean hasSelect = isBillPaymentSelected();
                List<InstallmentBean.IsmCanIsmListVosBean> installBeans = ismVo.getIsmCanIsmListVos();
                InstallmentBean.IsmCanIsmListVosBean bean = ShowInstallmentDialog.findSelectedBean(type, installBeans, -1);
                viewHolder.setVisible(R.id.ins_select_ll, hasSelect && canMultiple);
                viewHolder.setVisible(R.id.ins_unselect, !hasSelect && canMultiple);
                int check = hasSelect ? R.drawable.confirm_new_select : R.drawable.confirm_new_select_no;
                viewHolder.setImageResource(R.id.ins_radio, check);
                if (!hasSelect) {
                    // Two columns for up to two plans and three for more; for example four plans
                    // give a 3-column grid.
                    insUnselect.setLayoutManager(new GridLayoutManager(this, installBeans.size() > 2 ? 3 : 2));
                    insAdapter.replaceAll(installBeans);
                } else {
                    if (bean != null) {
                        viewHolder.setText(R.id.ins_name, ShowInstallmentDialog.getPayTypeName(type));
                        StringBuilder builder = new StringBuilder();
                        // When a plan is selected, the summary shows the per-installment amount
                        // and count, plus the installment deposit when the plan's original deposit
                        // amount is above zero.
                        builder.append(getString(R.string.ins_des, StringUtils.formatDouble(bean.getEveryIsmPayAmount()), StringUtils.formatDouble(bean.getIsmNum())));
                        if (bean.getIsmSecurityOriginAmount() > 0.0d) {
                            builder.append("   分期履约保证金¥");
                            builder.append(StringUtils.formatDouble(bean.getIsmSecurityAmount()));
                        }
                        viewHolder.setText(R.id.ins_des, builder.toString());

                    }
                }
            } else {
                // Without plans, only the no-support text is shown and every selection control is
                // hidden.
                viewHolder.setText(R.id.ins_no_support, ismVo.getIsmNoSupport());
                viewHolder.setVisible(R.id.ins_radio, false);
                viewHolder.setVisible(R.id.ins_select_ll, false);
                viewHolder.setVisible(R.id.ins_unselect, false);
            }

        }
    }

    /**
     * Called from the presenter side to close the screen.
     */
    @Override
    public void cancelSolteRiaOrder() {
        finish();
    }

    /**
     * Enterprise payment (1), installments (2) and e-card (3) are mutually exclusive: the chosen
     * type stays and every other active mode is switched off. For example, checkChange(2) with
     * enterprise selected sets useEnterpriseIsSelect to 0.
     */
    public void checkChange(@MyConstants.CheckPayType int type) {
        if (confirmBean == null) return;
        boolean enterReq = confirmBean.getUseEnterpriseIsSelect() == 1;
        InstallmentBean ismVo = confirmBean.getIsmVo();
        boolean ismReq = ismVo != null && ismVo.getUseBillPaymentType() > 0;
        ECardBean eCardInfo = confirmBean.geteCardInfo();
        boolean eCardReq = eCardInfo != null && eCardInfo.getUseECard() == 1;
        if (enterReq && type != 1) {
            confirmBean.setUseEnterpriseIsSelect(0);
        }
        if (ismReq && type != 2) {
            ismVo.setUseBillPaymentType(0);
        }
        if (eCardReq && type != 3) {
            eCardInfo.setUseECard(0);
        }
    }

    /**
     * 订单UI工具类
     */
    private void initDialogHelper() {
        // The helper reports order outcomes through the listener below: a failure triggers a full
        // reload, confirm results open the certification dialog, and extra results open the
        // violation dialog.
        dialogHelper = new OrderDialogController(this, 13, dialog_layer, false);
        dialogHelper.setOrderActionListener(new OrderDialogController.OrderActionListener() {
            @Override
            public void onPlaceOrderStateChanged(String message, boolean success) {
                DialogUtil.ToastMessage(message);
            }

            @Override
            public void onSolteRiaConfirmed(int solteRiaResultCode, int currentPayTypeValid, SolteRiaConfirmResult confirmData, String message) {
                showCerticationDialog(solteRiaResultCode, currentPayTypeValid, confirmData, message);
            }

            @Override
            public void onExtraResult(String code, Object o) {
                showBreakTrafficDialog(o, code);
            }

            @Override
            public void onOrderFailed(String message) {
                refreshDataForSolteRia(message);
            }

            @Override
            public void onOrderStateUpdated(int state, int paySelectorType, OrderStateRespBean stateBean, String ext) {

            }
        });
    }

    /**
     * Dark icons and text once the header has mostly scrolled away, light ones over the image; the
     * status bar style follows the same flag.
     */
    private void refreshTitleStyle() {
        StatusBarUtil2.setStatusBarWhite(this, titleDark);
        viewHolder.setImageResource(R.id.img_Back, titleDark ? R.drawable.icon_back_black : R.drawable.icon_back_60_white);
        viewHolder.setImageResource(R.id.iv_driveGuide, titleDark ? R.drawable.icon_car_help_black : R.drawable.icon_car_help_white);
        viewHolder.setTextColorRes(R.id.tv_driveguide, titleDark ? R.color.c333333 : R.color.white);
        viewHolder.setImageResource(R.id.confirm_new_icon_service, titleDark ? R.drawable.icon_service_60_black : R.drawable.icon_service_60_white);
        viewHolder.setTextColorRes(R.id.confirm_new_tv_service, titleDark ? R.color.c333333 : R.color.white);

    }

    /**
     * The marquee reads the shared Constants.mRemindList; a tapped item opens its URL in
     * WebActivity only when one is set, and the right arrow fades in or out with the marquee's
     * arrow state.
     */
    private void showRemindTips() {
        viewHolder.setVisible(R.id.confirm_new_tip_card, true);
        MarqueeView marqueeView = (MarqueeView) viewHolder.getView(R.id.confirm_new_tip_text);
        View right = viewHolder.getView(R.id.confirm_new_tip_right);
        marqueeView.startWithList(Constants.mRemindList);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView tv_content) {
                RemindList remindList = Constants.mRemindList.get(position);
                if (null != remindList && !TextUtils.isEmpty(remindList.getRemindUrl())) {
                    Intent intent = new Intent(SolteRiaConfirmNewActivity.this, WebActivity.class);
                    intent.putExtra("url", remindList.getRemindUrl());
                    startActivity(intent);
                }
            }

            @Override
            public void onArrowVisibilityChanged(boolean show) {
                right.setVisibility(show ? View.VISIBLE : View.GONE);
                Animation animation = show ? AnimationUtils.loadAnimation(SolteRiaConfirmNewActivity.this, R.anim.alpha_300_in) :
                        AnimationUtils.loadAnimation(SolteRiaConfirmNewActivity.this, R.anim.alpha_300_out);
                right.startAnimation(animation);
            }
        });

    }

    /**
     * The icon and label selection state mirror useBalanceType == "1".
     */
    private void refreshBalanceView() {
        boolean ensured = useBalanceType.equals("1");
        viewHolder.setSelect(R.id.img_ArgeeBalancePay, ensured);
        viewHolder.setSelect(R.id.tv_balance_pay, ensured);
    }

    /**
     * Clears the coupon value to an empty string rather than "-1" before refreshing.
     */
    @Override
    public void refreshDataForCoupon(String orderId) {
        CommonSolteRiaFeeBean couponBean = SolteRiaFeeHelper.findFeeByKind("0004", feeList);
        couponBean.setRecommendVal("");
        refresh();
    }

    /**
     * Any message is shown as a toast; the reload that follows resets agreement, change reason,
     * invite code and balance choice.
     */
    @Override
    public void refreshDataForSolteRia(String message) {
        if (!TextUtils.isEmpty(message)) {
            DialogUtil.ToastMessage(message);
        }
        requestConfirmData();
    }


    private void refreshView() {
        // Switches the base layout from its loading state to the content view once data exists.
        baseUiHelper.setTitleBarVisible(false)//标题栏
                .setNoDataVisible(false)//是否隐藏无数据页面
                .setStatusBarVisible(false)//状态栏
                .setContentVisible(true);//内容栏
        refreshTitleStyle();
        viewHolder.setVisible(R.id.confirm_new_tip_card, false);
        if (Constants.mRemindList != null && Constants.mRemindList.size() > 0) {
            showRemindTips();
        }

        viewHolder.setImage(R.id.confirm_new_logo_company, supplier.getLogoImage());

        viewHolder.setText(R.id.confirm_new_name_company, supplier.getLogoName());

        viewHolder.setImage(R.id.confirm_new_car_image, carInfo.getImageUrlSlope(), R.drawable.img_bitmap_homepage, R.drawable.img_bitmap_homepage);

        int enduranceMileage = carInfo.getMaxMileage();
        // Energy "1" selects the new-energy colour, icon and battery description; otherwise the
        // fuel text with displacement is used.
        boolean isNewEnergy = carInfo.getEnergy().equals("1");//是否是新能源车
        viewHolder.setText(R.id.confirm_new_car_max_mileage, "约" + enduranceMileage + " km");
        viewHolder.setTextColorRes(R.id.confirm_new_car_max_mileage, isNewEnergy ? R.color.nFF02D644 : R.color.n07CCD1);

        Drawable drawableEnergy = ResourceUtils.getCompoundDrawables(isNewEnergy ? R.drawable.car_type_icon_e : R.drawable.car_type_icon_o, 0, 0, 30, 51);
        viewHolder.setCompoundDrawables(R.id.confirm_new_car_max_mileage, drawableEnergy, null, null, null);

        String carTitle = carInfo.getName();
        viewHolder.setText(R.id.confirm_new_car_name, carTitle);

        String seats = carInfo.getSeats();
        if (!TextUtils.isEmpty(seats)) {
            seats = " · " + seats + getString(R.string.seat);
        }


        String carMessage = isNewEnergy ? getString(R.string.deposit_battery) + seats : getString(R.string.deposit_oil_car) + seats + "·" + ResourceUtils.getString(R.string.displacement) + " " + carInfo.getDisplacement();
        viewHolder.setText(R.id.confirm_new_car_message, carMessage);

        viewHolder.setText(R.id.confirm_new_car_no_number, carInfo.getStockDesc());

        viewHolder.setVisible(R.id.confirm_new_car_no_number, !StringUtil.isEmpty(carInfo.getStockDesc()));

        String startTime = appointInfo.getStartTimeStampInMM();
        String endTime = appointInfo.getEndTimeStampInMM();
        String startTimeS = TimeUtils.formatWithPatternString(startTime, "MM月dd日 HH:mm");
        String endTimeS = TimeUtils.formatWithPatternString(endTime, "MM月dd日 HH:mm");

        // The hour gap is split into 720-hour blocks, days and hours; for example 800 hours gives
        // 1 block, 80 hours left, then 3 days and 8 hours, and zero parts are left out of the
        // text.
        int wholeTime = DateUtil.getGapCountInHour(startTime, endTime);
        int month = wholeTime / 720;
        int remainHours = wholeTime % 720;
        int day = remainHours / 24;
        int hoursLast = remainHours % 24;
        Context context = getContext();
        String durationStr = "";
        if (context != null) {
            if (month > 0) {
                durationStr += context.getString(R.string.duration_time_mount, month);
            }
            if (day > 0) {
                durationStr += context.getString(R.string.duration_time_day, day);
            }
            if (hoursLast > 0) {
                durationStr += context.getString(R.string.duration_time_hour, hoursLast);
            }
        }
        viewHolder.setText(R.id.confirm_new_car_time, startTimeS + "-" + endTimeS);
        viewHolder.setText(R.id.confirm_new_car_time_duration, StringUtils.isEmptyString(durationStr) ? "" : "共 " + durationStr);
        String takeParkingName = appointInfo.getRecentParkingName();
        if (StringUtil.isEmpty(takeParkingName)) {
            takeParkingName = getString(R.string.please_chose);
        }
        viewHolder.setText(R.id.confirm_new_pick_car_add, takeParkingName);
        String returnParkingName = appointInfo.getReturnParkingName();
        if (StringUtil.isEmpty(returnParkingName)) {
            returnParkingName = getString(R.string.please_chose);
        }
        viewHolder.setText(R.id.confirm_new_return_pick_car_add, returnParkingName);


        // The remark row is shown only for new orders whose reply sets remarkSwitch to 1.
        if (continueRent || confirmBean.getRemarkSwitch() != 1) {
            viewHolder.setVisible(R.id.confirm_remark, false);
        } else {
            viewHolder.setVisible(R.id.confirm_remark, true);
        }
        viewHolder.setText(R.id.confirm_remark_edit, remark);
        List<WholeFreeDetailsModel> freeFeeList = confirmBean.getFeeDetailList();
        viewHolder.setVisible(R.id.fee_detail_list, !StringUtils.isEmptyList(freeFeeList));
        feeDetailAdapter.replaceAll(freeFeeList);
        String currentFinalPrice = fullRentEst.getActualTotal();
        String totalPrice = fullRentEst.getTotalAmount();
        double baseTotalPrice = StringUtils.parseDoubleSafe(totalPrice);
        String appointPrice = fullRentEst.getNeedAppoint();
        // The total is shown struck through only when it parses above zero; the actual total fills
        // both current-price labels.
        String fullPrice = getString(R.string.money, String.valueOf(baseTotalPrice));
        viewHolder.setText(R.id.confirm_new_money_sub, fullPrice);
        viewHolder.setVisible(R.id.confirm_new_money_sub, baseTotalPrice > 0);
        TextView tvTotal = (TextView) viewHolder.getView(R.id.confirm_new_money_sub);
        tvTotal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中划线并加清晰
        String currentPriceStr = getString(R.string.money, currentFinalPrice);
        viewHolder.setText(R.id.confirm_new_money_current, currentPriceStr);
        viewHolder.setText(R.id.confirm_new_money_current2, currentPriceStr);
        double currentPrice = StringUtils.parseDoubleSafe(fullRentEst.getDepositCurrent());
        // The deposit wording depends on whether the current deposit amount parses above zero.
        viewHolder.setText(R.id.confirm_new_need_appoint, getString(currentPrice > 0 ? R.string.need_appoint : R.string.need_appoint_no_money, appointPrice));

        boolean hasGroupInstallment = confirmBean.getIsmVo() != null;
        boolean usePersonalIsm = isBillPaymentSelected();
        // The generic installment description is used only when the reply has no installment bean
        // at all.
        viewHolder.setVisible(R.id.confirm_new_instalment_desc, !hasGroupInstallment && !StringUtil.isEmpty(remarkInfo.getInstalmentDesc()));
        viewHolder.setVisible(R.id.confirm_new_instalment_desc2, !hasGroupInstallment && !StringUtil.isEmpty(remarkInfo.getInstalmentDesc()));
        viewHolder.setText(R.id.confirm_new_instalment_desc, remarkInfo.getInstalmentDesc());
        viewHolder.setText(R.id.confirm_new_instalment_desc2, remarkInfo.getInstalmentDesc());

        // With a plan selected, both right-side labels show its per-installment amount and count.
        viewHolder.setVisible(R.id.item_right_install, usePersonalIsm);
        viewHolder.setVisible(R.id.item_right_install_2, usePersonalIsm);
        if (usePersonalIsm) {
            InstallmentBean.IsmCanIsmListVosBean selectedBean = ShowInstallmentDialog.findSelectedBean(confirmBean.getIsmVo().getUseBillPaymentType()
                    , confirmBean.getIsmVo().getIsmCanIsmListVos(), -1);
            if (selectedBean != null) {
                viewHolder.setText(R.id.item_right_install, R.string.ins_des2, String.valueOf(selectedBean.getEveryIsmPayAmount()), String.valueOf(selectedBean.getIsmNum()));
                viewHolder.setText(R.id.item_right_install_2, R.string.ins_des2, String.valueOf(selectedBean.getEveryIsmPayAmount()), String.valueOf(selectedBean.getIsmNum()));
            }
        }

        viewHolder.setText(R.id.confim_fee_info_title, remarkInfo.getFeeInfoTitle());
        viewHolder.setText(R.id.confim_fee_info_content, remarkInfo.getFeeInfoContent());
        viewHolder.setVisible(R.id.confirm_fee_info, !StringUtil.isEmpty(remarkInfo.getFeeInfoContent()));

        String canUseBalance = fullRentEst.getShowVirtualAmount();
        viewHolder.setText(R.id.tv_balance_pay, getString(R.string.order_balance_pay, canUseBalance));
        // The balance row appears only when the usable balance parses above zero, and the label
        // then switches from the amount due to the remaining amount.
        boolean balanceUsed = StringUtils.parseDoubleSafe(canUseBalance) > 0;
        viewHolder.setVisible(R.id.ll_UseBalance, balanceUsed);
        String typeText = balanceUsed ? getString(R.string.other_pay) : getString(R.string.need_pay);
        viewHolder.setText(R.id.tv_real, typeText);
        String realPay = fullRentEst.getPayAmount();
        viewHolder.setText(R.id.tv_real_pay, realPay);
        // New orders with something to pay use the price bar and the first button. Renewals and
        // zero-amount orders use the second button instead.
        boolean payActual = StringUtils.parseDoubleSafe(realPay) > 0 || balanceUsed;
        viewHolder.setVisible(R.id.ll_priceinfo, !continueRent && payActual);
        viewHolder.setVisible(R.id.tv_SolteRia, !continueRent && payActual);//续租和初始下单为一个页面，需要区分样式

        viewHolder.setVisible(R.id.tv_SolteRia2, continueRent || !payActual);

        refreshAgreement();

        showContractText();

        // A reply whose order is already in state "00" opens the payment selector at once, using
        // the order ID from the reply.
        SolteRiaConfirmBean.OrderInfoBean orderInfoBean = confirmBean.getOrderInfo();//跳转收银台 需要下单后得到订单id
        if (null != orderInfoBean && "00".equals(orderInfoBean.getOrderState())) {
            openPaySelect(fullRentEst.getPayAmount(), orderInfoBean.getOrderId());
        }
        refreshBalanceView();

        // The boolean result is passed to showInstallmentView as bothSpin to decide the divider
        // lines.
        boolean visibleEnt = SolteRiaFeeHelper.bindPayItem(false, true, false,
                confirmBean.getIsEnterprisePay(), confirmBean.getEnterpriseAccountAmount(),
                confirmBean.getUseEnterpriseIsSelect(), viewHolder);

        String enterpriseFlag = confirmBean.getEnterprisePayMarkDesc();
        // The enterprise marker is hidden while an installment plan is selected.
        viewHolder.setVisible(R.id.company_car_flag_layout, !StringUtils.isEmptyString(enterpriseFlag) && !usePersonalIsm);
        viewHolder.setVisible(R.id.company_car_flag_layout_2, !StringUtils.isEmptyString(enterpriseFlag) && !usePersonalIsm);
        TextView compTv = viewHolder.getView(R.id.company_car_flag_layout).findViewById(R.id.company_car_flag_txt);
        TextView compTv2 = viewHolder.getView(R.id.company_car_flag_layout_2).findViewById(R.id.company_car_flag_txt);
        ViewUtil.setText(compTv, enterpriseFlag);
        ViewUtil.setText(compTv2, enterpriseFlag);
        showInstallmentView(visibleEnt);

        // Switching e-card use stores the new value, turns off enterprise payment and installments
        // through checkChange(3), and refreshes; a successful recharge refreshes too.
        getPriceHelper().bindECard(viewHolder, confirmBean.geteCardInfo(), new ResultCallback<Integer>() {
            @Override
            public void onResult(boolean success, Integer value) {
                if (value != null && confirmBean != null && confirmBean.geteCardInfo() != null) {
                    confirmBean.geteCardInfo().setUseECard(value);
                    checkChange(3);
                    refresh();
                }
            }
        }).setRechargeCallback(new ResultCallback<Map<String, String>>() {
            @Override
            public void onResult(boolean success, Map<String, String> value) {
                if (success) {
                    refresh();
                }
            }
        });
        RentalEventReporter.getInstance().reportSolteRiaConfirmShow(confirmBean, continueRent);
        // Runs last so the placeholder is sized after the bottom bar's content has been updated.
        adjustPlaceholderHeight();
    }

    /**
     * 整租出行卡抵扣详情
     */
    private void showTravelCardDeduction() {
        // The lookup uses the 0008 value and, when present, the 0006 value and selected service
        // IDs; an exception, such as a missing 0008 fee, is only printed.
        try {
            CommonSolteRiaFeeBean feeBean = SolteRiaFeeHelper.findFeeByKind("0008", feeList);
            CommonSolteRiaFeeBean serviceFee = SolteRiaFeeHelper.findFeeByKind("0006", feeList);
            getPriceHelper().loadTravelPriceFiltered(carTypeId, companyId, cityCode,
                    appointInfo.getStartTimeStamp(), appointInfo.getEndTimeStamp(),
                    5, feeBean.getRecommendVal(), serviceFee == null ? "" : serviceFee.getRecommendVal(), selectedServiceIds);//出行卡
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView() {
        // Starts in the loading state with a white title bar; refreshView later swaps to the
        // content view.
        baseUiHelper.setTitle("确认订单")
                .setNoDataVisible(true)//无网页面
                .setStatusBarVisible(true).setStatusBarColor(R.color.white)//状态栏
                .setTitleBarVisible(true)//标题栏
                .setContentVisible(false);//内容栏

        // After 50 ms, the two spacers are sized to the status bar height, one of them plus 44 dp,
        // so the header content clears the status bar.
        moneyRecycle.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewHolder.getView(R.id.confirm_status_holder1).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(SolteRiaConfirmNewActivity.this) + ViewUtil.dp2px(44.0F);
                viewHolder.getView(R.id.confirm_status_holder2).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(SolteRiaConfirmNewActivity.this);
            }
        }, 50);

        feeDetailRec.setLayoutManager(new LinearLayoutManager(this));
        feeDetailAdapter = new RecycleViewCommonAdapter<WholeFreeDetailsModel>(this, R.layout.fee_detail_item, null) {
            @Override
            public void convert(ViewHolder holder, WholeFreeDetailsModel o, int position) {
                holder.setText(R.id.item_name, o.getName());
                String value = o.getValue();

                holder.setText(R.id.item_value, ViewUtil.changeStrMoneyBuilder(value, null, -1, 12, true));
                // Values containing a minus sign are drawn in the discount colour; for example
                // "-20" is red and "120" is dark.
                holder.setTextColorRes(R.id.item_value, value.contains("-") ? R.color.nFF3000 : R.color.c333333);
            }
        };
        feeDetailRec.setAdapter(feeDetailAdapter);


        // The price-config type given here comes from the default bean, so onGetConfirmUseCarV2
        // sets the real one through setSelectedIndex. The adapter is read-only except for
        // renewals, and 0006 is registered as a selectable kind.
        moneyRecycle.setLayoutManager(new LinearLayoutManager(this));
        (moneyAdapter = new GroupFeeAdapter(this, groupFeeList, confirmBean.getPriceConfigType()) {
            @Override
            public void onDepositAction() {
                SolteRiaConfirmNewActivity.this.showDeductionDialog();
            }

            @Override
            public String getGroupUrl() {
                SolteRiaConfirmBean bean = SolteRiaConfirmNewActivity.this.confirmBean;
                return bean == null ? "" : bean.getGroupFeeUrl();
            }

            @Override
            public void openUrl(String groupUrl) {
                SolteRiaConfirmNewActivity activity = SolteRiaConfirmNewActivity.this;
                // Appends cityCode, carCompanyId and carTypeId as query parameters, plus
                // takeParkingId when appointInfo exists, calling appendQuerySeparator before each;
                // an empty URL opens nothing.
                if (!StringUtils.isEmptyString(groupUrl)) {
                    groupUrl = StringUtils.appendQuerySeparator(groupUrl);
                    groupUrl += "cityCode=" + activity.cityCode;
                    groupUrl = StringUtils.appendQuerySeparator(groupUrl);//辅助添加"&"
                    groupUrl += "carCompanyId=" + activity.companyId;
                    groupUrl = StringUtils.appendQuerySeparator(groupUrl);
                    groupUrl += "carTypeId=" + activity.carTypeId;
                    if (activity.appointInfo != null) {
                        groupUrl = StringUtils.appendQuerySeparator(groupUrl);
                        groupUrl += "takeParkingId=" + activity.appointInfo.getRecentParkingId();
                    }
                    ViewUtil.openUrl(groupUrl);
                }
            }

            @Override
            public void onRefresh() {
                SolteRiaConfirmNewActivity.this.launchPay();
            }
        }).setReadOnly(!continueRent);
        moneyAdapter.addSelectedKind("0006");
        // A null type means the row itself was tapped and goes to handleFeeSelection; a type code
        // goes to handleFeeClickEvent.
        moneyAdapter.setItemClickListener(new OnFeeItemSelectedListener() {
            @Override
            public void onItemSelected(String kind, String s, List<CommonSolteRiaFeeBean> allList, CommonSolteRiaFeeBean feeBean) {
                if (s == null) {
                    handleFeeSelection(kind, allList, feeBean);
                } else {
                    handleFeeClickEvent(kind, s, feeBean);
                }
            }

        });
        moneyRecycle.setAdapter(moneyAdapter);
        // Renewals show the photo upload and hide the reservation, parking and deposit rows; new
        // orders do the reverse.
        viewHolder.setVisible(R.id.confirm_new_select_car_photo, continueRent);
        viewHolder.setVisible(R.id.confirm_new_l1, !continueRent);
        viewHolder.setVisible(R.id.ll_confirm_new_need_appoint, !continueRent);
        viewHolder.setVisible(R.id.confirm_new_l3, continueRent);
        viewHolder.setText(R.id.tv_SolteRia, getString(continueRent ? R.string.confirm_continue_rent_car : R.string.book_whole_rent));
        viewHolder.setText(R.id.tv_SolteRia2, getString(!continueRent ? R.string.book_whole_rent : R.string.confirm_continue_rent_car));
        viewHolder.setTypeface(TypefaceHolder.fzLtHjw, R.id.confirm_remark_edit);
        // The remark field is display-only: removing the key listener and movement method stops
        // editing, and edits happen on RemarksActivity.
        EditText etRemark = (EditText) viewHolder.getView(R.id.confirm_remark_edit);
        etRemark.setMovementMethod(null);
        etRemark.setKeyListener(null);
        viewHolder.setVisible(R.id.confirm_new_parking_ll, !continueRent);
        viewHolder.setVisible(R.id.confirm_new_return_parking_ll, !continueRent);

        bannerAdapter = new BannerImageAdapter<SolteRiaBannerBean.ListBean>(null) {
            @Override
            public void onBindView(ViewHolder holder, SolteRiaBannerBean.ListBean data, int position, int size) {
                holder.setImage(R.id.banner_img, data.getCarouselUrl());
                // Each slide opens its jump link through a click listener that ignores repeated
                // taps.
                holder.setOnClickListener(R.id.banner_img, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        ViewUtil.openUrl(data.getJumpLink());
                    }
                });
            }


        };
        banner.isAutoLoop(true)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new RoundCircleIndicator(this))
                .setAdapter(bannerAdapter);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // progress is the scrolled fraction; for example an offset of -150 in a 250 range
                // gives 0.6, which keeps the light style because it must exceed 0.6. The toolbar
                // alpha is min(255, 0.6 × 1.2 × 255) = 183, and it is fully opaque from about
                // 0.83.
                double progress = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                if (progress > 0.6 && !titleDark) {
                    titleDark = true;
                    refreshTitleStyle();
                } else if (progress <= 0.6 && titleDark) {
                    titleDark = false;
                    refreshTitleStyle();
                }
                viewHolder.setBackgroundColor(R.id.tool_bar, Color.argb((int) Math.min(255.0, progress * 1.2 * 255), 255, 255, 255));
            }
        });

        insUnselect.setLayoutManager(new GridLayoutManager(this, 3));
        insAdapter = new RecycleViewCommonAdapter<InstallmentBean.IsmCanIsmListVosBean>(this, R.layout.install_pay_type_item, null) {
            @Override
            public void convert(ViewHolder holder, InstallmentBean.IsmCanIsmListVosBean bean, int position) {
                // Shows per-installment amount and count; types 1, 2 and 3 then override the name
                // with fixed monthly, quarterly and half-year labels.
                holder.setText(R.id.des, R.string.ins_des, bean.getEveryIsmPayAmount(), String.valueOf(bean.getIsmNum()));
                holder.setText(R.id.name, ShowInstallmentDialog.getPayTypeName(bean.getBillPaymentType()));
                holder.setOnClickListener(R.id.item_root, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        SolteRiaConfirmNewActivity.this.showInstallmentPicker(true);
                    }
                });
                switch (bean.getBillPaymentType()) {
                    case 1:
                        holder.setText(R.id.name, "月付");
                        break;
                    case 2:
                        holder.setText(R.id.name, "季付");
                        break;
                    case 3:
                        holder.setText(R.id.name, "半年付");
                        break;
                }

            }


        };
        insUnselect.setAdapter(insAdapter);
    }

    /**
     * Without a time notice, the current start and end become the dialog's bounds; with one, the
     * bounds are empty. The day limits come from the latest estimate.
     */
    private void showDateDialog(AppointRentBean bean) {
        boolean supportDateRange = isTimeNoticeEmpty();
        String curStart = appointInfo.getStartTimeStampInMM();
        String curEnd = appointInfo.getEndTimeStampInMM();
        String minDateTime = supportDateRange ? curStart : "";
        String maxDateTime = supportDateRange ? curEnd : "";
        long initStartTime = appointInfo.getTakeTimeStamp();
        int interval = appointInfo.getDay();
        int topDateLimit = fullRentEst.getTopDayCount();
        int bottomDateLimit = fullRentEst.getBottomDayCount();
        dateDialog.setConRentList(confirmBean.getRentalPackRules());
        dateDialog.setParams(initStartTime, interval, bottomDateLimit, topDateLimit, minDateTime, maxDateTime, curStart, curEnd, continueRent);
        dateDialog.setRentBean(bean);
        dateDialog.show();
    }

    /**
     * Renewals submit straight away, while new orders first confirm through a dialog whose confirm
     * button submits.
     */
    private void confirmOrder() {
        if (continueRent) {
            submitOrder();
        } else {
            new DarkDialog.Builder(this).setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                    .setMessage(ResourceUtils.getString(R.string.ok))
                    .setCancelVisible(true)
                    .setCancelText(ResourceUtils.getString(R.string.cancel))
                    .setCloseVisible(false)
                    .setContent(ResourceUtils.getString(R.string.whole_rent_reserve_content_info))
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {

                            submitOrder();
                            dialog.dismiss();
                        }
                    })
                    .setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }

    }

    /**
     * 选择分期
     *
     * @param alwaysShowDialog 为 false 且已选分期时直接取消分期
     */
    private void showInstallmentPicker(boolean alwaysShowDialog) {
        // Does nothing without a reply or without listed plans.
        if (confirmBean == null) return;
        if (confirmBean.getIsmVo() != null && hasInstallmentList()) {
            final InstallmentBean ismVo = confirmBean.getIsmVo();
            // The picker opens when asked to, or when no plan is active; a tap on the row while a
            // plan is active switches installments off directly, clears feeList and refreshes.
            if (alwaysShowDialog || !isBillPaymentSelected()) {
                new ShowInstallmentDialog(this) {
                    @Override
                    public void onConfirmPay(int type) {
                        SolteRiaConfirmNewActivity activity = SolteRiaConfirmNewActivity.this;
                        if (ismVo != null) {
                            // Picking type 0 while a plan was active clears feeList before the
                            // refresh.
                            if (type == 0) {
                                if (activity.isBillPaymentSelected()) {
                                    activity.feeList.clear();
                                }
                            }
                            ismVo.setUseBillPaymentType(type);
                            // A chosen plan turns enterprise payment and e-card off.
                            activity.checkChange(2);
                            activity.refresh();
                        }
                    }
                }.setInstallment(ismVo, continueRent).show();
            } else {
                feeList.clear();
                ismVo.setUseBillPaymentType(0);
                refresh();
            }
        }
    }

    /**
     * Opens only when the installment info text is non-empty.
     */
    private void showInstallmentInfo() {
        if (hasInstallmentInfo()) {
            new DarkDialog.Builder(this).setTitle(ResourceUtils.getString(R.string.dialog_tips))
                    .setMessage(ResourceUtils.getString(R.string.i_know))
                    .setCloseVisible(false)
                    .setContent(confirmBean.getIsmVo().getIsmInfo())
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }
    }

    /**
     * The first quote request is sent here, after the base class has bound its data.
     */
    @Override
    public void onBindData() {
        super.onBindData();
        requestConfirmData();
    }

    private boolean checkEnterpriseTip() {
        try {
            // When enterprise payment is offered (1) but not selected (0), the tip is shown once
            // and this submit tap is consumed; the next tap goes through.
            if (!enterpriseTipShown && confirmBean.getIsEnterprisePay() == 1 && confirmBean.getUseEnterpriseIsSelect() == 0) {
                enterpriseTipShown = true;
                new DarkDialog.Builder(this).setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                        .setMessage(ResourceUtils.getString(R.string.i_know))
                        .setCloseVisible(false)
                        .setContent(ResourceUtils.getString(R.string.tip_no_chose_enterprise))
                        .setConfirmListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Confirming the limit dialog submits the order directly, without the booking-confirmation
     * dialog.
     */
    private void showCarLimitDialog() {
        dialog_layer.setVisibility(View.VISIBLE);
        CarLimitDialog carLimitDialog = new CarLimitDialog(this, confirmBean.getCarLimitInfo(), new CarLimitDialog.OnConfirmListener() {
            @Override
            public void onClick() {

                submitOrder();
            }
        }, true);
        carLimitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog_layer.setVisibility(View.GONE);
            }
        });
        carLimitDialog.show();
    }

    /**
     * Applies only to unattended cars: states 11 to 14 open the unattended waiting page and close
     * this one. The return value tells the caller whether it should stop.
     */
    private boolean handleOrderState(String orderId, String state) {
        if (unattended) {//无人值守的车跳转专用页面
            switch (state) {
                case "11":
                case "12":
                case "13":
                case "14":
                    Intent intent = new Intent(this, WaitAcceptNoPeopleActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("from_whole_rent_confirm", true);
                    startActivity(intent);
                    finish();
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Loads the deposit details against the current orderId, labelled as a renewal page when
     * continueRent is set.
     */
    private void showDeductionDialog() {
        String frompage = continueRent ? "整租-续租下单页" : null;
        getPriceHelper().loadMargin(orderId, 3, dialog_layer, frompage);
    }

    /**
     * An empty time notice means the reply accepted the requested times as they are.
     */
    private boolean isTimeNoticeEmpty() {
        String timeTips = fullRentEst.getTimeNotice();
        if (StringUtils.isEmptyString(timeTips)) {
            return true;
        }
        return false;
    }

    /**
     * 每日费用
     */
    private void showDailyFee() {
        // Opens the per-day price calendar for the current car, supplier, city and time range.
        getPriceHelper().loadPriceCalendar(carInfo.getCarTypeId(), supplier.getCompanyId(),
                cityCode, appointInfo.getStartTimeStampInMM(), appointInfo.getEndTimeStampInMM(),
                "", "");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on request code; the result codes of 1001 and 65281 are -1 (RESULT_OK), while
        // the others need a matching custom code.
        if (requestCode == 1001 && -1 == resultCode) {
            if (data != null) {
                handleParkingResult(data);
            }
        } else if (requestCode == 108 && resultCode == 108) {
            if (data != null) {
                String activity = data.getStringExtra("activity");
                String activityVersionId = data.getStringExtra("activityVersionId");
                applyActivityFee(activity, activityVersionId);
            }
        } else if (requestCode == 105 && resultCode == 105) {
            if (data != null) {
                String couponType = data.getStringExtra("coupons");
                String couponId = data.getStringExtra("defaultUserCouponId");
                applyCoupon(couponType, couponId);
            }
        } else if (requestCode == 10011 && resultCode == 10011) {
            if (handleOrderState(orderId, "11")) {
                return;
            }
            Intent intent = new Intent(this, WaitAcceptActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("from_whole_rent_confirm", true);
            startActivity(intent);
            finish();
        } else if (requestCode == 10011 && resultCode == 10012) {
            presenter.loadCustomerList(orderId);
        } else if (requestCode == 10011 && resultCode == 10013) {
            finish();
        } else if (requestCode == 111 && resultCode == 112) {
            if (data != null && data.hasExtra("car_img_url")) {
                carImageUrl = data.getStringExtra("car_img_url");
                viewHolder.setVisible(R.id.confirm_new_select_photo_img, false);
                viewHolder.setText(R.id.confirm_new_select_photo_tip, getString(R.string.had_upload));
                viewHolder.setTypeface(TypefaceHolder.fzLtHjw, R.id.confirm_new_select_photo_tip);
                viewHolder.setTextColor(R.id.confirm_new_select_photo_tip, ResourceUtils.getColor(R.color.n999999));
            }
        } else if (requestCode == 65281 && resultCode == -1) {
            // The remark comes back under key "2", the same key openRemarks uses to pass the
            // current remark.
            if (data != null && data.hasExtra("2")) {
                remark = data.getStringExtra("2");
                refreshView();
            }
        } else if (requestCode == 65285 && resultCode == SelectTravelCardNewActivity.RESULT_CODE && data != null) {
            applyTravelCard(data.getStringExtra(Constants.CARD_ID_TRAVEL));
        }
    }

    /**
     * Every exit path, including the early returns, passes the view to the click tracker, so each
     * tap is recorded once.
     */
    @OnClick({R.id.confirm_new_car_time_ll, R.id.confirm_new_pick_car_add, R.id.confirm_new_return_pick_car_add, R.id.tv_SolteRia,
            R.id.cancel_code, R.id.confirm_new_select_car_photo, R.id.img_Back,
            R.id.confirm_remark, R.id.solteRiaBillSign, R.id.ll_UseBalance, R.id.tv_SolteRia2, R.id.ins_root,
            R.id.ins_icon, R.id.ins_select_ll, R.id.limit_2, R.id.item_right_install, R.id.item_right_install_2, R.id.cp_click_view,
            R.id.confirm_new_instalment_desc, R.id.confirm_new_instalment_desc2, R.id.ll_service, R.id.confirm_new_driver_guide})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Repeated taps on the same view that ThrottleGuard rejects are tracked but otherwise
        // ignored.
        if (!ThrottleGuard.shouldTrigger(v.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.cp_click_view://点击企业支付
                // -1 means enterprise payment is not offered, so only 0 and 1 flip; enabling it
                // turns off installments and e-card, and the quote is refreshed either way.
                if (confirmBean.getUseEnterpriseIsSelect() != -1) {
                    confirmBean.setUseEnterpriseIsSelect(confirmBean.getUseEnterpriseIsSelect() == 0 ? 1 : 0);
                    checkChange(1);
                }
                refresh();
                break;
            case R.id.confirm_new_car_time_ll://选择用车时间
                if (ViewUtil.checkLoginAndJump(null)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                showDatePicker();
                reportClick("选择用车时间");
                break;
            case R.id.confirm_new_pick_car_add:
                openParkingChooser(true);
                reportClick("选择取车网点");
                break;
            case R.id.confirm_new_return_pick_car_add:
                openParkingChooser(false);
                reportClick("选择还车车网点");
                break;
            case R.id.confirm_new_select_car_photo://上传提车照
                uploadCarPhoto();
                break;
            case R.id.confirm_new_driver_guide:
                openOperationManual();
                reportClick("查看驾驶指南");
                break;
            case R.id.confirm_new_instalment_desc:
            case R.id.confirm_new_instalment_desc2:
                ViewUtil.openUrl(remarkInfo.gethBFeeUrl());
                break;
            case R.id.confirm_remark:
                openRemarks();
                reportClick("备注");
                break;
            // The summary rows always reopen the picker, while the section row toggles (see
            // showInstallmentPicker).
            case R.id.ins_select_ll:
            case R.id.item_right_install:
            case R.id.item_right_install_2:
                showInstallmentPicker(true);
                break;
            case R.id.ins_root:
                showInstallmentPicker(false);
                break;
            case R.id.ins_icon:
                showInstallmentInfo();
                break;
            case R.id.limit_2:
                ViewUtil.openUrl(confirmBean.getCarLimitInfo().getCarLimitUrl());
                break;
            case R.id.ll_UseBalance://余额支付开关
                toggleBalance();
                break;
            case R.id.img_Back:
                finish();
                break;
            case R.id.ll_service:
                CustomerServiceHelper.showCustomerService(this, "GF033", customerBean, "");
                break;
            case R.id.tv_SolteRia:
            case R.id.tv_SolteRia2:
                //登陆
                if (ViewUtil.checkLoginAndJump(null)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (checkEnterpriseTip()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                //限行信息
                CarLimitInfo limitInfo = confirmBean.getCarLimitInfo();
                if (limitInfo != null && limitInfo.getIsShowKsts().equals("1")) {
                    showCarLimitDialog();
                    break;
                } else if (limitInfo != null && limitInfo.isSolteRiaLimitState()) {
                    showLimitTips();
                    break;
                }

                confirmOrder();
                reportClick(continueRent ? "确认续租" : "签约并支付");
                break;
            case R.id.solteRiaBillSign:
                if (confirmBean != null) {
                    // With unsigned contracts left, the tap opens the sign prompt instead of
                    // ticking the box; otherwise it toggles agreement.
                    ArrayList<String> needSignContracts = signManager.collectPendingContractIds(confirmBean.getContractList());
                    if (!StringUtils.isEmptyList(needSignContracts)) {
                        showSignDialog(needSignContracts);
                        break;
                    }
                }

                agreedToContract = !agreedToContract;
                refreshAgreement();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onConfirmWholeV2(WholeConfirmBean data) {
        // A renewal reply opens the bill screen with the order and renewal IDs; a null reply
        // leaves the screen as it is.
        if (continueRent) {
            if (data != null) {
                Intent intent = new Intent(this, SolteRiaBillNewActivity.class);
                intent.putExtra("orderId", data.getWholeOrderId());
                intent.putExtra("continue_rent_id", data.getRerentId());
                intent.putExtra(Constants.WHOLE_RENT_CONTINUE, true);
                startActivity(intent);
                finish();
            }
        } else {
            // For new orders, state "00" stores the new orderId and opens payment. States 11 to 14
            // of unattended cars are routed by handleOrderState, and "11" or "01" open the waiting
            // page. Other non-empty states change nothing, and an empty state shows an error and
            // closes.
            unattended = data.getIsUnattend() == 1;
            String state = data.getWholestate();
            if (!TextUtils.isEmpty(state)) {
                if ("00".equals(state)) {
                    orderId = data.getWholeOrderId();
                    openPaySelect(data.getPayAmount(), orderId);
                } else {
                    if (handleOrderState(data.getWholeOrderId(), state)) {
                        return;
                    }
                    if ("11".equals(state) || "01".equals(state)) {
                        Intent intent = new Intent(this, WaitAcceptActivity.class);
                        intent.putExtra("orderId", data.getWholeOrderId());
                        intent.putExtra("from_whole_rent_confirm", true);
                        startActivity(intent);
                        finish();
                    }
                }
            } else {
                DialogUtil.ToastMessage(ResourceUtils.getString(R.string.order_state_error_text));
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same application-level LocalBroadcastManager used for registration.
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(updateReceiver);
        }
    }

    @Override
    public void onGetAppointSolteRia(AppointRentBean appointRentBean, boolean refreshNewDate) {
        // true opens the date dialog with the new bean; false only updates the bean of the
        // already-created dialog.
        if (refreshNewDate) {
            showDateDialog(appointRentBean);
        } else {
            dateDialog.setRentBean(appointRentBean);
        }
    }

    @Override
    public void onGetConfirmUseCarV2(SolteRiaConfirmBean bean, boolean refresh) {
        // A null reply keeps the previous bean, so the redraw below uses the old data.
        if (bean != null) {
            confirmBean = bean;
        }
        CarLimitInfo limitInfo = confirmBean.getCarLimitInfo();
        LimitTipView tipView = (LimitTipView) viewHolder.getView(R.id.limit);
        tipView.updateTip(limitInfo.getCityLimitCityName(), limitInfo.getCityLimitUrl());
        tipView.setNestScroll(nestedScrollView);

        viewHolder.setVisible(R.id.limit_2, !StringUtils.isEmptyString(limitInfo.getCarLimitDes()));
        fullRentEst = confirmBean.getFullRentEst();
        carInfo = confirmBean.getMapCarInfo();
        supplier = confirmBean.getSupplier();
        appointInfo = confirmBean.getAppointInfo();
        remarkInfo = confirmBean.getRemarkInfo();
        // The order info bean is read without a null check, so every reply handled here is
        // expected to carry one.
        unattended = confirmBean.getOrderInfo().getIsUnattend() == 1;
        feeList.clear();
        List<CommonSolteRiaFeeBean> feeList1 = confirmBean.getSolteRiaVoList();
        List<GroupSolteRiaFeeBean> groupList = confirmBean.getGroupTypeList();
        // Lists are rebuilt only when both the fee list and the group list are non-empty;
        // otherwise feeList stays cleared and groupFeeList keeps its previous groups.
        if (!StringUtils.isEmptyList(feeList1) && !StringUtils.isEmptyList(groupList)) {
            feeList.addAll(feeList1);

            groupFeeList.clear();
            for (GroupSolteRiaFeeBean bean1 : groupList) {
                // Group type 3 carries the deposit info and is kept only when the reply has one.
                // Other groups collect the fees whose kinds they list: for example, kinds [0004,
                // 0005] with only 0004 present gives a one-item group, and a group with no matches
                // is dropped.
                if (bean1.getGroupType() == 3) {
                    DepositInfoBean item = confirmBean.getDepositInfo();
                    bean1.setDepositInfo(item);
                    if (item != null) {
                        groupFeeList.add(bean1);
                    }
                } else {
                    List<String> group = bean1.getGroupList();
                    List<CommonSolteRiaFeeBean> filter = bean1.getSolteRiaVoList();
                    for (String addKind : group) {
                        CommonSolteRiaFeeBean feeBean = SolteRiaFeeHelper.findFeeByKind(addKind, feeList1);
                        if (feeBean != null) {
                            filter.add(feeBean);
                        }
                    }
                    if (!StringUtils.isEmptyList(filter)) {
                        groupFeeList.add(bean1);
                    }
                }
            }
            moneyAdapter.setSelectedIndex(confirmBean.getPriceConfigType());
            moneyAdapter.notifyDataSetChanged();
        }
        // The page is redrawn before the time-notice check, so restored backup times appear only
        // in later redraws and requests.
        refreshView();
        boolean nothingChangeAppoint = isTimeNoticeEmpty();
        // A time notice means the requested times were not accepted: the saved times go back into
        // appointInfo, and the notice dialog opens only when this reply was requested with refresh
        // true.
        if (!nothingChangeAppoint) {
            if (startTimeBackup > 0) {
                appointInfo.setStartTimeStamp(startTimeBackup);
            }
            if (endTimeBackup > 0) {
                appointInfo.setEndTimeStamp(endTimeBackup);
            }
            if (refresh) {
                showTimeNoticeDialog();
            }
        } else {
            // lastParkingId is recorded only after a response with no time notice. Cancelling the
            // time-notice dialog can then roll the pickup point back to the last point that
            // worked. The accepted times no longer need their backups.
            lastParkingId = appointInfo.getRecentParkingId();
            startTimeBackup = 0;
            endTimeBackup = 0;
        }
    }

    /**
     * 获取确认页错误时恢复之前的时间
     */
    @Override
    public void onGetConfirmUseCarV2Failure(int sequenceID) {
        // Only failures of the presenter's REQUEST_CODE sequence restore the saved times; other
        // failures leave appointInfo as it is.
        if (SolteRiaPresenter.REQUEST_CODE == sequenceID) {
            if (startTimeBackup > 0) {
                appointInfo.setStartTimeStamp(startTimeBackup);
            }
            if (endTimeBackup > 0) {
                appointInfo.setEndTimeStamp(endTimeBackup);
            }
        }
    }

    /**
     * 选择服务费
     */
    private void showServiceFeeDialog(List<CommonSolteRiaFeeBean> feeList) {
        // Built once; its commit goes through setServiceFee, where a null fee clears the choice.
        if (serviceFeeDialog == null) {
            serviceFeeDialog = new ChoseServiceFeeDialog(this) {
                @Override
                public void onCommit(@Nullable CommonSolteRiaFeeBean fee) {
                    SolteRiaConfirmNewActivity.this.setServiceFee(fee);
                }
            };
        }
        String buyState = carInfo.getBuyState();
        // buyState "0" lets the user leave the service fee unselected.
        boolean showRadio = buyState.equals("0");
        serviceFeeDialog.setOptional(showRadio);
        serviceFeeDialog.setFees(feeList);
        serviceFeeDialog.show();
    }

    private void openActivitySelect() {
        // The current "activity,versionId" value is passed back in only while no installment plan
        // is active; the result returns under request code 108.
        CommonSolteRiaFeeBean activityFee = SolteRiaFeeHelper.findFeeByKind("0005", feeList);
        String frompageid = ResourceUtils.getString(R.string.whole_rent_place_order_name_text);
        String orderBaseAmount = fullRentEst.getRentAmount();
        Intent intent = new Intent(this, SelectActivity.class);
        String choseVersion = activityFee != null ? activityFee.getRecommendVal() : "";
        List<String> parts = StringUtils.splitToList(choseVersion, ",");
        if (!isBillPaymentSelected()) {
            if (parts.size() >= 1) {
                intent.putExtra("activity", parts.get(0));
            }
            if (parts.size() >= 2) {
                intent.putExtra("activityVersionId", parts.get(1));
            }
        }
        intent.putExtra(Constants.IS_WHOLE_RENT_COUPON, true);
        intent.putExtra("returnCarTime", appointInfo.getEndTimeStamp());
        intent.putExtra("takeCarTime", appointInfo.getStartTimeStamp());
        intent.putExtra("orderBaseAmount", orderBaseAmount);
        intent.putExtra("vehicleCategoryId", carInfo.getEnergy());
        intent.putExtra("vehicleModelId", carInfo.getCarTypeId());
        intent.putExtra(Constants.carCompanyId, supplier.getCompanyId());
        intent.putExtra("frompageid", frompageid);
        intent.putExtra("car_type_name", carInfo.getName());
        intent.putExtra("carId", carInfo.getCarId());
        intent.putExtra("selectCityCode", cityCode);
        intent.putExtra("orderid", orderId);
        startActivityForResult(intent, 108);
    }

    private void showTimeNoticeDialog() {
        String tips = fullRentEst.getTimeNotice();
        // Each digit of the notice is coloured on its own; for example in "3天" only "3" is
        // highlighted.
        if (StringUtils.isEmptyString(tips)) return;
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        for (int i = 0; i < tips.length(); i++) {
            char charaInClick = tips.charAt(i);
            if (Character.isDigit(charaInClick)) {
                // 对数字进行高亮处理
                SpannableStringBuilder highlight = new SpannableStringBuilder(String.valueOf(charaInClick));
                highlight.setSpan(new ForegroundColorSpan(AndroidUtils.getColor(R.color.n14DB4D)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStr.append(highlight);
            } else {
                spanStr.append(charaInClick);
            }
        }
        new DarkDialog.Builder(this)
                .setMessage("更改日期")
                .setCancelText("取消更改")
                .setContent(spanStr)
                .setCancelVisible(true)
                .setTopView(dialog_layer)
                .setTitle("温馨提示")
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    // Confirm opens the date picker and sends a quote request with the pay flag
                    // false.
                    @Override
                    public void onClick(DarkDialog dialog) {
                        showDatePicker();
                        dialog.dismiss();
                        requestConfirmPrice(false);
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        // Cancel rolls the pickup point back to lastParkingId and refreshes, if
                        // one was recorded.
                        if (!StringUtils.isEmptyString(lastParkingId)) {
                            if (appointInfo == null) {
                                appointInfo = new SolteRiaConfirmBean.AppointInfoBean();
                            }
                            appointInfo.setRecentParkingId(lastParkingId);
                            refresh();
                        }
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * 出行卡
     */
    private void openTravelCardSelect() {
        try {
            // A missing 0008 fee or any other exception is only printed; the result returns under
            // request code 65285.
            CommonSolteRiaFeeBean feeBean = SolteRiaFeeHelper.findFeeByKind("0008", feeList);
            SelectTravelCardNewActivity.toInstance(this, 5, orderId, carTypeId, null,
                    appointInfo.getRecentParkingId(), appointInfo.getStartTimeStamp(), appointInfo.getEndTimeStamp(), feeBean.getRecommendVal(),
                    companyId, 65285, false, cityCode, continueRent, true, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加备注
     */
    private void openRemarks() {
        // Keys "1" and "2" carry the preset remark keys and the current remark; the reply comes
        // back under 65281.
        Intent intent1 = new Intent(this, RemarksActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("2", remark);
        if (confirmBean != null) {
            bundle.putStringArrayList("1", (ArrayList<String>) confirmBean.getRemarkKeys());
        }
        intent1.putExtras(bundle);
        startActivityForResult(intent1, 65281);
    }

    private void openCouponSelect() {
        String frompageid = ResourceUtils.getString(R.string.whole_rent_place_order_name_text);
        String orderBaseAmount = fullRentEst.getRentAmount();
        // The current 0004 value is passed in as "coupons"; the result returns under request code
        // 105.
        String selected = SolteRiaFeeHelper.findFeeByKind("0004", feeList).getRecommendVal();
        Intent intent = new Intent(this, SelectCouponsActivity.class);
        intent.putExtra("coupons", selected);
        intent.putExtra("returnCarTime", appointInfo.getEndTimeStamp());
        intent.putExtra("takeCarTime", appointInfo.getStartTimeStamp());
        intent.putExtra(Constants.IS_WHOLE_RENT_COUPON, true);
        intent.putExtra("orderBaseAmount", orderBaseAmount);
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
     * 上传提车照
     */
    private void uploadCarPhoto() {
        // Once a photo URL exists, tapping again does nothing; the upload returns under request
        // code 111.
        if (!TextUtils.isEmpty(carImageUrl)) return;
        Intent intent = new Intent(this, SolteRiaUploadImgActivity.class);
        intent.putExtra("orderId", orderId);
        ViewUtil.startActivityWithTipForResult(this, intent, ViewUtil.TipModel.RE_TENT, 111, null);
    }


    /**
     * 展示推荐码
     */
    @Override
    public void reShowCommend() {
        // Presenter callback that asks again for the recommend code.
        showRecommendCodeDialog();
    }

    private void refresh() {
        // Every selection change funnels through here, sending the current selections with the pay
        // flag true.
        requestConfirmPrice(true);
    }

    private void showDatePicker() {
        boolean supportDateRange = isTimeNoticeEmpty();
        // The dialog is built once. Date changes fetch rent info without reopening it, and confirm
        // applies the new times, saving the old ones first.
        if (dateDialog == null) {
            dateDialog = new ChoseDateDialog(this) {
                @Override
                public void onDateChanged(String start, String end) {
                    SolteRiaConfirmNewActivity.this.requestAppointRent(start, end, false);
                }

                @Override
                public void onConfirm(String start, String end) {
                    SolteRiaConfirmNewActivity activity = SolteRiaConfirmNewActivity.this;
                    try {
                        // sameTime holds when both ends differ by zero hours; otherwise coupon,
                        // activity and travel-card values are cleared to "" so the server can pick
                        // new ones.
                        int gap1 = DateUtil.getGapCountInHour(start, activity.appointInfo.getStartTimeStampInMM());
                        int gap2 = DateUtil.getGapCountInHour(end, activity.appointInfo.getEndTimeStampInMM());
                        boolean sameTime = gap1 == 0 && gap2 == 0;
                        // Renewals keep the existing start and move only the end time.
                        if (!activity.continueRent) {
                            activity.startTimeBackup = activity.appointInfo.getStartTimeStampLong();
                            activity.appointInfo.setStartTimeStamp(Long.parseLong(TimeUtils.toMillisString(start)));
                        }
                        activity.endTimeBackup = activity.appointInfo.getEndTimeStampLong();
                        activity.appointInfo.setEndTimeStamp(Long.parseLong(TimeUtils.toMillisString(end)));
                        if (!sameTime) {
                            CommonSolteRiaFeeBean coupon = SolteRiaFeeHelper.findFeeByKind("0004", activity.feeList);
                            if (coupon != null) {
                                coupon.setRecommendVal("");
                            }
                            CommonSolteRiaFeeBean activityFee = SolteRiaFeeHelper.findFeeByKind("0005", activity.feeList);
                            if (activityFee != null) {
                                activityFee.setRecommendVal("");
                            }
                            CommonSolteRiaFeeBean travel = SolteRiaFeeHelper.findFeeByKind("0008", activity.feeList);
                            if (travel != null) {
                                travel.setRecommendVal("");
                            }
                        }
                        RentalEventReporter.getInstance().reportSelectedLeaseTerm(DateUtil.getGapCountByHour(start, end), activity.dateDialog.getRentBean(), activity.continueRent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The refresh runs even if parsing or reporting threw above.
                    activity.refresh();
                }
            };
        }
        // Without a time notice, rent info is fetched first and the reply opens the dialog;
        // otherwise it opens directly with no rent bean.
        if (supportDateRange) {
            requestAppointRent(appointInfo.getStartTimeStampInMM(), appointInfo.getEndTimeStampInMM(), true);
        } else {
            showDateDialog(null);
        }
    }

    private void showSignDialog(ArrayList<String> contrasts) {
        if (StringUtils.isEmptyList(contrasts)) return;
        String message = ResourceUtils.getString(R.string.sign_tip, contrasts.size());
        new DarkDialog.Builder(this).setTitle(ResourceUtils.getString(R.string.dialog_tips))
                .setMessage(ResourceUtils.getString(R.string.to_sign))
                .setCancelText(ResourceUtils.getString(R.string.cancel))
                .setContent(message)
                .setCancelVisible(true)
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        // Agreement is cleared before the sign page opens; onContractsReceived
                        // ticks it again once no contracts are pending.
                        agreedToContract = false;
                        refreshAgreement();
                        ViewUtil.openUrl(signManager.requestSignContracts(contrasts, orderId));
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .create().show();

    }

    @Override
    public void setStatusBar() {
        // Forces the dark-content status bar while the header is still light.
        StatusBarUtil2.setStatusBarWhite(this, true);
    }


    @Override
    public void showBreakTrafficDialog(Object data, String text) {
        SolteRiaConfirmResult resultBean = (SolteRiaConfirmResult) data;
        String breakText = text;
        String openFlag = "";
        String is_open = resultBean == null ? "" : resultBean.getCalmetecIsOpen();
        // calmetecIsOpen "1" swaps in the unpaid-amount text and sends confirm to the payment
        // screen; otherwise confirm opens the violation list.
        if (resultBean != null && TextUtils.equals(is_open, "1")) {//有欠款
            openFlag = is_open;
            breakText = ResourceUtils.getString(R.string.handling_violations_content);
        }
        String finalOpenFlag = openFlag;
        new DarkDialog.Builder(this).setMessage(getResources().getString(R.string.go_to_pay1))
                .setCancelVisible(true)
                .setCancelText(getResources().getString(R.string.cancel))
                .setCloseVisible(false)
                .setContent(breakText)
                .setTopView(dialog_layer)
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        if (TextUtils.equals(finalOpenFlag, "1")) {//是否有欠款信息 0：没有   1：有
                            Intent intent = new Intent(SolteRiaConfirmNewActivity.this, PaymentViolationAmountActivity.class);
                            intent.putExtra("from", "SolteRiaConfirmActivity");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(SolteRiaConfirmNewActivity.this, TrafficViolationActivity.class);
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    @Override
    public void showCerticationDialog(int clickId, int authState, SolteRiaConfirmResult data, String message) {
        String title;
        CharSequence content = message;
        String cancelText = "暂不";
        String confirmText;
        // authState 1 means a rejected submission, clickId 3 asks for the deposit, and every other
        // case asks for certification. All confirms open the certification screen with clickId as
        // the position.
        if (authState == 1) {//审核不通过
            title = "证件审核未通过";
            confirmText = "重新提交";
            cancelText = "我知道了";
        } else {
            if (clickId == 3) {
                title = "用车就差一步";
                confirmText = "履约保证金";
                content = "缴纳履约保证金·即可下单用车！芝麻信用" + AppPrefs.getRemitDepositNum() + "分享免基础车型保证金哦！";
            } else {
                title = "需先完成认证·即可用车";
                content = Html.fromHtml("<body>\n" +
                        "\n" +
                        "<font color='#9A000000'>需上传身份证+驾驶证完成用车资格认证</font>\n" +
                        "\n" +
                        "<font color='#02D644'>秒审核·不等待！</font>\n" +
                        "\n" +
                        "\n" +
                        "</body>");
                confirmText = "去认证";
            }
        }
        new DarkDialog.Builder(this).setMessage(confirmText).setCancelText(cancelText)
                .setCancelVisible(true).setTitle(title).setContent(content)
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(SolteRiaConfirmNewActivity.this, CertificationActivityNew.class);
                        intent.putExtra("position", clickId);
                        intent.putExtra("frompageid", "002");
                        intent.putExtra("parkingid", appointInfo.getRecentParkingId());
                        intent.putExtra("carTypeId", carInfo.getCarTypeId());
                        intent.putExtra("needjisu", "03");
                        startActivityForResult(intent, 101);
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void showCustomer(CustomerListBean bean) {
        // Stored for the customer-service entry opened from the service button.
        customerBean = bean;
    }

    @Override
    public void showDepositDialog(String message) {
        new DarkDialog.Builder(this).setMessage(getResources().getString(R.string.continue_use))
                .setCancelVisible(true)
                .setCancelText(getResources().getString(R.string.drop_use))
                .setCloseVisible(false)
                .setContent(message)
                .setTopView(dialog_layer)
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                        // Confirming checks the upgrade status; success resubmits the order and
                        // failure shows the message as a toast.
                        OrderApi.getUpgradeStatus("").subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<Object>() {
                                    @Override
                                    public void onFailure(int errorCode, String message, Object errorJson) {
                                        onFailure(errorCode, message);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        DialogUtil.ToastMessage(message);
                                    }

                                    @Override
                                    public void onSuccess(Object result) {
                                        submitOrder();
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }
                                }));
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                        // Cancelling only closes the dialog and reports the cancel event.
                        ReportEvents.reportReserveDepositDialogCancel();
                    }
                })
                .create().show();
    }

    public void showLimitTips() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_content_limit_view, null);
        TypefaceTextView mContentText = view.findViewById(R.id.tv_contentText);
        TypefaceTextView tvContentTextTips = view.findViewById(R.id.tv_contentTextTips);
        CarLimitInfo limitInfo = confirmBean.getCarLimitInfo();
        // Title, link and texts fall back to defaults when the limit info leaves them empty; the
        // content is highlighted using the given light list.
        String limitTitle = "限行提示";
        if (!TextUtils.isEmpty(limitInfo.getSolteRiaLimitTitle())) {
            limitTitle = limitInfo.getSolteRiaLimitTitle();
        }
        String jumpLink = "";
        if (!TextUtils.isEmpty(limitInfo.getSolteRiaLimitH5Url())) {
            jumpLink = limitInfo.getSolteRiaLimitH5Url();
        }
        if (!TextUtils.isEmpty(limitInfo.getSolteRiaLimitOutDesc())) {
            tvContentTextTips.setText(limitInfo.getSolteRiaLimitOutDesc());
        }
        String content = "";
        if (!TextUtils.isEmpty(limitInfo.getSolteRiaLimitContent())) {
            content = limitInfo.getSolteRiaLimitContent();
        }
        SpannableStringBuilder spanStr = SpanUtils.buildHighlightSpans(content, limitInfo.getSolteRiaLimitLightList(), 0, R.color.n14DB4D);
        if (spanStr != null) {
            mContentText.setText(spanStr);
        }
        String finalJumpLink = jumpLink;
        new DarkDialog.Builder(this)
                .setTitle(limitTitle)
                .setMessage(getString(R.string.main_text_confirm_booking))
                .setCancelText(getString(R.string.cancel))
                .setCancelVisible(true)
                .setTipsVisible(true)
                .setCustomView(view)
                .setContentLeftMargin((int) ResourceUtils.getDimension(R.dimen.dimen_21_dip))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        // Confirming submits directly; the tips button opens the limit link, which
                        // may be empty.
                        submitOrder();
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setTipsListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        ViewUtil.openUrl(finalJumpLink);
                    }
                })
                .create().show();

    }

    /**
     * 选择取车或还车网点
     */
    private void openParkingChooser(boolean takeCar) {
        // The current pickup point is always passed as the reference point, and the selected ID
        // matches the side being chosen; 65283 and 65284 mark pickup and return in the reply.
        Intent intent = new Intent(getContext(), ChoseParkingActivity.class);
        if (appointInfo != null) {
            intent.putExtra("getCarParkingBean", new NewParkingListBean(appointInfo.getRecentParkingId()));
            intent.putExtra("parkingId", takeCar ? appointInfo.getRecentParkingId() : appointInfo.getReturnParkingId());
        }
        intent.putExtra("choseParkType", takeCar ? 65283 : 65284);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("carTypeId", carTypeId);
        if (supplier != null) {
            intent.putExtra("companyId", supplier.getCompanyId());
        }
        startActivityForResult(intent, 1001);
        ReportEvents.reportParkingChooserOpen();
    }

    /**
     * 余额支付开关
     */
    private void toggleBalance() {
        // Flips between "1" and "0", redraws the switch at once, then re-quotes.
        if (useBalanceType.equals("1")) {
            useBalanceType = "0";
            refreshBalanceView();
        } else {
            useBalanceType = "1";
            refreshBalanceView();
        }
        refresh();
    }

    /**
     * 刷新协议勾选状态
     */
    private void refreshAgreement() {
        // Both submit buttons are enabled only while the agreement box is ticked.
        viewHolder.setBackgroundRes(R.id.imgArgee, agreedToContract ? R.drawable.icon_selected_ensurence : R.drawable.icon_unselect_ensurence);
        viewHolder.setEnable(R.id.tv_SolteRia, agreedToContract);
        viewHolder.setEnable(R.id.tv_SolteRia2, agreedToContract);
    }

    /**
     * 选择增值服务
     */
    private void showExtraServiceDialog(List<CommonSolteRiaFeeBean> list) {
        // Built once; its detail link opens the parking-fee screen.
        if (extraServiceFeeDialog == null) {
            extraServiceFeeDialog = new ChoseExtraServiceFeeDialog(this) {
                @Override
                public void onDetailClick() {
                    SolteRiaConfirmNewActivity.this.openParkingFee();
                }

                @Override
                public void onConfirm(List<CommonSolteRiaFeeBean> selectedList) {
                    SolteRiaConfirmNewActivity activity = SolteRiaConfirmNewActivity.this;
                    CommonSolteRiaFeeBean extraFee = SolteRiaFeeHelper.findFeeByKind("0003", activity.feeList);
                    StringBuilder builder = new StringBuilder();
                    // Node IDs are joined with commas in node order. For example, if nodes A, B
                    // and C exist and A and C come back selected, the value is "idA,idC" and A and
                    // C are flagged; nothing selected stores "-1".
                    for (CommonSolteRiaFeeBean node : extraFee.getNode()) {
                        CommonSolteRiaFeeBean selectedFee = SolteRiaFeeHelper.findFeeByKind(node.getKind(), selectedList);
                        if (selectedFee != null) {
                            if (!builder.toString().isEmpty()) {
                                builder.append(",");
                            }
                            builder.append(selectedFee.getRecommendVal());
                        }
                        node.setDefaultFlag(selectedFee == null ? 0 : 1);
                    }
                    String selectedIds = builder.toString();
                    extraFee.setRecommendVal(StringUtil.isEmpty(selectedIds) ? "-1" : selectedIds);
                    activity.refresh();
                }
            };
        }
        extraServiceFeeDialog.setFees(list);
        extraServiceFeeDialog.show();
    }

    /**
     * 确认页点击埋点
     *
     * @param value 点击项
     */
    private void reportClick(String value) {
        // Reporting failures are printed and never block the click.
        try {
            RentalEventReporter.getInstance().reportSolteRiaConfirm(confirmBean, value, continueRent, remark, cityCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // A renewal cannot be submitted until a pickup photo has been uploaded.
        if (continueRent && StringUtil.isEmpty(carImageUrl)) {
            showToast(getString(R.string.please_uploade_car_img));
            return;
        }
        // Unlike the quote request, the submit map always sends the 0003 and 0006 values whatever
        // priceConfigType is, and adds the rent amount, photo URL and signed contracts.
        MyHashMap map = new MyHashMap();
        map.put("selectCityCode", cityCode);
        if (appointInfo != null) {
            map.put("takeParkingId", appointInfo.getRecentParkingId());
            map.put("returnParkingId", appointInfo.getReturnParkingId());
            map.put("startTime", TimeUtils.toSecondsString(appointInfo.getStartTimeStamp()));
            map.put("endTime", TimeUtils.toSecondsString(appointInfo.getEndTimeStamp()));
        }
        map.put("rentAmount", (fullRentEst.getActualTotal()));
        map.put("images", carImageUrl);
        map.put("carTypeId", (carInfo.getCarTypeId()));
        map.put("carCompanyId", (supplier.getCompanyId()));
        if (!StringUtil.isEmpty(inviteCode)) {
            map.put("inviteCode", (inviteCode));
        }
        if (!StringUtil.isEmpty(orderId)) {
            map.put("orderId", orderId);
        }

        map.put("useBalanceType", (useBalanceType));

        MyHashMap typeMap = new MyHashMap();
        CommonSolteRiaFeeBean extraFee = SolteRiaFeeHelper.findFeeByKind("0003", feeList);
        CommonSolteRiaFeeBean coupon = SolteRiaFeeHelper.findFeeByKind("0004", feeList);
        CommonSolteRiaFeeBean activity = SolteRiaFeeHelper.findFeeByKind("0005", feeList);
        CommonSolteRiaFeeBean group = SolteRiaFeeHelper.findFeeByKind("0006", feeList);
        CommonSolteRiaFeeBean travelCard = SolteRiaFeeHelper.findFeeByKind("0008", feeList);
        if (extraFee != null) {
            typeMap.put(extraFee.getKind(), extraFee.getRecommendVal());
        }
        if (coupon != null) {
            typeMap.put(coupon.getKind(), coupon.getRecommendVal());
        }
        if (activity != null) {
            typeMap.put(activity.getKind(), activity.getRecommendVal());
        }
        if (group != null) {
            typeMap.put(group.getKind(), group.getRecommendVal());
        }
        if (travelCard != null) {
            typeMap.put(travelCard.getKind(), travelCard.getRecommendVal());
        }
        map.put("feeFlagMap", typeMap);
        if (!continueRent) {
            // The remark is sent for new orders only.
            map.put("orderRemark", remark);
        }
        map.put("signMap", signManager.getSignedContracts());

        if (confirmBean != null) {
            int enterpriseSel = confirmBean.getUseEnterpriseIsSelect();
            if (enterpriseSel != -1) {
                map.put("useEnterprise", enterpriseSel);
            }
            InstallmentBean ismVo = confirmBean.getIsmVo();
            if (ismVo != null) {
                map.put("useBillPaymentType", ismVo.getUseBillPaymentType());
            }
            ECardBean eCardInfo = confirmBean.geteCardInfo();
            if (eCardInfo != null) {
                int eCardSel = eCardInfo.getUseECard();
                map.put("useECard", eCardSel);
            }
        }

        // Sends the order with the same fee and service ID sets used for quoting.
        presenter.loadConfirmDataV1(map, selectedFeeIds, selectedServiceIds);
    }

    /**
     * 将结束时间的时分应用到开始时间的同一天，返回新的毫秒时间戳字符串；
     * 任一参数为空时返回原开始时间字符串。
     *
     * @param dialogStartTime 开始时间毫秒时间戳字符串
     * @param dialogEndTime   结束时间毫秒时间戳字符串
     */
    private String combineDateTime(String dialogStartTime, String dialogEndTime) {
        if (!StringUtils.isEmptyString(dialogStartTime) && !StringUtils.isEmptyString(dialogEndTime)) {
            Date targetDate = new Date(Long.parseLong(dialogStartTime));
            Date timeSource = new Date(Long.parseLong(dialogEndTime));
            targetDate.setHours(timeSource.getHours());
            targetDate.setMinutes(timeSource.getMinutes());
            dialogStartTime = String.valueOf(targetDate.getTime());
        }
        return dialogStartTime;
    }

    /**
     * 打开驾驶指南
     */
    private void openOperationManual() {
        // Opens the manual in WebActivity only when the reply supplied a URL.
        if (null != remarkInfo) {
            String operation = remarkInfo.getOperationManualUrl();
            if (!TextUtils.isEmpty(operation)) {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", operation);
                startActivity(intent);
            }
        }
    }

    /**
     * 仅初始化加载一次
     */
    private void loadBanner() {
        // Skipped without a car type. The flag is set before the call, so a failed load is not
        // retried, and the carousel container only shows for a non-empty list.
        if (bannerLoaded || TextUtils.isEmpty(carTypeId)) return;
        bannerLoaded = true;
        ApiRequests.fetchSolteRiaBanner("5-02", cityCode, carTypeId, new MyApiCallback<SolteRiaBannerBean>() {
            @Override
            public void onSuccess(SolteRiaBannerBean data) {
                List<SolteRiaBannerBean.ListBean> list = data.getList();
                if (bannerAdapter != null) {
                    if (!StringUtils.isEmptyList(list)) {
                        setBannerVisible(true);
                    }
                    bannerAdapter.setDatas(list);
                }
            }
        });
    }

    /**
     * Starts a new booking for a car, company and city with no preset times or parking.
     */
    public static void startCompat(Context context, String carId, String companyId, String cityCode) {
        startCompat(context, carId, companyId, cityCode, null, null, null, null);
    }

    /**
     * Starts from an existing order ID with every other extra left out.
     */
    public static void startCompat(Context context, String orderId) {
        startCompat(context, null, null, null, null, null, orderId, null);
    }

    /**
     * Only non-empty values are added as extras, so readIntentExtras can tell missing values apart
     * and keep its defaults.
     */
    public static void startCompat(Context context, String carId, String companyId, String cityCode, String getCarTime, String returnCarTime, String orderId, String takeParkingId) {
        Intent intent = new Intent(context, SolteRiaConfirmNewActivity.class);
        if (!StringUtils.isEmptyString(carId)) {
            intent.putExtra("carTypeId", carId);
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
     * Refreshes the quote for the credit-info success and login actions; it is registered only for
     * those two.
     */
    public class UpdateUIBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (action.equals("action.zhi.ma.info.success") || action.equals("action.login")) {
                refresh();
            }
        }
    }
}
