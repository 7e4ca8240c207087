/*
 * Marker holder that inflates the marker_image layout. bind reads nothing from MarkerCityInfo, so
 * the view stays as inflated.
 */
package com.jaldelin.dalvivo.module.home.view.marker.homemarker;

import android.content.Context;

import com.jaldelin.dalvivo.R;

import app.route.RouteItemHolder;

import marker.MarkerCityInfo;

public class HomeImageHolder extends RouteItemHolder<MarkerCityInfo> {

    public HomeImageHolder(Context context) {
        super(context, R.layout.marker_image);
    }

    @Override
    public void bind(MarkerCityInfo data) {

    }


}
