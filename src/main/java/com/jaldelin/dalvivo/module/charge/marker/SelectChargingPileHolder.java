/*
 * Marker holder for a selected charging pile. The constructor inflates its layout and looks up the
 * distance TextView once, and bind writes the marker state's formatted distance into it.
 * formatDistance picks a kilometre or metre template, and a destination or plain variant of each,
 * from string resources through ResourceUtils.
 */
package com.jaldelin.dalvivo.module.charge.marker;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

import app.route.RouteItemHolder;
import marker.MarkerState;

import java.text.DecimalFormat;

public class SelectChargingPileHolder extends RouteItemHolder<MarkerState> {

    /**
     * Looked up once in the constructor, so bind does not search the view hierarchy each time.
     */
    public TextView distanceView;

    public SelectChargingPileHolder(Context context) {
        super(context, R.layout.select_charging_pile_marker);
        distanceView = getView().findViewById(R.id.tv_distance);
    }

    @Override
    public void bind(MarkerState markerState) {
        // When the formatted text is empty, the view keeps its previous text instead of being
        // cleared.
        String distance = String.valueOf(formatDistance(markerState.getDistance(), markerState.isDestination()));
        if (!TextUtils.isEmpty(distance))
            distanceView.setText(distance);
    }

    // Distances of 1000 m or more are shown in kilometres with one decimal, shorter ones in whole metres
    public String formatDistance(float distance, boolean end) {
        if (distance >= 1000) {
            // Example: 1534 m becomes 1.534, which "#.0" formats as "1.5"; the pattern always
            // keeps one decimal, so 2000 m shows "2.0".
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            String value = decimalFormat.format(distance / 1000);
            return end ? String.format(ResourceUtils.getString(R.string.form_destination_kilometre), value)
                    : String.format(ResourceUtils.getString(R.string.kilometre_hint), value);
        } else {
            // The cast truncates rather than rounds, so 999.9 m is shown as 999.
            int d = (int) distance;
            return end ? String.format(ResourceUtils.getString(R.string.form_destination_rice), d)
                    : String.format(ResourceUtils.getString(R.string.rice_hint), d);
        }
    }
}
