/*
 * Builds and compares app router URLs of the form scheme plus path, where route constants end in
 * "/:". getRouterUrl prefixes the scheme, getRouterUrlNoColon strips a trailing colon, addParam
 * appends a query parameter through Uri.Builder, and isEqualRouter matches by prefix with the
 * route's last character removed.
 */
package com.dalvivo.framework.android.net.response;

import android.net.Uri;

import com.dalvivo.base_library.util.CheckLogicUtil;

/**
 * 公共信息类，便于有必要写一些公共方法，共用地址时的使用
 */
public class RouterConstants {
    public static final String SKIP_URL = "skipUrl";
    public static final String ORIGIN_ROUTER_URL = "originRouterUrl";
    public static final String USE_CAR_BEFORE_TAKE_PIC = "beforeusepic/:";
    public static final String FACE_ID_RECO = "faceid/:";
    public static final String WAIT_USE_CAR = "waituse/:";
    public static final String IN_USE_DETAIL = "inusedetail/:";


    public static final String ROUTER_SCHEME = "dalvivo://";

    public static String getRouterUrl(String routerPath) {
        if (CheckLogicUtil.isEmpty(routerPath)) {
            return ROUTER_SCHEME;
        }
        return ROUTER_SCHEME + routerPath;
    }

    /**
     * 去掉路由地址末尾的冒号
     */
    public static String getRouterUrlNoColon(String routerPath) {
        String routerUrl = getRouterUrl(routerPath);
        int lastIndexColon = routerUrl.lastIndexOf(':');
        if (lastIndexColon == routerUrl.length() - 1) {
            return routerUrl.substring(0, routerUrl.length() - 1);
        } else {
            return routerUrl;
        }
    }

    public static String addParam(String routerUrl, String key, String value) {
        if (CheckLogicUtil.isEmpty(routerUrl) || CheckLogicUtil.isEmpty(key)) {
            // Returns "" rather than the unchanged URL when the URL or key is empty.
            return "";
        }
        // A null or empty value is sent as an empty parameter, so the key still appears.
        value = CheckLogicUtil.isEmpty(value) ? "" : value;
        Uri parse = Uri.parse(routerUrl);
        Uri.Builder buidler = parse.buildUpon();
        return buidler.appendQueryParameter(key, value).build().toString();
    }

    public static boolean isEqualRouter(String url, String routerUrl) {
        if (CheckLogicUtil.isEmpty(url)) {
            return false;
        }
        return url.startsWith(getRouterUrl(routerUrl).substring(0, getRouterUrl(routerUrl).length() - 1));
    }

    /**
     * 是否为用车中详情界面地址
     */
    public static boolean isEqualInUseDetail(String url) {
        return isEqualRouter(url, IN_USE_DETAIL);
    }

    /**
     * 是否相同取车前界面
     */
    public static boolean isEqualBeforeUseCarImg(String url) {
        return isEqualRouter(url, USE_CAR_BEFORE_TAKE_PIC);
    }

}
