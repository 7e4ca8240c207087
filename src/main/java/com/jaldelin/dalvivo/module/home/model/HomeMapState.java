/*
 * Holds the mutable state of a map-based home screen, such as city, parkings, markers, fence
 * polygons, filters, zoom limits and paging, mostly as public fields with plain accessors. A few
 * methods carry logic: matchFences records which stored polygons contain a point, and
 * isFenceChanged then compares that result with the previous snapshot and takes a new one, so
 * callers use them in that order. findNearbyParkings streams the stored parkings within 3 km to an
 * observer on a new thread. Some setters change more than their own field: setCityEntity writes a
 * global city code, setParkingListResp refreshes the polling interval, and setFocusedParking and
 * setCenterParking update dependent fields.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.services.core.LatLonPoint;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.entity.CityList;
import com.jaldelin.dalvivo.entity.EntireOrder;
import com.jaldelin.dalvivo.entity.FilterList;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.entity.PointItem;
import com.jaldelin.dalvivo.entity.SCSMEleFenceList;
import com.jaldelin.dalvivo.entity.SelectAddress;
import com.jaldelin.dalvivo.entity.TabEntity;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeList;
import com.jaldelin.dalvivo.module.DailyRental.model.DailyAd;
import com.jaldelin.dalvivo.module.DailyRental.model.DoublePic;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointBean;

import app.mall.RentTimeState;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.common.DeepCopyUtil;

public class HomeMapState {
    /**
     * The mode field starts at 1, equal to MODE_SELECT. setMode accepts any int, not only these
     * three values.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_SELECT = 1;
    public static final int MODE_ALL = 2;
    // --- fields ---
    public CityList cityList;
    public boolean fenceEnabled;
    public DalvivoPoiItem poiItem;
    public List<List<SCSMEleFenceList.EleFenceListBean>> eleFenceGroups;
    public WayPoint wayPoint;
    /**
     * Indexes into polygons of the fences that contained the last point given to matchFences with
     * a non-empty polygon list.
     */
    public List<Integer> selectedFenceIndexes;
    public List<String> historyKeywords;
    public SelectAddress selectAddress;
    public CarTypeList dailyCarTypeList;
    public List<BusinessGroupListBean> businessGroups;
    public List<BusinessListBean> businessList;
    public long lastUpdateTime;
    public List<FenceListBean> fenceList;
    public boolean refreshNeeded;
    public List<BIDataBean.EntryListBean> entryList;
    public String addressText;
    public String searchText;
    public String poiKeyword;
    public boolean guideVisible;
    public String nearbyDesc;
    public String title;
    public List<AdBean> adList;
    public boolean mapReady;
    public List<ParkingListBean> nearbyParkings;
    public FilterList filterList;
    public List<ParkingListBean> recommendParkings;
    public boolean loading;
    public boolean locationReady;
    public PointItem pointItem;
    public BannerBean bannerBean;
    /**
     * The value 0 means the height is not loaded yet. getBottomHeight reads the dimension resource
     * only while this field is 0.
     */
    public int cachedBottomHeight;
    /**
     * setFocusedParking sets both offsets to -1 whenever the focused parking is cleared. Otherwise
     * they keep the last values stored by setOffsetX and setOffsetY, starting at 0.
     */
    public float offsetX;
    public float offsetY;
    public TabBean tabBean;
    public LatLng centerLatLng;
    public int pageSize;
    public double cachedLat;
    public int totalCount;
    public double cachedLng;
    public int pageIndex;
    public WayPoint endPoint;
    public RecommendCouponListBean recommendCoupon;
    public int pendingIndex;
    public CarCardListBean carCard;
    public LabelBean defaultLabel;
    public long lastClickTime;
    public ArrayList<LatLonPoint> routePoints;
    public ParkingListBean nearestParking;
    public boolean dirty;
    public ParkingListBean selectedParking;
    public ParkingListBean backupParking;
    public boolean pendingRefresh;
    public OrderStateRespBean orderState;
    public CustomerListBean customer;
    public EntireOrder currentOrder;
    public String orderTip;
    public DoublePic doublePic;
    public String bannerUrl;
    public DailyAd dailyAd;
    public RecommondCityCar recommendCar;
    public String poiTitle;
    public ParkingNewListRespBean parkingListResp;
    public boolean noCarShown;
    public String selectedCity;
    public Marker centerMarker;
    public Marker locationMarker;
    public EleFenceBean eleFence;
    public boolean inFence;
    public ParkingListBean focusedParking;
    public boolean fenceChecked;
    public SimpleArrayMap<String, String> paramMap;
    public CarTypeList carTypeList;
    public List<RecommendBuildPointBean> recommendBuildings;
    public List<FilterBean.SearchListBean> searchResults;
    public String currentCityName;
    public ReserveCarRespBean reserveCarResp;
    public ReserveCarFeeRespBean reserveFeeResp;
    public CityEntity cityEntity;
    public boolean filterActive;
    public ParkingListBean centerParking;
    public boolean carListShown;
    public Marker pickupMarker;
    public NoCarRemindCarDetailInfo noCarInfo;
    /**
     * getLabels never returns null, but getLabelList returns this field as it is, so after
     * setLabels(null) the two getters differ.
     */
    public List<LabelBean> labels = new ArrayList<>();
    public boolean showingNearby = false;
    public boolean enabled = true;
    public String searchQuery = "";
    public boolean loadedOnce = false;
    /**
     * Polling interval. It stays at 2000 until setParkingListResp copies the response's value in
     * through refreshHomeInterval.
     */
    public int homeRefreshInterval = 2000;
    /**
     * Maps a string key to a position. getPosition answers -1 for a missing, null or empty key.
     */
    public SimpleArrayMap<String, Integer> positionMap = new SimpleArrayMap<>();
    public boolean mapMoved = false;
    /**
     * The zoom bounds and the default zoom start at 8, 12 and 17, and each can be replaced by its
     * setter. Nothing here checks that min is at most default and default is at most max.
     */
    public int minZoom = 8;
    public int defaultZoom = 12;
    public int maxZoom = 17;
    /**
     * Starts as "0", but resetFilters sets it to null, so code reading getCarTypeId must handle
     * both.
     */
    public String carTypeId = "0";
    public String filterCode = "000";
    public boolean showSummary = false;
    public String sortType = "1";
    public String filterKeyword = "";
    public String cityCode = "";
    public String addressDetail = "";
    public String orderNote = "";
    /**
     * Stays -1 until setSelectedIndex stores a position.
     */
    public int selectedIndex = -1;
    public boolean autoRefresh = true;
    public boolean overlayShown = false;
    public int mapIndex = 0;
    /**
     * A polygon's index in this list is the fence index that matchFences records. addPolygon
     * appends and clearPolygons empties the list, so indexes change only after a clear.
     */
    public List<Polygon> polygons = new ArrayList<>();
    public int mode = 1;
    public boolean mapVisible = false;
    /**
     * Snapshot of selectedFenceIndexes taken by the last isFenceChanged call. It stays null until
     * a call sees a non-null selection.
     */
    public List<Integer> lastFenceIndexes = null;
    public List<TabEntity> tabEntities = new ArrayList<>();
    public int retryCount = 0;
    public int refreshCount = 0;
    public RentTimeState recordStore = new RentTimeState();
    public int lastCheckIndex = 0;
    /** Set once the default tab of the city has been applied (HomePresenter.applyDefaultTab). */
    public boolean pendingCall;
    /** A parking with a car was found in the last marker load. */
    public boolean hasNearbyParking;
    /** True while the markers of the first load pick the default selection. */
    public boolean defaultSelected;
    /** When set, the nearest parking is selected after a marker update. */
    public boolean autoSelect;
    /** The user switched to a city other than the located one. */
    public boolean citySwitched;
    /** A route between the take and return points is planned. */
    public boolean hasRoute;

    public boolean isPendingCall() {
        return pendingCall;
    }

    public void setPendingCall(boolean pendingCall) {
        this.pendingCall = pendingCall;
    }

    public void setHasNearbyParking(boolean hasNearbyParking) {
        this.hasNearbyParking = hasNearbyParking;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    public boolean isAutoSelect() {
        return autoSelect;
    }

    public void setCitySwitched(boolean citySwitched) {
        this.citySwitched = citySwitched;
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    public OrderStateRespBean getOrderState() {
        return orderState;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public CustomerListBean getCustomer() {
        return customer;
    }

    public String getOrderTip() {
        return orderTip;
    }

    public void setShowingNearby(boolean showingNearby) {
        this.showingNearby = showingNearby;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public DailyAd getDailyAd() {
        return dailyAd;
    }

    public String getPoiTitle() {
        return poiTitle;
    }

    public void setLocationReady(boolean locationReady) {
        this.locationReady = locationReady;
    }

    public void setNearestParking(ParkingListBean nearestParking) {
        this.nearestParking = nearestParking;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setCityEntity(CityEntity cityEntity) {
        this.cityEntity = cityEntity;
        if (cityEntity == null) {
            // Writes a static global, so the chosen or cleared city code is seen by all code
            // reading Constants.USER_PICK_CITY_CODE, not only by this object. A null entity sets
            // it to an empty string instead of leaving the old code.
            Constants.USER_PICK_CITY_CODE = "";
        } else {
            Constants.USER_PICK_CITY_CODE = cityEntity.cityCode;
        }

    }

    public void setSelectedParking(ParkingListBean selectedParking) {
        this.selectedParking = selectedParking;
    }

    public String getSortType() {
        return sortType;
    }

    /**
     * Despite its name, this returns tabBean. The SelectAddress value is kept in selectAddress and
     * read through getSelectedAddress.
     */
    public TabBean getSelectAddress() {
        return tabBean;
    }

    public void setFenceList(List<FenceListBean> fenceList) {
        this.fenceList = fenceList;
    }

    public void setRecommendCoupon(RecommendCouponListBean recommendCoupon) {
        this.recommendCoupon = recommendCoupon;
    }

    public String getFilterKeyword() {
        return filterKeyword;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCityList(CityList cityList) {
        this.cityList = cityList;
    }

    public void setRecommendBuildings(List<RecommendBuildPointBean> recommendBuildings) {
        this.recommendBuildings = recommendBuildings;
    }

    public String formatDistance(float distance) {
        ResourceUtils.getString(com.jaldelin.dalvivo.R.string.mile_metre_new);
        // From 1000 upward the value is divided by 1000 and shown with one decimal, so 1500 gives
        // "1.5" followed by the kilometre string. DecimalFormat rounds half-even and uses the
        // default locale's decimal separator.
        if (distance >= 1000) {
            return new DecimalFormat("#.0").format(distance / 1000) + ResourceUtils.getString(com.jaldelin.dalvivo.R.string.mile_kilometre_new);
        }
        // Below 1000 the int cast drops the fraction, so 999.9 becomes "999" followed by the metre
        // string.
        return (int) distance + ResourceUtils.getString(com.jaldelin.dalvivo.R.string.mile_metre_new);
    }

    public String getCurrentCityName() {
        return currentCityName;
    }

    public void setMinZoom(int minZoom) {
        this.minZoom = minZoom;
    }

    public void setRecommendCar(RecommondCityCar recommendCar) {
        this.recommendCar = recommendCar;
    }

    public DoublePic getDoublePic() {
        return doublePic;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public void setHistoryKeywords(List<String> historyKeywords) {
        this.historyKeywords = historyKeywords;
    }

    public final void refreshHomeInterval() {
        // parkingListResp must be non-null here. setParkingListResp calls this right after storing
        // its argument, so passing null there throws a NullPointerException.
        homeRefreshInterval = parkingListResp.getHomeRefresh();
    }

    public List<List<SCSMEleFenceList.EleFenceListBean>> getEleFenceGroups() {
        return eleFenceGroups;
    }

    public WayPoint getWayPoint() {
        return wayPoint;
    }

    public void setSelectedFenceIndexes(List<Integer> selectedFenceIndexes) {
        this.selectedFenceIndexes = selectedFenceIndexes;
    }

    public void setFocusedParking(ParkingListBean focusedParking) {
        this.focusedParking = focusedParking;
        // Clearing the focus also resets both offsets to -1, so the previous focused parking's
        // offsets are not carried over.
        if (this.focusedParking == null) {
            setOffsetX(-1f);
            setOffsetY(-1f);
        }
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public EntireOrder getCurrentOrder() {
        return currentOrder;
    }

    public void setShowSummary(boolean showSummary) {
        this.showSummary = showSummary;
    }

    public void setBackupParking(ParkingListBean backupParking) {
        this.backupParking = backupParking;
    }

    public String getSearchText() {
        return searchText;
    }

    public boolean isOverlayShown() {
        return overlayShown;
    }

    public void setOrderState(OrderStateRespBean orderState) {
        this.orderState = orderState;
    }

    public void setNearbyDesc(String nearbyDesc) {
        this.nearbyDesc = nearbyDesc;
    }

    public List<BIDataBean.EntryListBean> getEntryList() {
        return entryList;
    }

    public boolean isMapMoved() {
        return mapMoved;
    }

    public void setCustomer(CustomerListBean customer) {
        this.customer = customer;
    }

    public void setBusinessList(List<BusinessListBean> businessList) {
        this.businessList = businessList;
    }

    public EleFenceBean getEleFence() {
        return eleFence;
    }

    public boolean isCarListShown() {
        return carListShown;
    }

    public void setDailyAd(DailyAd dailyAd) {
        this.dailyAd = dailyAd;
    }

    public void setCenterLatLng(LatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    public Marker getCenterMarker() {
        return centerMarker;
    }

    public boolean hasNoCar(ParkingListBean parking) {
        // A parking counts as having no car when CheckLogicUtil.isEmpty reports the value from
        // Integer.valueOf empty, or when the count equals the string "0".
        return CheckLogicUtil.isEmpty(Integer.valueOf(parking.getCarCount())) || "0".equals(parking.getCarCount());
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setFenceChecked(boolean fenceChecked) {
        this.fenceChecked = fenceChecked;
    }

    public int getMapIndex() {
        return mapIndex;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setGuideVisible(boolean guideVisible) {
        this.guideVisible = guideVisible;
    }

    public FilterList getFilterList() {
        return filterList;
    }

    // Compares the current fence indexes with the last recorded ones, then stores a copy of the current ones.
    public boolean isFenceChanged(LatLng latLng) {
        // Traced cases: selected [0,2] with last [0,2] gives false. Selected [0,2] with last [0,3]
        // gives true because 2 is missing. Selected [1] with last null gives true. Selected empty
        // with last [1] gives true. Selected and last both null or empty gives false.
        boolean changed = false;
        // A non-empty selection counts as changed unless the last snapshot has the same size and
        // holds each selected index. matchFences adds each index at most once, so this means the
        // two hold the same set.
        if (selectedFenceIndexes != null && selectedFenceIndexes.size() != 0) {
            if (lastFenceIndexes != null && lastFenceIndexes.size() != 0
                    && selectedFenceIndexes.size() == lastFenceIndexes.size()) {
                boolean missing = false;
                // The loop does not stop at the first missing index. The result is the same; it
                // just reads every entry.
                for (Integer index : selectedFenceIndexes) {
                    if (!lastFenceIndexes.contains(index)) {
                        missing = true;
                    }
                }
                if (missing) {
                    changed = true;
                }
            } else {
                changed = true;
            }
        } else if (lastFenceIndexes != null && lastFenceIndexes.size() > 0) {
            changed = true;
        }
        // The snapshot is taken after the comparison, so the next call compares against this
        // call's selection. A null selection leaves the previous snapshot as it was.
        try {
            if (selectedFenceIndexes != null) {
                if (selectedFenceIndexes.size() == 0) {
                    // An empty selection gives an empty snapshot, reusing the existing list when
                    // there is one.
                    if (lastFenceIndexes != null) {
                        lastFenceIndexes.clear();
                    } else {
                        lastFenceIndexes = new ArrayList<>();
                    }
                } else {
                    // The copy keeps the snapshot separate from any later change to the selected
                    // list.
                    lastFenceIndexes = DeepCopyUtil.deepCopy(selectedFenceIndexes);
                }
            }
        } catch (Exception e) {
            // If copying fails, the exception is only printed and the earlier snapshot remains, so
            // the next call compares against older indexes.
            e.printStackTrace();
        }
        return changed;
    }

    public void setFilterKeyword(String filterKeyword) {
        this.filterKeyword = filterKeyword;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public List<FilterBean.SearchListBean> getSearchResults() {
        return searchResults;
    }

    public boolean isShowingNearby() {
        return showingNearby;
    }

    public void setRefreshNeeded(boolean refreshNeeded) {
        this.refreshNeeded = refreshNeeded;
    }

    public void setPickupMarker(Marker pickupMarker) {
        this.pickupMarker = pickupMarker;
    }

    public SimpleArrayMap<String, String> getParamMap() {
        return paramMap;
    }

    public boolean isLocationReady() {
        return locationReady;
    }

    public void setDoublePic(DoublePic doublePic) {
        this.doublePic = doublePic;
    }

    public void setCenterParking(ParkingListBean centerParking) {
        this.centerParking = centerParking;
        if (centerParking != null) {
            // Keeps centerLatLng in step with the center parking, and a null parking clears it. A
            // later setCenterLatLng call can move it away from the parking's position.
            setCenterLatLng(new LatLng(centerParking.getLat(), centerParking.getLon()));
        } else {
            setCenterLatLng(null);
        }
    }

    public String getFilterCode() {
        return filterCode;
    }

    public boolean isShowSummary() {
        return showSummary;
    }

    public void setEleFenceGroups(List<List<SCSMEleFenceList.EleFenceListBean>> eleFenceGroups) {
        this.eleFenceGroups = eleFenceGroups;
    }

    public void setMapReady(boolean mapReady) {
        this.mapReady = mapReady;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRefreshNeeded() {
        return refreshNeeded;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isFilterActive() {
        return filterActive;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setOrderTip(String orderTip) {
        this.orderTip = orderTip;
    }

    public List<LabelBean> getLabels() {
        // When labels is null this returns a new empty list that is not stored, so items added to
        // it are lost.
        return labels == null ? new ArrayList<>() : labels;
    }

    public boolean isLoadedOnce() {
        return loadedOnce;
    }

    public void setEntryList(List<BIDataBean.EntryListBean> entryList) {
        this.entryList = entryList;
    }

    public void setPoiTitle(String poiTitle) {
        this.poiTitle = poiTitle;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * True only for a non-null, non-empty group list.
     */
    public boolean hasEleFenceGroups() {
        return eleFenceGroups != null && eleFenceGroups.size() > 0;
    }

    public void setEleFence(EleFenceBean eleFence) {
        this.eleFence = eleFence;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public NoCarRemindCarDetailInfo getNoCarInfo() {
        return noCarInfo;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public void setCenterMarker(Marker centerMarker) {
        this.centerMarker = centerMarker;
    }

    public void setSelectAddress(TabBean tabBean) {
        this.tabBean = tabBean;
    }

    public String getPoiKeyword() {
        return poiKeyword;
    }

    public boolean isNoCarShown() {
        return noCarShown;
    }

    public void setMapIndex(int mapIndex) {
        this.mapIndex = mapIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public LabelBean getDefaultLabel() {
        // The label is built on the first call and reused afterwards. setDefaultLabel(null) makes
        // the next call build it again. It has id "fun_near", type 1, and the same text for its
        // shown and selected names.
        if (defaultLabel == null) {
            synchronized (this) {
                defaultLabel = new LabelBean();
                defaultLabel.setLabelId("fun_near");
                defaultLabel.setShowName("\u79bb\u6211\u6700\u8fd1");
                defaultLabel.setSelectName("\u79bb\u6211\u6700\u8fd1");
                defaultLabel.setType(1);
            }
        }
        return defaultLabel;
    }

    public boolean isInFence() {
        return inFence;
    }

    public void setFilterList(FilterList filterList) {
        this.filterList = filterList;
    }

    public void setCurrentCityName(String currentCityName) {
        this.currentCityName = currentCityName;
    }

    public void addPolygon(Polygon polygon) {
        // Null polygons are skipped, so fence indexes count only the polygons actually added.
        if (polygon != null) {
            polygons.add(polygon);
        }
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setFilterActive(boolean filterActive) {
        this.filterActive = filterActive;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    // Records the indexes of all polygons containing the point; true if any contains it.
    public boolean matchFences(LatLng latLng) {
        boolean matched = false;
        // With no polygons or a null point, selectedFenceIndexes keeps its earlier contents and
        // the result is false. A caller reading the indexes then still sees the previous match.
        if (polygons != null && polygons.size() != 0 && latLng != null) {
            // A new list replaces the old reference, so a caller still holding the previous list
            // does not see it change.
            selectedFenceIndexes = new ArrayList<>();
            selectedFenceIndexes.clear();
            if (polygons != null && polygons.size() > 0) {
                // Example: with three polygons where only the first and third contain the point,
                // the indexes become [0, 2] and the result is true. Indexes follow the order in
                // which polygons were added.
                for (int i = 0; i < polygons.size(); i++) {
                    if (polygons.get(i).contains(latLng)) {
                        selectedFenceIndexes.add(Integer.valueOf(i));
                        matched = true;
                    }
                }
            }
        }
        return matched;
    }

    public List<ParkingListBean> getNearbyParkings() {
        return nearbyParkings;
    }

    public boolean isMapVisible() {
        return mapVisible;
    }

    public void setSearchResults(List<FilterBean.SearchListBean> searchResults) {
        this.searchResults = searchResults;
    }

    public void setWayPoint(WayPoint wayPoint) {
        this.wayPoint = wayPoint;
    }

    public void clearPolygons() {
        polygons.clear();
    }

    public List<ParkingListBean> getRecommendParkings() {
        return recommendParkings;
    }

    public boolean isFenceEnabled() {
        return fenceEnabled;
    }

    public void setParamMap(SimpleArrayMap<String, String> paramMap) {
        this.paramMap = paramMap;
    }

    public void setCurrentOrder(EntireOrder currentOrder) {
        this.currentOrder = currentOrder;
    }

    public List<AdBean> getAdList() {
        return adList;
    }

    public ParkingNewListRespBean getParkingListResp() {
        return parkingListResp;
    }

    public boolean isFenceConfirmed() {
        // True only when the in-fence flag and the fence-checked flag are both set.
        return inFence && fenceChecked;
    }

    public void setLoadedOnce(boolean loadedOnce) {
        this.loadedOnce = loadedOnce;
    }

    public SelectAddress getSelectedAddress() {
        return selectAddress;
    }

    public int getBottomHeight() {
        if (cachedBottomHeight == 0) {
            // The size is loaded lazily from a dimension resource, and the int cast drops any
            // fraction of a pixel. setBottomHeight(0) makes the next call load it again.
            cachedBottomHeight = (int) ResourceUtils.getDimension(com.jaldelin.dalvivo.R.dimen.dimen_194_dip);
        }
        return cachedBottomHeight;
    }

    public boolean isGuideVisible() {
        return guideVisible;
    }

    public void setFilterCode(String filterCode) {
        this.filterCode = filterCode;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public DalvivoPoiItem getPoiItem() {
        return poiItem;
    }

    public boolean isMapReady() {
        return mapReady;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // Emits the parkings within 3 km of the given point.
    public void findNearbyParkings(LatLng center, Observer<ParkingListBean> observer) {
        // With no stored parkings nothing is subscribed, so the observer gets no callbacks at all,
        // not even onComplete.
        if (getNearbyParkings() != null && getNearbyParkings().size() != 0) {
            // Filtering runs on a new thread and no observeOn is applied, so onNext and onComplete
            // reach the observer on that thread. The caller must move any UI work to the main
            // thread.
            Observable.fromIterable(getNearbyParkings()).subscribeOn(Schedulers.newThread()).filter(new Predicate<ParkingListBean>() {
                @Override
                public boolean test(ParkingListBean parking) throws Exception {
                    LatLng position = new LatLng(parking.getLat(), parking.getLon());
                    // calculateLineDistance gives the straight-line distance between the two
                    // points in metres. The bound is inclusive: a parking at exactly 3000 m
                    // passes, one at 3001 m is dropped.
                    return AMapUtils.calculateLineDistance(center, position) <= 3000.0F;
                }
            }).subscribe(observer);
        }
    }

    public Marker getLocationMarker() {
        return locationMarker;
    }

    public void putPosition(String key, int position) {
        positionMap.put(key, position);
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public BannerBean getBannerBean() {
        return bannerBean;
    }

    public PointItem getPointItem() {
        return pointItem;
    }

    public void resetFilters() {
        // Only these six values are cleared. filterCode, sortType and filterKeyword keep their
        // values, and carTypeId becomes null, not its starting value "0".
        setFilterActive(false);
        setCarTypeId(null);
        setSearchText(null);
        setPoiKeyword(null);
        setNearbyDesc(null);
        setTitle(null);
    }

    public void setNoCarShown(boolean noCarShown) {
        this.noCarShown = noCarShown;
    }

    public int getDefaultZoom() {
        return defaultZoom;
    }

    public List<Polygon> getPolygons() {
        return polygons;
    }

    public void setAdList(List adList) {
        this.adList = adList;
    }

    public void setInFence(boolean inFence) {
        this.inFence = inFence;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setSelectedAddress(SelectAddress selectAddress) {
        this.selectAddress = selectAddress;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<BusinessGroupListBean> getBusinessGroups() {
        return businessGroups;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setLabels(List<LabelBean> labels) {
        this.labels = labels;
    }

    public CarCardListBean getCarCard() {
        return carCard;
    }

    public ParkingListBean getNearestParking() {
        return nearestParking;
    }

    public void setOverlayShown(boolean overlayShown) {
        this.overlayShown = overlayShown;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public ParkingListBean getSelectedParking() {
        return selectedParking;
    }

    /** The parking the search labels describe: the selected one. */
    public ParkingListBean getParkingBean() {
        return getSelectedParking();
    }

    public List<LabelBean> getLabelList() {
        // Unlike getLabels, this can return null.
        return labels;
    }

    public void setBannerBean(BannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }

    public void setNoCarInfo(NoCarRemindCarDetailInfo noCarInfo) {
        this.noCarInfo = noCarInfo;
    }

    public ReserveCarFeeRespBean getReserveFeeResp() {
        return reserveFeeResp;
    }

    public RecommendCouponListBean getRecommendCoupon() {
        return recommendCoupon;
    }

    public void setMapMoved(boolean mapMoved) {
        this.mapMoved = mapMoved;
    }

    public void setPoiKeyword(String poiKeyword) {
        this.poiKeyword = poiKeyword;
    }

    public ReserveCarRespBean getReserveCarResp() {
        return reserveCarResp;
    }

    public List<RecommendBuildPointBean> getRecommendBuildings() {
        return recommendBuildings;
    }

    public void setDefaultZoom(int defaultZoom) {
        this.defaultZoom = defaultZoom;
    }

    public void setDefaultLabel(LabelBean defaultLabel) {
        this.defaultLabel = defaultLabel;
    }

    public CarTypeList getCarTypeList() {
        return carTypeList;
    }

    public RecommondCityCar getRecommendCar() {
        return recommendCar;
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public CarTypeList getDailyCarTypeList() {
        return dailyCarTypeList;
    }

    public int getHomeRefreshInterval() {
        return homeRefreshInterval;
    }

    public void setBusinessGroups(List<BusinessGroupListBean> businessGroups) {
        this.businessGroups = businessGroups;
    }

    public void setMapVisible(boolean mapVisible) {
        this.mapVisible = mapVisible;
    }

    public int getMode() {
        return mode;
    }

    public ParkingListBean getFocusedParking() {
        return focusedParking;
    }

    public void setCarListShown(boolean carListShown) {
        this.carListShown = carListShown;
    }

    public void setFenceEnabled(boolean fenceEnabled) {
        this.fenceEnabled = fenceEnabled;
    }

    public String getSearchQuery() {
        // Never returns null: a null query comes back as an empty string.
        return searchQuery == null ? "" : searchQuery;
    }

    public ParkingListBean getBackupParking() {
        return backupParking;
    }

    public void setCarCard(CarCardListBean carCard) {
        this.carCard = carCard;
    }

    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
    }

    public CityEntity getCityEntity() {
        return cityEntity;
    }

    public List<TabEntity> getTabEntities() {
        return tabEntities;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setNearbyParkings(List<ParkingListBean> nearbyParkings) {
        this.nearbyParkings = nearbyParkings;
    }

    public List<FenceListBean> getFenceList() {
        return fenceList;
    }

    public String getNearbyDesc() {
        return nearbyDesc;
    }

    public void setReserveFeeResp(ReserveCarFeeRespBean reserveFeeResp) {
        this.reserveFeeResp = reserveFeeResp;
    }

    public void setRecommendParkings(List<ParkingListBean> recommendParkings) {
        this.recommendParkings = recommendParkings;
    }

    public CityList getCityList() {
        return cityList;
    }

    public List<BusinessListBean> getBusinessList() {
        return businessList;
    }

    public void setReserveCarResp(ReserveCarRespBean reserveCarResp) {
        this.reserveCarResp = reserveCarResp;
    }

    public void setParkingListResp(ParkingNewListRespBean parkingListResp) {
        // The field is stored first because refreshHomeInterval reads it.
        this.parkingListResp = parkingListResp;
        refreshHomeInterval();
    }

    public int getMinZoom() {
        return minZoom;
    }

    public LatLng getCenterLatLng() {
        return centerLatLng;
    }

    public void setCarTypeList(CarTypeList carTypeList) {
        this.carTypeList = carTypeList;
    }

    public void setBottomHeight(int bottomHeight) {
        // Storing 0 here makes getBottomHeight read the resource value again on its next call.
        cachedBottomHeight = bottomHeight;
    }

    public int getPosition(String key) {
        // Null, empty and unknown keys all give -1, so a stored position of -1 cannot be told
        // apart from a missing entry.
        if (TextUtils.isEmpty(key)) {
            return -1;
        }
        if (positionMap.containsKey(key)) {
            return positionMap.get(key).intValue();
        }
        return -1;
    }

    public String getAddressText() {
        return addressText;
    }

    public void setDailyCarTypeList(CarTypeList dailyCarTypeList) {
        this.dailyCarTypeList = dailyCarTypeList;
    }

    public void setPoiItem(DalvivoPoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public List<String> getHistoryKeywords() {
        return historyKeywords;
    }

    public Marker getPickupMarker() {
        return pickupMarker;
    }

    /**
     * Any int is accepted. The MODE_ constants define 0, 1 and 2.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLocationMarker(Marker locationMarker) {
        this.locationMarker = locationMarker;
    }

    public List<Integer> getSelectedFenceIndexes() {
        // This list is replaced by matchFences and can be null before matchFences first runs with
        // polygons and a point.
        return selectedFenceIndexes;
    }

    public ParkingListBean getCenterParking() {
        return centerParking;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setPointItem(PointItem pointItem) {
        this.pointItem = pointItem;
    }
}
