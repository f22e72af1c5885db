/*
 * Supplies GdprStorage for injection: each get() reads a PreferenceStore from its Provider and
 * passes it to AppModule3.createProfile, which wraps it in a new GdprPreferences.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.gdpr.storage.GdprStorage;
import javax.inject.Provider;

/**
 * Injection factory.
 */
public final class ProfileProvider implements Factory {

    private final Provider<PreferenceStore> preferenceStoreProvider;

    public ProfileProvider(Provider<PreferenceStore> preferenceStoreProvider) {
        // Enforced only when JVM assertions are enabled; otherwise a null Provider fails at the
        // first get().
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public Object get() {
        return provideProfile();
    }

    public GdprStorage provideProfile() {
        // Throws NullPointerException with this message rather than return null.
        return Preconditions.checkNotNull(
                AppModule3.createProfile(preferenceStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GdprStorage> create(
            Provider<PreferenceStore> preferenceStoreProvider) {
        return new ProfileProvider(preferenceStoreProvider);
    }
}
