/*
 * Marker holder for the marker_customer_car layout. Its two images are set through setImages, not
 * bind, which does nothing.
 */
package com.jaldelin.dalvivo.module.home.view.marker.homemarker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.jaldelin.dalvivo.R;

import app.route.RouteItemHolder;

import marker.MarkerCityInfo;

public class HomeParkingCustomHolder extends RouteItemHolder<MarkerCityInfo> {

    public ImageView bgView;

    public ImageView topBgView;

    public HomeParkingCustomHolder(Context context) {
        super(context, R.layout.marker_customer_car);
        bgView = getView().findViewById(R.id.iv_marker_bg);
        topBgView = getView().findViewById(R.id.iv_marker_top_bg);
    }

    @Override
    public void bind(MarkerCityInfo data) {

    }

    /**
     * Each bitmap is applied only when it is non-null. A null leaves that view's image and
     * visibility from earlier calls in place. Clearing the background keeps the layout's
     * background from showing behind the bitmap.
     */
    public void setImages(Bitmap bm, Bitmap tagImage) {
        if (bm != null) {
            bgView.setImageBitmap(bm);
            bgView.setBackground(null);
        }

        if (tagImage != null) {
            topBgView.setVisibility(View.VISIBLE);
            topBgView.setImageBitmap(tagImage);
            topBgView.setBackground(null);
        }
    }

}
