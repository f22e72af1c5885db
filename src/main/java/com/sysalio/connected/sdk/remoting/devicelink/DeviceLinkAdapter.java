/*
 * Declares a connection-based data adapter: connect opens a connection by service name and version
 * and returns an id, sendData and sendDataAcknowledged send bytes on that id, and subscribed
 * listeners receive the resulting events.
 */
package com.sysalio.connected.sdk.remoting.devicelink;

import com.sysalio.connected.sdk.remoting.Adapter;

public interface DeviceLinkAdapter extends Adapter
{

    Integer connect(String serviceName, String serviceVersion) throws DeviceLinkServiceException;

    void disconnect(int connectionId) throws DeviceLinkServiceException;

    void sendData(int connectionId, String oapAppId, byte[] data) throws DeviceLinkServiceException;

    Integer sendDataAcknowledged(Integer connectionId, String oapAppId, byte[] data) throws DeviceLinkServiceException;

    void subscribeListener(DevicelinkAdapterListener listener);

    void unsubscribeListener(DevicelinkAdapterListener listener);

}
