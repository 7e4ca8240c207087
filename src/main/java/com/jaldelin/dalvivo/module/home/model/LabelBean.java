/*
 * Parcelable response bean for a label whose fields fastjson maps by the names in @JSONField;
 * every string getter turns null into an empty string. Equality and hash use labelId alone, and
 * the parcel methods write and read the seven fields in one fixed order.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.Objects;

public class LabelBean extends BaseRespBean implements Parcelable {

    @JSONField(name = "labelId")
    private String labelId;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "showName")
    private String showName;
    @JSONField(name = "selectName")
    private String selectName;
    @JSONField(name = "carTotalCount")
    private String carTotalCount;
    @JSONField(name = "nearestDistance")
    private String nearestDistance;
    private int type=0;
    public LabelBean(){}

    /**
     * Two labels are equal when their raw labelIds are equal, whatever their names or counts; a
     * null id equals only another null id, not "", even though getLabelId returns "" for both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LabelBean labelBean = (LabelBean) o;
        return Objects.equals(labelId, labelBean.labelId);
    }

    /**
     * Hashes labelId alone so it agrees with equals; labels with the same id collapse to one entry
     * in hash sets and maps.
     */
    @Override
    public int hashCode() {
        return Objects.hash(labelId);
    }

    public String getCarTotalCount() {
        return carTotalCount==null ?"":carTotalCount;
    }

    public String getLabelId() {
        return labelId==null ?"":labelId;
    }

    public String getName() {
        return name==null ?"":name;
    }

    public String getNearestDistance() {
        return nearestDistance==null ?"":nearestDistance;
    }

    public String getSelectName() {
        return selectName==null ?"":selectName;
    }

    public String getShowName() {
        return showName==null ?"":showName;
    }

    public int getType() {
        return type;
    }

    public void setCarTotalCount(String carTotalCount) {
        this.carTotalCount = carTotalCount;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNearestDistance(String nearestDistance) {
        this.nearestDistance = nearestDistance;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back; adding or moving
     * a field means changing both in step, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.labelId);
        dest.writeString(this.name);
        dest.writeString(this.showName);
        dest.writeString(this.selectName);
        dest.writeString(this.carTotalCount);
        dest.writeString(this.nearestDistance);
        dest.writeInt(this.type);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; readString can return null, which the
     * getters then turn into "".
     */
    public LabelBean(Parcel in) {
        this.labelId = in.readString();
        this.name = in.readString();
        this.showName = in.readString();
        this.selectName = in.readString();
        this.carTotalCount = in.readString();
        this.nearestDistance = in.readString();
        this.type = in.readInt();
    }

    /**
     * Used by the platform to rebuild labels from a Parcel; newArray returns an array of nulls for
     * the framework to fill.
     */
    public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
        @Override
        public LabelBean createFromParcel(Parcel source) {
            return new LabelBean(source);
        }

        @Override
        public LabelBean[] newArray(int size) {
            return new LabelBean[size];
        }
    };
}
