// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.Marker (plain replacement written from the app's callers).
// It keeps the state the app sets; the map stand-in (com.amap.api.maps.AMap) holds the list it lives in.
package com.amap.api.maps.model;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.animation.Animation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Marker {
    private static int nextId;

    private final String id;
    private final List<Marker> owner;
    private final MarkerOptions options;
    private Object object;
    private boolean removed;
    private boolean infoWindowShown;
    private Animation animation;
    private Animation.AnimationListener animationListener;

    private final Consumer<Marker> onInfoWindowShown;

    /** Made by the map stand-in's addMarker; {@code owner} is the map's list of markers. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this(options, owner, null);
    }

    /** As above; {@code onInfoWindowShown} lets the map build the info window's view when it is shown. */
    public Marker(MarkerOptions options, List<Marker> owner, Consumer<Marker> onInfoWindowShown) {
        this.options = options == null ? new MarkerOptions() : options.copy();
        this.owner = owner;
        this.id = "Marker" + (++nextId);
        this.onInfoWindowShown = onInfoWindowShown;
    }

    public String getId() {
        return id;
    }

    public void remove() {
        if (removed) return;
        removed = true;
        infoWindowShown = false;
        if (owner != null) owner.remove(this);
    }

    public void destroy() {
        remove();
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setTitle(String title) {
        options.title = title;
    }

    public String getTitle() {
        return options.title;
    }

    public void setSnippet(String snippet) {
        options.snippet = snippet;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon = icon;
    }

    public float getAnchorU() {
        return options.anchorU;
    }

    public float getAnchorV() {
        return options.anchorV;
    }

    public void setVisible(boolean visible) {
        options.visible = visible;
        if (!visible) infoWindowShown = false;
    }

    public boolean isVisible() {
        return options.visible;
    }

    public float getZIndex() {
        return options.zIndex;
    }

    public void setToTop() {
        float top = options.zIndex;
        if (owner != null) {
            for (Marker m : owner) top = Math.max(top, m.options.zIndex);
        }
        options.zIndex = top + 1;
    }

    public float getRotateAngle() {
        return options.rotateAngle;
    }

    public void setAlpha(float alpha) {
        options.alpha = alpha;
    }

    public float getAlpha() {
        return options.alpha;
    }

    public void setClickable(boolean clickable) {
        options.clickable = clickable;
    }

    public boolean isClickable() {
        return options.clickable;
    }

    public boolean isInfoWindowEnable() {
        return options.infoWindowEnable;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void showInfoWindow() {
        if (removed || !options.infoWindowEnable) return;
        if (owner != null) {
            for (Marker m : owner) m.infoWindowShown = false;
        }
        infoWindowShown = true;
        if (onInfoWindowShown != null) onInfoWindowShown.accept(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /** Plays the set animation: its listeners hear the start now and the end once its duration has passed. */
    public boolean startAnimation() {
        // This stub only imitates the listener calls: nothing about the marker itself changes
        // while the animation runs, so its position, scale, rotation and alpha stay as last set.
        // In AMap, starting the animation also moves or alters the drawn marker on the map.
        final Animation a = animation;
        if (a == null) return false;
        final Animation.AnimationListener own = a.getAnimationListener();
        final Animation.AnimationListener set = animationListener;
        if (own != null) own.onAnimationStart();
        if (set != null) set.onAnimationStart();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (own != null) own.onAnimationEnd();
                if (set != null) set.onAnimationEnd();
            }
        }, Math.max(0, a.getDuration()));
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
