/*
 * Implements OTDeviceAgentAPI by forwarding each call to one SeAccess under a different method
 * name. Most methods pass their arguments straight through. A few wrap them in value objects such
 * as NotificationListener, StringPair or ConnectionConfig. Two turn an empty optional into
 * SecureElementNotFoundException, and the logging calls go to the static AgentLogger instead of
 * the delegate. Both init overloads do nothing, so listeners have to come in through AgentBuilder.
 */
package unnamed;

import com.brilavio.deviceagent.CRSResponse;
import com.brilavio.deviceagent.DALogger;
import com.brilavio.deviceagent.DeviceAgentListener;
import com.brilavio.deviceagent.OTDeviceAgentAPI;
import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.SecureElementListener;
import com.brilavio.deviceagent.SecureElementNotFoundException;
import com.brilavio.deviceagent.SkmsAgentException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class DeviceAgentApiFacade implements OTDeviceAgentAPI {

    public SeAccess delegate;

    public DeviceAgentApiFacade(SeAccess delegate) {
        this.delegate = delegate;
    }

    /**
     * Not used functions
     */
    @Override
    public void init(DeviceAgentListener deviceAgentListener) { }

    @Override
    public void init(DeviceAgentListener deviceAgentListener, SecureElementListener secureElementListener) { }


    /**
     * Delegates
     */
    @Override
    public CRSResponse activateCLService(SecureElement.Type type, String aid, boolean enable) {
        return delegate.getCrsResponse(type, aid, enable);
    }

    @Override
    public void clearNotifyDeviceIDStatus() {
        // Clearing the status is done by switching the delegate to idle mode.
        delegate.notifyIdleMode();
    }

    @Override
    public boolean close() throws IOException {
        return delegate.closeChannel();
    }

    @Override
    public void connect(boolean toTencent) {
        // The boolean argument is ignored; every call runs processAllElements.
        delegate.processAllElements();
    }

    @Override
    public byte[] exchangeAPDU(byte[] apdu) throws IOException {
        return delegate.exchangeApdu(apdu);
    }

    @Override
    public void executeScript() {
        // Executes whatever notifications the delegate has saved; no script is passed in.
        delegate.runSavedNotifications();
    }

    @Override
    public List<SecureElement> getAvailableSecureElements() {
        return delegate.getSecureElements();
    }

    @Override
    public String getCPLC() throws SkmsAgentException, SecureElementNotFoundException {

        // An empty result becomes a SecureElementNotFoundException with a fixed message; a present
        // id is returned unchanged.
        return delegate.getEseId().orElseThrow(() -> new SecureElementNotFoundException("eSE was not found"));

    }

    @Override
    public String getICCID() throws SecureElementNotFoundException {
        return delegate.getUiccId().orElseThrow(() -> new SecureElementNotFoundException("ICCID was not found"));
    }

    @Override
    public Map<String, String> getPushRegistrationMessage(String registrationId) {
        return delegate.getRegistrationById(registrationId);
    }

    @Override
    public String getStatus() {
        // Returns the state's toString text, so the wording depends on that type's toString.
        return delegate.getState().toString();
    }

    @Override
    public boolean isSEAccessible(SecureElement.Type type) {
        return delegate.isAvailable(type);
    }

    @Override
    public void notifyDeviceId() {
        // Device id notification works by starting the delegate's polling; stopConnection stops
        // that same polling.
        delegate.startPolling();
    }

    @Override
    public byte[] open(String aid, String secureElementId) throws IOException, SecurityException {
        return delegate.openSEChannel(aid, secureElementId);
    }

    @Override
    public String processPushData(String pushData, boolean waitBeforeExecution) {
        return delegate.processPushData(pushData, waitBeforeExecution);
    }

    @Override
    public void processPushDataAndRespond(String pushNotificationData) {
        delegate.processPushDataAndRespond(pushNotificationData);
    }

    @Override
    public void registerToFirebaseServer(String secureElementId) {
        // Firebase registration is forwarded as a device registration for the secure element.
        delegate.registerDeviceById(secureElementId);
    }

    @Override
    public void registerToTencent(String secureElementId, String tencentAppId) {
        delegate.registerToTencentById(secureElementId, tencentAppId);
    }

    @Override
    public void release() {
        delegate.shutdown();
    }

    @Override
    public void selectSecureElement(SecureElement secureElement) {
        delegate.setSecureElement(secureElement);
    }

    @Override
    public void setBTScriptMode(boolean test) {
        // The test flag is forwarded as the delegate's bulk mode switch.
        delegate.setBulkMode(test);
    }

    @Override
    public void setExternalLogger(DALogger logger) {
        // Bypasses the delegate and replaces the static logger for every AgentLogger caller in the
        // process.
        AgentLogger.setLogger(logger);
    }

    @Override
    public void setHuaweiServiceId(String serviceId) {
        delegate.setHuaweiServiceId(serviceId);
    }

    @Override
    public void setIdleNotification(int idleNotification) {
        // Installs polling settings that have only an idle notification interval.
        delegate.setPollingSettings(new NotificationListener(idleNotification));
    }

    @Override
    public void setLogging(Boolean logEnabled) {
        // Unboxes the Boolean, so a null argument throws NullPointerException here.
        AgentLogger.setEnabled(logEnabled);
    }

    @Override
    public void setMobileAppID(String linkId, String linkedAppId) {
        // The two ids are packed into one StringPair, with the link id first.
        delegate.setMobileAppId(new StringPair(linkId, linkedAppId));
    }

    @Override
    public void setPolling(int pollIntervalInMillis, int nullRespTimeout) {
        // Installs polling settings with a poll interval and a timeout for null responses, in
        // milliseconds for the interval.
        delegate.setPollingSettings(new NotificationListener(pollIntervalInMillis, nullRespTimeout));
    }

    @Override
    public void setScriptProgressNotification(int scriptLength) {
        // The script length is forwarded as the delegate's APDU count.
        delegate.setApduCount(scriptLength);
    }

    @Override
    public void setUrl(String endpoint, String serverUrl, String recovUrl) {
        // The argument order changes here: ConnectionConfig takes the server URL first, then the
        // endpoint, then the recovery URL.
        delegate.setConnectionConfig(new ConnectionConfig(serverUrl, endpoint, recovUrl));
    }

    @Override
    public void stopConnection() {
        delegate.stopPolling();
    }

}
