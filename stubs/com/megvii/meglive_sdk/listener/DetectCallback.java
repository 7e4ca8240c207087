// Stand-in for MegLive's DetectCallback (face liveness host: not available here).
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    void onDetectFinish(String token, int errorCode, String errorMessage, String data);
}
