/*
 * Carries four display strings (nickName, headImg, day, amount) in getter/setter pairs with no
 * logic. Instances can pass between Android components as a Parcelable or go through Java
 * serialization. writeToParcel and the Parcel constructor must handle the four strings in the same
 * order, and CREATOR rebuilds instances through that constructor.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

/**
 * description: 销售中心个人团队--已绑定实体类
 */
public class TeamPersonModel extends BaseRespBean implements Serializable, Parcelable {

    /**
     * nickName : 1232  昵称
     * headImg : 头像
     * day : 2020年01月07日   时间
     * amount : 295.58元      金额
     */

    private String nickName;
    private String headImg;
    private String day;
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * An explicit no-arg constructor is needed because declaring the Parcel constructor removes
     * Java's implicit default one.
     */
    public TeamPersonModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString keeps nulls, so a null field reads back as null. The Parcel constructor
        // mirrors this order exactly; swapping two writes would swap those values on the other
        // side.
        parcel.writeString(this.nickName);
        parcel.writeString(this.headImg);
        parcel.writeString(this.day);
        parcel.writeString(this.amount);
    }

    public TeamPersonModel(Parcel parcel) {
        this.nickName = parcel.readString();
        this.headImg = parcel.readString();
        this.day = parcel.readString();
        this.amount = parcel.readString();
    }

    /**
     * The Parcelable framework finds this public static field by name. newArray returns an array
     * of the given length filled with nulls.
     */
    public static final Creator<TeamPersonModel> CREATOR = new Creator<TeamPersonModel>() {
        @Override
        public TeamPersonModel createFromParcel(Parcel parcel) {
            return new TeamPersonModel(parcel);
        }

        @Override
        public TeamPersonModel[] newArray(int i) {
            return new TeamPersonModel[i];
        }
    };
}
