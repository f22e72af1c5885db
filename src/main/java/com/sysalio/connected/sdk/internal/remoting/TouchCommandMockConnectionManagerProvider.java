package com.sysalio.connected.sdk.internal.remoting;

import android.content.Context;

public class TouchCommandMockConnectionManagerProvider extends
        TouchCommandConnectionManagerProvider {

    public TouchCommandMockConnectionManagerProvider(
            ConnectionManagerProviderBase.KeyStoreProvider keyStoreProvider,
            ConnectionManagerProviderBase.TrustStoreProvider trustStoreProvider,
            String activeConnectorTargetAddress,
            int activeConnectorTargetPort, Context context) {

        // The trailing null is always passed, whatever the caller supplies.
        super(keyStoreProvider, trustStoreProvider, activeConnectorTargetAddress,
                activeConnectorTargetPort, context, null);
    }

    @Override
    protected String getActiveConnectionStringTemplate() {
        // Two placeholders, %s then %d, with the tcp scheme and the packet size, no-delay and
        // KeepAlive settings.
        return "tcp://%s:%d?Packetizer.maxPktSize=1048576&"
                + "TcpTransport.noDelay=true&"
                + "filter=KeepAlive,AppLogger&"
                + "KeepAlive.delay=1&"
                + "KeepAlive.count=4";
    }

}
