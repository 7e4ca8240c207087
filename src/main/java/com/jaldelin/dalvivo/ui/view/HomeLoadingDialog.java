package com.jaldelin.dalvivo.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The loading dialog of the screens (SuperBaseActivity, DialogUtil.createLoadingDialog): a spinner
 * in the middle of a see-through window. isDefaultCanceled says whether Back and a touch outside may
 * close it.
 */
public class HomeLoadingDialog extends Dialog {

    private ProgressBar progressBar;

    public HomeLoadingDialog(Context context, boolean isDefaultCanceled) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(isDefaultCanceled);
        setCanceledOnTouchOutside(isDefaultCanceled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(getContext());
        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    /**
     * Closes the dialog if it is still showing and lets go of its views; called when the screen
     * that owns it is destroyed.
     */
    public void release() {
        if (isShowing()) {
            dismiss();
        }
        progressBar = null;
    }
}
