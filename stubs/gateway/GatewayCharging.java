package gateway;

import java.util.Map;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the charging paths: charging piles and stations, starting and stopping a charge, charging orders.
 */
final class GatewayCharging {

    private GatewayCharging() {
    }

    static void register(Map<String, GatewayServer.Handler> pub, Map<String, GatewayServer.Handler> auth) {
    }
}
