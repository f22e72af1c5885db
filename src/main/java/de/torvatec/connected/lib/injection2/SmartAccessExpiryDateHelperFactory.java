/*
 * Builds an AccessChecker from a SmartAccessFeatureToggleManager and an Integer day count, each
 * drawn from its own provider on every get and passed to provideSmartAccessExpiryDateHelper.
 * ExpiryDaysFactory and FeatureToggleManagerFactory produce those two types. Since a Factory is a
 * Provider, they can serve as these two providers, as chosen by whoever calls the constructor or
 * create.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.smartaccess.access.AccessChecker;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;

import javax.inject.Provider;

public final class SmartAccessExpiryDateHelperFactory implements Factory<AccessChecker> {
    private final SmartAccessModule module;
    private final Provider<SmartAccessFeatureToggleManager> featureToggleManagerProvider;
    private final Provider<Integer> expiryDaysProvider;

    public SmartAccessExpiryDateHelperFactory(SmartAccessModule module, Provider<SmartAccessFeatureToggleManager> featureToggleManagerProvider, Provider<Integer> expiryDaysProvider) {
        assert module != null;
        this.module = module;
        assert featureToggleManagerProvider != null;
        this.featureToggleManagerProvider = featureToggleManagerProvider;
        assert expiryDaysProvider != null;
        this.expiryDaysProvider = expiryDaysProvider;
    }

    @Override
    public AccessChecker get() {
        // The toggle manager is fetched before the day count, following argument order. A null
        // AccessChecker throws NullPointerException.
        return Preconditions.checkNotNull(module.provideSmartAccessExpiryDateHelper(featureToggleManagerProvider.get(), expiryDaysProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccessChecker> create(SmartAccessModule module, Provider<SmartAccessFeatureToggleManager> featureToggleManagerProvider, Provider<Integer> expiryDaysProvider) {
        return new SmartAccessExpiryDateHelperFactory(module, featureToggleManagerProvider, expiryDaysProvider);
    }
}
