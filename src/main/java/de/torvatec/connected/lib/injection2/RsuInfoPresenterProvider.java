/*
 * Dagger Factory for RsuResultSource. get() pulls an RsuInteractor and a VehicleRepository from
 * their providers and has RsuPresenterModule.provideRsuInfoPresenter wrap them in a new
 * RsuManager. The repository itself is handed over, unlike the vehicle presenter path, which reads
 * getActiveVehicle() once at construction.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.remote_software_update.pipeline.RsuResultSource;
import de.torvatec.connected.lib.remote_software_update.services.RsuInteractor;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import javax.inject.Provider;

public final class RsuInfoPresenterProvider implements Factory<RsuResultSource> {
    private final RsuPresenterModule presenterModule;

    private final Provider<RsuInteractor> rsuInteractor;

    /**
     * Holds the VehicleRepository provider under the module's parameter name.
     */
    private final Provider<VehicleRepository> vehicleListService;

    public RsuInfoPresenterProvider(RsuPresenterModule module,
                                    Provider<RsuInteractor> rsuInteractorProvider,
                                    Provider<VehicleRepository> vehicleRepositoryProvider) {
        assert module != null;
        presenterModule = module;
        assert rsuInteractorProvider != null;
        rsuInteractor = rsuInteractorProvider;
        assert vehicleRepositoryProvider != null;
        vehicleListService = vehicleRepositoryProvider;
    }

    @Override
    public RsuResultSource get() {
        return provideRsuInfoPresenter();
    }

    public RsuResultSource provideRsuInfoPresenter() {
        // The interactor is resolved first and the repository second, on every call. A null from
        // the module becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(presenterModule
                        .provideRsuInfoPresenter(rsuInteractor.get(), vehicleListService.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor. It exists so the injection graph can obtain the factory
     * through a static call.
     */
    public static Factory<RsuResultSource> create(RsuPresenterModule module,
            Provider<RsuInteractor> rsuInteractorProvider,
            Provider<VehicleRepository> vehicleRepositoryProvider) {
        return new RsuInfoPresenterProvider(module, rsuInteractorProvider,
                vehicleRepositoryProvider);
    }
}
