package gateway;

import java.util.Map;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the paths of using the car: checks before use, Bluetooth keys, quick return, charging, the clean-car task.
 */
final class GatewayUse {

    private GatewayUse() {
    }

    static void register(Map<String, GatewayServer.Handler> pub, Map<String, GatewayServer.Handler> auth) {
    }
}
