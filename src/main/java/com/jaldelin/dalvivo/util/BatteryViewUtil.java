package com.jaldelin.dalvivo.util;

import android.widget.ImageView;

import app.common.BatteryIconHelper;

/**
 * Shows a car's energy level icon (electric for energy 1, fuel otherwise), as BatteryIconHelper
 * picks it.
 */
public class BatteryViewUtil {

    public static void setBatteryIcon(ImageView view, int energy, int battery) {
        BatteryIconHelper.setEnergyBackground(view, energy, battery);
    }
}
