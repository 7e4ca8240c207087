/*
 * Describes appointment settings: an AppointmentInfoBean with an id, fee, city code, timing and
 * mileage limits, plus a list of AppointmentRuleTimeListBean time slots. The outer bean holds the
 * info, and the info holds the slot list. Each getter returns its field as stored, so any level
 * can be null. Slot times stay as strings, such as "08:00" in the sample, and are not parsed here.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class DailyRentParkingFreeBean extends BaseRespBean {


    /**
     * This is null until setAppointmentInfo is called, so callers must check it before reading
     * nested fields.
     */
    private AppointmentInfoBean appointmentInfo;

    public AppointmentInfoBean getAppointmentInfo() {
        return appointmentInfo;
    }

    public void setAppointmentInfo(AppointmentInfoBean appointmentInfo) {
        this.appointmentInfo = appointmentInfo;
    }


    public static class AppointmentInfoBean extends BaseRespBean {

        /**
         * appointmentRuleTimeList : [{"appointmentId":"","endTime":"08:00","startTime":"","state":"","timeId":""}]
         * appointmentId : 35abd7cd02bc4a20b03057f5ce419804
         * apponitmentFee : 0
         * cityCode : 71
         * cwOrderAging : 105(取车除车时间到当前时间距离,单位为分钟)
         * lockCarTime :330(取车除车时间到当前时间距离,单位为分钟)
         * lockCarMileage :500(锁车里程)
         */

        private String appointmentId;
        /**
         * The fee is held as a double, and the sample value is 0.
         */
        private double apponitmentFee;
        private String cityCode;
        /**
         * cwLastTime has no entry in the sample comment. Like the other ints here, it reads 0 when
         * unset.
         */
        private int cwLastTime;
        /**
         * Going by the comment above, cwOrderAging and lockCarTime are minute counts (for example
         * 105 and 330), and lockCarMileage is a mileage limit such as 500. The class itself does
         * not compute or check any of them.
         */
        private int cwOrderAging;
        private int lockCarMileage;
        private int lockCarTime;
        /**
         * This is null until set, and the getter returns the same list object rather than a copy.
         */
        private List<AppointmentRuleTimeListBean> appointmentRuleTimeList;

        public String getAppointmentId() {
            return appointmentId;
        }

        public void setAppointmentId(String appointmentId) {
            this.appointmentId = appointmentId;
        }

        public double getApponitmentFee() {
            return apponitmentFee;
        }

        public void setApponitmentFee(double apponitmentFee) {
            this.apponitmentFee = apponitmentFee;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public int getCwLastTime() {
            return cwLastTime;
        }

        public void setCwLastTime(int cwLastTime) {
            this.cwLastTime = cwLastTime;
        }

        public int getCwOrderAging() {
            return cwOrderAging;
        }

        public void setCwOrderAging(int cwOrderAging) {
            this.cwOrderAging = cwOrderAging;
        }

        public int getLockCarMileage() {
            return lockCarMileage;
        }

        public void setLockCarMileage(int lockCarMileage) {
            this.lockCarMileage = lockCarMileage;
        }

        public int getLockCarTime() {
            return lockCarTime;
        }

        public void setLockCarTime(int lockCarTime) {
            this.lockCarTime = lockCarTime;
        }

        public List<AppointmentRuleTimeListBean> getAppointmentRuleTimeList() {
            return appointmentRuleTimeList;
        }

        public void setAppointmentRuleTimeList(List<AppointmentRuleTimeListBean> appointmentRuleTimeList) {
            this.appointmentRuleTimeList = appointmentRuleTimeList;
        }

        public static class AppointmentRuleTimeListBean extends BaseRespBean {
            /**
             * appointmentId :
             * endTime : 08:00
             * startTime :
             * state :
             * timeId :
             */

            private String appointmentId;
            /**
             * Times are kept as strings. The sample shows "08:00" for endTime and an empty
             * startTime, so code that parses them must accept an empty value.
             */
            private String endTime;
            private String startTime;
            /**
             * state is a free string, and this class assigns no fixed values to it.
             */
            private String state;
            private String timeId;

            public String getAppointmentId() {
                return appointmentId;
            }

            public void setAppointmentId(String appointmentId) {
                this.appointmentId = appointmentId;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getTimeId() {
                return timeId;
            }

            public void setTimeId(String timeId) {
                this.timeId = timeId;
            }
        }
    }
}
