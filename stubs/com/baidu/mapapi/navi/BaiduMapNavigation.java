// Stand-in for the Baidu Map SDK's com.baidu.mapapi.navi.BaiduMapNavigation (plain replacement written from the app's callers).
// There is no Baidu Map app here to hand the navigation to, so opening it always throws, as it does on a phone
// without the app.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {
    public static boolean openBaiduMapWalkNaviAR(NaviParaOption option, Context context)
            throws BaiduMapAppNotSupportNaviException {
        throw new BaiduMapAppNotSupportNaviException("BaiduMap app is not installed");
    }
}
