// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.route.RoutePlanSearch (plain replacement written from the app's callers).
// A walking route is the straight line between the two located nodes, its length computed on a sphere and its
// duration at 1.2 m/s; it is delivered on the main looper. Nodes given by name alone find nothing (RESULT_NOT_FOUND).
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK sends this search to Baidu's route service and follows real paths; here the route is
     * worked out on the device, with no network call.
     */
    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null) return false;
        final WalkingRouteResult result = new WalkingRouteResult();
        LatLng from = option.from.getLocation();
        LatLng to = option.to.getLocation();
        if (from == null || to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            int distance = (int) Math.round(DistanceUtil.getDistance(from, to));
            WalkingRouteLine.WalkingStep step = new WalkingRouteLine.WalkingStep();
            step.setDistance(distance);
            step.setDuration((int) Math.round(distance / 1.2));
            List<LatLng> points = new ArrayList<>();
            points.add(from);
            points.add(to);
            step.setWayPoints(points);
            step.setInstructions("步行" + distance + "米到达终点");
            WalkingRouteLine line = new WalkingRouteLine();
            line.setStarting(RouteNode.location(from));
            line.setTerminal(RouteNode.location(to));
            line.setDistance(distance);
            line.setDuration(step.getDuration());
            List<WalkingRouteLine.WalkingStep> steps = new ArrayList<>();
            steps.add(step);
            line.setSteps(steps);
            List<WalkingRouteLine> lines = new ArrayList<>();
            lines.add(line);
            result.setRouteLines(lines);
        }
        final OnGetRoutePlanResultListener l = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    /**
     * The SDK's destroy also frees the search object; here it only drops the listener.
     */
    public void destroy() {
        listener = null;
    }
}
