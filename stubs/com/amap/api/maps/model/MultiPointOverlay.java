// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.MultiPointOverlay (plain replacement written from the app's callers).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class MultiPointOverlay {
    private final List<MultiPointOverlay> owner;
    private final MultiPointOverlayOptions options;
    private final List<MultiPointItem> items = new ArrayList<>();
    private boolean enable = true;

    /** Made by the map stand-in's addMultiPointOverlay; {@code owner} is the map's list of such overlays. */
    public MultiPointOverlay(MultiPointOverlayOptions options, List<MultiPointOverlay> owner) {
        this.options = options == null ? new MultiPointOverlayOptions() : options;
        this.owner = owner;
    }

    public void setItems(List<MultiPointItem> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
    }

    public List<MultiPointItem> getItems() {
        return new ArrayList<>(items);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void remove() {
        items.clear();
        if (owner != null) owner.remove(this);
    }

    public void destroy() {
        remove();
    }
}
