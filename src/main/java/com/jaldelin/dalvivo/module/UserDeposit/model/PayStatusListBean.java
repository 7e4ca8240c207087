/*
 * Data holder for one refund step that can travel in a Parcel, such as an Intent extra.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order, because
 * a Parcel stores values without names.
 */
package com.jaldelin.dalvivo.module.UserDeposit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * One step of a deposit refund's progress: its status, the text shown for it and when it
 * happened ("yyyy-MM-dd HH:mm:ss").
 */
public class PayStatusListBean extends BaseRespBean implements Parcelable {

    private int status;
    private String statusDesc;
    private String createtime;
    private int refundId;

    /**
     * Empty bean, filled through the setters.
     */
    public PayStatusListBean() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getRefundId() {
        return refundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is status, statusDesc, createtime, refundId, and the Parcel constructor reads
        // in that same order. A new field must go in at the same place in both.
        dest.writeInt(status);
        dest.writeString(statusDesc);
        dest.writeString(createtime);
        dest.writeInt(refundId);
    }

    protected PayStatusListBean(Parcel in) {
        status = in.readInt();
        statusDesc = in.readString();
        createtime = in.readString();
        refundId = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild beans, and arrays of them,
     * from a Parcel.
     */
    public static final Parcelable.Creator<PayStatusListBean> CREATOR = new Parcelable.Creator<PayStatusListBean>() {
        @Override
        public PayStatusListBean createFromParcel(Parcel source) {
            return new PayStatusListBean(source);
        }

        @Override
        public PayStatusListBean[] newArray(int size) {
            return new PayStatusListBean[size];
        }
    };
}
