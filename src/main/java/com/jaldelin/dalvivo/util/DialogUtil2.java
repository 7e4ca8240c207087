/*
 * Builds MaterialDialogs and toasts for the older screens, with several alias names that all end
 * in createDialog or dismissDialog. Button texts fall back to the two defaults only when both are
 * empty. showNotifyMessage is the one helper that shows its dialog itself. The show and dismiss
 * helpers check isShowing() first, so repeated calls do nothing.
 */
package com.jaldelin.dalvivo.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jaldelin.dalvivo.entity.NotifyMessage;

/**
 * Dialog and toast helpers of the older screens. The factory methods only build the
 * MaterialDialog; callers add their callbacks through getBuilder() and show it themselves.
 */
public class DialogUtil2 {

    private static final String DEFAULT_POSITIVE = "确定";
    private static final String DEFAULT_NEGATIVE = "取消";

    /**
     * A dialog with the content and the two buttons; an empty button text leaves that button out.
     * When both are empty the dialog gets the usual confirm and cancel buttons.
     */
    public static MaterialDialog createDialog(Context context, String content, String positiveText, String negativeText) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        if (!TextUtils.isEmpty(content)) {
            builder.content(content);
        }
        // Example: ("", null) gives confirm and cancel, while ("OK", "") gives only an OK button
        // because the defaults are not applied.
        if (TextUtils.isEmpty(positiveText) && TextUtils.isEmpty(negativeText)) {
            positiveText = DEFAULT_POSITIVE;
            negativeText = DEFAULT_NEGATIVE;
        }
        if (!TextUtils.isEmpty(positiveText)) {
            builder.positiveText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.negativeText(negativeText);
        }
        return builder.build();
    }

    /**
     * This and the next four methods are aliases that produce exactly what createDialog does.
     */
    public static MaterialDialog createDialogBuilder(Context context, String content, String positiveText, String negativeText) {
        return createDialog(context, content, positiveText, negativeText);
    }

    public static MaterialDialog buildDialog(Context context, String content, String positiveText, String negativeText) {
        return createDialog(context, content, positiveText, negativeText);
    }

    public static MaterialDialog createConfirmDialog(Context context, String content, String positiveText, String negativeText) {
        return createDialog(context, content, positiveText, negativeText);
    }

    public static MaterialDialog buildConfirmDialog(Context context, String content, String positiveText, String negativeText) {
        return createConfirmDialog(context, content, positiveText, negativeText);
    }

    public static MaterialDialog showConfirmDialog(Context context, String content, String positiveText, String negativeText) {
        return createConfirmDialog(context, content, positiveText, negativeText);
    }

    /** Shows the notice's title and content with one button. */
    public static MaterialDialog showNotifyMessage(Context context, NotifyMessage message) {
        // Returns null without showing anything unless there is a message and the context is an
        // Activity that is not finishing.
        if (message == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        if (!TextUtils.isEmpty(message.getTitle())) {
            builder.title(message.getTitle());
        }
        if (!TextUtils.isEmpty(message.getContent())) {
            builder.content(message.getContent());
        }
        builder.positiveText(DEFAULT_POSITIVE);
        // show() builds and displays at once, unlike the factory methods above, which leave
        // showing to the caller.
        return builder.show();
    }

    public static void showDialog(Dialog dialog) {
        // A null dialog or one already on screen is left untouched.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void showProgress(Dialog dialog) {
        showDialog(dialog);
    }

    public static void dismissDialog(Dialog dialog) {
        // Dismisses only a dialog that is showing, so it is harmless after the dialog has already
        // closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismiss(Dialog dialog) {
        dismissDialog(dialog);
    }

    public static void dismissProgress(Dialog dialog) {
        dismissDialog(dialog);
    }

    /** A short toast; an empty message shows nothing. */
    public static void showMessage(Context context, String message) {
        // A null context, or a null or empty message, shows no toast.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // The toast uses the application context, so it does not hold on to the calling screen.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessageResId(Context context, int resId) {
        if (context == null) {
            return;
        }
        // getString throws Resources.NotFoundException for an id that is not a string resource.
        showMessage(context, context.getString(resId));
    }

    public static void showMessageRes(Context context, int resId) {
        showMessageResId(context, resId);
    }

    public static void showToast(Context context, String message) {
        showMessage(context, message);
    }
}
