/*
 * Supplies a Dismissable for injection by fetching an ActiveTripProvider from its Provider and
 * passing it to OnboardTripModule.createOnboardTrip, which wraps it in an adapter. Each get()
 * repeats the lookup and builds a new adapter.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.active_trip.presenter.Dismissable;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import javax.inject.Provider;

/**
 * Injection factory.
 */
public final class OnboardTripProvider implements Factory {

    private final OnboardTripModule module;
    /**
     * Holds a Provider of the imported active_trip.status ActiveTripProvider type, not of the
     * injection factory with the same name in this package.
     */
    private final Provider<ActiveTripProvider> onboardTripStarterProvider;

    public OnboardTripProvider(OnboardTripModule module,
            Provider<ActiveTripProvider> onboardTripStarterProvider) {
        assert module != null;
        this.module = module;
        assert onboardTripStarterProvider != null;
        this.onboardTripStarterProvider = onboardTripStarterProvider;
    }

    @Override
    public Object get() {
        return provideOnboardTrip();
    }

    public Dismissable provideOnboardTrip() {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.createOnboardTrip(onboardTripStarterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Dismissable> create(
            OnboardTripModule module,
            Provider<ActiveTripProvider> onboardTripStarterProvider) {
        return new OnboardTripProvider(module, onboardTripStarterProvider);
    }
}
