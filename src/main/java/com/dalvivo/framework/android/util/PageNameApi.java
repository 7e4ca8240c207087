/*
 * Builds a JSONObject whose single "$title" property holds the given page name. A JSONException
 * from put is only printed, and the object is still returned.
 */
package com.dalvivo.framework.android.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面浏览埋点的页面名
 */
public class PageNameApi {

    /** 埋点属性：$title 为页面名 */
    public static JSONObject getPageName(String pageName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$title", pageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }
}
