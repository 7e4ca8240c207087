/*
 * Drives a rent-confirmation screen: it asks OrderApi for quotes, prices and confirmations, hands
 * the results to the view, and for one confirmation call turns specific error codes into dialogs,
 * navigation or dedicated view calls. Requests go through addDisposable with a SubscriberCallBack,
 * and the progress dialog opened before a request is hidden in onCompleted. The customer field is
 * filled by the loadDeposit callback and is later handed to errorDispatcher when a confirmation
 * error falls through, so until that callback has run it is null. sortRentalPackRules orders the
 * rental packages by start time before the view sees the quote.
 */
package app.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AppManager;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.solteria.model.AppointRentBean;
import com.jaldelin.dalvivo.module.solteria.model.ConRentBean;
import com.jaldelin.dalvivo.module.solteria.model.WholeConfirmBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.base.BasePresenter;
import app.certification2.ReportEvents;
import app.common.CustomerServiceHelper;
import app.error.OrderDialogController;
import app.order.api.OrderApi;
import app.solteria.contract.SolteRiaConfirmV2Contract;

public class SolteRiaPresenter extends BasePresenter<SolteRiaConfirmV2Contract.SolteRiaConfirmV2View> implements SolteRiaConfirmV2Contract.SolteRiaConfirmV2Presenter {
    public static int REQUEST_CODE = 1354;
    /**
     * Written by the loadDeposit callback and read by the failure branches of loadConfirmDataV1;
     * null until that callback runs.
     */
    public CustomerListBean customer;
    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * while loadConfirmDataV1 still calls it for several error codes.
     */
    public OrderDialogController errorDispatcher;

    public SolteRiaPresenter(SolteRiaConfirmV2Contract.SolteRiaConfirmV2View view) {
        super(view);
    }

    public SolteRiaPresenter(SolteRiaConfirmV2Contract.SolteRiaConfirmV2View view, OrderDialogController errorDispatcher) {
        this(view);
        this.errorDispatcher = errorDispatcher;
    }


    @Override
    public void loadConfirmData(Map<String, Object> params,Set<String> liveVerifyPickup ,Set<String> liveVerifyInWay, boolean progress) {
        // The dialog is shown whatever the progress flag says; the flag is only passed back to
        // onGetConfirmUseCarV2.
        view.showProgressDialog();
        Observable<SolteRiaConfirmBean> observable = OrderApi.getInsuranceQuote(params,liveVerifyPickup,liveVerifyInWay);
        SubscriberCallBack<SolteRiaConfirmBean> subscriberCallBack = new SubscriberCallBack(new ApiCallback<SolteRiaConfirmBean>() {
            @Override
            public void onSuccess(SolteRiaConfirmBean o) {
                // Sorting happens before the view call, so onGetConfirmUseCarV2 receives the
                // packages already in start-time order.
                view.hideProgressDialog();
                sortRentalPackRules(o);
                view.onGetConfirmUseCarV2(o,progress);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code,msg);
                // The error code is also passed to the view after the generic error, so the screen
                // can react to a failed quote.
                view.onGetConfirmUseCarV2Failure(code);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
               this.onFailure(errorCode,message);
            }
        });
        addDisposable(observable,subscriberCallBack);
    }

    @Override
    public void submitRentOrder(String startTime, String endTime, String en, String carTypeId, String takeParkingWayVal, String returnParkingWayVal,
                                boolean progress) {
        // Here, unlike loadConfirmData, the dialog opens only when progress is true, while
        // onCompleted hides it either way.
        if (progress) {
            view.showProgressDialog();
        }
        Observable<AppointRentBean> observable = OrderApi.queryCarPrice2(startTime, endTime, en, carTypeId,
                takeParkingWayVal,returnParkingWayVal);
        SubscriberCallBack<AppointRentBean> subscriberCallBack = new SubscriberCallBack(new ApiCallback<AppointRentBean>() {
            @Override
            public void onSuccess(AppointRentBean appointRentBean) {
                // The response is passed on unchecked together with the progress flag, so the view
                // must handle a null bean.
                view.onGetAppointSolteRia(appointRentBean,progress);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code,msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                this.onFailure(errorCode,message);
            }
        });

        addDisposable(observable, subscriberCallBack);
    }

    /**
     * 对整租套餐规则(RentalPackRules)基于开始时间（startTime）升序排序
     */
    public final void sortRentalPackRules(SolteRiaConfirmBean o){
        // Collections.sort reorders the list object returned by the getter; nothing is returned.
        ArrayList<ConRentBean> rentalPackRules = o.getRentalPackRules();
        if (rentalPackRules == null || rentalPackRules.isEmpty()){ // 不用排，立即返回
            return;
        }
        Collections.sort(rentalPackRules, new Comparator<ConRentBean>() {
            @Override
            public int compare(ConRentBean o1, ConRentBean o2) {
                // Null entries sort first, then entries whose start time is null, then the rest by
                // ascending time. For example, rules starting at 10:00, with no time, and at 08:00
                // end up as no time, 08:00, 10:00.
                if (o1 == null && o2 == null){
                    return 0;
                }else if (o1 == null){
                    return -1;
                }else if (o2 == null){
                    return 1;
                }
                Date startTime1 = o1.getStartTime();
                Date startTime2 = o2.getStartTime();
                if (startTime1 == null && startTime2 == null){
                    return 0;
                }else if (startTime1 == null){
                    return -1;
                }else if (startTime2 == null){
                    return 1;
                }
                // Only the sign of the long difference is returned, which avoids the truncation
                // that casting a large millisecond gap to int would cause.
                long diff = startTime1.getTime() - startTime2.getTime();
                if (diff == 0){
                    return 0;
                }else if (diff > 0){
                    return 1;
                }else {
                    return -1;
                }
            }
        });
    }


    /**
     * 整租确认，失败时按错误码分别处理
     */
    @Override
    public void loadConfirmDataV1(Map<String, Object> parameterMap,Set<String> liveVerifyPickup ,Set<String> liveVerifyInWay) {
        // The dialog opens unconditionally and is hidden in onCompleted.
        view.showProgressDialog();
        Observable<WholeConfirmBean> observable = OrderApi.getInsuranceSummary(parameterMap,liveVerifyPickup,liveVerifyInWay);
        SubscriberCallBack<WholeConfirmBean> subscriberCallBack = new SubscriberCallBack(new ApiCallback<WholeConfirmBean>() {
            @Override
            public void onSuccess(WholeConfirmBean o) {
                // A success without a wholeOrderId counts as a server data error, so
                // onConfirmWholeV2 only receives a bean with a non-empty order ID.
                if(o == null || TextUtils.isEmpty(o.getWholeOrderId())){
                    view.showServerDataError();
                    return;
                }
                view.onConfirmWholeV2(o);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The three-argument onFailure below does not call this method; it handles its own
                // codes instead of showing this generic error.
                view.showError(code,msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                // Dialogs are built on the foreground activity from AppManager, so they appear on
                // whatever activity is on top when the error arrives.
                Activity mActivity = AppManager.getAppManager().currentActivity();
                // For 1651 the message goes only to refreshDataForCoupon; no generic error is
                // shown.
                if (errorCode == 1651){
                    view.refreshDataForCoupon(message);
                }else if (errorCode == 7102){
                    // 弹框  前往处理，取消
                    DarkDialog dialog = new DarkDialog.Builder(mActivity).setMessage("去完善").setTitle("补全证件·即可用车").setTitleVisible(true)
                            .setCancelVisible(true).setCancelText(mActivity.getResources().getString(R.string.cancel)).setCloseVisible(false)
                            .setContent(Html.fromHtml("<body>\n\n" + "<font color='#9A000000'>为了用车安全，需补全证件才可用车</font>\n\n" +
                                    "<font color='#02D644'>秒审核·不等待！</font>\n\n\n" + "</body>"))
                            .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                    ReportEvents.reportPageView00252();
                                    // The casts require the takeParkingId and carTypeId entries of
                                    // the request map to be Strings or null; any other type throws
                                    // ClassCastException when the button is pressed.
                                    Intent intent = new Intent(mActivity, CertificationActivityNew.class);
                                    intent.putExtra("position", 1);
                                    intent.putExtra("frompageid", "002");
                                    intent.putExtra("parkingid", (String) parameterMap.get("takeParkingId"));
                                    intent.putExtra("carTypeId", (String) parameterMap.get("carTypeId"));
                                    intent.putExtra("needjisu", "03");
                                    intent.putExtra("buquan", true);
                                    mActivity.startActivity(intent);
                                }
                            }).setCancelListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog.show();
                } else if (errorCode == 2007 || errorCode == 1005) { // 去认证
                    // Both codes open the same certification dialog with the fixed arguments 3, 0
                    // and null plus the server message.
                    view.showCerticationDialog(3, 0, null, message);
                }else if (errorCode == 5002){
                    view.showDepositDialog(message);
                }else if (errorCode == 6200) {
                    // For 6200 the view refreshes its recommendation first and then shows the
                    // error.
                    view.reShowCommend();
                    view.showError(errorCode, message);
                } else if (errorCode == 7605){
                    // Without attached data, or with a WholeConfirmBean whose rescue fee URL is
                    // empty, the error goes to errorDispatcher; with a URL, a dialog is shown
                    // whose confirm button opens that URL through openUrl.
                    if (data == null){
                        errorDispatcher.handleEvent(errorCode, message, data, customer);
                    } else {
                        if (data instanceof WholeConfirmBean){
                            String rescueFeeUrl = ((WholeConfirmBean) data).getRescueFeeUrl();
                            if (TextUtils.isEmpty(rescueFeeUrl)){
                                errorDispatcher.handleEvent(errorCode, message, data, customer);
                            }else {
                                new DarkDialog.Builder(mActivity)
                                        .setMessage(mActivity.getString(R.string.gotocerty))
                                        .setContent(message)
                                        .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                                        .setCancelVisible(true)
                                        .setDimBackground(true)
                                        .setConfirmListener((dialog) -> openUrl(mActivity, rescueFeeUrl, dialog))
                                        .setCancelText(mActivity.getString(R.string.cancel))
                                        .setCancelListener(Dialog::dismiss)
                                        .create().show();
                            }
                        }
                    }
                }else {
                    // Every code not matched above is handed to errorDispatcher along with the
                    // attached data and the customer stored by loadDeposit.
                    errorDispatcher.handleEvent(errorCode, message, data, customer);
                }
            }
        });
        addDisposable(observable,subscriberCallBack);
    }

    /**
     * Starts WebActivity with the URL in the "url" extra, then dismisses the dialog.
     */
    private static void  openUrl(Activity mActivity,String rescueFeeUrl, DarkDialog dialog){
        mActivity.startActivity(new Intent(mActivity, WebActivity.class).putExtra("url", rescueFeeUrl));
        dialog.dismiss();
    }

    /**
     * 获取客服列表并展示
     */
    @Override
    public void loadDeposit(@NotNull String orderId, @NotNull String customerId) {
      // The two fixed codes and an empty first argument are passed as given to fetchCustomerList.
      List<String>list = new ArrayList<>();
      list.add("GF027");
        list.add("GF033");
        CustomerServiceHelper.fetchCustomerList("",orderId,customerId,list, new CustomerServiceHelper.CustomerListCallback() {
            @Override
            public void onResult(CustomerListBean customer) {
                // The customer is stored before it is shown, so a later loadConfirmDataV1 failure
                // passes the same object to errorDispatcher.
                SolteRiaPresenter.this.customer = customer;
                view.showCustomer(customer);
            }

        });
    }

    /**
     * 预约取消操作
     */
    @Override
    public void loadCustomerList(String orderId) {
        view.showProgressDialog();
        // This sends queryOrderProgress for the order, and any non-null response makes the view
        // cancel the order; the response content is not inspected.
        Observable<Object> observable = OrderApi.queryOrderProgress(orderId);
        SubscriberCallBack<Object> subscriberCallBack = new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                if(o == null){
                    view.showServerDataError();
                    return;
                }
                view.cancelSolteRiaOrder();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code,msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            // The attached data is dropped, so this failure ends in the same showError call as the
            // two-argument path.
            @Override
            public void onFailure(int errorCode, String message, Object data) {
                this.onFailure(errorCode,message);
            }
        });
        addDisposable(observable,subscriberCallBack);
    }
}
