// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.TextOptions (plain replacement written from the app's callers).
package com.amap.api.maps.model;

public final class TextOptions {
    String text;
    LatLng position;
    int fontColor = 0xff000000;
    int fontSize = 20;
    float rotate;
    float zIndex;
    int alignX = Text.ALIGN_CENTER_HORIZONTAL;
    int alignY = Text.ALIGN_CENTER_VERTICAL;
    boolean visible = true;

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions fontColor(int color) {
        this.fontColor = color;
        return this;
    }

    public TextOptions fontSize(int size) {
        this.fontSize = size;
        return this;
    }

    public TextOptions rotate(float rotate) {
        this.rotate = rotate;
        return this;
    }

    public TextOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public TextOptions align(int alignX, int alignY) {
        this.alignX = alignX;
        this.alignY = alignY;
        return this;
    }

    public TextOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public String getText() {
        return text;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public float getRotate() {
        return rotate;
    }

    public float getZIndex() {
        return zIndex;
    }
}
