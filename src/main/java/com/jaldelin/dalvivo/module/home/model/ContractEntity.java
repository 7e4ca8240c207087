/*
 * Wraps one ContractListEntity so it can be carried through a Parcel; the nested contract is
 * written and read as a single Parcelable value.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ContractEntity extends BaseRespBean implements Parcelable {

    private ContractListEntity contract;

    public ContractListEntity getContract() {
        return contract;
    }

    public void setContract(ContractListEntity contract) {
        this.contract = contract;
    }

    public ContractEntity() {}

    public ContractEntity(Parcel in) {
        // Uses ContractListEntity's class loader to find the nested class's CREATOR; a null
        // contract written by writeToParcel comes back as null.
        this.contract = in.readParcelable(ContractListEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on to the nested contract unchanged.
        dest.writeParcelable(this.contract, flags);
    }

    public static final Creator<ContractEntity> CREATOR = new Creator<ContractEntity>() {
        @Override
        public ContractEntity createFromParcel(Parcel source) {
            return new ContractEntity(source);
        }

        @Override
        public ContractEntity[] newArray(int size) {
            return new ContractEntity[size];
        }
    };
}
