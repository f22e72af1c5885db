package com.sysalio.connected.util.cache;

/**
 * Interface for an object cache.
 * 
 * @param <K>
 *            key
 * @param <V>
 *            value
 */
public interface Cache<K, V> {

    /**
     * Returns the name of this cache.
     * 
     * @return name
     */
    String getName();

    /**
     * Returns whether the cache contains the object for the given key.
     * 
     * @param key
     *            key of the object
     * @return true if the cache contains the object for the given key
     * @deprecated The default implementation of this method will proxy get(key) to check if the cache contains the object. Since this will always load the
     *             value if it is contained in the cache, this can lead to performance issues. As this method can be problematic, better use get(key)
     *             instead and check for null. Use this method only if the load of the value for the given key is not very time consuming (e.g. if it is
     *             loaded in-memory only).
     */
    @Deprecated
    boolean contains(K key);

    /**
     * Returns the object for the given key.
     * 
     * @param key
     *            key of the object
     * @return object for the given key or null if it could not be found in the cache
     */
    V get(K key);

    /**
     * Maps the object under the given key in the cache.
     * 
     * @param key
     *            key
     * @param value
     *            object
     */
    void put(K key, V value);

    /**
     * Removes the object for the given key.
     * 
     * @param key
     *            key
     * @return true, if found in the cache and therefore removed
     */
    boolean remove(K key);

    /**
     * Clears the whole cache.
     */
    void clear();
}
