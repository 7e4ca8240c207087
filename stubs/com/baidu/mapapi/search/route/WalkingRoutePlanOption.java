// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.route.WalkingRoutePlanOption (plain replacement written from the app's callers).
package com.baidu.mapapi.search.route;

public class WalkingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public WalkingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public WalkingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
