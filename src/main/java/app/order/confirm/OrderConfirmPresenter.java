/*
 * Drives the order confirm screen. It sends three requests through OrderApi: the price query, the
 * cost detail query and the rental order creation. Each one first shows the view's progress dialog
 * and is registered with addDisposable inside a SubscriberCallBack. The result handler
 * (RentalOrderCallback, LanlaViaOrderCallback, or an inline ApiCallback for cost details) hides
 * that dialog in onCompleted and turns server codes into dialogs, toasts or navigation. Those
 * handlers and their listeners reach back through the public activity and getView(), and all three
 * use showCertificationDialog for certification codes.
 */
package app.order.confirm;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.DailyRental.activity.ConfirmationOrderActivity;
import com.jaldelin.dalvivo.module.DailyRental.model.EstimatedCost;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.UpdateManager;

import app.order.api.OrderApi;
import app.base.BasePresenter;
import app.common.AppPrefs;
import app.login.OneKeyLoginController;
import dailyrental.EstimatedCostContract;

public class OrderConfirmPresenter extends BasePresenter<EstimatedCostContract.EstimatedCostView> implements EstimatedCostContract.EstimatedCostPresenter {
    /**
     * Host activity that this class and every callback and listener in the package use for
     * dialogs, string resources and startActivity.
     */
    public Activity activity;
    public OrderConfirmPresenter(EstimatedCostContract.EstimatedCostView view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    /**
     * Exposes the view held by BasePresenter, so the callbacks and listeners can toggle the
     * progress dialog and the dialog background.
     */
    public EstimatedCostContract.EstimatedCostView getView() {
        return view;
    }

    @Override
    public void showEstimatedCost(String lng, final String lat, String carTypeId, String getParkingId, String getCarTime, String coupId) {
        view.showProgressDialog();
        addDisposable(OrderApi.queryCarPrice(lng, lat, carTypeId, getParkingId, getCarTime, coupId),new SubscriberCallBack<>(new RentalOrderCallback(this,lng, lat, carTypeId, getParkingId, getCarTime,coupId)));
    }



    @Override
    public void showCostDetail(String carTypeId, String getCarTime, String returnCarTime, final String getCarParkingId, final String returnCarParkingId) {
        view.showProgressDialog();
        addDisposable(OrderApi.queryParkingCars(carTypeId, getCarTime, returnCarTime, getCarParkingId, returnCarParkingId),new SubscriberCallBack<>(new ApiCallback<EstimatedCost>() {
            @Override
            public void onSuccess(EstimatedCost estimatedCost) {
                // A null body leaves the view's current data untouched.
                if (estimatedCost != null) {
                    view.setDataList(estimatedCost);
                }
            }

            @Override
            public void onCompleted() {
                // Closes the progress dialog opened at the start of showCostDetail.
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int i, String s) {
                // 1003 starts the one-key login flow; the rest of the ladder follows.
                if (i == 1003) {
                    OneKeyLoginController.getInstance().startLogin("", null);
                } else if (i == 1204) {
                    // Here 1204 raises the dialog background, which the dismiss lambda clears.
                    // Confirming opens HomeActivity with a fixed bundle_data string, rather than
                    // finishing the page as the order callbacks do.
                    view.showDialogBg();
                    new DarkDialog.Builder(activity)
                            .setMessage(activity.getString(R.string.confirm_ok))
                            .setContent(s)
                            .setDismissListener(dialog -> {
                                view.hideDialogBg();
                            })
                            .setConfirmListener(dialog -> {
                                Intent intent = new Intent(activity, HomeActivity.class);
                                intent.putExtra("bundle_data", "已预订");
                                activity.startActivity(intent);
                                dialog.dismiss();
                            })
                            .build()
                            .show();
                } else if (i == 2001) {
                    // Same code-to-(type, wheremode) mapping as the order callbacks, for example
                    // 2005 calls (2, 1, s); see showCertificationDialog.
                    showCertificationDialog(0, 0, s);
                } else if (i == 2002) {
                    showCertificationDialog(0, 1, s);
                } else if (i == 2004) {
                    showCertificationDialog(2, 0, s);
                } else if (i == 2005) {
                    showCertificationDialog(2, 1, s);
                } else if (i == 2007 || i == 1005) {
                    showCertificationDialog(3, 0, s);
                } else if (i == 3002) {
                    // The 3002 dialog raises the background and clears it on dismiss; confirm
                    // opens TRAFFIC_LIST and cancel only closes.
                    view.showDialogBg();
                    new DarkDialog.Builder(activity)
                            .setMessage(activity.getResources().getString(R.string.go_to_do))
                            .setCancelVisible(true)
                            .setCancelText(activity.getResources().getString(R.string.cancel))
                            .setCloseVisible(false)
                            .setContent(s)
                            .setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    view.hideDialogBg();
                                }
                            })
                            .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    Intent intent = new Intent(activity, WebActivity.class);
                                    intent.putExtra("url", Constants.H5.TRAFFIC_LIST);
                                    activity.startActivity(intent);
                                    dialog.dismiss();
                                }
                            })
                            .setCancelListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .build()
                            .show();
                } else if (i == 1352 || i == 1353) {
                    // The warm prompt for 1352 and 1353 is shown over the dialog background, which
                    // is lowered when it closes.
                    view.showDialogBg();
                    new DarkDialog.Builder(activity)
                            .setTitle(activity.getString(R.string.Warm_prompt))
                            .setMessage(activity.getString(R.string.confirm_ok))
                            .setContent(s)
                            .setDismissListener(dialog -> {
                                view.hideDialogBg();
                            })
                            .setConfirmListener(dialog -> {
                                dialog.dismiss();
                            })
                            .build()
                            .show();
                } else {
                    // Any other code is toasted.
                    DialogUtil.ToastMessage(s);
                }
            }
            @Override
            public void onFailure(int i, String s, Object extra) {
                if (i == 1232 || i == 1233 || (i == 1238 && extra != null)) {
                    DialogUtil.ToastMessage(s);
                } else if (i == 3001 && extra != null) {
                    // 3001 fine dialog without the background: confirm opens the stored pay
                    // platform URL, or FINE_NOTE when none is stored, and cancel only closes.
                    new DarkDialog.Builder(activity)
                            .setMessage(activity.getResources().getString(R.string.go_to_do))
                            .setCancelVisible(true)
                            .setCancelText(activity.getResources().getString(R.string.cancel))
                            .setCloseVisible(false)
                            .setContent(s)
                            .setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {

                                }
                            })
                            .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    String content = AppPrefs.getPayPlatformUrl();
                                    if (!TextUtils.isEmpty(content)) {
                                        Intent intent = new Intent(activity, WebActivity.class);
                                        intent.putExtra("url", content);
                                        activity.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(activity, WebActivity.class);
                                        intent.putExtra("url", Constants.H5.FINE_NOTE);
                                        activity.startActivity(intent);
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .setCancelListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .build()
                            .show();
                } else if (i == 1211 && extra != null) {
                    DialogUtil.ToastMessage(s);
                } else if (i == 1212 && extra != null) {
                    DialogUtil.ToastMessage(s);
                }else if (4100 == i && extra != null) {
                    // updateUrl stays empty unless an OrderStateRespBean payload carries a URL; an
                    // empty URL means no update check.
                    String updateUrl = "", message, title;
                    if (extra instanceof OrderStateRespBean) {
                        OrderStateRespBean bean =  ((OrderStateRespBean) extra);
                        updateUrl = bean.getUrl() != null ? bean.getUrl() : "";
                        title = bean.getTitle() != null ? bean.getTitle() : "";
                        message = bean.getContent() != null ? bean.getContent() : "";

                    } else {
                        message = "";
                        title = "";
                    }

                    if (!CheckLogicUtil.isEmpty(updateUrl)) {
                        new UpdateManager(activity).checkUpdate("Place_the_order", title, message, updateUrl, null);
                    }
                } else if (6001 == i) {
                    // Both 6001 buttons only close the dialog, and dismissal lowers the dialog
                    // background; nothing further runs from here.
                    view.showDialogBg();
                    new DarkDialog.Builder(activity).setMessage(activity.getResources().getString(R.string.go_on_booking)).setCancelVisible(true).setCancelText(activity.getResources().getString(R.string.cancel)).setCloseVisible(false).setContent(s).setDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            view.hideDialogBg();
                        }
                    }).setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                        }
                    }).build().show();
                } else if (7605 == i) {
                    // A null payload, or a payload with an empty rescue fee URL, goes to the
                    // two-argument ladder, which has no 7605 branch and so toasts s.
                    if (extra == null) {
                        onFailure(i, s);
                        // The early return keeps the EstimatedCost cast and its getter from
                        // running on null.
                        return;
                    }
                    // In this request the payload is cast to EstimatedCost, matching the type the
                    // cost query returns.
                    final EstimatedCost estimatedCost = (EstimatedCost) extra;
                    final String rescueFeeUrl = estimatedCost.getRescueFeeUrl();
                    if (TextUtils.isEmpty(rescueFeeUrl)) {
                        onFailure(i, s);
                    }else {
                        // Confirm opens the rescue fee URL in WebActivity and then closes; cancel
                        // is Dialog::dismiss.
                        new DarkDialog.Builder(activity)
                                .setMessage(activity.getString(R.string.gotocerty))
                                .setContent(s)
                                .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                                .setCancelVisible(true)
                                .setDimBackground(true)
                                .setConfirmListener(dialog -> {
                                    activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", rescueFeeUrl));
                                    dialog.dismiss();
                                })
                                .setCancelText(activity.getString(R.string.cancel))
                                .setCancelListener(Dialog::dismiss)
                                .build()
                                .show();
                    }
                } else {
                    // Remaining codes fall back to the two-argument ladder.
                    onFailure(i, s);
                }
            }
        }));
    }

    @Override
    public void submitRentalOrder(String carId, String parkingId, String startTime, String endTime, String extra, int rentType, int overType, final String orderCenter, final String cityId, String batteryId, String batteryCent, String lowFeeonDuty, String fromPagerId) {
        view.showProgressDialog();
        // LanlaViaOrderCallback keeps fromPagerId, orderCenter, carId, parkingId, startTime and
        // cityId. endTime, extra, rentType, overType and the battery and duty arguments go only to
        // the request. LanlaViaRetryCallback later calls this again with fixed values for those.
        addDisposable(OrderApi.createRerentOrder(carId, parkingId, startTime, endTime, extra, rentType, overType, orderCenter, cityId, batteryId, batteryCent, lowFeeonDuty), new SubscriberCallBack<>(new LanlaViaOrderCallback(this, fromPagerId, orderCenter, carId, parkingId, startTime, cityId)));
    }

    /**
     * 显示认证提示弹窗
     */
    public final void showCertificationDialog(final int type, int wheremode, String s) {
        // type is forwarded as the position extra of the certification screen. wheremode 0
        // replaces the server message with a fixed resource text and adds a title and the
        // goto_auth button text. Any other wheremode keeps s, leaves the title empty and uses
        // gotocerty. Example: code 2004 calls (2, 0, s), so s is replaced and position is 2.
        String title = "", doText = "";
        if (wheremode==0){
            s = activity.getResources().getString(R.string.only_four);
            title = activity.getResources().getString(R.string.have_no_anti);
            doText=activity.getResources().getString(R.string.goto_auth);
        } else {
            doText = activity.getResources().getString(R.string.gotocerty);
        }
        new DarkDialog.Builder(activity)
                .setMessage(doText)
                .setCancelText(activity.getResources().getString(R.string.now_dont_go))
                .setCancelVisible(true)
                .setTitle(title)
                .setContent(s)
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    // Empty dismiss hook, because this dialog is shown without raising the dialog
                    // background.
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                })
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        // The dialog is closed first, then CertificationActivityNew opens with
                        // position and the fixed frompageid "002".
                        dialog.dismiss();
                        Intent intentAuth = new Intent(activity, CertificationActivityNew.class);
                        intentAuth.putExtra("position", type);
                        intentAuth.putExtra("frompageid", "002");
                        // The host activity must be a ConfirmationOrderActivity, or this cast
                        // throws ClassCastException; carTypeId is forwarded only when it is
                        // non-empty.
                        if (!TextUtils.isEmpty(((ConfirmationOrderActivity) activity).carTypeId))
                            intentAuth.putExtra("carTypeId", ((ConfirmationOrderActivity) activity).carTypeId);
                        activity.startActivity(intentAuth);
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        // "Not now" only closes the dialog; the user stays on the confirm page.
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }
}
