/*
 * Marker holder that inflates the city marker layout and writes the text of a CityMarkerData into
 * its single text view.
 */
package com.jaldelin.dalvivo.module.home.view.marker;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.holder.BaseMarkerHolder;

public class HomeCityMarkerHolder extends BaseMarkerHolder<CityMarkerData>{
    @BindView(R.id.home_city_marker)
    TextView textView;

    public HomeCityMarkerHolder(Context context) {
        super(context, R.layout.home_city_marker_layout);
        // Runs after super so that getView already returns the inflated layout to search.
        ButterKnife.bind(this, getView());
    }

    @Override
    public void bindData(CityMarkerData data) {
        textView.setText(data.getText());
    }
}
