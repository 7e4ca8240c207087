/*
 * Extends the base walking route overlay with an on/off state, a single tips marker and a remove
 * step that clears both. addToMap redraws the lines and then reapplies the stored visibility.
 * showRouteTips puts the route's length and walking time on a marker at the end point.
 */
package com.jaldelin.dalvivo.util;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

/**
 * A walking route kept ready for a map screen: it can be drawn or hidden, and its tips (length
 * and walking time) shown in an info window at the destination.
 */
public class WalkRouteOverlay extends app.map.route.WalkRouteOverlay {

    public Context context;
    /**
     * Starts as true, so a route appears when it is first drawn; setVisible stores the choice so
     * that the next addToMap keeps it.
     */
    public boolean visible = true;
    public Marker tipsMarker;

    public WalkRouteOverlay(Context context, AMap amap, WalkPath walkPath, LatLonPoint start, LatLonPoint end) {
        super(amap, walkPath, start, end);
        this.context = context;
    }

    public void addToMap() {
        // Removing the old lines before drawing again keeps repeated calls from stacking copies of
        // the route.
        clearPolylines();
        polylines.clear();
        drawRoute(0);
        setVisible(visible);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        for (Polyline polyline : polylines) {
            polyline.setVisible(visible);
        }
    }

    public void showRouteTips() {
        if (walkRoute == null || endPoint == null) {
            return;
        }
        // Only one tips marker is kept, so the previous one is removed before a new one is added.
        if (tipsMarker != null) {
            tipsMarker.remove();
        }
        int metres = (int) walkRoute.getDistance();
        // For example, a 30 s walk gives round(0.5) = 1 and a 0 s walk is raised to 1, so the tip
        // never shows 0 minutes.
        int minutes = (int) Math.max(1, Math.round(walkRoute.getDuration() / 60.0));
        // 800 gives "800米", and 1350 gives "1.4公里"; Locale.CHINA makes the decimal mark a point.
        String distance = metres < 1000 ? metres + "米" : String.format(java.util.Locale.CHINA, "%.1f公里", metres / 1000f);
        tipsMarker = map.addMarker(new MarkerOptions().position(endPoint).title(distance));
        tipsMarker.setSnippet("步行" + minutes + "分钟");
        tipsMarker.showInfoWindow();
    }

    public void remove() {
        clearPolylines();
        polylines.clear();
        if (tipsMarker != null) {
            tipsMarker.remove();
            // Setting the field to null stops a later showRouteTips from removing this marker a
            // second time.
            tipsMarker = null;
        }
    }
}
