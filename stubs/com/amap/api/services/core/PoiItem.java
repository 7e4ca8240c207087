// Stand-in for the AMap search SDK's com.amap.api.services.core.PoiItem (plain replacement written from the app's callers).
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private String provinceName;
    private String provinceCode;
    /**
     * Parking type is always empty here, while the SDK's PoiItem reports what its search service
     * returns.
     */
    private String parkingType = "";
    private String cityName;
    private String cityCode;
    private String adName;
    private String adCode;
    private String typeDes;
    private String tel;
    private int distance = -1;
    private LatLonPoint enter;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    /** A place of the stand-in data as a search result. */
    public static PoiItem of(StandInPlaces.Place place) {
        PoiItem item = new PoiItem(place.id, new LatLonPoint(place.latitude, place.longitude), place.name, place.address);
        item.provinceName = StandInPlaces.PROVINCE;
        item.provinceCode = StandInPlaces.PROVINCE_CODE;
        item.cityName = StandInPlaces.CITY;
        item.cityCode = StandInPlaces.CITY_CODE;
        item.adName = place.district;
        item.adCode = place.adCode;
        item.typeDes = place.type;
        // The phone number is always empty here; the SDK's getTel carries the number its search
        // service returns.
        item.tel = "";
        // The entrance is always the place's own point here, whereas the SDK's getEnter gives the
        // entrance its service reports.
        item.enter = new LatLonPoint(place.latitude, place.longitude);
        return item;
    }

    /** A place of the stand-in data as a search result, with its distance from a point in metres. */
    public static PoiItem of(StandInPlaces.Place place, double fromLat, double fromLng) {
        PoiItem item = of(place);
        // The distance is worked out on the device as a great-circle distance on a sphere of
        // radius 6378137 m, rounded to whole metres; the SDK takes it from its service's answer.
        item.distance = (int) Math.round(StandInPlaces.distance(fromLat, fromLng, place.latitude, place.longitude));
        return item;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getParkingType() {
        return parkingType;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public LatLonPoint getEnter() {
        return enter;
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PoiItem)) return false;
        PoiItem p = (PoiItem) o;
        return poiId == null ? p.poiId == null : poiId.equals(p.poiId);
    }

    @Override
    public int hashCode() {
        return poiId == null ? 0 : poiId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeParcelable(latLonPoint, flags);
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeString(provinceName);
        dest.writeString(provinceCode);
        dest.writeString(parkingType);
        dest.writeString(cityName);
        dest.writeString(cityCode);
        dest.writeString(adName);
        dest.writeString(adCode);
        dest.writeString(typeDes);
        dest.writeString(tel);
        dest.writeInt(distance);
        dest.writeParcelable(enter, flags);
    }

    public static final Parcelable.Creator<PoiItem> CREATOR = new Parcelable.Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            String id = in.readString();
            LatLonPoint point = in.readParcelable(LatLonPoint.class.getClassLoader());
            PoiItem item = new PoiItem(id, point, in.readString(), in.readString());
            item.provinceName = in.readString();
            item.provinceCode = in.readString();
            item.parkingType = in.readString();
            item.cityName = in.readString();
            item.cityCode = in.readString();
            item.adName = in.readString();
            item.adCode = in.readString();
            item.typeDes = in.readString();
            item.tel = in.readString();
            item.distance = in.readInt();
            item.enter = in.readParcelable(LatLonPoint.class.getClassLoader());
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
