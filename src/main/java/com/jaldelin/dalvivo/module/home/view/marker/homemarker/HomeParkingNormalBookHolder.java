/*
 * Marker holder that inflates the marker_normal_car_trucks layout. bind ignores MarkerCityInfo, so
 * the view stays as inflated.
 */
package com.jaldelin.dalvivo.module.home.view.marker.homemarker;

import android.content.Context;

import com.jaldelin.dalvivo.R;

import app.route.RouteItemHolder;

import marker.MarkerCityInfo;

public class HomeParkingNormalBookHolder extends RouteItemHolder<MarkerCityInfo> {
    public HomeParkingNormalBookHolder(Context context) {
        super(context, R.layout.marker_normal_car_trucks);
    }

    @Override
    public void bind(MarkerCityInfo data) {

    }
}
