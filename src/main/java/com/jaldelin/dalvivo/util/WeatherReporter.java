package com.jaldelin.dalvivo.util;

import app.common.AppPrefs;

/**
 * Remembers the weather warnings already shown, per city (AppPrefs' weather update dates).
 */
public class WeatherReporter {

    /** Notes that the city's warning of that update date was shown. */
    public static void saveWeatherWarn(String cityCode, String updateDate) {
        AppPrefs.setWeather(cityCode, updateDate);
    }
}
