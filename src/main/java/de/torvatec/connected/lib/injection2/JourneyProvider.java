/*
 * Supplies LocaleStorage for injection by reading a PreferenceStore and a Session2 from their
 * Providers and passing both to AppModule3.createJourneyRepository, which builds a LocaleStore.
 * Each get() repeats both lookups and constructs a new object.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.locale.storage.LocaleStorage;
import javax.inject.Provider;

/**
 * Injection factory.
 */
public final class JourneyProvider implements Factory {

    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<Session2> session2Provider;

    public JourneyProvider(
            Provider<PreferenceStore> preferenceStoreProvider,
            Provider<Session2> session2Provider) {
        // These null checks run only under assertions; without them a null Provider surfaces later
        // as a NullPointerException in provideJourney.
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
        assert session2Provider != null;
        this.session2Provider = session2Provider;
    }

    @Override
    public Object get() {
        return provideJourney();
    }

    public LocaleStorage provideJourney() {
        // The preference store is read before the session, matching the parameter order of
        // createJourneyRepository; a null result throws with this message.
        return Preconditions.checkNotNull(
                AppModule3.createJourneyRepository(
                        preferenceStoreProvider.get(),
                        session2Provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocaleStorage> create(
            Provider<PreferenceStore> preferenceStoreProvider,
            Provider<Session2> session2Provider) {
        return new JourneyProvider(preferenceStoreProvider, session2Provider);
    }
}
