package gateway;

import java.util.Map;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the account paths: changing the phone number, deleting the account, the update check, suggested parking spots.
 */
final class GatewayAccount {

    private GatewayAccount() {
    }

    static void register(Map<String, GatewayServer.Handler> pub, Map<String, GatewayServer.Handler> auth) {
    }
}
