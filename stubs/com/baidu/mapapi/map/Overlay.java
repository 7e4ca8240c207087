// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Overlay (plain replacement written from the app's callers).
package com.baidu.mapapi.map;

import android.os.Bundle;

import java.util.List;

public abstract class Overlay {
    List<Overlay> owner;
    int zIndex;
    boolean visible = true;
    Bundle extraInfo;
    private boolean removed;

    /**
     * Here removal only marks the overlay and drops it from its owner list; the SDK's remove also
     * takes it off the drawn map.
     */
    public void remove() {
        removed = true;
        if (owner != null) owner.remove(this);
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
