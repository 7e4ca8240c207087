// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.animation.AlphaAnimation (plain replacement written from the app's callers).
package com.amap.api.maps.model.animation;

public class AlphaAnimation extends Animation {
    public final float fromAlpha;
    public final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
