/*
 * Static helpers for toasts, confirm dialogs and loading dialogs. Toasts go through Toaster, or
 * through one cached ToastCompat with a white custom layout. Confirm dialogs funnel into the full
 * creatBaseDialog overload, which adds the title, content and each button only when its text is
 * non-empty. Loading dialogs are MyDialog or HomeLoadingDialog instances; the show helper checks
 * that the dialog exists, is not yet showing and that its Activity is still alive, while the hide
 * helper checks only existence and showing state.
 */
package com.dalvivo.framework.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorInt;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.HomeLoadingDialog;
import com.jaldelin.dalvivo.ui.view.MyDialog;
import com.jaldelin.dalvivo.util.ToastCompat;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.hjq.toast.Toaster;

public class DialogUtil {

    private static ToastCompat toast;
    /**
     * Created on first use and reused for every later white toast.
     */
    private static ToastCompat whiteToast;




    public static void ToastMessage(String message) {
        try {
           // Any exception from Toaster is caught and printed, so a failed toast does not
           // propagate to the caller.
           Toaster.show(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void ToastWhiteMessage(String message) {
        // Inflates a fresh layout from the application context for each message, so no Activity is
        // needed.
        LayoutInflater inflater = LayoutInflater.from(DalviVoApp.getMyApplication());
        View layout = inflater.inflate(R.layout.white_toast_style, null);
        TypefaceTextView text = (TypefaceTextView) layout.findViewById(R.id.toast_textview);
        text.setText(message);
        if (whiteToast == null) {
            whiteToast = new ToastCompat(DalviVoApp.getMyApplication());
        }
        // Gravity, duration and view are set again on every call because the instance is shared.
        whiteToast.setGravity(Gravity.CENTER, 0, 0);
        whiteToast.setDuration(Toast.LENGTH_LONG);
        whiteToast.setView(layout);
        whiteToast.show();
    }

    public static void ToastMessage(int stringId) {
        // Resolves the resource through the application context, then delegates to the String
        // version.
        ToastMessage(DalviVoApp.getMyApplication().getString(stringId));
    }


    public static MaterialDialog creatBaseDialog(Context context, String title, String content) {
        // The null negative text means only the confirm button is added.
        return creatBaseDialog(context, title, content, context.getString(R.string.confirm), null);
    }

    public static MaterialDialog creatBaseNoTitleDialog(Context context, String content, String positiveTxt,String negativeTxt) {
        return creatBaseDialog(context, null, content, positiveTxt, negativeTxt);
    }



    public static MaterialDialog creatBaseDialog(Context context, String title, String content, String strPositive, String strNegative) {
        // Supplies fixed title, positive and negative colors from resources.
        return creatBaseDialog(context,
                title,
                AndroidUtils.getColor(R.color.n696969),
                content,
                strPositive,
                AndroidUtils.getColor(R.color.ncc0db95f),
                strNegative,
                AndroidUtils.getColor(R.color.nb4b4b4));
    }

    public static MaterialDialog creatBaseDialog(Context context, String title, @ColorInt int titleColor, String content,
                                                 String strPositive, @ColorInt int positiveColor, String strNegative, @ColorInt int negativeColor) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // An empty title skips both text and color, so titleColor has no effect without a title;
        // each button follows the same rule.
        if (!CheckLogicUtil.isEmpty(title)) {
            builder.title(title);
            builder.titleColor(titleColor);
        }
        if (!CheckLogicUtil.isEmpty(content)) {
            builder.content(content);
        }
        if (!CheckLogicUtil.isEmpty(strPositive)) {
            builder.positiveText(strPositive);
            builder.positiveColor(positiveColor);
        }
        if (!CheckLogicUtil.isEmpty(strNegative)) {
            builder.negativeText(strNegative);
            builder.negativeColor(negativeColor);
        }

        return builder.build();
    }

    public static HomeLoadingDialog createLoadingDialog(Context context, boolean isDefaultCanceled) {
        return createProgressDialog(context, isDefaultCanceled);
    }


    public static HomeLoadingDialog createProgressDialog(Context context, boolean isDefaultCanceled) {

        HomeLoadingDialog dialog = new HomeLoadingDialog(context, isDefaultCanceled);
        return dialog;
    }

    /**
     * 判断 context 是否为未结束的 Activity
     */
    public static boolean isActivityValid(Context context) {
        // True only for a non-null Activity that is not finishing; an application context gives
        // false.
        return !(context == null || !(context instanceof Activity)) && !((Activity) context).isFinishing();

    }

    private static boolean isAttached(Dialog dialog) {
        if (dialog == null) {
            return false;
        }

        // The cast requires the dialog's context to be a ContextWrapper, otherwise it throws
        // ClassCastException; unwrapping finds the Activity underneath.
        Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The owning Activity must be neither finishing nor destroyed.
            return !activity.isFinishing() && !activity.isDestroyed();
        } else {
            return false;
        }

    }



    public static void hideIndeterminateProgress(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The context argument is ignored, so this behaves exactly like the one-argument version.
     */
    public static void hideIndeterminateProgress(Dialog dialog, Context context) {
        hideIndeterminateProgress(dialog);
    }

    public static void showIndeterminateProgress(Dialog dialog, Context context) {
        // Both the given context and the dialog's own Activity must be alive before showing.
        if (isActivityValid(context) && isAttached(dialog)) {
            showIndeterminateProgress(dialog);
        }
    }


    public static void showIndeterminateProgress(Dialog dialog) {
        // A dialog that is already showing is left alone rather than shown again.
        if (dialog != null && !dialog.isShowing() && isAttached(dialog)) {
            dialog.show();
        }
    }

    public static MyDialog createNoCancelLoadingDialog(Context context) {
        return createNoCancelProgressDialog(context);
    }

    public static MyDialog createLoadingDialog(Context context) {
        return createProgressDialog(context);
    }

    /** 提交中的加载框，不能取消 */
    public static MyDialog createNoCancelSubmit(Context context) {
        return createNoCancelProgressDialog(context);
    }

    /** 上传图片中的加载框，不能取消 */
    public static MyDialog createNoCancelUploadImgDialog(Context context) {
        return createNoCancelProgressDialog(context);
    }


    public static MyDialog createNoCancelProgressDialog(Context context) {
        MyDialog dialog = new MyDialog(context);
        // With cancelable off, the back key does not close the dialog.
        dialog.setCancelable(false);
        return dialog;

    }

    public static MyDialog createProgressDialog(Context context) {
        // Left with Dialog's default cancelable setting, unlike the no-cancel variant.
        MyDialog dialog = new MyDialog(context);
        return dialog;

    }
}
