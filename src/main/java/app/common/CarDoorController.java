/*
 * Drives one dialog through opening, closing and returning a car, trying a Bluetooth command first
 * and a server request as fallback. When a Bluetooth key is present, each flow posts a timeout on
 * the handler and sends a BleCarControl command. onResult cancels those timeouts and branches on
 * mode. A timeout that fires first starts the server request and sets timeoutPending, so the late
 * Bluetooth reply is dropped once. Without a key the server is called directly. Results refresh
 * the shared dialogBuilder and dialog, set canRetry back on failure, or report to the
 * SettlementListener; release drops any pending work.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;

import com.dalvivo.base_library.MyApplication;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.FreeReturnCar;
import com.jaldelin.dalvivo.entity.Settlement;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.order.model.OrderPay;
import com.jaldelin.dalvivo.view.NormalDarkDialog;

import analytics.AppLogger;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;
import ble.BleClient;
import device.BleDeviceHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class CarDoorController implements FlagCallback {
    /**
     * Timeouts, retry delays and delayed dismissals are all posted here and removed by onResult
     * and cancelCallbacks. Server results are observed on AndroidSchedulers.mainThread(), so those
     * paths and the posted runnables change the fields below from the same thread.
     */
    public Handler handler = MyApplication.getMainHandler();
    /**
     * delayedOpenRunnable, delayedCloseRunnable and delayedReturnRunnable set this to true right
     * after they start a server fallback. It is cleared before each new Bluetooth command. While
     * it is true, the next onResult call only clears it and returns, so a reply arriving after its
     * timeout cannot run a second outcome.
     */
    public boolean timeoutPending = false;
    /**
     * One builder is reused for every state. Each step sets the fields it needs and calls
     * dialog.refresh, so settings a step does not overwrite carry over to the next state.
     */
    public NormalDarkDialog.Builder dialogBuilder;
    public NormalDarkDialog dialog;
    /**
     * Receives onToggled on dismissal, onFail for server codes that end the flow, onSelected after
     * a door success, and onSettled after a return is settled.
     */
    public SettlementListener listener;
    public Drawable icon;
    public String title;
    public String message;
    public Context context;
    public String bleKey;
    public String carNo;
    /**
     * One of the MODE_ constants; it picks the Bluetooth command in dispatchAction and the branch
     * in onResult. It can change at run time: a successful MODE_RETURN_CAR_ALT reply switches it
     * to MODE_RETURN_CAR.
     */
    public int mode;
    /**
     * Only read in the first constructor, right after it is set to true there, and cleared at the
     * end of that constructor.
     */
    public boolean orderFlagPending = true;
    public OrderPay order;
    /**
     * These values are also sent as the actions field by reportBluetoothEvent.
     */
    public static final int MODE_OPEN = 1;
    public static final int MODE_CLOSE = 2;
    public static final int MODE_RETURN_CAR = 3;
    public static final int MODE_RETURN_CAR_ALT = 4;
    public static final int MODE_FREE_RETURN = 5;
    /**
     * For the return modes, false makes the first action call showReturnCarDialog at once. Once it
     * is true, later retries that have a key and Bluetooth available wait 500 ms through
     * delayedSettleRunnable. Failure handlers also set it when a key exists but Bluetooth is off.
     */
    public boolean hasTriedOpen = false;
    /**
     * These four runnables are created on demand by showOpenSuccess, onActionClicked and
     * showSettlementDialog. They are kept in fields so cancelCallbacks can remove them, and they
     * stay null until first used.
     */
    public Runnable closeDoorRunnable;
    public Runnable retryOpenRunnable;
    public Runnable retryCloseRunnable;
    public Runnable openCarRunnable;
    /**
     * Server subscriptions captured in doOnSubscribe so release can dispose them. openDisposable
     * is shared by openDoorRequest and freeReturnCar, closeDisposable is used by closeDoorRequest,
     * and returnDisposable by settleOrder. Each new request overwrites the previous reference.
     */
    public Disposable openDisposable;
    public Disposable closeDisposable;
    public Disposable returnDisposable;
    /**
     * Set by the cancel and close buttons of the ready_open_door dialogs from the second and third
     * constructors. It is passed to listener.onToggled when such a dialog is dismissed.
     */
    public boolean cancelled = false;
    /**
     * Allows one user action at a time: onActionClicked and the confirm handlers act only while
     * this is true and clear it afterwards. refreshBluetoothState and the retryable server
     * failures set it back to true, which turns the confirm button into a retry.
     */
    public boolean canRetry = true;
    /**
     * Given by the caller. In the server fallbacks it only selects which OrderApi or OrderApi2
     * endpoint is called; the live Bluetooth state is always read through BluetoothUtil.
     */
    public boolean bluetoothEnabled = false;

    /**
     * Builds the failure or retry style dialog and shows it at once; for the return modes it also
     * starts the return flow immediately. Confirm goes to onActionClicked. Close removes pending
     * handler work and then dismisses. Any dismissal reports onToggled(false).
     */
    public CarDoorController(Context context, String carNo, String bleKey, int mode, OrderPay orderPay, boolean bluetoothEnabled, SettlementListener listener) {
        canRetry = true;
        orderFlagPending = true;
        this.order = orderPay;
        this.context = context;
        this.carNo = carNo;
        this.bleKey = bleKey;
        this.dialogBuilder = new NormalDarkDialog.Builder(context);
        this.listener = listener;
        this.mode = mode;
        this.bluetoothEnabled = bluetoothEnabled;
        // Must run before the builder chain, because it fills title, message and icon, which the
        // chain reads; called later, those would still be null when the dialog is created.
        initBluetoothState();
        this.dialog = dialogBuilder.setTitle(title)
                .setShowClose(true)
                .setShowProgress(false)
                .setShowSuccess(false)
                .setShowOpenBluetooth(false)
                .setConfirmText(message)
                .setShowImage(true)
                .setCancelOnTouchOutside(false)
                .setIconDrawable(icon)
                .setConfirmListener(dialog -> CarDoorController.this.onActionClicked(mode, bleKey, orderPay, dialog))
                .setCloseListener(new NormalDarkDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(NormalDarkDialog dialog) {
                        cancelCallbacks();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .setDismissListener(dialogInterface -> onCancelResult(listener, dialogInterface))
                .create();
        dialog.show();
        // orderFlagPending was set to true just above, so both return modes enter here.
        // hasTriedOpen is still false from its initializer, so this first pass calls
        // showReturnCarDialog directly. Because canRetry is cleared afterwards, a confirm click
        // does nothing until a failure handler restores it; that retry then takes the hasTriedOpen
        // path.
        if (mode == MODE_RETURN_CAR || (mode == MODE_RETURN_CAR_ALT && orderFlagPending)) {
            if (!hasTriedOpen) {
                showReturnCarDialog(order);
            } else {
                if (!TextUtils.isEmpty(this.bleKey) && (BluetoothUtil.enableBluetooth() || BluetoothUtil.isBluetoothEnabled())) {
                    handler.postDelayed(delayedSettleRunnable, 500);
                } else {
                    showReturnCarDialog(order);
                }
            }
            hasTriedOpen = true;
            orderFlagPending = false;
            canRetry = false;
        }
    }

    /**
     * Static, so it uses only the listener it is given. It reports false however the dialog was
     * closed, unlike onDialogDismissed, which forwards cancelled.
     */
    public static void onCancelResult(SettlementListener listener, DialogInterface dialogInterface) {
        listener.onToggled(false);
    }


    /**
     * Builds the ready_open_door dialog with confirm and cancel buttons but does not show it here.
     * For MODE_OPEN, openDoorFlow starts at once and canRetry is cleared, so its confirm button
     * does nothing afterwards unless a failure handler sets canRetry again.
     */
    public CarDoorController(Context context, String carNo, String bleKey, int mode, boolean bluetoothEnabled, SettlementListener listener, boolean retryable) {
        canRetry = true;
        this.context = context;
        this.carNo = carNo;
        this.bleKey = bleKey;
        this.dialogBuilder = new NormalDarkDialog.Builder(context);
        this.listener = listener;
        this.mode = mode;
        this.bluetoothEnabled = bluetoothEnabled;
        this.dialog = dialogBuilder.setTitle(ResourceUtils.getString(R.string.ready_open_door))
                .setShowClose(false)
                .setShowOpenBluetooth(false)
                .setShowProgress(false)
                .setShowSuccess(false)
                .setShowCancel(true)
                .setConfirmText(ResourceUtils.getString(R.string.prepare_open_door))
                .setCancelText(ResourceUtils.getString(R.string.wait_open_door))
                .setTitleMarginLeft((int) ResourceUtils.getDimension(R.dimen.dimen_29_dip))
                .setCancelOnTouchOutside(false)
                .setContentLayoutRes(R.layout.dialog_order_open_door)
                .setCancelListener(dialog -> CarDoorController.this.onCancelClicked(dialog))
                .setConfirmListener(dialog -> CarDoorController.this.onOpenDialogShown(mode, dialog))
                .setCloseListener(new NormalDarkDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(NormalDarkDialog dialog) {
                        cancelled = true;
                    }
                })
                .setDismissListener(dialogInterface -> CarDoorController.this.onDialogDismissed(listener, dialogInterface))
                .create();
        if (mode == MODE_OPEN && canRetry) {
            if (!hasTriedOpen) {
                openDoorFlow();
                hasTriedOpen = true;
            } else {
                openDoorFlow();
            }

            canRetry = false;
        }
    }

    /**
     * Builds the same ready_open_door dialog and shows it immediately. Nothing starts until
     * confirm is pressed, and that handler acts only for MODE_OPEN.
     */
    public CarDoorController(Context context, String carNo, String bleKey, int mode, boolean bluetoothEnabled, SettlementListener listener) {
        canRetry = true;
        this.context = context;
        this.carNo = carNo;
        this.bleKey = bleKey;
        this.dialogBuilder = new NormalDarkDialog.Builder(context);
        this.listener = listener;
        this.mode = mode;
        this.bluetoothEnabled = bluetoothEnabled;
        (this.dialog = dialogBuilder.setTitle(ResourceUtils.getString(R.string.ready_open_door))
                .setShowClose(false)
                .setShowOpenBluetooth(false)
                .setShowProgress(false)
                .setShowSuccess(false)
                .setShowCancel(true)
                .setConfirmText(ResourceUtils.getString(R.string.prepare_open_door))
                .setCancelText(ResourceUtils.getString(R.string.wait_open_door))
                .setTitleMarginLeft((int) ResourceUtils.getDimension(R.dimen.dimen_29_dip))
                .setCancelOnTouchOutside(false)
                .setContentLayoutRes(R.layout.dialog_order_open_door)
                .setCancelListener(dialog -> CarDoorController.this.onCancelClickedAlt(dialog))
                .setConfirmListener(dialog -> CarDoorController.this.onCloseDialogShown(mode, dialog))
                .setCloseListener(new NormalDarkDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(NormalDarkDialog dialog) {
                        cancelled = true;
                    }
                })
                .setDismissListener(dialogInterface -> CarDoorController.this.onResultDismissed(listener, dialogInterface))
                .create()).show();
    }

    /**
     * Marks the attempt as cancelled by the user; the dismiss listener forwards this flag through
     * onToggled.
     */
    private void onCancelClicked(NormalDarkDialog dialog) {
        dialog.dismiss();
        cancelled = true;
    }

    /**
     * Confirm handler of the second constructor's dialog. It starts openDoorFlow only for
     * MODE_OPEN and only while canRetry is true, then clears canRetry; other modes do nothing.
     */
    private void onOpenDialogShown(int mode, NormalDarkDialog dialog) {
        if (mode == MODE_OPEN && canRetry) {
            if (!hasTriedOpen) {
                openDoorFlow();
                hasTriedOpen = true;
            } else {
                openDoorFlow();
            }

            canRetry = false;
        }
    }

    /**
     * Forwards cancelled, which is true only if cancel or close was pressed first.
     */
    private void onDialogDismissed(SettlementListener settlementListener, DialogInterface dialogInterface) {
        settlementListener.onToggled(cancelled);
    }

    private void onCancelClickedAlt(NormalDarkDialog dialog) {
        dialog.dismiss();
        cancelled = true;
    }

    /**
     * Confirm handler of the third constructor's dialog; it behaves like onOpenDialogShown and
     * acts only for MODE_OPEN.
     */
    private void onCloseDialogShown(int mode, NormalDarkDialog dialog) {
        if (mode == MODE_OPEN && canRetry) {
            if (!hasTriedOpen) {
                openDoorFlow();
                hasTriedOpen = true;
            } else {
                openDoorFlow();
            }

            canRetry = false;
        }
    }

    private void onResultDismissed(SettlementListener settlementListener, DialogInterface dialogInterface) {
        settlementListener.onToggled(cancelled);
    }

    /**
     * Confirm handler of the first constructor's dialog, used as the retry button. It runs only
     * while canRetry is true and clears it at the end, so a double tap starts one attempt. With a
     * key and Bluetooth available, the attempt is posted after 500 ms; otherwise it starts at
     * once, and without a key it goes straight to the server.
     */
    private void onActionClicked(int mode, String bleKey, OrderPay orderPay, NormalDarkDialog dialog) {
        if (canRetry) {
            switch (mode) {
                case MODE_OPEN:
                    // The || short-circuits: enableBluetooth is tried first, and
                    // isBluetoothEnabled is consulted only if it returns false.
                    if (!TextUtils.isEmpty(bleKey) && (BluetoothUtil.enableBluetooth() || BluetoothUtil.isBluetoothEnabled())) {
                        retryOpenRunnable = new Runnable() {
                            @Override
                            public void run() {
                                openDoorFlow();
                            }
                        };
                        handler.postDelayed(retryOpenRunnable, 500);
                    } else {
                        openDoorFlow();
                    }
                    break;
                case MODE_CLOSE:
                    if (!TextUtils.isEmpty(bleKey) && (BluetoothUtil.enableBluetooth() || BluetoothUtil.isBluetoothEnabled())) {
                        retryCloseRunnable = new Runnable() {
                            @Override
                            public void run() {
                                showCloseDoorDialog();
                            }
                        };
                        handler.postDelayed(retryCloseRunnable, 500);
                    } else {
                        showCloseDoorDialog();
                    }
                    break;
                // First click calls showReturnCarDialog immediately and marks hasTriedOpen. Later
                // clicks with a key and Bluetooth available go through delayedSettleRunnable after
                // 500 ms; without them they call showReturnCarDialog directly.
                case MODE_RETURN_CAR:
                    if (!hasTriedOpen) {
                        showReturnCarDialog(orderPay);
                    } else {
                        if (!TextUtils.isEmpty(bleKey) && (BluetoothUtil.enableBluetooth() || BluetoothUtil.isBluetoothEnabled())) {
                            handler.postDelayed(delayedSettleRunnable, 500);
                        } else {
                            showReturnCarDialog(orderPay);
                        }
                    }
                    hasTriedOpen = true;
                    break;
                case MODE_RETURN_CAR_ALT:
                    if (!hasTriedOpen) {
                        showReturnCarDialog(orderPay);
                    } else {
                        if (!TextUtils.isEmpty(bleKey) && (BluetoothUtil.enableBluetooth() || BluetoothUtil.isBluetoothEnabled())) {
                            handler.postDelayed(delayedSettleRunnable, 500);
                        } else {
                            showReturnCarDialog(orderPay);
                        }
                    }
                    hasTriedOpen = true;
                    break;
                // Free return has no direct path: without a key, or with Bluetooth unavailable,
                // nothing is started here, but canRetry is still cleared below.
                case MODE_FREE_RETURN:
                    if (!TextUtils.isEmpty(bleKey) && (BluetoothUtil.enableBluetooth() || BluetoothUtil.isBluetoothEnabled())) {
                        retryCloseRunnable = new Runnable() {
                            @Override
                            public void run() {
                                showReturnCarPrompt();
                            }
                        };

                        handler.postDelayed(retryCloseRunnable, 500);
                    }
                    break;
            }
            canRetry = false;
        }
    }

    /**
     * Sends the Bluetooth command for a mode, passing this controller as the FlagCallback whose
     * onResult handles the reply. MODE_OPEN sends powerOn and MODE_RETURN_CAR_ALT sends openDoor.
     * MODE_RETURN_CAR and MODE_FREE_RETURN both send closeDoorAndPowerOff. Any other value sends
     * nothing, and only a timeout can then move the flow on.
     */
    public final void dispatchAction(int mode) {
        switch (mode) {
            case MODE_OPEN:
                BleCarControl.powerOn(carNo, bleKey, this);
                break;
            case MODE_CLOSE:
                BleCarControl.closeDoor(carNo, bleKey, this);
                break;
            case MODE_RETURN_CAR:
                BleCarControl.closeDoorAndPowerOff(carNo, bleKey, this);
                break;
            case MODE_RETURN_CAR_ALT:
                BleCarControl.openDoor(carNo, bleKey, this);
                break;
            case MODE_FREE_RETURN:
                BleCarControl.closeDoorAndPowerOff(carNo, bleKey, this);
                break;
        }
    }

    /**
     * Switches the dialog to a progress state. It then settles the return by Bluetooth with a 5000
     * ms server fallback or, when there is no key, by calling settleOrder directly.
     */
    public void showReturnCarDialog(OrderPay order) {
        dialogBuilder.setTitle(ResourceUtils.getString(R.string.text_confirmation_return_car))
                .setShowClose(false)
                .setShowOpenBluetooth(false)
                .setShowProgress(true)
                .setShowSuccess(false)
                .setConfirmText(ResourceUtils.getString(R.string.back_in_the_car1))
                .setShowImage(true)
                .setIconDrawable(ResourceUtils.getDrawable(R.drawable.img_lock_default));
        dialog.refresh(dialogBuilder);
        if (!TextUtils.isEmpty(bleKey)) {
            // The timeout is posted before the command so even an immediate reply finds it to
            // cancel. timeoutPending is reset so a flag left by an earlier timed-out attempt
            // cannot swallow this reply.
            handler.postDelayed(delayedReturnRunnable, 5000);
            timeoutPending = false;
            dispatchAction(mode);
        } else {
            settleOrder(mode, order);
        }
    }

    public void showCloseDoorDialog() {
        dialogBuilder.setTitle(ResourceUtils.getString(R.string.close_door_use_car))
                .setShowClose(false)
                .setShowOpenBluetooth(false)
                .setShowProgress(true)
                .setShowSuccess(false)
                .setConfirmText(ResourceUtils.getString(R.string.closeing_car))
                .setShowImage(true)
                .setIconDrawable(ResourceUtils.getDrawable(R.drawable.img_lock_default));
        dialog.refresh(dialogBuilder);
        if (!TextUtils.isEmpty(bleKey)) {
            // Same order of timeout, flag reset and command as in showReturnCarDialog; on timeout,
            // delayedCloseRunnable falls back to closeDoorRequest.
            handler.postDelayed(delayedCloseRunnable, 5000);
            timeoutPending = false;
            dispatchAction(mode);
        } else {
            closeDoorRequest(mode);
        }
    }

    /**
     * Progress step for MODE_FREE_RETURN, reached from onActionClicked.
     */
    public void showReturnCarPrompt() {
        dialogBuilder.setTitle(ResourceUtils.getString(R.string.text_return_car))
                .setShowClose(false)
                .setShowOpenBluetooth(false)
                .setShowProgress(true)
                .setShowSuccess(false)
                .setConfirmText(ResourceUtils.getString(R.string.back_in_the_car))
                .setShowImage(true)
                .setIconDrawable(ResourceUtils.getDrawable(R.drawable.img_lock_default));
        dialog.refresh(dialogBuilder);
        if (!TextUtils.isEmpty(bleKey)) {
            // On timeout, delayedFreeReturnRunnable only shows the retry state, with no server
            // fallback. Without a key this method sends nothing at all.
            handler.postDelayed(delayedFreeReturnRunnable, 5000);
            timeoutPending = false;
            dispatchAction(mode);
        }
    }

    /**
     * Puts the dialog into the free-return failure state and sets canRetry again. With a key and
     * Bluetooth off it shows return_car_fail_open_blue with the Bluetooth icon. Otherwise it shows
     * text_return_car and return_car_fail with the issue icon.
     */
    public final void refreshBluetoothState() {
        if (!TextUtils.isEmpty(bleKey) && !BluetoothUtil.isBluetoothEnabled()) {
            title = ResourceUtils.getString(R.string.return_car_fail_open_blue);
            message = ResourceUtils.getString(R.string.reclose_car_open_bluetooth);
            icon = ResourceUtils.getDrawable(R.drawable.img_lock_bluetooth);
        } else {
            title = ResourceUtils.getString(R.string.text_return_car);
            message = ResourceUtils.getString(R.string.return_car_fail);
            icon = ResourceUtils.getDrawable(R.drawable.img_lock_issue);
        }
        canRetry = true;
        dialogBuilder.setTitle(title)
                .setShowClose(true)
                .setShowProgress(false)
                .setShowSuccess(false)
                .setShowOpenBluetooth(false)
                .setShowImage(true)
                .setShowClose(true)
                .setIconDrawable(icon)
                .setConfirmText(message);
        dialog.refresh(dialogBuilder);
    }

    /**
     * Returns true only when the dialog's base context is an Activity that is neither finishing
     * nor destroyed; a null dialog gives false.
     */
    public final boolean isDialogShowable(Dialog dialog) {
        if (dialog == null) {
            return false;
        }
        // Dialog.getContext() is unwrapped one level to reach the context the dialog was built
        // with. The cast requires that context to be a ContextWrapper.
        Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
        boolean isDialogShowable = false;
        if (context instanceof Activity) {//判断此context是否是Activity
            Activity ac = (Activity) context;
            if (!ac.isFinishing() && !ac.isDestroyed()) {//判断activity是否正在被finish掉或者是否已经被回收
                isDialogShowable = true;
            }
        }
        return isDialogShowable;
    }

    @Override
    public void onResult(boolean success, byte errorCode) {
        // A timeout already started the server fallback for this attempt, so the late reply is
        // dropped and the flag cleared. Example: an open attempt posts an 8000 ms timeout. With no
        // reply by 8 s, openDoorRequest runs and timeoutPending becomes true, and a reply arriving
        // at 10 s returns here.
        if (timeoutPending) {
            timeoutPending = false;
            return;
        }
        if (handler != null) {
            handler.removeCallbacks(delayedOpenRunnable);
            handler.removeCallbacks(delayedCloseRunnable);
            handler.removeCallbacks(delayedReturnRunnable);
            handler.removeCallbacks(delayedFreeReturnRunnable);
        }
        timeoutPending = false;
        switch (mode) {
            case MODE_OPEN:
                if (success) {
                    // For open, code 3 is checked only when success is true. It closes the dialog
                    // and shows a toast without calling the listener.
                    if (errorCode == 3) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        DialogUtil.ToastMessage(R.string.not_flameout);
                    } else {
                        AudioPlayer.playRaw(R.raw.open_door);
                        showOpenSuccess();
                    }
                } else {
                    // A failed Bluetooth open falls back to the server request.
                    openDoorRequest();
                }
                break;
            case MODE_CLOSE:
                if (errorCode == 3) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    DialogUtil.ToastMessage(R.string.retry_retry);
                    reportBluetoothEvent(1, MODE_CLOSE, 1, 3);
                } else if (errorCode == 5) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    DialogUtil.ToastMessage(R.string.no_closed_door);
                    reportBluetoothEvent(1, MODE_CLOSE, 1, 3);
                } else if (errorCode == 20) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    DialogUtil.ToastMessage(R.string.non_turn_off_lamp);
                    reportBluetoothEvent(1, MODE_CLOSE, 1, 3);
                } else if (success) {
                    AudioPlayer.playRaw(R.raw.close_door);
                    showOpenSuccess();
                    reportBluetoothEvent(1, MODE_CLOSE, 1, 1);
                } else {
                    // A Bluetooth close that failed without a listed code falls back to the
                    // server.
                    closeDoorRequest(mode);
                }
                break;
            case MODE_RETURN_CAR:
                if (errorCode == 3) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    DialogUtil.ToastMessage(R.string.retry_retry);
                    reportBluetoothEvent(1, MODE_RETURN_CAR, 1, 3);
                } else if (errorCode == 5) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    DialogUtil.ToastMessage(R.string.no_closed_door);
                    reportBluetoothEvent(1, MODE_RETURN_CAR, 1, 3);
                } else if (errorCode == 20) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    DialogUtil.ToastMessage(R.string.non_turn_off_lamp);
                    reportBluetoothEvent(1, MODE_RETURN_CAR, 1, 3);
                } else if (success) {
                    // For return, success and plain failure both continue to settleOrder; only
                    // success is reported.
                    settleOrder(mode, order);
                    reportBluetoothEvent(1, MODE_RETURN_CAR, 1, 1);
                } else {
                    settleOrder(mode, order);
                }
                break;
            case MODE_RETURN_CAR_ALT:
                if (success) {
                    // The door-open step succeeded, so the flow continues as a normal return. mode
                    // becomes MODE_RETURN_CAR, a new 5000 ms timeout is armed and
                    // closeDoorAndPowerOff is sent, and its reply then enters the MODE_RETURN_CAR
                    // branch. timeoutPending was already cleared above.
                    mode = MODE_RETURN_CAR;
                    handler.postDelayed(delayedReturnRunnable, 5000);
                    dispatchAction(mode);
                    reportBluetoothEvent(1, MODE_RETURN_CAR, 1, 1);
                } else {
                    // If the door-open step fails, the order is settled through the server while
                    // mode is still MODE_RETURN_CAR_ALT.
                    settleOrder(mode, order);
                }
                break;
            case MODE_FREE_RETURN:
                if (errorCode == 3) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    DialogUtil.ToastMessage(R.string.retry_retry);
                    reportBluetoothEvent(1, MODE_FREE_RETURN, 1, 3);
                } else if (errorCode == 5) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    DialogUtil.ToastMessage(R.string.no_closed_door);
                    reportBluetoothEvent(1, MODE_FREE_RETURN, 1, 3);
                } else if (errorCode == 20) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    DialogUtil.ToastMessage(R.string.non_turn_off_lamp);
                    reportBluetoothEvent(1, MODE_FREE_RETURN, 1, 3);
                } else if (success) {
                    // The car reported success, so the free return is confirmed with the server
                    // through freeReturnCar.
                    freeReturnCar();
                    reportBluetoothEvent(1, MODE_FREE_RETURN, 1, 1);
                } else {
                    // A plain failure shows the retry state instead of calling the server.
                    refreshBluetoothState();
                }
                break;
        }
    }

    /**
     * Server fallback for closing. bluetoothEnabled selects getOrderFee or getOrderDetail, and
     * both branches use the same callback logic. The subscription is kept in closeDisposable for
     * release.
     */
    public final void closeDoorRequest(final int mode) {
        if (this.bluetoothEnabled) {
            SubscriberCallBack callback = new SubscriberCallBack(new ApiCallback<Object>() {
                public void onFailure(int errorCode, String msg) {
                    // Listed codes close the dialog and are passed to the listener. 9999 shows
                    // the server message as a toast and turns the dialog into a retryable
                    // failure. Any other code turns the dialog into a retryable failure.
                    switch (errorCode) {
                        case 1133:
                        case 1238:
                        case 1301:
                        case 1314:
                        case 1323:
                            reportBluetoothEvent(0, MODE_CLOSE, 0, 0);
                            // Each listed code passes the failure to the listener. If listener is
                            // null, the dialog stays in its progress state and nothing else
                            // happens.
                            if (listener != null) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                listener.onFail(errorCode, msg);
                            }
                            break;
                        case 1230:
                        case 1231:
                        case 1232:
                            reportBluetoothEvent(0, MODE_CLOSE, 0, 0);
                            if (listener != null) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                listener.onFail(errorCode, msg);
                            }
                            break;
                        case 1328:
                        case 1329:
                            reportBluetoothEvent(0, MODE_CLOSE, 0, 0);
                            if (listener != null) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                listener.onFail(errorCode, msg);
                            }
                            break;
                        // The server message is shown as a toast and the dialog is re-armed as a
                        // retryable failure.
                        case 9999:
                            reportBluetoothEvent(0, MODE_CLOSE, 0, 0);
                            DialogUtil.ToastMessage(msg);
                            canRetry = true;
                            dialogBuilder.setTitle(ResourceUtils.getString(R.string.close_car_fail))
                                    .setShowClose(true)
                                    .setShowProgress(false)
                                    .setShowSuccess(false)
                                    .setShowOpenBluetooth(false)
                                    .setShowImage(true)
                                    .setIconDrawable(ResourceUtils.getDrawable(R.drawable.img_lock_issue))
                                    .setConfirmText(ResourceUtils.getString(R.string.reclose_car));
                            dialog.refresh(dialogBuilder);
                            break;
                        default:
                            reportBluetoothEvent(0, MODE_CLOSE, 0, 0);
                            // With a key present and Bluetooth off, the Bluetooth icon is shown
                            // and hasTriedOpen is set; otherwise the issue icon is used. Both
                            // cases set canRetry again.
                            if (!TextUtils.isEmpty(bleKey) && !BluetoothUtil.isBluetoothEnabled()) {
                                hasTriedOpen = true;
                                title = ResourceUtils.getString(R.string.close_door_defeat);
                                message = ResourceUtils.getString(R.string.reclose_car);
                                icon = ResourceUtils.getDrawable(R.drawable.img_lock_bluetooth);
                            } else {
                                title = ResourceUtils.getString(R.string.close_car_fail);
                                message = ResourceUtils.getString(R.string.reclose_car);
                                icon = ResourceUtils.getDrawable(R.drawable.img_lock_issue);
                            }
                            canRetry = true;
                            dialogBuilder.setTitle(title)
                                    .setShowClose(true)
                                    .setShowProgress(false)
                                    .setShowSuccess(false)
                                    .setShowOpenBluetooth(false)
                                    .setShowImage(true)
                                    .setIconDrawable(icon)
                                    .setConfirmText(message);
                            dialog.refresh(dialogBuilder);
                            break;
                    }
                }

                public void onSuccess(Object result) {
                    AudioPlayer.playRaw(R.raw.close_door);
                    showOpenSuccess();
                    reportBluetoothEvent(0, MODE_CLOSE, 0, 1);
                }

                // The three-argument failure form delegates to the two-argument one, so both are
                // handled alike.
                public void onFailure(int errorCode, String msg, Object o) {
                    onFailure(errorCode, msg);
                }

                public void onCompleted() {
                }
            });
            // doOnSubscribe captures the subscription before the request runs, so release can
            // dispose it while the call is still in flight.
            OrderApi.getOrderFee(this.carNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> closeDisposable = (Disposable) disposable)
                    .subscribeWith(callback);
        } else {
            // Same callback handling as the branch above; only the endpoint differs.
            SubscriberCallBack callback = new SubscriberCallBack(new ApiCallback<Object>() {
                public void onFailure(int errorCode, String msg) {
                    switch (errorCode) {
                        case 1133:
                        case 1238:
                        case 1301:
                        case 1314:
                        case 1323:
                            reportBluetoothEvent(0, MODE_CLOSE, 0, 0);
                            if (listener != null) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                listener.onFail(errorCode, msg);
                            }
                            break;
                        case 1230:
                        case 1231:
                        case 1232:
                            reportBluetoothEvent(0, MODE_CLOSE, 0, 0);
                            if (listener != null) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                listener.onFail(errorCode, msg);
                            }
                            break;
                        case 1328:
                        case 1329:
                            reportBluetoothEvent(0, MODE_CLOSE, 0, 0);
                            if (listener != null) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                listener.onFail(errorCode, msg);
                            }
                            break;
                        case 9999:
                            reportBluetoothEvent(0, MODE_CLOSE, 0, 0);
                            DialogUtil.ToastMessage(msg);
                            canRetry = true;
                            dialogBuilder.setTitle(ResourceUtils.getString(R.string.close_car_fail))
                                    .setShowClose(true)
                                    .setShowProgress(false)
                                    .setShowSuccess(false)
                                    .setShowOpenBluetooth(false)
                                    .setShowImage(true)
                                    .setIconDrawable(ResourceUtils.getDrawable(R.drawable.img_lock_issue))
                                    .setConfirmText(ResourceUtils.getString(R.string.reclose_car));
                            dialog.refresh(dialogBuilder);
                            break;
                        default:
                            reportBluetoothEvent(0, MODE_CLOSE, 0, 0);
                            if (!TextUtils.isEmpty(bleKey) && !BluetoothUtil.isBluetoothEnabled()) {
                                hasTriedOpen = true;
                                title = ResourceUtils.getString(R.string.close_door_defeat);
                                message = ResourceUtils.getString(R.string.reclose_car);
                                icon = ResourceUtils.getDrawable(R.drawable.img_lock_bluetooth);
                            } else {
                                title = ResourceUtils.getString(R.string.close_car_fail);
                                message = ResourceUtils.getString(R.string.reclose_car);
                                icon = ResourceUtils.getDrawable(R.drawable.img_lock_issue);
                            }
                            canRetry = true;
                            dialogBuilder.setTitle(title)
                                    .setShowClose(true)
                                    .setShowProgress(false)
                                    .setShowSuccess(false)
                                    .setShowOpenBluetooth(false)
                                    .setShowImage(true)
                                    .setIconDrawable(icon)
                                    .setConfirmText(message);
                            dialog.refresh(dialogBuilder);
                            break;
                    }
                }

                public void onSuccess(Object result) {
                    AudioPlayer.playRaw(R.raw.close_door);
                    showOpenSuccess();
                    reportBluetoothEvent(0, MODE_CLOSE, 0, 1);
                }

                public void onFailure(int errorCode, String msg, Object o) {
                    onFailure(errorCode, msg);
                }

                public void onCompleted() {
                }
            });
            OrderApi.getOrderDetail(this.carNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> closeDisposable = (Disposable) disposable)
                    .subscribeWith(callback);
        }
    }

    /**
     * Server fallback for opening; bluetoothEnabled selects queryOrderInsurance or queryOrderFee.
     * Unlike closing, every failure group, including the default, dismisses the dialog and calls
     * listener.onFail when a listener is set. The subscription goes into openDisposable.
     */
    public final void openDoorRequest() {
        if (this.bluetoothEnabled) {
            SubscriberCallBack callback = new SubscriberCallBack(new ApiCallback<Object>() {
                public void onFailure(int errorCode, String msg) {
                    switch (errorCode) {
                        case 1126:
                        case 1238:
                        case 1323:
                            reportBluetoothEvent(0, MODE_OPEN, 0, 0);
                            if (listener != null) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                listener.onFail(errorCode, msg);
                            }
                            break;
                        case 1230:
                        case 1231:
                        case 1232:
                            reportBluetoothEvent(0, MODE_OPEN, 0, 0);
                            if (listener != null) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                listener.onFail(errorCode, msg);
                            }
                            break;
                        // 9999 dismisses and notifies like the other listed codes and also shows
                        // the server message as a toast.
                        case 9999:
                            reportBluetoothEvent(0, MODE_OPEN, 0, 0);
                            if (listener != null) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                listener.onFail(errorCode, msg);
                            }
                            DialogUtil.ToastMessage(msg);
                            break;
                        default:
                            reportBluetoothEvent(0, MODE_OPEN, 0, 0);
                            if (listener != null) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                listener.onFail(errorCode, msg);
                            }
                            // After notifying the listener, the default case still loads retry
                            // texts into the builder and sets canRetry. The refresh is guarded by
                            // a null check on dialog.
                            if (!TextUtils.isEmpty(bleKey) && !BluetoothUtil.isBluetoothEnabled()) {
                                title = ResourceUtils.getString(R.string.open_door_defeat);
                                message = ResourceUtils.getString(R.string.reclose_car_open_bluetooth);
                                icon = ResourceUtils.getDrawable(R.drawable.img_lock_bluetooth);
                            } else {
                                title = ResourceUtils.getString(R.string.open_car_fail);
                                message = ResourceUtils.getString(R.string.reopen_car);
                                icon = ResourceUtils.getDrawable(R.drawable.img_lock_issue);
                            }
                            canRetry = true;
                            dialogBuilder.setTitle(title)
                                    .setShowClose(true)
                                    .setShowProgress(false)
                                    .setShowSuccess(false)
                                    .setShowOpenBluetooth(false)
                                    .setShowImage(true)
                                    .setShowClose(true)
                                    .setIconDrawable(icon)
                                    .setConfirmText(message);
                            if (dialog != null) {
                                dialog.refresh(dialogBuilder);
                            }
                            break;
                    }
                }

                // Server open succeeded: the sound plays, and showOpenSuccess shows the success
                // state and later calls onSelected.
                public void onSuccess(Object result) {
                    AudioPlayer.playRaw(R.raw.open_door);
                    showOpenSuccess();
                    reportBluetoothEvent(0, MODE_OPEN, 0, 1);
                }

                public void onFailure(int errorCode, String msg, Object o) {
                    onFailure(errorCode, msg);
                }

                public void onCompleted() {
                }
            });
            OrderApi.queryOrderInsurance(carNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            openDisposable = disposable;
                        }
                    }).subscribeWith(callback);
        } else {
            SubscriberCallBack callback = new SubscriberCallBack(new ApiCallback<Object>() {
                public void onFailure(int errorCode, String msg) {
                    switch (errorCode) {
                        case 1126:
                        case 1238:
                        case 1323:
                            reportBluetoothEvent(0, MODE_OPEN, 0, 0);
                            if (listener != null) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                listener.onFail(errorCode, msg);
                            }
                            break;
                        case 1230:
                        case 1231:
                        case 1232:
                            reportBluetoothEvent(0, MODE_OPEN, 0, 0);
                            if (listener != null) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                listener.onFail(errorCode, msg);
                            }
                            break;
                        case 9999:
                            reportBluetoothEvent(0, MODE_OPEN, 0, 0);
                            DialogUtil.ToastMessage(msg);
                            if (listener != null) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                listener.onFail(errorCode, msg);
                            }
                            break;
                        default:
                            reportBluetoothEvent(0, MODE_OPEN, 0, 0);
                            if (listener != null) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                listener.onFail(errorCode, msg);
                            }
                            if (!TextUtils.isEmpty(bleKey) && !BluetoothUtil.isBluetoothEnabled()) {
                                title = ResourceUtils.getString(R.string.open_door_defeat);
                                message = ResourceUtils.getString(R.string.reclose_car_open_bluetooth);
                                icon = ResourceUtils.getDrawable(R.drawable.img_lock_bluetooth);
                            } else {
                                title = ResourceUtils.getString(R.string.open_car_fail);
                                message = ResourceUtils.getString(R.string.reopen_car);
                                icon = ResourceUtils.getDrawable(R.drawable.img_lock_issue);
                            }
                            canRetry = true;
                            dialogBuilder.setTitle(title)
                                    .setShowClose(true)
                                    .setShowProgress(false)
                                    .setShowSuccess(false)
                                    .setShowOpenBluetooth(false)
                                    .setShowImage(true)
                                    .setShowClose(true)
                                    .setIconDrawable(icon)
                                    .setConfirmText(message);
                            if (dialog != null) {
                                dialog.refresh(dialogBuilder);
                            }
                            break;
                    }
                }

                public void onSuccess(Object result) {
                    AudioPlayer.playRaw(R.raw.open_door);
                    showOpenSuccess();
                    reportBluetoothEvent(0, MODE_OPEN, 0, 1);
                }

                public void onFailure(int errorCode, String msg, Object o) {
                    onFailure(errorCode, msg);
                }

                public void onCompleted() {
                }
            });
            OrderApi.queryOrderFee(carNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            openDisposable = disposable;
                        }
                    }).subscribeWith(callback);
        }
    }

    /**
     * Stops everything this controller started: handler callbacks, the three server subscriptions,
     * pending BleCarControl tasks and the Bluetooth link. Call it when the owning screen goes
     * away; disposed requests then deliver nothing to their callbacks.
     */
    public void release() {
        cancelCallbacks();
        if (openDisposable != null && !openDisposable.isDisposed()) {
            openDisposable.dispose();
        }
        if (closeDisposable != null && !closeDisposable.isDisposed()) {
            closeDisposable.dispose();
        }
        if (returnDisposable != null && !returnDisposable.isDisposed()) {
            returnDisposable.dispose();
        }
        BleCarControl.cancelTasks();
        BleCarControl.disconnectBle();
        // Disconnects the device held by BleDeviceHolder before destroying the BleClient instance.
        BleClient.getInstance().disconnect(BleDeviceHolder.getInstance().getCurrentDevice());
        BleClient.getInstance().destroy();
    }

    /**
     * Starts an open attempt. The builder clears the content view, layout and text and hides the
     * cancel button that the ready_open_door dialogs set, so the progress state replaces that
     * layout. With a key, it waits 8000 ms for Bluetooth, longer than the 5000 ms of the other
     * flows, before delayedOpenRunnable falls back to openDoorRequest.
     */
    public void openDoorFlow() {
        if (dialog != null) {
            dialogBuilder.setTitle(ResourceUtils.getString(R.string.open_door_use_car))
                    .setShowClose(false)
                    .setShowOpenBluetooth(false)
                    .setShowProgress(true)
                    .setShowSuccess(false)
                    .setConfirmText(ResourceUtils.getString(R.string.opening_car))
                    .setShowImage(true)
                    .setShowCancel(false)
                    .setContentView(null)
                    .setContentLayoutRes(0)
                    .setContentText("")
                    .setTitleMarginLeft((int) ResourceUtils.getDimension(R.dimen.dimen_29_dip))
                    .setIconDrawable(ResourceUtils.getDrawable(R.drawable.img_lock_default));
            dialog.refresh(dialogBuilder);
        }
        if (!TextUtils.isEmpty(bleKey)) {
            handler.postDelayed(delayedOpenRunnable, 8000);
            timeoutPending = false;
            dispatchAction(mode);
        } else {
            openDoorRequest();
        }
    }

    /**
     * Settles a return through OrderApi.chooseOrderCoupon, using the order id, coupon and activity
     * fields of orderPay. The callback is built first, but a null orderPay returns before any
     * request is sent. Every report here uses MODE_RETURN_CAR as the action, including when the
     * flow started as MODE_RETURN_CAR_ALT.
     */
    public final void settleOrder(int mode, OrderPay orderPay) {
        SubscriberCallBack callback = new SubscriberCallBack(new ApiCallback<Settlement>() {
            @Override
            public void onSuccess(Settlement settlement) {
                AudioPlayer.playRaw(R.raw.close_door);
                showSettlementDialog(settlement);
                reportBluetoothEvent(0, MODE_RETURN_CAR, 0, 1);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The failure is reported before the code is examined, so every server failure is
                // logged once.
                reportBluetoothEvent(0, MODE_RETURN_CAR, 0, 0);
                switch (errorCode) {
                    case 1133:
                    case 1238:
                    case 1301:
                    case 1314:
                    case 1323:
                    case 1702:
                        if (listener != null) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            listener.onFail(errorCode, msg);
                        }
                        break;
                    case 1230:
                    case 1231:
                    case 1232:
                        if (listener != null) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            listener.onFail(errorCode, msg);
                        }
                        break;
                    case 1328:
                    case 1329:
                        if (listener != null) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            listener.onFail(errorCode, msg);
                        }
                        break;
                    default:
                        // Unlisted codes show a retry state. The Bluetooth-off variant also sets
                        // hasTriedOpen, so the next confirm that finds Bluetooth available waits
                        // 500 ms through delayedSettleRunnable.
                        if (!TextUtils.isEmpty(bleKey) && !BluetoothUtil.isBluetoothEnabled()) {
                            hasTriedOpen = true;
                            title = ResourceUtils.getString(R.string.return_car_fail_open_blue);
                            message = ResourceUtils.getString(R.string.reclose_car_open_bluetooth);
                            icon = ResourceUtils.getDrawable(R.drawable.img_lock_bluetooth);
                        } else {
                            title = ResourceUtils.getString(R.string.return_car_fail);
                            message = ResourceUtils.getString(R.string.reclose_car);
                            icon = ResourceUtils.getDrawable(R.drawable.img_lock_issue);
                        }
                        canRetry = true;
                        dialogBuilder.setTitle(title)
                                .setShowClose(true)
                                .setShowProgress(false)
                                .setShowSuccess(false)
                                .setShowOpenBluetooth(false)
                                .setShowImage(true)
                                .setIconDrawable(icon)
                                .setConfirmText(message);
                        dialog.refresh(dialogBuilder);
                        break;
                }
            }

            public void onFailure(int errorCode, String msg, Object o) {
                onFailure(errorCode, msg);
            }

            public void onCompleted() {
            }
        });
        // With a null order nothing is sent and no callback fires, so the dialog keeps whatever
        // state it had.
        if (orderPay == null) {
            return;
        }
        OrderApi.chooseOrderCoupon(orderPay.getOrderId(), orderPay.getCouponId(), orderPay.getUserCouponId(), orderPay.getActivityVersionId(), orderPay.getActivityId(), orderPay.getLastChoose())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> returnDisposable = (Disposable) disposable)
                .subscribeWith(callback);
    }

    /**
     * Removes every runnable this controller may have posted. That covers the lazily created ones,
     * which are null until first used and hence checked, and the timeouts created by field
     * initializers. It does not dispose server requests; release does that as well.
     */
    public final void cancelCallbacks() {
        if (handler != null) {
            if (retryCloseRunnable != null) {
                handler.removeCallbacks(retryCloseRunnable);
            }
            if (retryOpenRunnable != null) {
                handler.removeCallbacks(retryOpenRunnable);
            }
            if (delayedSettleRunnable != null) {
                handler.removeCallbacks(delayedSettleRunnable);
            }
            if (delayedOpenRunnable != null) {
                handler.removeCallbacks(delayedOpenRunnable);
            }
            if (delayedCloseRunnable != null) {
                handler.removeCallbacks(delayedCloseRunnable);
            }
            if (delayedReturnRunnable != null) {
                handler.removeCallbacks(delayedReturnRunnable);
            }
            if (closeDoorRunnable != null) {
                handler.removeCallbacks(closeDoorRunnable);
            }
            if (openCarRunnable != null) {
                handler.removeCallbacks(openCarRunnable);
            }
            if (delayedFreeReturnRunnable != null) {
                handler.removeCallbacks(delayedFreeReturnRunnable);
            }
        }
    }

    /**
     * Field initializers run before any constructor body, so this runnable and the ones below
     * already exist when a constructor posts them, even though they are declared later. Open
     * timeout: it starts the server fallback and then sets timeoutPending so the late Bluetooth
     * reply is ignored. An empty carNo skips both steps.
     */
    public Runnable delayedOpenRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(carNo)) {
                openDoorRequest();
                timeoutPending = true;
            }
        }
    };

    /**
     * Close timeout: falls back to closeDoorRequest with the current mode and marks the late
     * Bluetooth reply to be dropped.
     */
    public Runnable delayedCloseRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(carNo)) {
                closeDoorRequest(mode);
                timeoutPending = true;
            }
        }
    };

    /**
     * Return timeout: settles through the server, and any Bluetooth reply arriving afterwards is
     * dropped by onResult.
     */
    public Runnable delayedReturnRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(carNo)) {
                settleOrder(mode, order);
                timeoutPending = true;
            }
        }
    };

    /**
     * Posted with a 500 ms delay by the return-mode retry paths. It restarts the whole return
     * step, including a new Bluetooth command and a new timeout.
     */
    public Runnable delayedSettleRunnable = new Runnable() {
        @Override
        public void run() {
            showReturnCarDialog(order);
        }
    };

    /**
     * Free-return timeout. Unlike the three above, it leaves timeoutPending false, so a Bluetooth
     * reply arriving after it still runs its branch in onResult.
     */
    public Runnable delayedFreeReturnRunnable = new Runnable() {
        @Override
        public void run() {
            refreshBluetoothState();
        }
    };

    /**
     * Confirms a free return with the server; bluetoothEnabled selects confirmFreeReturn or
     * freeReturnCarInfo. On success it shows the success state, updates preferences, opens
     * HomeActivity with the return count and entrance URL as extras and finishes the current
     * Activity. The subscription shares openDisposable with openDoorRequest, so release disposes
     * whichever started last.
     */
    public final void freeReturnCar() {
        if (this.bluetoothEnabled) {
            SubscriberCallBack callback = new SubscriberCallBack(new ApiCallback<FreeReturnCar>() {
                @Override
                public void onSuccess(FreeReturnCar bean) {
                    // A null bean or an empty suit entrance URL leaves the dialog in its progress
                    // state with no listener call and no report.
                    if (bean != null && !TextUtils.isEmpty(bean.getSuitEntranceUrl())) {
                        AudioPlayer.playRaw(R.raw.close_door);
                        showOpenSuccess();
                        reportBluetoothEvent(0, MODE_FREE_RETURN, 0, 1);
                        AppPrefs.setPropFirstShowUseCarTips(false);
                        Intent intent = new Intent(context, HomeActivity.class);
                        intent.putExtra("bundle_data", "免费还车");
                        intent.putExtra("bundle_data_ext", "" + bean.getFreeReturnCarNum());
                        intent.putExtra("bundle_data_ext1", bean.getSuitEntranceUrl());
                        context.startActivity(intent);
                        // Only an Activity context can be finished, and the new screen is started
                        // before that.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                        AppPrefs.setUsingCarHealth(false);
                        // The stored data-report session id is cleared and
                        // DalviVoApp.setSessionId() is called only when an id was present.
                        if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                            AppPrefs.setDataReportSessionId("");
                            DalviVoApp.setSessionId();
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    reportBluetoothEvent(0, MODE_FREE_RETURN, 0, 0);
                    // Listed codes end the flow through listener.onFail; any other code shows the
                    // retry state through refreshBluetoothState.
                    switch (errorCode) {
                        case 1230:
                        case 1231:
                        case 1232:
                        case 1328:
                        case 1329:
                        case 1126:
                        case 1133:
                        case 1238:
                        case 1301:
                        case 1314:
                        case 1323:
                        case 1702:
                            if (listener != null) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                listener.onFail(errorCode, msg);
                            }
                            break;
                        default:
                            refreshBluetoothState();
                            break;
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg, Object data) {
                    onFailure(errorCode, msg);
                }

                @Override
                public void onCompleted() {
                }
            });
            OrderApi2.confirmFreeReturn(carNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            openDisposable = disposable;
                        }
                    }).subscribeWith(callback);
        } else {
            // Same callback handling as the branch above; only the endpoint differs.
            SubscriberCallBack callback = new SubscriberCallBack(new ApiCallback<FreeReturnCar>() {
                @Override
                public void onSuccess(FreeReturnCar bean) {
                    if (bean != null && !TextUtils.isEmpty(bean.getSuitEntranceUrl())) {
                        AudioPlayer.playRaw(R.raw.close_door);
                        showOpenSuccess();
                        reportBluetoothEvent(0, MODE_FREE_RETURN, 0, 1);
                        AppPrefs.setPropFirstShowUseCarTips(false);
                        Intent intent = new Intent(context, HomeActivity.class);
                        intent.putExtra("bundle_data", "免费还车");
                        intent.putExtra("bundle_data_ext", "" + bean.getFreeReturnCarNum());
                        intent.putExtra("bundle_data_ext1", bean.getSuitEntranceUrl());
                        context.startActivity(intent);
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                        AppPrefs.setUsingCarHealth(false);
                        if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                            AppPrefs.setDataReportSessionId("");
                            DalviVoApp.setSessionId();
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    reportBluetoothEvent(0, MODE_FREE_RETURN, 0, 0);
                    switch (errorCode) {
                        case 1230:
                        case 1231:
                        case 1232:
                        case 1328:
                        case 1329:
                        case 1126:
                        case 1133:
                        case 1238:
                        case 1301:
                        case 1314:
                        case 1323:
                        case 1702:
                            if (listener != null) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                listener.onFail(errorCode, msg);
                            }
                            break;
                        default:
                            refreshBluetoothState();
                            break;
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg, Object data) {
                    onFailure(errorCode, msg);
                }

                @Override
                public void onCompleted() {
                }
            });
            OrderApi2.freeReturnCarInfo(carNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            openDisposable = disposable;
                        }
                    }).subscribeWith(callback);
        }
    }

    /**
     * Logs one bluetooth_car_ctrl event through AppLogger, and actions carries a MODE_ constant.
     * In the calls shown, Bluetooth replies pass 1 for type and connectSuccess and server results
     * pass 0. state is 1 after success, 3 after device code 3, 5 or 20, and 0 after a server
     * failure. A JSONException only prints a stack trace, and the event is not sent.
     */
    public final void reportBluetoothEvent(int type, int actions, int connectSuccess, int state) {
        JSONObject bluetoothEventObj = new JSONObject();
        try {
            bluetoothEventObj.put("type", type);
            bluetoothEventObj.put("actions", actions);
            bluetoothEventObj.put("ConnectSuccess", connectSuccess);
            bluetoothEventObj.put("state", state);
            AppLogger.getInstance().track("bluetooth_car_ctrl", bluetoothEventObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills title, message and icon for the first constructor's dialog. With a key, Bluetooth off
     * and a non-null context, it uses Bluetooth texts; otherwise it uses failure texts with the
     * issue icon. Example: MODE_OPEN with a key and Bluetooth off gives open_door_defeat and
     * reclose_car_open_bluetooth. Both return modes get confirmation texts and the default icon in
     * either branch, and an unknown mode sets only the icon.
     */
    public final void initBluetoothState() {
        if (!TextUtils.isEmpty(bleKey) && !BluetoothUtil.isBluetoothEnabled() && context != null) {
            // This branch reads the drawable from context directly, which is why context is
            // checked above; a null context falls through to the else branch.
            icon = context.getResources().getDrawable(R.drawable.img_lock_bluetooth);
            if (mode == MODE_OPEN) {
                title = ResourceUtils.getString(R.string.open_door_defeat);
                message = ResourceUtils.getString(R.string.reclose_car_open_bluetooth);
            } else if (mode == MODE_CLOSE) {
                title = ResourceUtils.getString(R.string.close_door_defeat);
                message = ResourceUtils.getString(R.string.reclose_car_open_bluetooth);
            } else if (mode == MODE_RETURN_CAR || mode == MODE_RETURN_CAR_ALT) {
                title = ResourceUtils.getString(R.string.text_confirmation_return_car);
                message = ResourceUtils.getString(R.string.text_return_car);
                icon = ResourceUtils.getDrawable(R.drawable.img_lock_default);
            } else if (mode == MODE_FREE_RETURN) {
                title = ResourceUtils.getString(R.string.return_car_fail_open_blue);
                message = ResourceUtils.getString(R.string.reclose_car_open_bluetooth);
            }
        } else {
            icon = ResourceUtils.getDrawable(R.drawable.img_lock_issue);
            if (mode == MODE_OPEN) {
                title = ResourceUtils.getString(R.string.open_car_fail);
                message = ResourceUtils.getString(R.string.reopen_car);
            } else if (mode == MODE_CLOSE) {
                title = ResourceUtils.getString(R.string.close_car_fail);
                message = ResourceUtils.getString(R.string.reclose_car);
            } else if (mode == MODE_RETURN_CAR || mode == MODE_RETURN_CAR_ALT) {
                title = ResourceUtils.getString(R.string.text_confirmation_return_car);
                message = ResourceUtils.getString(R.string.text_return_car);
                icon = ResourceUtils.getDrawable(R.drawable.img_lock_default);
            } else if (mode == MODE_FREE_RETURN) {
                title = ResourceUtils.getString(R.string.text_return_car);
                message = ResourceUtils.getString(R.string.return_car_fail);
            }
        }
    }

    /**
     * Shows the success state for the current mode. After 1000 ms it dismisses the dialog if its
     * Activity is still usable and calls listener.onSelected(mode). The runnable is kept in
     * closeDoorRunnable so cancelCallbacks can stop it. An unknown mode keeps the previous title
     * and message.
     */
    public final void showOpenSuccess() {
        if (mode == MODE_OPEN) {
            title = ResourceUtils.getString(R.string.open_door_use_car);
            message = ResourceUtils.getString(R.string.open_car_success);
        } else if (mode == MODE_CLOSE) {
            title = ResourceUtils.getString(R.string.close_door_use_car);
            message = ResourceUtils.getString(R.string.close_car_success);
        } else if (mode == MODE_RETURN_CAR_ALT) {
            title = ResourceUtils.getString(R.string.text_confirmation_return_car);
            message = ResourceUtils.getString(R.string.back_in_the_car_success);
        } else if (mode == MODE_RETURN_CAR) {
            title = ResourceUtils.getString(R.string.text_confirmation_return_car);
            message = ResourceUtils.getString(R.string.back_in_the_car_success);
        } else if (mode == MODE_FREE_RETURN) {
            title = ResourceUtils.getString(R.string.back_in_the_car);
            message = ResourceUtils.getString(R.string.back_in_the_car_success);
        }

        if (dialog != null) {
            dialogBuilder.setTitle(title)
                    .setShowClose(false)
                    .setShowOpenBluetooth(false)
                    .setShowSuccess(true)
                    .setShowImage(true)
                    .setIconDrawable(ResourceUtils.getDrawable(R.drawable.img_lock_default))
                    .setShowProgress(false)
                    .setConfirmText(message);
            dialog.refresh(dialogBuilder);
        }
        closeDoorRunnable = new Runnable() {
            @Override
            public void run() {
                // For a SuperBaseActivity, the dialog is dismissed only when the activity is
                // attached and not finishing and isDialogShowable agrees. listener.onSelected runs
                // after either branch, whether or not the dialog was dismissed.
                if (context instanceof SuperBaseActivity) {
                    SuperBaseActivity activity = (SuperBaseActivity) context;
                    if (!activity.isFinishing() && activity.isAttached()) {
                        if (dialog != null && dialog.isShowing()) {
                            if (isDialogShowable(dialog)) {
                                CarDoorController.this.dialog.dismiss();
                            }
                        }
                    }
                } else {
                    if (dialog != null & dialog.isShowing()) {
                        if (isDialogShowable(dialog) && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                }
                listener.onSelected(mode);
            }
        };
        handler.postDelayed(closeDoorRunnable, 1000);
    }

    /**
     * Shows the return success state. After 1000 ms it dismisses the dialog, passes the settlement
     * to listener.onSettled and removes any remaining handler work. The runnable is kept in
     * openCarRunnable so cancelCallbacks or release can stop it before it fires.
     */
    public final void showSettlementDialog(final Settlement settlement) {
        title = ResourceUtils.getString(R.string.text_confirmation_return_car);
        message = ResourceUtils.getString(R.string.back_in_the_car_success);
        dialogBuilder.setTitle(title)
                .setShowClose(false)
                .setShowOpenBluetooth(false)
                .setShowSuccess(true)
                .setShowImage(true)
                .setIconDrawable(ResourceUtils.getDrawable(R.drawable.img_lock_default))
                .setShowProgress(false)
                .setConfirmText(message);
        dialog.refresh(dialogBuilder);
        openCarRunnable = new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                listener.onSettled(mode, settlement);
                // cancelCallbacks runs after the settlement is reported, so no timeout or retry
                // posted during the flow can fire afterwards.
                cancelCallbacks();
            }
        };
        handler.postDelayed(openCarRunnable, 1000);
    }
}
