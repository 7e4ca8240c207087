package app.analytics;

import android.content.Context;

import org.json.JSONObject;

/**
 * Contract for passing messages to web content; only the method signatures are defined here.
 */
public interface JsBridge {
    void init(Context context);

    void send(String jsonMsg);

    void close();

    void sendResultMsg(JSONObject content);

    void sendEventMsg(String event, JSONObject content);

    void sendMsg(JSONObject content);

    void callH5(String key, Object value);
}
