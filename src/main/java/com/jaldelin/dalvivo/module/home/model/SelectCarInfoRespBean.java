/*
 * Wraps one car-selection response for a parking point. It holds the parking identity and address,
 * the return and charge types, the abatement and rule texts, a show flag and the list of cars
 * found there. It is Parcelable, and the nested car list is parceled as a typed list of
 * CarInfoRespBean. toString renders every field, including that list.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class SelectCarInfoRespBean extends BaseRespBean implements Parcelable{


    /**
     * autoSettleDesc : 租车规则
     * cityCode : 310100
     * parkingId : 10000000001
     * parkingReturnType : 1
     * takeParkingName : 地址名称，测试的名字
     * parkingChargeType : 2
     * parkingAddress : 上海市卢湾区测试地址
     * abatement : 7.5
     * parkingName : 停车场名称
     * nightDescUrl : url1
     * isShow : 1
     * searchList : [{"discountRatio":10.0,"carCount":1,"carNo":"10086","position":[121.59818,31.2242],"electRatio":0.2,"carSrcSource":1,"carModelId":3,"carModelName":"丰田凯美瑞","isShow":true,"carImage":"http://images.example/car_model/2/1.png"},{"discountRatio":10.0,"carCount":1,"carNo":"10087","position":[121.59818,31.2242],"electRatio":0.2,"carSrcSource":1,"carModelId":3,"carModelName":"丰田凯美瑞","isShow":true,"carImage":"http://images.example/car_model/2/1.png"}]
     */

    private String autoSettleDesc;
    private String cityCode;
    private String parkingId;
    /**
     * parkingReturnType, parkingChargeType and isShow are ints kept as received. The sample shows
     * 1, 2 and 1, and this class maps no value to a meaning.
     */
    private int parkingReturnType;
    private String takeParkingName;
    private int parkingChargeType;
    private String parkingAddress;
    /**
     * abatement is a String even though the sample value is numeric (7.5). Callers that need
     * arithmetic must parse it and handle a null or non-numeric value.
     */
    private String abatement;
    private String parkingName;
    private String nightDescUrl;
    private int isShow;
    /**
     * CarInfoRespBean must itself be Parcelable with a CREATOR, because both parcel methods below
     * pass this list through typed-list calls.
     */
    private List<CarInfoRespBean> searchList;

    /**
     * Empty constructor: every String and the list start null, and the ints start at 0.
     */
    public SelectCarInfoRespBean() {
    }

    /**
     * Reads the twelve fields in the same order writeToParcel writes them, with the list last so
     * its length prefix comes after isShow. createTypedArrayList returns null when a null list was
     * written, so searchList can still be null after unparceling.
     */
    public SelectCarInfoRespBean(Parcel in) {
        autoSettleDesc = in.readString();
        cityCode = in.readString();
        parkingId = in.readString();
        parkingReturnType = in.readInt();
        takeParkingName = in.readString();
        parkingChargeType = in.readInt();
        parkingAddress = in.readString();
        abatement = in.readString();
        parkingName = in.readString();
        nightDescUrl = in.readString();
        isShow = in.readInt();
        searchList = in.createTypedArrayList(CarInfoRespBean.CREATOR);
    }

    /**
     * createFromParcel delegates to the Parcel constructor above, and newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<SelectCarInfoRespBean> CREATOR = new Creator<SelectCarInfoRespBean>() {
        @Override
        public SelectCarInfoRespBean createFromParcel(Parcel in) {
            return new SelectCarInfoRespBean(in);
        }

        @Override
        public SelectCarInfoRespBean[] newArray(int size) {
            return new SelectCarInfoRespBean[size];
        }
    };

    public String getAbatement() {
        return abatement;
    }

    public String getAutoSettleDesc() {
        return autoSettleDesc;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getNightDescUrl() {
        return nightDescUrl;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public int getParkingChargeType() {
        return parkingChargeType;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getParkingName() {
        return parkingName;
    }

    public int getParkingReturnType() {
        return parkingReturnType;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this bean, and the
     * result may be null.
     */
    public List<CarInfoRespBean> getSearchList() {
        return searchList;
    }

    public String getTakeParkingName() {
        return takeParkingName;
    }

    public void setAbatement(String abatement) {
        this.abatement = abatement;
    }

    public void setAutoSettleDesc(String autoSettleDesc) {
        this.autoSettleDesc = autoSettleDesc;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setNightDescUrl(String nightDescUrl) {
        this.nightDescUrl = nightDescUrl;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public void setParkingChargeType(int parkingChargeType) {
        this.parkingChargeType = parkingChargeType;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setParkingReturnType(int parkingReturnType) {
        this.parkingReturnType = parkingReturnType;
    }

    public void setSearchList(List<CarInfoRespBean> searchList) {
        this.searchList = searchList;
    }

    public void setTakeParkingName(String takeParkingName) {
        this.takeParkingName = takeParkingName;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Built by string concatenation, so null fields print as "null". searchList prints through the
     * List's own toString, which calls toString on each CarInfoRespBean in turn.
     */
    @Override
    public String toString() {
        return "SelectCarInfoRespBean{" +
                "autoSettleDesc='" + autoSettleDesc + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", parkingId='" + parkingId + '\'' +
                ", parkingReturnType=" + parkingReturnType +
                ", takeParkingName='" + takeParkingName + '\'' +
                ", parkingChargeType=" + parkingChargeType +
                ", parkingAddress='" + parkingAddress + '\'' +
                ", abatement='" + abatement + '\'' +
                ", parkingName='" + parkingName + '\'' +
                ", nightDescUrl='" + nightDescUrl + '\'' +
                ", isShow=" + isShow +
                ", searchList=" + searchList +
                '}';
    }


    /**
     * Uses the Parcel call that matches each field's type: writeInt for the three int fields and
     * writeTypedList for the cars. The sequence must stay identical to the reads in the Parcel
     * constructor. writeTypedList records a length, or a null marker, and then each element's own
     * writeToParcel output.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(autoSettleDesc);
        dest.writeString(cityCode);
        dest.writeString(parkingId);
        dest.writeInt(parkingReturnType);
        dest.writeString(takeParkingName);
        dest.writeInt(parkingChargeType);
        dest.writeString(parkingAddress);
        dest.writeString(abatement);
        dest.writeString(parkingName);
        dest.writeString(nightDescUrl);
        dest.writeInt(isShow);
        dest.writeTypedList(searchList);
    }
}
