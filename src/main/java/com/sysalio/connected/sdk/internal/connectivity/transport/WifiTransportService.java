/*
 * Provides the plain-TCP Wi-Fi transport: each request for a device socket yields a new
 * unconnected WifiDeviceManagerSocket for the stored address and port, with a five-second connect
 * timeout and the optional binder passed through.
 */
package com.sysalio.connected.sdk.internal.connectivity.transport;

import com.sysalio.connected.sdk.internal.remoting.ConnectionManagerProviderBase;

public class WifiTransportService extends AbstractTransportService implements TransportService {

    /**
     * Connect timeout in milliseconds handed to every socket this service creates.
     */
    private static final int TIMEOUT = 5000;

    private final String mIpAddress;
    private final int mPort;
    private final ConnectionManagerProviderBase.SocketBinder mSocketBinder;

    public WifiTransportService(String ipAddress, int port, ConnectionManagerProviderBase.SocketBinder socketBinder) {
        mIpAddress = ipAddress;
        mPort = port;
        mSocketBinder = socketBinder;
    }

    @Override
    public TransportServiceType getTransportServiceType() {
        return TransportServiceType.WIFI;
    }

    @Override
    protected DeviceManagerSocket getDeviceManagerSocket() {
        return new WifiDeviceManagerSocket(mIpAddress, mPort, TIMEOUT, mSocketBinder);
    }
}
