package com.jaldelin.dalvivo.util;

import android.app.Activity;

import com.jaldelin.dalvivo.module.map.LocationManager;

/**
 * What a home screen starts with: the app-wide location, asking for the permission when it is
 * missing. The screens then poll the location until a valid fix with a city code arrives.
 */
public class StartupTask {

    public final Activity activity;

    public StartupTask(Activity activity) {
        this.activity = activity;
    }

    public void execute() {
        LocationManager.getInstance().startLocation(activity, true, null);
    }

    public void start() {
        execute();
    }
}
