// Stand-in for MegLive's DetectCallbackWithFile (face liveness host: not available here).
package com.megvii.meglive_sdk.listener;

public interface DetectCallbackWithFile {
    void onDetectFinish(String token, int errorCode, String errorMessage, String data, MegliveLocalFileInfo fileInfo);
}
