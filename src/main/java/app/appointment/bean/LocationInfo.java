/*
 * Holds one place's text details and coordinates, all kept as strings. The getters turn null text
 * into empty strings and parse the coordinate text into doubles each time they are read.
 */
package app.appointment.bean;

import common.StringUtils;

public class LocationInfo {
    /**
     * The fields are public, so callers can assign them directly and skip the setters; the getters
     * still apply their null and parsing rules when the values are read.
     */
    public String subtitle;
    public String title;
    public String address;
    /**
     * Coordinates stay as the text that was set; parseDoubleSafe converts them only inside
     * getLatitude and getLongitude, on every call.
     */
    public String latitude;
    public String longitude;
    public String cityName;
    public String districtName;

    public String getSubtitle() {
        return subtitle==null?"":subtitle;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public String getAddress() {
        return address==null?"":address;
    }

    public double getLatitude() {
        return StringUtils.parseDoubleSafe(latitude);
    }

    public double getLongitude() {
        return StringUtils.parseDoubleSafe(longitude);
    }

    public String getCityName() {
        return cityName==null?"":cityName;
    }

    public String getDistrictName() {
        return districtName==null?"":districtName;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
