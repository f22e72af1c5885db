/*
 * Keeps key-value entries in per-scope concurrent maps held in one outer map, with the default
 * scope keyed by the lock object. Writes and removals run in synchronized methods and push the
 * outer map through a BehaviorRelay after each change, and observeEmpty uses those pushes to
 * recompute emptiness for one scope. scopeFor creates a scope on any access, reads included.
 */
package de.torvatec.connected.lib.common.services;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MemoryScopedStore implements ScopedStore {

    // Scope key used when no scope is given.
    protected final Object lock = new Object();

    private final Map<Object, Map<Object, Object>> scopes = new ConcurrentHashMap<>();
    /**
     * Emits the same map instance on every change, so subscribers re-read its current contents
     * rather than receive a new snapshot.
     */
    private final BehaviorRelay<Map<Object, Map<Object, Object>>> scopesRelay = BehaviorRelay.createDefault(scopes);


    @Override
    public void putIfAbsent(Object objKey, Object objValue) {
        putIfAbsent(objKey, objValue, lock);
    }

    @Override
    public synchronized void putIfAbsent(Object objKey, Object objValue, Object scope) {
        // The check and the insert run under the instance monitor, so two concurrent putIfAbsent
        // calls cannot both insert for one key.
        final Object currentValue = get(objKey, scope);
        if (currentValue == null) {
            scopeFor(scope).put(objKey, objValue);
            scopesRelay.accept(scopes);
        }
    }

    @Override
    public synchronized boolean remove(Object objKey) {
        return remove(objKey, lock);
    }

    @Override
    public synchronized boolean remove(Object objKey, Object scope) {
        Map<Object, Object> scopedStorage = scopeFor(scope);
        Object valueForKey = null;
        // Keys are matched with equals by a linear scan; if nothing matches, valueForKey stays
        // null and nothing is removed, yet the relay still emits below.
        for (Map.Entry<Object, Object> entry : scopedStorage.entrySet()) {
            if (entry.getKey().equals(objKey)) {
                valueForKey = entry.getValue();
                break;
            }
        }
        boolean removed = false;
        if (valueForKey != null) {
            removed = scopedStorage.remove(objKey, valueForKey);
        }
        scopesRelay.accept(scopes);
        return removed;
    }

    @Override
    public <T> T get(Object objKey) {
        return get(objKey, lock);
    }

    @Override
    public <T> T get(Object objKey, Object scope) {
        Map<Object, Object> scopedStorage = scopeFor(scope);
        try {
            for (Map.Entry<Object, Object> entry : scopedStorage.entrySet()) {
                if (entry.getKey().equals(objKey)) {
                    return (T) entry.getValue();
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private Map<Object, Object> scopeFor(Object scope) {
        if (!scopes.containsKey(scope)) {
            scopes.put(scope, new ConcurrentHashMap<>());
        }
        return scopes.get(scope);
    }

    @Override
    public synchronized Observable<Boolean> observeEmpty() {
        return observeEmpty(lock);
    }

    public synchronized Observable<Boolean> observeEmpty(final Object scope) {
        return scopesRelay.map(new Function<Map<Object, Map<Object, Object>>, Boolean>() {
            @Override
            public Boolean apply(Map<Object, Map<Object, Object>> scopes) throws Exception {
                return isScopeEmpty(scopes);
            }

            public Boolean isScopeEmpty(Map<Object, Map<Object, Object>> scopes) {
                // Evaluates the captured scope's map rather than the map passed in, so a scope
                // that does not exist yet is created empty and reported as true.
                return scopeFor(scope).isEmpty();
            }
        });
    }
}
