/*
 * Drives the time-based (FS) confirm-order screen: it binds a PlaceOrderCarInfo into the
 * package-card list, the fee list, the prepay selector and the estimated online amount, and it
 * turns user choices into fields on reserveCarModel. reserveCarModel is the host
 * IMMConfirmOrderActivity's own object, held by reference, so every write here is seen by the
 * activity and sent to the presenter through loadFsCarInfo. Card clicks, fee toggles,
 * service-purchase dialogs, return-parking results and login broadcasts all update that model
 * first, and most then call refreshCarInfo to request a new quote. bindFSCarInfo is the view
 * callback that redraws each section from the latest data. onCreateImpl fills activity,
 * reserveCarModel and dialog_layer, which initPresenter and setPublicCodeControl read.
 */
package com.jaldelin.dalvivo.module.home.fragment;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.error.OrderDialogController;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.DailyRental.activity.DailyRentalPayActivity;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.certification.view.CertificationDarkDialog;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import com.jaldelin.dalvivo.module.home.adapter.ConfirmOrderPriceAdapter;
import com.jaldelin.dalvivo.module.home.adapter.PlaceOrderPriceAdapter;
import com.jaldelin.dalvivo.module.home.model.AbatementEntity;
import com.jaldelin.dalvivo.module.home.model.BookLimitEntity;
import com.jaldelin.dalvivo.module.home.model.CarAloneEntity;
import com.jaldelin.dalvivo.module.home.model.CarCardItemInfo;
import com.jaldelin.dalvivo.module.home.model.CarLimitInfo;
import com.jaldelin.dalvivo.module.home.model.ContractEntity;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.model.EstimateAmountEntity;
import com.jaldelin.dalvivo.module.home.model.IMMConfirmOrderModel;
import com.jaldelin.dalvivo.module.home.model.MapTimeEntity;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.PrePayType;
import com.jaldelin.dalvivo.module.home.model.TimeDivisionFreeList;
import com.jaldelin.dalvivo.module.home.model.TimeDivisionInfo;
import com.jaldelin.dalvivo.module.home.model.TravelCardBean;
import com.jaldelin.dalvivo.module.home.model.UocUserCardBean;
import com.jaldelin.dalvivo.module.home.model.WinterModel;
import com.jaldelin.dalvivo.module.home.model.kstsItemInfo;
import com.jaldelin.dalvivo.module.home.view.AgreementDialog;
import com.jaldelin.dalvivo.module.home.view.CarLimitDialog;
import com.jaldelin.dalvivo.module.home.view.PlaceOrderFreeTipsDailog;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.parking.activity.ParkingActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.timeadvance.view.ConfirmOrderAdvanceLayout;
import com.jaldelin.dalvivo.module.timeadvance.view.ConfirmOrderAdvanceSelectLayout;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmResult;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.CenterLayoutManager;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.map.route.DistanceCallback;
import app.map.route.RouteCalculator;
import app.map.route.RouteResultCallback;

import app.home.presenter.ConfirmOrderPresenter;

import app.order.api.OrderApi;

import app.certification2.ReportEvents;

import app.mall.StringPair;

import app.login.OneKeyLoginController;

import app.common2.StringUtil;

import app.common.AppPrefs;
import app.common.CustomerServiceHelper;
import app.common.DisplayUtils;
import app.common.EmptyCallback;
import app.common.RentalEventReporter;
import common.StringUtils;
import app.common.ThrottleGuard;

import datetime.TimeUtils;

import home.ConfigManager;
import home.ConfirmOrderContract2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FSConfirmOrderFragment extends BaseMvpFragment<ConfirmOrderPresenter> implements ConfirmOrderContract2.ConfirmOrderView,ScreenAutoTracker {
    // 一天的秒数
    private int rentTimeUnit = 86400;
    /**
     * Created and registered with the application-wide LocalBroadcastManager in initBroadcast.
     * onDestroyView unregisters it from that same instance.
     */
    private LoginStateReceiver localBroadcast;
    /**
     * Cast from getActivity() in onCreateImpl, so this fragment must be hosted by
     * IMMConfirmOrderActivity or the cast throws. The host also supplies reserveCarModel and flags
     * such as timeFollowAgreement.
     */
    private IMMConfirmOrderActivity activity;
    @BindView(R.id.nest_scroll_view)
    public NestedScrollView nestedScrollView;

    @BindView(R.id.rc_CarInfoCard)
    public RecyclerView rcCarInfoCard;
    /**
     * Copied from timeDivisionInfo in bindFSCarInfo. agree() only looks at the entry at index 0
     * and does nothing when the list is null or empty.
     */
    private List<AbatementEntity> mAbatementList;

    /**
     * Re-read from reserveCarModel.getTimeDivisionData() on every bind. initRecyclerView
     * dereferences it without a null check, so it must be set before that method runs.
     */
    private TimeDivisionInfo timeDivisionInfo;

    public boolean isShowKsts;
    private List<kstsItemInfo> kstsInfo;
    public String limitBookText = "";
    public String carUseType = "0";

    private List<TimeDivisionFreeList> feeListForS;

    public int appointmentType = 2;

    /**
     * Set to true in bindFSCarInfo once the user is logged in, has not accepted the protocol and
     * abatement is not open. This class never sets it back to false, so showAgreement keeps
     * showing the dialog while it is true.
     */
    public boolean isShowAgreement = false;//是否显示协议
    public String contractStr = "";
    public String handbook;
    private ConfirmOrderPriceAdapter timeDivisionFreeInfoAdapter;
    private Context mContext;
    private boolean isShow;
    /**
     * Set to true when the take parking reports return type 0, and passed to the fee adapter as
     * setParkingLocked. Nothing in this class resets it to false.
     */
    private boolean isA2A;
    public CarLimitInfo carLimitInfo;
    /**
     * Row index last reported by onSelectChanged. setRefreshAdapterAdapter notifies only this row
     * after changing the fee adapter's selected state.
     */
    private int adapterPosition;
    public String cityCode;
    private LatLng parkingLatLng;
    private LinearLayoutManager manager;
    private long currentSecond;

    /**
     * Link from the estimated-amount data. bindFSCarInfo shows img_amountLink only when it is
     * non-empty, and onViewClicked opens it.
     */
    public String amountUrl = "";
    private boolean showCardBtn = false;
    private boolean canPlaceOrder = true;
    /**
     * Makes the travel-card tracking in bindFSCarInfo run only on the first bind that carries a
     * user card. After that it is false for the fragment's life.
     */
    private boolean uploadDataForSc = true;//用户行为上传神策判断标志
    /**
     * <p>
     * 确认订单的车辆信息
     */
    private PlaceOrderCarInfo model;

    /**
     * Whether the abatement service is currently treated as bought. It starts true. The no-buy
     * buttons set it to false and every buy path sets it back to true. agree() and
     * showMustBuyContent use it to choose between asking with a dialog and silently re-selecting.
     */
    private boolean isSelectedBtn = true;
    private PlaceOrderPriceAdapter cardInfoAdapter;
    /**
     * Formatted estimate shown in the online-pay row. An empty value hides that row, even when the
     * standard time-division package is selected.
     */
    private String amountStr = "";
    @BindView(R.id.lin_need_pay_online)
    public LinearLayout lin_need_pay_online;
    @BindView(R.id.rl_need_pay_online)
    public RelativeLayout rl_need_pay_online;
    @BindView(R.id.img_amountLink)
    public ImageView img_amountLink;

    @BindView(R.id.need_pay_online)
    public View need_pay_online;

    @BindView(R.id.tv_need_pay_online)
    public TypefaceTextView tv_need_pay_online;

    @BindView(R.id.rc_timeDivisionInfo)
    public RecyclerView rc_timeDivisionInfo;

    @BindView(R.id.service_fee)
    public TypefaceTextView service_fee;

    @BindView(R.id.company_car_flag_layout)
    public View company_car_flag_layout;

    private String showCarDisinfectionLabel = "";

    public IMMConfirmOrderModel reserveCarModel;

    private View dialog_layer;

    @BindView(R.id.tv_more_coupon)
    public TypefaceTextView tv_more_coupon;
    @BindView(R.id.confirm_order_advance_layout)
    public ConfirmOrderAdvanceLayout confirm_order_advance_layout;

    /**
     * Built in setPublicCodeControl. Its listener routes order-state, failure and place-order
     * callbacks to the certification, price-change and credit dialogs in this fragment.
     */
    private OrderDialogController orderStatusControlManager;
    public PlaceOrderFreeTipsDailog tipsDialog;

    /**
     * Full fee list from the last setTimeDivisionFreeInfo call. It is shown for cards whose
     * carUsageAmountFlag is 1.
     */
    private List<TimeDivisionFreeList> feeListHaveCarType = new ArrayList<>();
    /**
     * The same fee list without entries of type 4. It is shown for cards whose carUsageAmountFlag
     * is not 1. Both lists are cleared and rebuilt together, so they always come from the same
     * source list.
     */
    private List<TimeDivisionFreeList> feeListNotHaveCarType = new ArrayList<>();

    private boolean isFirst = true;
    /**
     * True when the user card reports more than one car card. setData passes it to the card
     * adapter so the adapter can allow or hint at changing cards.
     */
    private boolean isShowChangeCard;
    /**
     * Read from the application database when the fragment is constructed. onActivityResult uses
     * it to look up the coordinates of a newly chosen return parking by id.
     */
    private ParkingListBeanDao parkingListBeanDao = DalviVoApp.getDbInstance().getParkingListBeanDao();
    /**
     * Index of the card currently drawn as selected. It starts at 0, the default card, and is
     * updated after every click or after a re-selection when returning from parking choice.
     */
    private int selectPosition = 0;
    /**
     * Index of the card the user last clicked, or -1 before any click. While it is -1, setData may
     * replace the whole card list. After a click, the list is kept so the selection survives
     * refreshes.
     */
    private int currentSelectPosition =  -1;

    /**
     * 初始化广播
     */
    private void initBroadcast() {

        // Two login action names are both accepted, plus one logout action. LoginStateReceiver
        // tells them apart.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.LOGIN_ACTION);
        filter.addAction("action.login");
        filter.addAction("action.logout");
        localBroadcast = new LoginStateReceiver();
        // The application-level broadcast manager only delivers broadcasts sent inside this
        // process. Unregistering must use the same instance, which onDestroyView does.
        LocalBroadcastManager broadcast = LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication());
        broadcast.registerReceiver(localBroadcast, filter);//注册本地广播监听器
    }

    private void initRecyclerView() {
        // The adapter and its layout manager are built only once. Later calls only refresh the
        // company id, the parking flag and the click listener.
        if (cardInfoAdapter == null) {
            String carId = "";
            String takeParkingId = "";
            String timeCappedPrice = "";
            String timeCappedPriceDesc = "";
            int isForceDepositIntercept = 0;
            int timeCappedFlag = 0;
            // Without a model, the adapter is created with empty ids, empty capped-price text and
            // zero flags.
            if (!(null == reserveCarModel)) {
                carId = reserveCarModel.carId;
                takeParkingId = reserveCarModel.takeParkingId;
                // Capped-price text is passed only when both strings exist and the cap flag is
                // exactly 1. In every other case, both strings stay "" and the flag stays 0.
                if (reserveCarModel.fsCarInfo != null && reserveCarModel.fsCarInfo.getMapTime()!=null && reserveCarModel.fsCarInfo.getMapTime().getTimeCappedPrice() != null && reserveCarModel.fsCarInfo.getMapTime().getTimeCappedPriceDesc() != null&& reserveCarModel.fsCarInfo.getMapTime().getTimeCappedFlag() == 1) {
                    timeCappedPrice = reserveCarModel.fsCarInfo.getMapTime().getTimeCappedPrice();
                    timeCappedPriceDesc = reserveCarModel.fsCarInfo.getMapTime().getTimeCappedPriceDesc();
                    timeCappedFlag = reserveCarModel.fsCarInfo.getMapTime().getTimeCappedFlag();
                }
                if (reserveCarModel.fsCarInfo != null) {

                    if (reserveCarModel.fsCarInfo.mapTime != null && reserveCarModel.fsCarInfo.mapTime.getCarCard()!=null){
                        // The car card's feeType is passed to the adapter as its
                        // isForceDepositIntercept argument. It stays 0 when mapTime or its car
                        // card is missing.
                        isForceDepositIntercept = reserveCarModel.fsCarInfo.mapTime.getCarCard().feeType;
                    }
                }
            }
            cardInfoAdapter = new PlaceOrderPriceAdapter(activity, this, null, carId, takeParkingId, timeCappedPrice, timeCappedPriceDesc,timeCappedFlag,isForceDepositIntercept);
            rcCarInfoCard.clearFocus();
            // A horizontal CenterLayoutManager is kept in the field manager, because both click
            // handlers call its smoothScrollToPosition to scroll the chosen card into place.
            manager = new CenterLayoutManager(activity, RecyclerView.HORIZONTAL, false);
            rcCarInfoCard.setLayoutManager(manager);
            rcCarInfoCard.setNestedScrollingEnabled(false);
            rcCarInfoCard.setAdapter(cardInfoAdapter);
        }
        // reserveCarModel and timeDivisionInfo are used here without null checks. Callers must
        // make sure both are set, as bindFSCarInfo does before calling this method.
        cardInfoAdapter.setCarCompanyId( reserveCarModel.carCompanyId);
        cardInfoAdapter.flag =timeDivisionInfo.isHasSelectParking();
        // The listener is re-attached on every call. It looks up the tapped item in the adapter's
        // current data and forwards both item and index to onPriceItemClick.
        cardInfoAdapter.setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onPriceItemClick(cardInfoAdapter.getDatas().get(position), position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


    }

    /**
     * Handles a package-card tap. It swaps the fee list to match the card, moves the selection
     * highlight, then writes the chosen billing mode into reserveCarModel: a travel card, the
     * standard time-division price, or an activity. It does not request a new quote itself. The
     * item can be null, in which case only the position bookkeeping and highlight run.
     */
    public void onPriceItemClick(CarCardItemInfo cardItem, int position) {
        currentSelectPosition = position;
        int carUsageAmountFlag = 0;
        int carOilFreeShow  = 0;
        if(cardItem!=null){
            setPlaceOrderDataTimeSen("切换套餐");
            carUsageAmountFlag= cardItem.carUsageAmountFlag;
            carOilFreeShow = cardItem.carOilFreeShow;
            // Cards with carUsageAmountFlag 1 show the full fee list, and other cards show the
            // list without type-4 rows. setOilFreeShow then replaces the adapter data again,
            // dropping type-2 rows unless carOilFreeShow is 1, so its result is what stays on
            // screen.
            if (timeDivisionFreeInfoAdapter != null) {
                if (carUsageAmountFlag == 1) {
                    timeDivisionFreeInfoAdapter.replaceAll(feeListHaveCarType);
                    setOilFreeShow(feeListHaveCarType, carOilFreeShow);
                } else{
                    timeDivisionFreeInfoAdapter.replaceAll(feeListNotHaveCarType);
                    setOilFreeShow(feeListNotHaveCarType, carOilFreeShow);
                }
            }
        }

        // Index 0 is treated as the default card, so currentCardItemInfo is cleared.
        // setTimeDivisionFreeInfo then falls back to currentFirstCardItemInfo for its fee filter.
        if(position!=0){
            this.reserveCarModel.currentCardItemInfo =  cardItem;
        }else{
            this.reserveCarModel.currentCardItemInfo =  null;
        }
        // Moving from one card to another unflags the old card and flags the new one. Each change
        // is sent with a partial-update payload (102 for the old card, 101 for the new one), so
        // only those rows rebind. For example, tapping index 2 while 0 is selected clears card 0,
        // scrolls to 2 and marks card 2. selectPosition must still be a valid index in the current
        // data.
        if (position!=selectPosition){

            List<CarCardItemInfo> cardItems = cardInfoAdapter.getDatas();
            if (cardItems!=null){
                CarCardItemInfo cardItemInfo = cardItems.get(selectPosition);
                if (cardItemInfo!=null){
                    cardItemInfo.isSelected = false;
                }
                cardInfoAdapter.notifyItemChanged(selectPosition,102);
                manager.smoothScrollToPosition(rcCarInfoCard,new RecyclerView.State(),position);
                if (cardItem!=null){
                    cardItem.isSelected = true;
                }
                cardInfoAdapter.notifyItemChanged(position,101);
            }
        }
        // Recorded even when the same card is tapped again, so the next click compares against the
        // latest index.
        selectPosition = position;

        // This check comes after the highlight update, so the visual selection still changes while
        // the activity is finishing. The model writes and tracking are skipped in that case.
        if(cardItem==null||activity==null||activity.isFinishing()){
            return;
        }
        // A travel card turns off time-division pricing, stores the user card id and type, and
        // resets the activity fields to the default name. Travel-card details are then reported
        // through setSelectTravelCardData.
        if (cardItem.travelCard) {
            TravelCardBean travelCardBean = cardItem.carCard;
            if (travelCardBean != null){
                reserveCarModel.isSelectTimeDivision = false;
                reserveCarModel.carCardId = travelCardBean.getUserCardId();
                reserveCarModel.cardType = travelCardBean.getCardType();
                reserveCarModel.activityId = "";
                reserveCarModel.activityName = ResourceUtils.getString(R.string.timedivision_cost);
                setSelectTravelCardData(cardItem.uocUserCard);
            }
            RentalEventReporter.getInstance().trackCardSelect("出行卡","1");
        }else {
            // Any non-travel card clears the card id and type, so a previously chosen travel card
            // is not sent with the next quote.
            reserveCarModel.carCardId = "";
            reserveCarModel.cardType = "";
            if (cardItem.isStandard) {
                reserveCarModel.isSelectTimeDivision = true;
                reserveCarModel.activityId = "";
                reserveCarModel.activityName = ResourceUtils.getString(R.string.timedivision_cost);;
                ReportEvents.reportActivitCarCardClick(AppPrefs.getUserId(),cityCode, 0,"");
            }else {
                reserveCarModel.isSelectTimeDivision = false;
                // The activity id and name are replaced only when the entity and both strings are
                // non-null. Otherwise the values from the previous selection stay in the model.
                if (cardItem.carActivityEntity!=null&&cardItem.carActivityEntity.getActivityId()!=null&&cardItem.carActivityEntity.getActivityNameAlias()!=null){
                    reserveCarModel.activityId = cardItem.carActivityEntity.getActivityId();
                    reserveCarModel.activityName = cardItem.carActivityEntity.getActivityNameAlias();
                }
            }
        }
        // Tracking uses a 1-based position: index 0 is reported as "1" and index 3 as "4".
        position +=1;
        RentalEventReporter.getInstance().trackCardSelect(reserveCarModel.activityName, String.valueOf(position));
    }

    public void getContractUrl(int type, String beanId, String businessNo) {
        // Runs the contract request on the io scheduler and delivers the result on the main
        // thread. On success it opens the contract file URL in WebActivity. Both failure callbacks
        // end in showError. The success path assumes getContract() is non-null whenever the entity
        // is.
        OrderApi.getContractInfo(type, beanId, businessNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SubscriberCallBack(new ApiCallback<ContractEntity>() {
            @Override
            public void onSuccess(ContractEntity model) {
                if (model != null) {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", model.getContract().getFileUrl());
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

    public static FSConfirmOrderFragment newInstance() {
        // The bundle is empty. All state comes from the host activity in onCreateImpl, not from
        // arguments.
        FSConfirmOrderFragment fragment = new FSConfirmOrderFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        // reserveCarModel is taken from the host activity by reference, so changes made here are
        // shared with the activity. The lines after the null check still dereference it, so the
        // host must be attached and have a model.
        mContext = getActivity();
        activity = (IMMConfirmOrderActivity) getActivity();
        if (activity != null) {
            reserveCarModel = activity.reserveCarModel;
            model = this.reserveCarModel.fsCarInfo;
        }
        // Return parking counts as selected only when a return parking id exists and the remote
        // config value equals 1.
        this.reserveCarModel.hasSelectParking =  (!TextUtils.isEmpty(this.reserveCarModel.returnParkingId) && ConfigManager.getInstance().getQuerenYudingFeeYugu()==1);
        // A stored city selection overrides the city code on the shared model.
        if (AppPrefs.getCityCodeSelect() != null) {
            this.reserveCarModel.cityCode = AppPrefs.getCityCodeSelect();
        }

        // This screen always works in non-daily-rent mode. The certification dialogs read this
        // flag to choose the needjisu extra, "01" here.
        this.reserveCarModel.isDailyRent = false;
        // The dim layer is looked up in the activity's layout and passed to most dialogs and to
        // the presenter. initPresenter reads this field, so it must be set before that call.
        dialog_layer = this.activity.findViewById(R.id.dialog_layer);
        // Binds whatever car info the activity already holds, before the login broadcasts are
        // registered.
        initView();
        initBroadcast();
    }

    private void initView() {
        if (model != null)
            bindFSCarInfo(model);
    }

    @Override
    public void onBindData() {

    }

    @Override
    public void initPresenter() {
        // The order dialog controller is built first, using activity, dialog_layer and
        // reserveCarModel from onCreateImpl. The presenter then receives the same dialog_layer.
        setPublicCodeControl();
        presenter = new ConfirmOrderPresenter(this, activity,dialog_layer);
    }

    @Override
    public void setLimitView(BookLimitEntity bookLimitEntity) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.imm_confirm_order_fs_layout;
    }

    @Override
    public void onSubScribeTimeData(DailyRentTakeCarTimeBean dailyRentTakeCarTimeBean) {

    }

    @Override
    public void bindFSCarInfo(PlaceOrderCarInfo fsCarInfo) {
        if (fsCarInfo == null) {
            return;
        }
        this.reserveCarModel.setConfirmFSData(fsCarInfo);
        reserveCarModel.fsCarInfo = fsCarInfo;
        model = fsCarInfo;
        handbook = fsCarInfo.handbook;
        this.reserveCarModel.currentSecond = fsCarInfo.currentSecond;
        currentSecond = fsCarInfo.currentSecond;
        if (fsCarInfo.parkingVo != null) {
            // Return type 0 from the take parking sets isA2A, which locks the parking choice in
            // the fee adapter. Other types leave the earlier value in place.
            if (0 == fsCarInfo.parkingVo.getParkingReturnType()) {
                this.isA2A = true;
            }
        }
        this.reserveCarModel.carGeneralInfo = fsCarInfo.carInfo;
        CarAloneEntity carAloneEntity = fsCarInfo.carInfo;
        if (carAloneEntity != null) {
            kstsInfo = carAloneEntity.getKstsInfo();
            // Shown only when the flag string is exactly "1". An empty value or any other text
            // means false.
            isShowKsts = !TextUtils.isEmpty(carAloneEntity.getIsShowKsts()) && carAloneEntity.getIsShowKsts().equals("1");

        }
        // The card adapter is created the first time time-division data is present, so a bind
        // without that data leaves the card list uninitialised.
        timeDivisionInfo = reserveCarModel.getTimeDivisionData();
        if (timeDivisionInfo != null) {
            if (cardInfoAdapter == null) {
                initRecyclerView();
            }
            mAbatementList = timeDivisionInfo.getAbatementList();
        }
        setOrderAdvanceInfo(fsCarInfo);
        MapTimeEntity mapTime = fsCarInfo.mapTime;



        if (mapTime != null) {
            if (mapTime.getUocUserCard() != null) {
                UocUserCardBean uocUserCardBean = fsCarInfo.mapTime.getUocUserCard();
                boolean isEnable = false;
                // The user may change cards only when more than one car card exists. For example,
                // getCarCardSize() of 1 disables changing and clears isShowChangeCard.
                if (fsCarInfo.mapTime.getUocUserCard().getCarCardSize()>1) {
                    isEnable =  true;
                    this.isShowChangeCard = true;
                }else {
                    this.isShowChangeCard = false;
                }
                // The card start time is reset to 0, and the change permission is pushed, only
                // when the adapter exists and the time-division list is non-empty.
                if (cardInfoAdapter!=null&&timeDivisionInfo!=null  &&timeDivisionInfo.getTimeDivisionList()!=null&&timeDivisionInfo.getTimeDivisionList().size()>0){
                    cardInfoAdapter.setCarStartTime(0);
                    cardInfoAdapter.setChangeAllowedAndHint(isEnable,reserveCarModel.carTypeId);
                }


                // Travel-card details are reported only on the first bind that carries a user
                // card.
                if (uploadDataForSc){
                    setSelectTravelCardData(uocUserCardBean);
                    uploadDataForSc = false;
                }
            }

            EstimateAmountEntity preAmountMap = fsCarInfo.mapTime.getPreAmountMap();
            if (preAmountMap != null) {

                String amount = preAmountMap.getAmount();
                // A non-empty amount is formatted with the currency string resource. The
                // visibility set here is then overridden by the rule that follows.
                if (!TextUtils.isEmpty(amount)) {
                    amountStr = amount;
                    lin_need_pay_online.setVisibility(View.VISIBLE);
                    need_pay_online.setVisibility(View.GONE);
                    tv_need_pay_online.setText(String.format(ResourceUtils.getString(R.string.str_RMB1), amount));
                } else {
                    amountStr = "";
                    lin_need_pay_online.setVisibility(View.GONE);
                }
                // Final rule for the online-pay rows: they are visible only when the standard
                // time-division package is selected and the amount is non-empty. For example, a
                // travel card with amount "30" hides both rows.
                if (!reserveCarModel.isSelectTimeDivision || TextUtils.isEmpty(amountStr)) {
                    lin_need_pay_online.setVisibility(View.GONE);
                    need_pay_online.setVisibility(View.GONE);
                } else {
                    lin_need_pay_online.setVisibility(View.VISIBLE);
                    need_pay_online.setVisibility(View.VISIBLE);
                }
                // The same URL is kept in amountUrl for the click handler, and it decides whether
                // the info icon shows.
                String preAmountUrl = preAmountMap.getPreAmountUrl();
                amountUrl = preAmountUrl;
                if (!TextUtils.isEmpty(preAmountUrl)) {
                    img_amountLink.setVisibility(View.VISIBLE);
                } else {
                    img_amountLink.setVisibility(View.GONE);
                }

            } else {
                amountStr = "";
                lin_need_pay_online.setVisibility(View.GONE);
                need_pay_online.setVisibility(View.GONE);
            }
            // This class only ever makes the outer container visible. Once shown, it stays visible
            // even if a later bind hides the inner row.
            if (lin_need_pay_online.getVisibility() == View.VISIBLE) {
                rl_need_pay_online.setVisibility(View.VISIBLE);
            }

            // The enterprise-pay marker is shown only when getIsEnterprisePay() returns 1. It is
            // updated only when mapTime exists.
            if (fsCarInfo.getIsEnterprisePay() == 1) {
                company_car_flag_layout.setVisibility(View.VISIBLE);
            } else {
                company_car_flag_layout.setVisibility(View.GONE);
            }
        }
        // Copies parking coordinates into the model before the card list is refreshed.
        this.setTimeOrderData(fsCarInfo);
        // The card list is refreshed only when the adapter exists and time division data is present.
        if (cardInfoAdapter != null&&timeDivisionInfo!=null&&timeDivisionInfo.getTimeDivisionList()!=null&&timeDivisionInfo.getTimeDivisionList().size()>0) {
               // valuatAmount sets this flag so that exactly one bind skips setData, which keeps
               // the current card list and selection. The flag is cleared here, so the next bind
               // refreshes the list normally.
               if(reserveCarModel.isSelectInsuranceForBtn){
                   reserveCarModel.isSelectInsuranceForBtn = false;
               }else {
                   setData(timeDivisionInfo.getTimeDivisionList());
               }

        }

        // The agreement is offered only to a logged-in user who has not accepted the protocol and
        // has not opened abatement. showAgreement reads the resulting flag.
        if (!AppPrefs.isProtocolSpecification() && !isShowAgreement && !TextUtils.isEmpty(AppPrefs.getUserToken()) && !reserveCarModel.openAbatment) {
            isShowAgreement = true;
        }

        // The coupon link shows only when the mall switch equals 1 and a URL exists. onViewClicked
        // checks the URL again before opening it.
        if (fsCarInfo.getMallSwitch() == 1 && !TextUtils.isEmpty(fsCarInfo.getMallUrl())) {
            tv_more_coupon.setVisibility(View.VISIBLE);
        } else {
            tv_more_coupon.setVisibility(View.GONE);
        }
       feeListForS = fsCarInfo.getFeeList();
        // The loop stops at the first fee entry of type 1 and shows the service-fee title. Each
        // earlier entry hides it, so a list with no type-1 entry ends hidden. An empty or null
        // list leaves the title's visibility unchanged.
        if (feeListForS != null && feeListForS.size() > 0) {
            for (TimeDivisionFreeList cate : feeListForS) {
                if (cate.getType() == 1) {
                    service_fee.setVisibility(View.VISIBLE);
                    rc_timeDivisionInfo.setVisibility(View.VISIBLE);
                    break;
                } else {
                    service_fee.setVisibility(View.GONE);
                }
            }
        }

        // Called even when the fee list is null or empty, so the fee adapter and its listener are
        // still created and its parking and enable state are refreshed.
        setTimeDivisionFreeInfo(feeListForS, fsCarInfo.getPriceConfigType());
        List<String> typelist = new ArrayList<>();
        typelist.add("GF002");
        typelist.add("GF027");
        // Fetches customer-service entries for this car with two fixed type codes. The result
        // arrives asynchronously and is stored in customerListBean, which stays null until then.
        CustomerServiceHelper.fetchCustomerList(reserveCarModel.carId, reserveCarModel.carTypeId, reserveCarModel.carCompanyId, typelist, new CustomerServiceHelper.CustomerListCallback() {
            @Override
            public void onResult(CustomerListBean customerListBean) {
                FSConfirmOrderFragment.this.customerListBean = customerListBean;
            }
        });
        // Called last, so the activity reads a model that already holds every value set above.
        activity.setTimeConfirmUI();
    }
    /**
     * Written only by the customer-service callback in bindFSCarInfo. It is null before the first
     * result.
     */
    public CustomerListBean customerListBean;

    private void setTimeOrderData(PlaceOrderCarInfo fsCarInfo) {
        // Without mapTime nothing is copied, even when parking data is present. When a return
        // parking is given, its id replaces any returnParkingId already on the model.
        if (fsCarInfo.mapTime == null) {
            return;
        }
        if (fsCarInfo.parkingVo != null) {
            reserveCarModel.takeParkingLat = fsCarInfo.parkingVo.getLatitude();
            reserveCarModel.takeParkingLon = fsCarInfo.parkingVo.getLongitude();
        }
        if (fsCarInfo.returnParkingVo != null) {
            reserveCarModel.returnParkingLat = fsCarInfo.returnParkingVo.getLatitude();
            reserveCarModel.returnParkingLon = fsCarInfo.returnParkingVo.getLongitude();
            reserveCarModel.returnParkingId = fsCarInfo.returnParkingVo.getParkingID();
        }
    }


    private void setOrderAdvanceInfo(PlaceOrderCarInfo fsCarInfo) {
        // No pre-fee entries means no prepay choice: the section is hidden and depositPayTypeFS is
        // left as it was.
        if (fsCarInfo.getPreFeeList() == null || fsCarInfo.getPreFeeList().size() == 0) {
            confirm_order_advance_layout.setVisibility(View.GONE);
            return;
        }

        List<PrePayType> payTypeLists = fsCarInfo.getPrePayTypeList();
        // Fewer than two pay types leaves nothing to choose between, so the deposit pay type is
        // set to -1.
        if (payTypeLists == null || payTypeLists.size() < 2) {
                reserveCarModel.depositPayTypeFS = -1;
        } else {
            // Fills in defaults for the first two entries only: a type "1" entry with no selection
            // becomes selected, and a type "2" entry with no selection becomes unselected. Entries
            // after index 1 are never looked at.
            for (int i = 0; i < payTypeLists.size(); i++) {
                PrePayType prePayType = payTypeLists.get(i);
                if (i == 0 || i == 1) {
                    if (TextUtils.equals(prePayType.getType(), "1") && TextUtils.isEmpty(prePayType.getIsSelect())) {
                        prePayType.setIsSelect("1");
                    } else if (TextUtils.equals(prePayType.getType(), "2") && TextUtils.isEmpty(prePayType.getIsSelect())) {
                        prePayType.setIsSelect("0");
                    }
                }
            }
            // The first of the first two entries marked "1" decides the mode: type "1" gives 1 and
            // anything else gives 2. For example, [type "2" marked "1", type "1" unmarked] becomes
            // 2, because index 0 is checked first. If neither entry is marked, the previous value
            // is kept.
            for (int i = 0; i < payTypeLists.size(); i++) {
                PrePayType prePayType = payTypeLists.get(i);
                if (i == 0 || i == 1) {
                    if (TextUtils.equals(prePayType.getIsSelect(), "1")) {
                        if (TextUtils.equals(prePayType.getType(), "1")) {
                            reserveCarModel.depositPayTypeFS = 1;
                        } else {
                            reserveCarModel.depositPayTypeFS = 2;
                        }
                        break;
                    }
                }
            }
        }
        confirm_order_advance_layout.setVisibility(View.VISIBLE);
        confirm_order_advance_layout.setData(fsCarInfo);
        // Switching pay type updates the mode, tracks the button name and requests a new quote
        // directly. This skips refreshCarInfo's insurance and time normalisation.
        confirm_order_advance_layout.setOnPayTypeChangeListener(new ConfirmOrderAdvanceSelectLayout.OnPayTypeChangeListener() {
            @Override
            public void onPayTypeChanged(PrePayType prePayType) {
                if (TextUtils.equals(prePayType.getType(), "1")) {
                    reserveCarModel.depositPayTypeFS = 1;
                    setPlaceOrderDataTimeSen("信用租");
                } else {
                    reserveCarModel.depositPayTypeFS = 2;
                    setPlaceOrderDataTimeSen("在线付");
                }
                presenter.loadFsCarInfo(reserveCarModel);
            }
        });
        // Tapping the tag only records a tracking event.
        confirm_order_advance_layout.setTagClickListener(new EmptyCallback() {
            @Override
            public void onComplete() {
                setPlaceOrderDataTimeSen("保证金icon");
            }
        });
    }

    @Override
    public void OrderBackDataController(int orderStatus, String orderAmount, Object object) {
        // Forwarded only while the activity exists and reports itself attached. Otherwise the
        // result is dropped.
        if (activity == null || !activity.isAttached()) return;
        activity.OrderBackDataController(orderStatus, orderAmount, object);
    }

    /**
     * 弹出提示
     *
     * @param orderAmount 文本内容
     */
    @Override
    public void OrderBackDataController(int orderStatus, String orderAmount) {
        // Only the text is shown as a toast. orderStatus is not used here.
        DialogUtil.ToastMessage(orderAmount);
    }


    @Override
    public void priceChangeRefresh(String content) {
        // A single-button dialog that cannot be cancelled. Confirming requests a fresh quote and
        // then closes the dialog. The order controller's failure callback also uses it.
        new DarkDialog.Builder(mContext)
                .setConfirmText(mContext.getResources().getString(R.string.know_2))
                .setShowCancel(false)
                .setContentCenter(true)
                .setCancelable(false)
                .setContent(content)
                .setDialogLayer(dialog_layer)
                .setTitle(mContext.getString(R.string.Warm_prompt))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        refreshCarInfo();
                        dialog.dismiss();
                    }
                })
                .build().show();
    }

    /**
     * 套餐卡片数据更新
     *
     * @param dataList
     */
    public void setData(List<CarCardItemInfo> dataList) {

        // The whole card list is replaced, and scrolled to index 0, only before the user has
        // clicked a card. After a click, the existing cards are kept so the selection is not lost.
        // In both cases, a pending return-parking flag makes the clicked card be applied again.
        if (cardInfoAdapter!=null&&dataList!= null && dataList.size() > 0  ){
            if (this.currentSelectPosition == -1) {
                rcCarInfoCard.setVisibility(View.VISIBLE);
                cardInfoAdapter.setChangeAllowedAndHint(this.isShowChangeCard, reserveCarModel.carTypeId);
                cardInfoAdapter.replaceAll(dataList);
                selectPosition = 0;
                rcCarInfoCard.smoothScrollToPosition(0);
            }
            if (reserveCarModel.backPakringRefreshSelectCard) {
                reserveCarModel.backPakringRefreshSelectCard = false;
                selectedCardForParking();//更新卡片选中用车费用信息
            }

        }
    }

    /**
     * 更新可选基础套餐
     */
    private void selectedCardForParking() {
        // Re-applies the card the user last clicked after the return parking changes. It swaps the
        // fee list, restores the highlight and writes the package choice back into
        // reserveCarModel. It returns early when no adapter or data exists, when no card was
        // clicked yet (-1), or when the index is no longer in range.
        if (cardInfoAdapter == null) {
            return;
        }
        List<CarCardItemInfo> cardItems = cardInfoAdapter.getDatas();
        if (cardItems == null) {
            return;
        }
        if (cardItems.size()<= currentSelectPosition||currentSelectPosition == -1){
            return;
        }

        CarCardItemInfo cardItem = cardItems.get(currentSelectPosition);
        if (cardItem==null){
            return;
        }
        int carUsageAmountFlag = cardItem.carUsageAmountFlag;
        int carOilFreeShow = cardItem.carOilFreeShow;
        if (timeDivisionFreeInfoAdapter != null) {
            if (carUsageAmountFlag == 1) {
                timeDivisionFreeInfoAdapter.replaceAll(feeListHaveCarType);
                setOilFreeShow(feeListHaveCarType, carOilFreeShow);
            } else{
                timeDivisionFreeInfoAdapter.replaceAll(feeListNotHaveCarType);
                setOilFreeShow(feeListNotHaveCarType, carOilFreeShow);
            }
        }

        // Only card 0 is unflagged, because the default highlight starts there. For example,
        // currentSelectPosition 2 unflags card 0, scrolls to 2 and flags card 2. Index 0 needs no
        // change.
        if (currentSelectPosition!=0){
            cardItems.get(0).isSelected = false;
            cardInfoAdapter.notifyItemChanged(0,102);
            manager.smoothScrollToPosition(rcCarInfoCard,new RecyclerView.State(),currentSelectPosition);
            cardItem.isSelected = true;
            cardInfoAdapter.notifyItemChanged(currentSelectPosition,101);
        }
        selectPosition =  currentSelectPosition;

        if(cardItem==null||activity==null||activity.isFinishing()){
            return;
        }
        // Unlike onPriceItemClick, this path leaves activityId and activityName untouched for
        // travel cards, and leaves carCardId untouched for the other cards.
        if (cardItem.travelCard) {
            TravelCardBean travelCard = cardItem.carCard;
            if (travelCard != null){
                reserveCarModel.isSelectTimeDivision = false;
                reserveCarModel.carCardId = travelCard.getUserCardId();
                reserveCarModel.cardType = travelCard.getCardType();
                setSelectTravelCardData(cardItem.uocUserCard);
            }
           RentalEventReporter.getInstance().trackCardSelect("出行卡","1");

        }
        else{
            if (cardItem.isStandard) {
                reserveCarModel.isSelectTimeDivision = true;
                reserveCarModel.activityId = "";
                reserveCarModel.activityName = ResourceUtils.getString(R.string.timedivision_cost);;
                ReportEvents.reportActivitCarCardClick(AppPrefs.getUserId(),cityCode, 0,"");
            }else {
                reserveCarModel.isSelectTimeDivision = false;
                if (cardItem.carActivityEntity!=null&&cardItem.carActivityEntity.getActivityId()!=null&&cardItem.carActivityEntity.getActivityNameAlias()!=null){
                    reserveCarModel.activityId = cardItem.carActivityEntity.getActivityId();
                    reserveCarModel.activityName = cardItem.carActivityEntity.getActivityNameAlias();
                }
            }
        }
        // Converted to the same 1-based position that onPriceItemClick reports, so index 1 is
        // tracked as "2".
        int carCardPosition = currentSelectPosition;
        carCardPosition +=1;
        RentalEventReporter.getInstance().trackCardSelect(reserveCarModel.activityName, String.valueOf(carCardPosition));
        
       
    }

    private void setTimeDivisionFreeInfo(List<TimeDivisionFreeList> cardList, int mPriceConfigType) {
        // The fee adapter and its action listener are built once. Each call then refreshes parking
        // id, lock and enable state, marks insurance nodes as selected, rebuilds the two derived
        // fee lists and shows the list filtered for the current card. mPriceConfigType is captured
        // by the listener created on the first call, so later calls with another type do not
        // change that listener's branch.
        if (timeDivisionFreeInfoAdapter == null) {
            timeDivisionFreeInfoAdapter = new ConfirmOrderPriceAdapter(activity, this, cardList,mPriceConfigType);
            timeDivisionFreeInfoAdapter.setListener(new ConfirmOrderPriceAdapter.OnPriceActionListener() {
                @Override
                public void onLinkClick(String titleContent, String typeId) {
                    // Opens the fee explanation dialog for the tapped link, but only while the
                    // activity reference exists.
                    if (activity == null) {
                        return;
                    }
                    showTipsDialogView( titleContent,typeId);

                }

                @Override
                public void onSelectChanged(boolean checked, int position) {
                    // Only config type 0 runs the abatement purchase flow when a row is toggled.
                    // Other types only record the row index.
                    adapterPosition = position;
                    if(mPriceConfigType == 0){
                        agree();
                    }
                }

                @Override
                public void onExtraPriceSelected(boolean ischeck,String insuranceAddTimeType,String id) {
                    setPlaceOrderDataTimeSen("切换服务费");
                    // Config type 0 keeps a single add-time insurance choice by type. Checking it
                    // also marks the service as bought. Other types keep a set of insurance node
                    // ids, adding or removing the id. Either way, a new quote follows.
                    if(mPriceConfigType == 0){
                        if (ischeck) {
                            isSelectedBtn = true;
                            setRefreshAdapterAdapter(true);
                            setAbatmentMustBuy(true);
                            activity.setAbatement("1");
                            activity.setInsuranceFlag(0);
                            activity.timeFollowAgreement = true;
                            reserveCarModel.insuranceAddTimeType = insuranceAddTimeType;
                        } else {
                            reserveCarModel.insuranceAddTimeType = "";
                        }
                    }else{

                        if (ischeck) {
                            isSelectedBtn = true;
                            setAbatmentMustBuy(true);
                            activity.timeFollowAgreement = true;
                            reserveCarModel.seniorInsuranceIdListFS.add(id);
                        } else {
                            reserveCarModel.seniorInsuranceIdListFS.remove(id);
                        }
                    }
                    refreshCarInfo();
                }
            });
            rc_timeDivisionInfo.setLayoutManager(new LinearLayoutManager(activity));
            rc_timeDivisionInfo.setNestedScrollingEnabled(false);
            rc_timeDivisionInfo.setAdapter(timeDivisionFreeInfoAdapter);
        }
        timeDivisionFreeInfoAdapter.setSelectedParkingId(reserveCarModel.returnParkingId);
        timeDivisionFreeInfoAdapter.setParkingLocked(isA2A);
        // Row selection is enabled only when compensateSwitch is exactly "0". An empty or any
        // other value disables it.
        if(!TextUtils.isEmpty(reserveCarModel.compensateSwitch) && "0".equals(reserveCarModel.compensateSwitch)){
            timeDivisionFreeInfoAdapter.setSelectEnabled(true);
        }else{
            timeDivisionFreeInfoAdapter.setSelectEnabled(false);
        }
        // An empty list returns here, before the derived lists are rebuilt, so the previous fee
        // rows stay on screen.
        if (cardList == null || cardList.size() <= 0) {
            return;
        }
        for (TimeDivisionFreeList item : cardList) {
            if (item == null) {
                continue;
            }
           int itemType = item.getType();
            // Config type 0 marks nodes whose fee type equals the chosen insuranceAddTimeType and
            // leaves all other nodes as they came.
            if(mPriceConfigType == 0){
                if (itemType  == 1) {
                    if (isFirst) {
                        isFirst = false;
                    }
                    if (item.getNodeList() != null
                            && item.getNodeList().size() > 0
                            && !TextUtils.isEmpty(reserveCarModel.insuranceAddTimeType)) {
                        for (TimeDivisionFreeList course : item.getNodeList()) {
                            if (course == null) {
                                continue;
                            }
                            if (TextUtils.equals(reserveCarModel.insuranceAddTimeType,
                                    course.getFeeType())) {
                                course.setSelected(true);
                            }
                        }
                    }
                }
            }else{
                // For other config types, a node is selected exactly when its id is in the chosen
                // set. An empty set skips the loop, so nodes keep the selection the server sent.
                if (itemType == 1) {
                    if (item.getNodeList() != null
                            && item.getNodeList().size() > 0
                            && !StringUtils.isEmptySet(reserveCarModel.seniorInsuranceIdListFS)) {
                        for (TimeDivisionFreeList course : item.getNodeList()) {
                            // A null node is skipped; the remaining nodes are still processed.
                            if (course == null) {
                                continue;
                            }
                            if (reserveCarModel.seniorInsuranceIdListFS.contains(course.getNodeId())) {
                                course.setSelected(true);
                            }else{
                                course.setSelected(false);
                            }
                        }
                    }
                }
            }
            
        }
        // Both derived lists are rebuilt from the same source. For example, entry types [1, 2, 4,
        // 3] give a full list of [1, 2, 4, 3] and a list without type 4 of [1, 2, 3].
        feeListHaveCarType.clear();
        feeListNotHaveCarType.clear();
        feeListHaveCarType.addAll(cardList);
        for (TimeDivisionFreeList item : cardList) {
            if (item.getType() == 4) {
                continue;
            } else {
                feeListNotHaveCarType.add(item);
            }
        }
            // The full list is shown first. The current card's flags, or the first card's when
            // none is chosen, then replace it with a filtered list. Without either card, the full
            // list stays.
            timeDivisionFreeInfoAdapter.replaceAll(cardList);
            if (reserveCarModel.currentCardItemInfo != null) {
                int carUsageAmountFlag  = reserveCarModel.currentCardItemInfo.carUsageAmountFlag;
                int carOilFreeShow = reserveCarModel.currentCardItemInfo.carOilFreeShow;
                if (timeDivisionFreeInfoAdapter != null) {
                    if (carUsageAmountFlag == 1) {
                        setOilFreeShow(feeListHaveCarType, carOilFreeShow);
                    } else{
                        setOilFreeShow(feeListNotHaveCarType, carOilFreeShow);
                    }
                }
            } else {
                if (reserveCarModel.currentFirstCardItemInfo != null) {
                    int carUsageAmountFlag  = reserveCarModel.currentFirstCardItemInfo.carUsageAmountFlag;
                    int carOilFreeShow = reserveCarModel.currentFirstCardItemInfo.carOilFreeShow;
                    if (timeDivisionFreeInfoAdapter != null) {
                        if (carUsageAmountFlag == 1) {
                            setOilFreeShow(feeListHaveCarType, carOilFreeShow);
                        } else{
                            setOilFreeShow(feeListNotHaveCarType, carOilFreeShow);
                        }
                    }
                } else {
                    timeDivisionFreeInfoAdapter.replaceAll(cardList);
                }
            }
            rc_timeDivisionInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new list, so the stored fee lists are never changed. With carOilFreeShow 1 all rows
     * are kept. Otherwise null rows and type-2 rows are dropped: types [1, 2, 3] become [1, 3].
     * The fee adapter must already exist.
     */
    private void setOilFreeShow(List<TimeDivisionFreeList> dataList , int carOilFreeShow) {
        if (dataList==null){
            return;
        }
        List<TimeDivisionFreeList> list = new ArrayList<>();
        if (carOilFreeShow==1){
            list.addAll(dataList);
            timeDivisionFreeInfoAdapter.replaceAll(list);
        }else {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) == null) {
                    continue;
                }
                if (dataList.get(i).getType() == 2) {
                    continue;
                } else {
                    list.add( dataList.get(i));
                }
            }
            timeDivisionFreeInfoAdapter.replaceAll(list);
        }
    }

    public void showAgreement() {
        // Shown only while isShowAgreement is set. Agreeing stores protocol acceptance and sets
        // insuranceFlag to 1. Disagreeing sets it to 0 and reports the refusal with the located
        // city code, or a fixed fallback code when none is known.
        if (isShowAgreement) {
            new AgreementDialog.Builder(activity)
                    .setCancelable(false)
                    .setDialogLayer(dialog_layer)
                    .setUrl(Constants.H5.TRIP_SUPPORT_AGREEMENT)
                    .setAgreeListener(new AgreementDialog.AgreementClickListener() {
                        @Override
                        public void onClick(AgreementDialog agreementDialog) {
                            AppPrefs.setProtocolSpecification(true);
                            reserveCarModel.insuranceFlag = 1;
                            ReportEvents.reportAgreementConsent();
                            agreementDialog.dismiss();
                        }
                    })
                    .setDisagreeListener(new AgreementDialog.AgreementClickListener() {
                        @Override
                        public void onClick(AgreementDialog agreementDialog) {
                            agreementDialog.dismiss();

                            reserveCarModel.insuranceFlag = 0;
                            String cityCode = LocationManager.getInstance().getCityCode();
                            if (TextUtils.isEmpty(cityCode)) {
                                cityCode = "010";
                            }
                            ReportEvents.reportThreePartyInsurance(cityCode, 0);
                            ReportEvents.reportDisagreeAgreement();

                        }
                    })
                    .build()
                    .show();
        }

    }


    private void agree() {
        // Runs when a fee row is toggled under config type 0. A user without a token is sent to
        // login instead. After that, only the first abatement entry decides: a non-forced service
        // is either confirmed through a dialog or re-selected silently, and a forced service is
        // always marked as bought before the user is told why.
        if (null == activity) {
            return;
        }
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            if (activity.isAttached()) {
                activity.toLogin();
            }
            return;
        }

        if (null != mAbatementList && mAbatementList.size() > 0) {
            AbatementEntity abatementEntity = mAbatementList.get(0);
            if (abatementEntity != null) {
                if (abatementEntity.getForceBuy() != 1) {
                    // While the service counts as bought, the user is asked to confirm. Choosing
                    // not to buy clears the selection. When it is already cleared, it is turned
                    // back on and a new quote is requested.
                    if (isSelectedBtn) {
                          showOrderSettlementDialog(activity.getResources().getString(R.string.confirmBuyService), abatementEntity.getNotBuyNotice(), abatementEntity.getAbatTitileDesc());

                    } else {

                        if (!isSelectedBtn) {
                            isSelectedBtn = true;
                            setRefreshAdapterAdapter(true);
                            setAbatmentMustBuy(true);
                            activity.setAbatement("1");
                            activity.setInsuranceFlag(0);
                            refreshCarInfo();
                        }

                    }
                } else {
                    activity.setAbatement("1");
                    activity.setInsuranceFlag(0);

                    // A non-empty driver age means the forced-buy message includes that age and
                    // the service title.
                    if (!TextUtils.isEmpty(abatementEntity.getDriverAge())) {
                        activity.setAbatement("1");
                        String contentStr = (activity.getString(R.string.reserve_car_no_six_months_dont_buy2, abatementEntity.getDriverAge(), "" + abatementEntity.getAbatTitileDesc()));
                        String btn_textStr = (activity.getString(R.string.please_buy_service, "" + abatementEntity.getAbatTitileDesc()));
                        showMustBuyContent(activity, true, btn_textStr, contentStr);
                    } else {
                        // giveWay equal to 1 only shows a toast. Any other value goes through
                        // showMustBuyContent with a compulsory-purchase message.
                        if (abatementEntity.getGiveWay() == 1) {
                            showToast(activity.getString(R.string.reserve_car_dont_free_service, "" + abatementEntity.getAbatTitileDesc()));
                            activity.setAbatement("1");
                        } else {
                            String contentStr = (activity.getString(R.string.compulsory_purchase1, "" + abatementEntity.getAbatTitileDesc()));
                            String btn_textStr = (activity.getString(R.string.please_buy_service, "" + abatementEntity.getAbatTitileDesc()));
                            showMustBuyContent(activity, true, btn_textStr, contentStr);
                        }
                    }
                }
            }
        }
    }

    public interface RefreshCallback {
        void onRefresh();
    }

    private void setPublicCodeControl() {
        // The controller gets a fixed page code, the dim layer and the booking flag. Its listener
        // sends order-state updates to showCerticationDialog and order failures to
        // priceChangeRefresh. Place-order prompts go to the appointment or the normal credit
        // dialog depending on isBookUseCar.
        orderStatusControlManager = new OrderDialogController(activity, 11, dialog_layer, reserveCarModel.isBookUseCar);
        orderStatusControlManager.setOrderActionListener(new OrderDialogController.OrderActionListener() {
            @Override
            public void onOrderStateUpdated(int waitMonthNum, int verifyStates, OrderStateRespBean orderStateRespBean, String str) {
                showCerticationDialog(waitMonthNum, verifyStates, orderStateRespBean, str);
            }


            @Override
            public void onSolteRiaConfirmed(int waitMonthNum, int verifyStates, SolteRiaConfirmResult solteRiaConfirmResult, String str) {
            }

            @Override
            public void onExtraResult(String txtStr, Object obj) {
            }

            @Override
            public void onOrderFailed(String txtStr) {
                priceChangeRefresh(txtStr);
            }
            @Override
            public void onPlaceOrderStateChanged(String verifyStates, boolean can) {
                if (reserveCarModel.isBookUseCar) {
                    showCreditScoreAppointment(verifyStates);
                } else {
                    showCreditScore(verifyStates);
                }
            }
        });
    }

    public void showCerticationDialog(int waitMonthNum, int verifyStates, OrderStateRespBean orderStateRespBean, String str) {
        // The daily-rent flag is read once, before the dialogs are built. Each confirm button uses
        // it to send "04" for daily rent or "01" otherwise.
        boolean isDailyRent = reserveCarModel.isDailyRent;
        // verifyStates is checked before waitMonthNum. For example, verifyStates 1 with
        // waitMonthNum 3 shows the rejection dialog, not the deposit dialog.
        if (verifyStates == 1) {
            ReportEvents.reportCertificationRejectedShow();
            new DarkDialog.Builder(activity)
                    .setConfirmText("重新提交")
                    .setCancelText("我知道了")
                    .setShowCancel(true)
                    .setTitle("证件审核未通过")
                    .setContent(str)
                    .setDialogLayer(dialog_layer)
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                            ReportEvents.reportPageView00257();
                            // Every confirm button in this method starts certification with
                            // request code 101 and the same parking, car type and car extras. Only
                            // the tracked page view and the dialog text differ.
                            Intent intent = new Intent(mContext, CertificationActivityNew.class);
                            intent.putExtra("position", waitMonthNum);
                            intent.putExtra("frompageid", "002");
                            intent.putExtra("parkingid", reserveCarModel.takeParkingId);
                            intent.putExtra("carTypeId", reserveCarModel.carTypeId);
                            intent.putExtra("carId", reserveCarModel.carId);
                            intent.putExtra("needjisu", isDailyRent ? "04" : "01");
                            startActivityForResult(intent, 101);
                        }
                    })
                    .setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();

                        }
                    })
                    .build()
                    .show();
        } else if (waitMonthNum == 3) {
            ReportEvents.reportPageView00258();
            new DarkDialog.Builder(activity)
                    .setConfirmText("履约保证金")
                    .setCancelText("暂不")
                    .setShowCancel(true)
                    .setTitle("用车就差一步")
                    .setContent(str)
                    .setDialogLayer(dialog_layer)
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                            ReportEvents.reportPageView00259();
                            Intent intent = new Intent(mContext, CertificationActivityNew.class);
                            intent.putExtra("position", waitMonthNum);
                            intent.putExtra("frompageid", "002");
                            intent.putExtra("parkingid", reserveCarModel.takeParkingId);
                            intent.putExtra("carTypeId", reserveCarModel.carTypeId);
                            intent.putExtra("carId", reserveCarModel.carId);
                            intent.putExtra("needjisu", isDailyRent ? "04" : "01");
                            startActivityForResult(intent, 101);
                        }
                    })
                    .setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();

                        }
                    })
                    .build()
                    .show();
        } else {
            // The server's rapidCertification flag selects the faster variant. A null response
            // falls through to the standard variant.
            if (orderStateRespBean != null && orderStateRespBean.rapidCertification) {
                ReportEvents.reportPageView00247();
                new DarkDialog.Builder(activity)
                        .setConfirmText("极速认证")
                        .setCancelText("暂不")
                        .setShowCancel(true)
                        .setTitle("需先完成认证·即可用车")
                        .setContent(Html.fromHtml("<body>\n" +
                                "\n" +
                                "<font color='#9A000000'>首次用车免驾驶证上传，先用车后补全</font>\n" +
                                "\n" +
                                "<font color='#02D644'>秒审核·不等待！</font>\n" +
                                "\n" +
                                "\n" +
                                "</body>"))
                        .setDialogLayer(dialog_layer)
                        .setConfirmListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                dialog.dismiss();
                                ReportEvents.reportPageView00248();
                                Intent intent = new Intent(mContext, CertificationActivityNew.class);
                                intent.putExtra("position", waitMonthNum);
                                intent.putExtra("frompageid", "002");
                                intent.putExtra("parkingid", reserveCarModel.takeParkingId);
                                intent.putExtra("carTypeId", reserveCarModel.carTypeId);
                                intent.putExtra("carId", reserveCarModel.carId);
                                intent.putExtra("needjisu", isDailyRent ? "04" : "01");
                                startActivityForResult(intent, 101);
                            }
                        })
                        .setCancelListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                dialog.dismiss();

                            }
                        })
                        .build()
                        .show();
            } else {
                ReportEvents.reportPageView00249();
                new DarkDialog.Builder(activity)
                        .setConfirmText("去认证")
                        .setCancelText("暂不")
                        .setShowCancel(true)
                        .setTitle("需先完成认证·即可用车")
                        .setContent(Html.fromHtml("<body>\n" +
                                "\n" +
                                "<font color='#9A000000'>需上传身份证+驾驶证完成用车资格认证</font>\n" +
                                "\n" +
                                "<font color='#02D644'>秒审核·不等待！</font>\n" +
                                "\n" +
                                "\n" +
                                "</body>"))
                        .setDialogLayer(dialog_layer)
                        .setConfirmListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                dialog.dismiss();
                                ReportEvents.reportPageView00250();
                                Intent intent = new Intent(mContext, CertificationActivityNew.class);
                                intent.putExtra("position", waitMonthNum);
                                intent.putExtra("frompageid", "002");
                                intent.putExtra("parkingid", reserveCarModel.takeParkingId);
                                intent.putExtra("carTypeId", reserveCarModel.carTypeId);
                                intent.putExtra("carId", reserveCarModel.carId);
                                intent.putExtra("needjisu", isDailyRent ? "04" : "01");
                                startActivityForResult(intent, 101);
                            }
                        })
                        .setCancelListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                dialog.dismiss();

                            }
                        })
                        .build()
                        .show();
            }
        }
    }

    private void setPlaceOrderDataTimeSen(String sensorButtonName) {
        if (activity != null) {
            // Every tracking call from this fragment passes the fixed first argument 1, and it is
            // skipped when no activity is held.
            activity.setPlaceOrderDataTimeSen(1, sensorButtonName);
        }
    }

    public void goParkingSelect() {
        // The take-parking position is stored in parkingLatLng. It is used as the map centre when
        // no valid return parking is known. BACK_TYPE is 0 when no return parking id exists and 1
        // otherwise. The result comes back to onActivityResult with request code 3040.
        parkingLatLng = new LatLng(reserveCarModel.takeParkingLat, reserveCarModel.takeParkingLon);
        Intent intent = new Intent(mContext, ParkingActivity.class);
        intent.putExtra("activity", "HomeActivity"); // 首页
        intent.putExtra("companyId", reserveCarModel != null ? reserveCarModel.carCompanyId : "");
        intent.putExtra("orderSource", 0);
        if (TextUtils.isEmpty(reserveCarModel.returnParkingId)) {
            intent.putExtra("BACK_TYPE", 0);
        } else {
            intent.putExtra("BACK_TYPE", 1);
        }
        intent.putExtra("IS_SUBSCRIBE", "1");
        ParkingBundleParams parkingBundle = new ParkingBundleParams();
        parkingBundle.setType("homeactivity");
        // The return parking centres the map only when its id exists and both coordinates are
        // positive. For example, a latitude of 0 falls back to the take parking.
        if (!TextUtils.isEmpty(reserveCarModel.returnParkingId) && reserveCarModel.returnParkingLat > 0 && reserveCarModel.returnParkingLon > 0) {
            parkingBundle.setCenterLatLng(new LatLng(reserveCarModel.returnParkingLat, reserveCarModel.returnParkingLon));
        } else {
            if (parkingLatLng != null)
                parkingBundle.setCenterLatLng(parkingLatLng);
        }
        parkingBundle.setTakeParkingId(reserveCarModel.takeParkingId);
        parkingBundle.setReturnParkingId(reserveCarModel.returnParkingId);
        parkingBundle.setCityCode(reserveCarModel.cityCode);
        parkingBundle.setTakeParkingLatLng(parkingLatLng);
        intent.putExtra(Constants.BUNDLE_DATA, parkingBundle);
        startActivityForResult(intent, 3040);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored entirely, including the resultCode-only branches
        // further down.
        if (data == null) {
            return;
        }
        // Times are normalised before any branch runs: a zero start becomes currentSecond, and the
        // end is the start plus rentDays days. For example, start 1000 with rentDays 1 gives end
        // 87400.
        long hireTime = reserveCarModel.startTime;
        if (hireTime == 0) {
            hireTime = reserveCarModel.currentSecond;
        }
        reserveCarModel.startTime = hireTime;
        reserveCarModel.endTime = hireTime + reserveCarModel.rentDays * rentTimeUnit;
        // Request code 1001 always reloads. Request code 1002 reloads only when
        // timeDivisionFoceBuyAbatment is false.
        if (requestCode == 1001) {
            presenter.loadFsCarInfo(reserveCarModel);
        } else if (requestCode == 1002) {
            if (!reserveCarModel.timeDivisionFoceBuyAbatment) {
                presenter.loadFsCarInfo(reserveCarModel);
            }
        } else if (requestCode == 3040) {
            ParkingDetailsInfoEntity parkingEntity = data.getParcelableExtra(Constants.BUNDLE_PARKINGENTITY);
            if (parkingEntity != null) {
                // Stores the chosen return parking, marks it as selected and sets
                // backPakringRefreshSelectCard, so the next setData re-applies the user's card.
                reserveCarModel.returnParkingId = parkingEntity.parkingId;
                reserveCarModel.hasSelectParking = true;
                reserveCarModel.backPakringRefreshSelectCard = true;
                if (!TextUtils.isEmpty(reserveCarModel.returnParkingId)) {
                    // Coordinates come from the local parking table. When no row matches, the
                    // previous return coordinates stay on the model.
                    ParkingListBean parkingBean = (ParkingListBean) parkingListBeanDao.queryBuilder()
                            .where(ParkingListBeanDao.Properties.ParkingId.eq(reserveCarModel.returnParkingId)).unique();
                    if (parkingBean != null) {
                        reserveCarModel.returnParkingLat = parkingBean.getLat();
                        reserveCarModel.returnParkingLon = parkingBean.getLon();
                    }
                    WayPoint wayPoint = AppPrefs.getWayPoint();
                    LatLng takeLatLng = new LatLng(reserveCarModel.takeParkingLat, reserveCarModel.takeParkingLon);
                    LatLng returnLatLng = new LatLng(reserveCarModel.returnParkingLat, reserveCarModel.returnParkingLon);
                    // With a saved waypoint, the route goes through it. The estimated minutes
                    // include waitTime, so a 25-minute route with waitTime 5 stores 30. The quote
                    // refresh runs only when the route callback arrives.
                    if (wayPoint != null) {
                        ArrayList<LatLonPoint> wayPoints = new ArrayList<>();
                        wayPoints.add(new LatLonPoint(wayPoint.getLat(), wayPoint.getLon()));
                        new RouteCalculator().calculate(takeLatLng, returnLatLng, wayPoints).getRouteInfo(new RouteResultCallback() {
                            @Override
                            public void onRouteResult(float distance, float preMileage, float minutes) {
                                reserveCarModel.preMileage = preMileage;
                                reserveCarModel.preMinutes = minutes + reserveCarModel.waitTime;
                                refreshCarInfo();
                            }
                        });
                    } else {
                        // 取还车网点相同时不估算里程
                        if (reserveCarModel.takeParkingId != null && reserveCarModel.returnParkingId != null
                                && reserveCarModel.takeParkingId.equals(reserveCarModel.returnParkingId)) {
                            reserveCarModel.preMileage = -1.0F;
                            reserveCarModel.preMinutes = -1.0F;
                            refreshCarInfo();
                            return;
                        }
                        new RouteCalculator().calculate(takeLatLng, returnLatLng).getRouteInfo(new RouteResultCallback() {
                            @Override
                            public void onRouteResult(float distance, float preMileage, float minutes) {
                                reserveCarModel.preMileage = preMileage;
                                reserveCarModel.preMinutes = minutes + reserveCarModel.waitTime;
                                refreshCarInfo();
                            }
                        });
                    }
                }
            }
        } else if (resultCode == 101) {
            ReportEvents.reportSupplementDialogShow();
            // The returned price is shown as the dialog title. Choosing to supplement opens
            // certification without waiting for a result.
            String price = data.getStringExtra("price");
            new CertificationDarkDialog.Builder(activity)
                    .setTitle(price)
                    .setShowTwoButtons(true)
                    .setFirstButtonText("先用车")
                    .setContent("24小时内补全驾驶资料")
                    .setFirstButtonListener(new CertificationDarkDialog.ClickListener() {
                        @Override
                        public void onClick(CertificationDarkDialog dialog) {
                            dialog.dismiss();
                            ReportEvents.reportUseCarFirstClick();
                        }
                    })
                    .setSecondButtonText("去补全")
                    .setSecondButtonListener(new CertificationDarkDialog.ClickListener() {
                        @Override
                        public void onClick(CertificationDarkDialog dialog) {
                            dialog.dismiss();
                            ReportEvents.reportSupplementClick();
                            Intent intent = new Intent(activity, CertificationActivityNew.class);
                            intent.putExtra("position", 1);
                            intent.putExtra("frompageid", "002");
                            intent.putExtra("parkingid", reserveCarModel.takeParkingId);
                            intent.putExtra("carTypeId", reserveCarModel.carTypeId);
                            intent.putExtra("carId", reserveCarModel.carId);
                            intent.putExtra("buquan", true);
                            startActivity(intent);
                        }
                    })
                    .build()
                    .show();
        } else if (resultCode == 102) {
            ReportEvents.reportNewEraDialogShow();
            new CertificationDarkDialog.Builder(activity)
                    .setTitle("#开启出行新时代")
                    .setContent("挑选心仪车辆即可下单！")
                    .setShowTwoButtons(false)
                    .setFirstButtonListener(new CertificationDarkDialog.ClickListener() {
                        @Override
                        public void onClick(CertificationDarkDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .build()
                    .show();
        } else if (resultCode == 110) {
            // A returned travel-card id replaces the card on the model, and a new quote is
            // requested.
            reserveCarModel.carCardId = data.getStringExtra(Constants.CARD_ID_TRAVEL);
            refreshCarInfo();
        }
    }

    /**
     * 预约费
     */
    @Override
    public void showBookFeeDialog(final OrderStateRespBean orderStateRespBean) {
        // Asks the user to pay the booking fee using the model's appointmentFeeTip. Confirming
        // opens the pay screen with the appointment and order ids and then calls finish(). A null
        // response shows nothing.
        if (orderStateRespBean == null) {
            return;
        }
        String appointmentFeeTip = reserveCarModel.appointmentFeeTip;
        new DarkDialog.Builder(mContext)
                .setContentCenter(true)
                .setContent(appointmentFeeTip)
                .setConfirmText(getString(R.string.confrim_pay))
                .setCancelText(getString(R.string.cancel))
                .setShowCancel(true)
                .setTitle(getString(R.string.confirm_pay_book_fee))
                .setDialogLayer(dialog_layer)
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();

                    }
                })
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(mContext, DailyRentalPayActivity.class);
                        intent.putExtra("appointmentId", orderStateRespBean.getAppointmentId());
                        intent.putExtra("orderid", orderStateRespBean.getOrderId());
                        startActivity(intent);
                        finish();
                    }
                })
                .build()
                .show();
    }

    @OnClick({R.id.tv_more_coupon, R.id.img_amountLink})
    public void onViewClicked(View view) {
        // Each branch first asks ThrottleGuard whether its view id may fire, which drops rapid
        // repeated taps. The coupon link opens the mall URL from model. The estimate icon always
        // records tracking but opens amountUrl only when it is non-empty.
        switch (view.getId()) {
            case R.id.tv_more_coupon:
                if(!ThrottleGuard.shouldTrigger(R.id.tv_more_coupon)) return;
                if (model == null || StringUtil.isEmpty(model.getMallUrl())) {
                    return;
                }
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", model.getMallUrl());
                activity.startActivity(intent);
                break;
            case R.id.img_amountLink:
                if(!ThrottleGuard.shouldTrigger(R.id.img_amountLink)) return;
                setPlaceOrderDataTimeSen("本次行程预估icon");
                if (!StringUtil.isEmpty(amountUrl)) {
                    Intent intent1 = new Intent(activity, WebActivity.class);
                    intent1.putExtra("url", amountUrl);
                    activity.startActivity(intent1);
                }
                break;
        }

    }

    @Override
    public String getScreenUrl() {
        // Returns null for the screen URL. Page properties for automatic screen tracking come from
        // getTrackProperties.
        return null;
    }
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("grzx_sy");
    }

    public class LoginStateReceiver extends BroadcastReceiver {
        /**
         * Inner receiver that uses the fragment's activity, model and presenter directly. Every
         * broadcast clears the activity's isRefresh flag. A login normalises the start and end
         * times and reloads. A logout goes through refreshCarInfo.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            activity.isRefresh = false;
            if (Constants.LOGIN_ACTION.equals(action) || "action.login".equals(action)) {
                long hireTime = reserveCarModel.startTime;
                if (hireTime==0){
                    hireTime = reserveCarModel.currentSecond;
                }
                reserveCarModel.startTime = hireTime;
                reserveCarModel.endTime = (hireTime + reserveCarModel.rentDays * rentTimeUnit);
                presenter.loadFsCarInfo(reserveCarModel);
            } else if ("action.logout".equals(action)) {
                refreshCarInfo();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the same application-level manager used in initBroadcast. This only
        // happens if initBroadcast created the receiver.
        if (localBroadcast != null) {
            LocalBroadcastManager broadcast = LocalBroadcastManager.getInstance(DalviVoApp
                    .getMyApplication());
            broadcast.unregisterReceiver(localBroadcast);//取消注册本地广播监听器
        }
    }

    /**
     * 设置服务是否已选购买
     *
     * @param status
     */
    public void setAbatmentMustBuy(boolean status) {
        // Writes the flag on the activity, not on reserveCarModel, so the activity decides how the
        // forced-service state is used.
        activity.timeDivisionAbatment = status;
    }
    /**
     * 刷新服务费列表的选中状态
     */
    private void setRefreshAdapterAdapter(boolean ischeck) {

        // Unchecking also clears the chosen add-time insurance type. The adapter change only
        // redraws the row recorded in adapterPosition.
        if (!ischeck){
            reserveCarModel.insuranceAddTimeType = "";
        }
            if (timeDivisionFreeInfoAdapter != null) {
                timeDivisionFreeInfoAdapter.setSelected(ischeck);
                timeDivisionFreeInfoAdapter.notifyItemChanged(adapterPosition);
            }

    }
    /**
     * 刷新页面
     */
    @Override
    public void refreshCarInfo() {
        // Before asking for a new quote, it derives insuranceFlag from the current card's
        // abatement list. A single entry named "insuranceFlag" sets the flag to 1 and abatement to
        // "0". Any other single entry sets the flag to 0, as does an empty list. Two or more
        // entries leave it unchanged. A zero start becomes currentSecond, and a zero end becomes
        // currentSecond plus one day.
        List<AbatementEntity> mlist = null;
        MapTimeEntity mapTime = reserveCarModel.mapTime;
        if (mapTime != null && mapTime.getCarCard() != null) {
            mlist = reserveCarModel.mapTime.getCarCard().abatementList;
        }
        if (mlist != null) {
            if (mlist.size() == 1) {
                if (TextUtils.equals(mlist.get(0).getAbatementName(), "insuranceFlag")) {
                    reserveCarModel.insuranceFlag = 1;
                    reserveCarModel.abatement = "0";
                } else {
                    reserveCarModel.insuranceFlag = 0;
                }
            } else if (mlist.size() == 0) {
                reserveCarModel.insuranceFlag = 0;
            }
        }
        long hireTime = reserveCarModel.startTime;
        reserveCarModel.startTime = hireTime == 0 ? reserveCarModel.currentSecond : hireTime;
        long endTime = reserveCarModel.endTime;
        reserveCarModel.endTime = endTime == 0 ? reserveCarModel.currentSecond + rentTimeUnit : endTime;
        presenter.loadFsCarInfo(reserveCarModel);
    }

    public void setAbatement(String status) {
        reserveCarModel.abatement = status;
    }

    public void setInsuranceFlag(int status) {
        reserveCarModel.insuranceFlag = status;
    }

    public void showCreditScore(String verifyStates) {
        // The checkbox state lives in the row's tag as 0 or 1, starting from isSelectTips. Taps
        // flip it. Only the confirm button copies it back into isSelectTips, so cancelling
        // discards the change.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_content_view, null);
        RelativeLayout rlSelectTips = (RelativeLayout) view.findViewById(R.id.rl_selectTips);
        ImageView img_select = (ImageView) view.findViewById(R.id.img_select);
        TypefaceTextView tv_textScoreTips = (TypefaceTextView) view.findViewById(R.id.tv_textScoreTips);
        tv_textScoreTips.setText(TextUtils.isEmpty(verifyStates) ? "" : verifyStates);
        rlSelectTips.setTag(isSelectTips);
        rlSelectTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int select;
                if ((int) v.getTag() == 0) {
                    select = 1;
                    img_select.setImageResource(R.drawable.img_checkbox2_select);
                } else {
                    select = 0;
                    img_select.setImageResource(R.drawable.img_checkbox2);
                }

                v.setTag(select);
            }
        });
        new DarkDialog.Builder(activity)
                .setTitle(activity.getString(R.string.Warm_prompt))
                .setConfirmText(activity.getString(R.string.cancel_order_continue))
                .setCancelText(activity.getString(R.string.cancel))
                .setShowCancel(true)
                .setContentView(view)
                .setContentMargin((int) ResourceUtils.getDimension(R.dimen.dimen_29_dip))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        // Confirming stores the checkbox state that the tag holds.
                        isSelectTips = (int) rlSelectTips.getTag();
                        dialog.dismiss();

                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();

                    }
                })
                .build()
                .show();

    }

    /**
     * Remembers the checkbox state between openings of both credit dialogs.
     */
    private int isSelectTips = 0;

    private void appointmentOrder() {
        if (reserveCarModel == null) {
            return;
        }
        String bookFee = reserveCarModel.bookFee;
        String abatement = reserveCarModel.abatement;
    }

    private boolean isLowBattery(LatLng start, LatLng end, int remainMileage) {
        // Returns true at once when the remaining mileage in km is below the straight-line
        // distance. For example, remainMileage 5 against 7200 m, which is 7.2 km, is low.
        // Otherwise a route query compares the remaining mileage minus a 10 km margin with the
        // route distance in km. A distance of -1 leaves the result false.
        final boolean[] isLow = new boolean[1];
        if (remainMileage < AMapUtils.calculateLineDistance(start, end) / 1000.0F) {
            return true;
        }
        new RouteCalculator().calculate(start, end).getDistance(new DistanceCallback() {
            @Override
            public void onDistance(float distance, float duration) {
                if (distance == -1.0F) {
                    return;
                }
                isLow[0] = remainMileage - 10 < distance / 1000.0F;
            }
        });
        return isLow[0];
    }

    public void showCreditScoreAppointment(final String verifyStates) {
        // Same checkbox dialog as showCreditScore, but built from mContext and its resources.
        // Confirming also calls appointmentOrder after storing the checkbox state.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_content_view, null);
        RelativeLayout rlSelectTips = (RelativeLayout) view.findViewById(R.id.rl_selectTips);
        ImageView img_select = (ImageView) view.findViewById(R.id.img_select);
        TypefaceTextView tv_textScoreTips = (TypefaceTextView) view.findViewById(R.id.tv_textScoreTips);
        tv_textScoreTips.setText(TextUtils.isEmpty(verifyStates) ? "" : verifyStates);
        rlSelectTips.setTag(isSelectTips);
        rlSelectTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int select;
                if ((int) v.getTag() == 0) {
                    select = 1;
                    img_select.setImageResource(R.drawable.img_checkbox2_select);
                } else {
                    select = 0;
                    img_select.setImageResource(R.drawable.img_checkbox2);
                }
                v.setTag(select);

            }
        });
        new DarkDialog.Builder(mContext)
                .setTitle(getString(R.string.Warm_prompt))
                .setConfirmText(getString(R.string.cancel_order_continue))
                .setCancelText(getString(R.string.cancel))
                .setShowCancel(true)
                .setContentView(view)
                .setContentMargin((int) ResourceUtils.getDimension(R.dimen.dimen_29_dip))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        isSelectTips = (int) rlSelectTips.getTag();
                        appointmentOrder();
                        dialog.dismiss();

                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();


    }

    /**
     * 提示未购买强制服务对话框
     *
     * @param contentStr
     */
    public void showMustBuyServiceDialog(final boolean isForcedBuy, String contentStr, final String tvSelectTitle) {
        // The title is saved on the model before the dialog opens. The dialog is shown only while
        // the activity exists and cannot be dismissed by back or outside taps. Not buying sets
        // abatement to "0", clears both bought flags and refreshes, and also shows the title as a
        // toast when the service was not forced. Buying sets abatement to "1", sets the flags and
        // refreshes.
        this.reserveCarModel.timeDivisionConfirmTxt = tvSelectTitle;

        if (activity != null)
            new DarkDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.confirmBuyService))
                    .setConfirmText(activity.getResources().getString(R.string.buy))
                    .setShowCancel(true)
                    .setCancelText(activity.getResources().getString(R.string.nobuy))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setContent(contentStr)
                    .setDialogLayer(dialog_layer)
                    .setContentStyle(1)
                    .setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            activity.setAbatement("0");
                            isSelectedBtn = false;
                            activity.timeFollowAgreement = false;
                            setRefreshAdapterAdapter(false);
                            setAbatmentMustBuy(false);
                            refreshCarInfo();
                            dialog.dismiss();

                            if (!isForcedBuy && !TextUtils.isEmpty(tvSelectTitle)) {
                                showToast(tvSelectTitle);
                            }

                        }
                    })
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            activity.setAbatement("1");
                            isSelectedBtn = true;
                            activity.timeFollowAgreement = true;
                            setRefreshAdapterAdapter(true);
                            setAbatmentMustBuy(true);
                            refreshCarInfo();
                            dialog.dismiss();


                        }
                    })
                    .build()
                    .show();
    }

    /**
     * 必须购买服务时的处理
     */
    private void showMustBuyContent(IMMConfirmOrderActivity activity, boolean isForcedBuy, String tvSelectTitle, String contentStr) {
        // While the service counts as bought, the user is asked with a dialog. Otherwise it is
        // silently re-selected, with the must-buy flag set to isForcedBuy, and a new quote is
        // requested. The activity parameter shadows the field of the same name.
        if (isSelectedBtn) {
            showMustBuyServiceDialog(isForcedBuy, contentStr, "" + tvSelectTitle);
        } else if (!isSelectedBtn) {
            activity.timeFollowAgreement = true;
            setAbatmentMustBuy(isForcedBuy);
            isSelectedBtn = true;
            setRefreshAdapterAdapter(true);
            refreshCarInfo();
        }
    }

    private void showOrderSettlementDialog(String titleText, String contentText, String serviceName) {
        // This dialog shows and hides dialog_layer itself through a dismiss listener instead of
        // passing the layer to the builder. Not buying also resets insuranceFlag to 0 and shows a
        // toast with the service name. Both buttons report the choice, 0 or 1, with the located
        // city code or a fixed fallback.
        if (activity == null) {
            return;
        }
        dialog_layer.setVisibility(View.VISIBLE);
        new DarkDialog.Builder(activity)
                .setTitle(titleText)
                .setConfirmText(activity.getResources().getString(R.string.buy))
                .setShowCancel(true)
                .setCancelText(activity.getResources().getString(R.string.nobuy))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setContent(contentText)
                .setContentStyle(1)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialog_layer.setVisibility(View.GONE);
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        activity.setAbatement("0");
                        activity.setInsuranceFlag(0);
                        isSelectedBtn = false;
                        setRefreshAdapterAdapter(false);
                        setAbatmentMustBuy(false);
                        refreshCarInfo();
                        if (!TextUtils.isEmpty(serviceName)) {
                            DialogUtil.ToastMessage(activity.getString(R.string.you_had_not_buy_service, serviceName));
                        }
                        String cityCode = LocationManager.getInstance().getCityCode();
                        if (TextUtils.isEmpty(cityCode)) {
                            cityCode = "010";
                        }
                        ReportEvents.reportBookingNotToBuy(cityCode, 0);
                        dialog.dismiss();
                    }
                })
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        activity.setAbatement("1");
                        isSelectedBtn = true;
                        setRefreshAdapterAdapter(true);
                        setAbatmentMustBuy(true);
                        refreshCarInfo();
                        String cityCode = LocationManager.getInstance().getCityCode();
                        if (TextUtils.isEmpty(cityCode)) {
                            cityCode = "010";
                        }
                        ReportEvents.reportBookingNotToBuy(cityCode, 1);
                        dialog.dismiss();

                    }
                })
                .build()
                .show();

    }


    @Override
    public void setWinterData(WinterModel mWinterModel) {
        // Only stores the model on reserveCarModel. Nothing else on screen changes here.
        this.reserveCarModel.mWinterModel = mWinterModel;
    }

    public void valuatAmount() {
        // Sets isSelectInsuranceForBtn so the next bind keeps the current card list, then requests
        // a new quote.
        reserveCarModel.isSelectInsuranceForBtn = true;
        refreshCarInfo();
    }

    public void showTipsDialogView(String titleContent,String typeId) {
        StringPair stringPair = new StringPair();

        // Null or empty title and type id are replaced with "", so the tips dialog always receives
        // two non-null strings. The dialog is kept in tipsDialog so its close listener can dismiss
        // it.
        if (TextUtils.isEmpty(titleContent)) {
            titleContent = "";
        }
        if (TextUtils.isEmpty(typeId)) {
            typeId = "";
        }
        stringPair.setFirst(titleContent);
        stringPair.setSecond(typeId);
        tipsDialog =  new PlaceOrderFreeTipsDailog(activity, stringPair);
        tipsDialog.setListener(new PlaceOrderFreeTipsDailog.CloseListener() {
            @Override
            public void onClick() {
                tipsDialog.dismiss();
            }

        });
        tipsDialog.show();
    }



    private void showDailogInfo(String content) {
        // A single-button information dialog on the dim layer. Its dismiss listener does nothing.
        new DarkDialog.Builder(mContext)
                .setConfirmText(ResourceUtils.getString(R.string.know))
                .setContent(content)
                .setDialogLayer(dialog_layer)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface arg0) {

                    }
                })
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();

                    }
                })
                .build()
                .show();
    }

    private void showLimitDialog() {
        // The dim layer is shown before the dialog and hidden by its dismiss listener. The confirm
        // callback does nothing, so closing is left to the dialog.
        dialog_layer.setVisibility(View.VISIBLE);
        CarLimitDialog limitDialog=new CarLimitDialog(activity, reserveCarModel.carLimitInfo, new CarLimitDialog.OnConfirmListener() {
            @Override
            public void onClick() {

            }
        },reserveCarModel.isDailyRent);
        limitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog_layer.setVisibility(View.GONE);
            }
        });
        limitDialog.show();
    }

    /**
     * 套餐卡片列表从右侧滑入的动画
     */
    public void carInfoCardStartAnim() {
            // Slides the card list in from the right by animating its left margin from the screen
            // width to 0 over 500 ms. The overshoot interpolator pushes the margin slightly below
            // 0 before it settles. For example, with a width of 1080 and a value of 0.5, the
            // margin is 540. The animation and the list's visibility both start after a 200 ms
            // delay.
            if (activity == null) {
                return;
            }
            final LinearLayout.LayoutParams headerGifParams = (LinearLayout.LayoutParams) rcCarInfoCard.getLayoutParams();
            final int screenWidth = DisplayUtils.getScreenWidth();
        final ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(500);
        va.setInterpolator(new OvershootInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                headerGifParams.leftMargin = (int) (screenWidth - (screenWidth*animatedValue));
                rcCarInfoCard.setLayoutParams(headerGifParams);
            }
        });
        AsyncTaskUtils.delayedRunOnMainThread(() -> {
            va.start();
            rcCarInfoCard.setVisibility(View.VISIBLE);
        },200);
    }

    @Override
    public void showToast(String msg) {
        DialogUtil.ToastMessage(msg);
    }
    @Override
    public void toLogin() {
        // Starts one-key login with an empty first argument and no callback, so this fragment is
        // not told of the result here.
        OneKeyLoginController.getInstance().startLogin("",null);
    }
    public void setSelectTravelCardData(UocUserCardBean cardBean) {
        // Builds tracking fields for a user travel card. A null card reports nothing. Card type 1
        // reports remaining minutes and type 2 remaining uses. Other types leave the type text and
        // balance empty.
        if (cardBean ==null ){
            return;
        }

        String userCardId =cardBean.getUserCardId();
        int cardType  = cardBean.getCardType();
        String cardTypeText = "";
        String balance = "";
        switch (cardType){
            case  1:
                cardTypeText = ResourceUtils.getString(R.string.travel_card_bill_time_text);
                balance = String.format(ResourceUtils.getString(R.string.trip_card_time_text),cardBean.getRemainderUseMinutes());
                break;
            case  2:
                cardTypeText = ResourceUtils.getString(R.string.travel_card_bill_count_text);
                balance = String.format(ResourceUtils.getString(R.string.trip_card_count),cardBean.getRemainderUseCount());
                break;
            default:
                break;
        }

        String cardAmount = "";
        if (!TextUtils.isEmpty(cardBean.getCardAmount())) {
            cardAmount = cardBean.getCardAmount();
        }
        String cityName = "";
        if (!TextUtils.isEmpty(cardBean.getCityName())) {
            cityName = cardBean.getCityName();
        }
        String cardFreeDeposit = ResourceUtils.getString(R.string.travel_card_bill_not_freeDeposit_text);
        int isFreeDeposit = cardBean.getIsFreeDeposit();
        // isFreeDeposit 0 is reported as not free of deposit, and any other value as free.
        if (isFreeDeposit ==0){
            cardFreeDeposit =  ResourceUtils.getString(R.string.travel_card_bill_not_freeDeposit_text);
        }else {
            cardFreeDeposit =  ResourceUtils.getString(R.string.travel_card_bill_freeDeposit_text);
        }
        int mileage = cardBean.getMileage();
        String mileageStr = "";
        // Mileage -1 and 0 each map to their own text resource. Any other value is shown in
        // kilometres, so 120 becomes "120km".
        if (mileage == -1) {
            mileageStr = ResourceUtils.getString(R.string.travel_card_mileage_text);
        } else if (mileage == 0) {
            mileageStr = ResourceUtils.getString(R.string.travel_card_not_mileage_text_str);
        } else {
            mileageStr = cardBean.getMileage()+"km";
        }
        long endTime = cardBean.getEndTime();

        String travelCardTime = ResourceUtils.getString(R.string.str_userful_time_to)+ TimeUtils.formatDate(endTime);

        int isSpecialDay = cardBean.getIsSpecialDay();
        String travelLimitCardText = "";
        // isSpecialDay 0 selects the not-limited text, and any other value selects the limited
        // text.
        if (isSpecialDay ==0){
            travelLimitCardText =  ResourceUtils.getString(R.string.travel_card_list_not_limit_text_str);
        }else {
            travelLimitCardText =  ResourceUtils.getString(R.string.travel_card_list_limit_text_str);
        }

        String travelCardName  = cardBean.getCardTypeNames();
        RentalEventReporter.getInstance().trackTravelCardInfo(cardAmount, cardTypeText, userCardId , cardFreeDeposit, cityName, mileageStr , travelCardTime, travelLimitCardText , travelCardName , balance);
    }
 }
