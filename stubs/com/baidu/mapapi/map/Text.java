// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Text (plain replacement written from the app's callers).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Text extends Overlay {
    private String text;
    private LatLng position;

    /**
     * Font colour, size, rotation and alignment from the options are dropped here, unlike the
     * SDK's Text, which keeps them and has getters for them.
     */
    Text(TextOptions options) {
        text = options.text;
        position = options.position;
        zIndex = options.zIndex;
        visible = options.visible;
        extraInfo = options.extraInfo;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
