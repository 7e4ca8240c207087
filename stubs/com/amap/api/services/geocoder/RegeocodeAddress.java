// Stand-in for the AMap search SDK's com.amap.api.services.geocoder.RegeocodeAddress (plain replacement written from the app's callers).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    private String formatAddress;
    /**
     * The country is fixed here, while the SDK's RegeocodeAddress reports what its
     * reverse-geocoding service returned.
     */
    private String country = "中国";
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String adCode;
    private String building = "";
    /**
     * This StreetNumber carries no street or number, unlike the SDK's, which holds those from the
     * service's answer.
     */
    private StreetNumber streetNumber = new StreetNumber();
    private List<PoiItem> pois = new ArrayList<>();
    private List<AoiItem> aois = new ArrayList<>();

    public String getFormatAddress() {
        return formatAddress;
    }

    public void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    public String getBuilding() {
        return building;
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    public void setPois(List<PoiItem> pois) {
        this.pois = pois;
    }

    public List<AoiItem> getAois() {
        return aois;
    }

    public void setAois(List<AoiItem> aois) {
        this.aois = aois;
    }
}
