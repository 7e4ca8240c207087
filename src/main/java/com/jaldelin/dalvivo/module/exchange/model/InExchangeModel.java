/*
 * A mutable holder, extending BaseRespBean, for the state of swapping one car for another. It
 * keeps the current car (id, MAC, position, info), the target car (id, plate, position, fence) and
 * the target parking point (id, name, position, details). It also keeps the old and new order ids,
 * order info and state, price, car type, city code and underground parking, plus AMap Circle and
 * Polygon overlay objects. Every field is private, starts as null and has a plain getter/setter
 * pair. Nothing here links or checks fields against each other, so keeping them consistent falls
 * to the code that fills the model.
 */
package com.jaldelin.dalvivo.module.exchange.model;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.UndergroundParking;
import com.jaldelin.dalvivo.module.lanlavia.model.CarInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;

public class InExchangeModel extends BaseRespBean {

    //原始城市编码
    private String cityCode;
    //订单id
    private String orderId;
    //第二辆车id
    private String changeCarId;
    //当前车辆ID
    private String oldCarId;
    //当前车辆Mac地址
    private String oldMacAddress;
    //当前车辆坐标
    private LatLng oldCarPosition;
    //目标车辆车牌号
    private String changeCarPlateNum;
    //当前车辆信息实体类
    private CarInfo oldCarInfo;
    //换电目标位置坐标
    private LatLng changeCarPosition;
    //新订单ID
    private String newOrderId;
    //换电目标网点名字
    private String changeParkingName;
    //换电停车点坐标
    private LatLng changeParkingPosition;
    //换电停车点ID
    private String changeParkingId;
    //订单实体类
    private OrderInfo orderInfo;
    /**
     * Kept apart from changeParkingInfo, and not set together with it by anything in this class.
     */
    private UndergroundParking undergroundParking;
    /**
     * Order state held separately from orderInfo; neither setter updates the other.
     */
    private OrderState orderState;
    //车辆类型id
    private String carTypeId;
    //价格信息实体类
    private PriceInfoBean priceInfoBean;
    //新车电子围栏
    private EleFenceBean changeFenceEntity;
    //换电停车点详情实体类
    private ParkingDetailsInfoEntity changeParkingInfo;
    /**
     * A live map overlay handle rather than response data, stored beside the exchange fields.
     */
    private Circle circle;
    /**
     * Like circle, an overlay object; setting it does not add it to or remove it from any map.
     */
    private Polygon polygon;

    public UndergroundParking getUndergroundParking() {
        return undergroundParking;
    }

    public void setUndergroundParking(UndergroundParking undergroundParking) {
        this.undergroundParking = undergroundParking;
    }

    /**
     * orderId is the existing order; the id created by the exchange goes in newOrderId, and the
     * two are never copied into each other here.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getOldCarId() {
        return oldCarId;
    }

    public void setOldCarId(String oldCarId) {
        this.oldCarId = oldCarId;
    }

    public PriceInfoBean getPriceInfoBean() {
        return priceInfoBean;
    }

    public void setPriceInfoBean(PriceInfoBean priceInfoBean) {
        this.priceInfoBean = priceInfoBean;
    }

    /**
     * Returns the LatLng reference exactly as set, or null before any set.
     */
    public LatLng getOldCarPosition() {
        return oldCarPosition;
    }

    /**
     * Stores the given reference as is, null included, with no range check on the coordinates.
     */
    public void setOldCarPosition(LatLng oldCarPosition) {
        this.oldCarPosition = oldCarPosition;
    }

    public String getChangeCarId() {
        return changeCarId;
    }

    public void setChangeCarId(String changeCarId) {
        this.changeCarId = changeCarId;
    }

    public String getChangeParkingId() {
        return changeParkingId;
    }

    public void setChangeParkingId(String changeParkingId) {
        this.changeParkingId = changeParkingId;
    }

    public String getChangeParkingName() {
        return changeParkingName;
    }

    public void setChangeParkingName(String changeParkingName) {
        this.changeParkingName = changeParkingName;
    }

    /**
     * The target car's position, distinct from changeParkingPosition for the parking point;
     * callers choose which one to read.
     */
    public LatLng getChangeCarPosition() {
        return changeCarPosition;
    }

    public void setChangeCarPosition(LatLng changeCarPosition) {
        this.changeCarPosition = changeCarPosition;
    }

    public EleFenceBean getChangeFenceEntity() {
        return changeFenceEntity;
    }

    public void setChangeFenceEntity(EleFenceBean changeFenceEntity) {
        this.changeFenceEntity = changeFenceEntity;
    }

    public String getChangeCarPlateNum() {
        return changeCarPlateNum;
    }

    public void setChangeCarPlateNum(String changeCarPlateNum) {
        this.changeCarPlateNum = changeCarPlateNum;
    }

    public ParkingDetailsInfoEntity getChangeParkingInfo() {
        return changeParkingInfo;
    }

    public void setChangeParkingInfo(ParkingDetailsInfoEntity changeParkingInfo) {
        this.changeParkingInfo = changeParkingInfo;
    }

    public CarInfo getOldCarInfo() {
        return oldCarInfo;
    }

    public void setOldCarInfo(CarInfo oldCarInfo) {
        this.oldCarInfo = oldCarInfo;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public OrderState getOrderState() {
        return orderState;
    }

    public void setOrderState(OrderState orderState) {
        this.orderState = orderState;
    }


    public String getOldMacAddress() {
        return oldMacAddress;
    }

    public void setOldMacAddress(String oldMacAddress) {
        this.oldMacAddress = oldMacAddress;
    }

    public String getNewOrderId() {
        return newOrderId;
    }

    public void setNewOrderId(String newOrderId) {
        this.newOrderId = newOrderId;
    }

    public LatLng getChangeParkingPosition() {
        return changeParkingPosition;
    }

    public void setChangeParkingPosition(LatLng changeParkingPosition) {
        this.changeParkingPosition = changeParkingPosition;
    }


    /**
     * Returns whatever overlay was last set, even if it has since been removed from the map
     * elsewhere.
     */
    public Polygon getPolygon() {
        return polygon;
    }

    public void setPolygon(Polygon polygon) {
        this.polygon = polygon;
    }

    public Circle getCircle() {
        return circle;
    }

    public void setCircle(Circle circle) {
        this.circle = circle;
    }

    /**
     * The city code set at the start of the exchange; changing location elsewhere does not update
     * it.
     */
    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
