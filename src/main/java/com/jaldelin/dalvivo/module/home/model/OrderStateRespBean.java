/*
 * Holds the current-order reply as plain fields with no logic: each accessor reads or replaces a
 * single field. Most fields are private with a getter and setter. rerentState, upgradeId,
 * rapidCertification and reserveFeeStatus are public with no accessor, and content is public and
 * also has a getter. Some states are Strings (state, orderState, appointmentState) and others ints
 * (doorState, deliveryState, depositState and more), so compare the first kind with equals and the
 * second with ==. A field missing from the reply stays null, 0 or false.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * The user's current order as the order-state request returns it: ids, state codes, the links and
 * texts the home screen shows for it, and the deposit and prepayment states of a pending order.
 */
public class OrderStateRespBean extends BaseRespBean {
    /**
     * orderId has a setter as well as a getter, so a caller can fill or correct this object itself
     * rather than only reading a reply.
     */
    private String orderId;
    private String state;
    private String orderState;
    /**
     * doorState and the other int codes default to 0, so an absent code cannot be told from a real
     * 0 code.
     */
    private int doorState;
    private int rerentUseCar;
    /**
     * Public with no accessor, so it is read and assigned directly.
     */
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
    /**
     * A nested bean that stays null when the reply has none, so check it before calling its
     * getters.
     */
    private CarDeviceBean carDevice;
    /**
     * The only private boolean here; its setter lets a caller change it after the reply arrives.
     */
    private boolean needShowInHome;
    private String url;
    private String title;
    public String content;
    /**
     * The only long field; it defaults to 0 when absent.
     */
    private long leaveTime;
    /**
     * Held as a String rather than a boolean, so its value must be compared as text.
     */
    private String calmetecIsOpen;
    private String rescueFeeUrl;
    public String upgradeId;
    public boolean rapidCertification;
    /**
     * Deposit and prepayment come in state and action pairs of ints, each read and set on its own;
     * nothing here keeps a pair consistent.
     */
    private int depositState;
    private int depositPayAction;
    private int prepaymentsState;
    private int prepaymentsAction;
    /**
     * Public with no accessor, read and written directly like the other public fields.
     */
    public int reserveFeeStatus;
    private int transferSign;

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns null when the reply had no state, so compare with a constant on the left of equals.
     */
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

    /**
     * Lets a caller hide or show the order on the home screen regardless of what the reply said.
     */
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

    /**
     * Like every setter below, stores the value unchecked, so null and empty ids are accepted.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setDoorState(int doorState) {
        this.doorState = doorState;
    }

    public void setRerentUseCar(int rerentUseCar) {
        this.rerentUseCar = rerentUseCar;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setDeliveryState(int deliveryState) {
        this.deliveryState = deliveryState;
    }

    public void setBookingFormStatus(int bookingFormStatus) {
        this.bookingFormStatus = bookingFormStatus;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public void setP2pOrderUrl(String p2pOrderUrl) {
        this.p2pOrderUrl = p2pOrderUrl;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setAppointmentState(String appointmentState) {
        this.appointmentState = appointmentState;
    }

    public void setCarPlateNum(String carPlateNum) {
        this.carPlateNum = carPlateNum;
    }

    public void setCarDevice(CarDeviceBean carDevice) {
        this.carDevice = carDevice;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLeaveTime(long leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setCalmetecIsOpen(String calmetecIsOpen) {
        this.calmetecIsOpen = calmetecIsOpen;
    }

    public void setRescueFeeUrl(String rescueFeeUrl) {
        this.rescueFeeUrl = rescueFeeUrl;
    }

    public void setDepositState(int depositState) {
        this.depositState = depositState;
    }

    public void setDepositPayAction(int depositPayAction) {
        this.depositPayAction = depositPayAction;
    }

    public void setPrepaymentsState(int prepaymentsState) {
        this.prepaymentsState = prepaymentsState;
    }

    public void setPrepaymentsAction(int prepaymentsAction) {
        this.prepaymentsAction = prepaymentsAction;
    }

    /**
     * Last setter; no setter exists for the public fields, which are assigned directly.
     */
    public void setTransferSign(int transferSign) {
        this.transferSign = transferSign;
    }
}
