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

    /**
     * Sends one analytics event with its properties.
     */
    void dispatchEvent(String eventName, JSONObject properties);

    /**
     * Properties added to every later event.
     */
    void registerProperties(JSONObject properties);

    /**
     * One property added to every later event.
     */
    void setProperty(String key, Object value);

    /**
     * Sets properties of the user's profile.
     */
    void setProfile(JSONObject profile);

    /**
     * Ties later events to the signed-in user.
     */
    void login(String loginId);
}
