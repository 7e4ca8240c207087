package com.jaldelin.dalvivo.module.web;

import android.app.Activity;

import app.webbridge.DalviVoWebViewClient;

/**
 * The app's web view client as the order pages name it; it routes like DalviVoWebViewClient.
 */
public class H5WebViewClient extends DalviVoWebViewClient {

    public H5WebViewClient(Activity activity) {
        super(activity);
    }
}
