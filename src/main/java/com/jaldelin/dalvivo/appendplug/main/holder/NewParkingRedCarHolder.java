/*
 * Wraps the marker_new_red_car layout and exposes a LinearLayout from it rather than text, bound
 * by ButterKnife in the constructor.
 */
package com.jaldelin.dalvivo.appendplug.main.holder;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.activity.holder.BaseOverlayHolder;
import com.jaldelin.dalvivo.R;

public class NewParkingRedCarHolder extends BaseOverlayHolder {

    @BindView(R.id.new_marker_red_car_img)
    LinearLayout redImg;

    public NewParkingRedCarHolder(Context context) {
        super(context, R.layout.marker_new_red_car);
        // Follows super because the bind searches getHolderView.
        ButterKnife.bind(this, getHolderView());
    }

    public LinearLayout getRedImg() {
        return redImg;
    }
}
