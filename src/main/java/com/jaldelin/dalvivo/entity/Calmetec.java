/*
 * Carries one violation record as a response bean and lets it travel between Android components as
 * a Parcelable. writeToParcel writes all twelve fields in a fixed order. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so any change to one list must be
 * made to the other at the same position. Strings and the string list use typed calls, while the
 * two Integer fields go through writeValue and readValue.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;

public class Calmetec extends BaseRespBean implements Parcelable {

    //违章ID
    public String calmetecId;

    //车牌号码
    public String plateNum;

    //违章时间
    public String calmetecTime;

    //违章内容
    public String content = "";

    //扣分
    public String deductPoints;

    //罚款
    public String forfeit;

    //违章类型
    public Integer calmetecType;

    //罚款类型描述
    public String forfeitName;

    //图片列表
    public ArrayList<String> imageList;

    //是否可缴纳罚金
    public Integer payButton;

    //违章类型描述
    public String calmetecTypeDesc;

    //扣分描述
    public String deductPointsDesc;

    public Calmetec(Parcel in) {
        calmetecId = in.readString();
        plateNum = in.readString();
        calmetecTime = in.readString();
        // Replaces the empty-string default with the written value, so a null content that was
        // parcelled comes back as null.
        content = in.readString();
        deductPoints = in.readString();
        forfeit = in.readString();
        // calmetecType and payButton are Integer objects read through readValue, so a null written
        // in comes back as null and is not turned into 0.
        calmetecType = (Integer) in.readValue(Integer.class.getClassLoader());
        forfeitName = in.readString();
        // writeStringList marks a null list and createStringArrayList then returns null, so
        // imageList can still be null after unparcelling.
        imageList = in.createStringArrayList();
        payButton = (Integer) in.readValue(Integer.class.getClassLoader());
        calmetecTypeDesc = in.readString();
        deductPointsDesc = in.readString();
    }

    public static final Creator<Calmetec> CREATOR = new Creator<Calmetec>() {
        @Override
        public Calmetec createFromParcel(Parcel in) {
            return new Calmetec(in);
        }

        @Override
        public Calmetec[] newArray(int size) {
            return new Calmetec[size];
        }
    };


    /**
     * Leaves every field null except content, which starts as an empty string.
     */
    public Calmetec() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.calmetecId);
        dest.writeString(this.plateNum);
        dest.writeString(this.calmetecTime);
        dest.writeString(this.content);
        dest.writeString(this.deductPoints);
        dest.writeString(this.forfeit);
        dest.writeValue(this.calmetecType);
        dest.writeString(this.forfeitName);
        dest.writeStringList(this.imageList);
        dest.writeValue(this.payButton);
        dest.writeString(this.calmetecTypeDesc);
        dest.writeString(this.deductPointsDesc);
    }
}
