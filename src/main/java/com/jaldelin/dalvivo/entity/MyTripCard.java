/*
 * Holds one card record as plain fields with getters and setters, shaped as a network response
 * bean because it extends BaseRespBean. No method computes or checks anything beyond storing or
 * returning its field, except four getters. getTabCodeList substitutes an empty list for null, and
 * getBusinessTypeDesc, getBusinessTypeDescFont and getOrderState substitute an empty string. The
 * fields share no state and need no particular call order. MyTripCardList holds lists of these
 * objects.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every setter stores its argument as given, with no validation, so a null, negative or zero value
 * is kept and handed back unchanged by its getter; only the four getters named above map a null to
 * an empty value.
 */
public class MyTripCard extends BaseRespBean {

    /**
     * Stored as a double, like startTime and endTime, so a caller that needs a whole number must
     * cast or round it; it stays 0.0 until setCreateTime is called.
     */
    private double createTime;// 创建时间
    /**
     * One of several id fields (cardId, userCardId, carCardId, cardHolderId, orderId); each is
     * stored separately and nothing here derives one from another or checks that they agree.
     */
    private String cardId;// 会员卡Id
    private String cardName;// 会员卡名称
    private String cardAmount;// 会员卡价格
    /**
     * A plain int code, with its text and colour kept in the next two fields; setting one of the
     * three does not update the others, so a caller changing the type must set all three itself.
     */
    private int businessType;// <h3>业务类型</h3>
    private String businessTypeDesc;// <h3>业务类型描述</h3>
    private String businessTypeDescFont;// 业务字体色value

    /**
     * A raw int whose codes are not defined in this class; it reads as 0 until setCardState runs,
     * so 0 cannot be told apart from never set.
     */
    private int cardState;// <h3>会员卡状态</h3>
    private int mileage;
    private int carCardType;

    private String shareUrl;//app分享url

    /**
     * 车豆卡等其他跟订单关联的卡用户卡id
     */
    private String userCardId;


    private String orderId;//订单号

    /**车豆卡等其他跟订单关联的卡卡片ID**/
    private String carCardId;//车豆卡ID

    private String carCardName;//车豆卡卡名称

    /**
     * Nothing here checks that endTime is at or after startTime; both doubles are stored exactly
     * as given.
     */
    private double startTime;//启用时间

    private double endTime;//终止时间

    private String carCardTips;//车豆卡等其他跟订单关联的卡提示语

    /**
     * 积分兑换进首页返回的字符串
     */
    private String instructions;

    /**
     * A text field separate from the int validityPeriod and the validityDesc and validityWord
     * strings; none of them is computed from the others.
     */
    private String validity;//有效期
    private String directions;//使用说明


    /**
     * 时长
     */
    private int minutes;

    /**
     * 超过当前时间是否过期
     */
    private boolean drivingDistance;

    /**
     * 待使用按钮不展示，更多按钮展示
     */
    private boolean serviceAmount;

    private String validityDesc;

    /**
     * 卡所属车的logo标识
     */
    private String logoImage;

    /**
     * 车logo标识名称
     */
    private String logoName;

    private String phoneNo;

    /**
     * The display name and the code are set independently, so nothing keeps cityName and cityCode
     * matching each other.
     */
    private String cityName;//地域显示

    private String cityCode;//地域code

    private String cardHolderId;//自己或者被赠的id

    /**
     * 该车所属的车型
     */
    private String carTypeNames;

    /**
     * 中间间距补充文案
     */
    private String validityWord;

    /**
     * 每天可用次数
     */
    private int useCount;

    /**
     * 剩余可用的分钟数
     */
    private int remainderUseMinutes;
    /**
     * <h3>剩余可用次数</h3>
     */
    private int remainderUseCount;


    /**
     * 购买日期描述
     */
    private String buyDate;
    /**
     * 使用日期描述
     */
    private String useDate;

    /**
     * 抵扣信息
     */
    private String deductionInfo;

    /**
     * 有效期时长
     */
    private int validityPeriod;

    /**
     * 购买金额
     */
    private double amount;

    /**
     * transfer is a String, while the isTransfer flag further down is an int; the two are stored
     * independently and may disagree.
     */
    private String limit;//可使用车型
    private String limitCompany;//可使用车企名
    private String transfer;//是否可转赠
    private String freeDepositDesc;
    private String transferDesc;

    /**
     * A String, unlike the double amount field, so any sum or comparison between them needs the
     * caller to parse this one first.
     */
    private String totalAmount;
    private String useInfo;
    private String orderInfo;

    public String getFreeDepositDesc() {
        return freeDepositDesc;
    }

    public void setFreeDepositDesc(String freeDepositDesc) {
        this.freeDepositDesc = freeDepositDesc;
    }

    public String getTransferDesc() {
        return transferDesc;
    }

    public void setTransferDesc(String transferDesc) {
        this.transferDesc = transferDesc;
    }

    //是否免押卡（0：非免押卡，1：免押卡）
    private int isFreeDeposit;

    //是否支持转让给别人（0：不支持,1：支持）
    private int isTransfer;

    //累计可转出数量
    private int maxTransferCount;

    //剩余可转出数量
    private int remainderTransferCount;

    //是否活动(0:不是,1:是)
    private int isSpecialDay;

    // 订单状态
    private String orderState;

    // 车辆信息
    private String carInfo;

    /**
     * Defaults to false; isSelect and setSelect only read and write this flag, with no effect on
     * any other field.
     */
    private boolean select;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUseInfo() {
        return useInfo;
    }

    public void setUseInfo(String useInfo) {
        this.useInfo = useInfo;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }


    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getLimitCompany() {
        return limitCompany;
    }

    public void setLimitCompany(String limitCompany) {
        this.limitCompany = limitCompany;
    }

    public String getTransfer() {
        return transfer;
    }

    public void setTransfer(String transfer) {
        this.transfer = transfer;
    }


    /**
     * May stay null; getTabCodeList hides that from callers, but only on reads.
     */
    private List<String> tabCodeList;

    /**
     * Returns the stored list itself, so changes made through it change this card. When the field
     * is null it returns a fresh empty ArrayList that is not stored, so items added to it are lost
     * and the next call returns another new list; call setTabCodeList to keep entries.
     */
    public List<String> getTabCodeList() {
        if (tabCodeList == null) {
            return new ArrayList<String>();
        }
        return tabCodeList;
    }

    public void setTabCodeList(List<String> tabCodeList) {
        this.tabCodeList = tabCodeList;
    }

    public String getCarTypeNames() {
        return carTypeNames;
    }

    public void setCarTypeNames(String carTypeNames) {
        this.carTypeNames = carTypeNames;
    }

    public String getCardHolderId() {
        return cardHolderId;
    }

    public void setCardHolderId(String cardHolderId) {
        this.cardHolderId = cardHolderId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public String getLogoName() {
        return logoName;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public String getValidityDesc() {
        return validityDesc;
    }

    public void setValidityDesc(String validityDesc) {
        this.validityDesc = validityDesc;
    }

    public int getRemainderUseCount() {
        return remainderUseCount;
    }

    public void setRemainderUseCount(int remainderUseCount) {
        this.remainderUseCount = remainderUseCount;
    }

    public boolean isDrivingDistance() {
        return drivingDistance;
    }

    public void setDrivingDistance(boolean drivingDistance) {
        this.drivingDistance = drivingDistance;
    }

    public boolean isServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(boolean serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getDirections() {
        return directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public String getCarCardTips() {
        return carCardTips;
    }

    public void setCarCardTips(String carCardTips) {
        this.carCardTips = carCardTips;
    }

    public double getStartTime() {
        return startTime;
    }

    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }

    public double getEndTime() {
        return endTime;
    }

    public void setEndTime(double endTime) {
        this.endTime = endTime;
    }

    public String getCarCardName() {
        return carCardName;
    }

    public void setCarCardName(String carCardName) {
        this.carCardName = carCardName;
    }

    public String getCarCardId() {
        return carCardId;
    }

    public void setCarCardId(String carCardId) {
        this.carCardId = carCardId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getCarCardType() {
        return carCardType;
    }

    public void setCarCardType(int carCardType) {
        this.carCardType = carCardType;
    }

    public int getMileage() {
        return mileage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public String getCardAmount() {
        return cardAmount;
    }

    public void setCardAmount(String cardAmount) {
        this.cardAmount = cardAmount;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }


    /**
     * Returns the raw double with no conversion; for example, a stored value of 0.0 comes back as
     * 0.0, not as an empty or null marker.
     */
    public double getCreateTime() {
        return createTime;
    }

    public void setCreateTime(double createTime) {
        this.createTime = createTime;
    }

    /**
     * Maps null to "" so a caller can show the text or call String methods without a null check;
     * any non-null value, including an empty one, comes back unchanged.
     */
    public String getBusinessTypeDesc() {
        return businessTypeDesc == null ? "" : businessTypeDesc;
    }

    public void setBusinessTypeDesc(String businessTypeDesc) {
        this.businessTypeDesc = businessTypeDesc;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Returns "" for null, so code that turns this value into a colour must still handle the empty
     * string rather than null.
     */
    public String getBusinessTypeDescFont() {
        return businessTypeDescFont == null ? "" : businessTypeDescFont;
    }

    public void setBusinessTypeDescFont(String businessTypeDescFont) {
        this.businessTypeDescFont = businessTypeDescFont;
    }

    public int getCardState() {
        return cardState;
    }

    public void setCardState(int cardState) {
        this.cardState = cardState;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getUserCardId() {
        return userCardId;
    }

    public void setUserCardId(String userCardId) {
        this.userCardId = userCardId;
    }

    public String getValidityWord() {
        return validityWord;
    }

    public void setValidityWord(String validityWord) {
        this.validityWord = validityWord;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public int getRemainderUseMinutes() {
        return remainderUseMinutes;
    }

    public void setRemainderUseMinutes(int remainderUseMinutes) {
        this.remainderUseMinutes = remainderUseMinutes;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public int getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(int validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    /**
     * The only amount held as a double; cardAmount and totalAmount are Strings and are not derived
     * from it.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDeductionInfo() {
        return deductionInfo;
    }

    public void setDeductionInfo(String deductionInfo) {
        this.deductionInfo = deductionInfo;
    }

    /**
     * Returns the raw int rather than a boolean; a value other than 0 or 1 passes through
     * unchanged, so compare against 1 instead of testing for non-zero.
     */
    public int getIsFreeDeposit() {
        return isFreeDeposit;
    }

    public void setIsFreeDeposit(int isFreeDeposit) {
        this.isFreeDeposit = isFreeDeposit;
    }

    /**
     * Same raw-int pattern as getIsFreeDeposit; it is not linked to the String transfer field.
     */
    public int getIsTransfer() {
        return isTransfer;
    }

    public void setIsTransfer(int isTransfer) {
        this.isTransfer = isTransfer;
    }

    /**
     * No check keeps remainderTransferCount at or below this maximum or at zero or above; both
     * counts are stored as given.
     */
    public int getMaxTransferCount() {
        return maxTransferCount;
    }

    public void setMaxTransferCount(int maxTransferCount) {
        this.maxTransferCount = maxTransferCount;
    }

    public int getRemainderTransferCount() {
        return remainderTransferCount;
    }

    public void setRemainderTransferCount(int remainderTransferCount) {
        this.remainderTransferCount = remainderTransferCount;
    }

    /**
     * A String here, so state codes must be compared as text; a null state reads as "", which
     * matches no non-empty code.
     */
    public String getOrderState() {
        return orderState == null ? "" : orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    /**
     * Raw int flag with no range check, read back exactly as stored.
     */
    public int getIsSpecialDay() {
        return isSpecialDay;
    }

    public void setIsSpecialDay(int isSpecialDay) {
        this.isSpecialDay = isSpecialDay;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
