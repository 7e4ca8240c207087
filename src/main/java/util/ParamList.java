package util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * A JSON array of request parameters (fastjson JSONArray); its objects come back as JsonObject.
 */
public class ParamList extends JSONArray {

    public ParamList() {
        super();
    }

    /** The object at index, as a JsonObject (null when absent). */
    @Override
    public JsonObject getJSONObject(int index) {
        JSONObject value = super.getJSONObject(index);
        if (value == null || value instanceof JsonObject) {
            return (JsonObject) value;
        }
        return new JsonObject(value.getInnerMap());
    }
}
