package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the paths of using the car: checks before use, Bluetooth keys, quick return, charging, the clean-car task.
 */
final class GatewayUse {

    private GatewayUse() {
    }

    static void register(Map<String, GatewayServer.Handler> pub, Map<String, GatewayServer.Handler> auth) {
        // the running fee of an order in use (the in-use card's "当前费用"); once returned, its bill
        auth.put("orderBill/priceInfo", GatewayUse::priceInfo);
        // the daily-rent door paths take daily-rent orders (orderSource 6) only
        auth.put("api3_order/dailyRent/openDoor.json", r -> daily(r, id -> r.state.openDoor(id)));
        auth.put("api3_order/dailyRent/closeDoor.json", r -> daily(r, id -> r.state.closeDoor(id)));
        // quick return: the parking's cars with the plates standing there (the region picker reads their first letters),
        // and the return of the order's car named by its plate
        pub.put("car/queryCarByParkingId", GatewayUse::carsWithPlates);
        auth.put("orderTrigger/returnFindCar", GatewayUse::returnByPlate);
    }

    /** An order in use: its fee so far, by the minute since the door opened; otherwise the bill. */
    static Object priceInfo(GatewayServer.Req r) {
        JSONObject o = r.order();
        if (o == null || r.state.phase(o.getString("orderId")) != GatewayState.Phase.IN_USE) {
            return GatewayServer.bill(r);
        }
        long minutes = Math.max(1, (System.currentTimeMillis() - o.getLongValue("startTime") + 59999) / 60000);
        long fee = Math.max(GatewayState.MIN_AMOUNT, minutes * GatewayState.PRICE_PER_MINUTE);
        return GatewayServer.obj("orderId", o.getString("orderId"), "orderType", 0, "totalAmount", String.valueOf(fee),
                "content", "已用车" + minutes + "分钟");
    }

    /** A door step on the daily-rent path: refused for an order that is not a daily rent. */
    static Object daily(GatewayServer.Req r, GatewayServer.OrderAction a) {
        JSONObject o = r.order();
        if (o != null && !"6".equals(o.getString("orderSource"))) {
            return new GatewayServer.Failure(1404, "该订单不是日租订单");
        }
        return GatewayServer.act(r, a);
    }

    static Object carsWithPlates(GatewayServer.Req r) {
        Object o = GatewayServer.carCards(r);
        if (o instanceof JSONObject) {
            JSONArray plates = new JSONArray();
            for (Object c : GatewayData.carsAt(r.get("parkingId"), java.util.Collections.<String>emptySet())) {
                plates.add(((JSONObject) c).getString("plateNum"));
            }
            ((JSONObject) o).put("carCount", plates.size());
            ((JSONObject) o).put("plateNumList", plates);
        }
        return o;
    }

    /** The plate given must be the order's car's (the dot of the plate aside); the car is then returned. */
    static Object returnByPlate(GatewayServer.Req r) {
        JSONObject o = r.order();
        if (o == null || r.state.phase(o.getString("orderId")) != GatewayState.Phase.IN_USE) {
            return new GatewayServer.Failure(1301, "订单不在用车中");
        }
        String given = String.valueOf(r.get("plateNum")).replace("·", "");
        if (!given.equals(o.getString("carPlateNum").replace("·", ""))) {
            return new GatewayServer.Failure(1329, "车牌号与订单车辆不符");
        }
        r.state.returnCar(o.getString("orderId"));
        return new JSONObject();
    }
}
