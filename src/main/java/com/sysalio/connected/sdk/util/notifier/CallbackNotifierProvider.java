package com.sysalio.connected.sdk.util.notifier;

import java.util.concurrent.Executors;

/**
 * Factory to create callback notifiers.
 * 
 */
public final class CallbackNotifierProvider {

    /**
     * Static factory only.
     */
    private CallbackNotifierProvider() {
    }

    /**
     * Creates a new callback notifier instance which could be used to notify all listeners about
     * the same event. A specific action defined by SubscriptionAction will be executed for all
     * listeners.
     * 
     * @return a new callback notifier instance.
     */
    public static <T> CallbackNotifier<T> createThreadPoolCallbackNotifier() {
        // A cached pool starts new threads on demand, so listeners may run concurrently and in any
        // order.
        return new GenericCallbackNotifier<T>(Executors.newCachedThreadPool());
    }

    /**
     * Creates a new callback notifier instance which could be used to notify specific listeners
     * about the same event.
     * 
     * @return a new callback notifier instance.
     */
    public static <T, F> FilteredCallbackNotifier<T, F> createFilteredThreadPoolCallbackNotifier() {
        // Filtered and unfiltered listeners share the same cached pool, so delivery order across
        // listeners is not fixed.
        return new FilteredGenericCallbackNotifier<T, F>(Executors.newCachedThreadPool());
    }

    /**
     * Creates a new callback notifier instance which could be used to notify all listeners about
     * the same event. A specific action defined by SubscriptionAction will be executed for all
     * listeners. The listeners will be notified from the same thread
     * 
     * @return a new callback notifier instance.
     */
    @SuppressWarnings("unused")
    public static <T> CallbackNotifier<T> createSingleThreadCallbackNotifier() {
        // One worker thread runs actions one at a time in submission order.
        return new GenericCallbackNotifier<T>(Executors.newSingleThreadExecutor());
    }
}
