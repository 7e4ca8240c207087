/*
 * Holds thirteen string fields prefixed ocr_ plus archiveID, and moves them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, because a Parcel stores values without field names. CREATOR is the hook Android
 * uses to rebuild the object on the receiving side.
 */
package com.jaldelin.dalvivo.model.binddriving.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Only the fourteen fields declared here are parceled; nothing from BaseRespBean is written or
 * read.
 */
public class DrivingReqBean  extends BaseRespBean implements Parcelable {
    
    /**
     * Every field starts as an empty string rather than null, so getters on a bean made with the
     * no-arg constructor return empty strings until a setter or a parcel read stores another
     * value.
     */
    private String ocr_license_O="";
    private String ocr_license_C="";
    private String ocr_license_O_url=""; // 正面照片地址
    private String ocr_license_C_url="";
    private String ocr_fristDate="";    //初次领证日期
    private String ocr_validityDate="";  //有效期
    private String ocr_name="";
    private String ocr_birthday="";
    private String ocr_sex="";
    private String ocr_nationality="";   //国籍
    private String ocr_licenseID="";    //证件号码
    private String ocr_driverType="";
    private String ocr_address="";
    private String archiveID="";

    /**
     * Used when filling the bean through setters; every field keeps its empty-string default until
     * set.
     */
    public DrivingReqBean() {
    }

    public String getOcr_license_O() {
        return ocr_license_O;
    }

    public void setOcr_license_O(String ocr_license_O) {
        this.ocr_license_O = ocr_license_O;
    }

    public String getOcr_license_C() {
        return ocr_license_C;
    }

    public void setOcr_license_C(String ocr_license_C) {
        this.ocr_license_C = ocr_license_C;
    }

    public String getOcr_license_O_url() {
        return ocr_license_O_url;
    }

    public void setOcr_license_O_url(String ocr_license_O_url) {
        this.ocr_license_O_url = ocr_license_O_url;
    }

    public String getOcr_license_C_url() {
        return ocr_license_C_url;
    }

    public void setOcr_license_C_url(String ocr_license_C_url) {
        this.ocr_license_C_url = ocr_license_C_url;
    }

    public String getOcr_fristDate() {
        return ocr_fristDate;
    }

    public void setOcr_fristDate(String ocr_fristDate) {
        this.ocr_fristDate = ocr_fristDate;
    }

    public String getOcr_validityDate() {
        return ocr_validityDate;
    }

    public void setOcr_validityDate(String ocr_validityDate) {
        this.ocr_validityDate = ocr_validityDate;
    }

    public String getOcr_name() {
        return ocr_name;
    }

    public void setOcr_name(String ocr_name) {
        this.ocr_name = ocr_name;
    }

    public String getOcr_birthday() {
        return ocr_birthday;
    }

    public void setOcr_birthday(String ocr_birthday) {
        this.ocr_birthday = ocr_birthday;
    }

    public String getOcr_sex() {
        return ocr_sex;
    }

    public void setOcr_sex(String ocr_sex) {
        this.ocr_sex = ocr_sex;
    }

    public String getOcr_nationality() {
        return ocr_nationality;
    }

    public void setOcr_nationality(String ocr_nationality) {
        this.ocr_nationality = ocr_nationality;
    }

    public String getOcr_licenseID() {
        return ocr_licenseID;
    }

    public void setOcr_licenseID(String ocr_licenseID) {
        this.ocr_licenseID = ocr_licenseID;
    }

    public String getOcr_driverType() {
        return ocr_driverType;
    }

    public void setOcr_driverType(String ocr_driverType) {
        this.ocr_driverType = ocr_driverType;
    }

    public String getOcr_address() {
        return ocr_address;
    }

    public void setOcr_address(String ocr_address) {
        this.ocr_address = ocr_address;
    }

    public String getArchiveID() {
        return archiveID;
    }

    public void setArchiveID(String archiveID) {
        this.archiveID = archiveID;
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding, removing or swapping a field on one
     * side only shifts every later value. readString returns null for a field that was written as
     * null, so the empty-string default is lost in that case.
     */
    protected DrivingReqBean(Parcel in) {
        ocr_license_O = in.readString();
        ocr_license_C = in.readString();
        ocr_license_O_url = in.readString();
        ocr_license_C_url = in.readString();
        ocr_fristDate = in.readString();
        ocr_validityDate = in.readString();
        ocr_name = in.readString();
        ocr_birthday = in.readString();
        ocr_sex = in.readString();
        ocr_nationality = in.readString();
        ocr_licenseID = in.readString();
        ocr_driverType = in.readString();
        ocr_address = in.readString();
        archiveID = in.readString();
    }

    /**
     * Android looks up this public static field by name to recreate the bean from a Parcel, so it
     * must keep this name and type.
     */
    public static final Creator<DrivingReqBean> CREATOR = new Creator<DrivingReqBean>() {
        @Override
        public DrivingReqBean createFromParcel(Parcel in) {
            return new DrivingReqBean(in);
        }

        @Override
        public DrivingReqBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract expects.
            return new DrivingReqBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout: it must match the reads in the Parcel constructor
        // field for field, with archiveID last.
        dest.writeString(ocr_license_O);
        dest.writeString(ocr_license_C);
        dest.writeString(ocr_license_O_url);
        dest.writeString(ocr_license_C_url);
        dest.writeString(ocr_fristDate);
        dest.writeString(ocr_validityDate);
        dest.writeString(ocr_name);
        dest.writeString(ocr_birthday);
        dest.writeString(ocr_sex);
        dest.writeString(ocr_nationality);
        dest.writeString(ocr_licenseID);
        dest.writeString(ocr_driverType);
        dest.writeString(ocr_address);
        dest.writeString(archiveID);
    }
}
