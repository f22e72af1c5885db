package de.torvatec.connected.lib.injection2;

import com.torvatec.remote.remoteCommunication.service.client.RemoteCommunicationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for RemoteCommunicationClient; every caller shares INSTANCE, while each get()
 * still calls the module method again.
 */
public final class RemoteCommunicationClientFactory implements Factory<RemoteCommunicationClient> {
    private static final RemoteCommunicationClientFactory INSTANCE = new RemoteCommunicationClientFactory();

    @Override
    public RemoteCommunicationClient get() {
        return provideRemoteCommunicationClient();
    }

    public RemoteCommunicationClient provideRemoteCommunicationClient() {
        // Null from provideRemoteCommunicationClient fails fast with NullPointerException.
        return Preconditions.checkNotNull(AppModule2.provideRemoteCommunicationClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RemoteCommunicationClient> create() {
        return INSTANCE;
    }
}
