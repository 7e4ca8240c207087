/*
 * Carries the fields of an order response (car, position, amounts, mileage, parking and feature
 * switches) and lets the object travel between Android components as a Parcel. The Parcel
 * constructor reads fields in exactly the sequence writeToParcel writes them, and CREATOR sends
 * unparcelling through that constructor, so the two lists must always change together. Nullable
 * Integer and Double fields go through writeValue/readValue so that a null survives the round
 * trip, while the three long timestamps use writeLong/readLong. defaultParking and parking are
 * left out of both lists. The other fields are reached through plain getters and setters, and
 * packageTextShow has two accessor names.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.base.model.ParkingEntity;

/**
 * Extends BaseRespBean so it can be filled from a response, and implements Parcelable so an
 * instance can be put into an Intent or Bundle and rebuilt on the other side.
 */
public class UsingOrderEntity extends BaseRespBean implements Parcelable{

    /**
     * Money, time and mileage values are kept as the strings received, so nothing here parses or
     * rounds them; a caller that converts one to a number must handle null or non-numeric text.
     */
    public String timeAmount;
    /**
     * Integer flags here and below are boxed, so a value the response left out stays null rather
     * than 0; compare with equals, or check for null before unboxing.
     */
    public Integer isCharging;
    public String carTypeId;
    public String plateNum;
    /**
     * Boxed Double coordinates: null means no position was supplied, and writeValue/readValue keep
     * that null across parcelling instead of turning it into 0.0.
     */
    public Double carLon;
    public Double carLat;
    public String minute;
    public String carId;
    public String cityCode;
    public String totalAmount;
    public Integer parkingReturnType;
    public String packageTextUrl;
    public String abatement;

    /**
     * 剩余里程
     */
    public String remainMileage;

    /**
     * 套餐描述文本
     */
    public String packageText;

    /**
     * 计费时长
     */
    public String feeTime;

    /**
     * 已完成里程
     */
    public String feeMileage;

    /**
     * 预约提示信息
     */
    public String reservationInfo;
    /**
     * 人脸识别认证功能开关；-1全部关闭、0签约码维度开启、1全部开启
     */
    public Integer facerecognitionswitch;
    /**
     * A String, so it is parcelled with writeString, which also carries a null value.
     */
    public String orderId;
    /**
     * 是否已通过人脸识别
     */
    public Integer isFacePass;
    public Integer lowSpeedRemind;
    public Integer isShowChange;
    public Integer isShowBeforePicture;
    public Integer isShowFeedBack;
    public Integer isForceShowGuide;
    public String mileageAmount;
    public Integer power;
    public Integer energy;
    public String state;
    public String parkingServiceAmount;
    public String lowSpeedRemindDesc;
    public String carImageBeforeUrl;
    public String mileage;
    public Integer packageTextShow;
    public Integer carCount;
    public Integer isReturnRealParking;
    public String carImg;
    /**
     * These three are primitive long, so an unset value reads as 0 and not null, and they are
     * parcelled with writeLong, which has no null marker.
     */
    public long returnStopTime;
    public long bookingDueTime;
    public long nowTime;
    public String mac;
    public Integer parkingChargeType;
    public String derateMileage;
    public String packageAmount;
    /**
     * Nested parcelable: writeParcelable records its class name (or a null marker), and
     * readParcelable uses that record to rebuild it or to return null.
     */
    public UsingOrderAmountDetailEntity amountDetails;
    public String routerUrl;
    public String originRouterUrl;
    public Integer idCardRigExist;
    public Integer idCardDistNeed;
    public Integer idCardDistSwitch;
    /**
     * 0 否,1是
     * 是否"不还车服务"
     */
    public Integer isNoReturn;
    /**
     * 0 否,1是
     * 是否"夜间超长套餐"
     */
    public Integer isNightPackage;
    /**
     * This field and takeParking use the imported module.base.model ParkingEntity, not the
     * entity-package ParkingEntity held by parking below.
     */
    public ParkingEntity returnParking;
    public Integer appointmentSwitch;
    /**
     * 0 展示网点列表  1 地图
     */
    public Integer showViewType;
    public ParkingEntity takeParking;
    /**
     * The older using-car screen (ui.activity.UsingCarActivity) reads the order's default return
     * parking and the currently chosen return parking under these names; they are parsed from the
     * order JSON only, not parcelled.
     */
    public DefaultParkingEntity defaultParking;
    /**
     * Fully qualified because the simple name ParkingEntity already refers to the imported
     * module.base.model type in this file.
     */
    public com.jaldelin.dalvivo.entity.ParkingEntity parking;
    public Integer autoSettleOrderSwitch;
    public String autoSettleOrderDesc;
    public String customerUrl;
    /**
     * 0商业保险 1车行无忧
     */
    private String picType;

    /**
     * Like picType above and the fields that follow, this field is private, so other classes can
     * reach it only through its getter and setter.
     */
    private String parkingFeeMoney;
    // 停车费已退款： parkingFeeRefunded("是否退款_退款金额")
    private String parkingFeeRefunded;
    // url跳转停车费标题
    private String parkingFeeRefundedInfoUrl;

    /** 是否展示“还车免费停车服务”*/
    private Integer isFreeReturnCar;
    /** 是否自动还车(0不自动，1自动)*/
    private Integer autoFreeReturnCar;

    /**
     * Leaves every field at its default (null for references and boxed values, 0 for the longs) so
     * a parser or a caller can fill it.
     */
    public UsingOrderEntity() {
    }

    /**
     * Rebuilds an instance for CREATOR by reading entries in the same order writeToParcel wrote
     * them. A Parcel has no field tags, so inserting, removing or reordering one entry on either
     * side shifts every later read and corrupts or breaks the rebuild.
     */
    public UsingOrderEntity(Parcel in) {
        timeAmount = in.readString();
        // readValue with Integer's class loader returns the boxed value, or null if null was
        // written; a misaligned stream shows up on casts like this one as a ClassCastException.
        isCharging = (Integer) in.readValue(Integer.class.getClassLoader());
        carTypeId = in.readString();
        plateNum = in.readString();
        // Coordinates are read through readValue as well, so a missing position comes back as null
        // rather than 0.0.
        carLon = (Double) in.readValue(Double.class.getClassLoader());
        carLat = (Double) in.readValue(Double.class.getClassLoader());
        minute = in.readString();
        carId = in.readString();
        cityCode = in.readString();
        totalAmount = in.readString();
        parkingReturnType = (Integer) in.readValue(Integer.class.getClassLoader());
        packageTextUrl = in.readString();
        abatement = in.readString();
        remainMileage = in.readString();
        packageText = in.readString();
        feeTime = in.readString();
        feeMileage = in.readString();
        reservationInfo = in.readString();
        facerecognitionswitch = (Integer) in.readValue(Integer.class.getClassLoader());
        orderId = in.readString();
        isFacePass = (Integer) in.readValue(Integer.class.getClassLoader());
        lowSpeedRemind = (Integer) in.readValue(Integer.class.getClassLoader());
        isShowChange = (Integer) in.readValue(Integer.class.getClassLoader());
        isShowBeforePicture = (Integer) in.readValue(Integer.class.getClassLoader());
        isShowFeedBack = (Integer) in.readValue(Integer.class.getClassLoader());
        isForceShowGuide = (Integer) in.readValue(Integer.class.getClassLoader());
        mileageAmount = in.readString();
        power = (Integer) in.readValue(Integer.class.getClassLoader());
        energy = (Integer) in.readValue(Integer.class.getClassLoader());
        state = in.readString();
        parkingServiceAmount = in.readString();
        lowSpeedRemindDesc = in.readString();
        carImageBeforeUrl = in.readString();
        mileage = in.readString();
        packageTextShow = (Integer) in.readValue(Integer.class.getClassLoader());
        carCount = (Integer) in.readValue(Integer.class.getClassLoader());
        isReturnRealParking = (Integer) in.readValue(Integer.class.getClassLoader());
        carImg = in.readString();
        // Plain readLong calls: these three fields must stay primitive, or both sides must switch
        // to writeValue/readValue together.
        returnStopTime = in.readLong();
        bookingDueTime = in.readLong();
        nowTime = in.readLong();
        mac = in.readString();
        parkingChargeType = (Integer) in.readValue(Integer.class.getClassLoader());
        derateMileage = in.readString();
        packageAmount = in.readString();
        // Uses the class name that writeParcelable stored, plus the given loader, to recreate the
        // nested object, or returns null when null was written.
        amountDetails = in.readParcelable(UsingOrderAmountDetailEntity.class.getClassLoader());
        routerUrl = in.readString();
        originRouterUrl = in.readString();
        idCardRigExist = (Integer) in.readValue(Integer.class.getClassLoader());
        idCardDistNeed = (Integer) in.readValue(Integer.class.getClassLoader());
        idCardDistSwitch = (Integer) in.readValue(Integer.class.getClassLoader());
        isNoReturn = (Integer) in.readValue(Integer.class.getClassLoader());
        isNightPackage = (Integer) in.readValue(Integer.class.getClassLoader());
        // Both parking objects are rebuilt with the module ParkingEntity loader; defaultParking
        // and parking are never read, so they are null on any instance created from a Parcel.
        returnParking = in.readParcelable(ParkingEntity.class.getClassLoader());
        appointmentSwitch = (Integer) in.readValue(Integer.class.getClassLoader());
        showViewType = (Integer) in.readValue(Integer.class.getClassLoader());
        takeParking = in.readParcelable(ParkingEntity.class.getClassLoader());
        autoSettleOrderSwitch = (Integer) in.readValue(Integer.class.getClassLoader());
        autoSettleOrderDesc = in.readString();
        customerUrl = in.readString();
        // The private fields come last in both lists; any new field must take the same position
        // here and in writeToParcel.
        picType = in.readString();
        parkingFeeMoney = in.readString();
        parkingFeeRefunded = in.readString();
        parkingFeeRefundedInfoUrl = in.readString();
        isFreeReturnCar = (Integer) in.readValue(Integer.class.getClassLoader());
        // Last read; it must match the last write in writeToParcel, or any data the caller placed
        // after this object in a shared Parcel is misread.
        autoFreeReturnCar = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Mirrors the constructor's read sequence one to one. flags is passed on to the nested
     * parcelables, so a flag such as PARCELABLE_WRITE_RETURN_VALUE reaches them too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timeAmount);
        // writeValue tags each value with its type, so a null Integer is written as null and read
        // back as null, which writeInt could not do.
        dest.writeValue(isCharging);
        dest.writeString(carTypeId);
        dest.writeString(plateNum);
        dest.writeValue(carLon);
        dest.writeValue(carLat);
        dest.writeString(minute);
        dest.writeString(carId);
        dest.writeString(cityCode);
        dest.writeString(totalAmount);
        dest.writeValue(parkingReturnType);
        dest.writeString(packageTextUrl);
        dest.writeString(abatement);
        dest.writeString(remainMileage);
        dest.writeString(packageText);
        dest.writeString(feeTime);
        dest.writeString(feeMileage);
        dest.writeString(reservationInfo);
        dest.writeValue(facerecognitionswitch);
        dest.writeString(orderId);
        dest.writeValue(isFacePass);
        dest.writeValue(lowSpeedRemind);
        dest.writeValue(isShowChange);
        dest.writeValue(isShowBeforePicture);
        dest.writeValue(isShowFeedBack);
        dest.writeValue(isForceShowGuide);
        dest.writeString(mileageAmount);
        dest.writeValue(power);
        dest.writeValue(energy);
        dest.writeString(state);
        dest.writeString(parkingServiceAmount);
        dest.writeString(lowSpeedRemindDesc);
        dest.writeString(carImageBeforeUrl);
        dest.writeString(mileage);
        dest.writeValue(packageTextShow);
        dest.writeValue(carCount);
        dest.writeValue(isReturnRealParking);
        dest.writeString(carImg);
        // Written as raw longs with no type tag, matching the readLong calls in the constructor.
        dest.writeLong(returnStopTime);
        dest.writeLong(bookingDueTime);
        dest.writeLong(nowTime);
        dest.writeString(mac);
        dest.writeValue(parkingChargeType);
        dest.writeString(derateMileage);
        dest.writeString(packageAmount);
        // A null amountDetails is allowed here: writeParcelable writes a null marker, and
        // readParcelable turns it back into null.
        dest.writeParcelable(amountDetails, flags);
        dest.writeString(routerUrl);
        dest.writeString(originRouterUrl);
        dest.writeValue(idCardRigExist);
        dest.writeValue(idCardDistNeed);
        dest.writeValue(idCardDistSwitch);
        dest.writeValue(isNoReturn);
        dest.writeValue(isNightPackage);
        dest.writeParcelable(returnParking, flags);
        dest.writeValue(appointmentSwitch);
        dest.writeValue(showViewType);
        dest.writeParcelable(takeParking, flags);
        dest.writeValue(autoSettleOrderSwitch);
        dest.writeString(autoSettleOrderDesc);
        dest.writeString(customerUrl);
        dest.writeString(picType);
        dest.writeString(parkingFeeMoney);
        dest.writeString(parkingFeeRefunded);
        dest.writeString(parkingFeeRefundedInfoUrl);
        dest.writeValue(isFreeReturnCar);
        dest.writeValue(autoFreeReturnCar);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by its name when unparcelling, so it must keep that
     * name and type.
     */
    public static final Creator<UsingOrderEntity> CREATOR = new Creator<UsingOrderEntity>() {
        @Override
        public UsingOrderEntity createFromParcel(Parcel in) {
            // Each call builds a fresh instance and consumes this object's entries from the
            // Parcel's current position.
            return new UsingOrderEntity(in);
        }

        // Allocates an array of the requested size filled with nulls, which Parcel uses when
        // reading typed arrays.
        @Override
        public UsingOrderEntity[] newArray(int size) {
            return new UsingOrderEntity[size];
        }
    };

    /**
     * The getters below return the stored field unchanged and add no default values, so boxed
     * Integer, Double and object results can be null.
     */
    public String getAbatement() {
        return abatement;
    }

    public UsingOrderAmountDetailEntity getAmountDetails() {
        return amountDetails;
    }

    public Integer getAppointmentSwitch() {
        return appointmentSwitch;
    }

    public Integer getAutoFreeReturnCar() {
        return autoFreeReturnCar;
    }

    public String getAutoSettleOrderDesc() {
        return autoSettleOrderDesc;
    }

    public Integer getAutoSettleOrderSwitch() {
        return autoSettleOrderSwitch;
    }

    /**
     * Returns 0 when the value was never set, because the field is a primitive long.
     */
    public long getBookingDueTime() {
        return bookingDueTime;
    }

    public Integer getCarCount() {
        return carCount;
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

    /**
     * May return null; unboxing the result into a double then throws NullPointerException.
     */
    public Double getCarLat() {
        return carLat;
    }

    public Double getCarLon() {
        return carLon;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCustomerUrl() {
        return customerUrl;
    }

    public String getDerateMileage() {
        return derateMileage;
    }

    public Integer getEnergy() {
        return energy;
    }

    public Integer getFacerecognitionswitch() {
        return facerecognitionswitch;
    }

    public String getFeeMileage() {
        return feeMileage;
    }

    public String getFeeTime() {
        return feeTime;
    }

    public Integer getIdCardDistNeed() {
        return idCardDistNeed;
    }

    public Integer getIdCardDistSwitch() {
        return idCardDistSwitch;
    }

    public Integer getIdCardRigExist() {
        return idCardRigExist;
    }

    public Integer getIsCharging() {
        return isCharging;
    }

    public Integer getIsFacePass() {
        return isFacePass;
    }

    public Integer getIsForceShowGuide() {
        return isForceShowGuide;
    }

    public Integer getIsFreeReturnCar() {
        return isFreeReturnCar;
    }

    public Integer getIsNightPackage() {
        return isNightPackage;
    }

    public Integer getIsNoReturn() {
        return isNoReturn;
    }

    public Integer getIsReturnRealParking() {
        return isReturnRealParking;
    }

    public Integer getIsShowBeforePicture() {
        return isShowBeforePicture;
    }

    public Integer getIsShowChange() {
        return isShowChange;
    }

    public Integer getIsShowFeedBack() {
        return isShowFeedBack;
    }

    public Integer getLowSpeedRemind() {
        return lowSpeedRemind;
    }

    public String getLowSpeedRemindDesc() {
        return lowSpeedRemindDesc;
    }

    public String getMac() {
        return mac;
    }

    public String getMileage() {
        return mileage;
    }

    public String getMileageAmount() {
        return mileageAmount;
    }

    public String getMinute() {
        return minute;
    }

    public long getNowTime() {
        return nowTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginRouterUrl() {
        return originRouterUrl;
    }

    public String getPackageAmount() {
        return packageAmount;
    }

    /**
     * Returns packageTextShow, the same field that getPackageTextShow returns; no separate logo
     * flag is stored.
     */
    public Integer getPackageLogoShow() {
        return packageTextShow;
    }

    public String getPackageText() {
        return packageText;
    }

    public Integer getPackageTextShow() {
        return packageTextShow;
    }

    public String getPackageTextUrl() {
        return packageTextUrl;
    }

    public Integer getParkingChargeType() {
        return parkingChargeType;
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

    public Integer getParkingReturnType() {
        return parkingReturnType;
    }

    public String getParkingServiceAmount() {
        return parkingServiceAmount;
    }

    public String getPicType() {
        return picType;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public Integer getPower() {
        return power;
    }

    public String getRemainMileage() {
        return remainMileage;
    }

    public String getReservationInfo() {
        return reservationInfo;
    }

    /**
     * Returns the module.base.model ParkingEntity, not the entity-package type held in parking.
     */
    public ParkingEntity getReturnParking() {
        return returnParking;
    }

    public long getReturnStopTime() {
        return returnStopTime;
    }

    public String getRouterUrl() {
        return routerUrl;
    }

    public Integer getShowViewType() {
        return showViewType;
    }

    public String getState() {
        return state;
    }

    public ParkingEntity getTakeParking() {
        return takeParking;
    }

    public String getTimeAmount() {
        return timeAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * The setters store the argument as given, with no checks and no copy; null is accepted for
     * every reference and boxed field.
     */
    public void setAbatement(String abatement) {
        this.abatement = abatement;
    }

    public void setAmountDetails(UsingOrderAmountDetailEntity amountDetails) {
        this.amountDetails = amountDetails;
    }

    public void setAppointmentSwitch(Integer appointmentSwitch) {
        this.appointmentSwitch = appointmentSwitch;
    }

    public void setAutoFreeReturnCar(Integer autoFreeReturnCar) {
        this.autoFreeReturnCar = autoFreeReturnCar;
    }

    public void setAutoSettleOrderDesc(String autoSettleOrderDesc) {
        this.autoSettleOrderDesc = autoSettleOrderDesc;
    }

    public void setAutoSettleOrderSwitch(Integer autoSettleOrderSwitch) {
        this.autoSettleOrderSwitch = autoSettleOrderSwitch;
    }

    public void setBookingDueTime(long bookingDueTime) {
        this.bookingDueTime = bookingDueTime;
    }

    public void setCarCount(Integer carCount) {
        this.carCount = carCount;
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

    public void setCarLat(Double carLat) {
        this.carLat = carLat;
    }

    public void setCarLon(Double carLon) {
        this.carLon = carLon;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCustomerUrl(String customerUrl) {
        this.customerUrl = customerUrl;
    }

    public void setDerateMileage(String derateMileage) {
        this.derateMileage = derateMileage;
    }

    public void setEnergy(Integer energy) {
        this.energy = energy;
    }

    public void setFacerecognitionswitch(Integer facerecognitionswitch) {
        this.facerecognitionswitch = facerecognitionswitch;
    }

    public void setFeeMileage(String feeMileage) {
        this.feeMileage = feeMileage;
    }

    public void setFeeTime(String feeTime) {
        this.feeTime = feeTime;
    }

    public void setIdCardDistNeed(Integer idCardDistNeed) {
        this.idCardDistNeed = idCardDistNeed;
    }

    public void setIdCardDistSwitch(Integer idCardDistSwitch) {
        this.idCardDistSwitch = idCardDistSwitch;
    }

    public void setIdCardRigExist(Integer idCardRigExist) {
        this.idCardRigExist = idCardRigExist;
    }

    public void setIsCharging(Integer isCharging) {
        this.isCharging = isCharging;
    }

    public void setIsFacePass(Integer isFacePass) {
        this.isFacePass = isFacePass;
    }

    public void setIsForceShowGuide(Integer isForceShowGuide) {
        this.isForceShowGuide = isForceShowGuide;
    }

    public void setIsFreeReturnCar(Integer isFreeReturnCar) {
        this.isFreeReturnCar = isFreeReturnCar;
    }

    public void setIsNightPackage(Integer isNightPackage) {
        this.isNightPackage = isNightPackage;
    }

    public void setIsNoReturn(Integer isNoReturn) {
        this.isNoReturn = isNoReturn;
    }

    public void setIsReturnRealParking(Integer isReturnRealParking) {
        this.isReturnRealParking = isReturnRealParking;
    }

    public void setIsShowBeforePicture(Integer isShowBeforePicture) {
        this.isShowBeforePicture = isShowBeforePicture;
    }

    public void setIsShowChange(Integer isShowChange) {
        this.isShowChange = isShowChange;
    }

    public void setIsShowFeedBack(Integer isShowFeedBack) {
        this.isShowFeedBack = isShowFeedBack;
    }

    public void setLowSpeedRemind(Integer lowSpeedRemind) {
        this.lowSpeedRemind = lowSpeedRemind;
    }

    public void setLowSpeedRemindDesc(String lowSpeedRemindDesc) {
        this.lowSpeedRemindDesc = lowSpeedRemindDesc;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setMileageAmount(String mileageAmount) {
        this.mileageAmount = mileageAmount;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOriginRouterUrl(String originRouterUrl) {
        this.originRouterUrl = originRouterUrl;
    }

    public void setPackageAmount(String packageAmount) {
        this.packageAmount = packageAmount;
    }

    /**
     * Writes packageTextShow, so this method and setPackageTextShow overwrite each other and the
     * last call wins.
     */
    public void setPackageLogoShow(Integer packageTextShow) {
        this.packageTextShow = packageTextShow;
    }

    public void setPackageText(String packageText) {
        this.packageText = packageText;
    }

    public void setPackageTextShow(Integer packageTextShow) {
        this.packageTextShow = packageTextShow;
    }

    public void setPackageTextUrl(String packageTextUrl) {
        this.packageTextUrl = packageTextUrl;
    }

    public void setParkingChargeType(Integer parkingChargeType) {
        this.parkingChargeType = parkingChargeType;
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

    public void setParkingReturnType(Integer parkingReturnType) {
        this.parkingReturnType = parkingReturnType;
    }

    public void setParkingServiceAmount(String parkingServiceAmount) {
        this.parkingServiceAmount = parkingServiceAmount;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setPower(Integer power) {
        this.power = power;
    }

    public void setRemainMileage(String remainMileage) {
        this.remainMileage = remainMileage;
    }

    public void setReservationInfo(String reservationInfo) {
        this.reservationInfo = reservationInfo;
    }

    /**
     * Stores the reference itself, so later changes to the passed object are visible through this
     * order and are parcelled with it.
     */
    public void setReturnParking(ParkingEntity returnParking) {
        this.returnParking = returnParking;
    }

    public void setReturnStopTime(long returnStopTime) {
        this.returnStopTime = returnStopTime;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public void setShowViewType(Integer showViewType) {
        this.showViewType = showViewType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTakeParking(ParkingEntity takeParking) {
        this.takeParking = takeParking;
    }

    public void setTimeAmount(String timeAmount) {
        this.timeAmount = timeAmount;
    }

    /**
     * The amount stays a string; nothing here checks its format.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
