/*
 * Shows a parking marker's car count in one text view. The super constructor supplies the view,
 * ButterKnife binds carCount to it, and bind is then called per marker.
 */
package com.jaldelin.dalvivo.module.home.view.marker;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.marker.MarkerHolder;

public class HomeParkingCarHolder extends MarkerHolder<ParkingCarMarker> {

	@BindView(R.id.new_marker_normal_car_text)
	TextView carCount;

	public HomeParkingCarHolder(Context context, int layoutRes) {
		super(context, layoutRes);
		// Must run after super so that getView returns the inflated marker layout to bind against.
		ButterKnife.bind(this, getView());
	}

	@Override
	public void bind(ParkingCarMarker carMarker) {
		carCount.setText(carMarker.getCarCount());
	}
}
