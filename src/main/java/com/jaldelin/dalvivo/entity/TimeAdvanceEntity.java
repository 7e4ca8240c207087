/*
 * Carries one response made of three PreFee lists, an order block, a car block, an
 * enterprise-payment block and an ECardBean, all read and written only through plain getters and
 * setters. The three nested classes are static, so each can be built and held on its own without
 * an outer instance. No method computes, checks or converts anything. Every getter hands back
 * exactly what was last stored, so a field that was never set comes back as null for objects and
 * zero for numbers.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.model.ECardBean;
import com.jaldelin.dalvivo.module.home.model.PreFee;

import java.util.List;

public class TimeAdvanceEntity extends BaseRespBean {

    /**
     * The three lists share the element type PreFee, but nothing here relates them, checks for
     * duplicates across them or guarantees that any of them is non-null, so callers must handle
     * null as well as an empty list.
     */
    private List<PreFee> orderDetailList;
    private List<PreFee> preFeeDetailList;
    private List<PreFee> preFeeList;
    /**
     * Each nested block below stays null until its setter runs, so a chain such as
     * getOrderMap().getOrderId() throws NullPointerException when the block was never set.
     */
    private OrderMapEntity orderMap;
    private CarMapEntity carMap;
    private EnterpriseMapEntity enterpriseMap;
    private ECardBean eCardInfo;

    /**
     * Static, so it holds no link to a TimeAdvanceEntity and can be created alone as new
     * TimeAdvanceEntity.OrderMapEntity(); the outer object reaches it only through orderMap.
     */
    public static class OrderMapEntity{

        private String orderId;
        private String orderState;
        /**
         * Both prepayment fields are plain int codes whose meanings are not defined here; an unset
         * one reads 0, which cannot be told apart from a code of 0 that was set on purpose.
         */
        private int prepaymentsAction;
        private int prepaymentsState;
        /**
         * The amount is a double while prePayAmountDes and totalAmount are Strings, and their
         * setters are independent, so nothing keeps the number and its text in step. Double sums
         * can also drift: 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double prePayAmount;

        private int depositState;
        private int depositPayAction;


        /**
         * A long, so it can hold values past the int range, such as epoch milliseconds; the unit
         * is not fixed by this class.
         */
        private long balaceTime;
        private String showBalanceAmount;
        private String showBalanceAmountDesc;
        /**
         * Kept as a String, so any arithmetic needs parsing first: Double.parseDouble("12.50")
         * yields 12.5, null throws NullPointerException, and an empty or non-numeric string throws
         * NumberFormatException.
         */
        private String totalAmount;

        private String prePayAmountDes;

        private String totalAmountDes;

        private int cancleTimes;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderState() {
            return orderState;
        }

        public int getPrepaymentsAction() {
            return prepaymentsAction;
        }

        public int getPrepaymentsState() {
            return prepaymentsState;
        }

        public long getBalaceTime() {
            return balaceTime;
        }

        public String getShowBalanceAmount() {
            return showBalanceAmount;
        }

        public String getShowBalanceAmountDesc() {
            return showBalanceAmountDesc;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public double getPrePayAmount() {
            return prePayAmount;
        }

        public int getCancleTimes() {
            return cancleTimes;
        }

        public int getDepositState() {
            return depositState;
        }

        public int getDepositPayAction() {
            return depositPayAction;
        }

        public String getTotalAmountDes() {
            return totalAmountDes;
        }

        public String getPrePayAmountDes() {
            return prePayAmountDes;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public void setPrepaymentsAction(int prepaymentsAction) {
            this.prepaymentsAction = prepaymentsAction;
        }

        public void setPrepaymentsState(int prepaymentsState) {
            this.prepaymentsState = prepaymentsState;
        }

        public void setBalaceTime(long balaceTime) {
            this.balaceTime = balaceTime;
        }

        public void setShowBalanceAmount(String showBalanceAmount) {
            this.showBalanceAmount = showBalanceAmount;
        }

        public void setShowBalanceAmountDesc(String showBalanceAmountDesc) {
            this.showBalanceAmountDesc = showBalanceAmountDesc;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setPrePayAmount(double prePayAmount) {
            this.prePayAmount = prePayAmount;
        }

        public void setCancleTimes(int cancleTimes) {
            this.cancleTimes = cancleTimes;
        }

        public void setDepositState(int depositState) {
            this.depositState = depositState;
        }

        public void setDepositPayAction(int depositPayAction) {
            this.depositPayAction = depositPayAction;
        }

        public void setTotalAmountDes(String totalAmountDes) {
            this.totalAmountDes = totalAmountDes;
        }

        public void setPrePayAmountDes(String prePayAmountDes) {
            this.prePayAmountDes = prePayAmountDes;
        }
    }

    /**
     * Static like OrderMapEntity and likewise independent of any outer instance; all of its values
     * are stored as given, with no range checks.
     */
    public static class CarMapEntity{

        private int carEnergy;
        private String carPlateNum;

        /**
         * remainMileage and remainMileageDes are set separately, so text shown from one can
         * disagree with the number in the other if only one of them is updated.
         */
        private double remainMileage;

        private int carPower;

        /**
         * The car type id is a String, so comparisons must use equals rather than ==.
         */
        private String carTypeId;
        private String carTypeName;
        private String carTypeImg;
        private String logoImage;
        private String imageUrlSlope;
        private String logoName;
        private String remainMileageDes;


        public int getCarEnergy() {
            return carEnergy;
        }

        public String getCarPlateNum() {
            return carPlateNum;
        }

        public double getRemainMileage() {
            return remainMileage;
        }

        public int getCarPower() {
            return carPower;
        }

        public String getCarTypeId() {
            return carTypeId;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public String getCarTypeImg() {
            return carTypeImg;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public String getImageUrlSlope() {
            return imageUrlSlope;
        }

        public String getLogoName() {
            return logoName;
        }

        public String getRemainMileageDes() {
            return remainMileageDes;
        }

        public void setCarEnergy(int carEnergy) {
            this.carEnergy = carEnergy;
        }

        public void setCarPlateNum(String carPlateNum) {
            this.carPlateNum = carPlateNum;
        }

        public void setRemainMileage(double remainMileage) {
            this.remainMileage = remainMileage;
        }

        public void setCarPower(int carPower) {
            this.carPower = carPower;
        }

        public void setCarTypeId(String carTypeId) {
            this.carTypeId = carTypeId;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public void setCarTypeImg(String carTypeImg) {
            this.carTypeImg = carTypeImg;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public void setImageUrlSlope(String imageUrlSlope) {
            this.imageUrlSlope = imageUrlSlope;
        }

        public void setLogoName(String logoName) {
            this.logoName = logoName;
        }

        public void setRemainMileageDes(String remainMileageDes) {
            this.remainMileageDes = remainMileageDes;
        }
    }

    /**
     * Static holder for the enterprise-payment values. isEnterprisePay and useEnterpriseIsSelect
     * are ints rather than booleans, so code that tests them compares against the sender's codes,
     * and both read 0 when unset.
     */
    public static class EnterpriseMapEntity {
        /**
         * The account amount is held as a String; parse it before comparing it with a numeric
         * total.
         */
        private String enterpriseAccountAmount;
        private String enterprisePayMarkDesc;
        private int isEnterprisePay;
        private int useEnterpriseIsSelect;

        public String getEnterpriseAccountAmount() {
            return enterpriseAccountAmount;
        }

        public  String getEnterprisePayMarkDesc() {
            return enterprisePayMarkDesc;
        }

        public int getIsEnterprisePay() {
            return isEnterprisePay;
        }

        public int getUseEnterpriseIsSelect() {
            return useEnterpriseIsSelect;
        }

        public void setEnterpriseAccountAmount(String enterpriseAccountAmount) {
            this.enterpriseAccountAmount = enterpriseAccountAmount;
        }

        public void setEnterprisePayMarkDesc(String enterprisePayMarkDesc) {
            this.enterprisePayMarkDesc = enterprisePayMarkDesc;
        }

        public void setIsEnterprisePay(int isEnterprisePay) {
            this.isEnterprisePay = isEnterprisePay;
        }

        public void setUseEnterpriseIsSelect(int useEnterpriseIsSelect) {
            this.useEnterpriseIsSelect = useEnterpriseIsSelect;
        }
    }

    public CarMapEntity getCarMap() {
        return carMap;
    }

    public EnterpriseMapEntity getEnterpriseMap() {
        return enterpriseMap;
    }

    /**
     * Getters return the stored list itself, not a copy, so adding to or clearing the returned
     * list changes this object's contents.
     */
    public List<PreFee> getOrderDetailList() {
        return orderDetailList;
    }

    public OrderMapEntity getOrderMap(){
        return orderMap;
    }

    public List<PreFee> getPreFeeDetailList() {
        return preFeeDetailList;
    }

    public List<PreFee> getPreFeeList() {
        return preFeeList;
    }

    public ECardBean geteCardInfo() {
        return eCardInfo;
    }

    public void setCarMap(CarMapEntity carMap) {
        this.carMap = carMap;
    }

    public void setEnterpriseMap(EnterpriseMapEntity enterpriseMap) {
        this.enterpriseMap = enterpriseMap;
    }

    /**
     * The setter keeps the caller's list reference, so later changes the caller makes to that list
     * are seen through the getter.
     */
    public void setOrderDetailList(List<PreFee> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public void setOrderMap(OrderMapEntity orderMap) {
        this.orderMap = orderMap;
    }

    public void setPreFeeDetailList(List<PreFee> preFeeDetailList) {
        this.preFeeDetailList = preFeeDetailList;
    }

    public void setPreFeeList(List<PreFee> preFeeList) {
        this.preFeeList = preFeeList;
    }

    public void seteCardInfo(ECardBean eCardInfo) {
        this.eCardInfo = eCardInfo;
    }
}
