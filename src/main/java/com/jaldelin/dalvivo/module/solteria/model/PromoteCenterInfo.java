/*
 * Holds a response with a switch value, description text, a jump link, a team size, a profit model
 * and a list of team members, and lets the object pass between Android components as a Parcel.
 * writeToParcel and the Parcel constructor must handle the six fields in the same order, and
 * CREATOR sends Parcel reads back to that constructor. The class is also declared Serializable, so
 * it can be passed that way too.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.List;

public class PromoteCenterInfo extends BaseRespBean implements Serializable, Parcelable {

    private int disUserSwitch;
    private String desc;
    private String jumpUrl;
    private int teamSize;
    /**
     * Written and read as a nested Parcelable, so UserProfitModel has to implement Parcelable for
     * this class to compile.
     */
    private UserProfitModel UserProfit;
    /**
     * Rebuilt through TeamPersonModel.CREATOR, so list elements must be TeamPersonModel
     * Parcelables.
     */
    private List<TeamPersonModel> teamList;

    public String getDesc() {
        return desc;
    }

    public int getDisUserSwitch() {
        return disUserSwitch;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public List<TeamPersonModel> getTeamList() {
        return teamList;
    }

    public int getTeamSize() {
        return teamSize;
    }

    public UserProfitModel getUserProfit() {
        return UserProfit;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDisUserSwitch(int disUserSwitch) {
        this.disUserSwitch = disUserSwitch;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setTeamList(List<TeamPersonModel> teamList) {
        this.teamList = teamList;
    }

    public void setTeamSize(int teamSize) {
        this.teamSize = teamSize;
    }

    public void setUserProfit(UserProfitModel userProfit) {
        UserProfit = userProfit;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: int, string, string, int, parcelable, list; reordering
        // here without matching the constructor shifts every later read.
        dest.writeInt(this.disUserSwitch);
        dest.writeString(this.desc);
        dest.writeString(this.jumpUrl);
        dest.writeInt(this.teamSize);
        dest.writeParcelable(this.UserProfit, flags);
        // A null list is written as a count of -1 and createTypedArrayList reads it back as null,
        // while an empty list stays empty.
        dest.writeTypedList(this.teamList);
    }

    /**
     * Leaves ints at 0 and every reference field null.
     */
    public PromoteCenterInfo() {
    }

    public PromoteCenterInfo(Parcel in) {
        this.disUserSwitch = in.readInt();
        this.desc = in.readString();
        this.jumpUrl = in.readString();
        this.teamSize = in.readInt();
        // The class loader is needed so the Parcel can instantiate UserProfitModel from the class
        // name stored with it.
        this.UserProfit = in.readParcelable(UserProfitModel.class.getClassLoader());
        this.teamList = in.createTypedArrayList(TeamPersonModel.CREATOR);
    }

    public static final Creator<PromoteCenterInfo> CREATOR = new Creator<PromoteCenterInfo>() {
        @Override
        public PromoteCenterInfo createFromParcel(Parcel source) {
            return new PromoteCenterInfo(source);
        }

        @Override
        public PromoteCenterInfo[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new PromoteCenterInfo[size];
        }
    };
}
