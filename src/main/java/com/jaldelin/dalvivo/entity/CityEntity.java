/*
 * Parcelable city record with a centre point, a min/max longitude and latitude range, a zoom level
 * and parking return type text. It extends BaseIndexBean, and getTarget returns headCharacter, so
 * that character is the key an index bar uses for this city. All fields are public and also have
 * accessors, so both routes reach the same values. Parcel writing and reading follow one order
 * that differs from the order of the declarations.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaldelin.dalvivo.ui.view.IndexBar.bean.BaseIndexBean;

public class CityEntity extends BaseIndexBean implements Parcelable {

    public String cityName;
    public String cityCode;
    public String areaCode;
    /**
     * Primitive coordinates default to 0.0 when never set, and that value is parceled like any
     * other.
     */
    public double lat;
    public double lon;
    /**
     * Stored and parceled exactly as given; nothing here checks that a minimum is below its
     * maximum.
     */
    public double minLon;
    public double maxLon;
    public double minLat;
    public double maxLat;

    public String parkingReturnType;//停车方式
    public String parkingReturnTypeDesc;//停车方式描述
    public float zoom;
    /**
     * Returned by getTarget; a null value is passed through unchanged.
     */
    public String headCharacter;

    public String getHeadCharacter() {
        return headCharacter;
    }

    public void setHeadCharacter(String headCharacter) {
        this.headCharacter = headCharacter;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getParkingReturnType() {
        return parkingReturnType;
    }

    public void setParkingReturnType(String parkingReturnType) {
        this.parkingReturnType = parkingReturnType;
    }

    public double getMinLon() {
        return minLon;
    }

    public void setMinLon(double minLon) {
        this.minLon = minLon;
    }

    public double getMaxLon() {
        return maxLon;
    }

    public void setMaxLon(double maxLon) {
        this.maxLon = maxLon;
    }

    public double getMinLat() {
        return minLat;
    }

    public void setMinLat(double minLat) {
        this.minLat = minLat;
    }

    public double getMaxLat() {
        return maxLat;
    }

    public void setMaxLat(double maxLat) {
        this.maxLat = maxLat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getParkingReturnTypeDesc() {
        return parkingReturnTypeDesc;
    }

    public void setParkingReturnTypeDesc(String parkingReturnTypeDesc) {
        this.parkingReturnTypeDesc = parkingReturnTypeDesc;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Overrides the BaseIndexBean hook and returns headCharacter rather than cityName, so set
     * headCharacter for every city shown in an indexed list.
     */
    @Override
    public String getTarget() {
        return headCharacter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: cityCode, areaCode, cityName, lat, lon, both return-type strings, the four range
     * bounds, zoom, headCharacter. The Parcel constructor must read exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityCode);
        dest.writeString(this.areaCode);
        dest.writeString(this.cityName);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeString(this.parkingReturnType);
        dest.writeString(this.parkingReturnTypeDesc);
        dest.writeDouble(this.minLon);
        dest.writeDouble(this.maxLon);
        dest.writeDouble(this.minLat);
        dest.writeDouble(this.maxLat);
        dest.writeFloat(this.zoom);
        dest.writeString(this.headCharacter);
    }

    /**
     * The no-argument constructor leaves strings null and numbers zero until the setters or fields
     * are assigned.
     */
    public CityEntity() {
    }

    /**
     * Mirrors writeToParcel field for field; if a field is added to only one of the two, every
     * later value is read from the wrong slot.
     */
    protected CityEntity(Parcel in) {
        this.cityCode = in.readString();
        this.areaCode = in.readString();
        this.cityName = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.parkingReturnType = in.readString();
        this.parkingReturnTypeDesc = in.readString();
        this.minLon = in.readDouble();
        this.maxLon = in.readDouble();
        this.minLat = in.readDouble();
        this.maxLat = in.readDouble();
        this.zoom = in.readFloat();
        this.headCharacter = in.readString();
    }

    /**
     * Required by the Parcelable contract for rebuilding cities from a Parcel.
     */
    public static final Parcelable.Creator<CityEntity> CREATOR = new Parcelable.Creator<CityEntity>() {
        @Override
        public CityEntity createFromParcel(Parcel source) {
            return new CityEntity(source);
        }

        @Override
        public CityEntity[] newArray(int size) {
            return new CityEntity[size];
        }
    };
}
