// Data of the AMap search/location stand-ins (not an SDK class): a few places around Hangzhou's centre that the
// POI search, geocoding, input tips and route search stand-ins answer from, and the default location fix.
// The fix can be moved with the system property "amap.standin.location" = "latitude,longitude".
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInPlaces {
    public static final String LOCATION_PROPERTY = "amap.standin.location";

    public static final double CENTER_LATITUDE = 30.2741;
    public static final double CENTER_LONGITUDE = 120.1551;
    public static final String PROVINCE = "浙江省";
    public static final String PROVINCE_CODE = "330000";
    public static final String CITY = "杭州市";
    public static final String CITY_CODE = "0571";
    public static final String CENTER_AD_CODE = "330106";
    public static final String CENTER_DISTRICT = "西湖区";

    public static final class Place {
        public final String id;
        public final String name;
        public final String address;
        public final String district;
        public final String adCode;
        public final String type;
        public final double latitude;
        public final double longitude;

        Place(String id, String name, String address, String district, String adCode, String type,
              double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.district = district;
            this.adCode = adCode;
            this.type = type;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static final List<Place> PLACES = Collections.unmodifiableList(new ArrayList<Place>() {{
        add(new Place("B0STANDIN01", "杭州市中心", "杭州市西湖区", CENTER_DISTRICT, CENTER_AD_CODE,
                "地名地址信息", CENTER_LATITUDE, CENTER_LONGITUDE));
        add(new Place("B0STANDIN02", "武林广场", "杭州市拱墅区武林广场", "拱墅区", "330105",
                "风景名胜;城市广场", 30.2741, 120.1636));
        add(new Place("B0STANDIN03", "西湖风景区", "杭州市西湖区龙井路1号", CENTER_DISTRICT, CENTER_AD_CODE,
                "风景名胜;风景名胜", 30.2590, 120.1480));
        add(new Place("B0STANDIN04", "湖滨步行街", "杭州市上城区东坡路", "上城区", "330102",
                "购物服务;特色商业街", 30.2589, 120.1636));
        add(new Place("B0STANDIN05", "杭州站", "杭州市上城区环城东路1号", "上城区", "330102",
                "交通设施服务;火车站", 30.2436, 120.1823));
        add(new Place("B0STANDIN06", "杭州东站", "杭州市上城区天城路1号", "上城区", "330102",
                "交通设施服务;火车站", 30.2906, 120.2127));
        add(new Place("B0STANDIN07", "钱江新城市民中心", "杭州市上城区解放东路18号", "上城区", "330102",
                "政府机构及社会团体;政府机关", 30.2457, 120.2098));
        add(new Place("B0STANDIN08", "黄龙体育中心", "杭州市西湖区黄龙路1号", CENTER_DISTRICT, CENTER_AD_CODE,
                "体育休闲服务;运动场馆", 30.2700, 120.1370));
        add(new Place("B0STANDIN09", "浙江大学玉泉校区", "杭州市西湖区浙大路38号", CENTER_DISTRICT, CENTER_AD_CODE,
                "科教文化服务;学校", 30.2646, 120.1236));
        add(new Place("B0STANDIN10", "西溪国家湿地公园", "杭州市西湖区天目山路518号", CENTER_DISTRICT, CENTER_AD_CODE,
                "风景名胜;公园", 30.2720, 120.0630));
        add(new Place("B0STANDIN11", "武林广场停车场", "杭州市拱墅区体育场路", "拱墅区", "330105",
                "交通设施服务;停车场", 30.2755, 120.1630));
    }});

    private StandInPlaces() {
    }

    /** The default fix: the system property "amap.standin.location" ("lat,lng") or Hangzhou's centre. */
    public static double[] defaultFix() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value != null) {
            String[] parts = value.split(",");
            if (parts.length == 2) {
                try {
                    return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
                } catch (NumberFormatException e) {
                    // fall back to the centre
                }
            }
        }
        return new double[]{CENTER_LATITUDE, CENTER_LONGITUDE};
    }

    /** Places whose name or address holds the keyword (all places for an empty keyword). */
    public static List<Place> find(String keyword) {
        List<Place> found = new ArrayList<>();
        String k = keyword == null ? "" : keyword.trim();
        for (Place p : PLACES) {
            if (k.isEmpty() || p.name.contains(k) || p.address.contains(k) || p.type.contains(k) || k.contains(p.name)) {
                found.add(p);
            }
        }
        return found;
    }

    /** Whether a city name or code given by the app names the data's city (an empty one names any city). */
    public static boolean isDataCity(String city) {
        if (city == null || city.trim().isEmpty()) return true;
        String c = city.trim();
        return c.equals(CITY_CODE) || c.equals("330100") || c.equals(CITY) || c.equals("杭州") || c.equals("hangzhou");
    }

    /** Metres between two points on a sphere. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r1 = Math.toRadians(lat1);
        double r2 = Math.toRadians(lat2);
        double dLat = r2 - r1;
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(r1) * Math.cos(r2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6378137.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    /** Places sorted by distance from the point. */
    public static List<Place> nearest(final double lat, final double lng) {
        List<Place> sorted = new ArrayList<>(PLACES);
        Collections.sort(sorted, (a, b) -> Double.compare(distance(lat, lng, a.latitude, a.longitude),
                distance(lat, lng, b.latitude, b.longitude)));
        return sorted;
    }
}
