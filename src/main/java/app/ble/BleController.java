/*
 * Drives one BLE connection through FastBle. connect and disconnect work with the connection held
 * in BleState, sendFrame turns a Frame into bytes and writes them to the device's characteristic,
 * and listenNotify decodes what the device sends back into Frames for a BleResultListener. Sending
 * and receiving share static state: sendFrame records lastSentHex, which the receive path compares
 * against in state 2, and the notify callback reads and writes state, pid1, pid2 and mdata. Both
 * listenNotify and sendFrame read the device from BleState, so a device must already be stored
 * there before either is called.
 */
package app.ble;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;

import callback.BleResultListener;

import bleerror.BleException;

import packet.Frame;

import bleutil.ByteUtils;
import bleutil.CrcUtils;
import bleutil.SeqGenerator;

import java.util.Arrays;

public class BleController {
    public static final String TAG = "example_ble_conn";
    public static boolean closed = false;
    public BleResultListener listener;

    public static void log(String TAG, String msg) {
        writeLog(TAG, msg);
    }

    /**
     * The body is empty, so every log call in this class produces no output.
     */
    public static void writeLog(String TAG, String msg) {
    }

    public static void connect(String mac, BleGattCallback callback) throws BleException {

        log(TAG, "....connect" + mac);

        BleDevice device = BleManager.getInstance().getBleDevice(mac);

        // An existing connection is reported as success at once with whatever device the lookup
        // returned, before the null check below, and no new connect is started.
        if (BleState.getInstance().isConnected()) {
            callback.onConnectSuccess(device, null, 0);
            return;
        }

        if (device == null) {
            throw new BleException(BleErrorCode.CONNECT_FAIL, "未查找到蓝牙设备");
        }
        log(TAG, "获取到设备:" + device);
        BleManager.getInstance().connect(device, callback);
    }

    public static void disconnect() {
        log(TAG, "断开连接");
        BleManager.getInstance().disconnect(BleState.getInstance().getDevice());
        BleManager.getInstance().clearCharacterCallback(BleState.getInstance().getDevice());
        // Both BleManager calls above read the device from BleState, so the state is cleared only
        // after them; clearing it first would hand them a null device.
        BleState.getInstance().setConnected(false);
        BleState.getInstance().setDevice(null);
        BleState.getInstance().setMac(null);
    }

    public static void close() {
        closed = true;
    }

    public static void listenNotify(BleResultListener listener) {
        BleDevice device = BleState.getInstance().getDevice();
        String serviceUuid = BleState.getServiceUuid(device.getMac());
        String characteristicUuid = BleState.getCharacteristicUuid(device.getMac());
        // Each notification goes raw to listener.onReceive first, then through the state-specific
        // handling, then through frame validation before onFrame; an early return in any stage
        // skips the stages after it.
        BleManager.getInstance().notify(device, serviceUuid, characteristicUuid, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                log(TAG, "....onNotifySuccess");
                listener.onNotifySuccess();
            }

            @Override
            public void onNotifyFailure(com.clj.fastble.exception.BleException ex) {
                // A notify failure is only logged; the listener is not told.
                log(TAG, ex.getDescription());
            }

            @Override
            public void onCharacteristicChanged(final byte[] data) {
                log(TAG, "接收:" + ByteUtils.toHex(data) + "长度=" + ByteUtils.toHex(data).length());
//              通知其他的listener接收到蓝牙报文
                if (listener != null) {
                    listener.onReceive(data);
                }
                // In state 1 a packet over 8 bytes is checked by computing the CRC of its first 8
                // bytes and comparing it with its last 2 bytes. On a match, bytes 6 and 7 are
                // stored as pid1 and pid2 through their hex text. On a mismatch the method
                // returns, so the packet never reaches onFrame.
                if (state == 1) {
                    log(TAG, "data的长度=:" + data.length);
                    if (data.length > 8) {
                        byte[] m = new byte[8];
                        System.arraycopy(data, 0, m, 0, 8);
                        log(TAG, "接收到返回值Message" + ByteUtils.toHex(m));
                        byte[] crc = new byte[2];
                        System.arraycopy(data, data.length - 2, crc, 0, 2);
                        log(TAG, "接收到返回值的后两位crc:" + ByteUtils.toHex(crc));
                        byte[] pid1 = new byte[1];
                        System.arraycopy(data, 6, pid1, 0, 1);
                        log(TAG, "接收到返回值pid1:" + ByteUtils.toHex(pid1));
                        byte[] pid2 = new byte[1];
                        System.arraycopy(data, 7, pid2, 0, 1);
                        log(TAG, "接收到返回值pid2:" + ByteUtils.toHex(pid2));
                        byte[] crcNew = new byte[2];
                        CrcUtils.calcCrc(m, 8, crcNew);
                        log(TAG, "通过返回的Message计算出CRC的值:" + ByteUtils.toHex(crcNew));
                        if (!Arrays.equals(crcNew, crc)) {
                            return;
                        }
                        log(TAG, "crc校验通过");
                        BleController.pid1 = CrcUtils.hexToInt(ByteUtils.toHex(pid1));
                        BleController.pid2 = CrcUtils.hexToInt(ByteUtils.toHex(pid2));
                        log(TAG, "pid1=" + CrcUtils.hexToInt(ByteUtils.toHex(pid1)));
                        log(TAG, "pid2=" + CrcUtils.hexToInt(ByteUtils.toHex(pid2)));

                    }
                } else if (state == 2) {
                    // More than 20 hex characters means more than 10 bytes, enough for the header,
                    // count, index, payload and CRC read below.
                    if (ByteUtils.toHex(data).length() > 20) {
                        String str = ByteUtils.toHex(data);
                        log(TAG, "str:" + str);
                        // 比较最后发送的报文与收到的报文中的序号
                        String srtDown = lastSentHex.substring(8, 10);
                        log(TAG, "srtDown:" + srtDown);
                        String strUp = str.substring(8, 10);
                        log(TAG, "strUp:" + strUp);
                        int downNum = CrcUtils.hexToInt(srtDown.substring(0, 2));
                        log(TAG, "下行序号:" + downNum);
                        int upNum = CrcUtils.hexToInt(strUp.substring(0, 2));
                        log(TAG, "上行序号:" + upNum);
                        if (downNum != upNum) {
                            return;
                        }

                        int dLength = str.length();
                        // The payload runs from byte 8 up to, but not including, the last 2 bytes.
                        String str1 = str.substring(16, dLength - 4);
                        log(TAG, "str1:" + str1);
                        String sumNum = str.substring(12, 14);
                        String torta = str.substring(14, 16);
                        int sum = CrcUtils.hexToInt(sumNum);
                        int torta_l = CrcUtils.hexToInt(torta);
                        log(TAG, "包总数:" + sum + "--------" + "和序号:" + torta_l);
                        // Byte 6 is the packet total and byte 7 this packet's index. Example: with
                        // a total of 2, index 1 appends and keeps state 2, and index 2 appends and
                        // resets state to 0. A packet whose index exceeds the total appends
                        // nothing.
                        if (sum > torta_l) {
                            mdata = String.format("%s%s", mdata, str1);
                        } else if (sum == torta_l) {
                            mdata = String.format("%s%s", mdata, str1);
                            state = 0;
                        }
                        log(TAG, "mdata:" + mdata.toString());
                    }
                } else {
                    // Any state other than 1 or 2 clears the buffer, so a finished reply in mdata
                    // lasts only until the next packet arrives after state returns to 0.
                    mdata = "";
                }

                // Frame layout checked below: bytes 0x5b and 0xf1, a len byte, 2 sequence bytes,
                // an event byte, the content and 2 CRC bytes. len counts everything after itself,
                // so a whole frame is len + 3 bytes.
                if (data.length <= 5) {
                    log(TAG, "报文长度不正确,len=" + data.length);
                    return;
                }

                if (data[0] != (byte) 0x5b) {
                    log(TAG, "报文头不正确");
                    return;
                }

                if (data[1] != (byte) 0xf1) {
                    log(TAG, "报文头不正确");
                    return;
                }

                byte len = data[2];

                // len is a signed byte, so raw values from 0x80 up read as negative and are
                // rejected here, along with anything over 50.
                if (len < 0 || len > 50) {
                    log(TAG, "报文长度不合法,len=" + len);
                    return;
                }

                // len must cover at least the sequence, event and CRC bytes (5), and all len + 3
                // bytes must be present.
                if (len < 5 || data.length < len + 3) {
                    log(TAG, "报文长度不合法,len=" + len);
                    return;
                }

                byte event = data[5];

                // Events that BleAction does not accept are dropped here and never reach onFrame.
                if (BleAction.validCMD(event)) {

                } else {
                    log(TAG, "不支持的指令,event=" + event);
                    return;
                }

                byte[] bSeq = ByteUtils.subBytes(data, 3, 2);
                short seq = ByteUtils.toShort(bSeq);

                // An out-of-range sequence is only logged; the frame is still built and delivered.
                if (seq < 0 || seq > 32767) {
                    log(TAG, "报文序号不合法,seq=" + seq);
                }

                Frame frame = new Frame();
                frame.setLen(len);
                frame.setSeq(seq);
                frame.setEvent(event);
                // Example: len 8 gives 3 content bytes at positions 6 to 8 and the CRC at 9 and
                // 10, the last two bytes of an 11-byte frame.
                frame.setContentB(ByteUtils.subBytes(data, 6, len - 5));
                frame.setCrc(ByteUtils.subBytes(data, len + 1, 2));
                listener.onFrame(frame);
            }
        });
    }

    public static void sendFrame(Frame frame, int timeoutMs, BleWriteCallback callback) throws BleException {
        BleDevice device = BleState.getInstance().getDevice();

        if (device == null) {
            throw new BleException(BleErrorCode.NOT_CONNECTED, "未查找到蓝牙设备");
        }

        // Every send takes a new number from SeqGenerator, so sending the same Frame object again
        // gives it a new sequence.
        frame.setSeq(SeqGenerator.next());

        byte[] cBytes = frame.getContent().toBytes();
        frame.getContent().setBytes(cBytes);

        // len counts 2 sequence bytes, the event byte, the content and 2 CRC bytes, matching the
        // receive-side check. As a signed byte it stays positive only for content of up to 122
        // bytes. Example: 3 content bytes give len 8.
        byte len = (byte) (cBytes.length + 5);
        frame.setLen(len);

        String request = ByteUtils.toHex(frame.getBytes());
        // Saved before the write so that a state-2 reply can be matched against this frame's
        // sequence byte; it holds only the most recent send.
        lastSentHex = request;
        log(TAG, "ble请求:" + frame + ",hex:" + request);


        // The timeout is set on the shared BleManager just before this write.
        BleManager.getInstance().setOperateTimeout(timeoutMs);

        String serviceUuid = BleState.getServiceUuid(device.getMac());
        String characteristicUuid = BleState.getCharacteristicUuid(device.getMac());

        BleManager.getInstance().write(device, serviceUuid, characteristicUuid, frame.getBytes(), callback);
    }

    public static String lastSentHex;

    /**
     * pid1 and pid2 hold bytes 6 and 7 of the last state-1 packet whose CRC matched, and they stay
     * 0 until such a packet arrives.
     */
    public static int pid1 = 0;
    public static int pid2 = 0;

    /**
     * Selects the receive handling: 1 reads the pid bytes, 2 reassembles packets into mdata, and
     * any other value clears mdata. Within this class it is only ever reset to 0, after the last
     * packet of a reply.
     */
    public static int state = 0;
    public static String mdata = "";
    /**
     * Write timeout in milliseconds, used by sendFrameDefault.
     */
    public static int timeoutMs = 5000;

    public static void sendFrameDefault(Frame frame, BleWriteCallback callback) throws BleException {
        sendFrame(frame, timeoutMs, callback);
    }
}
