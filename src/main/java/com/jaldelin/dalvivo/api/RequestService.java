/*
 * Two static calls that each POST an order id to a fixed path through ApiClient. The ad check also
 * sends the router url the user came from. The caller's listeners are passed on unchanged, so the
 * result reaches them as a ResponseEntity or through the ErrorListener.
 */
package com.jaldelin.dalvivo.api;

import android.content.Context;

import com.android.volley.Response;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.entity.ResponseEntity;

/**
 * Requests of the ad-check and activity-choice screens (see ApiClient for how a request is made).
 */
public class RequestService {

    public static void queryChoiceActivities(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "orderBill/orderActivity", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    public static void requestAdCheck(Context context, String orderId, String originRouterUrl, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "order/adCheck.json", ApiClient.params("orderId", orderId, "originRouterUrl", originRouterUrl), listener, errorListener);
    }

}
