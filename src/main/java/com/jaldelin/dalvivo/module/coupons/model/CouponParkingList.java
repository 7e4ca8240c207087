/*
 * Response bean for a parking lookup that splits results into a return-side group and a take-side
 * group. Each group is its own BaseRespBean subclass holding a list of parking coordinate entries
 * plus one CoordinateBean. Every class here only has getters and setters with no checks or
 * copying, so each field stays null until its setter is called. Callers must null-check before
 * reading a group or its list.
 */
package com.jaldelin.dalvivo.module.coupons.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CouponParkingList extends BaseRespBean {

    private ReturnParkingBean returnParking;
    private TakeParkingBean takeParking;

    public ReturnParkingBean getReturnParking() {
        return returnParking;
    }

    public TakeParkingBean getTakeParking() {
        return takeParking;
    }

    public void setReturnParking(ReturnParkingBean returnParking) {
        this.returnParking = returnParking;
    }

    public void setTakeParking(TakeParkingBean takeParking) {
        this.takeParking = takeParking;
    }

    /**
     * Same fields as TakeParkingBean but a separate type, so return-side and take-side data cannot
     * be swapped by mistake at compile time.
     */
    public static class ReturnParkingBean extends BaseRespBean {
        /**
         * The getter returns this list reference as stored, so changes made through it show up in
         * the bean.
         */
        private List<ParkingCoordinatesBean> parkingCoordinatesBeans;
        private CoordinateBean coordinate;

        public List<ParkingCoordinatesBean> getParkingCoordinatesBeans() {
            return parkingCoordinatesBeans;
        }

        public CoordinateBean getCoordinate() {
            return coordinate;
        }

        public void setParkingCoordinatesBeans(List<ParkingCoordinatesBean> parkingCoordinatesBeans) {
            this.parkingCoordinatesBeans = parkingCoordinatesBeans;
        }

        public void setCoordinate(CoordinateBean coordinate) {
            this.coordinate = coordinate;
        }
    }

    public static class TakeParkingBean extends BaseRespBean{
        private List<ParkingCoordinatesBean> parkingCoordinatesBeans;
        private CoordinateBean coordinate;

        public List<ParkingCoordinatesBean> getParkingCoordinatesBeans() {
            return parkingCoordinatesBeans;
        }

        public CoordinateBean getCoordinate() {
            return coordinate;
        }

        public void setParkingCoordinatesBeans(List<ParkingCoordinatesBean> parkingCoordinatesBeans) {
            this.parkingCoordinatesBeans = parkingCoordinatesBeans;
        }

        public void setCoordinate(CoordinateBean coordinate) {
            this.coordinate = coordinate;
        }
    }
}
