/*
 * Sets up a map screen whose marker icons are cached in memory and whose posted work can run on
 * the main thread or a background thread. onCreate copies a style asset into private storage and
 * registers its path with MapView, then builds a main-looper handler and a background
 * HandlerThread handler. Subclasses must call initMapView before using the map helpers, because
 * that is where baiduMap is set. Icons are looked up by Glide Key in a lazily created
 * BitmapMemoryCache and built from a view or drawable resource on a miss; onStop empties the
 * cache. Both handlers hold the activity weakly and run posted runnables only while it is not
 * destroyed.
 */
package com.jaldelin.dalvivo.appendplug.chargemap;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.Key;
import com.dalvivo.framework.android.activity.holder.BaseOverlayHolder;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import map.cache.BitmapMemoryCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Description :带有网络请求和缓存的地图查看器
 */

public class MapWithCacheActivity extends BaseRequestActivity {
    private final static String HANDLER_THREAD_NAME = "mythread";
    /**
     * Used both as the asset name and as the name of the copy written under getFilesDir.
     */
    private final static String MAP_STYLE_FILE_NAME = "map_style_json.json";
    protected final static float DEFAULT_ZOOM = 17.0f;
    /**
     * Set only by initMapView; clearOverlay and the animate and zoom helpers use it without a null
     * check, so initMapView must run before them.
     */
    protected BaiduMap baiduMap;
    protected MapView mapView;
    private ActivityHandler uiHandler;
    /**
     * Runs on mHandlerThread's looper, while uiHandler runs on the main looper.
     */
    private ActivityHandler threadHandler;

    private HandlerThread mHandlerThread;
    /**
     * Created on first use by getCache, so always read it through that method.
     */
    private BitmapMemoryCache cache;

    @Override
    protected void onResume() {
        super.onResume();
        // mapView stays null until initMapView, so these lifecycle forwards are skipped when no
        // map has been attached.
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style path is registered here, so it is already set when a MapView is configured
        // after super.onCreate returns.
        loadMapStyle(this);
        initHandlers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops cached descriptors once the screen is hidden; the lookup methods rebuild them on
        // the next miss.
        getCache().clearMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
        clearOverlay();
        quitHandlerThread();
    }

    public void clearOverlay() {
        baiduMap.clear();
    }

    private void initHandlers() {
        // uiHandler is created once, but any earlier background thread is quit before a new one
        // replaces it, so repeated calls leave no running looper behind.
        if (uiHandler == null)
            uiHandler = new ActivityHandler(this, getMainLooper());

        quitHandlerThread();
        mHandlerThread = new HandlerThread(HANDLER_THREAD_NAME);
        mHandlerThread.start();
        threadHandler = new ActivityHandler(this, mHandlerThread.getLooper());
    }

    private void quitHandlerThread() {
        // quitSafely exists only from JELLY_BEAN_MR2; it lets messages that are already due
        // finish, whereas quit discards all pending messages.
        if (mHandlerThread != null)
            if (AndroidUtils.isSupportVersion(Build.VERSION_CODES.JELLY_BEAN_MR2)) {
                mHandlerThread.quitSafely();
            } else {
                mHandlerThread.quit();
            }
    }

    public ActivityHandler getThreadHandler() {
        return threadHandler;
    }

    public ActivityHandler getUiHandler() {
        return uiHandler;
    }


    protected void initMapView(MapView mapView) {
        this.mapView = mapView;
        this.mapView.showScaleControl(false);
        this.mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        baiduMap.getUiSettings().setRotateGesturesEnabled(false);
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        // Turns on custom styling so the style file registered in loadMapStyle takes effect.
        this.mapView.setMapCustomEnable(true);
    }

    public BaiduMap getBaiduMap() {
        return baiduMap;
    }

    public MapView getMapView() {
        return mapView;
    }

    protected BitmapMemoryCache getCache() {
        if (cache == null) {
            // Glide's calculator derives a memory cache size from the device's memory and screen,
            // and that size becomes the cache's capacity.
            MemorySizeCalculator builder = new MemorySizeCalculator.Builder(this).build();
            cache = new BitmapMemoryCache(builder.getMemoryCacheSize());
        }
        return cache;
    }

    protected void putCachedDescriptor(Key key, BitmapDescriptor descriptor) {
        getCache().put(key, map.cache.BitmapDescriptorResource.wrap(descriptor));
    }

    protected BitmapDescriptor getCachedDescriptor(Key key) {
        // Returns null on a miss or when the cached bitmap is gone or recycled, so callers rebuild
        // the icon and overwrite the stale entry.
        if (getCache().contains(key)) {
            BitmapDescriptor descriptor = getCache().get(key).get();
            if (descriptor.getBitmap() == null
                    || descriptor.getBitmap().isRecycled())
                return null;

            return descriptor;
        }
        return null;
    }

    /**
     * The view is rendered only on a miss, so a view whose content changes needs a different key,
     * or the old icon is returned.
     */
    public BitmapDescriptor getBitmapDescriptorFromCache(Key key, View src) {
        BitmapDescriptor descriptor = getCachedDescriptor(key);
        if (descriptor == null) {
            descriptor = createDescriptorFromView(src);
            getCache().put(key, map.cache.BitmapDescriptorResource.wrap(descriptor));
        }
        return descriptor;
    }

    public BitmapDescriptor getBitmapDescriptorFromCache(Key key, BaseOverlayHolder holder) {
        return getBitmapDescriptorFromCache(key, holder.getHolderView());
    }

    /**
     * Same miss-then-store pattern as the view variant, but the icon is built from a drawable
     * resource.
     */
    protected BitmapDescriptor getCachedDescriptorOrResource(Key key, int resourceId) {
        BitmapDescriptor descriptor = getCachedDescriptor(key);
        if (descriptor == null) {
            descriptor = createDescriptorFromResource(resourceId);
            getCache().put(key, map.cache.BitmapDescriptorResource.wrap(descriptor));
        }
        return descriptor;
    }

    protected BitmapDescriptor createDescriptorFromView(View src) {
        return BitmapDescriptorFactory.fromView(src);
    }

    protected BitmapDescriptor createDescriptorFromResource(int resourceId) {
        return BitmapDescriptorFactory.fromResource(resourceId);
    }

    protected void animateMapTo(double lat, double lng, float zoom) {
        LatLng latLng = new LatLng(lat, lng);
        // Target and zoom are applied as one animated status change.
        MapStatusUpdate newStatus = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(zoom).build());
        baiduMap.animateMapStatus(newStatus);
    }

    protected void animateMapToKeepZoom(double lat, double lng) {
        // Passes the current zoom back in, so only the center moves.
        animateMapTo(lat, lng, baiduMap.getMapStatus().zoom);
    }

    protected float getZoomLevel() {
        return baiduMap.getMapStatus().zoom;
    }

    protected InfoWindow createInfoWindow(Marker marker, View src) {
        // The negative offset equals the icon's bitmap height, so a 48-pixel-tall icon gives -48;
        // the marker must have an icon with a bitmap.
        return new InfoWindow(src, marker.getPosition(), -marker.getIcon().getBitmap().getHeight());
    }

    public static class ActivityHandler extends Handler {
        /**
         * Held weakly so queued messages do not keep a finished activity in memory.
         */
        WeakReference<MapWithCacheActivity> activityRef;

        public ActivityHandler(MapWithCacheActivity activity, Looper looper) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Posted runnables too go through handleMessage, which runs them only while the
            // activity is alive.
            handleMessage(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            // Handler's default handleMessage does nothing, so this call has no effect on the
            // checks below.
            super.handleMessage(msg);
            // Drops the message when the activity has been collected or reports itself destroyed.
            if (activityRef == null || activityRef.get() == null || activityRef.get().lifeCycleIsDestroy())
                return;
            // Only runnables posted to the handler do work; plain messages with just a what code
            // end here.
            if (msg.getCallback() != null)
                msg.getCallback().run();
        }
    }

    //拷贝地图样式数据到应用私有目录中
    private void loadMapStyle(Context context) {
        // Stays null if any step throws, which skips registering the style path below.
        String filePath = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open(MAP_STYLE_FILE_NAME);
            // The whole asset is read into one buffer sized by available().
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            String fileDir = context.getFilesDir().getAbsolutePath();
            File saveFile = new File(fileDir + File.separator + MAP_STYLE_FILE_NAME);

            // Deleting first makes every launch replace the copy with the current asset content.
            if (saveFile.exists()) {
                saveFile.delete();
            }
            saveFile.createNewFile();
            fos = new FileOutputStream(saveFile);
            fos.write(buffer);
            filePath = saveFile.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed whether or not the copy succeeded.
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Registers the path only after the copy was written.
        if (filePath != null)
            MapView.setCustomMapStylePath(filePath);

    }
}
