package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static gateway.GatewayServer.arr;
import static gateway.GatewayServer.obj;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the long-term whole rent's paths: car types, search, confirm, the order through its states, its bills and instalments.
 */
final class GatewayWholeRent {

    /** The car types rented whole, by the month: carTypeId, brand, series, seats, range (km), rent a day (yuan), pick-up parking. */
    static final Object[][] TYPES = {
            {"T01", "比亚迪", "秦EV", 5, 320, 99, "P1001"},
            {"T03", "吉利", "帝豪EV", 5, 350, 109, "P1002"},
    };

    static final String COMPANY_ID = "DV";
    static final int DEFAULT_DAYS = 30;
    /** The shortest and longest whole rent, in days. */
    static final int MIN_DAYS = 30;
    static final int MAX_DAYS = 365;

    private GatewayWholeRent() {
    }

    static void register(Map<String, GatewayServer.Handler> pub, Map<String, GatewayServer.Handler> auth) {
        pub.put("solteRia/carTypeList.json", GatewayWholeRent::carTypes);
        pub.put("solteRia/searchCondition.json", r -> obj("searchSwitch", 1, "modelItemList", models()));
        auth.put("solteRia/confirmUseCarV2.json", GatewayWholeRent::quote);
        auth.put("solteRia/getAppointSolteRia", GatewayWholeRent::appoint);
        auth.put("solteRiaOrder/confirmWholeV2.json", GatewayWholeRent::order);
        auth.put("solteRia/getUserEntireOrder", r -> state(r).orderOf(r.phone));
        auth.put("solteRiaOrder/dynamicWhole.json", GatewayWholeRent::dynamic);
        auth.put("solteRia/preSolteRiaSettlementV2.json", GatewayWholeRent::bill);
        auth.put("solteRiaOrder/wholeRerentPrePay.json", GatewayWholeRent::prePay);
        auth.put("solteRiaIsm/pay", GatewayWholeRent::pay);
        GatewayServer.Handler payAmount = auth.get("order/payAmount.json");
        auth.put("order/payAmount.json", r -> orderOf(r) == null ? payAmount.handle(r) : toPay(r));
        // the gateway holds no whole-rent carousel ads and no page banners (BannerBean's appBanner none)
        pub.put("wholeAd/getAdByCityAndCarType.json", r -> obj("list", new JSONArray()));
        pub.putIfAbsent("fsda/app/appBannerList.json", r -> new JSONObject());
        // the home's routing asks for a P2P order, then a partner (aggregate) one, when the user has no whole-rent
        // order: the gateway holds none of either
        auth.putIfAbsent("api3_order/p2pOrder/currentP2POrder", r -> new JSONObject());
        auth.putIfAbsent("aggreagate/currentOrder", r -> new JSONObject());
    }

    static WholeRentState state(GatewayServer.Req r) {
        return r.state.area(WholeRentState.class, WholeRentState::new);
    }

    static Object[] type(String carTypeId) {
        for (Object[] t : TYPES) {
            if (t[0].equals(carTypeId)) {
                return t;
            }
        }
        return null;
    }

    /** The car types of the list (CarTypeListEntity), those of the filter's models where one is picked; the user's current order state. */
    static Object carTypes(GatewayServer.Req r) {
        String picked = r.get("carTypeId");
        JSONArray list = new JSONArray();
        for (Object[] t : TYPES) {
            if (picked == null || picked.isEmpty() || picked.contains((String) t[0])) {
                list.add(obj("cartypeid", t[0], "brand", t[1], "series", t[2], "name", t[1] + " " + t[2], "title", t[1] + " " + t[2],
                        "seats", t[3], "energy", 1, "maxMileage", t[4], "dayRentAmount", t[5], "dayRentAmountStr", String.valueOf(t[5]),
                        "companyId", COMPANY_ID, "logoName", "达维沃", "status", "1", "imageUrlSlope", r.base + "img/" + t[0] + ".png"));
            }
        }
        JSONObject o = r.phone == null ? null : state(r).orderOf(r.phone);
        return obj("carTypeAllList", list, "showSeach", 1, "orderId", o == null ? null : o.get("orderId"),
                "orderState", o == null ? "" : o.get("orderState"));
    }

    static JSONArray models() {
        JSONArray a = new JSONArray();
        for (Object[] t : TYPES) {
            a.add(obj("key", t[0], "desc", t[1] + " " + t[2], "type", 3, "selectMode", 2));
        }
        return a;
    }

    static long startOf(GatewayServer.Req r) {
        String s = r.get("startTime");
        if (s != null && !s.isEmpty()) {
            return Long.parseLong(s);
        }
        long now = System.currentTimeMillis() / 1000;
        return (now / 3600 + 25) * 3600;
    }

    static long endOf(GatewayServer.Req r, long start) {
        String s = r.get("endTime");
        return s != null && !s.isEmpty() ? Long.parseLong(s) : start + DEFAULT_DAYS * 86400L;
    }

    /** The confirm page's data (SolteRiaConfirmBean) for a car type and the times asked, 30 days from tomorrow by default. */
    static Object quote(GatewayServer.Req r) {
        Object[] t = type(r.get("carTypeId"));
        if (t == null) {
            return new GatewayServer.Failure(404, "车型不存在");
        }
        long start = startOf(r);
        long end = endOf(r, start);
        if (end <= start) {
            return new GatewayServer.Failure(400, "还车时间须晚于取车时间");
        }
        int days = (int) ((end - start + 86399) / 86400);
        String rent = String.valueOf(days * (Integer) t[5]);
        Object[] p = GatewayData.parkingRow((String) t[6]);
        return obj("carLimitInfo", obj("isShowKsts", "0", "cityLimitCityName", GatewayData.CITY_NAME),
                "mapCarInfo", obj("carTypeId", t[0], "name", t[1] + " " + t[2], "seats", String.valueOf(t[3]), "energy", "1",
                        "maxMileage", t[4], "buyState", "0", "displacement", "", "imageUrlSlope", r.base + "img/" + t[0] + ".png"),
                "supplier", obj("companyId", COMPANY_ID, "companyName", "达维沃", "logoName", "达维沃"),
                "appointInfo", obj("startTimeStamp", start, "endTimeStamp", end, "takeTimeStamp", start, "day", days,
                        "recentParkingId", t[6], "recentParkingName", p[1],
                        "returnParkingId", t[6], "returnParkingName", p[1]),
                "orderInfo", obj("isUnattend", 0),
                "remarkInfo", obj("confirmTimeDes", "", "feeInfoContent", ""),
                "fullRentEst", obj("rentAmount", rent, "actualTotal", rent, "totalAmount", rent, "payAmount", rent,
                        "needAppoint", "0", "depositCurrent", "0", "showVirtualAmount", "0", "timeNotice", "", "bottomDayCount", MIN_DAYS, "topDayCount", MAX_DAYS),
                "contractList", GatewayServer.rentalContracts(r), "orderCityCode", GatewayData.CITY_CODE, "enterpriseAccountAmount", r.state.companyAmount(r.phone));
    }

    /**
     * The rent of a period picked in the date dialog (AppointRentBean): beginDate and endDate in milliseconds, the rent for
     * its days and a day's rent; the gateway holds no monthly offers, activities or instalments.
     */
    static Object appoint(GatewayServer.Req r) {
        Object[] t = type(r.get("carTypeId"));
        if (t == null) {
            return new GatewayServer.Failure(404, "车型不存在");
        }
        long begin = r.body.getLongValue("beginDate");
        long end = r.body.getLongValue("endDate");
        int days = (int) ((end - begin + 86399999L) / 86400000L);
        if (begin <= 0 || end <= begin) {
            return new GatewayServer.Failure(400, "还车时间须晚于取车时间");
        }
        if (days < MIN_DAYS || days > MAX_DAYS) {
            return new GatewayServer.Failure(400, "租期须在" + MIN_DAYS + "至" + MAX_DAYS + "天之间");
        }
        return obj("estimateRent", String.valueOf(days * (Integer) t[5]), "estimateDailyRent", String.valueOf(t[5]), "activityAmount", "0",
                "monthVoList", new JSONArray(), "allActivityList", new JSONArray(), "installmentVoList", new JSONArray());
    }

    /** Books the car type for the times: the order waits for staff to accept it (state 11). */
    static Object order(GatewayServer.Req r) {
        Object[] t = type(r.get("carTypeId"));
        if (t == null) {
            return new GatewayServer.Failure(404, "车型不存在");
        }
        if (GatewayData.parkingRow(r.get("takeParkingId")) == null) {
            return new GatewayServer.Failure(404, "取车网点不存在");
        }
        WholeRentState s = state(r);
        synchronized (s) {
            if (s.orderOf(r.phone) != null) {
                return new GatewayServer.Failure(409, "您有未完成的整租订单");
            }
            long start = startOf(r);
            long end = endOf(r, start);
            int days = (int) ((end - start + 86399) / 86400);
            String id = "W" + (1000 + s.next++);
            JSONObject o = obj("orderId", id, "orderState", "11", "carTypeId", t[0], "carTypeName", t[1] + " " + t[2],
                    "companyId", COMPANY_ID, "takeParkingId", r.get("takeParkingId"), "returnParkingId", r.get("returnParkingId"),
                    "startTime", start, "endTime", end, "days", days, "rentAmount", String.valueOf(days * (Integer) t[5]),
                    "kind", 5, "isUnattend", 0, "faceIsThrough", "0", "paid", false);
            s.orders.put(r.phone, o);
            return obj("wholeOrderId", id, "wholestate", "11", "isUnattend", 0, "payAmount", o.get("rentAmount"));
        }
    }

    /** The user's whole-rent order asked for, or null. */
    static JSONObject orderOf(GatewayServer.Req r) {
        JSONObject o = state(r).orderOf(r.phone);
        return o == null || !o.getString("orderId").equals(r.get("orderId")) ? null : o;
    }

    /** The order as its waiting and in-use screens read it (SolteRiaDynmicInfo): its state, car type, parking and times. */
    static Object dynamic(GatewayServer.Req r) {
        JSONObject o = orderOf(r);
        if (o == null) {
            return new GatewayServer.Failure(404, "订单不存在");
        }
        Object[] t = type(o.getString("carTypeId"));
        Object[] p = GatewayData.parkingRow(o.getString("takeParkingId"));
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        return obj("faceIsThrough", o.get("faceIsThrough"), "supplier", obj("companyId", COMPANY_ID, "companyName", "达维沃"),
                "dynamicInfo", obj("orderId", o.get("orderId"), "state", o.get("orderState"), "cityCode", GatewayData.CITY_CODE,
                        "cartype", obj("carTypeName", o.get("carTypeName"), "lastCarTypeId", t[0], "energy", 1, "seats", t[3],
                                "endurance", String.valueOf(t[4]), "imageUrlSlope", r.base + "img/" + t[0] + ".png"),
                        "takeParkingId", p[0], "takeCarParkingName", p[1], "takeLat", p[3], "takeLon", p[4],
                        "returnParkingId", p[0], "returnCarParkingName", p[1], "returnLat", p[3], "returnLon", p[4],
                        "startTimeStr", f.format(new java.util.Date(o.getLongValue("startTime") * 1000)),
                        "endTimeStr", f.format(new java.util.Date(o.getLongValue("endTime") * 1000)),
                        "rentMonth", "1", "rentFee", o.get("rentAmount"), "contactTime", 30));
    }

    /** The accepted order's bill (SolteRiaConfirmBean): its rent for the days booked. */
    static Object bill(GatewayServer.Req r) {
        JSONObject o = orderOf(r);
        if (o == null) {
            return new GatewayServer.Failure(404, "订单不存在");
        }
        return obj("orderState", o.get("orderState"), "feeDetailList", arr(obj("name", "租金(" + o.get("days") + "天)", "value", o.get("rentAmount") + "元")),
                "fullRentEst", obj("rentAmount", o.get("rentAmount"), "actualTotal", o.get("rentAmount"), "payAmount", o.get("rentAmount")));
    }

    /** Before paying the bill: what is to pay while the order is accepted and unpaid (state 05/06), in the order's state. */
    static Object prePay(GatewayServer.Req r) {
        JSONObject o = orderOf(r);
        if (o == null) {
            return new GatewayServer.Failure(404, "订单不存在");
        }
        boolean unpaid = "05".equals(o.getString("orderState")) || "06".equals(o.getString("orderState"));
        return obj("wholestate", o.get("orderState"), "payAmount", unpaid ? o.getDoubleValue("rentAmount") : 0);
    }

    /** The cashier's amount and pay types for the bill: the stand-in offers Alipay (pay type 2) only. */
    static Object toPay(GatewayServer.Req r) {
        return obj("payAmount", orderOf(r).get("rentAmount"), "viewList", GatewayServer.payTypes());
    }

    /** The bill's payment: recorded, and the order string for the payment SDK (its stand-in answers unpaid); the order stays unpaid. */
    static Object pay(GatewayServer.Req r) {
        r.state.recordPayment(r.path, r.phone, r.body);
        JSONObject o = orderOf(r);
        if (o == null || !("05".equals(o.getString("orderState")) || "06".equals(o.getString("orderState")))) {
            return new GatewayServer.Failure(409, "订单无需支付");
        }
        String thirdPayNo = "WP" + o.getString("orderId") + "-" + r.state.payments().size();
        return GatewayServer.cashier(r, thirdPayNo, o.get("rentAmount")).fluentPut("orderId", o.get("orderId"));
    }
}
