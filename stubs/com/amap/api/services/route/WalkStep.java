// Stand-in for the AMap search SDK's com.amap.api.services.route.WalkStep (plain replacement written from the app's callers).
package com.amap.api.services.route;

public class WalkStep extends RouteStep {
}
