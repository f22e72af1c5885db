package com.sysalio.connected.sdk.internal.remoting.smartdevicelink;

/**
 * Receives incoming data and acknowledgements of a smart device link.
 */
public interface InternalSmartDeviceLinkListener {
    /**
     * Called when data is received within a {@link com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLink}
     *
     * @param channel the channel the data is received on
     * @param data    the received bytes
     */
    void onReceiveData(String channel, byte[] data);

    /**
     * Called when a sendData was acknowledged
     *
     * @param sequenceNumber sequenceNumber of the send action
     * @param success        is true if a send action was successful, false otherwise
     */
    void onAcknowledge(int sequenceNumber, boolean success);
}
