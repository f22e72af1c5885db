/*
 * Factory interface for transport services; its Companion singleton holds the service record UUID
 * for Bluetooth sockets and returns a new TransportServiceProviderImpl from each
 * createTransportServiceProvider call.
 */
package com.sysalio.connected.sdk.internal.connectivity.transport;

import java.io.IOException;
import java.util.UUID;

public interface TransportServiceProvider {
    public static final Companion Companion = TransportServiceProvider.Companion.$$INSTANCE;

    TransportService createBluetoothTransportService(String address,
                                                     SppDisconnectedCallback sppDisconnectedCallback) throws IOException;

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();
        /**
         * Parsed once when Companion loads and shared by every Bluetooth socket created.
         */
        private static final UUID APP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

        private Companion() {
        }

        public final UUID getAPP_UUID() {
            return APP_UUID;
        }

        public final TransportServiceProvider createTransportServiceProvider() {
            return new TransportServiceProviderImpl();
        }
    }
}
