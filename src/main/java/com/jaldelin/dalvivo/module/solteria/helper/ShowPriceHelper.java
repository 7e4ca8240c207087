/*
 * Opens price, deposit, installment and e-card dialogs for the current screen and keeps that work
 * tied to one activity's lifecycle. The constructor registers a lifecycle observer and a local
 * broadcast receiver. On ON_DESTROY, the observer disposes every pending request and unregisters
 * the receiver. Each load method follows the same path: it shows the progress indicator, then runs
 * an OrderApi observable through subscribe(). On success it feeds the response into a dialog that
 * is created on first use, cached in a field and reused, and on failure it routes the error to the
 * current base view. The receiver passes recharge results from "action.view_url" broadcasts to
 * rechargeCallback, and bindECard configures a list row whose click opens the cached e-card
 * dialog.
 */
package com.jaldelin.dalvivo.module.solteria.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.MyConstants;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.ECardBean;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.solteria.model.InstallmentBean;
import com.jaldelin.dalvivo.module.solteria.model.InstallmentByOrderIdBean;
import com.jaldelin.dalvivo.module.solteria.model.MarginRespBean;
import com.jaldelin.dalvivo.module.solteria.model.PriceAfterBean;
import com.jaldelin.dalvivo.module.solteria.model.PriceBean;
import com.jaldelin.dalvivo.module.solteria.model.PriceCalenderBean;
import com.jaldelin.dalvivo.module.solteria.model.PriceTravelDetailBean;
import com.jaldelin.dalvivo.module.solteria.view.ChoseECardDialog;
import com.jaldelin.dalvivo.module.solteria.view.ShowDatePriceDialog;
import com.jaldelin.dalvivo.module.solteria.view.ShowDateTravelPriceDialog;
import com.jaldelin.dalvivo.module.solteria.view.ShowInstallmentDialog;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.rental.widget.MarginDetailsDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.common.TimeUtils;
import app.common.DebouncedClickListener2;
import app.common.RentalEventReporter;

import app.common2.StringUtil;

import app.listener.ResultCallback;
import app.order.api.OrderApi;

public class ShowPriceHelper {

    /**
     * Holds every request started through subscribe(), so that ON_DESTROY cancels them all
     * together. After it is disposed, RxJava disposes anything added to it at once, so requests
     * made after destruction never deliver.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created lazily against whichever activity is current at first use, then reused by both
     * showDatePrice and showDatePriceWithFreeDesc.
     */
    public ShowDatePriceDialog datePriceDialog;
    public ShowDateTravelPriceDialog travelPriceDialog;
    public ShowInstallmentDialog installmentDialog;
    public ChoseECardDialog eCardDialog;
    /**
     * Invoked from MyReceiver when a broadcast with callBackType "1" arrives; while it is null
     * those broadcasts are ignored.
     */
    public ResultCallback<Map<String, String>> rechargeCallback;
    /**
     * Stays null when the helper is built with a null activity, because registration happens only
     * inside that branch.
     */
    public MyReceiver receiver;
    /**
     * Latest card passed to bindECard; the click listener reads this field at click time, so a
     * rebind takes effect without a new listener.
     */
    public ECardBean eCard;
    /**
     * Built once on the first bindECard call, so it keeps the callback from that first call.
     */
    public DebouncedClickListener2 ecardClickListener;

    public ShowPriceHelper(FragmentActivity activity) {
        if (activity != null) {
            activity.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    // Teardown runs only on destroy, which ties the requests and the receiver to
                    // the activity that was passed in.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        disposables.dispose();
                        // Unregisters the same receiver object created below, which this observer
                        // can only see when activity was non-null.
                        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(receiver);
                    }
                }
            });

            IntentFilter receiverFilter = new IntentFilter();
            // This is the only action MyReceiver handles.
            receiverFilter.addAction("action.view_url");
            receiver = new MyReceiver();
            // Registered on the application-wide LocalBroadcastManager until the activity that
            // created the helper is destroyed.
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(receiver, receiverFilter);
        }
    }

    public static ShowPriceHelper create(FragmentActivity activity) {
        return new ShowPriceHelper(activity);
    }

    /**
     * Runs the request on the io scheduler and delivers its results on the Android main thread,
     * which the dialog and progress calls in the callbacks depend on. The null check only rebuilds
     * the container if the public field was set to null; a disposed container is kept as it is.
     */
    public void subscribe(Observable<Object> onSubscribe, DisposableObserver disposableObserver) {
        if (null == disposables) {
            disposables = new CompositeDisposable();
        }
        disposables.add(
                onSubscribe
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(disposableObserver));
    }

    /**
     * The dialog and its selection handler are created only on the first call, so a callback
     * passed on any later call is never used. Later calls only swap in the new card.
     */
    public ChoseECardDialog getECardDialog(ECardBean card, ResultCallback<Integer> callback) {
        if (eCardDialog == null) {
            eCardDialog = new ChoseECardDialog(AppManager.getAppManager().currentActivity()) {
                @Override
                public void onCardSelected(ECardBean card) {
                    if (card != null && callback != null) {
                        // Reports the toggled state of the chosen card: a card whose getUseECard()
                        // is 1 yields 0, and any other value yields 1. The dialog is dismissed
                        // even when the card or the callback is null.
                        callback.onResult(true, card.getUseECard() == 1 ? 0 : 1);
                    }
                    dismiss();
                }
            };
        }
        // Refreshes the card on every call so a reused dialog never shows a stale card.
        eCardDialog.setCard(card);
        return eCardDialog;
    }

    public void showProgress(boolean show) {
        ViewUtil.onProgressStateChange(show);
    }

    /**
     * Returns this for chaining. A null holder leaves both the row and the stored eCard untouched.
     * A null eCard hides the row, yet the click listener is still attached.
     */
    public ShowPriceHelper bindECard(ViewHolder holder, ECardBean eCard, ResultCallback<Integer> callback) {
        if (holder == null) {
            return this;
        }
        this.eCard = eCard;
        holder.setVisible(R.id.e_card_root, eCard != null);

        if (this.eCard != null) {
            String cardStatus = eCard.getCardStatus();

            // Keeps an already-open or cached dialog in step with the newly bound card.
            if (eCardDialog != null) {
                eCardDialog.setCard(this.eCard);
            }

            boolean cantSelected = false;
            int textColorRes = R.color.n999999;

            // Maps the status to a colour and a selectable flag. E01, E02 and E04 are highlighted
            // and selectable, while E06 is highlighted but not selectable. E05 is grey and not
            // selectable, and E03 and any other status are grey and selectable. cardStatus must be
            // non-null, since switching on a null String throws NullPointerException.
            switch (cardStatus) {
                case "E01":
                case "E02":
                case "E04":
                    textColorRes = R.color.nFFA02B;
                    break;
                case "E06":
                    textColorRes = R.color.nFFA02B;
                    // E06 is highlighted and, like E05, cannot be selected
                case "E05":
                    cantSelected = true;
                    break;
                case "E03":
                default:
                    break;
            }

            holder.setText(R.id.e_card_title, eCard.getValue());
            holder.setTextColorRes(R.id.e_card_title, textColorRes);
            // An unselectable card hides the jump indicator and stops the row from taking clicks.
            holder.setVisible(R.id.e_card_jump, !cantSelected);
            holder.setClickable(R.id.e_card_root, !cantSelected);
        }

        if (ecardClickListener == null) {
            ecardClickListener = new DebouncedClickListener2() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Reads the field rather than the parameter, so the click always opens the
                    // dialog with the card from the most recent bind.
                    getECardDialog(ShowPriceHelper.this.eCard, callback).show();
                }
            };
        }
        // Rebinding attaches the same listener instance each time, so the debounce state carries
        // over between binds.
        holder.setOnClickListener(R.id.e_card_root, ecardClickListener);
        return this;
    }

    public ShowPriceHelper setRechargeCallback(ResultCallback<Map<String, String>> callback) {
        this.rechargeCallback = callback;
        return this;
    }

    /**
     * Reuses a single dialog and reloads its options from the given bean before every show.
     */
    public final void showInstallmentDialog(InstallmentBean installmentBean) {
        if (installmentDialog == null) {
            installmentDialog = new ShowInstallmentDialog(AppManager.getAppManager().currentActivity()) {
                @Override
                public void onConfirmPay(int payType) {

                }
            };
        }
        installmentDialog.setInstallmentOptions(installmentBean, false, true, false);
        installmentDialog.show();
    }

    /**
     * Does nothing when calendarMap is null. Otherwise it fills the shared date dialog, then adds
     * the rent amount and day summary before showing it.
     */
    public final void showDatePriceWithFreeDesc(Map<String, PriceBean> calendarMap, String beginDate, String endDate,
                                                boolean flag, String rentAmount, String rentDays) {
        if (calendarMap != null) {
            if (datePriceDialog == null) {
                datePriceDialog = new ShowDatePriceDialog(AppManager.getAppManager().currentActivity());
            }
            datePriceDialog.setDateAndPrices(beginDate, endDate, calendarMap, flag);
            datePriceDialog.setRentSummary(rentAmount, rentDays);
            datePriceDialog.show();
        }
    }

    /**
     * Same as showDatePriceWithFreeDesc but sets no rent summary; a null calendarMap shows
     * nothing.
     */
    public final void showDatePrice(Map<String, PriceBean> calendarMap, String beginDate, String endDate,
                                    boolean flag) {
        if (calendarMap != null) {
            if (datePriceDialog == null) {
                datePriceDialog = new ShowDatePriceDialog(AppManager.getAppManager().currentActivity());
            }
            datePriceDialog.setDateAndPrices(beginDate, endDate, calendarMap, flag);
            datePriceDialog.show();
        }
    }

    /**
     * Unlike the date dialogs, this one has no null check, so calendarMap goes to bind as it is.
     */
    public final void showTravelPriceDialog(Map<String, PriceBean> calendarMap, String beginDate, String endDate, String rentAmount, String rentDays) {
        if (travelPriceDialog == null) {
            travelPriceDialog = new ShowDateTravelPriceDialog(AppManager.getAppManager().currentActivity());
        }
        travelPriceDialog.bind(rentAmount, rentDays, beginDate, endDate, calendarMap);
        travelPriceDialog.show();
    }


    /**
     * Fetches the deposit details for an order. On a non-null response it shows them in a dialog
     * anchored to anchorView and reports the display event with orderNo and page, while a null
     * response only hides the progress indicator.
     */
    public void loadMargin(String orderNo, int type, View anchorView, String page) {
        showProgress(true);
        SubscriberCallBack callBack = new SubscriberCallBack<>(new ApiCallback<MarginRespBean>() {
            @Override
            public void onSuccess(MarginRespBean m) {
                showProgress(false);
                if (m != null) {
                    MarginDetailsDialog.create(AppManager.getAppManager().currentActivity(), anchorView, m).show();
                    RentalEventReporter.getInstance().trackDepositDetailShow(orderNo, m, page);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The error is shown only when a base view is currently available; otherwise the
                // failure is silent here.
                final SuperBaseActivity mView = ViewUtil.getBaseViewImp();
                if (mView != null) {
                    mView.showError(code, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object t) {
                // The three-argument failure form drops the extra object and reuses the
                // two-argument handling.
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                // Progress is hidden on both success and completion, so hiding it twice is
                // harmless.
                showProgress(false);
            }

        });
        subscribe(OrderApi.queryOrderByType(orderNo, type), callBack);
    }


    /**
     * Requests a price calendar for the given car, shop and date range, then shows it with the
     * rent summary.
     */
    public void loadPriceCalendar(String cityId, String carId, String shopId,
                                  String beginDate,
                                  String endDate,
                                  String freeFlag,
                                  String type
    ) {
        showProgress(true);
        SubscriberCallBack callBack = new SubscriberCallBack<>(new ApiCallback<PriceCalenderBean>() {
            @Override
            public void onSuccess(PriceCalenderBean bean) {
                showProgress(false);
                if (bean == null) {
                    return;
                }
                // The free description is shown when freeFlag is empty or exactly "1". For
                // example, "1" gives true and "0" gives false.
                boolean showFree = StringUtil.isEmpty(freeFlag) || freeFlag.equals("1");
                showDatePriceWithFreeDesc(bean.getCalendarMap(), beginDate, endDate, showFree, bean.getRentAmount(), bean.getRentDays());
            }

            @Override
            public void onFailure(int code, String msg) {
                final SuperBaseActivity mView = ViewUtil.getBaseViewImp();
                if (mView != null) {
                    mView.showError(code, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object t) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                showProgress(false);
            }

        });
        subscribe(OrderApi.createOrderWithTime(cityId, carId, shopId, beginDate, endDate, freeFlag, type), callBack);
    }

    /**
     * Fetches a date range with prices and shows it in the date dialog, with the free description
     * always on.
     */
    public void loadPriceRange(String beginTime, String cityId) {
        showProgress(true);
        SubscriberCallBack callBack = new SubscriberCallBack<>(new ApiCallback<PriceAfterBean>() {
            @Override
            public void onSuccess(PriceAfterBean bean) {
                showProgress(false);
                if (bean == null) {
                    return;
                }

                String beginDate = bean.getBeginDate();
                String endDate = bean.getEndDate();
                // Both dates must parse with the yyyy-MM-dd pattern; if either fails, no dialog
                // appears.
                Date parseBegin = TimeUtils.parseWithPattern(beginDate, "yyyy-MM-dd");
                Date parseEnd = TimeUtils.parseWithPattern(endDate, "yyyy-MM-dd");
                if (parseBegin != null && parseEnd != null) {
                    // The dialog receives each bound as its Date.getTime() value, milliseconds
                    // since the epoch, written as a decimal string.
                    showDatePrice(bean.getList(), String.valueOf(parseBegin.getTime()), String.valueOf(parseEnd.getTime()), true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                final SuperBaseActivity mView = ViewUtil.getBaseViewImp();
                if (mView != null) {
                    mView.showError(code, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object t) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                showProgress(false);
            }

        });
        subscribe(OrderApi.queryRerentDetail(beginTime, cityId), callBack);
    }

    /**
     * Fetches a travel price breakdown for a city and time range and opens the travel dialog with
     * it.
     */
    public void loadTravelPrice(String cityId, String beginTime, String endTime, @MyConstants.CarCardBusinessType int countryFlag) {
        showProgress(true);
        SubscriberCallBack callBack = new SubscriberCallBack<>(new ApiCallback<PriceTravelDetailBean>() {
            @Override
            public void onSuccess(PriceTravelDetailBean bean) {
                showProgress(false);
                if (bean == null) {
                    return;
                }
                // The free-rent description and the free-rent-plus-service-charge description go
                // into showTravelPriceDialog's rentAmount and rentDays slots, in that order.
                showTravelPriceDialog(bean.getCalendarMap(), bean.getBeginDate(), bean.getEndDate(), bean.getFreeRentDesc(), bean.getFreeRentAndServiceChargeDesc());
            }

            @Override
            public void onFailure(int code, String msg) {
                final SuperBaseActivity mView = ViewUtil.getBaseViewImp();
                if (mView != null) {
                    mView.showError(code, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object t) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                showProgress(false);
            }

        });
        subscribe(OrderApi.submitRerent(cityId, beginTime, countryFlag, endTime), callBack);
    }

    /**
     * Same result handling as loadTravelPrice, but the request also carries pickup and return
     * codes, the card type and code, and coupon selections.
     */
    public void loadTravelPriceFiltered(String cityId,
                                        String beginTime,
                                        String endTime,
                                        String pickup,
                                        String returnCode,
                                        @MyConstants.CarCardBusinessType int carCardType,
                                        String cardCode,
                                        String couponCode,
                                        Set<String> couponIdSet) {
        showProgress(true);
        SubscriberCallBack callBack = new SubscriberCallBack<>(new ApiCallback<PriceTravelDetailBean>() {
            @Override
            public void onSuccess(PriceTravelDetailBean bean) {
                showProgress(false);
                if (bean == null) {
                    return;
                }
                showTravelPriceDialog(bean.getCalendarMap(), bean.getBeginDate(), bean.getEndDate(), bean.getFreeRentDesc(), bean.getFreeRentAndServiceChargeDesc());
            }

            @Override
            public void onFailure(int code, String msg) {
                final SuperBaseActivity mView = ViewUtil.getBaseViewImp();
                if (mView != null) {
                    mView.showError(code, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object t) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                showProgress(false);
            }

        });
        subscribe(OrderApi.queryCarPrice(cityId,
                beginTime,
                endTime,
                pickup,
                returnCode,
                carCardType,
                cardCode,
                couponCode,
                couponIdSet), callBack);
    }

    /**
     * Opens the installment dialog for an order once the response arrives.
     */
    public void loadInstallment(String orderId) {
        showProgress(true);
        SubscriberCallBack callBack = new SubscriberCallBack<>(new ApiCallback<InstallmentByOrderIdBean>() {
            @Override
            public void onSuccess(InstallmentByOrderIdBean bean) {
                showProgress(false);
                // The dialog needs the nested installment bean, so a response without it shows
                // nothing.
                if (bean == null || bean.getIsmVo() == null) {
                    return;
                }
                showInstallmentDialog(bean.getIsmVo());
            }

            @Override
            public void onFailure(int code, String msg) {
                final SuperBaseActivity mView = ViewUtil.getBaseViewImp();
                if (mView != null) {
                    mView.showError(code, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object t) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                showProgress(false);
            }

        });
        subscribe(OrderApi.cancelOrderById(orderId), callBack);
    }

    /**
     * Inner class, so it reaches the enclosing helper's rechargeCallback; it is registered only
     * with the local broadcast manager.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Hands the broadcast to the analytics auto-track helper before any handling here.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // A broadcast with no action would throw here, since switching on a null String throws
            // NullPointerException.
            switch (action) {
                case "action.view_url":
                    Object obj = intent.getSerializableExtra("bundle_data");
                    // Only a HashMap extra is handled, and it is treated as String to String
                    // without checking its entries.
                    if (obj instanceof HashMap) {
                        Map<String, String> map = (HashMap<String, String>) obj;
                        boolean rechargeResult = false;
                        if (map.containsKey("callBackType")) {
                            String callBackType = map.get("callBackType");
                            // Only callBackType "1" is acted on; other values fall through to
                            // nothing.
                            switch (callBackType) {
                                case "1":
                                    if (rechargeCallback != null) {
                                        if (map.containsKey("rechargeResult")) {
                                            // Boolean.parseBoolean is true only for "true" in any
                                            // letter case, so "TRUE" gives true and "1" gives
                                            // false. A missing key leaves the result false.
                                            rechargeResult = Boolean.parseBoolean(map.get("rechargeResult"));
                                        }
                                        // The callback receives the whole map, so it can read
                                        // extra fields beyond the result flag.
                                        rechargeCallback.onResult(rechargeResult, map);
                                    }
                                    break;

                            }
                        }
                    }
                    break;

            }
        }
    }
}
