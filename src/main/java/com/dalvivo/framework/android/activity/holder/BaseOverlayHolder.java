/*
 * Holds a Context and a single view that the constructor inflates from a layout id. Subclasses
 * look up their child views inside getHolderView().
 */
package com.dalvivo.framework.android.activity.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 地图覆盖物（标记）的视图：构造时加载布局，子类再绑定其中的 View
 */
public class BaseOverlayHolder {
    private final Context context;
    private final View holderView;

    public BaseOverlayHolder(Context context, int layoutId) {
        this.context = context;
        // Inflating with a null root attaches the view nowhere. Layout parameters written on the
        // layout's root element are not applied until the view is added to a parent.
        this.holderView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public Context getContext() {
        return context;
    }

    public View getHolderView() {
        return holderView;
    }
}
