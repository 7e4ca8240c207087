/*
 * Holds the priced preview of an order as plain mutable state: ids, status text, String amounts,
 * int counts and flags, and nested NodeBean, AmountCarCardBean, UocUserCardBean, PreFee,
 * ECardBean, SupplierBean and ChangeFee sections. It extends BaseRespBean from the framework's
 * network response package. No method computes or checks anything across fields: each setter
 * stores its argument unchanged, and most getters return the field unchanged. Five getters turn a
 * null String into an empty one, and two re-render a flag through StringUtils.parseIntSafe, so
 * those seven never return null. Calls may come in any order.
 */
package com.jaldelin.dalvivo.module.order.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.NodeBean;
import com.jaldelin.dalvivo.model.ECardBean;
import com.jaldelin.dalvivo.module.home.model.PreFee;

import java.util.List;

import common.StringUtils;

/**
 * 订单预览相关。
 **/
public class OrderPreBill extends BaseRespBean {

    // 订单id
    private String orderId;
    // 车机mac地址
    private String mac;
    // 优惠券数量
    private int couponSize;
    // 订单状态
    private String orderState;
    // 状态
    private String state;
    /**
     * This int field has no initializer, so it reads 0 until setTypeFs is called; nothing in this
     * class gives its values a meaning or limits their range.
     */
    private int typeFs;
    // 车辆电量
    private int energy;
    // 总金额
    private String totalAmount;
    // 支付金额
    private String payAmount;
    // 最高封顶价文案
    private String timeCappedPriceDesc = "";
    // 是否选择封顶价
    private String selectedTimeCappedFlag = "";
    // 是否出现最高封顶价
    private String timeCappedFlag = "";
    // 最高封顶价格
    private String timeCappedPrice = "";

    /**
     * 企业账户相关
     **/
    //是否企业支付
    private int isEnterprisePay;
    //企业支付标签文案
    private String enterprisePayMarkDesc;
    //使用企业账户按钮是否选中的状态，默认-1
    private int useEnterpriseIsSelect = -1;
    //企业账户的可用总余额
    private String enterpriseAccountAmount;

    // 底部文案说明
    private String billCompDes;
    // 顶部文案说明
    private String billTopDes;

    // 套餐文案
    private String packageText;

    // 费用明细
    private NodeBean amountDetails;
    // 费用合计
    private NodeBean totalExpenses;
    // 费用减免
    private NodeBean amountReductions;
    // 用车卡
    private AmountCarCardBean amountCarCard;
    // 费用赠送
    private NodeBean amountGiveaways;
    /**
     * Like the other NodeBean sections, this stays null until its setter runs, and getDailyRent
     * hands back the stored reference itself, so a caller that changes the returned node changes
     * this bill's data too.
     */
    private NodeBean dailyRent;
    /**
     * Null until setOverCharge is called; its getter has no null guard, unlike the few String
     * getters that map null to an empty string.
     */
    private NodeBean overCharge;
    // 其他费用
    private NodeBean otherExpenses;
    /**
     * Stored and returned as the same NodeBean reference, with no copy and no check.
     */
    private NodeBean recoveryDeduction;
    /**
     * This is a NodeBean rather than a String like billCompDes and billTopDes, so callers read it
     * through NodeBean's own accessors.
     */
    private NodeBean totalFeeDes;
    // 救援费
    private NodeBean rescueFeeExpenses;
    /**
     * A nested UocUserCardBean, null until set; no method here relates its counts to couponSize or
     * to the amountCarCard section.
     */
    private UocUserCardBean uocUserCard;

    // 套餐文案相关
    private String packageTextShow;
    /**
     * Kept apart from packageTextShow and packageText; nothing here requires a URL to be present
     * when a package text is.
     */
    private String packageTextUrl;

    /**
     * A plain String with no default, so getFreePayTip returns null rather than empty text until
     * it is set.
     */
    private String freePayTip;
    //优惠券描述
    private String couponDesc;
    //优惠券描述显示状态
    private String couponDescState = "";
    //优惠活动描述显示状态
    private String activityDescState = "";
    /**
     * Stored apart from couponName; no method keeps the two in step.
     */
    private String jxCouponName;
    /**
     * A String rather than a boolean or int, so callers must compare its text themselves;
     * getUseCoupon returns it as stored, and it is null until set.
     */
    private String useCoupon;
    //优惠活动文案
    private String activityDesc;

    //默认优惠券id
    private String defaultCouponId;
    //优惠券名称
    private String couponName;
    /**
     * Fee values here are Strings with no parsing, so any arithmetic must parse them first and
     * decide how to treat null or non-numeric text.
     */
    private String feeMileage;
    /**
     * Held as text like feeMileage, and null until set.
     */
    private String feeTime;
    // 享受的优惠额度
    private String derateAmount;
    // 享受的优惠总额
    private String derateTotalAmount;
    // 本次使用的优惠券金额
    private String couponAmount;
    // 还车费用
    private String returnCarAmount;
    // 套餐金额
    private String packageAmount;
    // 实际优惠券金额
    private String realCouponAmount;
    // 时长费用
    private String timeAmount;
    // 当前订单计费方式
    private String currOrderCalculateWay;
    /**
     * The activity ids, city code and name are each set on their own; no method checks that they
     * refer to the same activity.
     */
    private String defaultActivityVersionId;
    private String activityCityCode;
    /**
     * This is a String while couponSize is an int, so an activity count must be parsed by the
     * caller and can be null, whereas an unset coupon count reads 0.
     */
    private String activitySize;
    //优惠活动名称
    private String activityName;
    private String defaultUserActivityId;
    /**
     * Kept beside defaultCouponId; these ids are set separately and none is derived from another.
     */
    private String defaultUserCouponId;
    //里程
    private String orderMileage;
    //时长
    private String minute;
    //车辆类型图片
    private String carTypeImg;
    /**
     * Related by name to carTypeId and carTypeImg, but each of the three is set on its own and may
     * be null while the others are not.
     */
    private String carTypeName;
    //车辆类型ID
    private String carTypeId;
    /**
     * Stored as text; the class does not relate it to abatementAmount.
     */
    private String abatement;
    private String abatementAmount;
    /**
     * An int flag that reads 0 when never set; carImageAfterUrl is set separately and may still be
     * null when this is non-zero.
     */
    private int isShowAfterPicture;
    private String carImageAfterUrl;
    private String carPlateNum;
    //预缴费用详情
    private PreFee preDepositDetail;
    /**
     * The amount fields from here on are Strings returned untouched, so a missing value reads
     * null, not "0".
     */
    private String usedEncourageAmount;
    private String redPacketAmount;
    private String bonusDesc;
    private String bonusH5Url;
    private String parkingAmount;
    /**
     * parkingForm and returnParkingId are independent of parkingAmount here; neither the setters
     * nor the getters assume one implies another.
     */
    private String parkingForm;
    private String returnParkingId;
    private String afterPayZmDesc;

    /**
     * Its accessors are named geteCardInfo and seteCardInfo, with the lowercase e kept after get
     * and set, so a search for getECardInfo finds nothing.
     */
    private ECardBean eCardInfo;

    private String changeFeeDesc;
    /**
     * An int, so it reads 0 when never set.
     */
    private int takePictureForce;
    /**
     * The list passed to setChangeFeeList is stored as is and returned by the getter, so later
     * changes to that list are seen through this bill; it is null until set, not empty.
     */
    private List<ChangeFee> changeFeeList;

    // 订单类型
    private int orderType;
    /**
     * picType is a String while orderType is an int; the two are set separately.
     */
    private String picType;
    /**
     * orderStartTime and orderStartMin are separate ints, both 0 until set; no method combines
     * them into one time value.
     */
    private int orderStartTime;
    private int orderStartMin;
    // 供应商信息
    private SupplierBean supplier;
    /**
     * mileage sits beside orderMileage and feeMileage, all Strings, and the class keeps no rule
     * between them.
     */
    private String mileage;
    private String mileageAmount;

    /**
     * The balance, prepay and link fields below are plain Strings, null until their setters run.
     */
    private String balanceActAmount;
    private String balanceAmount;
    private String imageUrlSlope;
    private String orderBalAmount;
    private String prePayAmount;
    private String questionUrl;
    private String shareUrl;

    public String getAbatement() {
        return abatement;
    }

    public String getAbatementAmount() {
        return abatementAmount;
    }

    public String getActivityCityCode() {
        return activityCityCode;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityDescState() {
        // The field starts as an empty string, but there is no null guard here, so a null passed
        // to setActivityDescState comes back as null.
        return activityDescState;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivitySize() {
        return activitySize;
    }

    public String getAfterPayZmDesc() {
        return afterPayZmDesc;
    }

    public AmountCarCardBean getAmountCarCard() {
        return amountCarCard;
    }

    public NodeBean getAmountDetails() {
        return amountDetails;
    }

    public NodeBean getAmountGiveaways() {
        return amountGiveaways;
    }

    public NodeBean getAmountReductions() {
        return amountReductions;
    }


    public String getBalanceActAmount() {
        return balanceActAmount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getBillCompDes() {
        return billCompDes;
    }

    public String getBillTopDes() {
        return billTopDes;
    }

    public String getBonusDesc() {
        return bonusDesc;
    }

    public String getBonusH5Url() {
        return bonusH5Url;
    }

    public String getCarImageAfterUrl() {
        return carImageAfterUrl;
    }

    public String getCarPlateNum() {
        return carPlateNum;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public String getCarTypeImg() {
        return carTypeImg;
    }

    public String getCarTypeName() {
        return carTypeName;
    }


    public String getChangeFeeDesc() {
        return changeFeeDesc;
    }

    public List<ChangeFee> getChangeFeeList() {
        // Returns the same list object that was set, not a copy, or null if none was set.
        return changeFeeList;
    }

    public String getCouponAmount() {
        return couponAmount;
    }


    public String getCouponDesc() {
        return couponDesc;
    }

    public String getCouponDescState() {
        // Same as getActivityDescState: the empty-string start value is replaced by whatever
        // setCouponDescState stores, null included.
        return couponDescState;
    }

    public String getCouponName() {
        return couponName;
    }


    public int getCouponSize() {
        // An int count, 0 when never set; getActivitySize returns its count as text instead.
        return couponSize;
    }

    public String getCurrOrderCalculateWay() {
        return currOrderCalculateWay;
    }


    public NodeBean getDailyRent() {
        return dailyRent;
    }

    public String getDefaultActivityVersionId() {
        return defaultActivityVersionId;
    }

    public String getDefaultCouponId() {
        return defaultCouponId;
    }

    public String getDefaultUserActivityId() {
        return defaultUserActivityId;
    }

    public String getDefaultUserCouponId() {
        return defaultUserCouponId;
    }

    public String getDerateAmount() {
        return derateAmount;
    }

    public String getDerateTotalAmount() {
        return derateTotalAmount;
    }

    public int getEnergy() {
        // Returns the stored int, 0 when never set, so an unset bean cannot be told apart from a
        // reported 0 through this getter alone.
        return energy;
    }

    public String getEnterpriseAccountAmount() {
        // Maps a null field to an empty string, so callers can show or compare it without a null
        // check; any other value, blank text included, is returned as set. For example, after
        // setEnterpriseAccountAmount(null) this returns "".
        return enterpriseAccountAmount == null ? "" : enterpriseAccountAmount;
    }

    public String getEnterprisePayMarkDesc() {
        // Same null-to-empty mapping as getEnterpriseAccountAmount; the field has no initializer,
        // so before any setter call this also returns an empty string.
        return enterprisePayMarkDesc == null ? "" : enterprisePayMarkDesc;
    }

    public String getFeeMileage() {
        return feeMileage;
    }

    public String getFeeTime() {
        return feeTime;
    }


    public String getFreePayTip() {
        return freePayTip;
    }

    public String getImageUrlSlope() {
        return imageUrlSlope;
    }

    public int getIsEnterprisePay() {
        // Returns the int as stored, 0 when never set; unlike useEnterpriseIsSelect it has no
        // non-zero default.
        return isEnterprisePay;
    }

    public int getIsShowAfterPicture() {
        return isShowAfterPicture;
    }

    public String getJxCouponName() {
        return jxCouponName;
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


    public String getOrderBalAmount() {
        return orderBalAmount;
    }


    public String getOrderId() {
        return orderId;
    }

    public String getOrderMileage() {
        return orderMileage;
    }


    public int getOrderStartMin() {
        return orderStartMin;
    }


    public int getOrderStartTime() {
        return orderStartTime;
    }

    public String getOrderState() {
        // The only status getter that guards null: getOrderState returns "" for a null field while
        // getState returns null as is, so code comparing both must handle them differently.
        return orderState == null ? "" : orderState;
    }

    public int getOrderType() {
        return orderType;
    }

    public NodeBean getOtherExpenses() {
        return otherExpenses;
    }

    public NodeBean getOverCharge() {
        return overCharge;
    }

    public String getPackageAmount() {
        return packageAmount;
    }

    public String getPackageText() {
        return packageText;
    }


    public String getPackageTextShow() {
        return packageTextShow;
    }

    public String getPackageTextUrl() {
        return packageTextUrl;
    }


    public String getParkingAmount() {
        return parkingAmount;
    }

    public String getParkingForm() {
        return parkingForm;
    }

    public String getPayAmount() {
        // Returned as stored text; no method checks it against totalAmount.
        return payAmount;
    }


    public String getPicType() {
        return picType;
    }

    public PreFee getPreDepositDetail() {
        return preDepositDetail;
    }

    public String getPrePayAmount() {
        return prePayAmount;
    }

    public String getQuestionUrl() {
        return questionUrl;
    }

    public String getRealCouponAmount() {
        return realCouponAmount;
    }

    public NodeBean getRecoveryDeduction() {
        return recoveryDeduction;
    }

    public String getRedPacketAmount() {
        return redPacketAmount;
    }

    public NodeBean getRescueFeeExpenses() {
        return rescueFeeExpenses;
    }

    public String getReturnCarAmount() {
        return returnCarAmount;
    }

    public String getReturnParkingId() {
        return returnParkingId;
    }

    public String getSelectedTimeCappedFlag() {
        // Does not return the stored text: the field goes through StringUtils.parseIntSafe and the
        // int is rendered back with String.valueOf, so the result is an int in plain decimal form,
        // never null. The field starts as an empty string, so before any setter call the result is
        // whatever parseIntSafe yields for empty input, rendered as text.
        return String.valueOf(StringUtils.parseIntSafe(selectedTimeCappedFlag));
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getState() {
        return state;
    }

    public SupplierBean getSupplier() {
        return supplier;
    }

    public int getTakePictureForce() {
        return takePictureForce;
    }

    public String getTimeAmount() {
        return timeAmount;
    }

    public String getTimeCappedFlag() {
        // Same parse-and-render step as getSelectedTimeCappedFlag, so a value stored with leading
        // zeros or a plus sign does not come back in that form once parseIntSafe has parsed it;
        // callers always see the int's plain decimal text.
        return String.valueOf(StringUtils.parseIntSafe(timeCappedFlag));
    }

    public String getTimeCappedPrice() {
        // The field starts as an empty string, but setTimeCappedPrice may store null, so this
        // guard keeps the result non-null; the price is returned as text without parsing.
        return timeCappedPrice == null ? "" : timeCappedPrice;
    }

    public String getTimeCappedPriceDesc() {
        // Same null-to-empty guard as getTimeCappedPrice, applied to the cap description text.
        return timeCappedPriceDesc == null ? "" : timeCappedPriceDesc;
    }

    public String getTotalAmount() {
        // Returned as stored text, with no parsing or formatting.
        return totalAmount;
    }

    public NodeBean getTotalExpenses() {
        return totalExpenses;
    }

    public NodeBean getTotalFeeDes() {
        return totalFeeDes;
    }

    public int getTypeFs() {
        return typeFs;
    }

    public UocUserCardBean getUocUserCard() {
        return uocUserCard;
    }

    public String getUseCoupon() {
        return useCoupon;
    }

    public int getUseEnterpriseIsSelect() {
        // Returns -1 until setUseEnterpriseIsSelect runs, because the field is initialized to -1;
        // every other int field in this class starts at 0.
        return useEnterpriseIsSelect;
    }

    public String getUsedEncourageAmount() {
        return usedEncourageAmount;
    }

    public ECardBean geteCardInfo() {
        // Returns the stored ECardBean reference, which is null until seteCardInfo is called.
        return eCardInfo;
    }

    public void setAbatement(String abatement) {
        this.abatement = abatement;
    }

    public void setAbatementAmount(String abatementAmount) {
        this.abatementAmount = abatementAmount;
    }

    public void setActivityCityCode(String activityCityCode) {
        this.activityCityCode = activityCityCode;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setActivityDescState(String activityDescState) {
        this.activityDescState = activityDescState;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivitySize(String activitySize) {
        this.activitySize = activitySize;
    }

    public void setAfterPayZmDesc(String afterPayZmDesc) {
        this.afterPayZmDesc = afterPayZmDesc;
    }

    public void setAmountCarCard(AmountCarCardBean amountCarCard) {
        this.amountCarCard = amountCarCard;
    }

    public void setAmountDetails(NodeBean amountDetails) {
        this.amountDetails = amountDetails;
    }

    public void setAmountGiveaways(NodeBean amountGiveaways) {
        this.amountGiveaways = amountGiveaways;
    }

    public void setAmountReductions(NodeBean amountReductions) {
        this.amountReductions = amountReductions;
    }

    public void setBalanceActAmount(String balanceActAmount) {
        this.balanceActAmount = balanceActAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBillCompDes(String billCompDes) {
        this.billCompDes = billCompDes;
    }

    public void setBillTopDes(String billTopDes) {
        this.billTopDes = billTopDes;
    }

    public void setBonusDesc(String bonusDesc) {
        this.bonusDesc = bonusDesc;
    }

    public void setBonusH5Url(String bonusH5Url) {
        this.bonusH5Url = bonusH5Url;
    }

    public void setCarImageAfterUrl(String carImageAfterUrl) {
        this.carImageAfterUrl = carImageAfterUrl;
    }

    public void setCarPlateNum(String carPlateNum) {
        this.carPlateNum = carPlateNum;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCarTypeImg(String carTypeImg) {
        this.carTypeImg = carTypeImg;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setChangeFeeDesc(String changeFeeDesc) {
        this.changeFeeDesc = changeFeeDesc;
    }

    public void setChangeFeeList(List<ChangeFee> changeFeeList) {
        // Stores the caller's list reference itself; passing null clears it, and the getter then
        // returns null.
        this.changeFeeList = changeFeeList;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public void setCouponDescState(String couponDescState) {
        this.couponDescState = couponDescState;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponSize(int couponSize) {
        this.couponSize = couponSize;
    }

    public void setCurrOrderCalculateWay(String currOrderCalculateWay) {
        this.currOrderCalculateWay = currOrderCalculateWay;
    }

    public void setDailyRent(NodeBean dailyRent) {
        this.dailyRent = dailyRent;
    }

    public void setDefaultActivityVersionId(String defaultActivityVersionId) {
        this.defaultActivityVersionId = defaultActivityVersionId;
    }

    public void setDefaultCouponId(String defaultCouponId) {
        this.defaultCouponId = defaultCouponId;
    }

    public void setDefaultUserActivityId(String defaultUserActivityId) {
        this.defaultUserActivityId = defaultUserActivityId;
    }

    public void setDefaultUserCouponId(String defaultUserCouponId) {
        this.defaultUserCouponId = defaultUserCouponId;
    }

    public void setDerateAmount(String derateAmount) {
        this.derateAmount = derateAmount;
    }

    public void setDerateTotalAmount(String derateTotalAmount) {
        this.derateTotalAmount = derateTotalAmount;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public void setEnterpriseAccountAmount(String enterpriseAccountAmount) {
        // Stores the value as given, null included; getEnterpriseAccountAmount turns null into an
        // empty string on read.
        this.enterpriseAccountAmount = enterpriseAccountAmount;
    }

    public void setEnterprisePayMarkDesc(String enterprisePayMarkDesc) {
        this.enterprisePayMarkDesc = enterprisePayMarkDesc;
    }

    public void setFeeMileage(String feeMileage) {
        this.feeMileage = feeMileage;
    }

    public void setFeeTime(String feeTime) {
        this.feeTime = feeTime;
    }


    public void setFreePayTip(String freePayTip) {
        this.freePayTip = freePayTip;
    }

    public void setImageUrlSlope(String imageUrlSlope) {
        this.imageUrlSlope = imageUrlSlope;
    }

    public void setIsEnterprisePay(int isEnterprisePay) {
        this.isEnterprisePay = isEnterprisePay;
    }

    public void setIsShowAfterPicture(int isShowAfterPicture) {
        this.isShowAfterPicture = isShowAfterPicture;
    }

    public void setJxCouponName(String jxCouponName) {
        this.jxCouponName = jxCouponName;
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


    public void setOrderBalAmount(String orderBalAmount) {
        this.orderBalAmount = orderBalAmount;
    }


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderMileage(String orderMileage) {
        this.orderMileage = orderMileage;
    }


    public void setOrderStartMin(int orderStartMin) {
        this.orderStartMin = orderStartMin;
    }


    public void setOrderStartTime(int orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public void setOrderState(String orderState) {
        // Null is stored as is; only getOrderState maps it to an empty string.
        this.orderState = orderState;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOtherExpenses(NodeBean otherExpenses) {
        this.otherExpenses = otherExpenses;
    }

    public void setOverCharge(NodeBean overCharge) {
        this.overCharge = overCharge;
    }

    public void setPackageAmount(String packageAmount) {
        this.packageAmount = packageAmount;
    }

    public void setPackageText(String packageText) {
        this.packageText = packageText;
    }

    public void setPackageTextShow(String packageTextShow) {
        this.packageTextShow = packageTextShow;
    }

    public void setPackageTextUrl(String packageTextUrl) {
        this.packageTextUrl = packageTextUrl;
    }


    public void setParkingAmount(String parkingAmount) {
        this.parkingAmount = parkingAmount;
    }

    public void setParkingForm(String parkingForm) {
        this.parkingForm = parkingForm;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }


    public void setPicType(String picType) {
        this.picType = picType;
    }

    public void setPreDepositDetail(PreFee preDepositDetail) {
        this.preDepositDetail = preDepositDetail;
    }

    public void setPrePayAmount(String prePayAmount) {
        this.prePayAmount = prePayAmount;
    }

    public void setQuestionUrl(String questionUrl) {
        this.questionUrl = questionUrl;
    }

    public void setRealCouponAmount(String realCouponAmount) {
        this.realCouponAmount = realCouponAmount;
    }

    public void setRecoveryDeduction(NodeBean recoveryDeduction) {
        this.recoveryDeduction = recoveryDeduction;
    }

    public void setRedPacketAmount(String redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public void setRescueFeeExpenses(NodeBean rescueFeeExpenses) {
        this.rescueFeeExpenses = rescueFeeExpenses;
    }

    public void setReturnCarAmount(String returnCarAmount) {
        this.returnCarAmount = returnCarAmount;
    }

    public void setReturnParkingId(String returnParkingId) {
        this.returnParkingId = returnParkingId;
    }

    public void setSelectedTimeCappedFlag(String selectedTimeCappedFlag) {
        // Stores the raw text; getSelectedTimeCappedFlag parses it again on each read, so whatever
        // is stored here is what parseIntSafe sees.
        this.selectedTimeCappedFlag = selectedTimeCappedFlag;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSupplier(SupplierBean supplier) {
        this.supplier = supplier;
    }

    public void setTakePictureForce(int takePictureForce) {
        this.takePictureForce = takePictureForce;
    }

    public void setTimeAmount(String timeAmount) {
        this.timeAmount = timeAmount;
    }

    public void setTimeCappedFlag(String timeCappedFlag) {
        // Stores the raw text, which getTimeCappedFlag parses again on each read rather than
        // returning it.
        this.timeCappedFlag = timeCappedFlag;
    }

    public void setTimeCappedPrice(String timeCappedPrice) {
        // Accepts null and so replaces the empty-string start value; getTimeCappedPrice guards
        // against that on read.
        this.timeCappedPrice = timeCappedPrice;
    }

    public void setTimeCappedPriceDesc(String timeCappedPriceDesc) {
        this.timeCappedPriceDesc = timeCappedPriceDesc;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalExpenses(NodeBean totalExpenses) {
        this.totalExpenses = totalExpenses;
    }

    public void setTotalFeeDes(NodeBean totalFeeDes) {
        this.totalFeeDes = totalFeeDes;
    }

    public void setTypeFs(int typeFs) {
        this.typeFs = typeFs;
    }

    public void setUocUserCard(UocUserCardBean uocUserCard) {
        this.uocUserCard = uocUserCard;
    }

    public void setUseCoupon(String useCoupon) {
        this.useCoupon = useCoupon;
    }

    public void setUseEnterpriseIsSelect(int useEnterpriseIsSelect) {
        // Overwrites the -1 start value; once it is set, nothing in this class restores -1.
        this.useEnterpriseIsSelect = useEnterpriseIsSelect;
    }

    public void setUsedEncourageAmount(String usedEncourageAmount) {
        this.usedEncourageAmount = usedEncourageAmount;
    }

    public void seteCardInfo(ECardBean eCardInfo) {
        this.eCardInfo = eCardInfo;
    }
}
