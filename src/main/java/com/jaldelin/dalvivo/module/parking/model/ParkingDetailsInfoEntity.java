/*
 * Describes one parking location in detail: address, name and ID, service hours, fee and discount
 * strings, car and space counts, entrance notes and images, fence and centre data, and business
 * rule and hour lists. Public fields sit beside private ones, and many of them have getters and
 * setters. Through Parcelable the record can be put into an Intent or Bundle. writeToParcel and
 * the Parcel constructor are a matched pair that move values by position in one fixed order,
 * including a nested CenterPosition and two typed lists. A few private fields are kept only in
 * memory and are not part of that parcel format.
 */
package com.jaldelin.dalvivo.module.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.database.bean.RangeVoBean;

import java.util.List;

public class ParkingDetailsInfoEntity extends BaseRespBean implements Parcelable {


    /**
     * 地址
     */
    public String parkingAddress;
    /**
     * 地图停车场ID
     */
    public String parkingId;
    /**
     * 停车场名称
     */
    public String parkingName;
    /**
     * 是否是超级车位 0 不是 1 是
     */
    public int superStop;
    /**
     * 是否是积分停车场 0 不是 1 是
     */
    public int parkingKind;
    /**
     * 服务开始时间
     */
    public String serviceStartTime;
    /**
     * 服务结束时间
     */
    public String serviceEndTime;
    /**
     * 停车费
     */
    public String parkingServiceFee;
    /**
     * 超停费
     */
    public String superStopAmount;
    /**
     * 官方描述
     */
    public String officialDesc;
    /**
     * 超级车位描述
     */
    public String superStopTop;
    /**
     * 空闲车辆数量
     */
    public int freeCarCount;
    /**
     * 空闲超级车辆数量
     */
    public int freeSuperCarCount;
    /**
     * 可用车位数量
     */
    public String availableCarCount;
    /**
     * 充电桩数量
     */
    public String chargingPile;

    /**
     * 新的停车费费用,若空则没被优惠
     */
    public String newParkingServiceFee;

    /**
     * 新的超停费费用,若空则没被优惠
     */
    public String newSuperStopAmount;

    /**
     * 优惠折扣
     */
    public String discountRate;

    /**
     * 折扣金额描述
     */
    public String discountAmountDesc;
    /**
     * 超停金额说明地址
     */
    public String ExceedParkingAmountUrl;

    /**
     * 场站建筑形态，0-未知，1-地上，2-地下
     */
    public String parkingForm;

    /**
     * 场站建筑描述
     */
    public String parkingFormDesc;
    /**
     * 还车方式
     */
    public int parkingReturnType;


    /**
     * 电子围栏坐标
     */
    public List<String> electronicFenceUrl;
    /**
     * 中点坐标
     */
    public CenterPosition centerPosition;

    /**
     * 停车费用说明地址
     */
    public String parkingFeeUrl;

    /**
     * Has no getter or setter, so callers use the field directly; it is carried in the parcel as
     * an int.
     */
    public int timeInterval;

    public int citySuperStop;//  0-已下线  1-已上线
    /**
     * Neither list has an accessor; each is written with writeTypedList and rebuilt with the
     * matching class's CREATOR, so TimeFrameRulesBean and TimeFrameTimeBean must be Parcelable.
     */
    public List<TimeFrameRulesBean> businessRulesList;
    public List<TimeFrameTimeBean> businessHoursList;
    /**
     * Public with no accessor; it is parceled as an int right after the two typed lists.
     */
    public int haveRetrunFee;//0 没送车上门费用  1 有送车上门费用
    public String spanningAreaFee;//跨区费
    public String spanningAreaFeeRuleUrl;
    public String entranceRemark;//进场说明文字字段
    public String entrancePosition;//进场字段
    public String returnEntranceRemark;//还车页面-进场说明文字字段
    public List<String> returnEntranceImg;//还车页面-进场说明图片-数组
    public String returnEntrancePosition;//还车页面-进场字段
    public List<String> imageUrls;
    public String tips;

    /**
     * These fields are separate from the same-named fields in ParkingDetailsBean. parkTips and
     * timeNotice are not written to the parcel, so after a round trip they are null and their
     * getters return an empty string; couponName is carried.
     */
    private String parkTips; //***************停车场提示
    private String timeNotice;//***************提前预约时间
    private String couponName;
    /**
     * stopParkDesc, adcode and parkingSpaceFullTip are private but are all written to and read
     * from the parcel.
     */
    private String stopParkDesc;
    private String adcode;
    private String parkingSpaceFullTip;

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    /**
     * Kept as a String, unlike the int car counts, so numeric use needs parsing by the caller.
     */
    public String getAvailableCarCount() {
        return availableCarCount;
    }

    public void setAvailableCarCount(String availableCarCount) {
        this.availableCarCount = availableCarCount;
    }

    public CenterPosition getCenterPosition() {
        return centerPosition;
    }

    public void setCenterPosition(CenterPosition centerPosition) {
        this.centerPosition = centerPosition;
    }

    public String getChargingPile() {
        return chargingPile;
    }

    public void setChargingPile(String chargingPile) {
        this.chargingPile = chargingPile;
    }

    public int getCitySuperStop() {
        return citySuperStop;
    }

    public void setCitySuperStop(int citySuperStop) {
        this.citySuperStop = citySuperStop;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getDiscountAmountDesc() {
        return discountAmountDesc;
    }

    public void setDiscountAmountDesc(String discountAmountDesc) {
        this.discountAmountDesc = discountAmountDesc;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public List<String> getElectronicFenceUrl() {
        return electronicFenceUrl;
    }

    public void setElectronicFenceUrl(List<String> electronicFenceUrl) {
        this.electronicFenceUrl = electronicFenceUrl;
    }

    public String getEntrancePosition() {
        return entrancePosition;
    }

    public void setEntrancePosition(String entrancePosition) {
        this.entrancePosition = entrancePosition;
    }

    public String getEntranceRemark() {
        return entranceRemark;
    }

    public void setEntranceRemark(String entranceRemark) {
        this.entranceRemark = entranceRemark;
    }

    public String getExceedParkingAmountUrl() {
        return ExceedParkingAmountUrl;
    }

    public void setExceedParkingAmountUrl(String exceedParkingAmountUrl) {
        ExceedParkingAmountUrl = exceedParkingAmountUrl;
    }

    public int getFreeCarCount() {
        return freeCarCount;
    }

    public void setFreeCarCount(int freeCarCount) {
        this.freeCarCount = freeCarCount;
    }

    public int getFreeSuperCarCount() {
        return freeSuperCarCount;
    }

    public void setFreeSuperCarCount(int freeSuperCarCount) {
        this.freeSuperCarCount = freeSuperCarCount;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getNewParkingServiceFee() {
        return newParkingServiceFee;
    }

    public void setNewParkingServiceFee(String newParkingServiceFee) {
        this.newParkingServiceFee = newParkingServiceFee;
    }

    public String getNewSuperStopAmount() {
        return newSuperStopAmount;
    }

    public void setNewSuperStopAmount(String newSuperStopAmount) {
        this.newSuperStopAmount = newSuperStopAmount;
    }

    public String getOfficialDesc() {
        return officialDesc;
    }

    public void setOfficialDesc(String officialDesc) {
        this.officialDesc = officialDesc;
    }

    public String getParkTips() {
        // Turns null into an empty string, so display code never gets null here even when the
        // value was never set.
        return parkTips == null ? "" : parkTips;
    }

    public void setParkTips(String parkTips) {
        this.parkTips = parkTips;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public String getParkingFeeUrl() {
        return parkingFeeUrl;
    }

    public void setParkingFeeUrl(String parkingFeeUrl) {
        this.parkingFeeUrl = parkingFeeUrl;
    }

    public String getParkingForm() {
        return parkingForm;
    }

    public void setParkingForm(String parkingForm) {
        this.parkingForm = parkingForm;
    }

    public String getParkingFormDesc() {
        return parkingFormDesc;
    }

    public void setParkingFormDesc(String parkingFormDesc) {
        this.parkingFormDesc = parkingFormDesc;
    }

    public String getParkingId() {
        return parkingId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public int getParkingKind() {
        return parkingKind;
    }

    public void setParkingKind(int parkingKind) {
        this.parkingKind = parkingKind;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public int getParkingReturnType() {
        return parkingReturnType;
    }

    public void setParkingReturnType(int parkingReturnType) {
        this.parkingReturnType = parkingReturnType;
    }

    public String getParkingServiceFee() {
        return parkingServiceFee;
    }

    public void setParkingServiceFee(String parkingServiceFee) {
        this.parkingServiceFee = parkingServiceFee;
    }

    public String getParkingSpaceFullTip() {
        return parkingSpaceFullTip;
    }

    public void setParkingSpaceFullTip(String parkingSpaceFullTip) {
        this.parkingSpaceFullTip = parkingSpaceFullTip;
    }

    public RangeVoBean getRange() {
        // range is not written to the parcel, so an instance rebuilt from a Parcel returns null
        // here.
        return range;
    }

    public void setRange(RangeVoBean range) {
        this.range = range;
    }

    public List<String> getReturnEntranceImg() {
        return returnEntranceImg;
    }

    public void setReturnEntranceImg(List<String> returnEntranceImg) {
        this.returnEntranceImg = returnEntranceImg;
    }

    public String getReturnEntrancePosition() {
        return returnEntrancePosition;
    }

    public void setReturnEntrancePosition(String returnEntrancePosition) {
        this.returnEntrancePosition = returnEntrancePosition;
    }

    public String getReturnEntranceRemark() {
        return returnEntranceRemark;
    }

    public void setReturnEntranceRemark(String returnEntranceRemark) {
        this.returnEntranceRemark = returnEntranceRemark;
    }

    public String getSelfReturnCarTime() {
        // Returns an empty string when unset, including on any instance rebuilt from a Parcel,
        // since this field is not carried.
        return selfReturnCarTime == null ? "" : selfReturnCarTime;
    }

    public void setSelfReturnCarTime(String selfReturnCarTime) {
        this.selfReturnCarTime = selfReturnCarTime;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public String getServiceFee() {
        // Like getSelfReturnCarTime, this yields an empty string rather than null, and the value
        // does not survive parceling.
        return serviceFee == null ? "" : serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public String getSpanningAreaFee() {
        return spanningAreaFee;
    }

    public void setSpanningAreaFee(String spanningAreaFee) {
        this.spanningAreaFee = spanningAreaFee;
    }

    public String getSpanningAreaFeeRuleUrl() {
        return spanningAreaFeeRuleUrl;
    }

    public void setSpanningAreaFeeRuleUrl(String spanningAreaFeeRuleUrl) {
        this.spanningAreaFeeRuleUrl = spanningAreaFeeRuleUrl;
    }

    public String getStopParkDesc() {
        return stopParkDesc;
    }

    public void setStopParkDesc(String stopParkDesc) {
        this.stopParkDesc = stopParkDesc;
    }

    public int getSuperStop() {
        return superStop;
    }

    public void setSuperStop(int superStop) {
        this.superStop = superStop;
    }

    public String getSuperStopAmount() {
        return superStopAmount;
    }

    public void setSuperStopAmount(String superStopAmount) {
        this.superStopAmount = superStopAmount;
    }

    /** Parking places of the parking, and how many of them are in use. */
    private int parkPlaceCount;
    /**
     * Neither count has a setter, so in this code they are assigned only by the Parcel constructor
     * and otherwise stay 0; nothing here checks that the used count stays within the total.
     */
    private int useParkPlaceCount;

    public int getParkPlaceCount() {
        return parkPlaceCount;
    }

    public int getUseParkPlaceCount() {
        return useParkPlaceCount;
    }

    public String getSuperStopTop() {
        return superStopTop;
    }

    public void setSuperStopTop(String superStopTop) {
        this.superStopTop = superStopTop;
    }

    public String getTimeNotice() {
        return timeNotice == null ? "" : timeNotice;
    }

    public void setTimeNotice(String timeNotice) {
        this.timeNotice = timeNotice;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    private String selfReturnCarTime;//条件送车上门时间
    private String serviceFee;//送车上门价格
    private RangeVoBean range;//围栏生成json

    /**
     * Leaves every field at its default: null references and 0 for the ints.
     */
    public ParkingDetailsInfoEntity() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Positional format shared with the Parcel constructor, where each write needs a read of
        // the same type at the same index. A mismatch shifts every later field; for example,
        // swapping superStop and parkingKind only here would swap their values on the receiving
        // side.
        dest.writeString(this.parkingAddress);
        dest.writeString(this.parkingId);
        dest.writeString(this.parkingName);
        dest.writeInt(this.superStop);
        dest.writeInt(this.parkingKind);
        dest.writeString(this.serviceStartTime);
        dest.writeString(this.serviceEndTime);
        dest.writeString(this.parkingServiceFee);
        dest.writeString(this.superStopAmount);
        dest.writeString(this.officialDesc);
        dest.writeString(this.superStopTop);
        dest.writeInt(this.freeCarCount);
        dest.writeInt(this.freeSuperCarCount);
        dest.writeString(this.availableCarCount);
        dest.writeString(this.chargingPile);
        dest.writeString(this.newParkingServiceFee);
        dest.writeString(this.newSuperStopAmount);
        dest.writeString(this.discountRate);
        dest.writeString(this.discountAmountDesc);
        dest.writeString(this.ExceedParkingAmountUrl);
        dest.writeString(this.parkingForm);
        dest.writeString(this.parkingFormDesc);
        dest.writeInt(this.parkingReturnType);
        // Null lists survive as null: writeStringList writes a length of -1, and
        // createStringArrayList turns that back into null; otherwise a new ArrayList is built.
        dest.writeStringList(this.electronicFenceUrl);
        // Written with its class name so readParcelable can find CenterPosition again; a null
        // position comes back as null.
        dest.writeParcelable(this.centerPosition, flags);
        dest.writeString(this.parkingFeeUrl);
        dest.writeInt(this.timeInterval);
        dest.writeInt(this.citySuperStop);
        // writeTypedList writes each element through its own writeToParcel without class names.
        // That is why the reader names TimeFrameRulesBean.CREATOR and TimeFrameTimeBean.CREATOR
        // explicitly, in this same order.
        dest.writeTypedList(this.businessRulesList);
        dest.writeTypedList(this.businessHoursList);
        dest.writeInt(this.haveRetrunFee);
        dest.writeString(this.spanningAreaFee);
        dest.writeString(this.spanningAreaFeeRuleUrl);
        dest.writeString(this.entranceRemark);
        dest.writeString(this.entrancePosition);
        dest.writeString(this.returnEntranceRemark);
        dest.writeStringList(this.returnEntranceImg);
        dest.writeString(this.returnEntrancePosition);
        dest.writeStringList(this.imageUrls);
        dest.writeString(this.tips);
        dest.writeString(this.stopParkDesc);
        dest.writeString(this.adcode);
        dest.writeString(this.parkingSpaceFullTip);
        // couponName and the two place counts come last; a new field has to be added at the same
        // position on both sides to keep earlier positions intact.
        dest.writeString(this.couponName);
        dest.writeInt(this.parkPlaceCount);
        dest.writeInt(this.useParkPlaceCount);
    }

    /**
     * Restores fields in exactly the writeToParcel order. Fields never written there, namely
     * parkTips, timeNotice, selfReturnCarTime, serviceFee and range, stay at their defaults.
     */
    public ParkingDetailsInfoEntity(Parcel in) {
        this.parkingAddress = in.readString();
        this.parkingId = in.readString();
        this.parkingName = in.readString();
        this.superStop = in.readInt();
        this.parkingKind = in.readInt();
        this.serviceStartTime = in.readString();
        this.serviceEndTime = in.readString();
        this.parkingServiceFee = in.readString();
        this.superStopAmount = in.readString();
        this.officialDesc = in.readString();
        this.superStopTop = in.readString();
        this.freeCarCount = in.readInt();
        this.freeSuperCarCount = in.readInt();
        this.availableCarCount = in.readString();
        this.chargingPile = in.readString();
        this.newParkingServiceFee = in.readString();
        this.newSuperStopAmount = in.readString();
        this.discountRate = in.readString();
        this.discountAmountDesc = in.readString();
        this.ExceedParkingAmountUrl = in.readString();
        this.parkingForm = in.readString();
        this.parkingFormDesc = in.readString();
        this.parkingReturnType = in.readInt();
        this.electronicFenceUrl = in.createStringArrayList();
        // The class loader resolves the class name stored by writeParcelable for centerPosition.
        this.centerPosition = in.readParcelable(CenterPosition.class.getClassLoader());
        this.parkingFeeUrl = in.readString();
        this.timeInterval = in.readInt();
        this.citySuperStop = in.readInt();
        // Uses the element type's CREATOR because writeTypedList stored no class names; a list
        // written as null comes back as null.
        this.businessRulesList = in.createTypedArrayList(TimeFrameRulesBean.CREATOR);
        this.businessHoursList = in.createTypedArrayList(TimeFrameTimeBean.CREATOR);
        this.haveRetrunFee = in.readInt();
        this.spanningAreaFee = in.readString();
        this.spanningAreaFeeRuleUrl = in.readString();
        this.entranceRemark = in.readString();
        this.entrancePosition = in.readString();
        this.returnEntranceRemark = in.readString();
        this.returnEntranceImg = in.createStringArrayList();
        this.returnEntrancePosition = in.readString();
        this.imageUrls = in.createStringArrayList();
        this.tips = in.readString();
        this.stopParkDesc = in.readString();
        this.adcode = in.readString();
        this.parkingSpaceFullTip = in.readString();
        this.couponName = in.readString();
        this.parkPlaceCount = in.readInt();
        this.useParkPlaceCount = in.readInt();
    }

    /**
     * Android requires a public static field named CREATOR and finds it by reflection when
     * unparceling this entity, for example as a nested Parcelable.
     */
    public static final Creator<ParkingDetailsInfoEntity> CREATOR = new Creator<ParkingDetailsInfoEntity>() {
        @Override
        public ParkingDetailsInfoEntity createFromParcel(Parcel source) {
            return new ParkingDetailsInfoEntity(source);
        }

        @Override
        public ParkingDetailsInfoEntity[] newArray(int size) {
            // Lets Parcel allocate a typed array when arrays of this entity are unmarshaled; its
            // slots start as null.
            return new ParkingDetailsInfoEntity[size];
        }
    };
}
