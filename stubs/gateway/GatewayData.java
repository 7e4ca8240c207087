package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the small fixed data set it serves,
 * one city (Hangzhou, centre 30.2741,120.1551, where the location stand-in puts the user) with a few parking spots
 * and the cars standing there.
 */
final class GatewayData {

    static final String CITY_CODE = "0571";
    static final String AD_CODE = "330100";
    static final String CITY_NAME = "杭州市";
    static final double CITY_LAT = 30.2741;
    static final double CITY_LON = 120.1551;
    /** Where the city list centres 杭州's map: by 武林广场, its parking P1001 in the map's first window */
    static final double CITY_MAP_LAT = 30.2755;
    static final double CITY_MAP_LON = 120.1630;

    /** A second city (Ningbo) with one parking of its own (P3001, below), for switching the city. */
    static final String CITY2_CODE = "0574";
    static final String CITY2_AD_CODE = "330200";
    static final String CITY2_NAME = "宁波市";
    static final double CITY2_LAT = 29.8683;
    static final double CITY2_LON = 121.5440;

    /** parkingId, name, address, lat, lon (and the cityCode where it isn't CITY_CODE) */
    static final Object[][] PARKINGS = {
            {"P1001", "武林广场停车场", "杭州市下城区武林广场1号", 30.2765, 120.1639},
            {"P1002", "湖滨银泰停车场", "杭州市上城区延安路258号", 30.2588, 120.1652},
            {"P1003", "市民中心停车场", "杭州市江干区市民街200号", 30.2453, 120.2102},
            {"P1004", "黄龙体育中心停车场", "杭州市西湖区黄龙路1号", 30.2681, 120.1365},
            {"P3001", "天一广场停车场", "宁波市海曙区中山东路188号", 29.8695, 121.5452, CITY2_CODE},
    };

    /**
     * carId, parkingId, plate, brand, series, seats, battery %, remaining km, carTypeId, clean switch (1: its user is asked
     * how clean it was), return photos (1: its return starts with the photos of its four corners)
     */
    static final Object[][] CARS = {
            {"C2001", "P1001", "浙A·D10001", "比亚迪", "秦EV", 5, 86, 320, "T01", 0, 0},
            {"C2002", "P1001", "浙A·D10002", "比亚迪", "元EV", 5, 64, 240, "T02", 0, 0},
            {"C2003", "P1002", "浙A·D10003", "吉利", "帝豪EV", 5, 92, 350, "T03", 0, 0},
            {"C2004", "P1002", "浙A·D10004", "荣威", "Ei5", 5, 45, 170, "T04", 0, 1},
            {"C2005", "P1003", "浙A·D10005", "北汽", "EU5", 5, 78, 300, "T05", 1, 0},
    };

    /** carId, daily price (yuan a day): the cars that may be rented by the day */
    static final Object[][] DAILY_PRICES = {
            {"C2002", 199},
    };

    /** The Sesame credit score from which the deposit may be waived (the deposit pages name it) */
    static final String SESAME_FREE_DEPOSIT_SCORE = "650";

    /** upgradeId, cityCode, name, amount (yuan), the car types it opens: the basic deposit first */
    static final Object[][] DEPOSITS = {
            {"UG01", CITY_CODE, "基础车型押金", "1000", new String[]{"T01", "T02", "T03", "T05"}},
            {"UG02", CITY_CODE, "高级车型押金", "3000", new String[]{"T04"}},
    };

    /** The balance top-up amounts the top-up page offers: chargeId, amount (yuan) */
    static final String[][] CHARGES = {
            {"CH100", "100"},
            {"CH200", "200"},
            {"CH500", "500"},
    };

    static String chargeAmount(String chargeId) {
        for (String[] c : CHARGES) {
            if (c[0].equals(chargeId)) {
                return c[1];
            }
        }
        return null;
    }

    private GatewayData() {
    }

    static JSONObject city() {
        return city(CITY_CODE, AD_CODE, CITY_NAME, "H", CITY_MAP_LAT, CITY_MAP_LON);
    }

    static JSONObject city2() {
        return city(CITY2_CODE, CITY2_AD_CODE, CITY2_NAME, "N", CITY2_LAT, CITY2_LON);
    }

    /** A third city (Wenzhou), listed though the service isn't open there: no parking of its own. */
    static JSONObject city3() {
        return city("0577", "330300", "温州市", "W", 27.9943, 120.6994);
    }

    private static JSONObject city(String code, String adCode, String name, String head, double lat, double lon) {
        JSONObject c = new JSONObject();
        c.put("cityCode", code);
        c.put("areaCode", adCode);
        c.put("adCode", adCode);
        c.put("cityName", name);
        c.put("title", name);
        c.put("snippet", name);
        c.put("headCharacter", head);
        c.put("lat", lat);
        c.put("lon", lon);
        c.put("minLat", lat - 0.2);
        c.put("maxLat", lat + 0.2);
        c.put("minLon", lon - 0.2);
        c.put("maxLon", lon + 0.2);
        c.put("zoom", 13);
        c.put("location", 1);
        return c;
    }

    /** A parking row's city (its sixth field; the first city's where it has none). */
    static String cityOf(Object[] p) {
        return p.length > 5 ? (String) p[5] : CITY_CODE;
    }

    static Object[] parkingRow(String parkingId) {
        for (Object[] p : PARKINGS) {
            if (p[0].equals(parkingId)) {
                return p;
            }
        }
        return null;
    }

    /** The car's daily price, or null when it isn't rented by the day. */
    static Integer dailyPrice(String carId) {
        for (Object[] d : DAILY_PRICES) {
            if (d[0].equals(carId)) {
                return (Integer) d[1];
            }
        }
        return null;
    }

    static Object[] carRow(String carId) {
        for (Object[] c : CARS) {
            if (c[0].equals(carId)) {
                return c;
            }
        }
        return null;
    }

    /** One parking spot, under the field names of the parking beans (marker, list, detail). */
    static JSONObject parking(Object[] p, int carCount) {
        JSONObject o = new JSONObject();
        o.put("parkingId", p[0]);
        o.put("parkingName", p[1]);
        o.put("parkingAddress", p[2]);
        o.put("parkingAdress", p[2]);
        o.put("address", p[2]);
        o.put("latitude", p[3]);
        o.put("longitude", p[4]);
        o.put("lat", p[3]);
        o.put("lon", p[4]);
        o.put("cityCode", cityOf(p));
        o.put("carCount", carCount);
        o.put("carCountStr", String.valueOf(carCount));
        o.put("parkingKind", 1);
        o.put("parkingForm", "1");
        o.put("takeSign", 1);
        o.put("returnSign", 1);
        o.put("returnState", 1);
        o.put("isCanBooked", 1);
        o.put("isFS", true);
        o.put("distance", distanceMetres((Double) p[3], (Double) p[4], CITY_LAT, CITY_LON));
        return o;
    }

    /** A car row's type name as the app shows it: its brand and series. */
    static String typeName(Object[] c) {
        return c[3] + " " + c[4];
    }

    /** One car, under the field names of the car beans (carInfo of the car cards, orders). */
    static JSONObject car(Object[] c) {
        Object[] p = parkingRow((String) c[1]);
        JSONObject o = new JSONObject();
        o.put("carId", c[0]);
        o.put("parkingId", c[1]);
        o.put("plateNum", c[2]);
        o.put("carPlateNum", c[2]);
        o.put("brand", c[3]);
        o.put("series", c[4]);
        o.put("carTypeName", typeName(c));
        o.put("seat", c[5]);
        o.put("battery", c[6]);
        o.put("energy", c[6]);
        o.put("remainMileage", c[7]);
        o.put("appRemainMileage", String.valueOf(c[7]));
        o.put("cartypeId", c[8]);
        o.put("carTypeId", c[8]);
        o.put("color", "白色");
        o.put("lat", p[3]);
        o.put("lon", p[4]);
        o.put("latitude", p[3]);
        o.put("longitude", p[4]);
        return o;
    }

    static JSONArray carsAt(String parkingId, java.util.Set<String> busy) {
        JSONArray a = new JSONArray();
        for (Object[] c : CARS) {
            if (c[1].equals(parkingId) && !busy.contains((String) c[0])) {
                a.add(car(c));
            }
        }
        return a;
    }

    static double distanceMetres(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return Math.round(r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
}
