/*
 * Plain field holder that extends BaseRespBean. Each getter and setter reads or writes exactly one
 * field with no conversion or validation. Numeric-looking values such as lease, monthNum and
 * payAmount are kept as text, so callers must parse them. Only hasUserBalance and energy are
 * primitive ints. Nothing here checks one field against another.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Quote for a whole-rent order before payment, held as preVo in SolteRiaBillModel. Most values
 * are strings and the getters do not map null to anything.
 */
public class SolteRiaBillInfo extends BaseRespBean {

    /**
     * amount : 0
     * carImg :
     * carPlateNum :
     * carTypeId : 55620
     * carTypeName : 日产阳光
     * endurance :
     * expectEndTime : String
     * expectRentDays : 4d
     * hasUserBalance:  是否显示允许定金抵用   0不显示  1显示
     * imageUrlSlope :
     * lease : 1000.0
     * monthName : String
     * monthNum : 1
     * payAmount : 0
     * remainMileage : String
     * rerentState : 1 1是相同车型 2 是看选到到底车型是否是租赁车型。 3询问改派车型(有车型Id的，也会改派车型)  4  核对订单状态 5 车型不匹配 降级
     * 4时会跳接口看订单状态是否变化  rentVo里面会返回相关状态
     * seats : String
     * showVirtualAmount:  虚拟车金额
     * startTime : String
     * state : //0未支付定金  1待确认  2未支付全款  3 已完成全款, 4处理完成、租赁车型5处理完成、虚拟车,7扣款中
     * 不管是租赁车型还是虚拟车,处理完成、确认状态时跳租赁详情。
     * 如果状态==0或2 &&租赁车型 走支付流程，2取消订单。权益的取消订单不请求接口
     * transmission : String
     */

    private String amount;
    private String carImg;
    private String carPlateNum;
    private String carTypeId;
    private String carTypeName;
    private String endurance;
    private String expectEndTime;
    /**
     * The sample above shows a unit suffix ("4d"), so this is not a bare number.
     * Integer.parseInt("4d") would throw NumberFormatException.
     */
    private String expectRentDays;
    private String imageUrlSlope;
    /**
     * The sample above shows a decimal ("1000.0") held as text. Parse it with a decimal type, not
     * Integer.parseInt, before doing arithmetic.
     */
    private String lease;
    private String monthName;
    private String monthNum;
    private String payAmount;
    private String remainMileage;
    /**
     * This code is text, so checks against the codes listed above need String.equals. With ==, "4"
     * would compare object identity, not the value.
     */
    private String rerentState;
    private String seats;
    private String startTime;
    /**
     * Because the getter returns the field unchanged, a missing state is null. Null matches none
     * of the listed codes, and calling equals on it throws.
     */
    private String state;
    private String transmission;
    /**
     * Unlike the string fields, a missing hasUserBalance reads 0 rather than null. The block above
     * treats 0 as not showing the deposit offset.
     */
    private int hasUserBalance;
    /**
     * This amount is kept as text, unlike the int flag hasUserBalance next to it.
     */
    private String showVirtualAmount;
    /**
     * This field is not described in the block above. As an int, it defaults to 0 when absent.
     */
    private int energy;

    /**
     * Every getter in this class returns the stored field as it is, so any String getter may
     * return null.
     */
    public String getAmount() {
        return amount;
    }

    public String getCarImg() {
        return carImg;
    }

    public String getCarPlateNum() {
        return carPlateNum;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getEndurance() {
        return endurance;
    }

    public int getEnergy() {
        return energy;
    }

    public String getExpectEndTime() {
        return expectEndTime;
    }

    public String getExpectRentDays() {
        return expectRentDays;
    }

    public int getHasUserBalance() {
        return hasUserBalance;
    }

    public String getImageUrlSlope() {
        return imageUrlSlope;
    }

    public String getLease() {
        return lease;
    }

    public String getMonthName() {
        return monthName;
    }

    public String getMonthNum() {
        return monthNum;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getRemainMileage() {
        return remainMileage;
    }

    public String getRerentState() {
        return rerentState;
    }

    public String getSeats() {
        return seats;
    }

    public String getShowVirtualAmount() {
        return showVirtualAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getState() {
        return state;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public void setCarPlateNum(String carPlateNum) {
        this.carPlateNum = carPlateNum;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setEndurance(String endurance) {
        this.endurance = endurance;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public void setExpectEndTime(String expectEndTime) {
        this.expectEndTime = expectEndTime;
    }

    public void setExpectRentDays(String expectRentDays) {
        this.expectRentDays = expectRentDays;
    }

    public void setHasUserBalance(int hasUserBalance) {
        this.hasUserBalance = hasUserBalance;
    }

    public void setImageUrlSlope(String imageUrlSlope) {
        this.imageUrlSlope = imageUrlSlope;
    }

    public void setLease(String lease) {
        this.lease = lease;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public void setMonthNum(String monthNum) {
        this.monthNum = monthNum;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setRemainMileage(String remainMileage) {
        this.remainMileage = remainMileage;
    }

    public void setRerentState(String rerentState) {
        this.rerentState = rerentState;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public void setShowVirtualAmount(String showVirtualAmount) {
        this.showVirtualAmount = showVirtualAmount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

}
