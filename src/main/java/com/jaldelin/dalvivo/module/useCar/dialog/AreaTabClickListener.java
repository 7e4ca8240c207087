/*
 * Handles a tap on one area tab: it turns the pager to that tab, stores the tab's label as the
 * dialog's selected area, then reports the click to the Sensors Data tracker.
 */
package com.jaldelin.dalvivo.module.useCar.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AreaTabClickListener implements View.OnClickListener {
    private final ReturnCarDialogAreaNavAdapter adapter;
    private final int position;

    public AreaTabClickListener(ReturnCarDialogAreaNavAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        adapter.viewPager.setCurrentItem(position);
        // Position is fixed per tab when getTitleView builds the listener; the label cast assumes
        // a list of strings.
        adapter.dialog.setSelectedArea((String) adapter.areas.get(position));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
