/*
 * Renders the bottom bar of the time-advance and pay-now confirmation page: either one long
 * button, or a short button beside a price view and a detail link, plus an agreement line with a
 * checkbox. initView binds the views and routes every click to OnPayBottomActionListener.
 * setButtons and setAgreement fill the labels and build the agreement text, and setBottomState
 * picks which buttons show. setButtons should run before setBottomState, since the price title it
 * stores is what setPayPrice displays.
 */
package com.jaldelin.dalvivo.module.timeadvance.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.ContractListEntity;
import com.jaldelin.dalvivo.view.PriceView;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.ThrottleGuard;

/**
 * 时间预支和立即支付确认页面低部按钮
 */
public class ConfirmPayBottomButton extends ConstraintLayout {

    public TypefaceTextViewDefault longButton;
    public TypefaceTextViewDefault shortButton;
    public PriceView priceView;
    public View introLayout;
    public TypefaceTextViewDefault introText;
    public CheckBox agreeCheckBox;
    /**
     * Title shown next to the price; it is set by setButtons and read only in setPayPrice, so it
     * is null until setButtons runs.
     */
    public String priceTitle;
    public View detailLayout;

    public Context context;
    /**
     * Single receiver for all bar events; every callback site null-checks it, so clicks made
     * before it is set only record analytics.
     */
    public OnPayBottomActionListener listener;

    public ConfirmPayBottomButton(@NonNull Context context) {
        this(context, null);
    }

    public ConfirmPayBottomButton(@NonNull Context context,
        @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfirmPayBottomButton(@NonNull Context context,
        @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public boolean isAgreed() {
        return agreeCheckBox.isChecked();
    }

    /**
     * In advance mode only the long button shows; otherwise the short button, price and detail
     * link show and the price goes into the price view. For example, setBottomState(false,
     * "¥12.50") shows the short button with price "12.50".
     */
    public void setBottomState(boolean isAdvance, String price) {
        longButton.setVisibility(isAdvance ? VISIBLE : GONE);
        detailLayout.setVisibility(isAdvance ? GONE : VISIBLE);
        shortButton.setVisibility(isAdvance ? GONE : VISIBLE);
        priceView.setVisibility(isAdvance ? GONE : VISIBLE);
        if (!isAdvance) {
            setPayPrice(price);
        }
    }

    private void setPayPrice(String price) {
        // A null or empty price returns early and leaves the previous amount displayed.
        if (TextUtils.isEmpty(price)) {
            return;
        }
        // Both the full-width and the half-width yuan sign are stripped, so "￥30" and "¥30" both
        // become "30" beside the stored title.
        price = price.replace("￥", "");
        priceView.setDesAndPriceText(priceTitle, price.replace("¥", ""));
    }

    public void hideDetail() {
        detailLayout.setVisibility(GONE);
    }

    public void setButtons(String leftName, String rightName,
        String agreementName, List<ContractListEntity> list,
        String priceTitle) {
        //标题
        longButton.setText(leftName);
        shortButton.setText(rightName);
        this.priceTitle = priceTitle;
        // The agreement text is rebuilt only for a non-empty contract list; otherwise introText
        // keeps its earlier content and agreementName goes unused.
        if (list != null && list.size() > 0) {
            setAgreement(agreementName, list);
        }
    }

    public void setAgreement(String agreementName,
        List<ContractListEntity> list) {
        //协议
        if (list == null || list.size() == 0) {
            return;
        }
        // The lead-in text is one clickable span that toggles the checkbox, so tapping the
        // sentence works like tapping the box; an empty agreementName falls back to a string
        // resource.
        SpannableStringBuilder intro = new SpannableStringBuilder();
        intro.append(TextUtils.isEmpty(agreementName) ? ResourceUtils
            .getString(R.string.you_agree3) : agreementName);
        intro.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.nA2AFB7));
                ds.setUnderlineText(false);

            }
        }, 0, intro.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Each contract with a non-empty name becomes its own span appended after the lead-in with
        // no separator, and null entries and blank names are skipped. For example, names A and B
        // give the lead-in followed by "AB".
        for (ContractListEntity contract : list) {
            if (contract == null) {
                continue;
            }
            String name = contract.getName();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            SpannableStringBuilder spannable = new SpannableStringBuilder(
                name);
            spannable.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@Nullable View widget) {
                    // widget is the text view holding every span, so all contract spans pass the
                    // same id to ThrottleGuard.
                    if (ThrottleGuard.shouldTrigger(widget.getId())) {
                        if (listener != null) {
                            // contract is the loop variable captured by this span, so each span
                            // reports its own entry.
                            listener.onContractClick(contract);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(
                        ResourceUtils.getColor(R.color.n6417FF));
                    ds.setUnderlineText(false);

                }
            }, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            intro.append(spannable);
        }

        // The transparent highlight hides the press tint on a tapped span, and LinkMovementMethod
        // is what lets the ClickableSpans receive taps at all.
        introText.setHighlightColor(
            ResourceUtils.getColor(android.R.color.transparent));
        introText.setMovementMethod(LinkMovementMethod.getInstance());
        introText.setText(intro);
    }

    public final void initView(Context context) {
        this.context = context;
        // Unlike the two sibling layouts, this one inflates with the view's own context.
        LayoutInflater.from(context)
            .inflate(R.layout.time_pay_or_advance_bottom_button_layout, this,
                true);
        detailLayout = findViewById(R.id.lin_check_detail);
        introText = findViewById(R.id.tv_intro);
        priceView = findViewById(R.id.tv_price);
        longButton = findViewById(R.id.tv_long_button);
        shortButton = findViewById(R.id.tv_short_button);
        introLayout = findViewById(R.id.lin_intro);

        longButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLongButtonClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        shortButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShortButtonClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        detailLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetailClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        agreeCheckBox = findViewById(R.id.cb_intro);

        // The whole rl_check row toggles the checkbox; the change reaches the listener through the
        // checked-change callback below, as do changes from setCheck and from the agreement span.
        findViewById(R.id.rl_check).setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Fires on every state change, including programmatic ones from setCheck, so callers of
        // setCheck also receive onCheckedChanged.
        agreeCheckBox.setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                    if (listener != null) {
                        listener.onCheckedChanged(isChecked);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });
    }

    public void setIntroVisible(boolean visible) {
        introLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Enables or disables both buttons together and swaps their background to match; the checkbox
     * never calls this by itself.
     */
    public void setButtonCheck(boolean check) {
        longButton.setEnabled(check);
        shortButton.setEnabled(check);
        if (check) {
            longButton.setBackgroundResource(R.drawable.button_select_green_corner12);
            shortButton.setBackgroundResource(R.drawable.button_select_green_corner12);
        } else {
            longButton.setBackgroundResource(R.drawable.bg_b0bcc6_12_corner);
            shortButton.setBackgroundResource(R.drawable.bg_b0bcc6_12_corner);
        }

    }

    public void setCheck(boolean check) {
        agreeCheckBox.setChecked(check);
    }

    public void setLongText(String text) {
        longButton.setText(text);
    }

    public void setOnTimePayOrAdvanceEventListener(
        OnPayBottomActionListener listener) {
        this.listener = listener;
    }

    public void setShortText(String text) {
        shortButton.setText(text);
    }

    public void setTextSize(float size) {
        longButton.setTextSize(size);
        shortButton.setTextSize(size);
    }

    /**
     * Callbacks for the bar (checkbox state, a tapped contract, the two buttons and the detail
     * link), each invoked on the UI thread from a view listener.
     */
    public interface OnPayBottomActionListener {

        void onCheckedChanged(boolean check);

        void onContractClick(ContractListEntity contract);

        void onLongButtonClick();

        void onShortButtonClick();

        void onDetailClick();
    }
}
