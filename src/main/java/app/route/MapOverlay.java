/*
 * Base for map overlays that hold data of type T and render marker icons from views. Icons are
 * cached in BitmapCache under a tag taken from the activity's class. clear marks the overlay as
 * cleared and drops the entries under that tag.
 */
package app.route;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.Marker;
import com.bumptech.glide.load.Key;

import java.lang.ref.WeakReference;
import java.util.List;

import app.common.BitmapCache;

/**
 * Load the Marker icon on the map
 */
public abstract class MapOverlay<T,K extends Key> {
    public WeakReference<Activity> activityRef;
    public T data;
    public AMap map;
    public boolean cleared = false;
    public String key;
    public MapOverlay(Activity activity, T data, AMap map) {
        this.data = data;
        this.map = map;
        // The tag is the class's toString, so every overlay created from the same activity class
        // shares one tag, and clearing one drops icons for all of them.
        this.key = activity.getClass().toString();
        this.activityRef = new WeakReference<>(activity);

    }
    public abstract List<Marker> getMarkers();

    public void clear() {
        cleared = true;
        BitmapCache.getInstance().removeByTag(key);
    }

    public  boolean isCleared(){
        return cleared;
    }
    public  void setCleared(boolean b){
        this.cleared = b;
    }

    public BitmapDescriptor loadIcon(Key key,RouteItemHolder holder){
        // The parameter key is the cache key, this.key is the tag and the holder's view is the
        // icon source.
        return BitmapCache.getInstance().getOrCreateTagged(this.key, key,holder.getView());
    }

    public abstract RouteItemHolder createHolder(K key);

    public void setData(T data) {
        this.data = data;
    }
}
