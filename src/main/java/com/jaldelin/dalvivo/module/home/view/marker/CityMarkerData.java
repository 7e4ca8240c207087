package com.jaldelin.dalvivo.module.home.view.marker;

/**
 * What a city marker shows: its text.
 */
public class CityMarkerData {
    private String text;

    public String getText() {
        return text;
    }

}
