package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * The user's current order as the order-state request returns it: ids, state codes, the links and
 * texts the home screen shows for it, and the deposit and prepayment states of a pending order.
 */
public class OrderStateRespBean extends BaseRespBean {
    private String orderId;
    private String state;
    private String orderState;
    private int doorState;
    private int rerentUseCar;
    public String rerentState;
    private String deliveryId;
    private int deliveryState;
    private int bookingFormStatus;
    private String orderSource;
    private String orderUrl;
    private String p2pOrderUrl;
    private String appointmentId;
    private String appointmentState;
    private String carPlateNum;
    private CarDeviceBean carDevice;
    private boolean needShowInHome;
    private String url;
    private String title;
    public String content;
    private long leaveTime;
    private String calmetecIsOpen;
    private String rescueFeeUrl;
    public String upgradeId;
    public boolean rapidCertification;
    private int depositState;
    private int depositPayAction;
    private int prepaymentsState;
    private int prepaymentsAction;
    public int reserveFeeStatus;
    private int transferSign;

    public String getOrderId() {
        return orderId;
    }

    public String getState() {
        return state;
    }

    public String getOrderState() {
        return orderState;
    }

    public int getDoorState() {
        return doorState;
    }

    public int getRerentUseCar() {
        return rerentUseCar;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public int getDeliveryState() {
        return deliveryState;
    }

    public int getBookingFormStatus() {
        return bookingFormStatus;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public String getP2pOrderUrl() {
        return p2pOrderUrl;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getAppointmentState() {
        return appointmentState;
    }

    public String getCarPlateNum() {
        return carPlateNum;
    }

    public CarDeviceBean getCarDevice() {
        return carDevice;
    }

    public boolean isNeedShowInHome() {
        return needShowInHome;
    }

    public void setNeedShowInHome(boolean needShowInHome) {
        this.needShowInHome = needShowInHome;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getLeaveTime() {
        return leaveTime;
    }

    public String getCalmetecIsOpen() {
        return calmetecIsOpen;
    }

    public String getRescueFeeUrl() {
        return rescueFeeUrl;
    }

    public int getDepositState() {
        return depositState;
    }

    public int getDepositPayAction() {
        return depositPayAction;
    }

    public int getPrepaymentsState() {
        return prepaymentsState;
    }

    public int getPrepaymentsAction() {
        return prepaymentsAction;
    }

    public int getTransferSign() {
        return transferSign;
    }

}
