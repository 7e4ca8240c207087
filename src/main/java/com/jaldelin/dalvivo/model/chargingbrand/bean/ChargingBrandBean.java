/*
 * Holds a city code, a numeric stubBrandId, stubBrandName and two image URL strings, and
 * implements Parcelable so instances can be passed through Android Parcels. writeToParcel and the
 * Parcel constructor must use the same field order (cityCode, stubBrandId, stubBrandName,
 * logoImgUrl, numberingExampleImgUrl). CREATOR connects that constructor to the platform's
 * unparceling.
 */
package com.jaldelin.dalvivo.model.chargingbrand.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 充电品牌bean
 */

public class ChargingBrandBean extends BaseRespBean implements Parcelable {
    /**
     * cityCode : 0
     * logoImgUrl : string
     * numberingExampleImgUrl : string
     * stubBrandId : 1
     * stubBrandName : string
     */

    private String cityCode;
    private String logoImgUrl;
    private String numberingExampleImgUrl;
    private int stubBrandId;
    private String stubBrandName;

    public String getCityCode() {
        return cityCode;
    }

    public String getLogoImgUrl() {
        return logoImgUrl;
    }

    public String getNumberingExampleImgUrl() {
        return numberingExampleImgUrl;
    }

    public int getStubBrandId() {
        return stubBrandId;
    }

    public String getStubBrandName() {
        return stubBrandName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLogoImgUrl(String logoImgUrl) {
        this.logoImgUrl = logoImgUrl;
    }

    public void setNumberingExampleImgUrl(String numberingExampleImgUrl) {
        this.numberingExampleImgUrl = numberingExampleImgUrl;
    }

    public void setStubBrandId(int stubBrandId) {
        this.stubBrandId = stubBrandId;
    }

    public void setStubBrandName(String stubBrandName) {
        this.stubBrandName = stubBrandName;
    }

    /**
     * Leaves stubBrandId at 0 and every string field null until setters run.
     */
    public ChargingBrandBean() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field needs special marshalling such as a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field declaration order, and the Parcel constructor
        // reads back in exactly this sequence. Reordering one side without the other shifts values
        // into the wrong fields, for example reading the int slot as a string.
        dest.writeString(this.cityCode);
        dest.writeInt(this.stubBrandId);
        dest.writeString(this.stubBrandName);
        dest.writeString(this.logoImgUrl);
        dest.writeString(this.numberingExampleImgUrl);
    }

    public ChargingBrandBean(Parcel in) {
        this.cityCode = in.readString();
        this.stubBrandId = in.readInt();
        this.stubBrandName = in.readString();
        this.logoImgUrl = in.readString();
        this.numberingExampleImgUrl = in.readString();
    }

    /**
     * Static factory Android uses to rebuild instances from a Parcel; newArray returns an array of
     * the given size filled with nulls.
     */
    public static final Creator<ChargingBrandBean> CREATOR = new Creator<ChargingBrandBean>() {
        @Override
        public ChargingBrandBean createFromParcel(Parcel source) {
            return new ChargingBrandBean(source);
        }

        @Override
        public ChargingBrandBean[] newArray(int size) {
            return new ChargingBrandBean[size];
        }
    };
}
