/*
 * A Dialog whose constructors pass straight to Dialog, plus a check of whether the Activity behind
 * any given dialog is still running.
 */
package com.jaldelin.dalvivo.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }



    /**
     * dialog 所在Activity是否存在
     */
    public boolean isActivityAlive(Dialog dialog){
        // A null dialog counts as having no live Activity.
        if (dialog == null)return false;
        boolean isActivity = false;
        // Unwraps one layer of the dialog's context; only when that base context is an Activity
        // can the result be true, so any other context gives false.
        Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
        if(context instanceof Activity){
            // Alive means the Activity is neither finishing nor destroyed.
            isActivity = !(((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
        }
        return isActivity;
    }

}
