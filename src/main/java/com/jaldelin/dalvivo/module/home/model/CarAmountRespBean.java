/*
 * Carries amount-related data for a car, such as parking and return amounts, red packet fields,
 * parking fee refund details, distances, restriction text and lists of activity entries. It passes
 * this data between components through a Parcel. Both the outer class and the nested
 * ActivityInfosBean are plain Parcelable beans with getters and setters and no other logic. Each
 * class's writeToParcel and Parcel constructor must list the same fields in the same order with
 * the same types. The outer write calls ActivityInfosBean's writeToParcel for every list element,
 * and the outer read rebuilds those elements through ActivityInfosBean.CREATOR.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * Amount values such as parkingAmount, returnCarAmount and parkingFeeMoney are held as Strings and
 * are not parsed here; redPacketAmount is the only numeric amount, as a double. isShow and
 * carLimit are ints, not booleans, so callers compare them against numeric codes.
 */
public class CarAmountRespBean extends BaseRespBean implements Parcelable {


    private String parkingAmount;

    private String returnCarAmount;

    private String parkingFeeRefunded;

    private double redPacketAmount; //红包的金额

    private String redPacketIconType; //红包的状态

    private String redPacketInfo; //文案

    private int isShow; //红包开关状态

    /**
     * Kept as an int here, while CarAloneEntity keeps its carLimit as a boolean; this code does
     * not convert one into the other.
     */
    private int carLimit; //限行

    private String carLimitDesc; //限行

    private String distanceToPickParking; //去取车点

    private String distanceToReturnParking; //去还车点

    private String carWithParkingType; //车位类型

    private String carTypeCityRuleDesc; //提示文案-车型与城市租赁规则匹配提示

    private String parkingFeeMoney; //停车费最终减免金额

    private String parkingFeeRefundedInfoUrl; //停车费最终减免金额跳转h5

    private List<String> activityCards; //增值服务卡id，主要用于记录该用户在哪些卡片下 进行了-员工福利等活动接口调用(传入优惠券) 用于对比 减免金额

    /**
     * The list is parcelled before activityCards, although it is declared after it; the write and
     * read sides both keep that order.
     */
    private List<ActivityInfosBean> activityInfos;

    private String carId; //车辆id

    public List<String> getActivityCards() {
        return activityCards;
    }

    public List<ActivityInfosBean> getActivityInfos() {
        return activityInfos;
    }

    public String getCarId() {
        return carId;
    }

    public int getCarLimit() {
        return carLimit;
    }

    public String getCarLimitDesc() {
        return carLimitDesc;
    }

    public String getCarTypeCityRuleDesc() {
        return carTypeCityRuleDesc;
    }

    public String getCarWithParkingType() {
        return carWithParkingType;
    }

    public String getDistanceToPickParking() {
        return distanceToPickParking;
    }

    public String getDistanceToReturnParking() {
        return distanceToReturnParking;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getParkingAmount() {
        return parkingAmount;
    }

    public String getParkingFeeMoney() {
        return parkingFeeMoney;
    }

    public String getParkingFeeRefunded() {
        return parkingFeeRefunded;
    }

    public String getParkingFeeRefundedInfoUrl() {
        return parkingFeeRefundedInfoUrl;
    }

    public double getRedPacketAmount() {
        return redPacketAmount;
    }

    public String getRedPacketIconType() {
        return redPacketIconType;
    }

    public String getRedPacketInfo() {
        return redPacketInfo;
    }

    public String getReturnCarAmount() {
        return returnCarAmount;
    }

    public void setActivityCards(List<String> activityCards) {
        this.activityCards = activityCards;
    }

    public void setActivityInfos(List<ActivityInfosBean> activityInfos) {
        this.activityInfos = activityInfos;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarLimit(int carLimit) {
        this.carLimit = carLimit;
    }

    public void setCarLimitDesc(String carLimitDesc) {
        this.carLimitDesc = carLimitDesc;
    }

    public void setCarTypeCityRuleDesc(String carTypeCityRuleDesc) {
        this.carTypeCityRuleDesc = carTypeCityRuleDesc;
    }

    public void setCarWithParkingType(String carWithParkingType) {
        this.carWithParkingType = carWithParkingType;
    }

    public void setDistanceToPickParking(String distanceToPickParking) {
        this.distanceToPickParking = distanceToPickParking;
    }

    public void setDistanceToReturnParking(String distanceToReturnParking) {
        this.distanceToReturnParking = distanceToReturnParking;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setParkingAmount(String parkingAmount) {
        this.parkingAmount = parkingAmount;
    }

    public void setParkingFeeMoney(String parkingFeeMoney) {
        this.parkingFeeMoney = parkingFeeMoney;
    }

    public void setParkingFeeRefunded(String parkingFeeRefunded) {
        this.parkingFeeRefunded = parkingFeeRefunded;
    }

    public void setParkingFeeRefundedInfoUrl(String parkingFeeRefundedInfoUrl) {
        this.parkingFeeRefundedInfoUrl = parkingFeeRefundedInfoUrl;
    }

    public void setRedPacketAmount(double redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public void setRedPacketIconType(String redPacketIconType) {
        this.redPacketIconType = redPacketIconType;
    }

    public void setRedPacketInfo(String redPacketInfo) {
        this.redPacketInfo = redPacketInfo;
    }

    public void setReturnCarAmount(String returnCarAmount) {
        this.returnCarAmount = returnCarAmount;
    }

    /**
     * The order here is the wire format: parkingAmount first and carId last, with activityInfos
     * written before activityCards. The Parcel constructor reads in this same order, so keep both
     * methods in step when adding or moving a field. Inherited BaseRespBean state is not written,
     * and the flags argument is not passed on to the nested elements.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(parkingAmount);
        parcel.writeString(returnCarAmount);
        parcel.writeString(parkingFeeRefunded);
        parcel.writeDouble(redPacketAmount);
        parcel.writeString(redPacketIconType);
        parcel.writeString(redPacketInfo);
        parcel.writeInt(isShow);
        parcel.writeInt(carLimit);
        parcel.writeString(carLimitDesc);
        parcel.writeString(distanceToPickParking);
        parcel.writeString(distanceToReturnParking);
        parcel.writeString(carWithParkingType);
        parcel.writeString(carTypeCityRuleDesc);
        parcel.writeString(parkingFeeMoney);
        parcel.writeString(parkingFeeRefundedInfoUrl);
        // Writes the element count, or -1 for a null list, then calls each ActivityInfosBean's
        // writeToParcel in list order.
        parcel.writeTypedList(activityInfos);
        // Holds strings only; the reading side uses createStringArrayList, so a null list comes
        // back as null rather than as an empty list.
        parcel.writeStringList(activityCards);
        parcel.writeString(carId);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every reference field null and isShow, carLimit and redPacketAmount at zero until
     * setters run.
     */
    public CarAmountRespBean() {
    }

    /**
     * Mirrors writeToParcel step for step. If activityCards were read before activityInfos, the
     * typed list's data would be parsed as strings, and every value after it, down to carId, would
     * be shifted.
     */
    public CarAmountRespBean(Parcel parcel) {
        parkingAmount = parcel.readString();
        returnCarAmount = parcel.readString();
        parkingFeeRefunded = parcel.readString();
        redPacketAmount = parcel.readDouble();
        redPacketIconType = parcel.readString();
        redPacketInfo = parcel.readString();
        isShow = parcel.readInt();
        carLimit = parcel.readInt();
        carLimitDesc = parcel.readString();
        distanceToPickParking = parcel.readString();
        distanceToReturnParking = parcel.readString();
        carWithParkingType = parcel.readString();
        carTypeCityRuleDesc = parcel.readString();
        parkingFeeMoney = parcel.readString();
        parkingFeeRefundedInfoUrl = parcel.readString();
        // A count of -1 yields null, not an empty list, so callers of getActivityInfos must handle
        // null after a Parcel round trip.
        activityInfos = parcel.createTypedArrayList(ActivityInfosBean.CREATOR);
        activityCards = parcel.createStringArrayList();
        carId = parcel.readString();
    }

    /**
     * Android looks up this static field to recreate the bean; it delegates to the Parcel
     * constructor above.
     */
    public static final Creator<CarAmountRespBean> CREATOR = new Creator<CarAmountRespBean>() {
        @Override
        public CarAmountRespBean createFromParcel(Parcel parcel) {
            return new CarAmountRespBean(parcel);
        }

        @Override
        public CarAmountRespBean[] newArray(int i) {
            // Returns an array of the given size with all slots null, for the platform to fill.
            return new CarAmountRespBean[i];
        }
    };

    /**
     * One activity entry in the amount response. All twelve fields are Strings, including sort and
     * activityAmount, so sorting or summing them needs parsing by the caller. The class itself
     * only stores and parcels the values.
     */
    public static class ActivityInfosBean implements Parcelable {
        //id
        private String id;
        //ACTIVITY0001 全网下单立减 || ACTIVITY0002 福利券|| ACTIVITY0003 租金折扣用券|| ACTIVITY0004 租金折扣无券|| ACTIVITY0005 预授权券
        private String activityId;
        //活动名称
        private String activityName;
        //活动规则
        private String appSummaryRule;
        //app展示文字
        private String appSummary;
        //icon
        private String icoUrl;
        //1租金类 2 到店类
        private String activityKind;
        //2/3（员工福利=展示类型3.租金折扣用券=使用类型2）
        private String type;
        //高亮字段
        private String highlight;
        //排序
        private String sort;
        //活动优惠总金额数
        private String activityAmount;
        //app展示文字
        private String appSummarys;

        public String getActivityAmount() {
            return activityAmount;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getActivityKind() {
            return activityKind;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getAppSummary() {
            return appSummary;
        }

        public String getAppSummaryRule() {
            return appSummaryRule;
        }

        public String getAppSummarys() {
            return appSummarys;
        }

        public String getHighlight() {
            return highlight;
        }

        public String getIcoUrl() {
            return icoUrl;
        }

        public String getId() {
            return id;
        }

        public String getSort() {
            return sort;
        }

        public String getType() {
            return type;
        }

        public void setActivityAmount(String activityAmount) {
            this.activityAmount = activityAmount;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setActivityKind(String activityKind) {
            this.activityKind = activityKind;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setAppSummary(String appSummary) {
            this.appSummary = appSummary;
        }

        public void setAppSummaryRule(String appSummaryRule) {
            this.appSummaryRule = appSummaryRule;
        }

        public void setAppSummarys(String appSummarys) {
            this.appSummarys = appSummarys;
        }

        public void setHighlight(String highlight) {
            this.highlight = highlight;
        }

        public void setIcoUrl(String icoUrl) {
            this.icoUrl = icoUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Writes all twelve fields as strings in declaration order. Because every value is a
         * String, a misordered pair between this method and the Parcel constructor would swap two
         * values without raising any error.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(id);
            parcel.writeString(activityId);
            parcel.writeString(activityName);
            parcel.writeString(appSummaryRule);
            parcel.writeString(appSummary);
            parcel.writeString(icoUrl);
            parcel.writeString(activityKind);
            parcel.writeString(type);
            parcel.writeString(highlight);
            parcel.writeString(sort);
            parcel.writeString(activityAmount);
            parcel.writeString(appSummarys);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public ActivityInfosBean() {
        }

        /**
         * Reads the twelve strings back in the same order writeToParcel wrote them; id comes first
         * and appSummarys last.
         */
        public ActivityInfosBean(Parcel parcel) {
            id = parcel.readString();
            activityId = parcel.readString();
            activityName = parcel.readString();
            appSummaryRule = parcel.readString();
            appSummary = parcel.readString();
            icoUrl = parcel.readString();
            activityKind = parcel.readString();
            type = parcel.readString();
            highlight = parcel.readString();
            sort = parcel.readString();
            activityAmount = parcel.readString();
            appSummarys = parcel.readString();
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each element of activityInfos.
         */
        public static final Creator<ActivityInfosBean> CREATOR = new Creator<ActivityInfosBean>() {
            @Override
            public ActivityInfosBean createFromParcel(Parcel parcel) {
                return new ActivityInfosBean(parcel);
            }

            @Override
            public ActivityInfosBean[] newArray(int i) {
                // Returns an array of the given size with every slot null.
                return new ActivityInfosBean[i];
            }
        };
    }
}
