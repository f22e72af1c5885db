/*
 * Variant of the app gateway provider that connects with a plain tcp scheme and no socket binder,
 * keeping everything else from the parent.
 */
package com.sysalio.connected.sdk.internal.remoting;

import android.content.Context;

public class AppgatewayMockConnectionManagerProvider extends AppgatewayConnectionManagerProvider {

    public AppgatewayMockConnectionManagerProvider(
            KeyStoreProvider keyStoreProvider,
            TrustStoreProvider trustStoreProvider,
            String address, int port,
            Context context) {

        super(keyStoreProvider, trustStoreProvider, address, port, context, null);
    }

    @Override
    protected String getActiveConnectionStringTemplate() {
        // Differs from the parent only in the tcp scheme and a KeepAlive.count of 4 instead of 8.
        return "tcp://%s:%d?Packetizer.maxPktSize=1048576&TcpTransport.noDelay=true&filter=KeepAlive,AppLogger&KeepAlive.delay=1&KeepAlive.count=4";
    }
}
