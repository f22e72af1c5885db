/*
 * Notifies listeners by submitting one task per listener to an injected executor, so callbacks run
 * on the executor's threads. Broadcast listeners sit in a set guarded by its own lock. Reply
 * listeners are kept by request id under the instance lock: request stores one, and shipResponse
 * uses it once and discards it.
 */
package com.sysalio.connected.sdk.util.notifier;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Helps to notify the listeners about the events. SubscriptionAction can be execute for all
 * listeners by calling {@link #notifyListeners(SubscriptionListenerAction)}.
 *
 * @param <T> type of the listener
 */

public class GenericCallbackNotifier<T> implements CallbackNotifier<T> {

    private final Set<T> mListeners = new HashSet<T>();
    private HashMap<Integer, T> mRespondListeners = new HashMap<Integer, T>();
    /**
     * Shared with the filtered subclass so both kinds of notification run on the same executor.
     */
    protected final Executor mExecutor;

    public GenericCallbackNotifier(Executor executor) {
        mExecutor = executor;
    }

    @Override
    public void register(T listener) {
        synchronized (mListeners) {
            mListeners.add(listener);
        }
    }

    @Override
    public void unregister(T listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    @Override
    public synchronized void request(Integer requestId, T listener) {
        // A second request with the same id replaces the earlier listener.
        mRespondListeners.put(requestId, listener);
    }

    @Override
    public boolean hasAnyListenerRegistered() {
        return !mListeners.isEmpty();
    }

    @Override
    public synchronized void notifyListeners(SubscriptionListenerAction<T> action) {

        synchronized (mListeners) {
            for (T listener : mListeners) {
                // The listener set stays locked only while tasks are queued, not while the actions
                // run.
                mExecutor.execute(() -> {

                    if (listener != null) {
                        action.run(listener);
                    }
                });
            }
        }
    }

    /**
     * Runs on the caller's thread and returns the result of the first non-null listener in HashSet
     * iteration order. It returns null when no listener is registered.
     */
    @Override
    public Object notifyListener(SubscriptionListenerActionWithResult<T> action) {
        synchronized (mListeners) {
            for (T listener : mListeners) {
                if (listener != null) {
                    return action.run(listener);
                }
            }
            return null;
        }
    }

    @Override
    public synchronized void shipResponse(Integer requestId, SubscriptionListenerAction<T> action) {
        T listener = mRespondListeners.get(requestId);

        if (listener != null) {
            mExecutor.execute(() -> action.run(listener));
        }

        // The entry is removed whether or not a listener was found, so each request id gets at
        // most one response; an unknown id does nothing.
        mRespondListeners.remove(requestId);
    }
}
