/*
 * Turns each analytics call of the order and rental screens into one reported event. A method
 * builds a new map whose keys are exactly its parameter names and whose values are the arguments
 * as given, then hands the event name and that map to
 * RentalEventReporter.getInstance().trackEvent. The class keeps no state between calls beyond its
 * single instance, so the methods can be called in any order and from any screen.
 */
package com.jaldelin.dalvivo.util;

import java.util.HashMap;

import app.common.RentalEventReporter;

/**
 * Analytics events of the order and rental screens. Each one sends its arguments, under their names,
 * with the common parameters through the shared RentalEventReporter.
 */
public class TrackerManager {

    /**
     * Created eagerly when the class loads; with no fields to guard, getInstance needs no lazy or
     * synchronized setup.
     */
    private static final TrackerManager INSTANCE = new TrackerManager();

    public static TrackerManager getInstance() {
        return INSTANCE;
    }

    /**
     * The text "activityName" is both the event name and the one key, so reports of this event
     * carry a single entry.
     */
    public void trackActivityName(String activityName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("activityName", activityName);
        RentalEventReporter.getInstance().trackEvent("activityName", params);
    }

    /**
     * Builds the "back" event from seven keys. HashMap accepts null values, so a missing argument
     * is still sent as a key with a null value rather than left out. Here arg5 is a String, while
     * the same key in trackPageShow holds a Boolean.
     */
    public void trackBack(Object isDalvivoCard, Object carTypeName, Object powerText, Object energyType, Object pageSource, String arg5, Object dkway) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("isDalvivoCard", isDalvivoCard);
        params.put("carTypeName", carTypeName);
        params.put("powerText", powerText);
        params.put("energyType", energyType);
        params.put("pageSource", pageSource);
        params.put("arg5", arg5);
        params.put("dkway", dkway);
        RentalEventReporter.getInstance().trackEvent("back", params);
    }

    /**
     * The keys "arg0" and "arg1" are the parameter names as they stand, so whatever reads
     * "cardSelected" must look them up under those names.
     */
    public void trackCardSelected(String arg0, String arg1) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("arg0", arg0);
        params.put("arg1", arg1);
        RentalEventReporter.getInstance().trackEvent("cardSelected", params);
    }

    /**
     * Sends "cruisingDialog" with three string entries; a null argument becomes a null value under
     * its key.
     */
    public void trackCruisingDialog(String isDalvivoCard, String arg1, String arg2) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("isDalvivoCard", isDalvivoCard);
        params.put("arg1", arg1);
        params.put("arg2", arg2);
        RentalEventReporter.getInstance().trackEvent("cruisingDialog", params);
    }

    /**
     * The price description goes out as given. For example, name "fee" and priceDesc "10" give the
     * map {name=fee, priceDesc=10}.
     */
    public void trackFeeLinkClick(String name, String priceDesc) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("priceDesc", priceDesc);
        RentalEventReporter.getInstance().trackEvent("feeLinkClick", params);
    }

    /**
     * The boolean arg5 is autoboxed, so the map holds Boolean.TRUE or Boolean.FALSE under "arg5".
     * HashMap keeps no insertion order, so the order of the puts has no effect on what is sent.
     */
    public void trackPageShow(Object isDalvivoCard, Object carTypeName, Object powerText, Object energyType, Object pageSource, boolean arg5, Object dkway, Object extraInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("isDalvivoCard", isDalvivoCard);
        params.put("carTypeName", carTypeName);
        params.put("powerText", powerText);
        params.put("energyType", energyType);
        params.put("pageSource", pageSource);
        params.put("arg5", arg5);
        params.put("dkway", dkway);
        params.put("extraInfo", extraInfo);
        RentalEventReporter.getInstance().trackEvent("pageShow", params);
    }

    /**
     * Like trackPageShow, the primitive arg3 is boxed to a Boolean before it goes into the map.
     */
    public void trackPlaceOrder(Object isDalvivoCard, Object carTypeName, Object parkingId, boolean arg3, Object dkway) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("isDalvivoCard", isDalvivoCard);
        params.put("carTypeName", carTypeName);
        params.put("parkingId", parkingId);
        params.put("arg3", arg3);
        params.put("dkway", dkway);
        RentalEventReporter.getInstance().trackEvent("placeOrder", params);
    }

    /**
     * This is the widest event, with eleven keys. Only carSeats is typed String; the others accept
     * any object and are sent as given.
     */
    public void trackPlaceOrderClick(Object parkingId, Object returnParkingId, Object carTypeBrand, String carSeats, Object carTypeSeries, Object remainMileageDes, Object plateNum, Object activityId, Object activityName, Object tempUserCarType, Object extraInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("returnParkingId", returnParkingId);
        params.put("carTypeBrand", carTypeBrand);
        params.put("carSeats", carSeats);
        params.put("carTypeSeries", carTypeSeries);
        params.put("remainMileageDes", remainMileageDes);
        params.put("plateNum", plateNum);
        params.put("activityId", activityId);
        params.put("activityName", activityName);
        params.put("tempUserCarType", tempUserCarType);
        params.put("extraInfo", extraInfo);
        RentalEventReporter.getInstance().trackEvent("placeOrderClick", params);
    }

    /**
     * Sends "rentKind" with the rental kind and car type name as two string entries.
     */
    public void trackRentKind(String tempKind, String carTypeName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tempKind", tempKind);
        params.put("carTypeName", carTypeName);
        RentalEventReporter.getInstance().trackEvent("rentKind", params);
    }

    /**
     * Any object may be passed for the id and the name; both are sent without conversion.
     */
    public void trackStepDailyRent(Object carTypeId, Object carTypeName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("carTypeId", carTypeId);
        params.put("carTypeName", carTypeName);
        RentalEventReporter.getInstance().trackEvent("stepDailyRent", params);
    }

    /**
     * All ten values are display texts or ids passed as strings, and each one is stored under its
     * own parameter name.
     */
    public void trackUserCard(String cardAmount, String billText, String userCardId, String depositText, String cityName, String mileageText, String validText, String limitText, String cardTypeNames, String remainText) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cardAmount", cardAmount);
        params.put("billText", billText);
        params.put("userCardId", userCardId);
        params.put("depositText", depositText);
        params.put("cityName", cityName);
        params.put("mileageText", mileageText);
        params.put("validText", validText);
        params.put("limitText", limitText);
        params.put("cardTypeNames", cardTypeNames);
        params.put("remainText", remainText);
        RentalEventReporter.getInstance().trackEvent("userCard", params);
    }
}
