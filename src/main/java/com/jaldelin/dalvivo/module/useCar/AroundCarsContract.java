package com.jaldelin.dalvivo.module.useCar;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

/**
 * The cars-around map (AroundCarsActivity) and its presenter (UseCarPresenter).
 */
public interface AroundCarsContract {

    interface AroundCarsView extends PagingView {
        /** Centre of the map, or null before it is laid out. */
        LatLng getCenterLatLng();

        /** City the cars are looked up in. */
        String getCityCode();

        float getCurrentZoom();

        AMap getMap();

        void refreshData(boolean refreshing);

        void setCarCount(int carCount);

        void setCarInfo();

        void setFence();

        void setFilterCount(int filterCount);

        void showFilterButton();

        void hideFilterButton();

        void showFilterNoCar();

        void hideFilterNoCar();

        void showFilterViewEd(boolean isFiltered);

        void showFilterViewRefresh();

        void hideFilterView();

        /** The cars have been loaded; the list is shown again. */
        void onDataResult(boolean hasData);

        /** Shows or hides the "no car nearby" tip. */
        void showNearNoCar(boolean show);
    }

    interface AroundCarsPresenter extends PresenterLifecycle {
        void showMessage(String defaultLocationText);

        void setFilterEnabled(boolean isLocCity);

        void loadCars();

        void setRefreshing(boolean refreshing);

        void loadFenceEntity(String parkingId);
    }
}
