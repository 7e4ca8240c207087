/*
 * Carries fourteen string values as one record that can be written into an Android Parcel, rebuilt
 * from one, and stored as a table row by DrivingReqBeanDao. Every field starts as the empty
 * string, but the full constructor, the setters and the Parcel constructor can all store null.
 * writeToParcel and the Parcel constructor walk the fields in one fixed order. The full
 * constructor's parameter order is the column order DrivingReqBeanDao.readEntity passes. A new
 * field therefore has to go into each of these lists at matching positions.
 */
package com.jaldelin.dalvivo.model.binddriving;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class DrivingReqBean extends BaseRespBean implements Parcelable {
    /**
     * Each field defaults to "", so an object made with the no-argument constructor holds fourteen
     * empty strings, and a row written from it stores empty text rather than NULL.
     */
    private String ocr_license_O ="";
    private String ocr_license_C ="";
    private String ocr_license_O_url ="";
    private String ocr_license_C_url ="";
    private String ocr_fristDate ="";
    private String ocr_validityDate ="";
    private String ocr_name ="";
    private String ocr_birthday ="";
    private String ocr_sex ="";
    private String ocr_nationality ="";
    private String ocr_licenseID ="";
    private String ocr_driverType ="";
    private String ocr_address ="";
    private String archiveID ="";

    /**
     * Assigns each argument as given, with no null check, so readEntity can pass null for NULL
     * columns and replace the "" defaults. Because all fourteen parameters are String, swapping
     * two arguments compiles and silently swaps field values.
     */
    public DrivingReqBean(String ocr_license_O, String ocr_license_C, String ocr_license_O_url,
            String ocr_license_C_url, String ocr_fristDate, String ocr_validityDate, String ocr_name,
            String ocr_birthday, String ocr_sex, String ocr_nationality, String ocr_licenseID,
            String ocr_driverType, String ocr_address, String archiveID) {
        this.ocr_license_O = ocr_license_O;
        this.ocr_license_C = ocr_license_C;
        this.ocr_license_O_url = ocr_license_O_url;
        this.ocr_license_C_url = ocr_license_C_url;
        this.ocr_fristDate = ocr_fristDate;
        this.ocr_validityDate = ocr_validityDate;
        this.ocr_name = ocr_name;
        this.ocr_birthday = ocr_birthday;
        this.ocr_sex = ocr_sex;
        this.ocr_nationality = ocr_nationality;
        this.ocr_licenseID = ocr_licenseID;
        this.ocr_driverType = ocr_driverType;
        this.ocr_address = ocr_address;
        this.archiveID = archiveID;
    }

    /**
     * Leaves every field at its "" default, to be filled through the setters afterwards.
     */
    public DrivingReqBean() {
    }

    /**
     * Reads strings in exactly the order writeToParcel wrote them, and a field written as null
     * comes back as null. Reading one value more, one fewer or out of order shifts every later
     * field.
     */
    public DrivingReqBean(Parcel in) {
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
     * Android unmarshals the type through this static CREATOR. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<DrivingReqBean> CREATOR = new Creator<DrivingReqBean>() {
        @Override
        public DrivingReqBean createFromParcel(Parcel in) {
            return new DrivingReqBean(in);
        }

        @Override
        public DrivingReqBean[] newArray(int size) {
            return new DrivingReqBean[size];
        }
    };

    /**
     * Getters return the stored value unchanged, which may be "" or null. The DAO's bindValues
     * calls them to fill statement parameters.
     */
    public String getArchiveID() {
        return this.archiveID;
    }

    public String getOcr_address() {
        return this.ocr_address;
    }

    public String getOcr_birthday() {
        return this.ocr_birthday;
    }

    public String getOcr_driverType() {
        return this.ocr_driverType;
    }

    public String getOcr_fristDate() {
        return this.ocr_fristDate;
    }

    public String getOcr_licenseID() {
        return this.ocr_licenseID;
    }

    public String getOcr_license_C() {
        return this.ocr_license_C;
    }

    public String getOcr_license_C_url() {
        return this.ocr_license_C_url;
    }

    public String getOcr_license_O() {
        return this.ocr_license_O;
    }

    public String getOcr_license_O_url() {
        return this.ocr_license_O_url;
    }

    public String getOcr_name() {
        return this.ocr_name;
    }

    public String getOcr_nationality() {
        return this.ocr_nationality;
    }

    public String getOcr_sex() {
        return this.ocr_sex;
    }

    public String getOcr_validityDate() {
        return this.ocr_validityDate;
    }

    /**
     * Setters store the argument without checks. readEntity(Cursor, entity, offset) uses them to
     * refill an existing object, passing null for NULL columns.
     */
    public void setArchiveID(String archiveID) {
        this.archiveID = archiveID;
    }

    public void setOcr_address(String ocr_address) {
        this.ocr_address = ocr_address;
    }

    public void setOcr_birthday(String ocr_birthday) {
        this.ocr_birthday = ocr_birthday;
    }

    public void setOcr_driverType(String ocr_driverType) {
        this.ocr_driverType = ocr_driverType;
    }

    public void setOcr_fristDate(String ocr_fristDate) {
        this.ocr_fristDate = ocr_fristDate;
    }

    public void setOcr_licenseID(String ocr_licenseID) {
        this.ocr_licenseID = ocr_licenseID;
    }

    public void setOcr_license_C(String ocr_license_C) {
        this.ocr_license_C = ocr_license_C;
    }

    public void setOcr_license_C_url(String ocr_license_C_url) {
        this.ocr_license_C_url = ocr_license_C_url;
    }

    public void setOcr_license_O(String ocr_license_O) {
        this.ocr_license_O = ocr_license_O;
    }

    public void setOcr_license_O_url(String ocr_license_O_url) {
        this.ocr_license_O_url = ocr_license_O_url;
    }

    public void setOcr_name(String ocr_name) {
        this.ocr_name = ocr_name;
    }

    public void setOcr_nationality(String ocr_nationality) {
        this.ocr_nationality = ocr_nationality;
    }

    public void setOcr_sex(String ocr_sex) {
        this.ocr_sex = ocr_sex;
    }

    public void setOcr_validityDate(String ocr_validityDate) {
        this.ocr_validityDate = ocr_validityDate;
    }

    /**
     * Returns 0 because only strings, never file descriptors, are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fourteen strings in the order the Parcel constructor reads them back, and flags
     * is not used. Example: with ocr_sex null, the ninth write is a null string, and the ninth
     * readString later returns null into ocr_sex.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
