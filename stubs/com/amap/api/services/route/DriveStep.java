// Stand-in for the AMap search SDK's com.amap.api.services.route.DriveStep (plain replacement written from the app's callers).
package com.amap.api.services.route;

public class DriveStep extends RouteStep {
}
