package com.jaldelin.dalvivo.module.home.view.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the parking markers drawn from downloaded pictures: it inflates the marker layout and
 * binds the subclass's views. The state a marker shows (car count, red packet and its icon key,
 * night, the "fun" dot) is set on these fields; a subclass then puts the downloaded top icon and
 * background picture (or null when there is none) on its views.
 */
public abstract class BitmapMarkerHolder {

    public Context context;
    public View view;
    public String carNum;
    public boolean isRedPacket;
    public String redPacketIcon;
    public boolean isNight;
    public boolean showFunDot;

    public BitmapMarkerHolder(Context context, int layoutRes) {
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(layoutRes, null);
        ButterKnife.bind(this, view);
    }

    public View getView() {
        return view;
    }

    public abstract void applyTopIcon(Bitmap icon);

    public abstract void applyBackground(Bitmap icon);
}
