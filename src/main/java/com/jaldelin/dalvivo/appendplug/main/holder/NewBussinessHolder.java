/*
 * Wraps the marker_new_business layout in an overlay holder and exposes its two text views.
 * ButterKnife fills both views during construction through the matching binding class.
 */
package com.jaldelin.dalvivo.appendplug.main.holder;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.activity.holder.BaseOverlayHolder;
import com.jaldelin.dalvivo.R;

public class NewBussinessHolder extends BaseOverlayHolder {

    /**
     * Package-private because the binding class in this package assigns it directly, and
     * ButterKnife cannot write private fields.
     */
    @BindView(R.id.new_marker_bussiness_name)
    TextView bussinessName;
    @BindView(R.id.new_marker_bussiness_car_count)
    TextView bussinessCarCount;

    public NewBussinessHolder(Context context) {
        super(context, R.layout.marker_new_business);
        // Runs after super so getHolderView can supply the root to search. Until it runs, both
        // fields are null.
        ButterKnife.bind(this, getHolderView());
    }

    public TextView getBussinessName() {
        return bussinessName;
    }

    public TextView getBussinessCarCount() {
        return bussinessCarCount;
    }
}
