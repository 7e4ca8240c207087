package app.ble;

/**
 * Failure codes of the Bluetooth car commands.
 */
public class BleErrorCode {
    /** The car's box could not be found or connected. */
    public static final int CONNECT_FAIL = 101;
    /** A command was sent with no box connected. */
    public static final int NOT_CONNECTED = 102;
}
