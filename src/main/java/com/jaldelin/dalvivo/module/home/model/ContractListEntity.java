/*
 * Describes one contract by numeric id, name and file URL, and carries it through a Parcel, either
 * alone or nested inside ContractEntity. The int id is written first and the two strings after it.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ContractListEntity extends BaseRespBean implements Parcelable {

    private int contractId;
    private String name;
    private String fileUrl;

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public ContractListEntity() {}

    /**
     * Must read the int, then name, then fileUrl, in the order writeToParcel writes them; any
     * mismatch would read the wrong data into every field, such as string bytes taken as the id.
     */
    public ContractListEntity(Parcel in) {
        this.contractId = in.readInt();
        this.name = in.readString();
        this.fileUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.contractId);
        dest.writeString(this.name);
        dest.writeString(this.fileUrl);
    }

    public static final Creator<ContractListEntity> CREATOR = new Creator<ContractListEntity>() {
        @Override
        public ContractListEntity createFromParcel(Parcel source) {
            return new ContractListEntity(source);
        }

        @Override
        public ContractListEntity[] newArray(int size) {
            return new ContractListEntity[size];
        }
    };
}
