/*
 * Drives a car return: an optional two-step Bluetooth sequence through BleCarControl, then a
 * return request to the server through OrderApi. closeDoorTask runs on the main thread, sets state
 * to GET_OBD_INFO and sends the first command. onResult then moves to LOCK_CAR or goes straight to
 * sendCloseRequest. An 8000 ms bluetoothTimeoutTask is rearmed at each step; when it fires it
 * sends the server request itself, and later Bluetooth results are ignored. The requesting and
 * cancelled flags and the stored subscription are shared by the three request paths that mode
 * selects.
 */
package car.door;

import android.text.TextUtils;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.ReturnCarError;
import com.jaldelin.dalvivo.model.SettleBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.contract.ReturnCarCallback;
import app.order.api.OrderApi;

import app.common.AudioPlayer;
import app.common.BleCarControl;
import app.common.BluetoothUtil;
import app.common.FlagCallback;

import com.alibaba.fastjson.JSON;

/**
 * 描述：车门锁控制
 */
public class DoorLockController implements FlagCallback {

    /**
     * Receives the outcome of the server request through onSuccess, onSettleSuccess,
     * onReturnCarError or onError.
     */
    private ReturnCarCallback listener;
    /**
     * Disposable of the latest server request, captured in doOnSubscribe so cancel can dispose it.
     */
    private Disposable subscription;
    private String deviceKey;
    private String carId;
    /**
     * Current Bluetooth step, GET_OBD_INFO or LOCK_CAR; onResult reads it to interpret a result,
     * and sendStateCommand reads it to pick the command.
     */
    private int state;
    /**
     * Chooses the server call in sendCloseRequest: 0 uses confirmSelfPlateReturn, 2 uses
     * submitReturnPlate2, and any other value uses submitReturnPlate.
     */
    private int mode;
    /**
     * Set only by cancel and never cleared; it stops new server requests and makes the failure
     * callbacks return early.
     */
    private boolean cancelled;
    // 关闭车门
    private Runnable closeDoorTask = new Runnable() {
        @Override
        public void run() {
            // Clears a timeout flag left from an earlier run so onResult accepts results again;
            // the 8000 ms timer is armed before the command is sent.
            bluetoothTimedOut = false;
            AsyncTaskUtils.delayedRunOnMainThread(bluetoothTimeoutTask, 8000);
            state = GET_OBD_INFO;
            sendStateCommand();
            LogUtil.d("hqq", "closeDoorTask");
        }
    };

    /**
     * 蓝牙超时
     */
    private boolean bluetoothTimedOut;

    private Runnable bluetoothTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // With an empty carId the timeout does nothing, and the flag stays false.
            if (!TextUtils.isEmpty(carId)) {
                sendCloseRequest();
                // Set after the request so any later onResult returns at once instead of acting on
                // a stale Bluetooth result.
                bluetoothTimedOut = true;
            }
        }
    };

    /**
     * True from the start of a server request until its onCompleted runs; sendCloseRequest calls
     * made in that window are dropped, so the timeout and a Bluetooth result cannot both submit.
     */
    private boolean requesting = false;


    public DoorLockController(String carId, String deviceKey, int mode, ReturnCarCallback listener) {
        this.listener = listener;
        this.deviceKey = deviceKey;
        this.carId = carId;
        this.mode = mode;
    }

    private static final int GET_OBD_INFO = 4;
    private static final int LOCK_CAR = 3;

    private static final byte ERROR_RETRY = 3;
    private static final byte VEH_NO_CLOSE_ALL = 5;
    private static final byte NON_TURN_OFF_LAMP = 20;

    /**
     * Server error code whose payload obj is converted to ReturnCarError and passed to
     * onReturnCarError instead of onError.
     */
    private static final int RETURN_PARKING_ERROR_TAG = 1400;

    @Override
    public void onResult(boolean success, byte reason) {

        // Once the timeout has sent the server request, Bluetooth results are discarded.
        if (bluetoothTimedOut) {
            LogUtil.d("hqq", "蓝牙超时了");
            return;
        }
        switch (state) {
            case GET_OBD_INFO:
                if (success) {
                    state = LOCK_CAR;
                    // Restarts the 8000 ms window for the lock step; removing first keeps only one
                    // timeout pending.
                    bluetoothTimedOut = false;
                    AsyncTaskUtils.removeMainThreadTask(bluetoothTimeoutTask);
                    AsyncTaskUtils.delayedRunOnMainThread(bluetoothTimeoutTask, 8000);
                    sendStateCommand();
                } else {
                    // A failed first step skips locking and cancels the pending timeout, then
                    // sends the server request directly.
                    AsyncTaskUtils.removeMainThreadTask(bluetoothTimeoutTask);
                    bluetoothTimedOut = false;
                    sendCloseRequest();
                }
                break;
            case LOCK_CAR:
                // Only reason is checked here, not success. Codes 3, 5 and 20 only show a toast
                // and leave the timeout scheduled, so the server request is sent when
                // bluetoothTimeoutTask fires; every other reason sends it at once.
                switch (reason) {
                    case ERROR_RETRY://	3	操作不成功，请重试
                        DialogUtil.ToastMessage(R.string.retry_retry);
                        break;
                    case VEH_NO_CLOSE_ALL:// 5	整车未完全关闭
                        DialogUtil.ToastMessage(R.string.no_closed_door);
                        break;
                    case NON_TURN_OFF_LAMP://	20:	车灯非全关状态，无法锁车
                        DialogUtil.ToastMessage(R.string.non_turn_off_lamp);
                        break;
                    default:
                        AsyncTaskUtils.removeMainThreadTask(bluetoothTimeoutTask);
                        bluetoothTimedOut = false;
                        sendCloseRequest();
                        break;
                }
                break;
        }
    }

    /**
     * Sends the Bluetooth command for the current state and passes this as the FlagCallback, so
     * onResult receives the outcome.
     */
    private void sendStateCommand() {
        switch (state) {
            case GET_OBD_INFO:
                BleCarControl.openDoor(carId, deviceKey, this);
                LogUtil.d("hqq", "GET_OBD_INFO");
                break;
            case LOCK_CAR:
                // 锁车断电
                BleCarControl.closeDoorAndPowerOff(carId, deviceKey, this);
                LogUtil.d("hqq", "锁车断电");
                break;
        }
    }

    /**
     * Posts closeDoorTask on the main thread after 500 ms when hasBluetooth is true, otherwise
     * with no delay.
     */
    public void scheduleCloseDoor(boolean hasBluetooth) {
        AsyncTaskUtils.delayedRunOnMainThread(closeDoorTask, hasBluetooth ? 500 : 0);
    }

    /**
     * Removes both pending tasks and disposes the in-flight request; the cancelled flag blocks any
     * request started afterwards.
     */
    public void cancel() {
        cancelled = true;
        if (closeDoorTask != null) {
            AsyncTaskUtils.removeMainThreadTask(closeDoorTask);
        }
        if (bluetoothTimeoutTask != null) {
            AsyncTaskUtils.removeMainThreadTask(bluetoothTimeoutTask);
        }
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    private void sendCloseRequest() {
        if (cancelled) {
            return;
        }
        if (requesting) {
            return;
        }
        requesting = true;
        if (mode == 0) {
            SubscriberCallBack<Object> subscriberCallBack = new SubscriberCallBack<>(new ApiCallback<Object>() {
                @Override
                public void onSuccess(Object obj) {
                    AudioPlayer.playRaw(R.raw.close_door);
                    listener.onSuccess();
                }

                @Override
                public void onFailure(int code, String msg) {
                    onFailure(code, msg, null);
                }

                @Override
                public void onFailure(int code, String msg, Object obj) {
                    if (cancelled) {
                        return;
                    }
                    if (code == RETURN_PARKING_ERROR_TAG && obj != null) {
                        // Converts the untyped payload to a JSON string and parses it back to map
                        // it onto ReturnCarError.
                        ReturnCarError error = JSON.parseObject(JSON.toJSONString(obj), ReturnCarError.class);
                        listener.onReturnCarError(error, code, msg);
                        return;
                    }
                    listener.onError(code, msg);
                }

                @Override
                public void onCompleted() {
                    // The only place that releases the in-flight guard for this path.
                    requesting = false;
                }
            });
            // Runs the call on the io scheduler and delivers callbacks on the main thread, where
            // the posted tasks also read and write the same flags.
            OrderApi.confirmSelfPlateReturn(carId, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            subscription = disposable;
                        }
                    })
                    .subscribeWith(subscriberCallBack);

        } else if (mode == 2) {
            // Mode 2 delegates to sendSettleRequest, which resets requesting in its own
            // onCompleted.
            sendSettleRequest();
        } else {
            SubscriberCallBack<SettleBean> subscriberCallBack = new SubscriberCallBack<>(new ApiCallback<SettleBean>() {
                @Override
                public void onSuccess(SettleBean settleBean) {
                    // 还车成功后锁车后播放提示音
                    AudioPlayer.playRaw(R.raw.close_door);
                    listener.onSettleSuccess(settleBean);
                }

                @Override
                public void onFailure(int code, String msg) {
                    onFailure(code, msg, null);
                }

                @Override
                public void onFailure(int code, String msg, Object obj) {
                    if (cancelled) {
                        return;
                    }
                    if (code == RETURN_PARKING_ERROR_TAG && obj != null) {
                        ReturnCarError error = JSON.parseObject(JSON.toJSONString(obj), ReturnCarError.class);
                        listener.onReturnCarError(error, code, msg);
                        return;
                    }
                    listener.onError(code, msg);
                }

                @Override
                public void onCompleted() {
                    requesting = false;
                }
            });
            // Uses the same threading and subscription capture as the mode 0 path, but the result
            // is a SettleBean passed to onSettleSuccess.
            OrderApi.submitReturnPlate(carId, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            subscription = disposable;
                        }
                    })
                    .subscribeWith(subscriberCallBack);

        }


    }


    /**
     * 立刻请求还车到服务端
     */
    public void requestCloseNow() {

        // Without a device key there is no Bluetooth step, so the server request is sent directly.
        if (TextUtils.isEmpty(deviceKey)) {
            sendCloseRequest();
            return;
        }
        // With a key, the Bluetooth sequence starts without the 500 ms delay.
        scheduleCloseDoor(false);
    }

    /**
     * 有延迟的请求还车,先锁车后还车
     */
    public void requestCloseWithDelay() {

        if (TextUtils.isEmpty(deviceKey)) {
            sendCloseRequest();
            return;
        }
        // enableBluetooth is evaluated first, and isBluetoothEnabled only runs if it returns
        // false. If either returns true, closeDoorTask runs 500 ms after this call and the first
        // timeout at 8500 ms; if both return false, at 0 and 8000 ms.
        if (!(BluetoothUtil.enableBluetooth() || BluetoothUtil.isBluetoothEnabled())) {
            scheduleCloseDoor(false);
        } else {
            scheduleCloseDoor(true);
        }

    }

    /**
     * Mode 2 server request; it is called only from sendCloseRequest after the cancelled and
     * requesting checks, so it repeats neither check.
     */
    private void sendSettleRequest() {
        SubscriberCallBack<SettleBean> subscriberCallBack = new SubscriberCallBack<>(new ApiCallback<SettleBean>() {
            @Override
            public void onSuccess(SettleBean settleBean) {
                // 还车成功后锁车后播放提示音
                AudioPlayer.playRaw(R.raw.close_door);
                listener.onSettleSuccess(settleBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                onFailure(code, msg, null);
            }

            @Override
            public void onFailure(int code, String msg, Object obj) {
                if (cancelled) {
                    return;
                }
                if (code == RETURN_PARKING_ERROR_TAG && obj != null) {
                    ReturnCarError error = JSON.parseObject(JSON.toJSONString(obj), ReturnCarError.class);
                    listener.onReturnCarError(error, code, msg);
                    return;
                }
                listener.onError(code, msg);
            }

            @Override
            public void onCompleted() {
                requesting = false;
            }
        });
        // The captured disposable replaces any earlier one held in subscription.
        OrderApi.submitReturnPlate2(carId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        subscription = disposable;
                    }
                })
                .subscribeWith(subscriberCallBack);
    }
}
