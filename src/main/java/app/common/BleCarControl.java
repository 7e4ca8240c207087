/*
 * Drives a car's door lock and power over Bluetooth LE and reports each step to a server, keeping
 * all progress in static fields that every callback shares. An entry method such as openDoor or
 * powerOn sets a new session, the result callback and the wanted DoorAction, then connectBle
 * connects; on connection the notify listener is registered and a key request is written to the
 * device 2000 ms later. The device's channel check starts a server key fetch, the returned keys
 * are written back to the device, and a key result of 0 writes the control command for
 * currentAction. Control and status results are reported to the server through sendCommandRequest,
 * whose answer or failure decides retries and the final FlagCallback result. Because all state is
 * static, a new entry call overwrites the session, callback, device and action of any earlier
 * call.
 */
package app.common;

import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import com.clj.fastble.data.BleDevice;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.useCar.model.BluetoothModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.ble.BleAction;
import app.ble.BleCommands;
import app.ble.BleController;
import app.ble.BleState;
import app.ble.DoorActions.DoorAction;
import app.order.api.OrderApi;
import ble.BleClient;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.callback.BleGattCallback;
import callback.BleResultListener;
import com.clj.fastble.exception.BleException;
import bleutil.ByteUtils;
import analytics.AppLogger;

/**
 * 蓝牙命令操作
 */
public class BleCarControl {

    /**
     * Receives the final outcome as a success flag plus a status or result byte. Each entry method
     * sets it before connecting, and most paths read it through getCallback without a null check,
     * so it must be set before any Bluetooth or server answer can arrive.
     */
    public static FlagCallback callback; // 回调接口

    /**
     * Rebuilt by generateSessionId at the start of each entry method, then sent with every
     * operation record of that run.
     */
    public static String sessionId; // 当前操作会话ID
    /**
     * Holds the deviceId argument of the entry methods, not the Bluetooth address; it is the
     * device identifier used in every report and server request.
     */
    public static String deviceMac; // 当前操作设备标识
    /**
     * Set from the lockStatus byte of each onControlResult and passed to the callback when a door
     * or power write or report finally fails.
     */
    public static byte lastDoorStatus = 0x00; // 上次控制结果中的状态
    /**
     * Captured from the first onStatusResult of a round while initState is 0; sent to the callback
     * on open-door and status failures.
     */
    public static byte lastPowerStatus = 0x00; // 上次电源状态
    /**
     * Captured together with lastPowerStatus; a value of 1 selects server code 200 or 1006 in
     * onStatusResult, any other value selects 1005.
     */
    public static byte lastLockStatus = 0x00; // 上次锁状态

    /**
     * Counts control rewrites after a result code other than 0, 3, 5 or 20; those four codes reset
     * it to 0, and it allows two rewrites per run of failures.
     */
    public static int retryCount = 0; // 控制失败重试次数
    /**
     * Shared by the server-failure paths of the door actions and by POWERON's non-"02" answer;
     * reset in initBleAndConnect and when POWERON gets order state "02".
     */
    public static int unlockRetryCount = 0; // 上报失败重试次数
    /**
     * Used only by the POWERON server-failure path; reset per connection in initBleAndConnect.
     */
    public static int sendRetryCount = 0; // 开电上报失败重试次数
    /**
     * Used only by the OPENDOOR server-failure path; reset per connection in initBleAndConnect.
     */
    public static int keyRetryCount = 0; // 开锁上报失败重试次数
    /**
     * 0 means the next onStatusResult copies its power and lock bytes into the fields; it is set
     * to 1 after that and back to 0 only when BleController.state is 0.
     */
    public static int initState = 0; // 初始状态标识
    /**
     * Last key result byte from onKeyResult, handed to the callback when writing the secret key
     * fails.
     */
    public static byte lastResultCode = 0x00; // 上次结果码
    /**
     * Chosen by the entry method; nearly every answer handler switches on it to decide the next
     * step, so it must not be null once a connection succeeds.
     */
    public static DoorAction currentAction; // 当前执行的操作类型
    /**
     * The "keys" string returned by fetchSecretKey; it is written to the device as bytes and sent
     * along with later server reports.
     */
    public static String secretKey; // 当前设备秘钥
    // 申请密钥操作
    public static Runnable keyRequestTask = new Runnable() {
        @Override
        public void run() {
            // One shared instance is posted 2000 ms after connecting and again 100 ms after
            // onKeyRequest, so removeMainThreadTask can find and cancel a pending run by identity.
            requestBleKey();
        }
    };
    /**
     * Counts rewrites after a BLE write failure in writeCommand and sendPowerOffCommand; any
     * successful write resets it, so each failing streak gets two rewrites.
     */
    public static int attemptCount = 0; // 当前操作尝试次数
    /**
     * Holds the subscription of fetchSecretKey's server call so cancelTasks can dispose it.
     */
    public static Disposable timeoutSubscription; // 请求秘钥订阅
    /**
     * Holds the subscription of the latest sendCommandRequest call; each new call replaces the
     * reference without disposing the earlier one.
     */
    public static Disposable bleSubscription; // 蓝牙命令提交订阅

    /**
     * 断开蓝牙
     */
    public static void disconnectBle() {
        // Disconnects every device held by the client, not only the one in deviceMac.
        BleClient.getInstance().disconnectAllDevice();
    }

    /**
     * 取消订阅操作
     */
    public static void cancelTasks() {
        // Stops a pending key request and both server calls; the notify listener and any Bluetooth
        // write already started are not touched here.
        if (keyRequestTask != null) {
            AsyncTaskUtils.removeMainThreadTask(keyRequestTask);
        }
        if (timeoutSubscription != null && !timeoutSubscription.isDisposed()) {
            timeoutSubscription.dispose();
        }
        if (bleSubscription != null && !bleSubscription.isDisposed()) {
            bleSubscription.dispose();
        }
    }

    /**
     * 生成会话ID
     *
     */
    public static void generateSessionId() {
        // A new Random on each call is enough here because only two small numbers are drawn.
        Random random = new Random();
        // Joins milliseconds with two draws from 0 to 998 without separators, so length varies;
        // for example millis 5000 with draws 42 and 7 gives "5000427".
        sessionId = System.currentTimeMillis() + "" + random.nextInt(999) + random.nextInt(999);
    }

    /**
     * 初始化蓝牙和相关状态
     */
    public static void initBleAndConnect(String macAddress, BleGattCallback bleConnectCallback) {
        // Initialises the client with the application context on every connect, then sets logging,
        // one reconnect attempt and a 5000 ms operation timeout.
        BleClient.getInstance().init(DalviVoApp.getMyApplication());
        BleClient.getInstance()
                .enableLog(true)
                .setReConnectCount(1)
                .setOperateTimeout(5000);
        // Resets the three server-report retry counters for the new connection; retryCount and
        // attemptCount are reset only by their own success paths.
        unlockRetryCount = sendRetryCount = keyRetryCount = 0;
        try {
            // Any unexpected exception during the check or connect is turned into a code-102
            // BleException, so the caller sees a single onConnectFail path for every failure.
            checkBluetoothAndConnect(macAddress, bleConnectCallback);
        } catch (Exception e) {
            BleException bleException = new BleException(102, e.getMessage()) {
            };
            bleConnectCallback.onConnectFail(bleException);
        }
    }

    /**
     * 检查蓝牙并连接
     */
    public static void checkBluetoothAndConnect(String macAddress, BleGattCallback bleConnectCallback) {
        boolean isOpen = BluetoothUtil.isBluetoothEnabled();
        // Three outcomes: connect when the adapter exists and is on; otherwise fail with code 102
        // and a message telling whether Bluetooth is missing or switched off.
        if (BluetoothUtil.hasBluetooth() && isOpen) {
            connectDevice(macAddress, bleConnectCallback);
        } else if (!BluetoothUtil.hasBluetooth()) {
            BleException bleException = new BleException(102, "设备不支持蓝牙") {
            };
            bleConnectCallback.onConnectFail(bleException);
        } else {
            BleException bleException = new BleException(102, "蓝牙未开启") {
            };
            bleConnectCallback.onConnectFail(bleException);
        }
    }

    /**
     * 连接设备
     *
     */
    public static void connectDevice(String macAddress, BleGattCallback bleConnectCallback) {
        // Stores the target address in BleState before the connection is attempted.
        BleState.getInstance().setMac(macAddress);
        try {
            BleController.connect(macAddress, bleConnectCallback);
        } catch (bleerror.BleException e) {
            e.printStackTrace();
            BleException bleException = new BleException(102, e.getMessage()) {
            };
            bleConnectCallback.onConnectFail(bleException);
        }
    }

    /**
     * 发送指令
     *
     */
    public static void sendCommand(String deviceId, int cmdType, int code, int operType, String bleKeyId) {
        // Uses the stored secretKey and useSend true, so the answer handlers in sendCommandRequest
        // may finish the operation or retry.
        sendCommandRequest(deviceId, cmdType, code, operType, bleKeyId, secretKey, true);
    }

    /**
     * 发送控制命令请求
     *
     */
    public static void sendCommandRequest(String deviceId, int cmdType, int code, int operType, String bleKeyId, String secretKey, boolean useSend) {
        // Reports one step to the server; useSend true lets the answer end the operation or
        // trigger retries, while false makes most branches only log the step. POWERON's success
        // branch runs whatever useSend is.
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack(new ApiCallback<BluetoothModel>() {
            @Override
            public void onFailure(int i, String s) {
                switch (currentAction) {
                    case POWERON: // 开电操作
                        // POWERON retries the report only for cmdType 1, reusing the server error
                        // code i as the new code and an empty key id; the pre-increment gives
                        // counts 1 and 2 a retry and stops at 3, after which the door status is
                        // returned.
                        if (useSend && cmdType == 1 && incrementSendRetryCount() < 3) {
                            retryCommand(getDeviceMac(), cmdType, i, operType, "");
                        } else {
                            getCallback().onResult(false, getLastDoorStatus());
                        }
                        break;
                    case OPENDOOR_AND_POWERON: // 开锁开电操作
                        // For these door actions a failed report leads to rewriting the Bluetooth
                        // command rather than re-reporting, sharing unlockRetryCount with the
                        // other door paths.
                        if (useSend && cmdType == 0 && incrementUnlockRetryCount() < 3) {
                            currentAction = DoorAction.OPENDOOR_AND_POWERON;
                            writeAction(currentAction);
                        }
                        break;
                    case CLOSEDOOR: // 关闭车门操作
                        if (useSend && cmdType == 0 && incrementUnlockRetryCount() < 3) {
                            currentAction = DoorAction.CLOSEDOOR;
                            writeAction(currentAction);
                        }
                        break;
                    case CLOSEDOOR_AND_POWEROFF: // 关锁关电操作
                        if (useSend && cmdType == 0 && incrementUnlockRetryCount() < 3) {
                            currentAction = DoorAction.CLOSEDOOR_AND_POWEROFF;
                            writeAction(currentAction);
                        } else {
                            getCallback().onResult(false, getLastDoorStatus());
                        }
                        break;
                    case OPENDOOR: // 开锁操作
                        // OPENDOOR retries only while BleController.state is 0, sending
                        // BleController.mdata again as the key id; otherwise the last power status
                        // is returned as failure.
                        if (useSend && cmdType == 1 && incrementKeyRetryCount() < 3 && BleController.state == 0) {
                            retryCommand(getDeviceMac(), cmdType, i, operType, BleController.mdata);
                        } else {
                            getCallback().onResult(false, getLastPowerStatus());
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                // The three-argument failure delegates to the two-argument one, so both kinds of
                // server error follow the same retry rules.
                onFailure(i, s);
            }

            @Override
            public void onSuccess(BluetoothModel o) {
                // A null model is ignored, leaving the operation to other paths.
                if (o != null) {
                    switch (currentAction) {
                        case POWERON: // 开电操作
                            String string = o.getOrder_state();
                            // Order state "02" turns a POWERON report into a combined
                            // door-and-power write with a fresh unlock counter; any other state
                            // re-reports up to two times with the same arguments and then fails
                            // with the door status.
                            if (!CheckLogicUtil.isEmpty(string) && ("02").equals(string)) {
                                currentAction = DoorAction.OPENDOOR_AND_POWERON;
                                setUnlockRetryCount(0);
                                writeAction(currentAction);
                            } else {
                                if (cmdType == 1 && incrementUnlockRetryCount() < 3) {
                                    retryCommand(getDeviceMac(), cmdType, code, operType, bleKeyId);
                                } else {
                                    getCallback().onResult(false, getLastDoorStatus());
                                }
                            }
                            break;
                        case CLOSEDOOR_AND_POWEROFF: // 关锁关电操作
                            // Success for these two actions is delivered here only when useSend is
                            // true; OPENDOOR_AND_POWERON and CLOSEDOOR already delivered success
                            // in onControlResult, so their answers have no case.
                            if (useSend) {
                                getCallback().onResult(true, getLastDoorStatus());
                            }
                            break;
                        case OPENDOOR: // 开锁操作
                            if (useSend) {
                                getCallback().onResult(true, getLastPowerStatus());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onCompleted() {

            }
        });
        // The request runs on the io scheduler and answers arrive on the main thread;
        // doOnSubscribe stores the disposable before any answer so cancelTasks can dispose it.
        OrderApi.reportBluetoothUnlock(deviceId, cmdType, code, operType, bleKeyId, secretKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        setBleSubscription(disposable);
                    }
                })
                .subscribeWith(subscriberCallBack);
    }

    /**
     * 写入操作指令
     *
     */
    public static void writeAction(DoorAction doorAction) {
        writeCommand(doorAction);
    }

    /**
     * 下发操作指令，失败时重试
     */
    public static void writeCommand(DoorAction doorAction) {
        try {
            // The write result arrives asynchronously in the callback; the device's answer to the
            // command comes later through the notify listener's onControlResult.
            BleCommands.sendCarControl(doorAction, new BleWriteCallback() {
                @Override
                public void onWriteFailure(BleException bleException) {
                    LogUtil.e(getClass(), "指令下发失败");
                    try {
                        // The record detail joins the last sent hex and the error description with
                        // "----"; the try keeps a reporting error from skipping the retry logic
                        // below.
                        String errorMsg = bleException != null ? bleException.getDescription() : null;
                        String lastCommand = BleController.lastSentHex;
                        RentalEventReporter.getInstance().reportBluetoothOperationRecord(getDeviceMac(), getSessionId(), "下发指令", "失败", lastCommand + "----" + errorMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Each retry both rewrites the command and reports code 1004 with useSend
                    // false, where operType 0 to 3 matches POWERON, OPENDOOR_AND_POWERON,
                    // CLOSEDOOR and CLOSEDOOR_AND_POWEROFF; with the check before the increment,
                    // attempt counts 0 and 1 retry and 2 ends in failure.
                    switch (doorAction) {
                        case POWERON: // 开电操作
                            if (getAttemptCount() < 2) {
                                writeAction(DoorAction.POWERON);
                                sendCommandWithFlag(getDeviceMac(), 0, 1004, 0, "", getSecretKey(), false);
                                incrementAttemptCount();
                            } else {
                                getCallback().onResult(false, getLastDoorStatus());
                            }
                            break;
                        case OPENDOOR_AND_POWERON: // 开锁开电操作
                            if (getAttemptCount() < 2) {
                                incrementAttemptCount();
                                writeAction(DoorAction.OPENDOOR_AND_POWERON);
                                sendCommandWithFlag(getDeviceMac(), 0, 1004, 1, "", getSecretKey(), false);
                            } else {
                                getCallback().onResult(false, getLastDoorStatus());
                            }
                            break;
                        case CLOSEDOOR: // 关闭车门操作
                            if (getAttemptCount() < 2) {
                                incrementAttemptCount();
                                writeAction(DoorAction.CLOSEDOOR);
                                sendCommandWithFlag(getDeviceMac(), 0, 1004, 2, "", getSecretKey(), false);
                            } else {
                                getCallback().onResult(false, getLastDoorStatus());
                            }
                            break;
                        case CLOSEDOOR_AND_POWEROFF: // 关锁关电操作
                            if (getAttemptCount() < 2) {
                                incrementAttemptCount();
                                writeAction(DoorAction.CLOSEDOOR_AND_POWEROFF);
                                sendCommandWithFlag(getDeviceMac(), 0, 1004, 3, "", getSecretKey(), false);
                            } else {
                                getCallback().onResult(false, getLastDoorStatus());
                            }
                            break;
                        // OPENDOOR has no rewrite here; that action goes through
                        // sendPowerOffCommand, which has its own retry.
                        default:
                            break;
                    }
                }

                @Override
                public void onWriteSuccess() {
                    String lastCommand = BleController.lastSentHex;
                    RentalEventReporter.getInstance().reportBluetoothOperationRecord(getDeviceMac(), getSessionId(), "下发指令", "成功", lastCommand);
                    LogUtil.e(getClass(), "指令下发成功");
                    // A successful write resets attemptCount so a later failure starts with two
                    // fresh rewrites.
                    setAttemptCount(0);
                }
            });
        } catch (Exception e) {
            // An exception while building or sending the command ends the operation with the last
            // door status.
            callback.onResult(false, lastDoorStatus);
        }
    }

    /**
     * 申请蓝牙秘钥
     */
    public static void requestBleKey() {
        // Started by keyRequestTask on the main thread, either after connecting or after the
        // device asks for a key.
        applyBleKey();
    }

    /**
     * 发送密钥申请指令
     */
    public static void applyBleKey() {
        // State 1 marks the key-request phase; status handlers act only in state 0, and
        // fetchSecretKey and sendPowerOffCommand later set 3 and 2.
        BleController.state = 1;
        AppLogger.info("申请蓝牙秘钥");
        try {
            BleCommands.requestKey(new BleWriteCallback() {
                @Override
                public void onWriteFailure(BleException bleException) {
                    // A failed key request ends the operation at once with byte 17, the same byte
                    // used for connection and key-fetch failures.
                    getCallback().onResult(false, (byte) 17);
                    String errorMsg = bleException != null ? bleException.getDescription() : null;
                    RentalEventReporter.getInstance().reportBluetoothOperationRecord(getDeviceMac(), getSessionId(), "检查通道", "失败", errorMsg);
                    try {
                        // The try keeps a null exception from breaking out of the callback, since
                        // toString is called without the null guard used above.
                        LogUtil.e("==onWriteFailure==" + bleException.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onWriteSuccess() {
                    // Success only logs; the flow continues when the device answers through
                    // onKeyRequest or onChannelChecked.
                    AppLogger.verbose(getClass(), "申请秘钥成功");
                    LogUtil.e("==申请秘钥成功==");
                }
            });
        } catch (bleerror.BleException e) {
            e.printStackTrace();
            getCallback().onResult(false, (byte) 17);
        }
    }

    /**
     * 设置密钥
     *
     */
    public static void writeSecretKey(final byte[] bleSecretKey) {
        try {
            // A successful write does nothing here because the device's verdict on the key arrives
            // through onKeyResult.
            BleCommands.sendCheckoutKey(bleSecretKey, new BleWriteCallback() {
                @Override
                public void onWriteFailure(BleException bleException) {
                    // A failed key write ends the operation with the last key result byte.
                    getCallback().onResult(false, getLastResultCode());
                }

                @Override
                public void onWriteSuccess() {
                }
            });
        } catch (bleerror.BleException e) {
            e.printStackTrace();
            callback.onResult(false, lastResultCode);
        }
    }

    /**
     * 开启车门并开启电源
     *
     */
    public static void openDoorAndPowerOn(String deviceId, String macAddress, final FlagCallback flagCallback) {
        // The session id is generated before anything else so the start record below already
        // carries it.
        generateSessionId();
        callback = flagCallback;
        deviceMac = deviceId;

        currentAction = DoorAction.OPENDOOR_AND_POWERON;
        String actionName = getActionText(currentAction);
        // Records the start of the action with an empty detail before the connection is tried.
        RentalEventReporter.getInstance().reportBluetoothOperationRecord(deviceMac, getSessionId(), actionName, "成功", "");
        connectBle(macAddress, actionName);
    }

    /**
     * 开启车门
     *
     */
    public static void openDoor(String deviceId, String macAddress, final FlagCallback flagCallback) {
        generateSessionId();
        deviceMac = deviceId;
        callback = flagCallback;
        // Unlike the other entry methods, no start record is sent and an empty action name is
        // passed, so connection failures skip the detailed reports; a key result of 0 then sends
        // the return-car command.
        currentAction = DoorAction.OPENDOOR;
        connectBle(macAddress, "");
    }

    /**
     * 关闭车门并关闭电源
     *
     */
    public static void closeDoorAndPowerOff(String deviceId, String macAddress, final FlagCallback flagCallback) {
        generateSessionId();
        callback = flagCallback;
        deviceMac = deviceId;

        currentAction = DoorAction.CLOSEDOOR_AND_POWEROFF;
        String actionName = getActionText(currentAction);
        RentalEventReporter.getInstance().reportBluetoothOperationRecord(deviceMac, getSessionId(), actionName, "成功", "");
        connectBle(macAddress, actionName);
    }

    /**
     * 关闭车门
     *
     */
    public static void closeDoor(String deviceId, String macAddress, final FlagCallback flagCallback) {
        generateSessionId();
        callback = flagCallback;
        deviceMac = deviceId;

        currentAction = DoorAction.CLOSEDOOR;
        String actionName = getActionText(currentAction);
        RentalEventReporter.getInstance().reportBluetoothOperationRecord(deviceMac, getSessionId(), actionName, "成功", "");
        connectBle(macAddress, actionName);
    }

    /**
     * 免费还车: the return-car round of openDoor (the box's data is read and reported).
     */
    public static void freeReturnCar(String deviceId, String macAddress, final FlagCallback flagCallback) {
        // Runs exactly the openDoor flow with the same arguments.
        openDoor(deviceId, macAddress, flagCallback);
    }

    /**
     * 还车: doors shut and power off, as closeDoorAndPowerOff.
     */
    public static void returnCar(String deviceId, String macAddress, final FlagCallback flagCallback) {
        // Runs exactly the closeDoorAndPowerOff flow with the same arguments.
        closeDoorAndPowerOff(deviceId, macAddress, flagCallback);
    }

    /**
     * 开启电源
     *
     */
    public static void powerOn(String deviceId, String macAddress, final FlagCallback flagCallback) {
        generateSessionId();
        callback = flagCallback;
        deviceMac = deviceId;

        // A POWERON run reports each control result to the server first and chains into
        // OPENDOOR_AND_POWERON when the answer's order state is "02".
        currentAction = DoorAction.POWERON;
        String actionName = getActionText(currentAction);
        RentalEventReporter.getInstance().reportBluetoothOperationRecord(deviceMac, getSessionId(), actionName, "成功", "");
        connectBle(macAddress, actionName);
    }

    /**
     * 连接蓝牙并开始控制
     *
     */
    public static void connectBle(String macAddress, final String actionName) {
        // The address is formatted by BluetoothUtil before use; the callback below drives the rest
        // of the flow once the link is up.
        initBleAndConnect(BluetoothUtil.formatMacAddress(macAddress), new BleGattCallback() {
            @Override
            public void onDisConnected(boolean b, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int i) {
            }

            @Override
            public void onConnectFail(BleException bleException) {
                // Detailed failure reports are sent only when an action name exists; a null
                // exception is reported with zero flags and an empty detail.
                if (!TextUtils.isEmpty(actionName)) {
                    String errorMsg;
                    if (bleException == null) {
                        RentalEventReporter.getInstance().reportBluetoothOperation(getDeviceMac(), getSessionId(), 0, 0, actionName, 0, 0, null, 0);
                        errorMsg = "";
                    } else {
                        RentalEventReporter.getInstance().reportBluetoothOperation(getDeviceMac(), getSessionId(), 1, 0, actionName, 0, bleException.getCode(), bleException.getDescription(), 0);
                        // The detail joins code and description directly, for example 102 and
                        // "蓝牙未开启" give "102蓝牙未开启".
                        errorMsg = bleException.getCode() + bleException.getDescription();
                    }
                    RentalEventReporter.getInstance().reportBluetoothOperationRecord(getDeviceMac(), getSessionId(), "连接蓝牙", "失败", errorMsg);
                }

                // This is the one callback use with a null check, so a connect failure without a
                // registered callback is simply dropped.
                if (getCallback() != null) {
                    getCallback().onResult(false, (byte) 17);
                }
            }

            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int i) {
                RentalEventReporter.getInstance().reportBluetoothOperationRecord(getDeviceMac(), getSessionId(), "连接蓝牙", "成功", "");
                // The listener is registered before the key request is scheduled, so it is in
                // place when the request is written 2000 ms later.
                startControlListener();
                AsyncTaskUtils.delayedRunOnMainThread(keyRequestTask, 2000);
                // Reports the connection with the device RSSI, or 0 when no device object is
                // given.
                RentalEventReporter.getInstance().reportBluetoothOperation(getDeviceMac(), getSessionId(), 1, 1, actionName, bleDevice != null ? bleDevice.getRssi() : 0, 200, null, 1);
            }
        });
    }

    /**
     * 开始控制监听
     */
    public static void startControlListener() {
        registerControlListener();
    }

    /**
     * 注册控制监听器
     */
    public static void registerControlListener() {
        // Each device notification comes through one of these methods; they read and change the
        // shared static fields and BleController.state.
        BleController.listenNotify(new BleResultListener() {
            @Override
            public void onCommandResult(short cmdId, byte resultCode) {
            }

            @Override
            public void onStatusResult(short cmdId, BleAction bleAction, byte powerStatus, byte lockStatus) {
                // Only the first status of a round is captured; later ones keep the saved bytes
                // until initState returns to 0.
                if (getInitState() == 0) {
                    setLastPowerStatus(powerStatus);
                    setLastLockStatus(lockStatus);
                    setInitState(1);
                }

                // Power byte 0 reports with code 200 when the lock byte is 1 and 1005 otherwise,
                // operType 4 and mdata as key id, letting the server answer decide; a non-zero
                // power byte reports with code 1006 or 1005 and fails at once with that byte.
                if (getLastPowerStatus() == 0) {
                    if (BleController.state == 0) {
                        retryCommand(getDeviceMac(), 1, getLastLockStatus() == 1 ? 200 : 1005, 4, BleController.mdata);
                    }
                } else {
                    if (BleController.state == 0) {
                        sendCommandWithFlag(getDeviceMac(), 0, getLastLockStatus() == 1 ? 1006 : 1005, 4, BleController.mdata, getSecretKey(), false);
                        getCallback().onResult(false, getLastPowerStatus());
                    }
                }
                // Clearing initState only in state 0 makes the next status in that state capture
                // fresh bytes.
                if (BleController.state == 0) {
                    setInitState(0);
                }

                // An empty BleController.mdata always ends with failure and the power status,
                // independent of the branches above.
                if (CheckLogicUtil.isEmpty(BleController.mdata)) {
                    getCallback().onResult(false, getLastPowerStatus());
                }
            }

            @Override
            public void onKeyResult(short cmdId, BleAction bleAction, byte resultCode) {
                // The key result is saved first so a later key-write failure can pass it on.
                setLastResultCode(resultCode);

                if (resultCode == 0) {
                    switch (currentAction) {
                        case OPENDOOR: // 开锁操作
                            // A successful key for OPENDOOR sends the return-car command instead
                            // of a car-control write.
                            retryPowerOff();
                            break;
                        case POWERON: // 开电操作
                            writeAction(DoorAction.POWERON);
                            break;
                        case OPENDOOR_AND_POWERON: // 开锁开电操作
                            writeAction(DoorAction.OPENDOOR_AND_POWERON);
                            break;
                        case CLOSEDOOR: // 关闭车门操作
                            writeAction(DoorAction.CLOSEDOOR);
                            break;
                        case CLOSEDOOR_AND_POWEROFF: // 关锁关电操作
                            writeAction(DoorAction.CLOSEDOOR_AND_POWEROFF);
                            break;
                    }
                } else {
                    // Any non-zero key result is handed to the callback unchanged as failure.
                    getCallback().onResult(false, resultCode);
                }
            }

            @Override
            public void onKeyRequest() {
                // Removing then posting leaves one pending key request, replacing the 2000 ms one
                // with a 100 ms delay.
                AsyncTaskUtils.removeMainThreadTask(keyRequestTask);
                AsyncTaskUtils.delayedRunOnMainThread(keyRequestTask, 100);
            }

            @Override
            public void onChannelChecked(short cmdId, BleAction bleAction, byte lockStatus, byte powerStatus) {
                RentalEventReporter.getInstance().reportBluetoothOperationRecord(getDeviceMac(), getSessionId(), "检查通道", "成功", "");
                // Fetches the key with pid1 minus one as cmdType and pid2 as code; for example
                // pid1 5 and pid2 9 send 4 and 9.
                requestSecretKey(getDeviceMac(), BleController.pid1 - 1, BleController.pid2);
            }

            @Override
            public void onResponse(byte[] bArr) {
                try {
                    // The try keeps a reporting or hex-conversion error from escaping the
                    // notification callback.
                    RentalEventReporter.getInstance().reportBluetoothOperationRecord(getDeviceMac(), getSessionId(), "返回响应", "成功", ByteUtils.toHex(bArr));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onControlResult(short cmdId, BleAction bleAction, byte resultCode, byte lockStatus) {
                AppLogger.info("控制结果,seq:" + cmdId + ",action:" + bleAction + ",result:" + resultCode);
                // The lock byte is saved before branching so every later failure path reports the
                // latest door status.
                setLastDoorStatus(lockStatus);
                if (resultCode == 0) {
                    // Result 0 resets retries; POWERON and CLOSEDOOR_AND_POWEROFF wait for the
                    // server answer before calling back, while OPENDOOR_AND_POWERON and CLOSEDOOR
                    // call back success first and then report with code 200 for lock byte 1, 1005
                    // otherwise, and operType 0 to 3.
                    setRetryCount(0);

                    switch (currentAction) {
                        case POWERON: // 开电操作
                            retryCommand(getDeviceMac(), 1, lockStatus == 1 ? 200 : 1005, 0, "");
                            break;
                        case OPENDOOR_AND_POWERON: // 开锁开电操作
                            getCallback().onResult(true, resultCode);
                            retryCommand(getDeviceMac(), 1, lockStatus == 1 ? 200 : 1005, 1, "");
                            break;
                        case CLOSEDOOR: // 关闭车门操作
                            getCallback().onResult(true, resultCode);
                            retryCommand(getDeviceMac(), 1, lockStatus == 1 ? 200 : 1005, 2, "");
                            break;
                        case CLOSEDOOR_AND_POWEROFF: // 关锁关电操作
                            retryCommand(getDeviceMac(), 1, lockStatus == 1 ? 200 : 1005, 3, "");
                            break;
                    }
                } else if (resultCode == 3) {
                    setRetryCount(0);

                    switch (currentAction) {
                        case OPENDOOR_AND_POWERON: // 开锁开电操作
                            getCallback().onResult(false, resultCode);
                            sendCommandWithFlag(getDeviceMac(), 0, lockStatus == 1 ? 1009 : 1005, 1, "", getSecretKey(), false);
                            break;
                        case CLOSEDOOR: // 关闭车门操作
                            getCallback().onResult(false, resultCode);
                            sendCommandWithFlag(getDeviceMac(), 0, lockStatus == 1 ? 1009 : 1005, 2, "", getSecretKey(), false);
                            break;
                        case CLOSEDOOR_AND_POWEROFF: // 关锁关电操作
                            getCallback().onResult(false, resultCode);
                            sendCommandWithFlag(getDeviceMac(), 0, lockStatus == 1 ? 1009 : 1005, 3, "", getSecretKey(), false);
                            break;
                    }
                } else if (resultCode == 5) {
                    setRetryCount(0);

                    switch (currentAction) {
                        case OPENDOOR_AND_POWERON: // 开锁开电操作
                            getCallback().onResult(false, resultCode);
                            sendCommandWithFlag(getDeviceMac(), 0, lockStatus == 1 ? 1012 : 1005, 1, "", getSecretKey(), false);
                            break;
                        case CLOSEDOOR: // 关闭车门操作
                            getCallback().onResult(false, resultCode);
                            sendCommandWithFlag(getDeviceMac(), 0, lockStatus == 1 ? 1012 : 1005, 2, "", getSecretKey(), false);
                            break;
                        case CLOSEDOOR_AND_POWEROFF: // 关锁关电操作
                            getCallback().onResult(false, resultCode);
                            sendCommandWithFlag(getDeviceMac(), 0, lockStatus == 1 ? 1012 : 1005, 3, "", getSecretKey(), false);
                            break;
                    }
                } else if (resultCode == 20) {
                    setRetryCount(0);

                    switch (currentAction) {
                        case OPENDOOR_AND_POWERON: // 开锁开电操作
                            getCallback().onResult(false, resultCode);
                            sendCommandWithFlag(getDeviceMac(), 0, lockStatus == 1 ? 1045 : 1005, 1, "", getSecretKey(), false);
                            break;
                        case CLOSEDOOR: // 关闭车门操作
                            getCallback().onResult(false, resultCode);
                            sendCommandWithFlag(getDeviceMac(), 0, lockStatus == 1 ? 1045 : 1005, 2, "", getSecretKey(), false);
                            break;
                        case CLOSEDOOR_AND_POWEROFF: // 关锁关电操作
                            getCallback().onResult(false, resultCode);
                            sendCommandWithFlag(getDeviceMac(), 0, lockStatus == 1 ? 1045 : 1005, 3, "", getSecretKey(), false);
                            break;
                    }
                } else {
                    // Any other code rewrites the command and reports code 1004; with the check
                    // before the increment, retry counts 0 and 1 rewrite and 2 ends with the
                    // received code.
                    switch (currentAction) {
                        case POWERON: // 开电操作
                            if (getRetryCount() < 2) {
                                writeAction(DoorAction.POWERON);
                                sendCommandWithFlag(getDeviceMac(), 0, 1004, 0, "", getSecretKey(), false);
                                incrementRetryCount();
                            } else {
                                getCallback().onResult(false, resultCode);
                            }
                            break;
                        case OPENDOOR_AND_POWERON: // 开锁开电操作
                            if (getRetryCount() < 2) {
                                incrementRetryCount();
                                writeAction(DoorAction.OPENDOOR_AND_POWERON);
                                sendCommandWithFlag(getDeviceMac(), 0, 1004, 1, "", getSecretKey(), false);
                            } else {
                                getCallback().onResult(false, resultCode);
                            }
                            break;
                        case CLOSEDOOR: // 关闭车门操作
                            if (getRetryCount() < 2) {
                                incrementRetryCount();
                                writeAction(DoorAction.CLOSEDOOR);
                                sendCommandWithFlag(getDeviceMac(), 0, 1004, 2, "", getSecretKey(), false);
                            } else {
                                getCallback().onResult(false, resultCode);
                            }
                            break;
                        case CLOSEDOOR_AND_POWEROFF: // 关锁关电操作
                            if (getRetryCount() < 2) {
                                incrementRetryCount();
                                writeAction(DoorAction.CLOSEDOOR_AND_POWEROFF);
                                sendCommandWithFlag(getDeviceMac(), 0, 1004, 3, "", getSecretKey(), false);
                            } else {
                                getCallback().onResult(false, resultCode);
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * 发送带标志的指令
     *
     */
    public static void sendCommandWithFlag(String deviceId, int cmdType, int code, int operType, String bleKeyId, String secretKey, boolean useSend) {
        // Passes every argument on unchanged; callers here use useSend false, so the report's
        // answer is mostly only logged.
        sendCommandRequest(deviceId, cmdType, code, operType, bleKeyId, secretKey, useSend);
    }

    /**
     * 获取密钥
     *
     */
    public static void requestSecretKey(String deviceId, int cmdType, int code) {
        // Passes its arguments to fetchSecretKey, which adds the action index from currentAction.
        fetchSecretKey(deviceId, cmdType, code);
    }

    /**
     * 获取动作名称
     *
     */
    public static String getActionText(DoorAction doorAction) {
        // OPENDOOR and any other value fall through to the generic "操作" text.
        switch (doorAction) {
            case POWERON: // 开电操作
                return ResourceUtils.getString(R.string.open_door_car);
            case OPENDOOR_AND_POWERON: // 开锁开电操作
                return ResourceUtils.getString(R.string.open_door_car_and_power_on);
            case CLOSEDOOR: // 关闭车门操作
                return ResourceUtils.getString(R.string.close_door_text);
            case CLOSEDOOR_AND_POWEROFF: // 关锁关电操作
                return ResourceUtils.getString(R.string.close_door_and_power_off);
        }
        return "操作";
    }

    /**
     * 获取和服务器交互的秘钥
     *
     */
    public static void fetchSecretKey(String deviceId, int cmdType, int code) {
        // Maps currentAction to the same 0 to 3 index used as operType in reports; OPENDOOR leaves
        // it null and null is sent.
        Integer integer = null;
        switch (currentAction) {
            case POWERON:
                integer = 0;
                break;
            case OPENDOOR_AND_POWERON:
                integer = 1;
                break;
            case CLOSEDOOR:
                integer = 2;
                break;
            case CLOSEDOOR_AND_POWEROFF:
                integer = 3;
                break;
        }
        Integer bleAction = integer;
        SubscriberCallBack<Object> subscriberCallBack = new SubscriberCallBack(new ApiCallback<Object>() {
            @Override
            public void onFailure(int i, String s) {
                // The failure record joins code and message, and the operation ends with byte 17.
                RentalEventReporter.getInstance().reportBluetoothOperationRecord(getDeviceMac(), getSessionId(), "请求秘钥", "失败", i + s);
                getCallback().onResult(false, (byte) 17);
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }

            @Override
            public void onSuccess(Object keyResponse) {
                if (keyResponse != null) {
                    try {
                        RentalEventReporter.getInstance().reportBluetoothOperationRecord(getDeviceMac(), getSessionId(), "请求秘钥", "成功", null);
                        // Reads the "keys" field of the response text as JSON and keeps its string
                        // form; a parse error ends the operation with byte 17.
                        String jsonObject = new JSONObject(keyResponse.toString()).get("keys").toString();
                        setSecretKey(jsonObject);
                        AppLogger.debug("ble", "keys received");
                        // State 3 marks the key-write phase; the bytes use the platform default
                        // charset of getBytes.
                        BleController.state = 3;
                        sendSecretKey(jsonObject.getBytes());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getCallback().onResult(false, (byte) 17);
                    }
                }
            }

            @Override
            public void onCompleted() {

            }
        });
        // Runs on the io scheduler with answers on the main thread; the disposable is stored
        // before any answer so cancelTasks can dispose it.
        OrderApi.reportBluetoothLocation(deviceId, cmdType, code, bleAction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        setTimeoutSubscription(disposable);
                    }
                })
                .subscribeWith(subscriberCallBack);
    }

    /**
     * 提交指令
     *
     */
    public static void retryCommand(String deviceId, int cmdType, int code, int operType, String bleKeyId) {
        // Called for first reports as well as repeats; it always uses the stored secretKey and
        // useSend true.
        sendCommand(deviceId, cmdType, code, operType, bleKeyId);
    }

    /**
     * 发送还车指令
     */
    public static void sendPowerOffCommand() {
        // State 2 marks the return-car phase before the command is written.
        BleController.state = 2;
        try {
            BleCommands.returnCar(new BleWriteCallback() {
                @Override
                public void onWriteFailure(BleException bleException) {
                    // A failed write is retried by sendPowerOffCommand again with a code 1004
                    // report using operType 4; attempt counts 0 and 1 retry, 2 ends with the power
                    // status.
                    if (getAttemptCount() < 2) {
                        retryPowerOff();
                        sendCommandWithFlag(getDeviceMac(), 0, 1004, 4, "", getSecretKey(), false);
                        incrementAttemptCount();
                    } else {
                        getCallback().onResult(false, getLastPowerStatus());
                    }
                }

                @Override
                public void onWriteSuccess() {
                    // A successful write resets attemptCount; the device reports the new state
                    // through onStatusResult.
                    setAttemptCount(0);
                }
            });
        } catch (bleerror.BleException e) {
            e.printStackTrace();
            // An exception while sending ends the operation with the last power status.
            callback.onResult(false, lastPowerStatus);
        }
    }

    /**
     * 执行还车指令
     */
    public static void retryPowerOff() {
        // Shared by onKeyResult for OPENDOOR and by the write-failure retry above.
        sendPowerOffCommand();
    }

    /**
     * 发送密钥
     *
     */
    public static void sendSecretKey(byte[] keyBytes) {
        // Writes the key; the device's verdict comes back through onKeyResult.
        writeSecretKey(keyBytes);
    }

    public static String getDeviceMac() {
        return deviceMac;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static FlagCallback getCallback() {
        return callback;
    }

    /**
     * Setters here return the stored value so they can be used inline; this one is called from
     * doOnSubscribe.
     */
    public static Disposable setTimeoutSubscription(Disposable disposable) {
        timeoutSubscription = disposable;
        return disposable;
    }

    public static Disposable setBleSubscription(Disposable disposable) {
        bleSubscription = disposable;
        return disposable;
    }

    public static byte getLastDoorStatus() {
        return lastDoorStatus;
    }

    public static byte setLastDoorStatus(byte status) {
        lastDoorStatus = status;
        return status;
    }

    public static byte getLastPowerStatus() {
        return lastPowerStatus;
    }

    public static byte setLastPowerStatus(byte status) {
        lastPowerStatus = status;
        return status;
    }

    public static byte getLastLockStatus() {
        return lastLockStatus;
    }

    public static byte setLastLockStatus(byte status) {
        lastLockStatus = status;
        return status;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static int setRetryCount(int count) {
        retryCount = count;
        return count;
    }

    /**
     * Pre-increment returns the new value, so from 0 the first call gives 1; the three counters of
     * this kind allow two retries under a check of less than 3.
     */
    public static int incrementUnlockRetryCount() {
        return ++unlockRetryCount;
    }

    public static int incrementSendRetryCount() {
        return ++sendRetryCount;
    }

    public static int incrementKeyRetryCount() {
        return ++keyRetryCount;
    }

    public static int getInitState() {
        return initState;
    }

    public static int setInitState(int state) {
        initState = state;
        return state;
    }

    public static byte getLastResultCode() {
        return lastResultCode;
    }

    public static byte setLastResultCode(byte code) {
        lastResultCode = code;
        return code;
    }

    public static DoorAction getCurrentAction() {
        return currentAction;
    }

    public static String getSecretKey() {
        return secretKey;
    }

    public static String setSecretKey(String key) {
        secretKey = key;
        return key;
    }

    public static int getAttemptCount() {
        return attemptCount;
    }

    public static int setAttemptCount(int count) {
        attemptCount = count;
        return count;
    }

    /**
     * Used when POWERON switches to the combined write, so that write starts with a fresh retry
     * budget.
     */
    public static int setUnlockRetryCount(int count) {
        unlockRetryCount = count;
        return count;
    }

    /**
     * Post-increment returns the old value, unlike the unlock counters; from 1 it returns 1 and
     * leaves 2, and callers ignore the result.
     */
    public static int incrementRetryCount() {
        return retryCount++;
    }

    /**
     * Exposes the shared runnable so callers can remove it from the main-thread queue by identity.
     */
    public static Runnable getKeyRequestTask() {
        return keyRequestTask;
    }

    /**
     * Post-increment like incrementRetryCount; the returned old value is unused and only the field
     * matters for the check of less than 2.
     */
    public static int incrementAttemptCount() {
        return attemptCount++;
    }
}
