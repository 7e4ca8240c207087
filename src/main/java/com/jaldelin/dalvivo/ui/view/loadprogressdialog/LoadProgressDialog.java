/*
 * Shows an indeterminate ProgressBar in a dialog with a transparent window, so only the spinner is
 * visible; the content is built in onCreate, which runs when the dialog is first shown.
 */
package com.jaldelin.dalvivo.ui.view.loadprogressdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * A waiting spinner over the page while a request runs.
 */
public class LoadProgressDialog extends Dialog {

    public LoadProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A touch outside does not close it, but the back key still can, because setCancelable is
        // left unchanged.
        setCanceledOnTouchOutside(false);
    }
}
