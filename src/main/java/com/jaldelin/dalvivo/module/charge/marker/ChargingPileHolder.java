/*
 * Marker holder that inflates the charging pile marker layout through its superclass constructor.
 */
package com.jaldelin.dalvivo.module.charge.marker;

import android.content.Context;

import com.jaldelin.dalvivo.R;

import app.route.RouteItemHolder;
import marker.MarkerState;

public class ChargingPileHolder extends RouteItemHolder<MarkerState> {
    public ChargingPileHolder(Context context) {
        super(context, R.layout.charging_pile_marker);
    }


    /**
     * bind leaves the view unchanged, so every marker state shows the same layout.
     */
    @Override
    public void bind(MarkerState markerState) {

    }
}
