/*
 * Keeps one lazily created callback notifier per listener class, so every caller that asks with
 * the same class reaches the same notifier and the listeners registered in it. Both accessors lock
 * the instance, which keeps the HashMap consistent and gives concurrent first requests for one
 * class a single notifier.
 */
package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifierProvider;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;

import java.util.HashMap;
import java.util.Map;

/**
 * The callback notifiers of the touch command connection, one for each listener type. The tc
 * adapters register their listeners in them and {@link TouchCommandClientImpl} notifies them, so
 * both sides must ask this one instance. The notifiers outlive a connection: adapters built for a
 * later connection keep the listeners registered before.
 */
public class TouchCommandNotifiers {

    /**
     * Plain and filtered notifiers share this map, keyed only by class. If get creates the entry
     * for a class, a later filtered call for that class throws ClassCastException at its cast. If
     * filtered creates it, get returns that filtered notifier unchanged.
     */
    private final Map<Class<?>, CallbackNotifier<?>> mNotifiers = new HashMap<>();

    /**
     * @return the notifier for listeners of the given type (created on first use).
     */
    @SuppressWarnings("unchecked")
    public synchronized <L> CallbackNotifier<L> get(Class<L> listenerType) {
        CallbackNotifier<?> notifier = mNotifiers.get(listenerType);
        if (notifier == null) {
            notifier = CallbackNotifierProvider.<L>createThreadPoolCallbackNotifier();
            mNotifiers.put(listenerType, notifier);
        }
        return (CallbackNotifier<L>) notifier;
    }

    /**
     * @return the notifier for listeners of the given type that are kept per filter value, such as
     *         a media instance or a control source (created on first use).
     */
    @SuppressWarnings("unchecked")
    public synchronized <F, L> FilteredCallbackNotifier<F, L> filtered(Class<L> listenerType) {
        CallbackNotifier<?> notifier = mNotifiers.get(listenerType);
        if (notifier == null) {
            // The first caller fixes nothing about F at runtime. Later callers with another filter
            // type get the same erased instance through the unchecked cast.
            notifier = CallbackNotifierProvider.<F, L>createFilteredThreadPoolCallbackNotifier();
            mNotifiers.put(listenerType, notifier);
        }
        return (FilteredCallbackNotifier<F, L>) notifier;
    }
}
