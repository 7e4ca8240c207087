/*
 * Runs the confirm-order page for renting a car now, with a daily-rent page and a time-share page.
 * Each page appears only when its quote was passed in, and daily is preferred when both exist.
 * Intent extras fill reserveCarModel, which together with curBusinessType is the state nearly
 * every method reads, so initData has to run before the view setup and the bind methods. The
 * bottom button starts a chain for the current mode: login check, restriction notice, range and
 * same-parking prompt, winter notice, then submitTimeOrder. In that chain each dialog's confirm
 * calls the next step, and the DarkDialog cancel buttons only close the dialog. Presenter answers
 * come back through the bind methods, which redraw the header and bottom bar, and through
 * OrderBackDataController, which turns result codes into toasts, dialogs or navigation. Picker
 * screens answer in onActivityResult, which updates the return parking, route estimate or travel
 * card and then asks for a fresh quote through refreshCarInfo.
 */
package com.jaldelin.dalvivo.module.home.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.entity.RemindList;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.certification.view.CertificationDarkDialog;
import com.jaldelin.dalvivo.module.home.adapter.ConfirmCarTagAdapter;
import com.jaldelin.dalvivo.module.home.fragment.FSConfirmOrderFragment;
import com.jaldelin.dalvivo.module.home.fragment.RZConfirmOrderFragment;
import com.jaldelin.dalvivo.module.home.model.AbatementEntity;
import com.jaldelin.dalvivo.module.home.model.CarAloneEntity;
import com.jaldelin.dalvivo.module.home.model.CarCardEntity;
import com.jaldelin.dalvivo.module.home.model.CarCardItemInfo;
import com.jaldelin.dalvivo.module.home.model.CarLimitInfo;
import com.jaldelin.dalvivo.module.home.model.CarStatusInfoBean;
import com.jaldelin.dalvivo.module.home.model.ContractEntity;
import com.jaldelin.dalvivo.module.home.model.ContractListEntity;
import com.jaldelin.dalvivo.module.home.model.DailyRentInsuranceFreeList;
import com.jaldelin.dalvivo.module.home.model.DailyRentPriceInfo;
import com.jaldelin.dalvivo.module.home.model.IMMConfirmOrderModel;
import com.jaldelin.dalvivo.module.home.model.MapDailyEntity;
import com.jaldelin.dalvivo.module.home.model.MapTimeEntity;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.ParkingVoEntity;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.RZReqOrderModel;
import com.jaldelin.dalvivo.module.home.model.TimeDivisionFreeList;
import com.jaldelin.dalvivo.module.home.model.UocUserCardBean;
import com.jaldelin.dalvivo.module.home.model.UserCarStatusTags;
import com.jaldelin.dalvivo.module.home.model.WinterModel;
import com.jaldelin.dalvivo.module.home.model.kstsItemInfo;
import com.jaldelin.dalvivo.module.home.view.AgreementDialog;
import com.jaldelin.dalvivo.module.home.view.CarLimitDialog;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.parking.activity.ParkingActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.selectcard.activity.SelectTravelCardNewActivity;
import com.jaldelin.dalvivo.module.timeadvance.view.ConfirmPayBottomButton;
import com.jaldelin.dalvivo.module.timeadvance.view.TimeAdvanceDetailPriceDialog;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmResult;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.CenterLayoutManager;
import com.jaldelin.dalvivo.view.BatterySimpleView;
import com.jaldelin.dalvivo.view.LimitTipView;
import com.jaldelin.dalvivo.view.SpecialFontDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.marqueeview.MarqueeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.order.api.OrderApi;

import app.common.AppPrefs;
import app.common.CustomerServiceHelper;
import app.common.DisplayUtils;
import app.common.RentalEventReporter;
import app.common.TypefaceHolder;

import home.ConfirmOrderContract;
import home.OrderNavigator;

import app.error.OrderDialogController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.login.OneKeyLoginController;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.home.presenter.ConfirmOrderPresenter2;
import app.home.presenter.DailyRentPresenter;

import app.certification2.ReportEvents;

import app.map.route.DistanceCallback;
import app.map.route.RangeRoute;
import app.map.route.RouteCalculator;
import app.map.route.RouteResultCallback;

import app.rental.widget.SpanUtils;

import v3.TimeUtils;

/**
 * Description:即时下单确认页
 */
public class IMMConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter2>
        implements ConfirmOrderContract.ConfirmOrderContractView, ScreenAutoTracker {

    ////////////////////////// 以下是依赖注入 //////////////////////////
    @BindView(R.id.mc_tv_tab1)
    public TypefaceTextView mcTvTab1;
    @BindView(R.id.mc_tv_tab2)
    public TypefaceTextView mcTvTab2;
    @BindView(R.id.mc_tv_indicatorLine)
    public View mcTvIndicatorLine;
    /**
     * Holds one or two pages built in initViewPager. Swiping is turned off there, so pages change
     * only through the tab clicks in onViewClicked, and currentPageIndex follows whichever page is
     * selected.
     */
    @BindView(R.id.confirm_view_pager)
    public ViewPager2 confirmViewPager;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout app_bar_layout;
    @BindView(R.id.rl_plateNumber)
    public RelativeLayout rlPlateNumber;
    @BindView(R.id.iv_detail)
    public ImageView ivDetail;
    @BindView(R.id.tv_plateNumberLabel)
    public TypefaceTextView tv_plateNumberLabel;
    @BindView(R.id.tv_CarTypeName)
    public TextView tv_CarTypeName;
    @BindView(R.id.iv_car_type)
    public ImageView iv_car_type;
    @BindView(R.id.tv_RemainMileageText)
    public TextView tv_RemainMileageText;
    @BindView(R.id.tv_RemainMileage)
    public TextView tv_RemainMileage;
    @BindView(R.id.img_CarEnergyState_e)
    public BatterySimpleView img_CarEnergyState_e;
    @BindView(R.id.img_CarEnergyState_o)
    public ImageView img_CarEnergyState_o;
    @BindView(R.id.fl_CarContent)
    public RelativeLayout fl_CarContent;
    @BindView(R.id.rl_CarEnergyState_e)
    public RelativeLayout rl_CarEnergyState_e;
    @BindView(R.id.rl_CarEnergyState_o)
    public RelativeLayout rl_CarEnergyState_o;
    /**
     * Bottom bar with the order button, the agreement checkbox and the contract links. Its long
     * and short button callbacks both lead to submitOrder. Its check state is restored per mode
     * from dailyFollowAgreement or timeFollowAgreement when the tabs switch.
     */
    @BindView(R.id.bottom_button)
    public ConfirmPayBottomButton mBottomButton;
    @BindView(R.id.tv_limit)
    public TypefaceTextView tv_limit;
    @BindView(R.id.ll_carimg)
    public LinearLayout ll_carimg;
    @BindView(R.id.ll_carimg_black)
    public LinearLayout ll_carimg_black;
    @BindView(R.id.tv_CarPlatNum)
    public TypefaceTextView tv_CarPlatNum;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbar_layout;
    @BindView(R.id.img_bg)
    public ImageView img_bg;
    @BindView(R.id.img_Back)
    public ImageView img_Back;
    @BindView(R.id.rc_CarTags)
    public RecyclerView rc_CarTags;
    /**
     * Dim layer given as the top or custom view to most dialogs here, and shown or hidden by hand
     * around CarLimitDialog and SpecialFontDialog. The presenter and the OrderDialogController
     * also receive it when they are created.
     */
    @BindView(R.id.dialog_layer)
    public View dialog_layer;
    @BindView(R.id.iv_arrow_remind)
    public View iv_arrow_remind;
    @BindView(R.id.marqueeView_remind)
    public MarqueeView mMarqueeViewRemind;
    @BindView(R.id.lin_remind)
    public View mLinRemind;
    @BindView(R.id.rl_operator)
    public LinearLayout ll_operator;
    @BindView(R.id.iv_operator)
    public CircleImageView iv_operator;
    @BindView(R.id.tv_operator)
    public TypefaceTextView tv_operator;
    /**
     * City restriction banner that refreshLimitTip updates from the current mode's quote.
     * bindLimitScroll ties it to the nested scroll view of that mode's fragment, and onScroll
     * forwards scroll events to it.
     */
    @BindView(R.id.limit)
    public LimitTipView limitTipView;
    /**
     * Visibility comes from the customer service lookup in loadCustomerService, taken from the
     * ability status of code GF002.
     */
    @BindView(R.id.iv_service)
    public ImageView ivService;
    ////////////////////////// 以上是依赖注入 //////////////////////////

    ////////////////////////// 以下是定义变量 //////////////////////////
    public boolean hasCarPics;//是否有车辆图片
    /**
     * Set from the car info in bindFSCarInfo and bindRZCarInfo. prepareTimeOrder reads only the
     * first item: a non-empty flag of "0" opens the restriction dialog before the range check.
     */
    public List<kstsItemInfo> kstsItems;
    public boolean isDataLoaded;
    public boolean isPageShown;
    public float offsetRatio;
    /**
     * Only ever set to true in this class, when a bound quote reports parking return type 0. When
     * it is true, submitTimeOrder overwrites the model's return parking id with the take parking
     * id before the order call.
     */
    public boolean isSameParkingReturn;//是否相同网点还车
    /**
     * Server time copied from each bound quote. submitTimeOrder sends it as the start time
     * whenever the model's own start time is still 0.
     */
    public long currentSecond;//当前服务器时间
    public ConfirmCarTagAdapter carTagAdapter;
    public LinearLayoutManager carTagLayoutManager;
    public CarLimitInfo carLimitInfo;
    /**
     * Filled asynchronously by loadCustomerService and null until that answer arrives. It goes as
     * is to the service entry in onViewClicked and to creditScoreHelper in the fallback branch of
     * OrderBackDataController.
     */
    public CustomerListBean customerListBean;
    /**
     * Read only by setPlaceOrderDataDailySen to build the fee strings it reports. When this list
     * is null or empty, the reported fee array is empty.
     */
    public List<DailyRentInsuranceFreeList> feeListDailyForS;
    public String handbook;
    public boolean isShowKsts;
    /**
     * Both fragments are created in initViewPager and only when the matching quote exists, so
     * either can be null. bindRZCarInfo and refreshLimitTip check for null before reaching into
     * them.
     */
    public FSConfirmOrderFragment fsFragment;
    public RZConfirmOrderFragment rzFragment;
    /**
     * Written by the page change callback. The tab handlers compare against it so that tapping the
     * tab already shown does nothing.
     */
    public int currentPageIndex;//0：日租，1：分时
    /**
     * Built in goParkingSelect from the model's take parking coordinates. It is then used both as
     * the fallback map centre and as the take point passed to the picker.
     */
    public LatLng takeParkingLatLng;
    /**
     * Created in initPriceHelper. It receives every result code that OrderBackDataController does
     * not handle itself, together with customerListBean.
     */
    public OrderDialogController creditScoreHelper;
    /**
     * Request model filled in initData from the daily fields of reserveCarModel as they stand at
     * that moment, including start, end, insurance flag and order id.
     */
    public RZReqOrderModel reqOrderModel;
    /**
     * Central state of the page: ids from the intent, both quotes, prices, insurance and abatement
     * choices, and times. It is created in initData, so any method that reads it depends on
     * initData having run first.
     */
    public IMMConfirmOrderModel reserveCarModel;
    /**
     * The string "1" makes setCarTags add a charging tag. bindRemindAndCarInfo resets it to "0"
     * unless the page is in daily mode and the quote has daily data.
     */
    public String chargeFlag;//充电服务
    public String takeParkingAddress;//取车停车点地址
    public List<TimeDivisionFreeList> timeFreeList;
    public List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Seconds in one day. End times are the start plus rentDays times this value, e.g. 2 rent days
     * from a start of 1,000,000 gives 1,172,800.
     */
    public int dayInSeconds = 86400;
    /**
     * Set to "6" by prepareDailyOrder and to "0" by prepareTimeOrder. It is sent as the use-type
     * argument of both order calls in submitTimeOrder.
     */
    public String carUseType = "0";// 0 分时，6 日租
    /**
     * Set to 1 by the daily check and to 2 by the time check, next to the static
     * Constants.businessType.
     */
    public int appointmentType = 2;
    /**
     * Sent as the contract argument of both order calls in submitTimeOrder.
     */
    public String contractStr = "";//合同信息
    /**
     * Set in bindRemindAndCarInfo from the car power converted to text, e.g. 85.0 becomes "85.0".
     * The back, show and duration reports send it.
     */
    public String endurance = "";//续航
    public String energyTypeName = "";//燃料类型
    public String carLimitDes = "";//限行提示
    public String limitTimeText = "";
    public String insuranceSelected = "";
    public String returnParkingName = "";
    public String takeParkingName = "";
    public boolean isRefresh = true;
    public String couponText = "";
    /**
     * Copied into reqOrderModel's delivery type in initData.
     */
    public int orderDeliveryType = 1;
    /**
     * Mode switch read by most methods: 1 selects the daily path and 0 the time path. initData
     * picks 1 when a daily quote exists and 0 when only a time quote exists; with neither, it
     * stays at 1. resetDailyInfo and resetTimeInfo change it when the tabs switch.
     */
    public int curBusinessType = 1;//当前业务类型，0分时，1日租
    /**
     * Agreement consent is kept per mode, so switching tabs restores the checkbox through setCheck
     * instead of carrying one mode's consent over to the other.
     */
    public boolean timeFollowAgreement = false;//分时已同意协议
    public boolean dailyFollowAgreement = false;//日租已同意协议
    /**
     * When false while the model forces an abatement purchase, the confirm UI of that mode
     * unchecks the button and may show the model's confirm text. Both flags start true and no code
     * here changes them.
     */
    public boolean shortRentAbatment = true;
    public boolean isShowAgreement = false;
    public boolean timeDivisionAbatment = true;
    /**
     * Either 0 or 1. It is taken from the credit notice checkbox in showCreditScore and sent as
     * text with every order call after that.
     */
    public int creditScoreFlag = 0;
    /**
     * Local parking table, looked up by parking id to get coordinates for the range checks and for
     * a newly picked return parking.
     */
    public ParkingListBeanDao parkingDao = DalviVoApp.getDbInstance().getParkingListBeanDao();
    /** The range check's route, asked once for a pair of parkings. */
    public final RangeRoute rangeRoute = new RangeRoute();
    public String disinfectionTip = "";
    public String carDisinfectionUrl = "";
    public String carDisinfectionLabel = "";
    public String fromPage = "";
    public boolean isAgreementShown = false;
    /**
     * Written by the agreement setters and by setTimeConfirmUI, so it follows the final check
     * state of the bottom button.
     */
    public boolean isAgreementChecked = true;
    public boolean isTimeAgreementShown = true;
    public boolean isDailyAgreementShown = true;
    /**
     * Rebuilt by setCarTags on each header bind: the quote's car status first if present, then a
     * charging entry when chargeFlag is "1".
     */
    public List<CarStatusInfoBean> carStatusList = new ArrayList<>();
    public boolean isTagsLoaded = false;
    /**
     * This field and the price and fee fields below are sent by trackDuration when the page timer
     * ends.
     */
    public String businessTypeCode = "1";//业务代码
    public int isShowDisinfection = 0;
    public String basicFreeText = "";
    public String dispatchFreeText = "";
    public String serviceFreeText = "";
    public JSONArray priceList = new JSONArray();
    public JSONArray priceNameList = new JSONArray();
    public String dailyRentPriceText = "";
    public String tripExpectPriceText = "";
    ////////////////////////// 以上是定义变量 //////////////////////////

    private void refreshCarAfterDialog(DarkDialog dialog) {
        // Asks for a fresh quote with card id "0", the same default card id that initData sets,
        // and then closes the dialog.
        refreshCarInfo("0");
        dialog.dismiss();
    }

    /**
     * Opens HomeActivity with a bundle_data text extra and closes the dialog. This activity is not
     * finished here.
     */
    private void goHomeAfterDialog(DarkDialog dialog) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("bundle_data", "已预订");
        startActivity(intent);
        dialog.dismiss();
    }

    public static void dismissDialog(DarkDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Creates the order dialog controller and the presenter, then requests the winter notice for
     * this car type, car and take parking. It reads reserveCarModel, so it depends on initData
     * having created it.
     */
    @Override
    public void initViews() {
        initPriceHelper();
        presenter = new ConfirmOrderPresenter2(this, this, dialog_layer);
        // The answer arrives through setWinterData. While mWinterModel is null, checkWinterOrPlace
        // places the order without showing the notice.
        presenter.fetchWinterData(reserveCarModel.carTypeId, reserveCarModel.carId, reserveCarModel.takeParkingId);
    }

    /**
     * Order matters. initData builds the model and picks the mode, and initView binds the intent
     * quotes. At that point no fragment exists yet, so bindRZCarInfo skips the daily price load
     * and refreshLimitTip skips the scroll binding. initViewPager then creates the fragments and
     * binds the banner scroll itself.
     */
    @Override
    public void initData2(Bundle savedInstanceState) {
        initData();
        initView();
        initViewPager();
    }

    /**
     * Maps a presenter result code to a reaction. Some branches need a non-null entity and fall
     * through to creditScoreHelper when it is null, e.g. 1238 with no entity is not toasted here
     * but handed on with the message and customer service data.
     */
    @Override
    public void OrderBackDataController(int requestType, String msg, Object entity) {
        if (requestType == 1232 || (requestType == 1238 && entity != null)) {
            DialogUtil.ToastMessage(msg);
        } else if (requestType == 1354) {
            DialogUtil.ToastMessage(msg);
            // Shows the message, then finishes the page 2000 ms later on the main thread.
            AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        } else if (requestType == 1211 && entity != null) {
            DialogUtil.ToastMessage(msg);
        } else if (requestType == 1212 && entity != null) {
            DialogUtil.ToastMessage(msg);
        } else if (requestType == 7301 && entity != null) {
            // Only an OrderStateRespBean is handed to OrderNavigator. Any other non-null entity
            // only shows the message.
            if (entity instanceof OrderStateRespBean) {
                OrderNavigator.navigate(this, (OrderStateRespBean) entity);
            } else {
                DialogUtil.ToastMessage(msg);
            }
        } else if (requestType == 2310 && entity != null) {
            if (entity instanceof OrderStateRespBean) {
                final OrderStateRespBean respBean = (OrderStateRespBean) entity;
                // The purchase dialog is built only when the response carries a URL. Its confirm
                // needs that URL to be non-empty before it opens WebActivity and dismisses.
                if (respBean.getUrl() != null) {
                    new DarkDialog.Builder(this)
                            .setMessage("去购买")
                            .setCancelVisible(true)
                            .setCancelText(getResources().getString(R.string.cancel))
                            .setCloseVisible(false)
                            .setTitle(getResources().getString(R.string.dalvivo_tips))
                            .setTopView(dialog_layer)
                            .setContent(respBean.content)
                            .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    if (!TextUtils.isEmpty(respBean.getUrl())) {
                                        Intent intent = new Intent(IMMConfirmOrderActivity.this, WebActivity.class);
                                        intent.putExtra("url", respBean.getUrl());
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .setCancelListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                }
            }
        } else if (requestType == 7102) {
            ReportEvents.reportIdCardExpiredShow();
            // Reports the expired-ID notice and offers the certification page in fill-in mode. The
            // needjisu extra is "04" when the model is a daily rental and "01" otherwise.
            new DarkDialog.Builder(this)
                    .setMessage("去完善")
                    .setTitle("补全证件·即可用车")
                    .setTitleVisible(true)
                    .setCancelVisible(true)
                    .setCancelText(getResources().getString(R.string.cancel))
                    .setCloseVisible(false)
                    .setContent(Html.fromHtml
                            ("<body>\n" +
                                    "\n" +
                                    "<font color='#9A000000'>为了用车安全，需补全证件才可用车</font>\n" +
                                    "\n" +
                                    "<font color='#02D644'>秒审核·不等待！</font>\n" +
                                    "\n" +
                                    "\n" +
                                    "</body>"))
                    .setTopView(dialog_layer)
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                            ReportEvents.reportIdCardExpiredConfirm();
                            Intent intent = new Intent(IMMConfirmOrderActivity.this, CertificationActivityNew.class);
                            intent.putExtra("position", 1);
                            intent.putExtra("frompageid", "002");
                            intent.putExtra("parkingid", reserveCarModel.takeParkingId);
                            intent.putExtra("carTypeId", reserveCarModel.carTypeId);
                            intent.putExtra("carId", reserveCarModel.carId);
                            intent.putExtra("buquan", true);
                            intent.putExtra("needjisu", reserveCarModel.isDailyRent ? "04" : "01");
                            startActivity(intent);
                        }
                    }).setCancelListener(new DarkDialog.ButtonClickListener() {
                @Override
                public void onClick(DarkDialog dialog) {
                    dialog.dismiss();
                }
            }).build().show();
        } else if (requestType == 2007 || requestType == 1005) {
            // Both codes open the certification dialog with position 3 and state 0. In
            // showCerticationDialog that combination reaches the deposit branch, because state 0
            // skips the rejected-documents case.
            showCerticationDialog(3, 0, null, msg);//去认证
        } else if (requestType == 7402) {
            new DarkDialog.Builder(this)
                    .setMessage(getString(R.string.confirm_ok))
                    .setContent(msg)
                    .setTopView(dialog_layer)
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            // Confirming reloads the quote with the default card id through
                            // refreshCarAfterDialog.
                            refreshCarAfterDialog(dialog);
                        }
                    }).build().show();
        } else if (requestType == 1204) {
            new DarkDialog.Builder(this)
                    .setMessage(getString(R.string.confirm_ok))
                    .setContent(msg)
                    .setTopView(dialog_layer)
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            goHomeAfterDialog(dialog);
                        }
                    }).build().show();
        } else if (requestType == 2311 || requestType == 2312 || requestType == 2313) {
            // These three codes share one warning with the cancel button hidden. Both listeners
            // only dismiss, so nothing else follows.
            new DarkDialog.Builder(this)
                    .setTitle(getString(R.string.Warm_prompt))
                    .setMessage(getString(R.string.confirm_ok))
                    .setContent(msg)
                    .setCardMargin(1)
                    .setCancelVisible(false)
                    .setCancelText(getResources().getString(R.string.cancel))
                    .setTopView(dialog_layer)
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dismissDialog(dialog);
                        }
                    })
                    .setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                        }
                    }).build().show();
        } else {
            // Every other code, including codes whose branch above needed a missing entity, goes
            // to the controller set up in initPriceHelper.
            creditScoreHelper.handleEvent(requestType, msg, entity, customerListBean);
        }
    }

    /***
     * 日租校验
     */
    public final void prepareDailyOrder() {
        // Daily submit entry. It sets the daily order type, derives the daily insurance flag from
        // the abatement list, and starts the dialog chain. Without a daily quote it returns before
        // anything else, including the report at the end.
        PlaceOrderCarInfo entity = reserveCarModel.rzCarInfo;
        if (entity == null) {
            return;
        }
        carUseType = "6";//日租
        appointmentType = 1;
        // Written to a shared static, so other code that reads Constants.businessType sees the
        // daily mode from here on.
        Constants.businessType = 1;
        List<AbatementEntity> abatementEntityList = null;
        if (entity.mapDaily != null) {
            abatementEntityList = entity.mapDaily.getAbatementList();
        }
        // Insurance rule: exactly one abatement named insuranceFlag sets the flag to 1 and both
        // abatement choices to "0". One item with another name, or an empty list, sets 0. Two or
        // more items leave the flag as it was.
        if (abatementEntityList != null) {
            if (abatementEntityList.size() == 1) {
                String name = abatementEntityList.get(0).getAbatementName();
                if (TextUtils.equals(name, "insuranceFlag")) {
                    reserveCarModel.insuranceDailyFlag = 1;
                    reserveCarModel.abatement = "0";
                    reserveCarModel.dailyAbatment = "0";
                } else {
                    reserveCarModel.insuranceDailyFlag = 0;
                }
            } else if (abatementEntityList.size() == 0) {
                reserveCarModel.insuranceDailyFlag = 0;
            }
        }
        String buttonText = ResourceUtils.getString(R.string.start_use_car_now);
        reserveCarModel.activityId = "";
        reserveCarModel.activityName = ResourceUtils.getString(R.string.daily_rent);
        // isShowKstsDialog is given the rent days. A true answer marks a limit and opens
        // CarLimitDialog, whose confirm resumes the chain at checkDailyCruise because the mode is
        // daily.
        if (reserveCarModel.isShowKstsDialog(reserveCarModel.rentDays)) {
            reserveCarModel.isHaveLimit = true;
            showCarLimitDialog();
        } else {//限行提醒弹窗
            DailyRentPriceInfo dailyRentPriceInfo = reserveCarModel.dailyRentPriceInfo;
            if (dailyRentPriceInfo != null) {
                // Without dailyRentPriceInfo neither the limit notice nor the range check runs, so
                // no order follows from this tap. A limit state of 1 shows showLimitTips, whose
                // confirm goes on to checkDailyCruise.
                int dailyLimitState = dailyRentPriceInfo.getDailyLimitState();//1--限行
                if (dailyLimitState == 1) {
                    reserveCarModel.isHaveLimit = true;
                    showLimitTips();
                } else {
                    checkDailyCruise();
                }
            }
        }
        // The submit event is reported even when a dialog is shown instead of placing the order.
        // As in the time-share path, it is skipped when there is no carGeneralInfo.
        if (reserveCarModel.carGeneralInfo != null) {
            RentalEventReporter.getInstance().reportSubmitOrder(reserveCarModel.takeParkingId, reserveCarModel.returnParkingId,
                    reserveCarModel.carGeneralInfo.getCarTypeBrand(), String.valueOf(reserveCarModel.carGeneralInfo.getCarSeats()), reserveCarModel.carGeneralInfo.getCarTypeSeries(),
                    reserveCarModel.carGeneralInfo.getRemainMileageDes(),
                    reserveCarModel.carGeneralInfo.getPlateNum(), reserveCarModel.activityId, reserveCarModel.activityName, buttonText, fromPage);
        }
    }

    /** 分时下单校验 **/
    public final void prepareTimeOrder() {
        // Time-share submit entry. It mirrors prepareDailyOrder: it sets the time order type,
        // derives the insurance flag from the car card's abatement list, and starts the time
        // dialog chain.
        carUseType = "0";//分时
        String buttonText = ResourceUtils.getString(R.string.start_use_car_now);
        appointmentType = 2;
        Constants.businessType = 0;
        List<AbatementEntity> abatementEntityList = null;
        if (reserveCarModel.mapTime != null && reserveCarModel.mapTime.getCarCard() != null) {
            abatementEntityList = reserveCarModel.mapTime.getCarCard().abatementList;
        }
        // Same abatement rule as the daily path, but it writes insuranceFlag and only the general
        // abatement choice, leaving dailyAbatment untouched.
        if (abatementEntityList != null) {
            if (abatementEntityList.size() == 1) {
                String name = abatementEntityList.get(0).getAbatementName();
                if (TextUtils.equals(name, "insuranceFlag")) {
                    reserveCarModel.insuranceFlag = 1;
                    reserveCarModel.abatement = "0";
                } else {
                    reserveCarModel.insuranceFlag = 0;
                }
            } else if (abatementEntityList.size() == 0) {
                reserveCarModel.insuranceFlag = 0;
            }
        }
        // Only the first ksts item counts. A non-empty flag of "0" opens the restriction dialog,
        // while any other flag, a null item or no items go straight to checkTimeCruise.
        if (kstsItems != null && kstsItems.size() > 0) {
            kstsItemInfo model = kstsItems.get(0);
            if (model != null && !TextUtils.isEmpty(model.getFlag())) {
                if (model.getFlag().equals("0")) {//提示弹层
                    showCarLimitDialog();
                } else {
                    checkTimeCruise();
                }
            } else {
                checkTimeCruise();
            }
        } else {
            checkTimeCruise();
        }
        if (reserveCarModel.carGeneralInfo != null) {
            RentalEventReporter.getInstance().reportSubmitOrder(reserveCarModel.takeParkingId, reserveCarModel.returnParkingId,
                    reserveCarModel.carGeneralInfo.getCarTypeBrand(), String.valueOf(reserveCarModel.carGeneralInfo.getCarSeats()), reserveCarModel.carGeneralInfo.getCarTypeSeries(),
                    reserveCarModel.carGeneralInfo.getRemainMileageDes(),
                    reserveCarModel.carGeneralInfo.getPlateNum(), reserveCarModel.activityId, reserveCarModel.activityName, buttonText, fromPage);

        }
    }

    /***
     * 调用下单接口
     */
    public final void submitTimeOrder() {
        // Places the order for the current mode. It shows progress and hands the model's fields to
        // the presenter: placeDailyRentOrder in daily mode, else placeRentOrder with or without
        // the travel card. Results come back through the view callbacks.
        showProgressDialog();
        long startTime = reserveCarModel.startTime;
        // A start time of 0 means none was chosen, so the server time is sent instead, e.g.
        // startTime 0 and currentSecond 5000 sends "5000".
        if (startTime == 0) {
            startTime = currentSecond;
        }
        // The overwrite stays in the model, so later quotes and reports also see the take parking
        // as the return parking.
        if (isSameParkingReturn) {
            reserveCarModel.returnParkingId = reserveCarModel.takeParkingId;
        }
        if (isDailyMode()) {//日租下单
            presenter.placeDailyRentOrder(reserveCarModel.carId, reserveCarModel.takeParkingId, reserveCarModel.returnParkingId,
                    reserveCarModel.dailyAbatment, String.valueOf(startTime),
                    reserveCarModel.activityId, 0, reserveCarModel.insuranceDailyFlag,
                    carUseType, reserveCarModel.rentDays, reserveCarModel.timeFee, reserveCarModel.mileageFee, "0", reserveCarModel.startPrice, reserveCarModel.dailyPrice, String.valueOf(creditScoreFlag),
                    reserveCarModel.isContinueRent, reserveCarModel.continueRentOrderId, reserveCarModel.insuranceAddDayType, contractStr, reserveCarModel);
        } else if (TextUtils.isEmpty(reserveCarModel.cardType)) {//分时下单
            // Reached when cardType is empty, meaning no travel card is chosen: the card id and
            // card type go as empty strings.
            presenter.placeRentOrder(reserveCarModel.carId, reserveCarModel.takeParkingId, reserveCarModel.returnParkingId,
                    reserveCarModel.abatement, reserveCarModel.activityId, 0, reserveCarModel.insuranceFlag, carUseType,
                    0, reserveCarModel.timeFee,
                    reserveCarModel.mileageFee, "0",
                    reserveCarModel.startPrice, reserveCarModel.dailyPrice, String.valueOf(creditScoreFlag),
                    reserveCarModel.isDailyRent, reserveCarModel.valuaOrAmount, "", "",
                    "1", reserveCarModel.insuranceAddTimeType, contractStr, reserveCarModel.depositPayTypeFS,
                    reserveCarModel.seniorInsuranceIdListFS);
        } else {
            // A card type is set, so the chosen carCardId and cardType are sent. Every other
            // argument matches the call above.
            presenter.placeRentOrder(reserveCarModel.carId, reserveCarModel.takeParkingId, reserveCarModel.returnParkingId,
                    reserveCarModel.abatement, reserveCarModel.activityId, 0, reserveCarModel.insuranceFlag, carUseType,
                    0, reserveCarModel.timeFee,
                    reserveCarModel.mileageFee, "0",
                    reserveCarModel.startPrice, reserveCarModel.dailyPrice, String.valueOf(creditScoreFlag),
                    reserveCarModel.isDailyRent, reserveCarModel.valuaOrAmount, reserveCarModel.carCardId, reserveCarModel.cardType,
                    "1", reserveCarModel.insuranceAddTimeType, contractStr, reserveCarModel.depositPayTypeFS,
                    reserveCarModel.seniorInsuranceIdListFS);
        }
    }

    /***
     * 日租巡航提醒
     */
    public final void checkDailyCruise() {
        // Range and same-parking check for daily orders. The prompt can collect the time notice,
        // the out-of-range text and the same-parking text. If any of them applies a cruising
        // dialog opens, whose confirm goes on to checkWinterOrPlace; otherwise it goes there
        // directly. Without a daily quote or parkingVo nothing happens.
        if (reserveCarModel.rzCarInfo == null) {
            return;
        }
        CarAloneEntity carAloneEntity = reserveCarModel.rzCarInfo.carInfo;
        ParkingVoEntity parkingVo = reserveCarModel.rzCarInfo.parkingVo;
        int remain = 0;
        if (carAloneEntity != null) {
            // Daily rentals use the daily remaining mileage and others the general one. The value
            // stays 0 when the car info is missing.
            if (reserveCarModel.isDailyRent) {//日租
                remain = carAloneEntity.getDailyRemainMileage();
            } else {
                remain = carAloneEntity.getRemainMileage();
            }
        }
        String promptText = "";
        String toastTimeInfo = reserveCarModel.rzCarInfo.getToastTimeInfo();
        boolean isShowTimePrompt = false;
        if (!TextUtils.isEmpty(toastTimeInfo)) {
            isShowTimePrompt = true;
            promptText += toastTimeInfo;
        }
        ParkingListBean entity1 = null;
        ParkingListBean entity2 = null;
        // Both parkings are looked up only when a return id is set. With no return id both stay
        // null, the range part is skipped, and the route is not asked.
        if (!TextUtils.isEmpty(reserveCarModel.returnParkingId)) {
            entity1 = parkingDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(reserveCarModel.takeParkingId)).unique();
            entity2 = parkingDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(reserveCarModel.returnParkingId)).unique();
        }
        if (entity1 != null && entity2 != null && carAloneEntity != null) {
            if (isOutOfRange(new LatLng(entity1.getLat(), entity1.getLon()), new LatLng(entity2.getLat(), entity2.getLon()), remain)) {
                promptText += ResourceUtils.getString(R.string.cruising_tips);
            }
            // The route answers later; this check runs again once it has, so that answer decides.
            if (rangeRoute.waitFor(this::checkDailyCruise)) {
                return;
            }
        }
        if (parkingVo != null) {
            if (parkingVo.getParkingReturnType() == 0) {
                promptText += ResourceUtils.getString(R.string.cruising_same_tips);
            }
            // The dialog opens when the route is out of range, the return type is 0, or a time
            // notice exists. E.g. type 0 with no notice and a route in range still shows the
            // same-parking text.
            if ((entity1 != null && entity2 != null && carAloneEntity != null && isOutOfRange(new LatLng(entity1.getLat(), entity1.getLon()), new LatLng(entity2.getLat(), entity2.getLon()), remain))
                    || parkingVo.getParkingReturnType() == 0 || isShowTimePrompt) {
                showCruisingDialog(promptText, "", false);
            } else {
                checkWinterOrPlace();
            }
        }
    }

    /**
     * Last gate before the order. A stored winter notice is shown with its title, and because the
     * title is passed on, the dialog's confirm goes to submitTimeOrder. With no notice the order
     * is placed at once.
     */
    public final void checkWinterOrPlace() {
        try {
            if (reserveCarModel.mWinterModel != null) {
                showCruisingDialog(reserveCarModel.mWinterModel.getContent(), reserveCarModel.mWinterModel.getTitle(), false);
            } else {
                submitTimeOrder();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分时巡航提醒
     */
    public final void checkTimeCruise() {
        // Range, restriction and same-parking check for time orders. It collects prompt text the
        // same way as checkDailyCruise, adds restriction text for a limited car, and either
        // continues to checkWinterOrPlace or shows a dialog. It does nothing without a time quote,
        // or without parkingVo after the range part.
        if (reserveCarModel.fsCarInfo == null) {
            return;
        }
        // A missing carGeneralInfo counts as not limited. carGeneralInfo holds whichever quote was
        // bound last.
        boolean isLimit = reserveCarModel.carGeneralInfo != null ? reserveCarModel.carGeneralInfo.isCarLimit() : false;
        PlaceOrderCarInfo entity = reserveCarModel.fsCarInfo;
        CarAloneEntity carAloneEntity = entity.carInfo;
        ParkingVoEntity parkingVo = entity.parkingVo;
        int remain = 0;
        if (carAloneEntity != null) {
            if (reserveCarModel.isDailyRent) {//日租
                remain = carAloneEntity.getDailyRemainMileage();
            } else {
                remain = carAloneEntity.getRemainMileage();
            }
        }
        String promptText = "";
        String toastTimeInfo = reserveCarModel.fsCarInfo.getToastTimeInfo();
        boolean isShowTimePrompt = false;
        if (!TextUtils.isEmpty(toastTimeInfo)) {
            isShowTimePrompt = true;
            promptText += toastTimeInfo;
        }
        ParkingListBean entity1 = null;
        ParkingListBean entity2 = null;
        if (!TextUtils.isEmpty(reserveCarModel.returnParkingId)) {
            entity1 = parkingDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(reserveCarModel.takeParkingId)).unique();
            entity2 = parkingDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(reserveCarModel.returnParkingId)).unique();
        }
        if (entity1 != null && entity2 != null && carAloneEntity != null) {
            if (isOutOfRange(new LatLng(entity1.getLat(), entity1.getLon()), new LatLng(entity2.getLat(), entity2.getLon()), remain)) {
                promptText += getResources().getString(R.string.cruising_tips);
            }
            // The route answers later; this check runs again once it has, so that answer decides.
            if (rangeRoute.waitFor(this::checkTimeCruise)) {
                return;
            }
        }
        // In time mode, when the model does not call for the restriction dialog and the car is
        // limited, the restriction text joins the prompt.
        if (curBusinessType == 0) {
            if (!reserveCarModel.isShowKstsDialog(reserveCarModel.isDailyRent, reserveCarModel.rentDays)) {
                if (isLimit) {
                    promptText += getResources().getString(R.string.cruising_limit_tips);
                }
            }
        }

        if (parkingVo != null) {
            // The same-parking text is added only when there is no time notice, unlike
            // checkDailyCruise, which adds it either way.
            if (!isShowTimePrompt) {
                if (parkingVo.getParkingReturnType() == 0) {
                    promptText += getResources().getString(R.string.cruising_same_tips);
                }
            }
            if (curBusinessType == 0) {
                if (!reserveCarModel.isShowKstsDialog(reserveCarModel.isDailyRent, reserveCarModel.rentDays)) {
                    if (isLimit) {
                        promptText += getResources().getString(R.string.cruising_limit_tips);
                    }
                }
            }
            // Goes straight to checkWinterOrPlace only when the route is in range, the car is not
            // limited or the model handles its restriction dialog, the return type is not 0, and
            // there is no time notice. Failing any of these leads to a dialog below.
            if (!(entity1 != null && entity2 != null && carAloneEntity != null && isOutOfRange(new LatLng(entity1.getLat(), entity1.getLon()),
                    new LatLng(entity2.getLat(), entity2.getLon()), remain))) {
                if ((reserveCarModel.isShowKstsDialog(reserveCarModel.isDailyRent, reserveCarModel.rentDays) || !isLimit)
                        && parkingVo.getParkingReturnType() != 0 && !isShowTimePrompt) {
                    checkWinterOrPlace();
                    return;
                }
            }

            // A limited car in time mode shows its restriction text with its link instead of the
            // joined prompt. The title passed is empty, so its confirm continues to
            // checkWinterOrPlace.
            if (curBusinessType == 0) {
                if (isLimit) {
                    showSpecialFontDialog(carAloneEntity.getCarLimitDes(), "", false, carAloneEntity.getCarLimitUrl());
                } else {
                    showCruisingDialog(promptText, "", false);
                }
            } else {
                showCruisingDialog(promptText, "", false);
            }
        }
    }

    /***
     * 底部按钮逻辑
     */
    public final void submitOrder() {
        // With no user token, login starts and the tap ends there. Otherwise the current mode's
        // chain starts, and the submit click is reported with click type 1 right after the chain
        // has begun, whether or not a dialog stopped it.
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            toLogin();
            return;
        }
        if (isDailyMode()) {//日租
            prepareDailyOrder();
            setPlaceOrderDataDailySen(1);
        } else {//分时
            prepareTimeOrder();
            setPlaceOrderDataTimeSen(1, "点击立即下单");
        }
    }

    /**
     * Daily mode means curBusinessType 1. Every other value, including 0, counts as time mode.
     */
    public final boolean isDailyMode() {
        return curBusinessType == 1;
    }

    /**
     * Requests service data for codes GF002 and GF027 for this car, car type and company. The
     * company is the one from the intent, because this runs in initData before any quote replaces
     * it.
     */
    public final void loadCustomerService() {
        List<String> queryCodes = new ArrayList<>();
        queryCodes.add("GF002");
        queryCodes.add("GF027");
        CustomerServiceHelper.fetchCustomerList(reserveCarModel.carId,
                reserveCarModel.carTypeId,
                reserveCarModel.carCompanyId,
                queryCodes,
                new CustomerServiceHelper.CustomerListCallback() {
                    @Override
                    public void onResult(CustomerListBean serviceEntity) {
                        // Stored for the service entry and for creditScoreHelper. The icon's
                        // visibility comes from the GF002 status.
                        customerListBean = serviceEntity;
                        ivService.setVisibility(CustomerServiceHelper.getAbilityStatus("GF002", customerListBean));
                    }
                });
    }

    /**
     * 是否偏离很远
     *
     * @param startLatLng   起始点经纬度
     * @param endLatLng     终点经纬度坐标
     * @param remainMileage 余航里程，单位km
     */
    public final boolean isOutOfRange(LatLng startLatLng, LatLng endLatLng, int remainMileage) {
        // Two stages. If the straight-line distance, converted from metres to km, already exceeds
        // the remaining mileage, the answer is true at once. Otherwise the route distance decides
        // with a 10 km margin: 50 km remaining and a 45,000 m route gives 40 < 45, so out of
        // range, while a 38,000 m route gives false.
        final boolean[] isOutOfRange = new boolean[1];
        if (remainMileage < AMapUtils.calculateLineDistance(startLatLng, endLatLng) / 1000.0F) {
            return true;
        }
        rangeRoute.ask(startLatLng, endLatLng)
                .getDistance(new DistanceCallback() {
                    @Override
                    public void onDistance(float baoJia, float baoTime) {
                        // A distance of -1 leaves the result false.
                        if (baoJia == -1.0F) {
                            return;
                        }
                        isOutOfRange[0] = (remainMileage - 10) < baoJia / 1000.0F;
                    }
                });
        // The result is whatever the one-element array holds when this line runs: the route's
        // answer when it came before, else false, and the caller waits with rangeRoute.waitFor. The
        // array exists only so the anonymous callback can write to it.
        return isOutOfRange[0];
    }

    /**
     * Stores the daily sum price and the full price info. prepareDailyOrder later reads
     * dailyLimitState from this info, and showLimitTips reads its texts. A null argument keeps the
     * previous values.
     */
    @Override
    public void bindDailySumPrice(DailyRentPriceInfo drpi) {
        if (drpi != null) {
            reserveCarModel.dailyPrice = drpi.getDailySumPrice();
            reserveCarModel.dailyRentPriceInfo = drpi;
        }
    }

    /**
     * Takes a time-share quote into the model, both from initView with the intent data and when a
     * new quote arrives. It then redraws the header, ksts state, operator logo, fees, confirm UI
     * and contracts. A null quote is ignored.
     */
    @Override
    public void bindFSCarInfo(PlaceOrderCarInfo entity) {
        if (entity == null) {
            return;
        }
        carDisinfectionUrl = entity.getCarDisinfectionUrl();
        carDisinfectionLabel = entity.getCarDisinfectionLabel();
        reserveCarModel.setConfirmFSData(entity);
        reserveCarModel.fsCarInfo = entity;
        handbook = entity.handbook;
        currentSecond = entity.currentSecond;
        reserveCarModel.currentSecond = entity.currentSecond;
        ParkingVoEntity parkingVo = entity.parkingVo;
        if (parkingVo != null) {
            if (parkingVo.getParkingReturnType() == 0) {
                isSameParkingReturn = true;
            }
        }
        // carGeneralInfo is shared by both modes, so whichever bind ran last decides what the
        // submit report and checkTimeCruise's limit flag see. In initView the daily bind runs
        // second, so daily car info wins when both quotes exist.
        reserveCarModel.carGeneralInfo = entity.carInfo;//fs车辆信息
        bindRemindAndCarInfo(entity);
        CarAloneEntity carAloneEntity = entity.carInfo;
        if (carAloneEntity != null) {
            kstsItems = carAloneEntity.getKstsInfo();
            // Only the exact string "1" shows the ksts state. Null, empty or any other value hides
            // it.
            isShowKsts = !TextUtils.isEmpty(carAloneEntity.getIsShowKsts()) && carAloneEntity.getIsShowKsts().equals("1");
        }
        MapTimeEntity mapTime = entity.mapTime;
        if (mapTime != null && mapTime.getCarCard() != null) {
            CarCardEntity carCardEntity = entity.mapTime.getCarCard();
            if (carCardEntity != null) {
                // The operator row shows only when the preference allows it and a logo name
                // exists. The image loads only when its URL is non-empty.
                if (AppPrefs.isShowOperatorLogo() && !TextUtils.isEmpty(carCardEntity.logoName)) {
                    ll_operator.setVisibility(View.VISIBLE);
                    tv_operator.setText(carCardEntity.logoName);
                    if (!TextUtils.isEmpty(carCardEntity.logoImage)) {
                        iv_operator.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(getActivity(), carCardEntity.logoImage,
                                iv_operator, R.drawable.img_bitmap_homepage, R.drawable.img_bitmap_homepage, true);
                    } else {
                        iv_operator.setVisibility(View.GONE);
                    }
                } else {
                    ll_operator.setVisibility(View.GONE);
                }
                // A non-empty company id from the quote replaces the intent's one. goParkingSelect
                // and the service link in onViewClicked read this field afterwards.
                if (!TextUtils.isEmpty(carCardEntity.companyId)) {
                    reserveCarModel.carCompanyId = carCardEntity.companyId;
                }
            }
        }
        // Fee list kept for setPlaceOrderDataTimeSen. It is read from fsCarInfo, which was set to
        // this quote a few lines above.
        timeFreeList = reserveCarModel.fsCarInfo.getFeeList();
        setTimeConfirmUI();
        // Time contracts come from the model, not from the quote. When both quotes exist, the
        // daily bind in initView runs afterwards and puts the daily contracts on the bar.
        setContractList(reserveCarModel.timeContractList);
    }

    /**
     * Links the restriction banner to a page's scroll view. Nothing happens while the banner view
     * is not bound.
     */
    public void bindLimitScroll(NestedScrollView nestedScrollView) {
        if (null != limitTipView) {
            limitTipView.setNestScroll(nestedScrollView);
        }
    }

    /**
     * Takes a daily quote into the model and redraws the header, ksts state, operator logo and
     * confirm UI. It then asks the daily fragment's presenter to load the price. A null quote is
     * ignored.
     */
    @Override
    public void bindRZCarInfo(PlaceOrderCarInfo entity) {
        if (entity == null) {
            return;
        }
        carDisinfectionUrl = entity.getCarDisinfectionUrl();
        carDisinfectionLabel = entity.getCarDisinfectionLabel();
        reserveCarModel.setConfirmRZData(entity);
        reserveCarModel.rzCarInfo = entity;
        handbook = entity.handbook;
        if (entity.mapDaily != null) {
            chargeFlag = entity.mapDaily.getChargeFlag();
            // Daily contracts are set only when mapDaily exists. Otherwise the bar keeps the
            // contracts already set.
            setContractList(reserveCarModel.rzCarInfo.mapDaily.getContractList());//日租合同
        }
        currentSecond = entity.currentSecond;
        reserveCarModel.currentSecond = entity.currentSecond;
        ParkingVoEntity parkingVo = reserveCarModel.rzCarInfo.parkingVo;
        if (parkingVo != null) {
            if (parkingVo.getParkingReturnType() == 0) {
                isSameParkingReturn = true;
            }
        }
        reserveCarModel.carGeneralInfo = entity.carInfo;//日租车辆信息
        bindRemindAndCarInfo(entity);
        CarAloneEntity carAloneEntity = entity.carInfo;
        if (carAloneEntity != null) {
            kstsItems = carAloneEntity.getKstsInfo();
            if (!TextUtils.isEmpty(carAloneEntity.getIsShowKsts()) && carAloneEntity.getIsShowKsts().equals("1")) {
                isShowKsts = true;//如果是1的话显示
            } else {
                isShowKsts = false;
            }
        }
        CarAloneEntity carAloneEntitys = entity.carInfo;
        if (carAloneEntitys != null) {
            reserveCarModel.remindUrl = carAloneEntitys.getRemindUrl();
            if (AppPrefs.isShowOperatorLogo() && !TextUtils.isEmpty(carAloneEntitys.getLogoName())) {
                ll_operator.setVisibility(View.VISIBLE);
                tv_operator.setText(carAloneEntitys.getLogoName());
                if (!TextUtils.isEmpty(carAloneEntitys.getLogoImage())) {
                    iv_operator.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(getActivity(), carAloneEntitys.getLogoImage(),
                            iv_operator, R.drawable.img_bitmap_homepage, R.drawable.img_bitmap_homepage, true);
                } else {
                    iv_operator.setVisibility(View.GONE);
                }
            } else {
                ll_operator.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(carAloneEntitys.getCompanyId())) {
                reserveCarModel.carCompanyId = carAloneEntitys.getCompanyId();
            }
        }
        setDailyConfirmUI();
        // The price load goes through the fragment's presenter cast to DailyRentPresenter. Any
        // exception, a failed cast included, is printed and the bind still ends normally. While
        // rzFragment is not yet created, as during initView, no load is made.
        try {
            BaseMvpFragment fragment = rzFragment;
            if (fragment != null && reserveCarModel != null) {
                ((DailyRentPresenter) fragment.getPresenter()).loadDailyPrice(reserveCarModel, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 改变按钮样式
     */
    public void changeButtonStyle() {
        // In time mode a positive prepay amount puts the button into its prepay state with the
        // model's description. An amount of 0 or less, and every daily case, uses the plain state.
        if (curBusinessType == 0) {
            if (reserveCarModel.prePayAmountFS > 0) {
                mBottomButton.setBottomState(false, reserveCarModel.prePayAmountDes);
            } else {
                mBottomButton.setBottomState(true, null);
            }
        } else {
            mBottomButton.setBottomState(true, null);
        }
    }

    /**
     * 刷新限行提示
     */
    public final void refreshLimitTip() {
        // Shows the city restriction of the current mode's quote. Without that quote the banner
        // gets null name and URL.
        boolean isDaily = isDailyMode();
        PlaceOrderCarInfo info = isDaily ? reserveCarModel.rzCarInfo : reserveCarModel.fsCarInfo;
        String cityLimitCityName = info == null ? null : info.getCityLimitCityName();
        String cityLimitUrl = info != null ? info.getCityLimitUrl() : null;
        limitTipView.updateTip(cityLimitCityName, cityLimitUrl);

        // Rebinds the banner to the scroll view of the current mode's fragment once at least one
        // fragment exists.
        if (rzFragment != null || fsFragment != null) {
            bindLimitScroll(isDaily ? rzFragment.nestedScrollView : fsFragment.nestedScrollView);
        }
    }

    /**
     * Puts the agreement text and the given contracts on the bottom bar. Each call replaces the
     * contracts shown before.
     */
    public final void setContractList(List<ContractListEntity> contractList) {
        mBottomButton.setAgreement(ResourceUtils.getString(R.string.you_agree_confirm), contractList);
    }

    /**
     * 页面停留时长埋点
     */
    public final void trackDuration() {
        // Ends the page timer started in onResume and attaches the car, fee and price fields. The
        // event name matches the one passed to trackTimerStart. Any exception while building or
        // sending is ignored, so onDestroy carries on.
        try {
            JSONObject properties = new JSONObject();
            properties.put("businessType", businessTypeCode);
            properties.put("endurance", endurance);
            properties.put("carId", reserveCarModel.carId);
            properties.put("carTypeName", reserveCarModel.carTypeName);
            properties.put("isShowDisinfection", isShowDisinfection);
            properties.put("basicFree", basicFreeText);
            properties.put("dispatchFree", dispatchFreeText);
            properties.put("returnParkingId", reserveCarModel.returnParkingId);
            properties.put("priceList", priceList);
            properties.put("priceNameList", priceNameList);
            properties.put("dailyRentPrice", dailyRentPriceText);
            properties.put("tripExpextPrice", tripExpectPriceText);
            SensorsDataAPI.sharedInstance().trackTimerEnd("timeDivisionDailyRentCarDetails", properties);
        } catch (Exception e) {
        }
    }

    /**
     * Fetches a contract's details on an io thread and handles the result on the main thread. On
     * success the contract's file URL opens in WebActivity. A failure goes to showError, and the
     * three-argument failure passes on only the code and message.
     */
    public void getContractUrl(int contractId, String carId, String carTypeId) {
        OrderApi.getContractInfo(contractId, carId, carTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<ContractEntity>() {
                    @Override
                    public void onSuccess(ContractEntity model) {
                        if (model != null) {
                            Intent intent = new Intent(IMMConfirmOrderActivity.this, WebActivity.class);
                            intent.putExtra("url", model.getContract().getFileUrl());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {}
                }));
    }

    /**
     * Page name for automatic tracking, chosen by whether the model is a booking. It returns null
     * while the model does not exist yet.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = null;
        if (reserveCarModel != null) {
            properties = PageNameApi.getPageName(reserveCarModel.isBookUseCar ? "xd_fs_yyyc" : "xd_fs_ljyc");
        }
        return properties;
    }

    /**
     * Opens the parking picker for the return parking with request code 3040, which
     * onActivityResult handles. BACK_TYPE is 0 without a return parking and 1 with one. The map
     * centres on the return parking when its coordinates are both positive, else on the take
     * parking.
     */
    public void goParkingSelect() {
        takeParkingLatLng = new LatLng(reserveCarModel.takeParkingLat, reserveCarModel.takeParkingLon);
        Intent intent = new Intent(this, ParkingActivity.class);
        intent.putExtra("activity", "HomeActivity");
        if (null != reserveCarModel) {
            intent.putExtra("companyId", reserveCarModel.carCompanyId);
        } else {
            intent.putExtra("companyId", "");
        }
        intent.putExtra("orderSource", 0);

        if (TextUtils.isEmpty(reserveCarModel.returnParkingId))// 如果还车点为空
        {
            intent.putExtra("BACK_TYPE", 0);
        } else {
            intent.putExtra("BACK_TYPE", 1);
        }
        intent.putExtra("IS_SUBSCRIBE", "1");

        ParkingBundleParams params = new ParkingBundleParams();
        params.setType("homeactivity");
        if (!TextUtils.isEmpty(reserveCarModel.returnParkingId) && reserveCarModel.returnParkingLat > 0
                && reserveCarModel.returnParkingLon > 0) {
            params.setCenterLatLng(new LatLng(reserveCarModel.returnParkingLat, reserveCarModel.returnParkingLon));
        } else if (null != takeParkingLatLng) {// 如果取车点不为空
            params.setCenterLatLng(takeParkingLatLng);
        }
        params.setTakeParkingId(reserveCarModel.takeParkingId);// 取车点 ID
        params.setReturnParkingId(reserveCarModel.returnParkingId);// 还车点 ID
        params.setCityCode(reserveCarModel.cityCode);
        params.setTakeParkingLatLng(takeParkingLatLng);
        intent.putExtra(Constants.BUNDLE_DATA, params);
        this.startActivityForResult(intent, 3040);
    }

    /**
     * 初始化下单结果弹窗处理
     */
    public final void initPriceHelper() {
        // Dialog type 10 in time mode and 11 otherwise, fixed when this runs. Switching tabs later
        // does not rebuild the controller.
        int dialogType = curBusinessType == 0 ? 10 : 11;
        creditScoreHelper = new OrderDialogController(this, dialogType, dialog_layer, reserveCarModel.isBookUseCar);
        // The controller's callbacks lead back into this page: a state change opens the credit
        // notice, a failure the price-change dialog, and a state update the certification dialogs.
        // The last two callbacks do nothing.
        creditScoreHelper.setOrderActionListener(new OrderDialogController.OrderActionListener() {
            @Override
            public void onPlaceOrderStateChanged(String text, boolean show) {
                showCreditScore(text);
            }

            @Override
            public void onOrderFailed(String msg) {
                priceChangeRefresh(msg);
            }

            @Override
            public void onOrderStateUpdated(int position, int stateType, OrderStateRespBean entity, String msg) {
                showCerticationDialog(position, stateType, entity, msg);
            }

            @Override
            public void onSolteRiaConfirmed(int position, int stateType, SolteRiaConfirmResult result, String msg) {}

            @Override
            public void onExtraResult(String msg, Object data) {}
        });
    }

    /**
     * Fills the header from a quote: reminder marquee, image, mileage, model name, plate, energy
     * display, restriction label, charge flag and status tags. A quote without car info changes
     * nothing.
     */
    public final void bindRemindAndCarInfo(PlaceOrderCarInfo entity) {
        if (entity != null && entity.carInfo != null) {
            // Daily mode reads its reminders from the shared Constants.mRemindList, again at click
            // time. Time mode uses the quote's own list as captured when the marquee started.
            if (isDailyMode()) {//日租
                List<RemindList> remindList1 = Constants.mRemindList;
                if (remindList1 != null && remindList1.size() > 0) {
                    mLinRemind.setVisibility(View.VISIBLE);
                    mMarqueeViewRemind.startWithList(Constants.mRemindList);
                    mMarqueeViewRemind.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, TextView textView) {
                            RemindList model = Constants.mRemindList.get(position);
                            if (model != null && !TextUtils.isEmpty(model.getRemindUrl())) {
                                Intent intent = new Intent(IMMConfirmOrderActivity.this, WebActivity.class);
                                intent.putExtra("url", model.getRemindUrl());
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onArrowVisibilityChanged(boolean isShow) {
                            // Shows or hides the reminder arrow and fades it in or out with the
                            // matching 300 ms alpha animation.
                            iv_arrow_remind.setVisibility(isShow ? View.VISIBLE : View.GONE);
                            //创建动画
                            Animation scaleAnimation = isShow ? AnimationUtils.loadAnimation(IMMConfirmOrderActivity.this, R.anim.alpha_300_in) :
                                    AnimationUtils.loadAnimation(IMMConfirmOrderActivity.this, R.anim.alpha_300_out);


                            //启动
                            iv_arrow_remind.startAnimation(scaleAnimation);
                        }
                    });
                } else {
                    mLinRemind.setVisibility(View.GONE);
                }
            } else {
                List<RemindList> remindList = entity.carInfo.getRemindList();
                if (remindList != null && remindList.size() > 0) {
                    mLinRemind.setVisibility(View.VISIBLE);
                    mMarqueeViewRemind.startWithList(remindList);
                    mMarqueeViewRemind.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, TextView textView) {
                            RemindList model = remindList.get(position);
                            if (model != null && !TextUtils.isEmpty(model.getRemindUrl())) {
                                Intent intent = new Intent(IMMConfirmOrderActivity.this, WebActivity.class);
                                intent.putExtra("url", model.getRemindUrl());
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onArrowVisibilityChanged(boolean isShow) {
                            iv_arrow_remind.setVisibility(isShow ? View.VISIBLE : View.GONE);
                            Animation scaleAnimation = isShow ? AnimationUtils.loadAnimation(IMMConfirmOrderActivity.this, R.anim.alpha_300_in) :
                                    AnimationUtils.loadAnimation(IMMConfirmOrderActivity.this, R.anim.alpha_300_out);
                            iv_arrow_remind.startAnimation(scaleAnimation);
                        }
                    });
                } else {
                    mLinRemind.setVisibility(View.GONE);
                }
            }
            GlideUtils.loadImage(this, entity.carInfo.getCarImg(), ivDetail,
                    -1, R.drawable.img_bitmap_homepage);
            entity.carInfo.getEnglishName();
            String remainMileageDes = entity.carInfo.getRemainMileageDes();
            String plateNum = entity.carInfo.getPlateNum();
            double carPower = entity.carInfo.getCarPower();
            int carSeats = entity.carInfo.getCarSeats();
            String carTypeBrand = entity.carInfo.getCarTypeBrand();
            String carTypeSeries = entity.carInfo.getCarTypeSeries();
            // A description starting with the character 约 is split: that character goes to the
            // small label and the rest to the number view, e.g. "约320km" shows 约 and "320km". Any
            // other text goes whole into the number view.
            if (!TextUtils.isEmpty(remainMileageDes) && remainMileageDes.length() > 0) {
                String sFirstAddress = remainMileageDes.substring(0, 1);//第一个字
                String sSecondAddress = remainMileageDes.substring(1);//其余部分
                if (!TextUtils.isEmpty(sFirstAddress) && sFirstAddress.equals("约")) {
                    tv_RemainMileageText.setText(sFirstAddress);
                    tv_RemainMileage.setText(sSecondAddress);
                } else {
                    tv_RemainMileageText.setText("");
                    tv_RemainMileage.setText(remainMileageDes);
                }
            }
            // Brand and series are joined, then a dot, the seat count and the seat text follow,
            // e.g. brand "X", series "Y" and 5 seats give "XY·5" plus the seat string. When both
            // are empty, the model name and its view keep their old values.
            if (TextUtils.isEmpty(carTypeBrand)) {
                carTypeBrand = "";
            }
            if (!TextUtils.isEmpty(carTypeSeries)) {
                carTypeBrand += carTypeSeries;
            }
            if (!TextUtils.isEmpty(carTypeBrand)) {
                reserveCarModel.carTypeName = carTypeBrand + "·" + carSeats + getString(R.string.seat_text);
                tv_CarTypeName.setText(reserveCarModel.carTypeName);
            }
            if (!TextUtils.isEmpty(plateNum)) {
                tv_plateNumberLabel.setText(plateNum);
            }
            // Energy code 1 gets the battery view. Any other code gets the fuel bar, whose width
            // is the power percent of 54 dp, e.g. power 50 with 54 dp being 162 px gives 81 px.
            if (entity.carInfo.getCarEnergy() != 1) {
                viewHolder.setVisible(R.id.rl_CarEnergyState_e, false);
                viewHolder.setVisible(R.id.rl_CarEnergyState_o, true);
                viewHolder.setImageResource(R.id.iv_car_type, R.drawable.img_icon_type_gas);
                viewHolder.setBackgroundRes(R.id.img_CarEnergyState_o, R.drawable.color_07ccd1_4_bg);
                viewHolder.setTextColor(R.id.tv_RemainMileageText, ResourceUtils.getColor(R.color.n07CCD1));
                viewHolder.setTextColor(R.id.tv_RemainMileage, ResourceUtils.getColor(R.color.n07CCD1));
                int w = (int) ((carPower * DisplayUtils.dpToPxInt(54)) / 100);
                img_CarEnergyState_o.getLayoutParams().width = w;
                energyTypeName = "燃油车";
            } else {
                viewHolder.setVisible(R.id.rl_CarEnergyState_e, true);
                viewHolder.setVisible(R.id.rl_CarEnergyState_o, false);
                viewHolder.setImageResource(R.id.iv_car_type, R.drawable.img_icon_type_elec);
                // The power is rounded for both the battery level and the percent text, e.g. 84.6
                // shows 85%.
                img_CarEnergyState_e.setPower((int) Math.round(carPower));
                viewHolder.setTextColor(R.id.tv_RemainMileageText, ResourceUtils.getColor(R.color.n02D644));
                viewHolder.setTextColor(R.id.tv_RemainMileage, ResourceUtils.getColor(R.color.n02D644));
                viewHolder.setText(R.id.tv_energy, Math.round(carPower) + "%");
                energyTypeName = "新能源车";
            }
            endurance = "" + carPower;
            // The restriction label shows only with a description. carLimitDes keeps its last
            // non-empty value for the click reports.
            if (!TextUtils.isEmpty(entity.carInfo.getCarLimitDes())) {
                carLimitDes = entity.carInfo.getCarLimitDes();
                tv_limit.setVisibility(View.VISIBLE);
            } else {
                tv_limit.setVisibility(View.GONE);
            }
            if (entity.mapDaily != null && isDailyMode()) {
                chargeFlag = entity.mapDaily.getChargeFlag();
            } else {
                chargeFlag = "0";
            }

            // 设置车辆状态信息
            setCarTags(entity.useCarTag);
        }
    }

    /**
     * Builds the model from the intent extras and derives the start and end times. It then copies
     * the daily fields into reqOrderModel, picks the mode, and starts the customer service lookup.
     */
    public void initData() {
        reserveCarModel = new IMMConfirmOrderModel();
        reserveCarModel.takeParkingId = getIntent().getStringExtra("takeParkingId");
        reserveCarModel.carTypeId = getIntent().getStringExtra(Constants.CAR_TYPE_ID);
        reserveCarModel.carId = getIntent().getStringExtra("carId");
        reserveCarModel.returnParkingId = getIntent().getStringExtra("returnParkingId");
        // Missing pre mileage and minutes default to -1, the same value onActivityResult sets when
        // the return and take parking are the same.
        reserveCarModel.preMileage = getIntent().getFloatExtra(Constants.PRE_MILLEAGE, -1.0F);
        reserveCarModel.preMinutes = getIntent().getFloatExtra(Constants.PRE_MINUTES, -1.0F);
        reserveCarModel.businessType = getIntent().getStringExtra(Constants.DAILY_RENT_TIME_DIVISION_TYPE);
        reserveCarModel.waitTime = getIntent().getFloatExtra(Constants.TIME_TRAVEL_POINT_TIME_COUNT, 0.0F);
        reserveCarModel.carCompanyId = getIntent().getStringExtra(Constants.carCompanyId);
        reserveCarModel.isCanClickAdd = true;
        reserveCarModel.mModelData.setSendCarToUser(false);
        reserveCarModel.isContinueRent = getIntent().getBooleanExtra(Constants.IS_CONTINUE_DAILY_RENT, false);
        reserveCarModel.continueRentOrderId = getIntent().getStringExtra("orderid");
        reserveCarModel.lastExpectEndTime = getIntent().getLongExtra("lastExpectEndTime", 0L);
        // Card id "0" is the default passed to refreshCarInfo until result code 110 brings a
        // chosen card.
        reserveCarModel.carCardId = "0";
        takeParkingAddress = getIntent().getStringExtra("SCSM_ADDRESS");
        // Quotes passed in as parcelables. Either may be null, and which ones exist decides the
        // mode, the tabs and the pages.
        reserveCarModel.fsCarInfo = (PlaceOrderCarInfo) getIntent().getParcelableExtra(Constants.PLACE_ORDER_FS);
        reserveCarModel.rzCarInfo = (PlaceOrderCarInfo) getIntent().getParcelableExtra(Constants.PLACE_ORDER_RZ);
        if (AppPrefs.getCityCodeSelect() != null) {
            reserveCarModel.cityCode = AppPrefs.getCityCodeSelect();
        }
        // A continued rental starts at the previous expected end and lasts one day, e.g. end
        // 100,000 gives start 100,000 and end 186,400. Otherwise a start of 0 falls back to the
        // model's currentSecond, which no quote has set yet at this point.
        if (reserveCarModel.isContinueRent) {//续租从上次预计结束时间开始
            reserveCarModel.startTime = reserveCarModel.lastExpectEndTime;
            reserveCarModel.endTime = reserveCarModel.startTime + dayInSeconds * 1;
        } else {
            long startTime = reserveCarModel.startTime;
            if (startTime == 0) {
                startTime = reserveCarModel.currentSecond;
            }
            reserveCarModel.startTime = startTime;
            reserveCarModel.endTime = startTime + reserveCarModel.rentDays * dayInSeconds;
        }
        reqOrderModel = new RZReqOrderModel();
        reqOrderModel.setTakeParkingId(reserveCarModel.takeParkingId);
        reqOrderModel.setAbatement(reserveCarModel.dailyAbatment);
        reqOrderModel.setCarCompanyId(reserveCarModel.carCompanyId);
        reqOrderModel.setCarId(reserveCarModel.carId);
        reqOrderModel.setCarTypeId(reserveCarModel.carTypeId);
        reqOrderModel.setEndTime(reserveCarModel.endTime);
        reqOrderModel.setStartTime(reserveCarModel.startTime);
        reqOrderModel.setInsuranceAddType(reserveCarModel.insuranceAddDayType);
        reqOrderModel.setOrderDeliveryType(orderDeliveryType);
        // A missing continued-rental id becomes "" in the request.
        reqOrderModel.setOrderId(reserveCarModel.continueRentOrderId == null ? "" : reserveCarModel.continueRentOrderId);
        reqOrderModel.setInsuranceFlag(String.valueOf(reserveCarModel.insuranceDailyFlag));
        //有日租时优先日租
        if (reserveCarModel.rzCarInfo != null) {
            curBusinessType = 1;
        } else if (reserveCarModel.fsCarInfo != null) {
            curBusinessType = 0;
        }
        loadCustomerService();
        if (reserveCarModel.isContinueRent) {
            // In a continued rental the first tab shows the continue-rent text instead of its
            // layout text.
            mcTvTab1.setText(ResourceUtils.getString(R.string.continue_rent_car));
        }
    }

    /**
     * Sets up the bottom bar and binds any intent quotes, time first and daily second. It shows
     * the photo entries when either quote has pictures, then wires the toolbar collapse and bottom
     * bar listeners.
     */
    public final void initView() {
        mBottomButton.setIntroVisible(true);
        mBottomButton.setTextSize(18.0F);
        mBottomButton.setButtons(ResourceUtils.getString(R.string.confirm_agreement),
                ResourceUtils.getString(R.string.imm_order), null, null,
                ResourceUtils.getString(R.string.need_advance_pay));
        if (reserveCarModel.fsCarInfo != null) {
            bindFSCarInfo(reserveCarModel.fsCarInfo);
        }
        if (reserveCarModel.rzCarInfo != null) {
            bindRZCarInfo(reserveCarModel.rzCarInfo);
        }
        if (reserveCarModel.fsCarInfo != null && reserveCarModel.fsCarInfo.getCarPicVoList() != null
                && reserveCarModel.fsCarInfo.getCarPicVoList().size() > 0) {
            ll_carimg.setVisibility(View.VISIBLE);
            ll_carimg_black.setVisibility(View.VISIBLE);
            hasCarPics = true;
        } else if (reserveCarModel.rzCarInfo != null && reserveCarModel.rzCarInfo.getCarPicVoList() != null
                && reserveCarModel.rzCarInfo.getCarPicVoList().size() > 0) {
            ll_carimg.setVisibility(View.VISIBLE);
            ll_carimg_black.setVisibility(View.VISIBLE);
            hasCarPics = true;
        }
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The bar counts as fully collapsed once the offset reaches the total scroll
                // range. Then the black top bar and a light status bar show; in every other
                // position the status bar is dark.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {//完全折叠
                    viewHolder.setVisible(R.id.confirm_top_black, true);
                    StatusBarUtil.setLightMode(IMMConfirmOrderActivity.this);
                    StatusBarUtil.setColor(IMMConfirmOrderActivity.this, ResourceUtils.getColor(R.color.white), 0);
                } else {
                    viewHolder.setVisible(R.id.confirm_top_black, false);
                    StatusBarUtil.setDarkMode(IMMConfirmOrderActivity.this);
                    StatusBarUtil.setColor(IMMConfirmOrderActivity.this, ResourceUtils.getColor(R.color.nFF272828));
                }
            }
        });
        mBottomButton.setOnTimePayOrAdvanceEventListener(new ConfirmPayBottomButton.OnPayBottomActionListener() {
            @Override
            public void onLongButtonClick() {
                submitOrder();
            }

            @Override
            public void onContractClick(ContractListEntity entity) {
                getContractUrl(entity.getContractId(), reserveCarModel.carId, reserveCarModel.carTypeId);
            }

            @Override
            public void onShortButtonClick() {
                submitOrder();
            }

            @Override
            public void onDetailClick() {
                // The prepay breakdown opens only when the time quote has fee detail items,
                // whatever the current mode.
                PlaceOrderCarInfo fsCarInfo = reserveCarModel.fsCarInfo;
                if (fsCarInfo != null && fsCarInfo.getPreFeeDetailList() != null
                        && reserveCarModel.fsCarInfo.getPreFeeDetailList().size() > 0) {
                    new TimeAdvanceDetailPriceDialog.Builder(IMMConfirmOrderActivity.this)
                            .setPrices(reserveCarModel.fsCarInfo.getPreFeeDetailList()).build().show();
                }
            }

            @Override
            public void onCheckedChanged(boolean checked) {
                // The checkbox updates only the current mode's agreement flag.
                if (curBusinessType == 0) {
                    setTimeFollowAgreement(checked);
                } else {
                    setDailyFollowAgreement(checked);
                }
            }
        });
    }

    /**
     * Adds the daily page first and the time page second, each only when its quote exists. So
     * index 0 is daily when both exist and is the single page otherwise.
     */
    public void initViewPager() {
        if (reserveCarModel.rzCarInfo != null) {
            rzFragment = RZConfirmOrderFragment.newInstance();
            fragmentList.add(rzFragment);
            mcTvTab1.setVisibility(View.VISIBLE);
        }
        if (reserveCarModel.fsCarInfo != null) {
            fsFragment = FSConfirmOrderFragment.newInstance();
            fragmentList.add(fsFragment);
            mcTvTab2.setVisibility(View.VISIBLE);
        }
        confirmViewPager.setOffscreenPageLimit(1);
        confirmViewPager.setCurrentItem(0);
        confirmViewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NotNull
            @Override
            public Fragment createFragment(int position) {
                // With a single page, creating it also switches the mode state: resetDailyInfo or
                // resetTimeInfo runs, and for time the second tab is styled as selected.
                if (fragmentList.size() == 1) {
                    if (position == 0) {
                        if (rzFragment != null) {
                            resetDailyInfo();
                            return rzFragment;
                        }
                        if (fsFragment != null) {
                            resetTimeInfo();
                            mcTvTab2.setTextColor(ResourceUtils.getColor(R.color.c333333));
                            mcTvTab2.setTypeface(TypefaceHolder.fzLtZhjw);
                            return fsFragment;
                        }
                    }
                } else {
                    if (position == 0) {
                        return rzFragment;
                    }
                    if (position == 1) {
                        return fsFragment;
                    }
                }
                return null;
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });
        // Swipes are off, so only the tab clicks in onViewClicked move the pager.
        confirmViewPager.setUserInputEnabled(false);
        confirmViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPageIndex = position;
                confirmViewPager.setCurrentItem(position);
            }
        });
        // Ties the banner to the first page's scroll view, daily when it exists.
        bindLimitScroll(rzFragment != null ? rzFragment.nestedScrollView : fsFragment.nestedScrollView);
    }

    /**
     * Rebuilds the status tag list and gives it a new centring layout manager and adapter on every
     * call. The list is hidden when neither a car status nor a charging entry exists.
     */
    public final void setCarTags(UserCarStatusTags model) {
        CarStatusInfoBean carStatus = model.getCarStatus();
        carStatusList.clear();
        if (carStatus != null) {
            carStatusList.add(carStatus);
        }
        if (TextUtils.equals(chargeFlag, "1")) {
            CarStatusInfoBean chargeInfo = new CarStatusInfoBean();
            chargeInfo.setCarTimeDes(ResourceUtils.getString(R.string.support_charging));//支持充电
            chargeInfo.setWorkType("3");
            carStatusList.add(chargeInfo);
        }
        carTagLayoutManager = new CenterLayoutManager(this, CenterLayoutManager.HORIZONTAL, false);
        if (carStatusList != null && carStatusList.size() > 0) {
            rc_CarTags.setVisibility(View.VISIBLE);
            carTagAdapter = new ConfirmCarTagAdapter(this, carStatusList, reserveCarModel.carTypeId, reserveCarModel.carId);
            rc_CarTags.setLayoutManager(carTagLayoutManager);
            rc_CarTags.setAdapter(carTagAdapter);
        } else {
            rc_CarTags.setVisibility(View.GONE);
        }

    }

    /***
     * 巡航提醒
     */
    public final void showCruisingDialog(String str, String title, boolean isShowCruising) {
        // Appends the closing text to the prompt. An empty title marks a range prompt: the button
        // shows the reserve text and confirm goes on to checkWinterOrPlace. A title marks the
        // winter notice: the button shows the booking text and confirm places the order.
        String msg = str + getResources().getString(R.string.cruising_end);
        new DarkDialog.Builder(this)
                .setMessage(TextUtils.isEmpty(title) ? getResources().getString(R.string.reserve_confirm) : getResources().getString(R.string.main_text_confirm_booking))
                .setTitle(title)
                .setCancelText(getResources().getString(R.string.cancel))
                .setCancelVisible(true)
                .setContent(msg)
                .setCardMargin(1)
                .setTopView(dialog_layer)
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        RentalEventReporter.getInstance().reportConfirmOrderAlertShow("立即用车", "分时", "是");
                        if (TextUtils.isEmpty(title)) {
                            checkWinterOrPlace();
                        } else {
                            submitTimeOrder();
                        }
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        RentalEventReporter.getInstance().reportConfirmOrderAlertShow("立即用车", "分时", "否");
                        dialog.dismiss();
                    }
                }).build().show();
    }

    /**
     * 展示限行
     */
    public final void showCarLimitDialog() {
        // Shows the restriction dialog over the dim layer. Confirm resumes the current mode's
        // range check, and any dismissal hides the layer.
        dialog_layer.setVisibility(View.VISIBLE);
        CarLimitDialog dialog = new CarLimitDialog(IMMConfirmOrderActivity.this, reserveCarModel.carLimitInfo, new CarLimitDialog.OnConfirmListener() {
            @Override
            public void onClick() {
                if (curBusinessType == 1) {
                    checkDailyCruise();
                } else {
                    checkTimeCruise();
                }
            }
        }, reserveCarModel.isDailyRent);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog_layer.setVisibility(View.GONE);
            }
        });
        dialog.show();
    }

    /**
     * Restriction text with its link over the dim layer. Confirm reports "是" and then continues by
     * title like showCruisingDialog. Every dismissal reports "否" and hides the layer.
     */
    public final void showSpecialFontDialog(String str, String title, boolean isShowCruising, String watingUrl) {
        dialog_layer.setVisibility(View.VISIBLE);
        SpecialFontDialog dialog = new SpecialFontDialog(this, str, watingUrl, new SpecialFontDialog.Callback2() {
            @Override
            public void onCancel() {
                dialog_layer.setVisibility(View.GONE);
            }

            @Override
            public void onClick() {
                RentalEventReporter.getInstance().reportConfirmOrderAlertShow("立即用车", "分时", "是");
                dialog_layer.setVisibility(View.GONE);
                if (TextUtils.isEmpty(title)) {
                    checkWinterOrPlace();
                } else {
                    submitTimeOrder();
                }

            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RentalEventReporter.getInstance().reportConfirmOrderAlertShow("立即用车", "分时", "否");
                dialog_layer.setVisibility(View.GONE);
            }
        });
        dialog.show();
    }

    /**
     * Styles the first tab as selected and slides the indicator back to translation 0 in 300 ms.
     */
    public final void moveTabIndicatorToDaily() {
        mcTvTab1.setTextColor(ResourceUtils.getColor(R.color.c333333));
        mcTvTab1.setTypeface(TypefaceHolder.fzLtZhjw);
        mcTvTab2.setTextColor(ResourceUtils.getColor(R.color.n999999));
        mcTvTab2.setTypeface(TypefaceHolder.fzLtHjw);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mcTvIndicatorLine, "translationX", 0F);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Moves the indicator by the screen-x gap between the two tabs, e.g. tab 1 at 40 px and tab 2
     * at 400 px gives 360 px, in 300 ms.
     */
    public final void moveTabIndicatorToTime() {
        mcTvTab1.setTextColor(ResourceUtils.getColor(R.color.n999999));
        mcTvTab1.setTypeface(TypefaceHolder.fzLtHjw);
        mcTvTab2.setTextColor(ResourceUtils.getColor(R.color.c333333));
        mcTvTab2.setTypeface(TypefaceHolder.fzLtZhjw);
        int[] locationRZ = new int[2];
        mcTvTab1.getLocationOnScreen(locationRZ);
        int[] locationFS = new int[2];
        mcTvTab2.getLocationOnScreen(locationFS);
        int currentX = locationFS[0] - locationRZ[0];
        ObjectAnimator animator = ObjectAnimator.ofFloat(mcTvIndicatorLine, "translationX", (float) currentX);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Any result without data is ignored. Otherwise the start time is defaulted and the end time
     * recomputed before the request code is checked, e.g. start 5,000 with 2 rent days gives end
     * 177,800.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        long startTime = reserveCarModel.startTime;
        if (startTime == 0) {
            startTime = reserveCarModel.currentSecond;
        }
        reserveCarModel.startTime = startTime;
        reserveCarModel.endTime = startTime + reserveCarModel.rentDays * dayInSeconds;
        // Request 1001 always asks for a new time quote. Request 1002 asks only when abatement
        // purchase is not forced.
        if (requestCode == 1001) {
            presenter.placeFsOrder(reserveCarModel);
        } else if (requestCode == 1002) {
            if (!reserveCarModel.timeDivisionFoceBuyAbatment) {
                presenter.placeFsOrder(reserveCarModel);
            }
        } else if (requestCode == 3040) {
            // Request 3040 is the return parking picked in goParkingSelect. It marks the parking
            // as chosen and flags a card refresh before re-routing.
            ParkingDetailsInfoEntity entity = data.getParcelableExtra(Constants.BUNDLE_PARKINGENTITY);
            if (entity != null) {
                reserveCarModel.returnParkingId = entity.parkingId;
                reserveCarModel.hasSelectParking = true;
                reserveCarModel.backPakringRefreshSelectCard = true;
                if (!TextUtils.isEmpty(reserveCarModel.returnParkingId)) {
                    // Coordinates come from the local table. When the id is not found, the
                    // previous return coordinates stay and the route below uses them.
                    ParkingListBean parkingListBean1 = parkingDao.queryBuilder()
                            .where(ParkingListBeanDao.Properties.ParkingId.eq(reserveCarModel.returnParkingId)).unique();
                    if (parkingListBean1 != null) {
                        reserveCarModel.returnParkingLat = parkingListBean1.getLat();
                        reserveCarModel.returnParkingLon = parkingListBean1.getLon();
                    }
                    WayPoint wayPoint = AppPrefs.getWayPoint();
                    LatLng take = new LatLng(reserveCarModel.takeParkingLat, reserveCarModel.takeParkingLon);
                    LatLng back = new LatLng(reserveCarModel.returnParkingLat, reserveCarModel.returnParkingLon);
                    // With a saved way point the route passes through it. Each route answer sets
                    // the mileage, adds the model's waitTime to the minutes, and asks for a fresh
                    // quote with the current card.
                    if (wayPoint != null) {
                        ArrayList<LatLonPoint> pointList = new ArrayList<>();
                        pointList.add(new LatLonPoint(wayPoint.getLat(), wayPoint.getLon()));
                        new RouteCalculator().calculate(take, back, pointList).getRouteInfo(new RouteResultCallback() {
                            @Override
                            public void onRouteResult(float szDriveTime, float szDriveMilleage, float preMinutes) {
                                reserveCarModel.preMileage = szDriveMilleage;
                                reserveCarModel.preMinutes = preMinutes;
                                reserveCarModel.preMinutes = reserveCarModel.preMinutes + reserveCarModel.waitTime;
                                refreshCarInfo(reserveCarModel.carCardId);
                            }
                        });
                    } else {
                        // Same take and return id: no route is computed, mileage and minutes
                        // become -1, and a fresh quote is requested at once.
                        if (!TextUtils.isEmpty(reserveCarModel.takeParkingId) && !TextUtils.isEmpty(reserveCarModel.returnParkingId) && reserveCarModel.takeParkingId.equals(reserveCarModel.returnParkingId)) {//网点相同
                            reserveCarModel.preMileage = -1;
                            reserveCarModel.preMinutes = -1;
                            refreshCarInfo(reserveCarModel.carCardId);
                        } else {//网点不同
                            new RouteCalculator().calculate(take, back)
                                    .getRouteInfo(new RouteResultCallback() {
                                        @Override
                                        public void onRouteResult(float szDriveTime, float szDriveMilleage, float preMinutes) {
                                            reserveCarModel.preMileage = szDriveMilleage;
                                            reserveCarModel.preMinutes = preMinutes;
                                            reserveCarModel.preMinutes = reserveCarModel.preMinutes + reserveCarModel.waitTime;
                                            refreshCarInfo(reserveCarModel.carCardId);
                                        }
                                    });
                        }
                    }
                }
            }
        } else if (resultCode == 101) {
            // The result-code branches run only when the request code matched none of the cases
            // above. Result 101 offers to complete the driving details, with the returned price as
            // the title.
            ReportEvents.reportCompleteInfoDialogShow();
            String price = data.getStringExtra("price");
            new CertificationDarkDialog.Builder(this)
                    .setTitle(price)
                    .setPriceStyle(true)
                    .setCancelText("先用车")
                    .setContent("24小时内补全驾驶资料")
                    .setCancelListener(new CertificationDarkDialog.DialogButtonListener() {
                        @Override
                        public void onClick2(CertificationDarkDialog dialog) {
                            dialog.dismiss();
                            ReportEvents.reportUseCarFirstClick();
                        }
                    })
                    .setConfirmText("去补全")
                    .setConfirmListener(new CertificationDarkDialog.DialogButtonListener() {
                        @Override
                        public void onClick2(CertificationDarkDialog dialog) {
                            dialog.dismiss();
                            ReportEvents.reportGoCompleteClick();
                            Intent intent = new Intent(IMMConfirmOrderActivity.this, CertificationActivityNew.class);
                            intent.putExtra("position", 1);
                            intent.putExtra("frompageid", "002");
                            intent.putExtra("parkingid", reserveCarModel.takeParkingId);
                            intent.putExtra("carTypeId", reserveCarModel.carTypeId);
                            intent.putExtra("carId", reserveCarModel.carId);
                            intent.putExtra("buquan", true);
                            startActivity(intent);
                        }
                    })
                    .build().show();
        } else if (resultCode == 102) {
            ReportEvents.reportCertificationPassShow();
            new CertificationDarkDialog.Builder(IMMConfirmOrderActivity.this)
                    .setTitle("#开启出行新时代")
                    .setContent("挑选心仪车辆即可下单！")
                    .setPriceStyle(false)
                    .setCancelListener(new CertificationDarkDialog.DialogButtonListener() {
                        @Override
                        public void onClick2(CertificationDarkDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .build().show();
        } else if (resultCode == 110) {
            // Result 110 carries the chosen travel card id, which is stored and used for a fresh
            // quote.
            reserveCarModel.carCardId = data.getStringExtra(Constants.CARD_ID_TRAVEL);
            refreshCarInfo(reserveCarModel.carCardId);
        } else if (resultCode == SelectTravelCardNewActivity.RESULT_CODE) {
            // The travel-card picker's result is passed to the daily fragment when that fragment
            // exists.
            if (rzFragment != null) {
                rzFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * A continued rental goes back to the in-use car page for that order and finishes. Otherwise
     * the activity finishes after its transition.
     */
    @Override
    public void onBackPressed() {
        if (reserveCarModel.isContinueRent) {
            Intent intent = new Intent(this, UsingCarActivityNew.class);
            intent.putExtra("orderid", reserveCarModel.continueRentOrderId);
            intent.putExtra("order_type", 1);
            startActivity(intent);
            finish();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
        super.onBackPressed();
    }

    /**
     * Ends the duration timer and cancels the tag adapter's pending dismiss task if an adapter was
     * created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        trackDuration();
        if (carTagAdapter != null) {
            carTagAdapter.cancelDismissTask();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer restarts on each resume. onDestroy ends it with the page's fields attached.
        SensorsDataAPI.sharedInstance().trackTimerStart("timeDivisionDailyRentCarDetails");
    }

    /**
     * 触发自动滚动
     */
    public void onScroll() {
        // Passes a scroll event on to the restriction banner when it is bound.
        if (null != limitTipView) {
            limitTipView.onScroll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Click handler for the toolbar, tab, photo, guide, service and restriction views. Each light
     * and black pair of views behaves the same.
     */
    @OnClick({R.id.img_Back, R.id.img_Back_black, R.id.mc_tv_tab1, R.id.mc_tv_tab2, R.id.ll_carimg, R.id.ll_carimg_black, R.id.ll_DriveGuide, R.id.ll_DriveGuide_black, R.id.ll_service,
            R.id.ll_service_black, R.id.tv_limit})
    public void onViewClicked(View view) {
        boolean isDaily = isDailyMode();
        int id = view.getId();
        switch (id) {
            case R.id.ll_service:
            case R.id.ll_service_black: {
                // Opens the customer service entry for GF002 with the confirm-order scene and the
                // car, car type and company ids as the query.
                String parms = "?itemUseScenes=QUESTION_SCENE_CONFIRM&carId=" + reserveCarModel.carId + "&carTypeId=" + reserveCarModel.carTypeId + "&companyId=" + reserveCarModel.carCompanyId;
                CustomerServiceHelper.showCustomerService(this, "GF002", customerListBean, parms);
            }
                break; case R.id.ll_carimg:
            case R.id.ll_carimg_black:
                {
                    Intent intent = new Intent(IMMConfirmOrderActivity.this, ImageListActivity.class);
                    // Photos come from the daily quote when one exists, else from the time quote.
                    // If the plate or model name is missing, the image list opens without extras.
                    if (reserveCarModel.rzCarInfo != null) {
                        if (reserveCarModel.rzCarInfo.getCarPicVoList() != null && reserveCarModel.rzCarInfo.getCarPicVoList().size() > 0) {
                            if (reserveCarModel.rzCarInfo.carInfo != null &&
                                    reserveCarModel.rzCarInfo.carInfo.getPlateNum() != null && reserveCarModel.carTypeName != null) {
                                RentalEventReporter.getInstance().reportConfirmOrderCarPicClick(reserveCarModel.rzCarInfo.getCarPicVoList(), reserveCarModel.rzCarInfo.carInfo.getPlateNum());
                                intent.putParcelableArrayListExtra(Constants.BUNDLE_DATA, reserveCarModel.rzCarInfo.getCarPicVoList());
                                intent.putExtra(Constants.BUNDLE_DATA_EXT, reserveCarModel.rzCarInfo.carInfo.getPlateNum());
                                intent.putExtra(Constants.BUNDLE_DATA_EXT1, reserveCarModel.carTypeName);
                            }
                        }
                    } else if (reserveCarModel.fsCarInfo != null && reserveCarModel.fsCarInfo.getCarPicVoList() != null && reserveCarModel.fsCarInfo.getCarPicVoList().size() > 0) {
                        if (reserveCarModel.fsCarInfo.carInfo != null &&
                                reserveCarModel.fsCarInfo.carInfo.getPlateNum() != null && reserveCarModel.carTypeName != null) {
                            RentalEventReporter.getInstance().reportConfirmOrderCarPicClick(reserveCarModel.fsCarInfo.getCarPicVoList(), reserveCarModel.fsCarInfo.carInfo.getPlateNum());
                            intent.putParcelableArrayListExtra(Constants.BUNDLE_DATA, reserveCarModel.fsCarInfo.getCarPicVoList());
                            intent.putExtra(Constants.BUNDLE_DATA_EXT, reserveCarModel.fsCarInfo.carInfo.getPlateNum());
                            intent.putExtra(Constants.BUNDLE_DATA_EXT1, reserveCarModel.carTypeName);
                        }
                    }
                    startActivity(intent);
                }break;case R.id.ll_DriveGuide:
            case R.id.ll_DriveGuide_black:
                startActivity(new Intent(this, WebActivity.class).putExtra("url", Constants.DRIVER_HELP + "?carTypeId=" + reserveCarModel.carTypeId));
                break;
            case R.id.img_Back:
            case R.id.img_Back_black:
                // The back report uses click type 2 for the current mode before leaving.
                if (isDaily) {
                    setPlaceOrderDataDailySen(2);
                } else {
                    setPlaceOrderDataTimeSen(2, null);
                }
                onBackPressed();
                break;
            case R.id.mc_tv_tab1:
                // Taps on the page already shown do nothing. Otherwise the page, mode state and
                // indicator change together. Only the daily tab reports here, since resetTimeInfo
                // reports for the time tab.
                if (currentPageIndex != 0) {
                    confirmViewPager.setCurrentItem(0);
                    resetDailyInfo();
                    moveTabIndicatorToDaily();
                    setPlaceOrderDataDailySen(3);
                }
                break;
            case R.id.mc_tv_tab2:
                if (currentPageIndex != 1) {
                    confirmViewPager.setCurrentItem(1);
                    resetTimeInfo();
                    moveTabIndicatorToTime();
                }
                break;
            case R.id.tv_limit:
                // Returns before any report when the car id is missing.
                if (reserveCarModel.carId == null) {
                    return;
                }
                PlaceOrderCarInfo entity;
                if (isDaily) {//日租
                    entity = reserveCarModel.rzCarInfo;
                } else {
                    entity = reserveCarModel.fsCarInfo;
                }
                if (isDaily) {
                    RentalEventReporter.getInstance().reportDailyDivisionLimitTipsClick(carLimitDes);
                } else {
                    RentalEventReporter.getInstance().reportTimeDivisionLimitTipsClick(carLimitDes);
                }
                if (entity != null && entity.carInfo != null) {
                    ViewUtil.openUrl(entity.carInfo.getCarLimitUrl());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 价格变化
     */
    @Override
    public void priceChangeRefresh(String msg) {
        // Single-button price-change notice. Confirm asks for a fresh quote with the current card
        // id.
        new DarkDialog.Builder(this)
                .setMessage(getResources().getString(R.string.know_2))
                .setCancelVisible(false)
                .setTitleVisible(true)
                .setCloseVisible(false)
                .setContent(msg).setTopView(dialog_layer)
                .setTitle(getString(R.string.Warm_prompt))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        refreshCarInfo(reserveCarModel.carCardId);
                        dialog.dismiss();

                    }
                }).build().show();
    }

    @Override
    public void refreshCarInfo(String cardId) {
        // Times are defaulted only when they are 0: the start to the server time and the end to
        // one day after it, e.g. currentSecond 5,000 gives end 91,400.
        if (reserveCarModel.startTime == 0) {
            reserveCarModel.startTime = reserveCarModel.currentSecond;
        }
        if (reserveCarModel.endTime == 0) {
            reserveCarModel.endTime = reserveCarModel.currentSecond + dayInSeconds;
        }
        List<AbatementEntity> abatementEntityList = null;
        // Recomputes the insurance flag with the same abatement rule as the prepare methods, then
        // asks for a fresh quote of the current mode. The daily branch reads rzCarInfo.mapDaily
        // directly, so it relies on a daily quote being present.
        if (curBusinessType == 0) {
            if (reserveCarModel.mapTime != null && reserveCarModel.mapTime.getCarCard() != null) {
                abatementEntityList = reserveCarModel.mapTime.getCarCard().abatementList;
            }
            if (abatementEntityList != null) {
                if (abatementEntityList.size() == 1) {
                    String name = abatementEntityList.get(0).getAbatementName();
                    if (TextUtils.equals(name, "insuranceFlag")) {
                        reserveCarModel.insuranceFlag = 1;
                        reserveCarModel.abatement = "0";
                    } else {
                        reserveCarModel.insuranceFlag = 0;
                    }
                } else if (abatementEntityList.size() == 0) {
                    reserveCarModel.insuranceFlag = 0;
                }
            }
            presenter.placeFsOrder(reserveCarModel);
        } else {
            MapDailyEntity mapDaily = reserveCarModel.rzCarInfo.mapDaily;
            if (mapDaily != null) {
                abatementEntityList = mapDaily.getAbatementList();
            }
            if (abatementEntityList != null) {
                if (abatementEntityList.size() == 1) {
                    String name = abatementEntityList.get(0).getAbatementName();
                    if (TextUtils.equals(name, "insuranceFlag")) {
                        reserveCarModel.insuranceDailyFlag = 1;
                        reserveCarModel.abatement = "0";
                        reserveCarModel.dailyAbatment = "0";
                    } else {
                        reserveCarModel.insuranceDailyFlag = 0;
                    }
                } else if (abatementEntityList.size() == 0) {
                    reserveCarModel.insuranceDailyFlag = 0;
                }
            }
            presenter.placeRzOrder(reserveCarModel);
        }
    }

    /**
     * 重置日租信息
     */
    public void resetDailyInfo() {
        // Switches the page state to daily: the mode, the daily contracts, the header, the
        // restored checkbox and the daily confirm UI.
        curBusinessType = 1;
        //刷新协议
        if (reserveCarModel.rzCarInfo != null) {
            if (reserveCarModel.rzCarInfo.mapDaily != null) {
                if (reserveCarModel.rzCarInfo.mapDaily.getContractList() != null) {
                    setContractList(reserveCarModel.rzCarInfo.mapDaily.getContractList());
                }
            }
        }
        if (reserveCarModel != null && reserveCarModel.rzCarInfo != null) {
            bindRemindAndCarInfo(reserveCarModel.rzCarInfo);
        }
        mBottomButton.setCheck(dailyFollowAgreement);
        setDailyConfirmUI();
    }

    /**
     * Switches the page state to time-share in the same way, and also reports the time page show
     * with click type 3.
     */
    public void resetTimeInfo() {
        curBusinessType = 0;
        //刷新协议
        if (reserveCarModel != null) {
            if (reserveCarModel.timeContractList != null) {
                setContractList(reserveCarModel.timeContractList);
            }
        }
        if (reserveCarModel != null && reserveCarModel.fsCarInfo != null) {
            bindRemindAndCarInfo(reserveCarModel.fsCarInfo);
        }
        mBottomButton.setCheck(timeFollowAgreement);
        setTimeConfirmUI();
        setPlaceOrderDataTimeSen(3, null);
    }

    /**
     * Setters for the pages to write their abatement and insurance choices into the shared model
     * that the order calls read.
     */
    public void setAbatement(String isAbatent) {
        reserveCarModel.abatement = isAbatent;
    }

    public void setDailyAbatement(String isAbatent) {
        reserveCarModel.dailyAbatment = isAbatent;
    }

    /***
     * 日租页面刷新
     */
    public void setDailyConfirmUI() {
        // Later rules override earlier ones. An agreed bar checks the button, then forced
        // abatement without consent and a missing daily agreement each uncheck it, so the last
        // matching rule wins.
        refreshLimitTip();
        changeButtonStyle();
        if (mBottomButton.isAgreed()) {
            mBottomButton.setButtonCheck(true);
        }
        if (reserveCarModel.isContinueRent) {
            mBottomButton.setLongText(ResourceUtils.getString(R.string.confirm_continue_rent_car));
        } else {
            mBottomButton.setLongText(ResourceUtils.getString(R.string.confirm_agreement));
        }
        if (!shortRentAbatment && reserveCarModel.shortRentFoceBuyAbatment) {
            mBottomButton.setButtonCheck(false);
            if (!TextUtils.isEmpty(reserveCarModel.shortRentConfirmTxt)) {
                mBottomButton.setLongText(reserveCarModel.shortRentConfirmTxt);
            }
        }
        if (!dailyFollowAgreement) {
            mBottomButton.setButtonCheck(false);
        }
    }

    /**
     * 设置是否同意日租协议
     */
    public void setDailyFollowAgreement(boolean checked) {
        // Stores the daily consent. Checking also re-runs the daily confirm UI, which can uncheck
        // again under forced abatement.
        this.dailyFollowAgreement = checked;
        if (dailyFollowAgreement) {
            mBottomButton.setButtonCheck(true);
            isAgreementChecked = true;
            setDailyConfirmUI();
        } else {
            mBottomButton.setButtonCheck(false);
            isAgreementChecked = false;
        }
    }

    public void setDailyInsuranceFlag(int insuranceFlag) {
        reserveCarModel.insuranceDailyFlag = insuranceFlag;
    }

    public void setInsuranceFlag(int insuranceFlag) {
        reserveCarModel.insuranceFlag = insuranceFlag;
    }

    /**
     * Builds one string per fee item: name, then memo, then value, joined by ";" with null parts
     * skipped, e.g. name "A", memo "B" and a null value give "A;B". Click type 1 reports a commit,
     * 2 a back and 3 a page show; other types report nothing.
     */
    public void setPlaceOrderDataDailySen(int clickType) {
        insuranceSelected = "否";
        JSONArray jb = new JSONArray();
        if (feeListDailyForS != null && feeListDailyForS.size() > 0) {
            for (DailyRentInsuranceFreeList model : feeListDailyForS) {
                String freeList = model.getName();
                String secondName = model.getStartMemo();
                String thirdName = model.getValue();
                if (secondName != null) {
                    freeList += ";" + secondName;
                }
                if (thirdName != null) {
                    freeList += ";" + thirdName;
                }
                if (!TextUtils.isEmpty(freeList)) {
                    jb.put(freeList);
                }
            }
        }
        if (clickType == 1) {
            RentalEventReporter.getInstance().reportDailyDivisionCommitClick("立即用车", reserveCarModel.carTypeName, reserveCarModel.takeParkingId, hasCarPics, jb, returnParkingName, takeParkingName);
        } else if (clickType == 2) {
            RentalEventReporter.getInstance().reportDailyDivisionBackClick("立即用车", reserveCarModel.carTypeName, endurance, energyTypeName, jb);
        } else if (clickType == 3) {
            RentalEventReporter.getInstance().reportConfirmOrderDailyShow("立即用车", reserveCarModel.carTypeName, endurance, energyTypeName, carLimitDes, hasCarPics, jb, limitTimeText, reserveCarModel.returnParkingId, insuranceSelected, fromPage, reserveCarModel);
        }
    }

    /**
     * Same joining with four parts: name, remark, return parking name and price text. The activity
     * id comes only from the first time-division entry, and stays "" without one.
     */
    public void setPlaceOrderDataTimeSen(int clickType, String cardSrc) {
        JSONArray jb = new JSONArray();
        if (timeFreeList != null && timeFreeList.size() > 0) {
          for (TimeDivisionFreeList model : timeFreeList) {
              String freeList = model.getName();
              String secondName = model.getRemark();
              String thirdName = model.getReturnParkingName();
              String lastName = model.getPriceDesc();
              if (secondName != null) {
                  freeList += ";" + secondName;
              }
              if (thirdName != null) {
                  freeList += ";" + thirdName;
              }
              if (lastName != null) {
                  freeList += ";" + lastName;
              }
            if (!TextUtils.isEmpty(freeList)) {
              jb.put(freeList);
            }
          }
        }
        String activityId = "";//活动ID
        if (reserveCarModel != null && reserveCarModel.getTimeDivisionData() != null
                && reserveCarModel.getTimeDivisionData().getTimeDivisionList() != null
                && reserveCarModel.getTimeDivisionData().getTimeDivisionList().size() > 0) {
            CarCardItemInfo itemInfo = reserveCarModel.getTimeDivisionData().getTimeDivisionList().get(0);
            if (itemInfo.carActivityEntity != null && itemInfo.carActivityEntity.getActivityId() != null) {
                activityId = itemInfo.carActivityEntity.getActivityId();
            }
        }
        if (clickType == 1) {
            RentalEventReporter.getInstance().reportTimeDivisionCommitClick("立即用车", reserveCarModel.carTypeName, reserveCarModel.takeParkingId, hasCarPics, jb, cardSrc, reserveCarModel);
        } else if (clickType == 2) {
            RentalEventReporter.getInstance().reportTimeDivisionBackClick("立即用车", reserveCarModel.carTypeName, endurance, energyTypeName, reserveCarModel.standardFee, activityId, jb);
        } else if (clickType == 3) {
            RentalEventReporter.getInstance().reportTimeDivisionShow("立即用车", reserveCarModel.carTypeName, endurance, energyTypeName, reserveCarModel.standardFee, hasCarPics, jb, fromPage, reserveCarModel);
        }
    }

    @Override
    public void setPriceClick() {
        // Allows adding again by setting the model's isCanClickAdd back to true.
        reserveCarModel.isCanClickAdd = true;
    }

    /**
     * Reports a chosen travel card. Type 1 is time based with remaining minutes, type 2 count
     * based with remaining uses, and other types get empty texts. Mileage -1 and 0 have fixed
     * texts, and any other value becomes km, e.g. 200 gives "200km". A null card reports nothing.
     */
    public void setSelectTravelCardData(UocUserCardBean bean) {
        if (bean == null) return;
        String id = bean.getUserCardId();
        int cardType = bean.getCardType();
        String type;
        String time = "";
        switch (cardType) {
            case 1:
                type = ResourceUtils.getString(R.string.travel_card_bill_time_text);
                time = String.format(ResourceUtils.getString(R.string.trip_card_time_text), bean.getRemainderUseMinutes());
                break;
            case 2:
                type = ResourceUtils.getString(R.string.travel_card_bill_count_text);
                time = String.format(ResourceUtils.getString(R.string.trip_card_count), bean.getRemainderUseCount());
                break;
            default:
                type = "";
        }
        String price = !TextUtils.isEmpty(bean.getCardAmount()) ? bean.getCardAmount() : "";
        String srcCity = "";
        if (!TextUtils.isEmpty(bean.getCityName())) {
            srcCity = bean.getCityName();
        }
        String freeDeposit = bean.getIsFreeDeposit() == 0 ? ResourceUtils.getString(R.string.travel_card_bill_not_freeDeposit_text) :
                ResourceUtils.getString(R.string.travel_card_bill_freeDeposit_text);
        String mileage = "";
        switch (bean.getMileage()) {
            case -1:
                mileage = ResourceUtils.getString(R.string.travel_card_mileage_text);
                break;
            case 0:
                mileage = ResourceUtils.getString(R.string.travel_card_not_mileage_text_str);
                break;
            default:
                mileage = bean.getMileage() + "km";
        }
        String time2 = ResourceUtils.getString(R.string.str_userful_time_to) + TimeUtils.formatDateTime(bean.getEndTime());
        String data2 = bean.getIsSpecialDay() == 0 ? ResourceUtils.getString(R.string.travel_card_list_not_limit_text_str) :
                ResourceUtils.getString(R.string.travel_card_list_limit_text_str);
        String availableCity = bean.getCardTypeNames();
        RentalEventReporter.getInstance().reportConfirmOrderSelectTravelCard(price, type, id, freeDeposit, srcCity, mileage, time2, data2, availableCity, time);
    }

    @Override
    public void setStatusBar() {
        // Status bar color for the expanded header. The collapse listener in initView changes it
        // as the bar moves.
        StatusBarUtil.setColor(this, ResourceUtils.getColor(R.color.nFF272828));
    }

    /***
     * 分时页面刷新
     */
    public void setTimeConfirmUI() {
        // Forced abatement unchecks the button and may relabel it only outside a daily rental.
        // Otherwise the label resets and a missing time agreement unchecks. isAgreementChecked
        // ends up matching the final state.
        refreshLimitTip();
        changeButtonStyle();
        if (mBottomButton.isAgreed()) {
            mBottomButton.setButtonCheck(true);
        }
        if (!timeDivisionAbatment && reserveCarModel.timeDivisionFoceBuyAbatment && !reserveCarModel.isDailyRent) {//对分时是否同意减免判断
            mBottomButton.setButtonCheck(false);
            if (!TextUtils.isEmpty(reserveCarModel.timeDivisionConfirmTxt)) {
                mBottomButton.setLongText(reserveCarModel.timeDivisionConfirmTxt);
            }
            isAgreementChecked = false;
        } else {
            mBottomButton.setLongText(ResourceUtils.getString(R.string.confirm_agreement));
            isAgreementChecked = true;
            if (!timeFollowAgreement) {
                mBottomButton.setButtonCheck(false);
                isAgreementChecked = false;
            }
        }
    }

    /**
     * Stores the time consent. Checking also re-runs the time confirm UI, which can uncheck again
     * under forced abatement.
     */
    public void setTimeFollowAgreement(boolean isFoucs) {
        this.timeFollowAgreement = isFoucs;
        if (timeFollowAgreement) {
            mBottomButton.setButtonCheck(true);
            isAgreementChecked = true;
            setTimeConfirmUI();
        } else {
            mBottomButton.setButtonCheck(false);
            isAgreementChecked = false;
        }
    }

    @Override
    public void setWinterData(WinterModel winterModel) {
        // Stores the winter notice that checkWinterOrPlace reads. Null means there is no notice.
        reserveCarModel.mWinterModel = winterModel;
    }

    /**
     * Runs only while isShowAgreement is true. Confirm stores the consent and sets the insurance
     * flag to 1. Cancel sets it to 0 and reports the city code, using "010" when the location has
     * none.
     */
    public void showAgreement() {
        if (isShowAgreement) {
            new AgreementDialog.Builder(IMMConfirmOrderActivity.this)
                    .setCancelable(false)
                    .setCustomView(dialog_layer)
                    .setUrl(Constants.H5.TRIP_SUPPORT_AGREEMENT)
                    .setConfirmListener(new AgreementDialog.AgreementClickListener() {
                        @Override
                        public void onClick(AgreementDialog dialog) {
                            AppPrefs.setTripSupportAgreed(true);
                            reserveCarModel.insuranceFlag = 1;
                            ReportEvents.reportAgreementConfirm();
                            dialog.dismiss();
                        }
                    }).setCancelListener(new AgreementDialog.AgreementClickListener() {
                @Override
                public void onClick(AgreementDialog dialog) {
                    dialog.dismiss();
                    reserveCarModel.insuranceFlag = 0;
                    String city = LocationManager.getInstance().getCityCode();
                    city = TextUtils.isEmpty(city) ? "010" : city;
                    ReportEvents.reportAgreementResult(city, 0);
                    ReportEvents.reportAgreementCancel();
                }
            }).build().show();
        }
    }

    /**
     * 认证相关弹窗
     *
     * @param position  认证页位置
     * @param stateType 1证件审核未通过
     * @param entity    下单状态
     * @param msg       提示内容
     */
    public void showCerticationDialog(int position, int stateType, OrderStateRespBean entity, String msg) {
        // Picks one of four dialogs, checked in this order: stateType 1 for rejected documents,
        // position 3 for the deposit, rapid certification when the entity asks for it, else the
        // general prompt. Each confirm opens the certification page at the given position with
        // request code 101.
        boolean isDaily = reserveCarModel.isDailyRent;
        if (stateType == 1) {
            ReportEvents.reportCertificationRejectedShow();
            new DarkDialog.Builder(this)
                    .setMessage("重新提交")
                    .setCancelText("我知道了")
                    .setCancelVisible(true)
                    .setTitle("证件审核未通过")
                    .setContent(msg).setTopView(dialog_layer)
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                            ReportEvents.reportCertificationResubmitClick();
                            Intent intent = new Intent(IMMConfirmOrderActivity.this, CertificationActivityNew.class);
                            intent.putExtra("position", position);
                            intent.putExtra("frompageid", "002");
                            intent.putExtra("parkingid", reserveCarModel.takeParkingId);
                            intent.putExtra("carTypeId", reserveCarModel.carTypeId);
                            intent.putExtra("carId", reserveCarModel.carId);
                            intent.putExtra("needjisu", isDaily ? "04" : "01");
                            startActivityForResult(intent, 101);
                        }
                    })
                    .setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                        }
                    }).build().show();
        } else if (position == 3) {
                ReportEvents.reportDepositDialogShow();
                new DarkDialog.Builder(this)
                        .setMessage("履约保证金")
                        .setCancelText("暂不")
                        .setCancelVisible(true)
                        .setTitle("用车就差一步")
                        .setContent(msg).setTopView(dialog_layer)
                        .setConfirmListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                dialog.dismiss();
                                ReportEvents.reportDepositDialogConfirm();
                                Intent intent = new Intent(IMMConfirmOrderActivity.this, CertificationActivityNew.class);
                                intent.putExtra("position", position);
                                intent.putExtra("frompageid", "002");
                                intent.putExtra("parkingid", reserveCarModel.takeParkingId);
                                intent.putExtra("carTypeId", reserveCarModel.carTypeId);
                                intent.putExtra("carId", reserveCarModel.carId);
                                intent.putExtra("needjisu", isDaily ? "04" : "01");
                                startActivityForResult(intent, 101);
                            }
                        })
                        .setCancelListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                dialog.dismiss();
                            }
                        }).build().show();
        } else if (entity != null && entity.rapidCertification) {
            ReportEvents.reportRapidCertificationShow();
            new DarkDialog.Builder(this)
                    .setMessage("极速认证")
                    .setCancelText("暂不")
                    .setCancelVisible(true)
                    .setTitle("需先完成认证·即可用车")
                    .setContent(Html.fromHtml
                            ("<body>\n" +
                                    "\n" +
                                    "<font color='#9A000000'>首次用车免驾驶证上传，先用车后补全</font>\n" +
                                    "\n" +
                                    "<font color='#02D644'>秒审核·不等待！</font>\n" +
                                    "\n" +
                                    "\n" +
                                    "</body>"))
                    .setTopView(dialog_layer)
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                            ReportEvents.reportRapidCertificationClick();
                            Intent intent = new Intent(IMMConfirmOrderActivity.this, CertificationActivityNew.class);
                            intent.putExtra("position", position);
                            intent.putExtra("frompageid", "002");
                            intent.putExtra("parkingid", reserveCarModel.takeParkingId);
                            intent.putExtra("carTypeId", reserveCarModel.carTypeId);
                            intent.putExtra("carId", reserveCarModel.carId);
                            intent.putExtra("needjisu", isDaily ? "04" : "01");
                            startActivityForResult(intent, 101);
                        }
                    })
                    .setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                        }
                    }).build().show();
        } else {
            ReportEvents.reportCertificationDialogShow();
            //去认证弹窗
            new DarkDialog.Builder(this)
                    .setMessage("去认证")
                    .setCancelText("暂不")
                    .setCancelVisible(true)
                    .setTitle("需先完成认证·即可用车")
                    .setContent(Html.fromHtml
                            ("<body>\n" +
                                    "\n" +
                                    "<font color='#9A000000'>需上传身份证+驾驶证完成用车资格认证</font>\n" +
                                    "\n" +
                                    "<font color='#02D644'>秒审核·不等待！</font>\n" +
                                    "\n" +
                                    "\n" +
                                    "</body>"))
                    .setTopView(dialog_layer)
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                            ReportEvents.reportCertificationDialogConfirm();
                            Intent intent = new Intent(IMMConfirmOrderActivity.this, CertificationActivityNew.class);
                            intent.putExtra("position", position);
                            intent.putExtra("frompageid", "002");
                            intent.putExtra("parkingid", reserveCarModel.takeParkingId);
                            intent.putExtra("carTypeId", reserveCarModel.carTypeId);
                            intent.putExtra("carId", reserveCarModel.carId);
                            intent.putExtra("needjisu", isDaily ? "04" : "01");
                            startActivityForResult(intent, 101);
                        }
                    })
                    .setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                        }
                    }).build().show();
        }
    }

    public void showCreditScore(String text) {
        // The checkbox state lives in the view tag as 0 or 1, starting from creditScoreFlag. Each
        // tap flips the tag and swaps the check image.
        View dailogView = LayoutInflater.from(this).inflate(R.layout.dialog_content_view, null);
        RelativeLayout rl_selectTips = dailogView.findViewById(R.id.rl_selectTips);
        ImageView img_select = dailogView.findViewById(R.id.img_select);
        TypefaceTextView tv_textScoreTips = (TypefaceTextView) dailogView.findViewById(R.id.tv_textScoreTips);
        tv_textScoreTips.setText(TextUtils.isEmpty(text) ? "" : text);
        rl_selectTips.setTag(creditScoreFlag);
        rl_selectTips.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                int isSelect = (Integer) v.getTag();//1代表选中
                if (isSelect == 0) {
                    isSelect = 1;
                    img_select.setImageResource(R.drawable.img_checkbox2_select);
                } else {//未选中
                    isSelect = 0;
                    img_select.setImageResource(R.drawable.img_checkbox2);
                }
                v.setTag(isSelect);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        new DarkDialog.Builder(this)
                .setTitle(getString(R.string.Warm_prompt))
                .setMessage(getString(R.string.cancel_order_continue))
                .setCancelText(getString(R.string.cancel))
                .setCancelVisible(true)
                .setCustomView(dailogView)
                .setContentLeftMargin((int) ResourceUtils.getDimension(R.dimen.dimen_29_dip))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        // Confirming the credit notice sets the credit flag from the checkbox
                        // state in the tag before the order is placed. The flag is then sent with
                        // this and every later order.
                        creditScoreFlag = (Integer) rl_selectTips.getTag();
                        submitTimeOrder();
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    /***
     * 日租限行提示
     */
    public void showLimitTips() {
        // Daily restriction notice built from dailyRentPriceInfo, with a default title when none
        // is given. Confirm goes on to checkDailyCruise and the tips link opens the rule page.
        // Without price info nothing is shown.
        DailyRentPriceInfo dailyRentPriceInfo = reserveCarModel.dailyRentPriceInfo;
        if (dailyRentPriceInfo == null) {
            return;
        }
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_content_limit_view, null);
        TypefaceTextView tvContentText = dialogLayout.findViewById(R.id.tv_contentText);
        TypefaceTextView tvContence = dialogLayout.findViewById(R.id.tv_contentTextTips);

        String titleText = "限行提示";
        if (!TextUtils.isEmpty(dailyRentPriceInfo.getDailyLimitTitle())) {
            titleText = dailyRentPriceInfo.getDailyLimitTitle();
        }
        String dailyLimitH5Url = "";
        if (!TextUtils.isEmpty(dailyRentPriceInfo.getDailyLimitH5Url())) {
            dailyLimitH5Url = dailyRentPriceInfo.getDailyLimitH5Url();
        }
        if (!TextUtils.isEmpty(dailyRentPriceInfo.getDailyLimitOutDesc())) {
            tvContence.setText(dailyRentPriceInfo.getDailyLimitOutDesc());
        }
        String contentText = "";
        if (!TextUtils.isEmpty(dailyRentPriceInfo.getDailyLimitContent())) {
            contentText = dailyRentPriceInfo.getDailyLimitContent();
        }
        if (!TextUtils.isEmpty(dailyRentPriceInfo.getDailyLimitCityName())) {
            dailyRentPriceInfo.getDailyLimitCityName();
        }
        // Highlights the given words of the content in green. When no span comes back, the text
        // view keeps its layout text.
        SpannableStringBuilder span = SpanUtils.buildHighlightSpans(contentText, dailyRentPriceInfo.getDailyLimitLightList(), 0, R.color.n14DB4D);
        if (span != null) tvContentText.setText(span);
        RentalEventReporter.getInstance().reportDailyRentLimitShow(reserveCarModel.rentDays);
        String finalDailyLimitH5Url = dailyLimitH5Url;
        new DarkDialog.Builder(this)
                .setTitle(titleText)
                .setMessage(getString(R.string.main_text_confirm_booking))
                .setCancelText(getString(R.string.cancel))
                .setCancelVisible(true)
                .setTipsVisible(true)
                .setCustomView(dialogLayout)
                .setContentLeftMargin((int) ResourceUtils.getDimension(R.dimen.dimen_21_dip))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        RentalEventReporter.getInstance().reportDailyRentLimitConfirm(reserveCarModel.rentDays);
                        checkDailyCruise();
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        RentalEventReporter.getInstance().reportDailyRentLimitAlterCancelClick(reserveCarModel.rentDays);
                        dialog.dismiss();
                    }
                })
                .setTipsListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        RentalEventReporter.getInstance().reportDailyRentLimitRuleClick(reserveCarModel.rentDays);
                        Intent webIntent = new Intent(IMMConfirmOrderActivity.this, WebActivity.class);
                        webIntent.putExtra("url", finalDailyLimitH5Url);
                        startActivity(webIntent);
                    }
                }).build().show();
    }

    /**
     * 登录
     */
    @Override
    public void toLogin() {
        // Starts the one-key login flow with an empty argument and no callback. submitOrder stops
        // after calling this.
        OneKeyLoginController.getInstance().startLogin("", null);
    }

    /**
     * Marks the insurance choice for the button and asks for a fresh quote with the current card.
     */
    public void valuatAmount() {
        reserveCarModel.isSelectInsuranceForBtn = true;
        refreshCarInfo(reserveCarModel.carCardId);
    }

    /**
     * Two-argument result variant; it only shows the message, whatever the code.
     */
    @Override
    public void OrderBackDataController(int requestType, String msg) {
        DialogUtil.ToastMessage(msg);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.imm_confirm_order_layout;
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * On the logout action it asks for a fresh quote with the current card. Every broadcast is
     * first passed to the push tracking helper.
     */
    public class LogoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if ("action.logout".equals(intent.getAction())) {
                refreshCarInfo(reserveCarModel.carCardId);
            }
        }
    }
}
