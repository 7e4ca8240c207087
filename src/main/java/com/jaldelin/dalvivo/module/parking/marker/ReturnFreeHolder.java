/*
 * Map marker view for a parking state: the constructor inflates return_marker_free and looks up
 * one count label, and each bind writes the state's free count into that label.
 */
package com.jaldelin.dalvivo.module.parking.marker;

import android.content.Context;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;

import app.route.RouteItemHolder;

import app.parking2.ParkingState;

public class ReturnFreeHolder extends RouteItemHolder<ParkingState> {

    public TextView countView;

    public ReturnFreeHolder(Context context) {
        super(context, R.layout.return_marker_free);
        countView = getView().findViewById(R.id.tv_maker_count);
    }

    @Override
    public void bind(ParkingState data) {
        int freeCount = data.getFreeCount();
        // Counts above 9 show as 9+, so 12 reads 9+ while 9 reads 9.
        if (freeCount > 9) {
            countView.setText("9+");
        } else {
            countView.setText(String.valueOf(freeCount));
        }
    }
}
