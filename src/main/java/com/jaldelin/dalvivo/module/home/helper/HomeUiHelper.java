/*
 * Drives the views of the home map screen for HomeLiJiFragment: it binds them with ButterKnife,
 * answers the presenter through HomeContract.HomeUiCallback and supplies AMap's marker info
 * windows. HomeMapState is the shared state, which this helper and HomePresenter both read and
 * write. Most map moves go through the fragment's changePositionAndZoom, whose finish listener
 * then asks the presenter for parking, label or city data. Taps on bound views reach
 * onViewClicked, which routes to login, the car reminder pages, the city and search pages or the
 * filter dialog. The fragment forwards onResume, onPause, onNewIntent and onDestroy so that
 * delayed tasks, animations and the WeChat API registration start and stop with it.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.OnAnimationEnd;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.entity.MedalBean;
import com.jaldelin.dalvivo.module.DailyRental.activity.DailyRentDeliveryActivity;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.bill.ui.DailyEndRentBillActivity;
import com.jaldelin.dalvivo.module.bill.ui.DailyRentPreBillActivity;
import com.jaldelin.dalvivo.module.carReminder.activity.SetCarReminderActivity;
import com.jaldelin.dalvivo.module.home.activity.DebugActivity;
import com.jaldelin.dalvivo.module.home.model.AdBean;
import com.jaldelin.dalvivo.module.home.model.BIDataBean;
import com.jaldelin.dalvivo.module.home.model.BusinessGroupListBean;
import com.jaldelin.dalvivo.module.home.model.BusinessListBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.home.model.LabelBean;
import com.jaldelin.dalvivo.module.home.model.NoCarRemindCarDetailInfo;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;
import com.jaldelin.dalvivo.module.home.model.SafeConfig;
import com.jaldelin.dalvivo.module.home.model.StartUpEntity;
import com.jaldelin.dalvivo.module.home.model.HomeMapState;
import com.jaldelin.dalvivo.module.home.view.BannerDialog;
import com.jaldelin.dalvivo.module.home.view.DailyRentPickerHelper;
import com.jaldelin.dalvivo.module.home.view.RentTimeCallback;
import com.jaldelin.dalvivo.module.home.view.FinishCallback;
import com.jaldelin.dalvivo.module.hometab.HomeLiJiFragment;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.medal.MedalDialog;
import com.jaldelin.dalvivo.module.message.activity.MessageCenterActivity;
import com.jaldelin.dalvivo.module.message.model.ActivitListBean;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.timeadvance.activity.TimeAdvanceActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointBean;
import com.jaldelin.dalvivo.ui.activity.CityListActivity;
import com.jaldelin.dalvivo.ui.activity.SearchReturnActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.cardview.MyCardView;
import com.jaldelin.dalvivo.util.NoticeDialog;
import com.jaldelin.dalvivo.util.UpdateManager;
import com.jaldelin.dalvivo.view.banner.adapter.BannerImageAdapterWithAdvert;
import com.jaldelin.dalvivo.view.banner.listener.OnPageChangeListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.home.presenter.HomePresenter;
import app.login.OneKeyLoginController;
import app.map.listener.MapFinishListener;
import app.map.route.MapMarkerManager;
import app.ui.callback.LoadingListener;
import app.certification2.ReportEvents;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.AnimationListenerAdapter;
import app.common.AppNavigator;
import app.common.AppPrefs;
import app.common.CityLocationSaver;
import app.common.CommonParams;
import app.common.DebouncedClickListener2;
import app.common.RentalEventReporter;
import common.StringUtils;
import app.common.ThrottleGuard;

import anim.AnimatorEndListener;
import com.alibaba.fastjson.JSON;
import wechat.WeChatConfig;
import org.greenrobot.greendao.AbstractDao;
import home.HomeContract;

/**
 * 整个HomeLiJiFragment的UI
 */
public class HomeUiHelper implements HomeContract.HomeUiCallback, AMap.InfoWindowAdapter {

    @BindView(R.id.home_head)
    public View home_head;
    /**
     * Stub for the bottom sheet. It is handed to HomeBottomViewHelper on the first getBottomHelper
     * call, not in the constructor.
     */
    @BindView(R.id.custom_bottom_view_stub)
    public ViewStub custom_bottom_view_stub;
    @BindView(R.id.lin_car_reminder)
    public View reminderLl;
    @BindView(R.id.iv_car_reminder)
    public LottieAnimationView carRemindBtn;
    /**
     * Popup beside the reminder button. updateCarReminderState and showCarReminderHint show it;
     * hideCarReminderPop hides it and records the state it was closed at.
     */
    @BindView(R.id.view_car_reminder_pop)
    public View mCarReminderPop;
    @BindView(R.id.tv_car_reminder_content)
    public TextView mCarReminderPopContent;
    /**
     * Lottie icon that refreshData plays while data load and cancels when loading ends.
     */
    @BindView(R.id.iv_location_icon)
    public LottieAnimationView mIvLocationIcon;
    @BindView(R.id.home_banner)
    public View banner;
    @BindView(R.id.tv_filter_add)
    public View mTvFilterAdd;
    /**
     * Strip next to the filter button. showNoCarLayout and hideNoCarLayout animate its width
     * between 0 and its measured width.
     */
    @BindView(R.id.lin_no_car)
    public View mLinNoCar;
    @BindView(R.id.tv_filter_num)
    public TextView mTvFilterNum;
    @BindView(R.id.lin_filter)
    public View mLinFilter;
    @BindView(R.id.main_filter_iv)
    public ImageView mFilterIv;
    /**
     * Placeholder at the top, sized to the status bar height shortly after construction.
     * updateTitleVisibility paints it white under the search title and transparent under the head.
     */
    @BindView(R.id.home_status_place)
    public View homeStatusPlace;


    @BindView(R.id.cv_title)
    public View mCvTitle;
    @BindView(R.id.iv_message)
    public ImageView iv_message;
    @BindView(R.id.v_menu_msg)
    public ImageView menuMsg;

    //首页顶部
    @BindView(R.id.tv_SelectCity)
    public TextView tv_SelectCity;//选择城市
    @BindView(R.id.et_search)
    public TextView tv_SearchAddr;//搜索还车


    @BindView(R.id.ll_delete)
    public LinearLayout ll_delete;//搜索Banner的删除

    //XD入口标题
    @BindView(R.id.rl_xd)
    public View rl_xd;
    public final XDViewHelper xdViewHelper;

    /**
     * Notice for a city without service. While it is visible, showFilterLayout returns at once and
     * showFilterDialog stops before building the dialog.
     */
    @BindView(R.id.ll_no_open_city)
    public View mLlNoOpenCity;

    /**
     * Dim layer shown while the filter dialog is open and hidden by that dialog's dismiss
     * listener.
     */
    @BindView(R.id.filter_layer)
    public View filter_layer;
    /**
     * Shared dim layer behind dialogs. showNoticeDialog and showOrderCancelDialog show it before
     * their dialogs and hide it on dismiss; showDeliverDialog hides it on dismiss.
     */
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;


    @BindView(R.id.rl_bottom)
    public View mRlBottom;

    /**
     * Map widgets that animateMapAlpha fades together with the head views.
     */
    @BindView(R.id.rl_map_widget)
    public View mRlMapContent;

    @BindView(R.id.main_bottom)
    public View mMainBottom;
    @BindView(R.id.ll_containerView)
    public LinearLayout ll_containerView;//首页免费活动配置

    @BindView(R.id.include_location_tips)
    public View include_location_tips;

    @BindView(R.id.rl_head_blew_view)
    public View rl_head_blew_view;
    @BindView(R.id.lin_test_container)
    public View lin_test_container;

    @BindView(R.id.tv_city)
    public TextView mTvCity;
    @BindView(R.id.tv_version)
    public TextView mTvVersion;

    /**
     * Adapter over the list returned by mapState.getLabels(). initRecyclerView creates it; it is
     * redrawn after a label tap or resetLabelState.
     */
    public RecycleViewCommonAdapter<LabelBean> labelAdapter;
    @BindView(R.id.lin_label)
    public RecyclerView labelRecycleView;
    public HomeLiJiFragment homeFragment;
    /**
     * Built lazily by showFilterDialog and set back to null by clearFilterState, so the next
     * showFilterDialog builds a new dialog.
     */
    public HomeFilterDialog filterDialog;
    public BannerDialog bannerDialog;
    public HomePresenter presenter;
    public HomeMapState mapState;
    public AMap aMap;
    /**
     * Loaded by refreshData the first time it is needed and kept for later calls.
     */
    public Animation locationRotateAnim;
    /**
     * Holds the animation from the latest createShakeAnimation call; releaseAnimators cancels it.
     */
    public Animation shakeAnimation;

    public ObjectAnimator rotateAnimator;
    /**
     * When set, releaseAnimators removes it from the main-thread queue.
     */
    public Runnable pendingTask;
    /**
     * onResume schedules it after the first resume and onDestroy removes it, so a pending order
     * check does not run after the screen is gone.
     */
    public Runnable presenterRefreshTask = () -> presenter.checkCurrentOrder(false, false);
    public IWXAPI wxApi;
    public BannerManger bannerManager;

    public HomeControlHelper controlHelper;
    public HomeBottomViewHelper bottomViewHelper;
    /**
     * 请求gps权限的提示
     */
    @BindView(R.id.request_location_ll)
    public LinearLayoutCompat request_location_ll;
    /**
     * showLocationTips posts it with a 500 ms delay. hideLocationTips removes it first, so a
     * pending post cannot show the tip after it was hidden.
     */
    public Runnable showLocationTipTask = () -> request_location_ll.setVisibility(View.VISIBLE);
    public int pendingCount = 0;
    /**
     * True until the first onResume, which therefore skips the delayed order check that later
     * resumes schedule.
     */
    public boolean firstResume = true;
    /**
     * Running fade animators of animateMapAlpha. Each is null when idle and is set back to null by
     * its end listener, so a later call can start a new one.
     */
    public ValueAnimator mapFadeIn = null;
    public ValueAnimator mapFadeOut = null;
    public MapMarkerManager markerManager;
    /**
     * Stored by setHomeFlag; the default is "1".
     */
    public String homeFlag = "1";
    public boolean firstLaunch = true;
    /**
     * Copy of mapState.getReserveCarResp() taken in setCarInfo; startSetCarReminder reads the
     * parking name and address from it.
     */
    public ReserveCarRespBean reserveCarResp;
    /**
     * Reminder state at which the popup was last closed, or -1 when no reminder is set.
     * updateCarReminderState redraws the popup only when no reminder exists or the current state
     * differs from this value.
     */
    public int lastLookingCarState = -1;
    /**
     * While true, showBanner returns at once. onPoiSelected sets it; relocate, tv_cancel and
     * onLabelSelected clear it.
     */
    public boolean suppressBanner;
    /** The bottom sheet's advert is showing (set by HomeBottomAdvertViewHelper). */
    public boolean advertShowing;

    /**
     * Builds the helper in a fixed order: references first, then ButterKnife binding, then
     * sub-helpers that take bound views, then map and list setup that read those views and
     * mapState. getContext must already return the fragment's context, because registerWxApi reads
     * the app id through it.
     */
    public HomeUiHelper(HomeLiJiFragment fragment, View view, AMap aMap, HomeMapState mapState, HomePresenter presenter) {
        this.homeFragment = fragment;
        this.aMap = aMap;
        this.presenter = presenter;
        this.mapState = mapState;
        // Bound fields are null until this call, so XDViewHelper on the next line and every later
        // view access depend on it running first.
        ButterKnife.bind(this, view);
        xdViewHelper = new XDViewHelper(rl_xd);
        controlHelper = new HomeControlHelper(fragment, mapState);//顶部地址控制栏
        // Runs 50 ms later on the placeholder's queue and sets its height to the status bar height
        // of the fragment's context.
        homeStatusPlace.postDelayed(() -> {
            if (null != fragment) {
                ViewGroup.LayoutParams layoutParams = homeStatusPlace.getLayoutParams();
                layoutParams.height = StatusBarUtil.getStatusBarHeight(fragment.getContext());
                homeStatusPlace.setLayoutParams(layoutParams);
            }
        }, 50);
        // markerManager is still null here, so getMarkerHelper creates it with the fragment, aMap
        // and mapState assigned above.
        markerManager = getMarkerHelper();
        registerWxApi();

        // The test container starts hidden on every construction.
        lin_test_container.setVisibility(View.GONE);
        initMapView();
        renderOperationEntries();
        updateMenuMsgVisibility();
        initRecyclerView();
    }

    /**
     * Dismiss listener of showDeliverDialog. It does not read the dialog argument and only hides
     * the shared layer.
     */
    private void hideDialogLayer(DialogInterface dialog) {
        mDialogLayer.setVisibility(View.GONE);
    }

    public static void dismissDialog(DarkDialog dialog) {
        dialog.dismiss();
    }

    /**
     * 检查APP更新
     */
    private void checkAppUpdate() {
        // Runs as the finish callback of locateAndCheckUpdate's map move. The presenter is
        // refreshed with (0, 1) flags and given the fragment's reqOrder flag, then UpdateManager
        // starts its check.
        presenter.refreshOnStart(0, 1);
        presenter.loadCityState(0, 1);
        presenter.onVisible(homeFragment.reqOrder);
        new UpdateManager(homeFragment.getActivity()).checkUpdate("UPDATE_TAG", "", "", "",
                new RentTimeCallback() {
                    @Override
                    public void onPicked() {
                    }

                    @Override
                    public void onCleared() {
                        // When the update check reports onCleared, this callback object is handed
                        // to DailyRentPickerHelper.bindRentState; onPicked does nothing.
                        DailyRentPickerHelper.bindRentState(this);
                    }
                });
    }

    private void reloadParkingData() {
        // Goes through the fragment's presenter with both flags false. onBusinessMarkerClick calls
        // it after the map has moved to a business point.
        homeFragment.getPresenter().loadParkingData(false, false);
    }

    public void reloadParkingDataFor(String cityCode, String lat, String lon,
                                     boolean notChangeCity, String msg) {
        // notChangeCity is passed for both flags of loadParkingData.
        presenter.loadParkingData(notChangeCity, notChangeCity);
    }


    /**
     * 重置overflow里面的filter数据
     */
    public void resetFilterState() {
        // Clears the order state and the current order held in mapState, then redraws control
        // items 2 and 1 of HomeControlHelper, in that order.
        mapState.setOrderState(null);
        mapState.setCurrentOrder(null);
        getControlHelper().refreshItem(2);
        getControlHelper().refreshItem(1);
    }

    /**
     * 清空筛选状态
     */
    public void clearFilterState() {
        // Order matters. The badge and filter icon reset first; showFilterViewEd(false) also
        // collapses the no-car strip and clears filterActive. Then mapState's filters reset. Last,
        // the dialog is dismissed, reset and dropped, so no old dialog keeps the earlier choices.
        resetBadgeAndAdd();
        showFilterViewEd(false);
        if (mapState != null) {
            mapState.resetFilters();
        }
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog.resetFilter();
        }
        filterDialog = null;
    }

    /**
     * 标签选中
     *
     * @param selected 选中的标签，为null时取消选中
     */
    public void onLabelSelected(LabelBean selected) {
        // A label of type 0 acts as a search label: fence mode goes off and its labelId becomes
        // the search query. Any other type turns fence mode on and empties the query. Example: a
        // label with type 2 gives setEnabled(true) and setSearchQuery("").
        if (selected != null) {
            int type = selected.getType();
            boolean isLabelSelected = type != 0;
            mapState.setShowingNearby(false);
            mapState.setEnabled(isLabelSelected);
            mapState.setSearchQuery(isLabelSelected ? "" : selected.getLabelId());

            // Position of the chosen label in the shared list, used to scroll the row so the label
            // is in view.
            int indexOf = mapState.getLabels().indexOf(selected);
            ViewUtil.scrollToPosition(labelRecycleView, indexOf);
            labelAdapter.notifyDataSetChanged(); //刷新标签

            // A chosen label replaces any picked marker and any filter choice, so both are dropped
            // here.
            homeFragment.cancelSelectMarker();
            clearFilterState();

            // Lets the banner show again and clears the search POI. Passing false to
            // setBannerVisible shows the operation container rather than hiding it.
            suppressBanner = false;
            mapState.setPoiItem(null);
            setBannerVisible(false);

            LatLng latLng = LocationManager.getInstance().getCurLatLng();

            // Both flags start true. For a type 0 label they follow currentCityIsLocation(). In
            // the located city, the map goes to the user's position and data reload with (true,
            // true). In another city, the map stays at its centre, falling back to the position
            // when the centre is unknown, and data reload with (false, false).
            boolean notReposition = true;
            boolean refreshParking = true;
            if (!isLabelSelected) {
                notReposition = homeFragment.currentCityIsLocation();
                refreshParking = notReposition;
                if (!notReposition) {
                    latLng = homeFragment.getCenterLatLng();
                    if (latLng == null) {
                        latLng = LocationManager.getInstance().getCurLatLng();
                    }
                }
            }
            if (latLng != null) {
                // Effectively-final copies for the anonymous listener. The two source flags hold
                // the same value on every path above.
                boolean finalRefreshParking = notReposition;
                boolean finalRefreshZone = refreshParking;
                homeFragment.changePositionAndZoom(latLng.latitude, latLng.longitude, MapMarkerManager.zoomLevelMax
                        , new MapFinishListener() {
                            @Override
                            public void onFinish() {
                                //完成之后请求停车场的数据
                                homeFragment.getPresenter().loadParkingData(finalRefreshParking, finalRefreshZone);
                            }
                        });
            } else {
                // Without any position the map does not move, and parking data are requested at
                // once with the same flags.
                homeFragment.getPresenter().loadParkingData(notReposition, refreshParking);
            }
        } else {
            // A null label means the highlighted label was tapped again. Selection, fence mode and
            // query are cleared, and parking data reload without repositioning.
            homeFragment.cancelSelectMarker();
            //重置标签选中状态
            resetLabelState(false);
            homeFragment.getPresenter().loadParkingData(false, false);
        }

    }

    /**
     * 重置标签状态
     *
     * @param isEnable
     */
    public void resetLabelState(boolean isEnable) {
        // Turns fence mode on or off, leaves the nearby view and empties the search query, then
        // redraws the labels so their highlight follows the new state.
        mapState.setEnabled(isEnable);
        mapState.setShowingNearby(false);
        mapState.setSearchQuery("");
        labelAdapter.notifyDataSetChanged();

    }

    /**
     * 刷新车辆数
     */
    public void refreshCarCount() {
        // Needs the car list, the centre parking and a non-empty nearby list; if any is missing
        // nothing changes.
        ReserveCarRespBean reserveCarResp = mapState.getReserveCarResp();
        ParkingListBean centerParking = mapState.getCenterParking();
        List<ParkingListBean> parkings = mapState.getNearbyParkings();
        if (reserveCarResp == null || centerParking == null || parkings == null || parkings.size() <= 0)
            return;

        String oldCarCount = centerParking.getCarCountStr();
        List<ReserveCarListEntity> cars = reserveCarResp.getCarCardList();
        String carCountStr;
        // The count is capped for display: 3 cars give "3", 7 give "5+", and a null or empty list
        // gives "0".
        if (cars != null && cars.size() > 0) {
            int count = cars.size();
            if (count > 5) {
                carCountStr = "5+";
            } else {
                carCountStr = String.valueOf(count);
            }
        } else {
            carCountStr = "0";
        }
        // An unchanged count skips the marker redraw.
        if (TextUtils.equals(carCountStr, oldCarCount)) return;
        updateCarCounts(centerParking, parkings, carCountStr);
    }

    /**
     * 解析运营位数据
     *
     * @param string
     * @return
     */
    public BIDataBean parseBIData(String string) {
        // Parses the operation config with fastjson. Any exception while parsing or converting is
        // printed and yields null, which renderOperationEntries treats as nothing to show.
        BIDataBean biDataBean;
        try {
            biDataBean = JSON.toJavaObject(JSON.parseObject(string), BIDataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            biDataBean = null;
        }
        return biDataBean;
    }

    public final void updateCarCounts(ParkingListBean centerParking, List<ParkingListBean> parkings, String carCountStr) {
        // The centre parking gets the new text and its marker is redrawn first. Then each list
        // entry with the same parkingId gets the same text, so the list and the marker agree.
        centerParking.setCarCountStr(carCountStr);
        markerManager.refreshParkingMarker(centerParking);
        // java.util.stream needs API level 24, so older devices run the same filter and update
        // through an RxJava Observable. subscribe() runs it at once on the calling thread, because
        // fromIterable is given no scheduler.
        if (Build.VERSION.SDK_INT >= 24) {
            parkings.stream()
                    .filter(parking -> isSameParking(centerParking, parking))
                    .forEach(parking -> setCarCountOf(carCountStr, parking));//设置maker的点位上的车辆数
        } else {//使用Rx的链式处理方式进行
            Observable.fromIterable(parkings)
                    .filter(parking -> isSameParkingRx(centerParking, parking))
                    .map(parking -> setCarCountOfRx(carCountStr, parking))
                    .subscribe();
        }
    }

    /**
     * Static accessors called from anonymous classes in this file; contextOf supplies the context
     * when the title exit animation ends.
     */
    public static Context contextOf(HomeUiHelper arg0) {
        return arg0.getContext();
    }

    public static HomeFilterDialog filterDialogOf(HomeUiHelper arg0) {
        return arg0.filterDialog;
    }

    /**
     * Declared with throws Exception to fit RxJava's function shape. It updates the entry and
     * returns it, so map() passes it on.
     */
    public static ParkingListBean setCarCountOfRx(String carCountStr, ParkingListBean parking) throws Exception {
        parking.setCarCountStr(carCountStr);
        return parking;
    }

    public static void setCarCountOf(String carCountStr, ParkingListBean parking) {
        parking.setCarCountStr(carCountStr);
    }

    /**
     * Null entries never match. TextUtils.equals also counts two null parking ids as equal.
     */
    public static boolean isSameParkingRx(ParkingListBean centerParking, ParkingListBean parking) throws Exception {
        return parking != null && TextUtils.equals(parking.getParkingId(), centerParking.getParkingId());
    }

    public static boolean isSameParking(ParkingListBean centerParking, ParkingListBean parking) {
        return parking != null && TextUtils.equals(parking.getParkingId(), centerParking.getParkingId());
    }


    /**
     * 更新BottomSheet的上部空余部分
     *
     * @param slideOffset
     */
    public void updateBottomPadding(float slideOffset) {
        // The padding is the slide offset times the sheet's peek height. Example: offset 0.5 with
        // a 400 px peek gives 200 px; a negative product is clamped to 0.
        int paddingHeight = (int) (slideOffset * getBottomHelper().getBottomScrollView().getPeekHeight()); //底部框需要弹出的高度
        if (paddingHeight < 0) {
            paddingHeight = 0;
        }
        mRlBottom.setPadding(0, 0, 0, paddingHeight);
    }


    /**
     * 开启有车提醒设置页面
     *
     * @param parking
     */
    public final void startSetCarReminder(ParkingListBean parking) {
        // Without a login token the login flow starts and nothing else happens.
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            OneKeyLoginController.getInstance().startLogin("", null);
        } else {
            // Collapses the sheet and cancels any picked marker before leaving the map.
            resetBottomLayout();
            homeFragment.cancelSelectMarker();

            String startPoiName = "";
            String startAddrInfo = "";
            String cityCode = "";
            double latitude = 0;
            double longitude = 0;

            // Coordinates come from the parking and names from the car response stored by
            // setCarInfo. If either is null, latitude and longitude stay 0 and the check below
            // skips navigation; that check also skips points with zero or negative coordinates.
            if (parking != null && reserveCarResp != null) {
                latitude = parking.getLat();
                longitude = parking.getLon();
                startPoiName = reserveCarResp.getParkingName();
                startAddrInfo = reserveCarResp.getParkingAddress();
                cityCode = parking.getCityCode();
            }

            if (latitude > 0 && longitude > 0) {
                // 跳转H5
                if (mapState != null && mapState.getRecommendCar() != null
                        && !TextUtils.isEmpty(mapState.getRecommendCar().getUrl())) {
                    ViewUtil.openUrl(mapState.getRecommendCar().getUrl());
                    RentalEventReporter.getInstance().reportNoCarButtonClick(ResourceUtils.getString(R.string.start_use_car_now), "网点无车按钮", mapState.getRecommendCar().getButtonName());
                } else { // 开启有车服务提醒
                    homeFragment.startActivity(new Intent(getContext(), SetCarReminderActivity.class)
                            .putExtra("startAddrInfo", startAddrInfo)
                            .putExtra("startAddr", startPoiName)
                            .putExtra("latitude", latitude)
                            .putExtra("longitude", longitude)
                            .putExtra(Constants.userCityCode, cityCode));
                    RentalEventReporter.getInstance().reportNoCarButtonClick(ResourceUtils.getString(R.string.start_use_car_now), "网点无车按钮", "开启有车提醒");

                }
            }

            // Reports the reminder state for this parking apart from navigation, so it also runs
            // when the coordinates were 0. States 0 to 3 map to looking, found, waiting and driven
            // away; other values report nothing.
            if (mapState != null && mapState.getNoCarInfo() != null && parking != null) {
                int lookingCarState = mapState.getNoCarInfo().getLookingCarState(); //0:找车中，1:已找到车,2:等待找车,3:已取车
                switch (lookingCarState) {
                    case 0:
                        RentalEventReporter.getInstance().reportParkingReminderState(parking.getParkingId(), ResourceUtils.getString(R.string.looking_for_a_car));
                        break;
                    case 1:
                        RentalEventReporter.getInstance().reportParkingReminderState(parking.getParkingId(), ResourceUtils.getString(R.string.car_found));
                        break;
                    case 2:
                        RentalEventReporter.getInstance().reportParkingReminderState(parking.getParkingId(), ResourceUtils.getString(R.string.waiting_for_a_car));
                        break;
                    case 3:
                        RentalEventReporter.getInstance().reportParkingReminderState(parking.getParkingId(), ResourceUtils.getString(R.string.the_car_has_been_driven_away));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 更新确认按钮文字
     *
     * @param text
     */
    public void updateFilterConfirmText(String text) {
        // The text is applied only while the fragment is attached and the dialog is showing.
        if (homeFragment.isAttached() && filterDialog != null && filterDialog.isShowing()) {
            filterDialog.updateConfirmText(text);
        }
    }

    /**
     * 隐藏有车提醒标签
     */
    public final void hideCarReminderPop() {
        // Remembering the state at closing keeps updateCarReminderState from reopening the popup
        // until the state changes. The report's second value is "001" when the operation container
        // is visible and "002" otherwise, a pattern repeated in the reminder reports below.
        mCarReminderPop.setVisibility(View.GONE);
        if (mapState.getNoCarInfo() != null) {
            lastLookingCarState = mapState.getNoCarInfo().getLookingCarState();
            ReportEvents.reportTypeFrom106(mapState.getNoCarInfo().getLookingCarState() + "", ll_containerView.getVisibility() == View.VISIBLE ? "001" : "002");
        }
    }


    /**
     * 设置HomeCommonBottomSheet所在城市
     *
     * @param city
     */
    public void setCityText(String city) {
        // Empty or null names leave the label unchanged. replace removes every "市" character, so
        // "上海市" is shown as "上海".
        if (!TextUtils.isEmpty(city)) {
            if (city.contains("市")) {
                city = city.replace("市", "");
            }
            mTvCity.setText(city);
        }
    }

    /**
     * 展示外勤的弹窗
     *
     * @param title
     * @param content
     */
    public final void showDeliverDialog(String title, String content) {
        // A dark dialog with only a confirm button, tied to the shared dim layer. Touching outside
        // does not close it, and dismissing it hides the layer.
        new DarkDialog.Builder(getContext())
                .setTopView(mDialogLayer)
                .setCloseVisible(false)
                .setTitle(title)
                .setMessage(getString(R.string.know))
                .setCancelVisible(false)
                .setCardMargin(1)
                .setContent(content)
                .setCanceledOnTouchOutside2(false)
                .setDismissListener(dialog -> hideDialogLayer(dialog))
                .setConfirmListener(dialog -> {
                    dismissDialog(dialog);
                })
                .build().show();
    }


    public void animateMapAlpha(float destAlpha) {
        // Only the exact value 0.2 fades the map widgets and head views to 0.2; any other value
        // fades them back to 1.0, not to destAlpha. The opposite animator is cancelled first. A
        // call already at the target returns, and a call while the same-direction animator runs
        // leaves it alone. Example: at alpha 1.0, animateMapAlpha(0.2f) fades from 1.0 to 0.2 over
        // 100 ms.
        if (destAlpha == 0.2F) {
            if (mapFadeIn != null) {
                mapFadeIn.cancel();
            }
            float curAlpha = mRlMapContent.getAlpha();
            if (curAlpha == 0.2F) {
                return;
            }
            if (mapFadeOut == null) {
                mapFadeOut = ValueAnimator.ofFloat(curAlpha, 0.2f);
                mapFadeOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float alpha = (float) animation.getAnimatedValue();
                        mRlMapContent.setAlpha(alpha);
                        home_head.setAlpha(alpha);
                        rl_head_blew_view.setAlpha(alpha);
                    }
                });
                mapFadeOut.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Clearing the field on end lets the next fade-out start a new animator
                        // from the alpha at that time.
                        mapFadeOut = null;
                    }
                });
                mapFadeOut.setDuration(100);
                mapFadeOut.start();
            }
        } else {
            if (mapFadeOut != null) {
                mapFadeOut.cancel();
            }
            float curAlpha = mRlMapContent.getAlpha();
            if (curAlpha == 1.0F) {
                return;
            }
            if (mapFadeIn == null) {
                mapFadeIn = ValueAnimator.ofFloat(curAlpha, 1.0f);
                mapFadeIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float alpha = (float) animation.getAnimatedValue();
                        mRlMapContent.setAlpha(alpha);
                        home_head.setAlpha(alpha);
                        rl_head_blew_view.setAlpha(alpha);
                    }
                });
                mapFadeIn.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mapFadeIn = null;
                    }
                });
                mapFadeIn.setDuration(100);
                mapFadeIn.start();
            }
        }
    }

    public HomeBottomViewHelper getBottomHelper() {
        // Creates the bottom helper from the view stub on first use. If its constructor throws,
        // the error is logged and null is returned; the field stays null, so the next call tries
        // again.
        if (bottomViewHelper == null) {
            try {
                bottomViewHelper = new HomeBottomViewHelper(homeFragment, mapState, custom_bottom_view_stub);
            } catch (Exception e) {
                LogUtil.e("mBottomHelper" + e.getMessage());
                e.printStackTrace();
            }
            return bottomViewHelper;
        } else {
            return bottomViewHelper;
        }
    }

    /**
     * 更新设置按钮上的角标
     *
     * @param count
     */
    public void updateFilterBadge(int count) {
        // The badge becomes visible even for a count of 0. Counts above 99 show "99" plus the
        // extra mark: 150 shows "99" with mTvFilterAdd visible, and 42 shows "42" without it.
        mTvFilterNum.setVisibility(View.VISIBLE);
        if (count > 99) {
            mTvFilterAdd.setVisibility(View.VISIBLE);
            mTvFilterNum.setText("99");
        } else {
            mTvFilterAdd.setVisibility(View.GONE);
            mTvFilterNum.setText(String.valueOf(count));
        }
    }

    public void requestReserveCars() {
        // The progress dialog appears and any chosen record is cleared in every case, but cars are
        // requested only when a centre parking exists.
        homeFragment.showProgressDialog();
        mapState.recordStore.removeSelect();
        if (mapState.getCenterParking() != null) {
            presenter.loadCarList(true);
        }

    }

    public void applyHeadAlpha(float alpha) {
        // alpha is how far the head is hidden: 0.3 gives the title card, the head and the view
        // below it an alpha of 0.7. At exactly 1.0 the head also becomes INVISIBLE; below that it
        // is VISIBLE again.
        mCvTitle.setAlpha(1f - alpha);
        home_head.setAlpha(1f - alpha);
        rl_head_blew_view.setAlpha(1f - alpha);
        if(alpha == 1.0f){
            home_head.setVisibility(View.INVISIBLE);
        }else {
            home_head.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    public final Context getContext() {
        // Null while the fragment is detached. getString and the dialog builders in this file need
        // an attached fragment.
        return homeFragment.getContext();
    }

    /**
     * 显示推送服务未开启提示
     */
    public void showNoticeDialog() {
        // Shows the dim layer before the dialog and hides it in the dismiss listener. Both buttons
        // set PropFirstLogin to "no"; confirm also opens this app's details page in system
        // settings.
        mDialogLayer.setVisibility(View.VISIBLE);
        NoticeDialog dialog = new NoticeDialog.Builder(homeFragment.getActivity())
                .setTitle(getString(R.string.open_notice))
                .setContentText(getString(R.string.open_notice_message))
                .setMessage(getString(R.string.go_open))
                .setCancelText(getString(R.string.temporarily_open))
                .setCancelListener(new NoticeDialog.ButtonListener() {
                    @Override
                    public void onClick5(NoticeDialog dialog) {
                        dialog.dismiss();
                        AppPrefs.setPropFirstLogin("no");
                    }
                }).setConfirmListener(new NoticeDialog.ButtonListener() {
                    @Override
                    public void onClick5(NoticeDialog dialog) {
                        Uri packageURI = Uri.parse("package:" + DalviVoApp.getMyApplication().getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivityIntent(intent);
                        AppPrefs.setPropFirstLogin("no");
                        dialog.dismiss();
                    }
                }).setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mDialogLayer.setVisibility(View.GONE);
                    }
                }).setIconRes(R.drawable.img_popup02)
                .setCancelableOnTouchOutside(false)
                .setCancelVisible(true)
                .create();
        dialog.show();
    }


    /** Whether the map should go back to the user's location on its next refresh; the bottom sheets clear it. */
    public boolean needRelocate = true;

    /** The widgets over the map (location, filter, reminder buttons) that the bottom sheet hides while open. */
    public View getMapControlView() {
        return mRlMapContent;
    }

    /** The title card over the map that the bottom sheet hides while open. */
    public View getMapOverlayView() {
        return mCvTitle;
    }

    /** The login page was opened from a sheet of this screen: the popups over the map are closed. */
    public void onStartLogin() {
        showFilterDialog(false, null);
        hideCarReminderPop();
    }

    /** Before a car type is picked from the rental sheet: the filter and reminder popups are closed. */
    public void prepareForCarSelection() {
        showFilterDialog(false, null);
        hideCarReminderPop();
    }

    /**
     * The same two refresh calls with flags (0, 1) that checkAppUpdate makes first.
     */
    public void resetPresenterFlags() {
        presenter.refreshOnStart(0, 1);
        presenter.loadCityState(0, 1);
    }

    public void setAdvertShowing(boolean showing) {
        advertShowing = showing;
    }

    /**
     * The bottom area's top corners follow the bottom sheet's corner radius while it scrolls.
     */
    public void setCornerRadius(float cornerRadius) {
        if (mMainBottom.getBackground() instanceof GradientDrawable) {
            // mutate() gives this view its own drawable state, so changing the radii does not
            // alter other views sharing the background resource. The eight values are x/y radius
            // pairs for top-left, top-right, bottom-right and bottom-left. A radius of 24 gives
            // {24,24,24,24,0,0,0,0}, which rounds only the top.
            GradientDrawable background = (GradientDrawable) mMainBottom.getBackground().mutate();
            background.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
        }
    }

    /**
     * Stores the filter conditions (seats, model, energy, mileage) and counts the matching cars
     * at the map centre; isShow is passed to HomePresenter.loadCarCount.
     */
    public void updateSearchInfo(String seat, String model, String energy, boolean isShow, String mileage) {
        mapState.setSearchText(seat);
        mapState.setAddressText(model);
        mapState.setTitle(energy);
        mapState.setCarTypeId(mileage);
        presenter.loadCarCount(isShow);
    }

    public void setHomeFlag(String tag) {
        homeFlag = tag;
    }

    public HomeControlHelper getControlHelper() {
        return controlHelper;
    }


    /**
     * 推送点进来
     *
     * @param intent
     */
    public void checkParkingPush(Intent intent) {
        // A push marks the fragment as entered from a push only when its bundle_data is
        // "parkingId" and it carries a parkingId extra. updateCarReminderState consumes that flag
        // in state 3 to show the booked dialog once.
        if ("parkingId".equals(intent.getStringExtra("bundle_data"))) {
            if (intent.getStringExtra("parkingId") != null) {
                homeFragment.isPushIn = true;
            }
        }
    }

    public MapMarkerManager getMarkerHelper() {
        // Created once and reused. The constructor calls this before anything else needs markers.
        if (markerManager == null) {
            markerManager = new MapMarkerManager(homeFragment, aMap, mapState);
        }
        return markerManager;
    }


    /**
     * 设置搜索栏的View的Visible
     *
     * @param invisibleState
     */
    public void setBannerVisible(boolean invisibleState) {
        // The flag means hide: true hides the banner and the operation container. false removes
        // the location marker and shows the container. When the search title is visible, false
        // also slides the title out and, when that animation ends, swaps it for the head, which
        // slides in. The banner view is left as it is when the flag is false.
        if (invisibleState) {//不可见
            banner.setVisibility(View.GONE);
            ll_containerView.setVisibility(View.GONE);
        } else {//可见
            //清除定位Marker
            Marker locationMarker = mapState.getLocationMarker();
            if (locationMarker != null && !locationMarker.isRemoved()) {
                locationMarker.remove();
                mapState.setLocationMarker(null);
            }
            ll_containerView.setVisibility(View.VISIBLE);
            if (mCvTitle.getVisibility() == View.VISIBLE) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.exit_top_out);
                animation.setAnimationListener(new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        updateTitleVisibility(false);
                        Animation animation1 = AnimationUtils.loadAnimation(contextOf(HomeUiHelper.this), R.anim.exit_top_in);
                        home_head.setAnimation(animation1);
                        home_head.startAnimation(animation1);
                    }
                });
                mCvTitle.setAnimation(animation);
                mCvTitle.startAnimation(animation);
            }
        }
    }

    public String getString(@StringRes int id) {
        // Needs an attached fragment, since getContext returns null when detached.
        return getContext().getString(id);
    }

    /**
     * 显示搜索POI框
     *
     * @param state
     */
    public final void updateTitleVisibility(boolean state) {
        // Shows the search title and the home head one at a time. The status placeholder is white
        // under the title and transparent under the head.
        ViewUtil.setVisibility(mCvTitle, state);
        ViewUtil.setVisibility(home_head, !state);
        homeStatusPlace.setBackgroundColor(state ? Color.WHITE : Color.TRANSPARENT);
    }

    /**
     * 跳转系统定位设置页
     */
    public final void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityIntent(intent);
    }

    /**
     * 展示顶部免费推广入口
     */
    public void renderOperationEntries() {
        // Rebuilds the operation entries from JSON stored in AppPrefs. The container is emptied
        // first so repeated calls do not stack entries. An empty config, a parse failure or a
        // missing entry list leaves the container empty.
        if (homeFragment == null) {
            return;
        }
        ll_containerView.removeAllViews();
        String activityConfig = AppPrefs.getActionQklCouponShop();
        if (TextUtils.isEmpty(activityConfig)) {
            return;
        }
        BIDataBean operation = null;
        if (!TextUtils.isEmpty(activityConfig)) {
            operation = parseBIData(activityConfig);
        }
        if (operation == null) {
            return;
        }
        List<BIDataBean.EntryListBean> operations;
        if ((operations = operation.getEntryList()) == null) {
            return;
        }
        for (int i = 0; i < operations.size(); i++) {
            BIDataBean.EntryListBean item = operations.get(i);
            String operationIcon = item.getPicUrl();
            String remindIcon = item.getSedPicUrl() != null ? item.getSedPicUrl() : "";
            // Skips entries without a picture URL. For the rest, a second picture URL turns on the
            // shaking reminder icon.
            if (!TextUtils.isEmpty(operationIcon)) {

                View vi = homeFragment.getLayoutInflater().inflate(R.layout.item_home_activity_layout, null);
                ImageView blockchainIv = (ImageView) vi.findViewById(R.id.blockchain_iv);
                vi.findViewById(R.id.tv_line);
                LottieAnimationView mAlarmIconLt = (LottieAnimationView) vi.findViewById(R.id.mall_alarm_icon_lt);
                RelativeLayout mBlockView = (RelativeLayout) vi.findViewById(R.id.rl_blockchain);
                ImageView mAlarmIcon = (ImageView) vi.findViewById(R.id.mall_alarm_icon);
                if (TextUtils.isEmpty(remindIcon) || !homeFragment.isAttached()) {
                    mAlarmIcon.clearAnimation();
                    mAlarmIcon.setVisibility(View.GONE);
                } else {
                    GlideUtils.loadImage(getContext(), remindIcon, mAlarmIcon);
                    // Each call replaces shakeAnimation, so the field holds the animation of the
                    // last entry built.
                    mAlarmIcon.setAnimation(createShakeAnimation());
                    mAlarmIcon.setVisibility(View.VISIBLE);
                }
                // fileType 1 shows a static image loaded with Glide, and 2 plays a Lottie
                // animation loaded from the URL; other values change neither view. Nothing loads
                // while the fragment is detached.
                if (homeFragment.isAttached()) {
                    if (item.getFileType() == 1) {
                        blockchainIv.setVisibility(View.VISIBLE);
                        mAlarmIconLt.setVisibility(View.GONE);
                        GlideUtils.loadImage(getContext(), operationIcon, blockchainIv);
                    } else if (item.getFileType() == 2) {
                        blockchainIv.setVisibility(View.GONE);
                        mAlarmIconLt.setVisibility(View.VISIBLE);
                        mAlarmIconLt.setAnimationFromUrl(operationIcon);
                        mAlarmIconLt.playAnimation();
                    }
                }
                // The entry is stored in the view's tag so the listener can read it back on tap.
                // All entries share one ThrottleGuard key, the rl_blockchain id, and the click is
                // tracked for analytics on every path.
                mBlockView.setTag(item);
                mBlockView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        //检查节流规则
                        if (ThrottleGuard.shouldTrigger(R.id.rl_blockchain)) {
                            BIDataBean.EntryListBean entry = (BIDataBean.EntryListBean) view.getTag();
                            if (entry == null) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                            ViewUtil.openUrl(entry.getJumpUrl());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                ll_containerView.addView(vi);
            }
        }
    }

    public void dismissBanner() {
        // Dismisses the dialog only when it is showing; the reference is kept for showAdDialog.
        if (bannerDialog != null && bannerDialog.isShowing()) {
            bannerDialog.dismiss();
        }
    }

    public final Animation createShakeAnimation() {
        // Rotates from 0 to 20 degrees about the view's centre; type 1 is
        // Animation.RELATIVE_TO_SELF, and 0.5 is half the view's size. CycleInterpolator(2) runs
        // two sine cycles per 1000 ms run, so the icon swings between +20 and -20 degrees twice a
        // second. A repeat count of -1 is Animation.INFINITE.
        shakeAnimation = new RotateAnimation(0.0F, 20.0F, 1, 0.5F, 1, 0.5F);
        shakeAnimation.setInterpolator(new CycleInterpolator(2));
        shakeAnimation.setRepeatCount(-1);
        shakeAnimation.setDuration(1000);
        return shakeAnimation;
    }

    /**
     * 隐藏view
     *
     * @param view
     * @param listener
     */
    public final void fadeOutView(final View view, AnimationListenerAdapter listener) {
        // A 250 ms fade that leaves visibility unchanged. Callers hide the view in the listener,
        // as hideFilterLayout does.
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(250);
        view.startAnimation(fadeOut);
        if (listener != null) {
            fadeOut.setAnimationListener(listener);
        }
    }

    /**
     * 显示
     *
     * @param view
     * @param listener
     */
    public void fadeInView(final View view, AnimationListenerAdapter listener) {
        // The view must already be visible for the fade to be seen; showFilterLayout sets it to
        // VISIBLE before calling.
        AlphaAnimation fadeOut = new AlphaAnimation(0.0f, 1.0f);
        fadeOut.setDuration(250);
        view.startAnimation(fadeOut);
        if (listener != null) {
            fadeOut.setAnimationListener(listener);
        }
    }


    public void showBannerManager() {
        // Creates the banner manager on first use or gives it the current banner data, then calls
        // hide(). The data are refreshed while the banner stays hidden.
        if (bannerManager == null) { //搜索框
            bannerManager = new BannerManger(mapState.getBannerBean(), banner, getContext());
        } else {
            bannerManager.setBannerBean(mapState.getBannerBean());
        }
        bannerManager.hide();
    }


    public void showBookedDialog() {
        // Reports that the booked dialog was shown. This report and the button reports read
        // getNoCarInfo(), which must be set.
        ReportEvents.reportTypeFrom117(mapState.getNoCarInfo().getLookingCarState() + "", ll_containerView.getVisibility() == View.VISIBLE ? "001" : "002");
        new DarkDialog.Builder(getContext())
                .setCloseVisible(false)
                .setCancelVisible(true)
                .setTitleVisible(false)
                .setContent("很遗憾！车辆已经被其他用户预定")
                .setCancelText("确定")
                .setCanceledOnTouchOutside2(false)
                .setMessage("继续找车")
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();

                        ReportEvents.reportTypeFrom119(mapState.getNoCarInfo().getLookingCarState() + "", ll_containerView.getVisibility() == View.VISIBLE ? "001" : "002");
                        double lat = 0, lon = 0;
                        String startPoiName = "", startAddrInfo = "", cityCode = "";
                        DalvivoPoiItem poiInfo = mapState.getPoiItem();
                        if (mapState != null && poiInfo != null) {
                            lat = poiInfo.getLat();
                            lon = poiInfo.getLon();
                            startPoiName = poiInfo.getTitle();
                            startAddrInfo = poiInfo.getSnippet();
                            cityCode = poiInfo.getCityCode();
                        } else if (LocationManager.getInstance().isLocationValid()) {
                            AMapLocation location = LocationManager.getInstance().getCurLocation();
                            lat = location.getLatitude();
                            lon = location.getLongitude();
                            startPoiName = location.getPoiName();
                            startAddrInfo = location.getAddress();
                            cityCode = location.getCityCode();
                        }
                        if (lat > 0 && lon > 0) {
                            homeFragment.startActivity(new Intent(getContext(), SetCarReminderActivity.class)
                                    .putExtra("startAddrInfo", startAddrInfo)
                                    .putExtra("startAddr", startPoiName)
                                    .putExtra("latitude", lat)
                                    .putExtra("longitude", lon)
                                    .putExtra(Constants.userCityCode, cityCode));
                        }
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                        ReportEvents.reportTypeFrom118(mapState.getNoCarInfo().getLookingCarState() + "", ll_containerView.getVisibility() == View.VISIBLE ? "001" : "002");

                    }
                })
                .build().show();
    }

    /**
     * 重置BottomSheet状态 关闭
     */
    public void resetBottomLayout() {
        // Collapses the sheet through the bottom helper, creating the helper if it does not exist
        // yet.
        getBottomHelper().resetBottomLayout();
    }


    /**
     * 更新找车的状态
     */
    public void updateCarReminderState() {//0:找车中，1:已找到车,2:等待找车,3:已取车
        // Acts only when reminder info exists and either no reminder is set or its state differs
        // from the one the popup was last closed at. With no reminder, the popup becomes
        // INVISIBLE, the plain icon returns, and the stored state resets to -1, so a later
        // reminder shows again.
        if (mapState.getNoCarInfo() != null && (mapState.getNoCarInfo().getIsHaveRemind() == 0 || lastLookingCarState != mapState.getNoCarInfo().getLookingCarState())) {
            if (mapState.getNoCarInfo().getIsHaveRemind() == 0) {
                mCarReminderPop.setVisibility(View.INVISIBLE);
                carRemindBtn.setImageResource(R.drawable.icon_home_seek);
                lastLookingCarState = -1;
            } else {
                // The report names the search page when a POI is selected and the home page
                // otherwise.
                String pageViewPageH = ResourceUtils.getString(R.string.home);

                if (mapState.getPoiItem() != null) {
                    pageViewPageH = ResourceUtils.getString(R.string.home_search);
                }
                mCarReminderPop.setVisibility(View.VISIBLE);
                ReportEvents.reportTypeFrom105(mapState.getNoCarInfo().getLookingCarState() + "", ll_containerView.getVisibility() == View.VISIBLE ? "001" : "002");
                switch (mapState.getNoCarInfo().getLookingCarState()) {
                    // State 0 loops the radar Lottie animation. States 1 and 3 show the found text
                    // with the second icon, and state 2 shows the next search time. State 3 opens
                    // the booked dialog only once after a parking push, clearing isPushIn first.
                    case 0:
                        mCarReminderPopContent.setText("正在为您找车");
                        carRemindBtn.setAnimation("motion_radar.json");
                        carRemindBtn.setRepeatCount(ObjectAnimator.INFINITE);
                        carRemindBtn.playAnimation();
                        RentalEventReporter.getInstance().reportReminderExposure(pageViewPageH, ResourceUtils.getString(R.string.looking_for_a_car));
                        break;
                    case 1:
                        mCarReminderPopContent.setText("已为您找到车辆!");
                        carRemindBtn.setImageResource(R.drawable.icon_home_seek2);
                        RentalEventReporter.getInstance().reportReminderExposure(pageViewPageH, ResourceUtils.getString(R.string.car_found));
                        break;
                    case 2:
                        mCarReminderPopContent.setText(mapState.getNoCarInfo().getNextLookingTime() + " 开始为您找车");
                        carRemindBtn.setImageResource(R.drawable.icon_home_seek2);
                        RentalEventReporter.getInstance().reportReminderExposure(pageViewPageH, ResourceUtils.getString(R.string.waiting_for_a_car));

                        break;
                    case 3:
                        mCarReminderPopContent.setText("已为您找到车辆!");
                        carRemindBtn.setImageResource(R.drawable.icon_home_seek2);
                        if (homeFragment.isPushIn) {
                            homeFragment.isPushIn = false;
                            showBookedDialog();
                            RentalEventReporter.getInstance().reportReminderExposure(pageViewPageH, ResourceUtils.getString(R.string.the_car_has_been_driven_away));
                        }
                        break;
                    default:
                        break;

                }

            }
        }
    }

    /**
     * 隐藏筛选布局
     */
    public void hideFilterLayout() {
        // Fades the filter bar out and sets it to GONE when the fade ends; a bar that is already
        // GONE is left alone.
        if (mLinFilter.getVisibility() != View.GONE)
            fadeOutView(mLinFilter, new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    mLinFilter.setVisibility(View.GONE);
                }
            });
    }

    /**
     * 展示有车提醒提示
     */
    public void showCarReminderHint() {
        // Shows the prompt to set a reminder only when reminder info exists and no reminder is
        // set. The report receives "-1" as its state, since there is no looking state yet.
        if (mapState.getNoCarInfo() != null && mapState.getNoCarInfo().getIsHaveRemind() == 0) {
            ReportEvents.reportTypeFrom105("-1", ll_containerView.getVisibility() == View.VISIBLE ? "001" : "002");
            mCarReminderPop.setVisibility(View.VISIBLE);
            mCarReminderPopContent.setText("点击设置有车提醒");
            carRemindBtn.setImageResource(R.drawable.icon_home_seek);
            if (mapState.getPoiItem() != null) {
                RentalEventReporter.getInstance().reportReminderExposure(ResourceUtils.getString(R.string.home_search), ResourceUtils.getString(R.string.car_alert_not_set));
            } else {
                RentalEventReporter.getInstance().reportReminderExposure(ResourceUtils.getString(R.string.home), ResourceUtils.getString(R.string.car_alert_not_set));
            }
        }
    }

    /**
     * 隐藏无车网点
     */
    public void hideNoCarLayout() {
        if (mLinNoCar.getVisibility() == View.VISIBLE) {
            // measure(0, 0) passes UNSPECIFIED specs, which gives the strip's natural width. The
            // width then runs from that value down to 0 over 300 ms by rewriting the layout
            // params, and the strip becomes GONE on the frame that reaches 0.
            mLinFilter.measure(0, 0);
            mLinNoCar.measure(0, 0);
            int height = mLinFilter.getMeasuredHeight();
            mLinNoCar.setPivotX(0);
            mLinNoCar.setPivotY(height / 2);
            int width = mLinNoCar.getMeasuredWidth();
            final LinearLayout.LayoutParams param0 = (LinearLayout.LayoutParams) mLinNoCar.getLayoutParams();
            ValueAnimator animator = ValueAnimator.ofInt(width, 0);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int val = (int) animation.getAnimatedValue();
                    param0.width = val;
                    mLinNoCar.setLayoutParams(param0);
                    if (val == 0) {
                        mLinNoCar.setVisibility(View.GONE);
                    }
                }
            });
            animator.start();
        }
    }

    /**
     * 刷新筛选列表
     */
    public void refreshFilterDialog() {
        // Only an existing dialog reloads its list.
        if (filterDialog != null) {
            filterDialog.loadFilterList();
        }
    }

    /**
     * 重置徽章和添加筛选状态
     */
    public void resetBadgeAndAdd() {
        mTvFilterAdd.setVisibility(View.GONE);
        mTvFilterNum.setVisibility(View.GONE);
    }


    /**
     * 展示筛选布局
     */
    public void showFilterLayout() {
        // In a city without service the filter bar stays hidden. Otherwise a hidden bar is made
        // visible and faded in.
        if (mLlNoOpenCity.getVisibility() == View.VISIBLE) {
            return;
        } else if (mLinFilter.getVisibility() != View.VISIBLE) {
            mLinFilter.setVisibility(View.VISIBLE);
            fadeInView(mLinFilter, null);
        }
    }

    /**
     * 隐藏定位提示
     */
    public void hideLocationTips() {
        // The pending show task is removed before the visibility check, so a delayed show cannot
        // reopen the tip later.
        AsyncTaskUtils.removeMainThreadTask(showLocationTipTask);
        if (request_location_ll.getVisibility() == View.GONE) return;
        request_location_ll.setVisibility(View.GONE);
    }

    public void showNoCarLayout() {
        // Mirror of hideNoCarLayout: the strip becomes visible, is measured at its natural width
        // and grows from 0 to that width over 300 ms.
        if (mLinNoCar.getVisibility() == View.GONE) {
            mLinNoCar.setVisibility(View.VISIBLE);
            mLinNoCar.measure(0, 0);
            int height = mLinFilter.getMeasuredHeight();
            mLinNoCar.setPivotX(0);
            mLinNoCar.setPivotY(height / 2);
            int width = mLinNoCar.getMeasuredWidth();
            final LinearLayout.LayoutParams param0 = (LinearLayout.LayoutParams) mLinNoCar.getLayoutParams();
            ValueAnimator animator = ValueAnimator.ofInt(0, width);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int val = (int) animation.getAnimatedValue();
                    param0.width = val;
                    mLinNoCar.setLayoutParams(param0);
                }
            });
            animator.start();
        }
    }

    /**
     * 初始化地图
     */
    public final void initMapView() {
        // Shows the map, the bottom area and the operation container, clears the no-service notice
        // and hides the search title. If AppletsWhiteListChecked is false, ShowRemandSearch is set
        // to true. Registering this helper as the info window adapter makes AMap call
        // getInfoWindow for marker windows.
        homeFragment.getMapView().setVisibility(View.VISIBLE);
        mMainBottom.setVisibility(View.VISIBLE);
        ll_containerView.setVisibility(View.VISIBLE);
        showNoOpenCity(false);
        if (!AppPrefs.isAppletsWhiteListChecked()) {
            AppPrefs.setShowRemandSearch(true);
        }
        aMap.setInfoWindowAdapter(HomeUiHelper.this);
        //隐藏title
        updateTitleVisibility(false);
        //底部拓展框回调
        getBottomHelper().getCarListHelper().setCarRingListener(new FinishCallback() {
            @Override
            public void onFinish() {
                startSetCarReminder(mapState.getCenterParking());
            }
        });
    }

    /**
     * 选中搜索的POI点
     *
     * @param arg
     */
    @Override
    public void onPoiSelected(boolean arg) {
        DalvivoPoiItem mPoiItem = mapState.getPoiItem();
        // With a selected POI, the search title shows its city and title, and the delete button
        // appears for a non-empty title. The banner is suppressed and hidden. The map then moves
        // to the POI at the current zoom, and PoiFinishCallback receives arg and the POI for the
        // work after the move. Without a POI, only the operation container is shown again.
        if (mPoiItem != null) {
            updateTitleVisibility(true);
            String poiInfoCityName = mPoiItem.getCityName();
            if (!TextUtils.isEmpty(poiInfoCityName)) tv_SelectCity.setText(poiInfoCityName);
            String desc = mPoiItem.getTitle();
            if (!TextUtils.isEmpty(desc)) {
                tv_SearchAddr.setText(desc);
                ll_delete.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(poiInfoCityName)) setCityText(poiInfoCityName);
            suppressBanner = true;
            setBannerVisible(true);
            float zoom = homeFragment.getCurZoom();
            homeFragment.changePositionAndZoom(mPoiItem.getLat(), mPoiItem.getLon(), zoom,
                    new PoiFinishCallback(this, arg, mPoiItem));
        } else { //没有选择搜索的POI点
            setBannerVisible(false);
        }
    }

    public void showLocationTips() {
        // Tips that are already visible are not scheduled again. Otherwise the tip appears after
        // 500 ms unless hideLocationTips removes the task first.
        if (request_location_ll.getVisibility() == View.VISIBLE) {
            return;
        }
        AsyncTaskUtils.delayedRunOnMainThread(showLocationTipTask, 500);
    }

    public final void initRecyclerView() {
        // A horizontal list over mapState's label list. A label is highlighted when fence mode is
        // on and its type is not 0, or when the search query equals its labelId. Tapping a
        // highlighted label passes null to onLabelSelected to clear it; tapping another label
        // selects it and reports the click with its position. Example: after choosing a type 0
        // label with id "A", the query is "A", so a second tap clears it.
        labelRecycleView.setLayoutManager(new LinearLayoutManager(homeFragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
        labelAdapter = new RecycleViewCommonAdapter<LabelBean>(homeFragment.getContext(), R.layout.item_label, mapState.getLabels()) {
            @Override
            public void convert(ViewHolder holder, LabelBean labelBean, int position) {
                MyCardView cardView = (MyCardView) holder.getView(R.id.item_label_cv);
                cardView.setShadowHiddenLeft(position != 0);
                boolean enabled = mapState.isFenceEnabled() && labelBean.getType() != 0;
                boolean selected = mapState.getSearchQuery().equals(labelBean.getLabelId());
                holder.setSelect(R.id.item_label_tx, enabled || selected);
                holder.setText(R.id.item_label_tx, labelBean.getSelectName());
                holder.setOnClickListener(R.id.item_label_cv, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        boolean isLabelSelected = mapState.getSearchQuery().equals(labelBean.getLabelId())
                                || (mapState.isFenceEnabled() && labelBean.getType() != 0);
                        onLabelSelected(isLabelSelected ? null : labelBean);
                        if (!isLabelSelected) {
                            RentalEventReporter.getInstance().reportLabelClick(mapState.getLabels(), String.valueOf(position),
                                    labelBean.getSelectName());
                        }
                    }
                });
            }
        };
        labelRecycleView.setAdapter(labelAdapter);
    }

    public void updateMenuMsgVisibility() {
        // The message dot shows when a logged-in user has push messages enabled, or when the
        // stored push state is "0". INVISIBLE keeps its space in the layout.
        if ((!TextUtils.isEmpty(AppPrefs.getUserToken()) && AppPrefs.isPushMessage()) || TextUtils.equals(AppPrefs.getPropGtPushMessageState(), "0")) {
            this.menuMsg.setVisibility(View.VISIBLE);
        } else {
            this.menuMsg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * @param failType
     * @param content
     * @param btnUrl
     */
    @Override
    public void showOrderCancelDialog(String failType, String content, String btnUrl) {
        // failType picks the title and subtitle. "免费还车" and "已取消" share the cancel subtitle; other
        // types leave both empty. An empty content uses a default feedback line; otherwise content
        // fills the subtitle's format, and with an empty subtitle String.format returns "". The
        // feedback button appears only with a non-empty btnUrl and opens that URL in the web view.
        String title = "";
        String subTitle = "";
        switch (failType) {
            case "免费还车":
                title = getString(R.string.already_retrun_car);
                subTitle = getString(R.string.already_cancel_order_content);
                break;
            case "已取消":
                title = getString(R.string.already_cancel_order_title);
                subTitle = getString(R.string.already_cancel_order_content);
                break;
        }
        mDialogLayer.setVisibility(View.VISIBLE);
        content = TextUtils.isEmpty(content) ? "反馈问题将使我们更好的为您服务" : String.format(subTitle, content);
        new DarkDialog.Builder(getContext())
                .setContent(content)//正文
                .setTitle(title)//标题
                .setMessage(getString(R.string.know))
                .setCloseVisible(false)
                .setCancelVisible(!TextUtils.isEmpty(btnUrl))//是否有取消
                .setCancelText(getString(R.string.go_to_feedback))//取消的文字
                .setCardMargin(1)
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setCancelListener(dialog -> openWebFromDialog(btnUrl, dialog))
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mDialogLayer.setVisibility(View.GONE);
                    }
                }).build().show();
    }

    private void openWebFromDialog(String btnUrl, DarkDialog dialog) {
        // Opens the URL in WebActivity, then closes the dialog.
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("url", btnUrl);
        startActivityIntent(intent);
        dialog.dismiss();
    }

    public void handleOrderBroadcast(Intent intent) {
        // Dispatches on the bundle_data extra. Cancel, free return and the three delivery failures
        // show a dialog, and the last three also clear the stored appointment id. "REQ_ORDER" sets
        // the fragment's reqOrder flag, which checkAppUpdate later passes to the presenter. "已预订"
        // closes an open bottom sheet through onMapClick(null). Payment and remote settlement show
        // toasts.
        if (intent != null) {
            String stringExtra = intent.getStringExtra("bundle_data");
            if ("已取消".equals(stringExtra)) {
                showDeliverIntentDialog(intent);
            } else if ("已支付".equals(stringExtra)) {
                showToast(getString(R.string.back_in_the_car_success));
            } else if ("REQ_ORDER".equals(stringExtra)) {
                homeFragment.reqOrder = true;
            } else if ("免费还车".equals(stringExtra)) {
                showDeliverIntentDialog(intent);
            } else if ("已预订".equals(stringExtra)) {
                if (isBottomSheetShowing()) {
                    homeFragment.onMapClick(null);
                }
            } else if ("order_remote_settlement".equals(stringExtra)) {
                showToast(getString(R.string.remote_settlement));
            }
            else if ("custom_cancel_deliver".equals(stringExtra)
                    || "car_sersive_cancel_deliver".equals(stringExtra)
                    || "预定失败".equals(stringExtra)) {
                showDeliverIntentDialog(intent);
                AppPrefs.setBookAppointId("");
            }
        }
    }

    public final void showDeliverIntentDialog(Intent intent) {
        // Reads the push extras. bundle_data_ext is formatted into the fee wording, and an empty
        // value or "0" selects the no-fee strings. An empty bundle_data shows nothing.
        String bundle_data = intent.getStringExtra("bundle_data");
        String bundle_data_ext = intent.getStringExtra("bundle_data_ext");
        String bundle_data_ext1 = intent.getStringExtra("bundle_data_ext1");
        String CouponInfo = intent.getStringExtra("CouponInfo");
        String system_cancel_count = intent.getStringExtra("system_cancel_count");
        boolean deliver_State = intent.getBooleanExtra("deliver_State", false);
        intent.getIntExtra("book_form_state", 0);
        boolean is_daily_rent = intent.getBooleanExtra("is_daily_rent", false);//日租外勤
        if (TextUtils.isEmpty(bundle_data))
            return;
        switch (bundle_data) {
            case "免费还车":
                showOrderCancelDialog(bundle_data, bundle_data_ext, bundle_data_ext1);
                break;
            case "custom_cancel_deliver":
                // Customer-cancelled delivery. deliver_State true uses the failure strings and
                // false the waiting strings; daily rent has its own string, and otherwise the fee
                // value decides. Example: deliver_State true, not daily rent, bundle_data_ext "30"
                // gives the with-fee delay text formatted with the cancel count, "30" and the
                // coupon info.
                showDeliverDialog
                        (
                                getString(R.string.deliver_car_cancel), //标题展示
                                deliver_State ?
                                        (
                                                is_daily_rent ?
                                                        String.format(getString(R.string.deliver_fail_by_customer_with_bookfee_new), system_cancel_count, CouponInfo)
                                                        :
                                                        TextUtils.isEmpty(bundle_data_ext) || bundle_data_ext.equals("0") ?
                                                                String.format(getString(R.string.deliver_fail_by_customer_no_bookfee_delay), system_cancel_count, CouponInfo)
                                                                :
                                                                String.format(getString(R.string.deliver_fail_by_customer_with_bookfee_delay), system_cancel_count, bundle_data_ext, CouponInfo)
                                        )
                                        :
                                        (
                                                is_daily_rent ?
                                                        String.format(getString(R.string.deliver_wait_by_customer_with_bookfee_sending_new), system_cancel_count)
                                                        :
                                                        TextUtils.isEmpty(bundle_data_ext) || bundle_data_ext.equals("0") ?
                                                                String.format(getString(R.string.deliver_fail_by_customer_no_bookfee_sending), system_cancel_count)
                                                                :
                                                                String.format(getString(R.string.deliver_wait_by_customer_with_bookfee_sending), system_cancel_count)
                                        )
                        );
                break;
            case "已取消":
                showOrderCancelDialog(bundle_data, bundle_data_ext, bundle_data_ext1);
                break;
            case "预定失败":
            case "car_sersive_cancel_deliver":
                // Booking failure and service-side cancellation share one dialog. Daily rent
                // formats only the coupon info; other orders choose the fee variant as above.
                showDeliverDialog(getString(R.string.deliver_car_warn),
                        is_daily_rent ?
                                String.format(getString(R.string.deliver_fail_by_car_service_new), CouponInfo)
                                :
                                TextUtils.isEmpty(bundle_data_ext) || bundle_data_ext.equals("0") ?
                                        String.format(getString(R.string.deliver_fail_by_car_service_no_bookfee), CouponInfo)
                                        :
                                        String.format(getString(R.string.deliver_fail_by_car_service_with_bookfee), bundle_data_ext, CouponInfo)
                );
                break;
            default:
                break;
        }
    }

    public static HomeLiJiFragment homeFragmentOf(HomeUiHelper arg0) {
        return arg0.homeFragment;
    }

    @Override
    public void checkRecommendBuildings(boolean refreshZone, boolean refreshMarkers) {
        // Scans the recommended buildings while auto refresh is on and compares each with the
        // current position against 500 m; AMapUtils line distances are in metres.
        if (mapState.isAutoRefresh() && mapState.getRecommendBuildings() != null && mapState.getRecommendBuildings().size() > 0) {
            for (int i = 0; i < mapState.getRecommendBuildings().size(); i++) {
                RecommendBuildPointBean building = mapState.getRecommendBuildings().get(i);
                if (building != null && AMapUtils.calculateLineDistance(
                        LocationManager.getInstance().getCurLatLng(),
                        new LatLng(building.getLat(), building.getLon())) < 500) {
                    return;
                }
            }
            return;
        }
    }

    public static void startSetCarReminderOf(HomeUiHelper arg0, ParkingListBean arg1) {
        arg0.startSetCarReminder(arg1);
    }

    /**
     * 底部拓展框是否显示可见
     *
     * @return
     */
    public boolean isBottomSheetShowing() {
        // Delegates to the bottom helper, creating it if needed.
        return getBottomHelper().isBottomSheetShowing();
    }

    public void showToast(String content) {
        DialogUtil.ToastMessage(content);
    }

    /**
     * 移动到网点后重新加载停车场数据
     */
    @Override
    public void onBusinessMarkerClick(Marker marker, BusinessListBean business) {
        // Moves to the business point at the highest zoom, then reloads parking data with both
        // flags false.
        homeFragment.changePositionAndZoom(business.getLat(), business.getLon(), MapMarkerManager.zoomLevelMax, () -> reloadParkingData());
    }

    public boolean isFilterShowing() {
        return filterDialog != null && filterDialog.isShowing();
    }

    /**
     * 移动到网点组后刷新标记
     */
    @Override
    public void onBusinessGroupMarkerClick(Marker marker, BusinessGroupListBean business) {
        // A group tap zooms to the high level, or to the highest level when no business list is
        // loaded yet. After the move, markers are redrawn with isLimitRect true.
        float zoom = MapMarkerManager.zoomLevelHigh;
        if (mapState.getBusinessList() == null || mapState.getBusinessList().size() <= 0) {
            zoom = MapMarkerManager.zoomLevelMax;
        }
        homeFragment.changePositionAndZoom(business.getLat(), business.getLon(), zoom, new MapFinishListener() {
            @Override
            public void onFinish() {
                refreshMarkers(true);
            }
        });
    }

    public void startActivityIntent(Intent intent) {
        homeFragment.startActivity(intent);
    }

    /**
     * 切换未开通城市的展示
     */
    @Override
    public void showNoOpenCity(boolean noOpenCity) {
        // Runs through AsyncTaskUtils.runOnUiThread so the view changes happen on the main thread.
        // Entering the no-service state hides the reminder button and filter bar, shows the notice
        // and collapses the sheet, once per change. Leaving it shows the reminder button on each
        // call and hides the notice.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (noOpenCity) {
                    if (mLlNoOpenCity.getVisibility() != View.VISIBLE) {
                        reminderLl.setVisibility(View.GONE);
                        mLlNoOpenCity.setVisibility(View.VISIBLE);
                        mLinFilter.setVisibility(View.GONE);
                        resetBottomLayout();
                    }
                } else {
                    reminderLl.setVisibility(View.VISIBLE);
                    if (mLlNoOpenCity.getVisibility() != View.GONE) {
                        mLlNoOpenCity.setVisibility(View.GONE);
                    }
                }

            }
        });

    }

    /**
     * 搜索/还车
     *
     * @param isShowFrom
     */
    public void openSearchReturn(boolean isShowFrom) {
        // Results come back to the fragment with request code 3017. The city from mapState is sent
        // first. With isShowFrom, the displayed address is added and the displayed city name
        // replaces cityName.
        ReportEvents.reportHomeSearchAddress();
        Intent intent = new Intent(getContext(), SearchReturnActivity.class);
        intent.putExtra("activity", "HomeActivity");
        CityEntity mCityEntity = mapState.getCityEntity();
        if (mCityEntity != null) {
            intent.putExtra("cityCode", mCityEntity.getCityCode());
            intent.putExtra("cityName", mCityEntity.getCityName());
        }
        if (isShowFrom) {
            String cityName = tv_SelectCity.getText().toString();//城市名
            intent.putExtra("address", tv_SearchAddr.getText().toString()); //搜索框中的名字
            intent.putExtra("cityName", cityName);
        }
        homeFragment.startActivityForResult(intent, 3017);
    }

    /**
     * 城市切换
     *
     * @param toSelectedCity true 移动到选中的城市，false 回到当前定位
     */
    @Override
    public void onCityChanged(boolean toSelectedCity) {
        // Resets labels and filters before the move. For a selected city, the map goes to that
        // city's point at the current zoom. Going back to the own city clears the selection and
        // uses the highest zoom, unless currentMode is 2, where the zoom stays. After either move
        // the presenter refreshes with (1, 1), and car type labels load for the user's location,
        // longitude first.
        resetLabelState(false);
        clearFilterState();
        if (toSelectedCity) {
            CityEntity cityEntity = mapState.getCityEntity();
            if (cityEntity != null) {
                setCityText(cityEntity.cityName);
                float zoom = homeFragment.getCurZoom();
                homeFragment.changePositionAndZoom(cityEntity.lat, cityEntity.lon, zoom, new MapFinishListener() {
                    @Override
                    public void onFinish() {
                        homeFragmentOf(HomeUiHelper.this).getPresenter().refreshOnStart(1, 1);
                        homeFragmentOf(HomeUiHelper.this).getPresenter().loadCityState(1, 1);
                        loadLocationDataOf(HomeUiHelper.this, LocationManager.getInstance().getAMapLon(),
                                LocationManager.getInstance().getAMapLat());
                    }
                });
            }
        } else {
            mapState.setCityEntity(null);
            mapState.setCitySwitched(false);
            AMapLocation location = LocationManager.getInstance().getCurLocation();
            // Without a known location the map does not move; the selected city has already been
            // cleared.
            if (location == null) {
                return;
            }
            float curZoom = homeFragment.getCurZoom();
            float zoom = MapMarkerManager.currentMode != 2 ? MapMarkerManager.zoomLevelMax : curZoom;
            homeFragment.changePositionAndZoom(location.getLatitude(), location.getLongitude(), zoom, new MapFinishListener() {
                @Override
                public void onFinish() {
                    homeFragmentOf(HomeUiHelper.this).getPresenter().refreshOnStart(1, 1);
                    homeFragmentOf(HomeUiHelper.this).getPresenter().loadCityState(1, 1);
                    String city = location.getCity();
                    setCityText(city);
                    loadLocationDataOf(HomeUiHelper.this, location.getLongitude(), location.getLatitude());
                }
            });
        }
    }

    /**
     * 显示广告弹窗
     *
     * @param flag
     */
    @Override
    public void showAdDialog(boolean flag) {
        // With flag false, an existing dialog is kept; true dismisses it and builds a new one from
        // the current ad list. A null or empty list shows nothing, and the dialog shows only while
        // the fragment is attached.
        if (mapState == null) {
            return;
        }
        List<AdBean> list = mapState.getAdList();
        if (list != null && !list.isEmpty()) {
            if (!flag && bannerDialog != null) return;
            if (bannerDialog != null) bannerDialog.dismiss();
            bannerDialog = new BannerDialog.Builder(getContext())
                    .setAdapter(new BannerImageAdapterWithAdvert(mapState.getAdList()))
                    .setDismissCallback(() -> {
                    })
                    .setPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Each selected page reports its ad's exposure; the size check skips
                            // positions past the current list.
                            if (mapState.getAdList() != null && mapState.getAdList().size() > position) {
                                AdBean adBean = mapState.getAdList().get(position);
                                RentalEventReporter.getInstance().reportAdExposure(adBean, position);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    })
                    .build();
            if (bannerDialog != null && !bannerDialog.isShowing() && homeFragment.isAttached()) {
                bannerDialog.show();
            }
        }
    }

    /**
     * 搜索POI布局是否可见
     */
    @Override
    public boolean isSearchTitleVisible() {
        return mCvTitle.getVisibility() == View.VISIBLE;
    }

    @Override
    public void refreshMarkers(boolean isLimitRect) {
        // A moved map refreshes markers with refreshMarkersAtZoom, otherwise with
        // refreshMarkersAtZoomLevel; both get the same other arguments.
        if (mapState.isMapMoved()) {
            getMarkerHelper().refreshMarkersAtZoom(isLimitRect, false, false, null);
        } else {
            getMarkerHelper().refreshMarkersAtZoomLevel(isLimitRect, false, false, null);
        }
    }


    /**
     * 显示过滤弹窗面板
     *
     * @param isShow
     */
    @Override
    public void showFilterDialog(boolean isShow, Observer anim) {
        // Opening disposes the presenter's filter disposable, collapses the sheet and cancels the
        // marker; in a city without service it stops there. The dialog is built once and reused
        // until clearFilterState drops it. Its dismiss listener keeps the anim observer from the
        // call that built it, and after hiding the filter layer it emits true to that observer and
        // completes it.
        if (isShow) {
            homeFragment.getPresenter().disposeSafely(homeFragment.getPresenter().getFilterDisposable());
            resetBottomLayout();
            homeFragment.cancelSelectMarker();
            checkRecommendBuildings(false, false);
            if (mLlNoOpenCity.getVisibility() == View.VISIBLE) {
                return;
            }
            if (filterDialog == null) {
                filterDialog = new HomeFilterDialog.Builder(getContext())//展示过滤的弹窗
                        .setFilterParams(mapState)
                        .setCallback(new LoadingListener() {

                            // onShow shows progress and calls loadCarCount(false).
                            // onLoadingChanged(true) clears the labels first; either value is then
                            // passed to setFilterMode.
                            @Override
                            public void onShow() {
                                // 显示进度条
                                homeFragment.showProgressDialog();
                                presenter.loadCarCount(false);
                            }

                            @Override
                            public void onLoadingChanged(boolean invisible) {
                                if (invisible) {
                                    resetLabelState(false);
                                }
                                presenter.setFilterMode(invisible, true);
                            }
                        }).build();
                filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        filter_layer.setVisibility(View.GONE);
                        if (anim != null) {
                            anim.onNext(true);
                            anim.onComplete();
                        }
                    }
                });
            } else {
                filter_layer.setVisibility(View.VISIBLE);
            }
            if (!filterDialog.isShowing()) {
                filter_layer.setVisibility(View.VISIBLE);
                filterDialog.show();
            }
        } else {
            // Closing runs on the main thread. A showing dialog is dismissed, and its listener
            // completes the observer kept at build time. With no dialog showing, the given
            // observer is completed here, so a caller waiting on it still gets a result.
            AsyncTaskUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (filterDialog != null && filterDialog.isShowing()) {
                        filterDialog.dismiss();
                    } else if (anim != null) {
                        anim.onNext(true);
                        anim.onComplete();
                    }
                }
            });
        }
    }

    @Override
    public void onCityMarkerClick(Marker marker, CityEntity centerPoiCity) {
        // The tapped city becomes the selection before onCityChanged(true) moves the map there.
        mapState.setCityEntity(centerPoiCity);
        clearFilterState();
        onCityChanged(true);
    }

    /**
     * 切换到当前位置
     */
    public void moveToCurrentLocation() {
        // Goes to the current location at zoom 17 without reloading data; nothing happens without
        // a location.
        if (null != LocationManager.getInstance() && null != LocationManager.getInstance().getCurLocation()) {
            homeFragment.changePositionAndZoom(LocationManager.getInstance().getAMapLat()
                    , LocationManager.getInstance().getAMapLon(), 17f);
        }
    }

    /**
     * 回到定位点，同城或异城切换后的区域变动判断
     */
    public void relocate() {
        // Clears the search POI and closes the filter dialog first, even when no location exists
        // yet.
        suppressBanner = false;
        mapState.setPoiItem(null);
        showFilterDialog(false, null);
        if (LocationManager.getInstance().getCurLatLng() == null) {
            return;
        }
        // With a pickup marker, its selection is cancelled and data reload in place: nearby
        // markers when the map was moved (readiness passed as 1 or 0), otherwise parking data. The
        // bottom advert then reloads.
        if (mapState.getPickupMarker() != null) {
            homeFragment.cancelSelectMarker();
            if (mapState.isMapMoved()) {
                presenter.loadNearbyMarkers(mapState.isLocationReady() ? 1 : 0, false);
            } else {
                presenter.loadParkingData(false, false);
            }
            presenter.loadBottomAdvert();
        } else {
            LocationManager locationManager = LocationManager.getInstance();
            // Compares the stored city code with the location's city code, then overwrites the
            // stored code with the location's. A different code runs onCityChanged(false); the
            // same code runs loadDataForCity(true, false). In both cases the operation container
            // is shown afterwards.
            boolean isFirst = !AppPrefs.getCityCodeSelect().equals(locationManager.getCityCode());
            AppPrefs.setCityCodeSelect(locationManager.getCityCode());
            if (isFirst) {
                homeFragment.cancelSelectMarker();
                onCityChanged(false);
            } else {
                loadDataForCity(true, false);
            }
            setBannerVisible(false);
        }
    }

    @OnClick({
            R.id.tv_car_reminder_content,
            R.id.iv_car_reminder_close,
            R.id.tv_test_token,
            R.id.rl_go_to_set_permission,
            R.id.rl_message, R.id.ll_delete,
            R.id.ll_SelectCity, R.id.main_city_name_layout,
            R.id.tv_cancel, R.id.tv_reset,
            R.id.rl_xd, R.id.cv_title,
            R.id.lin_car_reminder, R.id.lin_filter,
            R.id.main_function_location
    })
    public void onViewClicked(View v) {
        // One handler for all bound taps. Several cases first call ThrottleGuard with their own
        // view id and return when it refuses, so rapid taps are ignored per button.
        switch (v.getId()) {
            case R.id.tv_car_reminder_content:
                //检查节流规则
                if (!ThrottleGuard.shouldTrigger(R.id.tv_car_reminder_content)) return;
                // A logged-in tap checks the reminder state first. State 1 with remind info offers
                // to place an order, and state 1 returns afterwards with or without that info.
                // State 3 shows the booked dialog and returns. States 0, 2 and any other value
                // fall through to reminder setup below.
                if (!TextUtils.isEmpty(AppPrefs.getUserToken())) {
                    if (mapState.getNoCarInfo() != null) {
                        ReportEvents.reportTypeFrom107(mapState.getNoCarInfo().getLookingCarState() + "", ll_containerView.getVisibility() == View.VISIBLE ? "001" : "002");
                        String pageViewPageH106 = ResourceUtils.getString(R.string.home);
                        if (mapState.getPoiItem() != null) {
                            pageViewPageH106 = ResourceUtils.getString(R.string.home_search);
                        }
                        NoCarRemindCarDetailInfo.RemindInfoParamVoBean remindInfoParamVoBean = mapState.getNoCarInfo().getRemindInfoParamVo();
                        if (mapState.getNoCarInfo().getLookingCarState() == 1) {
                            RentalEventReporter.getInstance().reportReminderClick(pageViewPageH106, ResourceUtils.getString(R.string.car_found));

                            if (remindInfoParamVoBean != null) {
                                ReportEvents.reportTypeFrom115(mapState.getNoCarInfo().getLookingCarState() + "", ll_containerView.getVisibility() == View.VISIBLE ? "001" : "002");

                                if (remindInfoParamVoBean.getParkingIds() != null) {
                                    RentalEventReporter.getInstance().reportFoundCarShow(remindInfoParamVoBean.getParkingIds().size());
                                }
                                // The found-car dialog names the address and the car types.
                                // Confirm reports the tap and, when a parking id is known, looks
                                // up the first one in the local greenDAO parking table to locate
                                // it.
                                new DarkDialog.Builder(getContext())
                                        .setCloseVisible(false)
                                        .setCancelVisible(true)
                                        .setTitleVisible(false)
                                        .setCancelText("确定")
                                        .setCanceledOnTouchOutside2(false)
                                        .setContent("已在" + remindInfoParamVoBean.getAddressName() + "附近为您找到符合要求的车:" + mapState.getNoCarInfo().getCarTypeNames())
                                        .setMessage("去下单")
                                        .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                            @Override
                                            public void onClick(DarkDialog dialog) {
                                                dialog.dismiss();
                                                ReportEvents.reportTypeFrom116(mapState.getNoCarInfo().getLookingCarState() + "", ll_containerView.getVisibility() == View.VISIBLE ? "001" : "002");

                                                if (remindInfoParamVoBean.getParkingIds() != null) {
                                                    RentalEventReporter.getInstance().reportFoundCarConfirm(remindInfoParamVoBean.getParkingIds().size());
                                                }
                                                //展示定位
                                                if (mapState.getNoCarInfo().getHavaCarParkingId() != null && mapState.getNoCarInfo().getHavaCarParkingId().size() > 0) {
                                                    String parkingId = mapState.getNoCarInfo().getHavaCarParkingId().get(0);
                                                    AbstractDao mParkingListDao = DalviVoApp.getDbInstance().getParkingListDao();
                                                    if (mParkingListDao != null) {
                                                        // unique() returns null when no row matches, and a
                                                        // null result leaves the map as it is.
                                                        ParkingListBean mParkingListBean = (ParkingListBean) mParkingListDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(parkingId)).unique();
                                                        if (mParkingListBean != null) {
                                                            // For a parking in the fragment's current city, the
                                                            // map moves there at the highest zoom. Then a hidden
                                                            // map refreshes its start state with (0, 0), while a
                                                            // visible map reloads markers or parking data and
                                                            // the filter list for the city.
                                                            if (TextUtils.equals(homeFragmentOf(HomeUiHelper.this).getCityCode(), mParkingListBean.getCityCode())) {
                                                                homeFragmentOf(HomeUiHelper.this).changePositionAndZoom(mParkingListBean.getLatitude(), mParkingListBean.getLongitude(), MapMarkerManager.zoomLevelMax, new MapFinishListener() {
                                                                    @Override
                                                                    public void onFinish() {
                                                                        if (!mapState.isMapVisible()) {
                                                                            homeFragmentOf(HomeUiHelper.this).getPresenter().refreshOnStart(0, 0);
                                                                            homeFragmentOf(HomeUiHelper.this).getPresenter().loadCityState(0, 0);
                                                                        } else {
                                                                            if (mapState.isMapMoved()) {
                                                                                presenter.loadNearbyMarkers(mapState.isLocationReady() ? 1 : 0, false);
                                                                            } else {
                                                                                homeFragmentOf(HomeUiHelper.this).getPresenter().loadParkingData(false, false);
                                                                            }
                                                                            homeFragmentOf(HomeUiHelper.this).getPresenter().loadFilterList(homeFragmentOf(HomeUiHelper.this).getCityCode(), false);

                                                                        }
                                                                    }
                                                                });

                                                            } else {
                                                                //加载其他城市地址
                                                                showBannerManager();
                                                                CityEntity entity = new CityEntity();
                                                                entity.setCityName(mapState.getNoCarInfo().getCityName());
                                                                entity.setCityCode(mapState.getNoCarInfo().getCityCode());
                                                                entity.setLat(mParkingListBean.getLat());
                                                                entity.setLon(mParkingListBean.getLon());
                                                                mapState.setCityEntity(entity);
                                                                clearFilterState();
                                                                onCityChanged(true);
                                                                showFilterDialog(false, null);
                                                                AppPrefs.setCityCodeSelect(entity.getCityCode());
                                                                if (!TextUtils.isEmpty(LocationManager.getInstance().getCityCode())
                                                                        && LocationManager.getInstance().getCurLatLng() != null) {
                                                                    CommonParams.buildParams();
                                                                    CityLocationSaver.save(entity.cityCode);
                                                                }
                                                            }

                                                        }
                                                    }
                                                }
                                            }
                                        }).setCancelListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog dialog) {
                                        dialog.dismiss();
                                        ReportEvents.reportFoundCarCancel(mapState.getNoCarInfo().getLookingCarState() + "", ll_containerView.getVisibility() == View.VISIBLE ? "001" : "002");

                                    }
                                }).build().show();
                            }
                            return;
                        } else if (mapState.getNoCarInfo().getLookingCarState() == 2) {
                            RentalEventReporter.getInstance().reportReminderClick(pageViewPageH106, ResourceUtils.getString(R.string.waiting_for_a_car));
                        } else if (mapState.getNoCarInfo().getLookingCarState() == 3) {
                            showBookedDialog();
                            RentalEventReporter.getInstance().reportReminderClick(pageViewPageH106, ResourceUtils.getString(R.string.the_car_has_been_driven_away));
                            // The reminder info is checked for null, as in the state 1 path above.
                            if (remindInfoParamVoBean != null && remindInfoParamVoBean.getParkingIds() != null) {
                                RentalEventReporter.getInstance().reportCarTakenShow(remindInfoParamVoBean.getParkingIds().size());
                            }
                            return;
                        } else {
                            RentalEventReporter.getInstance().reportReminderClick(pageViewPageH106, ResourceUtils.getString(R.string.looking_for_a_car));
                        }
                    }
                    // Start point for the reminder page: the selected search POI, otherwise a
                    // valid current location. With coordinates that are not above 0 the page does
                    // not open.
                    double lat = 0, lon = 0;
                    String startPoiName = "", startAddrInfo = "", cityCode = "";
                    DalvivoPoiItem poiInfo = mapState.getPoiItem();
                    if (mapState != null && poiInfo != null) {
                        lat = poiInfo.getLat();
                        lon = poiInfo.getLon();
                        startPoiName = poiInfo.getTitle();
                        startAddrInfo = poiInfo.getSnippet();
                        cityCode = poiInfo.getCityCode();
                    } else if (LocationManager.getInstance().isLocationValid()) {
                        AMapLocation location = LocationManager.getInstance().getCurLocation();
                        lat = location.getLatitude();
                        lon = location.getLongitude();
                        startPoiName = location.getPoiName();
                        startAddrInfo = location.getAddress();
                        cityCode = location.getCityCode();
                    }

                    if (lat > 0 && lon > 0) {
                        homeFragment.startActivity(new Intent(getContext(), SetCarReminderActivity.class)
                                .putExtra("startAddrInfo", startAddrInfo)
                                .putExtra("startAddr", startPoiName)
                                .putExtra("latitude", lat)
                                .putExtra("longitude", lon)
                                .putExtra(Constants.userCityCode, cityCode));
                    }
                } else {
                    OneKeyLoginController.getInstance().startLogin("", null);
                }
                // event reporting
                try {
                    // Tags the tapped view with an elementContent property for Sensors Data
                    // tracking, also after a login prompt. A JSONException from put is printed.
                    SensorsDataAPI.sharedInstance().setViewProperties(v, new JSONObject().put("elementContent", "bt_yctx"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_car_reminder_close: {
                //检查节流规则
                if (!ThrottleGuard.shouldTrigger(R.id.iv_car_reminder_close)) return;
                // Hides the popup and records its state, then reports the close for states 0 to 3.
                // The switch reads getNoCarInfo(), so it must be set when this button is tapped.
                hideCarReminderPop();

                String pageViewPageH106 = ResourceUtils.getString(R.string.home);
                if (mapState.getPoiItem() != null) {
                    pageViewPageH106 = ResourceUtils.getString(R.string.home_search);
                }
                switch (mapState.getNoCarInfo().getLookingCarState()) {
                    case 0:
                        RentalEventReporter.getInstance().reportReminderClose(pageViewPageH106, ResourceUtils.getString(R.string.looking_for_a_car));
                        break;
                    case 1:
                        RentalEventReporter.getInstance().reportReminderClose(pageViewPageH106, ResourceUtils.getString(R.string.car_found));
                        break;
                    case 2:
                        RentalEventReporter.getInstance().reportReminderClose(pageViewPageH106, ResourceUtils.getString(R.string.waiting_for_a_car));
                        break;
                    case 3:
                        RentalEventReporter.getInstance().reportReminderClose(pageViewPageH106, ResourceUtils.getString(R.string.the_car_has_been_driven_away));

                        break;
                    default:
                        break;

                }
                break;
            }
            case R.id.tv_test_token:
                ViewUtil.startActivity(DebugActivity.class);
                break;
            case R.id.rl_xd:
                // Opens the safety config's URL in the web view only when the start-up entity has
                // that config with openState 1 and a non-empty URL. Whenever the throttle allows
                // the tap, the click is reported together with whether a centre parking exists.
                if (ThrottleGuard.shouldTrigger(R.id.rl_xd)) {
                    StartUpEntity startEntity = AppPrefs.getStartUpEntity();
                    if (startEntity != null) {
                        SafeConfig safeConfig = startEntity.getSafeConfig();
                        if (safeConfig != null && safeConfig.getOpenState() == 1) {
                            String url = safeConfig.getJumpUrl();
                            if (!TextUtils.isEmpty(url)) {
                                Intent intent = new Intent(getContext(), WebActivity.class);
                                intent.putExtra("url", url);
                                startActivityIntent(intent);
                            }
                        }
                    }
                    RentalEventReporter.getInstance().reportSafeEntryClick(null != mapState.getCenterParking(), "分时");
                }
                break;
            case R.id.rl_go_to_set_permission:
                openLocationSettings();
                break;
            case R.id.rl_message: {
                // Opens the message centre behind a login check, with type 1 and request code 3,
                // and sends "action.clear.info" through LocalBroadcastManager within the app.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                AppNavigator.startActivityWithLoginCheck(getContext(), MessageCenterActivity.class, 3, bundle);
                Intent intent = new Intent();
                intent.setAction("action.clear.info");
                LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
                ReportEvents.reportPageView10612(AppPrefs.isPushMessage());
                RentalEventReporter.getInstance().reportMessageCenterClick(ResourceUtils.getString(R.string.home));

                // event reporting
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(v, new JSONObject().put("elementContent", "bt_xxzx"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.ll_delete: //删除
                // Opens the search page without the current address, then drops the POI and shows
                // the head again.
                openSearchReturn(false);
                mapState.setPoiItem(null);
                updateTitleVisibility(false);//头部展示
                break;
            case R.id.main_city_name_layout: {//筛选城市列表
                //检查节流规则
                if (!ThrottleGuard.shouldTrigger(R.id.main_city_name_layout)) return;
                // Waits for a result with request code 3032. ll_SelectCity below opens the city
                // list without waiting for a result and passes type 1, the city code and isHomeIn.
                Intent intent2 = new Intent(getContext(), CityListActivity.class);
                homeFragment.startActivityForResult(intent2, 3032);
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(v, new JSONObject().put("elementContent", "bt_csqh"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.main_function_location://移动到定位点上
                // Collapses the no-car strip, returns to the user's position and sets the
                // fragment's isTrigger flag.
                hideNoCarLayout();
                relocate();
                homeFragment.isTrigger = true;
                break;
            case R.id.ll_SelectCity: {//选择城市
                Intent intent3 = new Intent(getContext(), CityListActivity.class);
                intent3.putExtra("type", 1);
                String userCityCode = homeFragment.getCityCode();
                intent3.putExtra("cityCode", userCityCode);
                intent3.putExtra("isHomeIn", true);
                homeFragment.startActivity(intent3);
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(v, new JSONObject().put("elementContent", "bt_csqh"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.cv_title: //点击头部
                // Opens the search page with the displayed city and address, then hides the title.
                openSearchReturn(true);
                updateTitleVisibility(false);
                break;
            case R.id.tv_cancel:
                // Cancelling the search clears the POI, allows the banner again and shows the
                // operation container.
                suppressBanner = false;
                mapState.setPoiItem(null);
                setBannerVisible(false);
                break;
            case R.id.lin_car_reminder: {
                //检查节流规则
                if (!ThrottleGuard.shouldTrigger(R.id.lin_car_reminder)) return;
                // Uses the same start-point rules as the reminder text above and adds CUR_TAB 0
                // for the setup page. The entry click is reported and tagged whether or not the
                // user is logged in.
                if (!TextUtils.isEmpty(AppPrefs.getUserToken())) {
                    double lat = 0, lon = 0;
                    String startPoiName = "", startAddrInfo = "", cityCode = "";
                    DalvivoPoiItem poiInfo = mapState.getPoiItem();
                    if (mapState != null && poiInfo != null) {
                        lat = poiInfo.getLat();
                        lon = poiInfo.getLon();
                        startPoiName = poiInfo.getTitle();
                        startAddrInfo = poiInfo.getSnippet();
                        cityCode = poiInfo.getCityCode();
                    } else if (LocationManager.getInstance().isLocationValid()) {
                        AMapLocation location = LocationManager.getInstance().getCurLocation();
                        lat = location.getLatitude();
                        lon = location.getLongitude();
                        startPoiName = location.getPoiName();
                        startAddrInfo = location.getAddress();
                        cityCode = location.getCityCode();
                    }

                    if (lat > 0 && lon > 0) {
                        homeFragment.startActivity(new Intent(getContext(), SetCarReminderActivity.class)
                                .putExtra("startAddrInfo", startAddrInfo)
                                .putExtra("startAddr", startPoiName)
                                .putExtra(Constants.CUR_TAB, 0)
                                .putExtra("latitude", lat)
                                .putExtra("longitude", lon)
                                .putExtra(Constants.userCityCode, cityCode));
                    }
                } else {
                    OneKeyLoginController.getInstance().startLogin("", null);
                }
                // event reporting
                String pageViewPageH = ResourceUtils.getString(R.string.home);
                if (mapState.getPoiItem() != null) {
                    pageViewPageH = ResourceUtils.getString(R.string.home_search);
                }
                RentalEventReporter.getInstance().reportReminderEntryClick(pageViewPageH);
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(v, new JSONObject().put("elementContent", "bt_yctx"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.lin_filter://显示过滤的
                //检查节流规则
                if (!ThrottleGuard.shouldTrigger(R.id.lin_filter)) return;
                // Opens the filter dialog with no observer to notify.
                showFilterDialog(true, null);
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(v, new JSONObject().put("elementContent", "bt_clsx"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_reset:
                // Resets filters and tells the presenter that filter mode is off.
                clearFilterState();
                presenter.setFilterMode(false, true);
                break;
            default:
                break;
        }
    }

    public void locateAndCheckUpdate(float zoomLevel) {
        // Runs only with a known location. A missing network gives a toast, and the update check
        // runs after the map reaches the location at zoomLevel.
        if (null != LocationManager.getInstance() && null != LocationManager.getInstance().getCurLocation()) {
            checkNetwork(false);
            homeFragment.changePositionAndZoom(LocationManager.getInstance().getAMapLat()
                    , LocationManager.getInstance().getAMapLon(), zoomLevel, () -> checkAppUpdate());
        }
    }

    public void checkNetwork(boolean shouldRefresh) {
        // Shows a toast when the network is off.
        if (!EnvUtil.isNetworkEnable()) {
            showToast(getString(R.string.network_not_enable));
        }
    }

    public void onDestroy() {
        // Releases in this order: the WeChat API, animations and pending tasks, the delayed order
        // check, the banner manager, and last the presenter.
        releaseWxApi();
        releaseAnimators();
        if (presenterRefreshTask != null) {
            AsyncTaskUtils.removeMainThreadTask(presenterRefreshTask);
        }
        if (bannerManager != null) {
            bannerManager.release();
        }
        presenter.destroy();
    }

    @Override
    public void refreshData(boolean visible) {
        // Does nothing once the fragment has no activity. On the main thread, visible loads the
        // rotate animation once with a linear interpolator and plays the location Lottie;
        // otherwise the Lottie and any view animation are cancelled. Exceptions are printed and
        // swallowed.
        if (homeFragment.getActivity() == null) {
            return;
        }
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (visible) {
                        if (locationAnimOf(HomeUiHelper.this) == null) {
                            setLocationAnimOf(HomeUiHelper.this, AnimationUtils.loadAnimation(homeFragmentOf(HomeUiHelper.this).getActivity(), R.anim.rotate_anim));
                            LinearInterpolator interpolator = new LinearInterpolator();  // 设置匀速旋转
                            locationAnimOf(HomeUiHelper.this).setInterpolator(interpolator);
                        }
                        mIvLocationIcon.playAnimation();
                    } else {
                        mIvLocationIcon.cancelAnimation();
                        mIvLocationIcon.clearAnimation();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 打开或关闭地图，同时启停小Q的旋转
     *
     * @param isOpen
     */
    public void onMapVisibilityChanged(boolean isOpen, String cityCode) {
        // Mirrors the MapView lifecycle. Opening resumes and shows the map and starts
        // xdViewHelper's rotation; closing pauses and hides the map and disposes the rotation.
        if (isOpen) {
            homeFragment.getMapView().onResume();
            homeFragment.getMapView().setVisibility(View.VISIBLE);//打开地图
            xdViewHelper.startRotation();//小Q开始旋转
        } else {
            homeFragment.getMapView().onPause();
            homeFragment.getMapView().setVisibility(View.GONE);//关闭地图
            xdViewHelper.dispose();
        }
    }

    @Override
    public void setCarInfo() {
        // Keeps the car response for startSetCarReminder and reports the centre parking with its
        // cars and the recommended button name. It also reports the car cards when there are any,
        // then redraws the sheet's car list.
        reserveCarResp = mapState.getReserveCarResp();
        ParkingListBean parkingListBean = mapState.getCenterParking();
        List<ReserveCarListEntity> reserveCard = new ArrayList<>();
        if (reserveCarResp != null && reserveCarResp.getCarCardList() != null) {
            reserveCard.addAll(reserveCarResp.getCarCardList());//添加预定的车辆列表
        }
        String recommendInfo = "";
        if (mapState != null && mapState.getRecommendCar() != null) {
            recommendInfo = mapState.getRecommendCar().getButtonName();//按钮信息
        }
        RentalEventReporter.getInstance().reportParkingCars(parkingListBean, reserveCard, "0", recommendInfo);
        if (reserveCarResp != null && reserveCarResp.getCarCardList() != null && reserveCarResp.getCarCardList().size() > 0) {
            RentalEventReporter.getInstance().reportCarCards(0, reserveCarResp.getCarCardList());
        }
        getBottomHelper().getCarListHelper().refreshBottomCarList();//加载停车场车辆信息
    }

    public static void updateTitleVisibilityOf(HomeUiHelper arg0, boolean arg1) {
        arg0.updateTitleVisibility(arg1);
    }

    public static Animation locationAnimOf(HomeUiHelper arg0) {
        return arg0.locationRotateAnim;
    }

    public static Animation setLocationAnimOf(HomeUiHelper arg0, Animation anim) {
        arg0.locationRotateAnim = anim;
        return anim;
    }

    @Override
    public void setCurrentOrder(boolean isUpdateOrder) {
        // Routes to the page for the current order. An order counts as active when its state is
        // non-empty or bookingFormStatus is not -1. Source "3" opens the order URL, source "6"
        // takes the daily-rent branch, and source "4" with a booking status uses the booking
        // pages; other orders go by state or booking status. A booking means status 1, 2, 3 or 5.
        OrderStateRespBean currentOrder = mapState.getOrderState();
        if (currentOrder == null) {
            return;
        }
        if (!TextUtils.isEmpty(currentOrder.getState()) || currentOrder.getBookingFormStatus() != -1) {//有订单
            if (TextUtils.equals("3", currentOrder.getOrderSource())) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", currentOrder.getOrderUrl());
                startActivityIntent(intent);
            } else {
                boolean isDailyRentSource = TextUtils.equals("6", currentOrder.getOrderSource());
                boolean isBooking = currentOrder.getBookingFormStatus() == 1 || currentOrder.getBookingFormStatus() == 2
                        || currentOrder.getBookingFormStatus() == 3 || currentOrder.getBookingFormStatus() == 5;
                if (isDailyRentSource) {
                    Intent intent = new Intent();
                    if (isBooking) {
                        // Statuses 1 to 3 open DailyRentDeliveryActivity with the appointment id
                        // and return.
                        if (TextUtils.equals("" + currentOrder.getBookingFormStatus(), "1")
                                || TextUtils.equals("" + currentOrder.getBookingFormStatus(), "2")
                                || TextUtils.equals("" + currentOrder.getBookingFormStatus(), "3")) {
                            intent.setClass(getContext(), DailyRentDeliveryActivity.class);
                            intent.putExtra("appointmentId", currentOrder.getAppointmentId());
                            startActivityIntent(intent);
                            return;
                        }
                        if (TextUtils.equals("" + currentOrder.getBookingFormStatus(), "5")) {
                            // Status 5 switches on the order state. "" + state turns a null state
                            // into "null", which matches no case instead of throwing in the
                            // switch. For 02 and 05: door state 0 opens LanlaViaActivity; a
                            // rerentState other than "01" or "03" opens UsingCarActivityNew;
                            // otherwise DailyRentPreBillActivity opens with type 0 for "01" and 1
                            // for "03". States 70, 71 and 72 open DailyEndRentBillActivity with no
                            // type, type 1 and type 2.
                            switch ("" + currentOrder.getState()) {
                                case "02":
                                case "05":
                                    if (currentOrder.getDoorState() == 0) {
                                        intent.setClass(getContext(), LanlaViaActivity.class);
                                    } else if (!TextUtils.equals(currentOrder.rerentState, "01")
                                            && !TextUtils.equals(currentOrder.rerentState, "03")) {
                                        intent.setClass(getContext(), UsingCarActivityNew.class);
                                        intent.putExtra("order_type", 1);
                                    } else {
                                        intent = new Intent(getContext(), DailyRentPreBillActivity.class);
                                        intent.putExtra("type", TextUtils.equals(currentOrder.rerentState, "01") ? 0 : 1);
                                        intent.putExtra(Constants.IS_CONTINUE_DAILY_RENT, true);
                                    }
                                    intent.putExtra("order_type", 1);
                                    intent.putExtra("orderid", currentOrder.getOrderId());
                                    intent.putExtra("is_daily_rent", true);
                                    startActivityIntent(intent);
                                    break;
                                case "70":
                                    intent.setClass(getContext(), DailyEndRentBillActivity.class);
                                    intent.putExtra("orderid", currentOrder.getOrderId());
                                    intent.putExtra("daily_rent_return_car", true);
                                    startActivityIntent(intent);
                                    break;
                                case "71":
                                    intent.setClass(getContext(), DailyEndRentBillActivity.class);
                                    intent.putExtra("orderid", currentOrder.getOrderId());
                                    intent.putExtra("type", 1);
                                    intent.putExtra("daily_rent_return_car", true);
                                    startActivityIntent(intent);
                                    break;
                                case "72":
                                    intent.setClass(getContext(), DailyEndRentBillActivity.class);
                                    intent.putExtra("orderid", currentOrder.getOrderId());
                                    intent.putExtra("type", 2);
                                    intent.putExtra("daily_rent_return_car", true);
                                    startActivityIntent(intent);
                                    break;
                                default:
                                    break;
                            }
                            return;
                        }
                    }
                    // Daily rent without a booking status goes by state. 01 opens the pre-bill. 02
                    // goes by door and rerent state: a non-zero rerentUseCar opens
                    // UsingCarActivityNew, otherwise the presenter routes. 03 opens the pre-bill
                    // with type 1, 05 opens LanlaViaActivity or UsingCarActivityNew by door state,
                    // and 70 to 72 open the end bills. This branch returns before
                    // setCipherTextControl.
                    switch ("" + currentOrder.getState()) {
                        case "01":
                            intent.setClass(getContext(), DailyRentPreBillActivity.class);
                            intent.putExtra("orderid", currentOrder.getOrderId());
                            startActivityIntent(intent);
                            break;
                        case "02":
                            if (currentOrder.getDoorState() == 0) {//开门状态 00=未开门 01=开门
                                intent.setClass(getContext(), LanlaViaActivity.class);
                                intent.putExtra("order_type", 1);
                                intent.putExtra("orderid", currentOrder.getOrderId());
                                startActivityIntent(intent);
                                break;
                            }
                            if (!TextUtils.equals(currentOrder.rerentState, "01")
                                    && !TextUtils.equals(currentOrder.rerentState, "03")) {
                                if (currentOrder.getRerentUseCar() != 0) {
                                    intent.setClass(getContext(), UsingCarActivityNew.class);
                                    intent.putExtra("order_type", 1);
                                    intent.putExtra("order_type", 1);
                                    intent.putExtra("orderid", currentOrder.getOrderId());
                                    startActivityIntent(intent);
                                    break;
                                }
                                presenter.routeByOrderState(isUpdateOrder);
                                break;
                            }
                            Intent preBillIntent = new Intent(getContext(), DailyRentPreBillActivity.class);
                            preBillIntent.putExtra("type", TextUtils.equals(currentOrder.rerentState, "01") ? 0 : 1);
                            preBillIntent.putExtra(Constants.IS_CONTINUE_DAILY_RENT, true);
                            preBillIntent.putExtra("order_type", 1);
                            preBillIntent.putExtra("orderid", currentOrder.getOrderId());
                            startActivityIntent(preBillIntent);
                            break;
                        case "03":
                            intent.setClass(getContext(), DailyRentPreBillActivity.class);
                            intent.putExtra("orderid", currentOrder.getOrderId());
                            intent.putExtra("type", 1);
                            startActivityIntent(intent);
                            break;
                        case "05":
                            if (currentOrder.getDoorState() == 0) {//开门状态 00=未开门 01=开门
                                intent.setClass(getContext(), LanlaViaActivity.class);
                            } else {
                                intent.setClass(getContext(), UsingCarActivityNew.class);
                            }
                            intent.putExtra("order_type", 1);
                            intent.putExtra("orderid", currentOrder.getOrderId());
                            startActivityIntent(intent);
                            break;
                        case "70":
                            intent.setClass(getContext(), DailyEndRentBillActivity.class);
                            intent.putExtra("orderid", currentOrder.getOrderId());
                            intent.putExtra("daily_rent_return_car", true);
                            startActivityIntent(intent);
                            break;
                        case "71":
                            intent.setClass(getContext(), DailyEndRentBillActivity.class);
                            intent.putExtra("orderid", currentOrder.getOrderId());
                            intent.putExtra("type", 1);
                            intent.putExtra("daily_rent_return_car", true);
                            startActivityIntent(intent);
                            break;
                        case "72":
                            intent.setClass(getContext(), DailyEndRentBillActivity.class);
                            intent.putExtra("orderid", currentOrder.getOrderId());
                            intent.putExtra("type", 2);
                            intent.putExtra("daily_rent_return_car", true);
                            startActivityIntent(intent);
                            break;
                        default:
                            break;
                    }
                    return;
                }
                // Booking orders from source "4" open DailyRentDeliveryActivity for statuses 1 to
                // 3, and LanlaViaActivity marked as daily rent for status 5.
                if (isBooking && TextUtils.equals("4", currentOrder.getOrderSource())) {
                    Intent intent = new Intent();
                    switch ("" + currentOrder.getBookingFormStatus()) {
                        case "1":
                        case "2":
                        case "3":
                            intent.setClass(getContext(), DailyRentDeliveryActivity.class);
                            intent.putExtra("appointmentId", currentOrder.getAppointmentId());
                            startActivityIntent(intent);
                            break;
                        case "5":
                            intent.setClass(getContext(), LanlaViaActivity.class);
                            intent.putExtra("orderid", currentOrder.getOrderId());
                            intent.putExtra("is_daily_rent", true);
                            startActivityIntent(intent);
                            break;
                        default:
                            break;
                    }
                } else if (!isBooking) {
                    // Non-booking orders: 01 opens LanlaViaActivity; 02 opens it only with door
                    // state 0 and otherwise leaves routing to the presenter; 10 does nothing; 12
                    // opens the bill; 13 and 14 open TimeAdvanceActivity; any other state asks the
                    // presenter to refresh the order status.
                    switch ("" + currentOrder.getState()) {
                        case "01": { //付款未取车
                            Intent intent = new Intent(getContext(), LanlaViaActivity.class);
                            intent.putExtra("fromPagerId", "001");
                            intent.putExtra("orderid", currentOrder.getOrderId());
                            startActivityIntent(intent);
                            break;
                        }
                        case "02":
                            if (currentOrder.getDoorState() == 0) {//开门状态 00=未开门 01=开门
                                Intent intent2 = new Intent(getContext(), LanlaViaActivity.class);
                                intent2.putExtra("orderid", currentOrder.getOrderId());
                                intent2.putExtra("fromPagerId", "001");
                                startActivityIntent(intent2);
                                break;
                            }
                            presenter.routeByOrderState(isUpdateOrder);
                            break;
                        case "10":
                            break;
                        case "12": {
                            Intent intent2 = new Intent(getContext(), BillActivity.class);
                            intent2.putExtra("orderid", currentOrder.getOrderId());
                            intent2.putExtra("type", 0);
                            intent2.putExtra("fromPagerId", "001");
                            intent2.putExtra("change_car", false);
                            startActivityIntent(intent2);
                            break;
                        }
                        case "13":
                        case "14":
                            TimeAdvanceActivity.instance(homeFragment.getActivity(), currentOrder.getOrderId(), -1, -1, -1, -1, 0);
                            break;
                        default:
                            presenter.refreshOrderStatus();
                            break;
                    }
                } else {
                    // Booking orders from other sources: statuses 1 to 3 target
                    // DailyRentDeliveryActivity and 5 targets LanlaViaActivity, then the intent
                    // starts.
                    Intent intent = new Intent();
                    switch ("" + currentOrder.getBookingFormStatus()) {
                        case "1":
                        case "2":
                        case "3":
                            intent.setClass(getContext(), DailyRentDeliveryActivity.class);
                            intent.putExtra("appointmentId", currentOrder.getAppointmentId());
                            break;
                        case "5":
                            intent.setClass(getContext(), LanlaViaActivity.class);
                            intent.putExtra("orderid", currentOrder.getOrderId());
                            break;
                        default:
                            break;
                    }
                    startActivityIntent(intent);
                }
            }
        }

        // Reached for orders outside the daily-rent branch, including when no order is active.
        homeFragment.setCipherTextControl();


    }

    @Override
    public void showBanner() {
        // While a search POI is selected, the banner stays suppressed. Otherwise the manager is
        // created or updated, the banner is shown, and the banner is reported.
        if (suppressBanner) {
            return;
        }
        if (bannerManager == null) {
            bannerManager = new BannerManger(mapState.getBannerBean(), banner, getContext());
        } else {
            bannerManager.setBannerBean(mapState.getBannerBean());
        }
        bannerManager.show();
        RentalEventReporter.getInstance().reportBannerShow(mapState.getBannerBean());
    }

    /**
     * 切换筛选按钮的选中状态
     */
    @Override
    public void showFilterViewEd(boolean status) {
        // false restores the plain filter icon, collapses the no-car strip, clears filterActive
        // and hides the badge. true shows the active icon and sets filterActive without touching
        // the badge.
        if (!status) {
            mFilterIv.setImageResource(R.drawable.icon_screen_homepage);
            hideNoCarLayout();
            mapState.setFilterActive(false);
            mTvFilterAdd.setVisibility(View.GONE);
            mTvFilterNum.setVisibility(View.GONE);
        } else {
            mFilterIv.setImageResource(R.drawable.icon_screen_homepage2);
            mapState.setFilterActive(true);
        }
    }

    /**
     * 展示获取勋章弹窗
     */
    @Override
    public void showMedalDialog(List<MedalBean> list) {
        // Shows the medal dialog over the shared layer and passes wxApi to it. When the dialog
        // closes, the presenter is asked to load the medal dialog again.
        new MedalDialog.Builder(getContext())
                .setMedals(list)
                .setHeaderView(mDialogLayer)
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        presenter.loadMedalDialog();
                    }
                }).setWxApi(wxApi).build().show();
    }

    public void onNewIntent(Intent intent) {
        // reqOrder is cleared before the new intent is handled, so only a new "REQ_ORDER" sets it
        // again.
        homeFragment.reqOrder = false;
        handleOrderBroadcast(intent);
        checkParkingPush(intent);//解析推送的点进来
    }

    public void onResume() {
        // Every resume restarts the rotation and rechecks the message dot. Resumes after the first
        // also schedule presenterRefreshTask to run 1.5 s later.
        xdViewHelper.startRotation();//小Q旋转
        if (!firstResume) {
            AsyncTaskUtils.delayedRunOnMainThread(presenterRefreshTask, 1500L);
        }
        firstResume = false;
        updateMenuMsgVisibility();//更新消息标记
    }


    public void onPause() {
        // Stops the rotation started in onResume.
        xdViewHelper.dispose();
    }


    public final void loadCarTypeLabelsAt(double lon, double lat) {
        // Loads car type labels for the stored selected city at the given point (longitude first),
        // then the bottom advert.
        homeFragment.getPresenter().loadCarTypeLabels(AppPrefs.getCityCodeSelect(), lon, lat);
        homeFragment.getPresenter().loadBottomAdvert();
    }

    /**
     * 刷新标签列表
     */
    public void refreshLabelList() {
        // Hides the list when the label list is empty and replaces the adapter's items with
        // mapState's current list.
        if (labelAdapter != null) {
            List<LabelBean> list = mapState.getLabels();
            boolean hasLabels = !StringUtils.isEmptyList(list);
            ViewUtil.setVisibility(labelRecycleView, hasLabels);
            labelAdapter.replaceAll(list);
        }
    }

    /**
     * 移动到当前定位并加载停车场数据
     *
     * @param isLoadLabels
     * @param isLoadParking
     */
    public void loadDataForCity(boolean isLoadLabels, boolean isLoadParking) {
        // Needs a valid location. The zoom stays as it is when targetMode is 2 and is the highest
        // level otherwise. The city label shows the selected city, or the location's city when
        // none is selected. After the map reaches the position, parking data load with the two
        // flags.
        if (LocationManager.getInstance().isLocationValid()) {
            homeFragment.getCurZoom();
            float centerZoom;
            if (MapMarkerManager.targetMode == 2) {
                centerZoom = homeFragment.getCurZoom();
            } else {
                centerZoom = MapMarkerManager.zoomLevelMax;
            }
            CityEntity cityEntity = mapState.getCityEntity();
            if (cityEntity != null) {
                setCityText(cityEntity.cityName);
            } else {
                setCityText(LocationManager.getInstance().getCity());
            }
            homeFragment.changePositionAndZoom(LocationManager.getInstance().getCurLatLng(), centerZoom
                    , new MapFinishListener() {
                        @Override
                        public void onFinish() {
                            homeFragmentOf(HomeUiHelper.this).getPresenter().loadParkingData(isLoadLabels, isLoadParking);
                        }
                    }
            );
        }
    }

    public final void registerWxApi() {
        // Creates the API with createWXAPI and checkSignature true, then calls registerApp with
        // the same app id; releaseWxApi undoes both.
        wxApi = WXAPIFactory.createWXAPI(DalviVoApp.getMyApplication(), WeChatConfig.getAppId(getContext()), true);
        wxApi.registerApp(WeChatConfig.getAppId(getContext()));
    }

    /**
     * 停止动画并移除待执行任务
     */
    public final void releaseAnimators() {
        // Cancels and drops the shake and rotate animations, and removes pendingTask from the main
        // queue when it is set.
        if (shakeAnimation != null) {
            shakeAnimation.cancel();
            shakeAnimation = null;
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        if (pendingTask != null) {
            AsyncTaskUtils.removeMainThreadTask(pendingTask);
        }
    }

    /**
     * 释放wxApi的资源
     */
    public final void releaseWxApi() {
        // Unregisters and detaches the API, then drops the reference so a second call does
        // nothing.
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
            wxApi = null;
        }
    }

    /**
     * arg1 is the longitude and arg2 the latitude, the order loadCarTypeLabelsAt expects.
     */
    public static void loadLocationDataOf(HomeUiHelper self, double arg1, double arg2) {
        self.loadCarTypeLabelsAt(arg1, arg2);
    }

    @Override
    public void setRefreshEventData(ActivitListBean bean) {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        View infoContent = LayoutInflater.from(DalviVoApp.getMyApplication())
                .inflate(R.layout.home_guide_infowindow, null);
        infoContent.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return infoContent;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow here never returns null, so AMap uses its view and this method's null
        // return does not come into play.
        return null;
    }
}
