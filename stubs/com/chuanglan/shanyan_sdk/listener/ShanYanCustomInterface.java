// Stand-in for Shanyan one-key login's ShanYanCustomInterface (sign-in host: not available here).
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
