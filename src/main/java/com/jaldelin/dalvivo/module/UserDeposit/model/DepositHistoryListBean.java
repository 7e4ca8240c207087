/*
 * Model of one deposit history entry. It holds the deposit state, refund and payment amounts with
 * their display texts, creation time, payment type, refund status and type, a numeric id, and a
 * list of PayStatusListBean. It is Parcelable, and writeToParcel and the Parcel constructor must
 * visit the fields in identical order with matching types, because a parcel carries no field
 * names. Each int and double field pairs with a String description that the server or caller fills
 * separately.
 */
package com.jaldelin.dalvivo.module.UserDeposit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class DepositHistoryListBean extends BaseRespBean implements Parcelable {

    private int depositState;
    private String depositStateDesc;
    /**
     * Amounts are parceled with writeDouble and readDouble, so their exact value survives a round
     * trip.
     */
    private double refundMoney;
    private String refundMoneyDesc;
    private double payMoney;
    private String createTime;
    private int payType;
    private int refundStatus;
    private String refundStatusDesc;
    private String payTypeDesc;
    private int payRefundId;
    private String refundType;
    /**
     * Parceled with writeTypedList, so PayStatusListBean must be Parcelable and expose a CREATOR.
     * A null list is preserved as null.
     */
    private List<PayStatusListBean> payStatusList;

    public DepositHistoryListBean() {
    }

    /**
     * CREATOR lets Parcel and Intent extras rebuild instances through the Parcel constructor
     * below.
     */
    public static final Creator<DepositHistoryListBean> CREATOR = new Creator<DepositHistoryListBean>() {
        @Override
        public DepositHistoryListBean createFromParcel(Parcel in) {
            return new DepositHistoryListBean(in);
        }

        @Override
        public DepositHistoryListBean[] newArray(int size) {
            return new DepositHistoryListBean[size];
        }
    };

    /**
     * Static accessor that returns the same CREATOR instance as the field.
     */
    public static Parcelable.Creator<DepositHistoryListBean> getCREATOR() {
        return CREATOR;
    }

    public int getDepositState() {
        return depositState;
    }

    public void setDepositState(int depositState) {
        this.depositState = depositState;
    }

    public String getDepositStateDesc() {
        return depositStateDesc;
    }

    public void setDepositStateDesc(String depositStateDesc) {
        this.depositStateDesc = depositStateDesc;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getRefundMoneyDesc() {
        return refundMoneyDesc;
    }

    public void setRefundMoneyDesc(String refundMoneyDesc) {
        this.refundMoneyDesc = refundMoneyDesc;
    }


    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundStatusDesc() {
        return refundStatusDesc;
    }

    public void setRefundStatusDesc(String refundStatusDesc) {
        this.refundStatusDesc = refundStatusDesc;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public int getPayRefundId() {
        return payRefundId;
    }

    public void setPayRefundId(int payRefundId) {
        this.payRefundId = payRefundId;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public List<PayStatusListBean> getPayStatusList() {
        return payStatusList;
    }

    public void setPayStatusList(List<PayStatusListBean> payStatusList) {
        this.payStatusList = payStatusList;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the wire format: int, String, double, String, double, String, int, int,
        // String, String, int, String, then the typed list. Swapping two fields of the same type,
        // such as refundStatusDesc and payTypeDesc, would not fail but would silently exchange
        // their values on read.
        parcel.writeInt(depositState);
        parcel.writeString(depositStateDesc);
        parcel.writeDouble(refundMoney);
        parcel.writeString(refundMoneyDesc);
        parcel.writeDouble(payMoney);
        parcel.writeString(createTime);
        parcel.writeInt(payType);
        parcel.writeInt(refundStatus);
        parcel.writeString(refundStatusDesc);
        parcel.writeString(payTypeDesc);
        parcel.writeInt(payRefundId);
        parcel.writeString(refundType);
        parcel.writeTypedList(payStatusList);
    }

    /**
     * Reads in exactly the order writeToParcel writes. A mismatch in type or position shifts every
     * later read and corrupts the remaining fields.
     */
    public DepositHistoryListBean(Parcel in) {
        depositState = in.readInt();
        depositStateDesc = in.readString();
        refundMoney = in.readDouble();
        refundMoneyDesc = in.readString();
        payMoney = in.readDouble();
        createTime = in.readString();
        payType = in.readInt();
        refundStatus = in.readInt();
        refundStatusDesc = in.readString();
        payTypeDesc = in.readString();
        payRefundId = in.readInt();
        refundType = in.readString();
        // createTypedArrayList returns null when a null list was written, so payStatusList can be
        // null after unparceling.
        payStatusList = in.createTypedArrayList(PayStatusListBean.CREATOR);
    }
}
