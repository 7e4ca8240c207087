// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.route.IndoorRouteResult (plain replacement written from the app's callers).
// The app never asks for these routes; it only receives the type in OnGetRoutePlanResultListener.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
