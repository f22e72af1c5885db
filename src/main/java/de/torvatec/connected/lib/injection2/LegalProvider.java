/*
 * Supplies TrackingSettings for injection: each get() reads a PreferenceStore from its Provider
 * and hands it to AppModule3.createLegal, which wraps it in a new TrackingSettingsStore.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.legal.tracking.TrackingSettings;
import javax.inject.Provider;

/**
 * Injection factory.
 */
public final class LegalProvider implements Factory {

    private final Provider<PreferenceStore> preferenceStoreProvider;

    public LegalProvider(Provider<PreferenceStore> preferenceStoreProvider) {
        // Checked only when JVM assertions are enabled; otherwise a null Provider fails at the
        // first get().
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public Object get() {
        return provideLegal();
    }

    public TrackingSettings provideLegal() {
        // Throws NullPointerException with this message instead of returning null.
        return Preconditions.checkNotNull(
                AppModule3.createLegal(preferenceStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TrackingSettings> create(
            Provider<PreferenceStore> preferenceStoreProvider) {
        return new LegalProvider(preferenceStoreProvider);
    }
}
