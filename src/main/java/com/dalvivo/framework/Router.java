/*
 * Process-wide broadcaster. dispatch first stores the key and value in the ValueStore singleton,
 * then calls every registered listener on the calling thread, in the order they registered. The
 * listener list is copy-on-write, so a listener can register or unregister during a dispatch
 * without breaking the loop.
 */
package com.dalvivo.framework;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 进程内的消息分发：dispatch 的键值存入 ValueStore，并交给登记的监听
 */
public class Router {
    private static final Router INSTANCE = new Router();
    private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

    public interface Listener {
        void onDispatch(String key, Object value);
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public void register(Listener listener) {
        // A null listener is ignored. Registering the same listener twice keeps one entry, so it
        // is told only once per dispatch.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public void dispatch(String key, Object value) {
        // Storing before notifying means a listener that reads ValueStore inside onDispatch
        // already sees the new value. A null value removes the key.
        ValueStore.getInstance().put(key, value);
        for (Listener listener : listeners) {
            listener.onDispatch(key, value);
        }
    }
}
