/*
 * Dagger factory for the remote-status ItemSource. It holds a RemoteStatusModule plus eleven
 * providers. Each get() resolves all eleven in field order and hands them to
 * RemoteStatusModule.createRemoteStatusPresenter, which builds a new RemoteStatusViewModelImpl.
 * Nothing is cached here, so every get() triggers eleven provider lookups and one module call, and
 * any sharing of instances comes from how the providers were built. create is a static shortcut
 * for the constructor, with identical argument order.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.alerts.ServiceAlertDataSource;
import de.torvatec.connected.lib.alerts.items.ItemSource;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.preparevehicle.viewmodel.PrepareVehicleViewModel;
import de.torvatec.connected.lib.remote_software_update.services.RsuInteractor;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle_alerts.persistence.RecallService;
import javax.inject.Provider;

public final class RemoteStatusFactory2 implements Factory<ItemSource> {
    private final RemoteStatusModule module;
    private final Provider<VehicleRepository> vehicleListServiceProvider;
    private final Provider<VehicleStatusService> vehicleStatusServiceProvider;
    private final Provider<ServiceAlertDataSource> serviceAlertDataSourceProvider;
    /**
     * featureToggleManagerProvider supplies a ToggleRepository and benderStorageProvider a
     * FeatureFlags. These field names follow the module's parameter names rather than the types.
     */
    private final Provider<ToggleRepository> featureToggleManagerProvider;
    private final Provider<FeatureFlags> benderStorageProvider;
    private final Provider<RsuInteractor> rsuInteractorProvider;
    /**
     * automationRepositoryProvider feeds the module parameter named settingsRepository, and
     * recallServiceProvider below feeds the one named vehicleAlertsRepository.
     */
    private final Provider<AutomationRepository> automationRepositoryProvider;
    /**
     * Despite its name, this provider yields a PrepareVehicleViewModel.
     */
    private final Provider<PrepareVehicleViewModel> prepVehicleRepositoryProvider;
    private final Provider<RecallService> recallServiceProvider;
    private final Provider<Analytics> analyticsSenderProvider;
    private final Provider<TimeSource> timeSourceProvider;

    public RemoteStatusFactory2(final RemoteStatusModule module, final Provider<VehicleRepository> vehicleListServiceProvider, final Provider<VehicleStatusService> vehicleStatusServiceProvider, final Provider<ServiceAlertDataSource> serviceAlertDataSourceProvider, final Provider<ToggleRepository> featureToggleManagerProvider, final Provider<FeatureFlags> benderStorageProvider, final Provider<RsuInteractor> rsuInteractorProvider, final Provider<AutomationRepository> automationRepositoryProvider, final Provider<PrepareVehicleViewModel> prepVehicleRepositoryProvider, final Provider<RecallService> recallServiceProvider, final Provider<Analytics> analyticsSenderProvider, final Provider<TimeSource> timeSourceProvider) {
        // Each assert guards one argument but runs only with assertions enabled. With them off, a
        // null provider is stored and the failure appears as a NullPointerException on the first
        // get().
        assert module != null;
        this.module = module;
        assert vehicleListServiceProvider != null;
        this.vehicleListServiceProvider = vehicleListServiceProvider;
        assert vehicleStatusServiceProvider != null;
        this.vehicleStatusServiceProvider = vehicleStatusServiceProvider;
        assert serviceAlertDataSourceProvider != null;
        this.serviceAlertDataSourceProvider = serviceAlertDataSourceProvider;
        assert featureToggleManagerProvider != null;
        this.featureToggleManagerProvider = featureToggleManagerProvider;
        assert benderStorageProvider != null;
        this.benderStorageProvider = benderStorageProvider;
        assert rsuInteractorProvider != null;
        this.rsuInteractorProvider = rsuInteractorProvider;
        assert automationRepositoryProvider != null;
        this.automationRepositoryProvider = automationRepositoryProvider;
        assert prepVehicleRepositoryProvider != null;
        this.prepVehicleRepositoryProvider = prepVehicleRepositoryProvider;
        assert recallServiceProvider != null;
        this.recallServiceProvider = recallServiceProvider;
        assert analyticsSenderProvider != null;
        this.analyticsSenderProvider = analyticsSenderProvider;
        assert timeSourceProvider != null;
        this.timeSourceProvider = timeSourceProvider;
    }

    @Override public ItemSource get() {
        // Argument positions must match the parameter list of createRemoteStatusPresenter exactly.
        // Adding a dependency means changing the field, the constructor, create and this call
        // together. A null ItemSource from the module throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.createRemoteStatusPresenter(vehicleListServiceProvider.get(), vehicleStatusServiceProvider.get(), serviceAlertDataSourceProvider.get(), featureToggleManagerProvider.get(), benderStorageProvider.get(), rsuInteractorProvider.get(), automationRepositoryProvider.get(), prepVehicleRepositoryProvider.get(), recallServiceProvider.get(), analyticsSenderProvider.get(), timeSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ItemSource> create(final RemoteStatusModule module, final Provider<VehicleRepository> vehicleListServiceProvider, final Provider<VehicleStatusService> vehicleStatusServiceProvider, final Provider<ServiceAlertDataSource> serviceAlertDataSourceProvider, final Provider<ToggleRepository> featureToggleManagerProvider, final Provider<FeatureFlags> benderStorageProvider, final Provider<RsuInteractor> rsuInteractorProvider, final Provider<AutomationRepository> automationRepositoryProvider, final Provider<PrepareVehicleViewModel> prepVehicleRepositoryProvider, final Provider<RecallService> recallServiceProvider, final Provider<Analytics> analyticsSenderProvider, final Provider<TimeSource> timeSourceProvider) {
        // Arguments are forwarded unchanged, in the constructor's order.
        return new RemoteStatusFactory2(module, vehicleListServiceProvider, vehicleStatusServiceProvider, serviceAlertDataSourceProvider, featureToggleManagerProvider, benderStorageProvider, rsuInteractorProvider, automationRepositoryProvider, prepVehicleRepositoryProvider, recallServiceProvider, analyticsSenderProvider, timeSourceProvider);
    }
}
