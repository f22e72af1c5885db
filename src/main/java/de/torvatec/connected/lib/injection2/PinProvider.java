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

    /**
     * All three inputs are resolved on every call, in the order config, session, then lock
     * listener.
     */
    private final Provider<PreferenceStore> configProvider;
    private final Provider<Session2> eventBusProvider;
    private final Provider<AppLockStateListener> servicesProvider;

    /**
     * With assertions off, a null provider is caught only when providePin calls get() on it.
     */
    public PinProvider(
            Provider<PreferenceStore> configProvider,
            Provider<Session2> eventBusProvider,
            Provider<AppLockStateListener> servicesProvider) {
        assert configProvider != null;
        this.configProvider = configProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert servicesProvider != null;
        this.servicesProvider = servicesProvider;
    }

    @Override
    public Object get() {
        return providePin();
    }

    /**
     * A new PIN storage is built on every call; instances share only what the providers hand back.
     */
    public PinStorage providePin() {
        return Preconditions.checkNotNull(
                AppModule3.createPinRepository(
                        configProvider.get(),
                        eventBusProvider.get(),
                        servicesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory per call.
     */
    public static Factory<PinStorage> create(
            Provider<PreferenceStore> configProvider,
            Provider<Session2> eventBusProvider,
            Provider<AppLockStateListener> servicesProvider) {
        return new PinProvider(configProvider, eventBusProvider, servicesProvider);
    }
}
