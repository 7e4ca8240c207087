/*
 * Carries one daily-rental record: car, order, parking and appointment ids, nested order, car,
 * dynamic and parking objects, an order state, and int code constants for car hand-over progress,
 * the user's status during hand-over, and node timing. Most parts are read and replaced through
 * plain getters and setters. The one piece of logic is getDistance, which reads no field and turns
 * a distance in metres into display text with a unit suffix.
 */
package com.jaldelin.dalvivo.module.DailyRental.model;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.UndergroundParking;
import com.jaldelin.dalvivo.module.lanlavia.model.CarInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;

import java.text.DecimalFormat;

public class DailyRentModel extends BaseRespBean {
    private String carId;
    private OrderInfo orderInfo;
    private CarInfo carInfo;
    private DailyRentDynamicInfo dailyRentDynamicInfo;
    private ParkingDetailsInfoEntity parkingInfo;
    private String parkingId;
    public OrderState orderState;
    private String orderId;
    private String appointmentId;
    /**
     * Primitive, so a model whose type was never set reports 0, not null.
     */
    private int type;

    //交车状态（1：等待交车 2 等待取车（客户逾期未上车）,3：正在交车，5：交车到达目的地 6：客户要求中止交车服务）
    public static final int CAR_DELIVERING = 3;//正在交车
    /**
     * The hand-over codes skip 4, so a plain range check such as 1 to 6 also admits a value with
     * no constant here; compare against the named constants instead.
     */
    public static final int CAR_DELIVER_WAIT = 1;//等待交车
    public static final int CAR_DELIVER_WAIT2 = 2;//等待取车（客户逾期未上车）
    public static final int CAR_DELIVER_ARRIVE = 5;//交车到达目的地
    public static final int CAR_DELIVER_INNTERUPT = 6;//客户要求中止交车服务

    //交车时用车人状态（0,正常接车人员,1，客户自主取车,2班组服务客户取消订单）
    public static final int DELIVER_CUSTOMER_NORMAL = 0;
    /**
     * These values overlap with other groups (1 is also CAR_DELIVER_WAIT and
     * DELIVER_STATUS_NORMAL), so an int alone does not tell which group it belongs to.
     */
    public static final int DELIVER_CUSTOMER_CANCEL = 1;
    public static final int DELIVER_CAR_SERVICE_CANCEL = 2;

    //交车节点状态（0 延时 ，1 正常）
    public static final int DELIVER_STATUS_DELAY = 0;
    public static final int DELIVER_STATUS_NORMAL = 1;

    private UndergroundParking undergroundParking;

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public DailyRentDynamicInfo getDailyRentDynamicInfo() {
        return dailyRentDynamicInfo;
    }

    public void setDailyRentDynamicInfo(DailyRentDynamicInfo dailyRentDynamicInfo) {
        this.dailyRentDynamicInfo = dailyRentDynamicInfo;
    }

    public String getDistance(float distance){
        String distanceStr;
        // The boundary is inclusive, so exactly 1000 takes the kilometre branch and prints as
        // "1.0" before the unit.
        if (distance >= 1000) {
            float dis = distance / 1000;
            // "#.0" always prints one fraction digit, using DecimalFormat's default half-even
            // rounding and the default locale's separator; e.g. 1234 becomes 1.234 and prints
            // "1.2", and 15000 prints "15.0".
            DecimalFormat df1 = new DecimalFormat("#.0");
            distanceStr = df1.format(dis) + ResourceUtils.getString(R.string.mile_kilometre);//公里
        } else {
            // The cast truncates toward zero, so 999.9 shows as 999; negative input also lands
            // here, e.g. -5.7 becomes -5.
            distanceStr = (int) distance + ResourceUtils.getString(R.string.mile_metre);//米
        }
        return distanceStr;

    }
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public ParkingDetailsInfoEntity getParkingInfo() {
        return parkingInfo;
    }

    public void setParkingInfo(ParkingDetailsInfoEntity parkingInfo) {
        this.parkingInfo = parkingInfo;
    }


    public String getParkingId() {
        return parkingId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
