// Stand-in for Shanyan's OneKeyLoginManager (one-key login host: not available here).
// Plain: one-key login is not available, so getPhoneInfo and openLoginAuth answer (on the main
// thread) with a failure code and the app falls back to its SMS log-in page.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** The failure code the stand-in answers with: one-key login is not available. */
    public static final int CODE_NOT_AVAILABLE = 1023;
    public static final String RESULT_NOT_AVAILABLE = "{\"innerCode\":-1,\"innerDesc\":\"one-key login is not available\"}";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ShanYanUIConfig authThemeConfig;
    private boolean loadingVisible;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.getPhoneInfoStatus(CODE_NOT_AVAILABLE, RESULT_NOT_AVAILABLE);
            }
        });
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.authThemeConfig = config;
    }

    public void openLoginAuth(boolean finishAfterLogin, final OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        if (openListener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                openListener.getOpenLoginAuthStatus(CODE_NOT_AVAILABLE, RESULT_NOT_AVAILABLE);
            }
        });
    }

    public void setLoadingVisibility(boolean visible) {
        this.loadingVisible = visible;
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
    }
}
