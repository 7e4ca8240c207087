/*
 * Carries one rental vehicle offer: company and vehicle details, a price both as text and as a
 * double, tag strings, pick-up and return stores, dates and city codes, and a nested
 * TravelCardItemBean. It implements Parcelable so the offer can be written into a Parcel and
 * rebuilt. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * and CREATOR exposes that constructor to the Android framework.
 */
package com.jaldelin.dalvivo.module.DailyRental.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.home.model.TravelCardItemBean;

import java.util.List;

public class JuHeCardBean extends BaseRespBean implements Parcelable {

    private String companyId;
    private String vehicleCode;
    private String unitPriceStr;
    private String vehicleName;
    private String vehicleDesc;
    private String vehicleImage;
    private String pickupStoreId;
    private String returnStoreId;
    private String pickupDate;
    private String returnDate;
    private String jhCityCode;
    private String jhReturnCityCode;
    private TravelCardItemBean uocUserCardBanner;
    /**
     * Kept separately from unitPriceStr; no code here derives one from the other, so setting one
     * leaves the other unchanged.
     */
    private double unitPrice;
    private List<String> tagList;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }

    public void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
    }

    public String getUnitPriceStr() {
        return unitPriceStr;
    }

    public void setUnitPriceStr(String unitPriceStr) {
        this.unitPriceStr = unitPriceStr;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getVehicleDesc() {
        return vehicleDesc;
    }

    public void setVehicleDesc(String vehicleDesc) {
        this.vehicleDesc = vehicleDesc;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }

    public void setVehicleImage(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }

    public String getPickupStoreId() {
        return pickupStoreId;
    }

    public void setPickupStoreId(String pickupStoreId) {
        this.pickupStoreId = pickupStoreId;
    }

    public String getReturnStoreId() {
        return returnStoreId;
    }

    public void setReturnStoreId(String returnStoreId) {
        this.returnStoreId = returnStoreId;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getJhCityCode() {
        return jhCityCode;
    }

    public void setJhCityCode(String jhCityCode) {
        this.jhCityCode = jhCityCode;
    }

    public String getJhReturnCityCode() {
        return jhReturnCityCode;
    }

    public void setJhReturnCityCode(String jhReturnCityCode) {
        this.jhReturnCityCode = jhReturnCityCode;
    }

    public TravelCardItemBean getUocUserCardBanner() {
        return uocUserCardBanner;
    }

    public void setUocUserCardBanner(TravelCardItemBean uocUserCardBanner) {
        this.uocUserCardBanner = uocUserCardBanner;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    /**
     * Writes do not follow declaration order: tagList goes seventh, after vehicleImage, and
     * unitPrice goes last. A Parcel stores no field names, so changing one write without the
     * matching read in the Parcel constructor shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyId);
        dest.writeString(this.vehicleCode);
        dest.writeString(this.unitPriceStr);
        dest.writeString(this.vehicleName);
        dest.writeString(this.vehicleDesc);
        dest.writeString(this.vehicleImage);
        dest.writeStringList(this.tagList);
        dest.writeString(this.pickupStoreId);
        dest.writeString(this.returnStoreId);
        dest.writeString(this.pickupDate);
        dest.writeString(this.returnDate);
        dest.writeString(this.jhCityCode);
        dest.writeString(this.jhReturnCityCode);
        // writeParcelable records the banner's class name so the reader can find its CREATOR;
        // flags are passed through unchanged.
        dest.writeParcelable(this.uocUserCardBanner, flags);
        dest.writeDouble(this.unitPrice);
    }

    /**
     * Creates an empty bean to be filled through setters; fields start null, or 0.0 for unitPrice.
     */
    public JuHeCardBean() {
    }

    public JuHeCardBean(Parcel in) {
        this.companyId = in.readString();
        this.vehicleCode = in.readString();
        this.unitPriceStr = in.readString();
        this.vehicleName = in.readString();
        this.vehicleDesc = in.readString();
        this.vehicleImage = in.readString();
        // Pairs with writeStringList and yields a new ArrayList, or null when a null list was
        // written.
        this.tagList = in.createStringArrayList();
        this.pickupStoreId = in.readString();
        this.returnStoreId = in.readString();
        this.pickupDate = in.readString();
        this.returnDate = in.readString();
        this.jhCityCode = in.readString();
        this.jhReturnCityCode = in.readString();
        // TravelCardItemBean's class loader is supplied so its CREATOR can be resolved on read; a
        // banner written as null reads back as null.
        this.uocUserCardBanner = in.readParcelable(TravelCardItemBean.class.getClassLoader());
        this.unitPrice = in.readDouble();
    }

    /**
     * Parcelable requires a public static field named CREATOR; createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<JuHeCardBean> CREATOR = new Creator<JuHeCardBean>() {
        @Override
        public JuHeCardBean createFromParcel(Parcel source) {
            return new JuHeCardBean(source);
        }

        @Override
        public JuHeCardBean[] newArray(int size) {
            return new JuHeCardBean[size];
        }
    };

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
