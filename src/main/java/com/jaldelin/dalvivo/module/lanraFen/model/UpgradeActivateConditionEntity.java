/*
 * Holds one condition row, made of a selected flag, display text and an integer state, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes the three fields as a
 * byte, a string and an int, and the Parcel constructor reads them back in that same order, so the
 * two must be changed together. Only these three fields are written; anything inherited from
 * BaseRespBean is not carried across.
 */
package com.jaldelin.dalvivo.module.lanraFen.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class UpgradeActivateConditionEntity extends BaseRespBean implements Parcelable {
    /**
     *  是否选中
     */
    private boolean conditonSelected;
    /**
     *  显示文案
     */
    private String conditonText;
    /**
     *  当前状态
     */
    private int conditonState;

    public UpgradeActivateConditionEntity() {

    }

    /**
     * The flag comes back true for any non-zero byte, which matches the 1 or 0 written in
     * writeToParcel.
     */
    public UpgradeActivateConditionEntity(Parcel in) {
        conditonSelected = in.readByte() != 0;
        conditonText = in.readString();
        conditonState = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR; newArray only allocates an array of nulls for the
     * given size.
     */
    public static final Creator<UpgradeActivateConditionEntity> CREATOR = new Creator<UpgradeActivateConditionEntity>() {
        @Override
        public UpgradeActivateConditionEntity createFromParcel(Parcel in) {
            return new UpgradeActivateConditionEntity(in);
        }

        @Override
        public UpgradeActivateConditionEntity[] newArray(int size) {
            return new UpgradeActivateConditionEntity[size];
        }
    };

    public static Creator<UpgradeActivateConditionEntity> getCREATOR() {
        return CREATOR;
    }

    public boolean isConditonSelected() {
        return conditonSelected;
    }

    public void setConditonSelected(boolean conditonSelected) {
        this.conditonSelected = conditonSelected;
    }

    public String getConditonText() {
        return conditonText;
    }

    public void setConditonText(String conditonText) {
        this.conditonText = conditonText;
    }

    public int getConditonState() {
        return conditonState;
    }

    public void setConditonState(int conditonState) {
        this.conditonState = conditonState;
    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (conditonSelected ? 1 : 0));
        dest.writeString(conditonText);
        dest.writeInt(conditonState);
    }
}
