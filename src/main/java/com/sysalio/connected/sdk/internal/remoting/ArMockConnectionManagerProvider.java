/*
 * Variant of the AR provider that connects with a plain tcp scheme instead of mgu and lowers the
 * keep-alive count from 8 to 4. Everything else, including TLS resources, adapters and callback
 * notifiers, comes from ArConnectionManagerProvider.
 */
package com.sysalio.connected.sdk.internal.remoting;

import android.content.Context;

import org.apache.etch.bindings.java.transport.OnDataTransportObserver;

public class ArMockConnectionManagerProvider extends ArConnectionManagerProvider {

    public ArMockConnectionManagerProvider(final KeyStoreProvider keyStoreProvider,
            final TrustStoreProvider trustStereProvider, final String address,
            final int of, final Context context, final SocketBinder socketBinder,
            final OnDataTransportObserver dataTransportObserver) {

        super(keyStoreProvider, trustStereProvider, address, of, context, socketBinder, dataTransportObserver);
    }

    /**
     * Same placeholder layout as the parent template, so get() formats it with host and port
     * unchanged.
     */
    @Override
    protected String getActiveConnectionStringTemplate() {
        return "tcp://%s:%d?" +
                "Packetizer.maxPktSize=1048576&TcpTransport.noDelay=true&filter=KeepAlive,AppLogger&KeepAlive.delay=1&KeepAlive.count=4";
    }

}
