/*
 * Marker holder for the marker_normal_car_over layout. bindOver chooses between a default and an
 * empty background from the bean's flags, and bind does nothing.
 */
package com.jaldelin.dalvivo.module.home.view.marker.homemarker;

import android.content.Context;
import android.widget.ImageView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;

import app.route.RouteItemHolder;

import marker.MarkerCityInfo;

public class HomeParkingNormalOverHolder extends RouteItemHolder<MarkerCityInfo> {
    public ImageView bgView;

    public HomeParkingNormalOverHolder(Context context) {
        super(context, R.layout.marker_normal_car_over);
        bgView = getView().findViewById(R.id.iv_marker_bg);
    }

    public void bindOver(ParkingListBean bean){
        boolean canBook = false;
        // isJH alone is enough; the check below can only raise canBook to true, never lower it.
        canBook = canBook || bean.isJH();
        // The ?: binds loosest, so the test is (isFS and isBook) or (not isFS and noCarCount). For
        // example, with isFS and isBook true the answer is getIsCanBooked() == 1. With isFS false
        // and noCarCount false, it is !noCarCount(), which is true.
        if (bean.isFS() && bean.isBook() || !bean.isFS() && bean.noCarCount() ? bean.getIsCanBooked() == 1 : !bean.noCarCount()) { //1可以预约
            canBook = true;
        }

        if (canBook){
            bgView.setImageResource(R.drawable.img_marker_small_default);
        }else {
            bgView.setImageResource(R.drawable.img_marker_small_empty);

        }
    }

    @Override
    public void bind(MarkerCityInfo data) {

    }
}
