package com.jaldelin.dalvivo.module.useCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Where the car of an order is now, as the car position query returns it.
 */
public class OrderCarLocationBean extends BaseRespBean {

    private CarPositionBean carPosition;

    public CarPositionBean getCarPosition() {
        return carPosition;
    }

    public void setCarPosition(CarPositionBean carPosition) {
        this.carPosition = carPosition;
    }

    /**
     * The car's latitude and longitude.
     */
    public static class CarPositionBean extends BaseRespBean {

        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }
}
