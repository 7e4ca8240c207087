/*
 * Holds the parking-map screen state: the parking list, the selected parking and marker, fence
 * data, filter lists and comma-joined filter conditions, and the reserved car's info and mileage.
 * Most members are plain getters and setters. The four condition setters trim one trailing comma,
 * so a caller can build a value by appending "x," for each chosen item. The parking list is a
 * single list instance that setParkingList refills in place, so a reference taken from
 * getParkingList sees later data. getScreenParkings combines that list with the map's projection
 * and its on-screen markers, and recycleMarker frees a marker's icon bitmap before the marker is
 * removed.
 */
package com.jaldelin.dalvivo.module.parking.viewModel;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.home.model.FenceListBean;
import com.jaldelin.dalvivo.module.home.model.FilterBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ParkingDataModel extends BaseRespBean {
    /**
     * Created once and never reassigned; setParkingList only clears and refills it, so it is
     * non-null from construction on.
     */
    private List<ParkingListBean> parkingList = new ArrayList<>();
    /**
     * Starts as the string "0" rather than null, so a read before any mileage is set still returns
     * a number string.
     */
    private String carEnmileage = "0";
    private ReserveCarRespBean carInfo;

    public Marker getSelectedMarker() {
        return selectedMarker;
    }

    public void setSelectedMarker(Marker selectedMarker) {
        this.selectedMarker = selectedMarker;
    }

    private Marker selectedMarker;

    public String getCarEnmileage() {
        return carEnmileage;
    }

    public void setCarEnmileage(String carEnmileage) {
        this.carEnmileage = carEnmileage;
    }

    public ReserveCarRespBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(ReserveCarRespBean carInfo) {
        this.carInfo = carInfo;
    }

    public List<FenceListBean> getCityFenceBeans() {
        return cityFenceBeans;
    }

    public void setCityFenceBeans(List<FenceListBean> cityFenceBeans) {
        this.cityFenceBeans = cityFenceBeans;
    }

    private List<FenceListBean> cityFenceBeans;

    public EleFenceBean getFenceEntity() {
        return fenceEntity;
    }

    public void setFenceEntity(EleFenceBean fenceEntity) {
        this.fenceEntity = fenceEntity;
    }

    private EleFenceBean fenceEntity;


    public List<FilterBean.SearchListBean> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<FilterBean.SearchListBean> filterList) {
        this.filterList = filterList;
    }

    private List<FilterBean.SearchListBean> filterList;

    public List<FilterBean.SearchListBean> getFilterListCopy() {
        return filterListCopy;
    }

    public void setFilterListCopy(List<FilterBean.SearchListBean> filterListCopy) {
        this.filterListCopy = filterListCopy;
    }

    private List<FilterBean.SearchListBean> filterListCopy;


    public String getEnergyCondition() {
        return energyCondition;
    }

    public void setEnergyCondition(String energyCondition) {
        // Only one trailing comma is removed: "1,2," becomes "1,2", but "1,2,," becomes "1,2,".
        // Null, and values without a trailing comma, are stored unchanged.
        if (energyCondition != null && energyCondition.endsWith(",")) {
            this.energyCondition = energyCondition.substring(0, energyCondition.length() - 1);
        } else {
            this.energyCondition = energyCondition;
        }
    }

    private String energyCondition;

    public String getGradeCondition() {
        return gradeCondition;
    }

    public void setGradeCondition(String gradeCondition) {
        if (gradeCondition != null && gradeCondition.endsWith(",")) {
            this.gradeCondition = gradeCondition.substring(0, gradeCondition.length() - 1);
        } else {
            this.gradeCondition = gradeCondition;
        }

    }

    private String gradeCondition;

    public String getSeatCondition() {
        return seatCondition;
    }

    public void setSeatCondition(String seatCondition) {
        if (seatCondition != null && seatCondition.endsWith(",")) {
            this.seatCondition = seatCondition.substring(0, seatCondition.length() - 1);
        } else {
            this.seatCondition = seatCondition;
        }

    }

    private String seatCondition;

    public String getModelCondition() {
        return modelCondition;
    }

    public void setModelCondition(String modelCondition) {
        if (modelCondition != null && modelCondition.endsWith(",")) {
            this.modelCondition = modelCondition.substring(0, modelCondition.length() - 1);
        } else {
            this.modelCondition = modelCondition;
        }

    }

    private String modelCondition;

    public ParkingListBean getSelectedParking() {
        return selectedParking;
    }

    public void setSelectedParking(ParkingListBean selectedParking) {
        this.selectedParking = selectedParking;
    }

    private ParkingListBean selectedParking;

    public int getSuperStop() {
        return superStop;
    }

    public void setSuperStop(int superStop) {
        this.superStop = superStop;
    }

    private int superStop;

    public int getVirtualSwitch() {
        return virtualSwitch;
    }

    public void setVirtualSwitch(int virtualSwitch) {
        this.virtualSwitch = virtualSwitch;
    }

    private int virtualSwitch;

    public List<ParkingListBean> getParkingList() {
        return parkingList;
    }

    public void setParkingList(List<ParkingListBean> parkingList) {
        // A null argument is ignored and the old contents stay. Otherwise the existing list is
        // cleared and given the new items, so passing the same list instance back empties it,
        // because it is cleared before the copy.
        if (null != parkingList &&null != this.parkingList){
            this.parkingList.clear();
            this.parkingList.addAll(parkingList);

        }
    }

    /**
     * Returns the stored list unchanged whenever it is non-null. The steps after that work out,
     * from the visible map area, which parkings are on screen but have no marker yet, and they
     * remove unselected markers that are off screen.
     */
    public List<ParkingListBean> getScreenParkings(Activity activity, AMap aMap, List<Marker> isCanRestartMarkers) {

        if (getParkingList() != null) {
            return getParkingList();
        }

        if (getParkingList() == null || getParkingList().size() == 0) {
            return null;
        }

        // The screen's pixel size gives the bottom-right corner. The comparisons below treat
        // latLng, from point (0,0), as the top-left corner (higher latitude, lower longitude) and
        // latLng2 as the bottom-right corner.
        WindowManager manager = activity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        final int width = outMetrics.widthPixels;
        final int height = outMetrics.heightPixels;
        Point point = new Point();
        point.x = 0;
        point.y = 0;
        Projection projection = aMap.getProjection();
        // Without a projection no corners can be computed, so the full list is returned.
        if (projection == null) {
            return getParkingList();
        }
        LatLng latLng = projection.fromScreenLocation(point);
        point = new Point();
        point.x = width;
        point.y = height;
        LatLng latLng2 = projection.fromScreenLocation(point);
        if (isCanRestartMarkers != null) {
            for (Marker m :
                    isCanRestartMarkers) {
                LatLng latLng1 = m.getOptions().getPosition();
                // True when the marker lies outside the box: below the bottom edge, above the top
                // edge, left of the left edge or right of the right edge. A marker exactly on an
                // edge counts as inside here.
                if (latLng2.latitude > latLng1.latitude || latLng1.latitude > latLng.latitude || latLng.longitude > latLng1.longitude || latLng1.longitude > latLng2.longitude) {
                    Bundle bundle = (Bundle) m.getObject();
                    if (bundle != null) {
                        if (bundle.containsKey(Constants.BUNDLE_PARKINGENTITY)) {
                            Parcelable parcelable = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                            if (parcelable instanceof ParkingListBean) {
                                ParkingListBean parkingListBean = (ParkingListBean) parcelable;
                                // The selected parking's marker is kept even when off screen; any
                                // other marker has its icon bitmap recycled before it is removed
                                // from the map.
                                if (!parkingListBean.isSelect()) {
                                    recycleMarker(m);
                                    m.remove();
                                }
                            }
                        }
                    }
                }
            }
        }
        List<ParkingListBean> noMarkerParkingList = new ArrayList<>();
        for (ParkingListBean parkingListBean :
                getParkingList()) {
            // Both bounds are strict, so a parking exactly on an edge is left out. Example: with
            // corners (31.30, 121.40) and (31.20, 121.50), a parking at (31.25, 121.45) is kept
            // and one at (31.35, 121.45) is not.
            if ((latLng2.latitude < parkingListBean.getLat() && parkingListBean.getLat() < latLng.latitude) &&
                    (latLng.longitude < parkingListBean.getLon() && parkingListBean.getLon() < latLng2.longitude)) {
                noMarkerParkingList.add(parkingListBean);
            }
        }
        // These are the markers now shown on screen. Each one whose bundle carries a
        // ParkingListBean knocks every parking with the same parkingId out of the result, so only
        // parkings that still need a marker remain.
        List<Marker> isCanRestartMarkers2 = aMap.getMapScreenMarkers();
        if (isCanRestartMarkers2 != null && isCanRestartMarkers2.size() > 0) {
            for (Marker m : isCanRestartMarkers2
            ) {
                // Markers with no bundle, or whose bundle holds no ParkingListBean, cannot be
                // matched and are skipped.
                Bundle bundle = (Bundle) m.getObject();
                if (bundle == null) {
                    continue;
                }
                if (bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY) == null || !(bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY) instanceof ParkingListBean)) {
                    //无效点
                    continue;
                }
                ParkingListBean mkp = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                if (mkp == null) {
                    continue;
                }
                Iterator<ParkingListBean> iterator = noMarkerParkingList.iterator();
                while (iterator.hasNext()) {
                    ParkingListBean parkingListBean = iterator.next();
                    // Removing through the iterator lets entries be deleted while the list is
                    // walked without a ConcurrentModificationException. Every entry with a
                    // matching id is removed, not just the first.
                    if (parkingListBean.getParkingId().equals(mkp.getParkingId())) {
                        iterator.remove();
                    }
                }
            }
        }

        return noMarkerParkingList;
    }

    /**
     * Recycles the icon bitmap only when the options, icon and bitmap all exist and the bitmap is
     * not already recycled. It then clears the icon, so the options no longer point at the freed
     * bitmap.
     */
    private void recycleMarker(Marker m) {
        MarkerOptions markerOptions = m.getOptions();
        if (markerOptions != null && markerOptions.getIcon() != null && markerOptions.getIcon().getBitmap() != null && !markerOptions.getIcon().getBitmap().isRecycled()) {
            markerOptions.getIcon().getBitmap().recycle();
            markerOptions.icon(null);
        }
    }

}
