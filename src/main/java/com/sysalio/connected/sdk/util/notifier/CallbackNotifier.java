package com.sysalio.connected.sdk.util.notifier;

/**
 * Allows to notify several listeners about the same event. This NotifyServiceClient provides a way
 * execute a SubscriptionAction{@link SubscriptionListenerAction} for all listeners.
 * 
 */
public interface CallbackNotifier<T> {

    /**
     * Executes a action for all listeners (defined by SubscriptionAction).
     * 
     * @param action
     */
    void notifyListeners(SubscriptionListenerAction<T> action);

    /**
     * Register listener.
     * 
     * @param listener
     */
    void register(T listener);

    /**
     * Unregister listener.
     * 
     * @param listener
     */
    void unregister(T listener);

    /**
     * Register listener reply request
     * 
     * @param listener
     */
    void request(Integer requestId, T listener);

    /**
     * Processes a SubscriptionListenerAction for the listener waiting for response for requestId
     * @param requestId
     * @param action
     */
    void shipResponse(Integer requestId, SubscriptionListenerAction<T> action);

    /**
     * Defines the action which will be executed for every listener thats registered in the
     * notifier.
     *
     * @param <T> type of the listener
     */
    interface SubscriptionListenerAction<T> {
        /**
         * Called once per listener; in the thread-pool notifiers it runs on an executor thread.
         */
        void run(T t);
    }

    /**
     * Defines the action which will be executed for every listener thats registered in the
     * notifier. This action supports a return value
     *
     * @param <T> type of the listener
     */
    interface SubscriptionListenerActionWithResult<T> {
        Object run(T t);
    }

    /**
     * Returns the result from the first non-null listener only; others are not called.
     */
    Object notifyListener(SubscriptionListenerActionWithResult<T> action);

    /**
     * True when at least one unfiltered listener is registered.
     */
    boolean hasAnyListenerRegistered();
}
