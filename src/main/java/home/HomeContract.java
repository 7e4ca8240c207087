package home;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dalvivo.framework.android.util.OnAnimationEnd;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.entity.MedalBean;
import com.jaldelin.dalvivo.module.home.model.BusinessGroupListBean;
import com.jaldelin.dalvivo.module.home.model.BusinessListBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.home.model.EvaluationListBean;
import com.jaldelin.dalvivo.module.home.model.LabelBean;
import com.jaldelin.dalvivo.module.message.model.ActivitListBean;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Contract for the home map screen.
 */
public interface HomeContract {
    /**
     * Presenter for the home map: location, station loading, filters, orders and banners.
     */
    interface HomePresenterContract extends PresenterLifecycle {

        /**
         * 开启定位
         */
        void startLocation();

        /**
         * 获取车
         */
        void loadStation(String cityCode, boolean refresh);

        void requestLocation();

        /**
         * Enables or disables the given mode; fence selects whether fenced areas are included.
         */
        void setEnabled(boolean on, boolean fence);

        /**
         * Zoom and bearing are passed as ints.
         */
        void updateZoom(int cameraZoom, int cameraBearing);

        void setMarkerVisible(boolean flag);

        void setSelectedTab(int tabID);

        void setShowDialog(boolean flag);

        void stopLocation();

        void refreshOrder();

        void queryByCity(String city);

        void setFilterState(boolean on, boolean fence);

        void setLoadingEnabled(boolean loading);

        void loadBanner();

        /**
         * Returns the current map centre; the view uses it to drive moveTo and nearby queries.
         */
        LatLng getCenterLatLng();

        void moveTo(LatLng latLng);

        void queryCity(String cityCode);

        void loadOrder();

        void queryCarType(String cityCode);

        void setSearchEnabled(boolean enable);

        void setCarInfoVisible(boolean show);

        void checkPermission();

        void loadCurrentCity();

        /**
         * Takes lat and lng as doubles, unlike the float coordinates used elsewhere.
         */
        void queryNearby(String station, double lat, double lng);

        void refreshMapData();

        void reloadData();

        /**
         * Registers an Rx subscription with the presenter so it can be disposed when the lifecycle
         * ends.
         */
        void addDisposable(Disposable disposable);
    }

    /**
     * Home screen view driven by the presenter.
     */
    interface HomeView extends PagingView {
        void onGetCarTypeLabelsSuccess(List<LabelBean> data);

        void hideFilterView();

        void refreshData(boolean flag);

        /**
         * The view owns the current city; the presenter reads it from here.
         */
        String getCityCode();

        String getCityName();

        void getBottomAdvertDataSuccess(int state, boolean removeTitle);

        void setFence();

        /**
         * mapZoom is the zoom the data was loaded for, so results can be matched to the current
         * camera.
         */
        void onDataResult(ParkingListBean entity, boolean fence, float mapZoom);

        void setCipherTextControl();

        void setCurrentOrder(boolean interruptOrder);

        void showFilterView();

        void cancelSelectMarker();

        void showMedalDialog(List<MedalBean> medalBeans);

        void onRefreshOrderControl(int state);

        void updateCarInfo();

        void setRefreshEventData(ActivitListBean activityBean);

        void hideBanner();

        void onShowEvaluationDialog(EvaluationListBean evaluationListData);

        void showFilterViewRefresh();

        void showFilteredView(boolean showOrHide);

        void showAdDialog();

        void showBanner();

        void hideFilterLayout();

        void setFSLjCarList();

        void setCipherTextStep(String orderId, String code);

        void onQueryRemindCarUser();
    }

    /**
     * Callbacks from map and home helpers to the hosting screen.
     */
    interface HomeListener {
        void showMedalDialog(List<MedalBean> medalBeans);

        void refreshData(boolean isChange);

        void setRefreshEventData(ActivitListBean activityBean);

        void showBanner();

        void setCarInfo();

        void setMapMode(boolean isRefresh, boolean isGrey);

        void setCurrentOrder(boolean event);

        /**
         * Takes two city name parameters plus a district.
         */
        void showLocation(String city_name, String cityName, String DISTRICT);

        void setRefreshing(boolean b);

        void onGroupMarkerClick(Marker marker, BusinessGroupListBean data);

        void onCityMarkerClick(Marker marker, CityEntity data);

        void onBusinessMarkerClick(Marker marker, BusinessListBean data);

        void showFilterViewEd(boolean isEd);

        /**
         * The caller is told through onAnimationEnd when the camera move finishes.
         */
        void animateCamera(boolean isDis, OnAnimationEnd onAnimationEnd);

        void setMapLoading(boolean b);

        void setFilterVisible(boolean b);

        void setBannerVisible(boolean b);

        /**
         * Map-dependent calls should check this before touching the map.
         */
        boolean isMapReady();

        void setScrollEnabled(boolean scroll);
    }

}
