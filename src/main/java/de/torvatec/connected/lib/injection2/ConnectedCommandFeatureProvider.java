/*
 * Produces a ConnectedCommandAvailability by passing the ToggleRepository from its provider to
 * ConnectedCommandModule.createConnectedCommandFeature, which wraps it in a
 * FeatureToggleCommandStatus. The module instance is held directly, while the repository is
 * fetched lazily at each get. Every call builds a new object.
 */
package de.torvatec.connected.lib.injection2;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.connected_command.service.ConnectedCommandAvailability;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import javax.inject.Provider;

public final class ConnectedCommandFeatureProvider implements
        Factory<ConnectedCommandAvailability> {
    private final ConnectedCommandModule connectedCommandModule;

    private final Provider<ToggleRepository> featureToggleManager;

    public ConnectedCommandFeatureProvider(ConnectedCommandModule connectedCommandModule,
                                           Provider<ToggleRepository> featureToggleManager) {
        // Asserts are skipped unless assertions are enabled, so a null module would surface only
        // as a NullPointerException on the first get.
        assert connectedCommandModule != null;
        this.connectedCommandModule = connectedCommandModule;
        assert featureToggleManager != null;
        this.featureToggleManager = featureToggleManager;
    }

    @Override
    public ConnectedCommandAvailability get() {
        return provideConnectedCommandFeature();
    }

    public ConnectedCommandAvailability provideConnectedCommandFeature() {
        // The module already rejects a null repository. checkNotNull guards the other direction
        // and throws if the module ever returns null.
        return checkNotNull(
                connectedCommandModule.createConnectedCommandFeature(
                        featureToggleManager.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConnectedCommandAvailability> providerOfConnectedCommandFeature(
            ConnectedCommandModule connectedCommandModule,
            Provider<ToggleRepository> featureToggleManager) {
        return new ConnectedCommandFeatureProvider(connectedCommandModule, featureToggleManager);
    }
}
