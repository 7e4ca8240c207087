/*
 * Inflates marker_new_distance and exposes its distance TextView; bind(String) does nothing, so
 * the text is set through getDistance.
 */
package com.jaldelin.dalvivo.module.base.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldelin.dalvivo.R;

import app.route.RouteItemHolder;

public class NewDistanceHolder extends RouteItemHolder<String> {

    /**
     * Binding runs after super, which supplies the inflated layout through getView; until then
     * distance is null.
     */
    public NewDistanceHolder(Context context) {
        super(context, R.layout.marker_new_distance);
        ButterKnife.bind(this, getView());
    }

    @BindView(R.id.new_marker_distance) TextView distance;

    public TextView getDistance() {
        return distance;
    }

    @Override
    public void bind(String data) {
    }
}
