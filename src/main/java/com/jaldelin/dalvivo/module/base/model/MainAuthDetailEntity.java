/*
 * Carries one auth condition row: a selected flag, display text, an int state and an upgrade id.
 * It can travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, or values land in the wrong fields.
 */
package com.jaldelin.dalvivo.module.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class MainAuthDetailEntity extends BaseRespBean implements Parcelable {

    private boolean conditonSelected;
    private String conditonText;
    private int conditonState;
    private int upgradeId;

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

    public int getUpgradeId() {
        return upgradeId;
    }

    public void setUpgradeId(int upgradeId) {
        this.upgradeId = upgradeId;
    }

    public MainAuthDetailEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no boolean writer here, so the flag goes out as byte 1 or 0. The order here
        // is selected, text, state, upgradeId, and it must match the constructor below.
        dest.writeByte(this.conditonSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.conditonText);
        dest.writeInt(this.conditonState);
        dest.writeInt(this.upgradeId);
    }

    protected MainAuthDetailEntity(Parcel in) {
        // Reads fields in exactly the order writeToParcel wrote them; any nonzero byte becomes
        // true.
        this.conditonSelected = in.readByte() != 0;
        this.conditonText = in.readString();
        this.conditonState = in.readInt();
        this.upgradeId = in.readInt();
    }

    /**
     * Parcelable requires a static CREATOR; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MainAuthDetailEntity> CREATOR = new Parcelable.Creator<MainAuthDetailEntity>() {
        @Override
        public MainAuthDetailEntity createFromParcel(Parcel source) {
            return new MainAuthDetailEntity(source);
        }

        @Override
        public MainAuthDetailEntity[] newArray(int size) {
            return new MainAuthDetailEntity[size];
        }
    };
}
