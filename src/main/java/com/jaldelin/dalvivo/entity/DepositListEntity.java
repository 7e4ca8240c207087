/*
 * Describes one deposit or upgrade item: id, name, amount and unit, an operation state,
 * descriptions, a type, two operation labels and a cancelState flag. As a Parcelable,
 * writeToParcel writes eleven fields, four ints and seven strings, and the Parcel constructor
 * reads them back in the same order. DepositList relies on this through CREATOR when it rebuilds
 * its list. Most fields are public and also have accessors, while cancelState is private and
 * reachable only through getCancelState and setCancelState.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class DepositListEntity extends BaseRespBean implements Parcelable {

    public int upgradeId;// 升级项id
    public String upgradeName;// 升级项名称
    public String depositAmount;// 押金金额
    public String unitType;// 单位类型
    /**
     * The class stores any int here without checking, so a code outside the listed ones, such as
     * 7, passes through unchanged.
     */
    public int state;//可操作类型（1=退押金;2=升级/退升级;3=退押金/升级;4=无操作项;5=解绑卡片;6=小额支付）
    public String stateDesc;// 提示内容（保留字段）
    public String desc;// 押金描述
    public int type;// 可操作类型
    public String operate1;// 操作1描述
    public String operate2;// 操作2描述
    /**
     * Only 0 and 1 have listed meanings. It is written last and read last, so a new field must be
     * placed at the same position on both sides.
     */
    private int cancelState;// 是否允许跨月退押金（0=不允许；1=允许）
    public DepositListEntity() {
    }

    /**
     * The read order must mirror writeToParcel exactly: int, three strings, int, two strings, int,
     * two strings, int. Moving the readInt for type ahead of the readString for desc would
     * misalign every field after it.
     */
    public DepositListEntity(Parcel in) {
        this.upgradeId = in.readInt();
        this.upgradeName = in.readString();
        this.depositAmount = in.readString();
        this.unitType = in.readString();
        this.state = in.readInt();
        this.stateDesc = in.readString();
        this.desc = in.readString();
        this.type = in.readInt();
        this.operate1 = in.readString();
        this.operate2 = in.readString();
        this.cancelState = in.readInt();
    }

    public static final Creator<DepositListEntity> CREATOR = new Creator<DepositListEntity>() {
        @Override
        public DepositListEntity createFromParcel(Parcel source) {
            return new DepositListEntity(source);
        }

        @Override
        public DepositListEntity[] newArray(int size) {
            return new DepositListEntity[size];
        }
    };

    public int getCancelState() {
        return cancelState;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getDesc() {
        return desc;
    }

    public String getOperate1() {
        return operate1;
    }

    public String getOperate2() {
        return operate2;
    }

    public int getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public int getType() {
        return type;
    }

    public String getUnitType() {
        return unitType;
    }

    public int getUpgradeId() {
        return upgradeId;
    }

    public String getUpgradeName() {
        return upgradeName;
    }

    public void setCancelState(int cancelState) {
        this.cancelState = cancelState;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setOperate1(String operate1) {
        this.operate1 = operate1;
    }

    public void setOperate2(String operate2) {
        this.operate2 = operate2;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setUpgradeId(int upgradeId) {
        this.upgradeId = upgradeId;
    }

    public void setUpgradeName(String upgradeName) {
        this.upgradeName = upgradeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.upgradeId);
        dest.writeString(this.upgradeName);
        dest.writeString(this.depositAmount);
        dest.writeString(this.unitType);
        dest.writeInt(this.state);
        dest.writeString(this.stateDesc);
        dest.writeString(this.desc);
        dest.writeInt(this.type);
        dest.writeString(this.operate1);
        dest.writeString(this.operate2);
        dest.writeInt(this.cancelState);
    }
}
