package model;

import android.content.Context;

/**
 * What a payment request is sent from: the app's context.
 */
public class RequestInfo {
    public final Context context;

    public RequestInfo(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
