package com.jaldelin.dalvivo.module.parking.model;

import com.jaldelin.dalvivo.module.useCar.model.EntranceModel;

/**
 * The position of a return parking lot shown without a car on it, in degrees.
 */
public class ReturnParkingNoCarModel extends EntranceModel {

    public ReturnParkingNoCarModel(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
