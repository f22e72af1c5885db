package com.sysalio.connected.coex.client;

import android.content.Context;

import com.sysalio.connected.coex.event.BluetoothCoexEvent;
import com.sysalio.connected.coex.event.BluetoothCoexEventAggregator;
import com.sysalio.connected.coex.event.BluetoothCoexEventNotifierImpl;
import com.sysalio.connected.sdk.util.eventaggregator.EventListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifierProvider;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;

/**
 * Provides an BluetoothCoexClient implementation.
 */
public final class BluetoothCoexClientProvider {

    /**
     * <p>
     * Private constructor for avoiding the instantiation.
     * </p>
     */
    private BluetoothCoexClientProvider() {
        // NOP
    }

    /**
     * Creates and returns an new {@link BluetoothCoexClient} instance.
     * @param context
     * 			  the application context
     * @param handshake
     * 			  the handshake interface
     * @param component
     * 			  the name of the component that created this object
     * @return new instance of {@link BluetoothCoexClient}.
     */
    public static BluetoothCoexClient getClient(Context context, HandshakeInterface handshake, String component) {

        // Each client gets its own thread-pool notifier, so event callbacks arrive off the
        // caller's thread.
        FilteredCallbackNotifier<BluetoothCoexEvent, EventListener<BluetoothCoexEvent>> notifier = CallbackNotifierProvider
                .createFilteredThreadPoolCallbackNotifier();
        // Every call builds a new notifier, aggregator and client; callers must keep one instance
        // and pair activate with deactivate.
        return new BluetoothCoexClientImpl(new BluetoothCoexEventNotifierImpl(context), handshake,
                                            new BluetoothCoexEventAggregator(notifier, context), component);
    }

}
