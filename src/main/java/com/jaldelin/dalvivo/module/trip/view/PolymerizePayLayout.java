/*
 * Shows the amount to pay, a pay button, an optional agreement line and a countdown of the time
 * left to pay. setPayInfo stores the pay type and listeners and, for type 0, builds the agreement
 * text, whose link forwards taps to payClickListener. startCountDown runs a PayCountDownTimer that
 * rewrites timeoutText each second and hides it when time runs out. The timer is cancelled when a
 * new one starts, when the view becomes GONE and when it is detached. Taps on the pay button reach
 * payListener only when ThrottleGuard allows them.
 */
package com.jaldelin.dalvivo.module.trip.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.ThrottleGuard;

public class PolymerizePayLayout extends FrameLayout implements View.OnClickListener {

    /**
     * 商家支付时的协议
     */
    public RelativeLayout agreeLayout;

    /**
     * 商家支付时的协议
     */
    public TextView agreeText;

    /**
     * 剩余支付时间
     */
    public TypefaceTextView timeoutText;

    /**
     * 支付按钮
     */
    public TypefaceTextView payButton;

    /**
     * 支付的金额
     */
    public TypefaceTextView payPriceText;

    /**
     * 支付类型，为0时显示协议
     */
    public int payType;

    public PayListener payListener;

    public View.OnClickListener payClickListener;

    public PayCountDownTimer countDownTimer;

    public CountDownListener countDownListener;

    public PolymerizePayLayout(@NonNull Context context) {
        this(context, null);
    }

    public PolymerizePayLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.order_polymerization_pay_layout, this, true);

        agreeLayout = findViewById(R.id.rl_agree);
        agreeText = findViewById(R.id.tv_agree_txt);
        timeoutText = findViewById(R.id.tv_timeout);
        payButton = findViewById(R.id.tv_pay);
        payPriceText = findViewById(R.id.tv_pay_price);

        payButton.setOnClickListener(PolymerizePayLayout.this);
    }

    /**
     * 设置协议文案
     */
    public final void setupAgreement() {
        agreeLayout.setVisibility(VISIBLE);

        // The text is the two strings joined and split at string1.length(). The first part is
        // coloured but plain; the second part is coloured differently and clickable.
        String string1 = ResourceUtils.getString(R.string.you_agree_confirm_juhe);
        String string2 = ResourceUtils.getString(R.string.order_desc);
        SpannableString spannableString = new SpannableString(string1 + string2);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View view) {
                // setPayInfo sets payClickListener just before it calls this method for pay type
                // 0, so this tap goes to the listener passed there.
                if (payClickListener != null) {
                    payClickListener.onClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }, string1.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.n778690))
                , 0, string1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.n6417FF_70))
                , string1.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The transparent highlight hides the colour flash on tap. LinkMovementMethod is what lets
        // the TextView pass taps to the ClickableSpan.
        agreeText.setHighlightColor(ResourceUtils.getColor(R.color.transparent));
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        agreeText.setText(spannableString);
    }

    /**
     * The pay type and payListener are overwritten on every call. payClickListener and the
     * agreement are set only for type 0, so for other types the agreement row keeps whatever
     * visibility it already had. An empty amount leaves the price text as it was.
     */
    public void setPayInfo(int payType, String amount, View.OnClickListener payClickListener, PayListener payListener) {
        this.payType = payType;
        this.payListener = payListener;
        if (payType == 0) {
            this.payClickListener = payClickListener;
            setupAgreement();
        }
        if (!TextUtils.isEmpty(amount)) {
            payPriceText.setText(String.format("￥%s", amount));
        }
    }

    public void startCountDown(long countDownMilliSeconds, CountDownListener listener) {
        // A zero or negative duration does nothing: the countdown text is not shown and any
        // running timer keeps going.
        if (countDownMilliSeconds <= 0) {
            return;
        }
        timeoutText.setVisibility(VISIBLE);
        countDownListener = listener;
        // Any previous timer is cancelled before a new one is made, so only one keeps ticking.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new PayCountDownTimer(countDownMilliSeconds, 1000);
        countDownTimer.start();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                // ThrottleGuard.shouldTrigger is keyed by the button id. A tap it rejects still
                // reaches the tracking call below.
                if (ThrottleGuard.shouldTrigger(v.getId())) {
                    if (payListener != null) {
                        payListener.onPay();
                    }
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Among visibility changes, the timer is cancelled only on GONE; INVISIBLE keeps it running.
        if (visibility == GONE) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops further ticks from writing into a view that is no longer in a
        // window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public interface PayListener {
        void onPay();
    }

    /**
     * An inner, non-static class, so it can update timeoutText and read countDownListener. The
     * listener is read only when the timer finishes, so the one passed to the latest
     * startCountDown is the one notified.
     */
    public class PayCountDownTimer extends CountDownTimer {

        public PayCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            timeoutText.setVisibility(GONE);
            if (countDownListener != null) {
                countDownListener.onCountDownFinish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, rounded down. For example, 125900 ms gives 125 s, which is split
            // below into 0 h, 2 min and 5 s and shown as "02:05".
            long hours = 0, minutes = 0, seconds = millisUntilFinished / 1000;

            // 转化成小时
            hours = seconds / 60 / 60;
            // 求出剩余多少秒
            seconds = seconds - hours * 60 * 60;
            // 转化成分钟
            minutes = seconds / 60;
            // 求出剩余多少秒
            seconds = seconds - minutes * 60;

            StringBuilder stringBuilder = new StringBuilder();
            // Zero hours are left out; zero minutes are left out only when hours are also zero,
            // so 3605 s shows as 01:00:05.
            if (hours > 0) {
                stringBuilder.append(hours < 10 ? "0" + hours : hours).append(":");
            }
            if (hours > 0 || minutes > 0) {
                stringBuilder.append(minutes < 10 ? "0" + minutes : minutes).append(":");
            }
            // Seconds are always shown, padded to two digits, so 45 s alone shows as "45".
            stringBuilder.append(seconds < 10 ? "0" + seconds : seconds);

            // The built string fills the order_time_count_down format and replaces the text on
            // every tick.
            timeoutText.setText(String.format(ResourceUtils.getString(R.string.order_time_count_down),
                    stringBuilder.toString()));
        }
    }

    public interface CountDownListener {
        void onCountDownFinish();
    }
}
