/*
 * Marker holder for the marker_no_car layout. bindNoCar picks the count icon from the parking
 * bean, and bind does nothing.
 */
package com.jaldelin.dalvivo.module.home.view.marker.homemarker;

import android.content.Context;
import android.widget.ImageView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;

import app.route.RouteItemHolder;

import marker.MarkerCityInfo;

public class HomeParkingNoCarHolder extends RouteItemHolder<MarkerCityInfo> {
    public final ImageView bgView;

    public final ImageView countIcon;

    public HomeParkingNoCarHolder(Context context) {
        super(context, R.layout.marker_no_car);
        bgView = getView().findViewById(R.id.iv_marker_bg);
        // tv_car_count is read as an ImageView here, so marker_no_car must declare it as one.
        countIcon = (ImageView) getView().findViewById(R.id.tv_car_count);
    }

    @Override
    public void bind(MarkerCityInfo data) {

    }

    /**
     * The empty-P icon is shown only when isFS and isBook are both true. Every other combination
     * shows the zero-count image. The bean must be non-null.
     */
    public void bindNoCar(ParkingListBean parkingListBean) {

        if (parkingListBean.isFS() && parkingListBean.isBook()) {
            countIcon.setImageResource(R.drawable.img_num_p_empty);
        } else {
            countIcon.setImageResource(R.drawable.img_num_0);
        }
    }
}
