package com.jaldelin.dalvivo.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.common.AppNavigator;

/**
 * The navigation helpers of AppNavigator (exitApp, start with a login check) under this name.
 */
public class ActivityNavigator extends AppNavigator {

    /** Starts cls when the user is logged in; otherwise the login screen, which goes on to forward. */
    public static void start(Context context, Class<? extends Activity> cls, int forward, Bundle bundle) {
        startActivityWithLoginCheck(context, cls, forward, bundle);
    }
}
