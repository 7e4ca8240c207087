/*
 * Wraps the marker_new_night_car layout and exposes its car-count text, which ButterKnife binds
 * once the base holder has its view.
 */
package com.jaldelin.dalvivo.appendplug.main.holder;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.activity.holder.BaseOverlayHolder;
import com.jaldelin.dalvivo.R;

public class NewParkingNightCarHolder extends BaseOverlayHolder {

    /**
     * NewParkingNorCarHolder and its siblings bind this same id, each from its own layout passed
     * to super.
     */
    @BindView(R.id.new_marker_normal_car_text)
    TextView carCount;

    public NewParkingNightCarHolder(Context context) {
        super(context, R.layout.marker_new_night_car);
        ButterKnife.bind(this, getHolderView());
    }

    public TextView getCarCount() {
        return carCount;
    }
}
