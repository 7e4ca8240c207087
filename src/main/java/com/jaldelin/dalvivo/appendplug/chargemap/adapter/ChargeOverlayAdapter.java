package com.jaldelin.dalvivo.appendplug.chargemap.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.dalvivo.framework.android.activity.holder.BaseOverlayHolder;
import com.jaldelin.dalvivo.R;

/**
 * The charging-pile marker view: the map draws the holder view as the marker icon, and the check
 * view's checked state tells a selected pile from a normal one.
 */
public class ChargeOverlayAdapter extends BaseOverlayHolder {

    private final CheckBox checkView;

    public ChargeOverlayAdapter(Context context, int layoutId) {
        super(context, layoutId);
        checkView = getHolderView().findViewById(R.id.charge_overlay_check);
    }

    public CheckBox getCheckView() {
        return checkView;
    }
}
