/*
 * Glide LruCache of BitmapDescriptorResource values keyed by Glide Key. It is exposed through
 * Glide's MemoryCache interface and shrinks when the system asks it to trim memory.
 */
package map.cache;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

/**
 * 地图图片内存缓存
 */

public class BitmapMemoryCache  extends LruCache<Key, BitmapDescriptorResource> implements MemoryCache {
    public BitmapMemoryCache(int size) {
        super(size);
    }

    @Override
    @SuppressLint("InlinedApi")
    public void trimMemory(int level) { 
        // Moderate or worse pressure empties the cache, while background-level pressure only
        // halves it; a current size of 80 trims to 40.
        if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE) { 
            clearMemory();
        } else if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            trimToSize(getCurrentSize() / 2); 
        }
    }

    /**
     * The listener is dropped, so evictions are never reported.
     */
    @Override
    public void setResourceRemovedListener(ResourceRemovedListener listener) {
    }

    @Override
    public Resource<?> put(@NonNull Key key, @Nullable Resource<?> resource) {
        // The cast means any Resource other than BitmapDescriptorResource throws
        // ClassCastException; a null passes the cast.
        return put(key, (BitmapDescriptorResource) resource);
    }  
}
