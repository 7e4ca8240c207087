/*
 * Shows a modal notice of the password-free payment rules, with the given content placed into a
 * formatted string resource. onCreate inflates the layout and turns off closing by an outside
 * touch, then bindViews connects the views. The cancel text dismisses the dialog. A dismiss
 * listener forwards every dismissal, whatever its cause, to DismissCallback.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 免密支付规则告知弹框
 */
public class FreePaymentRuleDialog extends Dialog {
    public String content;
    public Context context;
    public DismissCallback dismissCallback;

    /**
     * 免密支付协议弹框
     *
     * @param context 上下文
     * @param content 规则文案中填入的内容
     */
    public FreePaymentRuleDialog(Context context, String content, DismissCallback dismissCallback) {
        super(context, R.style.dark_dialog);
        this.context = context;
        this.content = content;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_free_payment_rule);
        setCanceledOnTouchOutside(false);
        // bindViews must run after setContentView, since it looks up views in that layout.
        bindViews();
    }

    public final void bindViews() {
        TextView tcnTvCancel = (TextView) findViewById(R.id.tcn_tv_cancel);
        TextView tcnTvContent = (TextView) findViewById(R.id.tcn_tv_content);

        // content fills the placeholder of the rule text resource.
        tcnTvContent.setText(String.format(ResourceUtils.getString(R.string.non_confidential_rule_content), content));
        tcnTvCancel.setOnClickListener(view -> onCancelClick(view));
        setOnDismissListener(dialog -> onDismissed(dialog));
    }

    private void onDismissed(DialogInterface dialog) {
        if (dismissCallback != null) {
            dismissCallback.dismiss();
        }
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        // The click is recorded for analytics after the dialog is dismissed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface DismissCallback {
        void dismiss();
    }

    @Override
    public void show() {
        // Showing does nothing unless the context is an Activity that is not finishing, which
        // avoids attaching to a window that is going away.
        if (null != context && context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.show();
            }
        }
    }
}
