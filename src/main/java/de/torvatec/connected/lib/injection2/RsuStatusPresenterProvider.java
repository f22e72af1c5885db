/*
 * Dagger Factory for RsuStateStream. get() resolves an RsuInteractor and a VehicleRepository from
 * their providers and passes both to RsuPresenterModule.provideRsuStatusPresenter, which builds a
 * new RsuStatePresenter. Nothing is cached, so each get() produces a separate stream object. Only
 * the module is fixed at construction.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.remote_software_update.pipeline.RsuStateStream;
import de.torvatec.connected.lib.remote_software_update.services.RsuInteractor;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import javax.inject.Provider;

public final class RsuStatusPresenterProvider implements Factory<RsuStateStream> {
    private final RsuPresenterModule presenterModule;

    private final Provider<RsuInteractor> rsuInteractor;

    /**
     * Holds the VehicleRepository provider under the module's parameter name.
     */
    private final Provider<VehicleRepository> vehicleListService;

    public RsuStatusPresenterProvider(RsuPresenterModule module,
                                      Provider<RsuInteractor> rsuInteractorProvider,
                                      Provider<VehicleRepository> vehicleRepositoryProvider) {
        // These asserts run only with JVM assertions enabled. Otherwise a null provider surfaces
        // on the first get().
        assert module != null;
        presenterModule = module;
        assert rsuInteractorProvider != null;
        rsuInteractor = rsuInteractorProvider;
        assert vehicleRepositoryProvider != null;
        vehicleListService = vehicleRepositoryProvider;
    }

    @Override
    public RsuStateStream get() {
        return provideRsuStatusPresenter();
    }

    public RsuStateStream provideRsuStatusPresenter() {
        // The interactor is resolved before the repository on each call. A null from the module is
        // turned into a NullPointerException with the message below.
        return Preconditions
                .checkNotNull(presenterModule
                                .provideRsuStatusPresenter(rsuInteractor.get(),
                                        vehicleListService.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point with the same arguments and order as the constructor.
     */
    public static Factory<RsuStateStream> create(RsuPresenterModule module,
            Provider<RsuInteractor> rsuInteractorProvider,
            Provider<VehicleRepository> vehicleRepositoryProvider) {
        return new RsuStatusPresenterProvider(module, rsuInteractorProvider,
                vehicleRepositoryProvider);
    }
}
