/*
 * A Dagger factory for RemoteServicesViewModel. It stores one Remote360Creator plus seven
 * Providers, and on each get it pulls one value from every Provider and hands them to
 * createRemote360Engine. The factory caches nothing, so whether two view models share an
 * ExecutionManager or a CompositeDisposable depends on how those Providers are bound. A null
 * result from the creator is turned into a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import javax.inject.Provider;

import org.slf4j.Logger;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.wifi.NetworkMonitor;
import de.torvatec.connected.lib.remote360.viewmodel.RemoteServicesViewModel;
import de.torvatec.connected.lib.remote_services.execution.ExecutionManager;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

public final class Remote360CreatorFactory implements dagger.internal.Factory<RemoteServicesViewModel> {
    private final Remote360Creator remote360Creator;

    private final Provider<ExecutionManager> executionManager;

    private final Provider<VehicleRepository> vehicleRepository;

    private final Provider<NetworkMonitor> networkMonitor;

    /**
     * Supplies the CompositeDisposable value handed to the view model, resolved per call.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposables;

    private final Provider<Logger> logger;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<Analytics> analytics;


    public Remote360CreatorFactory(Remote360Creator remote360Creator, Provider<ExecutionManager> executionManager, Provider<VehicleRepository> vehicleRepository, Provider<NetworkMonitor> networkMonitor, Provider<io.reactivex.disposables.CompositeDisposable> disposables, Provider<Logger> logger, Provider<SchedulerProvider> schedulerProvider, Provider<Analytics> analytics) {
        // Each assert is active only with assertions enabled. When they are disabled, a null
        // Provider is kept and the failure surfaces as a NullPointerException at the first get.
        assert remote360Creator != null;
        this.remote360Creator = remote360Creator;
        assert executionManager != null;
        this.executionManager = executionManager;
        assert vehicleRepository != null;
        this.vehicleRepository = vehicleRepository;
        assert networkMonitor != null;
        this.networkMonitor = networkMonitor;
        assert disposables != null;
        this.disposables = disposables;
        assert logger != null;
        this.logger = logger;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert analytics != null;
        this.analytics = analytics;
    }

    @Override
    public RemoteServicesViewModel get() {
        return provideRemote360Engine();
    }

    public RemoteServicesViewModel provideRemote360Engine() {
        // Java evaluates arguments left to right, so the Providers are queried in order from
        // executionManager to analytics. If one throws, the later ones are not queried and no view
        // model is built.
        return dagger.internal.Preconditions.checkNotNull(remote360Creator.createRemote360Engine(executionManager.get(), vehicleRepository.get(), networkMonitor.get(), disposables.get(), logger.get(), schedulerProvider.get(), analytics.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A static entry point used in place of the constructor; it adds no checks beyond those in the
     * constructor.
     */
    public static dagger.internal.Factory<RemoteServicesViewModel> create(Remote360Creator remote360Creator, Provider<ExecutionManager> executionManager, Provider<VehicleRepository> vehicleRepository, Provider<NetworkMonitor> networkMonitor, Provider<io.reactivex.disposables.CompositeDisposable> disposables, Provider<Logger> logger, Provider<SchedulerProvider> schedulerProvider, Provider<Analytics> analytics) {
        return new Remote360CreatorFactory(remote360Creator, executionManager, vehicleRepository, networkMonitor, disposables, logger, schedulerProvider, analytics);
    }
}
