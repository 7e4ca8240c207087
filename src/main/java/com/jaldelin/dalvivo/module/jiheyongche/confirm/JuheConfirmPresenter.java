/*
 * Runs the network side of the Juhe confirm screen. Each request is registered with addDisposable
 * and answered through an ApiCallback that reports back to the contract view. loadTakeCarTime and
 * loadOrderDetail pass a non-null result to the view and show errors otherwise. createOrder first
 * checks for a stored user token. It then submits the order and routes each failure by its numeric
 * code to login, a dialog, an update prompt, order details, a certification prompt or a reload.
 */
package com.jaldelin.dalvivo.module.jiheyongche.confirm;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.base.BasePresenter;
import app.order.api.OrderApi2;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.trip.activity.PolymerizeOrderDetailsActivity;
import com.jaldelin.dalvivo.module.trip.model.PolymerizeOrderBean;
import com.jaldelin.dalvivo.util.UpdateManager;

import app.common.AppPrefs;

public class JuheConfirmPresenter extends BasePresenter<JuheConfirmContract.View> implements JuheConfirmContract.Presenter {

    /**
     * Used to build dialogs, start activities, drive UpdateManager and set the activity result.
     */
    private Activity activity;

    public JuheConfirmPresenter(JuheConfirmContract.View view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void loadTakeCarTime(String parkingId) {
        addDisposable(OrderApi2.getParkingInfo(parkingId), new SubscriberCallBack<DailyRentTakeCarTimeBean>(new ApiCallback<DailyRentTakeCarTimeBean>() {
            @Override
            public void onSuccess(DailyRentTakeCarTimeBean model) {
                // A null model is dropped silently, so the view gets neither data nor an error.
                if (null != model) {
                    view.onJuheTimeData(model);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object json) {
                // The json payload is ignored here, and this falls back to showing a plain error.
                onFailure(code, msg);
            }

            // Left empty because this request shows no progress dialog to hide.
            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void createOrder(String orderSource, String carTypeId, String suitMember, String giveFlag, String imei, String guardLp1, String lpnNumber, String pickupTime, String rentStoreId, String returnTime, String storeId, String detailFeeCode) {
        // Without a token, no request is sent; the view goes to login and reports type 3.
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            view.toLogin();
            view.createOrderMaidian(3);
            return;
        }
        view.showProgressDialog();
        addDisposable(OrderApi2.submitCarRental(orderSource, carTypeId, suitMember, giveFlag, imei, guardLp1, lpnNumber, pickupTime, rentStoreId, returnTime, storeId, detailFeeCode), new SubscriberCallBack<OrderStateRespBean>(new ApiCallback<OrderStateRespBean>() {
            @Override
            public void onSuccess(OrderStateRespBean respbean) {
                if (null != respbean) {
                    view.createOrderMaidian(1);
                    // Type 1 is reported before payment starts with the returned order id.
                    view.pay(respbean.getOrderId());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 1003 means go to login; every other code is shown as an error.
                if (code == 1003) {
                    view.toLogin();
                } else {
                    view.showError(code, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object json) {

                // The dialog's dismiss listener undoes showDialogBg, so the dimmed background
                // lasts exactly as long as the dialog.
                if (code == 1352 || code == 1353) {
                    view.createOrderMaidian(2);
                    view.showDialogBg();
                    DarkDialog dialog = new DarkDialog.Builder(activity)
                            .setTitle(ResourceUtils.getString(R.string.Warm_prompt)).setMessage(ResourceUtils.getString(R.string.confirm_ok)).setContent(msg)
                            .setDismissListener(dialog1 -> {
                                view.hideDialogBg();
                            }).setConfirmListener(darkDialog -> darkDialog.dismiss())

                            .build();
                    dialog.show();
                } else if (4100 == code && null != json) {//强制更新
                    // The values default to empty strings, so a missing url reaches the isEmpty
                    // check below and no update prompt appears.
                    String downLoadUrl = "";
                    String updateMsg = "";
                    String updateTitle = "";
                    if (json instanceof OrderStateRespBean) {
                        OrderStateRespBean state = (OrderStateRespBean) json;
                        downLoadUrl = state.getUrl() != null ? state.getUrl() : "";
                        updateTitle = state.getTitle() != null ? state.getTitle() : "";
                        updateMsg = state.getContent() != null ? state.getContent() : "";
                    }

                    if (!CheckLogicUtil.isEmpty(downLoadUrl))
                        new UpdateManager(activity).checkUpdate("Place_the_order", updateTitle, updateMsg, downLoadUrl, null);
                } else if (1212 == code && null != json) {
                    if (json instanceof OrderStateRespBean) {
                        OrderStateRespBean orderBean = (OrderStateRespBean) json;
                        String mOrderid = orderBean.getOrderId();
                        // The order id is passed under the extra key "orderId"; if json is not an
                        // OrderStateRespBean, nothing happens.
                        activity.startActivity(new Intent(activity, PolymerizeOrderDetailsActivity.class).putExtra("orderId", mOrderid));
                    }
                } else if (7901 == code || 7902 == code) {
                    view.createOrderMaidian(4);
                    DialogUtil.ToastMessage(msg);
                    Intent intent = new Intent();
                    // -1 equals Activity.RESULT_OK, so a caller waiting for a result sees success.
                    activity.setResult(-1, intent);
                } else if (code == 2003 || code == 2006) {//个人认证相关
                    // The raw json goes straight to the view to interpret.
                    view.setPersonalCertificateInfo(json);
                    view.createOrderMaidian(2);
                } else if (code == 2001) {
                    view.showCerticationDialog(0, 0, msg, json);
                    view.createOrderMaidian(2);
                } else if (code == 2002) {
                    view.showCerticationDialog(0, 1, msg, json);
                    view.createOrderMaidian(2);
                } else if (code == 2004) {
                    view.showCerticationDialog(2, 0, msg, json);
                    view.createOrderMaidian(2);
                } else if (code == 2005) {
                    view.showCerticationDialog(2, 1, msg, json);
                    view.createOrderMaidian(2);
                } else if (code == 7903) {
                    DialogUtil.ToastMessage(msg);
                    view.reload();
                } else onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                // The progress dialog shown before the request is hidden only here.
                view.hideProgressDialog();
            }
        }));

    }

    @Override
    public void loadOrderDetail(String orderSource, String carTypeId, String suitMember, String giveFlag, String imei, String guardLp1, String lpnNumber, String pickupTime, String rentStoreId) {
        // The progress dialog stays up until onCompleted hides it.
        view.showProgressDialog();
        addDisposable(OrderApi2.queryAvailableCars(orderSource, carTypeId, suitMember, giveFlag, imei, guardLp1, lpnNumber, pickupTime, rentStoreId), new SubscriberCallBack<PolymerizeOrderBean>(new ApiCallback<PolymerizeOrderBean>() {
            @Override
            public void onSuccess(PolymerizeOrderBean model) {
                if (null != model) {
                    // The result is handed to getData unchanged.
                    view.getData(model);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object json) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }
}
