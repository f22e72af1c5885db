package de.torvatec.connected.lib.remote_services.execution;

import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;
import de.torvatec.connected.lib.common.services.ScopedStore;

/**
 * A store of remote service types per key and scope.
 *
 */
public interface KeyedStatusStore extends ScopedStore {

    /**
     * returns true if this store contains a status for the provided key. If there is a status but
     * that status is <code>null</code> it will return false.
     * @param key the key the status exists for.
     * @return true if such exists.
     */
    boolean hasStatus(Object key, Object scope);


    /**
     * store the provided service execution status for the provided key. If the status already exists
     * then it will not be updated.
     * @param key the key to store it as.
     * @param status the status to store.
     */
    void storeStatus(Object key, RemoteServiceType status, Object scope);

    /**
     * removes the status for the provided key.
     * @param key the key the status is stored for.
     */
    boolean removeStatus(Object key, Object scope);

    /**
     * Returns the stored type for the key in the given scope, or null when none is stored.
     */
    RemoteServiceType getStatus(Object key, Object scope);

}
