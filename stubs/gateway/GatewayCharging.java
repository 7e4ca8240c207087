package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static gateway.GatewayServer.arr;
import static gateway.GatewayServer.obj;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the charging paths: charging piles and stations, starting and stopping a charge, charging orders.
 */
public final class GatewayCharging {

    private GatewayCharging() {
    }

    /** The one charging operator, its stations near the city, their piles, and the charging orders. */
    static final class ChargingState {
        final JSONArray stations = new JSONArray();
        /** pile (connector) id → the startChargeSeq of the charge running on it */
        final Map<String, String> busy = new LinkedHashMap<>();
        /** startChargeSeq → charging order */
        final Map<String, JSONObject> charges = new LinkedHashMap<>();

        ChargingState() {
            stations.add(station("ST1", "西湖文化广场充电站", "杭州市下城区中山北路", 0.004, 0.003, "3301060011", "3301060012"));
            stations.add(station("ST2", "武林广场充电站", "杭州市下城区武林广场", -0.006, 0.002, "3301060021"));
        }

        static JSONObject station(String id, String name, String address, double dLat, double dLon, String... piles) {
            JSONArray fast = new JSONArray();
            for (String p : piles) {
                fast.add(obj("operatorId", OPERATOR, "stationId", id, "connectorId", p, "connectorName", p, "connectorType", 4,
                        "power", 60.0, "cityCode", GatewayData.CITY_CODE, "connectorStatus",
                        obj("stationId", id, "connectorId", p, "status", 1, "parkStatus", 0)));
            }
            return obj("operatorId", OPERATOR, "stationId", id, "stationName", name, "address", address,
                    "stationLat", GatewayData.CITY_LAT + dLat, "stationLng", GatewayData.CITY_LON + dLon,
                    "cityCode", GatewayData.CITY_CODE, "cityName", GatewayData.CITY_NAME, "cooperationName", "星星充电",
                    "busineHours", "00:00-24:00", "parkFee", "免费停车2小时", "serviceTel", "4008280768",
                    "stationStatus", 50, "supportOrder", 1, "connectorTotalCount", piles.length,
                    "connectorFastCount", piles.length, "connectorSlowCount", 0,
                    "chargingStationFee", obj("electricityFee", 0.8, "serviceFee", 0.4, "total", 1.2, "unit", "元/度"),
                    "pictureList", arr(), "connectInfoListSlow", arr(), "connectInfoListFast", fast, "chargingStationFeeVos", arr());
        }

        JSONObject pile(String connectorId) {
            for (Object s : stations) {
                for (Object p : ((JSONObject) s).getJSONArray("connectInfoListFast")) {
                    if (((JSONObject) p).getString("connectorId").equals(connectorId)) {
                        return (JSONObject) p;
                    }
                }
            }
            return null;
        }
    }

    static final String OPERATOR = "OP1";
    /** kWh charged a minute, and the price a kWh (electricity 0.8 + service 0.4) */
    static final double KWH_PER_MINUTE = 1.0;
    static final double PRICE_PER_KWH = 1.2;

    static void register(Map<String, GatewayServer.Handler> pub, Map<String, GatewayServer.Handler> auth) {
        auth.put("api3_oss/charging/chargingOperator.json", r -> obj("chargeCompany",
                arr(obj("companyName", "星星充电", "cooperationOperatorId", OPERATOR))));
        auth.put("api3_oss/charging/listNearbyChargeStation.json", GatewayCharging::nearby);
        auth.put("api3_oss/charging/stationDetail.json", r -> {
            for (Object s : state(r).stations) {
                if (((JSONObject) s).getString("stationId").equals(r.get("stationId"))) {
                    return obj("stationDetail", s);
                }
            }
            return new GatewayServer.Failure(404, "充电站不存在");
        });
        auth.put("api3_order/charging/startCharge.json", GatewayCharging::start);
        auth.put("api3_order/charging/queryChargingRecordStatus.json", GatewayCharging::status);
        auth.put("api3_order/charging/stopCharging.json", GatewayCharging::stop);
    }

    static ChargingState state(GatewayServer.Req r) {
        return r.state.area(ChargingState.class, ChargingState::new);
    }

    /** The stations of the city asked for (the user's pick), each with its distance from the point asked about. */
    static Object nearby(GatewayServer.Req r) {
        JSONArray list = new JSONArray();
        if (GatewayData.CITY_CODE.equals(r.get("userPickCityCode"))) {
            double lat = r.body.getDoubleValue("stationLat");
            double lon = r.body.getDoubleValue("stationLng");
            for (Object o : state(r).stations) {
                JSONObject s = (JSONObject) o;
                list.add(obj("operatorId", s.get("operatorId"), "stationId", s.get("stationId"),
                        "stationLat", s.get("stationLat"), "stationLng", s.get("stationLng"),
                        "distance", GatewayData.distanceMetres(lat, lon, s.getDoubleValue("stationLat"), s.getDoubleValue("stationLng"))));
            }
        }
        return obj("chargeStation", list);
    }

    /** A charge on the pile whose number was scanned or typed, for the user's order in use. */
    static synchronized Object start(GatewayServer.Req r) {
        JSONObject o = r.state.order(r.get("orderId"));
        if (o == null || !r.phone.equals(o.getString("phone")) || r.state.phase(o.getString("orderId")) != GatewayState.Phase.IN_USE) {
            return new GatewayServer.Failure(1501, "订单不在用车中，不能充电");
        }
        ChargingState s = state(r);
        JSONObject pile = s.pile(r.get("qrCode"));
        if (pile == null) {
            return new GatewayServer.Failure(1502, "充电桩编号不存在");
        }
        if (s.busy.containsKey(pile.getString("connectorId"))) {
            return new GatewayServer.Failure(1503, "该充电桩正在使用中");
        }
        if (charging(s, o.getString("orderId"))) {
            return new GatewayServer.Failure(1506, "该订单正在充电中，请先结束充电");
        }
        String seq = "CS" + System.nanoTime();
        JSONObject charge = obj("startChargeSeq", seq, "orderId", o.getString("orderId"), "phone", r.phone,
                "connectorID", pile.getString("connectorId"), "stationId", pile.getString("stationId"),
                "startChargeSeqStat", "2", "startTime", System.currentTimeMillis(), "endTime", 0L);
        s.charges.put(seq, charge);
        s.busy.put(pile.getString("connectorId"), seq);
        pile.getJSONObject("connectorStatus").put("status", 3);
        return obj("startCharge", obj("startChargeSeq", seq, "connectorID", pile.getString("connectorId"), "startChargeSeqStat", 2));
    }

    /** The user's charging order, as the charging screen polls it: "2" charging, "4" ended. */
    static synchronized Object status(GatewayServer.Req r) {
        JSONObject c = state(r).charges.get(r.get("startChargeSeq"));
        if (c == null || !r.phone.equals(c.getString("phone"))) {
            return new GatewayServer.Failure(1504, "充电订单不存在");
        }
        long end = "4".equals(c.getString("startChargeSeqStat")) ? c.getLongValue("endTime") : System.currentTimeMillis();
        double kwh = Math.round(Math.max(1, (end - c.getLongValue("startTime")) / 60000) * KWH_PER_MINUTE * 100) / 100.0;
        return obj("recordStatus", obj("startChargeSeq", c.get("startChargeSeq"), "startChargeSeqStat", c.get("startChargeSeqStat"),
                        "connectorID", c.get("connectorID"), "startTime", c.get("startTime"), "endTime", end,
                        "totalPower", kwh, "originalTotalMoney", Math.round(kwh * PRICE_PER_KWH * 100) / 100.0, "speed", 5),
                "power", 60, "remainMileage", 300, "chargeFullTime", 40, "loadingTime", 0L);
    }

    /** Ends the user's running charge and frees its pile. */
    static synchronized Object stop(GatewayServer.Req r) {
        ChargingState s = state(r);
        JSONObject c = s.charges.get(r.get("chargeSeq"));
        if (c == null || !r.phone.equals(c.getString("phone"))) {
            return new GatewayServer.Failure(1504, "充电订单不存在");
        }
        if ("4".equals(c.getString("startChargeSeqStat"))) {
            return new GatewayServer.Failure(1505, "充电已结束");
        }
        c.put("startChargeSeqStat", "4");
        c.put("endTime", System.currentTimeMillis());
        s.busy.remove(c.getString("connectorID"));
        s.pile(c.getString("connectorID")).getJSONObject("connectorStatus").put("status", 1);
        return obj("stopChargingVo", obj("startChargeSeq", c.get("startChargeSeq"), "connectorID", c.get("connectorID"), "startChargeSeqStat", 4));
    }

    /** Whether a charge of the order is still running. */
    static boolean charging(ChargingState s, String orderId) {
        for (JSONObject c : s.charges.values()) {
            if (orderId.equals(c.getString("orderId")) && "2".equals(c.getString("startChargeSeqStat"))) {
                return true;
            }
        }
        return false;
    }

    /** The charging order of that serial number, or null. */
    public static synchronized JSONObject charge(GatewayState st, String seq) {
        return st.area(ChargingState.class, ChargingState::new).charges.get(seq);
    }
}
