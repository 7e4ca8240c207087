/*
 * Parcelable holder for two lists of activity entries, one unusable and one usable, so the result
 * can be passed between Android components. Each entry type parcels its thirteen string fields in
 * one fixed order, and the outer object writes the unusable list before the usable one. The Parcel
 * constructors read back in that same order, so any added or reordered field must change both
 * sides together. All values, including amounts, flags and ids, are kept as strings.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 可选活动列表
 */
public class ChoiceActivities implements Parcelable {

    /**
     * 不可用活动列表
     */
    private List<UnAbleListBean> unAbleList;
    /**
     * 可用活动列表
     */
    private List<AbleListBean> ableList;

    /**
     * May be null when never set or when a null list was parcelled.
     */
    public List<UnAbleListBean> getUnAbleList() {
        return unAbleList;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show up here.
     */
    public void setUnAbleList(List<UnAbleListBean> unAbleList) {
        this.unAbleList = unAbleList;
    }

    /**
     * May be null for the same reasons as getUnAbleList.
     */
    public List<AbleListBean> getAbleList() {
        return ableList;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setAbleList(List<AbleListBean> ableList) {
        this.ableList = ableList;
    }

    /**
     * No file descriptors are held, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads unAbleList first, then ableList;
        // writeTypedList also records a null list as a null marker.
        dest.writeTypedList(this.unAbleList);
        dest.writeTypedList(this.ableList);
    }

    /**
     * Leaves both lists null until set.
     */
    public ChoiceActivities() {
    }

    /**
     * createTypedArrayList gives back null for a list written as null, so null and empty stay
     * distinct after a round trip.
     */
    protected ChoiceActivities(Parcel in) {
        this.unAbleList = in.createTypedArrayList(UnAbleListBean.CREATOR);
        this.ableList = in.createTypedArrayList(AbleListBean.CREATOR);
    }

    /**
     * Required by Parcelable; newArray returns an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<ChoiceActivities> CREATOR = new Parcelable.Creator<ChoiceActivities>() {
        @Override
        public ChoiceActivities createFromParcel(Parcel source) {
            return new ChoiceActivities(source);
        }

        @Override
        public ChoiceActivities[] newArray(int size) {
            return new ChoiceActivities[size];
        }
    };


    /**
     * Entry placed in ableList; it has the same fields and parcel layout as UnAbleListBean.
     */
    public static class AbleListBean implements Parcelable {
        /**
         * appendCoupon : 2小时，9:00 ~ 18:00
         * derateMoney : 10.0
         * type : 7
         * ableToUse : false
         * acitvityId : 17
         * notAbleToUseDesc : 不满足上述条件，请重新返还车辆或续订吧！
         * appendCouponDesc : 通勤280
         * activeInfoAddress : http://www.baidu.com
         * name : 优惠活动8
         * h5ActivityInfo : https://www.baidu.com
         * kind : 7
         * ruleDesc : 优惠活动规则：
         * 2小时，9:00 ~ 18:00；
         * <p>
         * 使用说明：
         * 1、车辆最多可返还3次；
         * 2、车辆返还可选择的时间为据预约时长的1/3（取整，四舍五入）；
         * 3、可叠加其它优惠券、抵用金；
         * icoUrl : https://www.baidu.com
         *
         *
         */

        private String appendCoupon;
        /**
         * Amount kept as text, such as "10.0" in the sample above; callers must parse it
         * themselves.
         */
        private String derateMoney;
        private String type;
        /**
         * Flag kept as text such as "false", not as a boolean.
         */
        private String ableToUse;
        /**
         * Id kept as a string, so no numeric range check applies.
         */
        private String acitvityId;
        private String notAbleToUseDesc;
        private String appendCouponDesc;
        private String activeInfoAddress;
        private String name;
        private String h5ActivityInfo;
        private String kind;
        /**
         * Free text that may span several lines, as in the sample rule above.
         */
        private String ruleDesc;
        private String icoUrl;

        public String getRuleDesc() {
            return ruleDesc;
        }

        public void setRuleDesc(String ruleDesc) {
            this.ruleDesc = ruleDesc;
        }


        public String getIcoUrl() {
            return icoUrl;
        }

        public void setIcoUrl(String icoUrl) {
            this.icoUrl = icoUrl;
        }

        public String getH5ActivityInfo() {
            return this.h5ActivityInfo;
        }

        public void setH5ActivityInfo(String h5ActivityInfo) {
            this.h5ActivityInfo = h5ActivityInfo;
        }

        public String getKind() {
            return this.kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getAppendCoupon() {
            return this.appendCoupon;
        }

        public void setAppendCoupon(String appendCoupon) {
            this.appendCoupon = appendCoupon;
        }

        public String getDerateMoney() {
            return this.derateMoney;
        }

        public void setDerateMoney(String derateMoney) {
            this.derateMoney = derateMoney;
        }

        public String getType() {
            return this.type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAbleToUse() {
            return this.ableToUse;
        }

        public void setAbleToUse(String ableToUse) {
            this.ableToUse = ableToUse;
        }

        public String getAcitvityId() {
            return this.acitvityId;
        }

        public void setAcitvityId(String acitvityId) {
            this.acitvityId = acitvityId;
        }

        public String getNotAbleToUseDesc() {
            return this.notAbleToUseDesc;
        }

        public void setNotAbleToUseDesc(String notAbleToUseDesc) {
            this.notAbleToUseDesc = notAbleToUseDesc;
        }

        public String getAppendCouponDesc() {
            return this.appendCouponDesc;
        }

        public void setAppendCouponDesc(String appendCouponDesc) {
            this.appendCouponDesc = appendCouponDesc;
        }

        public String getActiveInfoAddress() {
            return this.activeInfoAddress;
        }

        public void setActiveInfoAddress(String activeInfoAddress) {
            this.activeInfoAddress = activeInfoAddress;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Leaves every field null until set.
         */
        public AbleListBean() {
        }

        /**
         * Reads the thirteen strings in exactly the order writeToParcel writes them; one mismatch
         * would shift every later field into the wrong slot.
         */
        protected AbleListBean(Parcel in) {
            this.appendCoupon = in.readString();
            this.derateMoney = in.readString();
            this.type = in.readString();
            this.ableToUse = in.readString();
            this.acitvityId = in.readString();
            this.notAbleToUseDesc = in.readString();
            this.appendCouponDesc = in.readString();
            this.activeInfoAddress = in.readString();
            this.name = in.readString();
            this.h5ActivityInfo = in.readString();
            this.kind = in.readString();
            this.ruleDesc = in.readString();
            this.icoUrl = in.readString();
        }

        /**
         * Required by Parcelable; rebuilds entries through the Parcel constructor above.
         */
        public static final Parcelable.Creator<AbleListBean> CREATOR = new Parcelable.Creator<AbleListBean>() {
            @Override
            public AbleListBean createFromParcel(Parcel source) {
                return new AbleListBean(source);
            }

            @Override
            public AbleListBean[] newArray(int size) {
                return new AbleListBean[size];
            }
        };

        /**
         * No file descriptors are held, so no content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null field is written as a null marker and comes back as null from readString.
            dest.writeString(this.appendCoupon);
            dest.writeString(this.derateMoney);
            dest.writeString(this.type);
            dest.writeString(this.ableToUse);
            dest.writeString(this.acitvityId);
            dest.writeString(this.notAbleToUseDesc);
            dest.writeString(this.appendCouponDesc);
            dest.writeString(this.activeInfoAddress);
            dest.writeString(this.name);
            dest.writeString(this.h5ActivityInfo);
            dest.writeString(this.kind);
            dest.writeString(this.ruleDesc);
            dest.writeString(this.icoUrl);
        }
    }

    /**
     * Entry placed in unAbleList; its fields and getters mirror AbleListBean.
     */
    public static class UnAbleListBean implements Parcelable {
        /**
         * appendCoupon : 2小时，9:00 ~ 18:00
         * derateMoney : 10.0
         * type : 7
         * ableToUse : false
         * acitvityId : 17
         * notAbleToUseDesc : 不满足上述条件，请重新返还车辆或续订吧！
         * appendCouponDesc : 通勤280
         * activeInfoAddress : http://www.baidu.com
         * name : 优惠活动8
         * h5ActivityInfo : https://www.baidu.com
         * kind : 7
         * ruleDesc : 优惠活动规则：
         * 2小时，9:00 ~ 18:00；
         * <p>
         * 使用说明：
         * 1、车辆最多可返还3次；
         * 2、车辆返还可选择的时间为据预约时长的1/3（取整，四舍五入）；
         * 3、可叠加其它优惠券、抵用金；
         * icoUrl : https://www.baidu.com
         */


        private String appendCoupon;
        private String derateMoney;
        private String type;
        private String ableToUse;
        private String acitvityId;
        private String notAbleToUseDesc;
        private String appendCouponDesc;
        private String activeInfoAddress;
        private String name;
        private String h5ActivityInfo;
        private String kind;
        private String ruleDesc;
        private String icoUrl;

        public String getH5ActivityInfo() {
            return this.h5ActivityInfo;
        }

        public void setH5ActivityInfo(String h5ActivityInfo) {
            this.h5ActivityInfo = h5ActivityInfo;
        }

        public String getKind() {
            return this.kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getRuleDesc() {
            return ruleDesc;
        }

        public void setRuleDesc(String ruleDesc) {
            this.ruleDesc = ruleDesc;
        }

        public String getIcoUrl() {
            return icoUrl;
        }

        public void setIcoUrl(String icoUrl) {
            this.icoUrl = icoUrl;
        }

        public String getAppendCoupon() {
            return this.appendCoupon;
        }

        public void setAppendCoupon(String appendCoupon) {
            this.appendCoupon = appendCoupon;
        }

        public String getDerateMoney() {
            return this.derateMoney;
        }

        public void setDerateMoney(String derateMoney) {
            this.derateMoney = derateMoney;
        }

        public String getType() {
            return this.type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAbleToUse() {
            return this.ableToUse;
        }

        public void setAbleToUse(String ableToUse) {
            this.ableToUse = ableToUse;
        }

        public String getAcitvityId() {
            return this.acitvityId;
        }

        public void setAcitvityId(String acitvityId) {
            this.acitvityId = acitvityId;
        }

        public String getNotAbleToUseDesc() {
            return this.notAbleToUseDesc;
        }

        public void setNotAbleToUseDesc(String notAbleToUseDesc) {
            this.notAbleToUseDesc = notAbleToUseDesc;
        }

        public String getAppendCouponDesc() {
            return this.appendCouponDesc;
        }

        public void setAppendCouponDesc(String appendCouponDesc) {
            this.appendCouponDesc = appendCouponDesc;
        }

        public String getActiveInfoAddress() {
            return this.activeInfoAddress;
        }

        public void setActiveInfoAddress(String activeInfoAddress) {
            this.activeInfoAddress = activeInfoAddress;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public UnAbleListBean() {
        }

        /**
         * No file descriptors are held, so no content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same write order as AbleListBean.writeToParcel, and it must stay matched with the
            // Parcel constructor below.
            dest.writeString(this.appendCoupon);
            dest.writeString(this.derateMoney);
            dest.writeString(this.type);
            dest.writeString(this.ableToUse);
            dest.writeString(this.acitvityId);
            dest.writeString(this.notAbleToUseDesc);
            dest.writeString(this.appendCouponDesc);
            dest.writeString(this.activeInfoAddress);
            dest.writeString(this.name);
            dest.writeString(this.h5ActivityInfo);
            dest.writeString(this.kind);
            dest.writeString(this.ruleDesc);
            dest.writeString(this.icoUrl);
        }

        /**
         * Declared after writeToParcel here, but it reads the fields in the same order that method
         * writes them.
         */
        protected UnAbleListBean(Parcel in) {
            this.appendCoupon = in.readString();
            this.derateMoney = in.readString();
            this.type = in.readString();
            this.ableToUse = in.readString();
            this.acitvityId = in.readString();
            this.notAbleToUseDesc = in.readString();
            this.appendCouponDesc = in.readString();
            this.activeInfoAddress = in.readString();
            this.name = in.readString();
            this.h5ActivityInfo = in.readString();
            this.kind = in.readString();
            this.ruleDesc = in.readString();
            this.icoUrl = in.readString();
        }

        /**
         * Required by Parcelable; newArray returns an array of the requested size filled with
         * nulls.
         */
        public static final Parcelable.Creator<UnAbleListBean> CREATOR = new Parcelable.Creator<UnAbleListBean>() {
            @Override
            public UnAbleListBean createFromParcel(Parcel source) {
                return new UnAbleListBean(source);
            }

            @Override
            public UnAbleListBean[] newArray(int size) {
                return new UnAbleListBean[size];
            }
        };
    }
}
