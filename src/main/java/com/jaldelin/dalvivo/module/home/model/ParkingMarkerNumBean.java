/*
 * Carries the parking stations shown as map markers. The outer bean only wraps the station list.
 * Each CarCountListBean holds a station's position, name, car count, booking flag, form code and
 * image ids for several marker styles. Stations compare by their distance field, so sorting the
 * list puts the nearest station first.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class ParkingMarkerNumBean extends BaseRespBean {
    /**
     * May be null when the response leaves it out, so check it before sorting or iterating.
     */
    private List<CarCountListBean> carCountList;

    public List<CarCountListBean> getCarCountList() {
        return carCountList;
    }

    public void setCarCountList(List<CarCountListBean> carCountList) {
        this.carCountList = carCountList;
    }

    /**
     * Ordering compares only distance, so two different stations at the same distance count as
     * equal when sorted.
     */
    public static class CarCountListBean extends BaseRespBean implements Comparable<CarCountListBean>{
        private String bgImgId;//背景图id，用于图片显示，跟carCount字段配合使用
        private String bgImgIdDaily;//背景图id，日租样式
        private String bgImgIdParking;//经伟样式
        private int carCount;//在当前场站的车辆数
        private double distance;//当前点到此场站的直线距离，用来排序
        /**
         * An int flag; a missing value reads as 0.
         */
        private int isCanBooked;//是否停运可预约 0：否 1：是
        private String juheCityCode;
        private String juheCompanyId;
        private double latitude;
        private double longitude;

        private int parkBussinessType;
        /**
         * A String code, so a check for the value 5 must compare with "5".equals(...) and not with
         * ==.
         */
        private String parkingForm;//当此值为5时，只显示经纬marker
        private String parkingFormDesc;
        private String parkingId;
        private String parkingName;
        private String topImgId;//上部分，图片id
        private String topImgIdDaily;//上部分，图片id
        private String topImgIdParking;//经纬样式

        public String getBgImgId() {
            return bgImgId;
        }

        public String getBgImgIdDaily() {
            return bgImgIdDaily;
        }

        public String getBgImgIdParking() {
            return bgImgIdParking;
        }

        public int getCarCount() {
            return carCount;
        }

        /**
         * Returns a boxed Double built from the primitive field on each call, so two results
         * should be compared with equals or by unboxing, not with ==.
         */
        public Double getDistance() {
            return distance;
        }

        public int getIsCanBooked() {
            return isCanBooked;
        }

        public String getJuheCityCode() {
            return juheCityCode;
        }

        public String getJuheCompanyId() {
            return juheCompanyId;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getParkBussinessType() {
            return parkBussinessType;
        }

        public String getParkingForm() {
            return parkingForm;
        }

        public String getParkingFormDesc() {
            return parkingFormDesc;
        }

        public String getParkingId() {
            return parkingId;
        }

        public String getParkingName() {
            return parkingName;
        }

        public String getTopImgId() {
            return topImgId;
        }

        public String getTopImgIdDaily() {
            return topImgIdDaily;
        }

        public String getTopImgIdParking() {
            return topImgIdParking;
        }

        public void setBgImgId(String bgImgId) {
            this.bgImgId = bgImgId;
        }

        public void setBgImgIdDaily(String bgImgIdDaily) {
            this.bgImgIdDaily = bgImgIdDaily;
        }

        public void setBgImgIdParking(String bgImgIdParking) {
            this.bgImgIdParking = bgImgIdParking;
        }

        public void setCarCount(int carCount) {
            this.carCount = carCount;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setIsCanBooked(int isCanBooked) {
            this.isCanBooked = isCanBooked;
        }

        public void setJuheCityCode(String juheCityCode) {
            this.juheCityCode = juheCityCode;
        }

        public void setJuheCompanyId(String juheCompanyId) {
            this.juheCompanyId = juheCompanyId;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setParkBussinessType(int parkBussinessType) {
            this.parkBussinessType = parkBussinessType;
        }

        public void setParkingForm(String parkingForm) {
            this.parkingForm = parkingForm;
        }

        public void setParkingFormDesc(String parkingFormDesc) {
            this.parkingFormDesc = parkingFormDesc;
        }

        public void setParkingId(String parkingId) {
            this.parkingId = parkingId;
        }

        public void setParkingName(String parkingName) {
            this.parkingName = parkingName;
        }

        public void setTopImgId(String topImgId) {
            this.topImgId = topImgId;
        }

        public void setTopImgIdDaily(String topImgIdDaily) {
            this.topImgIdDaily = topImgIdDaily;
        }

        public void setTopImgIdParking(String topImgIdParking) {
            this.topImgIdParking = topImgIdParking;
        }

        @Override
        public int compareTo(CarCountListBean bean) {
            // Double.compare orders ascending: with distances 120.5 and 80.0 this returns 1, so
            // the 80.0 station sorts first; it also places NaN after every number and -0.0 before
            // 0.0.
            return Double.compare(this.distance, bean.distance);
        }
    }
}
