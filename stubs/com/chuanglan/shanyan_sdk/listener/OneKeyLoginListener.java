// Stand-in for Shanyan one-key login's OneKeyLoginListener (sign-in host: not available here).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
