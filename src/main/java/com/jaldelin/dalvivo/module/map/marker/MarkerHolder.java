package com.jaldelin.dalvivo.module.map.marker;

import android.content.Context;

import app.route.RouteItemHolder;

/**
 * A map marker icon inflated from a layout; binding the marker's key goes to
 * {@link #onMarkerBound} unless a holder overrides {@link #bind} itself.
 */
public abstract class MarkerHolder<K> extends RouteItemHolder<K> {

    public MarkerHolder(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    public void bind(K data) {
        onMarkerBound(data);
    }

    public void onMarkerBound(K data) {
    }
}
