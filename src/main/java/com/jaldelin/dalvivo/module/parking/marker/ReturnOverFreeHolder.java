/*
 * Marker view that only inflates return_marker_over_free; bind is empty, so every parking state
 * renders the same fixed marker.
 */
package com.jaldelin.dalvivo.module.parking.marker;

import android.content.Context;

import com.jaldelin.dalvivo.R;

import app.route.RouteItemHolder;

import app.parking2.ParkingState;

public class ReturnOverFreeHolder extends RouteItemHolder<ParkingState> {

    public ReturnOverFreeHolder(Context context) {
        super(context, R.layout.return_marker_over_free);
    }

    @Override
    public void bind(ParkingState data) {

    }
}
