/*
 * Bottom-sheet dialog offering deposit actions: it can open deposit details, switch the deposit
 * type after a credit check, or send one of two refund requests. The constructor stores the
 * deposit, refund and conversion codes. onCreate inflates the layout, binds the views, sizes the
 * window and then works out from those codes which buttons show. onClick dismisses the sheet and
 * then starts an activity, runs requestSesameCredit, or opens showRefundDialog, whose confirm
 * button calls one of the two submit methods. overlayView is shown while a follow-up DarkDialog is
 * up, and a successful submit calls callback.onRefresh.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.bottomDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UserDeposit.activity.DepositDatilsActivity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.SesameCreditActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.order.api.OrderApi;
import app.order.api.OrderApi2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import evaluation.DepositMoreCallback;

public class DepositMoreDialog extends Dialog {
    /**
     * Deposit state code from the caller; updateButtonVisibility checks the values 4, 5, 6, 7 and
     * 8, and onClick checks 4 and 7.
     */
    public int depositType = 0;//押金状态
    /**
     * Refund state code; updateButtonVisibility checks -1, 1, 2, 3 and 4, and onClick checks 1.
     */
    public int refundType = 0;//退款状态
    /**
     * When this is 0 the conversion button is hidden whatever the other codes say, because that
     * check runs after every rule that shows it.
     */
    public int baseToNopayFlag = 0;//基础押金转无忧免租

    @BindView(R.id.close_bottom_layout_iv)
    public ImageView closeBottomLayoutIv;
    @BindView(R.id.deposit_detail)
    public TextView depositDetail;
    @BindView(R.id.deposit_base_to_nopay)
    public TextView depositBaseToNopay;
    @BindView(R.id.deposit_return)
    public TextView depositReturn;
    @BindView(R.id.deposit_return_pro)
    public TextView depositReturnPro;
    @BindView(R.id.deposit_detail_layout)
    public LinearLayout depositDetailLayout;
    @BindView(R.id.deposit_base_to_nopay_layout)
    public LinearLayout deposit_base_to_nopay_layout;
    /**
     * Host activity, used to start activities, read the display width, load strings and build the
     * DarkDialogs.
     */
    public Activity activity;
    /**
     * Receives onRefresh after either submit request succeeds.
     */
    public DepositMoreCallback callback;

    /**
     * Dimming view owned by the caller; it is made visible before a DarkDialog appears and hidden
     * by that dialog's dismiss listener. Only the six-argument constructor sets it.
     */
    public View overlayView;

    /**
     * Creates the sheet with the bottom-dialog style; the views are not touched until onCreate.
     */
    public DepositMoreDialog(Activity context, int depositType, int refundType, int baseToNopayFlag,
                             DepositMoreCallback callback) {
        super(context, R.style.car_belong_city_dialog_style);
        this.activity = context;
        this.depositType = depositType;
        this.refundType = refundType;
        this.baseToNopayFlag = baseToNopayFlag;
        this.callback = callback;
    }

    /**
     * Same as the other constructor, plus the overlay view shown behind follow-up dialogs.
     */
    public DepositMoreDialog(Activity context, int depositType, int refundType, int baseToNopayFlag, View overlayView,
                             DepositMoreCallback callback) {
        super(context, R.style.car_belong_city_dialog_style);
        this.activity = context;
        this.depositType = depositType;
        this.refundType = refundType;
        this.baseToNopayFlag = baseToNopayFlag;
        this.callback = callback;
        this.overlayView = overlayView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, since binding looks up the
        // required views in the window's decor view.
        setContentView(R.layout.deposit_more_layout);
        ButterKnife.bind(this);
        setupWindow();
        // Runs last because it reads and writes the bound views.
        updateButtonVisibility();
    }


    /**
     * Makes the window as wide as the display, lets its height follow the content, anchors it to
     * the bottom and applies the popup animation style.
     */
    public final void setupWindow() {
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();


        //宽度铺满屏幕，高度自适应
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The edited attributes are written back here; changing lp alone would not update the
        // window.
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Every handled branch dismisses the sheet, and the click is then reported to the analytics
     * helper whichever view it came from.
     */
    @OnClick({R.id.close_bottom_layout_iv, R.id.deposit_detail,
            R.id.deposit_base_to_nopay, R.id.deposit_return, R.id.deposit_return_pro})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_bottom_layout_iv:
                dismiss();
                break;
            case R.id.deposit_detail:
                Intent detaileIntent = new Intent(activity, DepositDatilsActivity.class);
                activity.startActivity(detaileIntent);
                dismiss();
                break;
            case R.id.deposit_base_to_nopay:  //转为无忧免租
                // The request runs asynchronously, so the sheet is dismissed before the result
                // arrives; the result is handled through activity and overlayView.
                requestSesameCredit();
                dismiss();
                break;
            case R.id.deposit_return:
                dismiss();
                // Deposit types 4 and 7 with refund state 1 are the cases in which
                // updateButtonVisibility greys this button, so they get a tip instead of the
                // confirmation. For example, depositType 7 with refundType 1 shows the tip, while
                // depositType 4 with refundType 4 opens the confirmation with type 1.
                if ((this.depositType == 4 || this.depositType == 7) &&
                        this.refundType == 1) {
                    DialogUtil.ToastMessage(activity.getString(R.string.deposit_return_fee_tip1));
                } else {
                    showRefundDialog(1);
                }
                break;
            case R.id.deposit_return_pro:
                dismiss();
                // Type 2 makes the confirm button call submitRefundApply.
                showRefundDialog(2);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Queries the default car list on an IO thread and handles the result on the main thread. On
     * success it opens SesameCreditActivity with the extra type set to "0". On failure it shows
     * the server message in a one-button DarkDialog above the visible overlay.
     */
    public void requestSesameCredit() {
        //查询芝麻默认车型
        OrderApi2.getDefaultCarList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onCompleted() {
                        // Dismisses this sheet when the stream finishes; onClick has already
                        // called dismiss before starting the request.
                        DepositMoreDialog.this.dismiss();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The overlay stays visible until the DarkDialog's dismiss listener hides
                        // it.
                        overlayView.setVisibility(View.VISIBLE);
                        DarkDialog.Builder builder = new DarkDialog.Builder(activity)
                                .setMessage(ResourceUtils.getString(R.string.confirm_ok))
                                .setTitleVisible(true)
                                .setTitle(ResourceUtils.getString(R.string.dalvivo_tips))
                                .setCancelVisible(false)
                                .setContent(msg)
                                //关闭监听
                                .setDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        overlayView.setVisibility(View.GONE);
                                    }
                                })
                                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });

                        DarkDialog dialog = builder.create();
                        dialog.show();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // The variant that carries an extra object ignores it and reuses the
                        // two-argument handling.
                        onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(Object model) {
                        Intent intent = new Intent(activity, SesameCreditActivity.class);
                        intent.putExtra("type", "0");
                        activity.startActivity(intent);
                    }

                }));

    }

    /**
     * Sends OrderApi.getRentalAgreement with the same IO-then-main-thread scheduling. A failure
     * passes the server message to DialogUtil.ToastMessage; a success shows the refund_apply
     * string and then calls callback.onRefresh.
     */
    public final void submitRefundApply() {
        OrderApi.getRentalAgreement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onCompleted() {
                        DepositMoreDialog.this.dismiss();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        DialogUtil.ToastMessage(msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(Object model) {
                        DialogUtil.ToastMessage(activity.getString(R.string.refund_apply));
                        // Called only on success, after the message, so the caller can reload the
                        // deposit state.
                        callback.onRefresh();
                    }

                }));

    }

    /**
     * Confirm action for refund type 1; it applies for the deposit refund and on success behaves the
     * same as submitRefundApply.
     */
    public final void submitRefundFee() {
        OrderApi.getRentalAgreement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onCompleted() {
                        DepositMoreDialog.this.dismiss();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        DialogUtil.ToastMessage(msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(Object model) {
                        DialogUtil.ToastMessage(activity.getString(R.string.refund_apply));
                        callback.onRefresh();
                    }

                }));

    }

    /**
     * Sets the buttons' visibility from the three codes by applying rules in order, with later
     * rules overriding earlier ones. A button that no rule touches keeps the visibility the layout
     * gives it, because each rule sets only the views it names.
     */
    public final void updateButtonVisibility() {
        // Example: refundType -1 with depositType 4 ends with the conversion button gone and the
        // return button visible; with depositType 7 both are visible.
        if (refundType == -1) {
            //状态为退款失败
            if (this.depositType == 7) {
                //抵扣基础转无忧+退款
                depositBaseToNopay.setVisibility(View.VISIBLE);
                depositReturn.setVisibility(View.VISIBLE);
            }
            if (this.depositType == 4) {
                //基础押金状态+退款
                depositBaseToNopay.setVisibility(View.GONE);
                depositReturn.setVisibility(View.VISIBLE);
            }
        }
        if (this.depositType == 7 && this.refundType == 4) {
            //抵扣状态 转无忧基础押金
            depositReturn.setVisibility(View.VISIBLE);//退款
            depositBaseToNopay.setVisibility(View.VISIBLE);
        }
        if (this.depositType == 4 && this.refundType == 4) {
            //基础押金  转无忧基础押金
            depositReturn.setVisibility(View.VISIBLE);//退款
        }
        if (this.depositType == 7 && this.refundType == 3) {
            //抵扣基础转无忧  拒绝
            depositBaseToNopay.setVisibility(View.VISIBLE);
            depositReturn.setVisibility(View.VISIBLE);
        }
        // depositType 7 with refundType 1 also matches the next rule, which greys the return
        // button without changing what this rule shows.
        if (this.depositType == 7 && this.refundType == 1) {
            depositBaseToNopay.setVisibility(View.VISIBLE);
            depositReturn.setVisibility(View.VISIBLE);//退款
            depositReturnPro.setVisibility(View.VISIBLE);//退强制押金
        }
        // Example: depositType 4 with refundType 1 ends with the return button grey and visible
        // and the return-pro button visible.
        if ((this.depositType == 4 || this.depositType == 7) && this.refundType == 1) {
            depositReturn.setTextColor(AndroidUtils.getColor(R.color.nC8CCCC));//退款灰色
            depositReturn.setVisibility(View.VISIBLE);
            depositReturnPro.setVisibility(View.VISIBLE);//退强制押金
        }
        // Example: depositType 5 with refundType 1 makes only return-pro visible among the buttons
        // set here.
        if ((this.depositType == 5 || this.depositType == 6) && this.refundType == 1) {
            // 无忧免租 、无忧基础+退款
            depositReturnPro.setVisibility(View.VISIBLE);//退强制押金
        }
        if (this.depositType == 7 && this.refundType == 2) {
            depositBaseToNopay.setVisibility(View.VISIBLE);
        }
        // Applies for every refundType, including values that no earlier rule checks, such as
        // depositType 4 with refundType 2.
        if (this.depositType == 4) {
            //基础押金
            depositReturn.setVisibility(View.VISIBLE);//退款
        }
        if (this.depositType == 8) {
            //抵扣中的基础押金
            depositBaseToNopay.setVisibility(View.VISIBLE);
        }
        // Placed after every rule that shows the conversion button so that the flag wins. Example:
        // depositType 7, refundType 1 and flag 0 end with conversion hidden and both return
        // buttons shown.
        if (this.baseToNopayFlag == 0) {
            //标志为0时不能转无忧
            depositBaseToNopay.setVisibility(View.GONE);
        }
        // Runs last so it sees the final state. It hides deposit_base_to_nopay_layout only when
        // neither return button is visible, for example depositType 5 with refundType 2 when the
        // layout starts both as gone.
        if (depositReturn.getVisibility() == View.GONE && depositReturnPro.getVisibility() == View.GONE) {
            //如果两个按钮都隐藏，则下面的布局也隐藏
            deposit_base_to_nopay_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Dismiss listener for the refund confirmation; the dialog argument is not used.
     */
    private void hideOverlayView(DialogInterface dialog) {
        overlayView.setVisibility(View.GONE);
    }


    /**
     * Shows the overlay and then a two-button confirmation that does not close on an outside tap.
     * Confirm runs submitRefundFee for type 1 or submitRefundApply for type 2 and then dismisses;
     * any other type only dismisses. The dismiss listener hides the overlay again.
     */
    public final void showRefundDialog(int type) {
        overlayView.setVisibility(View.VISIBLE);
        DarkDialog dialog = new DarkDialog.Builder(activity)
                .setContent(activity.getString(R.string.refund_apply2))
                .setMessage(activity.getString(R.string.refund_apply1))
                .setCancelVisible(true)
                .setCanceledOnTouchOutside2(false)
                .setDismissListener(dialog1 -> hideOverlayView(dialog1))
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }

                })
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        switch (type) {
                            case 1:
                                submitRefundFee();
                                break;
                            case 2:
                                submitRefundApply();
                                break;
                        }
                        // The dialog is dismissed as soon as the request has been started, without
                        // waiting for it to finish.
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

}
