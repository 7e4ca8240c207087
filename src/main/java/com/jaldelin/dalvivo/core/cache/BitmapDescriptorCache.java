package com.jaldelin.dalvivo.core.cache;

import android.util.LruCache;

import com.bumptech.glide.load.Key;

/**
 * The home map's marker icons, by the key of their look. maxSize is in bytes of icon bitmaps; the
 * least recently used icons go first once it is reached.
 */
public class BitmapDescriptorCache extends LruCache<Key, BitmapDescriptorHolder> {

    public BitmapDescriptorCache(int maxSize) {
        super(Math.max(1, maxSize));
    }

    @Override
    protected int sizeOf(Key key, BitmapDescriptorHolder value) {
        if (value.getDescriptor() == null || value.getDescriptor().getBitmap() == null) {
            return 1;
        }
        return Math.max(1, value.getDescriptor().getBitmap().getByteCount());
    }

    public boolean contains(Key key) {
        return get(key) != null;
    }

    public void clear() {
        evictAll();
    }
}
