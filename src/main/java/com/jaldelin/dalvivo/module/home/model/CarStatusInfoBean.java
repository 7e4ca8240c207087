/*
 * Holds a car's work-status text fields from a network response and lets them pass between Android
 * components as a Parcelable. writeToParcel writes the five strings to a Parcel, and the Parcel
 * constructor, which CREATOR calls, reads them back in the same order. The two methods must stay
 * in step whenever a field is added or moved.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Description:	车辆工作状态信息
 */
public class CarStatusInfoBean extends BaseRespBean implements Parcelable {

    private String carDes;
    private String carTitle;
    private String workType;
    private String optUserName;
    private String carTimeDes;

    public String getCarDes() {
        return carDes;
    }

    public String getCarTimeDes() {
        return carTimeDes;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public String getOptUserName() {
        return optUserName;
    }

    public String getWorkType() {
        return workType;
    }

    public void setCarDes(String carDes) {
        this.carDes = carDes;
    }

    public void setCarTimeDes(String carTimeDes) {
        this.carTimeDes = carTimeDes;
    }

    public void setCarTitle(String carTitle) {
        this.carTitle = carTitle;
    }

    public void setOptUserName(String optUserName) {
        this.optUserName = optUserName;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    @Override
    public String toString() {
        // Wraps each string value in single quotes, so a null field prints as 'null' rather than
        // being left out.
        return "CarStatusInfoBean{" +
                "carDes='" + carDes + '\'' +
                ", carTitle='" + carTitle + '\'' +
                ", workType='" + workType + '\'' +
                ", optUserName='" + optUserName + '\'' +
                ", carTimeDes='" + carTimeDes + '\'' +
                '}';
    }

    /**
     * Zero means no special contents, such as file descriptors, are flagged for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is carDes, carTitle, workType, optUserName, carTimeDes; a null field is written as
     * a null string and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carDes);
        dest.writeString(this.carTitle);
        dest.writeString(this.workType);
        dest.writeString(this.optUserName);
        dest.writeString(this.carTimeDes);
    }

    public CarStatusInfoBean() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel wrote them, since Parcel values
     * carry no names.
     */
    public CarStatusInfoBean(Parcel in) {
        this.carDes = in.readString();
        this.carTitle = in.readString();
        this.workType = in.readString();
        this.optUserName = in.readString();
        this.carTimeDes = in.readString();
    }

    /**
     * Lets the platform rebuild instances and arrays from a Parcel; newArray returns an array of
     * nulls of the given size.
     */
    public static final Creator<CarStatusInfoBean> CREATOR = new Creator<CarStatusInfoBean>() {
        @Override
        public CarStatusInfoBean createFromParcel(Parcel source) {
            return new CarStatusInfoBean(source);
        }

        @Override
        public CarStatusInfoBean[] newArray(int size) {
            return new CarStatusInfoBean[size];
        }
    };
}
