/*
 * Marker view that only inflates return_marker_already_return; bind is empty, so every parking
 * state renders the same fixed marker.
 */
package com.jaldelin.dalvivo.module.parking.marker;

import android.content.Context;

import com.jaldelin.dalvivo.R;

import app.route.RouteItemHolder;

import app.parking2.ParkingState;

public class ReturnReturnHolder extends RouteItemHolder<ParkingState> {

    public ReturnReturnHolder(Context context) {
        super(context, R.layout.return_marker_already_return);
    }

    @Override
    public void bind(ParkingState data) {

    }
}
