// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Stroke (plain replacement written from the app's callers).
package com.baidu.mapapi.map;

public final class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}
