package com.jaldelin.dalvivo.network;

import java.util.LinkedHashMap;
import java.util.Map;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.common.CommonParams;
import io.reactivex.Observable;

/**
 * RxJava requests of the message screen, through the Retrofit service.
 */
public class ApiClient {

    /** The activity messages of the user (a MessageList). */
    public static Observable getActivityMessages() {
        Map<String, String> params = new LinkedHashMap<>(CommonParams.getParams());
        return ApiServiceHolder.getService().getMessageList(CommonParams.getToken(), params).map(new HttpResultParser<>());
    }
}
