/*
 * Callbacks for incoming data, disconnection and acknowledgement on a connection, each keyed by
 * connection id.
 */
package com.sysalio.connected.sdk.remoting.devicelink;

public interface DevicelinkAdapterListener
{
    void onReceiveData(Integer connectionId, String oapAppId, byte[] data);

    void onDisconnect(Integer connectionId);
    
    void onDataAcknowledged(Integer connectionId);
}
