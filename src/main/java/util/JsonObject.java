package util;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * fastjson's JSONObject under the name the project uses.
 */
public class JsonObject extends JSONObject {

    public JsonObject() {
        super();
    }

    public JsonObject(Map<String, Object> map) {
        super(map);
    }

    /** The nested object under key, as a JsonObject (null when absent). */
    @Override
    public JsonObject getJSONObject(String key) {
        JSONObject value = super.getJSONObject(key);
        if (value == null || value instanceof JsonObject) {
            return (JsonObject) value;
        }
        return new JsonObject(value.getInnerMap());
    }
}
