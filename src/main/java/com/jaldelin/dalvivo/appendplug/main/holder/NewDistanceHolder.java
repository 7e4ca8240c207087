/*
 * Wraps the marker_new_distance layout in an overlay holder and exposes its one text view, which
 * ButterKnife binds in the constructor.
 */
package com.jaldelin.dalvivo.appendplug.main.holder;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.activity.holder.BaseOverlayHolder;
import com.jaldelin.dalvivo.R;

public class NewDistanceHolder extends BaseOverlayHolder {
    @BindView(R.id.new_marker_distance)
    TextView distance;

    public NewDistanceHolder(Context context) {
        super(context, R.layout.marker_new_distance);
        // Must follow super so getHolderView can supply the root in which the distance view is
        // found.
        ButterKnife.bind(this, getHolderView());
    }

    public TextView getDistance() {
        return distance;
    }
}
