/*
 * Carries fee figures and display flags as a plain data holder. The two amounts and the red packet
 * type and text are kept as strings exactly as supplied, while the refund, red packet and prompt
 * states are integer codes. The accessors store and return values without any checks or
 * conversion.
 */
package com.jaldelin.dalvivo.model.main;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 计费信息
 */
public class CarAmountRespBean extends BaseRespBean {
    private String parkingAmount;  // 计时计费
    private String returnCarAmount;  // 计程计费
    private int parkingFeeRefunded; // 是否已经退款计时 等于2时退款
    /**
     * An unset value reads as 0, which is outside the three listed codes, so code that branches on
     * this field also needs a fallback for 0.
     */
    private int redPacketAmount;    //1:有可用月卡红包  2:无可用月卡红包 3:订单无月卡
    private String redPacketIconType;//月卡类型标识 1:新人月卡  2:普通月卡
    private String redPacketInfo;  // 月卡信息

    /**
     * Defaults to 0, the no-prompt value, when it is never set.
     */
    private int isShow; //0:不提示提前结束行程，1 提示结束行程
    public String getParkingAmount() {
        return parkingAmount;
    }

    public void setParkingAmount(String parkingAmount) {
        this.parkingAmount = parkingAmount;
    }

    public String getReturnCarAmount() {
        return returnCarAmount;
    }

    public void setReturnCarAmount(String returnCarAmount) {
        this.returnCarAmount = returnCarAmount;
    }

    public int getParkingFeeRefunded() {
        return parkingFeeRefunded;
    }

    public void setParkingFeeRefunded(int parkingFeeRefunded) {
        this.parkingFeeRefunded = parkingFeeRefunded;
    }

    public int getRedPacketAmount() {
        return redPacketAmount;
    }

    public void setRedPacketAmount(int redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public String getRedPacketIconType() {
        return redPacketIconType;
    }

    public void setRedPacketIconType(String redPacketIconType) {
        this.redPacketIconType = redPacketIconType;
    }

    public String getRedPacketInfo() {
        return redPacketInfo;
    }

    public void setRedPacketInfo(String redPacketInfo) {
        this.redPacketInfo = redPacketInfo;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
