package com.jaldelin.dalvivo.api;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.jaldelin.dalvivo.DalviVoApp;

/**
 * The one Volley request queue of the app. Requests are tagged with the screen that made them, so
 * a screen can drop its requests when it goes away.
 */
public class RequestQueueManager {

    private static final RequestQueueManager INSTANCE = new RequestQueueManager();

    private RequestQueue requestQueue;

    public static RequestQueueManager getInstance() {
        return INSTANCE;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(DalviVoApp.getMyApplication());
        }
        return requestQueue;
    }

    public <T> Request<T> add(Request<T> request, Object tag) {
        if (tag != null) {
            request.setTag(tag);
        }
        return getRequestQueue().add(request);
    }

    /** Drops the requests tagged so; their listeners are not called any more. */
    public void cancel(Object tag) {
        if (tag != null && requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
