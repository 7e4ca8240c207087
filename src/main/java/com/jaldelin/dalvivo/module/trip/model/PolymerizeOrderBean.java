/*
 * Holds one order's response data: the order number, pick-up and return stores and times, car
 * type, fee lists, refund and in-store amounts, and protocol texts, mostly behind plain getters
 * and setters. A few getters replace a null or empty value with "" or a string resource, so
 * screens need no null checks for those. Three builders of analytics maps, for confirm, details
 * and pay, each start from getCommonAnalyzeMap and then add their own keys. All of them write into
 * the one shared analyzeMap field, which is never cleared, so keys from an earlier call stay in
 * the map that a later call returns.
 */
package com.jaldelin.dalvivo.module.trip.model;

import android.text.TextUtils;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.jiheyongche.confirm.JuhePriceList;
import com.jaldelin.dalvivo.module.jiheyongche.confirm.ProtocolYhBean;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PolymerizeOrderBean extends BaseRespBean implements Serializable {
    // 订单取消 错误码
    public static final int CANCEL_ERROR = 1218;

    private String orderNum;// 订单id
    private String detailFeeCode;
    private String addedServiceCode;// 附加服务编码
    private String addedServiceCodes;// 附加服务编码（多选）
    private String createTime;// 创建时间
    private String pickUpTime;// 取车时间
    private String returnTime;// 还车时间
    private double amount;// 订单金额
    private String payAmount;// 实际支付金额
    private long remainingTime;// 剩余支付时间
    private String days;// 计费天数
    private String state;// 订单状态
    private String stateDesc;// 订单状态文本描述
    private String stateIntroduce;// 状态介绍
    private StoreBean takeStoreVo;// 取车网点
    private StoreBean returnStoreVo;// 还车网点
    private CarDetailsBean carTypeVo;// 车型
    private List<BillBean> feeDetailList;// 费用明细bean集合
    private List<BillBean> feeItemList;// 费用项集合
    private List<BillBean> addServiceList; // 增值费用项
    private List<BillBean> orderFeeList; // 汇总列表
    private String refundAmountTitle;// 退款金额所显示的文字
    private String refundAmount;// 退款金额
    private String storePayAmountTitle;// 在店消费金额所显示的文字
    private String storePayAmount;// 在店消费金额
    private String deductBreakAmount;// 抵扣违章 - 已判罚
    private String storeCompanyTitle;// 车商所显示的文字
    private String storeCompanyContent;// 车商文本内容
    private String vehicleName;// 车辆名称
    private String vehicleImage;// 车的图片
    private String vehicleDesc;// 车型描述
    private JuhePriceList aggCarBookFeeVo;// 价格bean
    private String[] protocolTagList;
    private ProtocolYhBean protocolQcTxt;
    private ProtocolYhBean protocolQcShort;
    private ProtocolYhBean protocolYhTxt;
    private String protocolYhTitle;
    private String qcxzInfoDesc;

    /**
     * Shared, mutable map of analytics values, created with the object and reused by every
     * analyze-map builder; callers receive this same instance, not a copy, so their changes show
     * up in later results.
     */
    private HashMap<String, Object> analyzeMap = new HashMap<>();

    /*------------------------getter---------------------*/
    public List<BillBean> getAddServiceList() {
        return addServiceList;
    }

    public String getAddedServiceCode() {
        return addedServiceCode;
    }

    public String getAddedServiceCodes() {
        return addedServiceCodes;
    }

    public JuhePriceList getAggCarBookFeeVo() {
        return aggCarBookFeeVo;
    }

    public double getAmount() {
        return amount;
    }

    public CarDetailsBean getCarTypeVo() {
        return carTypeVo;
    }

    /**
     * 获取埋点信息
     */
    public HashMap<String, Object> getCommonAnalyzeMap() {
        // Store and car entries are added only when the nested bean is present, so a key set by an
        // earlier call keeps its old value when the bean is now null.
        if (getTakeStoreVo() != null) {
            analyzeMap.put("pickUpStoreName", getTakeStoreVo().getStoreName());
        }
        if (getReturnStoreVo() != null) {
            analyzeMap.put("returnStoreName", getReturnStoreVo().getStoreName());
        }
        if (getCarTypeVo() != null) {
            analyzeMap.put("vehicleName", getCarTypeVo().getVehicleName());
        }
        // Stores the days string under "rentalHours"; the confirm and pay builders then overwrite
        // it with their double argument, while the details builder keeps this string.
        analyzeMap.put("rentalHours", getDays());
        analyzeMap.put("totalPriceOfOrders", getPayAmount());
        // Each fee item becomes its own entry keyed by its fee code; when two items share a code,
        // the later one in the list wins. A null or empty list adds nothing.
        if (getFeeItemList() != null && getFeeItemList().size() > 0) {
            for (BillBean billBean : getFeeItemList()) {
                analyzeMap.put(billBean.getFeeCode(), billBean.getFeeAmount());
            }
        }
        // Returns the field itself, so the caller's map is the same object the other builders fill
        // later.
        return analyzeMap;
    }

    public String getCreateTime() {
        return createTime;
    }


    public String getDays() {
        return days;
    }

    public String getDeductBreakAmount() {
        // Null and "" both come back as "", never null.
        return TextUtils.isEmpty(deductBreakAmount) ? "" : deductBreakAmount;
    }

    public String getDetailFeeCode() {
        return detailFeeCode;
    }

    public List<BillBean> getFeeDetailList() {
        return feeDetailList;
    }

    public List<BillBean> getFeeItemList() {
        return feeItemList;
    }

    public HashMap<String, Object> getOrderConfirmAnalyzeMap(double dailyRentalPrice, long pickUpTheCar, long returnTheCar, double rentalHours) {
        // Reassigning is a no-op in effect, since getCommonAnalyzeMap returns analyzeMap itself;
        // it only runs the common fills first, before the confirm-specific keys.
        analyzeMap = getCommonAnalyzeMap();
        analyzeMap.put("dailyRentalPrice", dailyRentalPrice);
        analyzeMap.put("pickUpTheCar", pickUpTheCar);
        analyzeMap.put("returnTheCar", returnTheCar);
        // Overrides the days string that getCommonAnalyzeMap stored under the same key.
        analyzeMap.put("rentalHours", rentalHours);
        return analyzeMap;
    }

    public HashMap<String, Object> getOrderDetailsAnalyzeMap() {
        analyzeMap = getCommonAnalyzeMap();
        analyzeMap.put("orderStatus", getState());
        // Times are expected as year-month-day, then hour and minute in 24-hour form, separated by
        // a space; parsing uses the device's default time zone, and getTime then yields epoch
        // milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // Both times are parsed before either is stored, so if the return time fails to parse,
            // neither key is written for this call.
            Date pickUpTime = simpleDateFormat.parse(getPickUpTime());
            Date returnTime = simpleDateFormat.parse(getReturnTime());
            analyzeMap.put("pickUpTheCar", pickUpTime.getTime());
            analyzeMap.put("returnTheCar", returnTime.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return analyzeMap;
    }

    public List<BillBean> getOrderFeeList() {
        return orderFeeList;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public HashMap<String, Object> getOrderPayAnalyzeMap(int clickResult, long pickUpTheCar, long returnTheCar, double rentalHours) {
        analyzeMap = getCommonAnalyzeMap();
        // Stored as "clickResults", plural, even though the parameter is singular; the key string
        // is what reaches the analytics data.
        analyzeMap.put("clickResults", clickResult);
        analyzeMap.put("pickUpTheCar", pickUpTheCar);
        analyzeMap.put("returnTheCar", returnTheCar);
        analyzeMap.put("rentalHours", rentalHours);
        return analyzeMap;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public ProtocolYhBean getProtocolQcShort() {
        return protocolQcShort;
    }

    public ProtocolYhBean getProtocolQcTxt() {
        return protocolQcTxt;
    }

    public String[] getProtocolTagList() {
        return protocolTagList;
    }

    public String getProtocolYhTitle() {
        return protocolYhTitle;
    }

    public ProtocolYhBean getProtocolYhTxt() {
        return protocolYhTxt;
    }

    public String getQcxzInfoDesc() {
        return qcxzInfoDesc;
    }

    public String getRefundAmount() {
        // Like getDeductBreakAmount, null and empty become "".
        return TextUtils.isEmpty(refundAmount) ? "" : refundAmount;
    }

    public String getRefundAmountTitle() {
        // With no title from the server, the order_refund_amount string resource is shown instead.
        return TextUtils.isEmpty(refundAmountTitle) ? ResourceUtils.getString(R.string.order_refund_amount) : refundAmountTitle;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public StoreBean getReturnStoreVo() {
        return returnStoreVo;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getStateIntroduce() {
        return stateIntroduce;
    }

    public String getStoreCompanyContent() {
        return storeCompanyContent;
    }

    public String getStoreCompanyTitle() {
        return storeCompanyTitle;
    }

    public String getStorePayAmount() {
        // Null and empty become "", so display code can use it directly.
        return TextUtils.isEmpty(storePayAmount) ? "" : storePayAmount;
    }

    public String getStorePayAmountTitle() {
        // Falls back to the order_store_consume string resource when the server sent no title.
        return TextUtils.isEmpty(storePayAmountTitle) ? ResourceUtils.getString(R.string.order_store_consume) : storePayAmountTitle;
    }

    public StoreBean getTakeStoreVo() {
        return takeStoreVo;
    }

    public String getVehicleDesc() {
        return vehicleDesc;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    /*------------------------setter---------------------*/
    public void setAddServiceList(List<BillBean> addServiceList) {
        this.addServiceList = addServiceList;
    }

    public void setAddedServiceCode(String addedServiceCode) {
        this.addedServiceCode = addedServiceCode;
    }

    public void setAddedServiceCodes(String addedServiceCodes) {
        this.addedServiceCodes = addedServiceCodes;
    }

    public void setAggCarBookFeeVo(JuhePriceList aggCarBookFeeVo) {
        this.aggCarBookFeeVo = aggCarBookFeeVo;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCarTypeVo(CarDetailsBean carTypeVo) {
        this.carTypeVo = carTypeVo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public void setDays(String days) {
        this.days = days;
    }

    public void setDeductBreakAmount(String deductBreakAmount) {
        this.deductBreakAmount = deductBreakAmount;
    }

    public void setDetailFeeCode(String detailFeeCode) {
        this.detailFeeCode = detailFeeCode;
    }

    public void setFeeDetailList(List<BillBean> feeDetailList) {
        this.feeDetailList = feeDetailList;
    }

    public void setFeeItemList(List<BillBean> feeItemList) {
        this.feeItemList = feeItemList;
    }

    public void setOrderFeeList(List<BillBean> orderFeeList) {
        this.orderFeeList = orderFeeList;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public void setProtocolQcShort(ProtocolYhBean protocolQcShort) {
        this.protocolQcShort = protocolQcShort;
    }

    public void setProtocolQcTxt(ProtocolYhBean protocolQcTxt) {
        this.protocolQcTxt = protocolQcTxt;
    }

    public void setProtocolTagList(String[] protocolTagList) {
        this.protocolTagList = protocolTagList;
    }

    public void setProtocolYhTitle(String protocolYhTitle) {
        this.protocolYhTitle = protocolYhTitle;
    }

    public void setProtocolYhTxt(ProtocolYhBean protocolYhTxt) {
        this.protocolYhTxt = protocolYhTxt;
    }

    public void setQcxzInfoDesc(String qcxzInfoDesc) {
        this.qcxzInfoDesc = qcxzInfoDesc;
    }

    /**
     * Stores the value as given, null included; the "" substitution happens only in
     * getRefundAmount.
     */
    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundAmountTitle(String refundAmountTitle) {
        this.refundAmountTitle = refundAmountTitle;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setReturnStoreVo(StoreBean returnStoreVo) {
        this.returnStoreVo = returnStoreVo;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setStateIntroduce(String stateIntroduce) {
        this.stateIntroduce = stateIntroduce;
    }

    public void setStoreCompanyContent(String storeCompanyContent) {
        this.storeCompanyContent = storeCompanyContent;
    }

    public void setStoreCompanyTitle(String storeCompanyTitle) {
        this.storeCompanyTitle = storeCompanyTitle;
    }

    public void setStorePayAmount(String storePayAmount) {
        this.storePayAmount = storePayAmount;
    }

    /**
     * Null or empty is kept here; getStorePayAmountTitle supplies the resource default when it is
     * read.
     */
    public void setStorePayAmountTitle(String storePayAmountTitle) {
        this.storePayAmountTitle = storePayAmountTitle;
    }

    public void setTakeStoreVo(StoreBean takeStoreVo) {
        this.takeStoreVo = takeStoreVo;
    }

    public void setVehicleDesc(String vehicleDesc) {
        this.vehicleDesc = vehicleDesc;
    }

    public void setVehicleImage(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }
}
