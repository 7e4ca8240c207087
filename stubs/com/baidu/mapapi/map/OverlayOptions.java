// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.OverlayOptions (plain replacement written from the app's callers).
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class OverlayOptions {
    int zIndex;
    boolean visible = true;
    Bundle extraInfo;

    /** The overlay these options make. */
    abstract Overlay makeOverlay();
}
