/*
 * Marker view that only inflates return_marker_no_car; bind is empty, so every parking state
 * renders the same fixed marker.
 */
package com.jaldelin.dalvivo.module.parking.marker;

import android.content.Context;

import com.jaldelin.dalvivo.R;

import app.route.RouteItemHolder;

import app.parking2.ParkingState;

public class ReturnNoCarHolder extends RouteItemHolder<ParkingState> {

    public ReturnNoCarHolder(Context context) {
        super(context, R.layout.return_marker_no_car);
    }

    @Override
    public void bind(ParkingState data) {

    }
}
