/*
 * Holds the estimated charges for a daily rental before the car is returned, made of rent, coupon,
 * derate, reduction, refund and deposit parts plus order, parking, car, supplier and enterprise
 * payment details. Nothing here computes a total: each amount is kept as the string, number or
 * nested bean it was given. Every field has a getter and setter pair except the public
 * dailyRentDerate list. Most getters return the stored value as is, null included; four of them
 * swap a null for an empty list or empty string so callers can use the result without a null
 * check.
 */
package com.jaldelin.dalvivo.module.order.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.NodeBean;
import com.jaldelin.dalvivo.entity.NodeRefundValueBean;
import com.jaldelin.dalvivo.entity.NodeValueBean;
import com.jaldelin.dalvivo.model.ECardBean;
import com.jaldelin.dalvivo.module.home.model.CarAloneEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 还车计费之前的预计费用
 */
public class DailyRentPreBillBean extends BaseRespBean {

    // 日租租金
    private NodeBean dailyRent;
    // 订单是否可以支持预授权
    private int supportPreAuth;
    // 还车倒计时 当支持预授权时有值
    private int payLeaveTime;
    // 下单分钟数
    private int orderStartMin;
    // 是否是预约单(1是，0否)
    private String isAppointment;
    // 显示车辆描述
    private CarAloneEntity carInfo;
    // 费用说明
    private List<String> dailyFeeDesc;
    // 剩余取消次数
    private int surplusCancelCount;
    // 取车fh加价
    private NodeBean dailyRentFh;
    // 日租优惠券
    private NodeValueBean dailyCoupon;

    //费用修改后的原费用
    private String balanceAmount;
    // 修改的费用
    private String balanceActAmount;
    /**
     * Kept as a string like most amounts here, so any sum or comparison needs parsing by the
     * caller; nothing in this class ties it to payAmount or to the parts above.
     */
    private String totalAmount;
    //支付金额字段
    private String payAmount;

    // 车卡
    private AmountCarCard amountCarCard;

    //租车押金
    private double unPayDepositAmount;
    /**
     * Plain string id; nothing in this class links it to dailyCoupon, so a caller matching the two
     * has to do so itself.
     */
    private String useCouponId;
    /**
     * Returned by its getter as stored, so unlike depositRefundTips it may come back null.
     */
    private String notBuyNotice;
    //订单状态
    private String orderState;
    //费用视图状态
    private int showBillState;
    //车型
    private String carTypeId;
    // 取车时间
    private String takeCarTime;
    //取车停车场
    private String takeCarParkingName;
    //电子卡
    private ECardBean eCardInfo;

    // 取消退回的费用
    private List<NodeRefundValueBean> dailyRentAdvanceRefund;

    /**
     * Public and without accessors, so code reads and writes this list directly; unlike
     * dailyRentAdvanceRefund it gets no empty-list default and may be null.
     */
    public List<NodeValueBean> dailyRentDerate;

    //企业账户
    private String enterpriseAccountAmount;
    private String enterprisePayMarkDesc;
    /**
     * Starts at -1 instead of the int default 0, so a value that was never set can be told apart
     * from an explicit 0 or 1; it reads -1 until setUseEnterpriseIsSelect stores something else.
     */
    private int useEnterpriseIsSelect = -1;

    //OB相关
    private String serviceFlag;
    /**
     * Like serviceFlag, kept as a string with no parsing, so a test on it compares text rather
     * than a number.
     */
    private String insuranceFlag;

    //取车停车场id
    private String takeCarParkingId;

    private SupplierBean supplier;//表示供应商。

    //套餐入口
    private String suitEntranceUrl;

    /**
     * Shares the NodeBean type with dailyRent, dailyRentFh and recoveryDeduction, so all four can
     * be read through the same node handling.
     */
    private NodeBean amountReductions;//减免费用

    private String takeParkingAddress;//取车地址
    private String orderMileage;//订单预定里程
    private String couponDescState;//优惠券描述
    private String deliveryRemainMileage;//交付剩余油量
    private NodeBean recoveryDeduction; //有偿救援打款

    private String depositRefundTips;//押金退款提示信息

    /**
     * Being an int, an unset value reads 0, the same as the 0 case, so a missing value cannot be
     * told from an explicit 0.
     */
    private int orderDeliveryType;//0 自提 1 送取

    // 预授权下单后P3 提示
    private String freePayTip;

    /**
     * Another string amount, stored and returned without parsing or a null default.
     */
    private String orderBalAmount;
    private String rerentState;
    private String rerentId;
    /**
     * An int unlike string flags such as isAppointment, so it reads 0 when never set.
     */
    private int isEnterprisePay;

    public AmountCarCard getAmountCarCard() {
        return amountCarCard;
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

    public CarAloneEntity getCarInfo() {
        return carInfo;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public String getCouponDescState() {
        return couponDescState;
    }

    public NodeValueBean getDailyCoupon() {
        return dailyCoupon;
    }

    public List<String> getDailyFeeDesc() {
        return dailyFeeDesc;
    }

    public NodeBean getDailyRent() {
        return dailyRent;
    }

    public List<NodeRefundValueBean> getDailyRentAdvanceRefund() {
        // A null field yields a new empty ArrayList that is not stored, so items added to it are
        // lost and each call returns a different list; a non-null field is returned itself, so
        // changes made through it are kept.
        return dailyRentAdvanceRefund == null ? new ArrayList<>() : dailyRentAdvanceRefund;
    }

    public NodeBean getDailyRentFh() {
        return dailyRentFh;
    }

    public String getDeliveryRemainMileage() {
        return deliveryRemainMileage;
    }

    public String getDepositRefundTips() {
        // Null becomes an empty string here, so callers can call string methods on the result
        // directly; the field itself stays null.
        return depositRefundTips == null ? "" : depositRefundTips;
    }

    public String getEnterpriseAccountAmount() {
        // Same null-to-empty rule as getDepositRefundTips; the amount is not parsed or checked.
        return enterpriseAccountAmount == null ? "" : enterpriseAccountAmount;
    }

    public String getEnterprisePayMarkDesc() {
        return enterprisePayMarkDesc == null ? "" : enterprisePayMarkDesc;
    }

    public String getFreePayTip() {
        return freePayTip;
    }

    public String getInsuranceFlag() {
        return insuranceFlag;
    }

    public String getIsAppointment() {
        return isAppointment;
    }

    public int getIsEnterprisePay() {
        return isEnterprisePay;
    }

    public String getNotBuyNotice() {
        return notBuyNotice;
    }

    public String getOrderBalAmount() {
        return orderBalAmount;
    }

    public int getOrderDeliveryType() {
        return orderDeliveryType;
    }

    public String getOrderMileage() {
        return orderMileage;
    }

    public int getOrderStartMin() {
        return orderStartMin;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getPayAmount() {
        return payAmount;
    }

    /**
     * Reads 0 when never set, which looks the same as a stored 0.
     */
    public int getPayLeaveTime() {
        return payLeaveTime;
    }

    public NodeBean getRecoveryDeduction() {
        return recoveryDeduction;
    }

    public String getRerentId() {
        return rerentId;
    }

    public String getRerentState() {
        return rerentState;
    }

    public String getServiceFlag() {
        return serviceFlag;
    }

    public int getShowBillState() {
        return showBillState;
    }

    public String getSuitEntranceUrl() {
        return suitEntranceUrl;
    }

    public SupplierBean getSupplier() {
        return supplier;
    }

    public int getSupportPreAuth() {
        return supportPreAuth;
    }

    public int getSurplusCancelCount() {
        return surplusCancelCount;
    }

    public String getTakeCarParkingId() {
        return takeCarParkingId;
    }

    public String getTakeCarParkingName() {
        return takeCarParkingName;
    }

    public String getTakeCarTime() {
        return takeCarTime;
    }

    public String getTakeParkingAddress() {
        return takeParkingAddress;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * The only amount held as a double; it reads 0.0 when never set, which cannot be told from a
     * stored zero deposit.
     */
    public double getUnPayDepositAmount() {
        return unPayDepositAmount;
    }

    public String getUseCouponId() {
        return useCouponId;
    }

    public int getUseEnterpriseIsSelect() {
        return useEnterpriseIsSelect;
    }

    /**
     * Named geteCardInfo, not getECardInfo, so callers must use this exact spelling; the setter
     * follows the same form.
     */
    public ECardBean geteCardInfo() {
        return eCardInfo;
    }

    public void setAmountCarCard(AmountCarCard amountCarCard) {
        this.amountCarCard = amountCarCard;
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

    public void setCarInfo(CarAloneEntity carInfo) {
        this.carInfo = carInfo;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCouponDescState(String couponDescState) {
        this.couponDescState = couponDescState;
    }

    public void setDailyCoupon(NodeValueBean dailyCoupon) {
        this.dailyCoupon = dailyCoupon;
    }

    public void setDailyFeeDesc(List<String> dailyFeeDesc) {
        this.dailyFeeDesc = dailyFeeDesc;
    }

    public void setDailyRent(NodeBean dailyRent) {
        this.dailyRent = dailyRent;
    }

    /**
     * Stores the given list reference, null included; a null here makes getDailyRentAdvanceRefund
     * fall back to a fresh empty list.
     */
    public void setDailyRentAdvanceRefund(List<NodeRefundValueBean> dailyRentAdvanceRefund) {
        this.dailyRentAdvanceRefund = dailyRentAdvanceRefund;
    }

    public void setDailyRentFh(NodeBean dailyRentFh) {
        this.dailyRentFh = dailyRentFh;
    }

    public void setDeliveryRemainMileage(String deliveryRemainMileage) {
        this.deliveryRemainMileage = deliveryRemainMileage;
    }

    public void setDepositRefundTips(String depositRefundTips) {
        this.depositRefundTips = depositRefundTips;
    }

    public void setEnterpriseAccountAmount(String enterpriseAccountAmount) {
        this.enterpriseAccountAmount = enterpriseAccountAmount;
    }

    public void setEnterprisePayMarkDesc(String enterprisePayMarkDesc) {
        this.enterprisePayMarkDesc = enterprisePayMarkDesc;
    }

    public void setFreePayTip(String freePayTip) {
        this.freePayTip = freePayTip;
    }

    public void setInsuranceFlag(String insuranceFlag) {
        this.insuranceFlag = insuranceFlag;
    }

    public void setIsAppointment(String isAppointment) {
        this.isAppointment = isAppointment;
    }

    public void setIsEnterprisePay(int isEnterprisePay) {
        this.isEnterprisePay = isEnterprisePay;
    }

    public void setNotBuyNotice(String notBuyNotice) {
        this.notBuyNotice = notBuyNotice;
    }

    public void setOrderBalAmount(String orderBalAmount) {
        this.orderBalAmount = orderBalAmount;
    }

    public void setOrderDeliveryType(int orderDeliveryType) {
        this.orderDeliveryType = orderDeliveryType;
    }

    public void setOrderMileage(String orderMileage) {
        this.orderMileage = orderMileage;
    }

    public void setOrderStartMin(int orderStartMin) {
        this.orderStartMin = orderStartMin;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayLeaveTime(int payLeaveTime) {
        this.payLeaveTime = payLeaveTime;
    }

    public void setRecoveryDeduction(NodeBean recoveryDeduction) {
        this.recoveryDeduction = recoveryDeduction;
    }

    public void setRerentId(String rerentId) {
        this.rerentId = rerentId;
    }

    public void setRerentState(String rerentState) {
        this.rerentState = rerentState;
    }

    public void setServiceFlag(String serviceFlag) {
        this.serviceFlag = serviceFlag;
    }

    public void setShowBillState(int showBillState) {
        this.showBillState = showBillState;
    }

    public void setSuitEntranceUrl(String suitEntranceUrl) {
        this.suitEntranceUrl = suitEntranceUrl;
    }

    public void setSupplier(SupplierBean supplier) {
        this.supplier = supplier;
    }

    public void setSupportPreAuth(int supportPreAuth) {
        this.supportPreAuth = supportPreAuth;
    }

    public void setSurplusCancelCount(int surplusCancelCount) {
        this.surplusCancelCount = surplusCancelCount;
    }

    public void setTakeCarParkingId(String takeCarParkingId) {
        this.takeCarParkingId = takeCarParkingId;
    }

    public void setTakeCarParkingName(String takeCarParkingName) {
        this.takeCarParkingName = takeCarParkingName;
    }

    public void setTakeCarTime(String takeCarTime) {
        this.takeCarTime = takeCarTime;
    }

    public void setTakeParkingAddress(String takeParkingAddress) {
        this.takeParkingAddress = takeParkingAddress;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Any double is stored as given; no rounding or sign check happens here.
     */
    public void setUnPayDepositAmount(double unPayDepositAmount) {
        this.unPayDepositAmount = unPayDepositAmount;
    }

    public void setUseCouponId(String useCouponId) {
        this.useCouponId = useCouponId;
    }

    /**
     * Any int is accepted, including -1, which puts the field back to its starting value.
     */
    public void setUseEnterpriseIsSelect(int useEnterpriseIsSelect) {
        this.useEnterpriseIsSelect = useEnterpriseIsSelect;
    }

    public void seteCardInfo(ECardBean eCardInfo) {
        this.eCardInfo = eCardInfo;
    }
}
