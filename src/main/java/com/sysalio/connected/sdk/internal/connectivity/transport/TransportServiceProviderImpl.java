/*
 * Default provider that builds a new BluetoothTransportService for the given address and
 * disconnect callback on every call, passing on any IOException from its constructor.
 */
package com.sysalio.connected.sdk.internal.connectivity.transport;

import java.io.IOException;

final class TransportServiceProviderImpl implements TransportServiceProvider {
    public TransportServiceProviderImpl() {
    }

    @Override
    public TransportService createBluetoothTransportService(String address,
                                                            SppDisconnectedCallback sppDisconnectedCallback) throws IOException {
        return new BluetoothTransportService(address, sppDisconnectedCallback);
    }
}
