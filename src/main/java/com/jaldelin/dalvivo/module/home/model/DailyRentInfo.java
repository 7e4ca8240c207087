/*
 * Groups per-city daily rental service items, a map entity and rule nodes, and can be passed
 * between Android components as a Parcelable. writeToParcel writes the service list, the map
 * entity and the rule-node list in that order. The Parcel constructor reads them back in the same
 * order, so a new field must go at the same position in both.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class DailyRentInfo extends BaseRespBean implements Parcelable {
    /**
     * 记录每个城市的服务费、保险、优惠券服务项 返回的信息
     */

    /**
     * mapDaily : {"dailyIndexSort":0,"cityName":"","hints":"日租","hotLine":"","icon":"","cpImg":"","id":"","src":"","cityCode":"","feebackUrl":"","title":"","wxInfo":"","wxUrl":"","type":0,"color":1,"feeType":0,"contentDesc":"","url":""}
     */

    private List<ServiceInfoItem> dailyRentServiceList;
    private MapDailyEntity mapDaily;
    private List<DailyRuleNodeEntity> dailyRuleNode;

    public DailyRentInfo() {
    }

    public List<ServiceInfoItem> getDailyRentServiceList() {
        return dailyRentServiceList;
    }

    public List<DailyRuleNodeEntity> getDailyRuleNode() {
        return dailyRuleNode;
    }

    public MapDailyEntity getMapDaily() {
        return mapDaily;
    }

    public void setDailyRentServiceList(List<ServiceInfoItem> dailyRentServiceList) {
        this.dailyRentServiceList = dailyRentServiceList;
    }

    public void setDailyRuleNode(List<DailyRuleNodeEntity> dailyRuleNode) {
        this.dailyRuleNode = dailyRuleNode;
    }

    public void setMapDaily(MapDailyEntity mapDaily) {
        this.mapDaily = mapDaily;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList accepts a null list, and createTypedArrayList then reads it back as null,
        // so a null list survives the round trip.
        dest.writeTypedList(this.dailyRentServiceList);
        // The flags are passed on so the nested Parcelable is written with the same flags as this
        // object.
        dest.writeParcelable(this.mapDaily, flags);
        dest.writeTypedList(this.dailyRuleNode);
    }

    public DailyRentInfo(Parcel in) {
        this.dailyRentServiceList = in.createTypedArrayList(ServiceInfoItem.CREATOR);
        // The MapDailyEntity class loader is passed so that readParcelable can locate that class's
        // CREATOR when rebuilding it.
        this.mapDaily = in.readParcelable(MapDailyEntity.class.getClassLoader());
        this.dailyRuleNode = in.createTypedArrayList(DailyRuleNodeEntity.CREATOR);
    }

    /**
     * The Parcelable contract requires this field, and Android uses it to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<DailyRentInfo> CREATOR = new Parcelable.Creator<DailyRentInfo>() {
        @Override
        public DailyRentInfo createFromParcel(Parcel source) {
            return new DailyRentInfo(source);
        }

        @Override
        public DailyRentInfo[] newArray(int size) {
            return new DailyRentInfo[size];
        }
    };
}
