package callback;

import app.ble.BleAction;

import packet.Frame;

/**
 * Hears what the car's box sends once notifications are on: every packet raw (onResponse), and
 * each frame read out by its event. A result byte that a frame does not carry is given as 0.
 */
public abstract class BleResultListener {

    /** Notifications are on. */
    public void onNotifySuccess() {
    }

    /** A packet came in, before it is read as a frame. */
    public void onReceive(byte[] data) {
        onResponse(data);
    }

    /** A checked frame: handed to the callback of its event. */
    public void onFrame(Frame frame) {
        BleAction action = BleAction.fromEvent(frame.getEvent());
        byte[] c = frame.getContentB();
        short seq = frame.getSeq();
        if (action == null) {
            onCommandResult(seq, at(c, 0));
            return;
        }
        switch (action) {
            case CMD_REQ_KEY:
                onChannelChecked(seq, action, at(c, 0), at(c, 1));
                break;
            case CMD_REQ_CHECKOUT_KEY:
                onKeyResult(seq, action, at(c, 0));
                break;
            case CMD_CARCTROL:
                onControlResult(seq, action, at(c, 0), at(c, 1));
                break;
            case CMD_REQ_RETURN_CAR:
                // The first two bytes are the packet count and number; the status follows.
                onStatusResult(seq, action, at(c, 2), at(c, 3));
                break;
            default:
                onCommandResult(seq, at(c, 0));
                break;
        }
    }

    private static byte at(byte[] bytes, int index) {
        return bytes != null && bytes.length > index ? bytes[index] : 0;
    }

    public abstract void onCommandResult(short cmdId, byte resultCode);

    public abstract void onStatusResult(short cmdId, BleAction bleAction, byte powerStatus, byte lockStatus);

    public abstract void onKeyResult(short cmdId, BleAction bleAction, byte resultCode);

    /** The box asks for its key again. */
    public abstract void onKeyRequest();

    public abstract void onChannelChecked(short cmdId, BleAction bleAction, byte lockStatus, byte powerStatus);

    public abstract void onResponse(byte[] bytes);

    public abstract void onControlResult(short cmdId, BleAction bleAction, byte resultCode, byte lockStatus);
}
