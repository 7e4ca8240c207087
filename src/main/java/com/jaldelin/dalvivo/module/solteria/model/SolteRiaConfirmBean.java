/*
 * Holds an order-confirmation response as one top-level bean plus nested static beans for car,
 * remark text, supplier, appointment, order, contract, cost, full-rent estimate and tracking data,
 * each extending BaseRespBean. Most reference getters replace null with a fallback: an empty
 * string, a new empty ArrayList or a freshly built nested bean. That fallback is never stored back
 * into the field, so changes made to it are lost on the next call. Several getters return the raw
 * field and can yield null, so callers must check those. Beyond accessors, the code adds two
 * integer flag tests, an alias getter, timestamp conversions in AppointInfoBean and a default of
 * "1" for buyState.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.model.ECardBean;
import com.jaldelin.dalvivo.module.home.model.CarLimitInfo;

import java.util.ArrayList;
import java.util.List;

import app.common.TimeUtils;
import util.TimeFormatUtils;

/**
 * Top-level response bean; every field starts unset (null or 0) except useEnterpriseIsSelect, and
 * the boolean helpers isDepositFreeAvailable and isFromDIDI are computed from raw int flags on
 * each call rather than stored.
 */
public class SolteRiaConfirmBean extends BaseRespBean{

    /**
     * Read through getCarLimitInfo, which returns a new CarLimitInfo when this is null, so a
     * caller can read its members without a null check.
     */
    private CarLimitInfo carLimitInfo;
    private MapCarInfoBean mapCarInfo;
    private RemarkInfoBean remarkInfo;
    private SupplierBean supplier;
    private AppointInfoBean appointInfo;
    private OrderInfoBean orderInfo;
    /**
     * Fee entries; getSolteRiaVoList returns a new empty list when this is null, so adding to that
     * returned list has no effect on the bean.
     */
    private List<CommonSolteRiaFeeBean> solteRiaVoList;
    /**
     * Returned unchanged by two getters, getDepositUnPayMsg and getFreeDepositNotSupportContent,
     * and neither substitutes an empty string, so both can return null.
     */
    private String depositUnPayMsg;
    /**
     * Declared as ArrayList rather than List, so setRentalPackRules only accepts an ArrayList and
     * getRentalPackRules hands back that concrete type.
     */
    private ArrayList<ConRentBean> rentalPackRules;
    private List<ContractListBean> contractList;
    /**
     * Holds a single CostListBean despite the list-like name; its getter builds a new empty
     * CostListBean when this is null.
     */
    private CostListBean costListnew;
    /**
     * No fallback in geteCardInfo, so the result may be null.
     */
    private ECardBean eCardInfo;

    /**
     * Returned as is by getDepositInfo, which may therefore return null.
     */
    private DepositInfoBean depositInfo;

    /**
     * Returned as is by getIsmVo, which may return null.
     */
    private InstallmentBean ismVo;

    private String orderCityCode;

    /**
     * getGroupTypeList falls back to a new empty list, so an empty result cannot tell an absent
     * list from an empty one.
     */
    private List<GroupSolteRiaFeeBean> groupTypeList;
    private String groupFeeUrl;
    /**
     * Same empty-list fallback as groupTypeList; an absent list and an empty one look alike to
     * callers.
     */
    private List<WholeFreeDetailsModel> feeDetailList;

    /**
     * getFullRentEst creates a new FullRentEstBean on every call while this is null, so two calls
     * return different instances and setters called on one are not seen by the other.
     */
    private FullRentEstBean fullRentEst;

    private int isEnterprisePay;                //是否属于企业用车
    /**
     * Starts at -1 instead of Java's int default of 0, so a bean whose setter was never called can
     * be told apart from one explicitly set to 0.
     */
    private int useEnterpriseIsSelect = -1;               //是否选择使用企业用车
    /**
     * Kept as a String; the getter returns "" when null, so any code parsing it as a number must
     * handle the empty string.
     */
    private String enterpriseAccountAmount;            //企业总可用金额
    private String enterprisePayMarkDesc;            //企业用车备注说明

    private String fullPetrolTitle;
    private String fullPetrolContent;
    private String fullPetrolUrl;

    /**
     * Only the value 1 makes isFromDIDI return true; 0, the default when unset, and every other
     * value give false.
     */
    private int channelType;//1表示是滴滴

    private int remarkSwitch;

    private int priceConfigType;

    /**
     * Stored as a double and returned unchanged, so amounts keep floating-point rounding; format
     * before display.
     */
    private double unPayDepositAmount;//所需冻结的额度

    /**
     * isDepositFreeAvailable tests this for exactly 1; the unset default 0 and any other value
     * mean not available.
     */
    private int freeDepositFlag; // 是否免押，1-免押

    /**
     * No boolean helper exists for this flag; callers compare the raw int themselves.
     */
    private int supportPreAuth;//是否支持预授权

    /**
     * Returned as is by getOfflineDepoit, which may return null, unlike the fee list getter above.
     */
    private CommonSolteRiaFeeBean offlineDepoit;

    /**
     * Getter falls back to "".
     */
    private String depositRefundTips;

    /**
     * Top-level copy; OrderInfoBean keeps its own orderState, and nothing here keeps the two in
     * step, so each getter reads only its own field.
     */
    private String orderState;//订单状态

    /**
     * Like orderState, this is separate from OrderInfoBean's rerentState and the two may differ.
     */
    private String rerentState;//续租业务状态

    /**
     * Returned as is by getHidePointInfo and may be null; only the fields inside HidePointInfo
     * have "" fallbacks.
     */
    private HidePointInfo hidePointInfo;//埋点参数

    /**
     * Plain int with default 0 when unset.
     */
    private int preferOrder;

    public int getPreferOrder() {
        return preferOrder;
    }

    public void setPreferOrder(int preferOrder) {
        this.preferOrder = preferOrder;
    }

    /**
     * Declared among the methods but works like the other fields; getRemarkKeys falls back to a
     * new empty list.
     */
    private List<String> remarkKeys;

    public List<String> getRemarkKeys() {
        // When the field is null, the list returned here is a new object not kept by the bean, so
        // calling add on it leaves remarkKeys null.
        return remarkKeys == null? new ArrayList<>():remarkKeys;
    }

    public void setRemarkKeys(List<String> remarkKeys) {
        this.remarkKeys = remarkKeys;
    }

    public HidePointInfo getHidePointInfo() {
        return hidePointInfo;
    }

    public void setHidePointInfo(HidePointInfo hidePointInfo) {
        this.hidePointInfo = hidePointInfo;
    }

    public String getFullPetrolTitle() {
        // Empty-string fallback; the three full-petrol getters follow this same pattern.
        return fullPetrolTitle==null?"":fullPetrolTitle;
    }

    public void setFullPetrolTitle(String fullPetrolTitle) {
        this.fullPetrolTitle = fullPetrolTitle;
    }

    public String getFullPetrolContent() {
        return fullPetrolContent==null?"":fullPetrolContent;
    }

    public void setFullPetrolContent(String fullPetrolContent) {
        this.fullPetrolContent = fullPetrolContent;
    }

    public String getFullPetrolUrl() {
        return fullPetrolUrl==null?"":fullPetrolUrl;
    }

    public void setFullPetrolUrl(String fullPetrolUrl) {
        this.fullPetrolUrl = fullPetrolUrl;
    }

    public String getEnterprisePayMarkDesc() {
        return enterprisePayMarkDesc==null?"":enterprisePayMarkDesc;
    }

    public void setEnterprisePayMarkDesc(String enterprisePayMarkDesc) {
        this.enterprisePayMarkDesc = enterprisePayMarkDesc;
    }

    public FullRentEstBean getFullRentEst() {
        // New default instance each call while the field is null.
        return fullRentEst==null?new FullRentEstBean():fullRentEst;
    }

    public void setFullRentEst(FullRentEstBean fullRentEst) {
        this.fullRentEst = fullRentEst;
    }

    public String getGroupFeeUrl() {
        return groupFeeUrl==null?"":groupFeeUrl;
    }

    public void setGroupFeeUrl(String groupFeeUrl) {
        this.groupFeeUrl = groupFeeUrl;
    }

    public List<WholeFreeDetailsModel> getFeeDetailList() {
        return feeDetailList==null?new ArrayList<>():feeDetailList;
    }

    public void setFeeDetailList(List<WholeFreeDetailsModel> feeDetailList) {
        this.feeDetailList = feeDetailList;
    }

    public List<GroupSolteRiaFeeBean> getGroupTypeList() {
        return groupTypeList==null?new ArrayList<>():groupTypeList;
    }

    public void setGroupTypeList(List<GroupSolteRiaFeeBean> groupTypeList) {
        this.groupTypeList = groupTypeList;
    }

    public String getOrderCityCode() {
        return orderCityCode==null?"":orderCityCode;
    }

    public void setOrderCityCode(String orderCityCode) {
        this.orderCityCode = orderCityCode;
    }

    public DepositInfoBean getDepositInfo() {
        return depositInfo;
    }

    public void setDepositInfo(DepositInfoBean depositInfo) {
        this.depositInfo = depositInfo;
    }

    public CostListBean getCostListnew() {
        // Returns a new CostListBean whose string getters all yield "", so a missing cost entry
        // reads as empty name, id and URL.
        return costListnew==null?new CostListBean():costListnew ;
    }

    public void setCostListnew(CostListBean costListnew) {
        this.costListnew = costListnew;
    }

    public List<ContractListBean> getContractList() {
        return contractList==null?new ArrayList<>():contractList;
    }

    public void setContractList(List<ContractListBean> contractList) {
        this.contractList = contractList;
    }

    public ECardBean geteCardInfo() {
        // May return null.
        return eCardInfo;
    }

    public void seteCardInfo(ECardBean eCardInfo) {
        this.eCardInfo = eCardInfo;
    }


    public String getRerentState() {
        return rerentState==null?"":rerentState;
    }

    public void setRerentState(String rerentState) {
        this.rerentState = rerentState;
    }

    public String getOrderState() {
        return orderState==null?"":orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }


    public String getDepositUnPayMsg() {
        // May return null; no empty-string fallback here.
        return depositUnPayMsg;
    }

    public void setDepositUnPayMsg(String depositUnPayMsg) {
        this.depositUnPayMsg = depositUnPayMsg;
    }

    public int getFreeDepositFlag() {
        return freeDepositFlag;
    }

    public void setFreeDepositFlag(int freeDepositFlag) {
        this.freeDepositFlag = freeDepositFlag;
    }

    public int getIsEnterprisePay() {
        return isEnterprisePay;
    }

    public void setIsEnterprisePay(int isEnterprisePay) {
        this.isEnterprisePay = isEnterprisePay;
    }

    public int getUseEnterpriseIsSelect() {
        return useEnterpriseIsSelect;
    }

    public void setUseEnterpriseIsSelect(int useEnterpriseIsSelect) {
        this.useEnterpriseIsSelect = useEnterpriseIsSelect;
    }

    public String getEnterpriseAccountAmount() {
        return enterpriseAccountAmount==null?"":enterpriseAccountAmount;
    }

    public void setEnterpriseAccountAmount(String enterpriseAccountAmount) {
        this.enterpriseAccountAmount = enterpriseAccountAmount;
    }

    /**
     * 获取免押描述信息
     */
    public String getFreeDepositNotSupportContent() {
        // Alias that reads the same depositUnPayMsg field as getDepositUnPayMsg, so both return
        // the same value, including null.
        return depositUnPayMsg;
    }

    public boolean isDepositFreeAvailable() {
        // Example: flag 1 gives true; flag 0, the unset default, or 2 gives false.
        return freeDepositFlag ==1;
    }

    public AppointInfoBean getAppointInfo() {
        // New AppointInfoBean when null; its timestamps then read as 0 and its strings as "".
        return appointInfo==null?new AppointInfoBean():appointInfo;
    }

    public void setAppointInfo(AppointInfoBean appointInfo) {
        this.appointInfo = appointInfo;
    }

    public OrderInfoBean getOrderInfo() {
        // New OrderInfoBean when null, so getOrderId then returns "" rather than throwing.
        return orderInfo == null? new OrderInfoBean():orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public ArrayList<ConRentBean> getRentalPackRules() {
        // Fallback is a new ArrayList, matching the declared ArrayList return type.
        return rentalPackRules==null?new ArrayList<>():rentalPackRules;
    }

    public void setRentalPackRules(ArrayList<ConRentBean> rentalPackRules) {
        this.rentalPackRules = rentalPackRules;
    }

    public SupplierBean getSupplier() {
        return supplier==null?new SupplierBean():supplier;
    }

    public void setSupplier(SupplierBean supplier) {
        this.supplier = supplier;
    }

    public CarLimitInfo getCarLimitInfo() {
        // Falls back to a fresh CarLimitInfo built with its no-argument constructor.
        return  carLimitInfo==null?new CarLimitInfo():carLimitInfo;
    }

    public void setCarLimitInfo(CarLimitInfo carLimitInfo) {
        this.carLimitInfo = carLimitInfo;
    }

    public MapCarInfoBean getMapCarInfo() {
        return mapCarInfo==null?new MapCarInfoBean():mapCarInfo;
    }

    public void setMapCarInfo(MapCarInfoBean mapCarInfo) {
        this.mapCarInfo = mapCarInfo;
    }

    public RemarkInfoBean getRemarkInfo() {
        return remarkInfo==null?new RemarkInfoBean():remarkInfo;
    }

    public void setRemarkInfo(RemarkInfoBean remarkInfo) {
        this.remarkInfo = remarkInfo;
    }

    public List<CommonSolteRiaFeeBean> getSolteRiaVoList() {
        return solteRiaVoList==null?new ArrayList<>():solteRiaVoList;
    }

    public void setSolteRiaVoList(List<CommonSolteRiaFeeBean> solteRiaVoList) {
        this.solteRiaVoList = solteRiaVoList;
    }

    /**
     * Car details; most string getters fall back to "", but getLease, getCarPlateNum, getFullDesc
     * and getMonthName return the raw value and can be null.
     */
    public static class MapCarInfoBean extends BaseRespBean{
        private String carId;
        private String carTypeId;
        private String carPlateNum;
        private String name;
        private String englishName;
        private String imageUrlSlope;
        private String rentDescUrl;
        private String userServiceUrl;
        private String buyState;
        private String stockDesc;
        private String lease;
        private String energy;
        private String displacement;
        private String seats;
        private String fullDesc;//车辆详细介绍
        private String monthName;
        /**
         * Int, so an absent value reads as 0.
         */
        private int maxMileage;//续航里程

        public String getBuyState() {
            // The only getter here whose fallback is "1" rather than "", so an unset buyState
            // reads the same as an explicit "1".
            return buyState==null?"1":buyState;
        }

        public void setBuyState(String buyState) {
            this.buyState = buyState;
        }

        public String getCarId() {
            return carId==null?"":carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getName() {
            return name==null?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnglishName() {
            return englishName==null?"":englishName;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        public String getImageUrlSlope() {
            return imageUrlSlope==null?"":imageUrlSlope;
        }

        public void setImageUrlSlope(String imageUrlSlope) {
            this.imageUrlSlope = imageUrlSlope;
        }

        public String getRentDescUrl() {
            return rentDescUrl==null?"":rentDescUrl;
        }

        public void setRentDescUrl(String rentDescUrl) {
            this.rentDescUrl = rentDescUrl;
        }

        public String getStockDesc() {
            return stockDesc==null?"":stockDesc;
        }

        public void setStockDesc(String stockDesc) {
            this.stockDesc = stockDesc;
        }

        public String getLease() {
            // No fallback, unlike its sibling getters; may return null.
            return lease;
        }

        public void setLease(String lease) {
            this.lease = lease;
        }

        public String getEnergy() {
            return energy==null?"":energy;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        public String getDisplacement() {
            return displacement==null?"":displacement;
        }

        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }

        public String getSeats() {
            return seats==null?"":seats;
        }

        public void setSeats(String seats) {
            this.seats = seats;
        }

        public String getUserServiceUrl() {
            return userServiceUrl==null?"":userServiceUrl;
        }

        public void setUserServiceUrl(String userServiceUrl) {
            this.userServiceUrl = userServiceUrl;
        }

        public String getCarTypeId() {
            return carTypeId==null?"":carTypeId;
        }

        public void setCarTypeId(String carTypeId) {
            this.carTypeId = carTypeId;
        }

        public String getCarPlateNum() {
            // May return null.
            return carPlateNum;
        }

        public void setCarPlateNum(String carPlateNum) {
            this.carPlateNum = carPlateNum;
        }

        public String getFullDesc() {
            // May return null.
            return fullDesc;
        }

        public void setFullDesc(String fullDesc) {
            this.fullDesc = fullDesc;
        }

        public int getMaxMileage() {
            return maxMileage;
        }

        public void setMaxMileage(int maxMileage) {
            this.maxMileage = maxMileage;
        }

        public String getMonthName() {
            // May return null.
            return monthName;
        }

        public void setMonthName(String monthName) {
            this.monthName = monthName;
        }
    }

    /**
     * Display texts and links; each string getter falls back to "", while mallSwitch is an int
     * that reads 0 when unset.
     */
    public static class RemarkInfoBean extends BaseRespBean{
        private String confirmTitleDes;//下单预授权文案
        private String confirmTimeDes;//下单对应时间文案
        private String confirmPromptDes;//下单提示文案
        private String confirmInfo;//预授权协议内容
        private String feeInfoTitle;//费用明细标题
        private String feeInfoContent;//费用明细内容
        private String orderContent;//定单描述
        private String orderTitle;//定单标题
        private String operationManualUrl;//用户使用手册
        private String instalmentDesc;//分期描述
        private String mallUrl;//商城
        private int mallSwitch;//商城开关
        /**
         * Accessors are named gethBFeeUrl and sethBFeeUrl, keeping the field's lowercase h after
         * get and set.
         */
        private String hBFeeUrl;//h5费用明细
        public String getConfirmTitleDes() {
            return confirmTitleDes == null ? "" : confirmTitleDes;
        }

        public void setConfirmTitleDes(String confirmTitleDes) {
            this.confirmTitleDes = confirmTitleDes;
        }

        public String getConfirmTimeDes() {
            return confirmTimeDes == null ? "" : confirmTimeDes;
        }

        public void setConfirmTimeDes(String confirmTimeDes) {
            this.confirmTimeDes = confirmTimeDes;
        }

        public String getConfirmPromptDes() {
            return confirmPromptDes == null ? "" : confirmPromptDes;
        }

        public void setConfirmPromptDes(String confirmPromptDes) {
            this.confirmPromptDes = confirmPromptDes;
        }

        public String getConfirmInfo() {
            return confirmInfo == null ? "" : confirmInfo;
        }

        public void setConfirmInfo(String confirmInfo) {
            this.confirmInfo = confirmInfo;
        }

        public String getFeeInfoTitle() {
            return feeInfoTitle == null ? "" : feeInfoTitle;
        }

        public void setFeeInfoTitle(String feeInfoTitle) {
            this.feeInfoTitle = feeInfoTitle;
        }

        public String getFeeInfoContent() {
            return feeInfoContent == null ? "" : feeInfoContent;
        }

        public void setFeeInfoContent(String feeInfoContent) {
            this.feeInfoContent = feeInfoContent;
        }

        public void setOrderContent(String orderContent) {
            this.orderContent = orderContent;
        }

        public String getOrderContent() {
            return orderContent==null?"":orderContent;
        }

        public void setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
        }

        public String getOrderTitle() {
            return orderTitle==null?"":orderTitle;
        }

        public String getOperationManualUrl() {
            return operationManualUrl==null?"":operationManualUrl;
        }

        public void setOperationManualUrl(String operationManualUrl) {
            this.operationManualUrl = operationManualUrl;
        }

        public String getInstalmentDesc() {
            return instalmentDesc == null ? "" : instalmentDesc;
        }

        public void setInstalmentDesc(String instalmentDesc) {
            this.instalmentDesc = instalmentDesc;
        }

        public String getMallUrl() {
            return mallUrl == null ? "" : mallUrl;
        }

        public void setMallUrl(String mallUrl) {
            this.mallUrl = mallUrl;
        }

        /**
         * Returned as stored; 0 when unset.
         */
        public int getMallSwitch() {
            return mallSwitch;
        }

        public void setMallSwitch(int mallSwitch) {
            this.mallSwitch = mallSwitch;
        }

        public String gethBFeeUrl() {
            return hBFeeUrl == null ? "" : hBFeeUrl;
        }

        public void sethBFeeUrl(String hBFeeUrl) {
            this.hBFeeUrl = hBFeeUrl;
        }
    }



    /**
     * Supplier details; all four getters fall back to "".
     */
    public static class SupplierBean extends BaseRespBean{
        private String companyId;
        private String companyName;
        private String logoImage;
        private String logoName;

        public String getCompanyId() {
            return companyId==null?"":companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName==null?"":companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getLogoImage() {
            return logoImage==null?"":logoImage;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public String getLogoName() {
            return logoName==null?"":logoName;
        }

        public void setLogoName(String logoName) {
            this.logoName = logoName;
        }
    }

    /**
     * Appointment times are stored as longs; start and end each offer three reads: the raw value
     * as a String, the value passed through TimeUtils.toMillis as a String, and the raw long.
     */
    public static class AppointInfoBean extends  BaseRespBean{
        private int day;
        private long endTimeStamp;
        private String recentParkingId;
        private String recentParkingName;
        private String rentTerm;
        private String returnParkingId;
        private String returnParkingName;
        private long startTimeStamp;
        private String takeCarTime;
        /**
         * 已经计算好的提车时间
         */
        private long takeTimeStamp;

        //预约时间详情
        private String time;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getEndTimeStamp() {
            // Text of the raw stored value; an unset field gives "0", not "".
            return String.valueOf(endTimeStamp);
        }

        public String getEndTimeStampInMM() {
            // Unlike getEndTimeStamp, this converts through TimeUtils.toMillis before turning the
            // result into a String.
            return String.valueOf(TimeUtils.toMillis(endTimeStamp));
        }

        public long getEndTimeStampLong() {
            // Raw stored value, with no conversion.
            return endTimeStamp;
        }
        public void setEndTimeStamp(long endTimeStamp) {
            this.endTimeStamp = endTimeStamp;
        }

        public String getRecentParkingId() {
            return recentParkingId==null?"":recentParkingId;
        }

        public void setRecentParkingId(String recentParkingId) {
            this.recentParkingId = recentParkingId;
        }

        public String getRecentParkingName() {
            return recentParkingName==null?"":recentParkingName;
        }

        public void setRecentParkingName(String recentParkingName) {
            this.recentParkingName = recentParkingName;
        }

        public String getRentTerm() {
            return rentTerm==null?"":rentTerm;
        }

        public void setRentTerm(String rentTerm) {
            this.rentTerm = rentTerm;
        }

        public String getReturnParkingId() {
            return returnParkingId==null?"":returnParkingId;
        }

        public void setReturnParkingId(String returnParkingId) {
            this.returnParkingId = returnParkingId;
        }

        public String getReturnParkingName() {
            return returnParkingName==null?"":returnParkingName;
        }

        public void setReturnParkingName(String returnParkingName) {
            this.returnParkingName = returnParkingName;
        }

        public String getStartTimeStamp() {
            // Text of the raw start value; "0" when unset.
            return String.valueOf(startTimeStamp);
        }

        public String getStartTimeStampInMM() {
            // getTime reads this converted form, so a change here changes the displayed time.
            return String.valueOf(TimeUtils.toMillis(startTimeStamp));
        }

        public long getStartTimeStampLong() {
            // Raw stored start value, with no conversion.
            return startTimeStamp;
        }
        public void setStartTimeStamp(long startTimeStamp) {
            this.startTimeStamp = startTimeStamp;
        }

        public String getTakeCarTime() {
            return takeCarTime==null?"":takeCarTime;
        }

        public void setTakeCarTime(String takeCarTime) {
            this.takeCarTime = takeCarTime;
        }

        public String getTime() {
            // Built on every call from startTimeStamp through getStartTimeStampInMM, formatted
            // with pattern "HH:mm" and "00:00" as the third argument; the time field is not read
            // by this getter.
            return TimeFormatUtils.formatTimestamp(getStartTimeStampInMM(), "HH:mm", "00:00");
        }

        public void setTime(String time) {
            // Stores into the time field, which getTime above does not read.
            this.time = time;
        }
        public long getTakeTimeStamp() {
            // Returns TimeUtils.toMillis of the stored value, not the stored value, and unlike
            // start and end there is no raw-long getter, so setTakeTimeStamp followed by this call
            // gives the converted number.
            return TimeUtils.toMillis(takeTimeStamp);
        }

        public void setTakeTimeStamp(long takeTimeStamp) {
            this.takeTimeStamp = takeTimeStamp;
        }
    }

    /**
     * Order identifiers and states; string getters fall back to "", and isUnattend is an int that
     * reads 0 when unset.
     */
    public static class OrderInfoBean extends BaseRespBean{
        private String orderId;
        private int isUnattend;
        private String orderState;
        private String rerentId;
        /**
         * Separate from the top-level rerentState of the outer bean.
         */
        private String rerentState;

        public String getOrderId() {
            return orderId==null?"":orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getIsUnattend() {
            return isUnattend;
        }

        public void setIsUnattend(int isUnattend) {
            this.isUnattend = isUnattend;
        }

        public String getOrderState() {
            return orderState==null?"":orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getRerentId() {
            return rerentId==null?"":rerentId;
        }

        public void setRerentId(String rerentId) {
            this.rerentId = rerentId;
        }

        public String getRerentState() {
            return rerentState==null?"":rerentState;
        }

        public void setRerentState(String rerentState) {
            this.rerentState = rerentState;
        }
    }

    /**
     * One contract entry; string getters fall back to "", and signState is an int with 0 when
     * unset.
     */
    public static class ContractListBean extends BaseRespBean{
        private String contractId;
        private String fileUrl;
        private String name;
        private int signState;

        public String getContractId() {
            return contractId==null?"":contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getFileUrl() {
            return fileUrl==null?"":fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getName() {
            return name==null?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSignState() {
            return signState;
        }

        public void setSignState(int signState) {
            this.signState = signState;
        }
    }

    /**
     * Same three string fields and "" fallbacks as ContractListBean, without signState.
     */
    public static class CostListBean extends BaseRespBean {

        private String contractId;
        private String fileUrl;
        private String name;

        public String getContractId() {
            return contractId==null?"":contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getFileUrl() {
            return fileUrl==null?"":fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getName() {
            return name==null?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * Full-rent estimate; amounts are kept as Strings with "" fallbacks, so arithmetic needs
     * parsing and must handle "", while the two day counts are ints that read 0 when unset.
     */
    public static class FullRentEstBean extends BaseRespBean{
        private String rentAmount;
        private String currentTime;
        private String needAppoint;
        private String timeNotice;
        private String selectAppointAmount;
        private String virtualAmount;
        private String amount;
        private String actualTotal;
        private String payAmount;
        /**
         * Paired with topDayCount; nothing in this class checks that the bottom value is not above
         * the top one.
         */
        private int bottomDayCount;
        private int topDayCount;
        private String depositCurrent;
        private String showVirtualAmount;
        private String totalAmount;

        public String getRentAmount() {
            return rentAmount==null?"":rentAmount;
        }

        public void setRentAmount(String rentAmount) {
            this.rentAmount = rentAmount;
        }

        public String getAmount() {
            return amount==null?"":amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCurrentTime() {
            return currentTime==null?"":currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getNeedAppoint() {
            return needAppoint==null?"":needAppoint;
        }

        public void setNeedAppoint(String needAppoint) {
            this.needAppoint = needAppoint;
        }

        public String getTimeNotice() {
            return timeNotice==null?"":timeNotice;
        }

        public void setTimeNotice(String timeNotice) {
            this.timeNotice = timeNotice;
        }

        public String getSelectAppointAmount() {
            return selectAppointAmount==null?"":selectAppointAmount;
        }

        public void setSelectAppointAmount(String selectAppointAmount) {
            this.selectAppointAmount = selectAppointAmount;
        }

        public String getVirtualAmount() {
            return virtualAmount==null?"":virtualAmount;
        }

        public void setVirtualAmount(String virtualAmount) {
            this.virtualAmount = virtualAmount;
        }

        public String getActualTotal() {
            return actualTotal==null?"":actualTotal;
        }

        public void setActualTotal(String actualTotal) {
            this.actualTotal = actualTotal;
        }

        public String getPayAmount() {
            return payAmount==null?"":payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getDepositCurrent() {
            return depositCurrent==null?"":depositCurrent;
        }

        public void setDepositCurrent(String depositCurrent) {
            this.depositCurrent = depositCurrent;
        }

        public String getShowVirtualAmount() {
            return showVirtualAmount==null?"":showVirtualAmount;
        }

        public void setShowVirtualAmount(String showVirtualAmount) {
            this.showVirtualAmount = showVirtualAmount;
        }

        public int getBottomDayCount() {
            return bottomDayCount;
        }

        public void setBottomDayCount(int bottomDayCount) {
            this.bottomDayCount = bottomDayCount;
        }

        public int getTopDayCount() {
            return topDayCount;
        }

        public void setTopDayCount(int topDayCount) {
            this.topDayCount = topDayCount;
        }

        public String getTotalAmount() {
            return totalAmount==null?"":totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

    /**
     * Raw int flag; 0 when unset.
     */
    public int getRemarkSwitch() {
        return remarkSwitch;
    }

    public void setRemarkSwitch(int remarkSwitch) {
        this.remarkSwitch = remarkSwitch;
    }

    /**
     * Raw int; 0 when unset.
     */
    public int getPriceConfigType() {
        return priceConfigType;
    }

    public void setPriceConfigType(int priceConfigType) {
        this.priceConfigType = priceConfigType;
    }

    /**
     * Raw double with no rounding applied.
     */
    public double getUnPayDepositAmount() {
        return unPayDepositAmount;
    }

    public void setUnPayDepositAmount(double unPayDepositAmount) {
        this.unPayDepositAmount = unPayDepositAmount;
    }

    /**
     * Raw int; see the field note on supportPreAuth.
     */
    public int getSupportPreAuth() {
        return supportPreAuth;
    }

    public void setSupportPreAuth(int supportPreAuth) {
        this.supportPreAuth = supportPreAuth;
    }

    public CommonSolteRiaFeeBean getOfflineDepoit() {
        // May return null.
        return offlineDepoit;
    }

    public void setOfflineDepoit(CommonSolteRiaFeeBean offlineDepoit) {
        this.offlineDepoit = offlineDepoit;
    }

    public String getDepositRefundTips() {
        // Falls back to "".
        return depositRefundTips==null?"":depositRefundTips;
    }

    public void setDepositRefundTips(String depositRefundTips) {
        this.depositRefundTips = depositRefundTips;
    }

    public InstallmentBean getIsmVo() {
        // May return null.
        return ismVo;
    }

    public void setIsmVo(InstallmentBean ismVo) {
        this.ismVo = ismVo;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    /**
     * 是否来自滴滴
     */
    public boolean isFromDIDI(){
        // Example: channelType 1 gives true; 0, the default when unset, gives false.
        return channelType == 1;
    }

    /**
     * Tracking fields; all eight getters fall back to "", so a missing value is sent on as an
     * empty string rather than null.
     */
    public static class HidePointInfo extends BaseRespBean{
        private String activityKind;
        private String activityName;
        private String activityNameAlias;
        private String couponName;
        private String couponType;
        private String reActivityKind;
        private String reActivityName;
        private String reActivityNameAlias;

        public String getActivityKind() {
            return activityKind==null?"":activityKind;
        }

        public void setActivityKind(String activityKind) {
            this.activityKind = activityKind;
        }

        public String getActivityName() {
            return activityName==null?"":activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityNameAlias() {
            return activityNameAlias==null?"":activityNameAlias;
        }

        public void setActivityNameAlias(String activityNameAlias) {
            this.activityNameAlias = activityNameAlias;
        }

        public String getCouponName() {
            return couponName==null?"":couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponType() {
            return couponType==null?"":couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getReActivityKind() {
            return reActivityKind==null?"":reActivityKind;
        }

        public void setReActivityKind(String reActivityKind) {
            this.reActivityKind = reActivityKind;
        }

        public String getReActivityName() {
            return reActivityName==null?"":reActivityName;
        }

        public void setReActivityName(String reActivityName) {
            this.reActivityName = reActivityName;
        }

        public String getReActivityNameAlias() {
            return reActivityNameAlias==null?"":reActivityNameAlias;
        }

        public void setReActivityNameAlias(String reActivityNameAlias) {
            this.reActivityNameAlias = reActivityNameAlias;
        }
    }
}
