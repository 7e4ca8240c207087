// Stand-in for the AMap search SDK's com.amap.api.services.route.BusRouteResult (plain replacement written from the app's callers; the app never asks for bus routes,
// it only receives this type in RouteSearch.OnRouteSearchListener).
package com.amap.api.services.route;

public class BusRouteResult extends RouteResult {
}
