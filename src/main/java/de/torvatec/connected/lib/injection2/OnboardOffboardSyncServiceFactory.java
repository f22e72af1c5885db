/*
 * Supplies an IOnboardOffboardSyncService to Dagger. It stores twelve providers: journey storage
 * and updates, an RxJava CompositeSubscription, the CDS navigation, data hub and meta services,
 * trip provision, helpers, distance formatting and vehicle user location. Each get takes one value
 * from every provider and passes them to the static
 * LibraryModule.createOnboardOffboardSyncService. Unlike the PoiModule2 factories, it keeps no
 * module instance, because the creating method is called statically. Nothing is cached, so each
 * request builds a new service from the providers' current values.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.a4a.common.navigation.IOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import javax.inject.Provider;

public final class OnboardOffboardSyncServiceFactory implements Factory {
    private final Provider<JourneyRepository> journeyRepositoryProvider;

    private final Provider<JourneyManager> journeyUpdateCoordinatorProvider;

    /**
     * The service receives whatever CompositeSubscription this provider returns when it is built,
     * so whether services share one subscription container is decided by the provider's scope, not
     * here.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

    private final Provider<ICdsNavigationService> navigationServiceProvider;

    private final Provider<ICdsDataHub> cdsDataHubProvider;

    private final Provider<ICdsMetaService> cdsMetaServiceProvider;

    private final Provider<ITripProviderService> tripProviderServiceProvider;

    private final Provider<IA4AHelper> a4aHelperProvider;

    private final Provider<INavigationHelper> navigationHelperProvider;

    /**
     * This supplies a DistanceFormatter. It is passed in the tenth position,
     * which must match the tenth parameter of the module method.
     */
    private final Provider<DistanceFormatter> distanceFormatterProvider;

    private final Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider;

    private final Provider<JourneyFactory> journeyStorageProvider;

    /**
     * Returns the service as Object to satisfy the raw Factory interface;
     * getOnboardOffboardSyncService is the typed route.
     */
    @Override
    public Object get() {
        return getOnboardOffboardSyncService();
    }

    public OnboardOffboardSyncServiceFactory(Provider<JourneyRepository> journeyRepositoryProvider,
                                             Provider<JourneyManager> journeyUpdateCoordinatorProvider
            , Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider
            , Provider<ICdsNavigationService> navigationServiceProvider
            , Provider<ICdsDataHub> cdsDataHubProvider
            , Provider<ICdsMetaService> cdsMetaServiceProvider
            , Provider<ITripProviderService> tripProviderServiceProvider
            , Provider<IA4AHelper> a4aHelperProvider
            , Provider<INavigationHelper> navigationHelperProvider
            , Provider<DistanceFormatter> distanceFormatterProvider
            , Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider
            , Provider<JourneyFactory> journeyStorageProvider) {
        // These asserts run only with -ea; otherwise a null provider is stored and fails with a
        // NullPointerException when getOnboardOffboardSyncService calls it.
        assert journeyRepositoryProvider != null;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        assert journeyUpdateCoordinatorProvider != null;
        this.journeyUpdateCoordinatorProvider = journeyUpdateCoordinatorProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        assert navigationServiceProvider != null;
        this.navigationServiceProvider = navigationServiceProvider;
        assert cdsDataHubProvider != null;
        this.cdsDataHubProvider = cdsDataHubProvider;
        assert cdsMetaServiceProvider != null;
        this.cdsMetaServiceProvider = cdsMetaServiceProvider;
        assert tripProviderServiceProvider != null;
        this.tripProviderServiceProvider = tripProviderServiceProvider;
        assert a4aHelperProvider != null;
        this.a4aHelperProvider = a4aHelperProvider;
        assert navigationHelperProvider != null;
        this.navigationHelperProvider = navigationHelperProvider;
        assert distanceFormatterProvider != null;
        this.distanceFormatterProvider = distanceFormatterProvider;
        assert vehicleUserLocationProvider != null;
        this.vehicleUserLocationProvider = vehicleUserLocationProvider;
        assert journeyStorageProvider != null;
        this.journeyStorageProvider = journeyStorageProvider;
    }

    /**
     * The twelve provider calls run left to right in the order the fields are declared; an
     * exception from any one skips the rest and no service is built. The order must match the
     * module method's parameter list, as with distanceFormatterProvider. checkNotNull turns a null
     * result into a NullPointerException with the message below.
     */
    public IOnboardOffboardSyncService getOnboardOffboardSyncService() {
        return Preconditions.checkNotNull(LibraryModule.createOnboardOffboardSyncService(
                journeyRepositoryProvider.get(), journeyUpdateCoordinatorProvider.get(),
                compositeSubscriptionProvider.get(), navigationServiceProvider.get(),
                cdsDataHubProvider.get(), cdsMetaServiceProvider.get(),
                tripProviderServiceProvider.get(), a4aHelperProvider.get(),
                navigationHelperProvider.get(), distanceFormatterProvider.get(),
                vehicleUserLocationProvider.get(), journeyStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that hands the twelve providers, unchanged and in constructor order, to a
     * new factory typed as Factory<IOnboardOffboardSyncService>.
     */
    public static Factory<IOnboardOffboardSyncService> create(
            Provider<JourneyRepository> journeyRepositoryProvider
            , Provider<JourneyManager> journeyUpdateCoordinatorProvider
            , Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider
            , Provider<ICdsNavigationService> navigationServiceProvider
            , Provider<ICdsDataHub> cdsDataHubProvider
            , Provider<ICdsMetaService> cdsMetaServiceProvider
            , Provider<ITripProviderService> tripProviderServiceProvider
            , Provider<IA4AHelper> a4aHelperProvider
            , Provider<INavigationHelper> navigationHelperProvider
            , Provider<DistanceFormatter> distanceFormatterProvider
            , Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider
            , Provider<JourneyFactory> journeyStorageProvider) {
        return new OnboardOffboardSyncServiceFactory(
                journeyRepositoryProvider, journeyUpdateCoordinatorProvider, compositeSubscriptionProvider,
                navigationServiceProvider, cdsDataHubProvider, cdsMetaServiceProvider,
                tripProviderServiceProvider, a4aHelperProvider, navigationHelperProvider,
                distanceFormatterProvider, vehicleUserLocationProvider, journeyStorageProvider);
    }
}
