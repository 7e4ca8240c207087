// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.route.PlanNode (plain replacement written from the app's callers).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {
    private final LatLng location;
    private final String city;
    private final String name;

    private PlanNode(LatLng location, String city, String name) {
        this.location = location;
        this.city = city;
        this.name = name;
    }

    /**
     * Only location nodes can be made here, so getCity and getName always give null; the SDK's
     * PlanNode can also be built from a city and place name.
     */
    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location, null, null);
    }

    public LatLng getLocation() {
        return location;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }
}
