/*
 * Drives an order screen by sending order requests for the order id held in the data model and
 * turning each response into a view update, a toast or a jump to another activity. Each request
 * goes through addDisposable with a SubscriberCallBack around an ApiCallback. In every callback
 * the three-argument onFailure ends in the two-argument one, so each request handles failures in
 * one place. The view, the activity and the data model are shared by all methods. loadOrder stores
 * the bean that dispatchOrderProgress later reads for company id, car info and face key, and
 * cancelRequests feeds the progress list to dispatchOrderProgress.
 */
package com.jaldelin.dalvivo.module.homeDelivery.waitCar;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.UsingCarBeforeTipActivity;
import com.jaldelin.dalvivo.module.camera.CameraBlurActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.homeDelivery.checkCar.activity.CheckCarImgActivity;
import com.jaldelin.dalvivo.module.lanlavia.model.CancelOrder;
import com.jaldelin.dalvivo.module.lanlavia.model.CarInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderProgress;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;

import app.order.api.OrderApi;
import app.order.api.OrderApi2;
import app.base.BasePresenter;
import app.common.AppPrefs;
import app.common.RentalEventReporter;
import trip.order.contract.OrderErrorCallback;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.Iterator;
import java.util.List;

/**
 * Acts both as the presenter and as the OrderErrorCallback, so server error codes from several
 * requests share orderError.
 */
public class WaitCarPresenter extends BasePresenter<WaitCarContract.WaitCarView> implements WaitCarContract.Presenter, OrderErrorCallback {
    /**
     * Holds the order id sent with every request and the bean stored by loadOrder.
     */
    public WaitCarDataModel dataModel;
    /**
     * Serves as the Context for every Intent; startActivity and finish are called on it directly.
     */
    public WaitCarActivity activity;

    public WaitCarPresenter(WaitCarContract.WaitCarView view, WaitCarActivity activity, WaitCarDataModel dataModel) {
        super(view);
        this.activity = activity;
        this.dataModel = dataModel;
    }

    /**
     * Fetches the order cancel info and stores it as the data model bean. confirm only picks the
     * view refresh that follows: updateConfirm when true, updateChange when false. A null model
     * leaves both the bean and the view untouched.
     */
    @Override
    public void loadOrder(final boolean confirm) {
        view.showProgressDialog();
        addDisposable(OrderApi.getOrderCancelInfo(dataModel.getOrderId()),
                new SubscriberCallBack<>(new ApiCallback<SCSMBean>() {
                    @Override
                    public void onSuccess(SCSMBean model) {
                        if (model != null) {
                            if (confirm) {
                                dataModel.setBean(model);
                                view.updateConfirm();
                            } else {
                                dataModel.setBean(model);
                                view.updateChange();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        orderError(code, msg);
                        // The dialog is hidden on failure as well as in onCompleted, so it is
                        // closed whichever callback ends the request.
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                }));
    }

    /**
     * Maps server error codes to actions. 1230, 1231 and 1200 reset the data-report session, open
     * HomeActivity and finish this one; 1232 and 1238 only toast the server message; any other
     * code goes to view.showError.
     */
    @Override
    public void orderError(int errCode, String errMsg) {
        switch (errCode) {
            case 1230:
            case 1231:
            case 1200:
                // The session id is cleared and DalviVoApp.setSessionId called only when one is
                // stored; otherwise the code goes straight to the home screen.
                if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                    AppPrefs.setDataReportSessionId("");
                    DalviVoApp.setSessionId();
                }
                Intent intent1 = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent1);
                activity.finish();
                break;
            case 1232:
                DialogUtil.ToastMessage(errMsg);
                break;
            case 1238:
                DialogUtil.ToastMessage(errMsg);
                break;
            default:
                view.showError(errCode, errMsg);
        }

    }

    /**
     * Queries order completion with the flag set to true and hands the progress list to
     * dispatchOrderProgress; errors go through orderError.
     */
    @Override
    public void cancelRequests() {
        addDisposable(OrderApi.queryOrderCompletion(dataModel.getOrderId(), true),
                new SubscriberCallBack<>(new ApiCallback<OrderProgress>() {
                    @Override
                    public void onSuccess(OrderProgress model) {
                        dispatchOrderProgress(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        orderError(code, msg);

                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                }));
    }


    /**
     * Sends the order insurance query and, on any success, opens UsingCarActivityNew for this
     * order with bundle_data true, order_type 1 and scsm_enter 1, then finishes this activity. The
     * response body is never read.
     */
    @Override
    public void onDetach() {
        view.showProgressDialog();
        addDisposable(OrderApi.queryOrderInsurance(dataModel.getOrderId()),
                new SubscriberCallBack<>(new ApiCallback<Object>() {

                    @Override
                    public void onSuccess(Object model) {
                        Intent intent = new Intent(activity, UsingCarActivityNew.class);
                        intent.putExtra("orderid", dataModel.getOrderId());
                        intent.putExtra("bundle_data", true);
                        intent.putExtra("order_type", 1);
                        intent.putExtra("scsm_enter", 1);

                        activity.startActivity(intent);
                        activity.finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        orderError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                }));
    }

    /**
     * Fetches the order refund info. msg reaches view.toHome only when the response model is
     * non-null, while the data-report session is cleared on every success, model or not.
     */
    @Override
    public void showError2(final String msg) {
        view.showProgressDialog();
        addDisposable(OrderApi2.getOrderRefundInfo(dataModel.getOrderId()),
                new SubscriberCallBack<>(new ApiCallback<CancelOrder>() {

                    @Override
                    public void onSuccess(CancelOrder model) {
                        if (model != null) {
                            view.toHome(msg,"");
                        }
                        if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                            AppPrefs.setDataReportSessionId("");
                            DalviVoApp.setSessionId();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    // Here msg is the server message, not the argument of showError2. Codes 1200,
                    // 3210, 1203, 1230 and 1231 show the error and then return to HomeActivity.
                    // Other codes only show the error through the two-argument onFailure.
                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        switch (code) {
                            case 1200:
                            case 3210:
                            case 1203:
                            case 1230:
                            case 1231:
                                view.showError(code, msg);
                                Intent intent = new Intent(activity, HomeActivity.class);
                                activity.startActivity(intent);
                                activity.finish();
                                break;
                            default:
                                onFailure(code, msg);
                        }

                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                }));
    }

    /**
     * Sends the pay-info request and logs its outcome with reportFindCarVoiceEvent "005": status 1
     * and code -1 on success, status 0 and the server code on failure. Logging is skipped when the
     * order id is empty. No progress dialog is shown, and the user sees a toast only on failure.
     */
    @Override
    public void hideLoading() {
        addDisposable(OrderApi.queryOrderPayInfo2(dataModel.getOrderId()),
                new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        if (dataModel != null && !TextUtils.isEmpty(dataModel.getOrderId())) {
                            RentalEventReporter.getInstance().reportFindCarVoiceEvent("005", dataModel.getOrderId(), 1, -1);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        if (dataModel != null && !TextUtils.isEmpty(dataModel.getOrderId())) {
                            RentalEventReporter.getInstance().reportFindCarVoiceEvent("005", dataModel.getOrderId(), 0, code);
                        }
                        onFailure(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // 1323 gets a fixed string resource, 9999 and 1305 show the server message
                        // as it is, and any other code falls back to the network-slow string. For
                        // example, code 500 shows the network-slow text.
                        if (code == 1323) {
                            view.showToast(ResourceUtils.getString(R.string.please_car_close_and_try_again));
                        } else if (code == 9999) {
                            view.showToast(msg);
                        } else if (code == 1305) {
                            view.showToast(msg);
                        } else {
                            view.showToast(ResourceUtils.getString(R.string.network_slow_and_try_again));
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                }));
    }

    /**
     * Chooses the next screen from the progress list in three passes: handle the "E" step, check
     * whether a "2" step carries a remit title, then find the first step that stops the scan. A
     * null bean does nothing. An empty list, or one where no step stops the scan, calls
     * uiHelper.onProgressFinished. The list is changed in place, and the same OrderProgress
     * object, with orderId set, is passed on as bundle_data.
     */
    public void dispatchOrderProgress(OrderProgress proBean) {

        if (proBean == null) {
            return;
        }

        if (proBean.proList == null || proBean.proList.size() <= 0) {
            activity.uiHelper.onProgressFinished();
            return;
        }

        OrderProgress.ProListBean item;
        boolean isAuth = false;
        boolean hasAuth = false;
        boolean hasRent = false;
        OrderProgress.ProListBean tag = null;
        // the "E" step: if it is still open, the car check comes first; otherwise it is dropped from the list
        for (Iterator<OrderProgress.ProListBean> iterator = proBean.proList.iterator(); iterator.hasNext(); ) {
            item = iterator.next();
            if (item == null || !TextUtils.equals(item.getTagkey(), "E")) {
                continue;
            }

            // Only the first non-null "E" item is checked. completeState 0 sets isAuth; any other
            // value marks the item for removal.
            if (item.getCompleteState() == 0) {
                isAuth = true;
                break;
            }

            tag = item;
            hasAuth = true;
            break;
        }

        // The car check opens without finishing this activity. companyId falls back to "" when
        // loadOrder has not stored a bean.
        if (isAuth) {
            Intent intent = new Intent(activity, CheckCarImgActivity.class);
            intent.putExtra("orderId", dataModel.getOrderId());
            intent.putExtra("scsm_enter", 1);
            intent.putExtra("companyId", dataModel.getBean() != null ? dataModel.getBean().getCompanyId() : "");
            activity.startActivity(intent);
            return;
        }

        if (hasAuth) {
            // Removing it before the later passes shifts every later index down by one, so
            // position and TYPE count the list without the "E" step.
            proBean.proList.remove(tag);
        }

        // hasRent is true when any non-null "2" step has a non-empty remit process title.
        for (Iterator<OrderProgress.ProListBean> iterator = proBean.proList.iterator(); iterator.hasNext(); ) {
            item = iterator.next();
            if (item != null
                    && TextUtils.equals(item.getTagkey(), "2")
                    && !TextUtils.isEmpty(item.getRemitProcessTitle())) {
                hasRent = true;
                break;
            }
        }

        // index of the first step still to be done
        int position = 0;
        for (Iterator<OrderProgress.ProListBean> iterator = proBean.proList.iterator(); iterator.hasNext(); ) {
            item = iterator.next();
            if (item == null) {
                // Null items still count, so position stays a real index into proList, and the
                // scan can only stop on a non-null item.
                position++;
                continue;
            }

            // && binds tighter than ||, so a step stops the scan when it is unfinished, or when it
            // is a "1" step while hasRent holds and the order id differs from
            // AppPrefs.getCameraKey(). Example: after removal the list is [step "1" done, step "2"
            // unfinished with a title]. With a different camera key, position stays 0 and the
            // camera flow opens with TYPE 0. With a matching key, the "1" step is passed and
            // position becomes 1.
            if (item.getCompleteState() == 0
                    || TextUtils.equals(item.getTagkey(), "1") && hasRent
                    && !TextUtils.equals(dataModel.getOrderId(), AppPrefs.getCameraKey())) {
                break;
            }

            position++;
        }

        // position equals the list size only when no step stopped the scan.
        if (position < proBean.proList.size()) {
            final OrderProgress.ProListBean bean1 = proBean.proList.get(position);
            // A "1" step needs the camera permission; type copies position into a final local for
            // the callback.
            if (TextUtils.equals(bean1.getTagkey(), "1")) {
                final int type = position;
                // The rationale resumes the request at once, so the system prompt follows with no
                // extra explanation first.
                AndPermission.with(activity).permission(Manifest.permission.CAMERA).rationale((requestCode, attachedRequest) -> attachedRequest.resume()).callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        Intent intent1 = new Intent(activity, CameraBlurActivity.class);
                        proBean.orderId = dataModel.getOrderId();

                        if (dataModel.getBean() != null && dataModel.getBean().getCarInfo() != null) {
                            CarInfo info = dataModel.getBean().getCarInfo();
                            intent1.putExtra("bundle_data_ext", info.plateNum);
                            intent1.putExtra("carid", info.carId);
                        }

                        intent1.putExtra("bundle_data", proBean);
                        intent1.putExtra("TYPE", type);
                        intent1.putExtra("order_type", 1);
                        intent1.putExtra("origin", 1);

                        if (dataModel.getBean() != null) {
                            intent1.putExtra("facekey", dataModel.getBean().getInnerRecognition());
                        }
                        activity.startActivity(intent1);
                        activity.finish();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // A denial that can still be asked again gets the permission dialog; an
                        // always-denied one leads to the settings dialog. Either way, no screen is
                        // opened.
                        if (!AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                            view.permissionDialog(ResourceUtils.getString(R.string.please_allow), ResourceUtils.getString(R.string.need_camera_premission), true);
                        } else {
                            view.gotoSettingDialog();
                        }
                    }
                }).start();
                return;
            }

        } else {
            activity.uiHelper.onProgressFinished();
            return;
        }

        // Reached only when the stopping step is not a "1" step. Opens UsingCarBeforeTipActivity
        // with the same extras as the camera path, but leaves this activity open.
        Intent intent1 = new Intent(activity, UsingCarBeforeTipActivity.class);
        proBean.orderId = dataModel.getOrderId();

        if (dataModel.getBean() != null && dataModel.getBean().getCarInfo() != null) {
            CarInfo info = dataModel.getBean().getCarInfo();
            intent1.putExtra("bundle_data_ext", info.plateNum);
            intent1.putExtra("carid", info.carId);
        }

        intent1.putExtra("bundle_data", proBean);
        intent1.putExtra("TYPE", position);
        intent1.putExtra("origin", 1);

        if (dataModel.getBean() != null) {
            intent1.putExtra("facekey", dataModel.getBean().getInnerRecognition());
        }
        intent1.putExtra("order_type", 1);
        activity.startActivity(intent1);
    }

}
