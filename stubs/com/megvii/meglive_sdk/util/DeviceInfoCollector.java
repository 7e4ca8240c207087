// Stand-in for the Megvii SDK's DeviceInfoCollector (MegLive SDK internals: not available here).
// Plain: the biz token and the device's model, brand and Android version.
package com.megvii.meglive_sdk.util;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoCollector {
    public DeviceInfoCollector(Context context) {
    }

    public Map<String, Object> collect(String bizToken) {
        Map<String, Object> map = new HashMap<>();
        map.put("biz_token", bizToken);
        map.put("model", Build.MODEL);
        map.put("brand", Build.BRAND);
        map.put("os_version", Build.VERSION.RELEASE);
        map.put("sdk_int", Build.VERSION.SDK_INT);
        return map;
    }
}
