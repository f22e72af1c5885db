/*
 * Public facade of the agent; each method either stores a setting in the shared execution context
 * or starts work on secure elements. Work targets the element set through setSecureElement when
 * there is one, otherwise every discovered element, and each element is handled on its own new
 * thread. Interactors started by processElement stay in pollers while they run. stopPolling stops
 * them, and the direct channel methods refuse to run while any are present. Push data, saved
 * notifications and registration maps are handled on the caller's thread.
 */
package unnamed;

import com.brilavio.deviceagent.CRSResponse;
import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.SkmsAgentException;
import com.brilavio.deviceagent.domain.model.payloadvalue.DeviceRegistration;
import com.brilavio.deviceagent.domain.model.payloadvalue.TencentDeviceRegistration;
import com.brilavio.deviceagent.error.DASecureElementError;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SeAccess {

    public static final String TAG = "s";

    public DeviceAgentContext daContext;

    /**
     * Optional target element; when it is null, work fans out to all discovered elements.
     */
    public SecureElement secureElement;
    /**
     * Backed by a ConcurrentHashMap, so worker threads can add and remove entries while
     * stopPolling iterates.
     */
    public Set<DownloadNotificationsInteractor> pollers = Collections.newSetFromMap(new ConcurrentHashMap<DownloadNotificationsInteractor, Boolean>());

    public SeAccess(DeviceAgentContext daContext) {
        this.daContext = daContext;
    }

    private void processElement(final SecureElement secureElement) {
        // Each call gets its own interactor and timer, so several elements can be processed at
        // once.
        DownloadNotificationsInteractor downloadNotificationsInteractor = createDownloadInteractor(secureElement);
        InteractorFactory payloadInteractorProvider = new InteractorFactory(daContext);

        // Registered before processing starts, so stopPolling can reach it and checkNotProcessing
        // blocks direct SE access meanwhile.
        pollers.add(downloadNotificationsInteractor);
        DeviceIdNotifier sendInteractor = new DeviceIdNotifier(daContext, secureElement, downloadNotificationsInteractor, payloadInteractorProvider);
        // Runs on this worker thread until processing of the element returns.
        new NotificationProcessor(daContext, sendInteractor, downloadNotificationsInteractor, payloadInteractorProvider).invoke();
        // Not in a finally block, so if invoke() throws, the interactor stays in pollers and
        // checkNotProcessing keeps failing until stopPolling clears the set.
        pollers.remove(downloadNotificationsInteractor);
    }

    private void registerDevice(SecureElement secureElement) {
        new DeviceRegistrationSender2(daContext, createRegistrationInteractor(secureElement)).invoke();
    }

    private void registerToTencent(String tencentAppId, SecureElement secureElement) {
        new DeviceRegistrationSender(daContext, createTencentRegistration(secureElement, tencentAppId)).invoke();
    }

    public final RegistrationNotifier createRegistrationInteractor(SecureElement secureElement) {
        // DeviceRegistration::new turns the device token into the registration payload.
        return new RegistrationNotifier(daContext, secureElement, DeviceRegistration::new);
    }

    public final RegistrationNotifier createTencentRegistration(SecureElement secureElement, String tencentAppId) {
        // Same notifier, but the payload also carries the given app id.
        return new RegistrationNotifier(daContext, secureElement, deviceToken -> new TencentDeviceRegistration(deviceToken, tencentAppId));
    }

    public List<SecureElement> getSecureElements() {
        return daContext.getSettings().getSecureElements();
    }


    public final com.annimon.stream.Stream<SecureElement> discoverSecureElements() {
        List<SecureElement> secureElements = daContext.getSecureElementListener().discoverSecureElements();

        // An empty discovery reports NO_SECURE_ELEMENT_FOUND and yields an empty stream. Callers
        // then start no threads, and getRegistrationById returns an empty map.
        if (secureElements.isEmpty()) {
            daContext.getDeviceAgentListener().secureElementError(DASecureElementError.NO_SECURE_ELEMENT_FOUND);
            return com.annimon.stream.Stream.empty();
        }
        return com.annimon.stream.Stream.of(secureElements);

    }

    public final void processElementById(String secureElementId, final com.annimon.stream.function.Consumer<SecureElement> processElementFunction) {
        // Discovery and the id match run on the caller's thread; only the matched element's work
        // moves to a new thread. An unknown id is only logged, and no error reaches the listener.
        discoverSecureElements()
                .filter(
                        (com.annimon.stream.function.Predicate<SecureElement>) se -> se.getId().equals(secureElementId)
                ).findFirst()
                .ifPresentOrElse(
                        se -> new Thread(
                                () -> processElementFunction.accept(se)
                        ).start(),
                        () -> AgentLogger.error(TAG, "Element with id " + secureElementId + " not found")
                );
    }

    private void pollSecureElement(SecureElement secureElement) {
        // Its interactor is not added to pollers, so stopPolling and checkNotProcessing do not see
        // this polling.
        new NotifyDeviceIdSender(daContext, secureElement, createDownloadInteractor(secureElement),
                new InteractorFactory(daContext)).invoke();
    }

    public final DownloadNotificationsInteractor createDownloadInteractor(SecureElement secureElement) {
        // Each interactor gets a new timer, sized by the polling timeout that is current when it
        // is created.
        DelayTimer timer = new DelayTimer(daContext.getExecutionContext().pollingSettings.pollingTimeout);
        return new DownloadNotificationsInteractor(daContext, secureElement, timer);
    }

    public final void withSelectedElement(com.annimon.stream.function.Consumer<SecureElement> secureElementAction) {
        if (secureElement != null) {
            processInBackground(secureElementAction);
        } else {
            pollEachElement(secureElementAction);
        }
    }

    public final void processInBackground(final com.annimon.stream.function.Consumer<SecureElement> processElementFunction) {
        AgentLogger.debug(TAG, "Processing with target secure element: " + secureElement.getType().toString());
        // The lambda reads the secureElement field when the thread runs. A setSecureElement call
        // in between therefore changes which element is processed.
        new Thread(() -> processElementFunction.accept(secureElement)).start();
    }

    public final void pollEachElement(final com.annimon.stream.function.Consumer<SecureElement> processElementFunction) {
        // One thread per discovered element; each is started without waiting for the others.
        discoverSecureElements()
                .forEach(
                        se -> {
                            new Thread(
                                    () -> processElementFunction.accept(se)
                            ).start();
                        }
                );
    }

    public void setConnectionConfig(ConnectionConfig connectionConfig) {
        daContext.getExecutionContext().connectionConfig = connectionConfig;
    }

    public void setPollingSettings(NotificationListener pollingSettings) {
        // Running interactors read pollingSettings on every loop pass, so a new pollingInterval
        // takes effect at once. The timeout applies only to interactors created later.
        daContext.getExecutionContext().pollingSettings = pollingSettings;
    }

    /**
     * Only positive counts are stored; zero or a negative count throws IllegalArgumentException.
     */
    public void setApduCount(final int apduCount) {
        if (apduCount > 0) {
            daContext.getExecutionContext().notifyInterval = apduCount;
        } else {
            throw new IllegalArgumentException("number of apdus cannot be less than 0.");
        }
    }

    public void setBulkMode(boolean bulkMode) {
        daContext.getExecutionContext().bulkMode = bulkMode;
    }

    public void processPushDataAndRespond(final String pushData) {
        new NotificationsSendInteractor(
                daContext,
                createSession(daContext),
                pushData
        ).invoke();
    }

    /**
     * waitBeforeExecution is stored in shared settings, so it stays in effect for later requests
     * until changed.
     */
    public String processPushData(final String pushData, final boolean waitBeforeExecution) {
        // Set before the interactor is built, so this request already uses the new value.
        daContext.getExecutionContext().waitBeforeExecution = waitBeforeExecution;
        // The interactor runs on the caller's thread, and its string result is returned as is.
        return
                new RequestInteractor(
                        daContext,
                        createSession(daContext),
                        pushData
                ).execute();
    }

    public void runSavedNotifications() {
        // Runs synchronously; SavedNotificationsProcessor sets the status to IDLE when it
        // finishes.
        new SavedNotificationsProcessor(
                daContext,
                new NotificationProcessor2(daContext, new InteractorFactory(daContext))
        ).invoke();
    }

    /**
     * A new NotificationProcessor3 and factory are built per call; nothing is cached.
     */
    public final NotificationProcessor3 createSession(DeviceAgentContext daContext) {
        return new NotificationProcessor3(daContext, new InteractorFactory(daContext));
    }

    public void setMobileAppId(StringPair mobileAppId) {
        daContext.getExecutionContext().identity = mobileAppId;
    }

    public void setHuaweiServiceId(String serviceId) {
        daContext.getExecutionContext().huaweiServiceId = serviceId;
    }

    public final boolean isElementType(SecureElement.Type elementType) {
        return secureElement != null && secureElement.getType() == elementType;
    }

    /**
     * A selected UICC wins. Otherwise the stored id is used, which gives an empty Optional when
     * none is stored.
     */
    public com.annimon.stream.Optional<String> getUiccId() {
        if (isElementType(SecureElement.Type.UICC)) {
            return com.annimon.stream.Optional.of(secureElement.getId());
        } else {
            return com.annimon.stream.Optional.ofNullable(daContext.getSettings().getSecureElementId());
        }
    }

    public com.annimon.stream.Optional<String> getEseId() throws SkmsAgentException {
        if (isElementType(SecureElement.Type.ESE)) {
            return com.annimon.stream.Optional.of(secureElement.getId());
        } else {
            // Without a selected eSE, the CPLC is fetched from settings, and that call may throw
            // SkmsAgentException.
            return daContext.getSettings().fetchCplc();
        }
    }

    public void startPolling() {
        withSelectedElement(this::pollSecureElement);
    }

    public void registerDeviceById(String secureElementId) {
        processElementById(secureElementId, this::registerDevice);
    }

    public void registerToTencentById(String secureElementId, String tencentAppId) {
        processElementById(secureElementId, se -> registerToTencent(tencentAppId, se));
    }

    /**
     * The lock covers only discovery and thread start. The processing itself runs on the new
     * threads after the lock is released.
     */
    public synchronized void processAllElements() {
        withSelectedElement(this::processElement);
    }

    public void stopPolling() {
        if (pollers.isEmpty()) {
            AgentLogger.info(TAG, "No polling to stop");
        } else {
            // stop() sets a flag and stops the idle poller, so each worker ends at its next loop
            // check rather than immediately.
            for (DownloadNotificationsInteractor poller : pollers) {
                AgentLogger.info(TAG, "Stopping polling...");
                poller.stop();
            }
            // Clearing lets checkNotProcessing pass at once, even before the stopped workers have
            // exited; their later remove is a no-op.
            pollers.clear();
        }
    }

    public void shutdown() {
        // Polling is stopped before context resources are released.
        this.stopPolling();
        this.daContext.releaseResources();
    }

    public void notifyIdleMode() {
        daContext.getDeviceAgentListener().notifyIdleMode();
    }

    public DeviceAgentContext.Status getState() {
        return daContext.getStatus();
    }

    public boolean isAvailable(SecureElement.Type elementType) {

        // A new checker is built per call; the answer is not cached.
        return new TypeSupportChecker(elementType, daContext.getSecureElementListener()).check();
    }

    public void setSecureElement(SecureElement secureElement) {
        this.secureElement = secureElement;
    }

    public final Map<String, String> getRegistrationMap(SecureElement secureElement) {
        return new PushRegistrationProvider(
                new RegistrationNotifier(
                        daContext, secureElement
                ),
                new NotificationSerializer2(daContext.getSerializer())
        ).buildRegistration();
    }

    public Map<String, String> getRegistrationById(String secureElementId) {
        // The map is built only for the first matching element. A missing id gives an empty
        // HashMap rather than null.
        return discoverSecureElements()
                .filter((com.annimon.stream.function.Predicate<SecureElement>) se -> se.getId().equals(secureElementId))
                .map((com.annimon.stream.function.Function<SecureElement, Map<String, String>>) this::getRegistrationMap)
                .findFirst()
                .orElseGet((com.annimon.stream.function.Supplier<Map<String, String>>) HashMap::new);
    }

    public byte[] openSEChannel(String aid, String secureElementId) throws SecurityException, IOException {
        AgentLogger.info(TAG, "SEAccess openSEChannel, aid: " + aid + ", seId: " + secureElementId);
        // Each direct SE call is refused with an IOException while any processElement run is in
        // pollers.
        checkNotProcessing();
        return daContext.getSecureElementListener().open(aid, secureElementId);
    }

    public byte[] exchangeApdu(byte[] apduCommands) throws IOException {
        AgentLogger.info(TAG, "SEAccess exchangeApdu: " + HexCodec.toHex(apduCommands));
        checkNotProcessing();
        return daContext.getSecureElementListener().exchangeAPDU(apduCommands);
    }

    public boolean closeChannel() throws IOException {
        AgentLogger.info(TAG, "SEAccess closeSEChannel");
        checkNotProcessing();
        return daContext.getSecureElementListener().close();
    }

    public CRSResponse getCrsResponse(SecureElement.Type elementType, String aid, boolean enable) {
        return new SecureElementSelector(daContext.getSecureElementListener()).selectCrs(elementType, aid, enable);
    }

    public final void checkNotProcessing() throws IOException {
        if (!pollers.isEmpty()) {
            AgentLogger.error(TAG, "SE Access API cannot be used when processing is ongoing");
            throw new IOException("Cannot access SE when processing is ongoing");
        }
    }
}
