package com.sysalio.connected.sdk.util.notifier;

/**
 * F is the filter key, such as an event enum value, and L the listener type.
 */
public interface FilteredCallbackNotifier<F, L> extends CallbackNotifier<L> {
    /**
     * Executes a specific action for listeners filtered by F {@link #register(Object, Object)}.
     * 
     * @param filter
     * @param action
     */
    void notifyListeners(F filter, SubscriptionListenerAction<L> action);

    /**
     * Register specific listener filtered by F.
     * 
     * @param listener
     */
    void register(F filter, L listener);

    /**
     * Unregister specific listener filtered by F.
     * 
     * @param listener
     */
    void unregister(F filter, L listener);

    /**
     * Unregister listener.
     * 
     * @param listener
     */
    void unregisterAll(L listener);

    /**
     * Check if any listeners are registered for given filter
     * 
     * @param filter filter type
     */
    boolean hasAnyListenerRegistered(F filter);
}
