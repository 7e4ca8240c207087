/*
 * Process-wide map from a key to its latest value. It is backed by ConcurrentHashMap, so any
 * thread may read and write it without extra locking.
 */
package com.dalvivo.framework;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 进程内的键值存放：页面之间传递进度等状态
 */
public class ValueStore {
    private static final ValueStore INSTANCE = new ValueStore();
    private final Map<String, Object> values = new ConcurrentHashMap<String, Object>();

    public static ValueStore getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        // ConcurrentHashMap does not accept null values, so putting null clears the key instead.
        // get then returns null, the same as for a key that was never set.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public Object get(String key) {
        return values.get(key);
    }
}
