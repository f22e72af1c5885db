/*
 * Dagger Factory that produces the RsuDownloadController. It collects six dependencies from
 * providers and passes them to RsuPresenterModule.provideRsuDownloadPresenter, which builds a new
 * RsuStateController. The constructor and the static create() only capture the module and the
 * providers, and no dependency is resolved until get() is called. Because the module constructs a
 * new RsuStateController on each call, every get() yields a distinct controller. A caller that
 * needs one shared controller must hold on to it itself.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.remote_software_update.download.precheck.RsuPreconditionChecker;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuDownloadController;
import de.torvatec.connected.lib.remote_software_update.services.RsuInteractor;
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import javax.inject.Provider;

public final class RsuDownloadPresenterProvider implements Factory<RsuDownloadController> {
    private final RsuPresenterModule presenterModule;

    private final Provider<RsuInteractor> rsuInteractor;

    /**
     * Despite the field name, this provider yields the VehicleRepository, which is passed to the
     * module as the second argument.
     */
    private final Provider<VehicleRepository> vehicleListService;

    private final Provider<RsuPreconditionChecker> preconditionChecker;

    private final Provider<RsuSettingsRepository> settingsRepository;

    private final Provider<Analytics> analytics;

    private final Provider<PreferenceStore> preferenceStore;

    public RsuDownloadPresenterProvider(RsuPresenterModule module,
                                        Provider<RsuInteractor> rsuInteractorProvider,
                                        Provider<VehicleRepository> vehicleRepositoryProvider,
                                        Provider<RsuPreconditionChecker> rsuPreconditionCheckerProvider,
                                        Provider<RsuSettingsRepository> rsuSettingsRepositoryProvider,
                                        Provider<Analytics> analyticsProvider,
                                        Provider<PreferenceStore> preferenceStoreProvider) {
        // Each assert guards one provider only when assertions are enabled. With assertions off, a
        // null provider is only noticed when provideRsuDownloadPresenter calls get() on it.
        assert module != null;
        presenterModule = module;
        assert rsuInteractorProvider != null;
        rsuInteractor = rsuInteractorProvider;
        assert vehicleRepositoryProvider != null;
        vehicleListService = vehicleRepositoryProvider;
        assert rsuPreconditionCheckerProvider != null;
        preconditionChecker = rsuPreconditionCheckerProvider;
        assert rsuSettingsRepositoryProvider != null;
        settingsRepository = rsuSettingsRepositoryProvider;
        assert analyticsProvider != null;
        analytics = analyticsProvider;
        assert preferenceStoreProvider != null;
        preferenceStore = preferenceStoreProvider;
    }

    @Override
    public RsuDownloadController get() {
        return provideRsuDownloadPresenter();
    }

    public RsuDownloadController provideRsuDownloadPresenter() {
        // The argument order must match the module's parameters: interactor, vehicle repository,
        // precondition checker, settings repository, analytics, preference store. Providers are
        // queried in that order on every call. The NullPointerException wrapper guards only the
        // returned controller; the module checks the inputs itself with the Kotlin runtime.
        return Preconditions
                .checkNotNull(presenterModule.provideRsuDownloadPresenter(rsuInteractor.get(),
                        vehicleListService.get(),
                        preconditionChecker.get(),
                        settingsRepository.get(),
                        analytics.get(),
                        preferenceStore.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory for the injection graph. The provider parameters are passed straight to the
     * constructor in the same order.
     */
    public static Factory<RsuDownloadController> create(RsuPresenterModule module,
            Provider<RsuInteractor> rsuInteractorProvider,
            Provider<VehicleRepository> vehicleRepositoryProvider,
            Provider<RsuPreconditionChecker> rsuPreconditionCheckerProvider,
            Provider<RsuSettingsRepository> rsuSettingsRepositoryProvider,
            Provider<Analytics> analyticsProvider,
            Provider<PreferenceStore> preferenceStoreProvider) {
        return new RsuDownloadPresenterProvider(module,
                rsuInteractorProvider,
                vehicleRepositoryProvider,
                rsuPreconditionCheckerProvider,
                rsuSettingsRepositoryProvider,
                analyticsProvider,
                preferenceStoreProvider);
    }
}
