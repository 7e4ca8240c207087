/*
 * Carries one snapshot of an order's progress: state codes, countdown times, return and change-car
 * parking details, fee, face-check and pick-up photo flags, and fuel and charge readings. It can
 * move between Android components as a Parcelable. writeToParcel writes a fixed sequence of values
 * and the Parcel constructor reads them back in that same order, so the two lists form one format.
 * Text held in the private fields is exposed through getters that turn null into an empty string.
 */
package com.jaldelin.dalvivo.module.lanlavia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.MedalBean;

import java.util.List;

public class OrderState extends BaseRespBean implements Parcelable {
    public int freeWaitState;//免费等待中 0 :无此状态 1 :是此状态 2:订单结束
    public int endOrderState;// 即将结束订单 0: 无此状态   1: 有此状态
    public int freeReturnCarState;//即将结束免费还车 0: 无此状态 1: 有此状态

    public int sysFreeWaitTime;//系统免费等待时间（分钟）
    public int sysEndOrderTime; //系统即将结束订单时间（分钟）
    public int sysFreeReturnCarTime;// 系统即将结束时间（分钟）
    //免费等待时间（毫秒）
    public long freeWaitTime;
    // 即将结束订单时间（毫秒）
    public long endOrderTime;
    // 即将结束时间（毫秒）
    public long freeReturnCarTime;
    public String endOrderFee;//超出时间费用
    public int useProgressState;//2 即将结束用车 4即将结束用充电服务 9即将超时结束 1 所有进度都走完了 10即将超时提醒 3用车中
    public int isNoReturn; //0不可以提前归还，1可以提前还车
    public int isForceShowGuide;// 空：正常显示 0：不显示 1：显示
    public long systemTime; //系统时间
    public String orderState;//订单状态 ‘20’：用车中
    public String amount;
    public int openDoorState;//门锁状态 1：已开锁
    public String optType;//操作类型 1:手机还车 2 :车机还车
    /**
     * Travels nested inside this object's parcel, which is why CarInfo must itself be Parcelable
     * for writeParcelable to accept it.
     */
    public CarInfo carInfo;
    public double returnParkingLat;
    public double returnParkingLon;
    public String returnParkingName;

    public String returnParkingAdress;
    public String returnOfficialDesc;
    public String returnParkingId;
    public String returnParkingKind;
    public String innerRecognition;
    public String changeCarPlateNum;
    public String changeCarId;
    public int sysChangeCarTime;
    public long surplusChargeTime;
    public int changeCarState;
    public String changeParkingId;
    public String changeCarDesc;
    public int mileage;
    public String newOrderState;
    public String newOrderId;
    public int cancelChangeSource;//可从“正在换车，车辆锁定”页面取消换车弹窗，用于区分埋点来源，1下拉，2调配取消弹窗
    public int waitParkingFeeSwitch;//等待期服务费开关
    public int tripParkingFeeSwitch;//免费期服务费文案配置开关
    public String parkingFeeRefunded;

    public String parkingFeeUrl;
    public String feeReportProblemUrl;
    public String parkingForm;//取车凭证类型 1 图片
    public String parkingFormDesc;//取车凭证类型 图片描述 默认 车头车尾各一张
    public String returnParkingForm;//还车凭证类型
    public String returnParkingFormDesc;//还车凭证类型 图片描述 默认 车头车尾各一张

    public int faceSwitch;       //刷脸功能开关，如果开关为0要隐藏入口
    public String bubbleDesc; //刷脸气泡
    public int faceResult;  //刷脸结果 0 未刷脸（不展示结果）1 刷脸成功 2 刷脸失败
    public String faceResultDesc;//刷脸结果描述

    public String sendTel;
    public int sendState;
    public int orderSource;
    public String isShowKsts;//代客取车tag,区分0,1
    public String kstsTitle;
    public String kstsText;
    public String kstsH5Url;
    public List<MedalBean> medalInfo;
    public int findCarTag;
    /**
     * 包天用车，即将超时免费提前还车时，如果打开，则走此字段
     */
    public long dailyRentFreeReturnCarTime;
    public String expectEndTime;
    public boolean overDue;
    public String chargeFlag;
    public String chargeStatus;
    public String chargeSeq;
    //开门时间
    public long openDoorTime;
    public int isAppointment;//是否提前取车 为极速取车 1 ：提前取车，0：立即取车
    public String expectStartTime;// 预约用车时间
    public String overstepHours;//系统跨小时过时，判定超时的小时数
    public String freeReturnCarNewSwitch;//即将结束换车

    public String preferSettleType;//日租车用户使用优惠劵或会员
    public int useCarCardState;    //1有权益卡2没有权益卡
    public String useCarCardDes;//权益卡详情
    public List<String> preReturnParkingIds;
    public int preferExpectTime;//首选取车时间
    public int curretTime;//当前时间
    public String overTimeDesc;//超时窗口提示文案
    public String overTimeUrl;//超时窗口交互跳转链接
    public String overTimeState;//提示状态，0：渠道提示，2：即将超时提示，1可继续打服务
    public int rerentUseCar;//前者连租订单，用车小事宫格开放标示
    public String expectStartTime1;//下单用车时间
    public int ableReletSwitch;//是否允许续租的标示，开关（1）是关闭(0)是开通
    public long lastExpectEndTime;// 预计结束时间
    public int acc;//是否是点火状态，0 否， 1 是
    public String freeReturnCarButton;
    public String freeReturnCarTitle;

    public String freeReturnCarContent;

    public int userCarAfterTakePicture;//是否需要取车后待拍照flag
    /**
     * Private and absent from writeToParcel, so a copy rebuilt from a parcel holds 0 here.
     */
    private int userCarAfterTakePictureAgain;//是否需要继续用车前拍照

    public String companyId;

    /**
     * This private block, down to chargeServiceWarningDesc, is reached only through the getters
     * and setters. Of it, only fuelServiceState and the four oil rate and value doubles go through
     * the parcel. The grid, warning, power, pay and limit fields are 0 or null in a copy built
     * from a parcel.
     */
    private String fuelFeeServiceH5Url;
    private String carLimitUrl;
    private String carLimitDes;
    private String cityLimitUrl;
    private String cityLimitCityName;
    private int fuelServiceState;
    private int fuelServiceGridState;
    private double originOilRate;
    private double currOilRate;
    private double originOilVal;
    private double currOilVal;
    private int originOilGridVal;
    private int currOilGridVal;
    private String fuelWarning;
    private String fuelWarningDesc;
    private String fuelWarningDescGrid;

    private int chargeServiceState;
    private int originPowerVal;
    private int curPowerVal;
    private String needPayContent;
    private String chargeServiceWarning;
    private String chargeServiceWarningDesc;

    /**
     * Returns "" instead of null, so callers can show the text without a null check. An unset or
     * unparcelled value therefore yields "". The other String getters below keep the same rule.
     */
    public String getFuelFeeServiceH5Url() {
        return fuelFeeServiceH5Url==null?"":fuelFeeServiceH5Url;
    }

    public String getCarLimitUrl() {
        return carLimitUrl==null?"":carLimitUrl;
    }

    public String getCarLimitDes() {
        return carLimitDes==null?"":carLimitDes;
    }

    public String getCityLimitUrl() {
        return cityLimitUrl==null?"":cityLimitUrl;
    }

    public String getCityLimitCityName() {
        return cityLimitCityName==null?"":cityLimitCityName;
    }

    /**
     * Numeric getters return the stored value as is, so 0 stands both for unset and for an
     * explicit 0.
     */
    public int getFuelServiceGridState() {
        return fuelServiceGridState;
    }

    public double getOriginOilRate() {
        return originOilRate;
    }

    public double getCurrOilRate() {
        return currOilRate;
    }

    public double getOriginOilVal() {
        return originOilVal;
    }

    public double getCurrOilVal() {
        return currOilVal;
    }

    public int getOriginOilGridVal() {
        return originOilGridVal;
    }

    public int getCurrOilGridVal() {
        return currOilGridVal;
    }

    public String getFuelWarning() {
        return fuelWarning==null?"":fuelWarning;
    }

    public String getFuelWarningDesc() {
        return fuelWarningDesc==null?"":fuelWarningDesc;
    }

    public String getFuelWarningDescGrid() {
        return fuelWarningDescGrid==null?"":fuelWarningDescGrid;
    }

    public int getChargeServiceState() {
        return chargeServiceState;
    }

    public int getOriginPowerVal() {
        return originPowerVal;
    }

    public int getCurPowerVal() {
        return curPowerVal;
    }

    public String getNeedPayContent() {
        return needPayContent==null?"":needPayContent;
    }

    public String getChargeServiceWarning() {
        return chargeServiceWarning==null?"":chargeServiceWarning;
    }

    public String getChargeServiceWarningDesc() {
        return chargeServiceWarningDesc==null?"":chargeServiceWarningDesc;
    }

    public int getUserCarAfterTakePictureAgain() {
        return userCarAfterTakePictureAgain;
    }

    public int getFuelServiceState() {
        return fuelServiceState;
    }

    /**
     * Setters store the value as given, null included; the matching getters handle null on read.
     */
    public void setFuelFeeServiceH5Url(String fuelFeeServiceH5Url) {
        this.fuelFeeServiceH5Url = fuelFeeServiceH5Url;
    }

    public void setCarLimitUrl(String carLimitUrl) {
        this.carLimitUrl = carLimitUrl;
    }

    public void setCarLimitDes(String carLimitDes) {
        this.carLimitDes = carLimitDes;
    }

    public void setCityLimitUrl(String cityLimitUrl) {
        this.cityLimitUrl = cityLimitUrl;
    }

    public void setCityLimitCityName(String cityLimitCityName) {
        this.cityLimitCityName = cityLimitCityName;
    }

    public void setFuelServiceState(int fuelServiceState) {
        this.fuelServiceState = fuelServiceState;
    }

    public void setFuelServiceGridState(int fuelServiceGridState) {
        this.fuelServiceGridState = fuelServiceGridState;
    }

    public void setOriginOilRate(double originOilRate) {
        this.originOilRate = originOilRate;
    }

    public void setCurrOilRate(double currOilRate) {
        this.currOilRate = currOilRate;
    }

    public void setOriginOilVal(double originOilVal) {
        this.originOilVal = originOilVal;
    }

    public void setCurrOilVal(double currOilVal) {
        this.currOilVal = currOilVal;
    }

    public void setOriginOilGridVal(int originOilGridVal) {
        this.originOilGridVal = originOilGridVal;
    }

    public void setCurrOilGridVal(int currOilGridVal) {
        this.currOilGridVal = currOilGridVal;
    }

    public void setFuelWarning(String fuelWarning) {
        this.fuelWarning = fuelWarning;
    }

    public void setFuelWarningDesc(String fuelWarningDesc) {
        this.fuelWarningDesc = fuelWarningDesc;
    }

    public void setFuelWarningDescGrid(String fuelWarningDescGrid) {
        this.fuelWarningDescGrid = fuelWarningDescGrid;
    }

    public void setChargeServiceState(int chargeServiceState) {
        this.chargeServiceState = chargeServiceState;
    }

    public void setOriginPowerVal(int originPowerVal) {
        this.originPowerVal = originPowerVal;
    }

    public void setCurPowerVal(int curPowerVal) {
        this.curPowerVal = curPowerVal;
    }

    public void setNeedPayContent(String needPayContent) {
        this.needPayContent = needPayContent;
    }

    public void setChargeServiceWarning(String chargeServiceWarning) {
        this.chargeServiceWarning = chargeServiceWarning;
    }

    public void setChargeServiceWarningDesc(String chargeServiceWarningDesc) {
        this.chargeServiceWarningDesc = chargeServiceWarningDesc;
    }

    public void setUserCarAfterTakePictureAgain(int userCarAfterTakePictureAgain) {
        this.userCarAfterTakePictureAgain = userCarAfterTakePictureAgain;
    }

    /**
     * Required by the Parcelable contract: Android finds this static field to rebuild instances,
     * calling createFromParcel for each object and newArray to size arrays of them.
     */
    public static final Creator<OrderState> CREATOR = new Creator<OrderState>() {
        @Override
        public OrderState createFromParcel(Parcel in) {
            return new OrderState(in);
        }

        @Override
        public OrderState[] newArray(int size) {
            return new OrderState[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes, because a Parcel carries no field names.
     * Inserting, dropping or moving one read without the matching write shifts every later value,
     * e.g. a readInt consuming the start of a written String.
     */
    public OrderState(Parcel in) {
        freeWaitState = in.readInt();
        endOrderState = in.readInt();
        freeReturnCarState = in.readInt();
        sysFreeWaitTime = in.readInt();
        sysEndOrderTime = in.readInt();
        sysFreeReturnCarTime = in.readInt();
        freeWaitTime = in.readLong();
        endOrderTime = in.readLong();
        freeReturnCarTime = in.readLong();
        endOrderFee = in.readString();
        useProgressState = in.readInt();
        isNoReturn = in.readInt();
        isForceShowGuide=in.readInt();
        systemTime = in.readLong();
        orderState = in.readString();
        amount = in.readString();
        openDoorState = in.readInt();
        optType = in.readString();
        // Uses CarInfo's class loader so the nested Parcelable can be resolved; a null carInfo
        // written earlier reads back as null.
        carInfo = in.readParcelable(CarInfo.class.getClassLoader());
        returnParkingLat = in.readDouble();
        returnParkingLon = in.readDouble();
        returnParkingName = in.readString();
        returnParkingAdress = in.readString();
        returnOfficialDesc = in.readString();
        returnParkingId = in.readString();
        returnParkingKind = in.readString();
        innerRecognition = in.readString();
        changeCarPlateNum = in.readString();
        changeCarId = in.readString();
        sysChangeCarTime = in.readInt();
        surplusChargeTime = in.readLong();
        changeCarState = in.readInt();
        changeParkingId = in.readString();
        changeCarDesc = in.readString();
        mileage = in.readInt();
        newOrderState = in.readString();
        newOrderId = in.readString();
        cancelChangeSource = in.readInt();
        waitParkingFeeSwitch = in.readInt();
        tripParkingFeeSwitch = in.readInt();
        parkingFeeRefunded = in.readString();
        parkingFeeUrl = in.readString();
        feeReportProblemUrl = in.readString();
        parkingForm = in.readString();
        parkingFormDesc = in.readString();
        returnParkingForm = in.readString();
        returnParkingFormDesc = in.readString();
        faceSwitch = in.readInt();
        bubbleDesc = in.readString();
        faceResult = in.readInt();
        faceResultDesc = in.readString();
        sendTel = in.readString();
        sendState = in.readInt();
        orderSource = in.readInt();
        isShowKsts = in.readString();
        kstsTitle = in.readString();
        kstsText = in.readString();
        kstsH5Url = in.readString();
        // Pairs with writeTypedList: each MedalBean is rebuilt through its CREATOR, and a list
        // written as null comes back as null, not empty.
        medalInfo = in.createTypedArrayList(MedalBean.CREATOR);
        findCarTag = in.readInt();
        dailyRentFreeReturnCarTime = in.readLong();
        expectEndTime = in.readString();
        overDue = in.readByte() != 0;
        chargeFlag = in.readString();
        chargeStatus = in.readString();
        chargeSeq = in.readString();
        openDoorTime = in.readLong();
        isAppointment = in.readInt();
        expectStartTime = in.readString();
        overstepHours = in.readString();
        freeReturnCarNewSwitch = in.readString();

        preferSettleType = in.readString();
        useCarCardState = in.readInt();
        useCarCardDes = in.readString();
        // Pairs with writeStringList; a null list comes back as null, not as an empty list.
        preReturnParkingIds = in.createStringArrayList();
        preferExpectTime = in.readInt();
        curretTime = in.readInt();
        overTimeDesc = in.readString();
        overTimeUrl = in.readString();
        overTimeState = in.readString();
        rerentUseCar = in.readInt();
        expectStartTime1 = in.readString();
        ableReletSwitch = in.readInt();
        lastExpectEndTime =in.readLong();
        acc = in.readInt();
        freeReturnCarButton = in.readString();
        freeReturnCarTitle = in.readString();
        freeReturnCarContent =in.readString();

        userCarAfterTakePicture = in.readInt();

        companyId = in.readString();

        // Only these five private values are restored; the other private fields keep their
        // defaults.
        fuelServiceState = in.readInt();
        originOilRate = in.readDouble();
        currOilRate = in.readDouble();
        originOilVal = in.readDouble();
        currOilVal = in.readDouble();
    }

    /**
     * Leaves every field at its Java default (0, false, null), which the String getters then
     * report as empty text.
     */
    public OrderState() {

    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the format the Parcel constructor reads. A new field must go into both
     * methods at the same position, e.g. a new int written after currOilVal must be read after
     * currOilVal.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(freeWaitState);
        dest.writeInt(endOrderState);
        dest.writeInt(freeReturnCarState);
        dest.writeInt(sysFreeWaitTime);
        dest.writeInt(sysEndOrderTime);
        dest.writeInt(sysFreeReturnCarTime);
        dest.writeLong(freeWaitTime);
        dest.writeLong(endOrderTime);
        dest.writeLong(freeReturnCarTime);
        dest.writeString(endOrderFee);
        dest.writeInt(useProgressState);
        dest.writeInt(isNoReturn);
        dest.writeInt(isForceShowGuide);
        dest.writeLong(systemTime);
        dest.writeString(orderState);
        dest.writeString(amount);
        dest.writeInt(openDoorState);
        dest.writeString(optType);
        // Flags are passed on to CarInfo's own writeToParcel.
        dest.writeParcelable(carInfo, flags);
        dest.writeDouble(returnParkingLat);
        dest.writeDouble(returnParkingLon);
        dest.writeString(returnParkingName);
        dest.writeString(returnParkingAdress);
        dest.writeString(returnOfficialDesc);
        dest.writeString(returnParkingId);
        dest.writeString(returnParkingKind);
        dest.writeString(innerRecognition);
        dest.writeString(changeCarPlateNum);
        dest.writeString(changeCarId);
        dest.writeInt(sysChangeCarTime);
        dest.writeLong(surplusChargeTime);
        dest.writeInt(changeCarState);
        dest.writeString(changeParkingId);
        dest.writeString(changeCarDesc);
        dest.writeInt(mileage);
        dest.writeString(newOrderState);
        dest.writeString(newOrderId);
        dest.writeInt(cancelChangeSource);
        dest.writeInt(waitParkingFeeSwitch);
        dest.writeInt(tripParkingFeeSwitch);
        dest.writeString(parkingFeeRefunded);
        dest.writeString(parkingFeeUrl);
        dest.writeString(feeReportProblemUrl);
        dest.writeString(parkingForm);
        dest.writeString(parkingFormDesc);
        dest.writeString(returnParkingForm);
        dest.writeString(returnParkingFormDesc);
        dest.writeInt(faceSwitch);
        dest.writeString(bubbleDesc);
        dest.writeInt(faceResult);
        dest.writeString(faceResultDesc);
        dest.writeString(sendTel);
        dest.writeInt(sendState);
        dest.writeInt(orderSource);
        dest.writeString(isShowKsts);
        dest.writeString(kstsTitle);
        dest.writeString(kstsText);
        dest.writeString(kstsH5Url);
        // A null list is written as a -1 length marker, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(medalInfo);
        dest.writeInt(findCarTag);
        dest.writeLong(dailyRentFreeReturnCarTime);
        dest.writeString(expectEndTime);
        // Parcel gets no boolean call here, so the flag travels as one byte, 1 for true and 0 for
        // false; on reading, any non-zero byte means true.
        dest.writeByte((byte) (overDue ? 1 : 0));
        dest.writeString(chargeFlag);
        dest.writeString(chargeStatus);
        dest.writeString(chargeSeq);
        dest.writeLong(openDoorTime);
        dest.writeInt(isAppointment);
        dest.writeString(expectStartTime);
        dest.writeString(overstepHours);
        dest.writeString(freeReturnCarNewSwitch);

        dest.writeString(preferSettleType);
        dest.writeInt(useCarCardState);
        dest.writeString(useCarCardDes);
        // A null list is written as a -1 length marker and read back as null.
        dest.writeStringList(preReturnParkingIds);
        dest.writeInt(preferExpectTime);
        dest.writeInt(curretTime);
        dest.writeString(overTimeDesc);
        dest.writeString(overTimeUrl);
        dest.writeString(overTimeState);
        dest.writeInt(rerentUseCar);
        dest.writeString(expectStartTime1);
        dest.writeInt(ableReletSwitch);
        dest.writeLong(lastExpectEndTime);
        dest.writeInt(acc);
        dest.writeString(freeReturnCarButton);
        dest.writeString(freeReturnCarTitle);
        dest.writeString(freeReturnCarContent);

        dest.writeInt(userCarAfterTakePicture);

        dest.writeString(companyId);

        // The tail mirrors the last five reads of the constructor; the fields left out here are
        // the ones the constructor does not read.
        dest.writeInt(fuelServiceState);
        dest.writeDouble(originOilRate);
        dest.writeDouble(currOilRate);
        dest.writeDouble(originOilVal);
        dest.writeDouble(currOilVal);

    }
}
