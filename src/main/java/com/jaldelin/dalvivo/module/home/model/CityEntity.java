/*
 * Describes one city with its codes, name, map centre, bounding box, zoom and parking-return
 * settings. It is used in a pinyin-indexed city list and is passed between components as a
 * Parcelable. Most string getters turn null into an empty string, but the fields are public and
 * can be read or written directly, bypassing that guard. Equality and hashing use only cityCode,
 * so collections treat two entries with the same code as one city.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaldelin.dalvivo.ui.view.IndexBar.bean.BaseIndexPinyinBean;

import java.util.Objects;

import app.common.StringUtils;

public class CityEntity extends BaseIndexPinyinBean implements Parcelable {
    
    
    /**
     * Starts at 2 for instances made by the no-arg constructor; a parcelled copy takes whatever
     * value was written.
     */
    public int location = 2;
    
    public String getAreaCode() {
        return areaCode == null ? "" : areaCode;
    }
    
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
    
    public String areaCode;
    
    public String cityCode;
    
    public String cityName;
    
    public String defaultTab;
    
    public String headCharacter;
    
    public double lat;
    
    public double lon;
    
    public double minLat;
    
    public double maxLat;
    
    public double minLon;
    
    public double maxLon;
    
    public String parkingReturnType;
    
    public String parkingReturnTypeDesc;
    
    public String snippet;
    
    public String title;
    
    public float zoom;
    
    /**
     * Reads in the order writeToParcel writes: the code, name, snippet and title strings, then lat
     * and lon, the two parking strings, the bounds as minLon, maxLon, minLat, maxLat, then zoom,
     * headCharacter, defaultTab and location. The bounds put longitude before latitude here, so a
     * swap made in only one of the two methods would mix up the box.
     */
    public CityEntity(Parcel in) {
        cityCode = in.readString();
        areaCode = in.readString();
        cityName = in.readString();
        snippet = in.readString();
        title = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        parkingReturnType = in.readString();
        parkingReturnTypeDesc = in.readString();
        minLon = in.readDouble();
        maxLon = in.readDouble();
        minLat = in.readDouble();
        maxLat = in.readDouble();
        zoom = in.readFloat();
        headCharacter = in.readString();
        defaultTab = in.readString();
        location = in.readInt();
    }
    
    public CityEntity() {
    }
    
    /**
     * Used by the platform to rebuild a city, or an array of nulls, from a Parcel.
     */
    public static final Creator<CityEntity> CREATOR = new Creator<CityEntity>() {
        @Override
        public CityEntity createFromParcel(Parcel in) {
            return new CityEntity(in);
        }
        
        @Override
        public CityEntity[] newArray(int size) {
            return new CityEntity[size];
        }
    };
    
    @Override
    public boolean equals(Object o) {
        // Only cityCode is compared, so two objects with the same code but different names are
        // equal, and two with null codes are equal too. Because of the getClass test, an instance
        // of a subclass never equals a plain CityEntity.
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CityEntity that = (CityEntity) o;
        return Objects.equals(cityCode, that.cityCode);
    }
    
    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects share a hash code.
        return Objects.hash(cityCode);
    }
    
    public String getCityCode() {
        return cityCode == null ? "" : cityCode;
    }
    
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
    
    public String getCityName() {
        // Returns the name after StringUtils.removeCitySuffix rather than the raw field; the
        // setter stores the value unchanged, and writeToParcel sends the raw field.
        return StringUtils.removeCitySuffix(cityName);
    }
    
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    
    public String getDefaultTab() {
        return defaultTab == null ? "" : defaultTab;
    }
    
    public void setDefaultTab(String defaultTab) {
        this.defaultTab = defaultTab;
    }
    
    public String getHeadCharacter() {
        return headCharacter == null ? "" : headCharacter;
    }
    
    public void setHeadCharacter(String headCharacter) {
        this.headCharacter = headCharacter;
    }
    
    public double getLat() {
        return lat;
    }
    
    
    public int getLocation() {
        return location;
    }
    
    public void setLocation(int location) {
        this.location = location;
    }
    
    public void setLat(double lat) {
        this.lat = lat;
    }
    
    public double getLon() {
        return lon;
    }
    
    public void setLon(double lon) {
        this.lon = lon;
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
    
    public String getParkingReturnType() {
        return parkingReturnType == null ? "" : parkingReturnType;
    }
    
    public void setParkingReturnType(String parkingReturnType) {
        this.parkingReturnType = parkingReturnType;
    }
    
    public String getParkingReturnTypeDesc() {
        return parkingReturnTypeDesc == null ? "" : parkingReturnTypeDesc;
    }
    
    public void setParkingReturnTypeDesc(String parkingReturnTypeDesc) {
        this.parkingReturnTypeDesc = parkingReturnTypeDesc;
    }
    
    public String getSnippet() {
        return snippet == null ? "" : snippet;
    }
    
    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }
    
    public String getTitle() {
        return title == null ? "" : title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public float getZoom() {
        return zoom;
    }
    
    public void setZoom(float zoom) {
        this.zoom = zoom;
    }
    
    @Override
    public String getTarget() {
        // Hands the raw headCharacter to the index base class, so it can be null here even though
        // getHeadCharacter would return an empty string.
        return headCharacter;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the Parcel constructor exactly; a value of a different type at the
        // same position would shift every later read.
        dest.writeString(this.cityCode);
        dest.writeString(this.areaCode);
        dest.writeString(this.cityName);
        dest.writeString(this.snippet);
        dest.writeString(this.title);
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
        dest.writeString(this.defaultTab);
        dest.writeInt(this.location);
    }
}
