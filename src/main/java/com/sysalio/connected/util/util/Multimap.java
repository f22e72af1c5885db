/*
 * Maps each key to a list of distinct values, creating the list on the first put for that key.
 */
package com.sysalio.connected.util.util;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Multimap<K, V> {

    private Map<K, Collection<V>> mMap = new HashMap<K, Collection<V>>();

    public boolean containsKey(K key) {
        return mMap.containsKey(key);
    }

    /**
     * Flattens every key and value pair into new entries. The order follows HashMap iteration,
     * which is unspecified.
     */
    public List<Map.Entry<K, V>> entries() {
        List<Map.Entry<K, V>> entries = new ArrayList<Map.Entry<K, V>>();
        for (K key : mMap.keySet()) {
            for (V value : mMap.get(key)) {
                entries.add(new AbstractMap.SimpleEntry<K, V>(key, value));
            }
        }

        return entries;
    }

    /**
     * Returns the removed values, or null when the key was absent.
     */
    public Collection<V> removeAll(K key) {
        return mMap.remove(key);
    }

    public void put(K key, V value) {
        if (mMap.containsKey(key)) {
            Collection<V> collection = mMap.get(key);
            // A value already stored under the key is not added again.
            if (!collection.contains(value)) {
                collection.add(value);
            }
        } else {
            mMap.put(key, new ArrayList<V>());
            mMap.get(key).add(value);
        }
    }

}
