/*
 * Drives the home map screen: it hosts an AMap map, forwards presenter callbacks from
 * HomeContract.HomeView to a lazily built HomeUiHelper, and turns map, marker and broadcast events
 * into selection, filtering and refresh calls. All screen state lives in the static HomeMapState
 * homeData, which the presenter, the helper and the walk route planner share, so it outlives any
 * single fragment instance. Setup runs in a fixed order: onCreate takes the launch Intent,
 * onCreateImpl creates the presenter before the helper that receives it, and initPresenter
 * registers the local broadcast receiver that onDestroy unregisters. Parking selection flows from
 * a marker click or a data result through selectMarker, which closes the filter dialog and then
 * calls setSelectedMarker. onResume starts a one-minute reminder poll that onStop removes.
 */
package com.jaldelin.dalvivo.module.hometab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.MapResumeListener;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.entity.MedalBean;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.module.base.fragment.MapFragment;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.helper.HomeUiHelper;
import com.jaldelin.dalvivo.module.home.model.BusinessGroupListBean;
import com.jaldelin.dalvivo.module.home.model.BusinessListBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.home.model.EvaluationListBean;
import com.jaldelin.dalvivo.module.home.model.LabelBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.HomeMapState;
import com.jaldelin.dalvivo.module.home.view.ParkingEvaluationDialog;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.message.model.ActivitListBean;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.guide.core.GuideView;
import com.igexin.sdk.PushManager;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.map.listener.CameraChangeListener;
import app.map.listener.MapFinishListener;
import app.map.route.CompleteObserver;
import app.map.route.MapMarkerManager;

import app.home.presenter.HomePresenter;

import app.route.WalkRoutePlanner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.certification2.ReportEvents;

import org.greenrobot.greendao.AbstractDao;

import guidelistener.GuideListener;

import of.GuideManager;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.CommonParams;
import app.common.ImageUploader;
import app.common.CityLocationSaver;
import app.common.CustomerServiceHelper;
import app.common.AppPrefs;
import app.common.RentalEventReporter;

import app.common2.StringUtil;

import com.alibaba.fastjson.JSON;

import home.HomeContract;

public class HomeLiJiFragment extends MapFragment<HomePresenter> implements HomeContract.HomeView, MapResumeListener, CameraChangeListener, AMap.OnMarkerClickListener, AMap.OnMapClickListener, AMap.InfoWindowAdapter, ScreenAutoTracker {
  float distance;
  /**
   * Static, so every instance of this fragment, including a re-created one, sees the same map
   * state. The presenter, the UI helper and the route planner are all handed this one object.
   */
  public static HomeMapState homeData = new HomeMapState();
  public Circle centerCircle;
  public Marker centerMarker;
  public boolean isPushIn;
  private HomeUiHelper homeUiHelper;
  private Intent intent = new Intent();
  private UpdateUIBroadcastReceiver localBroadcast;
  public int urlCount;
  /**
   * Set by changeCity so that the next showAdDialog asks the helper to reshow ads; showAdDialog
   * clears it after that single use.
   */
  public boolean needReshowAd = false;
  public boolean reqOrder = false;
  /**
   * parkingId and the two coordinates are read from onNewIntent extras; the coordinates are where
   * setRecommendPointSelected moves the camera.
   */
  private String parkingId = "";
  private double currentParkingLat, currentParkingLon;
  /**
   * Row loaded from the local parking table by setRecommendPointSelected; when it is set,
   * onDataResult selects it after the markers refresh.
   */
  private ParkingListBean recommendParkingListBean;
  public boolean isSign = false;
  /**
   * Gates the car reminder hint in onDataResult. It is cleared when the hint shows or when a user
   * drag updates the search info. showPoi re-arms it, and so does returning to the current
   * location through the 3017 result.
   */
  public boolean isTrigger = true;
  private boolean lowUser = false;
  /**
   * True from onTouchMap until onStatusChangeFinish. While it is set, onCameraChange dims the map
   * to 0.2 alpha, so only finger-driven moves fade the map.
   */
  public boolean canAlpha = false;
  
  /**
   * Stores the launch Intent as the "intent" argument so it survives fragment re-creation;
   * onCreate reads it back.
   */
  public static HomeLiJiFragment newInstance(Intent intent) {
    HomeLiJiFragment dashboardFragment = new HomeLiJiFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("intent", intent);
    dashboardFragment.setArguments(bundle);
    return dashboardFragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the argument is not an Intent, the field keeps its default empty Intent, so later
    // getStringExtra calls still have an object to read.
    Parcelable data = this.getArguments().getParcelable("intent");
    if (data instanceof Intent) {
      intent = (Intent)data;
    }
  }


  @Override
  public int getLayoutId() {
    return R.layout.layout_home_container;
  }

  @Override
  public void onBindData() {
  }

  @Override
  public View getInfoContents(Marker marker) {
    return null;
  }

  @Override
  public View getInfoWindow(Marker marker) {
    return null;
  }

  @Override
  public void onCreateImpl(Bundle savedInstanceState) {
    super.onCreateImpl(savedInstanceState);
    LogUtil.e("==getui==" + PushManager.getInstance().getClientid(DalviVoApp.getMyApplication()));
    ViewUtil.setGray(viewHolder.getView(R.id.map_top), true);
    presenter = new HomePresenter(this, this, homeData);
    presenter.loadUserFlags();
    initUIHelper();
    // Registers for the application-level map callback, which arrives here as mapOnResume and
    // resumes the map view.
    DalviVoApp.addMapListener(this);
    initListener();
    String userId = AppPrefs.getUserId();
    // The rental event is reported only when a user id is stored.
    if (!TextUtils.isEmpty(userId)) {
      RentalEventReporter.getInstance().reportSimpleEvent(userId);
    }
  }

  @Override
  public void initPresenter() {
    initBroadcast();
    getHomeUiHelper().resetPresenterFlags();
    getHomeUiHelper().onNewIntent(intent);
  }


  private void initListener() {
    setOnMapStatusChangeListener(this);
    getMap().setOnMarkerClickListener(this::onMarkerClick);
    getMap().setOnMapClickListener(this::onMapClick);
  }

  /**
   * 初始化广播接收器
   */
  private void initBroadcast() {
    IntentFilter filter = new IntentFilter();
    filter.addAction("action.logout");
    filter.addAction("action.login");
    filter.addAction("action.refresh.info");
    filter.addAction("action.refresh.userinfo");
    filter.addAction("action.clear.info");
    filter.addAction("action.qkl.coupon.shop");
    filter.addAction("com.jaldelin.dalvivo.module.home.activity.PlaceOrderActivity");
    filter.addAction("action.start.cut.one.knife");
    filter.addAction("action.start.startup");
    localBroadcast = new UpdateUIBroadcastReceiver();
    // The receiver is registered on the application's LocalBroadcastManager, so only broadcasts
    // sent in-process through that manager reach it.
    LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(localBroadcast, filter);
  }

  private void initUIHelper() {
    // fromPagerId from the launch Intent becomes the filter code in shared state before the helper
    // and the route planner are built around that state.
    String data = intent.getStringExtra("fromPagerId");
    homeData.setFilterCode(data);
    getHomeUiHelper();
    // The walk route planner draws on the same map and state; clearRoutePlan removes its overlays
    // when a selection is cancelled.
    routePlan = new WalkRoutePlanner(getActivity(), mMap, 1, homeData);
  }

  @Override
  public String getCityCode() {
    LocationManager locationManager = LocationManager.getInstance();
    if (locationManager.isLocationValid()) {
      AppPrefs.saveParkingListQuery(locationManager.getCityCode(), locationManager.getCurLatLng(), locationManager.getCity());
    }
    CityEntity cityEntity = homeData.getCityEntity();
    if (cityEntity != null && !TextUtils.isEmpty(cityEntity.cityCode))
      return cityEntity.cityCode;
    if (locationManager.isLocationValid())
      return locationManager.getCityCode();
    String versionInfo = AppPrefs.getShowParkingListVersion();
    if (!TextUtils.isEmpty(versionInfo)) {
      com.alibaba.fastjson.JSONObject json = JSON.parseObject(versionInfo);
      // A cached value without a cityCode key falls back to the same default as having no cache at
      // all.
      if (json == null || !json.containsKey("cityCode"))
        return "010";
      return json.getString("cityCode");
    }
    return "010";
  }

  @Override
  public void onFirstLocationSuccess() {
    // Uses the base fragment's default zoom for the first location fix.
    locationSuccess(super.getDefaultZoom());
  }

  public void locationSuccess(float zoom) {
    LogUtil.e("-------update locationSuccess=====>>>>> ");
    getHomeUiHelper().setCityText(LocationManager.getInstance().getCity());
    AppPrefs.setCityCodeSelect(LocationManager.getInstance().getCityCode());
    // On the first visit the home guide is shown first and initStart waits for it to be dismissed,
    // so the locate-and-update step does not run underneath the guide.
    if (GuideManager.getInstance().isFirstTime("guideTypeHomeTotal")) {
      GuideManager.getInstance().showHomeTotalGuide(this.getActivity(), new GuideListener() {
        @Override
        public void onGuideDismiss(GuideView guide) {
          initStart(zoom);
        }

        @Override
        public void onGuideShow(GuideView guideView) {
        }
      });
    } else {
      initStart(zoom);
    }
  }

  private void initStart(float zoom) {
    getHomeUiHelper().locateAndCheckUpdate(zoom);
  }

  @Override
  public void getBottomAdvertDataSuccess(int model, boolean isNewUser) {
    getHomeUiHelper().getBottomHelper().showBottomView();
    getHomeUiHelper().getBottomHelper().getAdvertHelper().refreshAds();
  }

  @Override
  public void showBanner() {
    getHomeUiHelper().showBanner();
  }

  @Override
  public void hideBanner() {
    getHomeUiHelper().showBannerManager();
  }

  @Override
  public void showAdDialog() {
    // needReshowAd is consumed here: it is passed once and then reset, so only the first ad dialog
    // after a city change reshows.
    getHomeUiHelper().showAdDialog(needReshowAd);
    needReshowAd = false;
  }

  public void hideAdDialog() {
    getHomeUiHelper().dismissBanner();
  }

  @Override
  public void showFilteredView(boolean isRefresh) {
    getHomeUiHelper().showFilterViewEd(isRefresh);
  }

  @Override
  public void showFilterViewRefresh() {
    getHomeUiHelper().showFilterDialog(true ,null);
  }

  @Override
  public void hideFilterLayout() {
    getHomeUiHelper().showFilterDialog(false, null);
  }

  @Override
  public void showFilterView() {
    // The filter layout is always shown first. It is then refreshed while shared state reports
    // loading, or hidden again otherwise.
    getHomeUiHelper().showFilterLayout();
    if (homeData != null && homeData.isLoading())
      getHomeUiHelper().refreshFilterDialog();
    else
      getHomeUiHelper().hideFilterLayout();
  }
  
  @Override
  public void hideFilterView() {
    getHomeUiHelper().hideFilterLayout();
  }
  
  @Override
  public void mapOnResume() {
    getMapView().onResume();
  }

  @Override
  public void onMapClick(LatLng latLng) {
    presenter.disposeSafely(presenter.getFilterDisposable());
    hideProgressDialog();
    cancelSelectMarker();
    getHomeUiHelper().hideLocationTips();
    getHomeUiHelper().showFilterDialog(false, null);
  }
  
  @Override
  public boolean onMarkerClick(Marker marker) {
    if (marker.getObject() == null)
      return true;
    Bundle bundle = (Bundle) marker.getObject();
    if (!bundle.containsKey(Constants.BUNDLE_PARKINGENTITY))
      return true;
    Parcelable parcelable = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
    if (parcelable == null) {
      return true;
    }
    switch (MapMarkerManager.targetMode) {
      case 2:
        if (parcelable instanceof ParkingListBean) {
          ParkingListBean parkingEntity = (ParkingListBean)parcelable;
          RentalEventReporter.getInstance().trackHomeParkingClick(parkingEntity.getParkingId());
          ParkingListBean currentParking = homeData.getCenterParking();
          // A tap on the parking that is already centered does not select it again. If it is
          // marked selected and isJH is false, the parking detail web page opens; in every case
          // the click ends here.
          if (currentParking != null && TextUtils.equals(currentParking.getParkingId(), parkingEntity.getParkingId())) {
            if (parkingEntity.getIsSelect()) {
              if (parkingEntity.isJH()){
                return true;
              }
              Intent intent = new Intent(getContext(), WebActivity.class);
              // The detail page URL is the H5 base with the parking id appended directly.
              intent.putExtra("url", Constants.H5.PARKING_DETAIL + parkingEntity.getParkingId());
              startActivity(intent);
              try {
                // Tags the map view for analytics with an element content value; a JSON error is
                // only printed.
                SensorsDataAPI.sharedInstance().setViewProperties(mMapView, new JSONObject().put("elementContent", "bt_dtwdxq"));
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
            return true;
          }
          try {
            SensorsDataAPI.sharedInstance().setViewProperties(mMapView, new JSONObject().put("elementContent", "bt_dtwddj"));
          } catch (Exception e) {
            e.printStackTrace();
          }
          // A different parking goes through selectMarker, which closes the filter dialog before
          // the selection is applied.
          selectMarker(marker, parkingEntity);
        } else if (parcelable instanceof ReserveCarListEntity) {
          try {
            // A car marker hands its car to the bottom car list helper with index 0. Any exception
            // is printed rather than thrown, so the click still returns true.
            getHomeUiHelper().getBottomHelper().getCarListHelper().onCarItemSelected((ReserveCarListEntity) parcelable, 0, true);
          } catch (Exception e){
            e.printStackTrace();
          }
        }
        break;
      case 0:
        if (parcelable instanceof BusinessGroupListBean) {
          BusinessGroupListBean businessBean = (BusinessGroupListBean) parcelable;
          getHomeUiHelper().onBusinessGroupMarkerClick(marker, businessBean);
        }
        break;
      case 1:
        if (parcelable instanceof BusinessListBean) {
          BusinessListBean businessBean = (BusinessListBean) parcelable;
          getHomeUiHelper().onBusinessMarkerClick(marker, businessBean);
        }
        break;
      default:
        if (parcelable instanceof CityEntity) {
          CityEntity cityEntity = (CityEntity)parcelable;
          getHomeUiHelper().onCityMarkerClick(marker, cityEntity);
        }
        break;
    }
    return true;
  }

  final void clearRoutePlan() {
    // routePlan stays null until initUIHelper has run.
    if (routePlan != null) {
      routePlan.clearOverlays();
    }
  }

  public void changeStatus() {
    if (null != getHomeUiHelper()) {
      getHomeUiHelper().resetBottomLayout();
    }
    cancelSelectMarker();
  }

  @Override
  public void cancelSelectMarker() {
    if (homeData.isShowingNearby()) {
      getHomeUiHelper().resetLabelState(homeData.isEnabled());
    }
    if (null != getHomeUiHelper()) {
      getHomeUiHelper().resetBottomLayout();
      getHomeUiHelper().getMarkerHelper().hideSelectedMarker();
      getHomeUiHelper().getMarkerHelper().clearReserveCarMarkers();
      getHomeUiHelper().getMarkerHelper().resetMapDrawing();
    }
    clearRoutePlan();
    homeData.setFocusedParking(null);
    homeData.setReserveCarResp(null);

  }

  @Override
  public void setFence() {
    // Draws the electric fence held in shared state; selectMarker calls this after the filter
    // dialog closes when the fence is confirmed.
    EleFenceBean eleFenceBean = homeData.getEleFence();
    getHomeUiHelper().getMarkerHelper().drawEleFence(eleFenceBean);
  }

  @Override
  public void setCipherTextControl() {
  }

  @Override
  public void setCipherTextStep(String firstPrice, String secondeRestPrice) {
  }

  @Override
  public void onDestroy() {
    CustomerServiceHelper.disposeAll();
    cancelSelectMarker();
    if (mMap != null) {
      mMap.clear();
      mMap.removecache();
    }
    if (localBroadcast != null) {
      LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(localBroadcast);
    }
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public String getCityName() {
    CityEntity cityEntity = homeData.getCityEntity();
    if (cityEntity != null && !TextUtils.isEmpty(cityEntity.cityCode))
      return cityEntity.cityName;
    LocationManager locationManager = LocationManager.getInstance();
    if (locationManager.isLocationValid())
      return locationManager.getCity();
    String versionInfo = AppPrefs.getShowParkingListVersion();
    if (!TextUtils.isEmpty(versionInfo)) {
      com.alibaba.fastjson.JSONObject json = JSON.parseObject(versionInfo);
      if (json == null || !json.containsKey("cityName"))
        return "北京";
      return json.getString("cityName");
    }
    return "北京";
  }

  @Override
  public void cityChanged(String cityCode) {
    super.cityChanged(cityCode);
    // After the base class has handled the change, the start configuration is requested again.
    Constants.getStartConfig();
  }
  
  public void clearMapMarker() {
    // Passing true to AMap's clear keeps the my-location layer and removes the other overlays.
    mMap.clear(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (homeData.isLoadedOnce())
      presenter.refreshOrderStatus();
    if (getHomeUiHelper() != null)
      getHomeUiHelper().onResume();
    if (!TextUtils.isEmpty(AppPrefs.getUserToken()))
      AsyncTaskUtils.runOnUiThread(queryRemindRunnable);
    ImageUploader.uploadCachedFiles("");
  }

  public HomeMapState getHomeData() {
    return homeData;
  }

  /**
   * Builds the helper lazily on the first call, using the root view, map, shared state and
   * presenter present at that moment. Later calls return the same instance, so those references
   * stay fixed from then on.
   */
  public HomeUiHelper getHomeUiHelper() {
    if (null == homeUiHelper) {
      homeUiHelper = new HomeUiHelper(this, rootView,  mMap, homeData, presenter);
    }
    return homeUiHelper;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (-1 != resultCode) {
      return;
    }
    if (3032 == requestCode) {
      CityEntity cityEntity = (CityEntity) data.getParcelableExtra("cityEntity");
      changeCity(cityEntity, false);
    } else if (3034 == requestCode) {
      ParkingDetailsInfoEntity entity = data.getParcelableExtra(Constants.BUNDLE_PARKINGENTITY);
      if (entity == null)
        return;
      // Request 3034 turns the detail entity into a lightweight ParkingListBean and makes it the
      // focused parking; missing center coordinates become 0 for both latitude and longitude.
      ParkingListBean parkingEntity = new ParkingListBean();
      parkingEntity.setParkingId(entity.parkingId);
      parkingEntity.setParkingName(entity.parkingName);
      parkingEntity.setParkingAddress(entity.parkingAddress);
      parkingEntity.setLon(entity.getCenterPosition() != null ? entity.getCenterPosition().getLngGCJ02() : 0);
      parkingEntity.setLat(entity.getCenterPosition() != null ? entity.getCenterPosition().getLatGCJ02() : 0);
      homeData.setFocusedParking(parkingEntity);
      // Unlike the 3035 branch, this one also replaces the focused parking before the return
      // parking is set.
      getHomeUiHelper().getBottomHelper().getCarListHelper().setReturnParking(1, entity.getParkingId(), entity.getParkingName(), entity.getCenterPosition() != null ? entity.getCenterPosition().getLatGCJ02() : 0, entity.getCenterPosition() != null ? entity.getCenterPosition().getLngGCJ02() : 0);
    } else if (3035 == requestCode) {
      ParkingDetailsInfoEntity entity = data.getParcelableExtra(Constants.BUNDLE_PARKINGENTITY);
      if (entity == null)
        return;
      getHomeUiHelper().getBottomHelper().getCarListHelper().setReturnParking(2, entity.getParkingId(), entity.getParkingName(), entity.getCenterPosition() != null ? entity.getCenterPosition().getLatGCJ02() : 0, entity.getCenterPosition() != null ? entity.getCenterPosition().getLngGCJ02() : 0);
    } else if (3017 == requestCode) {
      if (data == null) {
        return;
      }
      Bundle bundle = data.getExtras();
      if (bundle == null) {
        return;
      }
      // Keys are checked in the order returnCurrentLocation, labelBean, address, so a bundle with
      // several keys is handled only by the first one found. A returnCurrentLocation value of
      // false does nothing.
      if (bundle.containsKey("returnCurrentLocation")) {
        if (bundle.getBoolean("returnCurrentLocation", false)) {
          getHomeUiHelper().hideLocationTips();
          getHomeUiHelper().moveToCurrentLocation();
          // Re-arms the car reminder hint after jumping back to the user's location.
          isTrigger = true;
        }
      } else if (bundle.containsKey("labelBean")) {
        Parcelable parcelable = bundle.getParcelable("labelBean");
        if (parcelable != null) {
          homeUiHelper.onLabelSelected((LabelBean) parcelable);
        }
      } else if (bundle.containsKey("address")) {
        Parcelable parcelable = bundle.getParcelable("address");
        chosePoiAddress((DalvivoPoiItem) parcelable);
      }
    } else if (3036 == requestCode) {
      if (data == null) {
        return;
      }
      Bundle bundle = data.getExtras();
      if (bundle == null) {
        return;
      }
      WayPoint way = bundle.getParcelable("bundle_data_ext");
      if (way != null) {
        getHomeUiHelper().getBottomHelper().getCarListHelper().setWayPoint(way);
      }
    }
  }

  /**
   * Applies a chosen place. If its city differs from the resolved one, the selection is saved and
   * a CityEntity is built from the item, so later getCityCode calls return the new code. The
   * nearby parking lookup collects each result and reports the search once, on completion; an
   * error ends the stream without a report. A null item instead clears banner suppression and
   * hides the banner.
   */
  private void chosePoiAddress(DalvivoPoiItem item) {
    if (item != null) {
      boolean needQueryParking = false;
      if (!TextUtils.equals(item.getCityCode(), getCityCode())) {
        AppPrefs.setCityCodeSelect(item.getCityCode());
        // Read before homeData receives the new CityEntity, so it still holds the previous city
        // code. needQueryParking then tells onPoiSelected whether parkings must be queried for the
        // new city.
        String lastCityCode = getCityCode();
        CityEntity cityEntity = new CityEntity();
        cityEntity.setCityCode(item.getCityCode());
        cityEntity.setCityName(item.getCityName());
        cityEntity.setLat(item.getLat());
        cityEntity.setLon(item.getLon());
        cityEntity.setSnippet(item.getSnippet());
        cityEntity.setTitle(item.getTitle());
        needQueryParking = !TextUtils.equals(lastCityCode, item.getCityCode());
        homeData.setCityEntity(cityEntity);
      }
      homeData.setPoiItem(item);
      getHomeUiHelper().updateTitleVisibility(true);
      getHomeUiHelper().resetLabelState(false);
      getHomeUiHelper().onPoiSelected(needQueryParking);
      List<ParkingListBean> parkings = new ArrayList<>();
      LatLng latLng = new LatLng(item.getLat(), item.getLon());
      homeData.findNearbyParkings(latLng, new Observer<ParkingListBean>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(ParkingListBean parkingListBean) {
          parkings.add(parkingListBean);
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
          ReportEvents.reportSearchAroundParking(item.getSnippet(), item.getLat(), item.getLon(), parkings, homeData.getTitle(), homeData.getAddressText(), homeData.getSearchText());
        }
      });
    } else {
      getHomeUiHelper().suppressBanner = false;
      getHomeUiHelper().setBannerVisible(false);
    }
  }

  /**
   * Switches the city in preferences and shared state, refreshes the banner and city UI, then
   * broadcasts SELECT_CITY_CODE_CHANGE with the new code to local listeners. Common params are
   * rebuilt and the city saved only when the device has a located city code and coordinates.
   * needReshowAd is set before the adverts reload, so the next showAdDialog reshows ads.
   */
  private void changeCity(CityEntity cityEntity, boolean fromRouter) {
    AppPrefs.setCityCodeSelect(cityEntity.getCityCode());
    homeData.setCityEntity(cityEntity);
    getHomeUiHelper().showBannerManager();
    getHomeUiHelper().onCityChanged(true);
    Intent intent = new Intent();
    intent.setAction("SELECT_CITY_CODE_CHANGE");
    intent.putExtra("cityCode", cityEntity.getCityCode());
    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    LocationManager locationManager = LocationManager.getInstance();
    if (!TextUtils.isEmpty(locationManager.getCityCode()) && locationManager.getCurLatLng() != null) {
      CommonParams.buildParams();
      CityLocationSaver.save(cityEntity.cityCode);
    }
    needReshowAd = true;
    presenter.loadAdvertisements();
  }

  /**
   * Reads an optional router city from the rCityCode, rLat, rLng and rCityName extras; nothing
   * happens without rCityCode. A missing or non-numeric rLat or rLng makes parseDouble throw,
   * which the catch only prints. In that case the city is not changed and the ad dialog is not
   * dismissed.
   */
  private void routerChangeCity(Intent intent) {
    try {
      String cityCode = intent.getStringExtra("rCityCode");
      String lat = intent.getStringExtra("rLat");
      String lng = intent.getStringExtra("rLng");
      String cityName = intent.getStringExtra("rCityName");
      if (!StringUtil.isEmpty(cityCode)) {
        CityEntity cityEntity = new CityEntity();
        cityEntity.setCityCode(cityCode);
        cityEntity.setLat(Double.parseDouble(lat));
        cityEntity.setLon(Double.parseDouble(lng) );
        cityEntity.setCityName(cityName);
        hideAdDialog();
        changeCity(cityEntity, true);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Ignored until the helper exists; before then the launch Intent is handled through
   * initPresenter. The recommended-parking coordinates default to 0 and are read before
   * setRecommendPointSelected, which moves the camera to them.
   */
  public void onNewIntent(Intent intent) {
    if (homeUiHelper == null)
      return;
    getHomeUiHelper().onNewIntent(intent);
    isSign = false;
    currentParkingLat = intent.getDoubleExtra("currentParkingLat", 0f);
    currentParkingLon = intent.getDoubleExtra("currentParkingLon", 0f);
    parkingId = intent.getStringExtra("RecommendParkingId");
    if (!TextUtils.isEmpty(parkingId)) {
      setRecommendPointSelected(parkingId);
    }
    routerChangeCity(intent);
    lowUser = intent.getBooleanExtra("lowUser", false);
    // lowUser is also kept in the field for the logout broadcast, which repeats this same refresh:
    // reload filters, update search info, rebuild params when the location is known, and reset the
    // bottom layout.
    if (lowUser) {
      presenter.loadFilterList(getCityCode(), false);
      getHomeUiHelper().updateSearchInfo(homeData.getSearchText(), homeData.getAddressText(), homeData.getTitle(), false, homeData.getCarTypeId());
      if (!TextUtils.isEmpty(LocationManager.getInstance().getCityCode()) && LocationManager.getInstance().getCurLatLng() != null) {
        CommonParams.buildParams();
        CityLocationSaver.save(getCityCode());
      }
      getHomeUiHelper().resetBottomLayout();
    }
  }

  @Override
  public void onLocationStart() {
    // Location start refreshes through the helper with true and completion with false; the
    // helper's refreshData names that flag isCached.
    getHomeUiHelper().refreshData(true);
  }

  @Override
  public void onLocationDone() {
    getHomeUiHelper().refreshData(false);
  }

  @Override
  public void onLocationFail() {
  }

  @Override
  public void showLocationFail() {
    homeUiHelper.showLocationTips();
  }

  @Override
  public void onDataResult(ParkingListBean parking, boolean isFirst, float zoom) {
    if (parking == null) {
      hideProgressDialog();
    }
    if (homeData.isMapMoved()) {
      if (isSelectRecommendMarker) {
        getHomeUiHelper().getMarkerHelper().refreshMarkersAtZoom(true, false, false, new CompleteObserver() {
          @Override
          public void onComplete() {
            if (recommendParkingListBean != null)
              selectMarker(null, recommendParkingListBean);

            showPoi();
          }
        });
        // Cleared right after the refresh is scheduled, so this result selects the recommended
        // parking only once.
        isSelectRecommendMarker = false;
      } else if (isFirst) {
        getHomeUiHelper().getMarkerHelper().refreshMarkersAtZoom(true, false, false, new CompleteObserver() {
          @Override
          public void onComplete() {
            if (parking != null)
              selectMarker(null, parking);
            showPoi();
          }
        });
      } else {
        CityEntity cityEntity = homeData.getCityEntity();
        // Without a chosen city nothing is refreshed, and this early return also skips the
        // reminder check at the end.
        if (cityEntity == null)
          return;
        changePositionAndZoom(cityEntity.lat, cityEntity.lon, zoom, new MapFinishListener() {
          @Override
          public void onFinish() {
            getHomeUiHelper().getMarkerHelper().refreshMarkersAtZoom(true, true, false, null);
          }
        });
      }
    } else {
      if (isSelectRecommendMarker) {
        getHomeUiHelper().getMarkerHelper().refreshMarkersAtZoomLevel(true, false, false, new CompleteObserver() {
          @Override
          public void onComplete() {
            if (recommendParkingListBean != null)
              selectMarker(null, recommendParkingListBean);

            showPoi();
          }
        });
        isSelectRecommendMarker = false;
      } else if (isFirst) {
        getHomeUiHelper().getMarkerHelper().refreshMarkersAtZoomLevel(true, false, false, new CompleteObserver() {
          @Override
          public void onComplete() {
            if (parking != null)
              selectMarker(null, parking);
            showPoi();

            // Only in this branch does a confirmed fence reselect the centered parking and then
            // clear the fence check flag.
            if (homeData.isFenceConfirmed()) {
              if (homeData.getCenterParking() != null)
                selectMarker(null, homeData.getCenterParking());
              homeData.setFenceChecked(false);

            }
          }
        });
      } else {
        CityEntity cityEntity = homeData.getCityEntity();
        if (cityEntity == null)
          return;
        changePositionAndZoom(cityEntity.lat, cityEntity.lon, zoom, new MapFinishListener() {
          @Override
          public void onFinish() {
            getHomeUiHelper().getMarkerHelper().refreshMarkersAtZoomLevel(true, true, false, null);
          }
        });
      }
    }
    // Shows the car reminder hint once per arming of isTrigger, and only when nearby parkings
    // exist and no overlay is shown.
    if (homeData.getNearbyParkings() != null && homeData.getNearbyParkings().size() > 0 && !homeData.isOverlayShown() && isTrigger) {
      isTrigger = false;
      getHomeUiHelper().showCarReminderHint();
    }
  }


  @Override
  public void onRestart() {
    super.onRestart();
    urlCount = 0;
    LogUtil.e("onRestart");
  }

  @Override
  public void onStatusChangeFinish(boolean isUser, boolean isLocation, CameraPosition data) {
    canAlpha = false;
    getHomeUiHelper().animateMapAlpha(1.0f);
    mMap.removecache();

    LatLng target = getCenterLatLng();
    if (!isUser && homeData.getPickupMarker() != null && isLocation)
      return;
    // For user drags in mode 2, a move of at least refreshDistance from the presenter's last
    // center can trigger a reload: with refreshDistance 500, a 600 m move qualifies and a 300 m
    // move falls through to refreshMarkers. When isMapMoved is false, only the search info is
    // updated and the method returns without refreshing markers. Otherwise nearby markers load
    // when the location is not ready, and the refresh below still runs.
    if (isUser && MapMarkerManager.targetMode == 2) {
      LatLng lastLatLng = presenter.getMapCenter();
      // Reload only after the map center has moved at least the refresh distance
      if (target != null && lastLatLng != null && AMapUtils.calculateLineDistance(lastLatLng, target) >= refreshDistance) {
        if (!homeData.isMapMoved()) {
          getHomeUiHelper().updateSearchInfo(homeData.getSearchText(), homeData.getAddressText(), homeData.getTitle(), false, homeData.getCarTypeId());
          isTrigger = false;
        } else {
          if (!homeData.isLocationReady()){
            getPresenter().loadNearbyMarkers(0, false);
          }
        }
        if (!homeData.isMapMoved())
          return;
      }
    }
    getHomeUiHelper().refreshMarkers(isLocation);
  }


  @Override
  public void setCurrentOrder(boolean isReservation) {
    getHomeUiHelper().setCurrentOrder(isReservation);
  }

  @Override
  public void onRefreshOrderControl(int model) {
    getHomeUiHelper().getControlHelper().refreshItem(model);
  }

  @Override
  public void setFSLjCarList() {
    if (homeData.getCenterParking() == null) {
      return;
    }
    getHomeUiHelper().getBottomHelper().showBottomView();
    getHomeUiHelper().getBottomHelper().getCarListHelper().refreshBottomCarList();
    getHomeUiHelper().getMarkerHelper().refreshReserveCarMarkers();
  }


  @Override
  public void updateCarInfo() {
    if (homeData.getCenterParking() == null) {
      return;
    }
    getHomeUiHelper().getBottomHelper().showBottomView();
    getHomeUiHelper().setCarInfo();
    getHomeUiHelper().getMarkerHelper().refreshReserveCarMarkers();
  }

  @Override
  public void onCameraChange(CameraPosition cameraPosition) {
    super.onCameraChange(cameraPosition);
    if (canAlpha)
      getHomeUiHelper().animateMapAlpha(0.2f);
  }

  @Override
  public String getScreenUrl() {
    return null;
  }

  @Override
  public JSONObject getTrackProperties() throws JSONException {
    // Analytics page properties come from the fixed page key "sy_fs".
    return PageNameApi.getPageName("sy_fs");
  }

  @Override
  public void showMedalDialog(List<MedalBean> data) {
    getHomeUiHelper().showMedalDialog(data);
  }

  // Polls the no-car reminder once a minute until removed in onStop
  public Runnable queryRemindRunnable = new Runnable() {
    @Override
    public void run() {
      presenter.loadNoCarRemind();
      // Reposting this same instance with a 60000 ms delay forms the loop. onStop breaks it by
      // removing that exact reference, so the Runnable must stay a single field.
      AsyncTaskUtils.delayedRunOnMainThread(queryRemindRunnable, 60000);
    }
  };

  @Override
  public void refreshData(boolean isCached) {
    getHomeUiHelper().refreshData(isCached);
  }

  @Override
  public void onGetCarTypeLabelsSuccess(List<LabelBean> label) {
    // Labels go into shared state before the label list and adverts are refreshed from it.
    homeData.setLabels(label);
    getHomeUiHelper().refreshLabelList();
    getHomeUiHelper().getBottomHelper().getAdvertHelper().refreshAds();
    RentalEventReporter.getInstance().reportLabelScreenShow(label);
  }

  @Override
  public void onStop() {
    super.onStop();
    if (getHomeUiHelper() != null)
      getHomeUiHelper().onPause();
    // Stops the reminder poll that onResume started.
    AsyncTaskUtils.removeMainThreadTask(queryRemindRunnable);
  }

  /**
   * Casts to HomeActivity, so the host must be that activity; returns null while the fragment is
   * detached.
   */
  public HomeActivity getParentActivity() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      return (HomeActivity) activity;
    }
    return null;
  }

  @Override
  public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void setStatusBar() {
  }

  public CityEntity getCityEntity() {
    if (homeData == null)
      return null;
    return homeData.getCityEntity();
  }

  @Override
  public void setRefreshEventData(ActivitListBean activityData) {
    getHomeUiHelper().setRefreshEventData(activityData);
  }

  @Override
  public void onShowEvaluationDialog(EvaluationListBean bestList) {
    // The dialog builders need a live activity, so nothing runs while the fragment is detached,
    // not even loadActivities.
    if (!isAttached()) {
      return;
    }
    if (null != bestList) {
      final List<EvaluationListBean.EvaluationBean> goodList = bestList.getGoodList();
      if (null != goodList && goodList.size() > 0) {
        final List<EvaluationListBean.EvaluationBean> badItems = bestList.getBadList();
        final boolean hasBad = null != badItems && (badItems.size() > 0);
        new ParkingEvaluationDialog.Builder(getActivity())
            .setHeadImg(goodList.get(goodList.size() - 1).getHeadImg())
            .setType(1)
            .setNickName(goodList.get(goodList.size() - 1).getNickName())
            .setSex(goodList.get(goodList.size() - 1).getSex())
            .setCount(goodList.size())
            .setHasNext(hasBad)
            .setOnDismissListener(new DialogInterface.OnDismissListener() {
              @Override
              public void onDismiss(DialogInterface dialog) {
                if (hasBad) {
                  new ParkingEvaluationDialog.Builder(getActivity())
                      .setHeadImg(badItems.get(badItems.size() - 1).getHeadImg())
                      .setType(0)
                      .setNickName(badItems.get(badItems.size() - 1).getNickName())
                      .setSex(badItems.get(badItems.size() - 1).getSex())
                      .setCount(badItems.size())
                      .setHasNext(false)
                      .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                          presenter.loadActivities();
                        }
                      })
                      .build().show();
                } else {
                  presenter.loadActivities();
                }
              }
            })
            .build().show();
      } else {
        final List<EvaluationListBean.EvaluationBean> badItems = bestList.getBadList();
        if (null != badItems && badItems.size() > 0) {
          final List<EvaluationListBean.EvaluationBean> goodItems = bestList.getGoodList();
          final boolean hasGood = null != goodItems && (goodItems.size() > 0);
          new ParkingEvaluationDialog.Builder(getActivity())
              .setHeadImg(badItems.get(badItems.size() - 1).getHeadImg())
              .setType(0)
              .setNickName(badItems.get(badItems.size() - 1).getNickName())
              .setSex(badItems.get(badItems.size() - 1).getSex())
              .setCount(badItems.size())
              .setHasNext(hasGood)
              .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                  if (hasGood) {
                    new ParkingEvaluationDialog.Builder(getActivity())
                        .setHeadImg(goodItems.get(goodItems.size() - 1).getHeadImg())
                        .setType(1)
                        .setHasNext(false)
                        .setNickName(goodItems.get(goodItems.size() - 1).getNickName())
                        .setCount(goodItems.size())
                        .setSex(goodItems.get(goodItems.size() - 1).getSex())
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                          @Override
                          public void onDismiss(DialogInterface dialog) {
                            presenter.loadActivities();
                          }
                        }).build().show();
                  } else {
                    presenter.loadActivities();
                  }
                }
              })
              .build().show();
        } else {
          // With evaluations of neither kind, activities load at once.
          presenter.loadActivities();
        }
      }
    } else {
      presenter.loadActivities();
    }
  }

  public View getMapViewLayout() {
    return mMapView;
  }

  @Override
  public void onTouchMap() {
    // Arms dimming for the camera move that this touch starts.
    canAlpha = true;
  }

  @Override
  public void onFirstChange(CameraPosition position) {
  }

  /**
   * Registered by initPresenter. Logout resets filters and message state and, for lowUser, repeats
   * the refresh that onNewIntent does. Login reloads the user order and activities after clearing
   * cached login and user data. The info actions show or hide menuMsg, and the coupon shop action
   * re-renders operation entries.
   */
  public class UpdateUIBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
      String action = intent.getAction();
      LogUtil.e("======action======" + action);
      switch (action) {
        case "action.logout":
          getHomeUiHelper().resetFilterState();
          homeData.setRefreshNeeded(false);
          homeData.setNearbyDesc(null);
          homeUiHelper.updateMenuMsgVisibility();
          if (lowUser) {
            presenter.loadFilterList(getCityCode(), false);

            getHomeUiHelper().updateSearchInfo(homeData.getSearchText(), homeData.getAddressText(), homeData.getTitle(), false, homeData.getCarTypeId());
            if (!TextUtils.isEmpty(LocationManager.getInstance().getCityCode()) && LocationManager.getInstance().getCurLatLng() != null) {
              CommonParams.buildParams();
              CityLocationSaver.save(getCityCode());
            }
            getHomeUiHelper().resetBottomLayout();
          }
          break;
        case "action.login":
          presenter.loadUserOrder(true);
          AppPrefs.clearLoginCache();
          AppPrefs.clearUserCache();
          presenter.loadActivities();
          break;
        case "action.refresh.info":
          getHomeUiHelper().menuMsg.setVisibility(View.VISIBLE);
          break;
        case "action.clear.info":
          getHomeUiHelper().menuMsg.setVisibility(View.INVISIBLE);
          break;
        case "action.qkl.coupon.shop":
          getHomeUiHelper().renderOperationEntries();
          break;
        case "action.start.cut.one.knife":
          HomeLiJiFragment.this.setCipherTextControl();
          break;
      }
    }
  }

  @Override
  public void onQueryRemindCarUser() {
    getHomeUiHelper().updateCarReminderState();
  }

  public void setRecommendPointSelected(String parkingId) {
    // Looks up the recommended parking by id in the local parking table. The camera moves to the
    // coordinates read in onNewIntent at zoom 17 whether or not the row exists. When the row is
    // found, isSelectRecommendMarker is set and parking data is reloaded, so onDataResult selects
    // it after the markers refresh.
    AbstractDao dao = DalviVoApp.getDbInstance().getParkingListDao();
    if (dao == null)
      return;
    recommendParkingListBean = (ParkingListBean) dao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(parkingId)).unique();
    changePositionAndZoom(currentParkingLat, currentParkingLon, 17, new MapFinishListener() {
      @Override
      public void onFinish() {
      }
    });

    if (recommendParkingListBean != null) {
      isSelectRecommendMarker = true;
      presenter.loadParkingData(true, true);
    }

  }

  /**
   * Set by setRecommendPointSelected and cleared by onDataResult once that method schedules the
   * selection.
   */
  private boolean isSelectRecommendMarker = false;

  /**
   * Starts selecting a parking: recommended buildings are turned off, car markers are cleared and
   * any pending filter request is disposed, then the filter dialog closes. The selection itself is
   * applied in the observer's onNext, so it does not happen if the dialog emits no item; a
   * confirmed fence is drawn on completion. marker may be null when the selection comes from data
   * rather than a tap.
   */
  public void selectMarker(Marker marker, final ParkingListBean parking) {
    getHomeUiHelper().checkRecommendBuildings(false, false);
    getHomeUiHelper().getMarkerHelper().clearReserveCarMarkers();
    presenter.disposeSafely(presenter.getFilterDisposable());
    getHomeUiHelper().showFilterDialog(false, new Observer() {
      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(Object o) {
        setSelectedMarker(parking, marker);
      }

      @Override
      public void onError(Throwable e) {
      }

      @Override
      public void onComplete() {
        if (homeData.isFenceConfirmed()) {
          setFence();
        }
      }
    });
  }

  /**
   * Makes the parking the center of shared state, hides the adverts, requests its reservable cars
   * and highlights its marker. The stored center marker is then removed from the map and its
   * reference dropped.
   */
  final void setSelectedMarker(ParkingListBean parking, Marker marker) {
    homeData.setCenterParking(parking);
    getHomeUiHelper().getBottomHelper().hideAdvertView();
    getHomeUiHelper().requestReserveCars();
    getHomeUiHelper().getMarkerHelper().selectMarker(marker, parking);
    MapDrawUtils.removeMarker(homeData.getCenterMarker());
    homeData.setCenterMarker(null);
  }

  /**
   * Replaces the previous circle and marker. The circle uses radius HOW_MILE_WITHIN, no stroke,
   * z-index 9 and a green fill whose alpha is (int)(255 * 0.18) = 45. The marker is centered on
   * the point at z-index 20, so it draws above the circle.
   */
  private void addMarkToMap(LatLng latLng, BitmapDescriptor descriptor) {
    if (centerCircle != null)
      centerCircle.remove();
    CircleOptions options = new CircleOptions();
    options.center(latLng).radius(Constants.HOW_MILE_WITHIN).strokeColor(0).zIndex(9)
        .fillColor(Color.argb((int)(255 * 0.18), 20, 219, 77));
    centerCircle = mMap.addCircle(options);
    if (centerMarker != null)
      centerMarker.remove();
    MarkerOptions markerOptions = new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).zIndex(20).icon(descriptor);
    centerMarker = mMap.addMarker(markerOptions);
  }

  /**
   * True only when the location is valid and the located code equals the resolved one. With no
   * chosen city, getCityCode returns the located code itself, so the result is then true whenever
   * the location is valid.
   */
  public boolean currentCityIsLocation() {
    String cityCode = getCityCode();
    LocationManager locationManager = LocationManager.getInstance();
    return locationManager.isLocationValid() && locationManager.getCityCode().equals(cityCode);
  }

  /**
   * Draws the chosen place as a view-based marker showing its title; an empty title leaves the
   * layout's own text. The marker replaces the previous location marker kept in shared state and
   * re-arms the car reminder hint. Without a chosen place the method does nothing.
   */
  public void showPoi() {
    DalvivoPoiItem poi = homeData.getPoiItem();
    if (poi != null) {
      View back = this.getLayoutInflater().inflate(R.layout.return_search_marker, null);
      TextView tv = back.findViewById(R.id.tv_Poi);
      double lat = poi.getLat();
      double lon = poi.getLon();
      LatLng latLng = new LatLng(lat, lon);
      String title = poi.getTitle();
      if (!TextUtils.isEmpty(title))
        tv.setText(title);
      Marker locationMarker = homeData.getLocationMarker();
      if (locationMarker != null && !locationMarker.isRemoved())
        locationMarker.remove();
      MarkerOptions markerOption = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(back))
          .zIndex(6);
      locationMarker = mMap.addMarker(markerOption);
      homeData.setLocationMarker(locationMarker);
      isTrigger = true;
    }
  }
}
