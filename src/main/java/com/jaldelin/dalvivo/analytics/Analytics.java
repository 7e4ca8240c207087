/*
 * Every method builds a fresh HashMap, fills it and hands it, with a fixed event name, to
 * RentalEventReporter.getInstance().trackEvent. Primitive arguments are boxed, objects are stored
 * by reference, and HashMap keeps null values. The class has no fields, so calls share nothing and
 * may come in any order.
 */
package com.jaldelin.dalvivo.analytics;

import java.util.HashMap;

import app.common.RentalEventReporter;

/**
 * Analytics events of the home map: tabs, banners, city, location, search and reserving. Each one
 * sends its arguments, under their names, with the common parameters.
 */
public class Analytics {

    /**
     * All five arguments are plain Objects, so the map carries whatever types callers pass, null
     * included.
     */
    public static void reportTabList(Object curLatLng, Object cityCode, Object areaType, Object arg3, Object strTab) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("curLatLng", curLatLng);
        params.put("cityCode", cityCode);
        params.put("areaType", areaType);
        params.put("arg3", arg3);
        params.put("strTab", strTab);
        RentalEventReporter.getInstance().trackEvent("tabList", params);
    }

    public static void trackBannerClick(String id, int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("position", position);
        RentalEventReporter.getInstance().trackEvent("bannerClick", params);
    }

    /**
     * Coordinates go in as boxed Double values, exactly as passed, without rounding.
     */
    public static void trackCityClick(String cityCode, double latitude, double longitude) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityCode", cityCode);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        RentalEventReporter.getInstance().trackEvent("cityClick", params);
    }

    /**
     * With no arguments, an empty map rather than null is passed, as in trackSearchClick.
     */
    public static void trackEntryClick() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("entryClick", params);
    }

    public static void trackEntryJump(String id, int arg1) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("arg1", arg1);
        RentalEventReporter.getInstance().trackEvent("entryJump", params);
    }

    /**
     * Both ints are boxed to Integer under the keys arg0 and arg1.
     */
    public static void trackLocate(int arg0, int arg1) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("arg0", arg0);
        params.put("arg1", arg1);
        RentalEventReporter.getInstance().trackEvent("locate", params);
    }

    /**
     * The map holds the caller's two instances themselves, not copies.
     */
    public static void trackReserveCar(Object selectedParking, Object reserveCarResp) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("selectedParking", selectedParking);
        params.put("reserveCarResp", reserveCarResp);
        RentalEventReporter.getInstance().trackEvent("reserveCar", params);
    }

    public static void trackSearchClick() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("searchClick", params);
    }
}
