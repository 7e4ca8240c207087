package gateway;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend gateway (see GatewayWholeRent): its state, the users' whole-rent orders, one current
 * order a user at most: its state 11 waiting to be accepted, 06 accepted and its bill unpaid, 07 in use.
 */
public final class WholeRentState {
    final Map<String, JSONObject> orders = new HashMap<>();
    int next = 1;
    /** The car types' picture paths, by carTypeId. */

    /** What staff do at the counter when they accept the order: its bill is to be paid once the user's face check passed. */
    public synchronized void accept(String orderId) {
        for (JSONObject o : orders.values()) {
            if (o.getString("orderId").equals(orderId) && "11".equals(o.getString("orderState"))) {
                o.put("orderState", "06");
            }
        }
    }

    /** The user's face check of the order passed (the face SDK's stand-in refuses every check; only a test calls this). */
    public synchronized void facePassed(String orderId) {
        for (JSONObject o : orders.values()) {
            if (o.getString("orderId").equals(orderId)) {
                o.put("faceIsThrough", "1");
            }
        }
    }

    public synchronized JSONObject orderOf(String phone) {
        return orders.get(phone);
    }
}
