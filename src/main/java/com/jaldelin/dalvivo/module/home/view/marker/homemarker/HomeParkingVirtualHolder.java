/*
 * Marker holder for the marker_virtual_car layout. It looks up a background image and two count
 * text views, but bind writes nothing to them.
 */
package com.jaldelin.dalvivo.module.home.view.marker.homemarker;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;

import app.route.RouteItemHolder;

import marker.MarkerCityInfo;

public class HomeParkingVirtualHolder extends RouteItemHolder<MarkerCityInfo> {
    public ImageView bgView;
    public TextView countView;
    public TextView makerCountView;

    public HomeParkingVirtualHolder(Context context) {
        super(context, R.layout.marker_virtual_car);
        bgView = getView().findViewById(R.id.iv_marker_bg);
        // In this layout tv_car_count is a TextView, while the no-car and normal holders read the
        // same id as an ImageView.
        countView = getView().findViewById(R.id.tv_car_count);
        makerCountView = getView().findViewById(R.id.tv_maker_count);

    }

    @Override
    public void bind(MarkerCityInfo data) {

    }
}
