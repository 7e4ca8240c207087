/*
 * Groups a fee entity, an abatement entity and a message so that all three can travel together in
 * one Parcel. abatementVo is stored with writeParcelable, which records its class name and is read
 * back through ReserveAbatementEntity.CREATOR. fee is stored with writeValue and is cast back when
 * it is read. A null in either field is written as a null marker and comes back as null.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ReserveCarFeeRespBean extends BaseRespBean implements Parcelable {
    private ReserveReturnParkingEntity fee;
    private ReserveAbatementEntity abatementVo;
    private String message;

    /**
     * Explicit no-argument constructor; it leaves all three fields null.
     */
    public ReserveCarFeeRespBean() {
    }

    public ReserveAbatementEntity getAbatementVo() {
        return abatementVo;
    }

    public ReserveReturnParkingEntity getFee() {
        return fee;
    }

    public String getMessage() {
        return message;
    }

    public void setAbatementVo(ReserveAbatementEntity abatementVo) {
        this.abatementVo = abatementVo;
    }

    public void setFee(ReserveReturnParkingEntity fee) {
        this.fee = fee;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds fee, then abatementVo, then message. The Parcel constructor reads them back
        // in that order.
        dest.writeValue(this.fee);
        // The flags received here are passed on, so the nested ReserveAbatementEntity is written
        // under the same flags as this bean.
        dest.writeParcelable(this.abatementVo, flags);
        dest.writeString(this.message);
    }

    public ReserveCarFeeRespBean(Parcel in) {
        // readValue returns an Object, so the cast throws ClassCastException if the Parcel held
        // another type at this position.
        this.fee = (ReserveReturnParkingEntity) in.readValue(ReserveReturnParkingEntity.class.getClassLoader());
        // The class loader lets Parcel locate the class named in the stream and its CREATOR;
        // without it, unparcelling can fail to find the class.
        this.abatementVo = in.readParcelable(ReserveAbatementEntity.class.getClassLoader());
        this.message = in.readString();
    }

    public static final Parcelable.Creator<ReserveCarFeeRespBean> CREATOR = new Parcelable.Creator<ReserveCarFeeRespBean>() {
        @Override
        public ReserveCarFeeRespBean createFromParcel(Parcel source) {
            return new ReserveCarFeeRespBean(source);
        }

        @Override
        public ReserveCarFeeRespBean[] newArray(int size) {
            return new ReserveCarFeeRespBean[size];
        }
    };
}
