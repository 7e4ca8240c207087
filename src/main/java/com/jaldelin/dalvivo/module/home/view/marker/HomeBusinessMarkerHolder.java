/*
 * Marker holder that inflates the business marker layout and shows the business name and car count
 * from a BusinessMarkerData.
 */
package com.jaldelin.dalvivo.module.home.view.marker;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.holder.BaseMarkerHolder;

public class HomeBusinessMarkerHolder extends BaseMarkerHolder<BusinessMarkerData> {
    @BindView(R.id.new_marker_bussiness_name)
    TextView bussinessName;
    @BindView(R.id.new_marker_bussiness_car_count)
    TextView bussinessCarCount;

    public HomeBusinessMarkerHolder(Context context) {
        super(context, R.layout.marker_new_business);
        // Binding has to follow the super call, because the views are looked up inside the view
        // returned by getView.
        ButterKnife.bind(this, getView());
    }

    @Override
    public void bindData(BusinessMarkerData data) {
        bussinessName.setText(data.getName());
        bussinessCarCount.setText(data.getCarCount());
    }
}
