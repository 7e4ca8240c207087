/*
 * Wraps the deposit requests of the Volley screens as static ApiClient.post calls with fixed
 * paths. It also builds one RxJava Observable for the data report, which goes through
 * ReportServiceHolder instead of Volley.
 */
package com.jaldelin.dalvivo.api;

import android.content.Context;

import com.android.volley.Response;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.entity.ResponseEntity;

import java.util.LinkedHashMap;
import java.util.Map;

import api2.HttpResultParser;
import api2.ReportServiceHolder;
import io.reactivex.Observable;

/**
 * The deposit requests of the Volley screens (see ApiClient for how a request is made).
 */
public class DepositApi {

    public static void getDepositList(Context context, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "pcb/deposit/performanceBond.json", ApiClient.params(), listener, errorListener);
    }

    /**
     * Both refund methods post to the same pcb/deposit/refundApply.json path. Only the depositType
     * value, basic or comfort, tells the two apart.
     */
    public static void refundBasicDeposit(Context context, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "pcb/deposit/refundApply.json", ApiClient.params("depositType", "basic"), listener, errorListener);
    }

    public static void refundComfortDeposit(Context context, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "pcb/deposit/refundApply.json", ApiClient.params("depositType", "comfort"), listener, errorListener);
    }

    /**
     * Posts the same path and orderId parameter as OrderApi.openDoor and ApiRequest.openDoor.
     */
    public static void openCarDoor(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "orderTrigger/openDoor.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    /** Sends the stored data report (JSON text) to the report service. */
    public static Observable reportData(String reportData) {
        // Holds the single data entry that reportAppLog sends.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("data", reportData);
        // The Observable is returned without being subscribed, so the caller must subscribe. Each
        // value from reportAppLog passes through HttpResultParser before it reaches the
        // subscriber.
        return ReportServiceHolder.getService2().reportAppLog(params).map(new HttpResultParser<>());
    }
}
