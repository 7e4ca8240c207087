package gateway;

import java.util.Map;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the money paths: ratings, coupon codes, bank cards and withdrawal, travel cards, bonus and medals, traffic violations, promoter earnings.
 */
final class GatewayMoney {

    private GatewayMoney() {
    }

    static void register(Map<String, GatewayServer.Handler> pub, Map<String, GatewayServer.Handler> auth) {
    }
}
