/*
 * Holds one place with an id, a coordinate pair, a title, an address snippet, city and district
 * codes and three extra fields (location, isHot, clickName). It can be built from an AMap search
 * PoiItem, from an AMap location fix, or from bare coordinates plus a title, and it extends
 * BaseRespBean so it can also serve as a network response type. As a Parcelable, writeToParcel and
 * the Parcel constructor write and read the same twelve fields in the same order, with a flag byte
 * in front of each nullable coordinate, and CREATOR hands that constructor to the platform.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.dalvivo.framework.android.net.response.BaseRespBean;

public class DalvivoPoiItem extends BaseRespBean implements Parcelable {
    private String poiId;
    /**
     * Boxed Double so a coordinate can be absent; the parcel code carries that null by writing a
     * flag byte ahead of the value.
     */
    private Double lat;
    private Double lon;
    private String title;
    private String snippet;
    private String cityCode;
    private String cityName;
    private String AdName;
    private String adCode;
    /**
     * None of the converting constructors set location, isHot or clickName, so they stay 0, 0 and
     * null unless a setter or the Parcel constructor fills them.
     */
    private int location;
    private int isHot;
    private String clickName;

    public String getAdCode() {
        return adCode;
    }

    public String getAdName() {
        return AdName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getClickName() {
        return clickName;
    }

    public int getIsHot() {
        return isHot;
    }

    public Double getLat() {
        return lat;
    }

    public int getLocation() {
        return location;
    }

    public Double getLon() {
        return lon;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAdName(String adName) {
        AdName = adName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setClickName(String clickName) {
        this.clickName = clickName;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Leaves out location, isHot and clickName, so two items that differ only in those fields
        // print the same.
        return "DalvivoPoiItem{" +
                "poiId='" + poiId + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", title='" + title + '\'' +
                ", snippet='" + snippet + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", AdName='" + AdName + '\'' +
                ", adCode='" + adCode + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly; a
        // Parcel has no field names, so adding, removing or reordering a field on only one side
        // shifts every later read.
        dest.writeString(this.poiId);
        // writeDouble cannot take null, so a byte 0 marks an absent coordinate and a byte 1 comes
        // before the value; for lat null and lon 30.5 the parcel receives 0, then 1 followed by
        // 30.5.
        if (this.lat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.lat);
        }
        if (this.lon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.lon);
        }
        dest.writeString(this.title);
        dest.writeString(this.snippet);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.AdName);
        dest.writeString(this.adCode);
        // The int fields always hold a value, so they are written without a flag byte.
        dest.writeInt(this.location);
        dest.writeInt(this.isHot);
        dest.writeString(this.clickName);
    }

    public DalvivoPoiItem() {
    }

    /**
     * Both item and its LatLonPoint are dereferenced, so neither may be null; the primitive
     * coordinates are boxed into the Double fields.
     */
    public DalvivoPoiItem(PoiItem item) {
        poiId = item.getPoiId();
        lat = item.getLatLonPoint().getLatitude();
        lon = item.getLatLonPoint().getLongitude();
        title = item.getTitle();
        snippet = item.getSnippet();
        cityCode = item.getCityCode();
        AdName = item.getAdName();
        cityName = item.getCityName();
        adCode = item.getAdCode();
    }

    /**
     * The parameter named location shadows the int field, so that field is left untouched; the
     * address fills both title and snippet, the building id becomes poiId, and AdName stays null.
     */
    public DalvivoPoiItem(AMapLocation location) {
        poiId = location.getBuildingId();
        lat = location.getLatitude();
        lon = location.getLongitude();
        title = location.getAddress();
        snippet = location.getAddress();
        cityCode = location.getCityCode();
        cityName = location.getCity();
        adCode = location.getAdCode();
    }

    /**
     * Only the coordinates and title are set; every other reference field stays null and the ints
     * stay 0.
     */
    public DalvivoPoiItem(Double lat, Double lon, String title) {
        this.lat = lat;
        this.lon = lon;
        this.title = title;
    }

    public DalvivoPoiItem(Parcel in) {
        this.poiId = in.readString();
        // A flag byte of 0 means no double follows, so nothing more is read for this coordinate
        // before the next field.
        if (in.readByte() == 0) {
            this.lat = null;
        } else {
            this.lat = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.lon = null;
        } else {
            this.lon = in.readDouble();
        }
        this.title = in.readString();
        this.snippet = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.AdName = in.readString();
        this.adCode = in.readString();
        this.location = in.readInt();
        this.isHot = in.readInt();
        this.clickName = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel, so the name must stay as it is.
     */
    public static final Parcelable.Creator<DalvivoPoiItem> CREATOR = new Parcelable.Creator<DalvivoPoiItem>() {
        @Override
        public DalvivoPoiItem createFromParcel(Parcel source) {
            return new DalvivoPoiItem(source);
        }

        @Override
        public DalvivoPoiItem[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which the platform then
            // fills when it unparcels an array.
            return new DalvivoPoiItem[size];
        }
    };
}
