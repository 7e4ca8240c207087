// Stand-in for the AMap navigation SDK's com.amap.api.navi.AMapNaviView (plain: there is no navigation engine here; written from the app's callers).
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.navi.view.ZoomInIntersectionView;

/** A plain FrameLayout holding a map stand-in; it keeps the options and listener the app sets. */
public class AMapNaviView extends FrameLayout {
    private AMap map;
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    private AMapNaviViewListener listener;
    private int naviMode;
    private ZoomInIntersectionView lazyZoomInIntersectionView;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    /**
     * Lifecycle calls do nothing here; the SDK forwards them to its map view.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        if (options != null) viewOptions = options;
    }

    public void setNaviMode(int mode) {
        naviMode = mode;
    }

    public int getNaviMode() {
        return naviMode;
    }

    /**
     * Zoom and lock calls leave the map unchanged here, unlike the SDK's navigation view.
     */
    public void zoomIn() {
    }

    public void zoomOut() {
    }

    public void recoverLockMode() {
    }

    public void setLazyZoomInIntersectionView(ZoomInIntersectionView view) {
        lazyZoomInIntersectionView = view;
    }
}
