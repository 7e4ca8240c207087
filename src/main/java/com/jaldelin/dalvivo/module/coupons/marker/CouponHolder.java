/*
 * Draws one coupon marker on the map. The base holder inflates the overlay_coupon layout, and the
 * constructor looks up its background image and label. Each bind call then sets the pressed or
 * default background from the selection flag, and the take or return label from the mode flag.
 */
package com.jaldelin.dalvivo.module.coupons.marker;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;

import app.route.RouteItemHolder;

public class CouponHolder extends RouteItemHolder<coupon.CouponMarkerInfo> {

    public ImageView markerBackground;
    public TextView carCountView;

    public CouponHolder(Context context) {
        super(context, R.layout.overlay_coupon);
        markerBackground = getView().findViewById(R.id.iv_marker_bg);
        carCountView = getView().findViewById(R.id.tv_car_count);
    }

    @Override
    public void bind(coupon.CouponMarkerInfo stationInfo) {
        // A null info returns early and leaves both views as the previous bind left them.
        if (stationInfo != null) {
            if (stationInfo.isSelected()) {
                //show press
                markerBackground.setImageResource(R.drawable.icon_page_region_press);
            } else {
                //show default
                markerBackground.setImageResource(R.drawable.icon_page_region_default);
            }

            if (stationInfo.isTakeMode()) {
                carCountView.setText(R.string.take_text);
            } else {
                carCountView.setText(R.string.return_text);
            }
        }
    }
}
