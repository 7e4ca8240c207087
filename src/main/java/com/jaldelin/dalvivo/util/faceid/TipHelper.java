package com.jaldelin.dalvivo.util.faceid;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the liveness screens' short tips as a toast, one at a time.
 */
public class TipHelper {

    private final Context context;
    private Toast toast;

    public TipHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public void show(String text) {
        dismiss();
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void dismiss() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public void release() {
        dismiss();
    }
}
