/*
 * Describes one instalment option: month count, a text remark, the instalment and fee amounts as
 * strings, a total fee, a seller value and a selection flag. It can travel between Android
 * components as a Parcelable. writeToParcel writes month, remark, payAmount and feeAmount, and
 * CREATOR hands the parcel to the Parcel constructor, which reads those four back in the same
 * order.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class FenqiBean extends BaseRespBean implements Parcelable {

    /**
     * month : 3
     * remark : 不低于85万七夕节情侣码放价
     * payAmount : 141647
     * feeAmount : 2265
     */
    private int month;
    private String remark;  //文案
    private String payAmount;//分期金额(字符串格式，不为null)
    private String feeAmount;   //手续费(字符串格式，不为null)
    /**
     * Starts true, so a newly built option counts as selected until setSelect(false) is called.
     */
    private boolean isSelect = true;
    private String totalFeeAmount;
    private String hbFqSeller;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    public String getTotalFeeAmount() {
        return totalFeeAmount;
    }

    public void setTotalFeeAmount(String totalFeeAmount) {
        this.totalFeeAmount = totalFeeAmount;
    }

    public String getHbFqSeller() {
        return hbFqSeller;
    }

    public void setHbFqSeller(String hbFqSeller) {
        this.hbFqSeller = hbFqSeller;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // FenqiBean(Parcel) must read in exactly this order and with these types (one int, then
        // three strings); a new field has to be written and read at the same position on both
        // sides.
        dest.writeInt(this.month);
        dest.writeString(this.remark);
        dest.writeString(this.payAmount);
        dest.writeString(this.feeAmount);
    }

    /**
     * Needed alongside the Parcel constructor so an instance can be created empty and filled
     * through setters.
     */
    public FenqiBean() {
    }

    public FenqiBean(Parcel in) {
        this.month = in.readInt();
        this.remark = in.readString();
        this.payAmount = in.readString();
        this.feeAmount = in.readString();
    }

    /**
     * The framework finds this field by the name CREATOR to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<FenqiBean> CREATOR = new Creator<FenqiBean>() {
        @Override
        public FenqiBean createFromParcel(Parcel source) {
            return new FenqiBean(source);
        }

        @Override
        public FenqiBean[] newArray(int size) {
            return new FenqiBean[size];
        }
    };
}
