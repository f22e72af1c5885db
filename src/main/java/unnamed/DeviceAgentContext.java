/*
 * Holds the shared collaborators of one device agent run and its current operation status, handed
 * to the processors, senders and notifiers, which pull what they need through the getters. The
 * notification store is the only member built on demand: the first getStore call asks the store
 * factory for a store bound to the execution context, and every later call returns that same
 * instance. Status changes go through setStatus so each transition is logged, and the status
 * starts as IDLE.
 */
package unnamed;

import com.brilavio.deviceagent.DeviceAgentListener;
import com.brilavio.deviceagent.SecureElementListener;

public class DeviceAgentContext {

    /**
     * The tag is taken from NotificationProcessor2's simple name, so status transitions are logged
     * under that tag rather than this class's name.
     */
    public static final String TAG = NotificationProcessor2.class.getSimpleName();

    /**
     * Null until the first getStore call, then set once and reused for the life of this context.
     */
    public NotificationStore cachedStore;
    public DeviceAgentContext.Status status = Status.IDLE;
    public SecureElementListener secureElementListener;
    public DeviceAgentListener deviceAgentListener;
    public AgentSettings settings;
    public ReaderIdResolver readerIdResolver;
    public SkmsClient skmsClient;
    public StoreFactory storeFactory;
    public NotificationSerializer serializer;
    public NotifyDeviceIdStorage notifyDeviceIdStorage;
    public NotificationHub notificationHub;
    public OutgoingNotificationSink outgoingSink;
    public SsdManager ssdManager;
    public ExecutionContext executionContext;

    /**
     * Stores every collaborator exactly as given, with no null checks; the notification store is
     * not created here but on first use in getStore.
     */
    public DeviceAgentContext(DeviceAgentListener deviceAgentListener,
                              SecureElementListener secureElementListener, AgentSettings settings,
                              ReaderIdResolver readerIdResolver, SkmsClient skmsClient, StoreFactory storeFactory,
                              NotificationSerializer serializer, NotifyDeviceIdStorage notifyDeviceIdStorage,
                              NotificationHub notificationHub, OutgoingNotificationSink outgoingNotificationSink,
                              SsdManager ssdManager, ExecutionContext executionContext) {
        this.secureElementListener = secureElementListener;
        this.deviceAgentListener = deviceAgentListener;
        this.settings = settings;
        this.readerIdResolver = readerIdResolver;
        this.skmsClient = skmsClient;
        this.storeFactory = storeFactory;
        this.serializer = serializer;
        this.notifyDeviceIdStorage = notifyDeviceIdStorage;
        this.notificationHub = notificationHub;
        this.outgoingSink = outgoingNotificationSink;
        this.ssdManager = ssdManager;
        this.executionContext = executionContext;
    }

    public SecureElementListener getSecureElementListener() {
        return secureElementListener;
    }

    public DeviceAgentListener getDeviceAgentListener() {
        return deviceAgentListener;
    }

    public SkmsClient getSkmsClient() {
        return skmsClient;
    }

    public ExecutionContext getExecutionContext() {
        return executionContext;
    }

    public AgentSettings getSettings() {
        return settings;
    }

    public ReaderIdResolver getReaderIdResolver() {
        return readerIdResolver;
    }

    public NotificationStore getStore() {
        // The factory receives whatever execution context is held at that moment; replacing
        // executionContext after the first call does not rebuild the cached store.
        if (cachedStore == null) {
            cachedStore = storeFactory.createStore(executionContext);
        }
        return cachedStore;
    }

    public NotificationSerializer getSerializer() {
        return serializer;
    }

    public NotifyDeviceIdStorage getNotifyDeviceIdStorage() {
        return notifyDeviceIdStorage;
    }

    public NotificationHub getNotificationHub() {
        return notificationHub;
    }

    public OutgoingNotificationSink getOutgoingSink() {
        return outgoingSink;
    }

    public SsdManager getSsdManager() {
        return ssdManager;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Only the secure element listener is released; the other collaborators and the cached store
     * are left as they are.
     */
    public void releaseResources() {
        secureElementListener.releaseResources();
    }

    public void setStatus(DeviceAgentContext.Status status) {
        // Logs the constant's display text, e.g. "Device Agent Operation Status: Waiting" for
        // WAITING, before storing the new value.
        AgentLogger.info(TAG, "Device Agent Operation Status: " + status.toString());
        this.status = status;
    }

    /**
     * Agent operation states; each constant carries a capitalised label that toString returns, so
     * log output shows the label instead of the constant name.
     */
    public enum Status {
        IDLE("Idle"), POLLING("Polling"), PROCESSING("Processing"), WAITING("Waiting");

        public final String text;

        Status(String text) {
            this.text = text;
        }

        // here we override toString method to return the text information associated with this enumeration constant
        @Override
        public String toString() {
            return this.text;
        }
    }
}
