package com.jaldelin.dalvivo.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.common.AppNavigator;

/**
 * The navigation helpers of AppNavigator (exitApp, start with a login check, login) under this
 * name.
 */
public class PageJumpUtil extends AppNavigator {

    /** Opens cls when the user is logged in; otherwise the login screen, which goes on to forward. */
    public static void jumpTo(Context context, Class<? extends Activity> cls, int forward, Bundle bundle) {
        startActivityWithLoginCheck(context, cls, forward, bundle);
    }

    public static void toLogin(Context context, int forward, Bundle bundle) {
        startLoginActivity(context, forward, bundle);
    }
}
