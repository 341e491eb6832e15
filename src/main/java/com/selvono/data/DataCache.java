package com.selvono.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Values kept in memory for the running process (login state, update info, module lists).
 */
public class DataCache {

    private static final DataCache instance = new DataCache();

    private final Map<String, Object> map = new HashMap<String, Object>();

    public static DataCache getInstance() {
        return instance;
    }

    public synchronized Object get(String key) {
        return map.get(key);
    }

    public synchronized void put(String key, Object value) {
        map.put(key, value);
    }
}
