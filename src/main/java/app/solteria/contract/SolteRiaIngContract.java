/*
 * Drives an in-progress order screen: the presenter issues one OrderApi request per action and
 * turns each outcome into a call on View2, a toast or a dialog. Requests run as RxJava
 * observables; most are registered through addDisposable, while the license, pick-time and
 * return-time requests subscribe directly on the io scheduler and deliver on the Android main
 * thread. The presenter shares two pieces of state, the rentCarData model, which supplies the
 * order id for the door and find-car actions, and the activity, used for strings, dialogs and
 * starting WebActivity. Those three actions need rentCarData to be set by the constructor before
 * they run.
 */
package app.solteria.contract;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.LicenseBean;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.satisfied.model.SatisfiedBean;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaIngActivity;
import com.jaldelin.dalvivo.module.solteria.model.PreReturnCarBean;
import com.jaldelin.dalvivo.module.solteria.model.RentCarDataModel;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaDynmicInfo;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaPickTimeEntity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

import app.base.BasePresenter;
import app.base.view.PagingView;
import app.order.api.OrderApi;
import app.ble.BleState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface SolteRiaIngContract {

    /**
     * Result callbacks for the presenter's requests; the progress, error, toast and
     * server-data-error methods the presenter also calls are not declared here and come in through
     * PagingView.
     */
    interface View2 extends PagingView {

        void showReturnCarDialog(PreReturnCarBean preReturnCarBean);

        void setWholeRentingData(SolteRiaDynmicInfo solteRiaDynmicInfo);

        void bindLanlaViaTimeInfo(SolteRiaPickTimeEntity entity);

        void refreshComplate();

        void onQuestionnaireResult(SatisfiedBean satisfiedBean2);

        void closeDoorSuccess();

        /**
         * Receives failures of the pre-return query only, with the raw code and message.
         */
        void orderError(int code, String errorMsg);

        void onGetCarLicenseUrlSuccess(LicenseBean bean);

        void findCarSuccess();

        void setReturnCarTimeSuccess();

        /**
         * Called instead of showError when the order trace query fails with code 1240.
         */
        void orderCancelTips(String msg);

        void openDoorSuccess();

    }

    /**
     * Uses the view field inherited from BasePresenter; each public method starts one request and
     * leaves all rendering to its callbacks.
     */
    class Presenter extends BasePresenter<SolteRiaIngContract.View2> {

        /**
         * Source of the order id for closeDoor, findCar and openDoor; it is public and read at
         * call time, so replacing it changes which order those calls target.
         */
        public RentCarDataModel rentCarData;
        /**
         * Kept as a plain Activity although the constructor demands SolteRiaIngActivity; it
         * anchors the DarkDialog, resolves toast strings and starts WebActivity.
         */
        public Activity activity;

        /**
         * rentCarData is stored as given with no null check, so a null model only fails later when
         * a door or find-car action reads it.
         */
        public Presenter(SolteRiaIngContract.View2 view, SolteRiaIngActivity activity, RentCarDataModel rentCarData) {
            super(view);
            this.rentCarData = rentCarData;
            this.activity = activity;
        }

        /**
         * Asks for a pre-return confirmation for orderId and type; success hands the bean to
         * showReturnCarDialog, and failures end in orderError unless code 7605 carries a usable
         * bean.
         */
        public void queryPreReturnCar(String orderId, String type) {
            Observable<PreReturnCarBean> ob = OrderApi.confirmChargeReturn(orderId, type);
            addDisposable(ob, new SubscriberCallBack<PreReturnCarBean>(new ApiCallback<PreReturnCarBean>() {
                @Override
                public void onSuccess(PreReturnCarBean data) {
                    view.showReturnCarDialog(data);

                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    view.orderError(code, errorMsg);
                }

                // Only code 7605 with a PreReturnCarBean whose rescue fee URL is non-empty opens
                // the dialog; every other case falls back to the two-argument onFailure, so for
                // example 7605 with an empty URL still ends in orderError.
                @Override
                public void onFailure(int code, String errorMsg, Object obj) {
                    if (code != 7605) {
                        onFailure(code, errorMsg);
                    } else {
                        // 7605 时若带有救援费链接，则弹窗引导打开该链接
                        if (obj == null || !(obj instanceof PreReturnCarBean)) {
                            onFailure(code, errorMsg);
                        } else {
                            // The instanceof check above guarantees this cast succeeds.
                            String rescueFeeUrl = ((PreReturnCarBean) obj).getRescueFeeUrl();
                            if (TextUtils.isEmpty(rescueFeeUrl)) {
                                onFailure(code, errorMsg);
                            } else {
                                // The server message becomes the dialog body; confirm opens the
                                // URL, cancel only dismisses.
                                new DarkDialog.Builder(activity)
                                        .setConfirmText(activity.getString(R.string.gotocerty))
                                        .setMessage(errorMsg)
                                        .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                                        .setTitleVisible(true)
                                        .setCancelVisible(true)
                                        .setConfirmListener(dialog -> {
                                            openRescueFeeUrl(rescueFeeUrl, dialog);
                                        })
                                        .setCancelText(activity.getString(R.string.cancel))
                                        .setCancelListener(Dialog::dismiss)
                                        .build().show();
                            }
                        }
                    }
                }

                // Starts WebActivity with the URL under the extra key "url", then dismisses the
                // dialog that triggered it.
                private void openRescueFeeUrl(String url, DarkDialog dialog) {
                    activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", url));
                    dialog.dismiss();
                }

                // This method shows no progress dialog, so completion has nothing to hide.
                @Override
                public void onCompleted() {

                }
            }));
        }

        /**
         * 查询在租详情
         */
        public void querySolteRiaInfo(String orderId) {
            // Registered with the presenter through addDisposable, so it is cancelled with it.
            addDisposable(OrderApi.queryOrderTrace(orderId),
                    new SubscriberCallBack<SolteRiaDynmicInfo>(new ApiCallback<SolteRiaDynmicInfo>() {
                        @Override
                        public void onSuccess(SolteRiaDynmicInfo solteRiaDynmicInfo) {
                            // A null body is reported through showServerDataError rather than
                            // showError, and the BleState values are left untouched.
                            if (solteRiaDynmicInfo != null) {
                                view.setWholeRentingData(solteRiaDynmicInfo);
                                // Stores the characteristic and service UUIDs from the response in
                                // BleState, both keyed by the response's blemac value, after the
                                // view has been given the data.
                                BleState.setCharacteristicUuid(solteRiaDynmicInfo.getBlemac(), solteRiaDynmicInfo.getCharacterUUID());
                                BleState.setServiceUuid(solteRiaDynmicInfo.getBlemac(), solteRiaDynmicInfo.getServiceUUID());
                            } else {
                                view.showServerDataError();
                            }
                        }

                        @Override
                        public void onFailure(int code, String errorMsg) {
                            // Code 1240 goes to orderCancelTips with the server message; every
                            // other code goes to the generic showError.
                            if (code == 1240) {
                                view.orderCancelTips(errorMsg);
                            } else {
                                view.showError(code, errorMsg);
                            }
                        }

                        @Override
                        public void onFailure(int code, String errorMsg, Object obj) {
                            onFailure(code, errorMsg);
                        }

                        // Ends both the refresh state and the progress dialog, neither of which
                        // this method starts itself.
                        @Override
                        public void onCompleted() {
                            view.refreshComplate();
                            view.hideProgressDialog();
                        }
                    }));

        }


        /**
         * 请求车辆证照链接
         */
        public void requestCarLicense(String uuid) {
            // Shown before the request; onCompleted is the only callback in this method that hides
            // it.
            view.showProgressDialog();
            // Subscribes directly, with io for the request and the main thread for callbacks;
            // success hands the LicenseBean to onGetCarLicenseUrlSuccess unchanged.
            OrderApi.queryOrderBill(uuid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SubscriberCallBack<LicenseBean>(new ApiCallback<LicenseBean>() {
                    @Override
                    public void onSuccess(LicenseBean data) {
                    view.onGetCarLicenseUrlSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                    view.showError(code, errorMsg);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object obj) {
                    onFailure(code, errorMsg);
                    }

                    @Override
                    public void onCompleted() {
                    view.hideProgressDialog();
                    }

                }));
        }


        /**
         * 查询提车时间信息
         *
         * @param orderId      订单id
         * @param beginTime    提车时间
         * @param totalRentDay 时长
         */
        public void queryLanlaViaTime(String orderId, String beginTime, String totalRentDay) {
            Observable<SolteRiaPickTimeEntity> ob = OrderApi.getCarCompanyOrder(orderId, beginTime, totalRentDay);
            // Subscribed directly like requestCarLicense but with no progress dialog, which is why
            // onCompleted is empty; a null entity goes to showServerDataError and a non-null one
            // to bindLanlaViaTimeInfo.
            ob.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                    new SubscriberCallBack(new ApiCallback<SolteRiaPickTimeEntity>() {
                        @Override
                        public void onSuccess(SolteRiaPickTimeEntity data) {
                            if (data != null) {
                                view.bindLanlaViaTimeInfo(data);
                            } else {
                                view.showServerDataError();
                            }
                        }

                        @Override
                        public void onFailure(int code, String errorMsg) {
                            view.showError(code, errorMsg);
                        }

                        @Override
                        public void onFailure(int code, String errorMsg, Object obj) {
                            onFailure(code, errorMsg);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }));
        }

        /**
         * 提交问卷调查
         */
        public void submitQuestionnaire(String orderId, int type) {
            view.showProgressDialog();
            // The third argument is the fixed string "5" for every submission; type is passed
            // through as the second.
            Observable<SatisfiedBean> ob = OrderApi.reportOrderTrigger(orderId, type, "5");
            addDisposable(ob, new SubscriberCallBack(new ApiCallback<SatisfiedBean>() {
                @Override
                public void onSuccess(SatisfiedBean data) {
                    view.onQuestionnaireResult(data);
                }

                // Any failure is reported as onQuestionnaireResult(null), so the view must accept
                // a null bean and never sees the error code or message.
                @Override
                public void onFailure(int code, String errorMsg) {
                    view.onQuestionnaireResult(null);
                }

                @Override
                public void onFailure(int code, String errorMsg, Object obj) {
                    onFailure(code, errorMsg);
                }

                @Override
                public void onCompleted() {
                    view.hideProgressDialog();
                }
            }));
        }

        /**
         * 关门
         */
        public void closeDoor() {
            // rentCarData must not be null; a null model throws before any request is made, and
            // the order id comes from it rather than from a parameter.
            RentCarDataModel rentCarDataModel = rentCarData;
            String orderId = rentCarDataModel.getOrderId();
            // The response body is typed Object and ignored; success only calls closeDoorSuccess.
            Observable<Object> ob = OrderApi.getOrderInvoice(orderId);
            addDisposable(ob,
                    new SubscriberCallBack<>(new ApiCallback<Object>() {

                        // Hides the progress dialog, which this method never shows itself, then
                        // reports the error through showError.
                        @Override
                        public void onFailure(int code, String errorMsg) {
                            view.hideProgressDialog();
                            view.showError(code, errorMsg);
                        }

                        @Override
                        public void onFailure(int code, String errorMsg, Object obj) {
                            onFailure(code, errorMsg);
                        }

                        @Override
                        public void onCompleted() {
                            view.hideProgressDialog();
                        }

                        @Override
                        public void onSuccess(Object data) {
                            view.closeDoorSuccess();
                        }
                    }));

        }

        /**
         * 找车
         */
        public void findCar() {
            final String orderId;
            // Same precondition as closeDoor: rentCarData is dereferenced here without a check.
            RentCarDataModel rentCarDataModel = rentCarData;
            orderId = rentCarDataModel.getOrderId();
            Observable<Object> ob = OrderApi.queryOrderInvoice2(orderId);
            addDisposable(ob, new SubscriberCallBack<>(new ApiCallback<Object>() {

                // Failures here become toasts rather than showError, with the text chosen by code
                // below.
                @Override
                public void onFailure(int code, String message) {
                    if (rentCarData != null) {
                        TextUtils.isEmpty(rentCarData.getOrderId());
                    }
                    view.hideProgressDialog();
                    // Code 1323 shows the fixed please_car_close_and_try_again string, 9999 and
                    // 1305 show the server message through the view, and any other code shows the
                    // fixed network_slow_and_try_again string, dropping the server message.
                    if (code == 1323) {
                        DialogUtil.ToastMessage(activity.getResources().getString(R.string.please_car_close_and_try_again));
                    } else if (code == 9999) {
                        view.showToast(message);
                    } else if (code == 1305) {
                        view.showToast(message);
                    } else {
                        DialogUtil.ToastMessage(activity.getResources().getString(R.string.network_slow_and_try_again));
                    }
                }

                @Override
                public void onFailure(int code, String errorMsg, Object obj) {
                    onFailure(code, errorMsg);
                }

                @Override
                public void onCompleted() {
                    view.hideProgressDialog();
                }

                @Override
                public void onSuccess(Object data) {
                    view.findCarSuccess();
                }
            }));
        }

        /**
         * 开门
         */
        public void openDoor() {
            // The order id is read straight from the field, with the same non-null requirement as
            // closeDoor.
            String orderId = rentCarData.getOrderId();
            Observable<Object> ob = OrderApi.queryOrderDeposit(orderId);
            // Same shape as closeDoor: failure hides the dialog and shows the error, success calls
            // openDoorSuccess with the body ignored.
            addDisposable(ob, new SubscriberCallBack<>(new ApiCallback<Object>() {

                @Override
                public void onFailure(int code, String errorMsg) {
                    view.hideProgressDialog();
                    view.showError(code, errorMsg);
                }

                @Override
                public void onFailure(int code, String errorMsg, Object obj) {
                    onFailure(code, errorMsg);
                }

                @Override
                public void onCompleted() {
                    view.hideProgressDialog();
                }

                @Override
                public void onSuccess(Object data) {
                    view.openDoorSuccess();
                }
            }));
        }

        /**
         * 设置还车时间
         *
         * @param orderId       订单id
         * @param startRentDate 取车时间
         * @param returnDate    还车时间
         */
        public void setReturnCarTime(String orderId, String startRentDate, String returnDate) {
            // Sends the order id, start date and return date unchanged to submitReturnCar; the
            // dates are strings and no format is checked here.
            Observable<Object> ob = OrderApi.submitReturnCar(orderId, startRentDate, returnDate);
            // Subscribed directly on io and delivered on the main thread, like queryLanlaViaTime,
            // with no progress dialog to hide on completion.
            ob.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                    new SubscriberCallBack(new ApiCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            // A null body is treated as a server data error; any non-null body,
                            // whatever its content, counts as success.
                            if (data != null) {
                                view.setReturnCarTimeSuccess();
                            } else {
                                view.showServerDataError();
                            }
                        }

                        @Override
                        public void onFailure(int code, String errorMsg) {
                            view.showError(code, errorMsg);
                        }

                        @Override
                        public void onFailure(int code, String errorMsg, Object obj) {
                            onFailure(code, errorMsg);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }));
        }
    }
}
