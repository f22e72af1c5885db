package de.torvatec.connected.lib.injection2;

import com.torvatec.remote.remoteCommunication.model.Brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for Brand; every caller shares INSTANCE, while each get()
 * still calls the module method again.
 */
public final class RemoteCommunicationClientFactory implements Factory<Brand> {
    private static final RemoteCommunicationClientFactory INSTANCE = new RemoteCommunicationClientFactory();

    @Override
    public Brand get() {
        return provideRemoteCommunicationClient();
    }

    public Brand provideRemoteCommunicationClient() {
        // Null from getRemoteCarBrand fails fast with NullPointerException.
        return Preconditions.checkNotNull(AppModule2.getRemoteCarBrand(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Brand> create() {
        return INSTANCE;
    }
}
