/*
 * Holds a user's verification and deposit state. This covers status texts for the deposit,
 * licence, credit and identity card checks, deposit amounts and descriptions, several image and
 * licence string fields, and integer codes for button display and refund progress. Besides plain
 * accessors it implements Parcelable. writeToParcel and the Parcel constructor handle the same
 * seventeen fields in the same order, so the object can be passed between components and rebuilt
 * with those fields.
 */
package com.jaldelin.dalvivo.model.userauth;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class UserAuthRespBean extends BaseRespBean implements Parcelable {
    private String payRefundStatusDesc;  // 用户交的押金退款状态描述
    private String depositAmount; // 用户已经交的押金
    private String verifyDeposit; // 押金认证，内容：【未交】押金未缴纳  【项目】【金额】年 merchantsProject  depositAmount
    private String verifyLicense; //驾驶证认证，【未认证】未完成认证    /   已认证
    private String verifyCredit; // 信用认证，  【未解锁】 解锁密码 【】元 / 【已解锁】信用良好，解锁成功
    private String license_C;
    private int toDeposit;//是否显示去交押金按钮
    private String toDepositCause;//驾驶证审核失败原因显示在弹框上
    private String verifyCard;// 身份证认证
    private String depositDesc;//押金状态描述
    private String depositStandardAmount;//押金项目
    private String cardImg_F;//身份证正面
    private String license_O;//驾驶证原件
    /**
     * Defaults to 0, the not-refunded state, when the value is never set.
     */
    private int payRefundStatus;//主动交押金退押金状态 按钮显示判断 0 未退押金 1 退押金中 2已退押金
    private int depositStatus;//查看押金详情
    private String cardImg_B;//身份证反面
    /**
     * Held as a string even though its states are numbers, so a comparison works on text such as
     * "1" or needs a parse first. The field is null when unset.
     */
    private String verifyType;//驾驶证认证状态（0：未认证；1：已认证 ; 2:待年检）

    public String getPayRefundStatusDesc() {
        return payRefundStatusDesc;
    }

    public void setPayRefundStatusDesc(String payRefundStatusDesc) {
        this.payRefundStatusDesc = payRefundStatusDesc;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getVerifyDeposit() {
        return verifyDeposit;
    }

    public void setVerifyDeposit(String verifyDeposit) {
        this.verifyDeposit = verifyDeposit;
    }

    public String getVerifyLicense() {
        return verifyLicense;
    }

    public void setVerifyLicense(String verifyLicense) {
        this.verifyLicense = verifyLicense;
    }

    public String getVerifyCredit() {
        return verifyCredit;
    }

    public void setVerifyCredit(String verifyCredit) {
        this.verifyCredit = verifyCredit;
    }

    public String getLicense_C() {
        return license_C;
    }

    public void setLicense_C(String license_C) {
        this.license_C = license_C;
    }

    public int getToDeposit() {
        return toDeposit;
    }

    public void setToDeposit(int toDeposit) {
        this.toDeposit = toDeposit;
    }

    public String getToDepositCause() {
        return toDepositCause;
    }

    public void setToDepositCause(String toDepositCause) {
        this.toDepositCause = toDepositCause;
    }

    public String getVerifyCard() {
        return verifyCard;
    }

    public void setVerifyCard(String verifyCard) {
        this.verifyCard = verifyCard;
    }

    public String getDepositDesc() {
        return depositDesc;
    }

    public void setDepositDesc(String depositDesc) {
        this.depositDesc = depositDesc;
    }

    public String getDepositStandardAmount() {
        return depositStandardAmount;
    }

    public void setDepositStandardAmount(String depositStandardAmount) {
        this.depositStandardAmount = depositStandardAmount;
    }

    public String getCardImg_F() {
        return cardImg_F;
    }

    public void setCardImg_F(String cardImg_F) {
        this.cardImg_F = cardImg_F;
    }

    public String getLicense_O() {
        return license_O;
    }

    public void setLicense_O(String license_O) {
        this.license_O = license_O;
    }

    public int getPayRefundStatus() {
        return payRefundStatus;
    }

    public void setPayRefundStatus(int payRefundStatus) {
        this.payRefundStatus = payRefundStatus;
    }

    public int getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(int depositStatus) {
        this.depositStatus = depositStatus;
    }

    public String getCardImg_B() {
        return cardImg_B;
    }

    public void setCardImg_B(String cardImg_B) {
        this.cardImg_B = cardImg_B;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes fourteen strings and three ints in a fixed sequence that the Parcel constructor
     * replays. Inserting, removing or reordering a field on only one side shifts every later read
     * onto the wrong value. Only the fields declared in this class are written, so any state held
     * in BaseRespBean is not carried through the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payRefundStatusDesc);
        dest.writeString(this.depositAmount);
        dest.writeString(this.verifyDeposit);
        dest.writeString(this.verifyLicense);
        dest.writeString(this.verifyCredit);
        dest.writeString(this.license_C);
        // Each of the three int codes is written with writeInt and must be read back with readInt
        // at the same position, because a string read there would consume the wrong data.
        dest.writeInt(this.toDeposit);
        dest.writeString(this.toDepositCause);
        dest.writeString(this.verifyCard);
        dest.writeString(this.depositDesc);
        dest.writeString(this.depositStandardAmount);
        dest.writeString(this.cardImg_F);
        dest.writeString(this.license_O);
        dest.writeInt(this.payRefundStatus);
        dest.writeInt(this.depositStatus);
        dest.writeString(this.cardImg_B);
        dest.writeString(this.verifyType);
    }

    /**
     * Empty constructor for ordinary creation; every string starts as null and every int code as
     * 0.
     */
    public UserAuthRespBean() {
    }

    /**
     * Restores the fields in exactly the order writeToParcel wrote them. For example, the seventh
     * read is toDeposit via readInt because the seventh write was writeInt(toDeposit).
     */
    protected UserAuthRespBean(Parcel in) {
        this.payRefundStatusDesc = in.readString();
        this.depositAmount = in.readString();
        this.verifyDeposit = in.readString();
        this.verifyLicense = in.readString();
        this.verifyCredit = in.readString();
        this.license_C = in.readString();
        this.toDeposit = in.readInt();
        this.toDepositCause = in.readString();
        this.verifyCard = in.readString();
        this.depositDesc = in.readString();
        this.depositStandardAmount = in.readString();
        this.cardImg_F = in.readString();
        this.license_O = in.readString();
        this.payRefundStatus = in.readInt();
        this.depositStatus = in.readInt();
        this.cardImg_B = in.readString();
        this.verifyType = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling. createFromParcel delegates to the
     * protected constructor, and newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<UserAuthRespBean> CREATOR = new Parcelable.Creator<UserAuthRespBean>() {
        @Override
        public UserAuthRespBean createFromParcel(Parcel source) {
            return new UserAuthRespBean(source);
        }

        @Override
        public UserAuthRespBean[] newArray(int size) {
            return new UserAuthRespBean[size];
        }
    };
}
