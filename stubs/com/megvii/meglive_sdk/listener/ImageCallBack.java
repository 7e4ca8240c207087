// Stand-in for MegLive's ImageCallBack (face liveness host: not available here).
package com.megvii.meglive_sdk.listener;

public interface ImageCallBack {
    void onImageCallBack(String base64Img);
}
