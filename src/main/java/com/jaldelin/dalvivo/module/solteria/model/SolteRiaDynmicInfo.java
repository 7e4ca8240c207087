/*
 * Holds one response's set of order-related values as fields with plain getters and setters,
 * extending BaseRespBean. Many String getters turn a null field into an empty string, and
 * getUserIdentifyFlow turns a null list into a fresh empty list, so callers of those need no null
 * check. Every other getter returns the stored value as is, which for objects, lists and strings
 * may be null. Three boolean helpers work out their answers from fields without storing anything:
 * a test of channelType, a string flag compared with "1", and a check on the nested mileage
 * object's price title. No method depends on another having been called first.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import android.text.TextUtils;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.MileInfo;
import com.jaldelin.dalvivo.entity.WatsonsBean;
import com.jaldelin.dalvivo.module.order.model.SupplierBean;

import java.util.ArrayList;
import java.util.List;

public class SolteRiaDynmicInfo extends BaseRespBean {

    /**
     * Returned as stored by getDynamicInfo with no null substitution, so if it is never set the
     * getter returns null.
     */
    private DynamicInfo dynamicInfo;



    private SupplierBean supplier;
    private WatsonsBean qcsEntrance;
    /**
     * The three receipt states start at 0, the same value an int gets by default, so a state that
     * is never set reads back as 0.
     */
    private int takeReceiptState = 0;
    private int returnReceiptState = 0;
    private int changeReceiptState = 0;
    /**
     * The receipt URLs start as empty strings, but their getters have no null guard: a later
     * setter call with null makes the getter return null rather than "".
     */
    private String takeReceiptUrl = "";
    private String returnReceiptUrl = "";
    private String changeReceiptUrl = "";

    /**
     * These four string fields read back as "" through their getters when null.
     */
    private String curRerentId;
    private String blemac;
    private String characterUUID;
    private String serviceUUID;
    private int takeCarType;
    private double currentPower;
    private double currOilRate; //当前剩余油量
    private double currOilVal; // 剩余油量 单位升
    private double originOilRate; //期初剩余油量
    private double originOilVal; //实际剩余汽油 单位升
    /**
     * Unlike the double oil values above, the two grid values are int and so hold whole units
     * only; a fractional amount cannot be stored in them.
     */
    private int originOilGridVal; //网格价期初剩余油量,单位升
    private int currOilGridVal; //网格价当前剩余油量,单位升
    private String xzButton;
    private int hasEvaluation;

    private double originPower;
    private int maintainState;
    private int fuelServiceState;
    private int fuelServiceGridState;
    private int chargeServiceState;
    private String cityCode;
    private int isInstallmentOrder;
    private String installmentTipMsg;
    /**
     * Only the value 1 has meaning inside this class, through the boolean channel check; any other
     * value, including the default 0, makes that check false.
     */
    private int channelType;
    private String faceIsThrough;
    private String hasRepInsuUrl;

    private String orderContent;
    private String orderTitle;
    private List<String> listKind;
    /**
     * This field is public as well as having a getter and setter, so code may write it directly;
     * all three paths act on the same value.
     */
    public String doDepositMsg;

    private int rescueFeeState;
    private String fuelWarningDesc;

    private String fuelWarningDescGrid;
    private String chargeWarningDesc;

    private InstallmentFeeInfoBean installmentFeeInfo;

    private String havePeoReturnCarText;
    private int isHasPassFee;
    private String passFeeAmount;

    private int parkingFeeSwitch;
    private ParkingFee parkingFee;

    private String carLimitUrl;
    private String exMileageUpdateInfo;
    private String exMileageAmountInfo;
    private String exMileageLimitInfo;
    private String exMileageDateInfo;
    private String confirmTitleDes;
    private String confirmPromptDes;
    private String refundPromptDes;
    private String cancelTitleDes;

    private List<OverdueListBean> overdueList;
    private String overdueDesc;
    private int isShowPic;
    private int preferOrder;
    private String preferOrderTitle;
    private String preferOrderTip;

    /**
     * Kept as a string and read two ways: getIsExMileage returns it raw, or "" when null, while
     * isExMileage() tests it for exactly "1".
     */
    private String isExMileage;
    /**
     * Nested object tested by hasExMile; it is returned as stored, so getOrderExMileageVO may give
     * null.
     */
    private MileInfo orderExMileageVO;
    private String fuelFeeServiceH5Url;

    private String carLimitDes;

    private String cityLimitCityName;
    private String cityLimitUrl;

    /**
     * getUserIdentifyFlow never returns null for this list, but the completion flag below is a
     * separate field and is not computed from the list's contents.
     */
    private List<WholeWaitBean.ListBean> userIdentifyFlow;
    private boolean userIdentifyFlowsFinish;

    /**
     * Unlike userIdentifyFlow, this list's getter has no null substitution, so callers that
     * iterate it must handle null.
     */
    private List<SolteRiaFeeWarm> feeWarmList;
    private String chargingServiceFeeTips;

    private List<MaintainRecordBean> maintainList;

    private String parkingFeeRule;
    private String parkingFeeRuleUrl;
    public String getBlemac() {
        // Null becomes "", and a stored empty string is returned unchanged, so callers cannot tell
        // the two cases apart.
        return blemac == null ? "" : blemac;
    }

    public String getCancelTitleDes() {
        // There is no null guard here, unlike the neighbouring null-safe getters, so this can
        // return null.
        return cancelTitleDes;
    }

    public String getCarLimitDes() {
        return carLimitDes == null ? "" : carLimitDes;
    }

    public String getCarLimitUrl() {
        return carLimitUrl == null ? "" : carLimitUrl;
    }

    public int getChangeReceiptState() {
        return changeReceiptState;
    }

    public String getChangeReceiptUrl() {
        // Returns the field as stored: "" when untouched, but null if setChangeReceiptUrl(null)
        // was called.
        return changeReceiptUrl;
    }

    public int getChannelType() {
        return channelType;
    }

    public boolean isFromDIDI() {
        // True only when channelType is exactly 1; for example 0 or 2 gives false.
        return channelType == 1;
    }

    public String getCharacterUUID() {
        return characterUUID == null ? "" : characterUUID;
    }

    public int getChargeServiceState() {
        return chargeServiceState;
    }

    public String getChargeWarningDesc() {
        return chargeWarningDesc == null ? "" : chargeWarningDesc;
    }

    public String getChargingServiceFeeTips() {
        return chargingServiceFeeTips == null ? "" : chargingServiceFeeTips;
    }

    public String getCityCode() {
        return cityCode == null ? "" : cityCode;
    }

    public String getCityLimitCityName() {
        return cityLimitCityName == null ? "" : cityLimitCityName;
    }

    public String getCityLimitUrl() {
        return cityLimitUrl == null ? "" : cityLimitUrl;
    }

    public String getConfirmPromptDes() {
        return confirmPromptDes;
    }

    public String getConfirmTitleDes() {
        return confirmTitleDes;
    }

    public String getCurRerentId() {
        return curRerentId == null ? "" : curRerentId;
    }

    public int getCurrOilGridVal() {
        // Returns an int, unlike the double oil getters, so there is no fractional part for
        // callers to round.
        return currOilGridVal;
    }

    public double getCurrOilRate() {
        return currOilRate;
    }

    public double getCurrOilVal() {
        return currOilVal;
    }

    public double getCurrentPower() {
        return currentPower;
    }

    public DepositInfoBean getDepositInfo() {
        // Reads depositInfo, which is declared near the end of the class; Java resolves fields
        // wherever they are declared, so the order has no effect.
        return depositInfo;
    }

    public String getDoDepositMsg() {
        return doDepositMsg;
    }

    public DynamicInfo getDynamicInfo() {
        return dynamicInfo;
    }

    public String getExMileageAmountInfo() {
        return exMileageAmountInfo;
    }

    public String getExMileageDateInfo() {
        return exMileageDateInfo;
    }

    public String getExMileageLimitInfo() {
        return exMileageLimitInfo;
    }

    public String getExMileageUpdateInfo() {
        return exMileageUpdateInfo;
    }

    public String getFaceIsThrough() {
        return faceIsThrough;
    }

    public List<SolteRiaFeeWarm> getFeeWarmList() {
        // May return null; callers must check before iterating.
        return feeWarmList;
    }

    public String getFuelFeeServiceH5Url() {
        return fuelFeeServiceH5Url == null ? "" : fuelFeeServiceH5Url;
    }

    public int getFuelServiceGridState() {
        return fuelServiceGridState;
    }

    public int getFuelServiceState() {
        return fuelServiceState;
    }

    public String getFuelWarningDesc() {
        return fuelWarningDesc == null ? "" : fuelWarningDesc;
    }

    public String getFuelWarningDescGrid() {
        return fuelWarningDescGrid == null ? "" : fuelWarningDescGrid;
    }

    public int getHasEvaluation() {
        return hasEvaluation;
    }

    public String getHasRepInsuUrl() {
        return hasRepInsuUrl;
    }

    public String getHavePeoReturnCarText() {
        return havePeoReturnCarText == null ? "" : havePeoReturnCarText;
    }

    public InstallmentFeeInfoBean getInstallmentFeeInfo() {
        return installmentFeeInfo;
    }

    public String getInstallmentTipMsg() {
        return installmentTipMsg == null ? "" : installmentTipMsg;
    }

    public String getIsExMileage() {
        return isExMileage == null ? "" : isExMileage;
    }

    public int getIsHasPassFee() {
        return isHasPassFee;
    }

    public int getIsInstallmentOrder() {
        return isInstallmentOrder;
    }

    public int getIsShowPic() {
        return isShowPic;
    }

    public List<String> getListKind() {
        return listKind;
    }

    public List<MaintainRecordBean> getMaintainList() {
        return maintainList;
    }

    public int getMaintainState() {
        return maintainState;
    }

    public int getMaintainType() {
        // Reads maintainType, declared further down; it is 0 when never set.
        return maintainType;
    }

    public String getOrderContent() {
        return orderContent;
    }
    public MileInfo getOrderExMileageVO() {
        return orderExMileageVO;
    }


    public String getOrderTitle() {
        return orderTitle;
    }

    public int getOriginOilGridVal() {
        return originOilGridVal;
    }

    public double getOriginOilRate() {
        return originOilRate;
    }

    public double getOriginOilVal() {
        return originOilVal;
    }

    public double getOriginPower() {
        return originPower;
    }

    public String getOverdueDesc() {
        return overdueDesc;
    }

    public List<OverdueListBean> getOverdueList() {
        return overdueList;
    }

    public ParkingFee getParkingFee() {
        // Returned as stored, so this is null when no parking fee object was set.
        return parkingFee;
    }

    public String getParkingFeeRule() {
        return parkingFeeRule == null ? "" : parkingFeeRule;
    }

    public String getParkingFeeRuleUrl() {
        return parkingFeeRuleUrl == null ? "" : parkingFeeRuleUrl;
    }

    public int getParkingFeeSwitch() {
        return parkingFeeSwitch;
    }

    public String getPassFeeAmount() {
        // The amount is kept as a String, so any arithmetic needs parsing by the caller, and the
        // value may be null.
        return passFeeAmount;
    }

    public int getPreferOrder() {
        return preferOrder;
    }

    public String getPreferOrderTip() {
        return preferOrderTip;
    }

    public String getPreferOrderTitle() {
        return preferOrderTitle;
    }

    public WatsonsBean getQcsEntrance() {
        return qcsEntrance;
    }

    public String getRefundPromptDes() {
        return refundPromptDes;
    }

    public int getRescueFeeState() {
        return rescueFeeState;
    }

    public int getReturnReceiptState() {
        return returnReceiptState;
    }

    public String getReturnReceiptUrl() {
        return returnReceiptUrl;
    }

    public String getServiceUUID() {
        return serviceUUID == null ? "" : serviceUUID;
    }

    public SupplierBean getSupplier() {
        return supplier;
    }

    public int getTakeCarType() {
        return takeCarType;
    }

    public int getTakeReceiptState() {
        return takeReceiptState;
    }

    public String getTakeReceiptUrl() {
        return takeReceiptUrl;
    }

    public List<WholeWaitBean.ListBean> getUserIdentifyFlow() {
        // When the field is null, a new ArrayList is built on each call, so two calls give two
        // distinct empty lists and items added to one are not kept in the object. When the field
        // is set, the stored list itself is returned, and changes to it do show through later
        // calls.
        return userIdentifyFlow == null ? new ArrayList<>() : userIdentifyFlow;
    }

    public String getXzButton() {
        return xzButton;
    }

    /**
     * Declared after the getters that use it; where a field sits in the class has no effect on
     * behaviour.
     */
    private int maintainType;

    private DepositInfoBean depositInfo;

    public boolean isExMileage() {
        // TextUtils.equals accepts null, so no guard is needed: "1" gives true, while null, "",
        // "0" or " 1" give false.
        return TextUtils.equals(isExMileage, "1");
    }

    public boolean hasExMile() {
        // The null test must come first, because && stops before getPriceTitle() when
        // orderExMileageVO is null. TextUtils.isEmpty treats null and "" alike, so an empty title
        // gives false. This method does not read isExMileage, so the two checks can disagree.
        return orderExMileageVO != null && !TextUtils.isEmpty(orderExMileageVO.getPriceTitle());
    }

    public boolean isUserIdentifyFlowsFinish() {
        // Returns the stored flag only; it is not checked against userIdentifyFlow, so an empty
        // list can still report true.
        return userIdentifyFlowsFinish;
    }

    public void setBlemac(String blemac) {
        // Setters store what they are given, including null; any null handling happens only in the
        // getters, so after setBlemac(null) getBlemac() still returns "".
        this.blemac = blemac;
    }

    public void setCancelTitleDes(String cancelTitleDes) {
        this.cancelTitleDes = cancelTitleDes;
    }

    public void setCarLimitDes(String carLimitDes) {
        this.carLimitDes = carLimitDes;
    }

    public void setCarLimitUrl(String carLimitUrl) {
        this.carLimitUrl = carLimitUrl;
    }

    public void setChangeReceiptState(int changeReceiptState) {
        this.changeReceiptState = changeReceiptState;
    }

    public void setChangeReceiptUrl(String changeReceiptUrl) {
        this.changeReceiptUrl = changeReceiptUrl;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setCharacterUUID(String characterUUID) {
        this.characterUUID = characterUUID;
    }

    public void setChargeServiceState(int chargeServiceState) {
        this.chargeServiceState = chargeServiceState;
    }

    public void setChargeWarningDesc(String chargeWarningDesc) {
        this.chargeWarningDesc = chargeWarningDesc;
    }

    public void setChargingServiceFeeTips(String chargingServiceFeeTips) {
        this.chargingServiceFeeTips = chargingServiceFeeTips;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityLimitCityName(String cityLimitCityName) {
        this.cityLimitCityName = cityLimitCityName;
    }

    public void setCityLimitUrl(String cityLimitUrl) {
        this.cityLimitUrl = cityLimitUrl;
    }

    public void setConfirmPromptDes(String confirmPromptDes) {
        this.confirmPromptDes = confirmPromptDes;
    }

    public void setConfirmTitleDes(String confirmTitleDes) {
        this.confirmTitleDes = confirmTitleDes;
    }

    public void setCurRerentId(String curRerentId) {
        this.curRerentId = curRerentId;
    }

    public void setCurrOilGridVal(int currOilGridVal) {
        this.currOilGridVal = currOilGridVal;
    }

    public void setCurrOilRate(double currOilRate) {
        this.currOilRate = currOilRate;
    }

    public void setCurrOilVal(double currOilVal) {
        this.currOilVal = currOilVal;
    }

    public void setCurrentPower(double currentPower) {
        this.currentPower = currentPower;
    }

    public void setDepositInfo(DepositInfoBean depositInfo) {
        this.depositInfo = depositInfo;
    }

    public void setDoDepositMsg(String doDepositMsg) {
        this.doDepositMsg = doDepositMsg;
    }

    public void setDynamicInfo(DynamicInfo dynamicInfo) {
        this.dynamicInfo = dynamicInfo;
    }

    public void setExMileageAmountInfo(String exMileageAmountInfo) {
        this.exMileageAmountInfo = exMileageAmountInfo;
    }

    public void setExMileageDateInfo(String exMileageDateInfo) {
        this.exMileageDateInfo = exMileageDateInfo;
    }

    public void setExMileageLimitInfo(String exMileageLimitInfo) {
        this.exMileageLimitInfo = exMileageLimitInfo;
    }

    public void setExMileageUpdateInfo(String exMileageUpdateInfo) {
        this.exMileageUpdateInfo = exMileageUpdateInfo;
    }

    public void setFaceIsThrough(String faceIsThrough) {
        this.faceIsThrough = faceIsThrough;
    }

    public void setFeeWarmList(List<SolteRiaFeeWarm> feeWarmList) {
        this.feeWarmList = feeWarmList;
    }

    public void setFuelFeeServiceH5Url(String fuelFeeServiceH5Url) {
        this.fuelFeeServiceH5Url = fuelFeeServiceH5Url;
    }

    public void setFuelServiceGridState(int fuelServiceGridState) {
        this.fuelServiceGridState = fuelServiceGridState;
    }

    public void setFuelServiceState(int fuelServiceState) {
        this.fuelServiceState = fuelServiceState;
    }

    public void setFuelWarningDesc(String fuelWarningDesc) {
        this.fuelWarningDesc = fuelWarningDesc;
    }

    public void setFuelWarningDescGrid(String fuelWarningDescGrid) {
        this.fuelWarningDescGrid = fuelWarningDescGrid;
    }

    public void setHasEvaluation(int hasEvaluation) {
        this.hasEvaluation = hasEvaluation;
    }

    public void setHasRepInsuUrl(String hasRepInsuUrl) {
        this.hasRepInsuUrl = hasRepInsuUrl;
    }

    public void setHavePeoReturnCarText(String havePeoReturnCarText) {
        this.havePeoReturnCarText = havePeoReturnCarText;
    }

    public void setInstallmentFeeInfo(InstallmentFeeInfoBean installmentFeeInfo) {
        this.installmentFeeInfo = installmentFeeInfo;
    }

    public void setInstallmentTipMsg(String installmentTipMsg) {
        this.installmentTipMsg = installmentTipMsg;
    }

    public void setIsExMileage(String isExMileage) {
        // Only the exact string "1" makes isExMileage() return true; values such as "true" or "01"
        // do not.
        this.isExMileage = isExMileage;
    }

    public void setIsHasPassFee(int isHasPassFee) {
        this.isHasPassFee = isHasPassFee;
    }

    public void setIsInstallmentOrder(int isInstallmentOrder) {
        this.isInstallmentOrder = isInstallmentOrder;
    }

    public void setIsShowPic(int isShowPic) {
        this.isShowPic = isShowPic;
    }

    public void setListKind(List<String> listKind) {
        this.listKind = listKind;
    }

    public void setMaintainList(List<MaintainRecordBean> maintainList) {
        this.maintainList = maintainList;
    }

    public void setMaintainState(int maintainState) {
        this.maintainState = maintainState;
    }

    public void setMaintainType(int maintainType) {
        this.maintainType = maintainType;
    }

    public void setOrderContent(String orderContent) {
        this.orderContent = orderContent;
    }

    public void setOrderExMileageVO(MileInfo orderExMileageVO) {
        this.orderExMileageVO = orderExMileageVO;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setOriginOilGridVal(int originOilGridVal) {
        this.originOilGridVal = originOilGridVal;
    }

    public void setOriginOilRate(double originOilRate) {
        this.originOilRate = originOilRate;
    }

    public void setOriginOilVal(double originOilVal) {
        this.originOilVal = originOilVal;
    }

    public void setOriginPower(double originPower) {
        this.originPower = originPower;
    }

    public void setOverdueDesc(String overdueDesc) {
        this.overdueDesc = overdueDesc;
    }

    public void setOverdueList(List<OverdueListBean> overdueList) {
        this.overdueList = overdueList;
    }

    public void setParkingFee(ParkingFee parkingFee) {
        this.parkingFee = parkingFee;
    }

    public void setParkingFeeRule(String parkingFeeRule) {
        this.parkingFeeRule = parkingFeeRule;
    }

    public void setParkingFeeRuleUrl(String parkingFeeRuleUrl) {
        this.parkingFeeRuleUrl = parkingFeeRuleUrl;
    }

    public void setParkingFeeSwitch(int parkingFeeSwitch) {
        this.parkingFeeSwitch = parkingFeeSwitch;
    }

    public void setPassFeeAmount(String passFeeAmount) {
        this.passFeeAmount = passFeeAmount;
    }

    public void setPreferOrder(int preferOrder) {
        this.preferOrder = preferOrder;
    }

    public void setPreferOrderTip(String preferOrderTip) {
        this.preferOrderTip = preferOrderTip;
    }

    public void setPreferOrderTitle(String preferOrderTitle) {
        this.preferOrderTitle = preferOrderTitle;
    }

    public void setQcsEntrance(WatsonsBean qcsEntrance) {
        this.qcsEntrance = qcsEntrance;
    }

    public void setRefundPromptDes(String refundPromptDes) {
        this.refundPromptDes = refundPromptDes;
    }

    public void setRescueFeeState(int rescueFeeState) {
        this.rescueFeeState = rescueFeeState;
    }

    public void setReturnReceiptState(int returnReceiptState) {
        this.returnReceiptState = returnReceiptState;
    }

    public void setReturnReceiptUrl(String returnReceiptUrl) {
        this.returnReceiptUrl = returnReceiptUrl;
    }

    public void setServiceUUID(String serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public void setSupplier(SupplierBean supplier) {
        this.supplier = supplier;
    }

    public void setTakeCarType(int takeCarType) {
        this.takeCarType = takeCarType;
    }

    public void setTakeReceiptState(int takeReceiptState) {
        this.takeReceiptState = takeReceiptState;
    }

    public void setTakeReceiptUrl(String takeReceiptUrl) {
        // Passing null here replaces the "" default, and getTakeReceiptUrl then returns null.
        this.takeReceiptUrl = takeReceiptUrl;
    }

    public void setUserIdentifyFlow(List<WholeWaitBean.ListBean> userIdentifyFlow) {
        // Stores the reference given, not a copy, so later changes to the caller's list show
        // through getUserIdentifyFlow.
        this.userIdentifyFlow = userIdentifyFlow;
    }

    public void setUserIdentifyFlowsFinish(boolean userIdentifyFlowsFinish) {
        // Set independently of userIdentifyFlow; nothing in this class keeps the two in step.
        this.userIdentifyFlowsFinish = userIdentifyFlowsFinish;
    }

    public void setXzButton(String xzButton) {
        this.xzButton = xzButton;
    }
}
