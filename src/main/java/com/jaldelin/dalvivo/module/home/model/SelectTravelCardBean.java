/*
 * Models one travel card offered for selection. It holds the amount, ids, type, remaining uses or
 * minutes, mileage and deposit flags, plus display texts and the expiry and validity values.
 * Alongside these it keeps list-state fields such as isSelect, isExpend, canUse and firstDisable,
 * which have their own setters and do not affect the other fields. There is no logic beyond
 * accessors. Two accessor pairs, getCardTypeName/setCardTypeName and
 * getCardTypeNames/setCardTypeNames, read and write the same field.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class SelectTravelCardBean extends BaseRespBean {

    /**
     * cardAmount : 79
     * cardId : 106739
     * cardSurplusDurationOrTimes : 0
     * cardType : 1
     * cardTypeName :
     * drivingDistance : 0.00
     * isFreeDeposit : 1
     * isSpecialDay : 0
     * logoImage : 品牌图片
     * mileage : 0
     * remainderUseCount : 79
     * remainderUseMinutes : 0
     */

    private String cardAmount;
    /**
     * cardId is a String even though the sample shows a number, so comparisons must use equals
     * rather than numeric value.
     */
    private String cardId;
    /**
     * The int fields default to 0 when never set, so an explicit 0 cannot be told apart from a
     * missing value.
     */
    private int cardSurplusDurationOrTimes;
    private int cardType;
    /**
     * Both accessor pairs, getCardTypeName/setCardTypeName and getCardTypeNames/setCardTypeNames,
     * go to this one field, so a value set through either pair is returned by both getters.
     */
    private String cardTypeNames;
    private String carType;
    /**
     * drivingDistance is held as text, like the sample "0.00", and is never parsed here.
     */
    private String drivingDistance;
    private int isFreeDeposit;
    private int isSpecialDay;
    private String logoImage;
    private String logoName;
    private int mileage;
    private int remainderUseCount;
    private int remainderUseMinutes;

    /**
     * serviceAmount :
     * timeLimitDes : 可用车型： 翱游出行 X1 CS95
     * mileageDes : 800KM
     * titleDes : 月卡
     * limitCompany : 仅允许示例租车使用
     * openDescInfo :
     * businessName : 业务区域名称：上海
     * canUserDayDesc : 一天内取车2次，不能使用卡
     * cityName : 北京
     * businessTypeDesc : 用车地点：北京
     * cardTypeName : 月卡
     * canUse : false
     * serversFeeTag :
     */

    private boolean serviceAmount;   //是否是服务费
    private String timeLimitDes;    //可用车型
    private String mileageDes;      //公里限制
    /**
     * Its accessors are isExpend() and setExpend(). It starts false, which the field comment calls
     * the "other" state.
     */
    private boolean isExpend;       //展开使用, true 展开使用 ， false 其他
    private String titleDes;        //卡名
    private String limitCompany;    //限制车辆
    private boolean openDescInfo;   //是否有说明数据
    private String businessName;    //业务区域名称
    private String canUserDayDesc;  //取车描述 "一天内取车2次，不能使用卡"
    private String cityName;        //城市名称
    private String businessTypeDesc; //用车地点

    /**
     * isSelect starts false, and setSelect(true) marks only this card. Nothing here clears the
     * flag on other cards, so keeping a single selection across a list is up to the caller.
     */
    private boolean isSelect;           //是否被选择
    private boolean canUse;
    private boolean firstDisable;

    private String titleContent;
    /**
     * A long that this class never converts, so its unit is whatever the setter was given.
     */
    private long endTime;               //卡到期时间

    /**
     * validDate is a double kept apart from endTime, and nothing here keeps the two consistent.
     */
    private double validDate;
    private String userCardId;

    private String serversFeeTag;

    public String getBusinessName() {
        return businessName;
    }

    public String getCanUserDayDesc() {
        return canUserDayDesc;
    }

    public String getCityName() {
        return cityName;
    }

    public String getBusinessTypeDesc() {
        return businessTypeDesc;
    }

    public String getTimeLimitDes() {
        return timeLimitDes;
    }

    public String getMileageDes() {
        return mileageDes;
    }

    public boolean isExpend() {
        return isExpend;
    }

    public String getTitleDes() {
        return titleDes;
    }

    public String getLimitCompany() {
        return limitCompany;
    }

    public boolean isOpenDescInfo() {
        return openDescInfo;
    }

    public String getCardAmount() {
        return cardAmount;
    }

    public String getCardId() {
        return cardId;
    }

    public int getCardSurplusDurationOrTimes() {
        return cardSurplusDurationOrTimes;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCarType() {
        return carType;
    }

    public String getDrivingDistance() {
        return drivingDistance;
    }

    public int getIsFreeDeposit() {
        return isFreeDeposit;
    }

    public int getIsSpecialDay() {
        return isSpecialDay;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public int getMileage() {
        return mileage;
    }

    public int getRemainderUseCount() {
        return remainderUseCount;
    }

    public int getRemainderUseMinutes() {
        return remainderUseMinutes;
    }


    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public String getLogoName() {
        return logoName;
    }

    public void setTimeLimitDes(String timeLimitDes) {
        this.timeLimitDes = timeLimitDes;
    }

    public void setMileageDes(String mileageDes) {
        this.mileageDes = mileageDes;
    }

    public void setLimitCompany(String limitCompany) {
        this.limitCompany = limitCompany;
    }

    public void setTitleDes(String titleDes) {
        this.titleDes = titleDes;
    }

    public void setOpenDescInfo(boolean openDescInfo) {
        this.openDescInfo = openDescInfo;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessTypeDesc(String businessTypeDesc) {
        this.businessTypeDesc = businessTypeDesc;
    }

    public void setCanUserDayDesc(String canUserDayDesc) {
        this.canUserDayDesc = canUserDayDesc;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCardAmount(String cardAmount) {
        this.cardAmount = cardAmount;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardSurplusDurationOrTimes(int cardSurplusDurationOrTimes) {
        this.cardSurplusDurationOrTimes = cardSurplusDurationOrTimes;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setDrivingDistance(String drivingDistance) {
        this.drivingDistance = drivingDistance;
    }

    public void setIsFreeDeposit(int isFreeDeposit) {
        this.isFreeDeposit = isFreeDeposit;
    }

    public void setIsSpecialDay(int isSpecialDay) {
        this.isSpecialDay = isSpecialDay;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setRemainderUseCount(int remainderUseCount) {
        this.remainderUseCount = remainderUseCount;
    }

    public void setRemainderUseMinutes(int remainderUseMinutes) {
        this.remainderUseMinutes = remainderUseMinutes;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public boolean isFirstDisable() {
        return firstDisable;
    }

    public void setFirstDisable(boolean firstDisable) {
        this.firstDisable = firstDisable;
    }

    public String getTitleContent() {
        return titleContent;
    }

    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getValidDate() {
        return validDate;
    }

    public void setValidDate(double validDate) {
        this.validDate = validDate;
    }

    public String getUserCardId() {
        return userCardId;
    }

    public void setUserCardId(String userCardId) {
        this.userCardId = userCardId;
    }

    public String getCardTypeNames() {
        return cardTypeNames;
    }

    public void setCardTypeNames(String cardTypeNames) {
        this.cardTypeNames = cardTypeNames;
    }

    public String getServersFeeTag() {
        return serversFeeTag;
    }

    public void setServersFeeTag(String serversFeeTag) {
        this.serversFeeTag = serversFeeTag;
    }

    /**
     * Returns the same cardTypeNames field as getCardTypeNames.
     */
    public String getCardTypeName() {
        return cardTypeNames;
    }

    /**
     * Writes cardTypeNames just as setCardTypeNames does, so whichever of the two setters runs
     * last wins.
     */
    public void setCardTypeName(String cardTypeNames) {
        this.cardTypeNames = cardTypeNames;
    }

    public void setServiceAmount(boolean serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public boolean isServiceAmount() {
        return serviceAmount;
    }
}
