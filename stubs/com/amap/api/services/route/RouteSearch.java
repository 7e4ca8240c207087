// Stand-in for the AMap search SDK's com.amap.api.services.route.RouteSearch (plain replacement written from the app's callers):
// a route is the straight line between the two points (with points every ~100 m), its length computed on a sphere and its
// duration from a plain speed per mode (walk 1.2 m/s, ride 4 m/s, drive 10 m/s); the *Asyn calls deliver on the main looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {
    public static final int WalkDefault = 0;
    public static final int RidingDefault = 0;

    private static final float WALK_SPEED = 1.2f;
    private static final float RIDE_SPEED = 4f;
    private static final float DRIVE_SPEED = 10f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    private static List<LatLonPoint> line(FromAndTo fromAndTo) {
        LatLonPoint a = fromAndTo.getFrom();
        LatLonPoint b = fromAndTo.getTo();
        double d = StandInPlaces.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
        int parts = (int) Math.max(1, Math.min(50, Math.ceil(d / 100)));
        List<LatLonPoint> points = new ArrayList<>();
        for (int i = 0; i <= parts; i++) {
            double t = (double) i / parts;
            points.add(new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * t,
                    a.getLongitude() + (b.getLongitude() - a.getLongitude()) * t));
        }
        return points;
    }

    private static float length(FromAndTo fromAndTo) {
        LatLonPoint a = fromAndTo.getFrom();
        LatLonPoint b = fromAndTo.getTo();
        return (float) StandInPlaces.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    private static void fill(RouteStep step, FromAndTo fromAndTo, float speed) {
        float d = length(fromAndTo);
        step.setDistance(d);
        step.setDuration(d / speed);
        step.setPolyline(line(fromAndTo));
        step.setInstruction("沿直线行进" + Math.round(d) + "米到达终点");
    }

    private static boolean valid(FromAndTo fromAndTo) {
        return fromAndTo != null && fromAndTo.getFrom() != null && fromAndTo.getTo() != null;
    }

    /**
     * Returns at once with no network request and fails only when the query or one of its points
     * is missing, while the AMap SDK's synchronous call asks AMap's route service and can also
     * fail on network or key errors.
     */
    public WalkRouteResult calculateWalkRoute(WalkRouteQuery query) throws AMapException {
        if (query == null || !valid(query.getFromAndTo())) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        FromAndTo ft = query.getFromAndTo();
        WalkStep step = new WalkStep();
        fill(step, ft, WALK_SPEED);
        WalkPath path = new WalkPath();
        path.setDistance(step.getDistance());
        path.setDuration((long) step.getDuration());
        List<WalkStep> steps = new ArrayList<>();
        steps.add(step);
        path.setSteps(steps);
        WalkRouteResult result = new WalkRouteResult();
        result.setStartPos(ft.getFrom());
        result.setTargetPos(ft.getTo());
        List<WalkPath> paths = new ArrayList<>();
        paths.add(path);
        result.setPaths(paths);
        result.setWalkQuery(query);
        return result;
    }

    /**
     * The mode, passed-by points, avoid polygons and avoid road in the query are kept but ignored
     * here, while the AMap route service plans the drive with them.
     */
    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) throws AMapException {
        if (query == null || !valid(query.getFromAndTo())) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        FromAndTo ft = query.getFromAndTo();
        DriveStep step = new DriveStep();
        fill(step, ft, DRIVE_SPEED);
        DrivePath path = new DrivePath();
        path.setDistance(step.getDistance());
        path.setDuration((long) step.getDuration());
        List<DriveStep> steps = new ArrayList<>();
        steps.add(step);
        path.setSteps(steps);
        DriveRouteResult result = new DriveRouteResult();
        result.setStartPos(ft.getFrom());
        result.setTargetPos(ft.getTo());
        List<DrivePath> paths = new ArrayList<>();
        paths.add(path);
        result.setPaths(paths);
        result.setDriveQuery(query);
        return result;
    }

    public RideRouteResult calculateRideRoute(RideRouteQuery query) throws AMapException {
        if (query == null || !valid(query.getFromAndTo())) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        FromAndTo ft = query.getFromAndTo();
        RideStep step = new RideStep();
        fill(step, ft, RIDE_SPEED);
        RidePath path = new RidePath();
        path.setDistance(step.getDistance());
        path.setDuration((long) step.getDuration());
        List<RideStep> steps = new ArrayList<>();
        steps.add(step);
        path.setSteps(steps);
        RideRouteResult result = new RideRouteResult();
        result.setStartPos(ft.getFrom());
        result.setTargetPos(ft.getTo());
        List<RidePath> paths = new ArrayList<>();
        paths.add(path);
        result.setPaths(paths);
        result.setRideQuery(query);
        return result;
    }

    /**
     * The route is worked out inside the posted task on the main looper, where the AMap SDK does
     * its request on a worker thread and only delivers the result on the main thread.
     */
    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        final OnRouteSearchListener l = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (l == null) return;
                try {
                    l.onWalkRouteSearched(calculateWalkRoute(query), AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    l.onWalkRouteSearched(null, e.getErrorCode());
                }
            }
        });
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        final OnRouteSearchListener l = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (l == null) return;
                try {
                    l.onDriveRouteSearched(calculateDriveRoute(query), AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    l.onDriveRouteSearched(null, e.getErrorCode());
                }
            }
        });
    }

    public void calculateRideRouteAsyn(final RideRouteQuery query) {
        final OnRouteSearchListener l = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (l == null) return;
                try {
                    l.onRideRouteSearched(calculateRideRoute(query), AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    l.onRideRouteSearched(null, e.getErrorCode());
                }
            }
        });
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        /** Ride results; a listener that never asks for ride routes need not take them. */
        default void onRideRouteSearched(RideRouteResult result, int errorCode) {
        }
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this(fromAndTo, WalkDefault);
        }

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this(fromAndTo, RidingDefault);
        }

        public RideRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidpolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidpolygons = avoidpolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }

        public List<List<LatLonPoint>> getAvoidpolygons() {
            return avoidpolygons;
        }

        public String getAvoidRoad() {
            return avoidRoad;
        }
    }
}
