package gateway;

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
}
