/*
 * Factory contract for pairing handlers. It carries a hand-written companion so callers can write
 * BtPairingHandlerProvider.Companion.createInstance() to obtain the default implementation.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventNotifier;
import com.sysalio.connected.sdk.util.ContextWrapper;

import java.io.IOException;

/**
 * Provides the BT pairing handler, which is needed to manage BT pairing.
 */
public interface BtPairingHandlerProvider {
    /**
     * Interface fields are implicitly public static final, so this constant always refers to the
     * single Companion instance.
     */
    BtPairingHandlerProvider.Companion Companion = BtPairingHandlerProvider.Companion.INSTANCE;

    BtPairingHandler createBtPairingHandler(ContextWrapper context, PairingBroadcastReceiver pairingBroadcastReceiver,
                                            InternalConnectionEventNotifier internalConnectionEventNotifier)
            throws IOException;

    /* Kotlin compatible companion object */
    static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
            super();
        }

        /**
         * Returns a new provider on every call; nothing is cached.
         */
        public final BtPairingHandlerProvider createInstance() {
            return new BtPairingHandlerProviderImpl();
        }
    }
}
