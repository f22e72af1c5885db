package unnamed;

import com.brilavio.deviceagent.DeviceAgentListener;
import com.brilavio.deviceagent.OTDeviceAgentAPI;
import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.SecureElementListener;

/**
 * Collects the dependencies, then build wires them into a context and a facade. Fields left unset
 * are passed on as null.
 */
public class AgentBuilder {

    public DeviceAgentListener listener;
    public SecureElementListener secureElementListener;
    public AgentSettings connection;
    public ReaderIdResolver persistence;
    public SecureChannel clock;
    public NotificationSerializer serializer;
    public StoreFactory gateway;
    public NotificationHub readerProvider;
    public NotifyDeviceIdStorage storage;
    public ExecutionContext timeSource;
    public OutgoingNotificationSink transport;
    public SsdManager scheduler;

    public SecureElement secureElement;

    public OTDeviceAgentAPI build() {

        // The client needs the time source and the clock before the context can be made.
        SkmsClient skmsClient = new SkmsClient(timeSource, clock);

        // The argument order must match the DeviceAgentContext constructor, which differs from the
        // field order here.
        DeviceAgentContext context =
                new DeviceAgentContext(listener, secureElementListener, connection, persistence,
                        skmsClient, gateway, serializer, storage, readerProvider, transport,
                        scheduler, timeSource);

        SeAccess seAccess = new SeAccess(context);
        // The secure element is applied before the facade is returned, so it is set from the
        // start.
        seAccess.setSecureElement(secureElement);

        return new DeviceAgentApiFacade(seAccess);

    }

    public AgentBuilder withListener(DeviceAgentListener listener) {
        this.listener = listener;
        return this;
    }

    public AgentBuilder withSecureElementListener(SecureElementListener secureElementListener) {
        this.secureElementListener = secureElementListener;
        return this;
    }

    public AgentBuilder withConnection(AgentSettings connection) {
        this.connection = connection;
        return this;
    }

    public AgentBuilder withPersistence(ReaderIdResolver persistence) {
        this.persistence = persistence;
        return this;
    }

    public AgentBuilder withClock(SecureChannel clock) {
        this.clock = clock;
        return this;
    }

    public AgentBuilder withSerializer(NotificationSerializer serializer) {
        this.serializer = serializer;
        return this;
    }

    public AgentBuilder withGateway(StoreFactory gateway) {
        this.gateway = gateway;
        return this;
    }

    public AgentBuilder withReaderProvider(NotificationHub readerProvider) {
        this.readerProvider = readerProvider;
        return this;
    }

    public AgentBuilder withStorage(NotifyDeviceIdStorage storage) {
        this.storage = storage;
        return this;
    }

    public AgentBuilder withTimeSource(ExecutionContext timeSource) {
        this.timeSource = timeSource;
        return this;
    }

    public AgentBuilder withTransport(OutgoingNotificationSink transport) {
        this.transport = transport;
        return this;
    }

    public AgentBuilder withScheduler(SsdManager scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public AgentBuilder withSecureElement(SecureElement secureElement) {
        this.secureElement = secureElement;
        return this;
    }

}
