/*
 * Defines the contract for the home map screen. HomePresenterContract loads activities, adverts,
 * parking, cars, city data and orders and keeps the map centre. HomeView both receives the results
 * and supplies the city code and name the presenter needs. HomeListener and HomeUiCallback are two
 * further callback sets for map, marker, filter, banner and order display, and several of their
 * method signatures are the same in both. The presenter's load methods return nothing, so results
 * reach the screen through these callbacks.
 */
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

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public interface HomeContract {
    interface HomePresenterContract extends PresenterLifecycle {

        void loadActivities();

        void loadFilterList(String cityCode, boolean isAict);

        void loadAdvertisements();

        /**
         * Takes two unnamed booleans, so the argument order at each call site decides the
         * behaviour.
         */
        void checkCurrentOrder(boolean flag, boolean flag1);

        /**
         * Both arguments are ints, so refreshType and actionType can be swapped without a compile
         * error.
         */
        void refreshOnStart(int refreshType, int actionType);

        void onVisible(boolean flag);

        void loadCityConfig(int flag);

        void openP2pOrder(boolean needReload);

        void refreshOrderStatus();

        void loadNoCarRemind();

        void loadEleFenceById(String parkingId);

        /**
         * goLocation and afterQueryFilterList are both booleans; keep them in this order when
         * calling.
         */
        void loadParkingData(boolean goLocation, boolean afterQueryFilterList);

        void routeByOrderState(boolean flag);

        void loadBanner();

        /**
         * Returns the current map centre; the view uses it for nearby queries.
         */
        LatLng getMapCenter();

        /**
         * Pairs with getMapCenter, so the presenter holds the centre that later queries read.
         */
        void setMapCenter(LatLng mapCenter);

        /**
         * The view side has setCipherTextStep taking an order id and a code, and
         * setCipherTextControl taking nothing.
         */
        void loadCipherText(String code);

        void loadBottomAdvert();

        void loadCityFence(String cityCode);

        void loadCarList(boolean flag);

        void loadUserOrder(boolean originFlag);

        void loadMedalDialog();

        void loadEvaluation();

        /**
         * Takes lon and lat as doubles, unlike the float coordinates used elsewhere.
         */
        void loadCarTypeLabels(String cityCode, double lon, double lat);

        void loadMapIcons();

        void loadCityList();

        /**
         * Disposes the given Rx subscription if it is still running.
         */
        void disposeSafely(Disposable disposable);
    }

    interface HomeView extends PagingView {
        void onGetCarTypeLabelsSuccess(List<LabelBean> data);

        void hideFilterView();

        void refreshData(boolean flag);

        /**
         * getCityCode and getCityName let the presenter pull the current city from the view
         * instead of receiving it as a parameter.
         */
        String getCityCode();

        String getCityName();

        void getBottomAdvertDataSuccess(int state, boolean removeTitle);

        void setFence();

        /**
         * Delivers the parking data together with a fence flag and the map zoom to apply.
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
     * showMedalDialog, refreshData, setRefreshEventData, showBanner, setCarInfo, setCurrentOrder,
     * showFilterViewEd and onCityMarkerClick have the same signatures as in HomeUiCallback, so a
     * class implementing both interfaces provides one body for each of them.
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
         * All three location parts are Strings, so the caller must keep their order.
         */
        void showLocation(String city_name, String cityName, String DISTRICT);

        void setRefreshing(boolean b);

        void onGroupMarkerClick(Marker marker, BusinessGroupListBean data);

        void onCityMarkerClick(Marker marker, CityEntity data);

        void onBusinessMarkerClick(Marker marker, BusinessListBean data);

        void showFilterViewEd(boolean isEd);

        /**
         * Takes a callback so the caller can act once the camera animation ends.
         */
        void animateCamera(boolean isDis, OnAnimationEnd onAnimationEnd);

        void setMapLoading(boolean b);

        void setFilterVisible(boolean b);

        void setBannerVisible(boolean b);

        /**
         * Lets callers check the map's state before calling map methods.
         */
        boolean isMapReady();

        void setScrollEnabled(boolean scroll);
    }

    /**
     * What the map tab's UI helper (HomeUiHelper) does for the presenter and the map: markers, city,
     * filter, banner and order views.
     */
    interface HomeUiCallback {
        /**
         * onBusinessGroupMarkerClick here corresponds to HomeListener's onGroupMarkerClick, but
         * the names differ, so an implementer of both needs both methods.
         */
        void onPoiSelected(boolean arg);

        void showOrderCancelDialog(String failType, String content, String btnUrl);

        void checkRecommendBuildings(boolean refreshZone, boolean refreshMarkers);

        void onBusinessMarkerClick(Marker marker, BusinessListBean business);

        void onBusinessGroupMarkerClick(Marker marker, BusinessGroupListBean business);

        void showNoOpenCity(boolean noOpenCity);

        void onCityChanged(boolean toSelectedCity);

        void showAdDialog(boolean flag);

        boolean isSearchTitleVisible();

        void refreshMarkers(boolean isLimitRect);

        /**
         * The Observer is raw, without a type argument, so the compiler does not check what it
         * receives.
         */
        void showFilterDialog(boolean isShow, Observer anim);

        void onCityMarkerClick(Marker marker, CityEntity centerPoiCity);

        void refreshData(boolean visible);

        void setCarInfo();

        void setCurrentOrder(boolean isUpdateOrder);

        void showBanner();

        void showFilterViewEd(boolean status);

        void showMedalDialog(List<MedalBean> list);

        void setRefreshEventData(ActivitListBean bean);
    }

}
