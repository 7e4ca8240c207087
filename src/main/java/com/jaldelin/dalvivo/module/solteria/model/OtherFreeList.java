/*
 * Holds one selectable list entry: several strings, a double amount, a selection flag, its index
 * in the list and int codes. It moves between Android components through a Parcel or Java
 * serialization. The Parcel constructor and writeToParcel must handle the fields in the same
 * sequence, and CREATOR routes incoming parcels to that constructor. equals and hashCode cover
 * every field, select and dataPosition included, and equals picks its comparison helpers by the
 * device API level.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.Objects;

public class OtherFreeList extends BaseRespBean implements Parcelable, Serializable {

    private String insureId;
    private String name;
    private String subtitle;
    private String value;
    private String check;
    private String insureAmount;
    private String kind;
    private String oneRentAmount;
    private double amount;
    private boolean select;             //  是否选中
    private int type;
    private int freeState;
    private int feeType;
    private int defaultFlag;
    private int dataPosition;           //  在list中的位置
    private String url;
    /**
     * Android rebuilds instances from a parcel through this public static field. createFromParcel
     * delegates to the Parcel constructor, and newArray only sizes an array whose slots start
     * null.
     */
    public static final Creator<OtherFreeList> CREATOR = new Creator<OtherFreeList>() {
        @Override
        public OtherFreeList createFromParcel(Parcel source) {
            return new OtherFreeList(source);

        }

        @Override
        public OtherFreeList[] newArray(int size) {
            return new OtherFreeList[size];
        }
    };

    /**
     * Reads in exactly the sequence writeToParcel writes, which is not the declaration order
     * because url comes fifth here. Adding or moving a field on one side without the other shifts
     * every later read onto the wrong value.
     */
    public OtherFreeList(Parcel in) {
        this.insureId = in.readString();
        this.name = in.readString();
        this.subtitle = in.readString();
        this.value = in.readString();
        this.url = in.readString();
        this.check = in.readString();
        this.insureAmount = in.readString();
        this.kind = in.readString();
        this.oneRentAmount = in.readString();
        this.amount = in.readDouble();
        // Any nonzero byte reads as selected; writeToParcel writes only 1 or 0.
        this.select = in.readByte() != 0;
        this.dataPosition = in.readInt();
        this.type = in.readInt();
        this.freeState = in.readInt();
        this.feeType = in.readInt();
        this.defaultFlag = in.readInt();

    }

    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.insureId);
        parcel.writeString(this.name);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.value);
        parcel.writeString(this.url);
        parcel.writeString(this.check);
        parcel.writeString(this.insureAmount);
        parcel.writeString(this.kind);
        parcel.writeString(this.oneRentAmount);
        parcel.writeDouble(this.amount);
        // The flag travels as a single byte, 1 for true and 0 for false, matching the readByte
        // test in the constructor.
        parcel.writeByte(this.select ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.dataPosition);
        parcel.writeInt(this.type);
        parcel.writeInt(this.freeState);
        parcel.writeInt(this.feeType);
        parcel.writeInt(this.defaultFlag);
    }

    /**
     * Leaves the strings null, amount 0.0, select false and every int 0. In that state hashCode
     * returns 0, because each 31 * result + 0 step stays at 0.
     */
    public OtherFreeList() {
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check means an instance of a subclass never equals an OtherFreeList,
        // even when all fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OtherFreeList that = (OtherFreeList) o;

        /**
        * java.util.Objects 需要 API 19 及以上
        */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The primitives are autoboxed for Objects.equals, except defaultFlag, which is
            // compared directly. The whole expression is the negation of "some field differs".
            return !(!Objects.equals(insureId, that.insureId) || !Objects.equals(name, that.name) || !Objects.equals(subtitle, that.subtitle) || !Objects.equals(value, that.value) || !Objects.equals(url, that.url) ||
                    !Objects.equals(check, that.check) || !Objects.equals(insureAmount, that.insureAmount) || !Objects.equals(kind, that.kind) || !Objects.equals(oneRentAmount, that.oneRentAmount) ||
                    !Objects.equals(amount, that.amount) || !Objects.equals(select, that.select) || !Objects.equals(type,that.type) || !Objects.equals(freeState,that.freeState) || !Objects.equals(feeType, that.feeType)
                    || (defaultFlag != that.defaultFlag) || !Objects.equals(dataPosition,that.dataPosition));

        } else {
            // Strings go through TextUtils.equals, which counts two nulls as equal, and primitives
            // are compared with != directly.
            return !(!TextUtils.equals(insureId, that.insureId) || !TextUtils.equals(name, that.name) || !TextUtils.equals(subtitle, that.subtitle) || !TextUtils.equals(value, that.value)
                    || !TextUtils.equals(url, that.url) || !TextUtils.equals(check, that.check) || !TextUtils.equals(insureAmount, that.insureAmount) || !TextUtils.equals(kind, that.kind)
                    || !TextUtils.equals(oneRentAmount, that.oneRentAmount) || (amount != that.amount) || (select != that.select) || (type!=that.type)
                    || (freeState != that.freeState) || (feeType != that.feeType) || (defaultFlag != that.defaultFlag) || (dataPosition != that.dataPosition));
        }

    }


    @Override
    public int hashCode() {
        // Mixes the same sixteen fields that equals compares, using the multiplier 31, with a null
        // string counting as 0. For example, an instance whose only non-default field is type = 1
        // hashes to 31^4 = 923521, because that 1 is multiplied by 31 once for each of the four
        // fields after it.
        int result = insureId != null ? insureId.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (check != null ? check.hashCode() : 0);
        result = 31 * result + (insureAmount != null ? insureAmount.hashCode() : 0);
        result = 31 * result + (kind != null ? kind.hashCode() : 0);
        result = 31 * result + (oneRentAmount != null ? oneRentAmount.hashCode() : 0);
        // 0.0 and -0.0 share a hash because the pre-API-19 branch of equals treats them as equal.
        long bits = amount == 0.0 ? 0L : Double.doubleToLongBits(amount);
        // Folds the 64 bits of amount into an int by XORing the high and low halves, the same mix
        // Double.hashCode uses.
        result = 31 * result + (int) (bits ^ (bits >>> 32));
        result = 31 * result + (select ? 1 : 0);
        result = 31 * result + type;
        result = 31 * result + freeState;
        result = 31 * result + feeType;
        result = 31 * result + defaultFlag;
        result = 31 * result + dataPosition;
        return result;
    }

    public double getAmount() {
        return amount;
    }

    public String getCheck() {
        return check;
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public int getFeeType() {
        return feeType;
    }

    public int getFreeState() {
        return freeState;
    }

    public String getInsureAmount() {
        return insureAmount;
    }

    public String getInsureId() {
        return insureId;
    }

    public String getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public String getOneRentAmount() {
        return oneRentAmount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public void setFreeState(int freeState) {
        this.freeState = freeState;
    }

    public void setInsureAmount(String insureAmount) {
        this.insureAmount = insureAmount;
    }

    public void setInsureId(String insureId) {
        this.insureId = insureId;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOneRentAmount(String oneRentAmount) {
        this.oneRentAmount = oneRentAmount;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
