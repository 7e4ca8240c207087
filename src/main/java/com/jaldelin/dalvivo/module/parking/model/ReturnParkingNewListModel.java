/*
 * Carries the list of parking points a car can be returned to, along with a booking time window, a
 * server time string, a description page path and an overtime rule text, and moves it through
 * Android Parcels. The appointment switch is boxed so it may be null in memory, yet both
 * getAppointmentSwitch and writeToParcel turn null into 0. writeToParcel and the Parcel
 * constructor must use one order, which differs from the field order: nowTime and
 * carTypeCityRuleDesc travel last, after the typed ParkingEntity list.
 */
package com.jaldelin.dalvivo.module.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.base.model.ParkingEntity;

import java.util.ArrayList;
import java.util.List;

public class ReturnParkingNewListModel extends BaseRespBean implements Parcelable {


    private String appointmentTime;//预约 还车 时间段
    private String nowTime;
    private String returnCarDescPageUrl;//支持还车描述页路径
    /**
     * Boxed so it can be null; getAppointmentSwitch returns 0 when it is not set, as writeToParcel
     * does.
     */
    private Integer appointmentSwitch;
    private String carTypeCityRuleDesc;//还车超时规定描述
    private String parkingId;
    private List<ParkingEntity> parkingList;//可还车停车点列表

    public ReturnParkingNewListModel() {
    }

    public ReturnParkingNewListModel(Parcel in) {
        appointmentTime= in.readString();
        returnCarDescPageUrl = in.readString();
        // readInt is autoboxed here, so after a round trip the switch is never null; a null before
        // parceling comes back as 0.
        appointmentSwitch = in.readInt();
        parkingId = in.readString();
        // No field initializer sets parkingList, so it is always null at this point and a fresh
        // list is made; readTypedList needs an existing list to fill.
        if (parkingList == null) {
            parkingList = new ArrayList<>();
        }
        // Each element is rebuilt with ParkingEntity.CREATOR. If the list was written as null, its
        // count is -1 and the new list stays empty, so null arrives as an empty list.
        in.readTypedList(parkingList, ParkingEntity.CREATOR);
        nowTime = in.readString();
        carTypeCityRuleDesc = in.readString();
    }

    public static final Creator<ReturnParkingNewListModel> CREATOR = new Creator<ReturnParkingNewListModel>() {
        @Override
        public ReturnParkingNewListModel createFromParcel(Parcel in) {
            return new ReturnParkingNewListModel(in);
        }

        @Override
        public ReturnParkingNewListModel[] newArray(int size) {
            return new ReturnParkingNewListModel[size];
        }
    };

    /**
     * Returns the same CREATOR instance as the static field.
     */
    public static Parcelable.Creator<ReturnParkingNewListModel> getCREATOR() {
        return CREATOR;
    }

    public int getAppointmentSwitch() {
        return appointmentSwitch == null ? 0 : appointmentSwitch;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getCarTypeCityRuleDesc() {
        return carTypeCityRuleDesc;
    }

    public String getNowTime() {
        return nowTime;
    }

    public String getParkingId() {
        return parkingId;
    }

    public List<ParkingEntity> getParkingList() {
        return parkingList;
    }

    public String getReturnCarDescPageUrl() {
        return returnCarDescPageUrl;
    }

    /**
     * Because this setter takes a primitive int, it can never put null back into the boxed field.
     */
    public void setAppointmentSwitch(int appointmentSwitch) {
        this.appointmentSwitch = appointmentSwitch;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setCarTypeCityRuleDesc(String carTypeCityRuleDesc) {
        this.carTypeCityRuleDesc = carTypeCityRuleDesc;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setParkingList(List<ParkingEntity> parkingList) {
        this.parkingList = parkingList;
    }

    public void setReturnCarDescPageUrl(String returnCarDescPageUrl) {
        this.returnCarDescPageUrl = returnCarDescPageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appointmentTime);
        dest.writeString(returnCarDescPageUrl);
        // Writing 0 for null keeps the layout fixed, since writeInt cannot take null and the
        // constructor always reads one int here.
        dest.writeInt(appointmentSwitch ==null?0:appointmentSwitch);
        dest.writeString(parkingId);
        dest.writeTypedList(parkingList);
        dest.writeString(nowTime);
        dest.writeString(carTypeCityRuleDesc);
    }
}
