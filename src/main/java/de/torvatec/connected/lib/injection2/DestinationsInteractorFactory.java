/*
 * Dagger-style factory that builds a DestinationSearchView. It keeps eight providers, from a
 * CompositeDisposable through Resources, and on each get() it resolves every one and passes the
 * values to the static DestinationsModule.createDestinationsSearch. The module's result is checked
 * for null. Because this class caches nothing, each get() asks the module again.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.destinations.source.contacts.ContactDestinationSource;
import de.torvatec.connected.lib.destinations.viewmodel.contacts.DestinationSearchView;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;
import de.torvatec.connected.lib.permission.SessionController;
import javax.inject.Provider;

public final class DestinationsInteractorFactory implements Factory
{
    /**
     * The field holds the Provider; a CompositeDisposable is taken from it on each
     * provideDestinationsInteractor call.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable;
    private final Provider<Geocoder2> geocoder2Provider;
    private final Provider<JourneyFactory> journeyProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<ContactDestinationSource> destinationsProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<SessionController> sessionControllerProvider;
    private final Provider<Resources> resourcesProvider;

    public DestinationsInteractorFactory(final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
            final Provider<Geocoder2> geocoder2Provider,
            final Provider<JourneyFactory> journeyProvider,
            final Provider<SchedulerProvider> schedulerProviderProvider,
            final Provider<ContactDestinationSource> destinationsProvider,
            final Provider<Analytics> analyticsProvider,
            final Provider<SessionController> sessionControllerProvider,
            final Provider<Resources> resourcesProvider)
    {
        // Each assert guards one provider, in parameter order. When assertions are disabled, a
        // null is stored anyway and fails only at the first get(), as a NullPointerException on
        // the provider.
        assert compositeDisposable != null;
        this.compositeDisposable = compositeDisposable;
        assert geocoder2Provider != null;
        this.geocoder2Provider = geocoder2Provider;
        assert journeyProvider != null;
        this.journeyProvider = journeyProvider;
        assert schedulerProviderProvider != null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert destinationsProvider != null;
        this.destinationsProvider = destinationsProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert sessionControllerProvider != null;
        this.sessionControllerProvider = sessionControllerProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Object get()
    {
        return provideDestinationsInteractor();
    }

    /**
     * Java evaluates arguments left to right, so the providers' get() calls run in this order. The
     * eight values must line up with createDestinationsSearch's parameters by position. A null
     * result throws NullPointerException with the fixed message.
     */
    public DestinationSearchView provideDestinationsInteractor()
    {
        return Preconditions.checkNotNull(
                DestinationsModule.createDestinationsSearch(compositeDisposable.get(),
                        geocoder2Provider.get(),
                        journeyProvider.get(),
                        schedulerProviderProvider.get(),
                        destinationsProvider.get(),
                        analyticsProvider.get(),
                        sessionControllerProvider.get(),
                        resourcesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creation path that matches the constructor's parameter order. The returned factory is
     * typed as Factory<DestinationSearchView>, although the class itself implements the raw
     * Factory.
     */
    public static Factory<DestinationSearchView> create(final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
            final Provider<Geocoder2> geocoder2Provider,
            final Provider<JourneyFactory> journeyProvider,
            final Provider<SchedulerProvider> schedulerProviderProvider,
            final Provider<ContactDestinationSource> destinationsProvider,
            final Provider<Analytics> analyticsProvider,
            final Provider<SessionController> sessionControllerProvider,
            final Provider<Resources> resourcesProvider)
    {
        return new DestinationsInteractorFactory(compositeDisposable, geocoder2Provider, journeyProvider,
                schedulerProviderProvider, destinationsProvider, analyticsProvider, sessionControllerProvider,
                resourcesProvider);
    }
}
