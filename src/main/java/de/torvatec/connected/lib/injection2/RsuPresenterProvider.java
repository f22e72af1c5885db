/*
 * Dagger Factory for RsuActionHandler. get() resolves an RsuInteractor, a VehicleRepository and
 * Analytics from their providers and passes them to RsuPresenterModule.provideRsuPresenter, which
 * constructs a new RsuPresenter. The module is held directly. The three inputs are resolved afresh
 * on each call, so each get() yields a distinct presenter.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuActionHandler;
import de.torvatec.connected.lib.remote_software_update.services.RsuInteractor;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import javax.inject.Provider;

public final class RsuPresenterProvider implements Factory<RsuActionHandler> {
    private final RsuPresenterModule presenterModule;

    private final Provider<RsuInteractor> rsuInteractor;

    /**
     * Holds the VehicleRepository provider; the field name follows the module's parameter name.
     */
    private final Provider<VehicleRepository> vehicleListService;

    private final Provider<Analytics> analytics;

    public RsuPresenterProvider(RsuPresenterModule module,
                                Provider<RsuInteractor> rsuInteractorProvider,
                                Provider<VehicleRepository> vehicleRepositoryProvider,
                                Provider<Analytics> analyticsProvider) {
        // These asserts are active only under JVM assertion checking. Otherwise a null provider is
        // kept and fails on the first get().
        assert module != null;
        presenterModule = module;
        assert rsuInteractorProvider != null;
        rsuInteractor = rsuInteractorProvider;
        assert vehicleRepositoryProvider != null;
        vehicleListService = vehicleRepositoryProvider;
        assert analyticsProvider != null;
        analytics = analyticsProvider;
    }

    @Override
    public RsuActionHandler get() {
        return provideRsuPresenter();
    }

    public RsuActionHandler provideRsuPresenter() {
        // The order is interactor, repository, analytics, matching provideRsuPresenter's
        // parameters. The module rejects null inputs itself, and this check rejects a null result.
        return Preconditions.checkNotNull(presenterModule
                        .provideRsuPresenter(rsuInteractor.get(),
                                vehicleListService.get(),
                                analytics.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; it forwards the module and the three providers to the constructor
     * unchanged.
     */
    public static Factory<RsuActionHandler> create(RsuPresenterModule module,
            Provider<RsuInteractor> rsuInteractorProvider,
            Provider<VehicleRepository> vehicleRepositoryProvider,
            Provider<Analytics> analyticsProvider) {
        return new RsuPresenterProvider(module,
                rsuInteractorProvider,
                vehicleRepositoryProvider,
                analyticsProvider);
    }
}
