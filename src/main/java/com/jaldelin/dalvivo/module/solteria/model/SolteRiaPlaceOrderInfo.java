/*
 * Holds the result of placing an order: its id and texts, confirmation descriptions, contract
 * list, car type details, supplier, car and parking references, take time, amount, payment state
 * and mall settings. Every accessor is a plain get or set with no default, so unset strings and
 * objects read as null and unset numbers read as zero. Ids that look numeric in the sample are
 * kept as strings and should be compared with equals.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.home.model.ContractListEntity;
import com.jaldelin.dalvivo.module.order.model.SupplierBean;

import java.util.List;

public class SolteRiaPlaceOrderInfo extends BaseRespBean {


    /**
     * orderId : 457
     * orderTitle : 1231231
     * orderContent : 1231231
     * confirmTitleDes : 1231231
     * confirmTimeDes : 1231231
     * confirmPromptDes : 1231231
     * confirmInfo : 1231231
     * contractList : null
     * solteRiaCarTypeVo : null
     * supplier : null
     * carTypeId : 1
     * carId : 2
     * takeTimeStamp : 124124214
     * takeCarTime : 1231231
     * payAmount : 1231231
     * preferOrder : 1
     * recentParkingName : 2
     * recentParkingId : 1
     * fullRentEst : null
     * wholestate : 1
     * mallSwitch : 1
     */

    private String orderId;
    /**
     * Title and content are free text stored as given; no length or format is checked here.
     */
    private String orderTitle;
    private String orderContent;
    /**
     * The four confirm fields are separate texts for title, time, prompt and info, each filled on
     * its own by its setter.
     */
    private String confirmTitleDes;
    private String confirmTimeDes;
    private String confirmPromptDes;
    private String confirmInfo;
    /**
     * contractList, solteRiaCarTypeVo, supplier and fullRentEst can be null, as the sample shows;
     * check before use.
     */
    private List<ContractListEntity> contractList;
    private SolteRiaCarTypeVo solteRiaCarTypeVo;
    private SupplierBean supplier;
    /**
     * carTypeId and carId sit beside solteRiaCarTypeVo; nothing here checks that they agree with
     * it.
     */
    private String carTypeId;
    private String carId;
    /**
     * The take time is held twice, as a long timestamp and as display text, and the two setters do
     * not keep them in step.
     */
    private long takeTimeStamp;
    private String takeCarTime;
    /**
     * Numeric amount, unlike the string amount in SolteRiaPayModel; format it before display.
     */
    private double payAmount;
    /**
     * An int, so an unset value reads as 0, which differs from the sample value 1.
     */
    private int preferOrder;
    /**
     * The name and id of the recent parking are set separately, so either may be null while the
     * other is set.
     */
    private String recentParkingName;
    private String recentParkingId;
    private FullRentEstBean fullRentEst;
    /**
     * Payment state code kept as a string, as in SolteRiaPayBlanceModel.
     */
    private String wholestate;
    /**
     * mallUrl and operationManualUrl have no sample value above, so expect null when they are not
     * set.
     */
    private String mallUrl;
    /**
     * The switch is held as an int; the sample shows 1, and an unset value reads as 0.
     */
    private int mallSwitch;
    private String operationManualUrl;

    /**
     * Getters hand back fields directly; unlike WholeStatusBean, they add no empty-string default.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getOrderContent() {
        return orderContent;
    }

    public String getConfirmTitleDes() {
        return confirmTitleDes;
    }

    public String getConfirmTimeDes() {
        return confirmTimeDes;
    }

    public String getConfirmPromptDes() {
        return confirmPromptDes;
    }

    public String getConfirmInfo() {
        return confirmInfo;
    }

    public List<ContractListEntity> getContractList() {
        return contractList;
    }

    public SolteRiaCarTypeVo getSolteRiaCarTypeVo() {
        return solteRiaCarTypeVo;
    }

    public SupplierBean getSupplier() {
        return supplier;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public String getCarId() {
        return carId;
    }

    public long getTakeTimeStamp() {
        return takeTimeStamp;
    }

    public String getTakeCarTime() {
        return takeCarTime;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public int getPreferOrder() {
        return preferOrder;
    }

    public String getRecentParkingName() {
        return recentParkingName;
    }

    public String getRecentParkingId() {
        return recentParkingId;
    }

    public FullRentEstBean getFullRentEst() {
        return fullRentEst;
    }

    public String getWholestate() {
        return wholestate;
    }

    public String getMallUrl() {
        return mallUrl;
    }

    public int getMallSwitch() {
        return mallSwitch;
    }

    public String getOperationManualUrl() {
        return operationManualUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setOrderContent(String orderContent) {
        this.orderContent = orderContent;
    }

    public void setConfirmTitleDes(String confirmTitleDes) {
        this.confirmTitleDes = confirmTitleDes;
    }

    public void setConfirmTimeDes(String confirmTimeDes) {
        this.confirmTimeDes = confirmTimeDes;
    }

    public void setConfirmPromptDes(String confirmPromptDes) {
        this.confirmPromptDes = confirmPromptDes;
    }

    public void setConfirmInfo(String confirmInfo) {
        this.confirmInfo = confirmInfo;
    }

    /**
     * Stores the list reference as passed, so later changes to that list show through
     * getContractList.
     */
    public void setContractList(List<ContractListEntity> contractList) {
        this.contractList = contractList;
    }

    public void setSolteRiaCarTypeVo(SolteRiaCarTypeVo solteRiaCarTypeVo) {
        this.solteRiaCarTypeVo = solteRiaCarTypeVo;
    }

    public void setSupplier(SupplierBean supplier) {
        this.supplier = supplier;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setTakeTimeStamp(long takeTimeStamp) {
        this.takeTimeStamp = takeTimeStamp;
    }

    public void setTakeCarTime(String takeCarTime) {
        this.takeCarTime = takeCarTime;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPreferOrder(int preferOrder) {
        this.preferOrder = preferOrder;
    }

    public void setRecentParkingName(String recentParkingName) {
        this.recentParkingName = recentParkingName;
    }

    public void setRecentParkingId(String recentParkingId) {
        this.recentParkingId = recentParkingId;
    }

    public void setFullRentEst(FullRentEstBean fullRentEst) {
        this.fullRentEst = fullRentEst;
    }

    public void setWholestate(String wholestate) {
        this.wholestate = wholestate;
    }

    public void setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
    }

    public void setMallSwitch(int mallSwitch) {
        this.mallSwitch = mallSwitch;
    }

    public void setOperationManualUrl(String operationManualUrl) {
        this.operationManualUrl = operationManualUrl;
    }
}
