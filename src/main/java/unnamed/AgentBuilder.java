/*
 * Collects the agent's collaborators through chained setters and assembles them in build() into an
 * OTDeviceAgentAPI. build wraps the execution context and secure channel in an SkmsClient, passes
 * that client and the other fields into one DeviceAgentContext, binds the context to an SeAccess
 * holding the chosen secure element, and returns a DeviceAgentApiFacade over that SeAccess. build
 * reads the fields as they stand when it is called, so every setter should be called first. No
 * field is checked, and an unset field reaches the context as null.
 */
package unnamed;

import com.brilavio.deviceagent.DeviceAgentListener;
import com.brilavio.deviceagent.OTDeviceAgentAPI;
import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.SecureElementListener;

public class AgentBuilder {

    public DeviceAgentListener listener;
    public SecureElementListener secureElementListener;
    public AgentSettings settings;
    public ReaderIdResolver readerIdResolver;
    public SecureChannel secureChannel;
    public NotificationSerializer serializer;
    public StoreFactory storeFactory;
    public NotificationHub notificationHub;
    public NotifyDeviceIdStorage storage;
    public ExecutionContext executionContext;
    public OutgoingNotificationSink outgoingSink;
    public SsdManager ssdManager;

    /**
     * Not part of the context; build hands it to SeAccess after the context exists.
     */
    public SecureElement secureElement;

    /**
     * Each call creates a new client, context, access object and facade, so two calls give two
     * agents that share only the injected collaborators.
     */
    public OTDeviceAgentAPI build() {

        // The client needs the execution context and secure channel before the context is made.
        SkmsClient skmsClient = new SkmsClient(executionContext, secureChannel);

        DeviceAgentContext context =
                new DeviceAgentContext(listener, secureElementListener, settings, readerIdResolver,
                        skmsClient, storeFactory, serializer, storage, notificationHub, outgoingSink,
                        ssdManager, executionContext);

        // The secure element goes straight to SeAccess rather than into DeviceAgentContext.
        SeAccess seAccess = new SeAccess(context);
        seAccess.setSecureElement(secureElement);

        return new DeviceAgentApiFacade(seAccess);

    }

    /**
     * Every setter only stores its argument and returns this so calls can be chained; nothing is
     * checked until the built objects use the value.
     */
    public AgentBuilder withListener(DeviceAgentListener listener) {
        this.listener = listener;
        return this;
    }

    public AgentBuilder withSecureElementListener(SecureElementListener secureElementListener) {
        this.secureElementListener = secureElementListener;
        return this;
    }

    public AgentBuilder withSettings(AgentSettings settings) {
        this.settings = settings;
        return this;
    }

    public AgentBuilder withReaderIdResolver(ReaderIdResolver readerIdResolver) {
        this.readerIdResolver = readerIdResolver;
        return this;
    }

    public AgentBuilder withSecureChannel(SecureChannel secureChannel) {
        this.secureChannel = secureChannel;
        return this;
    }

    public AgentBuilder withSerializer(NotificationSerializer serializer) {
        this.serializer = serializer;
        return this;
    }

    public AgentBuilder withStoreFactory(StoreFactory storeFactory) {
        this.storeFactory = storeFactory;
        return this;
    }

    public AgentBuilder withNotificationHub(NotificationHub notificationHub) {
        this.notificationHub = notificationHub;
        return this;
    }

    public AgentBuilder withStorage(NotifyDeviceIdStorage storage) {
        this.storage = storage;
        return this;
    }

    public AgentBuilder withExecutionContext(ExecutionContext executionContext) {
        this.executionContext = executionContext;
        return this;
    }

    public AgentBuilder withOutgoingSink(OutgoingNotificationSink outgoingSink) {
        this.outgoingSink = outgoingSink;
        return this;
    }

    public AgentBuilder withSsdManager(SsdManager ssdManager) {
        this.ssdManager = ssdManager;
        return this;
    }

    public AgentBuilder withSecureElement(SecureElement secureElement) {
        this.secureElement = secureElement;
        return this;
    }

}
