/*
 * Default provider: builds a BtPairingHandlerImpl around the given context, receiver and notifier,
 * plus a new BtAdapterWrapper.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventNotifier;
import com.sysalio.connected.sdk.util.BtAdapterWrapper;
import com.sysalio.connected.sdk.util.ContextWrapper;

import java.io.IOException;

final class BtPairingHandlerProviderImpl implements BtPairingHandlerProvider {
    public BtPairingHandlerProviderImpl() {
    }

    @Override
    public BtPairingHandler createBtPairingHandler(ContextWrapper context, PairingBroadcastReceiver pairingBroadcastReceiver,
                                                   InternalConnectionEventNotifier internalConnectionEventNotifier)
            throws IOException {

        // Each call creates a separate handler and adapter wrapper, and each handler sets its own
        // callback on the given receiver. Nothing in this body throws the declared IOException.
        return new BtPairingHandlerImpl(context, pairingBroadcastReceiver, new BtAdapterWrapper(),
                internalConnectionEventNotifier);
    }
}
