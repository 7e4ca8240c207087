package com.jaldelin.dalvivo.appendplug.main.holder;

import android.content.Context;

/**
 * Hands out the info-window views of a map screen. The distance label is made once and reused
 * for every marker the screen shows it on.
 */
public class InfoWindowHolderFactory {

    public Context context;
    public NewDistanceHolder distanceHolder;

    public InfoWindowHolderFactory(Context context) {
        this.context = context;
    }

    public NewDistanceHolder getDistanceHolder() {
        if (distanceHolder == null) {
            distanceHolder = new NewDistanceHolder(context);
        }
        return distanceHolder;
    }
}
