/*
 * Sends order and pre-check requests through OrderApi on an io thread, observes the results on the
 * main thread, and turns each outcome into view calls, screen navigation or DarkDialog prompts.
 * The two main flows, placeDailyRentOrder and placeRentOrder, each pack their request arguments
 * into a static callback object, so dialog listeners can resubmit the same order later without
 * going back to the screen. Listeners and upgrade-status callbacks hold that order callback and
 * read its fields. This forms a chain: request, failure dialog, button click, new request. All
 * nested classes reach the screen through the presenter's public view, activity and contentView
 * fields, which the constructor fills.
 */
package app.home.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.module.bill.ui.DailyRentPreBillActivity;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import com.jaldelin.dalvivo.module.home.model.BookLimitEntity;
import com.jaldelin.dalvivo.module.home.model.IMMConfirmOrderModel;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.WinterModel;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.timeadvance.activity.TimeAdvanceActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

import app.base.BasePresenter;
import app.certification2.ReportEvents;
import app.common.AppPrefs;
import app.common.RentalEventReporter;
import app.order.api.OrderApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

import home.ConfirmOrderContract;

/**
 * The view field holds the same rootView object handed to super, so callbacks can use either path
 * to reach the screen.
 */
public class ConfirmOrderPresenter2 extends BasePresenter<ConfirmOrderContract.ConfirmOrderContractView>
        implements ConfirmOrderContract.ConfirmOrderContractPresenter {

    /**
     * Public so the static nested callback and listener classes, which keep only a presenter
     * reference, can call view methods such as hideProgressDialog and OrderBackDataController.
     */
    public ConfirmOrderContract.ConfirmOrderContractView view;
    /**
     * Serves as the Context for every Intent and DarkDialog built here. It is finished after a
     * daily-rent success and after regular-order successes outside states 13 and 14; the regular
     * flow also reads its intent extras and reserveCarModel.
     */
    public IMMConfirmOrderActivity activity;
    /**
     * Passed to DarkDialog.Builder.setTopView for the 5002, 6001 and 1222 prompts; the 7605
     * rescue-fee prompt does not set it.
     */
    public View contentView;

    /**
     * Only stores the three collaborators and starts no request; nothing runs until the screen
     * calls one of the contract methods.
     */
    public ConfirmOrderPresenter2(ConfirmOrderContract.ConfirmOrderContractView rootView, IMMConfirmOrderActivity activity, View contentView) {
        super(rootView);
        this.view = rootView;
        this.activity = activity;
        this.contentView = contentView;

    }

    /**
     * Tracks only the fetchWinterData request: it is set when that request is subscribed and
     * disposed in onCompleted, and while it is live, further fetchWinterData calls return early.
     */
    public Disposable subscription;

    /**
     * Requests the data through OrderApi.submitCarOrder with a leading 0 and an empty trailing
     * argument, then passes the result, or null, to view.setWinterData. Failures are swallowed:
     * both onFailure overloads end in an empty body, so the view hears nothing on error.
     */
    @Override
    public void fetchWinterData(String carId, String city_code_id, String carid) {
        // Guard against overlapping requests: while the previous disposable exists and is not
        // disposed, a second call is dropped instead of issuing another request.
        if (subscription != null && !subscription.isDisposed()) {
            return;
        }
        OrderApi.submitCarOrder(0, carId, city_code_id, carid, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Captured at subscription time, before any result arrives, so the guard
                        // above treats the request as in flight from that moment on.
                        subscription = disposable;
                    }
                })
                .subscribeWith(new SubscriberCallBack<WinterModel>(new ApiCallback<WinterModel>() {
                    @Override
                    public void onSuccess(WinterModel model) {
                        // Only the literal string "false" hides the data. Example: getIsRemind()
                        // returning "true" or null passes the model on, since
                        // TextUtils.equals(null, "false") is false; a null model, or "false",
                        // sends null to the view instead.
                        if (model != null && !TextUtils.equals(model.getIsRemind(), "false")) {
                            view.setWinterData(model);
                        } else {
                            view.setWinterData(null);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Disposing on completion marks the request finished, which lets the next
                        // fetchWinterData call pass the guard.
                        if (subscription != null) {
                            subscription.dispose();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        // Delegates to the two-argument overload, which does nothing, so the extra
                        // payload is ignored.
                        onFailure(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                }));
    }

    /**
     * Sends the booking pre-check through OrderApi.createAppointment. A non-null result needs no
     * action here; only a null body is reported, as a server data error. Failures go to
     * view.showError with their code and message.
     */
    @Override
    public void checkBookLimit(String carType, String takeParkingId, String orgId, String startTime, String armyId) {
        OrderApi.createAppointment(0, carType, takeParkingId, orgId, startTime, armyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<BookLimitEntity>(new ApiCallback<BookLimitEntity>() {
                    @Override
                    public void onSuccess(BookLimitEntity bookLimitEntity) {
                        if (bookLimitEntity == null) {
                            view.showServerDataError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Hides the progress dialog on completion; this method does not show one
                        // itself.
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        view.showError(i, s);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        // The payload is dropped, and the code and message go to the two-argument
                        // overload.
                        onFailure(i, s);
                    }
                }));
    }

    /**
     * Submits a daily-rent order and wires its outcome to DailyRentOrderCallback. The argument set
     * is stored in the callback so every retry path below can resubmit the order. The source
     * argument is not stored, and each resubmission sends "1" in its place. isContinueRent is not
     * part of the request and is kept only for the navigation extras after success.
     */
    @Override
    public void placeDailyRentOrder(String takeCarId, String carId, String returnCarId, String stateDate, String endDate, String startTime, int payWay, int couponID, String IDCode, int Rule, String NormalCar, String is_upload_credit, String source, String longitude, String latitude, String auth_deposit_state, boolean isContinueRent, String continueRentOrderId, String sessionId, String source_id, IMMConfirmOrderModel orderModel) {
        Observable<OrderStateRespBean> observable = OrderApi.createDailyOrder(takeCarId, carId, returnCarId, stateDate, endDate, startTime, payWay, couponID, IDCode, Rule, NormalCar, is_upload_credit, source, longitude, latitude, auth_deposit_state, continueRentOrderId, sessionId, source_id, orderModel);
        DailyRentOrderCallback callback = new DailyRentOrderCallback(this, continueRentOrderId, isContinueRent, takeCarId, carId, returnCarId, stateDate, endDate, startTime, payWay, couponID, IDCode, Rule, NormalCar, is_upload_credit, longitude, latitude, auth_deposit_state, sessionId, source_id, orderModel);
        // Like placeRentOrder, the subscription is handed to the inherited addDisposable. This
        // method does not show the progress dialog, though the callback's onCompleted hides it.
        addDisposable(observable, new SubscriberCallBack<OrderStateRespBean>(callback));
    }

    /**
     * Holds a snapshot of one daily-rent request so failure dialogs can replay it. Being static,
     * it reaches the screen only through the presenter field, and every daily-rent listener below
     * reads these final fields through its callback reference.
     */
    private static class DailyRentOrderCallback implements ApiCallback<OrderStateRespBean> {

        private final ConfirmOrderPresenter2 presenter;
        private final String takeCarId;
        private final String carId;
        private final String returnCarId;
        private final String stateDate;
        private final String endDate;
        private final String startTime;
        private final int payWay;
        private final int couponID;
        private final String IDCode;
        private final int Rule;
        private final String NormalCar;
        private final String is_upload_credit;
        private final String longitude;
        private final String latitude;
        private final String auth_deposit_state;
        private final String sessionId;
        private final String source_id;
        private final IMMConfirmOrderModel orderModel;
        /**
         * Forwarded to the bill screen under Constants.IS_CONTINUE_DAILY_RENT and to each
         * resubmission; it is not sent in the request itself.
         */
        private final boolean isContinueRent;
        /**
         * Sent in the request and also forwarded to the bill screen as continue_rent_orderid.
         */
        private final String continueRentOrderId;

        private DailyRentOrderCallback(ConfirmOrderPresenter2 presenter, String continueRentOrderId, boolean isContinueRent, String takeCarId, String carId, String returnCarId, String stateDate, String endDate, String startTime, int payWay, int couponID, String IDCode, int Rule, String NormalCar, String is_upload_credit, String longitude, String latitude, String auth_deposit_state, String sessionId, String source_id, IMMConfirmOrderModel orderModel) {
            this.presenter = presenter;
            this.continueRentOrderId = continueRentOrderId;
            this.isContinueRent = isContinueRent;
            this.takeCarId = takeCarId;
            this.carId = carId;
            this.returnCarId = returnCarId;
            this.stateDate = stateDate;
            this.endDate = endDate;
            this.startTime = startTime;
            this.payWay = payWay;
            this.couponID = couponID;
            this.IDCode = IDCode;
            this.Rule = Rule;
            this.NormalCar = NormalCar;
            this.is_upload_credit = is_upload_credit;
            this.longitude = longitude;
            this.latitude = latitude;
            this.auth_deposit_state = auth_deposit_state;
            this.sessionId = sessionId;
            this.source_id = source_id;
            this.orderModel = orderModel;
        }

        /**
         * The parameters mirror the fields, and the only caller passes the fields. Resubmits with
         * source "1" and then dismisses the dialog; the new request only subscribes here, so the
         * dialog closes at once rather than after the result.
         */
        private void retryDailyRentOrder(String takeCarId, String carId, String returnCarId, String stateDate, String endDate, String startTime, int payWay, int couponID, String IDCode, int Rule, String NormalCar, String is_upload_credit, String longitude, String latitude, String auth_deposit_state, boolean isContinueRent, String continueRentOrderId, String sessionId, String source_id, IMMConfirmOrderModel orderModel, DarkDialog dialog) {
            presenter.placeDailyRentOrder(takeCarId, carId, returnCarId, stateDate, endDate, startTime, payWay, couponID, IDCode, Rule, NormalCar, is_upload_credit, "1", longitude, latitude, auth_deposit_state, isContinueRent, continueRentOrderId, sessionId, source_id, orderModel);
            dialog.dismiss();
        }

        /**
         * Closes the prompt first, records the page view, then opens CertificationActivityNew. The
         * confirm screen is not finished, so it stays on the back stack.
         */
        private void openCertification(DarkDialog dialog) {
            dialog.dismiss();
            ReportEvents.reportPageView00252();
            Intent intent = new Intent(presenter.activity, CertificationActivityNew.class);
            // Only fixed extras are sent here, unlike the regular-order version, which also passes
            // the reserved car's parking, type and car ids.
            intent.putExtra("position", 1);
            intent.putExtra("frompageid", "002");
            intent.putExtra("buquan", true);
            presenter.activity.startActivity(intent);
        }

        /**
         * Opens the given URL in WebActivity, then dismisses the prompt; the confirm screen stays
         * open underneath.
         */
        private void openWebPage(String rescueFeeUrl, DarkDialog dialog) {
            presenter.activity.startActivity(new Intent(presenter.activity, WebActivity.class)
                    .putExtra("url", rescueFeeUrl));
            dialog.dismiss();
        }

        /**
         * A null body does nothing at all: no navigation and no tracking.
         */
        @Override
        public void onSuccess(OrderStateRespBean orderStateRespBean) {
            if (orderStateRespBean != null) {
                // Moves to the pre-bill screen with the new order id. The confirm activity is
                // finished right after, so it is removed from the back stack.
                Intent intent = new Intent(presenter.activity, DailyRentPreBillActivity.class);
                intent.putExtra("is_DailyRentPrePay", true);
                intent.putExtra("bundle_data", 1);
                intent.putExtra("orderid", orderStateRespBean.getOrderId());
                intent.putExtra("continue_rent_orderid", continueRentOrderId);
                intent.putExtra(Constants.IS_CONTINUE_DAILY_RENT, isContinueRent);
                intent.putExtra(Constants.FROM_DAILYRENT_CONFIRM, true);
                intent.putExtra("fromPagerId", "002");
                // The extra named carId carries takeCarId, while the tracking call below reports
                // the carId field.
                intent.putExtra("carId", takeCarId);
                presenter.activity.startActivity(intent);
                presenter.activity.finish();

                // Records the order start with the created order id. The 1 and -1 match the
                // regular-order success call, while the regular-order failure path passes 0 and
                // the fail code.
                RentalEventReporter.getInstance().trackOrderBegin(orderStateRespBean.getOrderId(),
                        carId, 1, -1);
            }
        }

        @Override
        public void onCompleted() {
            presenter.view.hideProgressDialog();
        }

        /**
         * Used when the two-argument overload is invoked; the code and message go straight to the
         * view without any dialog.
         */
        @Override
        public void onFailure(int failCode, String failMessage) {
            presenter.view.OrderBackDataController(failCode, failMessage);
        }

        /**
         * Chooses a prompt by fail code. 5002 with a payload shows the upgrade confirm; 6001
         * offers resubmit or refresh; 1222 offers resubmit or certification; 7605 offers a
         * rescue-fee link when the payload carries one. Other cases go to
         * view.OrderBackDataController with the payload. Example: failCode 5002 with object null
         * fails the first test, matches none of the inner codes, and lands in the last else.
         */
        @Override
        public void onFailure(int failCode, String failMessage, Object object) {
            if (failCode == 5002 && object != null) {

                // 确认框，确认后查询升级状态
                ReportEvents.reportReserveDepositDialog();
                // Confirm asks for the upgrade status using the payload's upgradeId and resubmits
                // on success; cancel only dismisses and reports.
                DarkDialog dialog = new DarkDialog.Builder(presenter.activity)
                        .setMessage(presenter.activity.getResources().getString(R.string.continue_use))
                        .setCancelVisible(true)
                        .setCancelText(presenter.activity.getResources().getString(R.string.drop_use))
                        .setCloseVisible(false)
                        .setContent(failMessage)
                        .setTopView(presenter.contentView)
                        .setConfirmListener(new DailyRentUpgradeListener(this, object))
                        .setCancelListener(new DailyRentCancelListener(this))
                        .build();
                dialog.show();

            } else {
                // For 6001, confirm resubmits the unchanged order and cancel asks the view to
                // refresh car info for takeCarId.
                if (failCode == 6001) {

                    // 主动刷新
                    new DarkDialog
                            .Builder(presenter.activity)
                            .setMessage(presenter.activity.getResources().getString(R.string.go_on_booking))
                            .setCancelVisible(true)
                            .setCancelText(presenter.activity.getResources().getString(R.string.cancel))
                            .setCloseVisible(false)
                            .setContent(failMessage)
                            .setTopView(presenter.contentView)
                            .setConfirmListener(new DailyRentRetryListener(this))
                            .setCancelListener(new DailyRentRefreshListener(this))
                            .build()
                            .show();

                } else if (failCode == 1222) {

                    // 认证没有通过，提示用户去补充资料
                    ReportEvents.reportPageView00251();
                    // Confirm resubmits straight away through retryDailyRentOrder; it is the
                    // cancel button, not confirm, that leads to certification through
                    // openCertification.
                    new DarkDialog.Builder(presenter.activity)
                            .setMessage(ResourceUtils.getString(R.string.continue_use))
                            .setTitle(ResourceUtils.getString(R.string.missing_documents))
                            .setTitleVisible(true)
                            .setCancelVisible(true)
                            .setCancelText(ResourceUtils.getString(R.string.text_make_up))
                            .setCloseVisible(false)
                            .setContent(failMessage)
                            .setTopView(presenter.contentView)
                            .setConfirmListener(dialog -> retryDailyRentOrder(takeCarId, carId, returnCarId, stateDate, endDate, startTime, payWay, couponID, IDCode, Rule, NormalCar, is_upload_credit, longitude, latitude, auth_deposit_state, isContinueRent, continueRentOrderId, sessionId, source_id, orderModel, dialog))
                            .setCancelListener(this::openCertification)
                            .build()
                            .show();

                } else if (failCode == 7605) {

                    // 不足救援费
                    if (object == null) {
                        // Without a payload there is no URL to offer, so the view decides how to
                        // present the failure.
                        presenter.view.OrderBackDataController(failCode, failMessage, object);
                    } else {
                        // Assumes the payload is an OrderStateRespBean; any other type would throw
                        // ClassCastException here.
                        String rescueFeeUrl = ((OrderStateRespBean) object).getRescueFeeUrl();
                        // A null or empty URL falls back to the view, the same as a missing
                        // payload.
                        if (TextUtils.isEmpty(rescueFeeUrl)) {
                            presenter.view.OrderBackDataController(failCode, failMessage, object);
                        } else {
                            // Confirm opens the URL and closes the prompt; cancel only dismisses.
                            // This prompt dims the background and does not attach contentView.
                            new DarkDialog.Builder(presenter.activity)
                                    .setMessage(presenter.activity.getString(R.string.gotocerty))
                                    .setContent(failMessage)
                                    .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                                    .setCancelVisible(true)
                                    .setDimBackground(true)
                                    .setConfirmListener(dialog -> openWebPage(rescueFeeUrl, dialog))
                                    .setCancelText(presenter.activity.getString(R.string.cancel))
                                    .setCancelListener(Dialog::dismiss)
                                    .build()
                                    .show();
                        }
                    }

                } else {
                    // The catch-all for unhandled codes keeps the payload so the view can read
                    // extra details from it.
                    presenter.view.OrderBackDataController(failCode, failMessage, object);
                }

            }
        }

    }

    /**
     * Cancel action of the daily-rent 5002 prompt: dismisses and records the cancel event without
     * resubmitting anything.
     */
    private static class DailyRentCancelListener implements DarkDialog.ButtonClickListener {

        private final DailyRentOrderCallback callback;

        private DailyRentCancelListener(DailyRentOrderCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DarkDialog dialog) {
            dialog.dismiss();
            ReportEvents.reportReserveDepositDialogCancel();
        }

    }

    /**
     * 确认后查询升级状态，成功则重新提交订单
     */
    private static class DailyRentUpgradeListener implements DarkDialog.ButtonClickListener {

        /**
         * Source of the order arguments replayed once the upgrade check succeeds.
         */
        private final DailyRentOrderCallback callback;

        /**
         * The 5002 failure payload. It is non-null because the 5002 branch builds this listener
         * only then, and onClick casts it to OrderStateRespBean to read upgradeId.
         */
        private final Object object;

        private DailyRentUpgradeListener(DailyRentOrderCallback callback, Object object) {
            this.callback = callback;
            this.object = object;
        }

        @Override
        public void onClick(DarkDialog dialog) {
            // The prompt is dismissed before the status request is sent; no progress dialog is
            // shown for this check.
            ReportEvents.reportReserveDepositDialogConfirm();
            dialog.dismiss();
            // Subscribed directly rather than through addDisposable, with DailyRentUpgradeCallback
            // deciding what happens next.
            OrderApi.getUpgradeStatus(((OrderStateRespBean) object).upgradeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SubscriberCallBack<>(new DailyRentUpgradeCallback(this)));
        }

    }

    /**
     * Result handler for the upgrade-status check. Its payload type is Object and the body is not
     * inspected: any success resubmits the stored order, and any failure shows a toast.
     */
    private static class DailyRentUpgradeCallback implements ApiCallback<Object> {

        private final DailyRentUpgradeListener listener;

        private DailyRentUpgradeCallback(DailyRentUpgradeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(Object o) {
            DailyRentOrderCallback callback = listener.callback;
            // Resubmits through the public presenter method, so the new request gets a fresh
            // DailyRentOrderCallback and can raise the same dialogs again. The source is replaced
            // by "1".
            callback.presenter.placeDailyRentOrder(
                    callback.takeCarId,
                    callback.carId,
                    callback.returnCarId,
                    callback.stateDate,
                    callback.endDate,
                    callback.startTime,
                    callback.payWay,
                    callback.couponID,
                    callback.IDCode,
                    callback.Rule,
                    callback.NormalCar,
                    callback.is_upload_credit,
                    "1",
                    callback.longitude,
                    callback.latitude,
                    callback.auth_deposit_state,
                    callback.isContinueRent,
                    callback.continueRentOrderId,
                    callback.sessionId,
                    callback.source_id,
                    callback.orderModel
            );
        }

        @Override
        public void onFailure(int i, String s) {
            // A toast is the only feedback; the order is not resubmitted.
            DialogUtil.ToastMessage(s);
        }

        @Override
        public void onFailure(int i, String s, Object o) {
            onFailure(i, s);
        }

        /**
         * Empty because this check shows no progress dialog that would need hiding.
         */
        @Override
        public void onCompleted() {
        }

    }

    /**
     * Cancel action of the daily-rent 6001 prompt: asks the view to refresh car info, keyed by
     * takeCarId, then closes the dialog.
     */
    private static class DailyRentRefreshListener implements DarkDialog.ButtonClickListener {

        private final DailyRentOrderCallback callback;

        private DailyRentRefreshListener(DailyRentOrderCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DarkDialog dialog) {
            callback.presenter.view.refreshCarInfo(callback.takeCarId);
            dialog.dismiss();
        }

    }

    /**
     * Confirm action of the daily-rent 6001 prompt: replays the stored order with source "1".
     */
    private static class DailyRentRetryListener implements DarkDialog.ButtonClickListener {

        private final DailyRentOrderCallback callback;

        private DailyRentRetryListener(DailyRentOrderCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DarkDialog dialog) {
            // Resubmits before dismissing; the dismiss happens right away because the request only
            // subscribes here.
            callback.presenter.placeDailyRentOrder(callback.takeCarId, callback.carId, callback.returnCarId, callback.stateDate, callback.endDate, callback.startTime, callback.payWay, callback.couponID, callback.IDCode, callback.Rule, callback.NormalCar, callback.is_upload_credit, "1", callback.longitude, callback.latitude, callback.auth_deposit_state, callback.isContinueRent, callback.continueRentOrderId, callback.sessionId, callback.source_id, callback.orderModel);
            dialog.dismiss();
        }

    }

    /**
     * Submits a regular rental order. The progress dialog is shown first and hidden in
     * PlaceOrderCallback.onCompleted. is_upload_credit and auth_deposit_state are not stored in
     * the callback. Resubmissions always send "1" for is_upload_credit. For auth_deposit_state
     * they send "1" from the retry and upgrade paths and an empty string from the 1222 path.
     */
    @Override
    public void placeRentOrder(String takeCarId, String carId, String returnCarId, String stateDate, String endDate, int startTime, int payWay, String couponID, int IDCode, String Rule, String NormalCar, String is_upload_credit, String source, String longitude, String latitude, boolean isContinueRent, String sessionId, String fromPageId, String source_id, String auth_deposit_state, String deposite_due_time, String upgrade_id, int upgrade_type, Set<String> upgrade_remedy_item_id) {
        view.showProgressDialog();
        Observable<OrderStateRespBean> observable = OrderApi.createOrder(takeCarId, carId, returnCarId, stateDate, endDate, startTime, payWay, couponID, IDCode, Rule, NormalCar, is_upload_credit, source, longitude, latitude, sessionId, fromPageId, source_id, auth_deposit_state, deposite_due_time, upgrade_id, upgrade_type, upgrade_remedy_item_id);
        // This constructor's argument order differs from placeRentOrder's (upgrade_type comes
        // second), so edits must keep the two lists aligned by name, not by position.
        PlaceOrderCallback callback = new PlaceOrderCallback(this, upgrade_type, carId, takeCarId, returnCarId, stateDate, endDate, startTime, payWay, couponID, IDCode, Rule, NormalCar, source, longitude, latitude, isContinueRent, sessionId, fromPageId, source_id, deposite_due_time, upgrade_id, upgrade_remedy_item_id);
        addDisposable(observable, new SubscriberCallBack<OrderStateRespBean>(callback));
    }

    /**
     * Snapshot of one rental request, in the same role as DailyRentOrderCallback, plus the
     * upgrade, page and deposit-due fields that every replay passes back unchanged.
     */
    private static class PlaceOrderCallback implements ApiCallback<OrderStateRespBean> {

        private final ConfirmOrderPresenter2 presenter;
        private final String carId;
        private final String takeCarId;
        private final String returnCarId;
        private final String stateDate;
        private final String endDate;
        private final int startTime;
        private final int payWay;
        private final String couponID;
        private final int IDCode;
        private final String Rule;
        private final String NormalCar;
        private final String source;
        private final String longitude;
        private final String latitude;
        private final boolean isContinueRent;
        private final String sessionId;
        /**
         * Sent with the request and, on the 6001 cancel path, handed to view.refreshCarInfo.
         */
        private final String fromPageId;
        private final String source_id;
        private final String deposite_due_time;
        private final String upgrade_id;
        /**
         * Also used after success as the timeAdvanceType reported for order states 13 and 14.
         */
        private final int upgrade_type;
        private final Set<String> upgrade_remedy_item_id;

        private PlaceOrderCallback(ConfirmOrderPresenter2 presenter, int upgrade_type, String carId, String takeCarId, String returnCarId, String stateDate, String endDate, int startTime, int payWay, String couponID, int IDCode, String Rule, String NormalCar, String source, String longitude, String latitude, boolean isContinueRent, String sessionId, String fromPageId, String source_id, String deposite_due_time, String upgrade_id, Set<String> upgrade_remedy_item_id) {
            this.presenter = presenter;
            this.upgrade_type = upgrade_type;
            this.carId = carId;
            this.takeCarId = takeCarId;
            this.returnCarId = returnCarId;
            this.stateDate = stateDate;
            this.endDate = endDate;
            this.startTime = startTime;
            this.payWay = payWay;
            this.couponID = couponID;
            this.IDCode = IDCode;
            this.Rule = Rule;
            this.NormalCar = NormalCar;
            this.source = source;
            this.longitude = longitude;
            this.latitude = latitude;
            this.isContinueRent = isContinueRent;
            this.sessionId = sessionId;
            this.fromPageId = fromPageId;
            this.source_id = source_id;
            this.deposite_due_time = deposite_due_time;
            this.upgrade_id = upgrade_id;
            this.upgrade_remedy_item_id = upgrade_remedy_item_id;
        }

        /**
         * Replays the order with is_upload_credit "1" and an empty auth_deposit_state, then
         * dismisses; the other parameters are the stored fields.
         */
        private void retryPlaceOrder(String takeCarId, String carId, String returnCarId, String stateDate, String endDate, int startTime, int payWay, String couponID, int IDCode, String Rule, String NormalCar, String source, String longitude, String latitude, boolean isContinueRent, String sessionId, String fromPageId, String source_id, String deposite_due_time, String upgrade_id, int upgrade_type, Set<String> upgrade_remedy_item_id, DarkDialog dialog) {
            presenter.placeRentOrder(takeCarId, carId, returnCarId, stateDate, endDate, startTime, payWay, couponID, IDCode, Rule, NormalCar, "1", source, longitude, latitude, isContinueRent, sessionId, fromPageId, source_id, "", deposite_due_time, upgrade_id, upgrade_type, upgrade_remedy_item_id);
            dialog.dismiss();
        }

        /**
         * Same flow as the daily-rent version, but it adds reserved-car details read from the
         * activity's reserveCarModel at click time.
         */
        private void openCertification(DarkDialog dialog) {
            dialog.dismiss();
            ReportEvents.reportPageView00252();
            Intent intent = new Intent(presenter.activity, CertificationActivityNew.class);
            intent.putExtra("position", 1);
            intent.putExtra("frompageid", "002");
            intent.putExtra("parkingid", presenter.activity.reserveCarModel.takeParkingId);
            intent.putExtra("carTypeId", presenter.activity.reserveCarModel.carTypeId);
            intent.putExtra("carId", presenter.activity.reserveCarModel.carId);
            intent.putExtra("buquan", true);
            // needjisu is "04" when reserveCarModel.isDailyRent is true and "01" otherwise.
            intent.putExtra("needjisu", presenter.activity.reserveCarModel.isDailyRent ? "04" : "01");
            presenter.activity.startActivity(intent);
        }

        /**
         * Opens the rescue-fee URL in WebActivity and then closes the prompt, leaving the confirm
         * screen open.
         */
        private void openWebPage(String rescueFeeUrl, DarkDialog dialog) {
            presenter.activity.startActivity(new Intent(presenter.activity, WebActivity.class)
                    .putExtra("url", rescueFeeUrl));
            dialog.dismiss();
        }

        /**
         * A null body does nothing. Otherwise any way point from the launching intent is tied to
         * the new order before the code routes on the order state.
         */
        @Override
        public void onSuccess(OrderStateRespBean orderStateRespBean) {
            if (orderStateRespBean != null) {
                // All three checks must pass: the extra exists, it is non-null, and it is a
                // WayPoint; anything else skips storing. Each check reads the extra from the
                // intent again.
                if (presenter.activity.getIntent().hasExtra("way_point")
                        && presenter.activity.getIntent().getParcelableExtra("way_point") != null
                        && (presenter.activity.getIntent().getParcelableExtra("way_point") instanceof WayPoint)) {
                    WayPoint mWayPoint = (WayPoint) presenter.activity
                            .getIntent().getParcelableExtra("way_point");
                    // Stamps the new order id on the way point before saving it to AppPrefs, so
                    // the stored way point refers to this order.
                    mWayPoint.setOrderId(orderStateRespBean.getOrderId());
                    AppPrefs.setWayPoint(mWayPoint);
                }
                // Order states "13" and "14" route to TimeAdvanceActivity and do not finish the
                // confirm activity. Every other state goes to LanlaViaActivity and finishes it.
                if (TextUtils.equals(orderStateRespBean.getOrderState(), "13") || TextUtils.equals(orderStateRespBean.getOrderState(), "14")) {
                    // upgrade_type from the original request doubles as the time-advance type in
                    // the report.
                    int timeAdvanceType = upgrade_type;
                    // The booleans come from comparing with 1. Example: getDepositState()
                    // returning 1 reports true, while 0 or 2 reports false. The raw states and
                    // actions then go on to TimeAdvanceActivity.
                    RentalEventReporter.getInstance().reportTimeConfirmOrderState(orderStateRespBean.getOrderId(),
                            orderStateRespBean.getOrderState(),
                            timeAdvanceType,
                            orderStateRespBean.getDepositPayAction(),
                            orderStateRespBean.getDepositState() == 1,
                            orderStateRespBean.getPrepaymentsAction(),
                            orderStateRespBean.getPrepaymentsState() == 1);
                    TimeAdvanceActivity.instance(presenter.activity,
                            orderStateRespBean.getOrderId(),
                            orderStateRespBean.getDepositState(),
                            orderStateRespBean.getDepositPayAction(),
                            orderStateRespBean.getPrepaymentsState(),
                            orderStateRespBean.getPrepaymentsAction(), 1);
                } else {
                    Intent intent = new Intent(presenter.activity, LanlaViaActivity.class);
                    intent.putExtra("bundle_data", 1);
                    intent.putExtra("orderid", orderStateRespBean.getOrderId());
                    intent.putExtra("fromPagerId", "002");
                    presenter.activity.startActivity(intent);
                    presenter.activity.finish();
                    // Order-start tracking happens only on this branch; the 13/14 branch reports
                    // through reportTimeConfirmOrderState instead.
                    RentalEventReporter.getInstance().trackOrderBegin(orderStateRespBean.getOrderId(),
                            carId, 1, -1);
                }
            }
        }

        @Override
        public void onCompleted() {
            presenter.view.hideProgressDialog();
        }

        /**
         * Goes straight to the view with no tracking; failure tracking happens only in the
         * three-argument overload.
         */
        @Override
        public void onFailure(int failCode, String failMessage) {
            presenter.view.OrderBackDataController(failCode, failMessage);
        }

        /**
         * Same decision tree as the daily-rent callback, except that each call first records the
         * failure and the dialogs replay placeRentOrder.
         */
        @Override
        public void onFailure(int failCode, String failMessage, Object object) {
            // Logged before branching, so each failure reaching this overload is recorded once,
            // with an empty order id, 0 and the fail code, whatever prompt follows.
            RentalEventReporter.getInstance().trackOrderBegin("", carId, 0, failCode);
            if (failCode == 5002 && object != null) {

                // 确认框，确认后查询升级状态
                ReportEvents.reportReserveDepositDialog();
                // Confirm checks the upgrade status by the payload's upgradeId and replays the
                // order on success; cancel only dismisses and reports.
                DarkDialog dialog = new DarkDialog.Builder(presenter.activity)
                        .setMessage(presenter.activity.getResources().getString(R.string.continue_use))
                        .setCancelVisible(true)
                        .setCancelText(presenter.activity.getResources().getString(R.string.drop_use))
                        .setCloseVisible(false)
                        .setContent(failMessage)
                        .setTopView(presenter.contentView)
                        .setConfirmListener(new PlaceOrderUpgradeListener(this, object))
                        .setCancelListener(new PlaceOrderCancelListener(this))
                        .build();
                dialog.show();

            } else {
                // Confirm replays the order through PlaceOrderRetryListener; cancel asks the view
                // to refresh, keyed by fromPageId.
                if (failCode == 6001) {

                    // 主动刷新
                    new DarkDialog
                            .Builder(presenter.activity)
                            .setMessage(presenter.activity.getResources().getString(R.string.go_on_booking))
                            .setCancelVisible(true)
                            .setCancelText(presenter.activity.getResources().getString(R.string.cancel))
                            .setCloseVisible(false)
                            .setContent(failMessage)
                            .setTopView(presenter.contentView)
                            .setConfirmListener(new PlaceOrderRetryListener(this))
                            .setCancelListener(new PlaceOrderRefreshListener(this))
                            .build()
                            .show();

                } else if (failCode == 1222) {

                    // 认证没有通过，提示用户去补充资料
                    ReportEvents.reportPageView00251();
                    // Confirm replays through retryPlaceOrder with an empty auth_deposit_state;
                    // cancel opens certification with the reserved car's details.
                    new DarkDialog.Builder(presenter.activity)
                            .setMessage(ResourceUtils.getString(R.string.continue_use))
                            .setTitle(ResourceUtils.getString(R.string.missing_documents))
                            .setTitleVisible(true)
                            .setCancelVisible(true)
                            .setCancelText(ResourceUtils.getString(R.string.text_make_up))
                            .setCloseVisible(false)
                            .setContent(failMessage)
                            .setTopView(presenter.contentView)
                            .setConfirmListener(dialog -> retryPlaceOrder(takeCarId, carId, returnCarId, stateDate, endDate, startTime, payWay, couponID, IDCode, Rule, NormalCar, source, longitude, latitude, isContinueRent, sessionId, fromPageId, source_id, deposite_due_time, upgrade_id, upgrade_type, upgrade_remedy_item_id, dialog))
                            .setCancelListener(this::openCertification)
                            .build()
                            .show();

                } else if (failCode == 7605) {

                    // 不足救援费
                    if (object == null) {
                        presenter.view.OrderBackDataController(failCode, failMessage, object);
                    } else {
                        // Assumes an OrderStateRespBean payload, as on the daily-rent path;
                        // another type would throw ClassCastException.
                        String rescueFeeUrl = ((OrderStateRespBean) object).getRescueFeeUrl();
                        if (TextUtils.isEmpty(rescueFeeUrl)) {
                            presenter.view.OrderBackDataController(failCode, failMessage, object);
                        } else {
                            // Same rescue-fee prompt as the daily-rent path: confirm opens
                            // WebActivity, and cancel dismisses.
                            new DarkDialog.Builder(presenter.activity)
                                    .setMessage(presenter.activity.getString(R.string.gotocerty))
                                    .setContent(failMessage)
                                    .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                                    .setCancelVisible(true)
                                    .setDimBackground(true)
                                    .setConfirmListener(dialog -> openWebPage(rescueFeeUrl, dialog))
                                    .setCancelText(presenter.activity.getString(R.string.cancel))
                                    .setCancelListener(Dialog::dismiss)
                                    .build()
                                    .show();
                        }
                    }

                } else {
                    // Remaining codes, 5002 without a payload, and 7605 without a URL are handed
                    // to the view together with the payload.
                    presenter.view.OrderBackDataController(failCode, failMessage, object);
                }

            }
        }

    }

    /**
     * Cancel action of the regular-order 5002 prompt: dismisses and reports, and nothing is
     * resubmitted.
     */
    private static class PlaceOrderCancelListener implements DarkDialog.ButtonClickListener {

        private final PlaceOrderCallback callback;

        private PlaceOrderCancelListener(PlaceOrderCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DarkDialog dialog) {
            dialog.dismiss();
            ReportEvents.reportReserveDepositDialogCancel();
        }

    }

    /**
     * 确认后查询升级状态，成功则重新提交订单
     */
    private static class PlaceOrderUpgradeListener implements DarkDialog.ButtonClickListener {

        /**
         * Order snapshot replayed once the upgrade check succeeds.
         */
        private final PlaceOrderCallback callback;

        /**
         * The 5002 payload, non-null because the prompt is built only in that case; onClick casts
         * it to OrderStateRespBean.
         */
        private final Object object;

        private PlaceOrderUpgradeListener(PlaceOrderCallback callback, Object object) {
            this.callback = callback;
            this.object = object;
        }

        @Override
        public void onClick(DarkDialog dialog) {
            // Dismisses before the status request; no progress dialog covers this check.
            ReportEvents.reportReserveDepositDialogConfirm();
            dialog.dismiss();
            // Subscribed directly; PlaceOrderUpgradeCallback either resubmits on success or shows
            // a toast.
            OrderApi.getUpgradeStatus(((OrderStateRespBean) object).upgradeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SubscriberCallBack<>(new PlaceOrderUpgradeCallback(this)));
        }

    }

    /**
     * The success payload is ignored; success alone triggers the replay.
     */
    private static class PlaceOrderUpgradeCallback implements ApiCallback<Object> {

        private final PlaceOrderUpgradeListener listener;

        private PlaceOrderUpgradeCallback(PlaceOrderUpgradeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(Object o) {
            PlaceOrderCallback callback = listener.callback;
            // Replays with is_upload_credit "1" and auth_deposit_state "1". placeRentOrder shows
            // the progress dialog again and builds a fresh PlaceOrderCallback, so the same prompts
            // can recur.
            callback.presenter.placeRentOrder(
                    callback.takeCarId,
                    callback.carId,
                    callback.returnCarId,
                    callback.stateDate,
                    callback.endDate,
                    callback.startTime,
                    callback.payWay,
                    callback.couponID,
                    callback.IDCode,
                    callback.Rule,
                    callback.NormalCar,
                    "1",
                    callback.source,
                    callback.longitude,
                    callback.latitude,
                    callback.isContinueRent,
                    callback.sessionId,
                    callback.fromPageId,
                    callback.source_id,
                    "1",
                    callback.deposite_due_time,
                    callback.upgrade_id,
                    callback.upgrade_type,
                    callback.upgrade_remedy_item_id
            );
        }

        @Override
        public void onFailure(int i, String s) {
            // A failure ends with a toast of the message, and the order is not sent again.
            DialogUtil.ToastMessage(s);
        }

        @Override
        public void onFailure(int i, String s, Object o) {
            onFailure(i, s);
        }

        @Override
        public void onCompleted() {
        }

    }

    /**
     * Cancel action of the regular-order 6001 prompt. refreshCarInfo receives fromPageId here,
     * whereas the daily-rent version passes takeCarId.
     */
    private static class PlaceOrderRefreshListener implements DarkDialog.ButtonClickListener {

        private final PlaceOrderCallback callback;

        private PlaceOrderRefreshListener(PlaceOrderCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DarkDialog dialog) {
            callback.presenter.view.refreshCarInfo(callback.fromPageId);
            dialog.dismiss();
        }

    }

    /**
     * Confirm action of the regular-order 6001 prompt; it replays with "1" for both
     * is_upload_credit and auth_deposit_state.
     */
    private static class PlaceOrderRetryListener implements DarkDialog.ButtonClickListener {

        private final PlaceOrderCallback callback;

        private PlaceOrderRetryListener(PlaceOrderCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DarkDialog dialog) {
            // Resubmits first and then dismisses, matching the other replay paths.
            callback.presenter.placeRentOrder(callback.takeCarId, callback.carId, callback.returnCarId, callback.stateDate, callback.endDate, callback.startTime, callback.payWay, callback.couponID, callback.IDCode, callback.Rule, callback.NormalCar, "1", callback.source, callback.longitude, callback.latitude, callback.isContinueRent, callback.sessionId, callback.fromPageId, callback.source_id, "1", callback.deposite_due_time, callback.upgrade_id, callback.upgrade_type, callback.upgrade_remedy_item_id);
            dialog.dismiss();
        }

    }

    /**
     * Requests car info through createFsOrder and binds it with view.bindFSCarInfo; a null body
     * becomes a server data error instead.
     */
    @Override
    public void placeFsOrder(IMMConfirmOrderModel model) {
        view.showProgressDialog();
        OrderApi.createFsOrder(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<PlaceOrderCarInfo>(new ApiCallback<PlaceOrderCarInfo>() {

                    @Override
                    public void onSuccess(PlaceOrderCarInfo placeOrderCarInfo) {
                        if (placeOrderCarInfo == null) {
                            view.showServerDataError();
                        } else {
                            view.bindFSCarInfo(placeOrderCarInfo);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int i, String errMag) {
                        view.showError(i, errMag);
                    }

                    @Override
                    public void onFailure(int errCode, String s, Object o) {
                        // Only code 1354 reaches OrderBackDataController with its payload; every
                        // other code is shown through showError without it.
                        if (errCode == 1354) {
                            view.OrderBackDataController(errCode, s, o);
                        } else {
                            onFailure(errCode, s);
                        }
                    }
                }));
    }

    /**
     * Same shape as placeFsOrder, but it calls createConfirmOrder and binds the result with
     * bindRZCarInfo; the 1354 handling is identical.
     */
    @Override
    public void placeRzOrder(IMMConfirmOrderModel model) {

        view.showProgressDialog();
        OrderApi.createConfirmOrder(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<PlaceOrderCarInfo>() {

                    @Override
                    public void onSuccess(PlaceOrderCarInfo placeOrderCarInfo) {
                        if (placeOrderCarInfo == null) {
                            view.showServerDataError();
                        } else {
                            view.bindRZCarInfo(placeOrderCarInfo);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Hides the progress dialog shown at the start of this method, on
                        // completion only.
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int i, String errMag) {
                        view.showError(i, errMag);
                    }

                    @Override
                    public void onFailure(int errCode, String s, Object o) {
                        if (errCode == 1354) {
                            view.OrderBackDataController(errCode, s, o);
                        } else {
                            onFailure(errCode, s);
                        }
                    }

                }));
    }

}
