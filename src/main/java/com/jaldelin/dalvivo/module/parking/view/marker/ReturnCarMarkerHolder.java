/*
 * Binds the return-car marker layout to ReturnCarViewHolder, which does all the marker drawing.
 */
package com.jaldelin.dalvivo.module.parking.view.marker;

import android.content.Context;

import com.jaldelin.dalvivo.R;

public class ReturnCarMarkerHolder extends ReturnCarViewHolder {

    public ReturnCarMarkerHolder(Context context) {
        super(context, R.layout.return_car_marker);
    }
}
