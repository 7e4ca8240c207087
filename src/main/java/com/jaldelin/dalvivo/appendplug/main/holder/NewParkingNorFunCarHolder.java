/*
 * Wraps the marker_new_normal_fun_car layout and exposes its car-count text, which ButterKnife
 * binds once the base holder exists.
 */
package com.jaldelin.dalvivo.appendplug.main.holder;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.activity.holder.BaseOverlayHolder;
import com.jaldelin.dalvivo.R;

public class NewParkingNorFunCarHolder extends BaseOverlayHolder {

    @BindView(R.id.new_marker_normal_car_text)
    TextView carCount;

    public NewParkingNorFunCarHolder(Context context) {
        super(context, R.layout.marker_new_normal_fun_car);
        // Order matters here: getHolderView is the root the binding searches, so this call must
        // follow super.
        ButterKnife.bind(this, getHolderView());
    }

    public TextView getCarCount() {
        return carCount;
    }
}
