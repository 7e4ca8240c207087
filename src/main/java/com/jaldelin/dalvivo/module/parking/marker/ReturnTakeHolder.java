package com.jaldelin.dalvivo.module.parking.marker;

import android.content.Context;

import com.jaldelin.dalvivo.R;

import app.route.RouteItemHolder;

import app.parking2.ParkingState;

public class ReturnTakeHolder extends RouteItemHolder<ParkingState> {

    public ReturnTakeHolder(Context context) {
        super(context, R.layout.return_marker_already);
    }

    @Override
    public void bind(ParkingState data) {

    }
}
