package app.ble;

/**
 * The door and power actions the car's box carries out.
 */
public class DoorActions {

    /**
     * Each action's command byte is its operation type as the server reports know it: 0 to 3 in
     * the order POWERON, OPENDOOR_AND_POWERON, CLOSEDOOR, CLOSEDOOR_AND_POWEROFF, and 4 for
     * OPENDOOR (the return-car round).
     */
    public enum DoorAction {
        POWERON((byte) 0),
        OPENDOOR_AND_POWERON((byte) 1),
        CLOSEDOOR((byte) 2),
        CLOSEDOOR_AND_POWEROFF((byte) 3),
        OPENDOOR((byte) 4);

        private final byte cmd;

        DoorAction(byte cmd) {
            this.cmd = cmd;
        }

        public byte getCmd() {
            return cmd;
        }
    }
}
