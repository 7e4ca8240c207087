/*
 * Holds the mutable state of one car-use session as a plain response bean: the order with its
 * state, price and type, the car, the pickup and return parking, the nearest parking point, the
 * nearby parking list, map markers, a fence and several int and boolean flags. Nearly every member
 * is an unchecked getter/setter pair, so callers set and read fields in whatever order their flow
 * needs. The derived values are isSelectReturnParking, which reads the return parking id, and
 * getOrderId, which turns null into an empty string. The nearby parking list is one list owned by
 * this object, which setParkingList refills in place instead of replacing.
 */
package com.jaldelin.dalvivo.module.useCar.model;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.PayUndergoundPakring;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;

import java.util.ArrayList;
import java.util.List;

public class UserCarDataModel extends BaseRespBean {

    /**
     * Parking entry stored by setClickParkingListBean; it is set separately from clickMarker, so
     * nothing here keeps the two in step.
     */
    private ParkingListBean clickParkingListBean;

    public List<String> getTips() {
        return tips;
    }

    /**
     * Stores the caller's list by reference with no copy, unlike setParkingList, so later changes
     * the caller makes to that list show through getTips.
     */
    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    private List<String> tips;

    public ParkingListBean getClickParkingListBean() {
        return clickParkingListBean;
    }

    public void setClickParkingListBean(ParkingListBean clickParkingListBean) {
        this.clickParkingListBean = clickParkingListBean;
    }

    public boolean isUserInParking() {
        return userInParking;
    }

    public void setUserInParking(boolean userInParking) {
        this.userInParking = userInParking;
    }

    public boolean isStop() {
        return isStop;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    /**
     * Starts false; the accessors are named isStop and setStop even though the field keeps the is
     * prefix.
     */
    private boolean isStop = false;
    /**
     * Public field with no accessor, so it is null until some caller assigns it directly.
     */
    public CustomerListBean customerModel;

    public PayUndergoundPakring getUndergoundPakring() {
        return undergoundPakring;
    }

    public void setUndergoundPakring(PayUndergoundPakring undergoundPakring) {
        this.undergoundPakring = undergoundPakring;
    }

    private PayUndergoundPakring undergoundPakring;

    /**
     * Read and written directly with no accessors; it defaults to false and continueRentState to
     * null.
     */
    public boolean isContinueRent;
    public  String continueRentState;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    private String macAddress;

    /**
     * Public coordinates that default to 0.0, so a position of 0,0 cannot be told apart from one
     * that was never set.
     */
    public double lastLat;
    public double lastLon;


    public String getTakeParkingId() {
        return takeParkingId;
    }

    public void setTakeParkingId(String takeParkingId) {
        this.takeParkingId = takeParkingId;
    }

    public String getParkingSpaceFullTip() {
        return parkingSpaceFullTip;
    }

    public void setParkingSpaceFullTip(String parkingSpaceFullTip) {
        this.parkingSpaceFullTip = parkingSpaceFullTip;
    }

    private String parkingSpaceFullTip;   //停车场车位已满展示的tip

    private String takeParkingId;   //取车停车场ID

    public boolean isValidateParking() {
        return validateParking;
    }

    public void setValidateParking(boolean validateParking) {
        this.validateParking = validateParking;
    }

    private boolean validateParking;     //是否是认证车位

    private PriceInfoBean priceInfo;  // 订单价格

    private OrderState orderState;

    private String carId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    private String taskId;

    /**
     * Set and read separately from userReturnCar even though both use the same 1/0 pattern; no
     * code here derives one from the other.
     */
    private int returnState; // 1 为可以还车 0 为不可以还车


    private String cityCode;

    /**
     * Created empty and never reassigned, so getParkingList never returns null and always hands
     * out this same list instance.
     */
    private List<ParkingListBean> parkingList = new ArrayList<>(); //附近停车点

    public int getReturnState() {
        return returnState;
    }

    public void setReturnState(int returnState) {
        this.returnState = returnState;
    }

    public LatLng getCenterLatLng() {
        return centerLatLng;
    }

    public void setCenterLatLng(LatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    /**
     * Null until setCenterLatLng is called; nothing here fills it from other fields.
     */
    private LatLng centerLatLng;

    /**
     * Defaults to 0 until setSendState is called.
     */
    private int sendState;

    private String returnParkingId; //还车停车场id

    public String getReturnParkingId() {
        return returnParkingId;
    }

    public void setReturnParkingId(String returnParkingId) {
        this.returnParkingId = returnParkingId;
    }

    public ParkingDetailsInfoEntity getReturnParkingInfo() {
        return returnParkingInfo;
    }

    public void setReturnParkingInfo(ParkingDetailsInfoEntity returnParkingInfo) {
        this.returnParkingInfo = returnParkingInfo;
    }

    private ParkingDetailsInfoEntity returnParkingInfo; //还车停车场信息


    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    private String carTypeId;

    public void setSuperStop(int superStop) {
        this.superStop = superStop;
    }

    public int getSuperStop() {
        return superStop;
    }

    private int superStop;  // 0 超停不展示 1 展示

    public int getFreeReturnCarOver() {
        return freeReturnCarOver;
    }

    public void setFreeReturnCarOver(int freeReturnCarOver) {
        this.freeReturnCarOver = freeReturnCarOver;
    }

    /**
     * 自由地还址时是否超时
     */
    private int freeReturnCarOver;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    private EleFenceBean eleFenceBean;

    /**
     * True only when returnParkingId is neither null nor empty: null or "" gives false, and any
     * non-empty id gives true. returnParkingInfo is not checked, so to clear the selection the id
     * must be set to null or "".
     */
    public boolean isSelectReturnParking() {
        return !TextUtils.isEmpty(getReturnParkingId());
    }

    public List<ParkingListBean> getParkingList() {
        return parkingList;
    }

    /**
     * Copies the given elements into the owned list instead of keeping the caller's list, so
     * holders of getParkingList see the new contents without fetching the list again.
     */
    public void setParkingList(List<ParkingListBean> parkingList) {
        if (parkingList != null) {
            this.parkingList.clear();
            this.parkingList.addAll(parkingList);
        } else {
            // A null argument empties the list instead of storing null, which keeps getParkingList
            // non-null.
            this.parkingList.clear();
        }
    }

    public EleFenceBean getEleFenceBean() {
        return eleFenceBean;
    }

    public void setEleFenceBean(EleFenceBean eleFenceBean) {
        this.eleFenceBean = eleFenceBean;
    }

    public int getParkingListType() {
        return parkingListType;
    }

    public void setParkingListType(int parkingListType) {
        this.parkingListType = parkingListType;
    }

    private int parkingListType;

    private String orderId;

    public String getNearParkingCost() {
        return nearParkingCost;
    }

    public void setNearParkingCost(String nearParkingCost) {
        this.nearParkingCost = nearParkingCost;
    }

    /**
     * Starts as an empty string, so the getter returns non-null unless a caller explicitly sets
     * null.
     */
    private String nearParkingCost = "";

    public int getUserReturnCar() {
        return userReturnCar;
    }

    public void setUserReturnCar(int userReturnCar) {
        this.userReturnCar = userReturnCar;
    }

    private int userReturnCar; //1 为可还车 0 为不可还车，页面会弹框提示界面会弹框提示

    public int getIsNoReturn() {
        return isNoReturn;
    }

    public void setIsNoReturn(int isNoReturn) {
        this.isNoReturn = isNoReturn;
    }

    private int isNoReturn;

    public String getNearParkingName() {
        return nearParkingName;
    }

    public void setNearParkingName(String nearParkingName) {
        this.nearParkingName = nearParkingName;
    }

    /**
     * Starts empty like nearParkingCost, for the same non-null default.
     */
    private String nearParkingName = "";

    public double getNearParkLat() {
        return nearParkLat;
    }

    public void setNearParkLat(double nearParkLat) {
        this.nearParkLat = nearParkLat;
    }

    public double getNearParkLon() {
        return nearParkLon;
    }

    public void setNearParkLon(double nearParkLon) {
        this.nearParkLon = nearParkLon;
    }

    /**
     * Nearest-parking coordinates default to 0.0 and are set separately from nearParkingId and
     * nearParkingInfo.
     */
    private double nearParkLat;

    private double nearParkLon;

    public String getOrderId() {
        // Maps a null orderId to "", so callers can call isEmpty or equals on the result without a
        // null check; the field itself may still hold null.
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    /**
     * Defaults to 0, the first mode in the comment's list, until setTypeParking is called.
     */
    private int typeParking;//回家模式：0，静音模式：1，定点模式 ：2

    private String nearParkingId;


    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    private OrderInfo orderInfo;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    private int orderType;

    public String getNearParkingId() {
        return nearParkingId;
    }

    public void setNearParkingId(String nearParkingId) {
        this.nearParkingId = nearParkingId;
    }

    public ParkingDetailsInfoEntity getNearParkingInfo() {
        return nearParkingInfo;
    }

    public void setNearParkingInfo(ParkingDetailsInfoEntity nearParkingInfo) {
        this.nearParkingInfo = nearParkingInfo;
    }

    /**
     * Nearest-parking details, kept separate from returnParkingInfo; each has its own setter.
     */
    private ParkingDetailsInfoEntity nearParkingInfo;

    public int getTypeParking() {
        return typeParking;
    }

    public void setTypeParking(int typeParking) {
        this.typeParking = typeParking;
    }


    public CheckFaceEntity getCheckFaceEntity() {
        return checkFaceEntity;
    }

    public void setCheckFaceEntity(CheckFaceEntity checkFaceEntity) {
        this.checkFaceEntity = checkFaceEntity;
    }

    private CheckFaceEntity checkFaceEntity;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public OrderState getOrderState() {
        return orderState;
    }

    public void setOrderState(OrderState orderState) {
        this.orderState = orderState;
    }

    public PriceInfoBean getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfoBean priceInfo) {
        this.priceInfo = priceInfo;
    }

    public boolean isEntryTarget() {
        return isEntryTarget;
    }

    public void setEntryTarget(boolean entryTarget) {
        isEntryTarget = entryTarget;
    }

    /**
     * Defaults to false; as with isStop, the field's is prefix is dropped in the setter name.
     */
    private boolean isEntryTarget;

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    private String carType;

    public Marker getClickMarker() {
        return clickMarker;
    }

    /**
     * Only swaps the reference; the marker it replaces is not removed from the map here.
     */
    public void setClickMarker(Marker clickMarker) {
        this.clickMarker = clickMarker;
    }

    public Marker getCarMarker() {
        return carMarker;
    }

    /**
     * Same as setClickMarker: the old car marker is only dropped from this field, not removed from
     * the map.
     */
    public void setCarMarker(Marker carMarker) {
        this.carMarker = carMarker;
    }

    private Marker clickMarker;

    private Marker carMarker;

    private String couponName;

    /**
     * Defaults to false until setUserInParking is called.
     */
    private boolean userInParking;

}
