package util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * fastjson's JSON under the name the project uses: every call is handed on to
 * com.alibaba.fastjson.JSON; objects come back as JsonObject and errors as JsonException.
 */
public final class JsonParser {

    private JsonParser() {
    }

    public static JsonObject parseObject(String text) {
        try {
            return wrap(JSON.parseObject(text));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        try {
            return JSON.parseObject(text, clazz);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public static <T> T parseObject(String text, TypeReference<T> type) {
        try {
            return JSON.parseObject(text, type);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        try {
            return JSON.parseArray(text, clazz);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public static String toJSONString(Object object) {
        try {
            return JSON.toJSONString(object);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public static Object toJSON(Object object) {
        Object json = JSON.toJSON(object);
        return json instanceof JSONObject ? wrap((JSONObject) json) : json;
    }

    public static <T> T toJavaObject(JSON json, Class<T> clazz) {
        try {
            return JSON.toJavaObject(json, clazz);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    private static JsonObject wrap(JSONObject object) {
        if (object == null || object instanceof JsonObject) {
            return (JsonObject) object;
        }
        return new JsonObject(object.getInnerMap());
    }
}
