/*
 * Builds and sends the app's fixed command frames. Each public method first checks that BleState
 * holds a device, then fills a content object and sets the frame's event code from BleAction. It
 * then hands the frame to BleController.sendFrameDefault, which numbers, sizes and writes it with
 * the default timeout. The check here fails with NOT_CONNECTED before any frame is built, and
 * sendFrame repeats the same check itself. Write results arrive later through the given callback,
 * not as a return value.
 */
package app.ble;

import com.clj.fastble.callback.BleWriteCallback;

import bleerror.BleException;

import content.CarControlContent;
import content.CheckoutKeyContent;
import content.KeyRequestContent;
import content.ReturnCarContent;

import packet.Frame;

public class BleCommands {
    public static void sendCarControl(DoorActions.DoorAction action, BleWriteCallback callback) throws BleException {

        if (BleState.getInstance().getDevice() == null) {
            throw new BleException(BleErrorCode.NOT_CONNECTED, "未查找到蓝牙设备");
        }

        Frame frame = new Frame();

        CarControlContent cc = new CarControlContent();

        // Only the action's command code goes into the content; the event code set below tells the
        // device which kind of frame this is.
        cc.setCmd(action.getCmd());
        frame.setContent(cc);

        frame.setEvent(BleAction.CMD_CARCTROL.getEvent());

        BleController.sendFrameDefault(frame, callback);
    }

    // 提交密钥
    public static void sendCheckoutKey(byte[] key, BleWriteCallback callback) throws BleException {
        if (BleState.getInstance().getDevice() == null) {
            throw new BleException(BleErrorCode.NOT_CONNECTED, "未查找到蓝牙设备");
        }

        Frame frame = new Frame();

        CheckoutKeyContent content = new CheckoutKeyContent();
        // Whatever this content serializes to, key included, sets the len byte when sendFrame
        // sizes the frame.
        content.setKey(key);
        frame.setContent(content);

        frame.setEvent(BleAction.CMD_REQ_CHECKOUT_KEY.getEvent());

        BleController.sendFrameDefault(frame, callback);
    }

    // 申请钥匙指令
    public static void requestKey(BleWriteCallback callback) throws BleException {
        if (BleState.getInstance().getDevice() == null) {
            throw new BleException(BleErrorCode.NOT_CONNECTED, "未查找到蓝牙设备");
        }

        Frame frame = new Frame();

        KeyRequestContent content = new KeyRequestContent();
        // The type byte is fixed at 1 here; returnCar writes 2 into its own content class.
        content.setType((byte) 1);
        frame.setContent(content);

        frame.setEvent(BleAction.CMD_REQ_KEY.getEvent());

        BleController.sendFrameDefault(frame, callback);
    }

    // 还车请求
    public static void returnCar(BleWriteCallback callback) throws BleException {
        if (BleState.getInstance().getDevice() == null) {
            throw new BleException(BleErrorCode.NOT_CONNECTED, "未查找到蓝牙设备");
        }

        Frame frame = new Frame();

        ReturnCarContent content = new ReturnCarContent();
        content.setType((byte) 2);
        frame.setContent(content);

        frame.setEvent(BleAction.CMD_REQ_RETURN_CAR.getEvent());

        BleController.sendFrameDefault(frame, callback);
    }
}
