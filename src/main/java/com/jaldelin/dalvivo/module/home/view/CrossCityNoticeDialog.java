/*
 * Shows a modal notice about cross-city use with a two-part styled body and a single button that
 * closes it. onCreate inflates the layout and calls bindViews, which styles the text and wires the
 * button to onConfirmClick. That handler first calls the supplied ClickListener, then dismisses
 * the dialog and records the click with the analytics auto-track helper. show() is overridden so
 * the dialog only appears over an Activity that is not finishing.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.CustomTypefaceSpan;
import app.common.TypefaceHolder;

/**
 * @desc：可跨城提示弹窗
 */
public class CrossCityNoticeDialog extends Dialog {
    public Context context;
    public ClickListener listener;

    public CrossCityNoticeDialog(Context context, ClickListener listener) {
        super(context, R.style.dark_dialog);
        this.context = context;
        this.listener = listener;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_trans_city_notice);
        // Touches outside the dialog do not dismiss it; this call leaves the back key's cancel
        // behaviour unchanged.
        setCanceledOnTouchOutside(false);

        bindViews();
    }

    public final void bindViews() {
        TextView tv_cancel = findViewById(R.id.tcn_tv_cancel);
        TextView tv_content = findViewById(R.id.tcn_tv_content);

        String content = ResourceUtils.getString(R.string.str_cross_city_notice_content);
        // The string resource must contain a full-width opening parenthesis, because indexOf
        // returns -1 otherwise and the span bounds below would be out of range.
        int index = content.indexOf("（");

        SpannableString spannableString = new SpannableString(content);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context, R.style.style_white1_size_14);
        // Text before the parenthesis gets the white size-14 appearance, and the parenthesis plus
        // everything after it get the custom typeface, so the two spans never overlap.
        spannableString.setSpan(textAppearanceSpan, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        CustomTypefaceSpan blodSpan = new CustomTypefaceSpan(TypefaceHolder.fzLtHjw);
        spannableString.setSpan(blodSpan, index, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_content.setTextColor(ResourceUtils.getColor(R.color.n818b94));
        tv_content.setText(spannableString, TextView.BufferType.SPANNABLE);
        tv_cancel.setOnClickListener(view -> onConfirmClick(view));
    }

    @Override
    public void show() {
        // Any other context, such as an application context or null, makes this call show nothing.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing())
                super.show();
        }
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onClick();
        }
        // The listener runs before dismissal, so isShowing() is still true inside its callback.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface ClickListener {
        void onClick();
    }
}
