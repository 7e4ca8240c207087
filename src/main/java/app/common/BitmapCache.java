package app.common;

import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.bumptech.glide.load.Key;

import java.util.HashMap;
import java.util.Map;

/**
 * Map marker icons made from views, kept per tag (a screen's class name) and key, so equal keys
 * reuse one bitmap; a screen drops its icons with removeByTag when it goes away.
 */
public class BitmapCache {

    private static final BitmapCache INSTANCE = new BitmapCache();

    private final Map<String, Map<Key, BitmapDescriptor>> cache = new HashMap<>();

    public static BitmapCache getInstance() {
        return INSTANCE;
    }

    /** The icon cached under tag and key, or a new one made from the view and cached. */
    public synchronized BitmapDescriptor getOrCreateTagged(String tag, Key key, View view) {
        Map<Key, BitmapDescriptor> tagged = cache.get(tag);
        if (tagged == null) {
            tagged = new HashMap<>();
            cache.put(tag, tagged);
        }
        BitmapDescriptor descriptor = tagged.get(key);
        if (descriptor == null) {
            descriptor = BitmapDescriptorFactory.fromView(view);
            if (descriptor != null) {
                tagged.put(key, descriptor);
            }
        }
        return descriptor;
    }

    public synchronized void removeByTag(String tag) {
        cache.remove(tag);
    }
}
