/*
 * Reads query parameters from URL strings by plain string splitting, without URL decoding.
 * parseQuery builds a map of well-formed pairs. shouldShowTitle uses the isShowTitle parameter to
 * decide whether a page title is shown.
 */
package app.common;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class UrlParams {

    public static ConcurrentHashMap<String, String> parseQuery(String strUrl) {
        try {
            Uri.parse(strUrl);
            ConcurrentHashMap<String, String> queryMap = null;
            if (strUrl.contains("?")) {
                // Only the text between the first and second ? is read. A URL ending in ? has no
                // second part, so split[1] throws and null is returned.
                String[] split = strUrl.split("\\?");
                strUrl = split[0];
                String queryString = split[1];
                if (!TextUtils.isEmpty(queryString)) {
                    queryMap = new ConcurrentHashMap<>();
                    // 判断是否存在&,用来取出参数部分
                    if (queryString.contains("&")) {
                        String[] mapSplit = queryString.split("&");
                        for (String str : mapSplit) {
                            if (!TextUtils.isEmpty(str)) {
                                if (str.contains("=")) {
                                    // A pair is kept only when it has exactly one = and a
                                    // non-empty key and value. x=1&y=&z=2=3 gives just {x=1}, and
                                    // a repeated key keeps its last value.
                                    String[] strings = str.split("=");
                                    if (strings.length == 2) {
                                        if (!TextUtils.isEmpty(strings[0]) && !TextUtils.isEmpty(strings[1])) {
                                            queryMap.put(strings[0], strings[1]);
                                        }
                                    }

                                }
                            }

                        }

                    } else {
                        if (queryString.contains("=")) {
                            String[] strings = queryString.split("=");
                            if (strings.length == 2) {
                                if (!TextUtils.isEmpty(strings[0]) && !TextUtils.isEmpty(strings[1])) {
                                    queryMap.put(strings[0], strings[1]);
                                }
                            }

                        }
                    }
                }
            }

            // null also means the URL had no ? or an empty query.
            return queryMap;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean shouldShowTitle(String strUrl) {
        // A null or blank URL, or one with no query part, means the title is shown.
        if (strUrl == null) {
            return true;
        }
        String isTitle;
        String strTemp = strUrl.trim();
        if (strTemp.equals("")) {
            return true;
        }
        String[] strings = strTemp.split("\\?");
        if (strings.length == 1) {
            return true;
        }
        String urlParam = strings[1];
        String[] strings1 = urlParam.split("\\&");
        Map<String, String> stringMap = new HashMap<>();
        for (String s : strings1) {
            String[] strings2 = s.split("=");
            if (strings2.length == 2) {
                stringMap.put(strings2[0], strings2[1]);
            }
        }
        isTitle = "";
        Set<String> kmap = stringMap.keySet();
        // After the loop, isTitle holds the isShowTitle value, or stays empty if that parameter is
        // absent.
        for (String key : kmap) {
            String value = stringMap.get(key).toString();
            if (key.equals("isShowTitle")) {
                isTitle = value;
            }
        }

        // Only the exact lowercase value false hides the title: ?isShowTitle=false gives false,
        // while False or 0 still give true.
        return !"false".equals(isTitle);
    }
}
