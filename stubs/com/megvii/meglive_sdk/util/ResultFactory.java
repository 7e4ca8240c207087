// Stand-in for the Megvii SDK's ResultFactory (MegLive SDK internals: not available here).
// Plain: the given values, in order, as the text of a JSON array.
package com.megvii.meglive_sdk.util;

import org.json.JSONArray;

public final class ResultFactory {
    private ResultFactory() {
    }

    public static String buildDetailResult(int a, int b, float c, float d, float e, String f, int g) {
        JSONArray array = new JSONArray();
        array.put(a);
        array.put(b);
        array.put(String.valueOf(c));
        array.put(String.valueOf(d));
        array.put(String.valueOf(e));
        array.put(f);
        array.put(g);
        return array.toString();
    }

    public static String buildErrorResult(int index, int errorCode, String message, int type) {
        JSONArray array = new JSONArray();
        array.put(index);
        array.put(errorCode);
        array.put(message);
        array.put(type);
        return array.toString();
    }
}
