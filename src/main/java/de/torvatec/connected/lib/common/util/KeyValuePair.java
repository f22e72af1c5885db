package de.torvatec.connected.lib.common.util;

/**
 * A parameter and its value, as the {@link Pair} the analytics calls take.
 */
public class KeyValuePair<K, V> extends Pair<K, V> {

    public KeyValuePair(K key, V value) {
        super(key, value);
    }
}
