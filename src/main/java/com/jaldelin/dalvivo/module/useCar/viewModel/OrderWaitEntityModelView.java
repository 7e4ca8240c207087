/*
 * Turns an OrderWaitEntity into a flat, Parcelable view model for a car order. The entity
 * constructor copies each field and derives one value of its own: a drawable resource id picked
 * from the battery level and the energy type. The getters and setters then read and replace those
 * fields directly. To move an instance across a Parcel, writeToParcel writes every field in a
 * fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence. Both methods must therefore change together.
 */
package com.jaldelin.dalvivo.module.useCar.viewModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.BarrierBean;
import com.jaldelin.dalvivo.module.useCar.model.OrderWaitEntity;

import java.util.List;

import base.JuheContract;

public class OrderWaitEntityModelView extends JuheContract implements Parcelable{
    private String orderId;
    private String state;
    private int startRest;
    private int battery;
    private String enmileage;
    private String parikingID;
    private double parkingLat;
    private double parkingLon;
    private double carLat;
    private double carLon;
    private String parkingName;
    private String parkingAddress;
    private String plateNum;
    private String carImg;
    private String carId;
    private int limitCount;
    private int restCount;
    private int parkingKind;
    /**
     * Boxed so that it can hold null. It is written with writeValue rather than writeInt so that
     * null survives the trip through a Parcel.
     */
    private Integer isCharging;
    private String cityCode;
    private String carImageBeforeUrl;//照片url
    private String electronicFenceUrl;//电子围栏url
    private String distanceDesc;//距离描述
    private List<BarrierBean> barrier;//障碍物
    /**
     * Unlike the primitive parking and car coordinates, which default to 0.0, the entrance
     * coordinates are Double and can be null when the entity gives no value.
     */
    private Double entranceLongitude;//入场经度
    private Double entranceLatitude;//入场纬度
    private String routerUrl;//路线路径
    private String originRouterUrl;
    private String picType;
    /**
     * Holds a drawable id, not a level. It is set by the band mapping in the entity constructor.
     * It stays 0 if battery is negative, because no band matches then.
     */
    private int energyResourceId;
    private String mac;
    /**
     * This field is not copied in the entity constructor. It gets a value only from setRadius or
     * from the Parcel constructor.
     */
    private String radius;
    private String customerUrl;//在线客服
    private String parkingFeeMoney;//停车费金额
    private String parkingFeeRefunded;
    private String parkingFeeRefundedInfoUrl;//停车费说明url

    /**
     * Copies the entity's values field by field. Only energyResourceId is derived rather than
     * copied.
     */
    public OrderWaitEntityModelView(OrderWaitEntity orderWaitEntity) {
        orderId = orderWaitEntity.getOrderId();
        mac = orderWaitEntity.getMac();
        state = orderWaitEntity.getState();
        startRest = orderWaitEntity.getStartRest();
        battery = orderWaitEntity.getBattery();
        enmileage = orderWaitEntity.getEnmileage();
        parikingID = orderWaitEntity.getParikingID();
        parkingLat = orderWaitEntity.getParkingLat();
        parkingLon = orderWaitEntity.getParkingLon();
        carLat = orderWaitEntity.getCarLat();
        carLon = orderWaitEntity.getCarLon();
        parkingName = orderWaitEntity.getParkingName();
        parkingAddress = orderWaitEntity.getParkingAddress();
        plateNum = orderWaitEntity.getPlateNum();
        carImg = orderWaitEntity.getCarImg();
        carId = orderWaitEntity.getCarId();
        limitCount = orderWaitEntity.getLimitCount();
        restCount = orderWaitEntity.getRestCount();
        parkingKind = orderWaitEntity.getParkingKind();
        isCharging = orderWaitEntity.getIsCharging();
        cityCode = orderWaitEntity.getCityCode();
        carImageBeforeUrl = orderWaitEntity.getCarImageBeforeUrl();
        electronicFenceUrl = orderWaitEntity.getElectronicFenceUrl();
        distanceDesc = orderWaitEntity.getDistanceDesc();
        barrier = orderWaitEntity.getBarrier();
        entranceLongitude = orderWaitEntity.getEntranceLongitude();
        entranceLatitude = orderWaitEntity.getEntranceLatitude();
        routerUrl = orderWaitEntity.getRouterUrl();
        originRouterUrl = orderWaitEntity.getOriginRouterUrl();
        picType = orderWaitEntity.getPicType();
        // Reads the entity's customerUrl field directly instead of going through a getter, so it
        // depends on that field being accessible from this package.
        customerUrl = orderWaitEntity.customerUrl;
        // Maps battery in bands of 10 to ten image levels, highest first, so the first true test
        // wins. getEnergy() == 1 picks the battery images, and any other value picks the petrol
        // images. Example: battery 75 fails >= 90 and >= 80 but passes >= 70, so energy 1 gives
        // img_battery_lv8. Battery 100 or more still gives lv10.
        if (battery >= 90) {
            energyResourceId =
                    orderWaitEntity.getEnergy() == 1 ? R.drawable.img_battery_lv10
                            : R.drawable.img_petrol_lv10;
        } else if (battery >= 80) {
            energyResourceId =
                    orderWaitEntity.getEnergy() == 1 ? R.drawable.img_battery_lv9
                            : R.drawable.img_petrol_lv9;
        } else if (battery >= 70) {
            energyResourceId =
                    orderWaitEntity.getEnergy() == 1 ? R.drawable.img_battery_lv8
                            : R.drawable.img_petrol_lv8;
        } else if (battery >= 60) {
            energyResourceId =
                    orderWaitEntity.getEnergy() == 1 ? R.drawable.img_battery_lv7
                            : R.drawable.img_petrol_lv7;
        } else if (battery >= 50) {
            energyResourceId =
                    orderWaitEntity.getEnergy() == 1 ? R.drawable.img_battery_lv6
                            : R.drawable.img_petrol_lv6;
        } else if (battery >= 40) {
            energyResourceId =
                    orderWaitEntity.getEnergy() == 1 ? R.drawable.img_battery_lv5
                            : R.drawable.img_petrol_lv5;
        } else if (battery >= 30) {
            energyResourceId =
                    orderWaitEntity.getEnergy() == 1 ? R.drawable.img_battery_lv4
                            : R.drawable.img_petrol_lv4;
        } else if (battery >= 20) {
            energyResourceId =
                    orderWaitEntity.getEnergy() == 1 ? R.drawable.img_battery_lv3
                            : R.drawable.img_petrol_lv3;
        } else if (battery >= 10) {
            energyResourceId =
                    orderWaitEntity.getEnergy() == 1 ? R.drawable.img_battery_lv2
                            : R.drawable.img_petrol_lv2;
        } else if (battery >= 00) {
            energyResourceId =
                    orderWaitEntity.getEnergy() == 1 ? R.drawable.img_battery_lv1
                            : R.drawable.img_petrol_lv1;
        }
        // The parking fee fields are copied after the mapping. They do not depend on it, so their
        // position in the constructor does not matter.
        parkingFeeMoney = orderWaitEntity.getParkingFeeMoney();
        parkingFeeRefunded = orderWaitEntity.getParkingFeeRefunded();
        parkingFeeRefundedInfoUrl = orderWaitEntity.getParkingFeeRefundedInfoUrl();
    }

    /**
     * Returns the stored list reference itself, not a copy. Changes a caller makes to the list are
     * seen by this object and by later parceling.
     */
    public List<BarrierBean> getBarrier() {
        return barrier;
    }

    public int getBattery() {
        return battery;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarImageBeforeUrl() {
        return carImageBeforeUrl;
    }

    public String getCarImg() {
        return carImg;
    }

    public double getCarLat() {
        return carLat;
    }

    public double getCarLon() {
        return carLon;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCustomerUrl() {
        return customerUrl;
    }

    public String getDistanceDesc() {
        return distanceDesc;
    }

    public String getElectronicFenceUrl() {
        return electronicFenceUrl;
    }

    public int getEnergyResourceId() {
        return energyResourceId;
    }

    public String getEnmileage() {
        return enmileage;
    }

    public Double getEntranceLatitude() {
        return entranceLatitude;
    }

    public Double getEntranceLongitude() {
        return entranceLongitude;
    }

    public Integer getIsCharging() {
        return isCharging;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public String getMac() {
        return mac;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginRouterUrl() {
        return originRouterUrl;
    }

    public String getParikingID() {
        return parikingID;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public String getParkingFeeMoney() {
        return parkingFeeMoney;
    }

    public String getParkingFeeRefunded() {
        return parkingFeeRefunded;
    }

    public String getParkingFeeRefundedInfoUrl() {
        return parkingFeeRefundedInfoUrl;
    }

    public int getParkingKind() {
        return parkingKind;
    }

    public double getParkingLat() {
        return parkingLat;
    }

    public double getParkingLon() {
        return parkingLon;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getPicType() {
        return picType;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public String getRadius() {
        return radius;
    }

    public int getRestCount() {
        return restCount;
    }

    public String getRouterUrl() {
        return routerUrl;
    }

    public int getStartRest() {
        return startRest;
    }

    public String getState() {
        return state;
    }

    /**
     * Compares the state with the exact string "01". The state must be non-null, because calling
     * equals on a null state throws NullPointerException.
     */
    public boolean isAlreadyReserved() {
        if (getState().equals("01")) {
            return true;
        }
        return false;
    }

    /**
     * True only for state "02". Any state other than "01" or "02" makes both this and
     * isAlreadyReserved return false.
     */
    public boolean isConducting() {
        if (getState().equals("02")) {
            return true;
        }
        return false;
    }

    public void setBarrier(List<BarrierBean> barrier) {
        this.barrier = barrier;
    }

    /**
     * Changing battery here does not recompute energyResourceId. A caller that needs a matching
     * icon must also call setEnergyResourceId.
     */
    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarImageBeforeUrl(String carImageBeforeUrl) {
        this.carImageBeforeUrl = carImageBeforeUrl;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public void setCarLat(double carLat) {
        this.carLat = carLat;
    }

    public void setCarLon(double carLon) {
        this.carLon = carLon;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCustomerUrl(String customerUrl) {
        this.customerUrl = customerUrl;
    }

    public void setDistanceDesc(String distanceDesc) {
        this.distanceDesc = distanceDesc;
    }

    public void setElectronicFenceUrl(String electronicFenceUrl) {
        this.electronicFenceUrl = electronicFenceUrl;
    }

    /**
     * Overrides the id derived in the entity constructor. No check ties it to battery or energy
     * type.
     */
    public void setEnergyResourceId(int energyResourceId) {
        this.energyResourceId = energyResourceId;
    }

    public void setEnmileage(String enmileage) {
        this.enmileage = enmileage;
    }

    public void setEntranceLatitude(Double entranceLatitude) {
        this.entranceLatitude = entranceLatitude;
    }

    public void setEntranceLongitude(Double entranceLongitude) {
        this.entranceLongitude = entranceLongitude;
    }

    public void setIsCharging(Integer isCharging) {
        this.isCharging = isCharging;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOriginRouterUrl(String originRouterUrl) {
        this.originRouterUrl = originRouterUrl;
    }

    public void setParikingID(String parikingID) {
        this.parikingID = parikingID;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public void setParkingFeeMoney(String parkingFeeMoney) {
        this.parkingFeeMoney = parkingFeeMoney;
    }

    public void setParkingFeeRefunded(String parkingFeeRefunded) {
        this.parkingFeeRefunded = parkingFeeRefunded;
    }

    public void setParkingFeeRefundedInfoUrl(String parkingFeeRefundedInfoUrl) {
        this.parkingFeeRefundedInfoUrl = parkingFeeRefundedInfoUrl;
    }

    public void setParkingKind(int parkingKind) {
        this.parkingKind = parkingKind;
    }

    public void setParkingLat(double parkingLat) {
        this.parkingLat = parkingLat;
    }

    public void setParkingLon(double parkingLon) {
        this.parkingLon = parkingLon;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setRestCount(int restCount) {
        this.restCount = restCount;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public void setStartRest(int startRest) {
        this.startRest = startRest;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores values without names, so this order is the format. The Parcel constructor
     * must read the same types in the same positions. Adding, removing or reordering a field here
     * without the same change there shifts every later read. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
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
        // writeValue writes a type tag before the value. This lets a null isCharging be restored
        // as null, where writeInt could not represent null.
        dest.writeValue(this.isCharging);
        dest.writeString(this.cityCode);
        dest.writeString(this.carImageBeforeUrl);
        dest.writeString(this.electronicFenceUrl);
        dest.writeString(this.distanceDesc);
        // Writes the list length followed by each BarrierBean through its own writeToParcel. A
        // null list is written as a length of -1.
        dest.writeTypedList(this.barrier);
        dest.writeValue(this.entranceLongitude);
        dest.writeValue(this.entranceLatitude);
        dest.writeString(this.routerUrl);
        dest.writeString(this.originRouterUrl);
        dest.writeString(this.picType);
        // The derived id is sent as a plain int, so the receiving side gets the same icon id
        // without needing the entity or the energy type.
        dest.writeInt(this.energyResourceId);
        dest.writeString(this.mac);
        dest.writeString(this.radius);
        dest.writeString(this.customerUrl);
        dest.writeString(this.parkingFeeMoney);
        dest.writeString(this.parkingFeeRefunded);
        dest.writeString(this.parkingFeeRefundedInfoUrl);
    }

    /**
     * Leaves every field at its Java default: null for objects and boxed values, 0 for int and
     * double. Until setters run, state is null, so isAlreadyReserved and isConducting throw.
     */
    public OrderWaitEntityModelView() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Each read must match the
     * written type, such as readInt for writeInt and readValue for writeValue.
     */
    public OrderWaitEntityModelView(Parcel in) {
        this.orderId = in.readString();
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
        // readValue returns the boxed object from its type tag, or null if null was written, so
        // the cast to Integer keeps the null case.
        this.isCharging = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cityCode = in.readString();
        this.carImageBeforeUrl = in.readString();
        this.electronicFenceUrl = in.readString();
        this.distanceDesc = in.readString();
        // Rebuilds the list through BarrierBean.CREATOR. If writeTypedList recorded a null list,
        // this returns null rather than an empty list.
        this.barrier = in.createTypedArrayList(BarrierBean.CREATOR);
        // Both entrance coordinates are read in the same order they were written, longitude first
        // and then latitude. Swapping these two lines would swap the values silently, because both
        // are Double.
        this.entranceLongitude = (Double) in.readValue(Double.class.getClassLoader());
        this.entranceLatitude = (Double) in.readValue(Double.class.getClassLoader());
        this.routerUrl = in.readString();
        this.originRouterUrl = in.readString();
        this.picType = in.readString();
        this.energyResourceId = in.readInt();
        this.mac = in.readString();
        this.radius = in.readString();
        this.customerUrl = in.readString();
        this.parkingFeeMoney = in.readString();
        this.parkingFeeRefunded = in.readString();
        this.parkingFeeRefundedInfoUrl = in.readString();
    }

    /**
     * The Android Parcelable mechanism looks up this static field to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, so the Parcel is consumed in the order
     * set by writeToParcel.
     */
    public static final Creator<OrderWaitEntityModelView> CREATOR
            = new Creator<OrderWaitEntityModelView>() {
        @Override
        public OrderWaitEntityModelView createFromParcel(Parcel source) {
            return new OrderWaitEntityModelView(source);
        }

        @Override
        public OrderWaitEntityModelView[] newArray(int size) {
            return new OrderWaitEntityModelView[size];
        }
    };
}
