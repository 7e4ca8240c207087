/*
 * Builds each dispatched event as a JSON object holding its name, merged properties, time and
 * optional login id, and queues it under the instance lock. close() swaps the queue out under that
 * lock and logs each event outside it. registerProperties, setProperty and callH5 fill the super
 * properties that are merged into every later event. sendResultMsg and sendEventMsg go through
 * dispatchEvent, while sendMsg logs directly. setProfile only accumulates into profile, which no
 * event includes.
 */
package tracking;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.analytics.JsBridge;

/**
 * The analytics tracker every reporter sends through. Each event gets the registered properties
 * and the login id, and waits in a queue until close() sends the queue out; profile values are
 * kept beside it. Sent events go to the log.
 */
public class DefaultEventTracker implements JsBridge {

    public static final String TAG = "EventTracker";
    /**
     * Past this many waiting events the queue is sent out at once.
     */
    public static final int MAX_PENDING = 50;

    public Context context;
    public final JSONObject superProperties = new JSONObject();
    public final JSONObject profile = new JSONObject();
    public final List<JSONObject> pending = new ArrayList<>();
    public String loginId;

    @Override
    public synchronized void init(Context context) {
        // Keeps the application context so that a passed Activity is not held; a null context
        // stays null.
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Override
    public void send(String jsonMsg) {
        Log.d(TAG, "send: " + jsonMsg);
    }

    /**
     * Sends out every waiting event.
     */
    @Override
    public void close() {
        List<JSONObject> events;
        synchronized (this) {
            // Copies and then clears while locked, so events queued during sending go into a fresh
            // batch and none is sent twice.
            events = new ArrayList<>(pending);
            pending.clear();
        }
        for (JSONObject event : events) {
            send(event.toString());
        }
    }

    @Override
    public void sendResultMsg(JSONObject content) {
        sendEventMsg("result", content);
    }

    @Override
    public void sendEventMsg(String event, JSONObject content) {
        dispatchEvent(event, content);
    }

    @Override
    public void sendMsg(JSONObject content) {
        send(content == null ? "{}" : content.toString());
    }

    @Override
    public void callH5(String key, Object value) {
        setProperty(key, value);
    }

    @Override
    public void dispatchEvent(String eventName, JSONObject properties) {
        if (eventName == null || eventName.length() == 0) {
            return;
        }
        boolean full;
        synchronized (this) {
            try {
                JSONObject event = new JSONObject();
                event.put("event", eventName);
                JSONObject all = new JSONObject();
                // Super properties go in first, so a per-event property with the same key
                // overrides them.
                copy(superProperties, all);
                copy(properties, all);
                event.put("properties", all);
                event.put("time", System.currentTimeMillis());
                if (loginId != null) {
                    event.put("login_id", loginId);
                }
                pending.add(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Checked inside the lock, but close() runs after the lock is released; for example,
            // queuing the 50th event flushes all 50.
            full = pending.size() >= MAX_PENDING;
        }
        if (full) {
            close();
        }
    }

    @Override
    public synchronized void registerProperties(JSONObject properties) {
        copy(properties, superProperties);
    }

    @Override
    public synchronized void setProperty(String key, Object value) {
        if (key == null) {
            return;
        }
        try {
            superProperties.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void setProfile(JSONObject properties) {
        copy(properties, profile);
    }

    @Override
    public synchronized void login(String loginId) {
        this.loginId = loginId;
    }

    /**
     * A shallow copy: each key of from overwrites the same key in to. A null from does nothing,
     * and a failing put is logged and skipped.
     */
    public static void copy(JSONObject from, JSONObject to) {
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
