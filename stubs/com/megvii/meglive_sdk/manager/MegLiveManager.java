// Stand-in for MegLive's MegLiveManager (face liveness host and its licence server: not available here).
// Plain: preparation always fails (onPreStart, then onPreFinish with CODE_NOT_AVAILABLE instead of
// the success code 1000 the app waits for), and a detection finds no face, so the app's own
// failure path runs. Callbacks come on the main thread.
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

import java.util.HashMap;
import java.util.Map;

public class MegLiveManager {
    /** The failure code the stand-in answers with (not 1000, the success code). */
    public static final int CODE_NOT_AVAILABLE = 4200;
    public static final String MSG_NOT_AVAILABLE = "FACE_LIVENESS_NOT_AVAILABLE";

    private static final MegLiveManager INSTANCE = new MegLiveManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> textContent = new HashMap<>();
    private int verticalDetectionType;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void preDetect(Context context, final String bizToken, String language, String host, String modelPath,
                          HashMap<String, Object> options, final PreCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPreStart();
                callback.onPreFinish(bizToken, CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
            }
        });
    }

    public void startDetect(final DetectCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDetectFinish("", CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE, null);
            }
        });
    }

    public void setVerticalDetectionType(int type) {
        this.verticalDetectionType = type;
    }

    public void setTextContent(String key, String text) {
        textContent.put(key, text);
    }
}
