package de.torvatec.connected.lib.common.services;

import io.reactivex.Observable;

/**
 * Storage for objects that are kept by key. Objects can be stored under a certain scope, in case that more
 * granular access is needed. If no scope is provided, the objects are stored in the default scope. Scopes are
 * plain object instances that are used as map keys.
 */
public interface ScopedStore {

    /**
     * Adds the provided object if no object is stored under the key in the default scope yet.
     *
     * @param objKey the objKey to add the object with
     * @param objValue the object to add
     */
    void putIfAbsent(Object objKey, Object objValue);

    /**
     * Adds the provided object if no object is stored under the key in the scope yet.
     *
     * @param objKey the objKey to add the object with
     * @param objValue the object to add
     * @param scope the scope to add the object to. Provide the same instance of the scope to retrieve and delete it
     *              later.
     */
    void putIfAbsent(Object objKey, Object objValue, Object scope);

    /**
     * Removes the object stored under the key from the default scope.
     *
     * @return true if an object was found and removed, false otherwise
     */
    boolean remove(Object objKey);

    /**
     * Gets the object stored under the key in the default scope.
     *
     * @return the object, or null if no object was found
     */
    <T> T get(Object objKey);

    /**
     * Removes the object stored under the key from the provided scope.
     *
     * @return true if an object was found and removed, false otherwise
     */
    boolean remove(Object objKey, Object scope);

    /**
     * Gets the object stored under the key in the provided scope.
     *
     * @return the object, or null if no object was found
     */
    <T> T get(Object objKey, Object scope);

    /**
     * Gets an {@link Observable} which will deliver true, if the default scope is empty and false
     * if the scope contains an object.
     *
     * @return an observable which will deliver true, if the default scope is empty and false otherwise
     */
    Observable<Boolean> observeEmpty();

}
