/*
 * Keeps one RemoteServiceType per key within each scope, held as a map of per-scope maps that
 * scopeFor creates on first use. storeStatus writes only when getStatus finds nothing, so the
 * first status stored for a key wins. removeStatus finds the stored key by equals before deleting
 * it. Store and remove lock the instance; reads do not.
 */
package de.torvatec.connected.lib.remote_services.execution;

import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;
import de.torvatec.connected.lib.common.services.MemoryScopedStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentKeyedStatusStore extends MemoryScopedStore implements KeyedStatusStore {

    private Map<Object, Map<Object, RemoteServiceType>> entries = new ConcurrentHashMap<>();

    @Override
    public boolean hasStatus(Object key, Object scope) {
        Map<Object, RemoteServiceType> scopeMap = scopeFor(scope);
        // Both the scope map and the inherited get(key, scope) must return non-null for true.
        return scopeMap.get(key) != null && get(key, scope) != null;
    }

    @Override
    public synchronized void storeStatus(Object key, RemoteServiceType status, Object scope) {
        Map<Object, RemoteServiceType> scopeMap = scopeFor(scope);
        // Storing A and then B for one key leaves A.
        if(getStatus(key, scope) == null) {
            scopeMap.put(key, status);
        }
    }

    @Override
    public synchronized boolean removeStatus(Object key, Object scope) {
        Map<Object, RemoteServiceType> scopeMap = scopeFor(scope);
        RemoteServiceType valueToRemove = null;
        Object keyToRemove = null;
        for(Map.Entry<Object, RemoteServiceType> entry : scopeMap.entrySet()) {
            if(entry.getKey().equals(key)){
                keyToRemove = entry.getKey();
                valueToRemove = entry.getValue();
                break;
            }
        }
        // Removes the entry of the matched stored key.
        return valueToRemove != null && scopeMap.remove(keyToRemove) != null;
    }

    @Override
    public RemoteServiceType getStatus(Object key, Object scope) {
        Map<Object, RemoteServiceType> scopeMap = scopeFor(scope);
        // A null key never matches, so it returns null.
        for(Map.Entry<Object, RemoteServiceType> entry : scopeMap.entrySet()) {
            if(entry.getKey().equals(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private Map<Object, RemoteServiceType> scopeFor(Object scope) {
        // Even read-only lookups add an empty map for an unseen scope.
        if (!entries.containsKey(scope)) {
            entries.put(scope, new ConcurrentHashMap<>());
        }
        return entries.get(scope);
    }
}
