/*
 * Opens a car door for an order, gated by a warning dialog and tracked in a FindCarDialog. After
 * the user confirms, stored BLE info in UserPrefs picks a Bluetooth attempt through BleDoorHelper;
 * otherwise DepositApi.openCarDoor is called. A Bluetooth attempt arms a 5-second timer, and the
 * first of BLE result, connect failure or timer decides what happens, with timedOut making late
 * BLE callbacks do nothing. Network replies go to successListener and errorListener, which show
 * success and then run the stored OpenDoorCallback, or switch the dialog to failure or a Bluetooth
 * option. The orderId and callback fields are overwritten by each entry call, so the latest call's
 * values are used.
 */
package com.jaldelin.dalvivo.core;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Handler;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dalvivo.ble.callback.BleDoorCallback;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.DepositApi;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.module.useCar.view.dialog.FindCarDialog;
import com.jaldelin.dalvivo.ui.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.util.BleDoorHelper;
import com.jaldelin.dalvivo.util.DialogUtil;
import com.jaldelin.dalvivo.util.DoorOpenCallback;
import com.jaldelin.dalvivo.util.MainThreadHelper;
import com.jaldelin.dalvivo.util.OrderStatusUtil;
import com.jaldelin.dalvivo.util.UserPrefs;

/**
 * Subclasses start with openDoor or showOpenDoorDialog, which show the warning first, or with
 * openDoorAndNotify, which sends the network request directly and creates no FindCarDialog itself.
 */
public class BaseOpenDoorActivity extends BaseRequestActivity {

    /**
     * Time between showing success in FindCarDialog and dismissing it; used by both the network
     * and the BLE success paths.
     */
    private static final int DISMISS_DELAY_MS = 1000;
    /**
     * How long a BLE connect-and-open may take before timeoutRunnable falls back to the network
     * request.
     */
    private static final int TIMEOUT_MS = 5000;

    /**
     * Run only on network success, after the delay; when null, a successful network response
     * changes nothing in the dialog.
     */
    private OpenDoorCallback callback;
    /**
     * Read when each request or BLE open actually runs rather than captured, so a new entry call
     * before an attempt finishes redirects that attempt to the new order.
     */
    private String orderId;
    /**
     * Set to true only by timeoutRunnable; once set, the BLE callbacks skip all handling because
     * the network request has already been sent.
     */
    private boolean timedOut = false;

    public interface OpenDoorCallback {
        void onFinished();
    }

    /**
     * Same as showOpenDoorDialog with exitCurrentOnCancel false; the orderId assignment is
     * repeated inside that call.
     */
    protected void openDoor(String orderId, OpenDoorCallback callback) {
        this.orderId = orderId;
        showOpenDoorDialog(orderId, callback, false);
    }

    /**
     * The warning dialog is built once and reused, so the cancel handler keeps the
     * exitCurrentOnCancel from the first call. The orderId field and callback are refreshed on
     * each call, and the confirm handler reads the orderId field.
     */
    protected void showOpenDoorDialog(String orderId,
                                      OpenDoorCallback callback,
                                      boolean exitCurrentOnCancel) {
        this.callback = callback;
        this.orderId = orderId;
        if (warnDialog == null) {
            warnDialog = new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .content(getString(R.string.before_use_car_warn))
                    .positiveText("确定")
                    .positiveColor(AndroidUtils.getColor(this, R.color.f))
                    .negativeText("取消")
                    .negativeColor(AndroidUtils.getColor(this, R.color.f))
                    .onPositive((dialog, action) -> {
                        // A new FindCarDialog is made on every confirm tap and replaces the field,
                        // so the listeners below always update the latest one.
                        openDoorDialog = new FindCarDialog(BaseOpenDoorActivity.this);
                        // Retry also falls back to the network when OrderStatusUtil.isDalvivoCar()
                        // is false. The first attempt below checks only the stored BLE info.
                        openDoorDialog.setRetryListener((dialog1, which) -> {
                            if (openDoorDialog != null) {
                                openDoorDialog.showLoading();
                            }
                            if (!OrderStatusUtil.isDalvivoCar()
                                    || CheckLogicUtil.isEmpty(UserPrefs.getBleInfo())) {
                                requestOpenDoor(BaseOpenDoorActivity.this.orderId);
                            } else {
                                // The timer is armed before connecting, so a connect that never
                                // reports back still falls back after TIMEOUT_MS; timedOut is
                                // cleared so this attempt's callbacks are handled.
                                startTimeout();
                                timedOut = false;
                                connectBleAndOpenDoor(OrderStatusUtil.toBleAddress(UserPrefs.getBleInfo()));
                            }

                        });
                        openDoorDialog.getDialog().show();
                        // For example, empty stored BLE info goes straight to requestOpenDoor,
                        // while any stored info starts the timed BLE attempt.
                        if (CheckLogicUtil.isEmpty(UserPrefs.getBleInfo())) {
                            requestOpenDoor(BaseOpenDoorActivity.this.orderId);
                        } else {
                            startTimeout();
                            timedOut = false;
                            connectBleAndOpenDoor(OrderStatusUtil.toBleAddress(UserPrefs.getBleInfo()));
                        }
                    }).onNegative((dialog, action) -> {
                        // With cancelable(false), the back key and outside taps do not close the
                        // dialog, so only the two buttons decide.
                        if (exitCurrentOnCancel) {
                            finish();
                        }
                    }).build();
        }
        // Avoids showing the dialog a second time when an entry call arrives while it is still
        // visible.
        if (!warnDialog.isShowing()) {
            warnDialog.show();
        }
    }

    private FindCarDialog openDoorDialog;

    /**
     * Both outcomes come back on the shared successListener and errorListener fields.
     */
    protected void requestOpenDoor(final String orderId) {
        DepositApi.openCarDoor(this, orderId, successListener, errorListener);
    }

    /**
     * Wraps the Runnable as the callback and skips the warning dialog; the Runnable runs only
     * after a successful response and DISMISS_DELAY_MS.
     */
    protected void openDoorAndNotify(String orderId, Runnable cb) {
        callback = cb::run;
        requestOpenDoor(orderId);
    }

    private Response.Listener<ResponseEntity> successListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            // When handleResponseError returns true the open counts as failed: the BLE option
            // appears only if BLE unlock is enabled, not blocked and BLE info is stored, otherwise
            // failure is shown.
            if (handleResponseError(response)) {
                if (OrderStatusUtil.isBleUnlockEnabled()) {
                    if (OrderStatusUtil.isBleUnlockBlocked()) {
                        if (openDoorDialog != null) {
                            openDoorDialog.showFailure();
                        }
                    } else if (!CheckLogicUtil.isEmpty(UserPrefs.getBleInfo())) {
                        if (openDoorDialog != null) {
                            openDoorDialog.showBleOption();
                        }
                    } else {
                        if (openDoorDialog != null) {
                            openDoorDialog.showFailure();
                        }
                    }
                } else {
                    if (openDoorDialog != null) {
                        openDoorDialog.showFailure();
                    }
                }
            } else {
                // Without a callback nothing happens; with one, success is shown, then after
                // DISMISS_DELAY_MS the dialog is dismissed and the callback runs.
                if (callback != null) {
                    if (openDoorDialog != null) {
                        openDoorDialog.showSuccess();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (openDoorDialog != null) {
                                openDoorDialog.getDialog().dismiss();
                            }
                            callback.onFinished();
                        }
                    }, DISMISS_DELAY_MS);
                }
            }
        }
    };

    private ErrorListener errorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            // Unlike a failed response, a network error offers the BLE option whenever BLE unlock
            // is enabled and not blocked, even with no BLE info stored.
            DialogUtil.showMessage(BaseOpenDoorActivity.this, "网络开车门失败");
            if (OrderStatusUtil.isBleUnlockEnabled()) {
                if (OrderStatusUtil.isBleUnlockBlocked()) {
                    if (openDoorDialog != null) {
                        openDoorDialog.showFailure();
                    }
                } else {
                    if (openDoorDialog != null) {
                        openDoorDialog.showBleOption();
                    }
                }
            } else {
                if (openDoorDialog != null) {
                    openDoorDialog.showFailure();
                }
            }
        }
    };

    private MaterialDialog warnDialog;

    /**
     * Connect failure and open result follow the same rule: if the timer has not fired, cancel it
     * and act; otherwise the network fallback is already under way.
     */
    private void connectBleAndOpenDoor(String macAddress) {
        BleDoorHelper.connect(this, macAddress, new BleDoorCallback() {

            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleException bleException) {
                // After a timeout, timeoutRunnable has already called requestOpenDoor, so skipping
                // here avoids a second request.
                if (!timedOut) {
                    cancelTimeout();
                    timedOut = false;
                    requestOpenDoor(orderId);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // 连接成功，调用开门接口
                BleDoorHelper.openDoor(orderId, new DoorOpenCallback() {
                    @Override
                    public void onResult(boolean success) {
                        // A failed BLE open falls back to the network; a successful one skips the
                        // OpenDoorCallback and goes to UsingCarActivityNew.
                        if (!timedOut) {
                            cancelTimeout();
                            timedOut = false;
                            if (!success) {
                                requestOpenDoor(orderId);
                            } else {
                                navigateToUsingCar();
                            }
                        }
                    }
                });
            }

            @Override
            public void onDisConnected(boolean success, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            }
        });
    }

    /**
     * Reached only after a BLE open succeeds; shows success for DISMISS_DELAY_MS, then starts
     * UsingCarActivityNew with the order in the "orderid" extra without finishing this activity.
     */
    private void navigateToUsingCar() {
        if (openDoorDialog != null) {
            openDoorDialog.showSuccess();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (openDoorDialog != null) {
                    openDoorDialog.getDialog().dismiss();
                }
                Intent intent = new Intent(BaseOpenDoorActivity.this,
                        UsingCarActivityNew.class);
                intent.putExtra("orderid", orderId);
                startActivity(intent);
            }
        }, DISMISS_DELAY_MS);
    }

    private void startTimeout() {
        MainThreadHelper.postDelayed(timeoutRunnable, TIMEOUT_MS);
    }

    /**
     * Removes a pending timeoutRunnable so that a BLE outcome that came first is not followed by a
     * network request.
     */
    private void cancelTimeout() {
        MainThreadHelper.removeCallbacks(timeoutRunnable);
    }

    // 蓝牙开门超时后改用网络开门
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag is set before requesting so any BLE callback arriving later ignores its
            // result.
            timedOut = true;
            requestOpenDoor(orderId);
        }
    };
}
