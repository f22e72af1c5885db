/*
 * Everything the application calls on the agent. This covers contactless activation, direct APDU
 * access through open, exchangeAPDU and close, and exchange with the notification server through
 * push data, registration and device id calls. It also includes the init variants and the setters
 * for URLs, polling, logging and notifications.
 */
package com.brilavio.deviceagent;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Public API of the device agent: notification server exchange, APDU access to the secure
 * elements and the agent's settings.
 */
public interface OTDeviceAgentAPI {

    CRSResponse activateCLService(SecureElement.Type seType, String aid, boolean enable);

    void clearNotifyDeviceIDStatus();

    boolean close() throws IOException;

    void connect(boolean secure);

    byte[] exchangeAPDU(byte[] apdu) throws IOException;

    void executeScript();

    List<SecureElement> getAvailableSecureElements();

    /**
     * Reading the CPLC can fail in the SKMS agent or because no element is found, so it declares
     * two checked exceptions, while getICCID declares only the second.
     */
    String getCPLC() throws SkmsAgentException, SecureElementNotFoundException;

    String getICCID() throws SecureElementNotFoundException;

    Map<String, String> getPushRegistrationMessage(String serviceName);

    String getStatus();

    /**
     * Takes a ready SecureElementListener; in OTDeviceAgent the one-argument form finds the secure
     * elements first and then calls this form.
     */
    void init(DeviceAgentListener listener, SecureElementListener secureElementListener);

    void init(DeviceAgentListener listener);

    boolean isSEAccessible(SecureElement.Type seType);

    void notifyDeviceId();

    byte[] open(String aid, String secureElementId) throws IOException, SecurityException;

    String processPushData(String pushData, boolean waitBeforeExecution);

    void processPushDataAndRespond(String pushData);

    void registerToFirebaseServer(String secureElementId);

    void registerToTencent(String secureElementId, String tencentAppId);

    void release();

    void selectSecureElement(SecureElement secureElement);

    void setBTScriptMode(boolean btScriptMode);

    void setExternalLogger(DALogger logger);

    void setHuaweiServiceId(String serviceId);

    void setIdleNotification(int idleNotification);

    void setLogging(Boolean enabled);

    void setMobileAppID(String companyId, String appId);

    void setPolling(int interval, int timeout);

    void setScriptProgressNotification(int notifyInterval);

    void setUrl(String testUrl, String prodUrl, String devUrl);

    void stopConnection();
}
