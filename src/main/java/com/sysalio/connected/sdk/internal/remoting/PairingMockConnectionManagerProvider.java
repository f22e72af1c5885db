package com.sysalio.connected.sdk.internal.remoting;

import android.content.Context;

import com.sysalio.connected.sdk.internal.remoting.security.model.PairingConfiguration;

public class PairingMockConnectionManagerProvider extends PairingConnectionManagerProvider {

    public PairingMockConnectionManagerProvider(PairingConfiguration pairingConfiguration,
            String activeConnectorTargetAddress, int activeConnectorTargetPort, Context context) {
        super(pairingConfiguration, activeConnectorTargetAddress, activeConnectorTargetPort,
                context, null);

    }

    @Override
    protected String getActiveConnectionStringTemplate() {
        // Keeps the parent template's placeholders and options, except for the scheme and the
        // missing TlsConnection.authReqd entry.
        return "tcp://%s:%d?Packetizer.maxPktSize=1048576&"
                + "TcpTransport.noDelay=true&"
                + "filter=KeepAlive,AppLogger&"
                + "KeepAlive.delay=1&"
                + "KeepAlive.count=4";
    }
}
