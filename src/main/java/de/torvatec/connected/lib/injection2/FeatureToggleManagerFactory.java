/*
 * Builds a SmartAccessFeatureToggleManager by passing a ToggleRepository from
 * featureToggleManagerProvider into the module's provideFeatureToggleManager. Each get asks the
 * provider again and calls the module again. Whether instances are shared therefore depends on how
 * the providers are scoped, not on this class.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;

import javax.inject.Provider;

public final class FeatureToggleManagerFactory implements Factory<SmartAccessFeatureToggleManager> {
    private final SmartAccessModule module;
    /**
     * Despite its name, this provider yields the ToggleRepository, not the manager.
     */
    private final Provider<ToggleRepository> featureToggleManagerProvider;

    public FeatureToggleManagerFactory(SmartAccessModule module, Provider<ToggleRepository> featureToggleManagerProvider) {
        assert module != null;
        this.module = module;
        assert featureToggleManagerProvider != null;
        this.featureToggleManagerProvider = featureToggleManagerProvider;
    }

    @Override
    public SmartAccessFeatureToggleManager get() {
        return Preconditions.checkNotNull(module.provideFeatureToggleManager(featureToggleManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor, but the instance comes back typed as Factory.
     */
    public static Factory<SmartAccessFeatureToggleManager> create(SmartAccessModule module, Provider<ToggleRepository> featureToggleManagerProvider) {
        return new FeatureToggleManagerFactory(module, featureToggleManagerProvider);
    }
}
