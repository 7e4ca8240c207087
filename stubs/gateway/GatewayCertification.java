package gateway;

import java.util.Map;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the certification and deposit paths: ID card, driver licence, face check state, deposit refund and upgrade, violation deposit, deposit-free credit.
 */
final class GatewayCertification {

    private GatewayCertification() {
    }

    static void register(Map<String, GatewayServer.Handler> pub, Map<String, GatewayServer.Handler> auth) {
    }
}
