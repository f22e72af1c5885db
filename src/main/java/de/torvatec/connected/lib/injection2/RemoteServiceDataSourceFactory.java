package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_services.control.PinHandler;
import de.torvatec.connected.lib.remote_services.pin.PinVerifier;
import javax.inject.Provider;

/**
 * Supplies a PinHandler that wraps a PinVerifier fetched from its provider on each get.
 */
public final class RemoteServiceDataSourceFactory implements Factory<PinHandler> {
    private final Provider<PinVerifier> requestProvider;

    public RemoteServiceDataSourceFactory(final Provider<PinVerifier> requestProvider) {
        assert requestProvider != null;
        this.requestProvider = requestProvider;
    }

    @Override public PinHandler get() {
        // A fresh verifier is requested each call unless the provider is scoped; a null result
        // throws.
        return Preconditions.checkNotNull(RemoteServiceRequestFactory.createRemoteServiceDataSource(requestProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PinHandler> create(final Provider<PinVerifier> requestProvider) {
        return new RemoteServiceDataSourceFactory(requestProvider);
    }
}
