/*
 * Wraps the marker_new_red_fun_car_sel layout and exposes one LinearLayout, which ButterKnife
 * binds when the holder is constructed.
 */
package com.jaldelin.dalvivo.appendplug.main.holder;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.activity.holder.BaseOverlayHolder;
import com.jaldelin.dalvivo.R;

public class NewParkingRedFunCarSelHolder extends BaseOverlayHolder {

    /**
     * Shares its id with the other red holders; each binds it from its own layout.
     */
    @BindView(R.id.new_marker_red_car_img)
    LinearLayout redImg;

    public NewParkingRedFunCarSelHolder(Context context) {
        super(context, R.layout.marker_new_red_fun_car_sel);
        ButterKnife.bind(this, getHolderView());
    }

    public LinearLayout getRedImg() {
        return redImg;
    }
}
