package com.jaldelin.dalvivo.module.home.view.marker;

/**
 * What a parking marker with cars shows: the number of cars, as text.
 */
public class ParkingCarMarker {

    private String carCount;

    public String getCarCount() {
        return carCount;
    }
}
