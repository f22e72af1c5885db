/*
 * Dagger factory that supplies a PinHandler. Each get() asks its provider for a PinVerifier and
 * wraps it through the static RemoteServiceRequestFactory.createRemoteServiceDataSource, so no
 * module instance is held.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_services.control.PinHandler;
import de.torvatec.connected.lib.remote_services.pin.PinVerifier;
import javax.inject.Provider;

public final class RemoteServiceDataSourceFactory implements Factory<PinHandler> {
    private final Provider<PinVerifier> pinVerifierProvider;

    public RemoteServiceDataSourceFactory(final Provider<PinVerifier> pinVerifierProvider) {
        assert pinVerifierProvider != null;
        this.pinVerifierProvider = pinVerifierProvider;
    }

    @Override public PinHandler get() {
        // The static call yields a new PinHandlerImpl on every get(). The null check throws
        // NullPointerException with this message if that call ever returns null.
        return Preconditions.checkNotNull(RemoteServiceRequestFactory.createRemoteServiceDataSource(pinVerifierProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PinHandler> create(final Provider<PinVerifier> pinVerifierProvider) {
        return new RemoteServiceDataSourceFactory(pinVerifierProvider);
    }
}
