/*
 * Holds one map place (id, coordinates, title, snippet, city and district codes) and passes it
 * between Android components as a Parcelable. It can be built from an AMap search PoiItem, an AMap
 * location fix, bare coordinates, a Parcel, or empty and then filled through setters.
 * writeToParcel and the Parcel constructor handle the fields in one shared order, and CREATOR
 * hands that constructor to the framework.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.dalvivo.framework.android.net.response.BaseRespBean;

public class MapPoiItemBean extends BaseRespBean implements Parcelable{
    private String poiId;
    /**
     * Boxed Double rather than double, so a missing coordinate can stay null. The writeValue and
     * readValue pair used for parcelling carries that null through.
     */
    private Double lat;
    private Double lon;
    private String title;
    private String snippet;
    private String cityCode;
    private String AdName;
    private String cityName;
    private String adCode;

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

    public Double getLat() {
        return lat;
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

    public void setLat(Double lat) {
        this.lat = lat;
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
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all nine fields in a fixed sequence that the Parcel constructor reads back in the
     * same order. Note that cityName comes before AdName here, which differs from the declaration
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.poiId);
        // writeValue stores a type tag ahead of the value, so a null coordinate is written as null
        // rather than failing the way writeDouble would on unboxing.
        dest.writeValue(this.lat);
        dest.writeValue(this.lon);
        dest.writeString(this.title);
        dest.writeString(this.snippet);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.AdName);
        dest.writeString(this.adCode);
    }

    public MapPoiItemBean() {
    }

    /**
     * Builds a bare point from coordinates and a title; every other field stays null.
     */
    public MapPoiItemBean(Double lat, Double lon, String title) {
        this.lat = lat;
        this.lon = lon;
        this.title = title;
    }



    /**
     * Copies each field from an AMap search result. Latitude and longitude come from its
     * LatLonPoint and are autoboxed from double into the Double fields.
     */
    public MapPoiItemBean(PoiItem  item){
        this.poiId=item.getPoiId();
        this.lat=item.getLatLonPoint().getLatitude();
        this.lon=item.getLatLonPoint().getLongitude();
        this.title=item.getTitle();
        this.snippet=item.getSnippet();
        this.cityCode=item.getCityCode();
        this.AdName=item.getAdName();
        this.cityName=item.getCityName();
        this.adCode=item.getAdCode();
    }

    /**
     * Fills the bean from an AMap location fix: the building id serves as poiId, and the same
     * address string fills both title and snippet.
     */
    public MapPoiItemBean(AMapLocation  item){

        this.poiId=item.getBuildingId();
        this.lat=item.getLatitude();
        this.lon=item.getLongitude();
        this.title=item.getAddress();
        this.snippet=item.getAddress();
        this.cityCode=item.getCityCode();
        this.cityName=item.getCity();
        this.adCode=item.getAdCode();
    }
    /**
     * Must read in exactly the order writeToParcel wrote. Because the string fields are
     * indistinguishable on the wire, swapping two readString calls, for example cityName and
     * AdName, would silently exchange their values.
     */
    public MapPoiItemBean(Parcel in) {
        this.poiId = in.readString();
        // readValue returns Object, so each coordinate is cast back to Double; a null written by
        // writeValue comes back as null.
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.lon = (Double) in.readValue(Double.class.getClassLoader());
        this.title = in.readString();
        this.snippet = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.AdName = in.readString();
        this.adCode = in.readString();
    }

    /**
     * The framework finds this Creator by the field name CREATOR; newArray sizes the typed array
     * used when unparcelling several beans at once.
     */
    public static final Creator<MapPoiItemBean> CREATOR = new Creator<MapPoiItemBean>() {
        @Override
        public MapPoiItemBean createFromParcel(Parcel source) {
            return new MapPoiItemBean(source);
        }

        @Override
        public MapPoiItemBean[] newArray(int size) {
            return new MapPoiItemBean[size];
        }
    };
}
