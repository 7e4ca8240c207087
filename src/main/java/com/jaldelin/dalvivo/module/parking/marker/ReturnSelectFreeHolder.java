/*
 * Selected-marker view that shows a free count and a distance label; bind caps the count at 9+ and
 * formats the state's amount as metres or as kilometres with one decimal.
 */
package com.jaldelin.dalvivo.module.parking.marker;

import android.content.Context;
import android.widget.TextView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

import app.route.RouteItemHolder;

import java.text.DecimalFormat;

import app.parking2.ParkingState;

public class ReturnSelectFreeHolder extends RouteItemHolder<ParkingState> {

    public TextView selectCountView;
    public TextView distanceView;

    public ReturnSelectFreeHolder(Context context) {
        super(context, R.layout.return_marker_selected_free);
        distanceView = getView().findViewById(R.id.tv_distance);
        selectCountView = getView().findViewById(R.id.tv_maker_sel_count);
    }

    /**
     * 格式化停车点的返回距离
     */
    public String formatDistance(float distance) {
        String distanceDesc;
        // 大于等于一千米切换成公里显示
        if (distance >= 1000f) {
            // The #.0 pattern always keeps one decimal, so 1500 becomes 1.5 and 1000 becomes 1.0
            // before it goes into the kilometre_hint format.
            DecimalFormat df = new DecimalFormat("#.0");
            String kilometre = df.format(distance / 1000f);
            distanceDesc = String.format(ResourceUtils.getString(R.string.kilometre_hint), kilometre);
        } else {
            // Below 1000 the value is truncated, not rounded, to whole units, so 999.9 gives 999.
            distanceDesc = String.format(ResourceUtils.getString(R.string.rice_hint), "" + (int) distance);
        }

        return distanceDesc;
    }

    @Override
    public void bind(ParkingState data) {
        int freeCount = data.getFreeCount();
        if (freeCount > 9) {
            selectCountView.setText("9+");
        } else {
            selectCountView.setText(String.valueOf(freeCount));
        }
        // The state's amount is passed to formatDistance as the distance in metres.
        distanceView.setText(formatDistance(data.getAmount()));
    }
}
