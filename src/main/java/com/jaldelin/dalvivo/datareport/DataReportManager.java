package com.jaldelin.dalvivo.datareport;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import app.common.AppPrefs;

/**
 * Queues the booking events that DalvivoDataReportService uploads: each event is added to a JSON
 * array kept in the data-report preference, and the events an upload sent leave it once it
 * succeeded.
 */
public class DataReportManager {

    /** The user closed or cancelled the booking confirmation. */
    public static void reportCancelBooking() {
        JSONObject event = new JSONObject();
        event.put("event", "cancelBooking");
        add(event);
    }

    /** The user confirmed the booking with these options. */
    public static void reportConfirmBooking(Object compensateGive, String abatementFlag, String activityType, String activityId) {
        JSONObject event = new JSONObject();
        event.put("event", "confirmBooking");
        event.put("compensateGive", compensateGive);
        event.put("abatementFlag", abatementFlag);
        event.put("activityType", activityType);
        event.put("activityId", activityId);
        add(event);
    }

    /** The user opened the cancel screen of a waiting order. */
    public static void reportCancelOrder(String orderId) {
        addOrderEvent("cancelOrder", orderId);
    }

    /** The user opened the entrance picture of the pick-up parking. */
    public static void reportParkingImage(String orderId) {
        addOrderEvent("parkingImage", orderId);
    }

    /** The user started using the car (opening the door). */
    public static void reportStartUseCar(String orderId) {
        addOrderEvent("startUseCar", orderId);
    }

    private static void addOrderEvent(String name, String orderId) {
        JSONObject event = new JSONObject();
        event.put("event", name);
        event.put("orderId", orderId);
        add(event);
    }

    /** Drops the events an upload sent; events queued after it read the queue stay queued. */
    public static synchronized void clearReportData(String uploaded) {
        JSONArray events = JSONArray.parseArray(AppPrefs.getDataReportSession());
        int sent = JSONArray.parseArray(uploaded).size();
        AppPrefs.setDataReportSessionValue(events == null || events.size() <= sent ? ""
                : new JSONArray(events.subList(sent, events.size())).toJSONString());
    }

    private static synchronized void add(JSONObject event) {
        event.put("sessionId", AppPrefs.getDataReportSessionId());
        event.put("time", System.currentTimeMillis());
        String queued = AppPrefs.getDataReportSession();
        JSONArray events = TextUtils.isEmpty(queued) ? new JSONArray() : JSONArray.parseArray(queued);
        events.add(event);
        AppPrefs.setDataReportSessionValue(events.toJSONString());
    }
}
