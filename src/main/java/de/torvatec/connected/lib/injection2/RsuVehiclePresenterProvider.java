/*
 * Dagger Factory for RsuStateSource. get() resolves an RsuInteractor and a VehicleRepository and
 * calls RsuPresenterModule.provideRsuVehiclePresenter. That method reads the repository's active
 * vehicle at that moment and builds a new RsuRouteProvider from it. Each get() therefore captures
 * whichever vehicle is active at the time of the call.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.remote_software_update.pipeline.RsuStateSource;
import de.torvatec.connected.lib.remote_software_update.services.RsuInteractor;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import javax.inject.Provider;

public final class RsuVehiclePresenterProvider implements Factory<RsuStateSource> {
    private final RsuPresenterModule presenterModule;

    private final Provider<RsuInteractor> rsuInteractor;

    /**
     * Holds the VehicleRepository provider. Only its active vehicle reaches the RsuRouteProvider,
     * not the repository itself.
     */
    private final Provider<VehicleRepository> vehicleListService;

    public RsuVehiclePresenterProvider(RsuPresenterModule module,
                                       Provider<RsuInteractor> rsuInteractorProvider,
                                       Provider<VehicleRepository> vehicleRepositoryProvider) {
        // These checks run only under JVM assertion checking.
        assert module != null;
        presenterModule = module;
        assert rsuInteractorProvider != null;
        rsuInteractor = rsuInteractorProvider;
        assert vehicleRepositoryProvider != null;
        vehicleListService = vehicleRepositoryProvider;
    }

    @Override
    public RsuStateSource get() {
        return provideRsuVehiclePresenter();
    }

    public RsuStateSource provideRsuVehiclePresenter() {
        // The interactor is resolved first, then the repository. A null source from the module
        // becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(presenterModule
                        .provideRsuVehiclePresenter(rsuInteractor.get(), vehicleListService.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that forwards its arguments to the constructor unchanged.
     */
    public static Factory<RsuStateSource> create(RsuPresenterModule module,
                                                 Provider<RsuInteractor> rsuInteractorProvider,
                                                 Provider<VehicleRepository> vehicleRepositoryProvider) {
        return new RsuVehiclePresenterProvider(module, rsuInteractorProvider, vehicleRepositoryProvider);
    }
}
