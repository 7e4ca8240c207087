package bleerror;

/**
 * A Bluetooth car command that could not be sent, with its code from app.ble.BleErrorCode.
 */
public class BleException extends Exception {
    private final int code;

    public BleException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
