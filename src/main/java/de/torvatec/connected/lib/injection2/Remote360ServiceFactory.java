/*
 * A Dagger factory that yields an ExecutionDetailViewModel. On each get it resolves fourteen
 * Providers and passes their values, with the fixed Remote360ServiceCreator, to
 * createRemote360ServiceEngine. The constructor and the static create take the same parameters in
 * the same order, and create only forwards to the constructor. No value is cached between calls,
 * so how often a dependency is rebuilt is decided by each Provider's binding. A null from the
 * creator becomes a NullPointerException through Dagger's Preconditions.
 */
package de.torvatec.connected.lib.injection2;

import java.io.File;

import javax.inject.Provider;

import org.slf4j.Logger;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.wifi.NetworkMonitor;
import de.torvatec.connected.lib.remote360.lookup.AddressFinder;
import de.torvatec.connected.lib.remote360.lookup.EgoModelManager;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;
import de.torvatec.connected.lib.remote360.viewmodel.ExecutionDetailViewModel;
import de.torvatec.connected.lib.remote_services.execution.ExecutionManager;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceApi;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

public final class Remote360ServiceFactory implements Factory<ExecutionDetailViewModel> {
    private final Remote360ServiceCreator remote360ServiceCreator;

    private final Provider<VehicleRepository> vehicleRepository;

    private final Provider<NetworkMonitor> networkMonitor;

    /**
     * The CompositeDisposable is fetched anew on every get; whether view models share one depends
     * on this Provider's binding.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposables;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<RemoteServiceApi> remoteServiceApi;

    private final Provider<ExecutionManager> executionManager;

    private final Provider<Logger> logger;

    /**
     * Supplies the directory passed on as externalFileDir. The Provider is typed only as File, so
     * the binding behind it decides which directory is used.
     */
    private final Provider<File> file;

    private final Provider<DateTimeFormatter> dateTimeFormatter;

    private final Provider<de.torvatec.connected.lib.remote360.lookup.EgoModelManager> egoModelManager;

    private final Provider<ExecutionStorage> executionStorage;

    private final Provider<AddressFinder> addressFinder;

    private final Provider<LocaleProvider> localeProvider;

    private final Provider<Analytics> analytics;


    /**
     * Asserts check only with assertions enabled. When they are disabled, a null Provider is
     * stored and the failure moves to the first get.
     */
    public Remote360ServiceFactory(Remote360ServiceCreator remote360ServiceCreator, Provider<VehicleRepository> vehicleRepository,
                                   Provider<NetworkMonitor> networkMonitor, Provider<io.reactivex.disposables.CompositeDisposable> disposables, Provider<SchedulerProvider> schedulerProvider,
                                   Provider<RemoteServiceApi> remoteServiceApi, Provider<ExecutionManager> executionManager, Provider<Logger> logger, Provider<File> file, Provider<de.torvatec.connected.lib.settings.datetime.DateTimeFormatter> dateTimeFormatter, Provider<EgoModelManager> egoModelManager,
                                   Provider<ExecutionStorage> executionStorage, Provider<AddressFinder> addressFinder, Provider<LocaleProvider> localeProvider, Provider<Analytics> analytics) {
        assert remote360ServiceCreator != null;
        this.remote360ServiceCreator = remote360ServiceCreator;
        assert vehicleRepository != null;
        this.vehicleRepository = vehicleRepository;
        assert networkMonitor != null;
        this.networkMonitor = networkMonitor;
        assert disposables != null;
        this.disposables = disposables;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert remoteServiceApi != null;
        this.remoteServiceApi = remoteServiceApi;
        assert executionManager != null;
        this.executionManager = executionManager;
        assert logger != null;
        this.logger = logger;
        assert file != null;
        this.file = file;
        assert dateTimeFormatter != null;
        this.dateTimeFormatter = dateTimeFormatter;
        assert egoModelManager != null;
        this.egoModelManager = egoModelManager;
        assert executionStorage != null;
        this.executionStorage = executionStorage;
        assert addressFinder != null;
        this.addressFinder = addressFinder;
        assert localeProvider != null;
        this.localeProvider = localeProvider;
        assert analytics != null;
        this.analytics = analytics;
    }

    /**
     * Delegates entirely to provideRemote360ServiceEngine, so every get resolves all fourteen
     * Providers again.
     */
    @Override
    public ExecutionDetailViewModel get() {
        return provideRemote360ServiceEngine();
    }

    public ExecutionDetailViewModel provideRemote360ServiceEngine() {
        // The Providers are queried left to right in parameter order, which must line up with the
        // createRemote360ServiceEngine signature because values are matched by position. A
        // Provider that throws stops the rest, and no view model is built.
        return dagger.internal.Preconditions.checkNotNull(remote360ServiceCreator.createRemote360ServiceEngine(vehicleRepository.get(), networkMonitor.get(), disposables.get(), schedulerProvider.get(), remoteServiceApi.get(), executionManager.get(), logger.get(), file.get(), dateTimeFormatter.get(), egoModelManager.get(), executionStorage.get(), addressFinder.get(), localeProvider.get(), analytics.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory object on each call, not a shared one, because each instance holds its
     * own Providers.
     */
    public static Factory<ExecutionDetailViewModel> create(Remote360ServiceCreator remote360ServiceCreator, Provider<VehicleRepository> vehicleRepository,
                                                               Provider<NetworkMonitor> networkMonitor, Provider<io.reactivex.disposables.CompositeDisposable> disposables, Provider<SchedulerProvider> schedulerProvider,
                                                               Provider<RemoteServiceApi> remoteServiceApi, Provider<ExecutionManager> executionManager, Provider<Logger> logger, Provider<File> file, Provider<de.torvatec.connected.lib.settings.datetime.DateTimeFormatter> dateTimeFormatter, Provider<EgoModelManager> egoModelManager,
                                                               Provider<ExecutionStorage> executionStorage, Provider<AddressFinder> addressFinder, Provider<LocaleProvider> localeProvider, Provider<Analytics> analytics) {
        return new Remote360ServiceFactory(remote360ServiceCreator, vehicleRepository, networkMonitor, disposables, schedulerProvider, remoteServiceApi, executionManager, logger, file,
                dateTimeFormatter, egoModelManager, executionStorage, addressFinder, localeProvider, analytics);
    }
}
