package com.jaldelin.dalvivo.util;

import android.content.Context;
import android.widget.Toast;

/**
 * A Toast that can be built and reused by the app (DialogUtil keeps one for its white toasts).
 */
public class ToastCompat extends Toast {

    public ToastCompat(Context context) {
        super(context);
    }

    /** A toast with the text and duration, not yet shown. */
    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        Toast base = Toast.makeText(context, text, duration);
        ToastCompat toast = new ToastCompat(context);
        toast.setView(base.getView());
        toast.setText(text);
        toast.setDuration(duration);
        return toast;
    }
}
