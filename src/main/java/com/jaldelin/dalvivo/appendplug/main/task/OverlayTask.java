package com.jaldelin.dalvivo.appendplug.main.task;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.jaldelin.dalvivo.appendplug.main.adapter.MarkerAdapter;
import com.jaldelin.dalvivo.appendplug.main.view.MainViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one zoom layer of the legacy home map. It runs on the home screen's worker thread, where
 * the marker views are built; the markers are then added on the main thread, and the listener (if
 * any) gets the added overlays there.
 */
public abstract class OverlayTask<T> implements Runnable {

    public interface OverlayListener {
        void onOverlaysAdded(List<Overlay> overlays);
    }

    public final MainViewHelper mainViewHelper;
    public final BaiduMap baiduMap;
    public final List<T> items;
    public final MarkerAdapter markerAdapter;
    public final OverlayListener listener;

    public OverlayTask(MainViewHelper mainViewHelper, BaiduMap baiduMap, List<T> items,
                       MarkerAdapter markerAdapter, OverlayListener listener) {
        this.mainViewHelper = mainViewHelper;
        this.baiduMap = baiduMap;
        this.items = items;
        this.markerAdapter = markerAdapter;
        this.listener = listener;
    }

    /** The marker of one item of this layer. */
    public abstract OverlayOptions createOptions(T item);

    @Override
    public void run() {
        final List<OverlayOptions> options = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                options.add(createOptions(item));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<Overlay> overlays = baiduMap.addOverlays(options);
                if (listener != null) {
                    listener.onOverlaysAdded(overlays);
                }
            }
        });
    }
}
