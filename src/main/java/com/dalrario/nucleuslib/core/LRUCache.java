package com.dalrario.nucleuslib.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cache upon which older elements are removed when the cache hits capacity.
 */
class LRUCache<K, V> extends LinkedHashMap<K, V> {

    private int capacity;

    LRUCache(int capacity) {

        // During a put the size briefly reaches capacity+1, until the eldest entry is removed.
        super(capacity+1, 1f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry entry) {

        return size() > capacity;
    }
}
