/*
 * Wraps a list of parking spots for daily rental. Each CarListBean carries image ids, form and
 * name text, and availability flags. Availability is kept as six separate int fields: bookable and
 * fully booked, each in a plain, Daily and Time variant. All getters return fields as stored, so
 * strings and the list can be null and unset ints read as 0.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class DailyRentParkingBean extends BaseRespBean {

    /**
     * This is null until setCarList is called, and the getter returns the same list object.
     */
    private List<CarListBean> carList;

    public List<CarListBean> getCarList() {
        return carList;
    }

    public void setCarList(List<CarListBean> carList) {
        this.carList = carList;
    }

    public static class CarListBean extends BaseRespBean {

        /**
         * parkingForm : 1,parkingName : SW(库伦旗库伦镇)停车场,topImgId : ab0f09c9a5df4597ba87c018577beffd,
         * isCanBooked : 0,parkingId : 15ce0c35eb0c46fba8b2f815163bf3e3,bgImgId : a1cd181da6004d3eb112583b65f5ad29,imgType : 1,
         * parkingFormDesc : 火车票
         * 自提点-1=网点，0=营业网点 1= 非营业网点，2=地铁，3=飞机, 4=车站
         */

        private String bgImgId;
        /**
         * imgType is an int with no range check, and the sample comment shows 1.
         */
        private int imgType;
        /**
         * The six availability ints are independent. The class does not keep bookable and fully
         * booked consistent, so callers read whichever variant they need.
         */
        private int isCanBooked;
        private int isCanBookedDaily;
        private int isCanBookedTime;
        private int isFullyBooked;
        private int isFullyBookedDaily;
        private int isFullyBookedTime;
        /**
         * parkingForm is a String even though the comment above lists numeric codes from -1 to 4.
         * Comparisons must therefore use string forms such as "1".
         */
        private String parkingForm;
        private String parkingFormDesc;
        private String parkingId;
        private String parkingName;
        private String topImgId;

        public String getBgImgId() {
            return bgImgId;
        }

        public void setBgImgId(String bgImgId) {
            this.bgImgId = bgImgId;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public int getIsCanBooked() {
            return isCanBooked;
        }

        public void setIsCanBooked(int isCanBooked) {
            this.isCanBooked = isCanBooked;
        }

        public int getIsCanBookedDaily() {
            return isCanBookedDaily;
        }

        public void setIsCanBookedDaily(int isCanBookedDaily) {
            this.isCanBookedDaily = isCanBookedDaily;
        }

        public int getIsCanBookedTime() {
            return isCanBookedTime;
        }

        public void setIsCanBookedTime(int isCanBookedTime) {
            this.isCanBookedTime = isCanBookedTime;
        }

        public int getIsFullyBooked() {
            return isFullyBooked;
        }

        public void setIsFullyBooked(int isFullyBooked) {
            this.isFullyBooked = isFullyBooked;
        }

        public int getIsFullyBookedDaily() {
            return isFullyBookedDaily;
        }

        public void setIsFullyBookedDaily(int isFullyBookedDaily) {
            this.isFullyBookedDaily = isFullyBookedDaily;
        }

        public int getIsFullyBookedTime() {
            return isFullyBookedTime;
        }

        public void setIsFullyBookedTime(int isFullyBookedTime) {
            this.isFullyBookedTime = isFullyBookedTime;
        }

        public String getParkingForm() {
            return parkingForm;
        }

        public void setParkingForm(String parkingForm) {
            this.parkingForm = parkingForm;
        }

        /**
         * The field is a String, but the declared return type is Object. Callers receive it as
         * Object and need a cast or toString to use it as text.
         */
        public Object getParkingFormDesc() {
            return parkingFormDesc;
        }

        public void setParkingFormDesc(String parkingFormDesc) {
            this.parkingFormDesc = parkingFormDesc;
        }

        public String getParkingId() {
            return parkingId;
        }

        public void setParkingId(String parkingId) {
            this.parkingId = parkingId;
        }

        public String getParkingName() {
            return parkingName;
        }

        public void setParkingName(String parkingName) {
            this.parkingName = parkingName;
        }

        public String getTopImgId() {
            return topImgId;
        }

        public void setTopImgId(String topImgId) {
            this.topImgId = topImgId;
        }
    }
}
