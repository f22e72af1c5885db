package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import com.torvatec.remote.remoteCommunication.factory.TimeFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.ae.display.ServiceDisplay;
import de.torvatec.connected.lib.cararea.remote.RemoteCommandSender;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.connected_command.service.ConnectedCommandAvailability;
import de.torvatec.connected.lib.wifi.NetworkMonitor;
import de.torvatec.connected.lib.preparevehicle.viewmodel.PrepareVehicleViewModel;
import de.torvatec.connected.lib.remote360.logic.CompatibilityCheck;
import de.torvatec.connected.lib.remote_services.control.RemoteServicesView;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.remote_services.services.RemoteStatusSource;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Factory for the main remote services view; it has the widest dependency set in this package,
 * with nineteen providers, each resolved anew on every get().
 */
public final class RemoteServicesFactory2 implements Factory<RemoteServicesView>
{
    private final Provider<RemoteServiceCommands> servicesProvider;
    private final Provider<VehicleRepository> vehicleProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<RemoteCommandSender> carAreaProvider;
    private final Provider<TimeFactory> remoteCommProvider;
    private final Provider<NetworkMonitor> networkMonitorProvider;
    private final Provider<VehicleStatusService> vehicleJProvider;
    /**
     * This CompositeDisposable provider is the one handed to ResetPasswordPresenters as
     * compositeDisposable. Whether each get() yields a separate instance depends on the binding,
     * so sharing it across screens would tie their lifetimes together.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;
    private final Provider<Analytics> analyticsProvider;
    /**
     * Boxed Long provider; a null value would fail on unboxing if the target parameter is
     * primitive.
     */
    private final Provider<Long> longProvider;
    private final Provider<CompatibilityCheck> remote360Provider;
    private final Provider<ServiceDisplay> appProvider;
    private final Provider<AddressFormatter> commonCProvider;
    private final Provider<Geocoder2> commonBProvider;
    private final Provider<DateTimeFormatter> dateTimeFormatterProvider;
    private final Provider<RemoteStatusSource> servicesCProvider;
    private final Provider<PrepareVehicleViewModel> prepareVehicleProvider;
    private final Provider<ConnectedCommandAvailability> connectedCommandProvider;
    private final Provider<Resources> resourcesProvider;

    /**
     * The constructor order of parameters is the contract with the generated component; changing
     * it without regenerating breaks the wiring at compile time only where the types differ.
     */
    public RemoteServicesFactory2(Provider<RemoteServiceCommands> servicesProvider, Provider<VehicleRepository> vehicleProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<RemoteCommandSender> carAreaProvider, Provider<TimeFactory> remoteCommProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<VehicleStatusService> vehicleJProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<Analytics> analyticsProvider, Provider<Long> longProvider, Provider<CompatibilityCheck> remote360Provider, Provider<ServiceDisplay> appProvider, Provider<AddressFormatter> commonCProvider, Provider<Geocoder2> commonBProvider, Provider<DateTimeFormatter> dateTimeFormatterProvider, Provider<RemoteStatusSource> servicesCProvider, Provider<PrepareVehicleViewModel> prepareVehicleProvider, Provider<ConnectedCommandAvailability> connectedCommandProvider, Provider<Resources> resourcesProvider)
    {
        // Asserts are the only null guard here and are skipped when assertions are disabled.
        assert servicesProvider != null;
        this.servicesProvider = servicesProvider;
        assert vehicleProvider != null;
        this.vehicleProvider = vehicleProvider;
        assert schedulerProviderProvider != null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert carAreaProvider != null;
        this.carAreaProvider = carAreaProvider;
        assert remoteCommProvider != null;
        this.remoteCommProvider = remoteCommProvider;
        assert networkMonitorProvider != null;
        this.networkMonitorProvider = networkMonitorProvider;
        assert vehicleJProvider != null;
        this.vehicleJProvider = vehicleJProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert longProvider != null;
        this.longProvider = longProvider;
        assert remote360Provider != null;
        this.remote360Provider = remote360Provider;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert commonCProvider != null;
        this.commonCProvider = commonCProvider;
        assert commonBProvider != null;
        this.commonBProvider = commonBProvider;
        assert dateTimeFormatterProvider != null;
        this.dateTimeFormatterProvider = dateTimeFormatterProvider;
        assert servicesCProvider != null;
        this.servicesCProvider = servicesCProvider;
        assert prepareVehicleProvider != null;
        this.prepareVehicleProvider = prepareVehicleProvider;
        assert connectedCommandProvider != null;
        this.connectedCommandProvider = connectedCommandProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public RemoteServicesView get()
    {
        return provideRemoteServices();
    }

    /**
     * Every provider is resolved before the model is built, so a throwing or slow provider delays
     * the whole view. Provider order must match createRemoteServiceModel's parameters, and a null
     * model is rejected with a NullPointerException.
     */
    public RemoteServicesView provideRemoteServices()
    {
        return checkNotNull(RemoteServicesFactories.createRemoteServiceModel(servicesProvider.get(), vehicleProvider.get(), schedulerProviderProvider.get(), carAreaProvider.get(), remoteCommProvider.get(), networkMonitorProvider.get(), vehicleJProvider.get(), compositeDisposableProvider.get(), analyticsProvider.get(), longProvider.get(), remote360Provider.get(), appProvider.get(), commonCProvider.get(), commonBProvider.get(), dateTimeFormatterProvider.get(), servicesCProvider.get(), prepareVehicleProvider.get(), connectedCommandProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator that mirrors the constructor and returns a new factory on every call.
     */
    public static Factory<RemoteServicesView> create(Provider<RemoteServiceCommands> servicesProvider, Provider<VehicleRepository> vehicleProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<RemoteCommandSender> carAreaProvider, Provider<TimeFactory> remoteCommProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<VehicleStatusService> vehicleJProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<Analytics> analyticsProvider, Provider<Long> longProvider, Provider<CompatibilityCheck> remote360Provider, Provider<ServiceDisplay> appProvider, Provider<AddressFormatter> commonCProvider, Provider<Geocoder2> commonBProvider, Provider<DateTimeFormatter> dateTimeFormatterProvider, Provider<RemoteStatusSource> servicesCProvider, Provider<PrepareVehicleViewModel> prepareVehicleProvider, Provider<ConnectedCommandAvailability> connectedCommandProvider, Provider<Resources> resourcesProvider)
    {
        return new RemoteServicesFactory2(servicesProvider, vehicleProvider, schedulerProviderProvider, carAreaProvider, remoteCommProvider, networkMonitorProvider, vehicleJProvider, compositeDisposableProvider, analyticsProvider, longProvider, remote360Provider, appProvider, commonCProvider, commonBProvider, dateTimeFormatterProvider, servicesCProvider, prepareVehicleProvider, connectedCommandProvider, resourcesProvider);
    }
}
