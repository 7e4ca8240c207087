// Stand-in for Shanyan one-key login's GetPhoneInfoListener (sign-in host: not available here).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
