/*
 * Describes one activity entry with an id, an activity id, name, summaries, an icon URL, a kind, a
 * type, a highlight, a sort string and an amount, all held as strings. It is Parcelable, and
 * OrderConfirm rebuilds its two OrderMeal lists through this class's CREATOR. The eleven fields
 * are written and read in the same fixed order.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class OrderMeal extends BaseRespBean implements Parcelable {
    /**
     * Kept separately from activityId, and both are parcelled independently.
     */
    private String id;

    /** 活动id */
    private String activityId;
    /** 活动名称 */
    private String activityName;
    /** 摘要 */
    private String appSummary;
    /** 摘要信息 */
    private String appSummarys;
    /** 活动将要展示的图标url */
    private String icoUrl;

    /** REST or INSURANCE 套餐活动or保险活动 */
    private String activityKind;

    private String type;
    /** 重点标注 */
    private String highlight;
    /** 排序标记 */
    private String sort;
    /** 优惠额度 */
    private String activityAmount;


    /**
     * Leaves every field null until setters or a parcel fill them.
     */
    public OrderMeal() {
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints every field except activityAmount, so that value does not appear in this string. The
     * type field is labelled TYPE.
     */
    @Override public String toString() {
        return "OrderMeal{" + "id='" + id + '\'' + ", activityId='" + activityId + '\'' + ", activityName='" + activityName + '\'' + ", appSummary='" + appSummary + '\'' + ", appSummarys='" + appSummarys + '\'' + ", icoUrl='" + icoUrl + '\'' + ", activityKind='" + activityKind + '\'' + ", TYPE='" + type + '\'' + ", highlight='" + highlight + '\'' + ", sort='" + sort + '\'' + '}';
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven strings are written in this order, and the Parcel constructor reads them in the
        // same order. Changing the position of a field on only one side would shift every value
        // after it into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.activityId);
        dest.writeString(this.activityName);
        dest.writeString(this.appSummary);
        dest.writeString(this.appSummarys);
        dest.writeString(this.icoUrl);
        dest.writeString(this.activityKind);
        dest.writeString(this.type);
        dest.writeString(this.highlight);
        dest.writeString(this.sort);
        // Written last. A new field appended on both sides after this line keeps the existing
        // order aligned.
        dest.writeString(this.activityAmount);
    }

    /**
     * Mirrors writeToParcel read for read; readString restores null where null was written.
     */
    public OrderMeal(Parcel in) {
        this.id = in.readString();
        this.activityId = in.readString();
        this.activityName = in.readString();
        this.appSummary = in.readString();
        this.appSummarys = in.readString();
        this.icoUrl = in.readString();
        this.activityKind = in.readString();
        this.type = in.readString();
        this.highlight = in.readString();
        this.sort = in.readString();
        this.activityAmount = in.readString();
    }

    /**
     * OrderConfirm passes this CREATOR to createTypedArrayList to rebuild its meal lists.
     */
    public static final Parcelable.Creator<OrderMeal> CREATOR = new Parcelable.Creator<OrderMeal>() {
        @Override
        public OrderMeal createFromParcel(Parcel source) {
            return new OrderMeal(source);
        }

        @Override
        public OrderMeal[] newArray(int size) {
            return new OrderMeal[size];
        }
    };
}
