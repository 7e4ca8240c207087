// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.Text (plain replacement written from the app's callers).
package com.amap.api.maps.model;

import java.util.List;

public final class Text {
    public static final int ALIGN_CENTER_HORIZONTAL = 4;
    public static final int ALIGN_CENTER_VERTICAL = 32;

    private final List<Text> owner;
    private final TextOptions options;
    private Object object;
    private boolean removed;

    /** Made by the map stand-in's addText; {@code owner} is the map's list of texts. */
    public Text(TextOptions options, List<Text> owner) {
        this.options = options == null ? new TextOptions() : options;
        this.owner = owner;
    }

    public void remove() {
        if (removed) return;
        removed = true;
        if (owner != null) owner.remove(this);
    }

    public String getText() {
        return options.text;
    }

    public void setText(String text) {
        options.text = text;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public void setVisible(boolean visible) {
        options.visible = visible;
    }

    public boolean isVisible() {
        return options.visible;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
