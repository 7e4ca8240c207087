package com.dalvivo.framework.android.view.toast;

import com.hjq.toast.Toaster;

/**
 * A toast without a context, through Toaster (set up with the application).
 */
public class ToastUtils {

    public static void show(CharSequence message) {
        Toaster.show(message);
    }
}
