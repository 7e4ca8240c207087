/*
 * Fixes the marker holder to the using_car_marker layout, so callers pass only a context.
 */
package com.jaldelin.dalvivo.module.useCar.marker;

import android.content.Context;

import com.jaldelin.dalvivo.R;

public class UsingCarViewSelHolder extends UsingCarMakerViewHolder {

    public UsingCarViewSelHolder(Context context) {
        super(context, R.layout.using_car_marker);
    }

}
