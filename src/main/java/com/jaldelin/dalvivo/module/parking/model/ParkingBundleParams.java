/*
 * Holds the values of a parking flow in one object: car and car type IDs, pick-up and return
 * parking IDs, order ID, city codes and names, several coordinates, a company ID list, and a
 * nested ParkingListBean. Callers fill it through the setters and read it through the getters.
 * Because it implements Parcelable, it can be put into an Intent or Bundle. writeToParcel and the
 * Parcel constructor are a matched pair that must handle the same 24 fields in the same order with
 * matching types. CREATOR is the entry point Android uses to rebuild an instance.
 */
package com.jaldelin.dalvivo.module.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;

import java.util.List;

public class ParkingBundleParams extends BaseRespBean implements Parcelable {
    private String carId;

    private String returnParkingId; //还车网点的ID

    private String takeParkingId; //接车地点ID

    private String returnParkingName; //选择的 还车地点的名称

    private String orderId; //下单成功的订单编号

    private String pickCityCode;
    private String pickCityName;

    private String selectedParkingId;
    private int juHeState;//聚合状态
    private String type;
    private String remainMileage; //剩余里程
    /**
     * Sent with writeStringList and rebuilt with createStringArrayList, so the receiver gets a new
     * ArrayList, or null if null was sent, not the sender's list instance.
     */
    private List<String> companyIdList;
    private LatLng centerLatLng;
    private String cityCode;
    private String cityName;
    private String carTypeId;
    private String changeText; //更换门店的提示
    /**
     * Written with writeParcelable, so ParkingListBean must itself be Parcelable; the reader
     * passes that class's loader to find it again.
     */
    private ParkingListBean entity;
    /**
     * Public as well as behind a getter and setter, so it can change without setSysChangeCarTime;
     * it is the last value in the parcel on both sides.
     */
    public int sysChangeCarTime;
    private int differentStore;
    private String juHeCityCode; //聚合页面获取的城市code
    private LatLng takeParkingLatLng;
    /**
     * Plain coordinates kept separate from centerLatLng and takeParkingLatLng; nothing here keeps
     * them in step, and if never set they stay 0.0 and are still written to the parcel.
     */
    private double lat;
    private double lon;

    public String getCarId() {
        return carId;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public LatLng getCenterLatLng() {
        return centerLatLng;
    }

    public String getChangeText() {
        return changeText;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public List<String> getCompanyIdList() {
        return companyIdList;
    }

    public int getDifferentStore() {
        return differentStore;
    }

    public ParkingListBean getEntity() {
        return entity;
    }

    public String getJuHeCityCode() {
        return juHeCityCode;
    }

    public int getJuHeState() {
        return juHeState;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPickCityCode() {
        return pickCityCode;
    }

    public String getPickCityName() {
        return pickCityName;
    }

    public String getRemainMileage() {
        return remainMileage;
    }

    public String getReturnParkingId() {
        return returnParkingId;
    }

    public String getReturnParkingName() {
        return returnParkingName;
    }

    public String getSelectedParkingId() {
        return selectedParkingId;
    }

    public int getSysChangeCarTime() {
        return sysChangeCarTime;
    }

    public String getTakeParkingId() {
        return takeParkingId;
    }

    public LatLng getTakeParkingLatLng() {
        return takeParkingLatLng;
    }

    public String getType() {
        return type;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCenterLatLng(LatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    public void setChangeText(String changeText) {
        this.changeText = changeText;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompanyIdList(List<String> companyIdList) {
        this.companyIdList = companyIdList;
    }

    public void setDifferentStore(int differentStore) {
        this.differentStore = differentStore;
    }

    public void setEntity(ParkingListBean entity) {
        this.entity = entity;
    }

    public void setJuHeCityCode(String juHeCityCode) {
        this.juHeCityCode = juHeCityCode;
    }

    public void setJuHeState(int juHeState) {
        this.juHeState = juHeState;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPickCityCode(String pickCityCode) {
        this.pickCityCode = pickCityCode;
    }

    public void setPickCityName(String pickCityName) {
        this.pickCityName = pickCityName;
    }

    public void setRemainMileage(String remainMileage) {
        this.remainMileage = remainMileage;
    }

    public void setReturnParkingId(String returnParkingId) {
        this.returnParkingId = returnParkingId;
    }

    public void setReturnParkingName(String returnParkingName) {
        this.returnParkingName = returnParkingName;
    }

    public void setSelectedParkingId(String selectedParkingId) {
        this.selectedParkingId = selectedParkingId;
    }

    public void setSysChangeCarTime(int sysChangeCarTime) {
        this.sysChangeCarTime = sysChangeCarTime;
    }

    public void setTakeParkingId(String takeParkingId) {
        this.takeParkingId = takeParkingId;
    }

    public void setTakeParkingLatLng(LatLng takeParkingLatLng) {
        this.takeParkingLatLng = takeParkingLatLng;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Leaves every field at its default: null references, 0 for the ints, 0.0 for lat and lon.
     */
    public ParkingBundleParams() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format, read back by position with no tags: adding or moving a
        // write without the same change in the Parcel constructor shifts every later field. For
        // example, a new writeInt here alone would make the reader take that int's bytes as
        // orderId.
        dest.writeString(this.carId);
        dest.writeString(this.orderId);
        dest.writeString(this.takeParkingId);
        dest.writeString(this.returnParkingId);
        dest.writeString(this.returnParkingName);
        dest.writeString(this.selectedParkingId);
        dest.writeString(this.type);
        dest.writeString(this.changeText);
        dest.writeString(this.carTypeId);
        // writeParcelable stores the class name before the data; a null LatLng is written as a
        // null marker, and readParcelable then returns null.
        dest.writeParcelable(this.centerLatLng, flags);
        dest.writeString(this.remainMileage);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeParcelable(this.entity, flags);
        dest.writeString(this.pickCityCode);
        dest.writeString(this.pickCityName);
        dest.writeInt(this.juHeState);
        dest.writeInt(this.differentStore);
        dest.writeString(this.juHeCityCode);
        dest.writeParcelable(this.takeParkingLatLng, flags);
        dest.writeStringList(this.companyIdList);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeInt(this.sysChangeCarTime);
    }

    /**
     * Mirrors writeToParcel step for step and is reached through CREATOR with the parcel
     * positioned at this object's data.
     */
    public ParkingBundleParams(Parcel in) {
        this.carId = in.readString();
        this.orderId = in.readString();
        this.takeParkingId = in.readString();
        this.returnParkingId = in.readString();
        this.returnParkingName = in.readString();
        this.selectedParkingId = in.readString();
        this.type = in.readString();
        this.changeText = in.readString();
        this.carTypeId = in.readString();
        // The class loader resolves the class name that writeParcelable stored; entity and
        // takeParkingLatLng below do the same with their own classes.
        this.centerLatLng = in.readParcelable(LatLng.class.getClassLoader());
        this.remainMileage = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.entity = in.readParcelable(ParkingListBean.class.getClassLoader());
        this.pickCityCode = in.readString();
        this.pickCityName = in.readString();
        this.juHeState = in.readInt();
        this.differentStore = in.readInt();
        this.juHeCityCode = in.readString();
        this.takeParkingLatLng = in.readParcelable(LatLng.class.getClassLoader());
        this.companyIdList = in.createStringArrayList();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.sysChangeCarTime = in.readInt();
    }

    /**
     * Android requires a public static field named CREATOR and finds it by reflection when
     * unparceling, for example in readParcelable or getParcelableExtra.
     */
    public static final Creator<ParkingBundleParams> CREATOR = new Creator<ParkingBundleParams>() {
        @Override
        public ParkingBundleParams createFromParcel(Parcel source) {
            return new ParkingBundleParams(source);
        }

        @Override
        public ParkingBundleParams[] newArray(int size) {
            // Lets Parcel allocate a typed array when an array of this class is unmarshaled; its
            // slots start as null.
            return new ParkingBundleParams[size];
        }
    };
}
