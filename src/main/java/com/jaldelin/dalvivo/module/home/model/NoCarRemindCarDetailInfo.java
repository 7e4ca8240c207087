/*
 * Describes the reminder state for a city where no car is available. It holds the city, whether an
 * in-app or phone reminder exists, the car types being watched, tip texts and the stored reminder
 * settings in RemindInfoParamVoBean. It is a plain response bean with getters and setters and no
 * logic. Int fields default to 0 and object fields to null when the response leaves them out.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class NoCarRemindCarDetailInfo extends BaseRespBean {

    private String cityCode;
    private String cityName;
    /**
     * An int flag, not a boolean, so a field missing from the response reads as 0.
     */
    private int isHaveRemind;
    private int isHavePhoneRemind;
    /**
     * Both the typed car list and the joined names in carTypeNames are stored separately, so
     * nothing here keeps them in step.
     */
    private List<CarTypeInfo> listCarType;
    private String carTypeNames;
    /**
     * May be null when no reminder has been saved, since nothing assigns a default.
     */
    private String remindId;
    private String tipStart;
    private String tipEnd;
    private String tipDesc;
    private RemindInfoParamVoBean remindInfoParamVo;
    /**
     * Holds parking ids as plain strings, with the field name spelled as it stands, and may be
     * null when the response leaves it out.
     */
    private List<String> havaCarParkingId;
    /**
     * An int state code with no constants declared here, so its values are only known from the
     * data.
     */
    private int lookingCarState;
    /**
     * Kept as the text received, not parsed into a date or time, so any comparison needs parsing
     * first.
     */
    private String nextLookingTime;//预计下次查看的时间

    public String getCarTypeNames() {
        return carTypeNames;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public List<String> getHavaCarParkingId() {
        return havaCarParkingId;
    }

    public int getIsHavePhoneRemind() {
        return isHavePhoneRemind;
    }

    public int getIsHaveRemind() {
        return isHaveRemind;
    }

    public List<CarTypeInfo> getListCarType() {
        return listCarType;
    }

    public int getLookingCarState() {
        return lookingCarState;
    }

    public String getNextLookingTime() {
        return nextLookingTime;
    }

    public String getRemindId() {
        return remindId;
    }

    public RemindInfoParamVoBean getRemindInfoParamVo() {
        return remindInfoParamVo;
    }

    public String getTipDesc() {
        return tipDesc;
    }

    public String getTipEnd() {
        return tipEnd;
    }

    public String getTipStart() {
        return tipStart;
    }

    public void setCarTypeNames(String carTypeNames) {
        this.carTypeNames = carTypeNames;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setHavaCarParkingId(List<String> havaCarParkingId) {
        this.havaCarParkingId = havaCarParkingId;
    }

    public void setIsHavePhoneRemind(int isHavePhoneRemind) {
        this.isHavePhoneRemind = isHavePhoneRemind;
    }

    public void setIsHaveRemind(int isHaveRemind) {
        this.isHaveRemind = isHaveRemind;
    }

    public void setListCarType(List<CarTypeInfo> listCarType) {
        this.listCarType = listCarType;
    }

    public void setLookingCarState(int lookingCarState) {
        this.lookingCarState = lookingCarState;
    }

    public void setNextLookingTime(String nextLookingTime) {
        this.nextLookingTime = nextLookingTime;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    public void setRemindInfoParamVo(RemindInfoParamVoBean remindInfoParamVo) {
        this.remindInfoParamVo = remindInfoParamVo;
    }

    public void setTipDesc(String tipDesc) {
        this.tipDesc = tipDesc;
    }

    public void setTipEnd(String tipEnd) {
        this.tipEnd = tipEnd;
    }

    public void setTipStart(String tipStart) {
        this.tipStart = tipStart;
    }


    /**
     * Nested bean holding the stored parameters of one reminder: address, coordinates, limits,
     * phone and reminder flags, a time window and weekdays. It has the same getter and setter
     * shape as the outer class.
     */
    public static class RemindInfoParamVoBean extends BaseRespBean{

        /**
         * address :
         * addressName :
         * carTypeIds : null
         * endTimeDesc :
         * id :
         * lat : 0
         * limitMileage : 0
         * limitScope : 0
         * lon : 0
         * parkingIds : null
         * phoneFlag : 0
         * remindFlag : 0
         * sim :
         * startTimeDesc :
         * userId :
         * weeks :
         */

        private String address;
        private String addressName;
        private String endTimeDesc;
        private String id;
        /**
         * Coordinates default to 0 when absent, as in the sample above, so a 0 latitude or
         * longitude is indistinguishable here from missing data.
         */
        private double lat;
        /**
         * Both limits are ints, so fractional values in the response would not fit these fields.
         */
        private int limitMileage;
        private int limitScope;
        private double lon;
        /**
         * Flags are ints; a missing flag reads as 0.
         */
        private int phoneFlag;
        private int remindFlag;
        private String sim;
        private String startTimeDesc;
        private String userId;
        /**
         * Weekdays are kept as one string, not a list, so any split into single days happens
         * outside this class.
         */
        private String weeks;
        /**
         * Both lists can be null, as the sample shows, so readers must check for null before
         * iterating.
         */
        private List<String> carTypeIds;
        private List<String> parkingIds;

        public String getAddress() {
            return address;
        }

        public String getAddressName() {
            return addressName;
        }

        public List<String> getCarTypeIds() {
            return carTypeIds;
        }

        public String getEndTimeDesc() {
            return endTimeDesc;
        }

        public String getId() {
            return id;
        }

        public double getLat() {
            return lat;
        }

        public int getLimitMileage() {
            return limitMileage;
        }

        public int getLimitScope() {
            return limitScope;
        }

        public double getLon() {
            return lon;
        }

        public List<String> getParkingIds() {
            return parkingIds;
        }

        public int getPhoneFlag() {
            return phoneFlag;
        }

        public int getRemindFlag() {
            return remindFlag;
        }

        public String getSim() {
            return sim;
        }

        public String getStartTimeDesc() {
            return startTimeDesc;
        }

        public String getUserId() {
            return userId;
        }

        public String getWeeks() {
            return weeks;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public void setCarTypeIds(List<String> carTypeIds) {
            this.carTypeIds = carTypeIds;
        }

        public void setEndTimeDesc(String endTimeDesc) {
            this.endTimeDesc = endTimeDesc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLimitMileage(int limitMileage) {
            this.limitMileage = limitMileage;
        }

        public void setLimitScope(int limitScope) {
            this.limitScope = limitScope;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public void setParkingIds(List<String> parkingIds) {
            this.parkingIds = parkingIds;
        }

        public void setPhoneFlag(int phoneFlag) {
            this.phoneFlag = phoneFlag;
        }

        public void setRemindFlag(int remindFlag) {
            this.remindFlag = remindFlag;
        }

        public void setSim(String sim) {
            this.sim = sim;
        }

        public void setStartTimeDesc(String startTimeDesc) {
            this.startTimeDesc = startTimeDesc;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWeeks(String weeks) {
            this.weeks = weeks;
        }
    }

}
