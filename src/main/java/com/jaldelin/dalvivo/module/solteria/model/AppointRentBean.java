/*
 * Carries a response of monthly rent entries, selectable activities, installment strings and
 * estimated rent figures, plus deprecated description and rent fields. Each String getter in the
 * outer and nested classes swaps null for an empty string, and each List getter swaps null for a
 * fresh empty ArrayList, so readers can skip null checks. getDesc is the one getter without a
 * fallback. MonthBean, ActivityBean and DescBean are nested value holders that extend BaseRespBean
 * like the outer class.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields are filled through the setters or by whatever populates BaseRespBean subclasses; no
 * getter ever writes back to a field.
 */
public class AppointRentBean extends BaseRespBean{

    @Deprecated
    private DescBean desc;
    /**
     * Stays null until setInstallmentVoList is called; getInstallmentVoList hides that null from
     * readers.
     */
    private List<String> installmentVoList;

    /**
     * monthName : 6月
     * rentAmount : 29720
     * rentDesc : 开学大促，满500减100
     */
    private List<MonthBean> monthVoList;
    /**
     * appActivityTag : 开学大促，满500加100
     * selectFlag : 0
     * versionConditionId : 1234
     */
    private List<ActivityBean> allActivityList;
    /**
     * Kept as a String, so any arithmetic on it needs parsing by the caller.
     */
    private String activityAmount;
    @Deprecated
    private String dailyRent;
    @Deprecated
    private String appointRent;
    private String estimateDailyRent;
    private String estimateRent;

    public String getActivityAmount() {
        return activityAmount == null ? "" : activityAmount;
    }

    public List<ActivityBean> getAllActivityList() {
        // The empty list is built on each call and never stored, so items added to it do not reach
        // the bean; use setAllActivityList to attach a list.
        return allActivityList == null ? new ArrayList<ActivityBean>() : allActivityList;
    }

    @Deprecated
    public String getAppointRent() {
        return appointRent == null ? "" : appointRent;
    }

    @Deprecated
    public String getDailyRent() {
        return dailyRent == null ? "" : dailyRent;
    }

    @Deprecated
    public DescBean getDesc() {
        // Unlike the other getters, this returns null when no DescBean was set, so callers must
        // check it.
        return desc;
    }

    public String getEstimateDailyRent() {
        return estimateDailyRent == null ? "" : estimateDailyRent;
    }

    public String getEstimateRent() {
        return estimateRent == null ? "" : estimateRent;
    }

    public List<String> getInstallmentVoList() {
        // Same rule as getAllActivityList: the fallback list is new on each call and is not kept.
        return installmentVoList == null ? new ArrayList<String>() : installmentVoList;
    }

    public List<MonthBean> getMonthVoList() {
        // A null monthVoList yields an empty list, so loops over it run zero times.
        return monthVoList == null ? new ArrayList<MonthBean>() : monthVoList;
    }

    public void setActivityAmount(String activityAmount) {
        this.activityAmount = activityAmount;
    }

    public void setAllActivityList(List<ActivityBean> allActivityList) {
        this.allActivityList = allActivityList;
    }

    @Deprecated
    public void setAppointRent(String appointRent) {
        this.appointRent = appointRent;
    }

    @Deprecated
    public void setDailyRent(String dailyRent) {
        this.dailyRent = dailyRent;
    }

    @Deprecated
    public void setDesc(DescBean desc) {
        this.desc = desc;
    }

    public void setEstimateDailyRent(String estimateDailyRent) {
        this.estimateDailyRent = estimateDailyRent;
    }

    public void setEstimateRent(String estimateRent) {
        this.estimateRent = estimateRent;
    }

    public void setInstallmentVoList(List<String> installmentVoList) {
        this.installmentVoList = installmentVoList;
    }

    public void setMonthVoList(List<MonthBean> monthVoList) {
        this.monthVoList = monthVoList;
    }

    /**
     * One month row; its rentAmount stays a String exactly as received.
     */
    public static class MonthBean extends BaseRespBean {
        private String monthName;
        private String rentAmount;
        private String rentDesc;
        /**
         * A primitive int, so a bean whose flag was never set reads as 0.
         */
        private int selectFlag;

        public String getMonthName() {
            return monthName == null ? "" : monthName;
        }

        public String getRentAmount() {
            return rentAmount == null ? "" : rentAmount;
        }

        public String getRentDesc() {
            return rentDesc == null ? "" : rentDesc;
        }

        /**
         * Returns 0 when the flag was never set, never null.
         */
        public int getSelectFlag() {
            return selectFlag;
        }

        public void setMonthName(String monthName) {
            this.monthName = monthName;
        }

        public void setRentAmount(String rentAmount) {
            this.rentAmount = rentAmount;
        }

        public void setRentDesc(String rentDesc) {
            this.rentDesc = rentDesc;
        }

        public void setSelectFlag(int selectFlag) {
            this.selectFlag = selectFlag;
        }
    }

    /**
     * One selectable activity; selectFlag and versionConditionId travel with the tag text.
     */
    public static class ActivityBean extends BaseRespBean {
        private String appActivityTag;
        /**
         * Also a primitive, so an unset flag reads as 0, the value shown in the field comment
         * example.
         */
        private int selectFlag;
        private String versionConditionId;

        public String getAppActivityTag() {
            return appActivityTag == null ? "" : appActivityTag;
        }

        public int getSelectFlag() {
            return selectFlag;
        }

        /**
         * Kept as a String even though the example value is numeric.
         */
        public String getVersionConditionId() {
            return versionConditionId == null ? "" : versionConditionId;
        }

        public void setAppActivityTag(String appActivityTag) {
            this.appActivityTag = appActivityTag;
        }

        public void setSelectFlag(int selectFlag) {
            this.selectFlag = selectFlag;
        }

        public void setVersionConditionId(String versionConditionId) {
            this.versionConditionId = versionConditionId;
        }
    }
    /**
     * Every member here is deprecated along with the class, and its getters follow the same
     * null-to-empty rule.
     */
    @Deprecated
    public static class DescBean extends BaseRespBean {
        private String descOne;
        private String descTwo;
        private String renewal;
        private String rent;
        @Deprecated
        public String getDescOne() {
            return descOne == null ? "" : descOne;
        }
        @Deprecated
        public String getDescTwo() {
            return descTwo == null ? "" : descTwo;
        }
        @Deprecated
        public String getRenewal() {
            return renewal == null ? "" : renewal;
        }
        @Deprecated
        public String getRent() {
            return rent == null ? "" : rent;
        }
        @Deprecated
        public void setDescOne(String descOne) {
            this.descOne = descOne;
        }
        @Deprecated
        public void setDescTwo(String descTwo) {
            this.descTwo = descTwo;
        }
        @Deprecated
        public void setRenewal(String renewal) {
            this.renewal = renewal;
        }
        @Deprecated
        public void setRent(String rent) {
            this.rent = rent;
        }
    }
}
