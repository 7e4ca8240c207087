package util;

import com.alibaba.fastjson.JSONException;

/**
 * A JSON text that fastjson could not read or write (fastjson's JSONException).
 */
public class JsonException extends JSONException {

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
