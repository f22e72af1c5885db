/*
 * Registers caches in a map keyed by each cache's getName value, so callers can look one up, add
 * it once or drop it by name.
 */
package com.sysalio.connected.util.cache;

import com.sysalio.connected.internal.util.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache manager class. Keeps caches by their names.
 */
public class CacheManager {
    private final Map<String, Cache<?, ?>> mCaches;

    public CacheManager() {
        this.mCaches = new HashMap<String, Cache<?, ?>>();
    }

    @SuppressWarnings("unchecked")
    public <K, V> Cache<K, V> getCache(String name) {
        Preconditions.checkNotNull(name, "name may not be null.");
        // The cast is unchecked: asking for the wrong key or value types succeeds here and fails
        // only later, where the values are used.
        return (Cache<K, V>) mCaches.get(name);
    }

    public <K, V> boolean addCache(Cache<K, V> cache) {
        Preconditions.checkNotNull(cache, "cache may not be null.");
        // The first cache registered under a name wins; a later one with the same name is not
        // stored, and false is returned.
        boolean result = !mCaches.containsKey(cache.getName());
        if (result) {
            mCaches.put(cache.getName(), cache);
        }
        return result;
    }

    public boolean removeCache(String name) {
        Preconditions.checkNotNull(name, "name may not be null.");
        Cache<?, ?> removed = mCaches.remove(name);
        return removed != null;
    }

}
