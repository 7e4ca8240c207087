package com.jaldelin.dalvivo.module.useCar.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The open-door dialog of the waiting-car screens: a spinner while the door is being opened,
 * then the outcome. On failure it offers a retry, which runs the retry listener.
 */
public class FindCarDialog {
    private final Dialog dialog;
    private final TextView message;
    private final ProgressBar progress;
    private final Button retry;
    private DialogInterface.OnClickListener retryListener;

    public FindCarDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setCancelable(false);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        retry = new Button(context);
        retry.setText("重试");
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        root.addView(progress);
        root.addView(message);
        root.addView(retry);
        dialog.setContentView(root);
        showLoading();
        dialog.show();
    }

    public FindCarDialog setRetryListener(DialogInterface.OnClickListener listener) {
        retryListener = listener;
        return this;
    }

    /** The door is being opened. */
    public void showLoading() {
        show(true, "正在开门…", false);
        dialog.setCancelable(false);
    }

    public void showSuccess() {
        show(false, "开门成功", false);
    }

    /** The door could not be opened; the user may try again or close the dialog. */
    public void showFailure() {
        show(false, "开门失败，请重试", true);
        dialog.setCancelable(true);
    }

    /** The network could not open the door; the user may try again near the car over Bluetooth. */
    public void showBleOption() {
        show(false, "开门失败，请靠近车辆并打开蓝牙后重试", true);
        dialog.setCancelable(true);
    }

    public Dialog getDialog() {
        return dialog;
    }

    private void show(boolean loading, String text, boolean canRetry) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        message.setText(text);
        retry.setVisibility(canRetry ? View.VISIBLE : View.GONE);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
