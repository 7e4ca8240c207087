// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.route.WalkingRouteLine (plain replacement written from the app's callers).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {
    public static class WalkingStep extends com.baidu.mapapi.search.core.RouteStep {
        private String instructions = "";

        public String getInstructions() {
            return instructions;
        }

        void setInstructions(String instructions) {
            this.instructions = instructions;
        }
    }
}
