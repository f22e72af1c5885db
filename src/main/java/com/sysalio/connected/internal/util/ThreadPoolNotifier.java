/*
 * Listeners live in a copy-on-write list; notifyListeners submits one task per listener to a
 * cached thread pool, and each task calls the action on its own listener.
 */
package com.sysalio.connected.internal.util;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds listeners and notifies each of them on a thread of its own pool, so a slow listener
 * neither blocks the notifying thread nor the other listeners.
 *
 * @param <T> the listener type
 */
public class ThreadPoolNotifier<T> {

    /**
     * The call to make on each listener.
     */
    public interface ListenerAction<T> {
        void run(T listener);
    }

    /**
     * Iteration works on a snapshot, so registering or unregistering during a notification neither
     * throws nor changes the round already under way.
     */
    private final CopyOnWriteArrayList<T> mListeners = new CopyOnWriteArrayList<T>();

    /**
     * A cached pool creates threads as needed and reuses idle ones, so listeners run concurrently
     * and in no fixed order.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    /** Registers a listener; a listener that is registered already is not added twice. */
    public void registerListener(T listener) {
        mListeners.addIfAbsent(listener);
    }

    public void unregisterListener(T listener) {
        mListeners.remove(listener);
    }

    /** Runs the action for every listener registered now, each on a pool thread. */
    public void notifyListeners(final ListenerAction<T> action) {
        for (final T listener : mListeners) {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    action.run(listener);
                }
            });
        }
    }
}
