// Stand-in for the AMap search SDK's com.amap.api.services.poisearch.PoiSearch (plain replacement written from the app's callers):
// answers from the stand-in's places (com.amap.api.services.core.StandInPlaces), matching the keyword in the name,
// address or type, inside the bound if one is set; the *Asyn calls deliver on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored and nothing here can throw, unlike the SDK, which uses it to reach
     * its search service.
     */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public Query getQuery() {
        return query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void searchPOIAsyn() {
        final PoiResult result = search();
        final OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The success code is sent even when nothing matched; the SDK can report failures
                // such as network errors instead.
                if (l != null) l.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /**
     * The category, the query's location and both distance-sort flags are never read here: a bound
     * search is always sorted by distance and a plain search keeps the data's order, unlike the
     * SDK, which passes them to its service.
     */
    private PoiResult search() {
        Query q = query == null ? new Query("", "") : query;
        List<StandInPlaces.Place> places = new ArrayList<>();
        // all the data lies in one city: a search in another city finds nothing, unless it is a search around a point
        boolean inCity = StandInPlaces.isDataCity(q.getCity());
        // A city other than the data's city gives no places here, where the SDK would search that
        // city.
        if (inCity || (bound != null && !q.isCityLimit())) {
            places.addAll(StandInPlaces.find(q.getQueryString()));
        }
        ArrayList<PoiItem> all = new ArrayList<>();
        if (bound != null && bound.getCenter() != null) {
            final LatLonPoint c = bound.getCenter();
            List<StandInPlaces.Place> near = new ArrayList<>();
            for (StandInPlaces.Place p : places) {
                if (StandInPlaces.distance(c.getLatitude(), c.getLongitude(), p.latitude, p.longitude) <= bound.getRange()) {
                    near.add(p);
                }
            }
            Collections.sort(near, (a, b) -> Double.compare(
                    StandInPlaces.distance(c.getLatitude(), c.getLongitude(), a.latitude, a.longitude),
                    StandInPlaces.distance(c.getLatitude(), c.getLongitude(), b.latitude, b.longitude)));
            for (StandInPlaces.Place p : near) all.add(PoiItem.of(p, c.getLatitude(), c.getLongitude()));
        } else {
            for (StandInPlaces.Place p : places) all.add(PoiItem.of(p));
        }
        int size = Math.max(1, q.getPageSize());
        int page = Math.max(0, q.getPageNum() - 1);
        ArrayList<PoiItem> pageItems = new ArrayList<>();
        for (int i = page * size; i < all.size() && i < (page + 1) * size; i++) pageItems.add(all.get(i));
        int pageCount = (all.size() + size - 1) / size;
        return new PoiResult(q, bound, pageItems, pageCount);
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;
        private boolean distanceSort = true;
        private LatLonPoint location;

        public Query(String query, String ctgr) {
            this(query, ctgr, "");
        }

        public Query(String query, String ctgr, String city) {
            this.queryString = query == null ? "" : query;
            this.category = ctgr == null ? "" : ctgr;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public boolean isCityLimit() {
            return cityLimit;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }

        public void setLocation(LatLonPoint location) {
            this.location = location;
        }

        public LatLonPoint getLocation() {
            return location;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this(center, radiusInMeters, true);
        }

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }
}
