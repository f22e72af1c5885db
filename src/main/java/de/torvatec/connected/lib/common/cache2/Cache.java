package de.torvatec.connected.lib.common.cache2;

import kotlin.reflect.KClass;

import rx.Observable;

/**
 * Callers depend only on this interface, so the storage behind it can be swapped.
 */
public interface Cache
{


    /**
     * Gets the cached object stored under a given key.
     *     @param key - Cache key.
     * @param typeOfT - Type of the cached object.
     * @param <T> - The type from which the cached object will be decoded.
     *
     * @return An {@link Observable} used to know when to operation finishes or errors.
     */
    <T> Observable<T> get(String key, KClass<?> typeOfT);

    /**
     * Puts data into the cache.
     *     @param key - Cache key
     * @param typeOfT - Object to store
     *
     * @return An {@link Observable} used to know when to operation finishes or errors.
     */
    Observable<Boolean> put(String key, Object typeOfT);
}
