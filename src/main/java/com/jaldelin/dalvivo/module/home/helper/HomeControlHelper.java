/*
 * Drives the two car-control cards on the home screen, keyed 1 and 2. Key 1 reads the map state's
 * order state and key 2 reads its current order, for visibility, plate number, order id and
 * Bluetooth MAC. ButterKnife binds the root and both card views; initControlItems wraps the cards
 * in ViewHolders and wires their click handlers, and refreshItem later shows or hides each card
 * and may schedule the first-time guide. An open or lock click runs resolveOrder, then
 * dispatchControl, which sends a Bluetooth command with a 5-second network fallback, or goes
 * straight to the network when there is no MAC. The fields orderId, bleMac, controlType,
 * lottieView and timedOut are shared by both cards and both actions, so each click overwrites what
 * the previous one set.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.EntireOrder;
import com.jaldelin.dalvivo.module.bill.ui.DailyRentPreBillActivity;
import com.jaldelin.dalvivo.module.home.model.CarDeviceBean;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.HomeMapState;
import com.jaldelin.dalvivo.module.hometab.HomeLiJiFragment;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaIngActivity;


import app.order.api.OrderApi;

import app.common.AnimationListenerAdapter;
import app.common.AudioPlayer;
import app.common.BleCarControl;
import app.common.FlagCallback;
import app.common.RentalEventReporter;
import common.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import anim.AnimatorEndListener;

import of.GuideManager;

public class HomeControlHelper {

    public final HomeLiJiFragment fragment;
    /**
     * Source of both orders: key 1 reads getOrderState() and key 2 reads getCurrentOrder(), read
     * afresh on each call rather than cached here.
     */
    public final HomeMapState mapState;

    @BindView(R.id.home_control_root)
    public LinearLayoutCompat homeControlRoot;

    @BindView(R.id.home_control_time_and_day)
    public View timeAndDay;

    @BindView(R.id.home_control_whole)
    public View whole;


    /**
     * Filled once by initControlItems with exactly keys 1 and 2; lookups with any other key return
     * null and the callers then do nothing.
     */
    public Map<Integer, ViewHolder> holderMap = new HashMap<>();

    /**
     * These keys must stay 1 and 2: initControlItems stores holders under the literals 1 and 2,
     * and every key comparison in this class tests key == 1 or key == 2.
     */
    public int timeAndDayKey = 1;
    public int wholeKey = 2;

    public HomeControlHelper(HomeLiJiFragment fragment, HomeMapState mapState) {
        this.fragment = fragment;
        this.mapState = mapState;
        // Binding has to run before initControlItems, which reads timeAndDay and whole and would
        // otherwise hit null views.
        ButterKnife.bind(this, fragment.getRootView());
        initControlItems();
    }

    public final void initControlItems() {
        holderMap.put(1, new ViewHolder(fragment.getContext(), timeAndDay));
        holderMap.put(2, new ViewHolder(fragment.getContext(), whole));

        // Both cards start hidden; only refreshItem makes one visible, once isControlVisible says
        // its order should show on the home screen.
        timeAndDay.setVisibility(View.GONE);
        whole.setVisibility(View.GONE);

        bindControlButtons(timeAndDayKey);
        bindControlButtons(wholeKey);
    }

    /**
     * 给按钮设置点击事件
     */
    public final void bindControlButtons(int key) {
        // A key with no holder returns before any listener is attached.
        ViewHolder holder = holderMap.get(key);
        if (holder == null) {
            return;
        }
        //************** 设置为展开状态 ****************************/
        setItemExpanded(holder, true);
        // Each card starts expanded: setItemExpanded shows the background layer and hides the icon
        // background, and the icon's progress is set to 1 to match.
        LottieAnimationView iconView = holder.getView(R.id.home_control_item_icon);
        iconView.e(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                iconView.getProgress();
            }
        });
        iconView.setProgress(1);
        holder.setOnClickListener(R.id.home_control_item_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles against the current visibility of the background layer; animateItem
                // ignores the call if the card is already in that state.
                animateItem(key, !isItemExpanded(holder));
            }
        });

        /** 开门 */
        LottieAnimationView openView = holder.getView(R.id.home_control_item_open);
        openView.e(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Returns the open icon to its first frame once its animation ends, so the next
                // successful open starts it from the beginning.
                openView.setProgress(0);
            }
        });
        holder.setOnClickListener(R.id.home_control_item_open, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is tracked even when onOpenClick stops early because the card has no
                // order id.
                onOpenClick(holder, openView, key);
                String plateNum = getPlateNum(key);
                RentalEventReporter.getInstance().trackCarControlClick(plateNum, key, "开门");
            }
        });
        /** 锁车 */
        LottieAnimationView closeView = holder.getView(R.id.home_control_item_close);
        closeView.e(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                closeView.setProgress(0);
            }
        });
        holder.setOnClickListener(R.id.home_control_item_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick(holder, closeView, key);
                String plateNum = getPlateNum(key);
                RentalEventReporter.getInstance().trackCarControlClick(plateNum, key, "关门");
            }
        });

        /** 进入订单 */
        holder.setOnClickListener(R.id.home_control_item_bottom, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEnterOrder(key);
                String plateNum = getPlateNum(key);
                RentalEventReporter.getInstance().trackCarControlClick(plateNum, key, "进入订单");
            }
        });
    }

    /**
     * The background layer's visibility is the single source of truth for the expanded state; a
     * null holder counts as collapsed.
     */
    public final boolean isItemExpanded(ViewHolder holder) {
        return holder != null && holder.getView(R.id.home_control_item_bg).getVisibility() == View.VISIBLE;
    }

    /**
     * Key 1 chooses between two routing methods by order source; for example, source "6" goes
     * through startOrderPageFromSource6. Key 2 opens the SolteRia page, and any other key does
     * nothing.
     */
    public final void onEnterOrder(int key) {
        if (key == 1) {
            OrderStateRespBean orderStateRespBean = mapState.getOrderState();
            if (orderStateRespBean == null)
                return;
            boolean isSource6 = TextUtils.equals("6", orderStateRespBean.getOrderSource());
            Intent intent = new Intent();
            if (isSource6) {
                startOrderPageFromSource6(orderStateRespBean, intent);
            } else {
                startOrderPage(orderStateRespBean, intent);
            }
        } else if (key == 2) {
            startSolteRiaPage();
        }
    }

    /**
     * resolveOrder fills the shared order fields first, and an empty order id ends the click
     * before any loading dialog appears. The icon is kept so that whichever success handler runs
     * restarts the icon that was last pressed.
     */
    public final void onOpenClick(ViewHolder holder, LottieAnimationView lottieView, int key) {
        resolveOrder(key);
        if (StringUtils.isEmptyString(orderId)) {
            return;
        }
        this.lottieView = lottieView;
        showLoading();
        dispatchControl(1);
    }

    /**
     * The last open or close icon pressed on either card; it is set only after the order-id check
     * passes and is read by both success handlers.
     */
    public LottieAnimationView lottieView;

    /**
     * Reached from a network success in requestOpen or from a Bluetooth result that is usable and
     * not code 0x03.
     */
    public void onOpenSuccess() {
        AudioPlayer.playRaw(R.raw.open_door);
        hideLoading();
        showToast(ResourceUtils.getString(R.string.open_car_success));
        if (lottieView != null) {
            lottieView.y();
        }
    }

    /**
     * The key from the most recent resolveOrder; createControlObservable reads this field instead
     * of taking a key.
     */
    public int controlType;

    /**
     * Both ids are reset to "" first, so a value from the other card cannot carry over. Example:
     * with key 2 and no current order, orderId and bleMac stay "" and onOpenClick returns at its
     * empty-id check.
     */
    public void resolveOrder(int key) {
        orderId = "";
        bleMac = "";
        EntireOrder currentOrder = mapState.getCurrentOrder();
        OrderStateRespBean orderState = mapState.getOrderState();
        controlType = key;
        if (key == 1) {
            if (orderState != null) {
                orderId = orderState.getOrderId();
                CarDeviceBean carDevice = orderState.getCarDevice();
                if (carDevice != null) {
                    bleMac = carDevice.getBlemac();
                }
            }
        } else if (key == 2) {
            if (currentOrder != null) {
                orderId = currentOrder.getOrderId();
                CarDeviceBean carDevice = currentOrder.getCarDevice();
                if (carDevice != null) {
                    bleMac = carDevice.getBlemac();
                }
            }
        }
    }


    /**
     * A hidden card gets no plate text, no show tracking and no guide; a visible one reports a
     * show event on every refresh.
     */
    public void refreshItem(int key) {
        ViewHolder holder = holderMap.get(key);
        if (holder == null)
            return;
        boolean controlVisible = isControlVisible(key);
        ViewUtil.setVisibility(holder.getConvertView(), controlVisible);
        if (controlVisible) {
            String plateNum = getPlateNum(key);
            holder.setText(R.id.home_control_item_name, plateNum);
            //上报埋点
            RentalEventReporter.getInstance().trackCarControlShow(plateNum, key);
            showGuideIfNeeded(key, holder);
        }
    }

    /**
     * Filled by resolveOrder; an empty bleMac sends dispatchControl down the network path only.
     */
    public String orderId;
    public String bleMac;

    /**
     * A null observable means no request exists for this order, so the loading dialog is closed at
     * once. Otherwise loading is hidden on success through onCloseSuccess, on failure and on
     * completion.
     */
    public void requestClose() {
        Observable observable = createControlObservable(false);
        if (observable == null) {
            hideLoading();
            return;
        }
        fragment.getPresenter()
                .addDisposable(observable,
                        new SubscriberCallBack<Object>(new ApiCallback<Object>() {
                            @Override
                            public void onSuccess(Object model) {
                                onCloseSuccess();
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                hideLoading();
                            }

                            @Override
                            public void onFailure(int code, String msg, Object o) {
                                // The three-argument failure delegates to the two-argument one, so
                                // both failure forms only hide the loading dialog.
                                onFailure(code, msg);
                            }

                            @Override
                            public void onCompleted() {
                                hideLoading();
                            }
                        }));
    }

    /**
     * Mirrors requestClose with createControlObservable(true) and onOpenSuccess.
     */
    public void requestOpen() {
        Observable observable = createControlObservable(true);
        if (observable == null) {
            hideLoading();
            return;
        }
        fragment.getPresenter()
                .addDisposable(observable,
                        new SubscriberCallBack<Object>(new ApiCallback<Object>() {
                            @Override
                            public void onSuccess(Object model) {
                                onOpenSuccess();
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                hideLoading();
                            }

                            @Override
                            public void onFailure(int code, String msg, Object o) {
                                onFailure(code, msg);
                            }

                            @Override
                            public void onCompleted() {
                                hideLoading();
                            }
                        }));
    }

    /**
     * The background layer and the icon background are always set to opposite states. The icon
     * background uses INVISIBLE rather than GONE, so it keeps its space in the layout when hidden.
     */
    public final void setItemExpanded(ViewHolder holder, boolean expanded) {
        holder.setVisible(R.id.home_control_item_bg, expanded);
        holder.setVisible(R.id.home_control_item_icon_bg, !expanded ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Action 1 opens and action 2 locks. With a MAC, a 5000 ms fallback task is scheduled before
     * the Bluetooth command is sent, and timedOut is cleared before sending, so a result arriving
     * right away is not mistaken for a late one. Without a MAC, the network request goes out only
     * if an order id is set.
     */
    public void dispatchControl(int action) {
        switch (action) {
            case 1:
                if (TextUtils.isEmpty(bleMac)) {
                    if (!TextUtils.isEmpty(orderId)) {
                        requestOpen();
                    }
                } else {
                    AsyncTaskUtils.delayedRunOnMainThread(openTimeoutTask, 5000);
                    timedOut = false;
                    sendBleCommand(1);
                }
                break;
            case 2:
                if (CheckLogicUtil.isEmpty(bleMac)) {
                    if (!TextUtils.isEmpty(orderId)) {
                        requestClose();
                    }
                } else {
                    AsyncTaskUtils.delayedRunOnMainThread(closeTimeoutTask, 5000);
                    timedOut = false;
                    sendBleCommand(2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Set once a fallback task has sent the network request; while true, Bluetooth results are
     * ignored. The next Bluetooth dispatch clears it.
     */
    public boolean timedOut = false;

    /**
     * Fires 5 s after a Bluetooth open unless a result arrived and cancelled it, and then falls
     * back to the network open. Setting timedOut makes a later Bluetooth result get dropped, so
     * the door is not handled twice.
     */
    public Runnable openTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(orderId)) {
                requestOpen();
                timedOut = true;
            }
        }
    };

    /**
     * Door state 0 opens LanlaViaActivity with fromPagerId "001"; any other door state opens
     * UsingCarActivityNew. Both get the order id under "orderid".
     */
    public final void startOrderPage(OrderStateRespBean orderStateRespBean, Intent intent) {
        if (orderStateRespBean.getDoorState() == 0) {
            intent.setClass(getContext(),
                    LanlaViaActivity.class);
            // 取车界面
            intent.putExtra("orderid", orderStateRespBean.getOrderId());
            intent.putExtra("fromPagerId", "001");
            fragment.startActivity(intent);
        } else
        {
            intent.setClass(getContext(),
                    UsingCarActivityNew.class);
            intent.putExtra("orderid", orderStateRespBean.getOrderId());
            fragment.startActivity(intent);
        }
    }

    /**
     * Key 2's order page; with no current order nothing starts. Note the extra key here is
     * "orderId", unlike the "orderid" used for key 1.
     */
    public final void startSolteRiaPage() {
        EntireOrder entireOrder = mapState.getCurrentOrder();
        if (entireOrder == null) {
            return;
        }
        Intent intent = new Intent(getContext(), SolteRiaIngActivity.class);
        intent.putExtra("orderId", entireOrder.getOrderId());
        fragment.startActivity(intent);
    }

    /**
     * Lock counterpart of openTimeoutTask: after 5 s with no Bluetooth result it sends
     * requestClose and marks timedOut.
     */
    public Runnable closeTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(orderId)) {
                requestClose();
                timedOut = true;
            }
        }
    };

    /**
     * Each callback acts only if the fallback has not fired. It first cancels both timeout tasks,
     * so a timer from an earlier action cannot trigger a network request after this result.
     */
    public final void sendBleCommand(int action) {
        switch (action) {
            case 1:
                BleCarControl.openDoorAndPowerOn(orderId, bleMac, new FlagCallback() {
                    @Override
                    public void onResult(boolean canUse, byte code) {
                        if (!timedOut) {
                            AsyncTaskUtils.removeMainThreadTask(openTimeoutTask);
                            AsyncTaskUtils.removeMainThreadTask(closeTimeoutTask);
                            timedOut = false;
                            // Code 0x03 shows the not_flameout message whatever canUse is.
                            // Otherwise an unusable result retries over the network and a usable
                            // one counts as success. Example: canUse false with code 0x01 calls
                            // requestOpen.
                            if (!canUse) {
                                if (code == 0x03) {
                                    hideLoading();
                                    DialogUtil.ToastMessage(R.string.not_flameout);
                                } else {
                                    if (!TextUtils.isEmpty(orderId)) {
                                        requestOpen();
                                    }
                                }
                            } else {
                                if (code == 0x03) {
                                    hideLoading();
                                    DialogUtil.ToastMessage(R.string.not_flameout);
                                } else {
                                    onOpenSuccess();
                                }
                            }
                        }
                    }
                });
                break;
            case 2:
                BleCarControl.closeDoorAndPowerOff(orderId, bleMac, new FlagCallback() {
                    @Override
                    public void onResult(boolean success, byte code) {
                        if (!timedOut) {
                            AsyncTaskUtils.removeMainThreadTask(openTimeoutTask);
                            AsyncTaskUtils.removeMainThreadTask(closeTimeoutTask);
                            timedOut = false;
                            // Codes 0x03, 0x05 and 0x14 each end with their own message even when
                            // success is true. Any other code falls back to requestClose on
                            // failure or calls onCloseSuccess on success.
                            if (code == 0x03) {
                                hideLoading();
                                DialogUtil.ToastMessage(R.string.retry_retry);
                            } else if (code == 0x05) {
                                hideLoading();
                                DialogUtil.ToastMessage(R.string.no_closed_door);
                            } else if (code == 0x14) {
                                hideLoading();
                                DialogUtil.ToastMessage(R.string.non_turn_off_lamp);
                            } else {
                                if (!success) {
                                    if (!TextUtils.isEmpty(orderId)) {
                                        requestClose();
                                    }
                                } else {
                                    onCloseSuccess();
                                }
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when it actually starts an animation; an unknown key or a card already in
     * the requested state returns false. GuideRunnable relies on this value to wait 250 ms before
     * showing the guide.
     */
    public final boolean animateItem(int key, boolean expand) {
        ViewHolder holder = holderMap.get(key);
        if (holder == null)
            return false;
        if (isItemExpanded(holder) == expand)
            return false;
        View bgView = holder.getView(R.id.home_control_item_bg);
        LottieAnimationView iconView = holder.getView(R.id.home_control_item_icon);
        // The sign of the speed sets which way the icon animation runs: forward to expand,
        // backward to collapse.
        iconView.setSpeed(expand ? 1 : -1);
        iconView.y();
        // The layer being revealed is made visible before the scale animation starts. The final
        // visibility of both layers is applied only in onAnimationEnd, so during a collapse both
        // layers show until the end.
        if (expand) {
            holder.setVisible(R.id.home_control_item_bg, true);
        } else {
            holder.setVisible(R.id.home_control_item_icon_bg, true);
        }
        Animation anim = AnimationUtils.loadAnimation(fragment.getContext(), expand ? R.anim.scale_right_top_in : R.anim.scale_right_top_out);
        anim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                setItemExpanded(holder, expand);
            }
        });
        bgView.startAnimation(anim);
        //上报埋点
        String plateNum = getPlateNum(key);
        String operationName = expand ? "展开" : "合起";
        RentalEventReporter.getInstance().trackCarControlClick(plateNum, key, operationName);
        return true;
    }

    /**
     * While GuideManager reports the home-control guide as first time, a GuideRunnable is posted
     * 2000 ms later on the root view. It expands the card, and GuideShakeRunnable then shows the
     * guide only if the card is still visible.
     */
    public final void showGuideIfNeeded(int key, ViewHolder holder) {
        GuideManager guideManager = GuideManager.getInstance();
        if (guideManager.isFirstTime("guideTypeHomeControl")) {
            homeControlRoot.postDelayed(new GuideRunnable(this, holder, key), 2000);
        }
    }

    /**
     * Same flow as onOpenClick, with action 2 (lock).
     */
    public final void onCloseClick(ViewHolder holder, LottieAnimationView lottieView, int key) {
        resolveOrder(key);
        if (StringUtils.isEmptyString(orderId)) {
            return;
        }
        this.lottieView = lottieView;
        showLoading();
        dispatchControl(2);
    }

    /**
     * Reached from a network success in requestClose or from a successful Bluetooth result whose
     * code has no message of its own.
     */
    public void onCloseSuccess() {
        AudioPlayer.playRaw(R.raw.close_door);
        hideLoading();
        showToast(ResourceUtils.getString(R.string.lock_car_success));
        if (lottieView != null) {
            lottieView.y();
        }
    }

    /**
     * Door state 0 opens LanlaViaActivity. Otherwise, rerentState "01" or "03" opens the pre-bill
     * page in a new intent, and any other value opens UsingCarActivityNew. Every branch passes
     * order_type 1 and the order id.
     */
    public final void startOrderPageFromSource6(
            OrderStateRespBean orderStateRespBean,
            Intent intent) {
        if (orderStateRespBean.getDoorState() == 0) {
            intent.setClass(getContext(),
                    LanlaViaActivity.class);
            // 取车界面
            intent.putExtra("order_type", 1);
            intent.putExtra("orderid", orderStateRespBean.getOrderId());
            fragment.startActivity(intent);
        } else {
            if (TextUtils.equals(orderStateRespBean.rerentState, "01") || TextUtils.equals(orderStateRespBean.rerentState, "03")) {
                // 日租前置计费页面
                Intent preBillIntent = new Intent(getContext(),
                        DailyRentPreBillActivity.class);
                // Example: rerentState "01" sends type 0 and "03" sends type 1; no other value
                // reaches this line.
                int continueState = TextUtils.equals(orderStateRespBean.rerentState, "01") ? 0 : 1;
                preBillIntent.putExtra("type", continueState);
                preBillIntent.putExtra(Constants.IS_CONTINUE_DAILY_RENT, true);
                preBillIntent.putExtra("order_type", 1);
                preBillIntent.putExtra("orderid", orderStateRespBean.getOrderId());
                fragment.startActivity(preBillIntent);
            } else {
                intent.setClass(getContext(),
                        UsingCarActivityNew.class);
                intent.putExtra("order_type", 1);
                intent.putExtra("order_type", 1);
                intent.putExtra("orderid", orderStateRespBean.getOrderId());
                fragment.startActivity(intent);
            }
        }
    }

    /**
     * A missing order throws inside the try and is caught, so callers always get a string: "" for
     * a missing order or an unknown key. Example: key 1 with a null order state returns "".
     */
    public final String getPlateNum(int key) {
        String plateNum = "";
        try {
            EntireOrder currentOrder = mapState.getCurrentOrder();
            OrderStateRespBean orderState = mapState.getOrderState();
            if (key == 1) {
                plateNum = orderState.getCarPlateNum();
            } else if (key == 2) {
                plateNum = currentOrder.getCarPlateNum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plateNum;
    }

    /**
     * Chooses the request from controlType and the order id set by the last resolveOrder, not from
     * a key argument. Key 1 needs order source "6" or "0", and a missing order state or any other
     * source returns null. Key 2 always returns a request, even when no current order exists.
     */
    public final Observable createControlObservable(boolean isOpen) {
        EntireOrder currentOrder = mapState.getCurrentOrder();
        OrderStateRespBean orderStateRespBean = mapState.getOrderState();
        if (controlType == 1) {
            if (orderStateRespBean != null) {
                // A null order source matches neither value and falls through to return null.
                if ("6".equals(orderStateRespBean.getOrderSource())) {
                    if (isOpen) {
                        return OrderApi.queryOrderInsurance(orderId);
                    } else {
                        return OrderApi.getOrderFee(orderId);
                    }
                } else if ("0".equals(orderStateRespBean.getOrderSource())) {
                    if (isOpen) {
                        return OrderApi.queryOrderFee(orderId);
                    } else {
                        return OrderApi.getOrderDetail(orderId);
                    }
                }
            }
        } else if (controlType == 2) {
            if (isOpen) {
                return OrderApi.queryOrderDeposit(orderId);
            } else {
                return OrderApi.getOrderInvoice(orderId);
            }
        }
        return null;
    }

    /**
     * A missing order or an unknown key counts as not visible; otherwise the order's own
     * isNeedShowInHome flag decides.
     */
    public final boolean isControlVisible(int key) {
        EntireOrder currentOrder = mapState.getCurrentOrder();
        OrderStateRespBean orderState = mapState.getOrderState();
        if (key == 1) {
            if (orderState != null) {
                return orderState.isNeedShowInHome();
            }
        } else if (key == 2) {
            if (currentOrder != null) {
                return currentOrder.isNeedShowInHome();
            }
        }
        return false;
    }

    public Context getContext() {
        return fragment.getContext();
    }

    public void showToast(String message) {
        DialogUtil.ToastWhiteMessage(message);
    }

    /**
     * Shown only by the click handlers, after the order-id check; the request, Bluetooth and
     * success paths close it.
     */
    public final void showLoading() {
        fragment.showProgressDialog();
    }

    public final void hideLoading() {
        fragment.hideProgressDialog();
    }

}
