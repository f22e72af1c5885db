/*
 * Forwards each OTDeviceAgentAPI call to a delegate. Operational calls first check the initialized
 * flag and throw IllegalStateException when it is false. Configuration setters write into config
 * or pendingSecureElement while no delegate exists, and go straight to the delegate once one is
 * set. The intended order is: configure, setDelegate, markInitialized, then use; release clears
 * the flag again. Both init overloads do nothing, so readiness comes only from markInitialized.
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

/**
 * Delegates {@link OTDeviceAgentAPI} calls to the actual implementation; settings made before the
 * delegate is set are kept in the configuration.
 */
public class DeviceAgentProxy implements OTDeviceAgentAPI {

  /**
   * Stays null until setDelegate. Setters branch on it, while the checked methods assume it is
   * non-null whenever initialized is true.
   */
  public OTDeviceAgentAPI delegate;
  /**
   * Collects settings made before a delegate exists. Once delegate is non-null the setters stop
   * writing here, so these values can lag behind what the delegate holds.
   */
  public ExecutionContext config = new ExecutionContext();
  /**
   * Holds the last element passed to selectSecureElement while no delegate existed; each such call
   * overwrites it, and setting the delegate does not clear it.
   */
  public SecureElement pendingSecureElement;
  /**
   * Set only by markInitialized and cleared only by resetInitialized, including the call inside
   * release. It does not track whether delegate is set.
   */
  public boolean initialized;

  @Override
  public CRSResponse activateCLService(SecureElement.Type seType, String aid, boolean enable) {
    ensureInitialized();
    return delegate.activateCLService(seType, aid, enable);
  }

  @Override
  public void clearNotifyDeviceIDStatus() {
    ensureInitialized();
    delegate.clearNotifyDeviceIDStatus();
  }

  @Override
  public boolean close() throws IOException {
    ensureInitialized();
    return delegate.close();
  }

  @Override
  public void connect(boolean secure) {
    ensureInitialized();
    delegate.connect(secure);
  }

  @Override
  public byte[] exchangeAPDU(byte[] apdu) throws IOException {
    ensureInitialized();
    return delegate.exchangeAPDU(apdu);
  }

  @Override
  public void executeScript() {
    ensureInitialized();
    delegate.executeScript();
  }

  @Override
  public List<SecureElement> getAvailableSecureElements() {
    ensureInitialized();
    return delegate.getAvailableSecureElements();
  }

  @Override
  public String getCPLC() throws SkmsAgentException, SecureElementNotFoundException {
    ensureInitialized();
    return delegate.getCPLC();
  }

  @Override
  public String getICCID() throws SecureElementNotFoundException {
    ensureInitialized();
    return delegate.getICCID();
  }

  @Override
  public Map<String, String> getPushRegistrationMessage(String serviceName) {
    ensureInitialized();
    return delegate.getPushRegistrationMessage(serviceName);
  }

  @Override
  public String getStatus() {
    ensureInitialized();
    return delegate.getStatus();
  }

  /**
   * Listeners passed to either init overload are dropped.
   */
  @Override
  public void init(DeviceAgentListener listener, SecureElementListener secureElementListener) {
    // NOOP
  }

  @Override
  public void init(DeviceAgentListener listener) {
    // NOOP
  }

  @Override
  public boolean isSEAccessible(SecureElement.Type seType) {
    ensureInitialized();
    return delegate.isSEAccessible(seType);
  }

  @Override
  public void notifyDeviceId() {
    ensureInitialized();
    delegate.notifyDeviceId();
  }

  @Override
  public byte[] open(String aid, String secureElementId) throws IOException, SecurityException {
    ensureInitialized();
    return delegate.open(aid, secureElementId);
  }

  @Override
  public String processPushData(String pushData, boolean waitBeforeExecution) {
    ensureInitialized();
    return delegate.processPushData(pushData, waitBeforeExecution);
  }

  @Override
  public void processPushDataAndRespond(String pushData) {
    ensureInitialized();
    delegate.processPushDataAndRespond(pushData);
  }

  @Override
  public void registerToFirebaseServer(String secureElementId) {
    ensureInitialized();
    delegate.registerToFirebaseServer(secureElementId);
  }

  @Override
  public void registerToTencent(String secureElementId, String tencentAppId) {
    ensureInitialized();
    delegate.registerToTencent(secureElementId, tencentAppId);
  }

  /**
   * Checked like the other calls, so releasing twice without markInitialized in between throws on
   * the second call.
   */
  @Override
  public void release() {
    ensureInitialized();
    delegate.release();
    // The flag is cleared only after delegate.release returns, so if release throws, the proxy
    // stays initialized. The delegate remains set, so later setters still go to it.
    resetInitialized();
  }

  /**
   * Not guarded by ensureInitialized, so an element can be chosen before setup; without a delegate
   * it waits in pendingSecureElement.
   */
  @Override
  public void selectSecureElement(SecureElement secureElement) {
    if (delegate != null) {
      delegate.selectSecureElement(secureElement);
    } else {
      pendingSecureElement = secureElement;
    }
  }

  @Override
  public void setBTScriptMode(boolean btScriptMode) {
    if (delegate != null) {
      delegate.setBTScriptMode(btScriptMode);
    } else {
      config.bulkMode = btScriptMode;
    }
  }

  @Override
  public void setExternalLogger(DALogger logger) {
    delegate.setExternalLogger(logger);
  }

  @Override
  public void setHuaweiServiceId(String serviceId) {
    if (delegate != null) {
      delegate.setHuaweiServiceId(serviceId);
    } else {
      // Before a delegate exists, the service id is stored in config.huaweiServiceId.
      config.huaweiServiceId = serviceId;
    }
  }

  @Override
  public void setIdleNotification(int idleNotification) {
    if (delegate != null) {
      delegate.setIdleNotification(idleNotification);
    } else {
      // Kept in pollingSettings beside the interval and timeout that setPolling stores.
      config.pollingSettings.idleNotification = idleNotification;
    }
  }

  @Override
  public void setLogging(Boolean enabled) {
    delegate.setLogging(enabled);
  }

  @Override
  public void setMobileAppID(String companyId, String appId) {
    if (delegate != null) {
      delegate.setMobileAppID(companyId, appId);
    } else {
      // Updates the existing identity pair in place rather than replacing it.
      StringPair identity = config.identity;
      identity.first = companyId;
      identity.second = appId;
    }
  }

  @Override
  public void setPolling(int interval, int timeout) {
    if (delegate != null) {
      delegate.setPolling(interval, timeout);
    } else {
      NotificationListener pollingSettings = config.pollingSettings;
      pollingSettings.pollingInterval = interval;
      pollingSettings.pollingTimeout = timeout;
    }
  }

  @Override
  public void setScriptProgressNotification(int notifyInterval) {
    if (delegate != null) {
      delegate.setScriptProgressNotification(notifyInterval);
    } else {
      config.notifyInterval = notifyInterval;
    }
  }

  @Override
  public void setUrl(String testUrl, String prodUrl, String devUrl) {
    if (delegate != null) {
      delegate.setUrl(testUrl, prodUrl, devUrl);
    } else {
      // Arguments are stored under different names: prodUrl goes to url, devUrl to fallbackUrl and
      // testUrl to suffix.
      ConnectionConfig connectionConfig = config.connectionConfig;
      connectionConfig.url = prodUrl;
      connectionConfig.fallbackUrl = devUrl;
      connectionConfig.suffix = testUrl;
    }
  }

  @Override
  public void stopConnection() {
    ensureInitialized();
    delegate.stopConnection();
  }

  /**
   * Checks only the flag, never delegate, so markInitialized must come after setDelegate;
   * otherwise calls pass this check and reach a null delegate.
   */
  public final void ensureInitialized() {
    if (!initialized) {
      throw new IllegalStateException("DeviceAgent is not initialized!");
    }
  }

  public ExecutionContext getConfig() {
    return config;
  }

  /**
   * Does not change the initialized flag and does not copy config or the pending element into the
   * new delegate.
   */
  public void setDelegate(OTDeviceAgentAPI delegate) {
    this.delegate = delegate;
  }

  public void markInitialized() {
    initialized = true;
  }

  public void resetInitialized() {
    initialized = false;
  }

  /**
   * Returns null if selectSecureElement was never called before a delegate was set.
   */
  public SecureElement getPendingSecureElement() {
    return pendingSecureElement;
  }
}
