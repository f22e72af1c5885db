/*
 * Produces a FirstMileSource through CarCloudModule.createCarCloudRepository. Seven providers are
 * stored at construction and queried on every provide(). Unlike CarCloudDataFactory, it takes a
 * JourneyRepository and no vehicle, status, event bus or connectivity inputs, and FeatureFlags is
 * the fifth argument rather than the second. LocalNotificationsFactory takes a
 * Provider<FirstMileSource>, the same product type this factory's create() returns.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileSource;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import javax.inject.Provider;

public final class CarCloudFactory implements Factory {
    private final CarCloudModule module;

    private final Provider<CarCloudHelper> carCloudProvider;

    /**
     * Supplies the JourneyRepository, which is the second argument of createCarCloudRepository.
     */
    private final Provider<JourneyRepository> journeyProvider;

    private final Provider<CommuteDataSource> commuteDataSourceProvider;

    private final Provider<LocationSource2> locationSource2Provider;

    /**
     * FeatureFlags sits in the fifth module argument here, not in the second as in
     * CarCloudDataFactory.
     */
    private final Provider<FeatureFlags> benderProvider;

    private final Provider<INavigationHelper> navigationHelperProvider;

    private final Provider<DistanceFormatter> distanceFormatterProvider;

    @Override
    public Object get() {
        return provide();
    }

    public CarCloudFactory(CarCloudModule module,
            Provider<CarCloudHelper> carCloudProvider,
            Provider<JourneyRepository> journeyProvider,
            Provider<CommuteDataSource> commuteDataSourceProvider,
            Provider<LocationSource2> locationSource2Provider,
            Provider<FeatureFlags> benderProvider,
            Provider<INavigationHelper> navigationHelperProvider,
            Provider<DistanceFormatter> distanceFormatterProvider) {
        // Active only with assertions enabled. With them off, a null provider is stored and the
        // failure appears on the first provide().
        assert module != null;
        this.module = module;
        assert carCloudProvider != null;
        this.carCloudProvider = carCloudProvider;
        assert journeyProvider != null;
        this.journeyProvider = journeyProvider;
        assert commuteDataSourceProvider != null;
        this.commuteDataSourceProvider = commuteDataSourceProvider;
        assert locationSource2Provider != null;
        this.locationSource2Provider = locationSource2Provider;
        assert benderProvider != null;
        this.benderProvider = benderProvider;
        assert navigationHelperProvider != null;
        this.navigationHelperProvider = navigationHelperProvider;
        assert distanceFormatterProvider != null;
        this.distanceFormatterProvider = distanceFormatterProvider;
    }

    public FirstMileSource provide() {
        // Arguments are evaluated left to right, so the carCloud helper is resolved first and the
        // distance formatter last. A null result from the module triggers a NullPointerException
        // with the message below.
        return Preconditions.checkNotNull(
                module.createCarCloudRepository(carCloudProvider.get(), journeyProvider.get(),
                        commuteDataSourceProvider.get(), locationSource2Provider.get(), benderProvider.get(),
                        navigationHelperProvider.get(), distanceFormatterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same parameters, in the same order, as the constructor. It returns the instance typed as
     * Factory<FirstMileSource>.
     */
    public static Factory<FirstMileSource> create(CarCloudModule module,
            Provider<CarCloudHelper> carCloudProvider,
            Provider<JourneyRepository> journeyProvider,
            Provider<CommuteDataSource> commuteDataSourceProvider,
            Provider<LocationSource2> locationSource2Provider,
            Provider<FeatureFlags> benderProvider,
            Provider<INavigationHelper> navigationHelperProvider,
            Provider<DistanceFormatter> distanceFormatterProvider) {
        return new CarCloudFactory(module, carCloudProvider, journeyProvider, commuteDataSourceProvider,
                locationSource2Provider, benderProvider, navigationHelperProvider, distanceFormatterProvider);
    }
}
