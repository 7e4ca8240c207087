/*
 * Handles a tap on one floor tab: it turns the pager to that tab, stores the tab's label as the
 * dialog's selected floor, then reports the click to the Sensors Data tracker.
 */
package com.jaldelin.dalvivo.module.useCar.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FloorTabClickListener implements View.OnClickListener {
    private final ReturnCarDialogFloorNavAdapter adapter;
    private final int position;

    public FloorTabClickListener(ReturnCarDialogFloorNavAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        adapter.viewPager.setCurrentItem(position);
        // Position is fixed per tab when getTitleView builds the listener; the label cast assumes
        // a list of strings.
        adapter.dialog.setSelectedFloor((String) adapter.floors.get(position));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
