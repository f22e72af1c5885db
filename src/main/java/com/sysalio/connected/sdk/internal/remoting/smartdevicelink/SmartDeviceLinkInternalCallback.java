package com.sysalio.connected.sdk.internal.remoting.smartdevicelink;

import com.sysalio.connected.sdk.remoting.smartdevicelink.OpenLinkResult;

/**
 * This interface is used to send the received data to the client registered
 * callback.
 */
public interface SmartDeviceLinkInternalCallback {

    /**
     * Forward the received data to the associated callback.
     *
     * @param sessionId
     *            the id of the session
     * @param serviceName
     *            the name of the service
     * @param data
     *            the received data
     */
    void onReceiveData(String sessionId, String serviceName, byte[] data);

    /**
     * A Smartphone App can remotely change the open status of a registered
     * service on the headunit of the car. By receiving this notifications, the
     * handler (app) has knowledge about the actual status of the service so
     * that it can adjust his behavior accordingly to the connection state.
     *
     * @param sessionId
     *            The ID of the session which is closed as a result
     */
    void onCloseLink(String sessionId);

    /**
     * A method to notify the client to acknowledge the last send data.
     *
     * @param sessionId
     *            The ID of the session
     * @param numberOfBytesSend
     *            Number of bytes sent
     * @param success
     *            if sending was successful;
     */
    void onAcknowledge(String sessionId, int numberOfBytesSend, boolean success);

    /**
     * This method is used to notify the application about an incoming request
     * for a connection to a service.
     *
     * @param deviceName
     *            name of the device. e.g "iPhone"
     * @param deviceAddress
     *            id of the device.
     * @param appName
     *            name of the application.
     * @param serviceName
     *            name of the service.
     * @return the result of the request to open the link
     */
    OpenLinkResult onOpenLink(String deviceName, String deviceAddress,
            String appName, String serviceName);

}
