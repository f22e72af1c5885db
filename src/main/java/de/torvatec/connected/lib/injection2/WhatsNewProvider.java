/*
 * Supplies MarketingSwitchStorage for injection: each get() reads a PreferenceStore from its
 * Provider and passes it to AppModule3.createWhatsNew, which wraps it in a new
 * MarketingSwitchStorageImpl.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.marketingswitch.storage.MarketingSwitchStorage;
import javax.inject.Provider;

/**
 * Injection factory.
 */
public final class WhatsNewProvider implements Factory {

    private final Provider<PreferenceStore> preferenceStoreProvider;

    public WhatsNewProvider(Provider<PreferenceStore> preferenceStoreProvider) {
        // Checked only under JVM assertions; otherwise a null Provider fails on the first get().
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public Object get() {
        return provideWhatsNew();
    }

    public MarketingSwitchStorage provideWhatsNew() {
        // Converts a null store into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                AppModule3.createWhatsNew(preferenceStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MarketingSwitchStorage> create(
            Provider<PreferenceStore> preferenceStoreProvider) {
        return new WhatsNewProvider(preferenceStoreProvider);
    }
}
