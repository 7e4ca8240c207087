package gateway;

import java.util.Map;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the long-term whole rent's paths: car types, search, confirm, the order through its states, its bills and instalments.
 */
final class GatewayWholeRent {

    private GatewayWholeRent() {
    }

    static void register(Map<String, GatewayServer.Handler> pub, Map<String, GatewayServer.Handler> auth) {
    }
}
