/*
 * Marker holder that inflates the marker_no_car_book layout. bind takes nothing from
 * MarkerCityInfo, so the view stays as inflated.
 */
package com.jaldelin.dalvivo.module.home.view.marker.homemarker;

import android.content.Context;

import com.jaldelin.dalvivo.R;

import app.route.RouteItemHolder;

import marker.MarkerCityInfo;

public class HomeParkingNoCarBookHolder extends RouteItemHolder<MarkerCityInfo> {
    public HomeParkingNoCarBookHolder(Context context) {
        super(context, R.layout.marker_no_car_book);
    }

    @Override
    public void bind(MarkerCityInfo data) {

    }
}
