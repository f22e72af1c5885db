/*
 * A HashMap whose get returns a fixed default instead of null, both for missing keys and for keys
 * stored with a null value; for example, DefaultValueMap(0).get(7) on an empty map gives 0. store
 * writes through HashMap.put and returns its previous value. The view and size overrides hand back
 * the base-class results through the public base methods.
 */
package de.torvatec.connected.lib.common.maps;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DefaultValueMap<K, V> extends HashMap<K, V> {
    private final V defaultValue;

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return baseEntries();
    }

    @Override
    public final Set<K> keySet() {
        return baseKeys();
    }

    @Override
    public final int size() {
        return baseSize();
    }

    @Override
    public final Collection<V> values() {
        return baseValues();
    }

    public Set baseEntries() {
        return super.entrySet();
    }

    public Set baseKeys() {
        return super.keySet();
    }

    public int baseSize() {
        return super.size();
    }

    public Collection baseValues() {
        return super.values();
    }

    public DefaultValueMap(V defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public V get(Object key) {
        V v = super.get(key);
        return v != null ? v : this.defaultValue;
    }

    public final V store(K key, V value) {
        return super.put(key, value);
    }
}
