/*
 * Holds the state of a map screen showing cars and parking around a location: car info, the
 * parking list, the recommended and selected parking with the selected marker, fence data for one
 * fence and for a city, the last map center, readiness and update flags, and a set of car filter
 * conditions. Apart from getDistance, which builds a display string for a distance, and
 * resetFilter, which returns the filter conditions to their start values, the members are plain
 * getter/setter pairs with no checks.
 */
package com.jaldelin.dalvivo.module.useCar.viewModel;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.entity.FilterList;
import com.jaldelin.dalvivo.module.home.model.FenceListBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;

import java.text.DecimalFormat;
import java.util.List;

public class AroundCarsDataModel extends BaseRespBean {

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;
    private ReserveCarRespBean carInfo;

    /**
     * Public but also exposed through getRecommendParking and setRecommendParking, so it can
     * change without going through the setter.
     */
    public ParkingListBean recommendParking;

    /**
     * Stored by reference and null until setParkingListBeans is called.
     */
    private List<ParkingListBean> parkingListBeans;

    private boolean canUpdate;
    private boolean isBaseReady;
    private EleFenceBean fenceEntity;
    private Marker selectedMarker;
    private ParkingListBean selectedParking;

    private List<FenceListBean> cityFenceBeans;

    /**
     * Null until setLastCenter is called; nothing here updates it on its own.
     */
    private LatLng lastCenter;

    public boolean isCityData() {
        return isCityData;
    }

    public void setCityData(boolean cityData) {
        isCityData = cityData;
    }

    private boolean isCityData;

    public List<FenceListBean> getCityFenceBeans() {
        return cityFenceBeans;
    }

    public void setCityFenceBeans(List<FenceListBean> cityFenceBeans) {
        this.cityFenceBeans = cityFenceBeans;
    }

    public LatLng getLastCenter() {
        return lastCenter;
    }

    public void setLastCenter(LatLng lastCenter) {
        this.lastCenter = lastCenter;
    }

    public ParkingListBean getRecommendParking() {
        return recommendParking;
    }

    public void setRecommendParking(ParkingListBean recommendParking) {
        this.recommendParking = recommendParking;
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

    public EleFenceBean getFenceEntity() {
        return fenceEntity;
    }

    public void setFenceEntity(EleFenceBean fenceEntity) {
        this.fenceEntity = fenceEntity;
    }

    public boolean isBaseReady() {
        return isBaseReady;
    }

    public void setBaseReady(boolean baseReady) {
        isBaseReady = baseReady;
    }


    public boolean isCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public List<ParkingListBean> getParkingListBeans() {
        return parkingListBeans;
    }

    public void setParkingListBeans(List<ParkingListBean> parkingListBeans) {
        this.parkingListBeans = parkingListBeans;
    }

    public ReserveCarRespBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(ReserveCarRespBean carInfo) {
        this.carInfo = carInfo;
    }

    /**
     * Below 1000 the value is cut to an int and the metre unit is added, for example 856.7 gives
     * "856" plus the metre string. From 1000 up it is divided by 1000 and formatted with one
     * decimal, for example 1234 gives "1.2" plus the kilometre string. Both unit strings are read
     * from resources on each call.
     */
    public String getDistance(float num) {

        String unit = ResourceUtils.getString(R.string.mile_metre_new);
        if (num < 1000) {
            return ((int) num) + unit;
        }
        unit = ResourceUtils.getString(R.string.mile_kilometre_new);
        // 格式化0.0
        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        String result = decimalFormat.format(num / 1000);
        return result + unit;
    }

    // *************************** Filter ******************************************
    /**
     * 用户行驶计步
     */
    private String carEnmileage = "0";

    /**
     * 车能源类型
     */
    private String energyCondition;

    /**
     * 车品牌型号
     */
    private String modelCondition;

    /**
     * 车座位
     */
    private String seatCondition;

    /**
     * 车等级
     */
    private String gradeCondition;

    public boolean isShowFilter() {
        return showFilter;
    }

    public void setShowFilter(boolean showFilter) {
        this.showFilter = showFilter;
    }

    private boolean showFilter;

    public int getFilterCount() {
        return filterCount;
    }

    public void setFilterCount(int filterCount) {
        this.filterCount = filterCount;
    }

    /**
     * Starts at 0; resetFilter leaves this count, showFilter and the FilterList object as they
     * are, so callers that need those cleared set them separately.
     */
    private int filterCount = 0;

    /**
     * Boolean flag read by isFilterData; it is a separate field from the FilterList handled by the
     * setFilterData(FilterList) overload.
     */
    private boolean filterData;

    public boolean isFilterData() {
        return filterData;
    }

    public void setFilterData(boolean filterData) {
        this.filterData = filterData;
    }

    public String getCarEnmileage() {
        return carEnmileage;
    }

    public void setCarEnmileage(String carEnmileage) {
        this.carEnmileage = carEnmileage;
    }

    public String getEnergyCondition() {
        return energyCondition;
    }

    public void setEnergyCondition(String energyCondition) {
        this.energyCondition = energyCondition;
    }

    public String getModelCondition() {
        return modelCondition;
    }

    public void setModelCondition(String modelCondition) {
        this.modelCondition = modelCondition;
    }

    public String getSeatCondition() {
        return seatCondition;
    }

    public void setSeatCondition(String seatCondition) {
        this.seatCondition = seatCondition;
    }

    public String getGradeCondition() {
        return gradeCondition;
    }

    public void setGradeCondition(String gradeCondition) {
        this.gradeCondition = gradeCondition;
    }

    /**
     * Overload of the boolean setFilterData that stores the FilterList object, which getFilterData
     * returns; the two overloads never touch each other's field.
     */
    public void setFilterData(FilterList filter){
        this.filter = filter;
    }
    public FilterList getFilterData (){
        return filter;
    }
    private FilterList filter;

    /**
     * Sets the flag to false, the mileage back to "0" (its start value) and the four car
     * conditions to null; the count, the showFilter flag and the FilterList object stay as they
     * are.
     */
    public void resetFilter() {
        setFilterData(false);
        setCarEnmileage("0");
        setEnergyCondition(null);
        setModelCondition(null);
        setSeatCondition(null);
        setGradeCondition(null);
    }

}
