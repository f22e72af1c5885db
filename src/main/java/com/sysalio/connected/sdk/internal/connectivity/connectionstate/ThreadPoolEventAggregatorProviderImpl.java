/*
 * Builds InternalConnectionEventAggregatorImpl instances, either with a filtered notifier from the
 * caller or with one from CallbackNotifierProvider's filtered thread-pool factory.
 */
package com.sysalio.connected.sdk.internal.connectivity.connectionstate;

import android.content.Context;

import com.sysalio.connected.sdk.util.eventaggregator.EventListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifierProvider;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;

final class ThreadPoolEventAggregatorProviderImpl implements ThreadPoolEventAggregatorProvider {
    public ThreadPoolEventAggregatorProviderImpl() {
    }

    @Override
    public InternalConnectionEventAggregator createInternalConnectionEventAggregator(
            Context context, FilteredCallbackNotifier<InternalConnectionEvent, EventListener<InternalConnectionEvent>> callbackNotifier) {
        // The aggregator's constructor takes the notifier first and the context second. The
        // returned aggregator has not registered its receiver, so its start method must be called
        // before listeners get events.
        return new InternalConnectionEventAggregatorImpl(callbackNotifier, context);
    }

    @Override
    public InternalConnectionEventAggregator createInternalConnectionEventAggregator(Context context) {
        // Delegates to the two-argument overload, so both paths build the aggregator the same way.
        FilteredCallbackNotifier<InternalConnectionEvent, EventListener<InternalConnectionEvent>> callbackNotifier = CallbackNotifierProvider.createFilteredThreadPoolCallbackNotifier();
        return createInternalConnectionEventAggregator(context, callbackNotifier);
    }
}
