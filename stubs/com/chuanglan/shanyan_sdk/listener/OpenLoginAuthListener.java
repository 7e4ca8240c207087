// Stand-in for Shanyan one-key login's OpenLoginAuthListener (sign-in host: not available here).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
