/*
 * Holds the detail record of one charging station as it comes back in a server response, and lets
 * that record travel between Android components as a Parcelable. Plain getters and setters read
 * and replace each field, and the list getters hand back the stored list itself rather than a
 * copy. writeToParcel flattens every field declared in this class in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two sequences
 * have to be changed together. Nested fee and connector details are carried as their own
 * Parcelable beans, alone or in typed lists.
 */
package com.jaldelin.dalvivo.module.charge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * Extends the shared response base type, so a station detail can also be handled as a response
 * object. Only the fields declared here take part in parceling, because neither writeToParcel nor
 * the Parcel constructor touches the superclass.
 */
public class StationDetailBean extends BaseRespBean implements Parcelable {


    /**
     * 运营商ID
     */
    private String operatorId;
    /**
     * 实际城市代码
     */
    private String actualCityCode;
    /**
     * 所属城市名称
     */
    private String cityName;
    /**
     * 所属城市CODE
     */
    private String cityCode;
    /**
     * 停车费
     */
    private String parkFee;
    /**
     * 服务电话
     */
    private String serviceTel;
    /**
     * 地址
     */
    private String address;
    /**
     * 是否支持预约
     */
    private int supportOrder;
    /**
     * 支持支付类型（多个角标为1支持）
     */
    private String payment;
    /**
     * 站点引导
     */
    private String siteGuide;
    /**
     * 区域代码
     */
    private String areaCode;
    /**
     * 站点状态
     */
    private int stationStatus;
    /**
     * 站点纬度
     */
    private double stationLat;
    /**
     * 站点经度
     */
    private double stationLng;
    /**
     * 服务费
     */
    private String serviceFee;
    /**
     * 站点类型
     */
    private int stationType;
    /**
     * 电费
     */
    private String electricityFee;
    /**
     * 国家Code
     */
    private String countryCode;
    /**
     * 是否新建（0否，1是）
     */
    private int construction;
    /**
     * 图片
     */
    private String pictures;
    /**
     * 营业时间
     */
    private String busineHours;
    /**
     * 所属合作商名称
     */
    private String cooperationName;
    /**
     * 设备运营商
     */
    private String equipmentOwnerId;
    /**
     * 车位数
     */
    private int parkNums;
    /**
     * 站点名
     */
    private String stationName;
    /**
     * 站点ID
     */
    private String stationId;
    /**
     * 站点总体数
     */
    private int connectorTotalCount;
    /**
     * 快体数
     */
    private int connectorFastCount;
    /**
     * 慢体数
     */
    private int connectorSlowCount;

    /**
     * A single nested fee object, separate from the chargingStationFeeVos list. It is written with
     * writeParcelable and restored with readParcelable, so a null value before writing comes back
     * as null.
     */
    private ChargingStationFeeBean chargingStationFee;

    /**
     * Kept beside the plain pictures string; the two are set independently, and nothing in this
     * class derives one from the other.
     */
    private List<String> pictureList;

    /**
     * Connector entries for the slow group. connectorSlowCount is stored on its own and is not
     * computed from this list's size.
     */
    private List<ConnectInfoListSlowBean> connectInfoListSlow;

    /**
     * Connector entries for the fast group. As with the slow list, connectorFastCount is not
     * derived from its size.
     */
    private List<ConnectInfoListFastBean> connectInfoListFast;

    /**
     * A list of fee entries, distinct from the single chargingStationFee object; each element is
     * parceled through ChargingStationFeeVosBean.CREATOR.
     */
    private List<ChargingStationFeeVosBean> chargingStationFeeVos;

    public String getActualCityCode() {
        return actualCityCode;
    }

    public String getAddress() {
        return address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getBusineHours() {
        return busineHours;
    }

    public ChargingStationFeeBean getChargingStationFee() {
        return chargingStationFee;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this bean too.
     * It may be null when the response or Parcel carried no list.
     */
    public List<ChargingStationFeeVosBean> getChargingStationFeeVos() {
        return chargingStationFeeVos;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public List<ConnectInfoListFastBean> getConnectInfoListFast() {
        return connectInfoListFast;
    }

    public List<ConnectInfoListSlowBean> getConnectInfoListSlow() {
        return connectInfoListSlow;
    }

    public int getConnectorFastCount() {
        return connectorFastCount;
    }

    public int getConnectorSlowCount() {
        return connectorSlowCount;
    }

    /**
     * Returns the total as received. Nothing here checks it against the fast and slow counts, so 3
     * fast and 2 slow can sit next to any total.
     */
    public int getConnectorTotalCount() {
        return connectorTotalCount;
    }

    public int getConstruction() {
        return construction;
    }

    public String getCooperationName() {
        return cooperationName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getElectricityFee() {
        return electricityFee;
    }

    public String getEquipmentOwnerId() {
        return equipmentOwnerId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getParkFee() {
        return parkFee;
    }

    public int getParkNums() {
        return parkNums;
    }

    /**
     * Returns the raw string as received or set; no parsing of its contents happens in this class.
     */
    public String getPayment() {
        return payment;
    }

    /**
     * Returns the live list reference, so adding to it changes what a later writeToParcel sends.
     */
    public List<String> getPictureList() {
        return pictureList;
    }

    public String getPictures() {
        return pictures;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public String getSiteGuide() {
        return siteGuide;
    }

    public String getStationId() {
        return stationId;
    }

    /**
     * An instance never given a latitude reads 0.0, the Java default for a double field; longitude
     * behaves the same way.
     */
    public double getStationLat() {
        return stationLat;
    }

    public double getStationLng() {
        return stationLng;
    }

    public String getStationName() {
        return stationName;
    }

    public int getStationStatus() {
        return stationStatus;
    }

    public int getStationType() {
        return stationType;
    }

    public int getSupportOrder() {
        return supportOrder;
    }

    public void setActualCityCode(String actualCityCode) {
        this.actualCityCode = actualCityCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBusineHours(String busineHours) {
        this.busineHours = busineHours;
    }

    public void setChargingStationFee(ChargingStationFeeBean chargingStationFee) {
        this.chargingStationFee = chargingStationFee;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list also
     * appear in this bean.
     */
    public void setChargingStationFeeVos(List<ChargingStationFeeVosBean> chargingStationFeeVos) {
        this.chargingStationFeeVos = chargingStationFeeVos;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setConnectInfoListFast(List<ConnectInfoListFastBean> connectInfoListFast) {
        this.connectInfoListFast = connectInfoListFast;
    }

    public void setConnectInfoListSlow(List<ConnectInfoListSlowBean> connectInfoListSlow) {
        this.connectInfoListSlow = connectInfoListSlow;
    }

    public void setConnectorFastCount(int connectorFastCount) {
        this.connectorFastCount = connectorFastCount;
    }

    public void setConnectorSlowCount(int connectorSlowCount) {
        this.connectorSlowCount = connectorSlowCount;
    }

    public void setConnectorTotalCount(int connectorTotalCount) {
        this.connectorTotalCount = connectorTotalCount;
    }

    public void setConstruction(int construction) {
        this.construction = construction;
    }

    public void setCooperationName(String cooperationName) {
        this.cooperationName = cooperationName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setElectricityFee(String electricityFee) {
        this.electricityFee = electricityFee;
    }

    public void setEquipmentOwnerId(String equipmentOwnerId) {
        this.equipmentOwnerId = equipmentOwnerId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setParkFee(String parkFee) {
        this.parkFee = parkFee;
    }

    public void setParkNums(int parkNums) {
        this.parkNums = parkNums;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public void setSiteGuide(String siteGuide) {
        this.siteGuide = siteGuide;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationLat(double stationLat) {
        this.stationLat = stationLat;
    }

    public void setStationLng(double stationLng) {
        this.stationLng = stationLng;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationStatus(int stationStatus) {
        this.stationStatus = stationStatus;
    }

    public void setStationType(int stationType) {
        this.stationType = stationType;
    }

    public void setSupportOrder(int supportOrder) {
        this.supportOrder = supportOrder;
    }

    /**
     * Declaring the Parcel constructor removes the implicit default one, so this explicit
     * no-argument constructor keeps plain instantiation working, for example before the setters
     * fill the bean.
     */
    public StationDetailBean() {
    }


    /**
     * Parcel data is purely positional, with no names or tags. The Parcel constructor must read
     * the same types in the same order. A swapped or missing step shifts every later value, for
     * example making an int read land on bytes written as a String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.operatorId);
        dest.writeString(this.cooperationName);
        dest.writeString(this.stationId);
        dest.writeString(this.stationName);
        dest.writeInt(this.parkNums);
        dest.writeString(this.equipmentOwnerId);
        dest.writeString(this.busineHours);
        dest.writeString(this.pictures);
        dest.writeInt(this.construction);
        dest.writeString(this.countryCode);
        dest.writeString(this.electricityFee);
        dest.writeInt(this.stationType);
        dest.writeString(this.serviceFee);
        // Both coordinates go out as doubles, so full precision survives the round trip, and the
        // reader's two readDouble calls line up with them.
        dest.writeDouble(this.stationLat);
        dest.writeDouble(this.stationLng);
        dest.writeInt(this.stationStatus);
        dest.writeString(this.areaCode);
        dest.writeString(this.siteGuide);
        dest.writeString(this.payment);
        dest.writeInt(this.supportOrder);
        dest.writeString(this.address);
        dest.writeString(this.serviceTel);
        dest.writeString(this.parkFee);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.actualCityCode);
        dest.writeInt(this.connectorTotalCount);
        dest.writeInt(this.connectorFastCount);
        dest.writeInt(this.connectorSlowCount);
        // Passes the caller's flags on to the nested bean, so it is written under the same context
        // as this one.
        dest.writeParcelable(this.chargingStationFee, flags);
        // A null list is written as a marker, so on the reading side createStringArrayList and
        // createTypedArrayList return null rather than an empty list.
        dest.writeStringList(this.pictureList);
        dest.writeTypedList(this.connectInfoListSlow);
        dest.writeTypedList(this.connectInfoListFast);
        dest.writeTypedList(this.chargingStationFeeVos);
    }

    /**
     * Rebuilds a bean from a Parcel produced by writeToParcel. Each read consumes the next value,
     * so this sequence mirrors the writer exactly, from operatorId through chargingStationFeeVos.
     */
    public StationDetailBean(Parcel in) {
        this.operatorId = in.readString();
        this.cooperationName = in.readString();
        this.stationId = in.readString();
        this.stationName = in.readString();
        this.parkNums = in.readInt();
        this.equipmentOwnerId = in.readString();
        this.busineHours = in.readString();
        this.pictures = in.readString();
        this.construction = in.readInt();
        this.countryCode = in.readString();
        this.electricityFee = in.readString();
        this.stationType = in.readInt();
        this.serviceFee = in.readString();
        this.stationLat = in.readDouble();
        this.stationLng = in.readDouble();
        this.stationStatus = in.readInt();
        this.areaCode = in.readString();
        this.siteGuide = in.readString();
        this.payment = in.readString();
        this.supportOrder = in.readInt();
        this.address = in.readString();
        this.serviceTel = in.readString();
        this.parkFee = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.actualCityCode = in.readString();
        this.connectorTotalCount = in.readInt();
        this.connectorFastCount = in.readInt();
        this.connectorSlowCount = in.readInt();
        // The class loader lets the Parcel find ChargingStationFeeBean when it instantiates the
        // nested object.
        this.chargingStationFee = in.readParcelable(ChargingStationFeeBean.class.getClassLoader());
        this.pictureList = in.createStringArrayList();
        // Each typed list is rebuilt with its element type's CREATOR, which must match the type
        // that writeTypedList was given for that slot.
        this.connectInfoListSlow = in.createTypedArrayList(ConnectInfoListSlowBean.CREATOR);
        this.connectInfoListFast = in.createTypedArrayList(ConnectInfoListFastBean.CREATOR);
        this.chargingStationFeeVos = in.createTypedArrayList(ChargingStationFeeVosBean.CREATOR);
    }

    /**
     * Parcel machinery calls this to recreate instances, for instance when the bean is read back
     * out of an Intent extra or a Bundle. newArray supplies typed arrays when instances are
     * parceled as arrays.
     */
    public static final Creator<StationDetailBean> CREATOR = new Creator<StationDetailBean>() {
        @Override
        public StationDetailBean createFromParcel(Parcel source) {
            return new StationDetailBean(source);
        }

        @Override
        public StationDetailBean[] newArray(int size) {
            return new StationDetailBean[size];
        }
    };

    /**
     * Returns 0 because none of the parceled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
