/*
 * Carries one rent price option, made of amounts, descriptions, an insurance URL, a selection flag
 * and a string list, so it can travel between Android components as a Parcelable and also be
 * stored as a Serializable. writeToParcel and the Parcel constructor handle the fields in one
 * fixed order that both sides must share, and CREATOR hands that constructor to the framework.
 * equals compares all thirteen fields, choosing Objects.equals or TextUtils.equals by platform
 * level, and hashCode mixes the same thirteen values.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class CarRentPriceEntity extends BaseRespBean implements Parcelable ,Serializable {

    /**
     * rentAmount : 10800
     * totalAmount : 28800
     * insuranceAmount : 3600
     * depositAmount : 14400
     * depositAmountDesc : 272.50
     * insuranceAmountDesc : 272.50
     * insuranceUrl : http://****
     * oneRentAmount : 2480
     * isSelect: 0 //是否选择
     */

    private boolean isSelect;
    private String id;
    private String vehicleRentRuleId;
    private String kind;

    private String rentAmount;
    private String insuranceAmount;
    private String depositAmount;
    private String depositAmountDesc;
    private String insuranceAmountDesc;
    private String insuranceUrl;
    private String oneRentAmount;
    private String totalAmount;
    /**
     * Written to and read from the parcel after totalAmount; a null list stays null.
     */
    private List<String> list;

    /**
     * Unlike the sibling beans, these getters return stored values unchanged, so any of them may
     * be null.
     */
    public String getDepositAmount() {
        return depositAmount;
    }

    public String getDepositAmountDesc() {
        return depositAmountDesc;
    }

    public String getId() {
        return id;
    }

    public String getInsuranceAmount() {
        return insuranceAmount;
    }

    public String getInsuranceAmountDesc() {
        return insuranceAmountDesc;
    }

    public String getInsuranceUrl() {
        return insuranceUrl;
    }

    public String getKind() {
        return kind;
    }

    public List<String> getList() {
        return list;
    }

    public String getOneRentAmount() {
        return oneRentAmount;
    }

    public String getRentAmount() {
        return rentAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getVehicleRentRuleId() {
        return vehicleRentRuleId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDepositAmountDesc(String depositAmountDesc) {
        this.depositAmountDesc = depositAmountDesc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsuranceAmount(String insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public void setInsuranceAmountDesc(String insuranceAmountDesc) {
        this.insuranceAmountDesc = insuranceAmountDesc;
    }

    public void setInsuranceUrl(String insuranceUrl) {
        this.insuranceUrl = insuranceUrl;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setOneRentAmount(String oneRentAmount) {
        this.oneRentAmount = oneRentAmount;
    }

    public void setRentAmount(String rentAmount) {
        this.rentAmount = rentAmount;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setVehicleRentRuleId(String vehicleRentRuleId) {
        this.vehicleRentRuleId = vehicleRentRuleId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as a byte, 1 for true and 0 for false; each following write must line
        // up with the read at the same position in the Parcel constructor, or values shift into
        // the wrong fields.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.vehicleRentRuleId);
        dest.writeString(this.kind);
        dest.writeString(this.rentAmount);
        dest.writeString(this.insuranceAmount);
        dest.writeString(this.depositAmount);
        dest.writeString(this.depositAmountDesc);
        dest.writeString(this.insuranceAmountDesc);
        dest.writeString(this.insuranceUrl);
        dest.writeString(this.oneRentAmount);
        dest.writeString(this.totalAmount);
        dest.writeStringList(this.list);
    }

    /**
     * Leaves the string fields and the list null and the flag false.
     */
    public CarRentPriceEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a new field must be added at the same
     * position in both methods.
     */
    public CarRentPriceEntity(Parcel in) {
        // Any nonzero byte reads as true, so the 1 written for true comes back as true.
        this.isSelect = in.readByte() != 0;
        this.id = in.readString();
        this.vehicleRentRuleId = in.readString();
        this.kind = in.readString();
        this.rentAmount = in.readString();
        this.insuranceAmount = in.readString();
        this.depositAmount = in.readString();
        this.depositAmountDesc = in.readString();
        this.insuranceAmountDesc = in.readString();
        this.insuranceUrl = in.readString();
        this.oneRentAmount = in.readString();
        this.totalAmount = in.readString();
        // createStringArrayList builds a new ArrayList, so the restored list is a distinct object
        // from the one written.
        this.list = in.createStringArrayList();
    }

    /**
     * The framework calls createFromParcel to rebuild an instance and newArray to size arrays of
     * this type.
     */
    public static final Creator<CarRentPriceEntity> CREATOR = new Creator<CarRentPriceEntity>() {
        @Override
        public CarRentPriceEntity createFromParcel(Parcel source) {
            return new CarRentPriceEntity(source);
        }

        @Override
        public CarRentPriceEntity[] newArray(int size) {
            // The returned array holds size null slots, for example three nulls for size 3.
            return new CarRentPriceEntity[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;
        CarRentPriceEntity that = (CarRentPriceEntity) o;
        // java.util.Objects exists from KITKAT (API 19), so older devices take the TextUtils
        // branch instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On this branch the two lists compare by contents through List.equals, and two null
            // lists count as equal.
            return Objects.equals(isSelect, that.isSelect) && Objects.equals(id, that.id) && Objects.equals(vehicleRentRuleId, that.vehicleRentRuleId) && Objects.equals(kind, that.kind) && Objects.equals(rentAmount, that.rentAmount) && Objects.equals(insuranceAmount, that.insuranceAmount) && Objects.equals(depositAmount, that.depositAmount) && Objects.equals(depositAmountDesc, that.depositAmountDesc) && Objects.equals(insuranceAmountDesc, that.insuranceAmountDesc) && Objects.equals(insuranceUrl, that.insuranceUrl) && Objects.equals(oneRentAmount, that.oneRentAmount) && Objects.equals(totalAmount, that.totalAmount) && Objects.equals(list, that.list);
        }else {
            if(isSelect != that.isSelect) return false;
            // TextUtils.equals counts two nulls as equal and otherwise compares string contents.
            if(!TextUtils.equals(id,that.id)) return false;
            if(!TextUtils.equals(vehicleRentRuleId,that.vehicleRentRuleId)) return false;
            if(!TextUtils.equals(kind,that.kind)) return false;
            if(!TextUtils.equals(rentAmount,that.rentAmount)) return false;
            if(!TextUtils.equals(insuranceAmount,that.insuranceAmount)) return false;
            if(!TextUtils.equals(depositAmount,that.depositAmount)) return false;
            if(!TextUtils.equals(depositAmountDesc,that.depositAmountDesc)) return false;
            if(!TextUtils.equals(insuranceAmountDesc,that.insuranceAmountDesc)) return false;
            if(!TextUtils.equals(insuranceUrl,that.insuranceUrl)) return false;
            if(!TextUtils.equals(oneRentAmount,that.oneRentAmount)) return false;
            if(!TextUtils.equals(totalAmount,that.totalAmount)) return false;
            // On this branch the lists match only when both are null or both point to the same
            // object, so two distinct lists with equal contents make the objects unequal.
            return list == that.list;

        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode boxes isSelect, starts from 1 and folds in each value as 31 times the
        // running hash plus that value's hash, counting null as 0. Because every field has a
        // setter, changing one after the object is used as a HashMap key or HashSet entry leaves
        // it filed under a stale hash.
        return Arrays.hashCode(new Object[]{isSelect, id, vehicleRentRuleId, kind, rentAmount, insuranceAmount, depositAmount, depositAmountDesc, insuranceAmountDesc, insuranceUrl, oneRentAmount, totalAmount, list});
    }

}
