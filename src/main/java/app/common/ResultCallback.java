/*
 * Single callback carrying a result as five strings delivered in one call.
 */
package app.common;

public interface ResultCallback {
    void onResult(String type, String pay_code, String msg, String txnId, String channelCode);
}
