/*
 * Places a rental order and loads car details for the order-confirmation screen, and turns each
 * server failure code into a follow-up dialog or a view callback. placeOrder sends the request and
 * hands the result to a PlaceOrderCallback that keeps a copy of the order arguments, so any dialog
 * button that retries can call placeOrder again with the same values plus fixed flags. Each retry
 * goes back through placeOrder and so builds a fresh callback, which means a second failure is
 * handled the same way as the first. On success the callback stores the order id, opens
 * LanlaViaActivity and finishes the hosting activity. The callback and its click listeners reach
 * the presenter's view, activity and content view fields directly.
 */
package app.home.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import com.jaldelin.dalvivo.module.home.model.IMMConfirmOrderModel;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

import app.base.BasePresenter;
import app.certification2.ReportEvents;
import app.order.api.OrderApi;
import app.common.AppPrefs;
import app.common.RentalEventReporter;

import home.ConfirmOrderContract2;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract2.ConfirmOrderView> implements ConfirmOrderContract2.ConfirmOrderPresenterContract {


    public ConfirmOrderContract2.ConfirmOrderView mainView;
    /**
     * Given to the 5002, 6001 and 1222 dialogs as their top view; the 7605 dialog does not use it.
     */
    public View contentView;
    /**
     * Serves as the Context for dialogs and intents, and the callback reads its launch intent and
     * its reserveCarModel and finishes it once an order is placed.
     */
    public IMMConfirmOrderActivity activity;

    public ConfirmOrderPresenter(ConfirmOrderContract2.ConfirmOrderView mainView, IMMConfirmOrderActivity activity,View contentView) {
        super(mainView);
        this.mainView = mainView;
        this.activity = activity;
        this.contentView = contentView;
    }


    @Override
    public void placeOrder(String takeParkingId, final String carId, String returnParkingId, final String takeTime, final String returnTime,  final int payType, final int takeMode, final String couponId, final int invoiceType, final String remark, String dalviVoStudent, final String channelCode, final String contactName, final String contactPhone, final String idCard, final boolean isUseSesame, final String verifyType, final String verifyDataid,String verifyParam,String continueFlag,final String flightNo,final String appointLink,final int makeUpDocPayMethod, Set<String> activeProductIds){

        // The progress dialog is hidden in the callback's onCompleted.
        mainView.showProgressDialog();

        // isUseSesame is not part of the request; it is kept only in the callback so that retries
        // can pass it back.
        Observable observable= OrderApi.createOrder(takeParkingId,carId,returnParkingId,takeTime,returnTime,payType,
                takeMode,couponId,invoiceType,remark,dalviVoStudent,channelCode,contactName,contactPhone,idCard,verifyType,verifyDataid,verifyParam,continueFlag,flightNo,appointLink,makeUpDocPayMethod, activeProductIds);

        // The callback captures the arguments by position into fields with other names:
        // dalviVoStudent becomes phone, isUseSesame agreed, verifyType source, verifyDataid
        // channel, verifyParam extra, flightNo pickupName, appointLink pickupPhone,
        // makeUpDocPayMethod payMethod and activeProductIds insuranceIds. channelCode and
        // continueFlag are not captured, so every retry supplies literal values for those two
        // slots.
        PlaceOrderCallback call=new PlaceOrderCallback(ConfirmOrderPresenter.this,carId,takeParkingId,returnParkingId,takeTime,returnTime,payType,takeMode,couponId,invoiceType,remark,dalviVoStudent,contactName,contactPhone,idCard,isUseSesame,verifyType,verifyDataid,verifyParam,flightNo,appointLink,makeUpDocPayMethod, activeProductIds);

        // Unlike loadFsCarInfo, no schedulers are set here; the observable goes to addDisposable
        // as it is.
        addDisposable(observable, new SubscriberCallBack<OrderStateRespBean>(call));
    }


    /**
     * fn下单获取车辆信息
     * @param model
     */
    @Override
    public void loadFsCarInfo(IMMConfirmOrderModel model) {
        mainView.showProgressDialog();
        // The request is subscribed on the io scheduler and observed on the Android main thread,
        // since the success and failure handlers call view methods. It is passed straight to
        // subscribeWith rather than to addDisposable.
        OrderApi.createFsOrder(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<PlaceOrderCarInfo>(new ApiCallback<PlaceOrderCarInfo>() {
                    @Override
                    public void onSuccess(PlaceOrderCarInfo placeOrderCarInfo) {
                        // A null body counts as a server data error rather than a successful load.
                        if (placeOrderCarInfo == null){
                            mainView.showServerDataError();
                            return;
                        }
                        mainView.bindFSCarInfo(placeOrderCarInfo);
                    }

                    @Override
                    public void onCompleted() {
                        mainView.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mainView.showError(code,msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object orderState) {
                        // Only code 1354 sends the failure payload to the view's
                        // OrderBackDataController; any other code falls through to the
                        // two-argument onFailure and showError.
                        if (code == 1354) {
                            mainView.OrderBackDataController(code,msg,orderState);
                            return;
                        }
                        onFailure(code,msg);
                    }
                }));
    }

    /**
     * Handles the createOrder result for one placeOrder call. Its fields hold that call's
     * arguments so dialog buttons can resend the order, and the listener classes inside it are
     * non-static, so they read these fields directly.
     */
    private class PlaceOrderCallback implements ApiCallback<OrderStateRespBean> {
        final ConfirmOrderPresenter presenter;
        final String carId;
        final String takeParkingId;
        final String returnParkingId;
        final String takeTime;
        final String returnTime;
        final int payType;
        final int takeMode;
        final String couponId;
        final int invoiceType;
        final String remark;
        final String phone;
        final String contactName;
        final String contactPhone;
        final String idCard;
        final boolean agreed;
        final String source;
        final String channel;
        final String extra;
        final String pickupName;
        final String pickupPhone;
        final int payMethod;
        final Set insuranceIds;


        public PlaceOrderCallback(ConfirmOrderPresenter presenter, String carId, String takeParkingId, String returnParkingId, String takeTime, String returnTime, int payType, int takeMode, String couponId, int invoiceType, String remark, String phone, String contactName, String contactPhone, String idCard, boolean agreed, String source, String channel, String extra, String pickupName, String pickupPhone, int payMethod, Set insuranceIds) {
            this.presenter = presenter;
            this.carId = carId;
            this.takeParkingId = takeParkingId;
            this.returnParkingId = returnParkingId;
            this.takeTime = takeTime;
            this.returnTime = returnTime;
            this.payType = payType;
            this.takeMode = takeMode;
            this.couponId = couponId;
            this.invoiceType = invoiceType;
            this.remark = remark;
            this.phone = phone;
            this.contactName = contactName;
            this.contactPhone = contactPhone;
            this.idCard = idCard;
            this.agreed = agreed;
            this.source = source;
            this.channel = channel;
            this.extra = extra;
            this.pickupName = pickupName;
            this.pickupPhone = pickupPhone;
            this.payMethod = payMethod;
            this.insuranceIds = insuranceIds;
        }

        @Override
        public void onSuccess(OrderStateRespBean orderState) {
            // A null result does nothing here.
            if (orderState!=null){

                // A WayPoint passed to the activity under way_point is tagged with the new order
                // id and persisted through AppPrefs before the screen closes. The instanceof test
                // also rejects a null or differently typed extra.
                if (activity.getIntent().hasExtra("way_point") && activity.getIntent().getParcelableExtra("way_point")!=null && activity.getIntent().getParcelableExtra("way_point") instanceof WayPoint){
                    WayPoint wayPoint = (WayPoint) activity.getIntent().getParcelableExtra("way_point");
                    wayPoint.setOrderId(orderState.getOrderId());
                    AppPrefs.setWayPoint(wayPoint);
                }

                Intent intent = new Intent(activity, LanlaViaActivity.class);
                intent.putExtra("bundle_data", 1);
                intent.putExtra("orderid", orderState.getOrderId());
                intent.putExtra("fromPagerId","002");
                activity.startActivity(intent);
                // The confirm screen is finished after starting LanlaViaActivity, so Back does not
                // return to an order that has already been placed.
                activity.finish();
                // Success is reported with status 1 and error code -1; the failure path below
                // reports an empty order id, status 0 and the server's code.
                RentalEventReporter.getInstance().trackOrderBegin(orderState.getOrderId(),carId,1,-1);

            }
        }

        @Override
        public void onCompleted() {
            // Hides the dialog shown by placeOrder.
            mainView.hideProgressDialog();
        }

        @Override
        public void onFailure(int code, String msg) {
            // Failures without a payload go straight to the view's two-argument
            // OrderBackDataController, with no dialog.
            mainView.OrderBackDataController(code,msg);
        }

        @Override
        public void onFailure(int errorCode, String msg, Object orderState) {
            // Every failure with a payload is reported first, before any branch runs.
            RentalEventReporter.getInstance().trackOrderBegin("",carId,0,errorCode);
            // A 5002 without a payload does not reach this dialog: none of the later codes match,
            // so it ends in OrderBackDataController. Here confirm runs UpgradeClickListener and
            // cancel runs DismissClickListener.
            if (errorCode == 5002 && orderState != null){
                ReportEvents.reportReserveDepositDialog();
                new DarkDialog.Builder(activity)
                        .setMessage(activity.getResources().getString(R.string.continue_use))
                        .setCancelVisible(true)
                        .setCancelText(activity.getResources().getString(R.string.drop_use))
                        .setCloseVisible(false)
                        .setContent(msg)
                        .setTopView(contentView)
                        .setConfirmListener(new UpgradeClickListener(this,orderState))
                        .setCancelListener(new DismissClickListener(this))
                        .build()
                        .show();
            } else if (errorCode == 6001) {
                // For 6001, confirm resends the order through RetryClickListener and cancel asks
                // the view to refresh the car info through RefreshClickListener.
                new DarkDialog.Builder(activity)
                        .setMessage(activity.getResources().getString(R.string.go_on_booking))
                        .setCancelVisible(true)
                        .setCancelText(activity.getResources().getString(R.string.cancel))
                        .setCloseVisible(false)
                        .setContent(msg)
                        .setTopView(contentView)
                        .setConfirmListener(new RetryClickListener(this))
                        .setCancelListener(new RefreshClickListener(this))
                        .build()
                        .show();
            } else if (errorCode == 1222) {
                // For 1222, confirm resends the order through retryOrder, while the cancel button,
                // labelled text_make_up, closes the dialog and opens the certification screen.
                ReportEvents.reportPageView00251();
                new DarkDialog.Builder(activity)
                        .setMessage(ResourceUtils.getString(R.string.continue_use))
                        .setTitle(ResourceUtils.getString(R.string.missing_documents))
                        .setTitleVisible(true)
                        .setCancelVisible(true)
                        .setCancelText(ResourceUtils.getString(R.string.text_make_up))
                        .setCloseVisible(false)
                        .setContent(msg)
                        .setTopView(contentView)
                        .setConfirmListener(dialog -> retryOrder(takeParkingId, carId, returnParkingId, takeTime, returnTime,payType, takeMode, couponId, invoiceType, remark,phone, contactName, contactPhone, idCard, agreed,source,channel,extra,pickupName, pickupPhone,payMethod, insuranceIds,dialog))
                        .setCancelListener(dialog -> showCertification(dialog))
                        .build()
                        .show();
            } else if (errorCode == 7605) {
                // 7605 needs an OrderStateRespBean payload carrying a non-empty rescueFeeUrl; a
                // null payload, or a null or empty URL, falls back to OrderBackDataController. The
                // cast assumes the payload has that type.
                if (orderState == null){
                    mainView.OrderBackDataController(errorCode,msg,orderState);
                    return;
                }
                String rescueFeeUrl = ((OrderStateRespBean) orderState).getRescueFeeUrl();
                if (TextUtils.isEmpty(rescueFeeUrl)) {
                    mainView.OrderBackDataController(errorCode,msg,orderState);
                    return;
                }
                // This dialog sets no top view but dims the background; confirm opens the URL in
                // WebActivity and cancel only dismisses.
                new DarkDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.gotocerty))
                        .setContent(msg)
                        .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                        .setCancelVisible(true)
                        .setDimBackground(true)
                        .setConfirmListener(dialog -> openWebPage(rescueFeeUrl,dialog))
                        .setCancelText(activity.getString(R.string.cancel))
                        .setCancelListener(Dialog::dismiss)
                        .build()
                        .show();
            } else {
                // All other codes, and 5002 without a payload, are left to the view.
                mainView.OrderBackDataController(errorCode,msg,orderState);
            }
        }

        /**
         * Reads the parking, car type and car ids from the activity's reserveCarModel, not from
         * the captured order fields, and marks the launch with buquan true. needjisu is "04" for a
         * daily rent and "01" otherwise.
         */
        private void showCertification(DarkDialog dialog) {
            dialog.dismiss();
            ReportEvents.reportPageView00252();
            Intent intent = new Intent(activity, CertificationActivityNew.class);
            intent.putExtra("position",1);
            intent.putExtra("frompageid","002");
            intent.putExtra("parkingid", activity.reserveCarModel.takeParkingId);
            intent.putExtra("carTypeId",activity.reserveCarModel.carTypeId);
            intent.putExtra("carId",activity.reserveCarModel.carId);
            intent.putExtra("buquan",true);
            intent.putExtra("needjisu",activity.reserveCarModel.isDailyRent?"04":"01");
            activity.startActivity(intent);
        }


        private void retryOrder(String takeParkingId, String carId, String returnParkingId, String takeTime, String returnTime,
                                int payType, int takeMode, String couponId, int invoiceType, String remark,
                                String phone, String contactName, String contactPhone, String idCard, boolean agreed,
                                String source, String channel, String extra, String pickupName, String pickupPhone, int payMethod,
                                Set<String> insuranceIds, DarkDialog dialog) {
            // Retrying after the 1222 dialog resends the captured order with dalviVoStudent forced
            // to "1" and continueFlag set to "" rather than "1". The arguments are passed by
            // position, so the callback's field names do not match the parameter slots they fill:
            // phone lands in dalviVoStudent, agreed in isUseSesame.
            presenter.placeOrder(takeParkingId,carId,returnParkingId,takeTime,returnTime,payType,takeMode,couponId,invoiceType,remark,phone,"1",
                    contactName,contactPhone,idCard,agreed,source,channel,extra,"",pickupName, pickupPhone,payMethod,insuranceIds);
            // The dialog is dismissed only after placeOrder has been called and its progress
            // dialog shown.
            dialog.dismiss();
        }

        private void openWebPage(String url,DarkDialog dialog) {
            activity.startActivity(new Intent(activity,WebActivity.class).putExtra("url", url));
            dialog.dismiss();
        }

        /**
         * Cancel button of the 5002 dialog: it closes the dialog and reports the cancel, and the
         * order is not resent.
         */
        class DismissClickListener implements DarkDialog.ButtonClickListener{
            final PlaceOrderCallback callback;

            public DismissClickListener(PlaceOrderCallback call) {
                this.callback = call;
            }

            @Override
            public void onClick(DarkDialog dialog) {
                dialog.dismiss();
                ReportEvents.reportReserveDepositDialogCancel();
            }
        }

        class RetryClickListener implements DarkDialog.ButtonClickListener{
            final PlaceOrderCallback callback;

            public RetryClickListener(PlaceOrderCallback call) {
                this.callback = call;
            }

            @Override
            public void onClick(DarkDialog dialog) {
                // For a 6001 confirm, the order is resent with the captured arguments,
                // dalviVoStudent forced to "1" and continueFlag "1". A new PlaceOrderCallback is
                // built, so a further failure opens its own dialog.
                callback.presenter.placeOrder(takeParkingId,carId,returnParkingId,takeTime,returnTime,payType,
                        takeMode,couponId,invoiceType,remark,phone, "1", contactName,contactPhone,idCard,agreed,source,channel,extra,"1",pickupName, pickupPhone,payMethod,insuranceIds);
                dialog.dismiss();
            }
        }
        /**
         * Confirm button of the 5002 dialog. The dialog is dismissed before the upgrade query
         * starts, and the order is resent only if getUpgradeStatus succeeds, with the same literal
         * values as RetryClickListener.
         */
        class UpgradeClickListener implements DarkDialog.ButtonClickListener{
            final PlaceOrderCallback callback;
            final Object orderState;

            public UpgradeClickListener(PlaceOrderCallback call, Object orderState) {
                this.callback = call;
                this.orderState = orderState;
            }

            @Override
            public void onClick(DarkDialog dialog) {
                ReportEvents.reportReserveDepositDialogConfirm();
                dialog.dismiss();
                // The cast and upgradeId come from the 5002 payload, which is non-null whenever
                // this dialog is shown. No progress dialog is shown while the status is fetched.
                OrderApi.getUpgradeStatus(((OrderStateRespBean) orderState).upgradeId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SubscriberCallBack<>((new ApiCallback<Object>() {
                            @Override
                            public void onSuccess(Object o) {
                                callback.presenter.placeOrder(takeParkingId,carId,returnParkingId,takeTime,returnTime,payType,
                                        takeMode,couponId,invoiceType,remark,phone, "1", contactName,contactPhone,idCard,agreed,source,channel,extra,"1",pickupName, pickupPhone,payMethod,insuranceIds);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                // A failed status check only shows a toast; the order is not
                                // resent and the confirm screen stays open.
                                DialogUtil.ToastMessage(msg);
                            }

                            @Override
                            public void onFailure(int code, String msg, Object data) {
                                onFailure(code,msg);
                            }
                        })));
            }
        }
        /**
         * Cancel button of the 6001 dialog: it asks the view to reload the car info instead of
         * resending the order.
         */
        class RefreshClickListener implements DarkDialog.ButtonClickListener{
            final PlaceOrderCallback callback;

            public RefreshClickListener(PlaceOrderCallback call) {
                this.callback = call;
            }
            @Override
            public void onClick(DarkDialog dialog) {
                callback.presenter.mainView.refreshCarInfo();
                dialog.dismiss();
            }
        }
    }

}
