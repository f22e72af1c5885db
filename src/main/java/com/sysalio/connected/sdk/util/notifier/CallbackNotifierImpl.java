/*
 * Keeps listeners in a caller-supplied set and runs each action on the calling thread, one
 * listener after another. Request, response and single-result methods are left to subclasses.
 */
package com.sysalio.connected.sdk.util.notifier;

import java.util.Set;

/**
 * Unfiltered AbstractCallbackNotifier to set listeners
 * 
 */
public abstract class CallbackNotifierImpl<T> implements CallbackNotifier<T> {
    private Set<T> mListeners;

    public CallbackNotifierImpl(Set<T> listeners) {
        // The given set is stored by reference, so later changes the caller makes to it are seen
        // here.
        mListeners = listeners;
    }

    @Override
    public void register(T listener) {
        mListeners.add(listener);
    }

    @Override
    public void unregister(T listener) {
        mListeners.remove(listener);
    }

    @Override
    public void notifyListeners(SubscriptionListenerAction<T> action) {
        for (T listener : mListeners) {
            action.run(listener);
        }
    }
}
