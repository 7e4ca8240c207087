package com.jaldelin.dalvivo.appendplug.main.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvivo.framework.android.activity.holder.BaseOverlayHolder;
import com.jaldelin.dalvivo.R;

/**
 * Hands out the marker views of the waiting-for-car map. The entrance marker (the parking's
 * entrance icon) is made once and reused.
 */
public class OverlayHolder {

    public Context context;
    public BaseOverlayHolder entranceHolder;

    public OverlayHolder(Context context) {
        this.context = context;
    }

    public BaseOverlayHolder getEntranceHolder() {
        if (entranceHolder == null) {
            entranceHolder = new BaseOverlayHolder(context, R.layout.marker_image);
            ImageView icon = new ImageView(context);
            icon.setImageResource(R.drawable.img_entrance_default);
            ((ViewGroup) entranceHolder.getHolderView()).addView(icon);
        }
        return entranceHolder;
    }
}
