/*
 * Bottom sheet that asks whether the user was satisfied with a car pick-up or return for one
 * order. The static fetchSatisfiedInfo asks the server whether a survey exists. The constructor
 * inflates and binds the layout, sets the title by type, and saves the order id to shared
 * preferences each time the sheet shows. Tapping satisfied posts rating 1 and, on success, sets
 * hasSubmitted, optionally shows a success sheet, and reports through onDialogFinished. Tapping
 * unsatisfied opens SatisfiedActivity; close and back report at once. Subclasses define
 * onDialogFinished and may override shouldShowSuccessDialog.
 */
package com.jaldelin.dalvivo.module.satisfied;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.network.rxjava.MyApiCallback;
import com.dalvivo.base_library.util.BaseSPUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.MyConstants;
import com.dalvivo.framework.android.util.ViewUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.satisfied.activity.SatisfiedActivity;
import com.jaldelin.dalvivo.module.satisfied.model.SatisfiedBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.order.api.OrderApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.listener.ResultCallback;

import app.common.ApiRequests;
import common.StringUtils;

public abstract class SatisfiedDialog extends BottomSheetDialog {

    /**
     * Preference key under which the show listener stores the id of the last order whose sheet was
     * shown.
     */
    public static String showOrderSpKey = "showSatisfiedDialogOrder";

    @BindView(R.id.iv_satisfied)
    public ImageView ivSatisfied;
    @BindView(R.id.tv_title)
    public AppCompatTextView title;

    /**
     * 提车、还车满意度类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SatisfiedType.PICK_CAR, SatisfiedType.RETURN_CAR})
    public @interface SatisfiedType {
        // These ints go to the server as the evaluation type and to SatisfiedActivity; they also
        // pick the title string.
        int PICK_CAR = 0;
        int RETURN_CAR = 1;
    }

    /**
     * The constructor always overwrites this default with its argument.
     */
    @MyConstants.OrderType
    public String orderType = "5";

    /**
     * 若用户提交了满意度，则标记为已处理
     */
    public boolean hasSubmitted = false;

    /**
     * Used to build the success sheet and to launch SatisfiedActivity.
     */
    public SuperBaseActivity activity;
    public String orderId;
    public
    @SatisfiedType
    int satisfiedType;

    public SatisfiedDialog(SuperBaseActivity _activity, String orderId, @SatisfiedType int _satisfiedType, @MyConstants.OrderType String orderType) {
        super(_activity, R.style.MyBottomSheetDialog);
        activity = _activity;
        this.orderId = orderId;
        satisfiedType = _satisfiedType;
        this.orderType = orderType;
        // The content view must be set before ButterKnife.bind, which looks up views in it, and
        // binding must come before setText uses title.
        setContentView(R.layout.dialog_satisfied);
        ButterKnife.bind(this);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs on every show; a null order id is stored as an empty string.
                BaseSPUtil.put(showOrderSpKey, orderId == null ? "" : orderId);
            }
        });
        // Any type other than PICK_CAR gets the return-car text.
        ViewUtil.setText(title, _activity.getString(_satisfiedType == SatisfiedType.PICK_CAR ? R.string.satisfied_tips : R.string.satisfied_tips_return));
    }

    /**
     * 获取是否需要展示满意度
     *
     * @param isTakeCar 是否是提车
     */
    public static void fetchSatisfiedInfo(String orderId, int isTakeCar, @MyConstants.OrderType String orderType, final ResultCallback<SatisfiedBean> callback) {
        // The callback gets true only for a non-null bean with a non-empty parent node list. A
        // null bean or an empty list is sent into onFailure(-1, ""), which reports (false, null).
        // With a null callback nothing is reported, even on success.
        ApiRequests.fetchSatisfied(orderId, isTakeCar, orderType, new MyApiCallback<SatisfiedBean>() {
            @Override
            public void onSuccess(SatisfiedBean bean) {
                if (bean != null && !StringUtils.isEmptyList(bean.getParentNodes()) && callback != null) {
                    callback.onResult(true, bean);
                } else {
                    onFailure(-1, "");
                }
            }

            @Override
            public void onFailure(int errorCode, String err) {
                if (callback != null) {
                    callback.onResult(false, null);
                }
            }
        });
    }

    public final void submitSatisfied() {
        if (ivSatisfied != null) {
            // The icon switches to its selected state before the request, as instant feedback; it
            // is not reset on failure.
            ivSatisfied.setImageResource(R.drawable.icon_satisfied_11);
        }
        // Posts rating 1 with no extra details. The request runs on the IO scheduler, and the
        // callbacks run on the main thread, so they can touch views.
        OrderApi.submitOrderEvaluation(orderId, satisfiedType, 1, null, null, null, this.orderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int errorCode, String err) {
                        // On failure the server message is toasted, the sheet stays open and
                        // hasSubmitted stays false.
                        DialogUtil.ToastMessage(err);
                    }

                    @Override
                    public void onSuccess(Object s) {
                        // hasSubmitted is set before anything reports, so onDialogFinished
                        // receives true. It then runs once, either when the success sheet is
                        // dismissed or right away, and with shouldMarkOrder true only on this
                        // path.
                        hasSubmitted = true;
                        if (shouldShowSuccessDialog()) {
                            SatisfiedSuccessDialog successDialog = new SatisfiedSuccessDialog(activity);
                            successDialog.setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    onDialogFinished(hasSubmitted, true);
                                }
                            });
                            successDialog.show();
                        } else {
                            onDialogFinished(hasSubmitted, true);
                        }
                        // This class sets no dismiss listener on itself, so dismissing here does
                        // not call onDialogFinished again.
                        dismiss();
                    }

                    @Override
                    public void onFailure(int errorCode, String err, Object ret) {
                        // The three-argument failure ignores ret and reuses the toast path.
                        onFailure(errorCode, err);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        // super first closes the sheet; it is then reported without marking the order.
        super.onBackPressed();
        onDialogFinished(hasSubmitted, false);
    }

    @OnClick({R.id.iv_satisfied, R.id.iv_close, R.id.iv_unsatisfied})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_satisfied:
                submitSatisfied();
                break;
            case R.id.iv_unsatisfied:
                // The sheet is dismissed right away; onDialogFinished(true, false) runs only if
                // SatisfiedActivity returns RESULT_OK, so a cancelled form reports nothing.
                SatisfiedActivity.instance(activity, orderId, satisfiedType, orderType, new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                            onDialogFinished(true, false);
                        }
                    }
                });
                dismiss();
                break;
            case R.id.iv_close:
                // Reports the current hasSubmitted without marking the order, then closes.
                onDialogFinished(hasSubmitted, false);
                dismiss();
                break;
            default:
                break;
        }
        // Click tracking runs after every branch, including ids the switch ignores.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public boolean shouldShowSuccessDialog() {
        // Subclasses can return false to skip the success sheet, so onDialogFinished runs right
        // after a successful submit.
        return true;
    }

    /**
     * everClicked tells whether the user gave a rating. shouldMarkOrder is true only after a
     * successful satisfied submit; the close, back and unsatisfied paths pass false.
     */
    public abstract void onDialogFinished(boolean everClicked, boolean shouldMarkOrder);
}
