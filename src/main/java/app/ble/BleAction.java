package app.ble;

/**
 * The frames exchanged with the car's box, by their event byte. The box answers a command under
 * the command's own event.
 */
public enum BleAction {
    /** 申请钥匙: asks the box for its channel; it answers with the two key ids (pid1, pid2). */
    CMD_REQ_KEY((byte) 0x01),
    /** 提交密钥: hands the box the key the server gave; it answers with a result code. */
    CMD_REQ_CHECKOUT_KEY((byte) 0x02),
    /** 车辆控制: a door or power command; it answers with a result code and the lock status. */
    CMD_CARCTROL((byte) 0x03),
    /** 还车请求: it answers with the car's data in numbered packets. */
    CMD_REQ_RETURN_CAR((byte) 0x04);

    private final byte event;

    BleAction(byte event) {
        this.event = event;
    }

    public byte getEvent() {
        return event;
    }

    /** The action of this event byte, or null. */
    public static BleAction fromEvent(byte event) {
        for (BleAction action : values()) {
            if (action.event == event) {
                return action;
            }
        }
        return null;
    }

    public static boolean validCMD(byte event) {
        return fromEvent(event) != null;
    }
}
