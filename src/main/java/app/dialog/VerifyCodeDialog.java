/*
 * Asks for an SMS code sent to a given phone number and passes the trimmed code to a listener on
 * confirm. Each show requests a code through OrderApi and starts a 60-second countdown on the
 * get-code button. The button stays disabled until the countdown reaches zero or the request
 * fails, and tapping it again repeats the request. The countdown animator is shared by sending,
 * ticking, failure handling and onStop: a new countdown cancels the previous one, and stopping the
 * dialog cancels it. Confirm closes the dialog only when the input is non-empty.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.order.api.OrderApi;
import app.common.TypefaceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

/**
 * 验证码弹框
 */
public class VerifyCodeDialog extends Dialog implements View.OnClickListener {

    private View rootView;
    private EditText codeInput;
    private TypefaceTextView getCodeButton;

    /**
     * Only the three-argument constructor sets this; it must be non-null whenever confirm can be
     * tapped.
     */
    private OnCodeConfirmListener listener;//监听都在底下

    /**
     * Phone number sent with every code request; it stays null when only the two-argument
     * constructor is used.
     */
    private String phone;

    /**
     * Running countdown, kept so that a new send, a failed request or onStop can cancel it.
     */
    private ValueAnimator countdownAnimator;

    public VerifyCodeDialog(Context context, String phone, OnCodeConfirmListener listener) {
        // The chained constructor builds the views first; phone and listener are assigned
        // afterwards, before show sends a request.
        this(context, R.style.dark_dialog);
        this.phone = phone;
        this.listener = listener;
    }

    public VerifyCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_verify_code);
        initViews();
        Window window = getWindow();
        if (window != null) window.setWindowAnimations(com.meishu.sdk.R.style.Animation_Dialog);
        // Outside taps do not close the dialog; the cancel button is the explicit way out.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(lp);
        }
        rootView.setBackgroundColor(Color.parseColor("#E5FFFFFF"));
        // A code is requested every time the dialog is shown, not only when the button is tapped.
        sendCode();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling stops further ticks, so the button is no longer updated once the dialog has
        // stopped.
        if (countdownAnimator != null) countdownAnimator.cancel();
    }

    private void initViews() {
        rootView = findViewById(R.id.rl_dialog_root);
        codeInput = findViewById(R.id.et_verify_code);
        getCodeButton = findViewById(R.id.tv_get_code);
        codeInput.setTypeface(TypefaceHolder.fzLtHjw);
        findViewById(R.id.ll_cancel).setOnClickListener(this);
        findViewById(R.id.ll_confirm).setOnClickListener(this);
        getCodeButton.setOnClickListener(this);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cancel:
                dismiss();
                break;
            case R.id.ll_confirm:
                // Empty input shows a toast and keeps the dialog open; otherwise the dialog is
                // dismissed before the listener receives the code.
                if (validateCode()) {
                    dismiss();
                    listener.onConfirm(getCode());
                }
                break;
            case R.id.tv_get_code:
                sendCode();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private boolean validateCode() {
        if (TextUtils.isEmpty(getCode())) {
            DialogUtil.ToastMessage(ResourceUtils.getString(R.string.please_input_sms));
            return false;
        }
        return true;
    }

    private String getCode() {
        // Surrounding whitespace is trimmed, so input made only of spaces counts as empty.
        return codeInput.getText().toString().trim();
    }

    private void sendCode() {
        // The button is disabled and the countdown started before the request returns, so the user
        // cannot fire another request while this one is counting down.
        getCodeButton.setEnabled(false);
        getCodeButton.setTextColor(ResourceUtils.getColor(R.color.n778690));
        startCountdown();
        // The request runs on the IO scheduler and its callbacks on the main thread, because they
        // update views.
        OrderApi.verifySim(phone, "n", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        DialogUtil.ToastMessage(msg);
                        // Failure stops the countdown and re-enables the button with error text,
                        // so the user can retry at once.
                        if (countdownAnimator != null) countdownAnimator.cancel();
                        getCodeButton.setText(ResourceUtils.getString(R.string.verification_code_error));
                        getCodeButton.setTextColor(ResourceUtils.getColor(R.color.nD61481));
                        getCodeButton.setEnabled(true);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        DialogUtil.ToastMessage(ResourceUtils.getString(R.string.send_sms_code_success));
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        // The three-argument failure is routed to the two-argument handler, so
                        // both paths reset the button the same way.
                        onFailure(code, msg);
                    }
                }));
    }

    private void startCountdown() {
        if (countdownAnimator != null) countdownAnimator.cancel();
        // Counts from 60 down to 0 over 60000 ms with a linear interpolator, one unit per second;
        // after 15 seconds the value is 60 - 15 = 45.
        ValueAnimator animator = ValueAnimator.ofInt(60, 0);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(60000);
        animator.addUpdateListener(animation -> updateCountdown(animation));
        animator.start();
        countdownAnimator = animator;
    }

    private void updateCountdown(ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();
        // Frames arrive many times per second, but the text only changes when the integer value
        // drops.
        getCodeButton.setText(String.format(Locale.CHINA, ResourceUtils.getString(R.string.verification_code_count_down), value));
        // The final frame delivers 0, which replaces the countdown text with the get-code label
        // and re-enables the button.
        if (value == 0) {
            getCodeButton.setText(ResourceUtils.getString(R.string.get_sms_code));
            getCodeButton.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
            getCodeButton.setEnabled(true);
        }
    }

    public interface OnCodeConfirmListener {
        void onConfirm(String code);
    }
}
