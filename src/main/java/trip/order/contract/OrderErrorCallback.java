/*
 * Receives an order error as a numeric code and a message.
 */
package trip.order.contract;

public interface OrderErrorCallback {

    void orderError(int code, String message);
}
