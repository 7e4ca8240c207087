package com.jaldelin.dalvivo.module.map.holder;

import android.content.Context;

import app.route.RouteItemHolder;

/**
 * A map marker icon inflated from a layout; binding its data goes to {@link #bindData}.
 */
public abstract class BaseMarkerHolder<K> extends RouteItemHolder<K> {

    public BaseMarkerHolder(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    public void bind(K data) {
        bindData(data);
    }

    public abstract void bindData(K data);
}
