package com.opensymphony.oscache.base.algorithm;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * A cache implementation which uses a "first-in-first-out" algorithm which means
 * that the first item put into the cache is the first removed.
 */
public class FIFOCache extends AbstractConcurrentReadCache {
    private static final long serialVersionUID = -10333778645392679L;
    private Collection list = new LinkedHashSet();

    public FIFOCache() {
    }

    public FIFOCache(int capacity) {
        this();
        maxEntries = capacity;
    }

    protected void itemRetrieved(Object key) {
        // Retrieval does not change the eviction order
    }

    protected void itemPut(Object key) {
        // Re-putting a key already present leaves it in place, so an updated entry keeps its
        // original position in the eviction order.
        if (!list.contains(key)) {
            list.add(key);
        }
    }

    protected Object removeItem() {
        Object toRemove = null;
        Iterator it = list.iterator();
        // The first key in insertion order is the oldest one tracked. next() throws
        // NoSuchElementException if no keys are left.
        toRemove = it.next();
        it.remove();

        return toRemove;
    }

    protected void itemRemoved(Object key) {
        list.remove(key);
    }
}
