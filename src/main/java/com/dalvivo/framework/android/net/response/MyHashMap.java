/*
 * Builds request parameter maps in which every put overload drops entries with an empty key, some
 * also drop empty values, and each putWithNull overload stores a placeholder for null so the key
 * is kept. Every method returns this, so calls chain after build(), which seeds the map with the
 * shared parameters from CommonParams. The overload that runs is chosen at compile time by the
 * value's static type.
 */
package com.dalvivo.framework.android.net.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.CommonParams;
import common.StringUtils;

import app.common2.StringUtil;

public class MyHashMap extends HashMap<String, Object> implements Serializable {

    public static MyHashMap build() {
        MyHashMap map = new MyHashMap();
        map.putAll(CommonParams.getParams());
        return map;
    }

    public MyHashMap putWithNull(String key, String value) {
        if (!StringUtil.isEmpty(key)) {
            // A null string is stored as "", so putWithNull("name", null) keeps "name" mapped to
            // "".
            super.put(key, (value == null ? "" : value));
        }
        return this;
    }

    public MyHashMap put(String key, String value) {

        // The value gets the same emptiness test as the key, so a rejected value leaves the map
        // unchanged instead of storing a blank.
        if (!StringUtil.isEmpty(key) && !StringUtil.isEmpty(value)) {
            super.put(key, value);
        }
        return this;
    }

    public MyHashMap putWithNull(String key, Map<String, Object> value) {
        if (!StringUtil.isEmpty(key)) {
            // Here a null map is stored as "", whereas put(String, Map) stores an empty HashMap
            // for null.
            super.put(key, (value == null ? "" : value));
        }
        return this;
    }

    public MyHashMap put(String key, int value) {
        if (!StringUtil.isEmpty(key)) {
            super.put(key, value);
        }
        return this;
    }

    public MyHashMap putWithNull(String key, List value) {
        if (!StringUtil.isEmpty(key)) {
            // A null list becomes a new empty ArrayList, so the key still appears.
            super.put(key, (value == null ? new ArrayList<>() : value));
        }
        return this;
    }

    public MyHashMap put(String key, long value) {
        if (!StringUtil.isEmpty(key)) {
            super.put(key, value);
        }
        return this;
    }

    public MyHashMap putWithNull(String key, Object value) {
        if (!StringUtil.isEmpty(key)) {
            // A null value becomes a fresh Object placeholder.
            super.put(key, (value == null ? new Object() : value));
        }
        return this;
    }

    public MyHashMap put(String key, Map value) {
        if (!StringUtil.isEmpty(key)) {
            super.put(key, (value == null ? new HashMap<>() : value));
        }
        return this;
    }

    public MyHashMap put(String key, List value) {
        // Lists rejected by StringUtils.isEmptyList are dropped, key included.
        if (!StringUtil.isEmpty(key) && !StringUtils.isEmptyList(value)) {
            super.put(key, value);
        }
        return this;
    }

    @Override
    public MyHashMap put(String key, Object value) {
        // Overrides HashMap.put, so even callers holding a plain Map reference skip null values;
        // it returns the map itself, not the previous value.
        if (!StringUtil.isEmpty(key) && value != null) {
            super.put(key, value);
        }
        return this;
    }
}
