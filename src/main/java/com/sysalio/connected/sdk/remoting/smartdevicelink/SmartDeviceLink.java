/*
 * One open link: data is sent with a tag, received data and acknowledgements go to the registered
 * listener, and closed, busy and buffer state can be queried. Sending, closing and capacity
 * updates may throw the link service exception.
 */
package com.sysalio.connected.sdk.remoting.smartdevicelink;

public interface SmartDeviceLink
{

    public abstract void close() throws SmartDeviceLinkServiceException;

    public abstract void registerListener( SmartDeviceLinkListener listener );

    public abstract boolean isClosed();

    public abstract boolean isBusy();

    public abstract void sendData( byte[] data, String tag )
            throws SmartDeviceLinkServiceException;

    public abstract boolean isBufferFilled();

    public abstract void updateCapacity( long additionalDataSize )
            throws SmartDeviceLinkServiceException;

    public abstract String getId();

    public abstract SmartDeviceLinkConsumer getConsumer();
}
