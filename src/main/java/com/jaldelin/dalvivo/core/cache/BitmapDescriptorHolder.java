/*
 * Wraps one BitmapDescriptor so the icon cache can store it; the wrapped icon never changes after
 * creation.
 */
package com.jaldelin.dalvivo.core.cache;

import com.baidu.mapapi.map.BitmapDescriptor;

/**
 * A marker icon kept in the home map's icon cache.
 */
public class BitmapDescriptorHolder {

    private final BitmapDescriptor descriptor;

    /**
     * Private, so instances come only from of(); a null descriptor is accepted.
     */
    private BitmapDescriptorHolder(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public static BitmapDescriptorHolder of(BitmapDescriptor descriptor) {
        return new BitmapDescriptorHolder(descriptor);
    }

    public BitmapDescriptor getDescriptor() {
        return descriptor;
    }
}
