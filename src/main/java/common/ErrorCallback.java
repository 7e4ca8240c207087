package common;

import com.dalvivo.framework.android.util.LogUtil;

/**
 * Told when a splash ad fails (load error, ad platform error, render failure). The screen moves on
 * by itself in those cases, so the failure is only logged.
 */
public class ErrorCallback {

    public void onError(int code, String message) {
        LogUtil.e("splash ad failed: " + code + " " + message);
    }
}
