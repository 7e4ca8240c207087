package com.dalvivo.framework.android.view.toast;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 *  防止 Toast Token 崩溃处理类
 */
public final class SafeHandler extends Handler {

    /**
     * 系统的 Handler
     */
    private final Handler mHandler;

    /**
     * Wraps the system handler so its message handling can be guarded.
     */
    public SafeHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        // Toast display can fail when the window token is invalid or the view is detached; those
        // exceptions are logged instead of crashing.
        try {
            mHandler.handleMessage(msg);
        } catch (WindowManager.BadTokenException | IllegalStateException e) {
            // android.view.WindowManager$BadTokenException: Unable to add window -- token android.os.BinderProxy@2f3b23a is not valid; is your activity running?
            // java.lang.IllegalStateException: View=android.widget.TextView not attached to window manager
            e.printStackTrace();
        }
    }
}
