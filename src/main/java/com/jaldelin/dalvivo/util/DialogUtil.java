package com.jaldelin.dalvivo.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The dialog helpers of DialogUtil2 under the older name, with the title, message and progress
 * dialogs some screens still use.
 */
public class DialogUtil extends DialogUtil2 {

    /** A dialog with a title, the content and two buttons; an empty text leaves that part out. */
    public static MaterialDialog createTwoButtonDialog(Context context, String title, String content,
                                                       String positiveText, String negativeText) {
        MaterialDialog dialog = createDialog(context, content, positiveText, negativeText);
        if (!TextUtils.isEmpty(title)) {
            dialog = dialog.getBuilder().title(title).build();
        }
        return dialog;
    }

    /** A message with one button (and a second one when negativeText is given). */
    public static MaterialDialog createMessageDialog(Context context, String content, String positiveText,
                                                     String negativeText) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        if (!TextUtils.isEmpty(content)) {
            builder.content(content);
        }
        builder.positiveText(TextUtils.isEmpty(positiveText) ? "确定" : positiveText);
        if (!TextUtils.isEmpty(negativeText)) {
            builder.negativeText(negativeText);
        }
        return builder.build();
    }

    /** A spinner the user cannot cancel; it is hidden in code. */
    public static MaterialDialog createProgressDialog(Context context) {
        return new MaterialDialog.Builder(context)
                .customView(new ProgressBar(context), false)
                .cancelable(false)
                .build();
    }

    public static void showToastText(Context context, String message) {
        showToast(context, message);
    }
}
