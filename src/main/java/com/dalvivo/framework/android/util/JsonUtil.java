/*
 * Converts between Java objects, fastjson JSONObjects, org.json JSONObjects and maps of strings,
 * mostly by serializing to JSON text and parsing it back. javaObjToMap chains javaObjToJsonObj,
 * jsonObjToMap and mapObjToMapStr. Each step returns null for null input except mapObjToMapStr,
 * which returns an empty map instead.
 */
package com.dalvivo.framework.android.util;

import androidx.collection.ArrayMap;

import com.dalvivo.base_library.util.CheckLogicUtil;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

public class JsonUtil {

    private JsonUtil() {
        super();
    }

    /**
     * Serializes with fastjson and parses the text with org.json. If parsing fails, the error is
     * printed and null is returned.
     */
    public static JSONObject beanToJsonObj(Object object) {
        JSONObject jsonObject = null;
        String string = JSON.toJSONString(object);
        try {
            jsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static com.alibaba.fastjson.JSONObject javaObjToJsonObj(Object object) {
        if (object == null) {
            return null;
        }
        // The cast assumes the object converts to a JSON object rather than an array or a plain
        // value.
        return (com.alibaba.fastjson.JSONObject) JSON.toJSON(object);
    }

    /**
     * The object becomes a fastjson JSONObject, then a Map, then a map of strings. Nested values are turned
     * into their toString form.
     */
    public static ArrayMap<String, String> javaObjToMap(Object object) {
        if (object == null) {
            return null;
        }
        com.alibaba.fastjson.JSONObject jsonObject = javaObjToJsonObj(object);
        Map<String, Object> map = jsonObjToMap(jsonObject);
        return mapObjToMapStr(map);
    }

    public static Map<String, Object> jsonObjToMap(com.alibaba.fastjson.JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.toJavaObject(Map.class);
    }

    /**
     * Example: {"a": null, "b": 1} becomes {"a": "", "b": "1"}. A null or empty map gives an empty
     * map, never null.
     */
    public static ArrayMap<String, String> mapObjToMapStr(Map<String, Object> map) {
        ArrayMap<String, String> mapStrings = new ArrayMap<>();
        if (!CheckLogicUtil.isEmpty(map)) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Object objValue = entry.getValue();
                if (objValue == null) {
                    mapStrings.put(entry.getKey(), "");
                } else if (objValue instanceof String) {
                    String value = (String) objValue;
                    mapStrings.put(entry.getKey(), value);
                } else {
                    mapStrings.put(entry.getKey(), objValue.toString());
                }
            }
        }
        return mapStrings;
    }

    public static com.alibaba.fastjson.JSONObject mapObjTosonObj(ArrayMap<String, Object> fields) {
        if (fields == null) {
            return null;
        }
        // Round-trips through JSON text to build a fastjson JSONObject from the fields.
        return JSON.parseObject(JSON.toJSONString(fields));
    }

    /**
     * In each object, every key equal to key when case is ignored, such as "URL" for "url", gets
     * value. A null or empty array yields a new empty array.
     */
    public static JSONArray replaceValue2JSONArray(JSONArray images, String key, String value) {
        JSONArray result = new JSONArray();
        if (images != null && !images.isEmpty()) {
            for (int i = 0; i < images.size(); i++) {
                com.alibaba.fastjson.JSONObject json = images.getJSONObject(i);
                Set<String> keySet = json.keySet();
                for (String k : keySet) {
                    if (k.equalsIgnoreCase(key)) {
                        // Only existing keys are overwritten, so the key set keeps its size while
                        // it is being iterated.
                        json.put(k, value);
                    }
                }
                result.add(json);
            }
        }
        return result;
    }

}
