package com.jaldelin.dalvivo.module.home.view.marker;

/**
 * What a business-area marker shows: the name and the number of cars.
 */
public class BusinessMarkerData {
    private String name;
    private String carCount;

    public String getName() {
        return name;
    }

    public String getCarCount() {
        return carCount;
    }

}
