/*
 * Holds one quote response for the Juhe confirm screen: fee breakdown, car, pick-up and return
 * stores, amounts, protocol texts and store company texts. Each field has a plain getter and
 * setter. Amounts are kept as strings, so any arithmetic needs parsing first, while JuhePriceList
 * keeps its payAmount as a double. Because it extends BaseRespBean, it also carries whatever that
 * base class declares.
 */
package com.jaldelin.dalvivo.module.jiheyongche.confirm;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.trip.model.CarDetailsBean;
import com.jaldelin.dalvivo.module.trip.model.StoreBean;

public class JuheConfirmModel extends BaseRespBean {


    /**
     * Kept exactly as set; this class does no formatting, rounding or validation on it.
     */
    private String actualTotalAmount;

    public String getActualTotalAmount() {
        return actualTotalAmount;
    }

    public void setActualTotalAmount(String actualTotalAmount) {
        this.actualTotalAmount = actualTotalAmount;
    }

    /**
     * A single string with no parsing or splitting here.
     */
    private String addedServiceCode;

    public String getAddedServiceCode() {
        return addedServiceCode;
    }

    public void setAddedServiceCode(String addedServiceCode) {
        this.addedServiceCode = addedServiceCode;
    }

    /**
     * 费用清单
     */
    private JuhePriceList aggCarBookFeeVo;

    public JuhePriceList getAggCarBookFeeVo() {
        return aggCarBookFeeVo;
    }

    public void setAggCarBookFeeVo(JuhePriceList aggCarBookFeeVo) {
        this.aggCarBookFeeVo = aggCarBookFeeVo;
    }

    /**
     * 车辆信息
     */
    private CarDetailsBean carTypeVo;

    public CarDetailsBean getCarTypeVo() {
        return carTypeVo;
    }

    public void setCarTypeVo(CarDetailsBean carTypeVo) {
        this.carTypeVo = carTypeVo;
    }

    /**
     * 优惠金额
     */
    private String couponAmount;

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    /**
     * 细节方案码
     */
    private String detailFeeCode;

    /**
     * Kept as a string, like the detailFeeCode parameter of the contract's createOrder.
     */
    public String getDetailFeeCode() {
        return detailFeeCode;
    }

    public void setDetailFeeCode(String detailFeeCode) {
        this.detailFeeCode = detailFeeCode;
    }

    /**
     * 优惠前总费用
     */
    private String originalTotalAmount;

    public String getOriginalTotalAmount() {
        return originalTotalAmount;
    }

    public void setOriginalTotalAmount(String originalTotalAmount) {
        this.originalTotalAmount = originalTotalAmount;
    }

    /**
     * 实际支付
     */
    private String payAmount;

    /**
     * A String here, unlike the double payAmount in JuhePriceList, so comparing the two needs a
     * conversion.
     */
    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * Protocol texts share the ProtocolYhBean type with protocolYhTxt below. Like every field
     * here, they stay null until their setter runs.
     */
    private ProtocolYhBean protocolQcShort;

    public ProtocolYhBean getProtocolQcShort() {
        return protocolQcShort;
    }

    public void setProtocolQcShort(ProtocolYhBean protocolQcShort) {
        this.protocolQcShort = protocolQcShort;
    }

    private ProtocolYhBean protocolQcTxt;

    public ProtocolYhBean getProtocolQcTxt() {
        return protocolQcTxt;
    }

    public void setProtocolQcTxt(ProtocolYhBean protocolQcTxt) {
        this.protocolQcTxt = protocolQcTxt;
    }

    /**
     * The getter returns the stored array itself, so changes a caller makes to its elements show
     * up in this object.
     */
    private String[] protocolTagList;

    public String[] getProtocolTagList() {
        return protocolTagList;
    }

    public void setProtocolTagList(String[] protocolTagList) {
        this.protocolTagList = protocolTagList;
    }

    /**
     * 协议标题名称
     */
    private String protocolYhTitle;

    public String getProtocolYhTitle() {
        return protocolYhTitle;
    }

    public void setProtocolYhTitle(String protocolYhTitle) {
        this.protocolYhTitle = protocolYhTitle;
    }

    /**
     * 优惠内容
     */
    private ProtocolYhBean protocolYhTxt;

    public ProtocolYhBean getProtocolYhTxt() {
        return protocolYhTxt;
    }

    public void setProtocolYhTxt(ProtocolYhBean protocolYhTxt) {
        this.protocolYhTxt = protocolYhTxt;
    }

    /**
     * 还车网点
     */
    private StoreBean returnStoreVo;

    public StoreBean getReturnStoreVo() {
        return returnStoreVo;
    }

    public void setReturnStoreVo(StoreBean returnStoreVo) {
        this.returnStoreVo = returnStoreVo;
    }

    /**
     * 物流公司介绍内容
     */
    private String storeCompanyContent;

    public String getStoreCompanyContent() {
        return storeCompanyContent;
    }

    public void setStoreCompanyContent(String storeCompanyContent) {
        this.storeCompanyContent = storeCompanyContent;
    }

    /**
     * 物流公司介绍标题
     */
    private String storeCompanyTitle;

    public String getStoreCompanyTitle() {
        return storeCompanyTitle;
    }

    public void setStoreCompanyTitle(String storeCompanyTitle) {
        this.storeCompanyTitle = storeCompanyTitle;
    }

    /**
     * 自提网点
     */
    private StoreBean takeStoreVo;

    public StoreBean getTakeStoreVo() {
        return takeStoreVo;
    }

    public void setTakeStoreVo(StoreBean takeStoreVo) {
        this.takeStoreVo = takeStoreVo;
    }
}
