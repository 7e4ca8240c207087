// Stand-in for MegLive's MirrorImageCallBack (face liveness host: not available here).
package com.megvii.meglive_sdk.listener;

public interface MirrorImageCallBack {
    void onMirrorImageCallBack(String base64Img);
}
