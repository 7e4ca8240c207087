/*
 * Selected-marker view for a parking state with no count label; each bind formats the state's
 * amount into the single distance text view.
 */
package com.jaldelin.dalvivo.module.parking.marker;

import android.content.Context;
import android.widget.TextView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

import app.route.RouteItemHolder;

import java.text.DecimalFormat;

import app.parking2.ParkingState;

public class ReturnSelectOverFreeHolder extends RouteItemHolder<ParkingState> {

    public TextView distanceView;

    public ReturnSelectOverFreeHolder(Context context) {
        super(context, R.layout.return_marker_selected_over_free);
        distanceView = (TextView) getView().findViewById(R.id.tv_distance);
    }

    /**
     * 格式化停车点的返回距离
     */
    public String formatDistance(float distance) {
        String distanceDesc;
        // 大于等于一千米切换成公里显示
        if (distance >= 1000f) {
            // Amounts of 1000 or more are divided by 1000 and shown with one decimal, so 2500
            // becomes 2.5 in the kilometre_hint string.
            DecimalFormat df = new DecimalFormat("#.0");
            String kilometre = df.format(distance / 1000f);
            distanceDesc = String.format(ResourceUtils.getString(R.string.kilometre_hint), kilometre);
        } else {
            // Smaller amounts are cast to int, which drops any fraction, so 42.7 shows as 42.
            distanceDesc = String.format(ResourceUtils.getString(R.string.rice_hint), "" + (int) distance);
        }

        return distanceDesc;
    }

    @Override
    public void bind(ParkingState data) {
        distanceView.setText(formatDistance(data.getAmount()));
    }
}
