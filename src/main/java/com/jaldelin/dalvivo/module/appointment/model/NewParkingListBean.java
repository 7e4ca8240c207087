/*
 * Holds one parking lot as read from JSON and used in the appointment flow: its identity, city and
 * area codes, opening hours, operating mode, tags, map position, distance, address, pick-up or
 * return type, operator, images, prompts and unavailability reasons. Equality and hashing rest on
 * parkingId alone, so lists and sets treat two beans with the same id as the same lot. Field-level
 * fastjson marks keep most fields out of outgoing JSON. The Parcelable pair of writeToParcel and
 * the Parcel constructor carries a fixed subset between Android components in one agreed order.
 * String getters turn null into an empty string, and the Marker and the UI flags live only in
 * memory.
 */
package com.jaldelin.dalvivo.module.appointment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.amap.api.maps.model.Marker;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;
import java.util.Objects;

public class NewParkingListBean extends BaseRespBean implements Parcelable {

    // 是否当前停车场
    @JSONField(serialize = false)
    private boolean isCurrentParking = false;


    /**
     * Sole key for equals and hashCode and the first value in the parcel; one of the fields with
     * no serialize = false mark, so fastjson still writes it out.
     */
    private String parkingId;
    /**
     * serialize = false only stops fastjson from writing the field; reading JSON into the bean
     * still fills it, and the same holds for every field marked this way below.
     */
    @JSONField(serialize = false)
    private String parkingName;
    /**
     * Written to JSON and to the parcel; getCityCode gives an empty string in place of null.
     */
    private String cityCode;
    @JSONField(serialize = false)
    private String parkingStartTime; //停车场开始营业时间
    @JSONField(serialize = false)
    private String parkingEndTime; //停车场结束营业时间
    @JSONField(serialize = false)
    private String parkingOpenTimeDes; //停车场营业时间描述（面议、全天、10:00-15:00、）
    /**
     * Along with parkingId, cityCode and adCode, one of the unmarked fields that fastjson writes
     * out, and it also travels in the parcel.
     */
    private String parkingSource;
    @JSONField(serialize = false)
    private String parkingModel;//停车场运营模式 1 托管 2 自营 3 配置
    @JSONField(serialize = false)
    private String parkingTag;// 停车场标签 1 施工 2 方便购物  3 洗车  4 充电 4位数，有该功能为1，无为0
    /**
     * Plain doubles default to 0.0 when the JSON lacks them, so a lot without coordinates reads as
     * 0,0 rather than null; longitude, latitude and distance sit in the parcel between parkingTag
     * and parkingAddress.
     */
    @JSONField(serialize = false)
    private double longitude;
    @JSONField(serialize = false)
    private double latitude;
    @JSONField(serialize = false)
    private double distance;
    @JSONField(serialize = false)
    private String parkingAddress; // 停车场详细地址
    @JSONField(serialize = false)
    private String parkingPickOrReturnType;//1:取还车 2:仅取车 3:仅还车
    @JSONField(serialize = false)
    private String companyId; //停车场运营公司id
    @JSONField(serialize = false)
    private String companyName;//停车场运营公司名字

    /**
     * Sent in JSON but absent from the parcel; after a parcel round trip getAdCode turns the
     * resulting null into an empty string.
     */
    private String adCode;

    @JSONField(serialize = false)
    private String bgImgId; //停车场背景图
    @JSONField(serialize = false)
    private String topImgId; //停车场背景标签图
    @JSONField(serialize = false)
    private String promptContent; //停车场服务提示
    @JSONField(serialize = false)
    private String carTypeCount; //停车场车种总数
    @JSONField(serialize = false)
    private String minPrepareTime; //停车场最短取车准备时间

    /**
     * Unlike the string getters, getNoUseCarReasonList has no fallback and may return null, so a
     * caller must check before iterating.
     */
    @JSONField(serialize = false)
    private List<String> noUseCarReasonList; //停车场不可用原因

    /**
     * Map SDK object held only in memory; it is neither written to JSON nor parcelled, so a copy
     * received through a Parcel has no marker.
     */
    @JSONField(serialize = false)
    private Marker marker; //对应的添加的点标记

    @JSONField(serialize = false)
    private boolean noUseCarReasonFlag; //停车场不可用

    /**
     * No-argument constructor for fastjson and other reflective creation; every field starts at
     * null, false or 0.
     */
    public NewParkingListBean() {
    }

    /**
     * Compares only the raw parkingId through Objects.equals after an exact class check, so two
     * beans whose ids are both null count as equal and an instance of a subclass never equals an
     * instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NewParkingListBean that = (NewParkingListBean) o;
        return Objects.equals(parkingId, that.parkingId);
    }

    /**
     * Declared between methods; getTimeNotice turns null into an empty string.
     */
    @JSONField(serialize = false)
    private String timeNotice;

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public boolean isNoUseCarReasonFlag() {
        return noUseCarReasonFlag;
    }

    public void setNoUseCarReasonFlag(boolean noUseCarReasonFlag) {
        this.noUseCarReasonFlag = noUseCarReasonFlag;
    }

    public String getTimeNotice() {
        return timeNotice == null ? "" : timeNotice;
    }

    public void setTimeNotice(String timeNotice) {
        this.timeNotice = timeNotice;
    }

    /**
     * Returns the stored list itself, not a copy, so changes through it reach this bean.
     */
    public List<String> getNoUseCarReasonList() {
        return noUseCarReasonList;
    }

    public void setNoUseCarReasonList(List<String> noUseCarReasonList) {
        this.noUseCarReasonList = noUseCarReasonList;
    }

    // 车图标
    @JSONField(serialize = false)
    private String solteriaIcon;
    @JSONField(serialize = false)
    private String promptContentV2; // 入囤小图标提示语
    @JSONField(serialize = false)
    private int viewStats; // 用使车小图标显示状态

    public String getSolteriaIcon() {
        return solteriaIcon == null ? "" : solteriaIcon;
    }

    public void setSolteriaIcon(String solteriaIcon) {
        this.solteriaIcon = solteriaIcon;
    }

    public String getPromptContentV2() {
        return promptContentV2 == null ? "" : promptContentV2;
    }

    public void setPromptContentV2(String promptContentV2) {
        this.promptContentV2 = promptContentV2;
    }

    public int getViewStats() {
        return viewStats;
    }

    public void setViewStats(int viewStats) {
        this.viewStats = viewStats;
    }

    public String getCarTypeCount() {
        return carTypeCount == null ? "" : carTypeCount;
    }

    public void setCarTypeCount(String carTypeCount) {
        this.carTypeCount = carTypeCount;
    }

    public String getMinPrepareTime() {
        return minPrepareTime == null ? "" : minPrepareTime;
    }

    public void setMinPrepareTime(String minPrepareTime) {
        this.minPrepareTime = minPrepareTime;
    }

    public String getAdCode() {
        return adCode == null ? "" : adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    /**
     * The getter maps null to an empty string, while equals and hashCode use the raw field.
     */
    public String getParkingId() {
        return parkingId == null ? "" : parkingId;
    }

    public String getParkingName() {
        return parkingName == null ? "" : parkingName;
    }

    public String getCityCode() {
        return cityCode == null ? "" : cityCode;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getParkingModel() {
        return parkingModel == null ? "" : parkingModel;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getParkingTag() {
        return parkingTag == null ? "" : parkingTag;
    }

    public String getParkingStartTime() {
        return parkingStartTime == null ? "" : parkingStartTime;
    }

    public String getParkingEndTime() {
        return parkingEndTime == null ? "" : parkingEndTime;
    }

    public String getParkingOpenTimeDes() {
        return parkingOpenTimeDes == null ? "" : parkingOpenTimeDes;
    }

    public String getParkingAddress() {
        return parkingAddress == null ? "" : parkingAddress;
    }

    public String getParkingPickOrReturnType() {
        return parkingPickOrReturnType == null ? "" : parkingPickOrReturnType;
    }

    public String getParkingSource() {
        return parkingSource == null ? "" : parkingSource;
    }

    public String getCompanyId() {
        return companyId == null ? "" : companyId;
    }

    public String getBgImgId() {
        return bgImgId == null ? "" : bgImgId;
    }

    public void setBgImgId(String bgImgId) {
        this.bgImgId = bgImgId;
    }

    public String getPromptContent() {
        return promptContent == null ? "" : promptContent;
    }

    public void setPromptContent(String promptContent) {
        this.promptContent = promptContent;
    }

    public String getTopImgId() {
        return topImgId == null ? "" : topImgId;
    }

    public void setTopImgId(String topImgId) {
        this.topImgId = topImgId;
    }

    public boolean isCurrentParking() {
        return isCurrentParking;
    }

    public void setCurrentParking(boolean currentParking) {
        isCurrentParking = currentParking;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    /**
     * Sets only the id, which is enough to build a probe for equality-based lookups such as
     * List.indexOf or contains, since equals looks at nothing else.
     */
    public NewParkingListBean(String parkingId) {
        this.parkingId = parkingId;
    }


    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setParkingModel(String parkingModel) {
        this.parkingModel = parkingModel;
    }

    public void setParkingTag(String parkingTag) {
        this.parkingTag = parkingTag;
    }

    public void setParkingStartTime(String parkingStartTime) {
        this.parkingStartTime = parkingStartTime;
    }

    public void setParkingEndTime(String parkingEndTime) {
        this.parkingEndTime = parkingEndTime;
    }

    public void setParkingOpenTimeDes(String parkingOpenTimeDes) {
        this.parkingOpenTimeDes = parkingOpenTimeDes;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public void setParkingPickOrReturnType(String parkingPickOrReturnType) {
        this.parkingPickOrReturnType = parkingPickOrReturnType;
    }

    public void setParkingSource(String parkingSource) {
        this.parkingSource = parkingSource;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Returns 0 because writeToParcel writes only strings and doubles and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // 与 equals 保持一致，只按 parkingId 计算
        return Objects.hash(parkingId);
    }

    /**
     * Field order here is the wire format; the Parcel constructor must read the same types in the
     * same order, or every later field is shifted. adCode, marker, isCurrentParking,
     * noUseCarReasonList, noUseCarReasonFlag, timeNotice, solteriaIcon, promptContentV2 and
     * viewStats are not written, so they come back null, false or 0 after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        //写入字符串类型
        dest.writeString(this.parkingId);
        // Strings go through writeString, which records null as its own marker, so readString
        // hands null back instead of an empty string.
        dest.writeString(this.parkingName);
        dest.writeString(this.cityCode);
        dest.writeString(this.parkingStartTime);
        dest.writeString(this.parkingEndTime);
        dest.writeString(this.parkingOpenTimeDes);
        dest.writeString(this.parkingSource);
        dest.writeString(this.parkingModel);
        dest.writeString(this.parkingTag);
        //double类型
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.distance);
        // The strings resume after the three doubles; the constructor must switch back to
        // readString at this same point.
        dest.writeString(this.parkingAddress);
        dest.writeString(this.parkingPickOrReturnType);
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.bgImgId);
        dest.writeString(this.topImgId);
        dest.writeString(this.promptContent);
        dest.writeString(this.carTypeCount);
        dest.writeString(this.minPrepareTime);
    }

    /**
     * Rebuilds a bean from a Parcel filled by writeToParcel; any field not written there keeps its
     * Java default of null, false or 0.
     */
    public NewParkingListBean(Parcel in) {
        //必须按写入的顺序读取
        this.parkingId = in.readString();
        this.parkingName = in.readString();
        this.cityCode = in.readString();
        this.parkingStartTime = in.readString();
        this.parkingEndTime = in.readString();
        this.parkingOpenTimeDes = in.readString();
        this.parkingSource = in.readString();
        this.parkingModel = in.readString();
        this.parkingTag = in.readString();
        // The three doubles are read right after parkingTag, mirroring writeToParcel; reading them
        // anywhere else would shift every string that follows.
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.distance = in.readDouble();
        this.parkingAddress = in.readString();
        this.parkingPickOrReturnType = in.readString();
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.bgImgId = in.readString();
        this.topImgId = in.readString();
        this.promptContent = in.readString();
        this.carTypeCount = in.readString();
        this.minPrepareTime = in.readString();
    }

    /**
     * Required by the Parcelable contract; Parcel.readParcelable, as PreChoseBean calls it, looks
     * up this field to build the bean.
     */
    public static final Creator<NewParkingListBean> CREATOR = new Creator<NewParkingListBean>() {
        @Override
        public NewParkingListBean createFromParcel(Parcel source) {
            return new NewParkingListBean(source);
        }

        @Override
        public NewParkingListBean[] newArray(int size) {
            return new NewParkingListBean[size];
        }
    };
}
