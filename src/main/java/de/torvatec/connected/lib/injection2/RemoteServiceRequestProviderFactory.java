/*
 * Dagger factory for the PinVerifier. Each get() takes an Integer PIN length and a PinStorage from
 * its providers and builds the verifier with
 * RemoteServiceRequestFactory.createRemoteServiceRequest. The PinHandler from
 * RemoteServiceDataSourceFactory is built on top of a PinVerifier of this type.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.pin.storage.PinStorage;
import de.torvatec.connected.lib.remote_services.pin.PinVerifier;
import javax.inject.Provider;

public final class RemoteServiceRequestProviderFactory implements Factory<PinVerifier> {
    private final Provider<Integer> integerProvider;
    private final Provider<PinStorage> pinProvider;

    public RemoteServiceRequestProviderFactory(final Provider<Integer> integerProvider, final Provider<PinStorage> pinProvider) {
        assert integerProvider != null;
        this.integerProvider = integerProvider;
        assert pinProvider != null;
        this.pinProvider = pinProvider;
    }

    @Override public PinVerifier get() {
        // The Integer is handed on as provided and is not checked here. A null verifier from the
        // static call raises NullPointerException with this message.
        return Preconditions.checkNotNull(RemoteServiceRequestFactory.createRemoteServiceRequest(integerProvider.get(), pinProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PinVerifier> create(final Provider<Integer> integerProvider, final Provider<PinStorage> pinProvider) {
        return new RemoteServiceRequestProviderFactory(integerProvider, pinProvider);
    }
}
