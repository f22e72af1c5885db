/*
 * Adds a map from filter keys to listener sets on top of the executor-based notifier. An action
 * can then go to one key's listeners, or to the inherited unfiltered set. Every map access locks
 * the map itself, and each listener's action is submitted to the shared executor as its own task.
 */
package com.sysalio.connected.sdk.util.notifier;

import timber.log.Timber;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Helps to notify the right listener about the events using its filter. SubscriptionAction can
 * be executed for each listener by calling {@link #notifyListeners(SubscriptionListenerAction)}.
 * 
 * @param <F> type of the filter
 * @param <L> type of the listener
 */

public class FilteredGenericCallbackNotifier<F, L> extends GenericCallbackNotifier<L> implements
        FilteredCallbackNotifier<F, L> {

    /**
     * A missing key means nothing was registered for that filter. unregister removes a key once
     * its set becomes empty.
     */
    private final Map<F, Set<L>> mFilteredListeners = new HashMap<>();

    public FilteredGenericCallbackNotifier(Executor executor) {
        super(executor);
    }

    @Override
    public void notifyListeners(F filter, SubscriptionListenerAction<L> action) {

        synchronized (mFilteredListeners) {
            // The lock is held only while tasks are submitted. Each action runs later on an
            // executor thread with the listener captured at submit time.
            Set<L> listeners = mFilteredListeners.get(filter);

            if (listeners != null) {
                for (L listener : listeners) {
                    mExecutor.execute(() -> {
                        if (listener != null) {
                            action.run(listener);
                        }
                    });
                }
            } else {
                // An unknown filter submits nothing and only logs an error.
                Timber.e("There is no listener registered for filter: %s", filter);
            }
        }
    }

    @Override
    public void register(F filter, L listener) {

        synchronized (mFilteredListeners) {

            // The first registration for a key creates its set. Because it is a HashSet,
            // registering the same listener twice under one key keeps a single entry.
            if (!mFilteredListeners.containsKey(filter)) {
                Set<L> listeners = new HashSet<L>();
                listeners.add(listener);
                mFilteredListeners.put(filter, listeners);
            } else {
                mFilteredListeners.get(filter).add(listener);
            }
        }
    }

    @Override
    public void unregister(F filter, L listener) {
        synchronized (mFilteredListeners) {
            if (mFilteredListeners.containsKey(filter)) {
                Set<L> listeners = mFilteredListeners.get(filter);
                listeners.remove(listener);
                // Removing the last listener also removes the key, so
                // hasAnyListenerRegistered(filter) then returns false.
                if (listeners.isEmpty()) {
                    mFilteredListeners.remove(filter);
                }
            }
        }
    }

    @Override
    public void unregisterAll(L listener) {
        synchronized (mFilteredListeners) {
            // Removes the listener from every filter's set. Sets that become empty stay in the
            // map.
            for (Set<L> listeners : mFilteredListeners.values()) {
                listeners.remove(listener);
            }
        }
        // Called after the map lock is released; this drops the listener from the inherited
        // unfiltered set under that set's own lock.
        unregister(listener);
    }

    @Override
    public boolean hasAnyListenerRegistered(F filter) {
        synchronized (mFilteredListeners) {
            return mFilteredListeners.containsKey(filter);
        }
    }
}
