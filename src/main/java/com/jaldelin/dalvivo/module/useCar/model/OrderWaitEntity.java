/*
 * Holds the details of a car-use order, such as the order, car, parking lot, battery, return
 * counts, fees and links, as a response bean that can also be passed between Android components
 * through a Parcel. The fields are public and each also has a getter and setter that read or write
 * the field directly, with no checks. writeToParcel flattens every field in a fixed sequence, and
 * the Parcel constructor reads them back in exactly that sequence. The static CREATOR is the entry
 * point the platform uses to rebuild an instance, and it delegates to that constructor.
 */
package com.jaldelin.dalvivo.module.useCar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.BarrierBean;

import java.util.List;

/**
 * Extends BaseRespBean so it can come back as a network response, and implements Parcelable so the
 * same object can be put into an Intent or Bundle. The parcel layout is defined only by the order
 * of calls in writeToParcel and the Parcel constructor.
 */
public class OrderWaitEntity extends BaseRespBean implements Parcelable {

    /**
     * orderId : 订单ID
     * mac : 终端MAC
     * state : 订单状态
     * startRest : 开始订单,寻车所在停车场前免费停留时长,单位是分钟
     * battery : 电池电量,百分比数值
     * enmileage : string,续航里程
     * parikingID : 寻车所在停车场
     * parkingLat : 停车点所在停车场纬度
     * parkingLon : 停车点所在停车场经度
     * carLat : 用车点纬度
     * carLon : 用车点经度
     * parkingName :寻车所在停车场名称
     * parkingAddress : 寻车所在停车场地址
     * <p>
     * plateNum : 车牌号  订单开始的时候没有,等订单结束的时候才有  订单推送里面有
     * carImg : 车到图片
     * carId : 车ID
     * limitCount : 允许还车次数,-1为无限
     * restCount : 剩余还车次数,-1为无限
     * parkingKind: 车辆所在停车场注意 0:油车,1:蓝牙小街表,2:小区里的车(7),3:第三方合作网点
     * isCharging: 订单超过两小时要看是否在充电才会显示电量与充电中
     * cityCode: 城市id
     * carImageBeforeUrl: 车辆外观 url
     * electronicFenceUrl:车辆 电子围栏url
     * distanceDesc: 距离最近的网点距离
     */

    public String orderId;
    public String mac;
    public String state;
    /**
     * Primitive int, so a value that was never set reads as 0 rather than null; the same holds for
     * battery, limitCount, restCount, parkingKind and energy.
     */
    public int startRest;
    public int battery;
    public String enmileage;
    public String parikingID;
    /**
     * The four coordinates are primitive doubles, so an unset coordinate is 0.0 and cannot be told
     * apart from a real 0.0 by value alone.
     */
    public double parkingLat;
    public double parkingLon;
    public double carLat;
    public double carLon;
    public String parkingName;
    public String parkingAddress;
    public String plateNum;
    public String carImg;
    public String carId;
    public int limitCount;
    public int restCount;
    public int parkingKind;
    /**
     * Boxed Integer rather than int, so "not sent" (null) stays distinct from 0. It is parcelled
     * with writeValue and readValue so that null survives the round trip.
     */
    public Integer isCharging;
    public String cityCode;
    public String carImageBeforeUrl;
    public String electronicFenceUrl;
    public String distanceDesc;
    /**
     * Parcelled as a typed list, which requires BarrierBean to be Parcelable through its own
     * CREATOR.
     */
    public List<BarrierBean> barrier;
    /**
     * The entrance coordinates are boxed Double, so they may be null, unlike the primitive parking
     * and car coordinates above.
     */
    public Double entranceLongitude;
    public Double entranceLatitude;
    public String routerUrl;
    public String originRouterUrl;
    /**
     * Unlike most fields, this and the three fee fields below are private, so other classes reach
     * them only through their accessors.
     */
    private String picType;
    public String customerUrl;
    private String parkingFeeMoney;//超过最大范围收取的费用
    private String parkingFeeRefunded;//已经退还了的费用
    private String parkingFeeRefundedInfoUrl;//退还费用说明界面跳转连接
    public int energy; //0为续航,1为电量


    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getRouterUrl() {
        return routerUrl;
    }

    public Double getEntranceLongitude() {
        return entranceLongitude;
    }

    public void setEntranceLongitude(Double entranceLongitude) {
        this.entranceLongitude = entranceLongitude;
    }

    public Double getEntranceLatitude() {
        return entranceLatitude;
    }

    public void setEntranceLatitude(Double entranceLatitude) {
        this.entranceLatitude = entranceLatitude;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public String getOriginRouterUrl() {
        return originRouterUrl;
    }

    public void setOriginRouterUrl(String originRouterUrl) {
        this.originRouterUrl = originRouterUrl;
    }

    /**
     * Needs to be declared explicitly because declaring the Parcel constructor removes Java's
     * implicit no-arg constructor. It leaves strings, lists and boxed numbers null and primitive
     * numbers 0.
     */
    public OrderWaitEntity() {
    }

    public String getEnmileage() {
        return enmileage;
    }

    public void setEnmileage(String enmileage) {
        this.enmileage = enmileage;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDistanceDesc() {
        return distanceDesc;
    }

    public void setDistanceDesc(String distanceDesc) {
        this.distanceDesc = distanceDesc;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getStartRest() {
        return startRest;
    }

    public void setStartRest(int startRest) {
        this.startRest = startRest;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public String getParikingID() {
        return parikingID;
    }

    public void setParikingID(String parikingID) {
        this.parikingID = parikingID;
    }

    public double getParkingLat() {
        return parkingLat;
    }

    public void setParkingLat(double parkingLat) {
        this.parkingLat = parkingLat;
    }

    public double getParkingLon() {
        return parkingLon;
    }

    public void setParkingLon(double parkingLon) {
        this.parkingLon = parkingLon;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public int getRestCount() {
        return restCount;
    }

    public void setRestCount(int restCount) {
        this.restCount = restCount;
    }

    public int getParkingKind() {
        return parkingKind;
    }

    public void setParkingKind(int parkingKind) {
        this.parkingKind = parkingKind;
    }

    public double getCarLat() {
        return carLat;
    }

    public void setCarLat(double carLat) {
        this.carLat = carLat;
    }

    public double getCarLon() {
        return carLon;
    }

    public void setCarLon(double carLon) {
        this.carLon = carLon;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCarImageBeforeUrl() {
        return carImageBeforeUrl;
    }

    public void setCarImageBeforeUrl(String carImageBeforeUrl) {
        this.carImageBeforeUrl = carImageBeforeUrl;
    }

    public String getElectronicFenceUrl() {
        return electronicFenceUrl;
    }

    public void setElectronicFenceUrl(String electronicFenceUrl) {
        this.electronicFenceUrl = electronicFenceUrl;
    }

    public List<BarrierBean> getBarrier() {
        return barrier;
    }

    public void setBarrier(List<BarrierBean> barrier) {
        this.barrier = barrier;
    }

    public String getCustomerUrl() {
        return customerUrl;
    }

    public void setCustomerUrl(String customerUrl) {
        this.customerUrl = customerUrl;
    }

    public String getParkingFeeMoney() {
        return parkingFeeMoney;
    }

    public void setParkingFeeMoney(String parkingFeeMoney) {
        this.parkingFeeMoney = parkingFeeMoney;
    }

    public String getParkingFeeRefunded() {
        return parkingFeeRefunded;
    }

    public void setParkingFeeRefunded(String parkingFeeRefunded) {
        this.parkingFeeRefunded = parkingFeeRefunded;
    }

    public String getParkingFeeRefundedInfoUrl() {
        return parkingFeeRefundedInfoUrl;
    }

    public void setParkingFeeRefundedInfoUrl(String parkingFeeRefundedInfoUrl) {
        this.parkingFeeRefundedInfoUrl = parkingFeeRefundedInfoUrl;
    }

    public Integer getIsCharging() {
        return isCharging;
    }

    public void setIsCharging(Integer isCharging) {
        this.isCharging = isCharging;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    /**
     * Each field is written in the same position the Parcel constructor reads it. A new field must
     * be added at the same place in both methods, or every later read lands on the wrong bytes.
     * For example, swapping the writes of battery and enmileage would make the reader take the
     * string's data as the int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns null for it, so null string fields
        // round-trip unchanged.
        dest.writeString(this.orderId);
        dest.writeString(this.mac);
        dest.writeString(this.state);
        dest.writeInt(this.startRest);
        dest.writeInt(this.battery);
        dest.writeString(this.enmileage);
        dest.writeString(this.parikingID);
        dest.writeDouble(this.parkingLat);
        dest.writeDouble(this.parkingLon);
        dest.writeDouble(this.carLat);
        dest.writeDouble(this.carLon);
        dest.writeString(this.parkingName);
        dest.writeString(this.parkingAddress);
        dest.writeString(this.plateNum);
        dest.writeString(this.carImg);
        dest.writeString(this.carId);
        dest.writeInt(this.limitCount);
        dest.writeInt(this.restCount);
        dest.writeInt(this.parkingKind);
        // writeValue first records a type tag, then the value, or a null marker. This is what lets
        // a null Integer come back as null instead of failing to unbox.
        dest.writeValue(this.isCharging);
        dest.writeString(this.cityCode);
        dest.writeString(this.carImageBeforeUrl);
        dest.writeString(this.electronicFenceUrl);
        dest.writeString(this.distanceDesc);
        // writeTypedList records a length, using a marker for a null list, followed by each
        // element written by its own writeToParcel.
        dest.writeTypedList(this.barrier);
        // Same tagged writeValue path as isCharging, so null entrance coordinates are preserved.
        dest.writeValue(this.entranceLongitude);
        dest.writeValue(this.entranceLatitude);
        dest.writeString(this.routerUrl);
        dest.writeString(this.originRouterUrl);
        dest.writeString(this.picType);
        dest.writeString(this.customerUrl);
        dest.writeString(this.parkingFeeMoney);
        dest.writeString(this.parkingFeeRefunded);
        dest.writeString(this.parkingFeeRefundedInfoUrl);
        // energy is written last, so it must also stay the last read in the Parcel constructor.
        dest.writeInt(this.energy);
    }

    /**
     * Rebuilds the object by reading the fields in exactly the order writeToParcel wrote them. It
     * is public so the CREATOR can call it, and it is the only place parcel data is turned back
     * into fields.
     */
    public OrderWaitEntity(Parcel in) {
        this.orderId = in.readString();
        this.mac = in.readString();
        this.state = in.readString();
        this.startRest = in.readInt();
        this.battery = in.readInt();
        this.enmileage = in.readString();
        this.parikingID = in.readString();
        this.parkingLat = in.readDouble();
        this.parkingLon = in.readDouble();
        this.carLat = in.readDouble();
        this.carLon = in.readDouble();
        this.parkingName = in.readString();
        this.parkingAddress = in.readString();
        this.plateNum = in.readString();
        this.carImg = in.readString();
        this.carId = in.readString();
        this.limitCount = in.readInt();
        this.restCount = in.readInt();
        this.parkingKind = in.readInt();
        // readValue returns an Object, or null if null was written, so the result is cast back to
        // Integer. The class loader argument is used to resolve the recorded type.
        this.isCharging = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cityCode = in.readString();
        this.carImageBeforeUrl = in.readString();
        this.electronicFenceUrl = in.readString();
        this.distanceDesc = in.readString();
        // Reads the length written by writeTypedList and builds each element with
        // BarrierBean.CREATOR. A list written as null comes back as null rather than as an empty
        // list.
        this.barrier = in.createTypedArrayList(BarrierBean.CREATOR);
        // Cast from readValue, just as isCharging is, and it may yield null.
        this.entranceLongitude = (Double) in.readValue(Double.class.getClassLoader());
        this.entranceLatitude = (Double) in.readValue(Double.class.getClassLoader());
        this.routerUrl = in.readString();
        this.originRouterUrl = in.readString();
        this.picType = in.readString();
        this.customerUrl = in.readString();
        this.parkingFeeMoney = in.readString();
        this.parkingFeeRefunded = in.readString();
        this.parkingFeeRefundedInfoUrl = in.readString();
        this.energy = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors needing special handling.
        return 0;
    }

    /**
     * The platform finds this field by the exact name CREATOR when unparcelling. createFromParcel
     * hands the Parcel to the reading constructor, and newArray only allocates an empty array of
     * the requested size for the platform to fill.
     */
    public static final Creator<OrderWaitEntity> CREATOR = new Creator<OrderWaitEntity>() {
        @Override
        public OrderWaitEntity createFromParcel(Parcel source) {
            return new OrderWaitEntity(source);
        }

        @Override
        public OrderWaitEntity[] newArray(int size) {
            return new OrderWaitEntity[size];
        }
    };
}
