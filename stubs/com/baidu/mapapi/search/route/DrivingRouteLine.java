// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.route.DrivingRouteLine (plain replacement written from the app's callers).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {
    public static class DrivingStep extends com.baidu.mapapi.search.core.RouteStep {
    }
}
