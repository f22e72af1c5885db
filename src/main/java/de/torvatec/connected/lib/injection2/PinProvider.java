/*
 * Supplies PinStorage for injection: each get() reads a PreferenceStore, a Session2 and an
 * AppLockStateListener from their Providers and passes them to AppModule3.createPinRepository,
 * which builds a new SharedPrefsPinStorage. The class keeps only the three Providers and caches
 * nothing.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.services.AppLockStateListener;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.pin.storage.PinStorage;
import javax.inject.Provider;

/**
 * Injection factory.
 */
public final class PinProvider implements Factory {

    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<Session2> session2Provider;
    private final Provider<AppLockStateListener> appLockStateListenerProvider;

    public PinProvider(
            Provider<PreferenceStore> preferenceStoreProvider,
            Provider<Session2> session2Provider,
            Provider<AppLockStateListener> appLockStateListenerProvider) {
        // These checks apply only with JVM assertions enabled; otherwise a null Provider fails
        // later in providePin.
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
        assert session2Provider != null;
        this.session2Provider = session2Provider;
        assert appLockStateListenerProvider != null;
        this.appLockStateListenerProvider = appLockStateListenerProvider;
    }

    @Override
    public Object get() {
        return providePin();
    }

    public PinStorage providePin() {
        // Arguments are fetched in constructor order: preference store, session, then lock-state
        // listener. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                AppModule3.createPinRepository(
                        preferenceStoreProvider.get(),
                        session2Provider.get(),
                        appLockStateListenerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point mirroring the constructor; it returns a new factory on each call, not a
     * shared one.
     */
    public static Factory<PinStorage> create(
            Provider<PreferenceStore> preferenceStoreProvider,
            Provider<Session2> session2Provider,
            Provider<AppLockStateListener> appLockStateListenerProvider) {
        return new PinProvider(preferenceStoreProvider, session2Provider, appLockStateListenerProvider);
    }
}
