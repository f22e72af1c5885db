/*
 * Supplies UserPreferencesContract for injection: every get() reads a PreferenceStore from its
 * Provider and passes it to AppModule3.createFirstTimeUse, with no caching in this class.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;
import javax.inject.Provider;

/**
 * Injection factory.
 */
public final class FirstTimeUseProvider implements Factory {

    private final Provider<PreferenceStore> preferenceStoreProvider;

    public FirstTimeUseProvider(Provider<PreferenceStore> preferenceStoreProvider) {
        // With JVM assertions off, a null Provider is accepted here and fails on the first get()
        // instead.
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public Object get() {
        return provideFirstTimeUse();
    }

    public UserPreferencesContract provideFirstTimeUse() {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                AppModule3.createFirstTimeUse(preferenceStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserPreferencesContract> create(
            Provider<PreferenceStore> preferenceStoreProvider) {
        return new FirstTimeUseProvider(preferenceStoreProvider);
    }
}
