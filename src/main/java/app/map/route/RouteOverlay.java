/*
 * Holds the state shared by route overlays: the map, the polylines drawn on it and the route's
 * start and end points. Subclasses add their lines through addPolyline, which records each one.
 * buildBounds then spans the endpoints and every recorded point, and moveCameraToRoute animates
 * the camera to that area with padding chosen by route type. clearPolylines removes the recorded
 * lines from the map.
 */
package app.map.route;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import app.map.listener.PolylineListener;
import app.common.DisplayUtils;

/**
 * 规划路线
 */
public class RouteOverlay {
    public AMap map;
    /**
     * Every line added through addPolyline, read by buildBounds and clearPolylines.
     */
    public List<Polyline> polylines = new ArrayList<>();
    public LatLng startPoint;
    public LatLng endPoint;
    public Marker startMarker;
    public Marker endMarker;

    /**
     * Null options are ignored, and only a non-null result from the map is recorded.
     */
    public void addPolyline(PolylineOptions polyline) {
        if (polyline == null) {
            return;
        }
        Polyline polyline1 = map.addPolyline(polyline);
        if (polyline1 != null) {
            polylines.add(polyline1);
        }
    }

    public int getDefaultColor() {
        return Color.parseColor("#3C464C");
    }

    /**
     * Requires startPoint and endPoint to be set; a null one throws. The area spans the start, the
     * end and every point of every recorded line.
     */
    public LatLngBounds buildBounds() {
        LatLngBounds.Builder boud = LatLngBounds.builder();
        boud.include(new LatLng(startPoint.latitude, startPoint.longitude));
        boud.include(new LatLng(endPoint.latitude, endPoint.longitude));
        for (Polyline line : polylines) {
            for (LatLng point : line.getPoints()) {
                boud.include(point);
            }
        }
        return boud.build();
    }

    public float getLineWidth() {
        return DisplayUtils.dpToPxInt(4);
    }

    public int getColorForMode(int mode) {
        // Mode 10 gets its own colour; every other mode shares the second one.
        if (mode == 10) {
            return Color.parseColor("#6417FF");
        } else {
            return Color.parseColor("#02D644");
        }
    }

    /**
     * 清除当前图层
     */
    public void clearPolylines() {
        // Removes each recorded line from the map; the list itself keeps its entries.
        if (polylines != null && polylines.size() > 0) {
            for (Polyline polyline : polylines) {
                polyline.remove();
            }
        }
    }

    /**
     * 根据模式重置地图视角
     */
    public void moveCameraToRoute(final int routeType, final PolylineListener listener, final List<LatLng> points) {
        // Does nothing without a start point or a map. Each branch fits buildBounds into the
        // screen with padding in the order left, right, top, bottom, as fractions of the screen
        // size. On a 1080 x 1920 screen, type 0 gives 135, 360, 320 and 768 pixels, leaving the
        // most room at the bottom. Errors are caught and printed.
        if (startPoint != null) {
            if (map == null) {
                return;
            }
            try {
                final float width = DisplayUtils.getScreenWidth();
                final float height = DisplayUtils.getScreenHeight();
                if (routeType == 0) {
                    LatLngBounds boud = buildBounds();
                    map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(boud, (int) (width / 8), (int) (width / 3), (int) (height / 6),
                            (int) (height * 0.4f)));
                } else if (routeType == 6) {
                    LatLngBounds boud = buildBounds();
                    map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(boud, (int) (width / 8), (int) (width / 3), (int) (height / 5),
                            (int) (height * 0.64f)));
                } else if (routeType == 2) {
                    // Type 2 uses an even fifth on every side and hands points to the listener
                    // only when the move finishes, not when it is cancelled.
                    LatLngBounds boud = buildBounds();
                    map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(boud,
                            (int) (width / 5),
                            (int) (width / 5),
                            (int) (height / 5),
                            (int) (height / 5)), new AMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            if (listener != null) {
                                listener.onPointsReceived(points);
                            }

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (routeType == 4) {
                    LatLngBounds boud = buildBounds();
                    map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(boud, (int) (width / 8), (int) (width / 3), (int) (height / 5),
                            (int) (height * 0.46f)));
                } else if (routeType == 3) {
                    LatLngBounds boud = buildBounds();
                    map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(boud, (int) (width / 8), (int) (width / 3), (int) (height / 5),
                            (int) (height * 0.26f)));
                } else if (routeType == 1) {
                    // Type 1 caps the zoom at 17 while fitting, so a short route is not shown
                    // closer than that. If the map is already closer, it first zooms out to 17 and
                    // fits only when that finishes. A cancelled zoom-out skips both the fit and
                    // the cap.
                    CameraPosition cameraPosition = map.getCameraPosition();
                    if (cameraPosition != null && cameraPosition.zoom > 17) {
                        map.animateCamera(CameraUpdateFactory.zoomTo(17), new AMap.CancelableCallback() {
                            @Override
                            public void onFinish() {
                                map.setMaxZoomLevel(17);
                                LatLngBounds boud = buildBounds();
                                map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(boud,
                                        (int) (width / 7),
                                        (int) (width / 7),
                                        (int) (height / 4),
                                        (int) (height * 0.53f)), new AMap.CancelableCallback() {
                                    @Override
                                    public void onFinish() {
                                        // The zoom cap is lifted when the fit finishes or is
                                        // cancelled.
                                        map.setMaxZoomLevel(20);
                                    }

                                    @Override
                                    public void onCancel() {
                                        map.setMaxZoomLevel(20);
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {
                            }
                        });

                    } else {
                        // Already at zoom 17 or further out, so the cap is set and the fit starts
                        // directly.
                        map.setMaxZoomLevel(17);
                        LatLngBounds boud = buildBounds();
                        map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(boud,
                                (int) (width / 7),
                                (int) (width / 7),
                                (int) (height / 4),
                                (int) (height * 0.53f)), new AMap.CancelableCallback() {
                            @Override
                            public void onFinish() {
                                map.setMaxZoomLevel(20);
                            }

                            @Override
                            public void onCancel() {
                                map.setMaxZoomLevel(20);
                            }
                        });
                    }
                } else {
                    // Any type without its own branch, such as 5 or 10, uses this default padding.
                    LatLngBounds boud = buildBounds();
                    map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(boud,
                            (int) (width / 7),
                            (int) (width / 7),
                            (int) (height / 4.2f),
                            (int) (height * 0.44f)));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }
}
