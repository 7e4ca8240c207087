/*
 * Holds home-screen state as plain fields with no logic: each method reads or replaces one field.
 * Because it extends FilterModel, one instance also carries the filter lists and the electronic
 * fence, so helpers that share the instance share all of it. Setters store the reference they are
 * given, so later changes to a passed-in list or object show through here. A few fields are public
 * and are read and written directly rather than through accessors.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.entity.PointItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The data the home tab helpers (TabManager, MapUiManager, the bottom car lists) share: the city
 * and query of the parking list, the selected parking and marker, the tab list, the current order,
 * the banners and ads, the selection of the car lists, and the filter lists (FilterModel).
 */
public class HomeDataModel extends FilterModel {

    // ---- query of the parking list ----
    private double queryLat;
    /**
     * queryLat, queryLon, queryCityCode and queryFilter have getters but no setters in this class,
     * so here they stay at 0.0 and null.
     */
    private double queryLon;
    private String queryCityCode;
    private String queryFilter;
    private CityEntity selectedCity;
    /**
     * Starts true, so the city counts as open before any city data has been stored.
     */
    private boolean cityOpen = true;
    /** true while the map shows the parkings around the user rather than the whole city */
    private boolean nearbyMode;
    private String areaType;

    // ---- selection on the map ----
    private ParkingListBean selectedParking;
    /**
     * Stores the map Marker object itself, so an old marker stays here until a setter replaces it
     * or clears it to null.
     */
    private Marker selectedMarker;
    /** the fence or business area drawn for the selection; null when none */
    private Object selectedOverlay;
    private DalvivoPoiItem poiItem;
    /**
     * businessGroups and adList start as empty lists, so reading them before a reply gives size 0
     * rather than null, unless a setter later stores null.
     */
    private List<BusinessGroupListBean> businessGroups = new ArrayList<>();
    private ReserveCarRespBean reserveCarResp;

    // ---- tabs, order, banners ----
    private TabBean tabBean;
    private boolean hasTimeShareTab;
    private OrderStateRespBean orderStateBean;
    private BannerBean bannerList;
    private List<AdBean> adList = new ArrayList<>();

    // ---- car lists of the bottom panel ----
    /** 0 time-share, 1 daily rent */
    private int rentType;
    /** 0 use now, 1 reserve (time-share) */
    private int timeShareMode;
    /** 0 use now, 1 reserve (daily rent) */
    private int dailyRentMode;
    /** page of the bottom car lists: 0 use now, 1 reserve */
    private int currentTab;
    private TabBean.TabListBean tabData;
    private int baseOffset;
    private LatLng startPoint;
    /**
     * Route distance and duration start at -1 rather than 0, so an unset value can be told apart
     * from a measured zero.
     */
    private float routeDistance = -1;
    private float routeDuration = -1;
    /**
     * These strings start empty rather than null, so string calls on them do not throw before
     * anything is set; a setter may still store null.
     */
    private String currentOrderName = "";
    private String selectedName = "";
    private String selectedAddress = "";
    private String selectedId = "";
    private String selectedTag = "";
    private PointItem selectedPoint;
    /**
     * selectedLat, selectedLng and pickTimeMillis are public and have no accessors, so callers
     * read and assign them directly.
     */
    public double selectedLat;
    public double selectedLng;
    public long pickTimeMillis;
    /**
     * The three counters start at 0, and no method in this class changes them.
     */
    public int refreshCount;
    public int loadCount;
    public int shakeCount;

    public double getQueryLat() {
        return queryLat;
    }

    public double getQueryLon() {
        return queryLon;
    }

    public String getQueryCityCode() {
        return queryCityCode;
    }

    public String getQueryFilter() {
        return queryFilter;
    }

    public CityEntity getSelectedCity() {
        return selectedCity;
    }

    public void setSelectedCity(CityEntity selectedCity) {
        this.selectedCity = selectedCity;
    }

    public boolean isCityOpen() {
        return cityOpen;
    }

    public boolean isNearbyMode() {
        return nearbyMode;
    }

    public String getAreaType() {
        return areaType;
    }

    public ParkingListBean getSelectedParking() {
        return selectedParking;
    }

    public void setSelectedParking(ParkingListBean selectedParking) {
        this.selectedParking = selectedParking;
    }

    public Marker getSelectedMarker() {
        return selectedMarker;
    }

    public void setSelectedMarker(Marker selectedMarker) {
        this.selectedMarker = selectedMarker;
    }

    /**
     * Returns Object, so a caller must test the type with instanceof before casting.
     */
    public Object getSelectedOverlay() {
        return selectedOverlay;
    }

    public void setSelectedOverlay(Object selectedOverlay) {
        this.selectedOverlay = selectedOverlay;
    }

    public DalvivoPoiItem getPoiItem() {
        return poiItem;
    }

    public void setPoiItem(DalvivoPoiItem poiItem) {
        this.poiItem = poiItem;
    }

    /**
     * Returns the live list, not a copy; adding to it changes what every other holder of this
     * model sees.
     */
    public List<BusinessGroupListBean> getBusinessGroups() {
        return businessGroups;
    }

    public void setBusinessGroups(List<BusinessGroupListBean> businessGroups) {
        this.businessGroups = businessGroups;
    }

    public ReserveCarRespBean getReserveCarResp() {
        return reserveCarResp;
    }

    public void setReserveCarResp(ReserveCarRespBean reserveCarResp) {
        this.reserveCarResp = reserveCarResp;
    }

    public TabBean getTabBean() {
        return tabBean;
    }

    public void setTabBean(TabBean tabBean) {
        this.tabBean = tabBean;
    }

    public void setHasTimeShareTab(boolean hasTimeShareTab) {
        this.hasTimeShareTab = hasTimeShareTab;
    }

    public OrderStateRespBean getOrderStateBean() {
        return orderStateBean;
    }

    public BannerBean getBannerList() {
        return bannerList;
    }

    /**
     * Returns the live list as stored; it is the empty list from construction until setAdList
     * replaces it.
     */
    public List<AdBean> getAdList() {
        return adList;
    }

    public void setAdList(List<AdBean> adList) {
        this.adList = adList;
    }

    public int getRentType() {
        return rentType;
    }

    public int getTimeShareMode() {
        return timeShareMode;
    }

    public int getDailyRentMode() {
        return dailyRentMode;
    }

    public void setDailyRentMode(int dailyRentMode) {
        this.dailyRentMode = dailyRentMode;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Stores the value with no range check, so values other than 0 and 1 are kept as given.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

    public TabBean.TabListBean getTabData() {
        return tabData;
    }

    public void setTabData(TabBean.TabListBean tabData) {
        this.tabData = tabData;
    }

    public int getBaseOffset() {
        return baseOffset;
    }

    public LatLng getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(LatLng startPoint) {
        this.startPoint = startPoint;
    }

    public void setRouteDistance(float routeDistance) {
        this.routeDistance = routeDistance;
    }

    public void setRouteDuration(float routeDuration) {
        this.routeDuration = routeDuration;
    }

    public String getCurrentOrderName() {
        return currentOrderName;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    public String getSelectedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(String selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
    }

    public void setSelectedPoint(PointItem selectedPoint) {
        this.selectedPoint = selectedPoint;
    }
}
