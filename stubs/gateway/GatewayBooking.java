package gateway;

import java.util.Map;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the booking paths beyond the hourly and daily rent: door delivery, discounted cars, long-term whole rent.
 */
final class GatewayBooking {

    private GatewayBooking() {
    }

    static void register(Map<String, GatewayServer.Handler> pub, Map<String, GatewayServer.Handler> auth) {
    }
}
