/*
 * Declares a factory for internal connection event aggregators. A nested singleton Companion's
 * createInstance returns the package-private implementation. Callers reach that implementation
 * through the Companion constant.
 */
package com.sysalio.connected.sdk.internal.connectivity.connectionstate;

import android.content.Context;

import com.sysalio.connected.sdk.util.eventaggregator.EventListener;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;

public interface ThreadPoolEventAggregatorProvider {
    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        public final ThreadPoolEventAggregatorProvider createInstance() {
            return new ThreadPoolEventAggregatorProviderImpl();
        }
    }

    // Qualified access, since the field's simple name would refer to the field itself
    Companion Companion = ThreadPoolEventAggregatorProvider.Companion.$$INSTANCE;

    /**
     * The implementation supplies a filtered thread-pool notifier itself.
     */
    InternalConnectionEventAggregator createInternalConnectionEventAggregator(Context context);

    InternalConnectionEventAggregator createInternalConnectionEventAggregator(
            Context context, FilteredCallbackNotifier<InternalConnectionEvent, EventListener<InternalConnectionEvent>> callbackNotifier);
}
